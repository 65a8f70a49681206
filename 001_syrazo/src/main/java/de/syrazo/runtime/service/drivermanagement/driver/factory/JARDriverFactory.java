/*
 * Builds drivers by loading a named class from a JAR through a dedicated DriverClassLoader and
 * passing that class to an instantiation strategy. Behaviour is delegated to a state object. The
 * factory starts in Started; dispose closes the loader and switches to Disposed, after which
 * create throws and further dispose calls only log. create and dispose are synchronized, and a
 * state changes itself by calling back setState on the context passed in, so the switch happens
 * under the same lock.
 */
package de.syrazo.runtime.service.drivermanagement.driver.factory;

import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationException;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationStrategy;
import de.syrazo.runtime.service.drivermanagement.impl.storage.DriverClassLoader;

import java.io.IOException;
import java.net.URL;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class JARDriverFactory implements DriverFactory {

    /**
     * Each method receives the owning factory so that a state can replace itself through setState.
     */
    private static interface State {

        @Nonnull
        Driver create(@Nonnull final JARDriverFactory context) throws DriverInstantiationException;

        void dispose(@Nonnull final JARDriverFactory context);

    }

    private static final class Disposed implements State {

        /**
         * Disposed carries no data, so one shared instance serves every factory.
         */
        @Nonnull
        private static final State INSTANCE = new Disposed();

        @Override
        @Nonnull
        public Driver create(@Nonnull final JARDriverFactory context) throws DriverInstantiationException {
            // Reached only after dispose has run; callers get an exception instead of a driver.
            throw new DriverInstantiationException("Disposed");
        }

        @Override
        public void dispose(@Nonnull final JARDriverFactory context) {
            LOGGER.warn("Ignoring dispose request, already disposed");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

    }

    private static final class Started implements State {

        @Nonnull
        private final String className;

        @Nonnull
        private final DriverInstantiationStrategy strategy;

        @Nonnull
        private final DriverClassLoader driverClassLoader;



        private Started(@Nonnull final URL driverJarURL,
                        @Nonnull final String driverClassName,
                        @Nonnull final DriverInstantiationStrategy driverInstantiationStrategy) {
            className = driverClassName;
            strategy = driverInstantiationStrategy;
            // One loader is built per factory, eagerly in the constructor, with the system class
            // loader passed as parent. Later create calls all reuse this loader.
            driverClassLoader = new DriverClassLoader(driverJarURL, DriverIdentifier.create(driverClassName), ClassLoader.getSystemClassLoader());
        }

        @Override
        @Nonnull
        public Driver create(@Nonnull final JARDriverFactory context) throws DriverInstantiationException {
            LOGGER.trace("Loading driver class '{}'", className);

            final Class<?> driverClass = loadDriverClass();
            LOGGER.trace("Successfully loaded driver class '{}'", className);

            final Driver driver = strategy.instantiate(driverClass);
            LOGGER.trace("Successfully instantiated driver class '{}'", className);

            return driver;
        }

        @Override
        public void dispose(@Nonnull final JARDriverFactory context) {
            try {
                driverClassLoader.close();

                LOGGER.trace("Closed {}", driverClassLoader);
            } catch (IOException ex) {
                LOGGER.warn("Ignoring I/O error which occurred when closing driver class loader '{}', error: {}",
                        driverClassLoader,
                        ex.getMessage(),
                        ex);
            } finally {
                // Because this runs in finally, the factory becomes Disposed even when close
                // throws. Any non-I/O error still propagates, but only after the state has
                // switched.
                context.setState(Disposed.INSTANCE);
            }
        }

        @Override
        public String toString() {
            return String.format("%s[driverClass='%s',driverClassLoader='%s',instantiationStrategy='%s']",
                    getClass().getSimpleName(),
                    className,
                    driverClassLoader,
                    strategy);
        }

        @Nonnull
        private Class<?> loadDriverClass() throws DriverInstantiationException {
            try {
                // Passing true runs static initializers now, so their failures surface here as
                // ExceptionInInitializerError rather than later inside the strategy.
                return Class.forName(className, true, driverClassLoader);
            } catch (final ClassNotFoundException ex) {
                throw new DriverInstantiationException(String.format("Driver class '%s' not found", className), ex);
            } catch (final ExceptionInInitializerError ex) {
                // ExceptionInInitializerError is a subtype of LinkageError, so it has to be caught
                // before the LinkageError clause. That ordering lets the initializer's own
                // exception become the cause.
                throw new DriverInstantiationException(String.format("Driver class '%s' failed to load due to an exception in its static initializer: %s", className, ex.getException().getMessage()),
                        ex.getException());
            } catch (final LinkageError ex) {
                throw new DriverInstantiationException(String.format("Driver class '%s' failed to load due a linkage error: %s", className, ex.getMessage()), ex);
            } catch (final Throwable ex) {
                // Any remaining Throwable, including other Errors, is wrapped so that callers deal
                // with only one exception type.
                throw new DriverInstantiationException(String.format("Driver class '%s' failed to load due to an unexpected error: %s", className, ex.getMessage()),
                        ex);
            }
        }

    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(JARDriverFactory.class);

    @Nonnull
    private State state;

    public JARDriverFactory(@Nonnull final URL driverJarURL,
                            @Nonnull final String driverClassName,
                            @Nonnull final DriverInstantiationStrategy driverInstantiationStrategy) {
        Validate.notNull(driverJarURL, "'driverJarURL' must not be null");
        Validate.notNull(driverClassName, "'driverClassName' must not be null");
        Validate.notNull(driverInstantiationStrategy, "'driverInstantiationStrategy' must not be null");

        state = new Started(driverJarURL, driverClassName, driverInstantiationStrategy);
    }

    @Override
    @Nonnull
    public synchronized Driver create() throws DriverInstantiationException {
        return state.create(this);
    }

    public synchronized void dispose() {
        state.dispose(this);
    }

    @Override
    public String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), state);
    }

    /**
     * Called from within dispose while the factory lock is already held; Java monitors are
     * re-entrant, so the synchronized call does not block.
     */
    private synchronized void setState(@Nonnull final State newState) {
        LOGGER.debug("Changing state: '{}' -> '{}'", state, newState);
        state = newState;
    }

}
