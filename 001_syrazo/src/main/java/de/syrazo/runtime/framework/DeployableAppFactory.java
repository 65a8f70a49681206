/*
 * Loads an app's main class by name through the configuration's binary class loader and creates it
 * with its no-argument constructor. It returns the object only if it implements SYRAZOApp. Each
 * failure along the way becomes a DeploymentException whose message names the main class: class
 * initialization, class version, linkage, a missing class, a failing constructor or the wrong
 * type. The configuration is fixed at construction, and each call to create loads and instantiates
 * anew.
 */
package de.syrazo.runtime.framework;

import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.component.DeployableComponentWithLifecycle;
import de.syrazo.runtime.api.component.DeploymentException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates instances of (custom) app classes.
 * 
 */
class DeployableAppFactory implements DeployableComponentWithLifecycle<SYRAZOApp> {

    @Nonnull
    private final static Logger LOGGER = LoggerFactory.getLogger(DeployableAppFactory.class);

    @Nonnull
    private final AppConfiguration appConfiguration;

    DeployableAppFactory(@Nonnull final AppConfiguration configuration) {
        // Validate.notNull throws NullPointerException for null and otherwise returns its
        // argument, so a factory never holds a null configuration.
        this.appConfiguration = Validate.notNull(configuration, "configuration must not be null");
    }

    @Override
    public final SYRAZOApp create() throws DeploymentException {
        final ClassLoader appClassLoader = appConfiguration.getBinaryClassLoader();
        final String mainClassName = appConfiguration.getMainClassName();

        final Class<?> classToLoad;
        try {
            // Passing true runs static initializers right away, so their failures show up here as
            // ExceptionInInitializerError rather than later inside the app.
            classToLoad = Class.forName(mainClassName, true, appClassLoader);
        } catch (final ExceptionInInitializerError e) {
            final String message = String.format(
                    "App start failure: Main class '%s' initialization failed with error '%s'", mainClassName,
                    e.getMessage());
            throw new DeploymentException(message, e);
        } catch (final UnsupportedClassVersionError e) {
            final String message = String.format(
                    "App start failure: Unable to initialize class '%s' due to unsupported format.", mainClassName);

            // For a property value of "1.8", the message ends with "The app must be complied for
            // Java 1.8 or lower."; a missing or empty value falls back to the generic hint.
            final String spec = System.getProperty("java.specification.version");
            if (spec != null && spec.length() > 0) {
                throw new DeploymentException(String.format("%s The app must be complied for Java %s or lower.",
                        message, spec), e);
            } else {
                throw new DeploymentException(
                        String.format("%s The class might be compiled against an incompatible JVM version.", message),
                        e);
            }
        } catch (final LinkageError e) {
            final String message = String.format(
                    "App start failure: Dependency of main class '%s' incompatibly changed. %s", mainClassName,
                    e.getMessage());
            throw new DeploymentException(message, e);
        } catch (final ClassNotFoundException e) {
            final String message = String.format("App start failure: Main class '%s' not found in app binary '%s'.",
                    mainClassName, appConfiguration.getBinaryName());
            throw new DeploymentException(message, e);
        }

        final Object instance;
        try {
            // Class.newInstance needs an accessible no-argument constructor and rethrows even
            // checked constructor exceptions unwrapped, so Throwable is caught to wrap every such
            // failure.
            instance = classToLoad.newInstance();
        } catch (final Throwable t) {
            final String message = String.format(
                    "App start failure: Main class '%s' from app binary '%s' failed to initialize (%s).",
                    mainClassName, appConfiguration.getBinaryName(), t.getMessage());
            throw new DeploymentException(message, t);
        }

        if (instance instanceof SYRAZOApp) {
            final SYRAZOApp appInstance = (SYRAZOApp) instance;
            LOGGER.debug("Created instance of app '{}' with main class '{}'", this.appConfiguration.getBinaryName(),
                    mainClassName);
            return appInstance;
        } else {
            // The message uses the loaded object's actual class name, and no cause is attached
            // because nothing was thrown.
            final String message = String.format("Main class '%s' is not an instance of SYRAZOApp.", instance.getClass()
                    .getName());
            throw new DeploymentException(message);
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{appConfiguration=%s}", getClass().getSimpleName(), this.appConfiguration);
    }
}
