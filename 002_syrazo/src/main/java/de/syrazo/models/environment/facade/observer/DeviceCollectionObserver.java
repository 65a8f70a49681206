package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.DeviceElement;

import javax.annotation.Nonnull;

/**
 * An observer receiving notifications upon added or removed elements.
 */
public interface DeviceCollectionObserver {

    /**
     * Signals that the given element has been added.
     *
     * @param element
     *            the element
     */
    default void onDeviceAdded(@Nonnull DeviceElement element) {
        // no-op
    }

    /**
     * Signals that the given element has been removed.
     *
     * @param element
     *            the element
     */
    default void onDeviceRemoved(@Nonnull DeviceElement element) {
        // no-op
    }

}
