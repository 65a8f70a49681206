package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.SlicingRowVisitor;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Describes a column in a {@link de.syrazo.utilities.time.series.SeriesDatabase}, which is able to
 * store {@link java.lang.String} values. This class overrides the various factory and type accepting methods
 * to provide a compile-time safe way to access typed tables.
 *
 * @see de.syrazo.utilities.time.series.database.LongColumn
 */
public class StringColumn extends Column {
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(StringColumn.class);

	/**
	 * The limit is only stored and exposed through getMaxChars; nothing in this class enforces it
	 * on values.
	 */
	private final int chars;

	/**
	 * A maximum of zero characters passes the check; negative values throw an
	 * IllegalArgumentException.
	 */
	StringColumn(@Nonnull final String columnName, final int maxChars) {
		super(columnName);
		Validate.isTrue(maxChars >= 0, "maxChars must be >= 0", maxChars);
		chars = maxChars;
	}

	@Override
	public final void accept(@Nonnull final Column.ColumnVisitor visitor) {
		// The visitor is called before logging, so a visitor that throws leaves no trace line.
		visitor.visit(this);
		LOGGER.trace("Visitor '{}' visited string column '{}'", visitor, this);
	}

	@Nonnull
	@Override
	public final ResultAggregator createSumAggregator(@Nonnull final SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
		/*
		 * Compute the sum given on a String makes no sense at all.
		 */
		throw new UnsupportedAggregationException("Sum computation is not defined for String columns.");
	}

	@Nonnull
	@Override
	public final ResultAggregator createAverageAggregator(@Nonnull final SlicingRowVisitor slicingRowVisitor,
														@Nonnull final Column.ValueFilter filter)
			throws UnsupportedAggregationException {
		/*
		 * Compute the average value of a set of String values makes no sense at all.
		 */
		throw new UnsupportedAggregationException("Average computation is not defined for String columns.");
	}

	@Nonnull
	@Override
	public final ResultAggregator createCountAggregator(@Nonnull final SlicingRowVisitor slicingRowVisitor) {
		// Counting is the only aggregation supported for string columns, since it needs no numeric
		// value.
		Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
		return new CountAggregator(this, slicingRowVisitor);
	}

	@Nonnull
	@Override
	public final ResultAggregator createMinimumAggregator(@Nonnull final SlicingRowVisitor slicingRowVisitor)
			throws UnsupportedAggregationException {
		// Always throws, even though strings could be compared in order; only the count
		// aggregation is available.
		throw new UnsupportedAggregationException("Minimum computation is unsupported for String columns.");
	}

	@Nonnull
	@Override
	public final ResultAggregator createMaximumAggregator(@Nonnull final SlicingRowVisitor slicingRowVisitor)
			throws UnsupportedAggregationException {
		// Always throws, just like the minimum aggregation.
		throw new UnsupportedAggregationException("Maximum computation is unsupported for String columns.");
	}

	public final int getMaxChars() {
		return chars;
	}

	/**
	 * Creates a {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression StringColumnConstraintExpression}
	 * based on the {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType GREATER}
	 * type, which constrains a query to the entries of this column with a value <b>greater</b> than the given value.
	 *
	 * @param value the value which is compared
	 * @see #smaller(String)
	 * @see #smallerOrEqual(String)
	 * @see #isEqual(String)
	 */
	@Nonnull
	public final ConstraintExpression.ColumnConstraintExpression greater(final String value) {
		// Unlike the long variants, a null comparison value is rejected here with a
		// NullPointerException before any constraint is built.
		Validate.notNull(value, "value must not be null");

		return new ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression(this, ConstraintExpression.ColumnConstraintExpression.ConstraintType.GREATER, value);
	}

	/**
	 * Creates a {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression StringColumnConstraintExpression}
	 * based on the {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType GREATER_EQUAL}
	 * type, which constrains a query to the entries of this column with a value <b>greater</b> than or <b>equal</b> to the given value.
	 *
	 * @param value the value which is compared
	 * @see #smaller(String)
	 * @see #smallerOrEqual(String)
	 * @see #isEqual(String)
	 */
	@Nonnull
	public final ConstraintExpression.ColumnConstraintExpression greaterOrEqual(final String value) {
		Validate.notNull(value, "value must not be null");

		return new ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression(this, ConstraintExpression.ColumnConstraintExpression.ConstraintType.GREATER_EQUAL, value);
	}

	/**
	 * Creates a {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression StringColumnConstraintExpression}
	 * based on the {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType SMALLER}
	 * type, which constrains a query to the entries of this column with a value <b>smaller</b> than the given value.
	 *
	 * @param value the value which is compared
	 * @see #greater(String)
	 * @see #greaterOrEqual(String)
	 * @see #isEqual(String)
	 */
	@Nonnull
	public final ConstraintExpression.ColumnConstraintExpression smaller(final String value) {
		Validate.notNull(value, "value must not be null");

		return new ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression(this, ConstraintExpression.ColumnConstraintExpression.ConstraintType.SMALLER, value);
	}

	/**
	 * Creates a {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression StringColumnConstraintExpression}
	 * based on the {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType SMALLER_EQUAL}
	 * type, which constrains a query to the entries of this column with a value <b>smaller</b> than or <b>equal</b> to the given value.
	 *
	 * @param value the value which is compared
	 * @see #greater(String)
	 * @see #greaterOrEqual(String)
	 * @see #isEqual(String)
	 */
	@Nonnull
	public final ConstraintExpression.ColumnConstraintExpression smallerOrEqual(final String value) {
		Validate.notNull(value, "value must not be null");

		return new ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression(this, ConstraintExpression.ColumnConstraintExpression.ConstraintType.SMALLER_EQUAL, value);
	}

	/**
	 * Creates a {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression StringColumnConstraintExpression}
	 * based on the {@link de.syrazo.utilities.time.series.database.ConstraintExpression.ColumnConstraintExpression.ConstraintType EQUAL}
	 * type, which constrains a query to the entries of this column with a value <b>equal</b> to the given value.
	 *
	 * @param value the value which is compared
	 * @see #greater(String)
	 * @see #greaterOrEqual(String)
	 * @see #smaller(String)
	 * @see #smallerOrEqual(String)
	 */
	@Nonnull
	public final ConstraintExpression.ColumnConstraintExpression isEqual(final String value) {
		Validate.notNull(value, "value must not be null");

		// Each call builds a new constraint and never changes the column.
		return new ConstraintExpression.ColumnConstraintExpression.StringColumnConstraintExpression(this, ConstraintExpression.ColumnConstraintExpression.ConstraintType.EQUAL, value);
	}
}
