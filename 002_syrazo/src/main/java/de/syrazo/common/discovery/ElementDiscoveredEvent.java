package de.syrazo.common.discovery;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * Discovery event indicating that an element was discovered by a discoverer.
 * 
 * @see DiscoveryEvent
 */
@Immutable
public final class ElementDiscoveredEvent<E extends ElementWithIdentifier> extends DiscoveryEvent<E> {

    @Nonnull
    private final E element;

    public ElementDiscoveredEvent(E discoveredElement) {
        super();

        // Rejecting null here keeps getElement non-null for every visitor.
        if (discoveredElement == null) {
            throw new IllegalArgumentException("discoveredElement argument must not be null");
        }

        this.element = discoveredElement;
    }

    @Override
    public void accept(@Nonnull DiscoveryEventVisitor<E> visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null");

        // Overload resolution at compile time selects the discovered variant of visit.
        visitor.visit(this);
    }

    /**
     * Gets the element which was discovered.
     * 
     * @return discovered element
     */
    @Nonnull
    public E getElement() {
        return this.element;
    }
}
