/*
 * Collects a device's names, attributes and per-property data point configurations through fluent
 * calls, then builds a Device from them and hands it to the DeviceConfigurationAdapter.
 * withConfiguration chains gather key/value pairs in a short-lived intermediate builder. That
 * builder either merges them into the device-wide configuration or resolves a data point type and
 * returns a PropertyConfigurationBuilder, which records the entries for a property identifier.
 * addIfAbsent and forceAdd read the state gathered so far when they call constructDevice, so every
 * configuration call must come before them.
 */
package de.syrazo.models.environment.device.configuration;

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
import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EnvironmentDeviceConfigurationBuilder implements DeviceConfigurationBuilder {

	/**
	 * Gathers the keys of one withConfiguration chain and stores every value as a string. Its two
	 * terminal methods pass these entries to callbacks that the outer builder supplies as method
	 * references. A fresh instance is made for each chain, so entries from one chain never reach
	 * another.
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
		public @Nonnull DataPointConfigurationBuilder and(@Nonnull String key, boolean value)
				throws DataPointConfigurationException {
			Validate.notNull(key, "'key' must not be null");

			this.configuration.add(key, Boolean.toString(value));
			return this;
		}

		@Override
		public @Nonnull DataPointConfigurationBuilder and(@Nonnull String key, double value)
				throws DataPointConfigurationException {
			Validate.notNull(key, "'key' must not be null");

			// Double.toString writes whole numbers with a fraction, so a value of 2 is stored as
			// "2.0", not "2".
			this.configuration.add(key, Double.toString(value));
			return this;
		}

		@Override
		public @Nonnull DataPointConfigurationBuilder and(@Nonnull String key, int value)
				throws DataPointConfigurationException {
			Validate.notNull(key, "'key' must not be null");

			this.configuration.add(key, Integer.toString(value));
			return this;
		}

		@Override
		public @Nonnull DataPointConfigurationBuilder and(@Nonnull String key, @Nonnull String value)
				throws DataPointConfigurationException {
			Validate.notNull(key, "'key' must not be null");
			Validate.notNull(value, "'value' must not be null");

			this.configuration.add(key, value);
			return this;
		}

		@Override
		public void forAllDataPoints() throws DataPointConfigurationException {
			// The entries go into the outer builder's device-wide configuration, which every
			// configured property is validated against in constructDevice.
			this.allProcessor.forAllDataPoints(this.configuration);
		}

		@Override
		public @Nonnull PropertyConfigurationBuilder forDataPoint(@Nonnull String dataPointType)
				throws DataPointConfigurationException {
			Validate.notNull(dataPointType, "'dataPointType' must not be null");

			// The outer forDataPoint joins these entries into a new configuration right away.
			// Calls to and() on this builder after this point are not included in that join.
			return this.singleProcessor.forDataPoint(this.configuration, dataPointType);
		}
	}

	/**
	 * Pairs one property type identifier with its resolved DataPointType and the entries given for
	 * that property alone.
	 */
	private static final class PropertyConfiguration {

		@Nonnull
		private final DataPointType dataPointType;

		@Nonnull
		private final Configuration configuration;

		@Nonnull
		private final String propertyIdentifier;

		private PropertyConfiguration(@Nonnull String propertyTypeIdentifier, @Nonnull DataPointType dataPoint,
				@Nonnull Configuration dataPointConfiguration) {
			this.dataPointType = dataPoint;
			this.configuration = dataPointConfiguration;
			this.propertyIdentifier = propertyTypeIdentifier;
		}

		@Override
		public String toString() {
			return String.format("%s[dataPointType='%s',configuration='%s']", this.propertyIdentifier,
					this.dataPointType.getName(), this.configuration);
		}

		/**
		 * Joins the device-wide entries first and the property's own entries second, so a property
		 * key overrides a device-wide key with the same name. For example, device-wide {timeout=5,
		 * host=h} with property {timeout=10} is checked as {timeout=10, host=h}.
		 */
		@Nonnull
		DataPointConfiguration createDataPointConfiguration(@Nonnull Configuration deviceWideConfiguration)
				throws DeviceConfigurationException {
			MapBasedConfiguration completeConfiguration = new MapBasedConfiguration();
			completeConfiguration.join(deviceWideConfiguration);
			completeConfiguration.join(this.configuration);
			Map<String, String> configurationEntries = completeConfiguration.getAllEntries();
			try {
				// The merged entries are checked by the data point type. A malformed descriptor is
				// rethrown as a DeviceConfigurationException that names this property and its
				// type.
				this.dataPointType.createConfiguration(configurationEntries);
			} catch (MalformedDriverDescriptorException e) {
				throw new DeviceConfigurationException(String.format(
						"Failed to validate configuration '%s' because data point type '%s' is malformed: %s",
						this.toString(), this.dataPointType, e.getMessage()), e);
			}

			DataPointConfiguration dataPointConfiguration = PropertiesFactory.eINSTANCE.createDataPointConfiguration();
			dataPointConfiguration.setDataPointType(this.dataPointType.getName());
			// Only the property's own entries are stored on the property. The device-wide entries
			// are put once on the device itself in constructDevice.
			dataPointConfiguration.getConfiguration().putAll(this.configuration.getAllEntries());
			return dataPointConfiguration;
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentDeviceConfigurationBuilder.class);

	@Nonnull
	private String friendlyName;

	/**
	 * This field and manufacturer stay empty unless set, and are copied to the device only when
	 * present.
	 */
	@Nonnull
	private Optional<String> modelName = Optional.empty();

	@Nonnull
	private Optional<String> manufacturer = Optional.empty();

	@Nonnull
	private final DeviceConfigurationAdapter deviceConfigurationAdapter;

	/**
	 * Keyed by property type identifier. Configuring the same identifier twice replaces the
	 * earlier entry.
	 */
	@Nonnull
	private final Map<String, PropertyConfiguration> propertyConfigurations = new HashMap<String, PropertyConfiguration>();

	/**
	 * Grows with each forAllDataPoints call. Later keys replace earlier ones under the join rule
	 * of Configuration.
	 */
	@Nonnull
	private final Configuration allDataPointsConfiguration = new MapBasedConfiguration();

	@Nonnull
	private final AttributeConfiguration attributeConfiguration;

	public EnvironmentDeviceConfigurationBuilder(@Nonnull DeviceConfigurationAdapter configurationAdapter) {
		super();
		this.deviceConfigurationAdapter = Validate.notNull(configurationAdapter,
				"'configurationAdapter' must not be null");

		// The default may be replaced later by withFriendlyName.
		this.friendlyName = getDefaultFriendlyName(configurationAdapter);
		this.attributeConfiguration = new ProfileValidatingAttributeConfiguration(
				configurationAdapter.getDevicePropertyProfile());
	}

	/**
	 * Falls back in order: the profile's friendly name, then the profile's name, then the device
	 * identifier. For example, with friendly name null and name "Lamp", the result is "Lamp". An
	 * empty but non-null string is returned as it is.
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
	public boolean addIfAbsent() throws DeviceConfigurationException {
		// Each call builds a new Device from the current state. Whether it is stored is up to the
		// adapter.
		return this.deviceConfigurationAdapter.addIfAbsent(this.constructDevice());
	}

	@Override
	public boolean forceAdd() throws DeviceConfigurationException {
		return this.deviceConfigurationAdapter.forceAdd(this.constructDevice());
	}

	@Override
	public @Nonnull DeviceConfigurationBuilder fromManufacturer(@Nonnull String name) {
		// Optional.of throws NullPointerException for a null name.
		this.manufacturer = Optional.of(name);
		return this;
	}

	@Override
	public @Nonnull DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, boolean value)
			throws DeviceConfigurationException {
		// Checking against the profile happens in ProfileValidatingAttributeConfiguration, and its
		// exceptions pass through unchanged.
		this.attributeConfiguration.addAttribute(attributeIdentifier, value);
		return this;
	}

	@Override
	public @Nonnull DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, double value)
			throws DeviceConfigurationException {
		this.attributeConfiguration.addAttribute(attributeIdentifier, value);
		return this;
	}

	@Override
	public @Nonnull DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, int value)
			throws DeviceConfigurationException {
		this.attributeConfiguration.addAttribute(attributeIdentifier, value);
		return this;
	}

	@Override
	public @Nonnull DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier,
			@Nonnull String value) throws DeviceConfigurationException {
		this.attributeConfiguration.addAttribute(attributeIdentifier, value);
		return this;
	}

	@Override
	public @Nonnull DataPointConfigurationBuilder withConfiguration(@Nonnull String key, boolean value)
			throws DataPointConfigurationException {
		Validate.notNull(key, "'key' must not be null");

		// The first pair is added at once. Nothing reaches this builder until the chain ends in
		// forAllDataPoints or forDataPoint.
		return new DataPointConfigurationBuilderIntermediate(this::forDataPoint, this::forAllDataPoints).and(key,
				value);
	}

	@Override
	public @Nonnull DataPointConfigurationBuilder withConfiguration(@Nonnull String key, double value)
			throws DataPointConfigurationException {
		Validate.notNull(key, "'key' must not be null");

		return new DataPointConfigurationBuilderIntermediate(this::forDataPoint, this::forAllDataPoints).and(key,
				value);
	}

	@Override
	public @Nonnull DataPointConfigurationBuilder withConfiguration(@Nonnull String key, int value)
			throws DataPointConfigurationException {
		Validate.notNull(key, "'key' must not be null");

		return new DataPointConfigurationBuilderIntermediate(this::forDataPoint, this::forAllDataPoints).and(key,
				value);
	}

	@Override
	public @Nonnull DataPointConfigurationBuilder withConfiguration(@Nonnull String key, @Nonnull String value)
			throws DataPointConfigurationException {
		Validate.notNull(key, "'key' must not be null");
		Validate.notNull(value, "'value' must not be null");

		return new DataPointConfigurationBuilderIntermediate(this::forDataPoint, this::forAllDataPoints).and(key,
				value);
	}

	@Override
	public @Nonnull PropertyConfigurationBuilder withDataPoint(@Nonnull String dataPointType)
			throws DataPointConfigurationException {
		Validate.notNull(dataPointType, "'dataPointType' must not be null");

		// Same as a configuration chain with no keys: the property gets only the device-wide
		// entries.
		return this.forDataPoint(new MapBasedConfiguration(), dataPointType);
	}

	@Override
	public @Nonnull DeviceConfigurationBuilder withFriendlyName(@Nonnull String name) {
		this.friendlyName = Validate.notNull(name, "'name' must not be null");
		return this;
	}

	@Override
	public @Nonnull DeviceConfigurationBuilder withModelName(@Nonnull String name) {
		this.modelName = Optional.of(name);
		return this;
	}

	private void addPropertyConfiguration(@Nonnull String propertyTypeIdentifier, @Nonnull DataPointType dataPointType,
			@Nonnull Configuration configuration) throws DeviceConfigurationException {
		/*
		 * Check if the property type exists in this device property profile
		 */
		PropertyProfile propertyProfile = this.deviceConfigurationAdapter.getDevicePropertyProfile();
		// The identifier is checked against all property types of the profile, so an unknown
		// identifier fails here rather than in constructDevice.
		PropertyType<?, ?> propertyType = PropertyProfileUtility.getElement(propertyTypeIdentifier,
				propertyProfile.getAllPropertyTypes());
		if (propertyType == null) {
			throw new MissingPropertyTypeException(
					String.format("Property type '%s' does not exist in property profile '%s'.",
							propertyTypeIdentifier, propertyProfile.getIdentifier()));
		}

		PropertyConfiguration propertyConfiguration = new PropertyConfiguration(propertyTypeIdentifier, dataPointType,
				configuration);
		this.propertyConfigurations.put(propertyTypeIdentifier, propertyConfiguration);
	}

	/**
	 * Builds the device in steps: identity and names, then one validated configuration per
	 * mandatory property, then per configured optional property, then a Property for each, then
	 * the device-wide entries and the attributes.
	 */
	@Nonnull
	private Device constructDevice() throws DeviceConfigurationException {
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
		// A HashMap keyed by property type. Properties are therefore added to the device in hash
		// order, not in the profile's order.
		Map<PropertyType<?, ?>, DataPointConfiguration> validatedConfiguration = new HashMap<PropertyType<?, ?>, DataPointConfiguration>();
		for (PropertyType<?, ?> mandatoryPropertyType : devicePropertyProfile.getAllMandatoryPropertyTypes()) {
			// A mandatory property with no configuration throws here and stops the whole build, so
			// the adapter never receives a partial device.
			PropertyConfiguration propertyConfiguration = this.getMandatoryPropertyConfiguration(mandatoryPropertyType);
			validatedConfiguration.put(mandatoryPropertyType,
					propertyConfiguration.createDataPointConfiguration(this.allDataPointsConfiguration));
		}

		LOGGER.trace("Configured all {} mandatory properties for device '{}'", validatedConfiguration.size(), device);
		for (PropertyType<?, ?> optionalPropertyType : devicePropertyProfile.getAllOptionalPropertyTypes()) {
			PropertyConfiguration propertyConfiguration = this.propertyConfigurations
					.get(optionalPropertyType.getIdentifier());
			// A missing optional configuration is not an error; the property is just left out of
			// the device.
			if (propertyConfiguration == null) {
				LOGGER.trace("Skipping configuration of optional property '{}' in device '{}'",
						optionalPropertyType.getIdentifier(), device);
				continue;
			}

			validatedConfiguration.put(optionalPropertyType,
					propertyConfiguration.createDataPointConfiguration(this.allDataPointsConfiguration));
		}

		LOGGER.trace("Configured optional properties for device '{}'", device);
		for (Map.Entry<PropertyType<?, ?>, DataPointConfiguration> validatedConfigurationEntry : validatedConfiguration
				.entrySet()) {
			// Each property is created from its type, added to the device, and only then given its
			// configuration.
			Property<?, ?> property = validatedConfigurationEntry.getKey().createProperty();
			device.getProperties().add(property);
			property.setDataPointConfiguration(validatedConfigurationEntry.getValue());
		}

		// The device-wide entries are stored on the device as well as being merged into each
		// property's validation.
		device.getDataPointConfiguration().putAll(this.allDataPointsConfiguration.getAllEntries());
		LOGGER.trace("Constructed all {} configured properties of device '{}'", validatedConfiguration.size(), device);
		Collection<Attribute<?, ?>> attributes = this.attributeConfiguration.getAttributes();
		if (attributes.isEmpty()) {
			LOGGER.trace("No attributes configured in device '{}'", device);
		} else {
			device.getAttributes().addAll(attributes);
			LOGGER.trace("Configured all {} attributes in device '{}'", attributes.size(), device);
		}
		return device;
	}

	/**
	 * Called through the AllDataPointsConfigurationProcessor reference when a configuration chain
	 * ends in forAllDataPoints.
	 */
	private void forAllDataPoints(@Nonnull Configuration configuration) {
		this.allDataPointsConfiguration.join(configuration);
	}

	@Nonnull
	private PropertyConfigurationBuilder forDataPoint(@Nonnull Configuration configuration,
			@Nonnull String dataPointTypeName) throws DataPointConfigurationException {
		// The type is resolved here, so an unknown name fails as soon as forDataPoint is called,
		// before any property identifier is given.
		DataPointType dataPointType = this.deviceConfigurationAdapter.getDataPointType(dataPointTypeName);
		Configuration dataPointConfiguration = new MapBasedConfiguration();
		dataPointConfiguration.join(configuration);
		// The returned builder may be called several times. Each call registers a different
		// property with the same type and the same configuration object.
		return propertyTypeIdentifier -> {
			Validate.notNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");

			this.addPropertyConfiguration(propertyTypeIdentifier, dataPointType, dataPointConfiguration);
		};
	}

	@Nonnull
	private PropertyConfiguration getMandatoryPropertyConfiguration(PropertyType<?, ?> propertyType)
			throws DeviceConfigurationException {
		String propertyTypeIdentifier = propertyType.getIdentifier();
		PropertyConfiguration propertyConfiguration = this.propertyConfigurations.get(propertyTypeIdentifier);
		// Logs the message at warn level before throwing, so the missing property shows up in the
		// log too.
		if (propertyConfiguration == null) {
			String message = String.format(
					"Configuration of device '%s' of type '%s' is missing configuration for mandatory property '%s'",
					this.deviceConfigurationAdapter.getDeviceIdentifier(),
					this.deviceConfigurationAdapter.getDevicePropertyProfile().getIdentifier(),
					propertyTypeIdentifier);
			LOGGER.warn(message);
			throw new DeviceConfigurationException(message);
		}

		return propertyConfiguration;
	}

	/**
	 * Lets the static intermediate builder call back into this builder's private methods without
	 * holding a reference to it. This one matches forAllDataPoints.
	 */
	@FunctionalInterface
	private static interface AllDataPointsConfigurationProcessor {
		void forAllDataPoints(@Nonnull Configuration configuration) throws DataPointConfigurationException;
	}

	/**
	 * Matches the private forDataPoint, which the intermediate builder calls with its gathered
	 * entries and a data point type name.
	 */
	@FunctionalInterface
	private static interface SingleDataPointConfigurationProcessor {
		@Nonnull
		PropertyConfigurationBuilder forDataPoint(@Nonnull Configuration configuration,
				@Nonnull String dataPointTypeName) throws DataPointConfigurationException;
	}

}
