/*
 * String time series that stores nothing: add drops each value and getValueAt never finds one, and
 * the series reports a maximum string length of zero.
 */
package de.syrazo.models.properties.util.time.series.noop;

import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Row;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * A no-op {@link TimeSeries.StringTimeSeries}.
 */
public class NoOpStringTimeSeries extends NoOpTimeSeries<DataEntries.StringEntry>
    implements TimeSeries.StringTimeSeries {

  @Override
  public final void accept(long start, long end, @Nonnull Row.RowVisitor rowVisitor)
      throws QueryException {
    // no-op
  }

  /**
   * The value is dropped without being checked against getMaxStringLength, so a string of any
   * length is accepted.
   */
  @Override
  public final void add(long timestamp, @Nonnull String value) throws QueryException {
    // no-op
  }

  @Override
  public final int getMaxStringLength() {
    // Zero is returned whatever maxStringLength was passed to NoOpTimeSeriesStorage, because that
    // storage hands out one shared instance.
    return 0;
  }

  @Override
  @Nonnull
  public final Optional<String> getValueAt(long timestamp) throws QueryException {
    // Always empty, since add keeps nothing.
    return Optional.empty();
  }

}
