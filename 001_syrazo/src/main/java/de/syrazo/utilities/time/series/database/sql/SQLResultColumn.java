package de.syrazo.utilities.time.series.database.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SQLResultColumns store the result of a result column for an SQL database, which has to be converted to the
 * correct primitive type.
 *
 */
public interface SQLResultColumn {

    /**
     * Read the value of the corresponding column in the resultSet and store it in this data structure at the
     * given row position.
     * @param columnIndex The index of the corresponding column in the resultSet.
     * @param resultSet The result set to read the values from.
     * @throws SQLException forwards this exception.
     */
    void visitResultSet(final int columnIndex, final ResultSet resultSet) throws SQLException;

    /**
     * Reverse the order of the result column entries.
     */
    void reverse();

    /**
     * An SQLResultColumn for boolean values.
     */
    static class SQLBooleanColumn implements SQLResultColumn {

        private static final Logger COLUMN_LOGGER = LoggerFactory.getLogger(SQLBooleanColumn.class);

        private final boolean[] values;

        /**
         * Create a new boolean result column.
         * @param size The size of the result column. This value must not be negative.
         */
        public SQLBooleanColumn(final int size) {

            // Zero is allowed and gives an empty array that no row can be written to.
            Validate.isTrue(size >= 0, "size must be >= 0", size);

            values = new boolean[size];
        }

        /**
         * Retrieve the underlying boolean array.
         * @return The result values for this boolean result column.
         */
        public final boolean[] get() {
            // Returns the backing array itself; writes from visitResultSet and reverse show
            // through it.
            return values;
        }

        @Override
        public final void visitResultSet(final int columnIndex, final ResultSet resultSet) throws SQLException {

            Validate.notNull(resultSet, "resultSet must not be null");
            // JDBC column indices start at 1, so 0 or less is rejected before the driver is asked.
            Validate.isTrue(columnIndex > 0, "columnIndex must be > 0", columnIndex);

            // If the cursor is not on a row, getRow returns 0 and the write below fails with index
            // -1.
            final int row = resultSet.getRow();

            // getBoolean yields false for SQL NULL, so a null cell cannot be told apart from a
            // stored false.
            values[row - 1] = resultSet.getBoolean(columnIndex);

            COLUMN_LOGGER.trace("Visited line {} of result set '{}' (boolean).", row, resultSet);
        }

        @Override
        public final void reverse() {

            ArrayUtils.reverse(values);

            COLUMN_LOGGER.trace("Reversed values of SQLBooleanColumn '{}'.", this);
        }
    }

    /**
     * An SQLResultColumn for integer values.
     */
    static class SQLIntColumn implements SQLResultColumn {

        private static final Logger COLUMN_LOGGER = LoggerFactory.getLogger(SQLIntColumn.class);

        private final int[] values;

        /**
         * Create a new int result column.
         * @param size The size of the result column. This value must not be negative.
         */
        public SQLIntColumn(final int size) {

            Validate.isTrue(size >= 0, "size must be >= 0", size);

            values = new int[size];
        }

        /**
         * Retrieve the underlying int array.
         * @return The result values for this int result column.
         */
        public final int[] get() {
            return values;
        }

        @Override
        public final void visitResultSet(final int columnIndex, final ResultSet resultSet) throws SQLException {

            Validate.notNull(resultSet, "resultSet must not be null");
            Validate.isTrue(columnIndex > 0, "columnIndex must be > 0", columnIndex);

            final int row = resultSet.getRow();

            // getInt yields 0 for SQL NULL.
            values[row - 1] = resultSet.getInt(columnIndex);

            COLUMN_LOGGER.trace("Visited line {} of result set '{}' (integer).", row, resultSet);
        }

        @Override
        public final void reverse() {

            ArrayUtils.reverse(values);

            COLUMN_LOGGER.trace("Reversed values of SQLIntColumn '{}'.", this);
        }
    }

    /**
     * An SQLResultColum for double values.
     */
    static class SQLDoubleColumn implements SQLResultColumn {

        private static final Logger COLUMN_LOGGER = LoggerFactory.getLogger(SQLDoubleColumn.class);

        private final double[] values;

        /**
         * Create a new double result column.
         * @param size The size of the result column. This value must not be negative.
         */
        public SQLDoubleColumn(final int size) {

            Validate.isTrue(size >= 0, "size must be >= 0", size);

            values = new double[size];
        }

        /**
         * Retrieve the underlying double array.
         * @return The result values for this double result column.
         */
        public final double[] get() {
            return values;
        }

        @Override
        public final void visitResultSet(final int columnIndex, final ResultSet resultSet) throws SQLException {

            Validate.notNull(resultSet, "resultSet must not be null");
            Validate.isTrue(columnIndex > 0, "columnIndex must be > 0", columnIndex);

            final int row = resultSet.getRow();

            // getDouble yields 0.0 for SQL NULL.
            values[row - 1] = resultSet.getDouble(columnIndex);

            COLUMN_LOGGER.trace("Visited line {} of result set '{}' (double).", row, resultSet);
        }

        @Override
        public final void reverse() {

            ArrayUtils.reverse(values);

            COLUMN_LOGGER.trace("Reversed values of SQLDoubleColumn '{}'.", this);
        }
    }

    /**
     * An SQLResultColum for string values.
     */
    static class SQLStringColumn implements SQLResultColumn {

        private static final Logger COLUMN_LOGGER = LoggerFactory.getLogger(SQLStringColumn.class);

        private final String[] values;

        /**
         * Create a new String result column.
         * @param size The size of the result column. This value must not be negative.
         */
        public SQLStringColumn(final int size) {

            Validate.isTrue(size >= 0, "size must be >= 0", size);

            values = new String[size];
        }

        /**
         * Retrieve the underlying String array.
         * @return The result values for this String result column.
         */
        public final String[] get() {
            return values;
        }

        @Override
        public final void visitResultSet(final int columnIndex, final ResultSet resultSet) throws SQLException {

            Validate.notNull(resultSet, "resultSet must not be null");
            Validate.isTrue(columnIndex > 0, "columnIndex must be > 0", columnIndex);

            final int row = resultSet.getRow();

            // Unlike the primitive columns, SQL NULL stays null in this array.
            values[row - 1] = resultSet.getString(columnIndex);

            COLUMN_LOGGER.trace("Visited line {} of result set '{}' (String).", row, resultSet);
        }

        @Override
        public final void reverse() {

            ArrayUtils.reverse(values);

            COLUMN_LOGGER.trace("Reversed values of SQLStringColumn '{}'.", this);
        }
    }

    /**
     * An SQLResultColum for long values.
     */
    static class SQLLongColumn implements SQLResultColumn {

        private static final Logger COLUMN_LOGGER = LoggerFactory.getLogger(SQLLongColumn.class);

        private final long[] values;

        /**
         * Create a new long result column.
         * @param size The size of the result column. This value must not be negative.
         */
        public SQLLongColumn(final int size) {

            Validate.isTrue(size >= 0, "size must be >= 0", size);

            values = new long[size];
        }

        /**
         * Retrieve the underlying long array.
         * @return The result values for this long result column.
         */
        public final long[] get() {
            return values;
        }

        @Override
        public final void visitResultSet(final int columnIndex, final ResultSet resultSet) throws SQLException {

            Validate.notNull(resultSet, "resultSet must not be null");
            Validate.isTrue(columnIndex > 0, "columnIndex must be > 0", columnIndex);

            final int row = resultSet.getRow();

            // getLong yields 0 for SQL NULL.
            values[row - 1] = resultSet.getLong(columnIndex);

            COLUMN_LOGGER.trace("Visited line {} of result set '{}' (long).", row, resultSet);
        }

        @Override
        public final void reverse() {

            ArrayUtils.reverse(values);

            COLUMN_LOGGER.trace("Reversed values of SQLLongColumn '{}'.", this);
        }
    }
}
