/*
 * Creates predicates over operations, such as those an OperationFilter takes; one matches by id
 * and the other by object identity.
 */
package de.syrazo.runtime.service.hcc.settings.model.operation;

import de.syrazo.models.settings.Operation;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Utility methods to create {@link Predicate} instances for {@link Operation} instances.
 */
public final class OperationPredicates {

    private OperationPredicates() {
        throw new UnsupportedOperationException();
    }

    @Nonnull
    public static Predicate<Operation> hasId(@Nonnull String id) {
        Validate.notNull(id, "'id' must not be null");
        // The given id is compared on the left, so an operation whose id is null simply does not
        // match.
        return operation -> id.equals(operation.getId());
    }

    @Nonnull
    public static Predicate<Operation> is(@Nonnull Operation expected) {
        Validate.notNull(expected, "'expected' must not be null");
        // This compares identity, not equals, so an equal but distinct instance fails.
        return actual -> actual == expected;
    }

}
