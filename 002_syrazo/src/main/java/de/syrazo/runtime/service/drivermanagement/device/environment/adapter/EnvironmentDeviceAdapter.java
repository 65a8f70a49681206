/*
 * Controls one Environment-model device through a state machine: it begins configured, start moves
 * it to started, error while started stops the device and returns to configured, and remove ends
 * in a terminal removed state. All public operations except toString are synchronized and delegate
 * to the current state object. That object gets the adapter as context so it can switch state
 * through setNewState and notify observers inherited from DeviceTemplate. Each status change is
 * written as text, with the current time, into the device's status property, found by a fixed
 * identifier. The started state caches the converted data point configuration.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.adapter;

import de.syrazo.drivers.basic.DriverConstants.DeviceStatus;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.drivers.framework.device.AttributeVisitor;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceIdMissingException;
import de.syrazo.drivers.framework.exception.DeviceStartException;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.DataPointInstantiationStrategy;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.runtime.service.drivermanagement.device.environment.datapoint.InstantiationStrategyFactory;
import de.syrazo.runtime.service.drivermanagement.driver.util.DataPointConfigurationConverter;
import de.syrazo.runtime.service.drivermanagement.driver.util.DeviceUtility;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter for devices of the Environment model.
 * <p>
 * {@code Thread} safety of {@link #accept(AttributeVisitor)}, {@link #getPropertyConfiguration()}, {@link #remove()},
 * {@link #start(DataPointFactory)} and {@link #error(DeviceStatus)} is guaranteed.
 *
 */
@SuppressWarnings("MethodOverridesPrivateMethod")
public final class EnvironmentDeviceAdapter extends DeviceTemplate {

	/**
	 * State before a start and after each stop: attributes can be visited, the configuration is
	 * converted anew on each request, and both start and remove are accepted.
	 */
	private static final class DeviceConfigured implements DeviceState {

		@Nonnull
		private final Device device;

		@Nonnull
		private final DataPointConfigurationConverter converter;

		@Nonnull
		private final InstantiationStrategyFactory strategyFactory;


		private DeviceConfigured(@Nonnull final Device deviceInModel, @Nonnull final DataPointConfigurationConverter converter,
					@Nonnull final InstantiationStrategyFactory factory) {

			this.device = deviceInModel;
			this.converter = converter;
			this.strategyFactory = factory;
		}


		@Override
		public void accept(@Nonnull final AttributeVisitor visitor) {

			// A new wrapper per call lets the model's attributes report their typed values
			// straight to the caller's driver visitor.
			final FieldVisitor adapter = new AttributeVisitorAdapter(visitor);

			for (final Attribute<?, ?> attribute : this.device.getAttributes()) {
				attribute.accept(adapter);
			}
		}


		@Nonnull
		@Override
		public Map<String, DataPointConfiguration> getPropertyConfiguration(@Nonnull final EnvironmentDeviceAdapter context) {

			try {
				// Converted on every call, unlike DeviceStarted, which keeps the map it converted
				// when the device started.
				return this.converter.convert(this.device);
			} catch (final DeviceConfigurationException e) {
				LOGGER.error("Failed to convert data point configuration of device '{}' due to unexpected error: {}", context, e.getMessage(), e);
				// A conversion failure records Configuration_Error and tells observers the device
				// stopped, but the state stays configured; the caller gets an empty map rather
				// than an exception.
				this.stopNecessary(context, DeviceStatus.Configuration_Error);
				return Collections.emptyMap();
			}
		}


		@Override
		public boolean remove(@Nonnull final EnvironmentDeviceAdapter context) {

			// A device that is no longer attached to an environment skips the model removal; the
			// state change and the notifications still happen.
			final Environment environment = this.device.getEnvironment();

			if (environment != null) {
				environment.removeDevice(this.device);
			}

			LOGGER.info("Removed device '{}' from environment model", context);

			// The state is switched before observers hear of the removal, so any call they make
			// back into this adapter reaches DeviceRemoved.
			context.setNewState(DeviceRemoved.INSTANCE);

			context.notifyOnRemoved();

			// Observers are cleared only after the removed notice has gone out.
			context.clearObservers();
			LOGGER.trace("Purged all state observers of removed device '{}'", context);

			// True tells the caller that this call performed the removal; later calls reach
			// DeviceRemoved and return false.
			return true;
		}


		@Override
		public void start(@Nonnull final EnvironmentDeviceAdapter context, @Nonnull final DataPointFactory dataPointFactory) throws DeviceStartException {

			LOGGER.trace("Starting device '{}'", context);

			// The strategy is built around the given factory and handed to Device.start; its two
			// failure kinds map to different statuses below.
			final DataPointInstantiationStrategy strategy = this.strategyFactory.create(dataPointFactory);

			try {
				this.device.start(strategy);
			} catch (final DataPointConfigurationException e) {
				// A configuration error leaves the state configured, so a later start can be tried
				// again after the model is corrected.
				EnvironmentDeviceAdapter.setDeviceStatus(this.device, DeviceStatus.Configuration_Error);
				context.notifyOnStopped(DeviceStatus.Configuration_Error);

				throw new DeviceStartException(
						String.format("Failed to start device '%s' due to a configuration error: %s", context, e.getMessage()),
						e);
			} catch (final DataPointInstantiationException e) {
				// Failures while instantiating data points are reported as Internal_Driver_Error
				// instead of Configuration_Error.
				EnvironmentDeviceAdapter.setDeviceStatus(this.device, DeviceStatus.Internal_Driver_Error);
				context.notifyOnStopped(DeviceStatus.Internal_Driver_Error);

				throw new DeviceStartException(
						String.format("Failed to start device '%s' due to a data point instantiation error: %s", context, e.getMessage()),
						e);
			}

			// The new state's constructor converts the configuration again and may throw
			// DeviceStartException after device.start succeeded. In that case the device is stopped
			// again, the error status is set and observers are told; the state remains configured.
			final DeviceStarted started;
			try {
				started = new DeviceStarted(this.device, this.converter, this.strategyFactory);
			} catch (final DeviceStartException e) {
				EnvironmentDeviceAdapter.setDeviceStatus(this.device, DeviceStatus.Configuration_Error);
				this.device.stop();
				context.notifyOnStopped(DeviceStatus.Configuration_Error);
				throw e;
			}
			// The started state is installed only once it is fully built, configuration included;
			// the OK status and the started notice follow, in that order.
			context.setNewState(started);
			LOGGER.debug("Started device '{}'", context);

			EnvironmentDeviceAdapter.setDeviceStatus(this.device, DeviceStatus.OK);

			context.notifyOnStarted();
		}


		@Override
		public boolean stopNecessary(@Nonnull final EnvironmentDeviceAdapter context, @Nonnull final DeviceStatus reason) {

			// Nothing is running, so only the status and the stop notice change; false tells the
			// caller that no running device was stopped.
			EnvironmentDeviceAdapter.setDeviceStatus(this.device, reason);

			context.notifyOnStopped(reason);

			return false;
		}


		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}

	}

	/**
	 * Terminal state: visiting does nothing, configuration requests return an empty map, remove
	 * and stop are ignored with a warning, and start throws. One shared instance suffices because
	 * it holds no data.
	 */
	private enum DeviceRemoved implements DeviceState {

		INSTANCE;


		@Override
		public void accept(@Nonnull final AttributeVisitor visitor) {
			// Do nothing. Call from adapter to removed device.
		}


		@Nonnull
		@Override
		public Map<String, DataPointConfiguration> getPropertyConfiguration(@Nonnull final EnvironmentDeviceAdapter context) {

			LOGGER.warn("Returning empty property configuration, device '{}' already removed", context);

			return Collections.emptyMap();
		}


		@Override
		public boolean remove(@Nonnull final EnvironmentDeviceAdapter context) {

			LOGGER.warn("Ignoring remove request, device '{}' already removed", context);

			return false;
		}


		@Override
		public void start(@Nonnull final EnvironmentDeviceAdapter context, @Nonnull final DataPointFactory dataPointFactory) throws DeviceStartException {

			// Start throws instead of being ignored, so the caller learns the device will not run.
			throw new DeviceStartException(String.format("Device '%s' has been removed", context));
		}


		@Override
		public boolean stopNecessary(@Nonnull final EnvironmentDeviceAdapter context, @Nonnull final DeviceStatus reason) {

			LOGGER.warn("Ignoring call with new stop reason status '{}', device '{}' already removed", reason, context);

			return false;
		}


		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}


	}

	/**
	 * State of a running device. The configuration map is converted once in the constructor and
	 * kept for the whole run, so a conversion failure prevents the start.
	 */
	private static final class DeviceStarted implements DeviceState {

		@Nonnull
		private final Device device;

		@Nonnull
		private final DataPointConfigurationConverter converter;

		@Nonnull
		private final Map<String, DataPointConfiguration> configuration;

		@Nonnull
		private final InstantiationStrategyFactory strategyFactory;


		private DeviceStarted(@Nonnull final Device deviceInModel, @Nonnull final DataPointConfigurationConverter converter,
					@Nonnull final InstantiationStrategyFactory factory) throws DeviceStartException {

			this.device = deviceInModel;
			this.converter = converter;
			this.strategyFactory = factory;

			try {
				// Rethrown as DeviceStartException so DeviceConfigured.start can stop the device
				// again and leave the state unchanged.
				this.configuration = converter.convert(deviceInModel);
			} catch (final DeviceConfigurationException e) {
				throw new DeviceStartException(
						String.format("Failed to convert data point configuration of Environment model's device '%s' due to unexpected error: %s",
									deviceInModel, e.getMessage()),
						e);
			}
		}


		@Override
		public void accept(@Nonnull final AttributeVisitor visitor) {

			final FieldVisitor adapter = new AttributeVisitorAdapter(visitor);

			for (final Attribute<?, ?> attribute : this.device.getAttributes()) {
				attribute.accept(adapter);
			}
		}


		@Nonnull
		@Override
		public Map<String, DataPointConfiguration> getPropertyConfiguration(@Nonnull final EnvironmentDeviceAdapter context) {
			// A shallow copy: callers changing the map do not alter the cached configuration,
			// though the values themselves are shared.
			return new HashMap<>(this.configuration);
		}


		@Override
		public boolean remove(@Nonnull final EnvironmentDeviceAdapter context) {
			// Stopping with Device_Is_Being_Removed sets the state back to configured, so the
			// following context.remove() runs DeviceConfigured.remove and returns its result. Both
			// calls re-enter the adapter's monitor, which Java allows for the thread that already
			// holds it.
			context.error(DeviceStatus.Device_Is_Being_Removed);

			return context.remove();
		}


		@Override
		public void start(@Nonnull final EnvironmentDeviceAdapter context, @Nonnull final DataPointFactory dataPointFactory) throws DeviceStartException {
			throw new DeviceStartException(String.format("Device '%s' already started", context));
		}


		@Override
		public boolean stopNecessary(@Nonnull final EnvironmentDeviceAdapter context, @Nonnull final DeviceStatus reason) {
			LOGGER.debug("Stopping device '{}'", context);

			// The status is written before the device stops, and observers hear of the stop only
			// once the configured state is in place.
			EnvironmentDeviceAdapter.setDeviceStatus(this.device, reason);

			this.device.stop();
			context.setNewState(
					new DeviceConfigured(this.device, this.converter, this.strategyFactory));

			context.notifyOnStopped(reason);

			LOGGER.debug("Stopped device '{}'", context);

			// True signals that a running device was actually stopped.
			return true;
		}


		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}

	}

	/**
	 * Behaviour for each lifecycle phase; methods that may change state receive the adapter as
	 * context because the state objects hold no reference to it.
	 */
	private interface DeviceState {

		void accept(@Nonnull AttributeVisitor visitor);


		@Nonnull
		Map<String, DataPointConfiguration> getPropertyConfiguration(@Nonnull EnvironmentDeviceAdapter context);


		boolean remove(@Nonnull EnvironmentDeviceAdapter context);


		void start(@Nonnull EnvironmentDeviceAdapter context, @Nonnull DataPointFactory dataPointFactory) throws DeviceStartException;


		boolean stopNecessary(@Nonnull EnvironmentDeviceAdapter context, @Nonnull DeviceStatus reason);
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentDeviceAdapter.class);


	/**
	 * Returns false when the status property is missing or is not a text property; the callers in
	 * this class ignore the result.
	 */
	private static boolean setDeviceStatus(@Nonnull final Device device, @Nonnull final DeviceStatus reason) {

		// The status lives in an ordinary model property under this fixed identifier, so the
		// device model must declare it for a status to be recorded.
		final Optional<Property<?, ?>> deviceStatusOptional =
				device.getPropertyByIdentifier("http://syrazo.de#deviceStatus");

		if (!deviceStatusOptional.isPresent()) {
			LOGGER.error("Device '{}' with identifier '{}' has no device status property. Cannot set device status.", device, reason);
			return false;
		}

		final Property<?, ?> deviceStatusProperty = deviceStatusOptional.get();

		if (!(deviceStatusProperty instanceof TextProperty)) {
			LOGGER.error("Device status property is not a text property but '{}'", deviceStatusProperty);
			return false;
		}

		final TextProperty deviceStatusTextProperty = (TextProperty) deviceStatusProperty;
		try {
			// The time stamp is the time when the status property was set.
			deviceStatusTextProperty.storeNewValue(reason.toString(), System.currentTimeMillis());
			LOGGER.trace("Stored device status '{}' in device '{}'", reason, device.getId());
		} catch (final IllegalValueException e) {
			LOGGER.error("Failed to store device status '{}' in device '{}' due to unexpected error: {}", reason, device.getId(), e.getMessage());
		}
		return true;
	}

	/**
	 * Current lifecycle state; it is replaced only through setNewState while this adapter's
	 * monitor is held.
	 */
	@Nonnull
	private DeviceState state;


	/**
	 * Creates a new adapter for a device of the Environment model.
	 *
	 * @param deviceInModel the {@link Device} in the Environment model to be controlled by the new instance
	 * @param converter the converter to transform the {@code device}'s field configuration into a data point
	 * 			configuration
	 * @param factory the strategy factory to obtain a data point instantiation strategy for the {@code device}'s
	 * 			{@link Device#start(de.syrazo.models.properties.DataPointInstantiationStrategy)} method
	 * @throws DeviceConfigurationException
	 * 			if {@code deviceInModel}'s configuration is corrupt and {@code deviceInModel}'s identifier
	 *			cannot be obtained
	 * @throws NullPointerException if {@code deviceInModel}, {@code converter} or {@code factory} is {@code null}
	 */
	public EnvironmentDeviceAdapter(@Nonnull final Device deviceInModel, @Nonnull final DataPointConfigurationConverter converter,
			@Nonnull final InstantiationStrategyFactory factory) throws DeviceConfigurationException {
		// Java requires the super call first, so the checks below run only after DeviceUtility has
		// read the device's identifiers.
		super(
				DeviceUtility.getIdentifier(deviceInModel),
				DeviceUtility.getProfileIdentifier(deviceInModel));

		Objects.requireNonNull(converter, "'converter' must not be null");
		Objects.requireNonNull(factory, "'factory' must not be null");

		// The model's own id must also be set; a null id aborts construction with
		// DeviceIdMissingException before any state exists.
		final String deviceId = deviceInModel.getId();
		if (deviceId == null) {
			throw new DeviceIdMissingException(
					String.format(
							"%s is null in device '%s'",
							EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(),
							deviceInModel));
		}

		this.state = new DeviceConfigured(deviceInModel, converter, factory);
	}


	@Override
	public synchronized void accept(@Nonnull final AttributeVisitor visitor) {
		Validate.notNull(visitor, "'visitor' must not be null");

		this.state.accept(visitor);
	}


	@Override
	public synchronized boolean error(@Nonnull final DeviceStatus reason) {
		Validate.notNull(reason, "'reason' must not be null");
		// OK is rejected because a stop with it would record the device as healthy while it is
		// being stopped.
		if (DeviceStatus.OK == reason) {
			throw new IllegalArgumentException(
					String.format("'%s' status is not a valid stop reason", DeviceStatus.OK));
		}

		// True only when a started device was actually stopped; the configured and removed states
		// return false.
		return this.state.stopNecessary(this, reason);
	}


	@Nonnull
	@Override
	public synchronized Map<String, DataPointConfiguration> getPropertyConfiguration() {
		return this.state.getPropertyConfiguration(this);
	}


	@Override
	public synchronized boolean remove() {
		// True when this call removed the device; from the started state the device is stopped
		// first and then removed.
		return this.state.remove(this);
	}


	@Override
	public synchronized void start(@Nonnull final DataPointFactory dataPointFactory) throws DeviceStartException {
		Validate.notNull(dataPointFactory, "'dataPointFactory' must not be null");

		// Throws DeviceStartException if the device is already started or removed, or if the model
		// device fails to start.
		this.state.start(this, dataPointFactory);
	}


	@Override
	public String toString() {
		return String.format("%s[deviceIdentifier='%s', state='%s']",
				this.getClass().getSimpleName(),
				this.getIdentifier(),
				this.state);
	}


	/**
	 * Callers in this class already hold the monitor; because the lock is reentrant, the nested
	 * acquisition succeeds at once.
	 */
	private synchronized void setNewState(@Nonnull final DeviceState newState) {
		LOGGER.trace("Changing state of device '{}': {} -> {}", this.getIdentifier(), this.state, newState);
		this.state = newState;
	}

}
