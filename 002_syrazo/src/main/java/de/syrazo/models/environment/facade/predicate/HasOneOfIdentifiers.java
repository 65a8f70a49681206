/*
 * Matches model elements whose identifier is in a fixed set given at construction.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.ModelElement;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Predicate to filter for model elements that have one of the given identifiers.
 */
public class HasOneOfIdentifiers implements Predicate<ModelElement> {

    @Nonnull
    private final Set<String> identifiers;

    public HasOneOfIdentifiers(@Nonnull final Set<String> placeIdentifiers) {
        Objects.requireNonNull(placeIdentifiers, "'placeIdentifiers' must not be null");
        identifiers = new HashSet<>();
        // Copies each entry into a private set, so later changes to the caller's set do not affect
        // matching. A null entry throws NullPointerException and rejects the whole set.
        placeIdentifiers.stream().map(Objects::requireNonNull).forEach(identifiers::add);
    }

    @Override
    public final boolean test(final ModelElement t) {
        // A null element yields false rather than throwing.
        return t != null && identifiers.contains(t.getIdentifier());
    }

    @Override
    public final String toString() {
        return String.format("%s[identifiers='%s']", this.getClass().getSimpleName(), identifiers);
    }
}
