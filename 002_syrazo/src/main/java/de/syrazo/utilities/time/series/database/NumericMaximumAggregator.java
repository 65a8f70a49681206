package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link ResultAggregator} which computes in a streaming fashion the
 * maximum of a numeric column. If there are no matching values, {@value Double#NaN} is returned.
 *
 * This aggregator supports the following column types:
 * - {@link IntColumn}
 * - {@link DoubleColumn}
 * - {@link LongColumn}
 */
class NumericMaximumAggregator extends Column.AbstractAggregator {
	@Nonnull
	private final Column columnToAggregate;

	/**
	 * Starts at negative infinity so the first matched value always replaces it; a lone value of
	 * -1e9 becomes the maximum.
	 */
	private double maximum = Double.NEGATIVE_INFINITY;
	/**
	 * Needed because negative infinity is itself a legal column value, so the maximum alone cannot
	 * tell "no rows" from "a row holding -Infinity".
	 */
	private boolean valuesSeen = false;

	/**
	 * Constructs a new {@link NumericMaximumAggregator}.
	 * @param columnToAggregate the column on which the aggregation is done.
	 * @param slicingVisitor    the {@link SlicingRowVisitor} which is responsible to
	 *                          select those rows which are fed into the aggregation.
	 */
	NumericMaximumAggregator(@Nonnull final Column columnToAggregate, @Nonnull final SlicingRowVisitor slicingVisitor) {
		super(slicingVisitor);

		this.columnToAggregate = Validate.notNull(columnToAggregate, "column must not be null");

		// Re-runs the same initialisation as the field initialisers, so the constructor and a
		// later reset leave identical state.
		resetInternalState();
	}

	@Override
	final double computeAggregatedValue() {
		// With no matching values this yields NaN rather than negative infinity.
		return valuesSeen ? maximum : Double.NaN;
	}

	@Override
	final void resetInternalState() {
		maximum = Double.NEGATIVE_INFINITY;
		valuesSeen = false;
	}

	@Override
	public final void visitIntType(@Nonnull final Column column, final int value) {
		// The superclass call comes first so its own handling of the value runs before this
		// aggregator's update.
		super.visitIntType(column, value);
		updateCurrentMax(column, value);
	}

	@Override
	public final void visitDoubleType(@Nonnull final Column column, final double value) {
		super.visitDoubleType(column, value);
		updateCurrentMax(column, value);
	}

	@Override
	public final void visitLongType(@Nonnull final Column column, final long value) {
		super.visitLongType(column, value);
		updateCurrentMax(column, value);
	}

	/**
	 * Int and long values widen to double here. Longs beyond 2^53 may lose precision, so
	 * 9007199254740993 compares as 9007199254740992.
	 */
	private void updateCurrentMax(@Nonnull final Column column, final double value) {
		// Rows carry every column; only values of the configured column take part, and all others
		// are ignored.
		if (column.equals(columnToAggregate)) {
			maximum = Math.max(maximum, value);
			valuesSeen = true;
		}
	}
}
