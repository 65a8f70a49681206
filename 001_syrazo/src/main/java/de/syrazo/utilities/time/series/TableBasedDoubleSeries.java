/*
 * Stores double samples of one named series as table rows, pairing the inherited timestamp column
 * with a double column named "value". Each add runs its own insert of one row. A remove deletes
 * the rows whose timestamp and value both match the entry. Query results are wrapped in a
 * DoubleResultList over the two result columns.
 */
package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.Columns;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.DoubleColumn;
import de.syrazo.utilities.time.series.database.InsertExpression;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Result;

import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * Double specific TimeSeries implementation using a database table.
 */

class TableBasedDoubleSeries extends TableBasedSeries<DataEntries.DoubleEntry> implements TimeSeries.DoubleTimeSeries {

    private static final DoubleColumn VALUE_COLUMN = Columns.doubleColumn("value");

    public TableBasedDoubleSeries(final String seriesName, final Database database, final int numMaxResults) throws QueryException {
        super(seriesName, database, VALUE_COLUMN, numMaxResults);
    }

    @Override
    public final void add(final DataEntries.DoubleEntry dataEntry) throws QueryException {
        // A null entry is rejected here, before the primitive overload repeats the timestamp
        // check.
        Validate.notNull(dataEntry, "dataEntry must not be null");

        add(dataEntry.getTimestamp(), dataEntry.getValue());
    }

    @Override
    public final void add(final long timestamp, final double value) throws QueryException {
        // Timestamps must be 0 or greater; a negative one throws before the insert expression is
        // created.
        Validate.isTrue(timestamp >= 0, "timestamp must be >= 0", timestamp);

        final InsertExpression insertExpression = super.createInsertExpression();
        // Both columns are set on the single new row before execute, so the row is written whole
        // in one step.
        insertExpression.createRow().setValue(getTimestampColumn(), timestamp).setValue(VALUE_COLUMN, value);
        insertExpression.execute();
    }

    @Override
    public final void remove(final DataEntries.DoubleEntry dataEntry) throws QueryException {
        Validate.notNull(dataEntry, "dataEntry must not be null");

        final long timestamp = dataEntry.getTimestamp();
        final double value = dataEntry.getValue();

        // The delete condition needs both columns to match, so another value stored at the same
        // timestamp survives.
        super.createDeleteExpression(
                getTimestampColumn().isEqual(timestamp)
                        .and(VALUE_COLUMN.isEqual(value))
        ).execute();
    }

	@Override
	final List<DataEntries.DoubleEntry> createResultList(final Result queryResult) throws QueryException {
		// This runs only with assertions enabled; without them a null result fails at its first
		// get call.
		assert queryResult != null : "queryResult must not be null";

		// If building the list runs out of memory, the error is wrapped in a QueryException, so
		// the failure stays within the declared exception type.
		try {
			return new DoubleResultList(queryResult.get(getTimestampColumn()), queryResult.get(VALUE_COLUMN));
		} catch (OutOfMemoryError e) {
			throw new QueryException(e);
		}
	}
}
