/*
 * Keys environment devices by their id, rejecting a null device or a null id with a
 * NullPointerException whose message names the device; a device with id "d1" gets the key "d1".
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.models.environment.Device;
import de.syrazo.runtime.service.drivermanagement.util.elementset.IdentifierFunction;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

enum DeviceIdentifier implements IdentifierFunction<Device>
{
	INSTANCE;

	@Override
	@Nonnull
	public String getIdentifier(@Nonnull Device element)
	{
		Validate.notNull(element, "'element' must not be null");

		return Validate.notNull(element.getId(), "device '%s' has null identifier", element);
	}
}
