package de.syrazo.runtime.framework;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.component.DeployableComponent;
import de.syrazo.runtime.api.component.DeployableComponentWithLifecycle;
import de.syrazo.runtime.api.controller.IOLITEAPIControllerFactory;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class to create {@link DeployableComponent}s from {@code Class}es.
 * 
 */
public final class DeployableComponents {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeployableComponents.class);

    /**
     * Throws even if reached through reflection, so no instance can ever exist.
     */
    private DeployableComponents() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Converts {@code configuration} into a {@link DeployableComponentWithLifecycle} that creates new app instances
     * based on this configuration.
     * 
     * @param configuration
     * @return new {@link DeployableComponentWithLifecycle}
     */
    public static DeployableComponentWithLifecycle<SYRAZOApp> fromAppConfiguration(final AppConfiguration configuration) {
        // Checked here as well as in the factory constructor, so a null configuration fails before
        // the debug log reads its binary name.
        Validate.notNull(configuration, "configuration must not be null");
        final DeployableComponentWithLifecycle<SYRAZOApp> deployableAppFactory = new DeployableAppFactory(
                configuration);
        LOGGER.debug("Created DeployableAppFactory for configuration for app '{}'", configuration.getBinaryName());
        return deployableAppFactory;
    }

    /**
     * Wraps the provided {@code clazz} into a {@link DeployableComponentWithLifecycle} that can be used to instantiate
     * the class later. It is expected that {@code clazz} has a default constructor.
     * 
     * @param clazz
     * @return new {@link DeployableComponentWithLifecycle}
     */
    public static <Component extends SYRAZORuntimeService<? extends IOLITEAPI>> DeployableComponentWithLifecycle<Component> fromServiceClass(
            final Class<Component> clazz) {
        // No explicit null check: a null clazz is rejected by Validate.notNull in the
        // DeployableClassInstanceFactory constructor, before the log call below.
        final DeployableComponentWithLifecycle<Component> factoryWithLifecycle = new DeployableClassInstanceFactoryWithLifecycle<Component>(
                clazz);
        LOGGER.debug("Created DeployableClassInstanceFactoryWithLifecycle based on class'{}'", clazz.getSimpleName());
        return factoryWithLifecycle;
    }

    /**
     * Wraps the provided {@code clazz} into a {@link DeployableComponent} that can be used to instantiate the class
     * later. It is expected that {@code clazz} has a default constructor.
     * 
     * @param clazz
     * @return new {@link DeployableComponent}
     */
    public static <ControllerFactory extends IOLITEAPIControllerFactory<?>> DeployableComponent<ControllerFactory> fromControllerFactoryClass(
            final Class<ControllerFactory> clazz) {
        // Yields a plain DeployableComponent without lifecycle, unlike fromServiceClass.
        final DeployableComponent<ControllerFactory> deployableFactory = new DeployableClassInstanceFactory<ControllerFactory>(
                clazz);
        LOGGER.debug("Created DeployableClassInstanceFactory based on class'{}'", clazz.getSimpleName());
        return deployableFactory;
    }
}
