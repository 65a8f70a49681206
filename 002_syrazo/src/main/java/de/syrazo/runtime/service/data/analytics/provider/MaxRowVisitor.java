/*
 * Tracks the largest double value seen across visited rows and ignores timestamps. Calls go to a
 * swappable state. The uninitialized state records the first row's double; at that row's end it
 * replaces itself with an initialized state whose maximum starts at that value. The seeded
 * constructor starts initialized. The initialized state compares each row's value with the maximum
 * at the row end.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Column;

import java.util.OptionalDouble;

import javax.annotation.Nonnull;

class MaxRowVisitor implements ValueComputingRowVisitor {

    private static final class UnInitializedState implements VisitorState {

        /**
         * If the first row carries no double column, this default 0 becomes the starting maximum.
         */
        private double initialValue = 0d;

        @Override
        public void visitDoubleType(
            @Nonnull final MaxRowVisitor context,
            @Nonnull final Column column,
            final double value
        ) {
            this.initialValue = value;
        }

        @Override
        public void onRowVisited(
            @Nonnull final MaxRowVisitor context
        ) {
            context.setState(new InitializedState(this.initialValue));
        }

        @Nonnull
        @Override
        public OptionalDouble getComputedValue() {
            // Before any row has ended there is no maximum to report.
            return OptionalDouble.empty();
        }

        @Override
        public String toString() {
            return String.format(
                "%s{initialValue=%s}",
                getClass().getSimpleName(),
                this.initialValue
            );
        }

    }

    private static final class InitializedState implements VisitorState {

        /**
         * Kept across rows, so a row without a double column compares the previous row's value
         * again, which leaves the maximum unchanged.
         */
        private double currentValue;

        private double maximalValue;

        private InitializedState(final double initialValue) {
            this.currentValue = initialValue;
            this.maximalValue = initialValue;
        }

        @Override
        public void visitDoubleType(
            @Nonnull final MaxRowVisitor context,
            @Nonnull final Column column,
            final double value
        ) {
            this.currentValue = value;
        }

        @Override
        public void onRowVisited(@Nonnull final MaxRowVisitor context) {
            // Example: seeded with 5, rows 3, 8 and 2 leave the maximum at 8. Unseeded, the first
            // row's 3 starts the maximum, and 8 then replaces it.
            if (this.maximalValue < this.currentValue) {
                this.maximalValue = this.currentValue;
            }
        }

        @Nonnull
        @Override
        public OptionalDouble getComputedValue() {
            // Always present once initialized, even if no row followed the seed.
            return OptionalDouble.of(this.maximalValue);
        }

        @Override
        public String toString() {
            return String.format(
                "%s{currentValue=%s}",
                getClass().getSimpleName(),
                this.currentValue
            );
        }

    }

    @Nonnull
    private VisitorState state;

    MaxRowVisitor() {
        this.state = new UnInitializedState();
    }
 
    /**
     * The seed counts as a value, so the maximum is never below it.
     */
    MaxRowVisitor(final double initialValue) {
        this.state = new InitializedState(initialValue);
    }

    /**
     * Used by the uninitialized state to swap itself out at the first row end.
     */
    private void setState(@Nonnull final VisitorState newState) {
        this.state = newState;
    }

    @Override
    public final void visitBooleanType(@Nonnull Column column, boolean value) {
        // Boolean, int and String columns throw, so visited rows may carry only double and long
        // columns.
        throw new UnsupportedOperationException("MaxRowVisitor cannot operate on boolean values.");
    }

    @Override
    public final void visitIntType(@Nonnull Column column, int value) {
        // Currently only double values are supported
        throw new UnsupportedOperationException("MaxRowVisitor cannot operate on integer values.");
    }

    @Override
    public final void visitDoubleType(@Nonnull final Column column, final double value) {
        this.state.visitDoubleType(this, column, value);
    }

    @Override
    public final void visitStringType(@Nonnull Column column, @Nonnull String value) {
        // Currently only double values are supported
        throw new UnsupportedOperationException("MaxRowVisitor cannot operate on String values.");
    }

    @Override
    public final void visitLongType(@Nonnull final Column column, final long timestamp) {
        // Ignore timestamps for this Visitor
    }

    @Override
    public final void onRowVisited() {
        this.state.onRowVisited(this);
    }

    @Nonnull
    @Override
    public final OptionalDouble getComputedValue() {
        return this.state.getComputedValue();
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), this.state);
    }

    private interface VisitorState {

        void visitDoubleType(
            @Nonnull MaxRowVisitor context,
            @Nonnull Column column,
            double value
        );

        void onRowVisited(
            @Nonnull MaxRowVisitor context
        );

        @Nonnull
        OptionalDouble getComputedValue();

    }

}
