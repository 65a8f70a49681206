package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.FloorElement;

import javax.annotation.Nonnull;

/**
 * An observer receiving notifications upon added or removed elements.
 */
public interface EnvironmentObserver {

    /**
     * Signals that the given element has been added.
     *
     * @param element
     *            the element
     */
    default void onFloorAdded(@Nonnull FloorElement element) {
        // no-op
    }

    /**
     * Signals that the given element has been removed.
     *
     * @param element
     *            the element
     */
    default void onFloorRemoved(@Nonnull FloorElement element) {
        // no-op
    }

}
