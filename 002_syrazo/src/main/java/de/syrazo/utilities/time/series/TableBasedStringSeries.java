/*
 * Stores a string series as rows of a timestamp column and a length-bounded string column, leaving
 * table handling to TableBasedSeries. Reads turn a query result's two parallel arrays into
 * StringEntry lists, each add inserts one row, and remove deletes by matching both timestamp and
 * value.
 */
package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.DataEntries.StringEntry;
import de.syrazo.utilities.time.series.TimeSeries.StringTimeSeries;
import de.syrazo.utilities.time.series.database.Columns;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.InsertExpression;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Result;
import de.syrazo.utilities.time.series.database.StringColumn;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class TableBasedStringSeries extends TableBasedSeries<StringEntry> implements StringTimeSeries {
    /**
     * The same column is handed to the superclass and used for inserts, reads, delete conditions
     * and getMaxStringLength.
     */
    @Nonnull
    private final StringColumn valueColumn;

    TableBasedStringSeries(@Nonnull String seriesName, @Nonnull Database database, int maxStringLength, int numMaxResults) throws QueryException {
        // The value column is built from seriesName and maxStringLength, and that column's name
        // becomes the series name passed up.
        this(database, Columns.stringColumn(seriesName, maxStringLength), numMaxResults);
    }

    private TableBasedStringSeries(Database database, StringColumn column, int numMaxResults) throws QueryException {
        super(column.getName(), database, column, numMaxResults);
        this.valueColumn = Validate.notNull(column, "column must not be null");
    }

    @Nonnull
    @Override
    final List<StringEntry> createResultList(@Nonnull Result queryResult) throws QueryException {
        try {
            long[] timestampArray = queryResult.get(getTimestampColumn());
            String[] valueArray = queryResult.get(valueColumn);
            // Entries pair the two arrays by index, so unequal lengths are rejected instead of
            // truncated.
            if (timestampArray.length != valueArray.length) {
                throw new IllegalArgumentException("amount of timestamps do not match amount of values");
            }

            List<StringEntry> resultList = new ArrayList<>(timestampArray.length);
            int index = 0;
            for (long timestamp : timestampArray) {
                resultList.add(new StringEntry(timestamp, valueArray[index++]));
            }
            return resultList;
        } catch (OutOfMemoryError e) {
            throw new QueryException(e);
        }
    }

    @Override
    public final int getMaxStringLength() {
        return valueColumn.getMaxChars();
    }

    @Override
    public final void add(@Nonnull StringEntry dataEntry) throws QueryException {
        Validate.notNull(dataEntry, "dataEntry must not be null");
        add(dataEntry.getTimestamp(), dataEntry.getValue());
    }

    @Override
    public final void add(long timestamp, @Nonnull String value) throws QueryException {
        // Negative timestamps are rejected before any insert is built; zero is accepted.
        Validate.isTrue(timestamp >= 0, "timestamp must be >= 0", timestamp);

        final InsertExpression insertExpression = super.createInsertExpression();
        insertExpression.createRow().setValue(getTimestampColumn(), timestamp)
                .setValue(valueColumn, value);
        insertExpression.execute();
    }

    @Nonnull
    @Override
    public final Optional<String> getValueAt(long timestamp) throws QueryException {
        // Get latest entry at timestamp
        final Optional<StringEntry> entry = getLatestEntryAt(timestamp);
        // Empty when no entry lies at or before timestamp, otherwise that entry's value.
        return entry.flatMap(optionalEntry -> Optional.of(optionalEntry.getValue()));
    }

    @Override
    public final void remove(@Nonnull StringEntry dataEntry) throws QueryException {
        Validate.notNull(dataEntry, "dataEntry must not be null");

        long timestamp = dataEntry.getTimestamp();
        String value = dataEntry.getValue();

        // Both columns must match, so a row at the same timestamp holding a different string
        // stays.
        super.createDeleteExpression(getTimestampColumn().isEqual(timestamp).and(valueColumn.isEqual(value))).execute();
    }
}
