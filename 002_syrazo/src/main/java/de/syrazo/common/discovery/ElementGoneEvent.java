package de.syrazo.common.discovery;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * Discovery event indicating that an element is gone.
 * 
 * @see DiscoveryEvent
 */
@Immutable
public final class ElementGoneEvent<E extends ElementWithIdentifier> extends DiscoveryEvent<E> {

    @Nonnull
    private final String identifier;

    public ElementGoneEvent(String elementIdentifier) {
        super();

        // Rejecting null here keeps getElementIdentifier non-null, so observers can use it as a
        // lookup key.
        if (elementIdentifier == null) {
            throw new IllegalArgumentException("elementIdentifier argument must not be null");
        }

        this.identifier = elementIdentifier;
    }

    @Override
    public void accept(@Nonnull DiscoveryEventVisitor<E> visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null");

        // Overload resolution at compile time selects the gone variant of visit.
        visitor.visit(this);
    }

    /**
     * Gets the identifier defining the element which is gone.
     * 
     * @return identifier of the gone element
     */
    @Nonnull
    public String getElementIdentifier() {
        return this.identifier;
    }
}
