/*
 * Wraps a SYRAZODriver so the framework can start and stop it as a Driver. A start from Stopped
 * adds the adapter configuration to the driver's descriptor. It then decodes the data point
 * configurations of the driver's devices from the environment model into an in-memory storage and
 * builds device management plus a DriverAPIAdapter. Next it initializes and starts the driver,
 * switches to Started, and returns one aggregate observer that merges device management with an
 * availability observer; both have already been fed the existing devices. A stop from Started
 * stops and cleans up the driver and returns to Stopped. Device data comes from the environment
 * model, and data point lookups go to the SYRAZODriver.
 */
package de.syrazo.runtime.service.drivermanagement.impl.adapter;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.DataPointGroup;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.SYRAZODriver;
import de.syrazo.drivers.api.SYRAZODriverManagement;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorage;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorageException;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;
import de.syrazo.drivers.framework.util.device.DeviceConfigurationObserverAggregate;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.util.EnvironmentUtility;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint.SYRAZODriverDataPointConfigurationConverter;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset.DataPointAvailabilitySubject;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset.DeviceAvailabilityDecorator;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset.DeviceAvailabilitySubject;

import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapts an SYRAZODriver to the framework Driver contract through a Stopped/Started state machine.
 * Public transitions are synchronized on the adapter, so start and stop never interleave.
 */
@SuppressWarnings("synthetic-access")
final class SYRAZODriverAdapter implements Driver {

	/**
	 * Each state defines what start and stop mean, so an invalid transition throws or logs instead
	 * of driving the SYRAZODriver twice.
	 */
	private interface State {

		/**
		 * Returns the observer that the framework notifies of later device configuration changes
		 * for this driver.
		 */
		@Nonnull
		DeviceConfigurationObserver start(@Nonnull SYRAZODriverAdapter context, @Nonnull DriverAPI driverAPI,
				@Nonnull Set<Device> existingDevices) throws DriverStartFailedException;

		void stop(@Nonnull SYRAZODriverAdapter context);
	}

	private static final class Started implements State {

		@Nonnull
		public static final State INSTANCE = new Started();

		private Started() {
			// Prevent instantiation
		}

		@Override
		@Nonnull
		public DeviceConfigurationObserver start(@Nonnull final SYRAZODriverAdapter context,
				@Nonnull final DriverAPI driverAPI, @Nonnull final Set<Device> existingDevices)
				throws DriverStartFailedException {

			// A second start fails loudly with a checked exception, while a stop in Stopped only
			// logs.
			throw new DriverStartFailedException("Already started");
		}

		@Override
		public void stop(@Nonnull final SYRAZODriverAdapter context) {
			// The state changes only after stopDriver returns. If driver.stop or cleanUp throws,
			// the adapter stays Started and a later stop calls them again.
			context.stopDriver();
			context.setState(Stopped.INSTANCE);
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	private static final class Stopped implements State {

		@Nonnull
		public static final State INSTANCE = new Stopped();

		private Stopped() {
			// Prevent instantiation
		}

		/**
		 * Merges the decoded configurations of all given devices into one set, so equal
		 * configurations from several devices are stored once. No devices gives an empty storage,
		 * and a null element throws NullPointerException.
		 */
		@Nonnull
		private static DataPointConfigurationStorage initializeStorage(
				@Nonnull final Iterable<de.syrazo.models.environment.Device> devices)
				throws DataPointConfigurationException, DataPointConfigurationStorageException {
			final Set<DataPointConfiguration> allConfigurations = new HashSet<>();

			for (final de.syrazo.models.environment.Device device : devices) {
				Validate.notNull(device, "'devices' must not contain null");

				allConfigurations.addAll(
						SYRAZODriverDataPointConfigurationConverter.decodeDataPointConfigurations(device).values());
			}

			return new InMemoryDataPointConfigurationStorage(allConfigurations);
		}

		@Override
		@Nonnull
		public DeviceConfigurationObserver start(@Nonnull final SYRAZODriverAdapter context,
				@Nonnull final DriverAPI driverAPI,
				@Nonnull final Set<Device> existingDevices) throws DriverStartFailedException {
			// Throws IllegalStateException if the model has no driver element or descriptor.
			// Nothing has been started at that point and the state stays Stopped.
			context.addAdapterDataTypesToDriver();

			final Set<de.syrazo.models.environment.Device> devicesOfDriver = context.getDevicesOfDriver();

			final DataPointConfigurationStorage dataPointConfigurationStorage;
			try {
				// Decoding or storage errors are rethrown as DriverStartFailedException that names
				// the driver, and the state stays Stopped.
				dataPointConfigurationStorage = initializeStorage(devicesOfDriver);
			} catch (DataPointConfigurationException | DataPointConfigurationStorageException e) {
				throw new DriverStartFailedException(
						String.format(
								"Failed to initialize data point configuration storage to adapt SYRAZODriver '%s'",
								context.getDriverIdentifier()),
						e);
			}

			// getPropertyProfileModel can throw DriverStartFailedException here, still before the
			// driver is touched. Data point configurations are resolved lazily through
			// getConfiguration, which asks the driver.
			final DeviceManagementAdapter deviceManagement = new DeviceManagementAdapter(driverAPI,
					context::getConfiguration,
					context.getPropertyProfileModel());

			// Existing devices are registered with device management before the driver receives it
			// in startDriver.
			existingDevices.forEach(deviceManagement::onConfigured);

			final SYRAZODriverManagement management = new DriverAPIAdapter(driverAPI, context.getDriverIdentifier(),
					deviceManagement, dataPointConfigurationStorage);

			// The state becomes Started only after initialize and start both return.
			context.startDriver(management);
			context.setState(Started.INSTANCE);

			// The availability subject and observer are built only after the driver has been
			// started. The observer obtains data points through getDataPoint, which throws instead
			// of returning null.
			final DeviceAvailabilitySubject subject = context.createDeviceAvailabilitySubject();
			final DeviceConfigurationObserver observer = new SYRAZODriverDeviceAvailabilityObserver(subject,
					context::getDataPoint);
			// Existing devices are passed to the availability observer so they get callbacks
			// without waiting for a new configuration event.
			existingDevices.forEach(observer::onConfigured);

			// Later framework notifications reach both device management and the availability
			// observer through this aggregate.
			return new DeviceConfigurationObserverAggregate(deviceManagement, observer);
		}

		@Override
		public void stop(@Nonnull final SYRAZODriverAdapter context) {
			// A stop without a prior start only logs a warning.
			LOGGER.warn("Ignoring stop call, driver '{}' already stopped.", context.getDriverIdentifier());
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZODriverAdapter.class);

	@Nonnull
	private final SYRAZODriver driver;
	@Nonnull
	private final DriverIdentifier driverIdentifier;
	@Nonnull
	private final Environment environment;
	@Nonnull
	private State state;

	SYRAZODriverAdapter(@Nonnull final SYRAZODriver syrazoDriverAdaptee,
			@Nonnull final DriverIdentifier syrazoDriverIdentifier,
			@Nonnull final Environment environmentModel) {

		driver = Validate.notNull(syrazoDriverAdaptee, "'syrazoDriverAdaptee' must not be null");
		driverIdentifier = Validate.notNull(syrazoDriverIdentifier, "'syrazoDriverIdentifier' must not be null");
		environment = Validate.notNull(environmentModel, "'environmentModel' must not be null");
		// Each adapter begins in Stopped. The state singletons hold no per-adapter data, which is
		// why every transition receives this adapter as context.
		state = Stopped.INSTANCE;
	}

	@Override
	@Nonnull
	public synchronized DeviceConfigurationObserver start(@Nonnull final DriverAPI driverAPI, //
			@Nonnull final Set<Device> existingDevices) throws DriverStartFailedException {
		Validate.notNull(driverAPI, "'driverAPI' must not be null");
		Validate.notNull(existingDevices, "'existingDevices' must not be null");

		// The current state decides what start means: a real start from Stopped, or
		// DriverStartFailedException from Started.
		return state.start(this, driverAPI, existingDevices);
	}

	@Override
	public synchronized void stop() {
		state.stop(this);
	}

	@Override
	public String toString() {
		return String.format("%s[driver='%s',state='%s']", getClass().getSimpleName(), driverIdentifier, state);
	}

	private void addAdapterDataTypesToDriver() {
		final de.syrazo.drivers.drivermodel.Driver driverElement = getDriverElement();
		final SYRAZODriverDescriptor descriptor = driverElement.getDescriptor();

		if (descriptor == null) {
			throw new IllegalStateException(
					String.format("Model element of driver '%s' has null descriptor", driverIdentifier));
		}

		// The descriptor is extended before any configuration is decoded in the same start.
		SYRAZODriverDataPointConfigurationConverter.addAdapterConfiguration(descriptor);
	}

	@Nonnull
	private DeviceAvailabilitySubject createDeviceAvailabilitySubject() {
		final DataPointAvailabilitySubject dataPointSet = new DataPointSetAdapter(driver);

		// Maps a device identifier to the identifier strings of its required data points. A
		// DataPointConfigurationException from the lookup is rethrown as IllegalStateException.
		return new DeviceAvailabilityDecorator(dataPointSet, identifier -> {
			Validate.notNull(identifier, "'identifier' must not be null");

			try {
				return getRequiredDataPoints(identifier);
			} catch (final DataPointConfigurationException e) {
				throw new IllegalStateException(String.format(
						"Failed to retrieve the required data points for device '%s'", identifier),
						e);
			}
		});
	}

	@Nonnull
	private DataPointConfiguration getConfiguration(@Nonnull final String dataPointIdentifierString)
			throws DataPointConfigurationException {

		Validate.notNull(dataPointIdentifierString, "'dataPointIdentifierString' must not be null");

		// Linear scan over the driver's current identifiers that takes the first whose value
		// equals the string. For example, "temp" selects the identifier whose value is "temp".
		final Optional<DataPointIdentifier> identifier = driver.getDataPointIdentifiers().stream()
				.filter(dataPointIdentifier -> dataPointIdentifierString.equals(dataPointIdentifier.value))
				.findFirst();

		if (!identifier.isPresent()) {
			throw new DataPointConfigurationException(String.format("Unknown data point '%s'",
					dataPointIdentifierString));
		}

		final DataPointIdentifier dataPointIdentifier = identifier.get();
		final DataPointGroup dataPointGroup = driver
				.getDataPointGroup(dataPointIdentifier.getDataPointGroupIdentifier());

		// A data point whose group the driver cannot return counts as a configuration error, not
		// as unknown.
		if (dataPointGroup == null) {
			throw new DataPointConfigurationException(String.format(
					"Failed to retrieve data point group for data point identifier '%s'",
					dataPointIdentifierString));
		}

		final DataPointConfiguration dataPointConfiguration = dataPointGroup
				.getDataPointConfiguration(dataPointIdentifier);

		// The group knows the group but returns no configuration for this identifier.
		if (dataPointConfiguration == null) {
			throw new DataPointConfigurationException(String.format(
					"Failed to retrieve data point configuration from data point group of data point '%s'",
					dataPointIdentifierString));
		}

		return dataPointConfiguration;
	}

	@Nonnull
	private DataPoint getDataPoint(@Nonnull final DataPointIdentifier dataPointIdentifier)
			throws DataPointInstantiationException {
		final DataPoint dataPoint = driver.getDataPoint(dataPointIdentifier);

		// Converts a null from the driver into a checked DataPointInstantiationException that
		// names the identifier.
		if (dataPoint == null) {
			throw new DataPointInstantiationException(String.format(
					"SYRAZO driver returned null data point '%s' although it reported it as available", //
					dataPointIdentifier));
		}

		return dataPoint;
	}

	@Nonnull
	private Set<de.syrazo.models.environment.Device> getDevicesOfDriver() {
		// Looks up devices in the environment model by the identifier's string value.
		return EnvironmentUtility.getDevicesOfDriver(environment, getDriverIdentifier().value);
	}

	@Nonnull
	private de.syrazo.drivers.drivermodel.Driver getDriverElement() {
		// Casts the model's driver element to the driver-model Driver type, and a missing element
		// raises IllegalStateException.
		return (de.syrazo.drivers.drivermodel.Driver) environment.getDriver(driverIdentifier.value)
				.orElseThrow(() -> new IllegalStateException(
						String.format("Model element of driver '%s' missing.", driverIdentifier)));
	}

	@Nonnull
	private DriverIdentifier getDriverIdentifier() {
		return driverIdentifier;
	}

	@Nonnull
	private PropertyProfileModel getPropertyProfileModel() throws DriverStartFailedException {
		final PropertyProfileModel propertyProfileModel = environment.getPropertyProfileModel();
		if (propertyProfileModel == null) {
			throw new DriverStartFailedException("Environment has no property profile model");
		}
		return propertyProfileModel;
	}

	@Nonnull
	private Set<String> getRequiredDataPoints(@Nonnull final String deviceIdentifier)
			throws DataPointConfigurationException {

		Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");

		// A device missing from the environment model raises NullPointerException, which
		// createDeviceAvailabilitySubject does not convert.
		final de.syrazo.models.environment.Device deviceInModel = (de.syrazo.models.environment.Device) environment
				.getDevice(deviceIdentifier)
				.orElseThrow(() -> new NullPointerException(
						String.format("Device '%s' not found in environment model", deviceIdentifier)));

		final Map<String, DataPointConfiguration> configurations = SYRAZODriverDataPointConfigurationConverter
				.decodeDataPointConfigurations(deviceInModel);

		// Only identifier values are kept. Configurations that share a value collapse into one
		// entry of the set.
		return configurations.values().stream().map(configuration -> configuration.getIdentifier().value)
				.collect(Collectors.toSet());
	}

	/**
	 * Called from within synchronized start or stop. Java monitors are reentrant, so locking again
	 * on the same adapter does not block.
	 */
	private synchronized void setState(@Nonnull final State newState) {

		LOGGER.debug("Adapter of driver '{}' changes state: '{}' -> '{}'", //
				getDriverIdentifier(), state, newState);

		this.state = newState;
	}

	private synchronized void startDriver(@Nonnull final SYRAZODriverManagement driverManagement) {
		// initialize always comes before start, and in stopDriver stop always comes before
		// cleanUp.
		driver.initialize();
		LOGGER.trace("Initialized SYRAZODriver '{}'", getDriverIdentifier());

		driver.start(driverManagement);
		LOGGER.debug("Started SYRAZODriver '{}'", getDriverIdentifier());
	}

	private synchronized void stopDriver() {
		driver.stop();
		LOGGER.debug("Stopped SYRAZODriver '{}'", getDriverIdentifier());

		driver.cleanUp();
		LOGGER.trace("Cleaned up SYRAZODriver '{}'", getDriverIdentifier());
	}
}
