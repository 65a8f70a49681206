package de.syrazo.common.discovery;

import javax.annotation.Nonnull;

/**
 * Visitor interface for all {@link DiscoveryEvent}s.
 * 
 * @see DiscoveryEvent#accept(DiscoveryEventVisitor)
 */
public interface DiscoveryEventVisitor<E extends ElementWithIdentifier> {

    /**
     * Called once for each element reported as discovered, including repeated reports for the same
     * identifier.
     */
    void visit(@Nonnull ElementDiscoveredEvent<E> event);

    /**
     * Called once for each element reported as gone.
     */
    void visit(@Nonnull ElementGoneEvent<E> event);
}
