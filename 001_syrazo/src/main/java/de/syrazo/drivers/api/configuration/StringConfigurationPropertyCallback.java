package de.syrazo.drivers.api.configuration;

import javax.annotation.Nonnull;

/**
 * The interface of the callback is used for setting the value of a previously added {@link String} {@link DriverConfiguration} property in the field/setter of a {@link Driver} object.
 */
public interface StringConfigurationPropertyCallback {

	/**
	 * Sets the new value for the configuration property associated with the provided key.
	 * 
	 * @param key the configuration property key.
	 * @param value the new value for the configuration property. Must not be {@code null}.
	 * @throws IllegalDriverConfigurationPropertyValueException if the value was rejected for any reason.
	 */
	public void setStringValue(@Nonnull String key, @Nonnull String value) throws IllegalDriverConfigurationPropertyValueException;
}
