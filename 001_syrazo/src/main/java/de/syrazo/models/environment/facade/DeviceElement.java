package de.syrazo.models.environment.facade;

import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

/**
 * This interface provides the environment facade of a device node.
 */
public interface DeviceElement extends ModelElement, Disposeable {

	/**
	 * Links an {@link DeviceObserver} to this DeviceElement.
	 *
	 * @param observer
	 * 			The DeviceObserver which should be attached.
	 * @return True if the observer was attached successful.
	 */
	boolean attach(@Nonnull DeviceObserver observer);

	/**
	 * Removes an already linked {@link DeviceObserver} from this DeviceElement.
	 *
	 * @param observer
	 * 			The DeviceObserver to be detached.
	 * @return True if the observer was detached successful.
	 */
	boolean detach(@Nonnull DeviceObserver observer);

	/**
	 * Returns the uri of the symbol of this device.
	 * @return Uri of the symbol as string.
	 */
	@Nonnull
	String getSymbolURI();

	/**
	 * Returns true if the device has controllable properties otherwise false.
	 *
	 * @return the boolean indicating whether the device is controllable or not.
	 */
	boolean hasControllableProperties();
}
