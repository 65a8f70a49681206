/*
 * Single-method contract for producing a Driver; failure is reported by
 * DriverInstantiationException rather than by returning null.
 */
package de.syrazo.runtime.service.drivermanagement.driver.factory;

import de.syrazo.drivers.framework.Driver;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationException;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface DriverFactory {

    @Nonnull
    Driver create() throws DriverInstantiationException;

}
