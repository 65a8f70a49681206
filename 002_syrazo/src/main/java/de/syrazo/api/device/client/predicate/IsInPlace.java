package de.syrazo.api.device.client.predicate;

import de.syrazo.api.device.client.Device;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Returns {@code true} if the device's location is set to the given place.
 */
public class IsInPlace implements Predicate< Device > {

    @Nonnull
    private final String place;

    /**
     * Creates a new instance using the given place identifier.
     *
     * @param placeIdentifier
     *            place identifier, must not be {@code null}
     * @throws NullPointerException
     *             if given {@code placeIdentifier} is {@code null}
     */
    public IsInPlace( @Nonnull final String placeIdentifier ) {
        this.place = Objects.requireNonNull( placeIdentifier, "'placeIdentifier' must not be null" );
    }

    @Override
    public final boolean test( final Device t ) {
        // A null device throws NullPointerException instead of evaluating to false.
        Objects.requireNonNull( t, "'t' must not be null" );

        final Optional< String > placeId = t.getPlaceId();

        // A device with no place never matches, whatever place identifier was given.
        return placeId.isPresent() && place.equals( placeId.get() );
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append( getClass().getSimpleName() ).append( "[place=" ).append( place ).append( "]" );

        return builder.toString();
    }

}
