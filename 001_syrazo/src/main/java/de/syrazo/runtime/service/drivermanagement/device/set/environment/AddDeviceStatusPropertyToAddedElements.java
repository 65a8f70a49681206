/*
 * Observes a set of environment devices and, when a device is added, has
 * DeviceStatusPropertyUtility attach the device status property to it; removal and disposal do
 * nothing, so a property added earlier stays on the device.
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.runtime.service.drivermanagement.device.status.DeviceStatusPropertyUtility;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An {@link ElementSetObserver} that adds a device status property to the properties
 * of added {@link Device} elements.
 */
final class AddDeviceStatusPropertyToAddedElements extends AbstractDisposeable implements ElementSetObserver<Device>
{
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AddDeviceStatusPropertyToAddedElements.class);

	@Override
	public void onAdded(@Nonnull Device element, @Nonnull String identifier)
	{
		Validate.notNull(element, "'element' must not be null");
		// Both arguments are checked up front, so a null argument fails with a
		// NullPointerException before the device is touched.
		Validate.notNull(identifier, "'identifier' must not be null");
		try
		{
			DeviceStatusPropertyUtility.addDeviceStatusProperty(element);
		}
		catch (DeviceConfigurationException e)
		{
			// A DeviceConfigurationException is logged with its stack trace and not rethrown, so a
			// failing device does not propagate an error out of onAdded.
			LOGGER.error("Failed to add device status property to device '{}' with identifier '{}' due to unexpected error: {}",
					element, identifier, e.getMessage(), e);
		}
	}

	@Override
	public void onRemoved(@Nonnull Device element, @Nonnull String identifier)
	{
		// intentional empty implementation
	}

	@Override
	protected void disposeHook()
	{
		// intentional empty implementation
	}
}
