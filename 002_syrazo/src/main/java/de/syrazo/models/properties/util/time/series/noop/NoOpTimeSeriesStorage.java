/*
 * Storage that creates and keeps no series: each getOrCreate method ignores the name, capacity and
 * maximum string length it is given and returns one of four shared stateless series, and
 * dropSeries does nothing. Because the name is ignored, getOrCreateIntSeries("a") and
 * getOrCreateIntSeries("b") return the same object. A series is still returned after its name has
 * been dropped. The getters declare QueryException but their bodies only return a constant.
 */
package de.syrazo.models.properties.util.time.series.noop;

import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.TimeSeriesStorage;
import de.syrazo.utilities.time.series.database.QueryException;

import javax.annotation.Nonnull;

/**
 * A no-op implementation of {@link TimeSeriesStorage}.
 */
public enum NoOpTimeSeriesStorage implements TimeSeriesStorage {

  INSTANCE;

  @Nonnull
  private static final TimeSeries.BooleanTimeSeries BOOLEAN_TIME_SERIES = new NoOpBooleanTimeSeries();

  @Nonnull
  private static final TimeSeries.DoubleTimeSeries DOUBLE_TIME_SERIES = new NoOpDoubleTimeSeries();

  @Nonnull
  private static final TimeSeries.IntTimeSeries INT_TIME_SERIES = new NoOpIntTimeSeries();

  @Nonnull
  private static final TimeSeries.StringTimeSeries STRING_TIME_SERIES = new NoOpStringTimeSeries();

  /**
   * Later getOrCreate calls for this name still return the shared instance, because no per-name
   * state exists.
   */
  @Override
  public void dropSeries(@Nonnull String name) {
    // no-op
  }

  @Nonnull
  @Override
  public TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(@Nonnull String name) throws QueryException {
    return BOOLEAN_TIME_SERIES;
  }

  @Nonnull
  @Override
  public TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(@Nonnull String name, int capacity)
      throws QueryException {
    // The capacity is not checked, so zero or negative values are accepted.
    return BOOLEAN_TIME_SERIES;
  }

  @Nonnull
  @Override
  public TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(@Nonnull String name) throws QueryException {
    return DOUBLE_TIME_SERIES;
  }

  @Nonnull
  @Override
  public TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(@Nonnull String name, int capacity)
      throws QueryException {
    return DOUBLE_TIME_SERIES;
  }

  @Nonnull
  @Override
  public TimeSeries.IntTimeSeries getOrCreateIntSeries(@Nonnull String name) throws QueryException {
    return INT_TIME_SERIES;
  }

  @Nonnull
  @Override
  public TimeSeries.IntTimeSeries getOrCreateIntSeries(@Nonnull String name, int capacity)
      throws QueryException {
    return INT_TIME_SERIES;
  }

  @Nonnull
  @Override
  public TimeSeries.StringTimeSeries getOrCreateStringSeries(@Nonnull String name, int capacity)
      throws QueryException {
    return STRING_TIME_SERIES;
  }

  @Nonnull
  @Override
  public TimeSeries.StringTimeSeries getOrCreateStringSeries(@Nonnull String name, int capacity,
      int maxStringLength) throws QueryException {
    // The maxStringLength is ignored, and the returned series reports getMaxStringLength() as 0
    // whatever value is passed.
    return STRING_TIME_SERIES;
  }

  @Override
  public String toString() {
    // Returns the simple class name, NoOpTimeSeriesStorage, instead of the enum's default, which
    // would be the constant name INSTANCE.
    return getClass().getSimpleName();
  }

}
