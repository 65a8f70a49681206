package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.DeviceCollection;

import javax.annotation.Nonnull;

/**
 * A collection of devices that also allow to observe changes happening.
 */
public interface ObservableDeviceCollection extends DeviceCollection {

    /**
     * Attaches the given {@code observer} to the collection.
     *
     * @param observer
     *            the observer, must not be {@code null}
     *
     * @return {@code true} if the observer has been added to the list of observers, {@code false} if the observer was already in the observer list.
     *
     * @see #detach(DeviceCollectionObserver)
     */
    boolean attach(@Nonnull DeviceCollectionObserver observer);

    /**
     * Detached the given {@code observer} from the collection.
     *
     * @param observer
     *            the observer, must not be {@code null}
     *
     * @return {@code true} if the observer has been removed from the observer list, {@code false} if the observer was not in the observer list.
     *
     * @see #attach(DeviceCollectionObserver)
     */
    boolean detach(@Nonnull DeviceCollectionObserver observer);

}
