/*
 * Value object pairing a situation identifier with a symbol path, both required to be non-null at
 * construction. equals accepts any Situation implementation and compares both getters, so an
 * ImmutableSituation can equal another Situation type holding the same values. hashCode combines
 * the same two fields, keeping equal ImmutableSituations in the same hash bucket.
 */
package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.environment.facade.Situation;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

@Immutable
public class ImmutableSituation implements Situation {

    @Nonnull
    private final String identifier;
    @Nonnull
    private final String symbolPath;

    public ImmutableSituation(@Nonnull final String situationIdentifier, @Nonnull final String situationSymbolPath) {
        this.identifier = Objects.requireNonNull(situationIdentifier, "'situationIdentifier' must not be null");
        this.symbolPath = Objects.requireNonNull(situationSymbolPath, "'situationSymbolPath' must not be null");
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (!(obj instanceof Situation)) {
            return false;
        }

        final Situation other = (Situation) obj;

        // If the other Situation's getters return null, String.equals gives false rather than
        // throwing.
        return this.identifier.equals(other.getIdentifier()) && this.symbolPath.equals(other.getSymbolPath());
    }

    @Nonnull
    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Nonnull
    @Override
    public final String getSymbolPath() {
        return this.symbolPath;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.identifier, this.symbolPath);
    }

    @Override
    public final String toString() {
        return String.format("%s[identifier='%s',symbolPath='%s']", this.getClass().getSimpleName(), this.identifier, this.symbolPath);
    }
}
