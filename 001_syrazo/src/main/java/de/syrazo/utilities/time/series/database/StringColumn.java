package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Database column for strings with a maximum number of characters.
 * 
 */
public class StringColumn extends Column {

    /**
     * Used only for trace output of visits.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(StringColumn.class);

    /**
     * Maximum string length as given at construction; zero is accepted.
     */
    private final int chars;

    StringColumn(final String columnName, final int maxChars) {
        super(columnName);
        // Negative lengths are rejected; there is no upper bound.
        Validate.isTrue(maxChars >= 0, "maxChars must be >= 0", maxChars);
        this.chars = maxChars;
    }

    @Override
    public final void accept(ColumnVisitor visitor) {
        // Double dispatch: calls the visitor's overload for StringColumn.
        visitor.visit(this);
        LOGGER.trace("Visitor '{}' visited string column '{}'", visitor, this);
    }

    /**
     * Sum, average, minimum and maximum throw as soon as they are requested, so an unsupported
     * aggregation fails before any rows are read.
     */
    @Override
    public final ResultAggregator createSumAggregator(SlicingRowVisitor slicingRowVisitor)
            throws UnsupportedAggregationException {
        throw new UnsupportedAggregationException("Sum computation is not defined for String columns.");
    }

    @Override
    public final ResultAggregator createAverageAggregator(SlicingRowVisitor slicingRowVisitor, ValueFilter filter)
            throws UnsupportedAggregationException {
        throw new UnsupportedAggregationException("Average computation is not defined for String columns.");
    }

    /**
     * Counting is the only aggregation offered for string columns; it needs no numeric value.
     */
    @Override
    public final ResultAggregator createCountAggregator(SlicingRowVisitor slicingRowVisitor) {
        Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new CountAggregator(this, slicingRowVisitor);
    }

    @Override
    public final ResultAggregator createMinimumAggregator(SlicingRowVisitor slicingRowVisitor)
            throws UnsupportedAggregationException {
        throw new UnsupportedAggregationException("Minimum computation is unsupported for String columns.");
    }

    @Override
    public final ResultAggregator createMaximumAggregator(SlicingRowVisitor slicingRowVisitor)
            throws UnsupportedAggregationException {
        throw new UnsupportedAggregationException("Maximum computation is unsupported for String columns.");
    }

    /**
     * Returns the length limit; this class does not check stored strings against it.
     */
    public final int getMaxChars() {
        return chars;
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
    public final ConstraintExpression.ColumnConstraintExpression greater(String value) {
        // Unlike the long variant, this check matters: a null string is rejected.
        Validate.notNull(value, "value must not be null");
        // The ordering of strings used by greater and smaller is left to the constraint
        // expression.
        return new ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression(this,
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
    public final ConstraintExpression.ColumnConstraintExpression greaterOrEqual(String value) {
        Validate.notNull(value, "value must not be null");
        return new ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression(this,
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
    public final ConstraintExpression.ColumnConstraintExpression smaller(String value) {
        Validate.notNull(value, "value must not be null");
        return new ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression(this,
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
    public final ConstraintExpression.ColumnConstraintExpression smallerOrEqual(String value) {
        Validate.notNull(value, "value must not be null");
        return new ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression(this,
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
    public final ConstraintExpression.ColumnConstraintExpression isEqual(String value) {
        // Equality is tested on the string value; only null is rejected here, so empty strings are
        // allowed.
        Validate.notNull(value, "value must not be null");
        return new ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression(this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType.EQUAL, value);
    }
}
