/*
 * Predicate that matches an environment element whose getIdentifier() equals the identifier fixed
 * at construction; a null identifier on the element fails the match, while a null element or null
 * expected identifier throws NullPointerException.
 */
package de.syrazo.app.api.environment.util;

import de.syrazo.app.api.environment.EnvironmentElement;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

public class HasIdentifier implements Predicate<EnvironmentElement> {

    private final @Nonnull String identifier;

    public HasIdentifier(@Nonnull final String expectedIdentifier) {
        identifier = Objects.requireNonNull(expectedIdentifier,
                "'elementIdentifier' must not be null");
    }

    @Override
    public final boolean test(final EnvironmentElement t) {
        Objects.requireNonNull(t, "'t' must not be null");

        return identifier.equals(t.getIdentifier());
    }

    @Override
    public final String toString() {
        return String.format("%s[identifier='%s']", this.getClass().getSimpleName(), identifier);
    }

}
