package de.syrazo.models.environment.facade;

import de.syrazo.models.environment.facade.observer.FloorObserver;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * This interface provides access to all place elements on a specific floor.
 */
public interface FloorElement extends ModelElement, Disposeable {

	/**
	 * Interface method to receive the list of place facades.
	 *
	 * @return List of place facades that was found on this floor.
	 */
	@Nonnull
	List<PlaceElement> getPlaces();

	/**
	 * Returns the floor level of this floor as int.
	 *
	 * @return the floor level.
	 */
	int getFloorNumber();

	/**
	 * Links an {@link FloorObserver} to this FloorElement.
	 *
	 * @param observer The FloorObserver which should be attached.
	 * @return True if the observer was attached successful.
	 */
	boolean attach(@Nonnull FloorObserver observer);

	/**
	 * Removes an already linked {@link FloorObserver} from this FloorElement.
	 *
	 * @param observer The FloorObserver to be detached.
	 * @return True if the observer was detached successful.
	 */
	boolean detach(@Nonnull FloorObserver observer);
}
