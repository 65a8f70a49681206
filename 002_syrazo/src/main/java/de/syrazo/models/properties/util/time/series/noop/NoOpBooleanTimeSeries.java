/*
 * Boolean time series that stores nothing: add drops each value and getValueAt never finds one,
 * while the history, size and removal methods come from NoOpTimeSeries.
 */
package de.syrazo.models.properties.util.time.series.noop;

import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Row;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * A no-op {@link TimeSeries.BooleanTimeSeries}.
 */
public class NoOpBooleanTimeSeries extends NoOpTimeSeries<DataEntries.BooleanEntry>
    implements TimeSeries.BooleanTimeSeries {

  /**
   * No rows exist, so the visitor is never called, whatever start and end are.
   */
  @Override
  public final void accept(long start, long end, @Nonnull Row.RowVisitor rowVisitor)
      throws QueryException {
    // no-op
  }

  @Override
  public final void add(long timestamp, boolean value) throws QueryException {
    // no-op
  }

  @Override
  @Nonnull
  public final Optional<Boolean> getValueAt(long timestamp) throws QueryException {
    // Always empty, since add keeps nothing, so callers must handle the absent case.
    return Optional.empty();
  }

}
