/*
 * Row visitor that adds up, from boolean and long columns, the time during which the boolean was
 * true, measured by an IntervalBasedDurationCalculator over operation intervals. Each row's long
 * value is treated as its time. A state object does the work: an uninitialized state only records
 * the first row as the baseline, then swaps in an initialized state that accumulates from then on.
 * When a starting value and time are already known, the visitor starts initialized. Int, double
 * and string columns are rejected with an exception.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Column;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.OptionalLong;

import javax.annotation.Nonnull;

class DurationSumRowVisitor implements LongValueComputingRowVisitor {

    @Nonnull
    private DurationSumRowVisitor.VisitorState state;

    /**
     * Each callback receives the owning visitor so a state can replace itself through setState.
     */
    private interface VisitorState {

        void visitBooleanType(@Nonnull final DurationSumRowVisitor context,
                              @Nonnull final Column column,
                              final boolean value);

        void visitLongType(@Nonnull final DurationSumRowVisitor context,
                           @Nonnull final Column column,
                           final long value);

        void onRowVisited(@Nonnull final DurationSumRowVisitor context);

        @Nonnull
        OptionalLong getComputedValue(@Nonnull final Instant expandUntil);

    }

    /**
     * Nothing is counted before the first row, because the value before it is unknown.
     */
    private static final class UnInitializedState implements DurationSumRowVisitor.VisitorState {

        @Nonnull
        private final IntervalBasedDurationCalculator intervalCalculator;

        private long initialTime = 0L;
        private boolean initialValue = false;

        private UnInitializedState(@Nonnull final IntervalBasedDurationCalculator calculator) {
            this.intervalCalculator = calculator;
        }

        @Override
        public void visitBooleanType(@Nonnull final DurationSumRowVisitor context,
                                     @Nonnull final Column column,
                                     final boolean value) {
            // If a row has no boolean column, the baseline value stays false, so the first
            // interval is not counted.
            this.initialValue = value;
        }

        @Override
        public void visitLongType(@Nonnull final DurationSumRowVisitor context,
                                  @Nonnull final Column column,
                                  final long value) {
            this.initialTime = value;
        }

        @Override
        public void onRowVisited(@Nonnull final DurationSumRowVisitor context) {
            // After the first row, all later rows go to the initialized state, seeded with that
            // row's value and time.
            context.setState(new DurationSumRowVisitor.InitializedState(this.initialValue, this.initialTime, this.intervalCalculator));
        }

        @Nonnull
        @Override
        public OptionalLong getComputedValue(@Nonnull final Instant expandUntil) {
            // Empty means no row was visited; the provider then adds nothing.
            return OptionalLong.empty();
        }

        @Override
        public String toString() {
            return String.format("%s{initialTime=%s, initialValue=%s}", this.getClass().getSimpleName(),
                    this.initialTime, this.initialValue);
        }
    }

    /**
     * lastValue and lastTime describe the previous row, and currentValue and currentTime the row
     * being read. Each interval is credited to the value that held since the previous row.
     */
    private static final class InitializedState implements DurationSumRowVisitor.VisitorState {

        @Nonnull
        private final IntervalBasedDurationCalculator intervalCalculator;

        private long lastTime;
        private long currentTime;

        private boolean lastValue;
        private boolean currentValue;

        private long duration = 0L;

        private InitializedState(final boolean initialValue,
                                 final long initialTimestamp,
                                 final IntervalBasedDurationCalculator calculator) {
            this.intervalCalculator = calculator;

            this.currentValue = initialValue;
            this.lastValue = initialValue;

            this.currentTime = initialTimestamp;
            this.lastTime = initialTimestamp;
        }

        @Override
        public void visitBooleanType(@Nonnull final DurationSumRowVisitor context,
                                     @Nonnull final Column column,
                                     final boolean value) {
            this.currentValue = value;
        }

        @Override
        public void visitLongType(@Nonnull final DurationSumRowVisitor context,
                                  @Nonnull final Column column,
                                  final long value) {
            this.currentTime = value;
        }

        @Override
        public void onRowVisited(@Nonnull final DurationSumRowVisitor context) {
            // Example: lastValue true at 1000 and a new row at 4000 add computeDuration(1000,
            // 4000). If lastValue is false, the gap adds nothing.
            if (this.lastValue) {
                this.duration += this.intervalCalculator.computeDuration(this.lastTime, this.currentTime);
            }

            // Shifts on every row, true or false, so the next interval starts at this row.
            this.lastValue = this.currentValue;
            this.lastTime = this.currentTime;
        }

        @Nonnull
        @Override
        public OptionalLong getComputedValue(@Nonnull final Instant expandUntil) {
            // Only a true last state is extended, up to expandUntil. Example: true since 7000 with
            // expandUntil 10000 adds computeDuration(7000, 10000). The accumulated total is not
            // changed, so repeated calls give the same result.
            if (this.lastValue) {
                return OptionalLong.of(this.duration +
                        this.intervalCalculator.computeDuration(this.lastTime, expandUntil.toEpochMilli()));
            }
            return OptionalLong.of(this.duration);
        }

    }

    /**
     * Used when the state before the first row is unknown.
     */
    DurationSumRowVisitor(@Nonnull final List<DeviceStatusVisitor.Interval> operationIntervals) {
        Objects.requireNonNull(operationIntervals, "'operationIntervals' must not be null");
        this.state = new DurationSumRowVisitor.UnInitializedState(new IntervalBasedDurationCalculator(operationIntervals));
    }

    /**
     * Used when the value at the window start is known; initialTimestamp becomes the first
     * lastTime.
     */
    DurationSumRowVisitor(final boolean initialValue,
                          final long initialTimestamp,
                          @Nonnull final List<DeviceStatusVisitor.Interval> operationIntervals) {
        Objects.requireNonNull(operationIntervals, "'operationIntervals' must not be null");
        this.state = new DurationSumRowVisitor.InitializedState(initialValue, initialTimestamp,
                new IntervalBasedDurationCalculator(operationIntervals));
    }

    /**
     * Only the uninitialized state calls this, once, after its first row.
     */
    private void setState(@Nonnull final DurationSumRowVisitor.VisitorState newState) {
        this.state = newState;
    }

    @Override
    public final void visitBooleanType(@Nonnull final Column column,
                                       final boolean value) {
        Objects.requireNonNull(column, "'column' must not be null");
        this.state.visitBooleanType(this, column, value);
    }

    /**
     * Int, double and string columns throw UnsupportedOperationException. This is not a
     * QueryException, so it leaves the series traversal without being caught by the provider's
     * query handling.
     */
    @Override
    public final void visitIntType(@Nonnull final Column column,
                                   final int value) {
        throw new UnsupportedOperationException("DurationSumRowVisitor cannot operate on integer values.");
    }

    @Override
    public final void visitDoubleType(@Nonnull final Column column,
                                      final double value) {
        throw new UnsupportedOperationException("DurationSumRowVisitor cannot operate on double values.");
    }

    @Override
    public final void visitStringType(@Nonnull final Column column,
                                      @Nonnull final String value) {
        throw new UnsupportedOperationException("DurationSumRowVisitor cannot operate on String values.");
    }

    @Override
    public final void visitLongType(@Nonnull final Column column,
                                    final long timestamp) {
        Objects.requireNonNull(column, "'column' must not be null");
        this.state.visitLongType(this, column, timestamp);
    }

    @Override
    public final void onRowVisited() {
        this.state.onRowVisited(this);
    }

    @Nonnull
    @Override
    public final OptionalLong getComputedValue(@Nonnull final Instant expandUntil) {
        Objects.requireNonNull(expandUntil, "'expandUntil' must not be null");
        return this.state.getComputedValue(expandUntil);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
    }
}
