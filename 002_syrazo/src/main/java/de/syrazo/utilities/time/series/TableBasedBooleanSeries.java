package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.BooleanColumn;
import de.syrazo.utilities.time.series.database.Columns;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.DeleteExpression;
import de.syrazo.utilities.time.series.database.InsertExpression;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link TimeSeries.BooleanTimeSeries} implementation backed by database tables.
 */
class TableBasedBooleanSeries extends TableBasedSeries<DataEntries.BooleanEntry> implements TimeSeries.BooleanTimeSeries {

  /**
   * Value column.
   */
  @Nonnull
  private static final BooleanColumn VALUE_COLUMN = Columns.booleanColumn("value");

  /**
   * Creates a new boolean time series. If a series with the given identifier already exists, all boolean entries will be accessible. Otherwise
   * a new series is created.
   *
   * @param identifier identifier of this time series, must not be null.
   * @param database used database.
   * @param maxResults the maximum number of results when querying for history data, must be > 0.
   *
   * @throws QueryException
   */
  TableBasedBooleanSeries(@Nonnull String identifier, @Nonnull Database database, int maxResults) throws QueryException {
    // The shared timestamp column is the primary column, so this table keeps at most one value per
    // timestamp.
    super(identifier, database, VALUE_COLUMN, maxResults);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void add(@Nonnull DataEntries.BooleanEntry dataEntry) throws QueryException {
    Validate.notNull(dataEntry, "dataEntry must not be null");

    add(dataEntry.getTimestamp(), dataEntry.getValue());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void add(long timestamp, boolean value) throws QueryException {
    // Only timestamps of zero or more are stored; the history queries reject negative bounds as
    // well.
    Validate.isTrue(timestamp >= 0, "timestamp must be >= 0", timestamp);

    final InsertExpression insertExpression = super.createInsertExpression();

    // A row is written as a timestamp plus its boolean value; the insert only takes effect on
    // execute.
    insertExpression.createRow()
        .setValue(getTimestampColumn(), timestamp)
        .setValue(VALUE_COLUMN, value);

    insertExpression.execute();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @Nonnull
  public final Optional<Boolean> getValueAt(long timestamp) throws QueryException {
    // An empty Optional means no entry exists at or before the timestamp.
    return getLatestEntryAt(timestamp).flatMap(optionalEntry -> Optional.of(optionalEntry.getValue()));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void remove(@Nonnull DataEntries.BooleanEntry dataEntry) throws QueryException {
    Validate.notNull(dataEntry, "dataEntry must not be null");

    final long now = dataEntry.getTimestamp();
    final boolean value = dataEntry.getValue();

    // A row is deleted only when both the timestamp and the value match, so an entry with the same
    // time but another value stays in place.
    final DeleteExpression deleteExpression = super.createDeleteExpression(getTimestampColumn().isEqual(now).and(VALUE_COLUMN.isEqual(value)));

    deleteExpression.execute();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @Nonnull
  final List<DataEntries.BooleanEntry> createResultList(@Nonnull Result queryResult) throws QueryException {
    try {
      final long[] timestampArray = queryResult.get(getTimestampColumn());
      final boolean[] valueArray = queryResult.get(VALUE_COLUMN);

      // The two columns are read separately, so they are paired by index and must be the same
      // length.
      if (timestampArray.length != valueArray.length) {
        // every timestamp needs a matching value
        throw new IllegalArgumentException("amount of timestamps do not match amount of values");
      }

      final List<DataEntries.BooleanEntry> resultList = new ArrayList<>(timestampArray.length);

      int arrayIndex = 0;

      for (long timestamp : timestampArray) {
        // The index walks the value array in step with the timestamps, so the query's row order is
        // kept.
        resultList.add(new DataEntries.BooleanEntry(timestamp, valueArray[arrayIndex++]));
      }

      return resultList;
    } catch (final OutOfMemoryError e) {
      throw new QueryException(e);
    }
  }
}
