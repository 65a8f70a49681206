package de.syrazo.api.device.client;

import javax.annotation.Nonnull;

/**
 * An {@link ElementObserver} receives updates whenever an {@link Element} is modified. An {@link ElementObserver} is
 * associated with an {@link DeviceApiClient} and can be registered and unregistered.
 * <p>
 * <b>Consistency</b>: If an {@link ElementObserver} unregisters on an {@link DeviceApiClient} it is guaranteed to
 * not receive any further messages. Note that the notification to an {@link ElementObserver} is a synchronous call.
 * Therefore the method may block if the {@link ElementObserver} blocks. This might impact the behavior of the
 * application
 * using the syrazo device API.
 *
 */
public interface ElementObserver<E extends Element> {

    /**
     * Called when the name has changed.
     *
     * @param element whose name has been updated.
     */
    default void onNameChanged(@Nonnull E element) {
        // do nothing by default
    }
}
