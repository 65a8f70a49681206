/*
 * Supplies the set of existing devices a driver is started with on each activation.
 */
package de.syrazo.runtime.service.drivermanagement.driver.activation;

import de.syrazo.drivers.framework.device.Device;

import java.util.Set;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface DevicesSupplier {
    
    @Nonnull
    Set<Device> getExistingDevices();
}
