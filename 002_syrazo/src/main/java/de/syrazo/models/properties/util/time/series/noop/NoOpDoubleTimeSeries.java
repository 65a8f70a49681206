/*
 * Double time series that stores nothing: add drops each value and getValueAt never finds one,
 * with all other behaviour inherited from NoOpTimeSeries.
 */
package de.syrazo.models.properties.util.time.series.noop;

import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.Row;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * A no-op {@link TimeSeries.DoubleTimeSeries}.
 */
public class NoOpDoubleTimeSeries extends NoOpTimeSeries<DataEntries.DoubleEntry>
    implements TimeSeries.DoubleTimeSeries {

  /**
   * This override declares no QueryException, so code holding a NoOpDoubleTimeSeries reference
   * need not catch it.
   */
  @Override
  public final void accept(long start, long end, @Nonnull Row.RowVisitor rowVisitor) {
    // no-op
  }

  @Override
  public final void add(long timestamp, double value) {
    // no-op
  }

  @Override
  @Nonnull
  public final Optional<Double> getValueAt(long timestamp) {
    // Always empty, since add keeps nothing.
    return Optional.empty();
  }

}
