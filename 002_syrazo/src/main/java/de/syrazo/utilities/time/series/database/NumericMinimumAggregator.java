package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link ResultAggregator} which computes in a streaming fashion the
 * minimum of a numeric column. If there are no matching values, {@value Double#NaN} is returned.
 *
 * This aggregator supports the following column types:
 * - {@link IntColumn}
 * - {@link DoubleColumn}
 * - {@link LongColumn}
 */
class NumericMinimumAggregator extends Column.AbstractAggregator {
	@Nonnull
	private final Column columnToAggregate;

	/**
	 * Starts at positive infinity so the first matched value always replaces it.
	 */
	private double minimum = Double.POSITIVE_INFINITY;
	/**
	 * Needed because positive infinity is itself a legal value, so the minimum alone cannot signal
	 * "no rows".
	 */
	private boolean valuesSeen = false;

	/**
	 * Constructs a new {@link NumericMinimumAggregator}.
	 * @param columnToAggregate the column on which the aggregation is done.
	 * @param slicingVisitor    the {@link SlicingRowVisitor} which is responsible to
	 *                          select those rows which are fed into the aggregation.
	 */
	NumericMinimumAggregator(@Nonnull final Column columnToAggregate, @Nonnull final SlicingRowVisitor slicingVisitor) {
		super(slicingVisitor);

		this.columnToAggregate = Validate.notNull(columnToAggregate, "column must not be null");

		// Re-runs the field initialisation, so the constructor and a later reset leave identical
		// state.
		resetInternalState();
	}

	@Override
	final double computeAggregatedValue() {
		// With no matching values this yields NaN rather than positive infinity.
		return valuesSeen ? minimum : Double.NaN;
	}

	@Override
	final void resetInternalState() {
		minimum = Double.POSITIVE_INFINITY;
		valuesSeen = false;
	}

	@Override
	public final void visitLongType(@Nonnull final Column column, final long value) {
		super.visitLongType(column, value);
		updateCurrentMinimum(column, value);
	}

	@Override
	public final void visitIntType(@Nonnull final Column column, final int value) {
		super.visitIntType(column, value);
		updateCurrentMinimum(column, value);
	}

	@Override
	public final void visitDoubleType(@Nonnull final Column column, final double value) {
		super.visitDoubleType(column, value);
		updateCurrentMinimum(column, value);
	}

	/**
	 * Int and long values widen to double, so longs above 2^53 may round before they are compared.
	 */
	private void updateCurrentMinimum(@Nonnull final Column column, final double value) {
		// Only values of the configured column count; values of other columns in the same row are
		// ignored.
		if (column.equals(columnToAggregate)) {
			minimum = Math.min(minimum, value);
			valuesSeen = true;
		}
	}
}
