package de.syrazo.drivers.framework;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.searchmode.SearchModeManagement;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;

/**
 * The services a running {@link Driver} uses: configuring devices, its configuration, notifications,
 * discovery, data streams, search mode and scheduling.
 */
public interface DriverAPI {

    /**
     * @return a builder for the configuration of the device with given identifiers
     */
    @Nonnull
    public DeviceConfigurationBuilder configure(@Nonnull String deviceIdentifier, @Nonnull String profileIdentifier)
        throws DeviceConfigurationException;

    /**
     * Each getter below is declared non-null, so a running driver can use the returned service
     * without a null check.
     */
    @Nonnull
    public DataStreamManagement getDataStreamManagement();

    @Nonnull
    public DiscovererRegistry getDiscovererRegistry();

    @Nonnull
    public DriverConfigurationAPI getDriverConfiguration();

    /**
     * Gives the sender the driver uses for its notifications.
     */
    @Nonnull
    public DriverNotificationAPI getNotificationSender();

    /**
     * Gives the scheduler a running driver uses for timed or repeated work.
     */
    @Nonnull
    public Scheduler getScheduler();

    @Nonnull
    public SearchModeManagement getSearchModeManagement();
}
