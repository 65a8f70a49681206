package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.PlaceElement;

import javax.annotation.Nonnull;

/**
 * An observer receiving information about changed fields.
 */
public interface FloorObserver {

    /**
     * Notifies about a changed floor number.
     *
     * @param newFloorNumber new number
     */
    default void onFloorNumberChanged(int newFloorNumber) {
        // no-op
    }

    /**
     * Notifies about a renamed floor.
     *
     * @param elementIdentifier the unique identifier of the element
     * @param newName new name, must not be {@code null}
     */
    default void onFloorRenamed(@Nonnull String elementIdentifier, @Nonnull String newName) {
        // no-op
    }

    /**
     * Notifies about an added place.
     *
     * @param element the element
     */
    default void onPlaceAdded(@Nonnull PlaceElement element) {
        // no-op
    }

    /**
     * Notifies about a removed place.
     *
     * @param element the element
     */
    default void onPlaceRemoved(@Nonnull PlaceElement element) {
        // no-op
    }
}
