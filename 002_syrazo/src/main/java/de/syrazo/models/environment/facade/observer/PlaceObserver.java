package de.syrazo.models.environment.facade.observer;

import javax.annotation.Nonnull;

/**
 * An observer interested in events emitted by a place.
 */
public interface PlaceObserver extends DeviceCollectionObserver {

    /**
     * Notifies about a renamed place.
     *
     * @param elementIdentifier the unique identifier of the element
     * @param newName new name, must not be {@code null}
     */
    default void onPlaceRenamed(@Nonnull String elementIdentifier, @Nonnull String newName) {
        // no-op
    }
}
