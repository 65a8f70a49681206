package de.syrazo.runtime.service.drivermanagement;

import de.syrazo.runtime.identifier.DeviceIdentifier;

/**
 * Create {@link DeviceIdentifier}s based on IDs.
 *
 */
public interface DeviceIdentifierFactory {

    /**
     * Create a device identifier from a device-specific id.
     *
     * @param deviceIdentifier the device identifier without driver ID prefix
     * @return the created device identifier
     */
    DeviceIdentifier createDeviceIdentifier(String deviceIdentifier);
}
