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
import de.syrazo.utilities.time.series.database.Row;
import de.syrazo.utilities.time.series.database.Selector;
import de.syrazo.utilities.time.series.database.Table;
import de.syrazo.utilities.time.series.time.Timespan;
import de.syrazo.utilities.time.series.time.Timespans;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for database-backed time series.
 *
 * @param <T> actual type of outer time series.
 */
abstract class TableBasedSeries<T extends DataEntries.DataEntry> implements TimeSeries<T> {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(TableBasedSeries.class);

  /**
   * Timestamp column.
   */
  @Nonnull
  private static final LongColumn TIMESTAMP_COLUMN = Columns.primaryLongColumn("timestamp");

  /**
   * Value column.
   */
  @Nonnull
  private final Column column;

  /**
   * The database table, containing all entries of this time series.
   */
  @Nonnull
  private final Table table;

  /**
   * Maximum number of results retrieved with history queries.
   */
  private final int maxResults;

  /**
   * Creates a new table based series. If a table with the given identifier already exists, all entries will be accessible via the given
   * columns. Otherwise a new table is created.
   *
   * @param identifier identifier of this time series, must not be null.
   * @param database used database.
   * @param column the value column.
   * @param maxResults the maximum number of results when querying for history data, must be > 0.
   *
   * @throws IllegalArgumentException when maxResults is not > 0
   * @throws QueryException
   */
  TableBasedSeries(@Nonnull String identifier, @Nonnull Database database, @Nonnull Column column, int maxResults) throws QueryException {
    Objects.requireNonNull(identifier, "seriesName must not be null");
    Objects.requireNonNull(database, "database must not be null");

    this.column = Objects.requireNonNull(column, "valueColumn must not be null");
    // The timestamp column comes first and is shared by all series types; the subclasses rely on
    // reading it through getTimestampColumn.
    this.table = database.getTable(identifier, TIMESTAMP_COLUMN, column);
    // The table is created here, before maxResults is checked, so a bad maxResults still leaves
    // the table in place.
    this.table.create();

    if (maxResults <= 0) {
      throw new IllegalArgumentException("numMaxResults must be > 0");
    }

    this.maxResults = maxResults;
  }

  /**
   * {@inheritDoc}
   */
  @Nonnull
  @Override
  public final String getID() {
    return this.table.getTableName();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final int getSize() throws QueryException {
    // The count is narrowed to int, so a count above Integer.MAX_VALUE would wrap around.
    return (int) querySingleSelector(TIMESTAMP_COLUMN.count());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final long getOldestTimestamp() throws QueryException {
    return querySingleSelector(TIMESTAMP_COLUMN.min());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final long getNewestTimestamp() throws QueryException {
    return querySingleSelector(TIMESTAMP_COLUMN.max());
  }

  /**
   * {@inheritDoc}
   */
  @Nonnull
  @Override
  public final List<T> getHistorySince(long start) throws QueryException {
    Validate.isTrue(start >= 0, "start must be >= 0", start);

    final QueryExpression queryExpression = new QueryExpression();

    final ConstraintExpression timeConstraint = TIMESTAMP_COLUMN.greaterOrEqual(start);

    queryExpression.select(TIMESTAMP_COLUMN, this.column)
        .constrain(timeConstraint);

    queryExpression.addModifier(TIMESTAMP_COLUMN.orderByAscending()); // ascending order
    // Only the oldest maxResults entries from start onward are returned, so a long history is cut
    // off at the newer end.
    queryExpression.limit(this.maxResults);

    return createResultList(this.table.query(queryExpression));
  }

  /**
   * {@inheritDoc}
   */
  @Nonnull
  @Override
  public final List<DataEntries.AggregatedEntry> getHistorySince(long start, @Nonnull TimeInterval interval, @Nonnull Function function) throws QueryException {
    // This query expression is never run; the work is done by the four-argument getHistoryBetween
    // below.
    final QueryExpression queryExpression = new QueryExpression();

    final ConstraintExpression timeConstraint = TIMESTAMP_COLUMN.greaterOrEqual(start);

    queryExpression.select(TIMESTAMP_COLUMN, this.column)
        .constrain(timeConstraint)
        .addModifier(TIMESTAMP_COLUMN.orderByAscending()); // ascending order

    final Timespan firstSlice = interval.getContainingTimespan(start);

    // The end is set so that at most maxResults slices follow the first one, even when no end
    // bound is given.
    return getHistoryBetween(start, computeAdjustedEndTime(firstSlice), interval, function);
  }

  /**
   * Computes an end timestamp that covers the given slice followed by at most maxResults slices of the same length.
   *
   * @param firstSlice Current slice.
   * @return An end timestamp.
   */
  private long computeAdjustedEndTime(Timespan firstSlice) {
    // The end lies one past the end of the first slice, plus maxResults slice lengths. For
    // example, a first slice of 0..9 with length 10 and maxResults 5 gives 9 + 1 + 50 = 60. This
    // assumes all slices have the same length as the first. A very large product would overflow
    // the long.
    return firstSlice.getEnd() + 1 + firstSlice.length() * this.maxResults;
  }

  /**
   * {@inheritDoc}
   */
  @Nonnull
  @Override
  public final List<T> getHistoryBetween(long start, long end) throws QueryException {
    Validate.isTrue(start >= 0, "start must be >= 0", start);
    Validate.isTrue(end >= 0, "end must be >= 0", end);
    Validate.isTrue(end >= start, "end must be >= start", end);

    return readEntries(Timespans.create(start, end));
  }

  /**
   * {@inheritDoc}
   */
  @Nonnull
  @Override
  public final List<DataEntries.AggregatedEntry> getHistoryBetween(long start, long end, @Nonnull TimeInterval interval, @Nonnull Function function) throws QueryException {
    Validate.isTrue(start >= 0, "start must be >= 0", start);
    Validate.isTrue(end >= 0, "end must be >= 0", end);
    Validate.isTrue(end >= start, "end must be >= start", end);
    Objects.requireNonNull(interval, "interval must not be null");
    Objects.requireNonNull(function, "function must not be null");

    final QueryExpression queryExpression = new QueryExpression();

    // Adjust the end to not read too many values
    end = Math.min(end, computeAdjustedEndTime(interval.getContainingTimespan(start)));

    final ConstraintExpression timeConstraint = TIMESTAMP_COLUMN.greaterOrEqual(start).and(TIMESTAMP_COLUMN.smallerOrEqual(end));

    queryExpression.select(TIMESTAMP_COLUMN, this.column)
        .constrain(timeConstraint)
        .addModifier(TIMESTAMP_COLUMN.orderByAscending());

    // The visitor starts with the slice that contains start, which may begin before start. The
    // overall span is bounded by the capped end.
    final SlicingRowVisitor timeSlicingRowVisitor = new TimeSlicingRowVisitor(TIMESTAMP_COLUMN, interval.getContainingTimespan(start), Timespans.create(start, end));
    final ResultAggregator aggregator = function.createFunctionAggregator(this.column, timeSlicingRowVisitor);

    // The rows are streamed through the aggregator instead of being loaded as a list, so this path
    // applies no row limit; only the capped end bounds it.
    this.table.reduce(aggregator, queryExpression);

    return aggregator.getAggregatedResults();
  }

  @Override
  public final void accept(long start, long end, @Nonnull Row.RowVisitor visitor) throws QueryException {
    Validate.isTrue(start >= 0, "start must be >= 0", start);
    Validate.isTrue(end >= 0, "end must be >= 0", end);
    Validate.isTrue(end >= start, "end must be >= start", end);
    Objects.requireNonNull(visitor, "'rowVisitor' must not be null");

    final QueryExpression queryExpression = new QueryExpression();

    final ConstraintExpression timeConstraint = TIMESTAMP_COLUMN.greaterOrEqual(start).and(TIMESTAMP_COLUMN.smallerOrEqual(end));

    queryExpression.select(TIMESTAMP_COLUMN, this.column)
        .constrain(timeConstraint)
        .addModifier(TIMESTAMP_COLUMN.orderByAscending());

    // All rows in the range are fed to the visitor in ascending order, with no maxResults limit.
    this.table.reduce(visitor, queryExpression);
  }

  /**
   * {@inheritDoc}
   */
  @Nonnull
  @Override
  public final List<T> getHistoryOf(long date, @Nonnull TimeInterval queryInterval) throws QueryException {
    // The bounds come from the containing timespan, so they skip the validation done in
    // getHistoryBetween.
    return readEntries(queryInterval.getContainingTimespan(date));
  }

  /**
   * {@inheritDoc}
   */
  @Nonnull
  @Override
  public final List<DataEntries.AggregatedEntry> getHistoryOf(long date, @Nonnull TimeInterval queryInterval, @Nonnull TimeInterval aggregationInterval, @Nonnull Function aggregationFunction) throws QueryException {
    Validate.isTrue(date >= 0, "date must be >= 0");
    Objects.requireNonNull(queryInterval, "queryInterval must not be null");
    Objects.requireNonNull(aggregationInterval, "aggregationInterval must not be null");
    Objects.requireNonNull(aggregationFunction, "aggregationFunction must not be null");

    final Timespan requestedTimespan = queryInterval.getContainingTimespan(date);

    long start = requestedTimespan.getStart();
    // The end is capped at the requested timespan and at the slice limit; getHistoryBetween
    // applies the same cap again.
    long end = Math.min(requestedTimespan.getEnd(), computeAdjustedEndTime(aggregationInterval.getContainingTimespan(start)));

    return getHistoryBetween(start, end, aggregationInterval, aggregationFunction);
  }

  /**
   * {@inheritDoc}
   */
  @Nonnull
  @Override
  public final Optional<T> getLatestEntryAt(long timestamp) throws QueryException {
    final List<T> values = getLatestEntriesAt(timestamp, 1);

    return values.isEmpty() ? Optional.empty() : Optional.of(values.get(0));
  }

  /**
   * {@inheritDoc}
   */
  @Nonnull
  @Override
  public final List<T> getLatestEntriesAt(long timestamp, int values) throws QueryException {
    final QueryExpression queryExpression = new QueryExpression();

    queryExpression.select(TIMESTAMP_COLUMN, this.column);
    // A value of zero or less is passed on unchecked; what it does depends on the query engine.
    queryExpression.limit(values);

    queryExpression.constrain(TIMESTAMP_COLUMN.smallerOrEqual(timestamp));
    // The order is descending, so the first element is the newest entry at or before the
    // timestamp.
    queryExpression.addModifier(TIMESTAMP_COLUMN.orderByDescending()); // descending order

    return createResultList(this.table.query(queryExpression));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void removeValuesBefore(long date) throws QueryException {
    Validate.isTrue(date >= 0, "date must be >= 0", date);

    // The comparison is strict, so an entry exactly at date is kept.
    final DeleteExpression deleteExpression = new DeleteExpression(this.table, TIMESTAMP_COLUMN.smaller(date));

    deleteExpression.execute();
  }

  /**
   * Reads all entries contained in the given timespan.
   *
   * @param timespan timespan to read from
   *
   * @return all entries within that timespan
   *
   * @throws QueryException
   */
  private List<T> readEntries(@Nonnull Timespan timespan) throws QueryException {
    long start = timespan.getStart();
    long end = timespan.getEnd();

    final QueryExpression queryExpression = new QueryExpression();

    final ConstraintExpression timeConstraint = TIMESTAMP_COLUMN.greaterOrEqual(start).and(TIMESTAMP_COLUMN.smallerOrEqual(end));

    queryExpression.select(TIMESTAMP_COLUMN, this.column)
        .constrain(timeConstraint)
        .addModifier(TIMESTAMP_COLUMN.orderByAscending()); // ascending order

    queryExpression.limit(this.maxResults);

    return createResultList(this.table.query(queryExpression));
  }

  /**
   * Creates a result list from the outcome of a database query.
   *
   * @param queryResult outcome of a database query
   *
   * @return result list, containing all actual entries
   *
   * @throws QueryException
   */
  @Nonnull
  abstract List<T> createResultList(@Nonnull Result queryResult) throws QueryException;

  /**
   * Executes a query, containing a single selector, and returns the result.
   *
   * @param selector the selector.
   *
   * @return the result.
   *
   * @throws QueryException
   */
  private long querySingleSelector(@Nonnull Selector selector) throws QueryException {
    // Assumes the result for this selector is a long; for min or max on an empty table, what it
    // returns is up to the query result.
    return this.table.query(new QueryExpression().select(selector)).get(selector);
  }

  /**
   * Returns the timestamp column.
   *
   * @return the timestamp column.
   */
  @Nonnull
  static LongColumn getTimestampColumn() {
    return TIMESTAMP_COLUMN;
  }

  /**
   * Creates a new insert expression for the underlying table.
   *
   * @return the created insert expression.
   */
  @Nonnull
  final InsertExpression createInsertExpression() {
    return new InsertExpression(this.table);
  }

  /**
   * Creates a new delete expression for the underlying table.
   *
   * @param constraint a constraint expression to only delete the desired rows.
   * @return the created delete expression.
   */
  @Nonnull
  final DeleteExpression createDeleteExpression(@Nonnull ConstraintExpression constraint) {
    return new DeleteExpression(this.table, constraint);
  }
}
