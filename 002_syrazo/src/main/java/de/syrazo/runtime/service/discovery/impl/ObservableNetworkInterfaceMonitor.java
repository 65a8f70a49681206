package de.syrazo.runtime.service.discovery.impl;

import de.syrazo.runtime.service.discovery.DiscoveryObserver;

import javax.annotation.Nonnull;

/**
 * Minimal interface for observing the local IP stack and it's state.
 */
interface ObservableNetworkInterfaceMonitor {

    /**
     * Attach a {@link DiscoveryObserver} to the local IP stack.
     * Addresses that are currently available must be directly be signaled to the given observer.
     *
     * @param observer non-null observer
     * @return {@code true} if the observer was not already attached.
     */
    boolean attach(@Nonnull DiscoveryObserver observer);

    /**
     * Dettach a {@link DiscoveryObserver} from the local IP stack.
     *
     * @param observer non-null observer
     * @return {@code true} if the observer was attached in the first place.
     */
    boolean detach(@Nonnull DiscoveryObserver observer);

    /**
     * Start observing..
     */
    void start();

    /**
     * Stop observing.
     */
    void stop();
}
