package de.syrazo.api.device.client.predicate;

import de.syrazo.api.device.client.Element;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Returns {@code true} if the element's identifier is the given one.
 */
public class HasIdentifier implements Predicate< Element > {

    @Nonnull
    private final String identifier;

    /**
     * Creates a new instance using the given identifier.
     *
     * @param elementIdentifier
     *            identifier to match, must not be {@code null}
     * @throws NullPointerException
     *             if {@code elementIdentifier} is {@code null}
     */
    public HasIdentifier( @Nonnull final String elementIdentifier ) {
        this.identifier = Objects.requireNonNull( elementIdentifier, "'elementIdentifier' must not be null" );
    }

    @Override
    public final boolean test( final Element element ) {
        // The identifier given at construction is never null, so this cannot fail on it; an
        // element whose identifier is null simply does not match. A null element throws
        // NullPointerException.
        return identifier.equals( element.getIdentifier() );
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append( getClass().getSimpleName() ).append( "[identifier=" ).append( identifier ).append( "]" );

        return builder.toString();
    }

}
