/*
 * Adapts a SYRAZODriver to the framework's Driver contract, turning a framework start call into a
 * fully wired driver session. Starting first writes the adapter's configuration types into the
 * driver's descriptor in the environment model. It then decodes the data point configurations of
 * every model device assigned to this driver into an in-memory store. Next it wraps the DriverAPI
 * in device-management and driver-management adapters, then initializes and starts the wrapped
 * driver. It returns one observer that forwards device configuration events both to the device
 * management and to a device-availability observer. Callbacks handed to those helpers resolve data
 * point and device identifiers against the wrapped driver and the environment model.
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
 * Wraps an SYRAZODriver so it can run as a framework Driver. Lifecycle is a small state machine
 * (Stopped, Started); start and stop are synchronized and delegate to the current state, so
 * behaviour on repeated calls is decided by that state.
 */
final class SYRAZODriverAdapter implements Driver {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZODriverAdapter.class);
    @Nonnull
    private final SYRAZODriver driver;
    @Nonnull
    private final DriverIdentifier driverIdentifier;
    @Nonnull
    private final Environment environment;
    /**
     * Written only through setState, which holds the instance lock also held by start and stop.
     */
    @Nonnull
    private State state;

    SYRAZODriverAdapter(@Nonnull SYRAZODriver syrazoDriverAdaptee, @Nonnull DriverIdentifier syrazoDriverIdentifier, @Nonnull Environment environmentModel) {
        driver = Validate.notNull(syrazoDriverAdaptee, "'syrazoDriverAdaptee' must not be null");
        driverIdentifier = Validate.notNull(syrazoDriverIdentifier, "'syrazoDriverIdentifier' must not be null");
        environment = Validate.notNull(environmentModel, "'environmentModel' must not be null");

        // A new adapter begins Stopped, so its first start call runs the full setup.
        state = Stopped.INSTANCE;
    }

    @Nonnull
    @Override
    public synchronized DeviceConfigurationObserver start(@Nonnull DriverAPI driverAPI, @Nonnull Set<Device> existingDevices) throws DriverStartFailedException {
        Validate.notNull(driverAPI, "'driverAPI' must not be null");
        Validate.notNull(existingDevices, "'existingDevices' must not be null");

        // In Stopped this performs the setup; in Started it throws DriverStartFailedException and
        // changes nothing.
        return state.start(this, driverAPI, existingDevices);
    }

    @Override
    public synchronized void stop() {
        // In Started this stops and cleans up the driver, then returns to Stopped; in Stopped it
        // only logs a warning.
        state.stop(this);
    }

    @Override
    public String toString() {
        return String.format("%s[driver='%s',state='%s']", this.getClass().getSimpleName(), driverIdentifier, state);
    }

    /**
     * Mutates the descriptor of this driver's model element. A missing element or a null
     * descriptor raises IllegalStateException, which start does not convert into
     * DriverStartFailedException.
     */
    private void addAdapterDataTypesToDriver() {
        de.syrazo.drivers.drivermodel.Driver driverElement = getDriverElement();
        SYRAZODriverDescriptor descriptor = driverElement.getDescriptor();
        if (descriptor == null) {
            throw new IllegalStateException(String.format("Model element of driver '%s' has null descriptor", driverIdentifier));
        }
        SYRAZODriverDataPointConfigurationConverter.addAdapterConfiguration(descriptor);
    }

    @Nonnull
    private DeviceAvailabilitySubject createDeviceAvailabilitySubject() {
        DataPointAvailabilitySubject dataPointSet = new DataPointSetAdapter(driver);
        // The decorator is given a lookup from a device identifier to the set of data point
        // identifier strings that device needs. The checked DataPointConfigurationException is
        // rethrown unchecked as IllegalStateException.
        return new DeviceAvailabilityDecorator(
            dataPointSet,
            identifier -> {
                Validate.notNull(identifier, "'identifier' must not be null");

                try {
                    return getRequiredDataPoints(identifier);
                } catch (DataPointConfigurationException e) {
                    throw new IllegalStateException(String.format("Failed to retrieve the required data points for device '%s'", identifier), e);
                }
            }
        );
    }

    @Nonnull
    private DataPointConfiguration getConfiguration(@Nonnull String dataPointIdentifierString) throws DataPointConfigurationException {
        Validate.notNull(dataPointIdentifierString, "'dataPointIdentifierString' must not be null");

        // Linear scan over the driver's known identifiers comparing the raw value string; the
        // first match wins. Example: asking for "temp" when no identifier has that value gives
        // "Unknown data point 'temp'".
        Optional<DataPointIdentifier> identifier = driver.getDataPointIdentifiers()
            .stream()
            .filter(candidate -> dataPointIdentifierString.equals(candidate.value))
            .findFirst();

        if (!identifier.isPresent()) {
            throw new DataPointConfigurationException(String.format("Unknown data point '%s'", dataPointIdentifierString));
        }
        final DataPointIdentifier dataPointIdentifier = identifier.get();

        // Resolution continues from identifier to group to configuration, and a null at either
        // step raises its own DataPointConfigurationException message, so the caller can tell
        // which step failed.
        final DataPointGroup dataPointGroup = driver.getDataPointGroup(dataPointIdentifier.getDataPointGroupIdentifier());
        if (dataPointGroup == null) {
            throw new DataPointConfigurationException(String.format(
                "Failed to retrieve data point group for data point identifier '%s'",
                dataPointIdentifierString
            ));
        }

        final DataPointConfiguration dataPointConfiguration = dataPointGroup.getDataPointConfiguration(dataPointIdentifier);
        if (dataPointConfiguration == null) {
            throw new DataPointConfigurationException(String.format(
                "Failed to retrieve data point configuration from data point group of data point '%s'",
                dataPointIdentifierString
            ));
        }

        return dataPointConfiguration;
    }

    @Nonnull
    private DataPoint getDataPoint(@Nonnull DataPointIdentifier dataPointIdentifier) throws DataPointInstantiationException {
        // A null from the driver becomes a checked DataPointInstantiationException, so callers
        // never receive a null data point.
        final DataPoint dataPoint = driver.getDataPoint(dataPointIdentifier);
        if (dataPoint == null) {
            throw new DataPointInstantiationException(String.format(
                "SYRAZO driver returned null data point '%s' although it reported it as available",
                dataPointIdentifier
            ));
        }
        return dataPoint;
    }

    @Nonnull
    private Set<de.syrazo.models.environment.Device> getDevicesOfDriver() {
        // Keeps only model devices whose driver identifier string equals this adapter's identifier
        // value; devices of other drivers and devices with a different identifier are excluded.
        return environment.getDevices().stream()
            .filter(d -> getDriverIdentifier().value.equals(d.getDriverIdentifier()))
            .collect(Collectors.toSet());
    }

    @Nonnull
    private de.syrazo.drivers.drivermodel.Driver getDriverElement() {
        return environment.getDriver(driverIdentifier.value)
            .orElseThrow(() -> new IllegalStateException(String.format("Model element of driver '%s' missing.", driverIdentifier)));
    }

    @Nonnull
    private DriverIdentifier getDriverIdentifier() {
        return driverIdentifier;
    }

    @Nonnull
    private PropertyProfileModel getPropertyProfileModel() throws DriverStartFailedException {
        // Called during start after the configuration store is built but before the driver is
        // started, so a missing model aborts start while the state is still Stopped.
        PropertyProfileModel propertyProfileModel = environment.getPropertyProfileModel();
        if (propertyProfileModel == null) {
            throw new DriverStartFailedException("Environment has no property profile model");
        }
        return propertyProfileModel;
    }

    @Nonnull
    private Set<String> getRequiredDataPoints(@Nonnull String deviceIdentifier) throws DataPointConfigurationException {
        Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");

        // A device absent from the model raises NullPointerException rather than a configuration
        // exception.
        final de.syrazo.models.environment.Device deviceInModel = environment.getDevice(deviceIdentifier)
            .orElseThrow(() -> new NullPointerException(String.format("Device '%s' not found in environment model", deviceIdentifier)));
        final Map<String, DataPointConfiguration> configurations = SYRAZODriverDataPointConfigurationConverter.decodeDataPointConfigurations(deviceInModel);
        // Data points that several configurations of one device share collapse into one entry of
        // the returned set.
        return configurations.values()
            .stream()
            .map(configuration -> configuration.getIdentifier().value)
            .collect(Collectors.toSet());
    }

    /**
     * Uses the same monitor as start and stop; Java locks are reentrant, so calling it from inside
     * them does not block.
     */
    private synchronized void setState(@Nonnull State newState) {
        LOGGER.debug("Adapter of driver '{}' changes state: '{}' -> '{}'", getDriverIdentifier(), state, newState);
        state = newState;
    }

    private synchronized void startDriver(@Nonnull SYRAZODriverManagement driverManagement) {
        // The driver is initialized before it is started, and stopDriver undoes the two steps in
        // reverse order.
        driver.initialize();
        LOGGER.trace("Initialized SYRAZODriver '{}'", getDriverIdentifier());
        driver.start(driverManagement);
        LOGGER.debug("Started SYRAZODriver '{}'", getDriverIdentifier());
    }

    private synchronized void stopDriver() {
        // cleanUp runs only after stop returns normally.
        driver.stop();
        LOGGER.debug("Stopped SYRAZODriver '{}'", getDriverIdentifier());
        driver.cleanUp();
        LOGGER.trace("Cleaned up SYRAZODriver '{}'", getDriverIdentifier());
    }

    /**
     * Strategy for the lifecycle: each implementation receives the adapter as context and keeps no
     * fields of its own, so one shared instance per state is enough.
     */
    private interface State {
        @Nonnull
        DeviceConfigurationObserver start(@Nonnull SYRAZODriverAdapter context, @Nonnull DriverAPI driverAPI, @Nonnull Set<Device> existingDevices) throws DriverStartFailedException;

        void stop(@Nonnull SYRAZODriverAdapter context);
    }

    private static final class Started implements State {
        @Nonnull
        public static final State INSTANCE = new Started();

        @Nonnull
        @Override
        public DeviceConfigurationObserver start(@Nonnull SYRAZODriverAdapter context, @Nonnull DriverAPI driverAPI, @Nonnull Set<Device> existingDevices) throws DriverStartFailedException {
            // A second start without a stop in between is rejected, and the running driver is left
            // untouched.
            throw new DriverStartFailedException("Already started");
        }

        @Override
        public void stop(@Nonnull SYRAZODriverAdapter context) {
            // The driver is stopped before the state changes, so if stopDriver throws, the adapter
            // stays Started.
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

        @Nonnull
        private static DataPointConfigurationStorage initializeStorage(@Nonnull Iterable<de.syrazo.models.environment.Device> devices) throws DataPointConfigurationException, DataPointConfigurationStorageException {
            // Configurations from all devices are merged into one set; configurations that are
            // equal by equals are stored once. With no devices the store starts empty, and a null
            // device raises NullPointerException.
            final Set<DataPointConfiguration> allConfigurations = new HashSet<>();
            for (de.syrazo.models.environment.Device device : devices) {
                Validate.notNull(device, "'devices' must not contain null");

                allConfigurations.addAll(SYRAZODriverDataPointConfigurationConverter.decodeDataPointConfigurations(device).values());
            }
            return new InMemoryDataPointConfigurationStorage(allConfigurations);
        }

        @Nonnull
        @Override
        public DeviceConfigurationObserver start(@Nonnull SYRAZODriverAdapter context, @Nonnull DriverAPI driverAPI, @Nonnull Set<Device> existingDevices) throws DriverStartFailedException {
            // Runs before any device data is decoded.
            context.addAdapterDataTypesToDriver();

            Set<de.syrazo.models.environment.Device> devicesOfDriver = context.getDevicesOfDriver();

            final DataPointConfigurationStorage dataPointConfigurationStorage;
            try {
                // Both checked exceptions are wrapped so that start only reports
                // DriverStartFailedException.
                dataPointConfigurationStorage = initializeStorage(devicesOfDriver);
            } catch (DataPointConfigurationException | DataPointConfigurationStorageException e) {
                throw new DriverStartFailedException(
                    String.format("Failed to initialize data point configuration storage to adapt SYRAZODriver '%s'", context.getDriverIdentifier()),
                    e
                );
            }

            // Device management resolves data point identifiers through getConfiguration. The
            // devices that already exist are replayed into it before the driver starts, so the
            // driver sees them from the start.
            final DeviceManagementAdapter deviceManagement = new DeviceManagementAdapter(driverAPI, context::getConfiguration, context.getPropertyProfileModel());
            existingDevices.forEach(deviceManagement::onConfigured);

            final SYRAZODriverManagement management = new DriverAPIAdapter(
                driverAPI,
                context.getDriverIdentifier(),
                deviceManagement,
                dataPointConfigurationStorage
            );

            // If initialize or start throws here, the state is never switched and a later start
            // call can retry from Stopped.
            context.startDriver(management);

            // Only change the state once driver start was successful. This facilitates the recovery from any
            // DriverStartFailedException raised above
            context.setState(Started.INSTANCE);

            // The availability observer is built only once the driver is running and the state is
            // Started. Existing devices are then replayed into it, so availability is computed
            // against a started driver.
            final DeviceAvailabilitySubject subject = context.createDeviceAvailabilitySubject();
            final DeviceConfigurationObserver observer = new SYRAZODriverDeviceAvailabilityObserver(subject, context::getDataPoint);
            existingDevices.forEach(observer::onConfigured);

            // Later device configuration events from the framework go through this aggregate to
            // both the device management and the availability observer.
            return new DeviceConfigurationObserverAggregate(deviceManagement, observer);
        }

        @Override
        public void stop(@Nonnull SYRAZODriverAdapter context) {
            // A stop call while already stopped is a logged no-op, so repeated stops are harmless.
            LOGGER.warn("Ignoring stop call, driver '{}' already stopped.", context.getDriverIdentifier());
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }
}
