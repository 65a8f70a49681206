/*
 * Decorates a DriverAPI so that every device configuration builder it hands out reports force-adds
 * to a ForceAddCallback. configure asks the wrapped API for a builder and wraps it with a Runnable
 * that passes the configured device identifier to the callback. All other accessors return the
 * wrapped API's objects unchanged. Inside the builder wrapper, forceAdd runs the callback after
 * the delegate's forceAdd, and the fluent device setters return the wrapper so chained calls stay
 * decorated.
 */
package de.syrazo.runtime.service.drivermanagement.device.configuration;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.searchmode.SearchModeManagement;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.DataPointConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.PropertyConfigurationBuilder;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Objects;

import javax.annotation.Nonnull;

class ForceAddForkingDriverAPIDecorator implements DriverAPI {

	/**
	 * Forwards every call to its delegate and reports only forceAdd. addIfAbsent passes through
	 * without any notification.
	 */
	private static final class ForceAddForkingBuilderDecorator implements DeviceConfigurationBuilder {

		@Nonnull
		private final DeviceConfigurationBuilder delegate;

		@Nonnull
		private final Runnable callback;

		private ForceAddForkingBuilderDecorator(@Nonnull DeviceConfigurationBuilder builderDelegate, @Nonnull Runnable forceAddCallback) {
			delegate = builderDelegate;
			callback = forceAddCallback;
		}

		@Override
		public boolean addIfAbsent() throws DeviceConfigurationException {
			return delegate.addIfAbsent();
		}

		/**
		 * The callback runs only once delegate.forceAdd has returned normally, whether it returned
		 * true or false. If forceAdd throws, nothing is reported.
		 */
		@Override
		public boolean forceAdd() throws DeviceConfigurationException {
			final boolean result = delegate.forceAdd();
			callback.run();
			return result;
		}

		@Nonnull
		@Override
		public DeviceConfigurationBuilder fromManufacturer(@Nonnull String name) {
			// Returns this instead of the delegate's result. This keeps a chain such as
			// fromManufacturer(m).forceAdd() on the wrapper, so the callback still fires.
			delegate.fromManufacturer(name);
			return this;
		}

		@Override
		public String toString() {
			return String.format("%s[delegate='%s',callback='%s']", getClass().getSimpleName(), delegate, callback);
		}

		@Nonnull
		@Override
		public DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, boolean value) throws DeviceConfigurationException {
			delegate.withAttribute(attributeIdentifier, value);
			return this;
		}

		@Nonnull
		@Override
		public DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, double value) throws DeviceConfigurationException {
			delegate.withAttribute(attributeIdentifier, value);
			return this;
		}

		@Nonnull
		@Override
		public DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, int value) throws DeviceConfigurationException {
			delegate.withAttribute(attributeIdentifier, value);
			return this;
		}

		@Nonnull
		@Override
		public DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, @Nonnull String value) throws DeviceConfigurationException {
			delegate.withAttribute(attributeIdentifier, value);
			return this;
		}

		/**
		 * The withConfiguration overloads return the delegate's DataPointConfigurationBuilder
		 * directly; this wrapper does not decorate it.
		 */
		@Nonnull
		@Override
		public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, boolean value) throws DataPointConfigurationException {
			return delegate.withConfiguration(key, value);
		}

		@Nonnull
		@Override
		public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, double value) throws DataPointConfigurationException {
			return delegate.withConfiguration(key, value);
		}

		@Nonnull
		@Override
		public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, int value) throws DataPointConfigurationException {
			return delegate.withConfiguration(key, value);
		}

		@Nonnull
		@Override
		public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, @Nonnull String value) throws DataPointConfigurationException {
			return delegate.withConfiguration(key, value);
		}

		/**
		 * The PropertyConfigurationBuilder is likewise returned from the delegate without
		 * wrapping.
		 */
		@Nonnull
		@Override
		public PropertyConfigurationBuilder withDataPoint(@Nonnull String dataPointType) throws DataPointConfigurationException {
			return delegate.withDataPoint(dataPointType);
		}

		@Nonnull
		@Override
		public DeviceConfigurationBuilder withFriendlyName(@Nonnull String name) {
			delegate.withFriendlyName(name);
			return this;
		}

		@Nonnull
		@Override
		public DeviceConfigurationBuilder withModelName(@Nonnull String name) {
			delegate.withModelName(name);
			return this;
		}

	}

	/**
	 * Receives onForceAdd for each force-add made through any builder created by configure.
	 */
	@Nonnull
	private final ForceAddCallback callback;

	@Nonnull
	private final DriverAPI delegate;

	ForceAddForkingDriverAPIDecorator(
			@Nonnull ForceAddCallback forceAddCallback,
			@Nonnull DriverAPI delegateAPI) {
		callback = Objects.requireNonNull(forceAddCallback, "'forceAddCallback' must not be null");
		delegate = Objects.requireNonNull(delegateAPI, "'delegateAPI' must not be null");
	}

	@Nonnull
	@Override
	public final DeviceConfigurationBuilder configure(@Nonnull String deviceIdentifier, @Nonnull String profileIdentifier) throws DeviceConfigurationException {
		// Both arguments are checked before the wrapped API is contacted.
		Objects.requireNonNull(deviceIdentifier, "'deviceIdentifier' must not be null");
		Objects.requireNonNull(profileIdentifier, "'profileIdentifier' must not be null");
		final DeviceConfigurationBuilder configurationBuilder = delegate.configure(deviceIdentifier, profileIdentifier);
		// The lambda captures deviceIdentifier, so each builder reports the identifier it was
		// created for. For example, configure("a", p).forceAdd() calls onForceAdd("a") after the
		// delegate's forceAdd.
		return new ForceAddForkingBuilderDecorator(configurationBuilder, () -> callback.onForceAdd(deviceIdentifier));
	}

	@Nonnull
	@Override
	public final DataStreamManagement getDataStreamManagement() {
		return delegate.getDataStreamManagement();
	}

	@Nonnull
	@Override
	public final DiscovererRegistry getDiscovererRegistry() {
		return delegate.getDiscovererRegistry();
	}

	@Nonnull
	@Override
	public final DriverConfigurationAPI getDriverConfiguration() {
		return delegate.getDriverConfiguration();
	}

	@Nonnull
	@Override
	public final DriverNotificationAPI getNotificationSender() {
		return delegate.getNotificationSender();
	}

	@Nonnull
	@Override
	public final Scheduler getScheduler() {
		return delegate.getScheduler();
	}

	@Nonnull
	@Override
	public final SearchModeManagement getSearchModeManagement() {
		return delegate.getSearchModeManagement();
	}

	@Override
	public final String toString() {
		return String.format("%s[delegate='%s',callback='%s']", getClass().getSimpleName(), delegate, callback);
	}

}
