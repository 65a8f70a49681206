/*
 * Adds up every value visited for one column, widening int and long values to double, and ignores
 * values of other columns. Each visit override forwards to the base aggregator before adding.
 */
package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import org.apache.commons.lang3.Validate;

/**
 * Resembles an aggregator which computes the sum of all values in a column.
 *
 */
class NumericSumAggregator extends Column.AbstractAggregator {

    private final Column columnToSum;
    private double sum = 0;

    public NumericSumAggregator(Column column, SlicingRowVisitor slicingRowVisitor) {
        super(slicingRowVisitor);
        this.columnToSum = Validate.notNull(column, "column must not be null");
        resetInternalState();
    }

    @Override
    final double computeAggregatedValue() {
        // Unlike the minimum and maximum aggregators, no flag records whether values were seen, so
        // an empty input yields 0 rather than NaN.
        return sum;
    }

    @Override
    final void resetInternalState() {
        sum = 0;
    }

    @Override
    public final void visitIntType(final Column column, final int value) {
        super.visitIntType(column, value);
        increaseSum(column, value);
    }

    @Override
    public final void visitDoubleType(final Column column, final double value) {
        super.visitDoubleType(column, value);
        increaseSum(column, value);
    }

    @Override
    public final void visitLongType(final Column column, final long value) {
        super.visitLongType(column, value);
        increaseSum(column, value);
    }

    private void increaseSum(final Column column, final double value) {
        if (column.equals(columnToSum)) {
            // Example: values 2, 3.5 and 4 give a sum of 9.5.
            sum += value;
        }
    }

}
