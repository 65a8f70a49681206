/*
 * Accepts a parameter collection when its first element, converted with toString, passes the
 * wrapped string validator.
 */
package de.syrazo.runtime.service.hcc.settings.model.operation;

import java.util.Collection;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 *
 * Simple predicate which validates the first parameter in any list.
 *
 */
public final class IsPasswordParameterCorrect implements Predicate<Collection<?>> {

    @Nonnull
    private final Predicate<String> validator;

    public IsPasswordParameterCorrect(@Nonnull Predicate<String> passwordValidator) {
        this.validator = Validate.notNull(passwordValidator, "'passwordValidator' must not be null");
    }

    @Override
    public boolean test(Collection<?> t) {
        // A null or empty collection fails without calling the validator.
        if (t == null || t.isEmpty()) {
            return false;
        }
        // Only the first element in iteration order is checked; for example, ["secret", 42] tests
        // just "secret".
        return this.validator.test(t.iterator().next().toString());
    }
}
