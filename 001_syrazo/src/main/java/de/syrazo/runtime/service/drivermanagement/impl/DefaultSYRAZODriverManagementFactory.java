/*
 * Builds the object that bundles everything one driver needs, and pairs it with a disposeable for
 * teardown. The factory method turns the executor into a scheduler and wraps that with an
 * exception-catching scheduler tied to a per-driver handler. Only the wrapped scheduler goes into
 * the nested holder. The holder validates and stores its collaborators, returns them from getters
 * and forwards search-mode registration. The disposeable returned alongside is built only from the
 * unwrapped scheduler and the data stream management reference; the other collaborators passed in
 * are not part of it.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.SYRAZODeviceManagement;
import de.syrazo.drivers.api.SYRAZODriverManagement;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.searchmode.SearchModeCallback;
import de.syrazo.drivers.api.searchmode.SearchModeManagement;
import de.syrazo.drivers.api.searchmode.SearchModeManagementException;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorage;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.concurrency.scheduler.UncaughtExceptionCatchingScheduler;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.SetOfDisposeables;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;

public final class DefaultSYRAZODriverManagementFactory {

	/**
	 * Immutable holder: every field is final and set once in the constructor, and each getter
	 * returns the stored object as is, so all callers share the same instances.
	 */
	private static final class SimpleSYRAZODriverManagement implements SYRAZODriverManagement {

		@Nonnull
		private final SYRAZODeviceManagement deviceManagement;

		@Nonnull
		private final DriverIdentifier driverIdentifier;

		@Nonnull
		private final DiscovererRegistry discovererRegistry;

		@Nonnull
		private final Scheduler scheduler;

		@Nonnull
		private final DataPointConfigurationStorage driverConfigurationStorage;

		@Nonnull
		private final DriverNotificationAPI driverNotificationAPI;

		@Nonnull
		private final DriverConfigurationAPI driverConfigurationAPI;

		@Nonnull
		private final SearchModeManagement searchModeManagement;

		@Nonnull
		private final DataStreamManagement dataStreamManagement;

		/**
		 * Checks run in the order below, not in parameter order, so when several arguments are
		 * null the message names the first one in this chain; registry is checked last.
		 */
		SimpleSYRAZODriverManagement(DriverIdentifier identifier, Scheduler scheduler, SYRAZODeviceManagement syrazoDeviceManagement,
				DiscovererRegistry registry, DataPointConfigurationStorage storage, DriverNotificationAPI notificationAPI,
				DriverConfigurationAPI configurationAPI, SearchModeManagement searchMode, DataStreamManagement streamManagement) {
			if (identifier == null) {
				throw new IllegalArgumentException("identifier argument must not be null");
			} else if (scheduler == null) {
				throw new IllegalArgumentException("scheduler argument must not be null");
			} else if (syrazoDeviceManagement == null) {
				throw new IllegalArgumentException("syrazoDeviceManagement argument must not be null");
			} else if (storage == null) {
				throw new IllegalArgumentException("storage argument must not be null");
			} else if (notificationAPI == null) {
				throw new IllegalArgumentException("'notificationAPI' argument must not be null");
			} else if (configurationAPI == null) {
				throw new IllegalArgumentException("'configurationAPI' argument must not be null");
			} else if (searchMode == null) {
				throw new IllegalArgumentException("'searchMode' argument must not be null");
			} else if (streamManagement == null) {
				throw new IllegalArgumentException("'streamManagement' argument must not be null");
			} else if (registry == null) {
				throw new IllegalArgumentException("'registry' argument must not be null");
			}

			this.deviceManagement = syrazoDeviceManagement;
			this.driverIdentifier = identifier;
			this.discovererRegistry = registry;
			this.scheduler = scheduler;
			this.driverConfigurationStorage = storage;
			this.driverNotificationAPI = notificationAPI;
			this.driverConfigurationAPI = configurationAPI;
			this.searchModeManagement = searchMode;
			this.dataStreamManagement = streamManagement;
		}

		/**
		 * Search-mode requests, and any SearchModeManagementException they raise, pass straight
		 * through to the search mode management given at construction.
		 */
		@Override
		public Disposeable addSearchMode(SearchModeCallback callback) throws SearchModeManagementException {
			return this.searchModeManagement.addSearchMode(callback);
		}

		@Override
		@Nonnull
		public DriverConfigurationAPI getConfigurationAPI() {
			return this.driverConfigurationAPI;
		}

		@Override
		@Nonnull
		public DataPointConfigurationStorage getDataPointConfigurationStorage() {
			return this.driverConfigurationStorage;
		}

		@Override
		@Nonnull
		public DataStreamManagement getDataStreamManagement() {
			return this.dataStreamManagement;
		}

		@Override
		@Nonnull
		public SYRAZODeviceManagement getDeviceManagement() {
			return this.deviceManagement;
		}

		@Override
		@Nonnull
		public DiscovererRegistry getDiscovererRegistry() {
			return this.discovererRegistry;
		}

		@Override
		@Nonnull
		public DriverIdentifier getDriverIdentifier() {
			return this.driverIdentifier;
		}

		@Override
		@Nonnull
		public DriverNotificationAPI getNotificationAPI() {
			return this.driverNotificationAPI;
		}

		/**
		 * When the holder is built by the factory method, this is the exception-catching wrapper,
		 * not the raw executor-backed scheduler.
		 */
		@Override
		@Nonnull
		public Scheduler getScheduler() {
			return this.scheduler;
		}

	}

	/**
	 * Private constructor.
	 *
	 * @throws UnsupportedOperationException
	 *             always
	 */
	private DefaultSYRAZODriverManagementFactory() {
		throw new UnsupportedOperationException();
	}

	/**
	 * The method dereferences driverIdentifier and dataStreamManagement before the holder's checks
	 * run. A null for either therefore fails with NullPointerException rather than the holder's
	 * IllegalArgumentException.
	 */
	public static DisposeableReference<SYRAZODriverManagement> createSYRAZODriverManagement(DriverIdentifier driverIdentifier,
			ScheduledExecutorService scheduledExecutorService, SYRAZODeviceManagement syrazoDeviceManagement, DiscovererRegistry discovererRegistry,
			DataPointConfigurationStorage storage, DriverNotificationAPI driverNotificationAPI, DriverConfigurationAPI driverConfigurationAPI,
			SearchModeManagement searchModeManagement, DisposeableReference<DataStreamManagement> dataStreamManagement) {

		// Creating the handler first also rejects a null or empty identifier value before anything
		// else is built.
		DriverSchedulerExceptionHandler exceptionHandler = new DriverSchedulerExceptionHandler(driverIdentifier.value);
		// The raw scheduler is kept in its own variable because it, not its wrapper, is what goes
		// into the disposeable set below.
		ScheduledExecutorServiceScheduler scheduler = new ScheduledExecutorServiceScheduler(scheduledExecutorService);
		// The driver only sees the scheduler built from the handler and the raw scheduler, never
		// the raw one.
		SimpleSYRAZODriverManagement driverManagement = new SimpleSYRAZODriverManagement(driverIdentifier, new UncaughtExceptionCatchingScheduler(
				exceptionHandler, scheduler), syrazoDeviceManagement, discovererRegistry, storage, driverNotificationAPI, driverConfigurationAPI,
				searchModeManagement, dataStreamManagement.getValue());
		// The executor service itself is not added here, only the scheduler built on it. The
		// stream management goes in as its reference, whose value was already unwrapped for the
		// holder.
		Disposeable disposeable = SetOfDisposeables.create(scheduler, dataStreamManagement);

		// The caller receives the management and its disposeable in one reference and decides when
		// to dispose.
		return new DisposeableReference<SYRAZODriverManagement>(driverManagement, disposeable);
	}
}
