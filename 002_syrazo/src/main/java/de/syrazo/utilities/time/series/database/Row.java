package de.syrazo.utilities.time.series.database;

import javax.annotation.Nonnull;

/**
 * A row consisting of a value for each column of a {@link SeriesTable} which
 * allows to {@link #accept(Row.RowVisitor) accept} a {@link Row.RowVisitor}.
 */
public interface Row {

	/**
	 * Sets the value for a selected boolean column to be stored in this row.
	 * @param column the column on which the value will be stored.
	 * @param value the boolean value which will be stored for the column.
	 * @return the current row instance.
	 */
	@Nonnull
	Row setValue(@Nonnull final Column column, final boolean value);

	/**
	 * Sets the value for a selected int column to be stored in this row.
	 * @param column the column on which the value will be stored.
	 * @param value the int value which will be stored for the column.
	 * @return the current row instance.
	 */
	@Nonnull
	Row setValue(@Nonnull final Column column, final int value);

	/**
	 * Sets the value for a selected double column to be stored in this row.
	 *
	 * @param column the column on which the value will be stored.
	 * @param value the double value which will be stored for the column.
	 * @return the current row instance.
	 */
	@Nonnull
	Row setValue(@Nonnull final Column column, final double value);

	/**
	 * Sets the value for a selected long column to be stored in this row.
	 *
	 * @param column the column on which the value will be stored.
	 * @param value the long value which will be stored for the column.
	 * @return the current row instance.
	 */
	@Nonnull
	Row setValue(@Nonnull final Column column, final long value);

	/**
	 * Sets the value for a selected string column to be stored in this row.
	 *
	 * @param column the column on which the value will be stored.
	 * @param value the string value which will be stored for the column.
	 * @return the current row instance.
	 */
	@Nonnull
	Row setValue(@Nonnull final Column column, @Nonnull final String value);

	/**
	 * Accepts a {@link RowVisitor}.
	 * @param rowVisitor the row visitor which is accepted. Must not be {@code null}.
	 */
	void accept(@Nonnull final RowVisitor rowVisitor);

	/**
	 * A {@link RowVisitor} for traversing a {@link Row}.
	 */
	public static interface RowVisitor {
		/**
		 * Traverses a boolean column of the row.
		 * @param column the boolean column to be traversed.
		 * @param value the boolean value of the column.
		 */
		void visitBooleanType(@Nonnull final Column column, final boolean value);

		/**
		 * Traverses an int column of the row.
		 * @param column the int column to be traversed.
		 * @param value the int value of the column.
		 */
		void visitIntType(@Nonnull final Column column, final int value);

		/**
		 * Traverses a double column of the row.
		 * @param column the double column to be traversed.
		 * @param value the double value of the column.
		 */
		void visitDoubleType(@Nonnull final Column column, final double value);

		/**
		 * Traverses a string column of the row.
		 * @param column the string column to be traversed.
		 * @param value the string value of the column.
		 */
		void visitStringType(@Nonnull final Column column, @Nonnull final String value);

		/**
		 * Traverses a long column of the row.
		 * @param column the long column to be traversed.
		 * @param value the long value of the column.
		 */
		void visitLongType(@Nonnull final Column column, final long value);

		/**
		 * Called whenever a row is visited completely.
		 */
		void onRowVisited();
	}
}
