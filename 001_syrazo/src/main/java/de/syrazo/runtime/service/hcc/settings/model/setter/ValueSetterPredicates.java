/*
 * Creates predicates over settings, suitable as ValueSetterFilter conditions, that match either by
 * id or by object identity.
 */
package de.syrazo.runtime.service.hcc.settings.model.setter;

import de.syrazo.models.settings.Setting;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class ValueSetterPredicates {

    private ValueSetterPredicates() {
        throw new UnsupportedOperationException();
    }

    @Nonnull
    public static Predicate<Setting<?>> hasId(@Nonnull String id) {
        Validate.notNull(id, "'id' must not be null");
        // The given id is compared on the left, so a setting with a null id never matches.
        return setting -> id.equals(setting.getId());
    }

    @Nonnull
    public static Predicate<Setting<?>> is(@Nonnull Setting<?> expected) {
        Validate.notNull(expected, "'expected' must not be null");
        // Only that exact instance matches.
        return actual -> actual == expected;
    }

}
