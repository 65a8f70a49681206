/*
 * Sits between a row source and another row visitor, and forwards only the rows whose timestamp
 * falls inside the given operation intervals. Each visit call is recorded as a small command that
 * holds the column and the value. Nothing reaches the delegate until onRowVisited decides what
 * happens to the row. A long column named "timestamp" is tested against the interval predicate as
 * soon as it arrives. When a row inside an interval follows a row outside one, the buffered
 * previous row is replayed first, so the delegate also sees the value that held when the interval
 * began.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.Row;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.LongPredicate;

import javax.annotation.Nonnull;

class IntervalBasedValueFilteringRowVisitorProxy implements Row.RowVisitor {

    /**
     * Receives replayed values and row ends only for rows that pass the filter.
     */
    @Nonnull
    private final Row.RowVisitor delegate;

    /**
     * Deferred form of one visit call; apply replays it on whichever visitor is passed, so a
     * recorded row can be sent to the delegate later.
     */
    private interface PassValueCommand {
        void apply(
            @Nonnull final Row.RowVisitor visitor
        );
    }

    private static final class BooleanCommand implements PassValueCommand {

        @Nonnull
        private final Column column;

        private final boolean value;

        private BooleanCommand(
            @Nonnull final Column valueColumn,
            final boolean booleanValue
        ) {
            this.column = valueColumn;
            this.value = booleanValue;

        }

        @Override
        public void apply(@Nonnull final Row.RowVisitor visitor) {
            visitor.visitBooleanType(this.column, this.value);
        }

    }

    private static final class IntCommand implements PassValueCommand {

        @Nonnull
        private final Column column;

        private final int value;

        private IntCommand(
            @Nonnull final Column valueColumn,
            final int intValue
        ) {
            this.column = valueColumn;
            this.value = intValue;

        }

        @Override
        public void apply(@Nonnull final Row.RowVisitor visitor) {
            visitor.visitIntType(this.column, this.value);
        }

    }

    private static final class DoubleCommand implements PassValueCommand {

        @Nonnull
        private final Column column;

        private final double value;

        private DoubleCommand(@Nonnull Column valueColumn, double doubleValue) {
            this.column = valueColumn;
            this.value = doubleValue;
        }

        @Override
        public void apply(@Nonnull final Row.RowVisitor visitor) {
            visitor.visitDoubleType(this.column, this.value);
        }

    }

    private static final class StringCommand implements PassValueCommand {

        @Nonnull
        private final Column column;

        @Nonnull
        private final String value;

        private StringCommand(
            @Nonnull final Column valueColumn, 
            @Nonnull final String stringValue
        ) {
            this.column = valueColumn;
            this.value = stringValue;
        }

        @Override
        public void apply(@Nonnull final Row.RowVisitor visitor) {
            visitor.visitStringType(this.column, this.value);
        }

    }

    private static final class LongCommand implements PassValueCommand {

        @Nonnull
        private final Column column;

        private final long value;

        private LongCommand(
            @Nonnull final Column valueColumn, 
            final long longValue
        ) {
            this.column = valueColumn;
            this.value = longValue;
        }

        @Override
        public void apply(@Nonnull final Row.RowVisitor visitor) {
            visitor.visitLongType(this.column, this.value);
        }

    }

    /**
     * Calls recorded for the row being visited; emptied at every row end.
     */
    @Nonnull
    private final List<PassValueCommand> valueCommands = new LinkedList<>();

    /**
     * Copy of the previous row's calls, kept so they can be replayed when the next row enters an
     * interval.
     */
    @Nonnull
    private final List<PassValueCommand> lastRowValueCommands = new LinkedList<>();

    @Nonnull
    private final LongPredicate intervalPredicate;

    /**
     * Verdict for the current row. It is set only when a "timestamp" column is visited, so a row
     * without one keeps the previous row's verdict. Rows before any timestamp count as inside.
     */
    private boolean isInInterval = true;
    
    /**
     * Starts true so that the first row inside an interval may replay a preceding row from
     * outside; while the buffer is empty nothing is replayed.
     */
    private boolean lastOutsideInterval = true;

    IntervalBasedValueFilteringRowVisitorProxy(
        @Nonnull final Row.RowVisitor delegateVisitor,
        @Nonnull final List<DeviceStatusVisitor.Interval> operationIntervals
    ) {
        Objects.requireNonNull(delegateVisitor, "'delegateVisitor' must not be null");
        Objects.requireNonNull(operationIntervals, "'operationIntervals' must not be null");

        this.delegate = delegateVisitor;
        // Built once per proxy, so one predicate instance sees every timestamp of the visit in row
        // order.
        this.intervalPredicate = new SequentialTimestampIntervalPredicate(operationIntervals);
    }

    @Override
    public final void visitBooleanType(
        @Nonnull final Column column, 
        final boolean value
    ) {
        this.valueCommands.add(new BooleanCommand(column, value));
    }

    @Override
    public final void visitIntType(
        @Nonnull final Column column, 
        final int value
    ) {
        this.valueCommands.add(new IntCommand(column, value));
    }

    @Override
    public final void visitDoubleType(
        @Nonnull final Column column, 
        final double value
    ) {
        this.valueCommands.add(new DoubleCommand(column, value));
    }

    @Override
    public final void visitStringType(
        @Nonnull final Column column, 
        @Nonnull final String value
    ) {
        this.valueCommands.add(new StringCommand(column, value));
    }

    @Override
    public final void visitLongType(
        @Nonnull final Column column, 
        final long value
    ) {
        // Every long value is buffered, the timestamp included, so the delegate receives it on
        // replay.
        this.valueCommands.add(new LongCommand(column, value));

        // Other long columns are passed through but do not affect filtering; if a row has several
        // "timestamp" columns, the last one decides.
        if (!"timestamp".equals(column.getName())) {
            return;
        }

        this.isInInterval = this.intervalPredicate.test(value);
    }

    @Override
    public final void onRowVisited() {
        // Example: rows at t=1 and t=2 lie outside, rows at t=5 and t=6 inside. At t=5 the t=2 row
        // is sent first, then t=5. At t=6 lastOutsideInterval is false, so only t=6 is sent. The
        // t=1 row never reaches the delegate.
        if (this.isInInterval) {
            if (this.lastOutsideInterval && !this.lastRowValueCommands.isEmpty()) {
                this.lastRowValueCommands.forEach(command -> command.apply(this.delegate));
                this.delegate.onRowVisited();
            }

            // Commands replay in the order the values were visited, so the delegate gets the
            // original column order.
            this.valueCommands.forEach(command -> command.apply(this.delegate));
            this.delegate.onRowVisited();
        }

        this.lastOutsideInterval = !this.isInInterval;

        // The buffer is refilled for dropped rows too, so it holds the immediately preceding row
        // whether or not that row was forwarded.
        this.lastRowValueCommands.clear();
        this.lastRowValueCommands.addAll(this.valueCommands);

        this.valueCommands.clear();
    }

    @Override
    public final String toString() {
        // Shows how many calls are buffered for the current row rather than their values.
        return String.format(
            "%s{delegate=%s, valueCommands=%s}", 
            getClass().getSimpleName(),
            this.delegate,
            this.valueCommands.size()
        );
    }

}
