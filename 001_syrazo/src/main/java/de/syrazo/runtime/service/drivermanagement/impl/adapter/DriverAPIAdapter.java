/*
 * Adapts a framework DriverAPI into the SYRAZODriverManagement handle that SYRAZODriverAdapter
 * passes to a SYRAZODriver when it starts it. The adapter keeps no mutable state. A null check in
 * the constructor stops construction early when a collaborator is missing. Search mode,
 * configuration, data streams, discoverers, notifications and the scheduler are reached through
 * the DriverAPI, so the driver always sees the DriverAPI's current objects.
 */
package de.syrazo.runtime.service.drivermanagement.impl.adapter;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.SYRAZODeviceManagement;
import de.syrazo.drivers.api.SYRAZODriverManagement;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.searchmode.SearchModeCallback;
import de.syrazo.drivers.api.searchmode.SearchModeManagementException;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorage;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Exposes a framework DriverAPI to an SYRAZODriver as SYRAZODriverManagement. Device management,
 * data point storage and identifier are fixed at construction; every other getter forwards to the
 * DriverAPI on each call.
 */
final class DriverAPIAdapter implements SYRAZODriverManagement {

	@Nonnull
	private final DriverAPI driverAPI;
	@Nonnull
	private final DriverIdentifier identifier;
	@Nonnull
	private final DataPointConfigurationStorage storage;
	@Nonnull
	private final SYRAZODeviceManagement deviceManagement;

	DriverAPIAdapter(@Nonnull final DriverAPI driverAPIAdaptee, //
			@Nonnull final DriverIdentifier driverIdentifier, //
			@Nonnull final SYRAZODeviceManagement syrazoDeviceManagement, //
			@Nonnull final DataPointConfigurationStorage configurationStorage) {

		// Validate.notNull throws NullPointerException with the given message and otherwise
		// returns its argument, so each check also assigns the field.
		driverAPI = Validate.notNull(driverAPIAdaptee, "'driverAPIAdaptee' must not be null");
		identifier = Validate.notNull(driverIdentifier, "'driverIdentifier' must not be null");
		deviceManagement = Validate.notNull(syrazoDeviceManagement, "'syrazoDeviceManagement' must not be null");
		storage = Validate.notNull(configurationStorage, "'configurationStorage' must not be null");
	}

	@Override
	@Nonnull
	public Disposeable addSearchMode(@Nonnull final SearchModeCallback callback) throws SearchModeManagementException {
		// Rejects a null callback here, before the DriverAPI's search mode management is looked
		// up.
		Validate.notNull(callback, "'callback' must not be null");
		// The returned Disposeable comes straight from the DriverAPI's search mode management;
		// this adapter does not track it.
		return driverAPI.getSearchModeManagement().addSearchMode(callback);
	}

	@Override
	@Nonnull
	public DriverConfigurationAPI getConfigurationAPI() {
		return driverAPI.getDriverConfiguration();
	}

	@Override
	@Nonnull
	public DataPointConfigurationStorage getDataPointConfigurationStorage() {
		return storage;
	}

	@Override
	@Nonnull
	public DataStreamManagement getDataStreamManagement() {
		return driverAPI.getDataStreamManagement();
	}

	@Override
	@Nonnull
	public SYRAZODeviceManagement getDeviceManagement() {
		return deviceManagement;
	}

	@Override
	@Nonnull
	public DiscovererRegistry getDiscovererRegistry() {
		return driverAPI.getDiscovererRegistry();
	}

	@Override
	@Nonnull
	public DriverIdentifier getDriverIdentifier() {
		return identifier;
	}

	@Override
	@Nonnull
	public DriverNotificationAPI getNotificationAPI() {
		// The driver-facing notification API is the DriverAPI's notification sender.
		return driverAPI.getNotificationSender();
	}

	@Override
	@Nonnull
	public Scheduler getScheduler() {
		return driverAPI.getScheduler();
	}
}
