/*
 * Column whose values are doubles. It routes column visitors to their double overload, builds the
 * sum, average, count, minimum and maximum aggregators with itself as the aggregated column, and
 * creates comparison leaves that wrap a double value for the constraint expression tree. Those
 * leaves can then be joined with and/or into larger conditions.
 */
package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoubleColumn
    extends Column {

    private static final Logger LOGGER =
        LoggerFactory.getLogger(DoubleColumn.class);

    /**
     * Package-private, so instances are created only by code in this package.
     */
    DoubleColumn(
        final String columnName) {
        super(columnName);
    }

    /**
     * The assert is evaluated only when assertions are enabled; otherwise a null visitor fails
     * with NullPointerException at the visit call, and the trace line is skipped.
     */
    @Override
    public final void accept(
        final ColumnVisitor visitor) {
        assert visitor != null : "visitor must not be null";
        visitor.visit(this);
        LOGGER
            .trace("Visitor '{}' visited double column '{}'", visitor, this);
    }

    /**
     * Passes this column to NumericSumAggregator as the column whose values are summed while the
     * slicing row visitor walks the rows.
     */
    @Override
    public final ResultAggregator createSumAggregator(
        final SlicingRowVisitor slicingRowVisitor) {

        Validate
            .notNull(slicingRowVisitor, "slicingRowVisitor must not be null");

        return new NumericSumAggregator(this, slicingRowVisitor);
    }

    /**
     * The filter is handed on unchecked; how a null filter is treated is decided by
     * AverageAggregator.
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
     * CountAggregator counts every visited value of this column, whatever the value is.
     */
    @Override
    public final ResultAggregator createCountAggregator(
        final SlicingRowVisitor slicingRowVisitor) {

        Validate.notNull(slicingRowVisitor,
            "slicingRowVisitor must not be null");

        return new CountAggregator(this, slicingRowVisitor);
    }

    @Override
    public final ResultAggregator createMinimumAggregator(
        final SlicingRowVisitor slicingRowVisitor) {
        return new NumericMinimumAggregator(this, slicingRowVisitor);
    }

    @Override
    public final ResultAggregator createMaximumAggregator(
        final SlicingRowVisitor slicingRowVisitor) {
        return new NumericMaximumAggregator(this, slicingRowVisitor);
    }

    /**
     * Builds a leaf meaning column GREATER value; example: t.greater(20.5).and(t.smaller(30.0))
     * yields AND with both leaves on this column and 20.5 on the left.
     */
    public final ConstraintExpression.ColumnConstraintExpression greater(
        final double value) {
        Validate.notNull(value, "value must not be null");

        return new ConstraintExpression.ColumnConstraintExpression
            .DoubleColumnConstraintExpression(
                this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType
                    .GREATER,
                value);
    }

    /**
     * Like greater, but with GREATER_EQUAL, so the bound value itself is included.
     */
    public final ConstraintExpression.ColumnConstraintExpression greaterOrEqual(
        final double value) {
        Validate.notNull(value, "value must not be null");

        return new ConstraintExpression.ColumnConstraintExpression
            .DoubleColumnConstraintExpression(
                this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType
                    .GREATER_EQUAL,
                value);
    }

    public final ConstraintExpression.ColumnConstraintExpression smaller(
        final double value) {
        Validate.notNull(value, "value must not be null");

        return new ConstraintExpression.ColumnConstraintExpression
            .DoubleColumnConstraintExpression(
                this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType
                    .SMALLER,
                value);
    }

    public final ConstraintExpression.ColumnConstraintExpression smallerOrEqual(
        final double value) {
        Validate.notNull(value, "value must not be null");

        return new ConstraintExpression.ColumnConstraintExpression
            .DoubleColumnConstraintExpression(
                this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType
                    .SMALLER_EQUAL,
                value);
    }

    /**
     * Builds an EQUAL leaf holding the given double unchanged.
     */
    public final ConstraintExpression.ColumnConstraintExpression isEqual(
        final double value) {
        Validate.notNull(value, "value must not be null");

        return new ConstraintExpression.ColumnConstraintExpression
            .DoubleColumnConstraintExpression(
                this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType
                    .EQUAL,
                value);
    }
}
