package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.Columns;
import de.syrazo.utilities.time.series.database.ConstraintExpression;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.DeleteExpression;
import de.syrazo.utilities.time.series.database.InsertExpression;
import de.syrazo.utilities.time.series.database.LongColumn;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.QueryExpression;
import de.syrazo.utilities.time.series.database.Result;
import de.syrazo.utilities.time.series.database.ResultAggregator;
import de.syrazo.utilities.time.series.database.Selector;
import de.syrazo.utilities.time.series.database.Table;
import de.syrazo.utilities.time.series.time.Timespan;
import de.syrazo.utilities.time.series.time.Timespans;

import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * A {@link TimeSeries} implementation which stores all its data in a database 
 * table.
 * 
 * Each implementation consists of the common columns as well as a dataType 
 * specific column. 
 * 
 * {@link TableBasedSeries} only implements the shared functionality in order 
 * to behave like a {@link TimeSeries}. Each data type specific 
 * subclass then handles its specialties.
 */
abstract class TableBasedSeries<T extends DataEntries.DataEntry> implements TimeSeries<T> {

    /**
     * The common timestamp column.
     */
    private final static LongColumn TIMESTAMP_COLUMN = Columns.longColumn("timestamp"); //$NON-NLS-1$


    /**
     * The dataType specific value column.
     */
    private final Column column;

    /**
     * The data table.
     */
    private final Table table;

    /**
     * The maximum number of results to be returned in one query.
     */
    private final int maxResults;

    /**
     * Creates a new {@link TableBasedSeries} instance. This will create a new table
     * if the requested table does not exist.
     * 
     * @param seriesName    The name of the series table.
     * @param database      The underlying database.
     * @param valueColumn   The column which stores the current dataType value.
     * @param numMaxResults The maximum number of results per query.
     * 
     * @throws QueryException If the series table cannot be created.
     */
    public TableBasedSeries(final String seriesName, final Database database, final Column valueColumn, final int numMaxResults) throws QueryException {
        Validate.notNull(seriesName, "seriesName must not be null"); //$NON-NLS-1$
        Validate.notNull(database, "database must not be null"); //$NON-NLS-1$
        // The value column is kept before the table is built because the table is declared with
        // exactly the timestamp column and this column.
        this.column = Validate.notNull(valueColumn, "valueColumn must not be null"); //$NON-NLS-1$

        this.table = database.getTable(seriesName, TIMESTAMP_COLUMN, this.column);
        // The table is created before numMaxResults is checked, so an invalid limit still leaves
        // the table created.
        this.table.create();

        if (numMaxResults <= 0) {
            throw new IllegalArgumentException("numMaxResults must be > 0"); //$NON-NLS-1$
        }
        this.maxResults = numMaxResults;
    }

    // ------------------------------------------------------------------------
    // QUERIES
    // ------------------------------------------------------------------------

    @Override
    public final String getID() {
        return this.table.getTableName();
    }

    @Override
    public final int getSize() throws QueryException {
        // The count is narrowed to int, so a count above Integer.MAX_VALUE wraps around.
        return (int) querySingleSelector(TIMESTAMP_COLUMN.count());
    }

    @Override
    public final long getOldestTimestamp() throws QueryException {
        return querySingleSelector(TIMESTAMP_COLUMN.min());
    }

    @Override
    public final long getNewestTimestamp() throws QueryException {
        return querySingleSelector(TIMESTAMP_COLUMN.max());
    }

    @Override
    public final List<T> getHistorySince(final long start) throws QueryException {
        Validate.isTrue(start >= 0, "start must be >= 0", start); //$NON-NLS-1$

        // setup query expression
        final QueryExpression queryExpression = new QueryExpression();
        // This expression is built but never executed; the query below runs with its own end
        // bound.
        final ConstraintExpression timeConstraint = TIMESTAMP_COLUMN.greaterOrEqual(start);
        queryExpression.select(TIMESTAMP_COLUMN, this.column).constrain(timeConstraint);
        queryExpression.addModifier(TIMESTAMP_COLUMN.orderByAscending());
        queryExpression.limit(this.maxResults);

        // query data...
        return createResultList(this.table.query(queryExpression));
    }

    @Override
    public final List<DataEntries.AggregatedEntry> getHistorySince(final long start, final TimeInterval interval, final Function function) throws QueryException {
        // setup basic query expression
        final QueryExpression queryExpression = new QueryExpression();
        final ConstraintExpression timeConstraint = TIMESTAMP_COLUMN.greaterOrEqual(start);
        queryExpression.select(TIMESTAMP_COLUMN, this.column).constrain(timeConstraint)
        .addModifier(TIMESTAMP_COLUMN.orderByAscending());

        // we have to compute the "possible" number of bins between the specified
        // 'start' and the arbitrary point in the future. For this to work we simply
        // take the end of the timespan (which is the largest possible timestamp for the
        // bin) and add the maximum possible bucket range.
        final Timespan firstSlice = interval.getContainingTimespan(start);
        // The end lies maxResults whole slices past the first slice, e.g. an hour slice ending at
        // 3599999 with maxResults 250 gives 3600000 + 3600000 * 250.
        return getHistoryBetween(start, computeAdjustedEndTime(firstSlice), interval, function);
    }

    /**
     * Calculates a suitable end point for all queries where we have to compute 
     * the actual end based on the possible number of aggregated results. This will 
     * always return a timestamp to the possible end of the containing slice when 
     * <tt>maxResults</tt> slices are aggregated starting at the end of the timespan
     * which contains the specified timespan.
     * 
     * @param firstSlice The first slice.
     * 
     * @return A possible end timestamp covering <tt>maxResults</tt> slices of the 
     * specified interval.
     */
    private long computeAdjustedEndTime(final Timespan firstSlice) {
        // Slice length times maxResults can overflow long for large intervals or limits, which
        // wraps the end to a negative value.
        return firstSlice.getEnd() + 1 + (firstSlice.length() * this.maxResults);
    }

    @Override
    public final List<T> getHistoryBetween(final long start, final long end) throws QueryException {
        Validate.isTrue(start >= 0, "start must be >= 0", start); //$NON-NLS-1$
        Validate.isTrue(end >= 0, "end must be >= 0", end); //$NON-NLS-1$
        Validate.isTrue(end >= start, "end must be >= start", end); //$NON-NLS-1$

        // Unlike getHistorySince, this caps the number of rows at maxResults, so a wide range
        // returns only its oldest rows.
        return readEntries(Timespans.create(start, end));
    }

    @Override
    public final List<DataEntries.AggregatedEntry> getHistoryBetween(final long start, final long end, final TimeInterval interval, final Function function) throws QueryException {
        Validate.isTrue(start >= 0, "start must be >= 0", start); //$NON-NLS-1$
        Validate.isTrue(end >= 0, "end must be >= 0", end); //$NON-NLS-1$
        Validate.isTrue(end >= start, "end must be >= start", end); //$NON-NLS-1$
        Validate.notNull(interval, "interval must not be null"); //$NON-NLS-1$
        Validate.notNull(function, "function must not be null"); //$NON-NLS-1$

        final QueryExpression queryExpression = new QueryExpression();
        // we need to adjust the end of the request to the maximum number of buckets possible
        // between the possible start and end. We always have to take the end date of the containing
        // timespan as the end date was specified arbitrarily.
        final long adjustedEnd = Math.min(end, computeAdjustedEndTime(interval.getContainingTimespan(start)));
        final ConstraintExpression timeConstraint = TIMESTAMP_COLUMN.greaterOrEqual(start).and(TIMESTAMP_COLUMN.smallerOrEqual(adjustedEnd));
        queryExpression.select(TIMESTAMP_COLUMN, this.column).constrain(timeConstraint)
        .addModifier(TIMESTAMP_COLUMN.orderByAscending());

        // create a row visitor outsourcing the calculation of the slice number etc.
        final SlicingRowVisitor timeSlicingRowVisitor = new TimeSlicingRowVisitor(TIMESTAMP_COLUMN, interval.getContainingTimespan(start), Timespans.create(start, adjustedEnd));
        ResultAggregator aggregator = function.createFunctionAggregator(this.column, timeSlicingRowVisitor);

        // on the other side, we are not interested in the actual number of buckets (unless it
        // would blow up our heap, but this is a really unlikely and severe issue). Let's just
        // query the stuff and return the data (including empties if necessary).
        this.table.reduce(aggregator, queryExpression);

        // query the aggregated list
        return aggregator.getAggregatedResults();
    }

    @Override
    public final List<T> getHistoryOf(final long date, final TimeInterval queryInterval) throws QueryException {
        // it's a simple request for the result set of the date's timespan ...
        return readEntries(queryInterval.getContainingTimespan(date));
    }

    @Override
    public final List<DataEntries.AggregatedEntry> getHistoryOf(final long date, final TimeInterval queryInterval, final TimeInterval aggregationInterval, final Function aggregationFunction) throws QueryException {
        Validate.isTrue(date >= 0, "date must be >= 0"); //$NON-NLS-1$		
        Validate.notNull(queryInterval, "queryInterval must not be null"); //$NON-NLS-1$
        Validate.notNull(aggregationInterval, "aggregationInterval must not be null"); //$NON-NLS-1$
        Validate.notNull(aggregationFunction, "aggregationFunction must not be null"); //$NON-NLS-1$

        final Timespan requestedTimespan = queryInterval.getContainingTimespan(date);
        final long start = requestedTimespan.getStart();
        // The end is the lower of the query interval's end and the cap of maxResults aggregation
        // slices.
        final long end = Math.min(requestedTimespan.getEnd(), computeAdjustedEndTime(aggregationInterval.getContainingTimespan(start)));
        return getHistoryBetween(start, end, aggregationInterval, aggregationFunction);
    }

    @Override
    public final void removeValuesBefore(long date) throws QueryException {
        Validate.isTrue(date >= 0, "date must be >= 0", date); //$NON-NLS-1$

        // The comparison is strict, so a row stamped exactly at date is kept.
        DeleteExpression deleteExpression = new DeleteExpression(this.table, TIMESTAMP_COLUMN.smaller(date));
        deleteExpression.execute();
    }

    // ------------------------------------------------------------------------
    // CLIENT QUERY LOGIC
    // ------------------------------------------------------------------------

    /**
     * Reads the requested range of entries and creates the suitable result list 
     * based on the query data.
     * 
     * @param timespan The timespan to read.
     * 
     * @return The result list.
     * 
     * @throws QueryException If the query operation fails.
     */
    private List<T> readEntries(final Timespan timespan) throws QueryException {
        assert (timespan != null) : "timespan must not be null"; //$NON-NLS-1$

        final long start = timespan.getStart();
        final long end = timespan.getEnd();

        // setup query expression
        final QueryExpression queryExpression = new QueryExpression();
        final ConstraintExpression timeConstraint = TIMESTAMP_COLUMN.greaterOrEqual(start).and(TIMESTAMP_COLUMN.smallerOrEqual(end));
        queryExpression.select(TIMESTAMP_COLUMN, this.column).constrain(timeConstraint).addModifier(TIMESTAMP_COLUMN.orderByAscending());
        queryExpression.limit(this.maxResults);

        // query data...
        return createResultList(this.table.query(queryExpression));
    }

    /**
     * Allows subtypes to convert the general result list obtained from a series 
     * query into the specialized list containing the series values.
     * 
     * @param queryResult The query result.
     * 
     * @return The list of values.
     * 
     * @throws QueryException If the result list cannot be created.
     */
    abstract List<T> createResultList(final Result queryResult) throws QueryException;

    /**
     * Executes the query on the internal table and retrieves the result of the 
     * single specified selector.
     * 
     * @param selector The selector to query.
     * 
     * @return The result of the specified selector.
     * 
     * @throws QueryException If the operation fails.
     */
    private long querySingleSelector(final Selector selector) throws QueryException {
        assert (selector != null) : "selector must not be null"; //$NON-NLS-1$

        // An empty table goes to the database for count, min or max; what that returns for min and
        // max is decided there.
        return this.table.query(new QueryExpression().select(selector)).get(selector);
    }

    /**
     * @return The timestamp column.
     */
    public static LongColumn getTimestampColumn() {
        return TIMESTAMP_COLUMN;
    }

    /**
     * @return an insert expression which can be used to append new rows to 
     * this table.
     */
    final InsertExpression createInsertExpression() {
        return new InsertExpression(this.table);
    }

    /**
     * Creates a {@link DeleteExpression} using these values. This assumes that
     * <tt>constraint</tt> will take care of properly matching any <tt>value</tt>
     * subtypes.
     * 
     * @param constraint The constraint which selects the rows to be deleted
     * @return A statement
     */
    final DeleteExpression createDeleteExpression(final ConstraintExpression constraint) {
        return new DeleteExpression(this.table, constraint);
    }

}
