package de.syrazo.models.environment.facade;

import de.syrazo.models.environment.facade.observer.EnvironmentObserver;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * This interface provides access to all floors on environment.
 */
public interface EnvironmentElement extends Disposeable {

	/**
	 * Interface method to receive the list of floor facades.
	 *
	 * @return List of floor facades that was found on environment.
	 */
	@Nonnull
	List<FloorElement> getFloors();

	/**
	 * Links an {@link EnvironmentObserver} to this EnvironmentElement.
	 *
	 * @param observer The EnvironmentObserver which should be attached.
	 * @return True if the observer was attached successful.
	 */
	boolean attach(@Nonnull EnvironmentObserver observer);

	/**
	 * Removes an already linked {@link EnvironmentObserver} from this EnvironmentElement.
	 *
	 * @param observer The EnvironmentObserver to be detached.
	 * @return True if the observer was detached successful.
	 */
	boolean detach(@Nonnull EnvironmentObserver observer);
}
