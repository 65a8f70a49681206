package de.syrazo.drivers.drivermodel;

import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyException;

import javax.annotation.Nonnull;

/**
 * Serves the configuration of one driver: the driver adds its configuration properties through the
 * {@link DriverConfigurationAPI}, users set their values through the set methods.
 */
public interface DriverConfigurationRequestProcessor {

	/**
	 * Never null, so callers may use the result without a check.
	 */
	@Nonnull
	DriverConfigurationAPI getDriverConfigurationAPI();

	/**
	 * The identifier names the configuration property to set; a failed set is reported as
	 * DriverConfigurationPropertyException.
	 */
	void setBooleanConfigurationPropertyValue(@Nonnull String identifier, boolean newValue) throws DriverConfigurationPropertyException;

	void setIntegerConfigurationPropertyValue(@Nonnull String identifier, int newValue) throws DriverConfigurationPropertyException;

	/**
	 * Both the identifier and the new value must not be null.
	 */
	void setStringConfigurationPropertyValue(@Nonnull String identifier, @Nonnull String newValue) throws DriverConfigurationPropertyException;

}
