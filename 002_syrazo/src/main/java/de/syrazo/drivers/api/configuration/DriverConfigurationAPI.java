package de.syrazo.drivers.api.configuration;

import java.util.Optional;
import java.util.OptionalInt;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Central class to work with the configuration of a particular service driver instance. It allows driver
 * implementations to ask for reading the current state of the configuration. It is also used to define a set of
 * configuration properties that define how the driver instance operates. In case the properties of a driver
 * instance it is also possible to observe the configuration properties activating/deactivation particular
 * behavior within the driver instance depending on the configuration.<br>
 * The states of all configuration values can be queried and will be initialized during the initialization of the
 * DriverConfigurationAPI instance. This configuration state will be updated according to callbacks within the
 * configuration observers.
 */
public interface DriverConfigurationAPI extends VisitableDriverConfiguration {

	/**
	 * Adds a boolean configuration property.
	 * 
	 * @param propertyIdentifier
	 *            
	 *            The unique identifier of the configuration property. Must not be <code>null</code>.
	 * @param observer
	 *            
	 *            The observer instance which is used to signal configuration callbacks. Must not be <code>null</code>.
	 * @param defaultValue
	 *            
	 *            The default value in case the the configuration property is first added. In case the configuration
	 *            property has been added before the previously configured value is re-used.
	 * @throws DriverConfigurationPropertyAlreadyExistsException
	 *             If this property has been already added.
	 * @return actual value of configuration property (defaultValue if newly created, previously set value if already
	 *         exists)
	 */
	boolean addBooleanProperty(@Nonnull String propertyIdentifier, @Nonnull BooleanConfigurationPropertyCallback observer,
			boolean defaultValue) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds an enumeration configuration property.
	 * 
	 * @param propertyIdentifier
	 *            
	 *            The unique identifier of the configuration property. Must not be <code>null</code>.
	 * @param observer
	 *            
	 *            The observer instance which is used to signal configuration callbacks. Must not be <code>null</code>.
	 * @param defaultValue
	 *            
	 *            The default value in case the the configuration property is first added. In case the configuration
	 *            property has been added before the previously configured value is re-used. Must not be
	 *            <code>null</code>.
	 * @param validValues
	 *            
	 *            The predefined set of values from which the enumeration property is allowed to choose from. Must not
	 *            be <code>null</code> or empty.
	 * @throws DriverConfigurationPropertyAlreadyExistsException
	 *             If this property has been already added.
	 * @return actual value of configuration property (defaultValue if newly created, previously set value if already
	 *         exists)
	 */
	@Nonnull
	String addEnumerationProperty(@Nonnull String propertyIdentifier, @Nonnull StringConfigurationPropertyCallback observer,
			@Nonnull String defaultValue, @Nonnull String... validValues) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds an integer configuration property.
	 * 
	 * @param propertyIdentifier
	 *            
	 *            The unique identifier of the configuration property. Must not be <code>null</code>.
	 * @param observer
	 *            
	 *            The observer instance which is used to signal configuration callbacks. Must not be <code>null</code>.
	 * @param defaultValue
	 *            
	 *            The default value in case the the configuration property is first added. In case the configuration
	 *            property has been added before the previously configured value is re-used.
	 * @throws DriverConfigurationPropertyAlreadyExistsException
	 *             If this property has been already added.
	 * @return actual value of configuration property (defaultValue if newly created, previously set value if already
	 *         exists)
	 */
	int addIntegerProperty(@Nonnull String propertyIdentifier, @Nonnull IntegerConfigurationPropertyCallback observer,
			int defaultValue) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds an integer configuration property.
	 * 
	 * @param propertyIdentifier
	 *            
	 *            The unique identifier of the configuration property. Must not be <code>null</code>.
	 * @param observer
	 *            
	 *            The observer instance which is used to signal configuration callbacks. Must not be <code>null</code>.
	 * @param defaultValue
	 *            
	 *            The default value in case the the configuration property is first added. In case the configuration
	 *            property has been added before the previously configured value is re-used.
	 * @param minValue
	 *            
	 *            The minimum value (inclusive) to be allowed for this property. Optional.
	 * @param maxValue
	 *            
	 *            The maximum value (inclusive) to be allowed for this property. Optional.
	 * @throws DriverConfigurationPropertyAlreadyExistsException
	 *             If this property has been already added.
	 * @return actual value of configuration property (defaultValue if newly created, previously set value if already
	 *         exists)
	 */
	int addIntegerProperty(@Nonnull String propertyIdentifier, @Nonnull IntegerConfigurationPropertyCallback observer,
			int defaultValue, @Nullable Integer minValue, @Nullable Integer maxValue) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds a password configuration property.
	 * 
	 * @param propertyIdentifier
	 *            
	 *            The unique identifier of the configuration property. Must not be <code>null</code>.
	 * @param observer
	 *            
	 *            The observer instance which is used to signal configuration callbacks. Must not be <code>null</code>.
	 * @param defaultValue
	 *            
	 *            The default value in case the the configuration property is first added. In case the configuration
	 *            property has been added before the previously configured value is re-used. Must not be
	 *            <code>null</code>.
	 * @throws DriverConfigurationPropertyAlreadyExistsException
	 *             If this property has been already added.
	 * @return actual value of configuration property (defaultValue if newly created, previously set value if already
	 *         exists)
	 */
	@Nonnull
	String addPasswordProperty(@Nonnull String propertyIdentifier, @Nonnull StringConfigurationPropertyCallback observer,
			@Nonnull String defaultValue) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds a string configuration property (the value of these properties is always not <code>null</code>.
	 * 
	 * @param propertyIdentifier
	 *            
	 *            The unique identifier of the configuration property. Must not be <code>null</code>.
	 * @param observer
	 *            
	 *            The observer instance which is used to signal configuration callbacks. Must not be <code>null</code>.
	 * @param defaultValue
	 *            
	 *            The default value in case the the configuration property is first added. In case the configuration
	 *            property has been added before the previously configured value is re-used. Must not be
	 *            <code>null</code>.
	 * @throws DriverConfigurationPropertyAlreadyExistsException
	 *             If this property has been already added.
	 * @return actual value of configuration property (defaultValue if newly created, previously set value if already
	 *         exists)
	 */
	@Nonnull
	String addStringProperty(@Nonnull String propertyIdentifier, @Nonnull StringConfigurationPropertyCallback observer,
			@Nonnull String defaultValue) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds a string configuration property (the value of these properties is always not <code>null</code>.
	 * 
	 * @param propertyIdentifier
	 *            
	 *            The unique identifier of the configuration property. Must not be <code>null</code>.
	 * @param observer
	 *            
	 *            The observer instance which is used to signal configuration callbacks. Must not be <code>null</code>.
	 * @param defaultValue
	 *            
	 *            The default value in case the the configuration property is first added. In case the configuration
	 *            property has been added before the previously configured value is re-used. Must not be
	 *            <code>null</code>.
	 * @param pattern
	 *            
	 *            The regex pattern which needs to match the value defined for this property. Optional.
	 * @throws DriverConfigurationPropertyAlreadyExistsException
	 *             If this property has been already added.
	 * @return actual value of configuration property (defaultValue if newly created, previously set value if already
	 *         exists)
	 */
	@Nonnull
	String addStringProperty(@Nonnull String propertyIdentifier, @Nonnull StringConfigurationPropertyCallback observer,
			@Nonnull String defaultValue, @Nullable String pattern) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Optionally returns the Boolean value of a property.
	 * 
	 * @param propertyIdentifier
	 *            The unique identifier of the configuration property. Must not be <code>null</code>.
	 * @return <code>Optional</code> holding the actual value of the configuration property or empty if the identifier
	 *         does not exist.
	 */
	@Nonnull
	Optional<Boolean> optBooleanValue(@Nonnull String propertyIdentifier);

	/**
	 * Optionally returns the Integer value of a property.
	 * 
	 * @param propertyIdentifier
	 *            The unique identifier of the configuration property. Must not be <code>null</code>.
	 * @return <code>OptionalInt</code> holding the actual value of the configuration property or empty if the
	 *         identifier does not exist.
	 */
	@Nonnull
	OptionalInt optIntegerValue(@Nonnull String propertyIdentifier);

	/**
	 * Optionally returns the String value of a property.
	 * 
	 * @param propertyIdentifier
	 *            The unique identifier of the configuration property. Must not be <code>null</code>.
	 * @return <code>Optional</code> holding the actual value of the configuration property or empty if the identifier
	 *         does not exist.
	 */
	@Nonnull
	Optional<String> optStringValue(@Nonnull String propertyIdentifier);

	/**
	 * Removes a configuration property.
	 * 
	 * @param propertyIdentifier
	 *            
	 *            The unique identifier of the configuration property.
	 * @return <code>true</code> if property existed and has been removed, <code>false</code> if property did not exist.
	 */
	boolean removeProperty(@Nonnull String propertyIdentifier);
}
