package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.Columns;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.InsertExpression;
import de.syrazo.utilities.time.series.database.LongColumn;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Result;

import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * A {@link TableBasedSeries} of {@link DataEntries.LongEntry Long} values.
 */
class TableBasedLongSeries extends TableBasedSeries<DataEntries.LongEntry> implements TimeSeries.LongTimeSeries {

    /**
     * The single value column.
     */
    private final static LongColumn VALUE_COLUMN = Columns.longColumn("value"); //$NON-NLS-1$

    /**
     * Creates a new {@link TableBasedLongSeries}.
     * 
     * @param seriesName The name of the series table.
     * @param database The underlying database.
     * @param numMaxResults The maximum number of results per query.
     * 
     * @throws QueryException If the series table cannot be created.
     */
    public TableBasedLongSeries(final String seriesName, final Database database, final int numMaxResults) throws QueryException {
        // The value column is static and shared by every long series, so every long table has the
        // same column names and only the table name tells series apart.
        super(seriesName, database, VALUE_COLUMN, numMaxResults);
    }

    // ------------------------------------------------------------------------
    // MUTATORS
    // ------------------------------------------------------------------------

    @Override
    public final void add(final DataEntries.LongEntry dataEntry) throws QueryException {
        Validate.notNull(dataEntry, "dataEntry must not be null"); //$NON-NLS-1$

        add(dataEntry.getTimestamp(), dataEntry.getValue());
    }

    @Override
    public final void add(final long timestamp, final long value) throws QueryException {
        // Negative timestamps are rejected here; the entry overload delegates to this method and
        // gets the same check.
        Validate.isTrue(timestamp >= 0, "timestamp must be >= 0", timestamp); //$NON-NLS-1$

        // insert value
        final InsertExpression insertExpression = super.createInsertExpression();
        insertExpression.createRow().setValue(getTimestampColumn(), timestamp).setValue(VALUE_COLUMN, value);
        insertExpression.execute();
    }

    @Override
    public final void remove(final DataEntries.LongEntry dataEntry) throws QueryException {
        Validate.notNull(dataEntry, "dataEntry must not be null"); //$NON-NLS-1$

        // remove value
        final long timestamp = dataEntry.getTimestamp();
        final long value = dataEntry.getValue();
        // Matching on both timestamp and value removes every row with that exact pair, so
        // duplicate rows are deleted together and a missing pair deletes nothing.
        super.createDeleteExpression(getTimestampColumn().isEqual(timestamp).and(VALUE_COLUMN.isEqual(value))).execute();
    }

    // ------------------------------------------------------------------------
    // OVERWRITTEN STUFF
    // ------------------------------------------------------------------------

    @Override
    final List<DataEntries.LongEntry> createResultList(final Result queryResult) throws QueryException {
        assert (queryResult != null) : "queryResult must not be null"; //$NON-NLS-1$

        try {
            // Timestamp and value columns are read from the same result, so their lists line up
            // row by row.
            return new LongResultList(queryResult.get(getTimestampColumn()), queryResult.get(VALUE_COLUMN));
        } catch (final OutOfMemoryError e) {
            // an out of memory while building the result is reported as a query failure
            throw new QueryException(e);
        }
    }

}
