/*
 * Keys drivers by their optional identifier; a null driver fails the Validate check, and a driver
 * whose identifier is empty raises a NullPointerException naming the driver.
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.runtime.service.drivermanagement.util.elementset.IdentifierFunction;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

enum DriverIdentifier implements IdentifierFunction<Driver>
{
	INSTANCE;

	@Override
	@Nonnull
	public String getIdentifier(@Nonnull Driver element)
	{
		Validate.notNull(element, "'element' must not be null");

		return element.getIdentifier().orElseThrow(() -> new NullPointerException(String.format("driver '%s' has no identifier", element)));
	}
}
