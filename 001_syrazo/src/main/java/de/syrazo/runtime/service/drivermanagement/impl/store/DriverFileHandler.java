/*
 * Receives install calls with a driver's bytes when its file appears, and uninstall calls on
 * removal.
 */
package de.syrazo.runtime.service.drivermanagement.impl.store;

import de.syrazo.drivers.api.DriverIdentifier;

public interface DriverFileHandler {
    void install(DriverIdentifier identifier, byte[] driverBinary);

    void uninstall(DriverIdentifier identifier);
}
