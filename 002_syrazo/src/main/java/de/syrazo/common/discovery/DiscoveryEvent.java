package de.syrazo.common.discovery;

import javax.annotation.Nonnull;

/**
 * <p>
 * Common base class for discovery events.
 * A discovery event provides information about a single element discovered
 * by a {@link Discoverer}.
 * </p>
 * <p>
 * The concrete type of each discovery event can be determined using a
 * {@link DiscoveryEventVisitor}.
 * </p>
 * 
 * @param <E>
 *            type of the discovered element
 * 
 * @see Discoverer
 */
public abstract class DiscoveryEvent<E extends ElementWithIdentifier> {

    /**
     * Accepts a {@link DiscoveryEventVisitor} visiting the concrete type of
     * this discovery event.
     * 
     * @param visitor
     *            visitor visiting the concrete type of this discovery event
     * 
     * @see DiscoveryEventVisitor
     */
    public abstract void accept(@Nonnull DiscoveryEventVisitor<E> visitor);
}
