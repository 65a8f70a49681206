package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.runtime.service.drivermanagement.device.status.DeviceStatusPropertyUtility;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An {@link ElementSetObserver} that adds a device status data point type to the descriptor
 * of added drivers.
 * <p>
 * The type is added if it is not present in the descriptor of the {@link Driver} element.
 */
final class AddDeviceStatusDataPointTypeToAddedDrivers extends AbstractDisposeable implements ElementSetObserver<Driver>
{
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AddDeviceStatusDataPointTypeToAddedDrivers.class);

	@Override
	public void onAdded(@Nonnull Driver element, @Nonnull String identifier)
	{
		Validate.notNull(element, "'element' must not be null");

		// A driver without a descriptor is logged and skipped rather than rejected, so one
		// malformed driver does not stop the remaining observers or the set from processing it.
		SYRAZODriverDescriptor descriptor = element.getDescriptor();
		if (descriptor == null)
		{
			LOGGER.error("Encountered null descriptor in driver model element '{}' with identifier '{}'", element, identifier);
			return;
		}

		try
		{
			// The utility returns false when the type is already present, so repeated additions of
			// the same driver leave the descriptor unchanged.
			if (DeviceStatusPropertyUtility.addDeviceStatusDataPointType(descriptor))
			{
				LOGGER.debug("Added device status data point type to descriptor of driver '{}'", identifier);
			}
			else
			{
				LOGGER.trace("Descriptor of driver '{}' already holds device status data point type", identifier);
			}
		}
		catch (DeviceConfigurationException e)
		{
			// A configuration failure is logged instead of rethrown, so the driver still joins the
			// set without the status data point type.
			LOGGER.error("Failed to add device status data point type to descriptor '{}' of driver '{}' with identifier '{}' due to error: {}",
					descriptor, element, identifier, e.getMessage(), e);
		}
	}

	/**
	 * Removal leaves the descriptor as it is; the added type is never taken out again.
	 */
	@Override
	public void onRemoved(@Nonnull Driver element, @Nonnull String identifier)
	{
		// intentional empty implementation
	}

	@Override
	protected void disposeHook()
	{
		// intentional empty implementation
	}
}
