package de.syrazo.common.discovery;

import javax.annotation.Nonnull;

/**
 * <p>
 * Observer class informing, if devices are discovered or gone.
 * </p>
 * <p>
 * Instances of this interface can be attached to a {@link Discoverer} using
 * {@link Discoverer#addObserver(Observer)}.
 * Instead of implementing the Observer interface directly, this interface can
 * be easily used by wrapping implementations with the
 * {@link DiscoveryEventObserverAdapter}.
 * </p>
 * 
 * @see DiscoveryEventObserverAdapter
 * @see DiscoveryEvent
 * @see Discoverer#addObserver(Observer)
 * @see Discoverer#removeObserver(Observer)
 */
public interface DiscoveryEventObserver<E extends ElementWithIdentifier> {
    
    /**
     * Called by the discoverer when a discovered element is discovered.
     * 
     * @param discoveredElement
     *            new discovered element
     */
    void onDiscovered(@Nonnull E discoveredElement);

    /**
     * Called by the discoverer when a discovered element is gone.
     * 
     * @param elementIdentifier
     *            identifier of the element which is gone
     */
    void onGone(@Nonnull String elementIdentifier);
}
