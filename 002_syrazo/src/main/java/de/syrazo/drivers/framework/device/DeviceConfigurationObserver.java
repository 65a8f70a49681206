package de.syrazo.drivers.framework.device;

import javax.annotation.Nonnull;

/**
 * Is informed about devices configured for a driver and about devices removed from it.
 */
public interface DeviceConfigurationObserver {

    /**
     * Called for each device configured while the driver runs.
     */
    public void onConfigured(@Nonnull Device device);

    /**
     * Only the identifier is passed, since the device is gone.
     */
    public void onRemoved(@Nonnull String deviceIdentifier);
}
