package de.syrazo.api.device.client;

import javax.annotation.Nonnull;

/**
 * The {@link PlaceSubject} manages the registration and the un-registration of the {@link PlaceObserver}s.
 * <p>
 * Consistency: If a {@link PlaceObserver} un-registers it is guaranteed to not receive any further notifications.
 *
 */
public interface PlaceSubject {

    /**
     * Registers an {@link PlaceObserver} that should be informed.
     *
     * @param observer that should be informed
     * @return {@code true} if the {@link PlaceObserver} was not already registered, {@code false} otherwise
     * @pre observer is not already registered. The call will have no effect if the observer has already been
     * registered.
     * @post after the method has been invoked the observer is registered. Note that the post condition will also
     * hold
     * if the pre condition failed.
     */
    boolean attach(@Nonnull PlaceObserver observer);

    /**
     * Unregisters an {@link PlaceObserver} that should be informed.
     *
     * @param observer that should be informed
     * @return {@code true} if the {@link PlaceObserver} was registered, {@code false} otherwise
     * @pre observer is registered. The call will have no effect if the observer was not registered.
     * @post after the method has been invoked the observer will never receive any further messages.
     */
    boolean detach(@Nonnull PlaceObserver observer);
}
