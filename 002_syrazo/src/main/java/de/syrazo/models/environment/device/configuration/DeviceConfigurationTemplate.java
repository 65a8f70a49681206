package de.syrazo.models.environment.device.configuration;

import de.syrazo.models.properties.PropertyProfile;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Template for {@link DeviceConfigurationAdapter} which implements all trivial method implementations. This class is
 * mainly provided as a convenience class for the instantiation of anonymous classes
 */
abstract class DeviceConfigurationTemplate implements DeviceConfigurationAdapter {

	@Nonnull
	private final String device;

	@Nonnull
	private final PropertyProfile profile;

	@Nonnull
	private final String driver;

	/**
	 * Holds the three fixed identity values so anonymous adapters only need to implement the
	 * device and data point operations. Each argument is checked for null here, so the final
	 * getters never return null.
	 */
	DeviceConfigurationTemplate(@Nonnull String deviceIdentifier, @Nonnull PropertyProfile propertyProfile,
			@Nonnull String driverIdentifier) {
		this.device = Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");
		this.profile = Validate.notNull(propertyProfile, "'propertyProfile' must not be null");
		this.driver = Validate.notNull(driverIdentifier, "'driverIdentifier' must not be null");
	}

	@Override
	public final @Nonnull String getDeviceIdentifier() {
		return this.device;
	}

	@Override
	public final @Nonnull PropertyProfile getDevicePropertyProfile() {
		return this.profile;
	}

	@Override
	public final @Nonnull String getDriverIdentifier() {
		return this.driver;
	}
}
