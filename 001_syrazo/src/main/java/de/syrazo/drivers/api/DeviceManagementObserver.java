package de.syrazo.drivers.api;

/**
 * Notifications about device management actions of the driver.
 */
public interface DeviceManagementObserver {
    /**
     * Notifies about a removed device.
     * 
     * @param removedDeviceIdentifier the identifier of the device that has been removed
     * @param removedDeviceProfileIdentifier the profile identifier of the device that has been removed
     */
    void deviceRemoved(String removedDeviceIdentifier, String removedDeviceProfileIdentifier);
}
