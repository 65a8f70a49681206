/*
 * Base class for a chain of strategies. Each subclass tries its own way to build a driver. An
 * empty result hands the same class to the successor, whose result or exception then goes straight
 * back to the caller.
 */
package de.syrazo.runtime.service.drivermanagement.driver.instantiation;

import de.syrazo.drivers.framework.Driver;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ChainedDriverInstantiationStrategy implements DriverInstantiationStrategy {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ChainedDriverInstantiationStrategy.class);

    @Nonnull
    private final DriverInstantiationStrategy successor;



    protected ChainedDriverInstantiationStrategy(@Nonnull final DriverInstantiationStrategy successorStrategy) {
        successor = Validate.notNull(successorStrategy, "'successorStrategy' must not be null");
    }

    @Override
    @Nonnull
    public final Driver instantiate(@Nonnull final Class<?> driverClass) throws DriverInstantiationException {
        Validate.notNull(driverClass, "'driverClass' must not be null");

        final Optional<Driver> result = tryInstantiate(driverClass);

        if (!result.isPresent()) {
            LOGGER.trace("Failed to instantiate driver class '{}', calling successor", driverClass.getName());
            // Exceptions thrown by the successor propagate unchanged.
            return successor.instantiate(driverClass);
        }

        LOGGER.debug("Instantiated driver class '{}'", driverClass.getName());
        return result.get();
    }

    @Override
    public final String toString() {
        return String.format("%s[successor='%s']", getClass().getSimpleName(), successor);
    }

    @Nonnull
    protected abstract Optional<Driver> tryInstantiate(@Nonnull final Class<?> driverClass);

}
