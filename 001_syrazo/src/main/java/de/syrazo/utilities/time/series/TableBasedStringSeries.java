package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.Columns;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.InsertExpression;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Result;
import de.syrazo.utilities.time.series.database.StringColumn;

import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * A {@link TableBasedSeries} of {@link DataEntries.StringEntry String} values.
 */
class TableBasedStringSeries extends TableBasedSeries<DataEntries.StringEntry> implements TimeSeries.StringTimeSeries {

    // ------------------------------------------------------------------------
    // FIELDS
    // ------------------------------------------------------------------------

    /**
     * The single String column.
     */
    private final StringColumn valueColumn;

    // ------------------------------------------------------------------------
    // CONSTRUCTION
    // ------------------------------------------------------------------------

    /**
     * Creates a new {@link TableBasedStringSeries}.
     * 
     * @param seriesName The name of the series table.
     * @param database The underlying database.
     * @param maxStringLength The maximum number of bytes to store in the 
     * string column. This has to be adjusted to the encoding chosen by the 
     * client.
     * @param numMaxResults The maximum number of results per query.
     * 
     * @throws QueryException If the series table cannot be created.
     */
    public TableBasedStringSeries(final String seriesName, final Database database, final int maxStringLength, final int numMaxResults) throws QueryException {
        // The series name becomes the string column name and, through it, the table name.
        this(database, Columns.stringColumn(seriesName, maxStringLength), numMaxResults);
    }

    /**
     * Creates a new {@link TableBasedStringSeries}.
     * 
     * @param database The underlying database.
     * @param column The value column.
     * @param numMaxResults The maximum number of results per query.
     * 
     * @throws QueryException If the series table cannot be created.
     */
    private TableBasedStringSeries(final Database database, final StringColumn column, final int numMaxResults) throws QueryException {
        // The column is dereferenced before the null check below, so a null column fails with a
        // NullPointerException here.
        super(column.getName(), database, column, numMaxResults);

        // A separately typed field is kept because the superclass stores the column only as a
        // plain Column.
        this.valueColumn = Validate.notNull(column, "column must not be null"); //$NON-NLS-1$
    }

    // ------------------------------------------------------------------------
    // MUTATORS
    // ------------------------------------------------------------------------

    @Override
    public final void add(final DataEntries.StringEntry dataEntry) throws QueryException {
        Validate.notNull(dataEntry, "dataEntry must not be null"); //$NON-NLS-1$

        add(dataEntry.getTimestamp(), dataEntry.getValue());
    }

    @Override
    public final int getMaxStringLength() {
        // The reported limit comes from the column's character count, not the byte count given at
        // construction.
        return this.valueColumn.getMaxChars();
    }

    @Override
    public final void add(final long timestamp, final String value) throws QueryException {
        Validate.isTrue(timestamp >= 0, "timestamp must be >= 0", timestamp); //$NON-NLS-1$

        // insert value
        final InsertExpression insertExpression = super.createInsertExpression();
        insertExpression.createRow().setValue(getTimestampColumn(), timestamp).setValue(this.valueColumn, value);
        insertExpression.execute();
    }

    @Override
    public final void remove(final DataEntries.StringEntry dataEntry) throws QueryException {
        Validate.notNull(dataEntry, "dataEntry must not be null"); //$NON-NLS-1$

        // remove value
        final long timestamp = dataEntry.getTimestamp();
        final String value = dataEntry.getValue();
        // A null value is passed into the equality constraint unchanged; how it matches is decided
        // by the column.
        super.createDeleteExpression(getTimestampColumn().isEqual(timestamp).and(this.valueColumn.isEqual(value))).execute();
    }

    // ------------------------------------------------------------------------
    // OVERWRITTEN STUFF
    // ------------------------------------------------------------------------

    @Override
    final List<DataEntries.StringEntry> createResultList(final Result queryResult) throws QueryException {
        assert (queryResult != null) : "queryResult must not be null"; //$NON-NLS-1$

        try {
            // Both column lists come from one result, so their order matches row by row.
            return new StringResultList(queryResult.get(getTimestampColumn()), queryResult.get(this.valueColumn));
        } catch (final OutOfMemoryError e) {
            // an out of memory while building the result is reported as a query failure
            throw new QueryException(e);
        }
    }
}
