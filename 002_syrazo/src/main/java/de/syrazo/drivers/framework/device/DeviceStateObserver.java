package de.syrazo.drivers.framework.device;

import de.syrazo.drivers.basic.DriverConstants;

import javax.annotation.Nonnull;

/**
 * Is informed when a device it is attached to starts, fails with an error status or is removed.
 */
public interface DeviceStateObserver {

    /**
     * Receives the error status the device failed with.
     */
    public void onError(@Nonnull DriverConstants.DeviceStatus status);

    public void onRemoved();

    public void onStarted();
}
