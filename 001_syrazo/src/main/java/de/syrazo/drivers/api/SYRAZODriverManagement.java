package de.syrazo.drivers.api;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.searchmode.SearchModeManagement;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorage;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;

/**
 * Manages services of the SYRAZO back end that are used by {@link SYRAZODriver}s.
 */
public interface SYRAZODriverManagement extends SearchModeManagement {

    /**
     * @return the {@link DriverConfigurationAPI}.
     */
    @Nonnull
    DriverConfigurationAPI getConfigurationAPI();

    /**
     * 
     * @return the DataPointConfigurationStorage
     */
    @Nonnull
    DataPointConfigurationStorage getDataPointConfigurationStorage();

    /**
     * @return the {@link DataStreamManagement}.
     */
    @Nonnull
    DataStreamManagement getDataStreamManagement();

    /**
     * @return the {@link SYRAZODeviceManagement}.
     */
    @Nonnull
    SYRAZODeviceManagement getDeviceManagement();

    /**
     * @return the DiscovererRegistry used for discovery
     */
    @Nonnull
    DiscovererRegistry getDiscovererRegistry();

    /**
     * @return the identifier of the driver.
     */
    @Nonnull
    DriverIdentifier getDriverIdentifier();

    /**
     * @return the {@link DriverNotificationAPI}.
     */
    @Nonnull
    DriverNotificationAPI getNotificationAPI();

    /**
     * @return the {@link Scheduler}.
     */
    @Nonnull
    Scheduler getScheduler();
}
