package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.SYRAZODeviceManagement;
import de.syrazo.drivers.api.NotReadableException;
import de.syrazo.drivers.api.NotWritableException;
import de.syrazo.drivers.descriptor.CommunicationDirection;
import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.EnumerationEntry;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.StringEntry;
import de.syrazo.drivers.descriptor.metadata.DescriptorFactory;
import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.drivers.framework.device.DataPointConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;
import de.syrazo.drivers.framework.exception.MissingConfigurationEntryException;
import de.syrazo.drivers.framework.util.datapoint.MapStringifier;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Property;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This converter decodes/encodes data point configurations between the /IO-lite/ model and the SYRAZODriver model. 
 */
public final class SYRAZODriverDataPointConfigurationConverter {
	/**
	 * Configuration entry type that defines the converted configuration of data point that belongs to adapted model property.
	 * This configuration string is a {@link MapStringifier} encoded map.
	 */
	@Nonnull
	public static final String ENTRY_ACTOR_CONFIGURATION = "actor.configuration";
	/**
	 * Configuration entry type that defines the {@link DataPointIdentifier} of actor data point.
	 * This configuration string is an encoded {@link DataPointIdentifier}
	 */
	@Nonnull
	public static final String ENTRY_ACTOR_IDENTIFIER = "actor.id";
	/**
	 * Configuration entry type that defines the converted configuration of data point that belongs to adapted model property.
	 * This configuration string is a {@link MapStringifier} encoded map.
	 */
	@Nonnull
	public static final String ENTRY_SENSOR_CONFIGURATION = "sensor.configuration";
	/**
	 * Configuration entry type that defines the {@link DataPointIdentifier} of sensor data point.
	 * This configuration string is an encoded {@link DataPointIdentifier}
	 */
	@Nonnull
	public static final String ENTRY_SENSOR_IDENTIFIER = "sensor.id";
	/**
	 * Configuration entry type that defines the direction of sensor data point.
	 * This configuration string is a simple, encoded {@link CommunicationDirection}
	 */
	@Nonnull
	private static final String ENTRY_SENSOR_DIRECTION = "sensor.direction";
	/**
	 * Configuration entry type that defines the direction of actor data point.
	 * This configuration string is a simple, encoded {@link CommunicationDirection}
	 */
	@Nonnull
	private static final String ENTRY_ACTOR_DIRECTION = "actor.direction";
	
	/**
	 * {@link Logger} instance.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZODriverDataPointConfigurationConverter.class);
	@Nonnull
	private static final Map<String, DataPointConfigurationDecodingStrategy> DECODING_STRATEGIES = new HashMap<>();
	
	static {
		// Keys are the direction literals, which createType also uses as the data point type
		// names. A model's data point type string therefore selects the matching strategy
		// directly.
		DECODING_STRATEGIES.put(CommunicationDirection.READ_ONLY.getLiteral(), SYRAZODriverDataPointConfigurationConverter::decodeSensorDataPointConfiguration);
		DECODING_STRATEGIES.put(CommunicationDirection.WRITE_ONLY.getLiteral(), SYRAZODriverDataPointConfigurationConverter::decodeActorDataPointConfiguration);
		// Read-write properties carry both the sensor and the actor entry groups. The sensor group
		// is decoded first, and that order matters when both share an identifier.
		DECODING_STRATEGIES.put(CommunicationDirection.READ_AND_WRITE.getLiteral(), (decodedConfigurations, encodedConfigurationEntries) -> {
			decodeSensorDataPointConfiguration(decodedConfigurations, encodedConfigurationEntries);
			decodeActorDataPointConfiguration(decodedConfigurations, encodedConfigurationEntries);
		});
	}
	
	/**
	 * Hidden constructor preventing instantiation.
	 */
	private SYRAZODriverDataPointConfigurationConverter() {
		// Throws even when reached through reflection, so this utility class can never be
		// instantiated.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Adds all data point types and configuration entry types to a driver descriptor, that are required to support communication
	 * or property configuration.
	 * @param driverDescriptor The driver descriptor of adapted driver.
	 */
	public static void addAdapterConfiguration(@Nonnull SYRAZODriverDescriptor driverDescriptor) {
		Validate.notNull(driverDescriptor, "'driverDescriptor' must not be null");
		
		// Entry types must exist before the data point types that list them as mandatory. Each
		// call is skipped if an entry of that name already exists, so running this again on the
		// same descriptor adds nothing twice.
		addStringConfigurationEntryType(driverDescriptor, ENTRY_ACTOR_CONFIGURATION);
		addEnumerationConfigurationEntryType(driverDescriptor, ENTRY_ACTOR_DIRECTION, CommunicationDirection.values());
		addStringConfigurationEntryType(driverDescriptor, ENTRY_ACTOR_IDENTIFIER);
		addStringConfigurationEntryType(driverDescriptor, ENTRY_SENSOR_CONFIGURATION);
		addEnumerationConfigurationEntryType(driverDescriptor, ENTRY_SENSOR_DIRECTION, CommunicationDirection.values());
		addStringConfigurationEntryType(driverDescriptor, ENTRY_SENSOR_IDENTIFIER);
		
		// Each data point type is named after its direction literal and requires exactly the entry
		// groups its strategy reads. READ_AND_WRITE needs both groups, READ_ONLY only the sensor
		// entries, and WRITE_ONLY only the actor entries.
		createType(driverDescriptor, CommunicationDirection.READ_AND_WRITE, ENTRY_ACTOR_CONFIGURATION, ENTRY_ACTOR_DIRECTION, ENTRY_ACTOR_IDENTIFIER,
				   ENTRY_SENSOR_CONFIGURATION, ENTRY_SENSOR_DIRECTION, ENTRY_SENSOR_IDENTIFIER);
		createType(driverDescriptor, CommunicationDirection.READ_ONLY, ENTRY_SENSOR_CONFIGURATION, ENTRY_SENSOR_DIRECTION, ENTRY_SENSOR_IDENTIFIER);
		createType(driverDescriptor, CommunicationDirection.WRITE_ONLY, ENTRY_ACTOR_CONFIGURATION, ENTRY_ACTOR_DIRECTION, ENTRY_ACTOR_IDENTIFIER);

		LOGGER.trace("Descriptor of adapted driver '{}' is equipped with all driver adapter data point types and configuration entries",
				     driverDescriptor.getIdentifier());
	}
	
	/**
	 * Decodes the configuration of data points.
	 * @param device {@link Device} that declares the complete configuration of all device properties.
	 * @return A {@link Map} of {@link DataPointIdentifier}s as keys and the concrete data point configuration as values.
	 * @throws DataPointConfigurationException On invalid configuration.
	 */
	@SuppressWarnings("null")
	@Nonnull
	public static Map<String, DataPointConfiguration> decodeDataPointConfigurations(@Nonnull Device device)
			throws DataPointConfigurationException {
		Validate.notNull(device, "'device' must not be null");
		
		final Map<String, DataPointConfiguration> allDecodedConfigurations = new HashMap<>();
		// A single property without a DataPointConfiguration aborts the whole device. No partial
		// map is returned.
		for(Property<?, ?> property : device.getProperties()) {
			de.syrazo.models.properties.DataPointConfiguration encodedConfiguration = property.getWithElementConfiguration();
			if(encodedConfiguration == null) {
				throw new DataPointConfigurationException(String.format("Property '%s' of device '%s' has no DataPointConfiguration",
																	    property, device.getId()));
			}
			// All properties share one result map, so data points that several properties use end
			// up as a single entry.
			decodeConfiguration(allDecodedConfigurations, encodedConfiguration);
		}
		return allDecodedConfigurations;
	}
	
	/**
	 * Encodes a data point configuration back to models of /IO-lite/, so that the same driver can be configured via models and 
	 * via property configuration.
	 * @param configuration The data point configuration to encode.
	 * @return A {@link Map} with the keys/values of the configuration entries.
	 * @throws DataPointConfigurationException In case the configuration data point is neither readable nor writable.
	 */
	@Nonnull
	public static Map<String, String> encodeActorDataPointConfiguration(@Nonnull DataPointConfiguration configuration)
			throws DataPointConfigurationException {
		Validate.notNull(configuration, "'configuration' must not be null");
		
		final Map<String, String> encodedConfiguration = new HashMap<>();
		
		// The identifier's value is written as it stands. Decoding later expects it to contain at
		// least three '/'-separated blocks.
		encodedConfiguration.put(ENTRY_ACTOR_IDENTIFIER, configuration.getIdentifier().value);
		// The actor direction is stored as the enum literal, the form decodeDirection resolves
		// through CommunicationDirection.get.
		encodedConfiguration.put(ENTRY_ACTOR_DIRECTION, getDirectionOfDataPoint(configuration).getLiteral());
		final Map<String, String> configurationMap = new HashMap<>();
		for(String key : configuration.getConfigurationKeys()) {
			configurationMap.put(key, configuration.getConfigurationValue(key));
		}
		// The nested key/value configuration is flattened into one string so it fits in a single
		// string configuration entry. It is restored with MapStringifier.fromString when decoding.
		encodedConfiguration.put(ENTRY_ACTOR_CONFIGURATION, MapStringifier.toString(configurationMap));
		return encodedConfiguration;
	}

	/**
	 * Encodes all given property configurations into a driver's {@link DeviceConfigurationBuilder}.
	 * @param builder The {@link DeviceConfigurationBuilder}, used to configure a driver base.
	 * @param configurationProvider The {@link DataPointConfigurationProvider} that should be used to retrieve all
	 * 								{@link DataPointConfiguration}s from.
	 * @param propertyConfigurations The {@link SYRAZODeviceManagement.PropertyConfiguration}s to encode.
	 * @throws DeviceConfigurationException On invalid device configuration.
	 */
	public static void encodePropertyConfiguration(@Nonnull DeviceConfigurationBuilder builder,
												   @Nonnull DataPointConfigurationProvider configurationProvider,
												   @Nonnull SYRAZODeviceManagement.PropertyConfiguration... propertyConfigurations)
				throws DeviceConfigurationException {
		Validate.notNull(builder, "'builder' must not be null");
		Validate.notNull(configurationProvider, "'configurationProvider' must not be null");
		Validate.notNull(propertyConfigurations, "'propertyConfigurations' must not be null");
		// Each configuration is checked and encoded in turn. A failure stops the loop, leaving the
		// earlier properties already added to the builder.
		for(SYRAZODeviceManagement.PropertyConfiguration propertyConfiguration : propertyConfigurations) {
			Validate.notNull(propertyConfiguration, "'propertyConfiguration' must not be null");
			encodePropertyConfiguration(builder, configurationProvider, propertyConfiguration);
		}
	}
	
	/**
	 * Encodes a data point configuration back to models of /IO-lite/, so that the same driver can be configured via models and
	 * via property configuration.
	 * @param configuration The data point configuration to encode.
	 * @return A {@link Map} with the keys/values of the configuration entries.
	 * @throws DataPointConfigurationException In case the configuration data point is neither readable nor writable.
	 */
	@Nonnull
	public static Map<String, String> encodeSensorDataPointConfiguration(@Nonnull DataPointConfiguration configuration)
				throws DataPointConfigurationException {
		Validate.notNull(configuration, "'configuration' must not be null");
		
		final Map<String, String> encodedConfiguration = new HashMap<>();
		
		encodedConfiguration.put(ENTRY_SENSOR_IDENTIFIER, configuration.getIdentifier().value);
		// The direction string written here is read back by decodeDirection, which only resolves
		// literals.
		encodedConfiguration.put(ENTRY_SENSOR_DIRECTION, getDirectionOfDataPoint(configuration).toString());
		final Map<String, String> configurationMap = new HashMap<>();
		for(String key : configuration.getConfigurationKeys()) {
			configurationMap.put(key, configuration.getConfigurationValue(key));
		}
		encodedConfiguration.put(ENTRY_SENSOR_CONFIGURATION, MapStringifier.toString(configurationMap));
		return encodedConfiguration;
	}

	/**
	 * Creates the required {@link DataPointFactory} that is able to create {@link DataPointAdapter}s for the supported data point
	 * type names.
	 * @param dataPointSupplier The {@link DataPointSupplier} to use for data point handling.
	 * @return The initialized {@link DataPointFactory}.
	 */
	@SuppressWarnings("null")
	@Nonnull
	public static DataPointFactory initializeDataPointFactory(@Nonnull DataPointSupplier dataPointSupplier) {
		Validate.notNull(dataPointSupplier, "'dataPointSupplier' must not be null");
		
		// The factory dispatches on the data point type name, which equals a direction literal.
		// The first matching branch returns or throws.
		return (configuration, propertyTypeIdentifier, callback) -> {
			String dataPointType = configuration.getDataPointType();
			if(dataPointType.equals(CommunicationDirection.READ_ONLY.getLiteral())) {
				DataPointIdentifier dataPointIdentifier = decodeSensorIdentifier(configuration);
				try {
					// Read-only adapters receive the callback so that sensor values can be
					// forwarded. Write-only adapters do not receive it.
					return new ReadOnlyDataPointAdapter(dataPointSupplier.getDataPoint(dataPointIdentifier), callback);
				} catch(NotReadableException e) {
					throw new DataPointInstantiationException(String.format("SYRAZODriver data point '%s' is not readable and cannot be adapted to "
																		  + "read-only data point of property '%s'",
																			dataPointIdentifier, propertyTypeIdentifier), e);
				}
			}
			if(dataPointType.equals(CommunicationDirection.WRITE_ONLY.getLiteral())) {
				DataPointIdentifier dataPointIdentifier = decodeActorIdentifier(configuration);
				try {
					return new WriteOnlyDataPointAdapter(dataPointSupplier.getDataPoint(dataPointIdentifier));
				} catch(NotWritableException e) {
					throw new DataPointInstantiationException(String.format("SYRAZODriver data point '%s' is not writable and cannot be adapted to "
																		  + "write-only data point of property '%s'",
																		  dataPointIdentifier, propertyTypeIdentifier), e);
				}
			}
			if(dataPointType.equals(CommunicationDirection.READ_AND_WRITE.getLiteral())) {
				DataPointIdentifier sensorIdentifier = decodeSensorIdentifier(configuration);
				DataPointIdentifier actorIdentifier = decodeActorIdentifier(configuration);
				try {
					// The actor data point is fetched before the sensor data point, so when both
					// lookups would fail, the not-writable error is raised first.
					return new ReadAndWriteDataPointAdapter(dataPointSupplier.getDataPoint(actorIdentifier),
														    dataPointSupplier.getDataPoint(sensorIdentifier),
														    callback);
				} catch(NotReadableException e) {
					throw new DataPointInstantiationException(String.format("SYRAZODriver data point '%s' is not readable and cannot be adapted"
							+ " to read-write data point of property '%s'", sensorIdentifier,
							propertyTypeIdentifier), e);
				} catch (NotWritableException e) {
					e.printStackTrace();
					throw new DataPointInstantiationException(String.format("SYRAZODriver data point '%s' is not writable and cannot be adapted to "
							+ "read-write data point of property '%s'",
							actorIdentifier, propertyTypeIdentifier), e);
				}
			}
			// Unlike model decoding, which skips unknown types, an unknown type here fails the
			// instantiation.
			throw new  DataPointInstantiationException(String.format("Unknown adapter data point type '%s'", dataPointType));
		};
	}
	
	/**
	 * Adds a configuration to a driver's {@link DeviceConfigurationBuilder}.
	 * @param builder The {@link DeviceConfigurationBuilder}, used to configure a driver base.
	 * @param dataPointType The name of configured data point type.
	 * @param propertyType The name of configured property type.
	 * @param configuration The configuration keys and values encoded into a map.
	 * @throws DataPointConfigurationException On invalid data point configuration.
	 * @throws DeviceConfigurationException On invalid device configuration.
	 */
	private static void addConfiguration(@Nonnull DeviceConfigurationBuilder builder, @Nonnull String dataPointType, @Nonnull String propertyType,
										 @Nonnull Map<String, String> configuration) throws DataPointConfigurationException, DeviceConfigurationException {
		// The builder chain can only start from a first key and value, so an empty configuration
		// needs its own path that registers the data point type without any entries.
		if(configuration.isEmpty()) {
			builder.withDataPoint(dataPointType).ofProperty(propertyType);
			return;
		}
		
		Iterator<String> keysIterator = configuration.keySet().iterator();
		// The first key is taken outside the loop because it opens the
		// DataPointConfigurationBuilder that the remaining keys are added to. Null keys and null
		// values abort the whole property with an exception.
		String key = nonNull(keysIterator.next(), String.format("Got null key in configuration '%s'", configuration));
		DataPointConfigurationBuilder dataPointConfigurationBuilder = builder.withConfiguration(key, nonNullValue(key, configuration));
		
		while(keysIterator.hasNext()) {
			key = nonNull(keysIterator.next(), String.format("Got null key in configuration '%s'", configuration));
			dataPointConfigurationBuilder.and(key, nonNullValue(key, configuration));
		}
		
		// Nothing is registered on the builder until every key and value has passed its null
		// check.
		dataPointConfigurationBuilder.forDataPoint(dataPointType).ofProperty(propertyType);
	}
	
	/**
	 * Adds an enumeration configuration entry type to a driver descriptor if it does not exists in the descriptor.
	 * @param driverDescriptor The driver descriptor to fill.
	 * @param name The name of the entry to add.
	 * @param literals The literals to add as possible values of the new enumeration configuration entry.
	 */
	private static void addEnumerationConfigurationEntryType(@Nonnull SYRAZODriverDescriptor driverDescriptor, @Nonnull String name,
															 @Nonnull CommunicationDirection... literals) {
		// Entries are matched by name only. An existing entry with this name is kept as it is,
		// even if its literals differ.
		if(driverDescriptor.getConfigurationEntryTypes().stream().anyMatch(existingEntry -> name.equals(existingEntry.getName()))) {
			return;
		}
		final EnumerationEntry entry = DescriptorFactory.eINSTANCE.createEnumerationEntry();
		entry.setName(name);
		for (CommunicationDirection literal : literals) {
			entry.getLiterals().add(literal.getLiteral());
		}
		driverDescriptor.getConfigurationEntryTypes().add(entry);
		LOGGER.trace("Added enumeration configuration entry type '{}' to descriptor of adapted driver '{}'", name, driverDescriptor.getIdentifier());
	}

	/**
	 * Adds a string configuration entry type to a driver descriptor if it does not exists in the descriptor.
	 * @param driverDescriptor The driver descriptor to fill.
	 * @param name The name of the entry to add.
	 */
	private static void addStringConfigurationEntryType(@Nonnull SYRAZODriverDescriptor driverDescriptor, @Nonnull String name) {
		if(driverDescriptor.getConfigurationEntryTypes().stream().anyMatch(existingEntry -> name.equals(existingEntry.getName()))) {
			return;
		}
		final StringEntry entry = DescriptorFactory.eINSTANCE.createStringEntry();
		entry.setName(name);
		driverDescriptor.getConfigurationEntryTypes().add(entry);
		LOGGER.trace("Added string configuration entry type '{}' to descriptor of adapted driver '{}'", name, driverDescriptor.getIdentifier());
	}

	/**
	 * Converts the values of a {@link Map} into an array of {@link de.syrazo.drivers.api.StringEntry} objects.
	 * @param configurationMap The configuration map to decode as {@link de.syrazo.drivers.api.StringEntry}s.
	 * @return An array of {@link de.syrazo.drivers.api.StringEntry}s, containing all entries of given configuration map.
	 */
	@Nonnull
	private static de.syrazo.drivers.api.StringEntry[] asStringEntries(@Nonnull Map<String, String> configurationMap) {
		// The array is sized to the map, and its order follows the HashMap's iteration order,
		// which is unspecified.
		de.syrazo.drivers.api.StringEntry[] entries = new de.syrazo.drivers.api.StringEntry[configurationMap.size()];
		int index = 0;
		for(Map.Entry<String, String> configurationEntry : configurationMap.entrySet()) {
			entries[index++] = de.syrazo.drivers.api.StringEntry.entry(configurationEntry.getKey(), configurationEntry.getValue());
		}
		return entries;
	}

	/**
	 * Creates a data point configuration of given {@link CommunicationDirection} and with given configuration keys.
	 * @param direction The data point type of resulting configuration instance.
	 * @param dataPointIdentifier The data point identifier of resulting configuration instance.
	 * @param stringEntries The configuration of resulting configuration instance.
	 * @return The created data point configuration, never <code>null</code>.
	 */
	@Nonnull
	private static DataPointConfiguration create(@Nonnull CommunicationDirection direction, @Nonnull DataPointIdentifier dataPointIdentifier,
												 @Nonnull de.syrazo.drivers.api.StringEntry... stringEntries)
			throws DataPointConfigurationException {
		// Each direction maps to the matching Immutable factory.
		switch(direction) {
			case READ_ONLY:
				return DataPointConfiguration.Immutable.createR(dataPointIdentifier, stringEntries);
			case WRITE_ONLY:
				return DataPointConfiguration.Immutable.createW(dataPointIdentifier, stringEntries);
			case READ_AND_WRITE:
				return DataPointConfiguration.Immutable.createRW(dataPointIdentifier, stringEntries);
			default:
				// Only reachable if CommunicationDirection gains a constant that has no branch
				// above.
				throw new DataPointConfigurationException(String.format("Unknown data point direction '%s'", direction));
		}
	}

	/**
	 * Adds a required data point type to the driver descriptor, if it does not exists.
	 * @param driverDescriptor The driver descriptor to fill.
	 * @param direction The {@link CommunicationDirection} of the new data point type.
	 * @param mandatoryEntries The names of the mandatory configuration entries.
	 */
	private static void createType(@Nonnull SYRAZODriverDescriptor driverDescriptor, @Nonnull CommunicationDirection direction,
								   @Nonnull String... mandatoryEntries) {
		// Types are matched by name, which is the direction literal. An existing type keeps its
		// own direction and mandatory entries.
		if(driverDescriptor.getDataPointTypes().stream().anyMatch(existingType -> direction.getLiteral().equals(existingType.getName()))) {
			return;
		}
		DataPointType type = DescriptorFactory.eINSTANCE.createDataPointType();
		type.setDirection(direction);
		type.setName(direction.getLiteral());
		for(String entryName : mandatoryEntries) {
			type.getMandatoryConfiguration().add(entryName);
		}
		driverDescriptor.getDataPointTypes().add(type);
		LOGGER.trace("Added data point type '{}' to descriptor of adapted driver '{}'", type.getName(), driverDescriptor.getIdentifier());
	}

	/**
	 * Decodes the entries from given encoded configuration that belong to configuration of actor {@link DataPoint}.
	 * @param decodedConfigurations The {@link Map} to contain all decoded configurations.
	 * @param encodedConfigurationEntries The map of encoded entries.
	 * @throws DataPointConfigurationException On invalid or missing configuration values.
	 */
	private static void decodeActorDataPointConfiguration(@Nonnull Map<String, DataPointConfiguration> decodedConfigurations,
														  @Nonnull Map<String, String> encodedConfigurationEntries)
			throws DataPointConfigurationException {
		// All three actor entries are required. Their absence is reported before any decoding is
		// attempted.
		String encodedDataPointDirection = getNonNull(encodedConfigurationEntries, ENTRY_ACTOR_DIRECTION);
		String encodedDataPointIdentifier = getNonNull(encodedConfigurationEntries, ENTRY_ACTOR_IDENTIFIER);
		String encodedConfigurationMap = getNonNull(encodedConfigurationEntries, ENTRY_ACTOR_CONFIGURATION);
		decodeDataPointConfiguration(decodedConfigurations, encodedDataPointDirection, encodedDataPointIdentifier, encodedConfigurationMap);
	}

	/**
	 * Decodes the {@link DataPointIdentifier} from {@link de.syrazo.drivers.framework.DataPointConfiguration}.
	 * @param encodedConfiguration The encoded configuration to decode.
	 * @return The decoded {@link DataPointIdentifier}
	 * @throws DataPointConfigurationException On not decodable input string.
	 */
	@Nonnull
	private static DataPointIdentifier decodeActorIdentifier(@Nonnull de.syrazo.drivers.framework.DataPointConfiguration encodedConfiguration) throws DataPointConfigurationException {
		// A value missing from the framework configuration is passed on to
		// decodeDataPointIdentifier as returned by getString.
		final String dataPointIdentifierString = encodedConfiguration.getString(ENTRY_ACTOR_IDENTIFIER);
		return decodeDataPointIdentifier(dataPointIdentifierString);
	}

	/**
	 * Executes the appropriate {@link DataPointConfigurationDecodingStrategy} to translate specified {@link DataPointConfiguration}
	 * into the internal representation.
	 * @param decodedConfigurations The resulting {@link DataPointConfiguration}s.
	 * @param configurationFromModel The {@link DataPointConfiguration} to decode.
	 * @throws DataPointConfigurationException On invalid or corrupted configuration.
	 */
	@SuppressWarnings("null")
	private static void decodeConfiguration(@Nonnull Map<String, DataPointConfiguration> decodedConfigurations,
											@Nonnull de.syrazo.models.properties.DataPointConfiguration configurationFromModel)
			throws DataPointConfigurationException {
		String dataPointType = configurationFromModel.getDataPointType();
		if(dataPointType == null) {
			throw new DataPointConfigurationException(String.format("null data point type in DataPointConfiguration '%s'", configurationFromModel));
		}
		// Unknown data point types are skipped rather than rejected, so properties bound to other
		// data point types do not break decoding of the device.
		DataPointConfigurationDecodingStrategy decodingStrategy = DECODING_STRATEGIES.get(dataPointType);
		if(decodingStrategy == null) {
			LOGGER.debug("Skipping decoding of unknown data point type '{}'", dataPointType);
			return;
		}
		decodingStrategy.decode(decodedConfigurations, configurationFromModel.getConfiguration());
	}

	/**
	 * Decodes a single data point configuration from its encoded direction, identifier and configuration map, unless a
	 * configuration for the same identifier was already decoded.
	 * @param decodedConfigurations The {@link Map} to contain all decoded configurations.
	 * @param encodedDataPointDirection The encoded direction of data point to decode.
	 * @param encodedDataPointIdentifier The encoded {@link DataPointIdentifier} of data point to decode.
	 * @param encodedConfigurationMap The encoded {@link DataPointConfiguration}s to decode.
	 * @throws DataPointConfigurationException On invalid encoded configuration.
	 */
	@SuppressWarnings("null")
	private static void decodeDataPointConfiguration(@Nonnull Map<String, DataPointConfiguration> decodedConfigurations,
													 @Nonnull String encodedDataPointDirection, @Nonnull String encodedDataPointIdentifier,
													 @Nonnull String encodedConfigurationMap)
			throws DataPointConfigurationException {
		// Decoded configurations are keyed by the encoded identifier string, and the first one
		// decoded for an identifier wins. For READ_AND_WRITE the sensor half is decoded before the
		// actor half, so if both name the same identifier, the sensor's direction and entries are
		// kept and the actor's are ignored. A data point shared by several properties is likewise
		// decoded only once.
		if(decodedConfigurations.containsKey(encodedDataPointIdentifier)) {
			return;
		}
		
		final Map<String, String> decodedEntries = MapStringifier.fromString(encodedConfigurationMap);
		// The identifier is parsed only for validation and for building the configuration. The map
		// key stays the original encoded string.
		DataPointIdentifier dataPointIdentifier = decodeDataPointIdentifier(encodedDataPointIdentifier);
		CommunicationDirection dataPointDirection = decodeDirection(encodedDataPointDirection);
		DataPointConfiguration dataPointConfiguration = create(dataPointDirection, dataPointIdentifier, asStringEntries(decodedEntries));
		decodedConfigurations.put(encodedDataPointIdentifier, dataPointConfiguration);
	}

	/**
	 * Decodes the {@link DataPointIdentifier} from a string, that will look like this:
	 * <code>The content of a {@link DataPointIdentifier#value} field, separated by /</code>
	 * @param dataPointIdentifier The {@link DataPointIdentifier} to decode.
	 * @return The decoded identifier, never <code>null</code>.
	 * @throws DataPointConfigurationException On decoding errors.
	 */
	@Nonnull
	private static DataPointIdentifier decodeDataPointIdentifier(@Nonnull String dataPointIdentifier) throws DataPointConfigurationException {
		// The limit of 3 keeps any further '/' inside the last block. For example, "a/b/c/d" gives
		// "a", "b" and "c/d", while "a/b" gives only two blocks and is rejected.
		String[] identifierComponents = dataPointIdentifier.split("/", 3);
		if(identifierComponents.length < 3) {
			throw new DataPointConfigurationException(String.format("data point identifier must consist of three blocks separated with '/'. "+
							"'%s' is not a valid identifier", dataPointIdentifier));
		}
		return DataPointIdentifier.create(identifierComponents[0], identifierComponents[1], identifierComponents[2]);
	}
	
	/**
	 * Decodes the literal based enumeration to an {@link CommunicationDirection}.
	 * @param literal The literal to decode.
	 * @return The decoded {@link CommunicationDirection}, never <code>null</code>.
	 * @throws DataPointConfigurationException On unknown/invalid literal.
	 */
	@Nonnull
	private static CommunicationDirection decodeDirection(@Nonnull String literal) throws DataPointConfigurationException {
		// CommunicationDirection.get returns null for an unknown literal, and that is turned into
		// a checked configuration error here.
		CommunicationDirection direction = CommunicationDirection.get(literal);
		if(direction == null) {
			throw new DataPointConfigurationException(String.format("Unknown CommunicationDirection '%s'", literal));
		}
		return direction;
	}

	/**
	 * Decodes the entries from given encoded configuration that belong to configuration of sensor {@link DataPoint}.
	 * @param decodedConfigurations The {@link Map} to contain all decoded configurations.
	 * @param encodedConfigurationEntries The map of encoded entries.
	 * @throws DataPointConfigurationException On invalid or missing configuration values.
	 */
	private static void decodeSensorDataPointConfiguration(@Nonnull Map<String, DataPointConfiguration> decodedConfigurations,
			@Nonnull Map<String, String> encodedConfigurationEntries) throws DataPointConfigurationException {
		// All three sensor entries are required. Their absence is reported before any decoding is
		// attempted.
		String encodedDataPointDirection = getNonNull(encodedConfigurationEntries, ENTRY_SENSOR_DIRECTION);
		String encodedDataPointIdentifier = getNonNull(encodedConfigurationEntries, ENTRY_SENSOR_IDENTIFIER);
		String encodedConfigurationMap = getNonNull(encodedConfigurationEntries, ENTRY_SENSOR_CONFIGURATION);
		decodeDataPointConfiguration(decodedConfigurations, encodedDataPointDirection, encodedDataPointIdentifier, encodedConfigurationMap);
	}

	/**
	 * Decodes the {@link DataPointIdentifier} from {@link de.syrazo.drivers.framework.DataPointConfiguration}.
	 * @param encodedConfiguration The encoded configuration to decode.
	 * @return The decoded {@link DataPointIdentifier}
	 * @throws DataPointConfigurationException On not decodable input string.
	 */
	@Nonnull
	private static DataPointIdentifier decodeSensorIdentifier(@Nonnull de.syrazo.drivers.framework.DataPointConfiguration encodedConfiguration) throws DataPointConfigurationException {
		final String dataPointIdentifierString = encodedConfiguration.getString(ENTRY_SENSOR_IDENTIFIER);
		return decodeDataPointIdentifier(dataPointIdentifierString);
	}

	/**
	 * Converts a single {@link SYRAZODeviceManagement.PropertyConfiguration} to driver's {@link de.syrazo.drivers.api.ConfigurationEntry}s.
	 * @param builder The {@link DeviceConfigurationBuilder} to receive converted configuration.
	 * @param configurationProvider The {@link DataPointConfigurationProvider} to use to decode sensor and actor data points.
	 * @param propertyConfiguration The {@link SYRAZODeviceManagement.PropertyConfiguration} to convert
	 */
	private static void encodePropertyConfiguration(@Nonnull DeviceConfigurationBuilder builder,
				 									@Nonnull DataPointConfigurationProvider configurationProvider,
				 									@Nonnull SYRAZODeviceManagement.PropertyConfiguration propertyConfiguration)
			throws DeviceConfigurationException, DataPointConfigurationException {
		final Map<String, String> configurationEntries;
		final String dataPointType;
		final DataPointIdentifier sensorDataPointIdentifier = propertyConfiguration.getSensorDataPoint();
		final DataPointIdentifier actorDataPointIdentifier = propertyConfiguration.getActorDataPoint();
		// At least one of the sensor and actor identifiers must be set. The combination decides
		// between WRITE_ONLY, READ_ONLY and READ_AND_WRITE.
		if(sensorDataPointIdentifier == null) {
			if(actorDataPointIdentifier == null) {
				throw new DeviceConfigurationException(String.format("Property configuration '%s' defines null actor and sensor data point identifiers.",
																	 propertyConfiguration));
			}
			// The provider is looked up by the identifier's raw value string, the same string that
			// later becomes the key of decoded configurations.
			final DataPointConfiguration actorConfiguration = configurationProvider.getConfiguration(actorDataPointIdentifier.value);
			configurationEntries = encodeActorDataPointConfiguration(actorConfiguration);
			dataPointType = CommunicationDirection.WRITE_ONLY.getLiteral();
		} else if(actorDataPointIdentifier == null) {
			final DataPointConfiguration sensorConfiguration = configurationProvider.getConfiguration(sensorDataPointIdentifier.value);
			configurationEntries = encodeSensorDataPointConfiguration(sensorConfiguration);
			dataPointType = CommunicationDirection.READ_ONLY.getLiteral();
		} else {
			final DataPointConfiguration actorConfiguration = configurationProvider.getConfiguration(actorDataPointIdentifier.value);
			final DataPointConfiguration sensorConfiguration = configurationProvider.getConfiguration(sensorDataPointIdentifier.value);
			configurationEntries = encodeSensorDataPointConfiguration(sensorConfiguration);
			// Sensor and actor entries use distinct "sensor." and "actor." key prefixes, so
			// merging the actor map into the sensor map overwrites nothing. The result holds all
			// six entries that the READ_AND_WRITE type declares as mandatory.
			configurationEntries.putAll(encodeActorDataPointConfiguration(actorConfiguration));
			dataPointType = CommunicationDirection.READ_AND_WRITE.getLiteral();
		}
		addConfiguration(builder, dataPointType, propertyConfiguration.getPropertyType(), configurationEntries);
	}

	/**
	 * Returns the data point direction of given configuration.
	 * @param configuration The {@link DataPointConfiguration} to get the direction for.
	 * @return The {@link CommunicationDirection} of given data point configuration.
	 * @throws DataPointConfigurationException In case the configuration data point is neither readable nor writable.
	 */
	@Nonnull
	private static CommunicationDirection getDirectionOfDataPoint(@Nonnull DataPointConfiguration configuration) throws DataPointConfigurationException {
		final CommunicationDirection dataPointDirection;
		// Readable and writable gives READ_AND_WRITE, readable only gives READ_ONLY, and writable
		// only gives WRITE_ONLY. A configuration that is neither cannot be encoded.
		if(configuration.isReadable()) {
			if(configuration.isWritable()) {
				dataPointDirection = CommunicationDirection.READ_AND_WRITE;
			} else {
				dataPointDirection = CommunicationDirection.READ_ONLY;
			}
		} else if(configuration.isWritable()) {
			dataPointDirection = CommunicationDirection.WRITE_ONLY;
		} else {
			throw new DataPointConfigurationException(String.format("Data point configuration '%s' is neither readable nor writable", configuration));
		}
		return dataPointDirection;
	}
	
	/**
	 * Retrieves the value of given key from given map, but only if this value is not <code>null</code>.
	 * @param map The {@link Map} to retrieve value for given key from.
	 * @param key The name of the retrieved key.
	 * @return The retrieved value.
	 * @throws MissingConfigurationEntryException In case the key is not available in the map.
	 */
	@Nonnull
	private static String getNonNull(@Nonnull Map<String, String> map, @Nonnull String key) throws MissingConfigurationEntryException{
		// A missing key and a key mapped to null are treated the same way, and both raise
		// MissingConfigurationEntryException.
		String value = map.get(key);
		if(value == null) {
			throw new MissingConfigurationEntryException(String.format("Missing configuration entry '%s' in configuration '%s'", key, map));
		}
		return value;
	}
	
	/**
	 * Ensures that given string is not <code>null</code>.
	 * @param string The string to ensure.
	 * @param message The message to use as message of {@link DataPointConfigurationException}, in case the string is <code>null</code>.
	 * @return The string when it is not <code>null</code>.
	 * @throws DataPointConfigurationException In case given string is <code>null</code>.
	 */
	@Nonnull
	private static String nonNull(@Nullable String string, @Nonnull String message) throws DataPointConfigurationException {
		if(string == null) {
			throw new DataPointConfigurationException(message);
		}
		return string;
	}
	
	/**
	 * Retrieves a value from a given map, guaranteeing that the value is not <code>null</code>.
	 * @param key The key to search for.
	 * @param configuration The {@link Map} to use to retrieve the value
	 * @return The value for specified key.
	 * @throws IllegalConfigurationValueException On <code>null</code> value.
	 */
	@Nonnull
	private static String nonNullValue(@Nonnull String key, @Nonnull Map<String, String> configuration)
			throws IllegalConfigurationValueException {
		// Both an absent key and a null value lead to IllegalConfigurationValueException.
		String value = configuration.get(key);
		if(value == null) {
			throw new IllegalConfigurationValueException(String.format("Got null value for key '%s' in configuration '%s'", key, configuration));
		}
		return value;
	}
	
	/**
	 * Declares a strategy to decode {@link DataPointConfiguration} based on given identifier.
	 */
	@FunctionalInterface
	private interface DataPointConfigurationDecodingStrategy {
		/**
		 * Decodes the {@link DataPointConfiguration} into the internal representation.
		 * @param decodedConfigurations A {@link Map} to contain all decoded {@link DataPointConfiguration}s.
		 * @param encodedConfigurationEntries A {@link Map} containing the encoded {@link DataPointConfiguration} entries.
		 * @throws DataPointConfigurationException On invalid or corrupted configuration.
		 */
		void decode(@Nonnull Map<String, DataPointConfiguration> decodedConfigurations, @Nonnull Map<String, String> encodedConfigurationEntries)
				throws DataPointConfigurationException;
	}
}
