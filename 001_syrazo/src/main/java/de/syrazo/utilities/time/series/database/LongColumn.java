package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Database int column with 64 bit precision.
 *
 */
public class LongColumn extends Column {

    /**
     * Shared by all instances; only used for trace output of visits.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(LongColumn.class);

    /**
     * Package-private, so long columns are created only from within this package.
     */
    LongColumn(String columnName) {
        super(columnName);
    }

    /**
     * Double dispatch: the visitor's overload for LongColumn is chosen at compile time through
     * this call.
     */
    @Override
    public final void accept(ColumnVisitor visitor) {
        // Checked only when assertions are enabled; otherwise a null visitor fails at the call
        // below.
        assert visitor != null : "visitor must not be null";
        visitor.visit(this);
        LOGGER.trace("Visitor '{}' visited long column '{}'", visitor, this);
    }

    /**
     * Each aggregator factory requires a non-null slicing visitor and returns a new aggregator
     * bound to this column, so aggregators are never shared.
     */
    @Override
    public final ResultAggregator createSumAggregator(SlicingRowVisitor slicingRowVisitor) {
        Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new NumericSumAggregator(this, slicingRowVisitor);
    }

    /**
     * The filter is passed on unchecked, so whether it may be null is left to the average
     * aggregator.
     */
    @Override
    public final ResultAggregator createAverageAggregator(SlicingRowVisitor slicingRowVisitor, ValueFilter filter) {
        Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new AverageAggregator(this, slicingRowVisitor, filter);
    }

    /**
     * Counting is also offered by StringColumn; unlike the numeric aggregations it does not depend
     * on the value type.
     */
    @Override
    public final ResultAggregator createCountAggregator(SlicingRowVisitor slicingRowVisitor) {
        Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new CountAggregator(this, slicingRowVisitor);
    }

    /**
     * Long values are widened to double by the minimum and maximum aggregators, so magnitudes
     * above 2^53 may be rounded.
     */
    @Override
    public final ResultAggregator createMinimumAggregator(SlicingRowVisitor slicingRowVisitor) {
        Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new NumericMinimumAggregator(this, slicingRowVisitor);
    }

    @Override
    public final ResultAggregator createMaximumAggregator(SlicingRowVisitor slicingRowVisitor) {
        Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new NumericMaximumAggregator(this, slicingRowVisitor);
    }

    /**
     * Creates a new {@link ConstraintExpression.ColumnConstraintExpression} which tests if the values of this column
     * has values greater than a given value. So the constraint evaluates to
     * <code>column > value</code>.
     * 
     * @param value
     *            the value to compare with
     * @return constraint testing for greater
     */
    public final ConstraintExpression.ColumnConstraintExpression greater(long value) {
        // The long is boxed for this check, so it always passes; the comparison value is stored as
        // given.
        Validate.notNull(value, "value must not be null");
        return new ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression(this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType.GREATER, value);
    }

    /**
     * Creates a new {@link ConstraintExpression.ColumnConstraintExpression} which tests if the values of this column
     * has values greater than or equal to a given value. So the constraint evaluates to
     * <code>column >= value</code>.
     * 
     * @param value
     *            the value to compare with
     * @return constraint testing for greater or equal
     */
    public final ConstraintExpression.ColumnConstraintExpression greaterOrEqual(long value) {
        // Same boxed check as in greater; any long value is accepted, including Long.MIN_VALUE and
        // Long.MAX_VALUE.
        Validate.notNull(value, "value must not be null");
        return new ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression(this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType.GREATER_EQUAL, value);
    }

    /**
     * Creates a new {@link ConstraintExpression.ColumnConstraintExpression} which tests if the values of this column
     * has values smaller than a given value. So the constraint evaluates to
     * <code>column < value</code>.
     * 
     * @param value
     *            the value to compare with
     * @return constraint testing for smaller
     */
    public final ConstraintExpression.ColumnConstraintExpression smaller(long value) {
        Validate.notNull(value, "value must not be null");
        return new ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression(this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType.SMALLER, value);
    }

    /**
     * Creates a new {@link ConstraintExpression.ColumnConstraintExpression} which tests if the values of this column
     * has values smaller than or equal to a given value. So the constraint evaluates to
     * <code>column <= value</code>.
     * 
     * @param value
     *            the value to compare with
     * @return constraint testing for smaller or equal
     */
    public final ConstraintExpression.ColumnConstraintExpression smallerOrEqual(long value) {
        Validate.notNull(value, "value must not be null");
        return new ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression(this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType.SMALLER_EQUAL, value);
    }

    /**
     * Creates a new {@link ConstraintExpression.ColumnConstraintExpression} which tests if the values of this column
     * has values equal to a given value. So the constraint evaluates to
     * <code>column == value</code>.
     * 
     * @param value
     *            the value to compare with
     * @return constraint testing for equality
     */
    public final ConstraintExpression.ColumnConstraintExpression isEqual(long value) {
        // Equality is tested on the exact long value, with no tolerance.
        Validate.notNull(value, "value must not be null");
        return new ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression(this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType.EQUAL, value);
    }
}
