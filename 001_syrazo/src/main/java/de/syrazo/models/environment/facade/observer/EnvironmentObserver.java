package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.FloorElement;

import javax.annotation.Nonnull;

/**
 * Registrable callback interface to monitor floor-topology changes of the environment.
 */
public interface EnvironmentObserver {

    /**
     * Invoked whenever a floor has been added to the environment.
     *
     * @param floor the currently <b>added</b> {@link FloorElement} object. Must not be <i>null</i>.
     * @see #onFloorRemoved(FloorElement)
     */
    void onFloorAdded(@Nonnull FloorElement floor);

    /**
     * Invoked whenever a floor has been removed from the environment.
     *
     * @param floor the currently <b>removed</b> {@link FloorElement} object. Must not be <i>null</i>.
     * @see #onFloorAdded(FloorElement)
     */
    void onFloorRemoved(@Nonnull FloorElement floor);

}
