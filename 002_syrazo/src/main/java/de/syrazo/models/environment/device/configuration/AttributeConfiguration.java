package de.syrazo.models.environment.device.configuration;

import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.properties.Attribute;

import java.util.Collection;

import javax.annotation.Nonnull;

/**
 * Builder for attributes of {@link Device}s
 */
interface AttributeConfiguration {

	/**
	 * Adds the configuration with the given key and Boolean value
	 *
	 * @param attributeIdentifier
	 *            identifier of the configured attribute
	 * @param value
	 *            Boolean attribute value
	 * @throws IllegalArgumentException
	 *             if {@code attributeIdentifier} is {@code null}
	 * @throws MissingAttributeException
	 *             if the attribute with the given attributeIdentifier is not defined in the profile
	 * @throws AttributeConfigurationException
	 *             if the profile specifies a different type for the attribute with the given identifier
	 */
	void addAttribute(@Nonnull String attributeIdentifier, boolean value)
			throws DeviceConfigurationException;

	/**
	 * Adds the configuration with the given key and Double value
	 *
	 * @param attributeIdentifier
	 *            identifier of the configured attribute
	 * @param value
	 *            Double attribute value
	 * @throws IllegalArgumentException
	 *             if {@code attributeIdentifier} is {@code null}
	 * @throws MissingAttributeException
	 *             if the attribute with the given attributeIdentifier is not defined in the profile
	 * @throws AttributeConfigurationException
	 *             if the profile specifies a different type for the attribute with the given identifier
	 */
	void addAttribute(@Nonnull String attributeIdentifier, double value)
			throws DeviceConfigurationException;

	/**
	 * Adds the configuration with the given key and Integer value
	 *
	 * @param attributeIdentifier
	 *            identifier of the configured attribute
	 * @param value
	 *            Integer attribute value
	 * @throws IllegalArgumentException
	 *             if {@code attributeIdentifier} is {@code null}
	 * @throws MissingAttributeException
	 *             if the attribute with the given attributeIdentifier is not defined in the profile
	 * @throws AttributeConfigurationException
	 *             if the profile specifies a different type for the attribute with the given identifier
	 */
	void addAttribute(@Nonnull String attributeIdentifier, int value)
			throws DeviceConfigurationException;

	/**
	 * Adds the configuration with the given key and String value
	 *
	 * @param attributeIdentifier
	 *            identifier of the configured attribute
	 * @param value
	 *            String attribute value
	 * @throws IllegalArgumentException
	 *             if {@code attributeIdentifier} or {@code value} is {@code null}
	 * @throws MissingAttributeException
	 *             if the attribute with the given attributeIdentifier is not defined in the profile
	 * @throws AttributeConfigurationException
	 *             if the profile specifies a different type for the attribute with the given identifier
	 */
	void addAttribute(@Nonnull String attributeIdentifier, @Nonnull String value)
			throws DeviceConfigurationException;

	/**
	 * Provides all configured Attributes in this configuration
	 *
	 * @return Collection of the configured attributes, may be empty but never null
	 */
	@Nonnull
	Collection<Attribute<?, ?>> getAttributes();
}
