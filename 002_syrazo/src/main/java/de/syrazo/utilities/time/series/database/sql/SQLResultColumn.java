/*
 * Collects the values of one result column from a JDBC ResultSet, row by row, and hands them back
 * as an array. Each nested class handles one value type. visitResultSet appends the value found at
 * a given 1-based column index in the row the cursor is on. reverse flips the stored order in
 * place, and get copies the stored values into a new array in their current order. The caller must
 * move the cursor before each visitResultSet call, and any reverse call has to come before get for
 * the array to show the flipped order.
 */
package de.syrazo.utilities.time.series.database.sql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contract shared by the typed column collectors; the column index follows JDBC's numbering, which
 * starts at 1.
 */
public interface SQLResultColumn {

    /**
     * Reads one value from the current row of resultSet and stores it; called once per row, so the
     * stored count equals the number of rows visited.
     */
    void visitResultSet(int columnIndex, @Nonnull ResultSet resultSet) throws SQLException;

    /**
     * Reverses the order of the values stored so far, e.g. rows read as 1, 2, 3 become 3, 2, 1.
     */
    void reverse();

    /**
     * Collector for boolean columns; a SQL NULL is stored as false, the value ResultSet.getBoolean
     * returns for it.
     */
    class SQLBooleanColumn implements SQLResultColumn {

        @Nonnull
        private static final Logger COLUMN_LOGGER = LoggerFactory.getLogger(SQLBooleanColumn.class);

        /**
         * Values in row order; boxed because a List cannot hold primitives, and never null since
         * each comes from a primitive getter.
         */
        @Nonnull
        private final List<Boolean> values = new LinkedList<>();

        /**
         * Unboxes into a fresh array on each call, so changing the returned array does not touch
         * the stored values; an empty column gives a zero-length array.
         */
        @Nonnull
        public final boolean[] get() {
            boolean[] unboxedValues = new boolean[values.size()];
            int i = 0;
            for (boolean value : values) {
                unboxedValues[i++] = value;
            }
            return unboxedValues;
        }

        @Override
        public final void visitResultSet(int columnIndex, @Nonnull ResultSet resultSet) throws SQLException {
            Objects.requireNonNull(resultSet, "resultSet must not be null");
            // Rejects 0 and negative indices with an IllegalArgumentException, as JDBC columns
            // start at 1.
            Validate.isTrue(columnIndex > 0, "columnIndex must be > 0", columnIndex);
            values.add(resultSet.getBoolean(columnIndex));
        }

        @Override
        public final String toString() {
            // Prints the number of stored values rather than the values, e.g.
            // SQLBooleanColumn{values=3}.
            return String.format("%s{values=%s}", this.getClass().getSimpleName(), values.size());
        }

        @Override
        public final void reverse() {
            Collections.reverse(values);
            // Logged after reversing; through toString the message carries only the value count.
            COLUMN_LOGGER.trace("Reversed values of SQLBooleanColumn '{}'.", this);
        }
    }

    /**
     * Collector for int columns; a SQL NULL becomes 0, the value ResultSet.getInt returns for it.
     */
    class SQLIntColumn implements SQLResultColumn {

        @Nonnull
        private static final Logger COLUMN_LOGGER = LoggerFactory.getLogger(SQLIntColumn.class);

        @Nonnull
        private final LinkedList<Integer> values = new LinkedList<>();

        @Nonnull
        public final int[] get() {
            int[] unboxedValues = new int[values.size()];
            int i = 0;
            for (int value : values) {
                unboxedValues[i++] = value;
            }
            return unboxedValues;
        }

        @Override
        public final void visitResultSet(int columnIndex, @Nonnull ResultSet resultSet) throws SQLException {
            Objects.requireNonNull(resultSet, "resultSet must not be null");
            Validate.isTrue(columnIndex > 0, "columnIndex must be > 0", columnIndex);
            values.add(resultSet.getInt(columnIndex));
        }

        @Override
        public final void reverse() {
            Collections.reverse(values);
            COLUMN_LOGGER.trace("Reversed values of SQLIntColumn '{}'.", this);
        }

        @Override
        public final String toString() {
            return String.format("%s{values=%s}", this.getClass().getSimpleName(), values.size());
        }
    }

    /**
     * Collector for double columns; a SQL NULL becomes 0.0, the value ResultSet.getDouble returns
     * for it.
     */
    class SQLDoubleColumn implements SQLResultColumn {

        @Nonnull
        private static final Logger COLUMN_LOGGER = LoggerFactory.getLogger(SQLDoubleColumn.class);

        @Nonnull
        private final List<Double> values = new LinkedList<>();

        @Nonnull
        public final double[] get() {
            double[] unboxedValues = new double[values.size()];
            int i = 0;
            for (double value : values) {
                unboxedValues[i++] = value;
            }
            return unboxedValues;
        }

        @Override
        public final void visitResultSet(int columnIndex, @Nonnull ResultSet resultSet) throws SQLException {
            Objects.requireNonNull(resultSet, "resultSet must not be null");
            Validate.isTrue(columnIndex > 0, "columnIndex must be > 0", columnIndex);
            values.add(resultSet.getDouble(columnIndex));
        }

        @Override
        public final void reverse() {
            Collections.reverse(values);
            COLUMN_LOGGER.trace("Reversed values of SQLDoubleColumn '{}'.", this);
        }

        @Override
        public final String toString() {
            return String.format("%s{values=%s}", this.getClass().getSimpleName(), values.size());
        }
    }

    /**
     * Collector for text columns; a SQL NULL is stored as null, since ResultSet.getString returns
     * null for it.
     */
    class SQLStringColumn implements SQLResultColumn {

        @Nonnull
        private static final Logger COLUMN_LOGGER = LoggerFactory.getLogger(SQLStringColumn.class);

        @Nonnull
        private final List<String> values = new LinkedList<>();

        @Nonnull
        public final String[] get() {
            // toArray keeps the stored order and passes any null entries into the array.
            return values.toArray(new String[values.size()]);
        }

        @Override
        public final void visitResultSet(int columnIndex, @Nonnull ResultSet resultSet) throws SQLException {
            Objects.requireNonNull(resultSet, "resultSet must not be null");
            Validate.isTrue(columnIndex > 0, "columnIndex must be > 0", columnIndex);
            values.add(resultSet.getString(columnIndex));
        }

        @Override
        public final void reverse() {
            Collections.reverse(values);
            COLUMN_LOGGER.trace("Reversed values of SQLStringColumn '{}'.", this);
        }

        @Override
        public final String toString() {
            return String.format("%s{values=%s}", this.getClass().getSimpleName(), values.size());
        }
    }

    /**
     * Collector for long columns; a SQL NULL becomes 0, the value ResultSet.getLong returns for
     * it.
     */
    class SQLLongColumn implements SQLResultColumn {

        @Nonnull
        private static final Logger COLUMN_LOGGER = LoggerFactory.getLogger(SQLLongColumn.class);

        @Nonnull
        private final List<Long> values = new LinkedList<>();

        @Nonnull
        public final long[] get() {
            long[] unboxedValues = new long[values.size()];
            int i = 0;
            for (long value : values) {
                unboxedValues[i++] = value;
            }
            return unboxedValues;
        }

        @Override
        public final void visitResultSet(int columnIndex, @Nonnull ResultSet resultSet) throws SQLException {
            Objects.requireNonNull(resultSet, "resultSet must not be null");
            Validate.isTrue(columnIndex > 0, "columnIndex must be > 0", columnIndex);
            values.add(resultSet.getLong(columnIndex));
        }

        @Override
        public final void reverse() {
            Collections.reverse(values);
            COLUMN_LOGGER.trace("Reversed values of SQLLongColumn '{}'.", this);
        }

        @Override
        public final String toString() {
            return String.format("%s{values=%s}", this.getClass().getSimpleName(), values.size());
        }
    }

}
