package de.syrazo.runtime.service.drivermanagement.device.set;

import de.syrazo.drivers.framework.device.Device;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;
import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

/**
 * Provider for {@link Device} elements of registered drivers.
 *
 * @see ObservableElementSet
 */
@SuppressWarnings("squid:S1610")
public interface DriverDeviceSetManager extends Disposeable
{
	/**
	 * Retrieve or create an {@link ObservableElementSet} of devices for the given identifier.
	 *
	 * @param identifier identifier of the device set
	 * @return the device set for the given identifier
	 */
	@Nonnull
	ObservableElementSet<Device> getOrCreateDeviceSet(@Nonnull String identifier);
}
