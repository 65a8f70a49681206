/*
 * Column whose values are ints. It dispatches column visitors to their int overload, returns sum,
 * average, count, minimum and maximum aggregators bound to itself, and turns int bounds into
 * comparison leaves for the constraint expression tree. Each factory method checks its row visitor
 * for null before building.
 */
package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntColumn extends Column {

    private static final Logger LOGGER =
        LoggerFactory.getLogger(IntColumn.class);

    /**
     * Package-private, so instances are created only by code in this package.
     */
    IntColumn(final String columnName) {
        super(columnName);
    }

    /**
     * With assertions disabled the assert is skipped and a null visitor fails with
     * NullPointerException at visitor.visit; the trace line follows only a completed visit.
     */
    @Override
    public final void accept(final ColumnVisitor visitor) {
        assert visitor != null : "visitor must not be null";

        visitor.visit(this);
        LOGGER
            .trace("Visitor '{}' visited " + "integer column '{}'", visitor,
                this);
    }

    /**
     * Shares NumericSumAggregator with DoubleColumn; only the column reference passed in differs.
     */
    @Override
    public final ResultAggregator createSumAggregator(
        final SlicingRowVisitor slicingRowVisitor) {
        Validate.notNull(slicingRowVisitor,
            "slicingRowVisitor must not be null");

        return new NumericSumAggregator(this, slicingRowVisitor);
    }

    /**
     * The filter is passed on without a check; AverageAggregator decides what a null filter means.
     */
    @Override
    public final ResultAggregator createAverageAggregator(
        final SlicingRowVisitor slicingRowVisitor,
        final ValueFilter filter
    ) {
        Validate.notNull(slicingRowVisitor,
            "slicingRowVisitor must not be null");

        return new AverageAggregator(this, slicingRowVisitor, filter);
    }

    /**
     * The resulting count depends only on how often this column is visited, not on the int values
     * themselves.
     */
    @Override
    public final ResultAggregator createCountAggregator(
        final SlicingRowVisitor slicingRowVisitor
    ) {
        Validate.notNull(slicingRowVisitor,
            "slicingRowVisitor must not be null");

        return new CountAggregator(this, slicingRowVisitor);
    }

    /**
     * Validates the row visitor before building the aggregator, so a null fails here with
     * NullPointerException.
     */
    @Override
    public final ResultAggregator createMinimumAggregator(
        final SlicingRowVisitor slicingRowVisitor
    ) {
        Validate.notNull(slicingRowVisitor,
            "slicingRowVisitor must not be null");

        return new NumericMinimumAggregator(this, slicingRowVisitor);
    }

    /**
     * Same check as for the minimum; the aggregator receives this column as the one to track.
     */
    @Override
    public final ResultAggregator createMaximumAggregator(
        final SlicingRowVisitor slicingRowVisitor
    ) {
        Validate.notNull(slicingRowVisitor,
            "slicingRowVisitor must not be null");

        return new NumericMaximumAggregator(this, slicingRowVisitor);
    }

    /**
     * Builds an IntegerColumnConstraintExpression with GREATER; the int is boxed to pass through
     * Validate.notNull.
     */
    public final ConstraintExpression.ColumnConstraintExpression greater(
        final int value) {
        Validate.notNull(value, "value must not be null");

        return new ConstraintExpression.ColumnConstraintExpression
            .IntegerColumnConstraintExpression(
                this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType
                    .GREATER,
                value);
    }

    /**
     * Example: c.greaterOrEqual(1).and(c.smallerOrEqual(10)) gives AND(c GREATER_EQUAL 1, c
     * SMALLER_EQUAL 10), a range with both ends included.
     */
    public final ConstraintExpression.ColumnConstraintExpression greaterOrEqual(
        final int value) {
        Validate.notNull(value, "value must not be null");

        return new ConstraintExpression.ColumnConstraintExpression
            .IntegerColumnConstraintExpression(
                this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType
                    .GREATER_EQUAL,
                value);
    }

    /**
     * Leaf with SMALLER and the given int as the bound.
     */
    public final ConstraintExpression.ColumnConstraintExpression smaller(
        final int value) {
        Validate.notNull(value, "value must not be null");

        return new ConstraintExpression.ColumnConstraintExpression
            .IntegerColumnConstraintExpression(
                this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType
                    .SMALLER,
                value);
    }

    /**
     * Leaf with SMALLER_EQUAL, so the bound value itself is included.
     */
    public final ConstraintExpression.ColumnConstraintExpression smallerOrEqual(
        final int value) {
        Validate.notNull(value, "value must not be null");

        return new ConstraintExpression.ColumnConstraintExpression
            .IntegerColumnConstraintExpression(
                this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType
                    .SMALLER_EQUAL,
                value);
    }

    /**
     * Leaf with EQUAL; combining two of these with or, as in c.isEqual(3).or(c.isEqual(7)), gives
     * OR(c EQUAL 3, c EQUAL 7).
     */
    public final ConstraintExpression.ColumnConstraintExpression isEqual(
        final int value) {
        Validate.notNull(value, "value must not be null");

        return new ConstraintExpression.ColumnConstraintExpression
            .IntegerColumnConstraintExpression(
                this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType
                    .EQUAL,
                value);
    }
}
