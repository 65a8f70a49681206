package de.syrazo.runtime.service.drivermanagement.device.environment.adapter;

import de.syrazo.drivers.basic.DriverConstants.DeviceStatus;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceIdMissingException;
import de.syrazo.drivers.framework.exception.DeviceStartException;
import de.syrazo.drivers.framework.exception.MissingDataPointConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.DataPointFactoryAdapter;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.runtime.service.drivermanagement.driver.util.DeviceUtility;
import de.syrazo.runtime.service.drivermanagement.driver.util.DriverDescriptorUtility;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter of an environment model's {@link Device} to a driver framework device, using a {@link DeviceState state
 * machine}. Observers are notified via {@link DeviceTemplate} of the state transitions caused by the method calls of
 * this type.
 */
public final class EnvironmentDeviceAdapter extends DeviceTemplate {

    /**
     * All calls go through the synchronized methods of the adapter, so state implementations run
     * under the adapter's lock.
     */
    private interface DeviceState {

        @Nonnull
        Map<String, DataPointConfiguration> getPropertyConfiguration(@Nonnull EnvironmentDeviceAdapter adapter);

        /**
         * @see Device#remove()
         */
        boolean remove(@Nonnull EnvironmentDeviceAdapter adapter);

        /**
         * @see Device#start(DataPointFactory)
         */
        void start(@Nonnull EnvironmentDeviceAdapter adapter, @Nonnull DataPointFactory dataPointFactory) throws DeviceStartException;

        /**
         * Sets the given error status in the model's device and notifies the observers. A started device is stopped and
         * its state changed to {@link DeviceConfigured}.
         *
         * @param adapter device adapter to stop
         * @param reason  error status of result of stopping device
         * @return {@code true} if state has been changed from {@link DeviceStarted} to {@link DeviceConfigured},
         *         {@code false} otherwise
         */
        boolean stopNecessary(@Nonnull EnvironmentDeviceAdapter adapter, @Nonnull DeviceStatus reason);
    }

    /**
     * Terminal state: every call is ignored or rejected, and nothing leads out of it.
     */
    private enum DeviceRemoved implements DeviceState {
        INSTANCE;

        @Nonnull
        @Override
        public Map<String, DataPointConfiguration> getPropertyConfiguration(@Nonnull final EnvironmentDeviceAdapter adapter) {
            LOGGER.warn("Returning empty property configuration, device '{}' already removed", adapter);
            // Callers get an empty map rather than an exception after removal.
            return Collections.emptyMap();
        }

        @Override
        public boolean remove(@Nonnull final EnvironmentDeviceAdapter adapter) {
            LOGGER.warn("Ignoring remove request, device '{}' already removed", adapter);
            return false;
        }

        @Override
        public void start(@Nonnull final EnvironmentDeviceAdapter adapter, @Nonnull final DataPointFactory dataPointFactory) throws DeviceStartException {
            throw new DeviceStartException(String.format("Device '%s' has been removed", adapter));
        }

        @Override
        public boolean stopNecessary(@Nonnull final EnvironmentDeviceAdapter adapter, @Nonnull final DeviceStatus reason) {
            LOGGER.warn("Ignoring call with new stop reason status '{}', device '{}' already removed", reason, adapter);
            return false;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Initial state of a device which is configured but not started. If the environment model's device is started, the
     * state transitions to {@link DeviceStarted}. If the device is removed, it is removed from the environment model and
     * the state transitions to {@link DeviceRemoved}.
     */
    private static final class DeviceConfigured implements DeviceState {

        @Nonnull
        private final Device device;

        @Nonnull
        private final SYRAZODriverDescriptor driver;

        private DeviceConfigured(@Nonnull final Device deviceInModel, @Nonnull final SYRAZODriverDescriptor driverDescriptor) {
            this.device = deviceInModel;
            this.driver = driverDescriptor;
        }

        @Nonnull
        @Override
        public Map<String, DataPointConfiguration> getPropertyConfiguration(@Nonnull final EnvironmentDeviceAdapter adapter) {

            try {
                return EnvironmentDeviceAdapter.convertConfiguration(device, driver);
            } catch (final DeviceConfigurationException e) {

                LOGGER.error("Failed to convert data point configuration of device '{}' due to unexpected error: {}", adapter, e.getMessage(), e);
                // A configuration that cannot be converted is reported as Configuration_Error to
                // the model and observers; the state stays DeviceConfigured.
                stopNecessary(adapter, DeviceStatus.Configuration_Error);
            }
            return Collections.emptyMap();
        }

        @Override
        public boolean remove(@Nonnull final EnvironmentDeviceAdapter adapter) {

            final Environment environment = device.getEnvironment();
            if (environment != null) {
                environment.removeDevice(device);
            }
            LOGGER.info("Removed device '{}' from environment model", adapter);
            // The state is set before notifying, so anything reacting to the removal already sees
            // DeviceRemoved.
            adapter.setNewState(DeviceRemoved.INSTANCE);
            adapter.notifyOnRemoved();
            // Observers are cleared only after the removed notice has gone out.
            adapter.clearObservers();
            LOGGER.trace("Purged all state observers of removed device '{}'", adapter);
            return true;
        }

        /**
         * Starts the model's device using data points created by the given factory. The device status property gets
         * no data point from the driver. On failure, the error status is set and observers are notified; the state is
         * not changed. On success, the state transitions to {@link DeviceStarted}.
         *
         * @param adapter device adapter to start
         * @param dataPointFactory the driver's factory used to create the data points of the device
         */
        @Override
        public void start(@Nonnull final EnvironmentDeviceAdapter adapter, @Nonnull final DataPointFactory dataPointFactory) throws DeviceStartException {

            LOGGER.debug("Starting device '{}'", adapter);
            final DataPointFactoryAdapter adaptedFactory = new FactoryAdapter(dataPointFactory, driver);
            // For the device status property a no-op data point is returned instead of asking the
            // driver; the adapter itself writes that property through setDeviceStatus.
            final DataPointFactoryAdapter deviceStatusFactory = (configuration, propertyTypeIdentifier, callback) -> "http://syrazo.de#deviceStatus".equals(propertyTypeIdentifier) ? () -> {
            } : adaptedFactory.create(configuration, propertyTypeIdentifier, callback);
            try {
                device.start(deviceStatusFactory);
            } catch (final DataPointConfigurationException e) {

                EnvironmentDeviceAdapter.setDeviceStatus(device, DeviceStatus.Configuration_Error);
                adapter.notifyOnStopped(DeviceStatus.Configuration_Error);
                throw new DeviceStartException(String.format("Failed to start device '%s' due to a configuration error: %s", adapter, e.getMessage()), e);
            } catch (final DataPointInstantiationException e) {

                EnvironmentDeviceAdapter.setDeviceStatus(device, DeviceStatus.Internal_Driver_Error);
                adapter.notifyOnStopped(DeviceStatus.Internal_Driver_Error);
                throw new DeviceStartException(String.format("Failed to start device '%s' due to a data point instantiation error: %s", adapter, e
                        .getMessage()), e);
            }
            // Constructing DeviceStarted converts the configuration and may throw
            // DeviceStartException; then the model device is stopped again, the error status is set
            // and observers are told, while the state stays DeviceConfigured.
            final DeviceStarted started;
            try {
                started = new DeviceStarted(device, driver);
            } catch (final DeviceStartException e) {
                EnvironmentDeviceAdapter.setDeviceStatus(device, DeviceStatus.Configuration_Error);
                device.stop();
                adapter.notifyOnStopped(DeviceStatus.Configuration_Error);
                throw e;
            }
            adapter.setNewState(started);
            LOGGER.debug("Started device '{}'", adapter);
            // Status OK and onStarted follow the state change, so observers see the started state.
            EnvironmentDeviceAdapter.setDeviceStatus(device, DeviceStatus.OK);
            adapter.notifyOnStarted();
        }

        @Override
        public boolean stopNecessary(@Nonnull final EnvironmentDeviceAdapter adapter, @Nonnull final DeviceStatus reason) {
            // Nothing is running, so only the status and observers are updated; false signals that
            // no state change happened.
            EnvironmentDeviceAdapter.setDeviceStatus(device, reason);
            adapter.notifyOnStopped(reason);
            return false;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * State of a device whose environment model's device has been started. The property configuration is converted
     * once on entering this state. The state changes to {@link DeviceConfigured} when the device is stopped via
     * {@link #stopNecessary(EnvironmentDeviceAdapter, DeviceStatus)}; removing the device stops it first.
     */
    private static final class DeviceStarted implements DeviceState {

        @Nonnull
        private final Device device;

        @Nonnull
        private final SYRAZODriverDescriptor driver;

        @Nonnull
        private final Map<String, DataPointConfiguration> configuration;

        /**
         * The configuration is converted here once, so getPropertyConfiguration in this state
         * cannot fail later.
         */
        private DeviceStarted(@Nonnull final Device deviceInModel, @Nonnull final SYRAZODriverDescriptor driverDescriptor) throws DeviceStartException {

            this.device = deviceInModel;
            this.driver = driverDescriptor;
            try {
                this.configuration = EnvironmentDeviceAdapter.convertConfiguration(deviceInModel, driverDescriptor);
            } catch (final DeviceConfigurationException e) {
                throw new DeviceStartException(String.format(
                        "Failed to convert data point configuration of Environment model's device '%s' due to unexpected error: %s", deviceInModel, e
                                .getMessage()), e);
            }
        }

        @Nonnull
        @Override
        public Map<String, DataPointConfiguration> getPropertyConfiguration(@Nonnull final EnvironmentDeviceAdapter adapter) {
            // A copy is returned so callers cannot change the cached configuration.
            return new HashMap<>(configuration);
        }

        @Override
        public boolean remove(@Nonnull final EnvironmentDeviceAdapter adapter) {

            // Stopping first moves the state to DeviceConfigured; the following adapter.remove()
            // then runs DeviceConfigured.remove. The lock is reentrant, so the nested synchronized
            // call does not block.
            adapter.error(DeviceStatus.Device_Is_Being_Removed);
            return adapter.remove();
        }

        @Override
        public void start(@Nonnull final EnvironmentDeviceAdapter adapter, @Nonnull final DataPointFactory dataPointFactory) throws DeviceStartException {
            throw new DeviceStartException(String.format("Device '%s' already started", adapter));
        }

        @Override
        public boolean stopNecessary(@Nonnull final EnvironmentDeviceAdapter adapter, @Nonnull final DeviceStatus reason) {

            LOGGER.debug("Stopping device '{}'", adapter);
            // The status is written before device.stop() and observers are notified only after the
            // state changed to DeviceConfigured.
            EnvironmentDeviceAdapter.setDeviceStatus(device, reason);
            device.stop();
            adapter.setNewState(new DeviceConfigured(device, driver));
            adapter.notifyOnStopped(reason);
            LOGGER.debug("Stopped device '{}'", adapter);
            return true;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Factory converting the model's data point configuration to the driver representation using
     * {@link DriverDescriptorUtility#convert(de.syrazo.models.properties.DataPointConfiguration, SYRAZODriverDescriptor)}
     * before delegating data point instantiation to the driver's factory.
     */
    private static final class FactoryAdapter implements DataPointFactoryAdapter {

        @Nonnull
        private final DataPointFactory factory;

        @Nonnull
        private final SYRAZODriverDescriptor driver;

        private FactoryAdapter(@Nonnull final DataPointFactory driverFactory, @Nonnull final SYRAZODriverDescriptor driverDescriptor) {
            this.factory = driverFactory;
            this.driver = driverDescriptor;
        }

        @Nonnull
        @Override
        public DataPoint create(@Nonnull final de.syrazo.models.properties.DataPointConfiguration configuration,
                                                @Nonnull final String propertyTypeIdentifier, @Nonnull final DataPointValueCallback callback) throws
                DataPointConfigurationException, DataPointInstantiationException {

            // The model's configuration type is converted to the driver framework type, which is
            // what the driver's factory accepts.
            final de.syrazo.drivers.framework.DataPointConfiguration dataPointConfiguration = DriverDescriptorUtility.convert(configuration, driver);
            return factory.create(dataPointConfiguration, propertyTypeIdentifier, callback);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentDeviceAdapter.class);

    @Nonnull
    private DeviceState state;

    public EnvironmentDeviceAdapter(@Nonnull final Device deviceInModel) throws DeviceConfigurationException {

        // Identifier and profile identifier are fixed at construction; later model changes do not
        // alter them.
        super(DeviceUtility.getIdentifier(deviceInModel), DeviceUtility.getProfileIdentifier(deviceInModel));
        final Driver driver = DeviceUtility.getDriver(deviceInModel);
        final SYRAZODriverDescriptor driverDescriptor = driver.getDescriptor();
        Validate.notNull(driverDescriptor, "descriptor of driver '%s' must not be null", driver);
        final String deviceId = deviceInModel.getId();
        // A device without a model id is rejected before any state is created.
        if (deviceId == null) {
            throw new DeviceIdMissingException(String.format("%s is null in device '%s'", EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), deviceInModel));
        }
        this.state = new DeviceConfigured(deviceInModel, driverDescriptor);
    }

    @Nonnull
    private static Map<String, DataPointConfiguration> convertConfiguration(@Nonnull final Device device, @Nonnull final SYRAZODriverDescriptor driver) throws
            DeviceConfigurationException {

        final Map<String, DataPointConfiguration> configuration = new HashMap<>();
        for (final Property<?> property : device.getProperties()) {
            if (property == null) {
                throw new DeviceConfigurationException(String.format("Encountered null property in device '%s'", device));
            }
            // Entries are keyed by property type identifier; properties sharing a type identifier
            // overwrite each other, the last one winning.
            configuration.put(DeviceUtility.getTypeIdentifier(property), convertConfiguration(property, driver));
        }
        return configuration;
    }

    @Nonnull
    private static DataPointConfiguration convertConfiguration(@Nonnull final Property<?> property, @Nonnull final SYRAZODriverDescriptor driver) throws
            DeviceConfigurationException {

        final de.syrazo.models.properties.DataPointConfiguration dataPointConfiguration = property.getDataPointConfiguration();
        if (dataPointConfiguration == null) {
            throw new MissingDataPointConfigurationException(String.format("null data point configuration in property '%s'", property));
        }
        return DriverDescriptorUtility.convert(dataPointConfiguration, driver);
    }

    private static boolean setDeviceStatus(@Nonnull final Device device, @Nonnull final DeviceStatus reason) {

        // Missing or non-text status properties are logged and reported as false, never thrown, so
        // stop and start paths keep going.
        final Optional<Property<?>> deviceStatusOptional = device.getPropertyByIdentifier("http://syrazo.de#deviceStatus");
        if (!deviceStatusOptional.isPresent()) {
            LOGGER.error("Device '{}' with identifier '{}' has no device status property. Cannot set device status.", device, reason);
            return false;
        }

        final Property<?> deviceStatusProperty = deviceStatusOptional.get();
        if (!(deviceStatusProperty instanceof TextProperty)) {
            LOGGER.error("Device status property is not a text property but '{}'", deviceStatusProperty);
            return false;
        }

        final TextProperty deviceStatusTextProperty = (TextProperty) deviceStatusProperty;
        // The status is stored as the enum's string form with the current time in milliseconds as
        // timestamp.
        deviceStatusTextProperty.setValue(reason.toString());
        deviceStatusTextProperty.setTimestamp(System.currentTimeMillis());
        LOGGER.trace("Set device status '{}' in device '{}'", reason, device.getId());
        return true;
    }

    /**
     * @throws NullPointerException {@code reason} is {@code null}
     * @throws IllegalArgumentException {@code reason} is {@link DeviceStatus#OK}
     */
    @Override
    public synchronized boolean error(@Nonnull final DeviceStatus reason) {

        Validate.notNull(reason, "'reason' must not be null");
        // OK cannot stop a device; any other status is a stop reason passed to the current state.
        if (DeviceStatus.OK == reason) {
            throw new IllegalArgumentException(String.format("'%s' status is not a valid stop reason", DeviceStatus.OK));
        }
        return state.stopNecessary(this, reason);
    }

    @Nonnull
    @Override
    public synchronized Map<String, DataPointConfiguration> getPropertyConfiguration() {
        return state.getPropertyConfiguration(this);
    }

    @Override
    public synchronized boolean remove() {
        return state.remove(this);
    }

    /**
     * Starts the device according to its current state.
     *
     * @param dataPointFactory the {@code DataPointFactory} which can be used to create the {@code DataPoints} for
     *                         driver of the model's device
     * @throws DeviceStartException in case the device cannot be started
     * @throws NullPointerException {@code dataPointFactory} is {@code null}
     */
    @Override
    public synchronized void start(@Nonnull final DataPointFactory dataPointFactory) throws DeviceStartException {

        Validate.notNull(dataPointFactory, "'dataPointFactory' must not be null");

        state.start(this, dataPointFactory);
        LOGGER.debug("Started '{}'", getIdentifier());
    }

    @Override
    public String toString() {
        return String.format("%s[deviceIdentifier='%s', state='%s']", getClass().getSimpleName(), getIdentifier(), state);
    }

    /**
     * Synchronized so a state written here is seen by the other synchronized methods; it is
     * reached from the state objects while the adapter's lock is already held.
     */
    private synchronized void setNewState(@Nonnull final DeviceState newState) {
        LOGGER.debug("Changing state of device '{}': {} -> {}", getIdentifier(), state, newState);
        state = newState;
    }
}
