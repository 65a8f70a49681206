/*
 * Maps each aggregation kind to a factory that asks a Column for the matching ResultAggregator and
 * passes the caller's SlicingRowVisitor through. The five average constants all call
 * createAverageAggregator and differ only in the Column.ValueFilter they pass from the private
 * Constants holder. COUNT, MINIMUM, MAXIMUM and SUM each call their own Column factory and take no
 * filter. Callers reach every constant through the package-private abstract
 * createFunctionAggregator, so the chosen constant alone decides which aggregator is built.
 */
package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.ResultAggregator;
import de.syrazo.utilities.time.series.database.UnsupportedAggregationException;

import org.apache.commons.lang3.Validate;

/**
 * TimeSeries NOT Null specific functions.
 */

public enum Function {
	
	/**
	 * Average computation for any value (NULL, linear and negative values).
	 */
	AVERAGE {

		// Rejects a null column or visitor with a NullPointerException from Validate before the
		// column is asked for anything.
		ResultAggregator createFunctionAggregator(Column column, SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
			Validate.notNull(column, "column must not be null");
			Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
			
			// The filter here admits every value, so this constant applies no filtering by value.
			return column.createAverageAggregator(slicingRowVisitor, Constants.ACCEPT_ALL);
		}
		
	},

	/**
	 * Average computation only for values <code>&gt;= 0</code>.
	 */
	AVERAGE_GREATER_EQUAL_ZERO {

		ResultAggregator createFunctionAggregator(Column column, SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
			// Zero passes this filter for int, long and double values: of 0, 2 and 4 all three are
			// accepted, while AVERAGE_GREATER_ZERO accepts only 2 and 4.
			return column.createAverageAggregator(slicingRowVisitor, Constants.ACCEPT_GREATER_EQUAL_ZERO);
		}
		
	},
	
	/**
	 * Average computation only for values <code>&gt; 0</code>
	 */
	AVERAGE_GREATER_ZERO {

		ResultAggregator createFunctionAggregator(Column column, SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
			// Strict test: 0 is rejected, and so is a double NaN, since every comparison with NaN
			// is false in Java.
			return column.createAverageAggregator(slicingRowVisitor, Constants.ACCEPT_GREATER_ZERO);
		}
		
	},
	
	/**
	 * Average computation only for values <code>&lt;= 0</code>.
	 */
	AVERAGE_LESS_EQUAL_ZERO {

		ResultAggregator createFunctionAggregator(Column column, SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
			// Of -3, 0 and 5 this filter accepts -3 and 0.
			return column.createAverageAggregator(slicingRowVisitor, Constants.ACCEPT_LESS_EQUAL_ZERO);
		}
		
	},
	
	/**
	 * Average computation only for values <code>&lt; 0</code>.
	 */
	AVERAGE_LESS_ZERO {

		ResultAggregator createFunctionAggregator(Column column, SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
			// Of -3, 0 and 5 this filter accepts only -3.
			return column.createAverageAggregator(slicingRowVisitor, Constants.ACCEPT_LESS_ZERO);
		}
		
	},
	
	/**
	 * Counts all rows (NULL and NOT NULL).
	 */
	COUNT {

		ResultAggregator createFunctionAggregator(Column column, SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
			Validate.notNull(column, "column must not be null");
			Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
			
			// Counting passes no value filter, so the column's count aggregator alone decides
			// which rows count.
			return column.createCountAggregator(slicingRowVisitor);
		}
		
	},
	
	/**
	 * Computes the minimum of all data (NULL and NOT NULL).
	 */
	MINIMUM {

		ResultAggregator createFunctionAggregator(Column column, SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
			Validate.notNull(column, "column must not be null");
			Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
			
			// Like COUNT, no filter is passed; negative and zero values are handed on unchanged.
			return column.createMinimumAggregator(slicingRowVisitor);
		}
		
	},
	
	/**
	 * Computes the maximum of all data (NULL and NOT NULL).
	 */
	MAXIMUM {

		ResultAggregator createFunctionAggregator(Column column, SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
			Validate.notNull(column, "column must not be null");
			Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
			
			return column.createMaximumAggregator(slicingRowVisitor);
		}
		
	},
	
	/**
	 * Sum computation for any value (NULL, linear and negative values).
	 */
	SUM {

		ResultAggregator createFunctionAggregator(Column column, SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
			Validate.notNull(column, "column must not be null");
			Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");
			
			// Unlike the average constants, the sum factory takes no value filter.
			return column.createSumAggregator(slicingRowVisitor);
		}
		
	};
	
	/**
	 * Every constant must override this. Any UnsupportedAggregationException from a Column factory
	 * is not caught and reaches the caller.
	 */
	abstract ResultAggregator createFunctionAggregator(Column column, SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException;
	
	/**
	 * Holds the filters as static finals, so each is created once and shared by every call of the
	 * average constants.
	 */
	private static final class Constants {
		private Constants() {
			// Throws rather than only being private, so not even a reflective call can create an
			// instance.
			throw new UnsupportedOperationException("Utility class.");
		}

		/**
		 * Accepts every value of every type, NaN included.
		 */
		private static final Column.ValueFilter ACCEPT_ALL = new Column.ValueFilter() {
			@Override
			public boolean accept(boolean value) {
				return true;
			}

			@Override
			public boolean accept(double value) {
				return true;
			}

			@Override
			public boolean accept(int value) {
				return true;
			}

			@Override
			public boolean accept(long value) {
				return true;
			}

			@Override
			public boolean accept(String value) {
				return true;
			}
		};
		
		/**
		 * Numbers pass only when strictly above zero; boolean and String values are always
		 * rejected, whatever their content.
		 */
		private static final Column.ValueFilter ACCEPT_GREATER_ZERO = new Column.ValueFilter() {
			@Override
			public boolean accept(boolean value) {
				return false;
			}

			@Override
			public boolean accept(double value) {
				return value > 0;
			}

			@Override
			public boolean accept(int value) {
				return value > 0;
			}

			@Override
			public boolean accept(long value) {
				return value > 0;
			}

			@Override
			public boolean accept(String value) {
				return false;
			}
		};
		
		/**
		 * Accepts zero and every positive number; boolean and String values are always rejected.
		 */
		private static final Column.ValueFilter ACCEPT_GREATER_EQUAL_ZERO = new Column.ValueFilter() {
			@Override
			public boolean accept(boolean value) {
				return false;
			}

			@Override
			public boolean accept(double value) {
				return value >= 0;
			}

			@Override
			public boolean accept(int value) {
				return value >= 0;
			}

			@Override
			public boolean accept(long value) {
				return value >= 0;
			}

			@Override
			public boolean accept(String value) {
				return false;
			}
		};
		
		/**
		 * Accepts strictly negative numbers only; boolean and String values are always rejected.
		 */
		private static final Column.ValueFilter ACCEPT_LESS_ZERO = new Column.ValueFilter() {
			@Override
			public boolean accept(boolean value) {
				return false;
			}

			@Override
			public boolean accept(double value) {
				return value < 0;
			}

			@Override
			public boolean accept(int value) {
				return value < 0;
			}

			@Override
			public boolean accept(long value) {
				return value < 0;
			}

			@Override
			public boolean accept(String value) {
				return false;
			}
		};
		
		/**
		 * Accepts zero and every negative number; boolean and String values are always rejected.
		 */
		private static final Column.ValueFilter ACCEPT_LESS_EQUAL_ZERO = new Column.ValueFilter() {
			@Override
			public boolean accept(boolean value) {
				return false;
			}

			@Override
			public boolean accept(double value) {
				return value <= 0;
			}

			@Override
			public boolean accept(int value) {
				return value <= 0;
			}

			@Override
			public boolean accept(long value) {
				return value <= 0;
			}

			@Override
			public boolean accept(String value) {
				return false;
			}
		};
	}

}
