/*
 * Counts how many values of one chosen column pass through the row visiting callbacks, whatever
 * the value's type or content, and reports that count as the aggregate value.
 */
package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import org.apache.commons.lang3.Validate;

/**
 * This class implements a result aggregator that tries to find the number of
 * tuples for a specific column.
 */
class CountAggregator
    extends Column.AbstractAggregator {
    private final Column columnToCount;

    /**
     * Running count since construction or the last resetInternalState; it is kept as a long and
     * widened to double when read, so three matching visits give 3.0.
     */
    private long valuesSeen = 0;

    /**
     * A null column fails at once with NullPointerException; the row visitor is handed to the base
     * class as given.
     */
    public CountAggregator(
        final Column column,
        final SlicingRowVisitor visitor) {
        super(visitor);
        this.columnToCount = Validate
            .notNull(column, "column must not be null");
    }

    @Override
    final double computeAggregatedValue() {
        return this.valuesSeen;
    }

    @Override
    final void resetInternalState() {
        this.valuesSeen = 0;
    }

    /**
     * Each visit method first forwards to the base class so its handling still runs, then counts
     * only when the column equals columnToCount; visits for other columns of the same row leave
     * the count unchanged.
     */
    @Override
    public final void visitBooleanType(
        final Column column,
        final boolean value) {
        super.visitBooleanType(column, value);
        if (column.equals(this.columnToCount)) {
            ++this.valuesSeen;
        }
    }

    @Override
    public final void visitIntType(final Column column, final int value) {
        super.visitIntType(column, value);
        if (column.equals(this.columnToCount)) {
            ++this.valuesSeen;
        }
    }

    @Override
    public final void visitDoubleType(
        final Column column,
        final double value) {
        super.visitDoubleType(column, value);
        if (column.equals(this.columnToCount)) {
            ++this.valuesSeen;
        }
    }

    @Override
    public final void visitLongType(final Column column, final long value) {
        super.visitLongType(column, value);
        if (column.equals(this.columnToCount)) {
            ++this.valuesSeen;
        }
    }

    @Override
    public final void visitStringType(
        final Column column,
        final String value) {
        super.visitStringType(column, value);
        if (column.equals(this.columnToCount)) {
            ++this.valuesSeen;
        }
    }
}
