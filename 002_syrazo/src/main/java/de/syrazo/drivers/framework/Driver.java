package de.syrazo.drivers.framework;

import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * A driver written against the framework. It is started with its {@link DriverAPI} and the devices
 * already configured for it, and stopped when it is deactivated.
 */
public interface Driver {

    /**
     * @param driverAPI the services the driver may use while it runs
     * @param existingDevices devices configured for the driver before the start
     * @return observer informed about devices configured or removed while the driver runs
     */
    @Nonnull
    public DeviceConfigurationObserver start(@Nonnull DriverAPI driverAPI, @Nonnull Set<Device> existingDevices)
        throws DriverStartFailedException;

    /**
     * Stops the driver when it is deactivated. No checked exception is declared, so a failing stop
     * cannot be reported to the caller this way.
     */
    public void stop();
}
