package de.syrazo.models.environment.facade;

import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * This interface provides access to all device nodes in a place nodes.
 */
public interface PlaceElement extends ModelElement, Disposeable {

	/**
	 * Interface method to receive the list of device nodes.
	 *
	 * @return List of device facades that was found on this place.
	 */
	@Nonnull
	List<DeviceElement> getDevices();

	/**
	 * Links an {@link PlaceObserver} to this PlaceElement.
	 *
	 * @param observer The PlaceObserver which should be attached.
	 * @return True if the observer was attached successful.
	 */
	boolean attach(@Nonnull PlaceObserver observer);

	/**
	 * Removes an already linked {@link PlaceObserver} from this PlaceElement.
	 *
	 * @param observer The PlaceObserver to be detached.
	 * @return True if the observer was detached successful.
	 */
	boolean detach(@Nonnull PlaceObserver observer);
}
