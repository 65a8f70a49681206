/*
 * Combines visited boolean field values with a logical or, while keeping "no value seen" apart
 * from "false". A two-state machine starts in ValueUnknown, which reports empty. The first visited
 * value replaces that state with a ValueKnown seeded by that value, which then ors in each later
 * value. So no visits give empty, two false visits give false, and any true visit gives true.
 */
package de.syrazo.runtime.service.heating.model.apartment.adapter;

import de.syrazo.models.properties.FieldVisitor;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Auxiliary visitor to collect some boolean values and calculate their logical 'or' operation.
 */
final class IsAnyTrue implements FieldVisitor {

    private static final class ValueKnown implements State {

        private boolean isAnyTrue;

        private ValueKnown(boolean initialValue) {
            isAnyTrue = initialValue;
        }

        @Nonnull
        @Override
        public Optional<Boolean> isAnyTrue() {
            return Optional.of(isAnyTrue);
        }

        @Override
        public String toString() {
            return String.format("%s[isAnyTrue='%s']", getClass().getSimpleName(), isAnyTrue);
        }

        @Override
        public void visit(@Nonnull IsAnyTrue context, @Nonnull String fieldIdentifier, boolean value) {
            // Once the flag is true, it stays true whatever values follow.
            isAnyTrue |= value;
        }
    }

    private enum ValueUnknown implements State {

        INSTANCE;

        @Nonnull
        @Override
        public Optional<Boolean> isAnyTrue() {
            return Optional.empty();
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        @Override
        public void visit(@Nonnull IsAnyTrue context, @Nonnull String fieldIdentifier, boolean value) {
            // The first value switches the owning visitor to a known state, so later visits go to
            // that new state instead of here.
            context.setState(new ValueKnown(value));
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(IsAnyTrue.class);

    /**
     * Empty until a boolean is visited. It is replaced at most once, by ValueUnknown through
     * setState.
     */
    @Nonnull
    private State state = ValueUnknown.INSTANCE;

    @Override
    public void visit(@Nonnull String fieldIdentifier, boolean value) {
        state.visit(this, fieldIdentifier, value);
    }

    @Nonnull
    Optional<Boolean> isAnyTrue() {
        return state.isAnyTrue();
    }

    private void setState(@Nonnull State newState) {
        state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }

    private interface State {

        @Nonnull
        Optional<Boolean> isAnyTrue();

        void visit(@Nonnull IsAnyTrue context, @Nonnull String fieldIdentifier, boolean value);
    }
}
