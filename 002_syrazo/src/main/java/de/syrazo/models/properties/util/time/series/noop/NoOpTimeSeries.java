/*
 * Shared base of the no-op series types: it implements, as final methods, the TimeSeries methods
 * common to all value types, and the subclasses add only their typed add, accept and getValueAt.
 * Writes and removals do nothing, history and aggregation queries give an empty list, the
 * latest-entry query gives an empty Optional, and timestamps and size are zero. No fields exist,
 * so any instance can be shared freely. The class is package-private, so its subclasses must live
 * in this package.
 */
package de.syrazo.models.properties.util.time.series.noop;

import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * A no-op {@link TimeSeries} used as the base class for no-op
 * implementations of specific {@code TimeSeries} sub-interfaces.
 */
abstract class NoOpTimeSeries<D extends DataEntries.DataEntry> implements TimeSeries<D> {

  @Override
  public final void add(@Nonnull D entry) throws QueryException {
    // no-op
  }

  /**
   * Collections.emptyList() is immutable, so a caller that adds to the returned list gets
   * UnsupportedOperationException.
   */
  @Override
  @Nonnull
  public final List<D> getHistoryBetween(long start, long end) throws QueryException {
    return Collections.emptyList();
  }

  @Override
  @Nonnull
  public final List<DataEntries.AggregatedEntry> getHistoryBetween(long start, long end,
      @Nonnull TimeInterval interval, @Nonnull Function function) throws QueryException {
    return Collections.emptyList();
  }

  @Override
  @Nonnull
  public final List<D> getHistoryOf(long timestamp, @Nonnull TimeInterval interval)
      throws QueryException {
    return Collections.emptyList();
  }

  @Override
  @Nonnull
  public final List<DataEntries.AggregatedEntry> getHistoryOf(long timestamp, @Nonnull TimeInterval interval,
      @Nonnull TimeInterval aggregationInterval, @Nonnull Function function) throws QueryException {
    return Collections.emptyList();
  }

  @Override
  @Nonnull
  public final List<D> getHistorySince(long timestamp) throws QueryException {
    return Collections.emptyList();
  }

  @Override
  @Nonnull
  public final List<DataEntries.AggregatedEntry> getHistorySince(long timestamp, @Nonnull TimeInterval interval,
      @Nonnull Function function) throws QueryException {
    return Collections.emptyList();
  }

  @Override
  @Nonnull
  public final String getID() {
    // The ID is the runtime class's simple name, for example NoOpIntTimeSeries, so every instance
    // of one subclass has the same ID.
    return toString();
  }

  @Override
  @Nonnull
  public final List<D> getLatestEntriesAt(long timestamp, int count) throws QueryException {
    // The count is not checked, so zero or negative counts also give an empty list.
    return Collections.emptyList();
  }

  @Override
  @Nonnull
  public final Optional<D> getLatestEntryAt(long timestamp) throws QueryException {
    return Optional.empty();
  }

  @Override
  public final long getNewestTimestamp() throws QueryException {
    // Newest and oldest are both zero, so a span computed as newest minus oldest is zero.
    return 0;
  }

  @Override
  public final long getOldestTimestamp() throws QueryException {
    return 0;
  }

  @Override
  public final int getSize() throws QueryException {
    // Zero matches the empty history lists returned above.
    return 0;
  }

  @Override
  public final void remove(@Nonnull D entry) throws QueryException {
    // no-op
  }

  /**
   * Nothing is stored, so there is nothing to remove for any timestamp.
   */
  @Override
  public final void removeValuesBefore(long timestamp) throws QueryException {
    // no-op
  }

  @Override
  @Nonnull
  public final String toString() {
    return getClass().getSimpleName();
  }

}
