/*
 * Computes a time-weighted mean of double values over long timestamps, where each value holds from
 * its own timestamp until the next row's. Calls are forwarded to a swappable state object. The
 * uninitialized state only records the first row's value and time; at that row's end it replaces
 * itself with an initialized state built from them. A visitor constructed with a seed starts
 * initialized. The initialized state adds the previous value times the elapsed time at each row
 * end, and the getters can stretch the last value forward to a requested instant before dividing.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Column;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.OptionalDouble;

import javax.annotation.Nonnull;

/**
 * This Row.RowVisitor can only operate on double and long values. To be more precise
 * it expects long values for timestamps and double values for the corresponding value.
 * It computes a time-weighted average using a left Riemann sum.
 */
class LeftRiemannSumRowVisitor implements ComputingRowVisitor {

    /**
     * Holds row values before the first row end; nothing is summed yet, because a single point
     * spans no time.
     */
    private static final class UnInitializedState implements VisitorState {

        private long initialTime = 0;

        private double initialValue = 0d;

        @Override
        public void visitDoubleType(
            @Nonnull final LeftRiemannSumRowVisitor context,
            @Nonnull final Column column,
            final double value
        ) {
            this.initialValue = value;
        }

        @Override
        public void visitLongType(
            @Nonnull final LeftRiemannSumRowVisitor context, 
            @Nonnull final Column column, 
            final long value
        ) {
            // Any long column is taken as the time, whatever its name.
            this.initialTime = value;
        }

        @Override
        public void onRowVisited(
            @Nonnull final LeftRiemannSumRowVisitor context
        ) {
            // The first row only fixes the start point, so its value and time begin the sum but
            // add nothing to it.
            context.setState(new InitializedState(this.initialValue, this.initialTime));
        }

        @Nonnull
        @Override
        public OptionalDouble getComputedValue(@Nonnull final Instant expandUntil) {
            // No row has completed yet, so there is no average here and no processed time below.
            return OptionalDouble.empty();
        }

        @Nonnull
        @Override
        public Duration getProcessedTime(@Nonnull Instant expandUntil) {
            return Duration.ZERO;
        }

        @Override
        public String toString() {
            return String.format(
                "%s{initialTime=%s, initialValue=%s}",
                getClass().getSimpleName(),
                this.initialTime,
                this.initialValue
            );
        }

    }

    private static final class InitializedState implements VisitorState {

        /**
         * Start of the covered span, fixed at construction; getProcessedTime measures from it.
         */
        private final long initialValueTime;

        private long lastTime;

        private long currentTime;

        private double lastValue;

        private double currentValue;

        /**
         * Running sum of value times elapsed time, not yet divided; its quotient with coveredTime
         * is the average.
         */
        private double weightedAverage = 0d;

        private long coveredTime = 0;

        private InitializedState(
            final double initialValue, 
            final long initialTimestamp
        ) {
            this.currentValue = initialValue;
            this.lastValue = initialValue;
            this.currentTime = initialTimestamp;
            this.lastTime = initialTimestamp;
            this.initialValueTime = initialTimestamp;
        }

        @Override
        public void visitDoubleType(
            @Nonnull final LeftRiemannSumRowVisitor context,
            @Nonnull final Column column,
            final double value
        ) {
            this.currentValue = value;
        }

        @Override
        public void visitLongType(
            @Nonnull final LeftRiemannSumRowVisitor context, 
            @Nonnull final Column column, 
            final long value
        ) {
            this.currentTime = value;
        }

        @Override
        public void onRowVisited(@Nonnull final LeftRiemannSumRowVisitor context) {
            // Left sum: the interval up to this row is weighted by the previous row's value, not
            // this one's. Example: seed 10 at t=0, then 20 at t=1000, adds 10*1000=10000 and makes
            // coveredTime 1000. A row with no new timestamp adds a zero-length interval and only
            // replaces the value.
            final long intervalLength = this.currentTime - this.lastTime;

            this.weightedAverage += this.lastValue * intervalLength;
            this.lastValue = this.currentValue;
            this.lastTime = this.currentTime;
            this.coveredTime += intervalLength;
        }

        @Nonnull
        @Override
        public OptionalDouble getComputedValue(@Nonnull final Instant expandUntil) {
            // The stored time is compared with epoch milliseconds, so timestamps must be in that
            // unit. Continuing the example, expandUntil at 3000 ms adds 2000 ms at value 20,
            // giving (10000+40000)/3000 ≈ 16.67. At or before 1000 ms no expansion happens, and
            // the result is 10000/1000 = 10.
            final long expandedTimeMillis = expandUntil.toEpochMilli() - this.lastTime;

            if (expandedTimeMillis > 0) {
                final double expandedAverage = this.weightedAverage + (this.lastValue * expandedTimeMillis);
                final long expandedCoveredTime = this.coveredTime + expandedTimeMillis;
                return OptionalDouble.of(expandedAverage / expandedCoveredTime);
            } else if (this.coveredTime == 0) {
                return OptionalDouble.empty();
            }

            return OptionalDouble.of(this.weightedAverage / this.coveredTime);
        }

        @Nonnull
        @Override
        public Duration getProcessedTime(@Nonnull final Instant expandUntil) {
            // The interval lengths add up to lastTime minus the start, so this matches
            // coveredTime. In the example, 3000 ms gives 1000 + 2000 = 3000 ms.
            final long expandedTimeMillis = expandUntil.toEpochMilli() - this.lastTime;
            
            if (expandedTimeMillis > 0) {
                return Duration.ofMillis(this.lastTime - this.initialValueTime + expandedTimeMillis);
            }

            return Duration.ofMillis(this.lastTime - this.initialValueTime);
        }

        @Override
        public String toString() {
            return String.format(
                "%s{lastTime=%s, currentTime=%s, lastValue=%s, currentValue=%s, weightedAverage=%s, " +
                "coveredTime=%s}",
                getClass().getSimpleName(),
                this.lastTime,
                this.currentTime,
                this.lastValue,
                this.currentValue,
                this.weightedAverage,
                this.coveredTime
            );
        }

    }

    @Nonnull
    private VisitorState state;

    /**
     * Without a seed, the first visited row provides the starting value and time.
     */
    LeftRiemannSumRowVisitor() {
        this.state = new UnInitializedState();
    }

    /**
     * With a seed, the first row already closes an interval from initialTimestamp, weighted by
     * initialValue.
     */
    LeftRiemannSumRowVisitor(
        final double initialValue, 
        final long initialTimestamp
    ) {
        this.state = new InitializedState(initialValue, initialTimestamp);
    }

    /**
     * Called by the uninitialized state to swap itself out at the first row end.
     */
    private void setState(@Nonnull final VisitorState newState) {
        this.state = newState;
    }

    @Override
    public final void visitBooleanType(@Nonnull Column column, boolean value) {
        // Boolean, int and String columns are rejected with an exception, so rows passed here may
        // carry only double and long columns.
        throw new UnsupportedOperationException("LeftRiemannSumRowVisitor cannot operate on boolean values.");
    }

    @Override
    public final void visitIntType(@Nonnull Column column, int value) {
        // Currently only double values are supported
        throw new UnsupportedOperationException("LeftRiemannSumRowVisitor cannot operate on integer values.");
    }

    @Override
    public final void visitDoubleType(@Nonnull final Column column, final double value) {
        this.state.visitDoubleType(this, column, value);
    }

    @Override
    public final void visitStringType(@Nonnull Column column, @Nonnull String value) {
        // Currently only double values are supported
        throw new UnsupportedOperationException("LeftRiemannSumRowVisitor cannot operate on String values.");
    }

    @Override
    public final void visitLongType(@Nonnull final Column column, final long timestamp) {
        this.state.visitLongType(this, column, timestamp);
    }

    @Override
    public final void onRowVisited() {
        this.state.onRowVisited(this);
    }

    @Nonnull
    @Override
    public final OptionalDouble getComputedValue(@Nonnull final Instant expandUntil) {
        // Checked here so that both states can rely on a non-null instant.
        Objects.requireNonNull(expandUntil, "'expandUntil' must not be null");

        return this.state.getComputedValue(expandUntil);
    }

    @Nonnull
    @Override
    public final Duration getProcessedTime(@Nonnull final Instant expandUntil) {
        Objects.requireNonNull(expandUntil, "'expandUntil' must not be null");

        return this.state.getProcessedTime(expandUntil);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), this.state);
    }

    /**
     * Contract that each state fulfils; calls receive the owning visitor so that a state can
     * replace itself.
     */
    private interface VisitorState {

        void visitDoubleType(
            @Nonnull LeftRiemannSumRowVisitor context,
            @Nonnull Column column,
            double value
        );

        void visitLongType(
            @Nonnull LeftRiemannSumRowVisitor context,
            @Nonnull Column column,
            long timestamp
        );

        void onRowVisited(
            @Nonnull LeftRiemannSumRowVisitor context
        );

        @Nonnull
        OptionalDouble getComputedValue(
            @Nonnull Instant expandUntil
        );

        @Nonnull
        Duration getProcessedTime(
            @Nonnull Instant expandUntil
        );

    }

}
