package de.syrazo.runtime.service.drivermanagement.driver.util;

import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.PropertyProfile;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Helper class which allows to extract information from an SYRAZO device.
 *
 */
public final class DeviceUtility {

	/**
	 * Private constructor.
	 */
	private DeviceUtility() {
		// Throwing here also blocks instantiation through reflection.
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the identifier of the given device.
	 *
	 * @param device Device
	 * @return Not null, identifier of the device
	 * @throws DeviceConfigurationException When the device can not be accessed (no valid configuration)
	 */
	@Nonnull
	public static String getIdentifier(@Nonnull final Device device) throws DeviceConfigurationException {

		// preconditions
		Validate.notNull(device, "'device' must not be null");

		// access the device ID
		final String deviceIdentifier = device.getId();
		// Only null is rejected; an empty identifier is returned as is.
		if (deviceIdentifier == null) {
			throw new DeviceConfigurationException(String.format("Device '%s' has null id", device));
		}
		return deviceIdentifier;
	}

	/**
	 * Returns the identifier of the given device's profile.
	 *
	 * @param device Device
	 * @return Not null with the identifier
	 * @throws DeviceConfigurationException When the device can not be accessed (no valid configuration)
	 */
	@Nonnull
	public static String getProfileIdentifier(@Nonnull final Device device) throws DeviceConfigurationException {

		// preconditions
		Validate.notNull(device, "'device' must not be null");

		// access the device's profile
		final PropertyProfile profile = device.getProfile();
		if (profile == null) {
			throw new DeviceConfigurationException(String.format("Device '%s' has null profile", device));
		}
		// The profile's identifier itself is not checked and is returned as the profile gives it.
		return profile.getIdentifier();
	}
}
