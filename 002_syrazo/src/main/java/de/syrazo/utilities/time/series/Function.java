/*
 * Names the aggregations that can be requested and turns each into a ResultAggregator by calling
 * the matching factory on the given Column with the given SlicingRowVisitor. The average variants
 * differ only in the ValueFilter they pass along, which decides for each value whether it is
 * accepted. The filters live in the nested Constants holder as shared, stateless instances. Any
 * UnsupportedAggregationException thrown by the column reaches the caller unchanged.
 */
package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.ResultAggregator;
import de.syrazo.utilities.time.series.database.UnsupportedAggregationException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public enum Function {

    /**
     * Passes ACCEPT_ALL, so the filter accepts every value of the column.
     */
    AVERAGE() {
        @Nonnull
        @Override
        ResultAggregator createFunctionAggregator(@Nonnull final Column column, @Nonnull final SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
            // Null arguments throw NullPointerException from Validate before the column is asked.
            Validate.notNull(column, "column must not be null");
            Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");

            return column.createAverageAggregator(slicingRowVisitor, Constants.ACCEPT_ALL);
        }
    },
    AVERAGE_GREATER_EQUAL_ZERO() {
        @Nonnull
        @Override
        ResultAggregator createFunctionAggregator(@Nonnull final Column column, @Nonnull final SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
            // The filtered averages skip the Validate checks. A null column fails with
            // NullPointerException on the call itself, and a null visitor is handed to the column
            // as it is.
            return column.createAverageAggregator(slicingRowVisitor, Constants.ACCEPT_GREATER_EQUAL_ZERO);
        }
    },
    /**
     * With values -2, 0 and 3, only 3 passes this filter; the GREATER_EQUAL variant also keeps 0.
     */
    AVERAGE_GREATER_ZERO() {
        @Nonnull
        @Override
        ResultAggregator createFunctionAggregator(@Nonnull final Column column, @Nonnull final SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
            return column.createAverageAggregator(slicingRowVisitor, Constants.ACCEPT_GREATER_ZERO);
        }
    },
    AVERAGE_LESS_EQUAL_ZERO() {
        @Nonnull
        @Override
        ResultAggregator createFunctionAggregator(@Nonnull final Column column, @Nonnull final SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
            return column.createAverageAggregator(slicingRowVisitor, Constants.ACCEPT_LESS_EQUAL_ZERO);
        }
    },
    /**
     * With values -2, 0 and 3, only -2 passes; the LESS_EQUAL variant keeps -2 and 0.
     */
    AVERAGE_LESS_ZERO() {
        @Nonnull
        @Override
        ResultAggregator createFunctionAggregator(@Nonnull final Column column, @Nonnull final SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
            return column.createAverageAggregator(slicingRowVisitor, Constants.ACCEPT_LESS_ZERO);
        }
    },
    /**
     * Count, minimum, maximum and sum take no ValueFilter argument; any selection of values is
     * left to the Column's aggregator.
     */
    COUNT() {
        @Nonnull
        @Override
        ResultAggregator createFunctionAggregator(@Nonnull final Column column, @Nonnull final SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
            Validate.notNull(column, "column must not be null");
            Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");

            return column.createCountAggregator(slicingRowVisitor);
        }
    },
    MINIMUM() {
        @Nonnull
        @Override
        ResultAggregator createFunctionAggregator( @Nonnull final Column column, @Nonnull final SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
            Validate.notNull(column, "column must not be null");
            Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");

            return column.createMinimumAggregator(slicingRowVisitor);
        }
    },
    MAXIMUM() {
        @Nonnull
        @Override
        ResultAggregator createFunctionAggregator(@Nonnull final Column column, @Nonnull final SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
            Validate.notNull(column, "column must not be null");
            Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");

            return column.createMaximumAggregator(slicingRowVisitor);
        }
    },
    SUM() {
        @Nonnull
        @Override
        ResultAggregator createFunctionAggregator(@Nonnull final Column column, @Nonnull final SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException {
            Validate.notNull(column, "column must not be null");
            Validate.notNull(slicingRowVisitor, "slicingRowVisitor must not be null");

            return column.createSumAggregator(slicingRowVisitor);
        }
    };

    /**
     * Package-private, so only code in this package can build aggregators; every constant
     * overrides it.
     */
    @Nonnull
    abstract ResultAggregator createFunctionAggregator(@Nonnull final Column column, @Nonnull final SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException;

    /**
     * Holder for the filters. Because it is a separate class, its fields are initialised only when
     * a constant first reads one of them.
     */
    private static final class Constants {

        @Nonnull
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
            public boolean accept(@Nonnull String value) {
                return true;
            }
        };

        @Nonnull
        private static final Column.ValueFilter ACCEPT_GREATER_ZERO = new Column.ValueFilter() {
            @Override
            public boolean accept(boolean value) {
                return false;
            }

            @Override
            public boolean accept(double value) {
                // NaN compares false with 0, so this filter and every other sign filter reject it.
                return value > 0;
            }

            @Override
            public boolean accept(int value) {
                // Ints and longs use the same sign test as doubles; 0 is rejected here and by
                // ACCEPT_LESS_ZERO.
                return value > 0;
            }

            @Override
            public boolean accept(long value) {
                return value > 0;
            }

            @Override
            public boolean accept(@Nonnull String value) {
                return false;
            }
        };

        @Nonnull
        private static final Column.ValueFilter ACCEPT_GREATER_EQUAL_ZERO = new Column.ValueFilter() {
            @Override
            public boolean accept(boolean value) {
                return false;
            }

            @Override
            public boolean accept(double value) {
                // -0.0 >= 0 holds, so negative zero passes this filter but fails
                // ACCEPT_GREATER_ZERO.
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
            public boolean accept(@Nonnull String value) {
                return false;
            }
        };

        @Nonnull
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
            public boolean accept(@Nonnull String value) {
                return false;
            }
        };

        @Nonnull
        private static final Column.ValueFilter ACCEPT_LESS_EQUAL_ZERO = new Column.ValueFilter() {
            @Override
            public boolean accept(boolean value) {
                return false;
            }

            @Override
            public boolean accept(double value) {
                // -0.0 <= 0 holds, so negative zero passes here and fails ACCEPT_LESS_ZERO, just
                // as 0 does.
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
            public boolean accept(@Nonnull String value) {
                return false;
            }
        };


        /**
         * Throws so that the holder cannot be instantiated, not even through reflection.
         */
        private Constants() {
            throw new UnsupportedOperationException("Utility class.");
        }
    }

}
