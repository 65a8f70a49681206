package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Column;

import java.util.OptionalDouble;

import javax.annotation.Nonnull;

/**
 * Computes the minimum of a double column row by row. Until a first value is known it stays
 * uninitialized and reports no value.
 */
class MinRowVisitor implements ValueComputingRowVisitor {
    
    @Nonnull
    private VisitorState state;
    
    /**
     * Starts uninitialized, so getComputedValue is empty until one full row has been visited.
     */
    MinRowVisitor() {
        this.state = new UnInitializedState();
    }
    
    /**
     * Starts with a known value, which takes part in the minimum even when no rows follow.
     */
    MinRowVisitor(final double initialValue) {
        this.state = new InitializedState(initialValue);
    }
    
    /** Changes the state of the visitor to an arbitrary new state.
     *
     * @param newState
     *            the new state.
     */
    private void setState(@Nonnull final VisitorState newState) {
        this.state = newState;
    }
    
    /** {@inheritDoc}
     *
     * @throws UnsupportedOperationException
     *             always, since this visitor only can operate on double values. Boolean values are not supported. */
    @Override
    public final void visitBooleanType(@Nonnull final Column column, final boolean value) {
        throw new UnsupportedOperationException("MinRowVisitor cannot operate on boolean values.");
    }
    
    /** {@inheritDoc}
     *
     * @throws UnsupportedOperationException
     *             always, since this visitor only can operate on double values. Int values are not supported. */
    @Override
    public final void visitIntType(@Nonnull final Column column, final int value) {
        throw new UnsupportedOperationException("MinRowVisitor cannot operate on integer values.");
    }
    
    /** {@inheritDoc}. Delegates all received values to the current state.
     *
     * @see VisitorState */
    @Override
    public final void visitDoubleType(@Nonnull final Column column, final double value) {
        // Only this double value feeds the computation. The order is value first, then
        // onRowVisited; the minimum is updated per row, not per value.
        this.state.visitDoubleType(this, column, value);
    }
    
    /** {@inheritDoc}
     *
     * @throws UnsupportedOperationException
     *             always, since this visitor only can operate on double values. String values are not supported. */
    @Override
    public final void visitStringType(@Nonnull final Column column, @Nonnull final String value) {
        throw new UnsupportedOperationException("MinRowVisitor cannot operate on String values.");
    }
    
    /** {@inheritDoc}
     *
     * This {@link RowVisitor} implementation ignores the timestamps, since they have no relevance for computing the minimum. This method does
     * nothing. */
    @Override
    public final void visitLongType(@Nonnull final Column column, final long timestamp) {
        // Ignored, not relevant for minimum computation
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
        return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
    }
    
    /** This interface defines the state-specific operations of the current state. Further, the state can change
     * the state of the owning {@link MinRowVisitor} via {@link MinRowVisitor#setState(VisitorState)}. */
    private interface VisitorState {
        /** Processes a double value received from a {@link Row}.
         *
         * @param context
         *            the visitor associated with this state object.
         * @param column
         *            the column of the value, irrelevant for {@link MinRowVisitor}
         * @param value
         *            the value to process.
         */
        void visitDoubleType(@Nonnull MinRowVisitor context, @Nonnull final Column column, double value);
        
        /** Notifies the state of a processed {@link Row}, i.e. a new minimum can be computed.
         *
         * @param context
         *            the visitor instance that changes state.
         */
        void onRowVisited(@Nonnull MinRowVisitor context);
        
        /** Gets the currently computed value and returns it.
         *
         * @return the computed minimum.
         */
        @Nonnull
        OptionalDouble getComputedValue();
    }
    
    /** Represents the <i>UnInitialized</i> state the {@link MinRowVisitor} operates in initially.
     *
     * After creation, this state only is able to store the initial value provided to {@link #visitDoubleType(MinRowVisitor, Column, double)},
     * once a row has been visited, the state always changes to {@link InitializedState}. */
    private static final class UnInitializedState implements VisitorState {
        
        /**
         * Holds the last double seen before the first row completes. If a row had no double
         * column, the state switches with 0 as the seed.
         */
        private double initialValue = 0;
        
        @Override
        public void visitDoubleType(@Nonnull final MinRowVisitor context, @Nonnull final Column column,
                                    final double value) {
            // Store the initial value.
            this.initialValue = value;
        }
        
        @Override
        public void onRowVisited(@Nonnull final MinRowVisitor context) {
            // The first completed row's value becomes both the current and the minimal value, so
            // it counts toward the minimum.
            context.setState(new InitializedState(this.initialValue));
        }
        
        @Nonnull
        @Override
        public OptionalDouble getComputedValue() {
            return OptionalDouble.empty();
        }
        
        @Override
        public String toString() {
            return String.format("%s{initialValue=%s}", this.getClass().getSimpleName(), this.initialValue);
        }
    }
    
    /**
     * Tracks the latest value of the current row and the running minimum, which only ever
     * decreases.
     */
    private static final class InitializedState implements VisitorState {
        
        private double currentValue;
        private double minimalValue;
        
        private InitializedState(final double initialValue) {
            this.currentValue = initialValue;
            this.minimalValue = initialValue;
        }
        
        @Override
        public void visitDoubleType(@Nonnull final MinRowVisitor context, @Nonnull final Column column,
                                    final double value) {
            this.currentValue = value;
        }
        
        @Override
        public void onRowVisited(@Nonnull final MinRowVisitor context) {
            // The comparison runs once per completed row, using the last double set in that row.
            // NaN never replaces the minimum here, since comparisons with NaN are false.
            if (this.minimalValue > this.currentValue) {
                this.minimalValue = this.currentValue;
            }
        }
        
        @Nonnull
        @Override
        public OptionalDouble getComputedValue() {
            return OptionalDouble.of(this.minimalValue);
        }
        
        @Override
        public String toString() {
            // Only the current value is shown here, not the minimum.
            return String.format("%s{currentValue=%s}", this.getClass().getSimpleName(), this.currentValue);
        }
    }
}
