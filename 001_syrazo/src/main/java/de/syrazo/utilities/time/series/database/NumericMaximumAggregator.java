/*
 * Tracks the largest value seen for one column across visited row values, widening int and long to
 * double before comparing. Each visit overload first passes the value to the base aggregator, then
 * updates the running maximum only when the visited column equals the target column.
 * resetInternalState restores the empty state, and computeAggregatedValue reports NaN until at
 * least one matching value has arrived.
 */
package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import org.apache.commons.lang3.Validate;

class NumericMaximumAggregator extends Column.AbstractAggregator {

    private final Column columnToAggregate;
    private double maximum = Double.NEGATIVE_INFINITY;
    private boolean valuesSeen = false;

    public NumericMaximumAggregator(Column column, SlicingRowVisitor slicingRowVisitor) {
        super(slicingRowVisitor);
        this.columnToAggregate = Validate.notNull(column, "column must not be null");
        // Repeats the field initializers, so construction and reset share one definition of the
        // empty state.
        resetInternalState();
    }

    @Override
    final double computeAggregatedValue() {
        return valuesSeen ? maximum : Double.NaN;
    }

    @Override
    final void resetInternalState() {
        maximum = Double.NEGATIVE_INFINITY;
        valuesSeen = false;
    }

    @Override
    public final void visitIntType(final Column column, final int value) {
        super.visitIntType(column, value);
        updateCurrentMax(column, value);
    }

    @Override
    public final void visitDoubleType(final Column column, final double value) {
        super.visitDoubleType(column, value);
        updateCurrentMax(column, value);
    }

    @Override
    public final void visitLongType(final Column column, final long value) {
        super.visitLongType(column, value);
        updateCurrentMax(column, value);
    }

    private void updateCurrentMax(final Column column, final double value) {
        if (column.equals(columnToAggregate)) {
            maximum = Math.max(maximum, value);
            valuesSeen = true;
        }
    }
}
