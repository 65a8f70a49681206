package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Describes a column in a {@link de.syrazo.utilities.time.series.SeriesDatabase}, which is able to
 * store {@code long} values. This class overrides the various factory and type accepting methods
 * to provide a compile-time safe way to access typed tables.
 *
 * @see #greater(long)
 * @see #greaterOrEqual(long)
 * @see #smaller(long)
 * @see #smallerOrEqual(long)
 * @see #isEqual(long)
 */
public class LongColumn extends Column {
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(LongColumn.class);

	/**
	 * Package-private, so long columns can only be created from within this package.
	 */
	LongColumn(@Nonnull final String columnName) {
		super(columnName);
	}

	@Override
	public final void accept(@Nonnull final Column.ColumnVisitor visitor) {
		// The visitor is called before the trace line, so a visitor that throws leaves no log
		// entry.
		visitor.visit(this);
		LOGGER.trace("Visitor '{}' visited long column '{}'", visitor, this);
	}

	@Nonnull
	@Override
	public final ResultAggregator createSumAggregator(@Nonnull final SlicingRowVisitor slicingRowVisitor) {
		// Fails fast with a NullPointerException before an aggregator is built around a missing
		// visitor.
		Objects.requireNonNull(slicingRowVisitor, "slicingRowVisitor must not be null");
		return new NumericSumAggregator(this, slicingRowVisitor);
	}

	@Nonnull
	@Override
	public final ResultAggregator createAverageAggregator(@Nonnull final SlicingRowVisitor slicingRowVisitor,
														@Nonnull final Column.ValueFilter filter) {
		// Only the visitor is checked here; the filter goes on to the aggregator unchecked.
		Objects.requireNonNull(slicingRowVisitor, "slicingRowVisitor must not be null");
		return new AverageAggregator(this, slicingRowVisitor, filter);
	}

	@Nonnull
	@Override
	public final ResultAggregator createCountAggregator(@Nonnull final SlicingRowVisitor slicingRowVisitor) {
		Objects.requireNonNull(slicingRowVisitor, "slicingRowVisitor must not be null");
		return new CountAggregator(this, slicingRowVisitor);
	}

	@Nonnull
	@Override
	public final ResultAggregator createMinimumAggregator(@Nonnull final SlicingRowVisitor slicingRowVisitor) {
		Objects.requireNonNull(slicingRowVisitor, "slicingRowVisitor must not be null");
		return new NumericMinimumAggregator(this, slicingRowVisitor);
	}

	@Nonnull
	@Override
	public final ResultAggregator createMaximumAggregator(@Nonnull final SlicingRowVisitor slicingRowVisitor) {
		Objects.requireNonNull(slicingRowVisitor, "slicingRowVisitor must not be null");
		return new NumericMaximumAggregator(this, slicingRowVisitor);
	}

	/**
	 * Creates a {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression LongColumnConstraintExpression}
	 * based on the {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType GREATER}
	 * type, which constrains a query to the entries of this column with a value <b>greater</b> than the given value.
	 *
	 * @param value the value which is compared
	 * @see #smaller(long)
	 * @see #smallerOrEqual(long)
	 * @see #isEqual(long)
	 */
	@Nonnull
	public final ConstraintExpression.ColumnConstraintExpression greater(final long value) {
		// Each call builds a new, independent constraint; the column itself is never changed.
		return new ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression(this, ConstraintExpression.ColumnConstraintExpression.ConstraintType.GREATER, value);
	}

	/**
	 * Creates a {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression LongColumnConstraintExpression}
	 * based on the {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType GREATER_EQUAL}
	 * type, which constrains a query to the entries of this column with a value <b>greater</b> than or <b>equal</b> to the given value.
	 *
	 * @param value the value which is compared
	 * @see #smaller(long)
	 * @see #smallerOrEqual(long)
	 * @see #isEqual(long)
	 */
	@Nonnull
	public final ConstraintExpression.ColumnConstraintExpression greaterOrEqual(final long value) {
		return new ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression(this, ConstraintExpression.ColumnConstraintExpression.ConstraintType.GREATER_EQUAL, value);
	}

	/**
	 * Creates a {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression LongColumnConstraintExpression}
	 * based on the {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType SMALLER}
	 * type, which constrains a query to the entries of this column with a value <b>smaller</b> than the given value.
	 *
	 * @param value the value which is compared
	 * @see #greater(long)
	 * @see #greaterOrEqual(long)
	 * @see #isEqual(long)
	 */
	@Nonnull
	public final ConstraintExpression.ColumnConstraintExpression smaller(final long value) {
		return new ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression(this, ConstraintExpression.ColumnConstraintExpression.ConstraintType.SMALLER, value);
	}

	/**
	 * Creates a {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression LongColumnConstraintExpression}
	 * based on the {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType SMALLER_EQUAL}
	 * type, which constrains a query to the entries of this column with a value <b>smaller</b> than or <b>equal</b> to the given value.
	 *
	 * @param value the value which is compared
	 * @see #greater(long)
	 * @see #greaterOrEqual(long)
	 * @see #isEqual(long)
	 */
	@Nonnull
	public final ConstraintExpression.ColumnConstraintExpression smallerOrEqual(final long value) {
		return new ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression(this, ConstraintExpression.ColumnConstraintExpression.ConstraintType.SMALLER_EQUAL, value);
	}

	/**
	 * Creates a {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression LongColumnConstraintExpression}
	 * based on the {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType EQUAL}
	 * type, which constrains a query to the entries of this column with a value <b>equal</b> to the given value.
	 *
	 * @param value the value which is compared
	 * @see #greater(long)
	 * @see #greaterOrEqual(long)
	 * @see #smaller(long)
	 * @see #smallerOrEqual(long)
	 */
	@Nonnull
	public final ConstraintExpression.ColumnConstraintExpression isEqual(final long value) {
		return new ConstraintExpression.ColumnConstraintExpression.LongColumnConstraintExpression(this, ConstraintExpression.ColumnConstraintExpression.ConstraintType.EQUAL, value);
	}
}
