/*
 * Collects what is needed to build one device model: display name, optional model name and
 * manufacturer, and a data point configuration per property. The finished Device is handed to a
 * DeviceConfigurationAdapter. Key-value settings pass through a short-lived intermediate builder.
 * That builder routes them either into a shared all-data-points configuration or, given a data
 * point type, into a per-property configuration layered over the shared one. Configurations are
 * checked against their data point types only in addIfAbsent or forceAdd. Those methods build the
 * device, require a configuration for every mandatory property, validate each one and only then
 * pass the device on.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.configuration;

import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.MalformedDriverDescriptorException;
import de.syrazo.drivers.framework.device.DataPointConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.PropertyConfigurationBuilder;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.drivers.framework.exception.MissingPropertyTypeException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A device with a given driver will be added to an environment model.
 * Additionally the device will be set up with a display name and
 * the data point configuration for the returned data points when
 * communicating with this device.
 * 
 * Examples look like this:
 * 
 * DeviceConfigurationBuilder configurationBuilder;
 * 
 * // Adds the device with no further display name and no configuration.
 * configurationBuilder.addIfAbsent();
 * 
 * // Adds the device with a nice display name which overwrites the default
 * // property profile device name.
 * configurationBuilder.withFriendlyName("Warmes Bad").addIfAbsent();
 * 
 * // There are two options to add a device:
 * configurationBuilder.forceAdd() // Overwrite existing devices with the same identifier.
 * configurationBuilder.addIfAbsent() // Add device only if no other device with the same identifier exists.
 * 
 * // Sometimes a data point configuration has to be provided for driver communication
 * // on this device. The configuration for all data points can be set like this:
 * configurationBuilder.withConfiguration("unit", "mps").forAllDataPoints();
 * 
 * // It is also possible to assign different values for every data point or add
 * // only some values for a subset.
 * configurationBuilder.withConfiguration("unit", "mps").forDataPoint("WindspeedMpsDataPoint").ofProperty("SpeedProperty");
 * */
public final class EnvironmentDeviceConfigurationBuilder implements DeviceConfigurationBuilder {

    /**
     * Gathers the pairs of one withConfiguration chain in its own configuration, then hands them
     * to the outer builder through the two processors. Each and() overload converts its value with
     * the matching toString method, so true, 2.5 and 3 become "true", "2.5" and "3". A repeated
     * key overwrites the earlier value.
     */
    private static final class DataPointConfigurationBuilderIntermediate implements DataPointConfigurationBuilder {

        @Nonnull
        private final Configuration configuration = new MapBasedConfiguration();

        @Nonnull
        private final SingleDataPointConfigurationProcessor singleProcessor;

        @Nonnull
        private final AllDataPointsConfigurationProcessor allProcessor;

        private DataPointConfigurationBuilderIntermediate(@Nonnull SingleDataPointConfigurationProcessor single,
                                                          @Nonnull AllDataPointsConfigurationProcessor all) {
            this.singleProcessor = single;
            this.allProcessor = all;
        }

        @Override
        @Nonnull
        public DataPointConfigurationBuilder and(@Nonnull String key, boolean value) throws DataPointConfigurationException {
            Validate.notNull(key, "'key' must not be null");
            this.configuration.add(key, Boolean.toString(value));
            return this;
        }

        @Override
        @Nonnull
        public DataPointConfigurationBuilder and(@Nonnull String key, double value) throws DataPointConfigurationException {
            Validate.notNull(key, "'key' must not be null");
            this.configuration.add(key, Double.toString(value));
            return this;
        }

        @Override
        @Nonnull
        public DataPointConfigurationBuilder and(@Nonnull String key, int value) throws DataPointConfigurationException {
            Validate.notNull(key, "'key' must not be null");
            this.configuration.add(key, Integer.toString(value));
            return this;
        }

        @Override
        @Nonnull
        public DataPointConfigurationBuilder and(@Nonnull String key, @Nonnull String value) throws DataPointConfigurationException {
            Validate.notNull(key, "'key' must not be null");
            Validate.notNull(value, "'value' must not be null");
            this.configuration.add(key, value);
            return this;
        }

        @Override
        public void forAllDataPoints() throws DataPointConfigurationException {
            // The entries are copied into the builder's shared configuration at this point, so
            // later and() calls on this intermediate do not reach it.
            this.allProcessor.forAllDataPoints(this.configuration);
        }

        @Override
        @Nonnull
        public PropertyConfigurationBuilder forDataPoint(@Nonnull String dataPointType) throws DataPointConfigurationException {
            Validate.notNull(dataPointType, "'dataPointType' must not be null");
            // The data point receives a copy of the entries gathered so far. The same intermediate
            // can be routed to further data points, and each gets its own copy.
            return this.singleProcessor.forDataPoint(this.configuration, dataPointType);
        }
    }

    /**
     * Pairs a property type identifier with the data point type that feeds it and that data
     * point's layered configuration. It is created by ofProperty and turned into the model's
     * DataPointConfiguration only while the device is constructed.
     */
    private static final class PropertyConfiguration {

        @Nonnull
        private final DataPointType dataPointType;

        @Nonnull
        private final Configuration configuration;

        @Nonnull
        private final String propertyIdentifier;

        private PropertyConfiguration(@Nonnull String propertyTypeIdentifier, @Nonnull DataPointType dataPoint, @Nonnull Configuration dataPointConfiguration) {
            this.dataPointType = dataPoint;
            this.configuration = dataPointConfiguration;
            this.propertyIdentifier = propertyTypeIdentifier;
        }

        @Override
        public String toString() {
            return String.format("%s[dataPointType='%s',configuration='%s']", this.propertyIdentifier, this.dataPointType.getName(), this.configuration);
        }

        @Nonnull
        DataPointConfiguration createDataPointConfiguration() throws DeviceConfigurationException {
            // A single snapshot is taken so that validation and the copy into the model see the
            // same entries. Because the configuration delegates to the shared one, all-data-points
            // settings made before this call are included.
            Map<String, String> configurationEntries = this.configuration.getAllEntries();

            // Only validates the configuration entries against the data point type; the result is discarded.
            try {
                this.dataPointType.createConfiguration(configurationEntries);
            } catch (MalformedDriverDescriptorException e) {
                throw new DeviceConfigurationException(String.format("Failed to validate configuration '%s' because data point type '%s' is malformed: %s", toString(), this.dataPointType, e.getMessage()), e);
            }

            // Only the data point type's name is stored, together with the raw string entries.
            DataPointConfiguration dataPointConfiguration = PropertiesFactory.eINSTANCE.createDataPointConfiguration();
            dataPointConfiguration.setDataPointType(this.dataPointType.getName());
            dataPointConfiguration.getConfiguration().putAll(configurationEntries);
            return dataPointConfiguration;
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentDeviceConfigurationBuilder.class);

    /**
     * Starts from the default picked in the constructor and is replaced by withFriendlyName; the
     * last call wins.
     */
    @Nonnull
    private String friendlyName;

    @Nonnull
    private Optional<String> modelName = Optional.empty();

    @Nonnull
    private Optional<String> manufacturer = Optional.empty();

    @Nonnull
    private final DeviceConfigurationAdapter deviceConfigurationAdapter;

    /**
     * Property identifier - property configuration
     * */
    @Nonnull
    private final Map<String, PropertyConfiguration> propertyConfigurations = new HashMap<>();

    /**
     * Shared by every data point: each per-data-point configuration delegates to it, and
     * forAllDataPoints merges into it, with equal keys overwritten by the latest merge.
     */
    @Nonnull
    private final Configuration allDataPointsConfiguration = new MapBasedConfiguration();

    public EnvironmentDeviceConfigurationBuilder(@Nonnull DeviceConfigurationAdapter configurationAdapter) {
        this.deviceConfigurationAdapter = Validate.notNull(configurationAdapter, "'configurationAdapter' must not be null");
        this.friendlyName = getDefaultFriendlyName(configurationAdapter);
    }

    /**
     * Falls back step by step: the profile's friendly name, else its name, else the device
     * identifier. For example, a profile with no friendly name and the name "Lamp" gives "Lamp";
     * with neither, the device identifier is used.
     */
    @Nonnull
    private static String getDefaultFriendlyName(@Nonnull DeviceConfigurationAdapter configurationAdapter) {
        PropertyProfile devicePropertyProfile = configurationAdapter.getDevicePropertyProfile();

        String name = devicePropertyProfile.getFriendlyName();
        if (name != null) {
            return name;
        }

        name = devicePropertyProfile.getName();
        if (name != null) {
            return name;
        }

        return configurationAdapter.getDeviceIdentifier();
    }

    @Override
    public boolean addIfAbsent() throws DeviceConfigurationException, DataPointConfigurationException {
        // A new Device is constructed on every call. A missing mandatory configuration therefore
        // throws before the adapter receives any device, and a later call after adding
        // configuration builds a fresh device.
        return this.deviceConfigurationAdapter.addIfAbsent(constructDevice());
    }

    @Override
    public boolean forceAdd() throws DeviceConfigurationException {
        return this.deviceConfigurationAdapter.forceAdd(constructDevice());
    }

    @Override
    @Nonnull
    public DeviceConfigurationBuilder fromManufacturer(@Nonnull String name) {
        // Optional.of throws NullPointerException for a null name; a later call replaces the
        // earlier manufacturer.
        this.manufacturer = Optional.of(name);
        return this;
    }

    @Override
    @Nonnull
    public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, boolean value) throws DataPointConfigurationException {
        Validate.notNull(key, "'key' must not be null");
        // Each withConfiguration call starts a new intermediate bound to this builder's
        // forDataPoint and forAllDataPoints, so separate chains share no entries until they are
        // routed.
        return new DataPointConfigurationBuilderIntermediate(this::forDataPoint, this::forAllDataPoints).and(key, value);
    }

    @Override
    @Nonnull
    public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, double value) throws DataPointConfigurationException {
        Validate.notNull(key, "'key' must not be null");
        return new DataPointConfigurationBuilderIntermediate(this::forDataPoint, this::forAllDataPoints).and(key, value);
    }

    @Override
    @Nonnull
    public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, int value) throws DataPointConfigurationException {
        Validate.notNull(key, "'key' must not be null");
        return new DataPointConfigurationBuilderIntermediate(this::forDataPoint, this::forAllDataPoints).and(key, value);
    }

    @Override
    @Nonnull
    public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, @Nonnull String value) throws DataPointConfigurationException {
        Validate.notNull(key, "'key' must not be null");
        Validate.notNull(value, "'value' must not be null");
        return new DataPointConfigurationBuilderIntermediate(this::forDataPoint, this::forAllDataPoints).and(key, value);
    }

    @Override
    @Nonnull
    public PropertyConfigurationBuilder withDataPoint(@Nonnull String dataPointType) throws DataPointConfigurationException {
        Validate.notNull(dataPointType, "'dataPointType' must not be null");
        // A fresh, empty configuration gives this data point only the all-data-points entries.
        return forDataPoint(new MapBasedConfiguration(), dataPointType);
    }

    @Override
    @Nonnull
    public DeviceConfigurationBuilder withFriendlyName(@Nonnull String name) {
        this.friendlyName = Validate.notNull(name, "'name' must not be null");
        return this;
    }

    @Override
    @Nonnull
    public DeviceConfigurationBuilder withModelName(@Nonnull String name) {
        this.modelName = Optional.of(name);
        return this;
    }

    /**
     * Adds the given parameters as a single property configuration which will be added to the final device.
     * */
    private void addPropertyConfiguration(@Nonnull String propertyTypeIdentifier,
                                          @Nonnull DataPointType dataPointType,
                                          @Nonnull Configuration configuration) throws DeviceConfigurationException {
        PropertyProfile propertyProfile = this.deviceConfigurationAdapter.getDevicePropertyProfile();
        PropertyType<?> propertyType = PropertyProfileUtility.getElement(propertyTypeIdentifier, propertyProfile.getAllPropertyTypes());
        // The property must be declared in the device's profile, so an unknown identifier fails at
        // ofProperty time rather than when the device is built.
        if (propertyType == null) {
            throw new MissingPropertyTypeException(String.format("Property type '%s' does not exist in property profile '%s'.", propertyTypeIdentifier, propertyProfile.getIdentifier()));
        }

        PropertyConfiguration propertyConfiguration = new PropertyConfiguration(propertyTypeIdentifier, dataPointType, configuration);
        // A second configuration for the same property identifier replaces the first.
        this.propertyConfigurations.put(propertyTypeIdentifier, propertyConfiguration);
    }

    /**
     * @throws DeviceConfigurationException
     *          If a configuration for a mandatory property is missing.
     * */
    @Nonnull
    private Device constructDevice() throws DeviceConfigurationException {
        // Identifier and driver come from the adapter; model name and manufacturer are set only if
        // they were given.
        Device device = EnvironmentFactory.eINSTANCE.createDevice();
        device.setId(this.deviceConfigurationAdapter.getDeviceIdentifier());
        device.setDriverIdentifier(this.deviceConfigurationAdapter.getDriverIdentifier());
        device.setFriendlyName(this.friendlyName);
        this.modelName.ifPresent(device::setModelName);
        this.manufacturer.ifPresent(device::setManufacturer);

        LOGGER.trace("Starting configuration of device '{}'", device);

        PropertyProfile devicePropertyProfile = this.deviceConfigurationAdapter.getDevicePropertyProfile();
        device.setTypeName(devicePropertyProfile.getName());
        device.setTypeNamespaceURI(devicePropertyProfile.getNamespaceURI());

        // Every configuration is validated into this map before any property is created, so any
        // failure throws before the device gets properties. This is a HashMap, so properties are
        // added in no set order.
        Map<PropertyType<?>, DataPointConfiguration> validatedConfiguration = new HashMap<>();
        for (PropertyType<?> mandatoryPropertyType : devicePropertyProfile.getAllMandatoryPropertyTypes()) {
            // Throws when a mandatory property has no configuration, which stops the whole
            // construction.
            PropertyConfiguration propertyConfiguration = getMandatoryPropertyConfiguration(mandatoryPropertyType);
            validatedConfiguration.put(mandatoryPropertyType, propertyConfiguration.createDataPointConfiguration());
        }
        LOGGER.trace("Configured all {} mandatory properties for device '{}'", validatedConfiguration.size(), device);

        for (PropertyType<?> optionalPropertyType : devicePropertyProfile.getAllOptionalPropertyTypes()) {
            // Optional properties without a configuration are left off the device.
            PropertyConfiguration propertyConfiguration = this.propertyConfigurations.get(optionalPropertyType.getIdentifier());
            if (propertyConfiguration == null) {
                LOGGER.trace("Skipping configuration of optional property '{}' in device '{}'", optionalPropertyType.getIdentifier(), device);
                continue;
            }
            validatedConfiguration.put(optionalPropertyType, propertyConfiguration.createDataPointConfiguration());
        }
        LOGGER.trace("Configured optional properties for device '{}'", device);

        for (Map.Entry<PropertyType<?>, DataPointConfiguration> validatedConfigurationEntry : validatedConfiguration.entrySet()) {
            // Each configured property type creates its own property, which is attached to the
            // device and then given its validated data point configuration.
            Property<?> property = validatedConfigurationEntry.getKey().createProperty();
            device.getProperties().add(property);
            property.setDataPointConfiguration(validatedConfigurationEntry.getValue());
        }
        LOGGER.trace("Constructed all {} configured properties of device '{}'", validatedConfiguration.size(), device);

        return device;
    }

    private void forAllDataPoints(@Nonnull Configuration configuration) {
        this.allDataPointsConfiguration.join(configuration);
    }

    @Nonnull
    private PropertyConfigurationBuilder forDataPoint(@Nonnull Configuration configuration, @Nonnull String dataPointTypeName) throws DataPointConfigurationException {
        // The data point type is resolved right away, so an unknown name throws at forDataPoint or
        // withDataPoint rather than at ofProperty.
        final DataPointType dataPointType = this.deviceConfigurationAdapter.getDataPointType(dataPointTypeName);
        // This configuration reads the shared all-data-points configuration live and keeps its own
        // entries on top. For example, forAllDataPoints with unit=mps, then forDataPoint with
        // unit=kmh, gives unit=kmh. A later forAllDataPoints adding scale=2 before the device is
        // built still reaches this data point.
        Configuration dataPointconConfiguration = new DelegatingConfiguration(this.allDataPointsConfiguration);
        dataPointconConfiguration.join(configuration);

        // ofProperty may be called more than once on the returned builder; each call registers the
        // same data point type and the same configuration object for another property.
        return new PropertyConfigurationBuilder() {

            @Override
            public void ofProperty(@Nonnull String propertyTypeIdentifier) throws DeviceConfigurationException {
                Validate.notNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");
                addPropertyConfiguration(propertyTypeIdentifier, dataPointType, dataPointconConfiguration);
            }
        };
    }

    @Nonnull
    private PropertyConfiguration getMandatoryPropertyConfiguration(PropertyType<?> propertyType) throws DeviceConfigurationException {
        String propertyTypeIdentifier = propertyType.getIdentifier();
        PropertyConfiguration propertyConfiguration = this.propertyConfigurations.get(propertyTypeIdentifier);
        if (propertyConfiguration == null) {
            // The message names the device identifier, the profile identifier and the missing
            // property; it is logged as a warning and carried by the exception.
            String message = String.format("Configuration of device '%s' of type '%s' is missing configuration for mandatory property '%s'",
                                           this.deviceConfigurationAdapter.getDeviceIdentifier(),
                                           this.deviceConfigurationAdapter.getDevicePropertyProfile().getIdentifier(),
                                           propertyTypeIdentifier);

            LOGGER.warn(message);
            throw new DeviceConfigurationException(message);
        }
        return propertyConfiguration;
    }

    /**
     * The nested classes are static, so these interfaces carry the bound method references
     * this::forDataPoint and this::forAllDataPoints into the intermediate builder.
     */
    @FunctionalInterface
    private static interface SingleDataPointConfigurationProcessor {

        @Nonnull
        PropertyConfigurationBuilder forDataPoint(@Nonnull Configuration intermediateConfiguration, @Nonnull String dataPointTypeName) throws DataPointConfigurationException;
    }

    @FunctionalInterface
    private static interface AllDataPointsConfigurationProcessor {

        void forAllDataPoints(@Nonnull Configuration intermediateConfiguration) throws DataPointConfigurationException;
    }
}
