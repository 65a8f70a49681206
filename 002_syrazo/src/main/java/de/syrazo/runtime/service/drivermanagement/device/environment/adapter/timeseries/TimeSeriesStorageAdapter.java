package de.syrazo.runtime.service.drivermanagement.device.environment.adapter.timeseries;

import static java.util.Objects.requireNonNull;

import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.utilities.time.series.TimeSeries.BooleanTimeSeries;
import de.syrazo.utilities.time.series.TimeSeries.DoubleTimeSeries;
import de.syrazo.utilities.time.series.TimeSeries.IntTimeSeries;
import de.syrazo.utilities.time.series.TimeSeries.StringTimeSeries;
import de.syrazo.utilities.time.series.TimeSeriesStorage;
import de.syrazo.utilities.time.series.database.QueryException;

import javax.annotation.Nonnull;

/**
 * A {@link FieldTimeSeriesProvider time series provider} delegating to a {@link TimeSeriesStorage time series storage} to create time series for accessing data of device field values. The used storage is an implementation detail and can be changed any time.
 */
public class TimeSeriesStorageAdapter implements FieldTimeSeriesProvider {

    /**
     * Maximum content length passed to the storage when a string series is created; values of
     * string fields are stored under this limit.
     */
    private static final int DEFAULT_STRING_CONTENT_LENGTH = 256;

    @Nonnull
    private final TimeSeriesStorage adaptee;
    @Nonnull
    private final FieldTimeSeriesIdentifierFunction identifierProvider;

    /**
     * Creates a new {@link TimeSeriesStorageAdapter} using the given storage.
     *
     * @param storage            the storage used to create time series. Must not be {@code null}.
     * @param identifierFunction a function used to determine identifier of time series to be provided for fields. Must not be {@code null}.
     *
     * @throws NullPointerException if any of the specified {@code storage}, {@code identifierFunction} is {@code null}.
     */
    public TimeSeriesStorageAdapter(
        @Nonnull final TimeSeriesStorage storage,
        @Nonnull final FieldTimeSeriesIdentifierFunction identifierFunction) {

        adaptee = requireNonNull(storage, "'storage' must not be null");
        identifierProvider = requireNonNull(identifierFunction, "'identifierFunction' must not be null");
    }

    /**
     * All four getters follow the same pattern: resolve the identifier, then get or create the
     * series, so repeated calls for the same field reach the same series.
     */
    @Override
    @Nonnull
    public BooleanTimeSeries getBooleanTimeSeries(@Nonnull final Field<Boolean, BooleanTimeSeries> field) {
        requireNonNull(field, "'field' must not be null");

        // Computed before the try so the identifier is available for the error message.
        final String seriesIdentifier = identifierProvider.getSeriesIdentifier(field);
        try {
            return adaptee.getOrCreateBooleanSeries(seriesIdentifier);
        } catch (final QueryException e) {
            throw new IllegalStateException(String.format(
                "Failed to get/create time series '%s' for boolean field '%s' due to unexpected error: '%s'",
                seriesIdentifier,
                field.getName(),
                e.getMessage()), e);
        }
    }

    @Override
    @Nonnull
    public DoubleTimeSeries getDoubleTimeSeries(@Nonnull final Field<Double, DoubleTimeSeries> field) {
        requireNonNull(field, "'field' must not be null");

        final String seriesIdentifier = identifierProvider.getSeriesIdentifier(field);
        try {
            return adaptee.getOrCreateDoubleSeries(seriesIdentifier);
        } catch (final QueryException e) {
            throw new IllegalStateException(String.format(
                "Failed to get/create time series '%s' for double field '%s' due to unexpected error: '%s'",
                seriesIdentifier,
                field.getName(),
                e.getMessage()), e);
        }
    }

    @Override
    @Nonnull
    public IntTimeSeries getIntTimeSeries(@Nonnull final Field<Integer, IntTimeSeries> field) {
        requireNonNull(field, "'field' must not be null");

        final String seriesIdentifier = identifierProvider.getSeriesIdentifier(field);
        try {
            return adaptee.getOrCreateIntSeries(seriesIdentifier);
        } catch (final QueryException e) {
            throw new IllegalStateException(String.format(
                "Failed to get/create time series '%s' for integer field '%s' due to unexpected error: '%s'",
                seriesIdentifier,
                field.getName(),
                e.getMessage()), e);
        }
    }

    @Override
    @Nonnull
    public StringTimeSeries getStringTimeSeries(@Nonnull final Field<String, StringTimeSeries> field) {
        requireNonNull(field, "'field' must not be null");

        final String seriesIdentifier = identifierProvider.getSeriesIdentifier(field);
        try {
            // Only string series take a length; the other types need none.
            return adaptee.getOrCreateStringSeries(seriesIdentifier, DEFAULT_STRING_CONTENT_LENGTH);
        } catch (final QueryException e) {
            throw new IllegalStateException(String.format(
                "Failed to get/create time series '%s' for string field '%s' due to unexpected error: '%s'",
                seriesIdentifier,
                field.getName(),
                e.getMessage()), e);
        }
    }

    @Override
    public String toString() {
        return String.format("%s[adaptee='%s',identifierProvider='%s']",
            getClass().getSimpleName(),
            adaptee,
            identifierProvider);
    }
}
