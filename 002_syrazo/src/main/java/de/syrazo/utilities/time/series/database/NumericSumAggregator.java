package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link ResultAggregator} which computes in a streaming fashion the
 * sum of a numeric column.
 *
 * During initialisation the internal state is set to 0.0.
 *
 * This aggregator supports the following column types:
 * - {@link IntColumn}
 * - {@link DoubleColumn}
 * - {@link LongColumn}
 */
class NumericSumAggregator extends Column.AbstractAggregator {
	@Nonnull
	private final Column columnToSum;

	/**
	 * Unlike minimum and maximum, an empty input yields 0.0 rather than NaN, because there is no
	 * flag for values seen.
	 */
	private double sum = 0.0;

	/**
	 * Constructs a new {@link NumericSumAggregator}.
	 * @param columnToAggregate the column on which the aggregation is done.
	 * @param slicingVisitor    the {@link SlicingRowVisitor} which is responsible to
	 *                          select those rows which are fed into the aggregation.
	 */
	NumericSumAggregator(@Nonnull final Column columnToAggregate, @Nonnull final SlicingRowVisitor slicingVisitor) {
		super(slicingVisitor);

		this.columnToSum = Validate.notNull(columnToAggregate, "column must not be null");

		// Resets the sum to 0.0, which is the same value as the field initialiser.
		resetInternalState();
	}

	@Override
	final double computeAggregatedValue() {
		return sum;
	}

	@Override
	final void resetInternalState() {
		sum = 0.0;
	}

	@Override
	public final void visitIntType(@Nonnull final Column column, final int value) {
		super.visitIntType(column, value);
		increaseSum(column, value);
	}

	@Override
	public final void visitDoubleType(@Nonnull final Column column, final double value) {
		super.visitDoubleType(column, value);
		increaseSum(column, value);
	}

	@Override
	public final void visitLongType(@Nonnull final Column column, final long value) {
		super.visitLongType(column, value);
		increaseSum(column, value);
	}

	/**
	 * Values are added as doubles, so a long sum can lose precision. For example, 2^53 + 1 adds as
	 * 2^53.
	 */
	private void increaseSum(@Nonnull final Column column, final double value) {
		// Only values of the configured column are added; all other columns in the row are
		// skipped.
		if (column.equals(columnToSum)) {
			sum += value;
		}
	}
}
