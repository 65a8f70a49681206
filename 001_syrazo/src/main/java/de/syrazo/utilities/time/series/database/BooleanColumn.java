package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Representation of a <i>Boolean</i> column inside a database table.
 */
public class BooleanColumn extends Column {

    /** The logger. */
    private static final Logger LOGGER = LoggerFactory.getLogger(BooleanColumn.class);

    /**
     * Creates a new {@code BooleanColumn} with the given column name. The {@code name} must not be {@code null} or empty.
     *
     * @param name the name of the column
     */
    BooleanColumn(final String name) {
        super(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(final ColumnVisitor visitor) {
        // This check applies only when assertions are enabled; otherwise a null visitor fails in
        // the call below.
        assert visitor != null : "visitor must not be null";

        visitor.visit(this);
        LOGGER.trace("Visitor '{}' visited boolean column '{}'", visitor, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ResultAggregator createSumAggregator(final SlicingRowVisitor slicingRowVisitor) {
        Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new SumAggregator(this, slicingRowVisitor);
    }

    /**
     * Would return a {@code ResultAggregator} which computes the <i>arithmetic mean</i> of all values in a
     * {@code Boolean} column. Since an <i>arithmetic mean</i> is not defined for the data type,
     * the implementation always throws an {@code UnsupportedAggregationException}.
     *
     * @param slicingRowVisitor the slicing row visitor used for filtering the relevant data-points
     * @param valueFilter a value filter used to decide if a non-{@code null} value should be included in the computation
     * @return never returns normally
     * @throws UnsupportedAggregationException always, since this value type does not support this aggregator
     */
    @Override
    public final ResultAggregator createAverageAggregator(final SlicingRowVisitor slicingRowVisitor, final Column.ValueFilter valueFilter) throws UnsupportedAggregationException {
        // The argument is still validated so a null visitor is reported before the unsupported
        // aggregation.
        Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        throw new UnsupportedAggregationException("Average computation is not defined for Boolean columns.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ResultAggregator createCountAggregator(final SlicingRowVisitor slicingRowVisitor) {
        Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new CountAggregator(this, slicingRowVisitor);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ResultAggregator createMinimumAggregator(final SlicingRowVisitor slicingRowVisitor) {
        Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new MinimumAggregator(this, slicingRowVisitor);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ResultAggregator createMaximumAggregator(final SlicingRowVisitor slicingRowVisitor) {
        Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new MaximumAggregator(this, slicingRowVisitor);
    }

    /**
     * Creates a {@code ColumnConstraintExpression} that, when appended to a where clause, ensures selection of rows
     * where the value of this column is equal to the value passed in.
     * Example:
     * {@code booleanColumn.isEqual(true)} is equivalent to {@code <column name> = TRUE} in SQL92.
     *
     * @param value the value to check for equality
     */
    public final ConstraintExpression.ColumnConstraintExpression isEqual(final boolean value) {
        // The boolean is autoboxed and can never be null, so this check always passes.
        Validate.notNull(value, "value must not be null");
        return new ConstraintExpression.ColumnConstraintExpression.BooleanColumnConstraintExpression(this, ConstraintExpression.ColumnConstraintExpression.ConstraintType.EQUAL, value);
    }

    /**
        * Implementation of an aggregator which counts the number of entries set to {@code true} in a {@code Boolean} database column.
        */
    private static class SumAggregator extends Column.AbstractAggregator {

        /** The column to sum up. */
        private final BooleanColumn booleanColumn;
        /** The number of values that were seen so far that were {@code true}. */
        private int trueValuesSeen = 0;

        /**
         * Creates a new aggregator for a {@code Boolean} column and a given {@link de.syrazo.utilities.time.series.SlicingRowVisitor}. Any
         * other column that the aggregator sees will be ignored.
         *
         * @param columnToSum the boolean column to aggregate.
         */
        public SumAggregator(final BooleanColumn columnToSum, final SlicingRowVisitor visitor) {
            super(visitor);

            this.booleanColumn = Validate.notNull(columnToSum, "columnToSum must not be null");
            // Starts from the empty-set state, here zero true values.
            resetInternalState();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        final double computeAggregatedValue() {
            // The sum of a boolean column is the count of true values, so an empty slice yields 0
            // rather than NaN.
            return this.trueValuesSeen;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        final void resetInternalState() {
            this.trueValuesSeen = 0;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void visitBooleanType(final Column column, final boolean value) {
            super.visitBooleanType(column, value);

            // Only true values of the aggregated column count; other columns visiting this
            // aggregator are ignored.
            if (value && column.equals(this.booleanColumn)) {
                ++this.trueValuesSeen;
            }
        }
    }

    /**
     * Implementation of an aggregator which returns the minimum value stored in a {@code Boolean} column.
     */
    private static class MinimumAggregator extends AbstractAggregator {

        /** The column to aggregate. */
        private final Column columnToAggregate;
        /** Whether a {@code false} value has been seen in the current aggregation. */
        private boolean falseSeen = false;
        /** Flag indicating, whether {@code falseSeen} represents a valid value. */
        private boolean valueVisited = false;

        /**
         * Creates a new aggregator for a {@code Boolean} column and a given {@link SlicingRowVisitor}. Any
         * other {@code Column} that the aggregator sees will be ignored.
         *
         * @param column   the column to aggregate
         * @param visitor  the slice row visitor to filter slices of data points
         */
        public MinimumAggregator(final Column column, final SlicingRowVisitor visitor) {
            super(visitor);

            this.columnToAggregate = Validate.notNull(column, "column must not be empty");
            resetInternalState();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        final double computeAggregatedValue() {
            // The minimum is 0.0 once any false was seen, otherwise 1.0; NaN when the slice had no
            // value of this column.
            return this.valueVisited ? this.falseSeen ? 0.0 : 1.0 : Double.NaN;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        final void resetInternalState() {
            this.valueVisited = false;
            this.falseSeen = false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void visitBooleanType(final Column column, final boolean value) {
            super.visitBooleanType(column, value);

            if (!column.equals(this.columnToAggregate)) {
                return;
            }

            this.valueVisited = true;
            // Once false is seen the flag stays set until the next reset, since false is the
            // smallest boolean.
            this.falseSeen = this.falseSeen | !value;
        }
    }

    /**
     * Implementation of an aggregator which returns the maximum value stored in a {@code Boolean} column.
     */
    private static class MaximumAggregator extends AbstractAggregator {

        /** The column to aggregate. */
        private final Column columnToAggregate;
        /** Whether a {@code true} value has been seen in the current aggregation. */
        private boolean trueSeen = false;
        /** Flag indicating, whether {@code trueSeen} represents a valid value. */
        private boolean valueVisited = false;

        /**
         * Creates a new aggregator for a {@code BooleanColumn} using the given column and a given {@link SlicingRowVisitor}.
         * Any other {@code Column} that the aggregator sees will be ignored.
         *
         * @param colum  the boolean column to aggregate
         * @param visitor the slice row visitor filtering slices of data points
         */
        public MaximumAggregator(final Column colum, final SlicingRowVisitor visitor) {
            super(visitor);

            this.columnToAggregate = Validate.notNull(colum, "colum must not be empty");
            resetInternalState();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        final double computeAggregatedValue() {
            // The maximum is 1.0 once any true was seen, otherwise 0.0; NaN when the slice had no
            // value of this column.
            return this.valueVisited ? this.trueSeen ? 1.0 : 0.0 : Double.NaN;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        final void resetInternalState() {
            this.valueVisited = false;
            this.trueSeen = false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void visitBooleanType(final Column column, final boolean value) {
            super.visitBooleanType(column, value);

            if (!column.equals(this.columnToAggregate)) {
                return;
            }

            this.valueVisited = true;
            // Once true is seen the flag stays set until the next reset, since true is the largest
            // boolean.
            this.trueSeen = this.trueSeen | value;
        }
    }
}
