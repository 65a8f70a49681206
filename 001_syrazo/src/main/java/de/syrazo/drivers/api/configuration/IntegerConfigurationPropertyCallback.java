package de.syrazo.drivers.api.configuration;

import javax.annotation.Nonnull;

/**
 * The interface of the callback is used for setting the value of a previously added {@link Integer} {@link DriverConfiguration} property in the field/setter of a {@link Driver} object.
 */
public interface IntegerConfigurationPropertyCallback {

	/**
	 * Sets the new value for the configuration property associated with the provided key.
	 * 
	 * @param key the configuration property key.
	 * @param value the new value for the configuration property. Must not be {@code null}.
	 * @throws IllegalDriverConfigurationPropertyValueException if the value was rejected for any reason.
	 */
	public void setIntegerValue(@Nonnull String key, @Nonnull Integer value) throws IllegalDriverConfigurationPropertyValueException;
}
