/*
 * Chooses the instantiation strategy to use for a driver, given its class name.
 */
package de.syrazo.runtime.service.drivermanagement.driver.instantiation;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface DriverInstantiationStrategyFactory {

    @Nonnull
    DriverInstantiationStrategy create(@Nonnull final String className);

}
