/*
 * Defines the boolean column type, which accepts column visitors and builds per-slice aggregators
 * for its values. Sum counts true values. Minimum and maximum reduce the values to 0 or 1, with
 * NaN for a slice that had no values. Count is handed to a shared count aggregator, and average is
 * refused with UnsupportedAggregationException. Each aggregator inherits slicing from
 * Column.AbstractAggregator and reacts only to boolean values of its own column, matched by
 * Column.equals, that is by same class and name.
 */
package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@code BooleanColumn} represents a boolean type database column.
 */
public class BooleanColumn extends Column {

    /**
     * Counts the true values of one column in the current slice, reported as a double; a slice
     * with no true value, or with no values at all, reports 0 rather than NaN.
     */
    private static final class SumAggregator extends AbstractAggregator {

        @Nonnull
        private final BooleanColumn booleanColumn;

        private int trueValuesSeen = 0;

        private SumAggregator(@Nonnull BooleanColumn columnToSum,
                @Nonnull SlicingRowVisitor visitor) {
            super(visitor);
            this.booleanColumn = Objects.requireNonNull(columnToSum, "columnToSum must not be null");
            resetInternalState();
        }

        @Override
        void resetInternalState() {
            trueValuesSeen = 0;
        }

        @Override
        double computeAggregatedValue() {
            return trueValuesSeen;
        }

        @Override
        public void visitBooleanType(@Nonnull Column column, boolean value) {
            super.visitBooleanType(column, value);
            if (value && column.equals(booleanColumn)) {
                ++trueValuesSeen;
            }
        }
    }

    /**
     * Reports 0 once any false value of the column has been seen in the slice, 1 when every seen
     * value was true, and NaN when the column had no value; for true, false, true the result is 0.
     */
    private static final class MinimumAggregator extends AbstractAggregator {

        @Nonnull
        private final Column columnToAggregate;
        private boolean falseSeen = false;
        private boolean valueVisited = false;

        private MinimumAggregator(@Nonnull Column column, @Nonnull SlicingRowVisitor visitor) {
            super(visitor);
            this.columnToAggregate = Objects.requireNonNull(column, "column must not be empty");
            resetInternalState();
        }

        @Override
        void resetInternalState() {
            valueVisited = false;
            falseSeen = false;
        }

        @Override
        double computeAggregatedValue() {
            return valueVisited ? (falseSeen ? 0 : 1) : Double.NaN;
        }

        @Override
        public void visitBooleanType(@Nonnull Column column, boolean value) {
            super.visitBooleanType(column, value);
            if (!column.equals(columnToAggregate)) {
                return;
            }
            valueVisited = true;
            // The flag only ever turns on within a slice, so a single false value decides the
            // minimum until resetInternalState clears it at the next slice boundary.
            falseSeen |= !value;
        }
    }

    /**
     * Mirror of the minimum: 1 once any true value has been seen, 0 when all seen values were
     * false, NaN when none were seen; for false, false, true the result is 1.
     */
    private static final class MaximumAggregator extends AbstractAggregator {

        @Nonnull
        private final Column columnToAggregate;
        private boolean trueSeen = false;
        private boolean valueVisited = false;

        private MaximumAggregator(@Nonnull Column column, @Nonnull SlicingRowVisitor visitor) {
            super(visitor);
            this.columnToAggregate = Objects.requireNonNull(column, "column must not be empty");
            resetInternalState();
        }

        @Override
        void resetInternalState() {
            valueVisited = false;
            trueSeen = false;
        }

        @Override
        double computeAggregatedValue() {
            return valueVisited ? (trueSeen ? 1 : 0) : Double.NaN;
        }

        @Override
        public void visitBooleanType(@Nonnull Column column, boolean value) {
            super.visitBooleanType(column, value);
            if (!column.equals(columnToAggregate)) {
                return;
            }
            valueVisited = true;
            trueSeen |= value;
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(BooleanColumn.class);

    /**
     * Package-private, so instances come from the Columns factory or other classes in this
     * package; the base constructor rejects null or empty names.
     */
    BooleanColumn(@Nonnull String columnName) {
        super(columnName);
    }

    @Override
    public final void accept(@Nonnull ColumnVisitor visitor) {
        // Double dispatch: the visitor's boolean-column overload runs first, and only then is the
        // trace message logged.
        visitor.visit(this);
        LOGGER.trace("Visitor '{}' visited boolean column '{}'", visitor, this);
    }

    @Override
    @Nonnull
    public final ResultAggregator createSumAggregator(@Nonnull SlicingRowVisitor slicingRowVisitor) {
        Objects.requireNonNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new SumAggregator(this, slicingRowVisitor);
    }

    @Override
    @Nonnull
    public final ResultAggregator createAverageAggregator(
            @Nonnull SlicingRowVisitor slicingRowVisitor,
            @Nonnull ValueFilter filter) throws UnsupportedAggregationException {
        Objects.requireNonNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        // The visitor is checked for null first, so a null argument raises NullPointerException
        // while a valid one always ends in UnsupportedAggregationException.
        throw new UnsupportedAggregationException("Average computation is not defined for Boolean "
                + "columns.");
    }

    @Override
    @Nonnull
    public final ResultAggregator createCountAggregator(
            @Nonnull SlicingRowVisitor slicingRowVisitor) {
        Objects.requireNonNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        // Counting uses the shared CountAggregator rather than a boolean-specific class.
        return new CountAggregator(this, slicingRowVisitor);
    }

    @Override
    @Nonnull
    public final ResultAggregator createMinimumAggregator(
            @Nonnull SlicingRowVisitor slicingRowVisitor) {
        Objects.requireNonNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new MinimumAggregator(this, slicingRowVisitor);
    }

    @Override
    @Nonnull
    public final ResultAggregator createMaximumAggregator(
            @Nonnull SlicingRowVisitor slicingRowVisitor) {
        Objects.requireNonNull(slicingRowVisitor, "slicingRowVisitor must not be null");
        return new MaximumAggregator(this, slicingRowVisitor);
    }

    /**
     * Create a constraint expression based on the specified boolean value.
     *
     * @param value
     *            the boolean value the column has to be equal
     * @return the resulting {@link ConstraintExpression}
     */
    public final ConstraintExpression.ColumnConstraintExpression isEqual(boolean value) {
        Objects.requireNonNull(value, "value must not be null");
        return new ConstraintExpression.ColumnConstraintExpression.BooleanColumnConstraintExpression(this,
                ConstraintExpression.ColumnConstraintExpression.ConstraintType.EQUAL, value);
    }
}
