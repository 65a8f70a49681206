package de.syrazo.models.properties;

import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

/**
 * Provider of {@link TimeSeries time series}.
 * 
 * @generated NOT
 */
public interface FieldTimeSeriesProvider {
    /**
     * @generated NOT
     */
    @Nonnull
    TimeSeries.BooleanTimeSeries getBooleanTimeSeries(@Nonnull final Field<Boolean, TimeSeries.BooleanTimeSeries> field);

    /**
     * @generated NOT
     */
    @Nonnull
    TimeSeries.DoubleTimeSeries getDoubleTimeSeries(@Nonnull final Field<Double, TimeSeries.DoubleTimeSeries> field);

    /**
     * @generated NOT
     */
    @Nonnull
    TimeSeries.IntTimeSeries getIntTimeSeries(@Nonnull final Field<Integer, TimeSeries.IntTimeSeries> field);

    /**
     * @generated NOT
     */
    @Nonnull
    TimeSeries.StringTimeSeries getStringTimeSeries(@Nonnull final Field<String, TimeSeries.StringTimeSeries> field);
}
