package de.syrazo.api.device.client.predicate;

import de.syrazo.api.device.client.Device;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Returns {@code true} if the device's profile is the given one.
 */
public class IsOfProfile implements Predicate< Device > {

    @Nonnull
    private final String profile;

    /**
     * Creates a new instance using the given profile identifier.
     * 
     * @param profileIdentifier
     *            profile identifier, must not be {@code null}
     * @throws NullPointerException
     *             if {@code profileIdentifier} is {@code null}
     */
    public IsOfProfile( @Nonnull final String profileIdentifier ) {
        this.profile = Objects.requireNonNull( profileIdentifier, "'profileIdentifier' must not be null" );
    }

    @Override
    public final boolean test( final Device t ) {
        // The stored profile is the receiver of equals, so a null profile id on the device yields
        // false and does not throw. A null device still throws.
        return profile.equals( t.getProfileId() );
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append( getClass().getSimpleName() ).append( "[profile=" ).append( profile ).append( "]" );

        return builder.toString();
    }

}
