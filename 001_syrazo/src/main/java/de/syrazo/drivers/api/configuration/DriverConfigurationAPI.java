package de.syrazo.drivers.api.configuration;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The driver configuration API is used to register configuration properties at the SYRAZO system.
 * <p>
 * The configuration properties remain registered at the SYRAZO system, even if the driver restarts.
 * Thus they must be removed, if they are no longer needed (e.g. the driver removes an already registered configuration property) or if the driver is no longer used.
 * This can be done manually by invoking {@link #removeProperty(String)} or by bundling them with a {@link Disposeable} object which disposes automatically when the driver exits.
 * </p>
 */
public interface DriverConfigurationAPI {

	/**
	 * Adds a {@link Boolean} configuration property for the driver and provides its default value.
	 * If the driver gets started again and if there is already a value for the property, then this current value is used as the default value instead of the provided one.
	 * 
	 * @param propertyIdentifier the identifier of the configuration property. Must not be {@code null}.
	 * @param callback the callback that the SYRAZO system will active before setting the configuration property. Must not be {@code null}.
	 * @param defaultValue the default value of the boolean configuration property.
	 * @return the current value, which is the default value if this has not been modified or provided by the SYRAZO system, or the value modified by the user.
	 * @throws DriverConfigurationPropertyAlreadyExistsException if a configuration property identified by the provided key already exists.
	 */
	public boolean addBooleanProperty(@Nonnull String propertyIdentifier, @Nonnull BooleanConfigurationPropertyCallback callback, boolean defaultValue) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds a {@link String} based configuration property for the driver that accepts any string value except the empty one.
	 * The input fields where the user can set the value of the property will be masked from being rendered as plain text.
	 * The string value is saved securely, e.g. encrypted on disk.
	 * If the driver gets started again and if there is already a value for the property, then this current value is used as the default value instead of the provided one.
	 * 
	 * @param propertyIdentifier the identifier of the configuration property. Must not be {@code null}.
	 * @param callback the callback that the SYRAZO system will active before setting the configuration property. Must not be {@code null}.
	 * @param defaultValue the default {@link String} value of the string configuration property. Must not be {@code null}.
	 * @return the current value, which is the default value if this has not been modified or provided by the SYRAZO system, or the value modified by the user.
	 * @throws DriverConfigurationPropertyAlreadyExistsException if a configuration property identified by the provided key already exists.
	 */
	public @Nonnull String addPasswordProperty(@Nonnull String propertyIdentifier, @Nonnull StringConfigurationPropertyCallback callback, @Nonnull String defaultValue) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds a {@link Integer} configuration property for the driver and provides its default value. No value boundaries are applied.
	 * If the driver gets started again and if there is already a value for the property, then this current value is used as the default value instead of the provided one.
	 * 
	 * @param propertyIdentifier the identifier of the configuration property. Must not be {@code null}.
	 * @param callback the callback that the SYRAZO system will active before setting the configuration property. Must not be {@code null}.
	 * @param defaultValue the default {@link Integer} value of the integer configuration property.
	 * @return the current value, which is the default value if this has not been modified or provided by the SYRAZO system, or the value modified by the user.
	 * @throws DriverConfigurationPropertyAlreadyExistsException if a configuration property identified by the provided key already exists.
	 */
	public int addIntegerProperty(@Nonnull String propertyIdentifier, @Nonnull IntegerConfigurationPropertyCallback callback, int defaultValue) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds a {@link Integer} configuration property for the driver and provides its default value. The int configuration property will also have a valid value range.
	 * If the driver gets started again and if there is already a value for the property, then this current value is used as the default value instead of the provided one together with its value boundaries.
	 * 
	 * @param propertyIdentifier the identifier of the configuration property. Must not be {@code null}.
	 * @param callback the callback that the SYRAZO system will active before setting the configuration property. Must not be {@code null}.
	 * @param defaultValue the default {@link Integer} value of the integer configuration property.
	 * @param minimum the minimum valid value or {@code null} for no minimum value.
	 * @param maximum the maximum valid value or {@code null} for no maximum value.
	 * @return the current value, which is the default value if this has not been modified or provided by the SYRAZO system, or the value modified by the user.
	 * @throws DriverConfigurationPropertyAlreadyExistsException if a configuration property identified by the provided key already exists.
	 */
	public int addIntegerProperty(@Nonnull String propertyIdentifier, @Nonnull IntegerConfigurationPropertyCallback callback, int defaultValue, @Nullable Integer minimum, @Nullable Integer maximum) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds a {@link String} configuration property for the driver where the user needs to select one of the provided {@link String} values.
	 * If the driver gets started again and if there is already a value for the property, then this current value is used as the default value instead of the provided one.
	 * 
	 * @param propertyIdentifier the identifier of the configuration property. Must not be {@code null}.
	 * @param callback the callback that the SYRAZO system will active before setting the configuration property. Must not be {@code null}.
	 * @param defaultValue the default {@link String} value of the enum configuration property. Must not be {@code null} and must be one of the allowed values.
	 * @param allowedValues the allowed {@link String} values for the property.
	 * @return the current value, which is the default value if this has not been modified or provided by the SYRAZO system, or the value modified by the user.
	 * @throws DriverConfigurationPropertyAlreadyExistsException if a configuration property identified by the provided key already exists.
	 */
	public @Nonnull String addEnumerationProperty(@Nonnull String propertyIdentifier, @Nonnull StringConfigurationPropertyCallback callback, @Nonnull String defaultValue, @Nonnull String... allowedValues) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds a {@link String} based configuration property for the driver that accepts only non empty strings that match the provided regular expression.
	 * If the driver gets started again and if there is already a value for the property, then this current value is used as the default value instead of the provided one if it also matches the provided regular expression.
	 * 
	 * @param propertyIdentifier the identifier of the configuration property. Must not be {@code null}.
	 * @param callback the callback that the SYRAZO system will active before setting the configuration property. Must not be {@code null}.
	 * @param defaultValue the default {@link String} value of the string configuration property. Must not be {@code null}.
	 * @param validationRegularExpression the regular expression that will be used to validate the {@link String} of the configuration property or {@code null} to not apply any value validation.
	 * @return the current value, which is the default value if this has not been modified or provided by the SYRAZO system, or the value modified by the user.
	 * @throws DriverConfigurationPropertyAlreadyExistsException if a configuration property identified by the provided key already exists.
	 */
	public @Nonnull String addStringProperty(@Nonnull String propertyIdentifier, @Nonnull StringConfigurationPropertyCallback callback, @Nonnull String defaultValue, @Nullable String validationRegularExpression) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Adds a {@link String} based configuration property for the driver that accepts only non empty strings.
	 * If the driver gets started again and if there is already a value for the property, then this current value is used as the default value instead of the provided one.
	 * 
	 * @param propertyIdentifier the identifier of the configuration property. Must not be {@code null}.
	 * @param callback the callback that the SYRAZO system will active before setting the configuration property. Must not be {@code null}.
	 * @param defaultValue the default {@link String} value of the string configuration property. Must not be {@code null}.
	 * @return the current value, which is the default value if this has not been modified or provided by the SYRAZO system, or the value modified by the user.
	 * @throws DriverConfigurationPropertyAlreadyExistsException if a configuration property identified by the provided key already exists.
	 */
	public @Nonnull String addStringProperty(@Nonnull String propertyIdentifier, @Nonnull StringConfigurationPropertyCallback callback, @Nonnull String defaultValue) throws DriverConfigurationPropertyAlreadyExistsException;

	/**
	 * Removes a configuration property for the driver.
	 * 
	 * @param propertyIdentifier the identifier of the configuration property.
	 * @return {@code true} if the property with the provided identifier exists and was successfully removed.
	 */
	public boolean removeProperty(@Nonnull String propertyIdentifier);
}
