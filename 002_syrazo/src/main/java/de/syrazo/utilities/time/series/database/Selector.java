package de.syrazo.utilities.time.series.database;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A selector within a {@link QueryExpression} which defines which data columns/values are
 * selected by a query.
 *
 * A selector basically works similar to the <b>SELECT</b> command in SQL:
 *
 * {@code SELECT column0, count(column1), min(column2), max(column3)}
 */
public abstract class Selector {
	/**
	 * A {@link de.syrazo.utilities.time.series.database.Selector.ColumnSelector} which declares a column in a
	 * {@link de.syrazo.utilities.time.series.database.QueryExpression}, which is selected using its name.
	 */
	public static class ColumnSelector extends Selector {
		/**
		 * Package-private constructors mean selectors are created only inside this package, for
		 * example by QueryExpression.select.
		 */
		ColumnSelector(@Nonnull final Column columnToSelect, @Nonnull final String selectorName) {
			super(columnToSelect, selectorName);
		}

		@Override
		public final void accept(@Nonnull final SelectorVisitor visitor) {
			Validate.notNull(visitor, "visitor must not be null");
			// Each subclass calls visitSelector on its own type, so the visitor gets the overload
			// that matches this selector kind.
			visitor.visitSelector(this);
			LOGGER.trace("ColumnSelector '{}' visited by visitor '{}'.", this, visitor);
		}

		@Override
		public final String toString() {
			// Only the name appears in the output, not the column, so two selectors with the same
			// name print alike.
			return "ColumnSelector(" + getName() + ")";
		}
	}

	/**
	 * {@link de.syrazo.utilities.time.series.database.Selector.CountSelector} which declares a count
	 * marker in a {@link de.syrazo.utilities.time.series.database.QueryExpression}.
	 */
	public static class CountSelector extends Selector {
		CountSelector(@Nonnull final Column columnToSelect, @Nonnull final String selectorName) {
			super(columnToSelect, selectorName);
		}

		@Override
		public final void accept(@Nonnull final SelectorVisitor visitor) {
			Validate.notNull(visitor, "visitor must not be null");
			visitor.visitSelector(this);
			LOGGER.trace("CountSelector '{}' visited by visitor '{}'.", this, visitor);
		}

		@Override
		public final String toString() {
			return "CountSelector(" + getName() + ")";
		}
	}

	/**
	 * {@link de.syrazo.utilities.time.series.database.Selector.MinSelector} which declares a min
	 * marker in a {@link de.syrazo.utilities.time.series.database.QueryExpression}.
	 */
	public static class MinSelector extends Selector {
		MinSelector(@Nonnull final Column columnToSelect, @Nonnull final String selectorName) {
			super(columnToSelect, selectorName);
		}

		@Override
		public final void accept(@Nonnull final SelectorVisitor visitor) {
			Validate.notNull(visitor, "visitor must not be null");
			visitor.visitSelector(this);
			LOGGER.trace("MinSelector '{}' visited by visitor '{}'.", this, visitor);
		}

		@Override
		public final String toString() {
			return "MinSelector(" + getName() + ")";
		}
	}

	/**
	 * {@link de.syrazo.utilities.time.series.database.Selector.MaxSelector} which declares a max
	 * marker in a {@link de.syrazo.utilities.time.series.database.QueryExpression}.
	 */
	public static class MaxSelector extends Selector {
		MaxSelector(@Nonnull final Column columnToSelect, @Nonnull final String selectorName) {
			super(columnToSelect, selectorName);
		}

		@Override
		public final void accept(@Nonnull final SelectorVisitor visitor) {
			Validate.notNull(visitor, "visitor must not be null");
			visitor.visitSelector(this);
			LOGGER.trace("MaxSelector '{}' visited by visitor '{}'.", this, visitor);
		}

		@Override
		public final String toString() {
			return "MaxSelector(" + getName() + ")";
		}
	}

	/**
	 * One logger is shared by the base class and all the nested selectors, so their trace lines
	 * all appear under Selector.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(Selector.class);

	/**
	 * The column which the selector selects.
	 */
	@Nonnull
	private final Column column;

	/**
	 * The name of the selector.
	 */
	@Nonnull
	private final String name;

	/**
	 * Column and name are both required and never change, so getColumn and getName never return
	 * null.
	 */
	Selector(@Nonnull final Column columnToSelect, @Nonnull final String selectorName) {
		this.column = Validate.notNull(columnToSelect, "columnToSelect must not be null");
		this.name = Validate.notNull(selectorName, "selectorName must not be null");
	}

	@Nonnull
	public final Column getColumn() {
		return column;
	}

	@Nonnull
	public final String getName() {
		return name;
	}

	/**
	 * Accepts the visitor on this selector object.
	 * @param visitor the visitor which visits this selector object.
	 */
	public abstract void accept(@Nonnull final SelectorVisitor visitor);
}
