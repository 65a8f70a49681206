/*
 * Computes the arithmetic mean of one column for each time slice, driven row by row by
 * Column.AbstractAggregator. Int, long and double values go through one shared update, which
 * counts and sums a value only when it belongs to the chosen column and passes the filter. The
 * base class reads the mean at each slice boundary and then resets the sum and count.
 */
package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class AverageAggregator extends Column.AbstractAggregator {

    @Nonnull
    private final Column columnToAverage;
    @Nonnull
    private final Column.ValueFilter valueFilter;

    /**
     * State variables for the aggregation
     */
    private long valuesSeen = 0;
    private double currentSum = 0;

    AverageAggregator(@Nonnull Column column, @Nonnull SlicingRowVisitor visitor,
            @Nonnull Column.ValueFilter filter) {
        super(visitor);
        this.columnToAverage = Validate.notNull(column, "column must not be null");
        this.valueFilter = Validate.notNull(filter, "filter must not be empty");
    }

    @Override
    final double computeAggregatedValue() {
        // A slice with no accepted values yields NaN instead of dividing by zero; for 2, 4 and a
        // rejected 7 the result is 6 / 2 = 3.0.
        return valuesSeen != 0 ? (currentSum / valuesSeen) : Double.NaN;
    }

    @Override
    final void resetInternalState() {
        currentSum = 0;
        valuesSeen = 0;
    }

    @Override
    public final void visitIntType(@Nonnull Column column, int value) {
        super.visitIntType(column, value);
        updateStateVariables(column, value);
    }

    @Override
    public final void visitDoubleType(@Nonnull Column column, double value) {
        super.visitDoubleType(column, value);
        updateStateVariables(column, value);
    }

    @Override
    public final void visitLongType(@Nonnull Column column, long value) {
        super.visitLongType(column, value);
        updateStateVariables(column, value);
    }

    /**
     * Int and long values are widened to double, so the filter is always asked through its double
     * overload, and long values beyond 2^53 lose precision in the sum.
     */
    private void updateStateVariables(Column column, double value) {
        if (column.equals(columnToAverage) && valueFilter.accept(value)) {
            ++valuesSeen;
            currentSum += value;
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{columnToAverage=%s, valueFilter=%s, valuesSeen=%s, "
                + "currentSum=%s}",
                getClass().getSimpleName(), columnToAverage, valueFilter, valuesSeen, currentSum);
    }
}
