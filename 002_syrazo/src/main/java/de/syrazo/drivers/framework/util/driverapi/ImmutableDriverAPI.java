/*
 * Collects seven service references through a fluent builder and assembles them into a fixed
 * DriverAPI that hands them back unchanged. Each setter rejects null at once. build() passes the
 * builder to the private constructor, which checks every slot through nonNull and throws
 * DriverAPIMissingException naming the first unset type in constructor order, Scheduler first. The
 * built object keeps no link to the builder, so later setter calls don't change it. configure
 * checks both identifiers and then delegates to the stored factory.
 */
package de.syrazo.drivers.framework.util.driverapi;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.searchmode.SearchModeManagement;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilderFactory;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * Immutable driver API.
 */
public final class ImmutableDriverAPI implements DriverAPI {

	/**
	 * Holds the references while they are being set; all start as null, a setter may be called
	 * repeatedly with the last value winning, and since build() never resets anything one builder
	 * can produce several DriverAPI instances.
	 */
	public static final class Builder {

		/**
		 * Shared by all seven setters, so a null argument gives the same message whichever setter
		 * received it.
		 */
		@Nonnull
		private static final String ERROR_MESSAGE_NEW_VALUE_NULL = "'newValue' must not be null";
		@Nullable
		private DataStreamManagement streamManagement = null;
		@Nullable
		private DeviceConfigurationBuilderFactory deviceConfigurationBuilderFactory = null;
		@Nullable
		private DiscovererRegistry discovererRegistry = null;
		@Nullable
		private DriverConfigurationAPI configurationAPI = null;
		@Nullable
		private DriverNotificationAPI notificationAPI = null;
		@Nullable
		private Scheduler scheduler = null;
		@Nullable
		private SearchModeManagement searchModeManagement = null;

		/**
		 * Builds the configured driver API.
		 *
		 * @return Configured and prepared instance if no exceptions occured.
		 *
		 * @throws DriverAPIMissingException In case not all APIs have been set yet.
		 */
		@Nonnull
		public DriverAPI build() throws DriverAPIMissingException {
			// Every check happens in the constructor, so a missing reference surfaces here rather
			// than when a setter is called.
			return new ImmutableDriverAPI(this);
		}

		@Nonnull
		public Builder setDataStreamManagement(@Nonnull DataStreamManagement newValue) {
			// Validate.notNull returns its argument, so checking and assigning are one step; on
			// null it throws NullPointerException before the assignment, leaving the earlier value
			// in place.
			streamManagement = Validate.notNull(newValue, ERROR_MESSAGE_NEW_VALUE_NULL);
			return this;
		}

		@Nonnull
		public Builder setDeviceConfigurationBuilderFactory(@Nonnull DeviceConfigurationBuilderFactory newValue) {
			deviceConfigurationBuilderFactory = Validate.notNull(newValue, ERROR_MESSAGE_NEW_VALUE_NULL);
			return this;
		}

		@Nonnull
		public Builder setDiscovererRegistry(@Nonnull DiscovererRegistry newValue) {
			discovererRegistry = Validate.notNull(newValue, ERROR_MESSAGE_NEW_VALUE_NULL);
			return this;
		}

		@Nonnull
		public Builder setDriverConfigurationAPI(@Nonnull DriverConfigurationAPI newValue) {
			configurationAPI = Validate.notNull(newValue, ERROR_MESSAGE_NEW_VALUE_NULL);
			return this;
		}

		@Nonnull
		public Builder setDriverNotificationAPI(@Nonnull DriverNotificationAPI newValue) {
			notificationAPI = Validate.notNull(newValue, ERROR_MESSAGE_NEW_VALUE_NULL);
			return this;
		}

		@Nonnull
		public Builder setScheduler(@Nonnull Scheduler newValue) {
			scheduler = Validate.notNull(newValue, ERROR_MESSAGE_NEW_VALUE_NULL);
			return this;
		}

		@Nonnull
		public Builder setSearchModeManagement(@Nonnull SearchModeManagement newValue) {
			searchModeManagement = Validate.notNull(newValue, ERROR_MESSAGE_NEW_VALUE_NULL);
			return this;
		}
	}

	/**
	 * Generic so the returned value keeps the slot's own type; apiType is used only for the
	 * message, for example a missing scheduler yields "Scheduler not set".
	 */
	@Nonnull
	private static <A> A nonNull(@Nullable A api, @Nonnull Class<A> apiType) throws DriverAPIMissingException {
		if (api == null) {
			throw new DriverAPIMissingException(String.format("%s not set", apiType.getSimpleName()));
		}
		return api;
	}

	@Nonnull
	private final Scheduler scheduler;
	@Nonnull
	private final SearchModeManagement searchModeManagement;
	@Nonnull
	private final DriverNotificationAPI notificationAPI;
	@Nonnull
	private final DiscovererRegistry discovererRegistry;
	@Nonnull
	private final DataStreamManagement streamManagement;
	@Nonnull
	private final DriverConfigurationAPI configurationAPI;
	@Nonnull
	private final DeviceConfigurationBuilderFactory deviceConfigurationBuilderFactory;

	/**
	 * Slots are checked one by one in this order, so when both the scheduler and the factory are
	 * missing the exception names only Scheduler.
	 */
	private ImmutableDriverAPI(@Nonnull Builder builder) throws DriverAPIMissingException {
		// this is called by the Builder.build() method, so nonNull() throws.
		this.scheduler = nonNull(builder.scheduler, Scheduler.class);
		this.searchModeManagement = nonNull(builder.searchModeManagement, SearchModeManagement.class);
		this.notificationAPI = nonNull(builder.notificationAPI, DriverNotificationAPI.class);
		this.discovererRegistry = nonNull(builder.discovererRegistry, DiscovererRegistry.class);
		this.streamManagement = nonNull(builder.streamManagement, DataStreamManagement.class);
		this.configurationAPI = nonNull(builder.configurationAPI, DriverConfigurationAPI.class);
		this.deviceConfigurationBuilderFactory = nonNull(builder.deviceConfigurationBuilderFactory, DeviceConfigurationBuilderFactory.class);
	}

	/**
	 * A null identifier throws NullPointerException before the factory is reached; any
	 * DeviceConfigurationException comes from the factory's create call.
	 */
	@Nonnull
	@Override
	public DeviceConfigurationBuilder configure(@Nonnull String deviceIdentifier, @Nonnull String profileIdentifier) throws DeviceConfigurationException {
		Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");
		Validate.notNull(profileIdentifier, "'profileIdentifier' must not be null");
		return this.deviceConfigurationBuilderFactory.create(deviceIdentifier, profileIdentifier);
	}

	/**
	 * This and the other getters return the exact references given to the builder, with no
	 * wrapping or copying here.
	 */
	@Nonnull
	@Override
	public DataStreamManagement getDataStreamManagement() {
		return this.streamManagement;
	}

	@Nonnull
	@Override
	public DiscovererRegistry getDiscovererRegistry() {
		return this.discovererRegistry;
	}

	@Nonnull
	@Override
	public DriverConfigurationAPI getDriverConfiguration() {
		return this.configurationAPI;
	}

	@Nonnull
	@Override
	public DriverNotificationAPI getNotificationSender() {
		return this.notificationAPI;
	}

	@Nonnull
	@Override
	public Scheduler getScheduler() {
		return this.scheduler;
	}

	@Nonnull
	@Override
	public SearchModeManagement getSearchModeManagement() {
		return this.searchModeManagement;
	}
}
