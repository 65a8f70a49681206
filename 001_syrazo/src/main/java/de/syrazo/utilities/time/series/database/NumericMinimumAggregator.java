/*
 * Tracks the smallest value for one column among visited row values, widening int and long inputs
 * to double before comparing. Each visit overload hands the value to the base aggregator first and
 * then updates the minimum only for the target column; values of other columns are ignored.
 */
package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import org.apache.commons.lang3.Validate;

class NumericMinimumAggregator extends Column.AbstractAggregator {

    private final Column columnToAggregate;
    private double minimum = Double.POSITIVE_INFINITY;
    private boolean valuesSeen = false;

    public NumericMinimumAggregator(Column column, SlicingRowVisitor slicingRowVisitor) {
        super(slicingRowVisitor);
        this.columnToAggregate = Validate.notNull(column, "column must not be null");
        resetInternalState();
    }

    @Override
    final double computeAggregatedValue() {
        // Returns NaN rather than positive infinity when no matching value was seen, so an empty
        // input can be told apart from a real result.
        return valuesSeen ? minimum : Double.NaN;
    }

    @Override
    final void resetInternalState() {
        minimum = Double.POSITIVE_INFINITY;
        valuesSeen = false;
    }

    @Override
    public final void visitLongType(final Column column, final long value) {
        super.visitLongType(column, value);
        updateCurrentMinimum(column, value);
    }

    @Override
    public final void visitIntType(final Column column, final int value) {
        super.visitIntType(column, value);
        updateCurrentMinimum(column, value);
    }

    @Override
    public final void visitDoubleType(final Column column, final double value) {
        super.visitDoubleType(column, value);
        updateCurrentMinimum(column, value);
    }

    private void updateCurrentMinimum(final Column column, final double value) {
        if (column.equals(columnToAggregate)) {
            // Example: values 4, -1.5 and 9 leave minimum at -1.5.
            minimum = Math.min(minimum, value);
            valuesSeen = true;
        }
    }
}
