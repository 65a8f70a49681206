package de.syrazo.api.device.client.predicate;

import de.syrazo.api.device.client.Field;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Returns {@code true} if the field's type is the given one.
 */
public class IsOfType implements Predicate< Field > {

    @Nonnull
    private final String type;

    /**
     * Creates a new instance using the given field type.
     * 
     * @param typeIdentifier
     *            field type identifier, must not be {@code null}
     * @throws NullPointerException
     *             if {@code typeIdentifier} is {@code null}
     */
    public IsOfType( @Nonnull final String typeIdentifier ) {
        this.type = Objects.requireNonNull( typeIdentifier, "'typeIdentifier' must not be null" );
    }

    /**
     * Tests whether the given {@link Field} has the same type as identifier assigned.
     *
     * @param field
     *            item to test
     * @return {@code true} if the field has the same type as identifier, otherwise {@code false}.
     */
    @Override
    public final boolean test( final Field field ) {
        // The stored type is the receiver of equals, so a field whose type is null does not match,
        // and no exception is thrown. A null field still throws NullPointerException.
        return type.equals( field.getType() );
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append( getClass().getSimpleName() ).append( "[type=" ).append( type ).append( "]" );

        return builder.toString();
    }

}
