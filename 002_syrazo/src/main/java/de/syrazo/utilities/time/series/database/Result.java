package de.syrazo.utilities.time.series.database;

import javax.annotation.Nonnull;

/**
 * A Result represents the data which is returned by a query.
 */
public interface Result {
	/**
	 * Returns the value for the given selector.
	 *
	 * @param selector the selector key to be retrieved.
	 * @return the value with the associated key as a long.
	 */
	long get(@Nonnull final Selector selector);

	/**
	 * Gets all data of a column as a boolean array.
	 *
	 * @param column the column to be resolved.
	 * @return the boolean values of the column.
	 */
	@Nonnull
	boolean[] get(@Nonnull final BooleanColumn column);

	/**
	 * Gets all data of a column as a double array.
	 *
	 * @param column the column to be resolved.
	 * @return the double values of the column.
	 */
	@Nonnull
	double[] get(@Nonnull final DoubleColumn column);

	/**
	 * Gets all data of a column as an int array.
	 *
	 * @param column the column to be resolved.
	 * @return the int values of the column.
	 */
	@Nonnull
	int[] get(@Nonnull final IntColumn column);

	/**
	 * Gets all data of a column as a long array.
	 *
	 * @param column the column to be resolved.
	 * @return the long values of the column.
	 */
	@Nonnull
	long[] get(@Nonnull final LongColumn column);

	/**
	 * Gets all data of a column as a string array.
	 *
	 * @param column the column to be resolved.
	 * @return the string values of the column.
	 */
	@Nonnull
	String[] get(@Nonnull final StringColumn column);

	/**
	 * Reverses the order of the elements in this {@link Result} object.
	 */
	void reverse();
}
