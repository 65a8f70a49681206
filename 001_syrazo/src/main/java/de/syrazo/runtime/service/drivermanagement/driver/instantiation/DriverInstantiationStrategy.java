/*
 * Turns an already loaded driver class into a Driver, or throws DriverInstantiationException when
 * it cannot.
 */
package de.syrazo.runtime.service.drivermanagement.driver.instantiation;

import de.syrazo.drivers.framework.Driver;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface DriverInstantiationStrategy {

    @Nonnull
    Driver instantiate(@Nonnull final Class<?> driverClass) throws DriverInstantiationException;

}
