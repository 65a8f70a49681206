/*
 * Supplies no-op time series to fields: each typed getter ignores its field argument and returns
 * one of four shared instances kept in static constants. The enum's single constant makes the
 * provider a singleton, and because the series keep no state one object can serve every field of a
 * given type.
 */
package de.syrazo.models.properties.util.time.series.noop;

import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

/**
 * A {@link FieldTimeSeriesProvider} that supplies the corresponding no-op implementation of
 * {@link TimeSeries} for any given {@link Field}.
 */
public enum NoOpTimeSeriesProvider implements FieldTimeSeriesProvider {

  INSTANCE;

  /**
   * Created once when the enum class is initialized, and separate from the instances in
   * NoOpTimeSeriesStorage, so series from the two sources are different objects even when they are
   * of the same type.
   */
  @Nonnull
  private static final TimeSeries.BooleanTimeSeries BOOLEAN_TIME_SERIES = new NoOpBooleanTimeSeries();

  @Nonnull
  private static final TimeSeries.DoubleTimeSeries DOUBLE_TIME_SERIES = new NoOpDoubleTimeSeries();

  @Nonnull
  private static final TimeSeries.IntTimeSeries INT_TIME_SERIES = new NoOpIntTimeSeries();

  @Nonnull
  private static final TimeSeries.StringTimeSeries STRING_TIME_SERIES = new NoOpStringTimeSeries();

  @Nonnull
  @Override
  public TimeSeries.BooleanTimeSeries getBooleanTimeSeries(
      @Nonnull Field<Boolean, TimeSeries.BooleanTimeSeries> field) {
    // The field is not read, so two different Boolean fields both receive this same object.
    return BOOLEAN_TIME_SERIES;
  }

  @Nonnull
  @Override
  public TimeSeries.DoubleTimeSeries getDoubleTimeSeries(@Nonnull Field<Double, TimeSeries.DoubleTimeSeries> field) {
    return DOUBLE_TIME_SERIES;
  }

  @Nonnull
  @Override
  public TimeSeries.IntTimeSeries getIntTimeSeries(@Nonnull Field<Integer, TimeSeries.IntTimeSeries> field) {
    return INT_TIME_SERIES;
  }

  @Nonnull
  @Override
  public TimeSeries.StringTimeSeries getStringTimeSeries(@Nonnull Field<String, TimeSeries.StringTimeSeries> field) {
    return STRING_TIME_SERIES;
  }

}
