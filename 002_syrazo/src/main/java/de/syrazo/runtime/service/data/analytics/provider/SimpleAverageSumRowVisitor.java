/*
 * Computes the plain arithmetic mean of the double values in a series of rows, as a two-state
 * visitor that hands every callback to its current state. Without a seed it starts uninitialized,
 * remembers the double and timestamp of the first row, and at that row's end switches to the
 * initialized state with them as the first sample. The initialized state adds one sample per row
 * whose timestamp is later than the previous row's, so rows that repeat a timestamp are skipped.
 * The mean is per sample, not weighted by time.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Column;

import java.time.Instant;
import java.util.Objects;
import java.util.OptionalDouble;

import javax.annotation.Nonnull;

public class SimpleAverageSumRowVisitor implements ComputingValueRowVisitor {
    /**
     * Holds the first row's values until onRowVisited; until then no mean exists.
     */
    private static final class UnInitializedState implements SimpleAverageSumRowVisitor.VisitorState {
        private double initialValue = 0.0;
        private long initialTime = 0L;

        private UnInitializedState() {
        }

        /**
         * Any double column overwrites the value, so when a row has several double columns the
         * last one visited wins.
         */
        public void visitDoubleType(@Nonnull SimpleAverageSumRowVisitor context, @Nonnull Column column, double value) {
            this.initialValue = value;
        }

        public void visitLongType(@Nonnull SimpleAverageSumRowVisitor context, @Nonnull Column column, long value) {
            // Only the column named timestamp sets the time; other long columns are ignored.
            if ("timestamp".equals(column.getName())) {
                this.initialTime = value;
            }

        }

        public void onRowVisited(@Nonnull SimpleAverageSumRowVisitor context) {
            // The first complete row becomes the first sample, with counter 1.
            context.setState(new SimpleAverageSumRowVisitor.InitializedState(this.initialValue, this.initialTime));
        }

        @Nonnull
        public OptionalDouble getComputedValue(@Nonnull Instant expandUntil) {
            return OptionalDouble.empty();
        }

        public String toString() {
            return String.format("%s{ initialValue=%s, initialTime=%s}", this.getClass().getSimpleName(), this.initialValue, this.initialTime);
        }
    }

    /**
     * Keeps a sum and a count of samples, starting with the seed counted once.
     */
    private static final class InitializedState implements SimpleAverageSumRowVisitor.VisitorState {
        private long valueCounter;
        private double currentValue;
        private double valueSum;
        private long lastTime;
        private long currentTime;

        private InitializedState(double initialValue, long initialTimestamp) {
            this.currentValue = 0.0;
            this.valueSum = 0.0;
            this.valueSum = initialValue;
            this.valueCounter = 1L;
            this.lastTime = initialTimestamp;
            this.currentTime = initialTimestamp;
        }

        /**
         * The value stays until a later row sets it, so a row without a double column reuses the
         * previous value.
         */
        public void visitDoubleType(@Nonnull SimpleAverageSumRowVisitor context, @Nonnull Column column, double value) {
            this.currentValue = value;
        }

        public void visitLongType(@Nonnull SimpleAverageSumRowVisitor context, @Nonnull Column column, long value) {
            if ("timestamp".equals(column.getName())) {
                this.currentTime = value;
            }

        }

        /**
         * Example: seed 2.0 at time 100, then rows (100, 5.0) and (200, 4.0). The first row
         * repeats time 100 and is skipped; the second makes the sum 6.0 and the count 2, so the
         * mean is 3.0. lastTime moves on every row, even a skipped one.
         */
        public void onRowVisited(@Nonnull SimpleAverageSumRowVisitor context) {
            if (this.currentTime > this.lastTime) {
                this.valueSum += this.currentValue;
                ++this.valueCounter;
            }

            this.lastTime = this.currentTime;
        }

        @Nonnull
        public OptionalDouble getComputedValue(@Nonnull Instant expandUntil) {
            // The counter is at least 1 from construction, so the division is always defined;
            // expandUntil is not used.
            return OptionalDouble.of(this.valueSum / (double)this.valueCounter);
        }

        public String toString() {
            return String.format("%s{valueCounter=%s, currentValue=%s, valueSum=%s, currentTime=%s, lastTime=%s}", this.getClass().getSimpleName(), this.valueCounter, this.currentValue, this.valueSum, this.currentTime, this.lastTime);
        }
    }

    @Nonnull
    private static final String COLUMN_NAME_TIMESTAMP = "timestamp";
    @Nonnull
    private SimpleAverageSumRowVisitor.VisitorState state;

    SimpleAverageSumRowVisitor() {
        this.state = new SimpleAverageSumRowVisitor.UnInitializedState();
    }

    /**
     * Starts already initialized, so the seed counts as one sample before any row is read.
     */
    SimpleAverageSumRowVisitor(double initialValue, long initialTimestamp) {
        this.state = new SimpleAverageSumRowVisitor.InitializedState(initialValue, initialTimestamp);
    }

    private void setState(@Nonnull SimpleAverageSumRowVisitor.VisitorState newState) {
        this.state = newState;
    }

    /**
     * Boolean, int and String columns throw UnsupportedOperationException, so a visited series may
     * carry only double and long columns.
     */
    public final void visitBooleanType(@Nonnull Column column, boolean value) {
        throw new UnsupportedOperationException("SimpleAverageSumRowVisitor cannot operate on boolean values.");
    }

    public final void visitIntType(@Nonnull Column column, int value) {
        throw new UnsupportedOperationException("SimpleAverageSumRowVisitor cannot operate on integer values.");
    }

    public final void visitDoubleType(@Nonnull Column column, double value) {
        this.state.visitDoubleType(this, column, value);
    }

    public final void visitStringType(@Nonnull Column column, @Nonnull String value) {
        throw new UnsupportedOperationException("SimpleAverageSumRowVisitor cannot operate on String values.");
    }

    public final void visitLongType(@Nonnull Column column, long timestamp) {
        this.state.visitLongType(this, column, timestamp);
    }

    public final void onRowVisited() {
        this.state.onRowVisited(this);
    }

    @Nonnull
    public final OptionalDouble getComputedValue(@Nonnull Instant expandUntil) {
        // Null is rejected here before either state is asked.
        Objects.requireNonNull(expandUntil, "'expandUntil' must not be null");
        return this.state.getComputedValue(expandUntil);
    }

    public final String toString() {
        return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
    }

    private interface VisitorState {
        void visitDoubleType(@Nonnull SimpleAverageSumRowVisitor context, @Nonnull Column column, double value);

        void visitLongType(@Nonnull SimpleAverageSumRowVisitor context, @Nonnull Column column, long value);

        void onRowVisited(@Nonnull SimpleAverageSumRowVisitor context);

        @Nonnull
        OptionalDouble getComputedValue(@Nonnull Instant expandUntil);
    }
}
