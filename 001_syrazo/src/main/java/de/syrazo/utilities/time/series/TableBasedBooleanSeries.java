/*
 * Stores boolean samples of one named series as table rows, pairing the inherited timestamp column
 * with a boolean column named "value". Adding writes one row through a fresh insert expression.
 * Removing deletes the rows that match both the timestamp and the value. Query results come back
 * as a BooleanResultList built from the two result columns.
 */
package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.BooleanColumn;
import de.syrazo.utilities.time.series.database.Columns;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.InsertExpression;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Result;

import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * Boolean specific TimeSeries implementation using a database table.
 */

class TableBasedBooleanSeries extends TableBasedSeries<DataEntries.BooleanEntry> implements TimeSeries.BooleanTimeSeries {

    private static final BooleanColumn VALUE_COLUMN = Columns.booleanColumn("value");

    public TableBasedBooleanSeries(final String seriesName, final Database database, final int numMaxResults) throws QueryException {
        super(seriesName, database, VALUE_COLUMN, numMaxResults);
    }

    @Override
    public final void add(final DataEntries.BooleanEntry dataEntry) throws QueryException {
        Validate.notNull(dataEntry, "dataEntry must not be null");

        // Delegates to the primitive overload, so an entry's timestamp goes through the same
        // non-negative check.
        add(dataEntry.getTimestamp(), dataEntry.getValue());
    }

    @Override
    public final void add(final long timestamp, final boolean value) throws QueryException {
        // A negative timestamp is rejected before anything is written; 0 is allowed.
        Validate.isTrue(timestamp >= 0, "timestamp must be >= 0", timestamp);

        // A new insert expression is created on each call, and createRow is called once, so each
        // add inserts one row and executes it at once.
        final InsertExpression insertExpression = super.createInsertExpression();
        insertExpression.createRow().setValue(getTimestampColumn(), timestamp).setValue(VALUE_COLUMN, value);
        insertExpression.execute();
    }

    @Override
    public final void remove(final DataEntries.BooleanEntry dataEntry) throws QueryException {
        Validate.notNull(dataEntry, "dataEntry must not be null");

        final long timestamp = dataEntry.getTimestamp();
        final boolean value = dataEntry.getValue();

        // Matching on the value as well as the timestamp leaves rows at the same timestamp with a
        // different value in place.
        super.createDeleteExpression(
                getTimestampColumn().isEqual(timestamp)
                        .and(VALUE_COLUMN.isEqual(value))
        ).execute();
    }

	@Override
	final List<DataEntries.BooleanEntry> createResultList(final Result queryResult) throws QueryException {
		// This is checked only when assertions are enabled; otherwise a null result fails on the
		// first get call.
		assert queryResult != null : "queryResult must not be null";

		// An OutOfMemoryError while building the list is rethrown as a QueryException, so callers
		// see a failed query through the declared exception.
		try {
			return new BooleanResultList(queryResult.get(getTimestampColumn()), queryResult.get(VALUE_COLUMN));
		} catch (OutOfMemoryError e) {
			throw new QueryException(e);
		}
	}
}
