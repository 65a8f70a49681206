package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import org.apache.commons.lang3.Validate;

/**
 * The default implementation of a {@link ResultAggregator} that is able to calculate an <i>arithmetic mean</i> of a
 * column with {@code numeric} values inside of a database query.
 */
class AverageAggregator extends Column.AbstractAggregator {

    /** The column for which the average must be computed. */
    private final Column columnToAverage;
    /** Used for deciding which values to consider for computing the average. */
    private final Column.ValueFilter valueFilter;
    /** The number of values the implementation has seen so far. */
    private long valuesSeen = 0;
    /** The sum of all values seen so far. */
    private double currentSum = 0.0;


    /**
     * Creates a new AverageAggregator for the given column. The specified column must refer to a table-column containing
     * numeric values. Only values which are accepted by the given {@link de.syrazo.utilities.time.series.database.Column.ValueFilter}
     * are considered for the aggregation based on the {@link de.syrazo.utilities.time.series.SlicingRowVisitor} you provide.
     * Any non-numeric column that this aggregator sees will be ignored.
     *
     * @param column       the column for which the average should be computed. Must provide a valid table-column name
     *                     with numeric values.
     * @param visitor      the {@code de.syrazo.utilities.time.series.SlicingRowVisitor} defining which data points of the
     *                     filtered series to consider.
     * @param valueFilter  the {@code de.syrazo.utilities.time.series.database.Column.ValueFilter} which decides whether a
     *                     numeric value should be used for the computation or not.
     *
     */
    public AverageAggregator(Column column, SlicingRowVisitor visitor, Column.ValueFilter valueFilter) {
        super(visitor);

        this.columnToAverage = Validate.notNull(column, "column must not be null");
        this.valueFilter = Validate.notNull(valueFilter, "filter must not be empty");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final double computeAggregatedValue() {
        // An empty slice, or one whose values were all filtered out, yields NaN instead of a
        // division by zero.
        return this.valuesSeen != 0 ? this.currentSum / this.valuesSeen : Double.NaN;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final void resetInternalState() {
        // Reset to the empty-set state so each slice is averaged on its own.
        this.currentSum = 0.0;
        this.valuesSeen = 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visitIntType(final Column column, final int value) {
        super.visitIntType(column, value);
        // The int is widened to double before filtering, so the filter's double overload is used.
        updateStateVariables(column, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void visitDoubleType(final Column column, final double value) {
        super.visitDoubleType(column, value);
        updateStateVariables(column, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visitLongType(final Column column, final long value) {
        super.visitLongType(column, value);
        // The long is widened to double; values beyond 2^53 lose precision in both the filter
        // check and the sum.
        updateStateVariables(column, value);
    }

    /**
     * Updates the inner state of the aggregator if the given value can be processed by this aggregator.
     *
     * @param column the column the value is of
     * @param value  the value to be visited
     */
    private void updateStateVariables(final Column column, final double value) {
        // Only aggregate values of the averaged column that pass the filter.
        if (!column.equals(this.columnToAverage) || !this.valueFilter.accept(value)) {
            return;
        }

        // Both counter and sum change only together, so the mean stays consistent with the values
        // accepted.
        ++this.valuesSeen;
        this.currentSum += value;
    }
}
