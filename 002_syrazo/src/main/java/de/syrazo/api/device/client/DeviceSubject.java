package de.syrazo.api.device.client;

import javax.annotation.Nonnull;

/**
 * The {@link DeviceSubject} manages the registration and the un-registration of the {@link DeviceObserver}s.
 * <p>
 * Consistency: If a {@link DeviceObserver} un-registers it is guaranteed to not receive any further notifications.
 *
 */
public interface DeviceSubject {

    /**
     * Registers an {@link DeviceObserver} that should be informed.
     *
     * @param observer that should be informed
     * @return {@code true} if the {@link DeviceObserver} was not already registered, {@code false} otherwise
     * @pre observer is not already registered. The call will have no effect if the observer has already been
     * registered.
     * @post after the method has been invoked the observer is registered. Note that the post condition will also
     * hold
     * if the pre condition failed.
     */
    boolean attach(@Nonnull DeviceObserver observer);

    /**
     * Unregisters an {@link DeviceObserver} that should be informed.
     *
     * @param observer that should be informed
     * @return {@code true} if the {@link DeviceObserver} was registered, {@code false} otherwise
     * @pre observer is registered. The call will have no effect if the observer was not registered.
     * @post after the method has been invoked the observer will never receive any further messages.
     */
    boolean detach(@Nonnull DeviceObserver observer);
}
