/*
 * Maps a device and one of its fields to a named series in a time-series store and gets or creates
 * that series, with one method per value type. Each method checks its arguments, builds the series
 * name from the device and field, logs it at trace level and hands the name to the wrapped
 * storage. Any QueryException from the storage reaches the caller unchanged. The same device and
 * field always produce the same name, so repeated calls reach the same series.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.EnvironmentElement;
import de.syrazo.models.properties.Field;
import de.syrazo.runtime.service.drivermanagement.impl.storage.series.SeriesStorage;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.TimeSeriesStorage;
import de.syrazo.utilities.time.series.database.QueryException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeSeriesStorageAdapter implements SeriesStorage {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TimeSeriesStorageAdapter.class);

    /**
     * Every string series is requested with this one fixed length, whichever device or field it
     * belongs to.
     */
    private static final int TIME_SERIES_STRING_LENGTH = 256;

    @Nonnull
    private final TimeSeriesStorage seriesStorage;

    public TimeSeriesStorageAdapter(@Nonnull TimeSeriesStorage storage) {
        // Validate.notNull returns its argument, so the null check and the assignment happen in
        // one step, and a null storage fails here rather than on first use.
        seriesStorage = Validate.notNull(storage, "storage must not be null");
    }

    @Nonnull
    private static String createUniqueSeriesIdentifier(@Nonnull EnvironmentElement device, @Nonnull Field<?, ?> field) {
        // Example: device id "lamp1", field name "power" and type name "java.lang.Boolean" give
        // "lamp1/power/java.lang.Boolean". Because the type name is part of the key, two fields
        // with the same name but different types get separate series.
        String deviceName = device.getId();
        String propertyName = field.getName();
        String propertyTypeName = field.getType().getName();
        return String.format("%s/%s/%s", deviceName, propertyName, propertyTypeName);
    }

    @Nonnull
    @Override
    public final TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(@Nonnull Device device, @Nonnull Field<?, ?> field) throws QueryException {
        // Both checks run before the identifier is built, so a null argument fails with a named
        // message instead of failing later inside getId or getName.
        Validate.notNull(device, "'device' must not be null");
        Validate.notNull(field, "'field' must not be null");

        final String uniqueSeriesIdentifier = createUniqueSeriesIdentifier(device, field);
        LOGGER.trace("Retrieving boolean series with identifier '{}' from time series storage.", uniqueSeriesIdentifier);
        return seriesStorage.getOrCreateBooleanSeries(uniqueSeriesIdentifier);
    }

    @Nonnull
    @Override
    public final TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(@Nonnull Device device, @Nonnull Field<?, ?> field) throws QueryException {
        Validate.notNull(device, "'device' must not be null");
        Validate.notNull(field, "'field' must not be null");

        final String uniqueSeriesIdentifier = createUniqueSeriesIdentifier(device, field);
        LOGGER.trace("Retrieving double series with identifier '{}' from time series storage.", uniqueSeriesIdentifier);
        return seriesStorage.getOrCreateDoubleSeries(uniqueSeriesIdentifier);
    }

    @Nonnull
    @Override
    public final TimeSeries.IntTimeSeries getOrCreateIntSeries(@Nonnull Device device, @Nonnull Field<?, ?> field) throws QueryException {
        Validate.notNull(device, "'device' must not be null");
        Validate.notNull(field, "'field' must not be null");

        final String uniqueSeriesIdentifier = createUniqueSeriesIdentifier(device, field);
        LOGGER.trace("Retrieving integer series with identifier '{}' from time series storage.", uniqueSeriesIdentifier);
        return seriesStorage.getOrCreateIntSeries(uniqueSeriesIdentifier);
    }

    @Nonnull
    @Override
    public final TimeSeries.StringTimeSeries getOrCreateStringSeries(@Nonnull Device device, @Nonnull Field<?, ?> field) throws QueryException {
        Validate.notNull(device, "'device' must not be null");
        Validate.notNull(field, "'field' must not be null");

        final String uniqueSeriesIdentifier = createUniqueSeriesIdentifier(device, field);
        LOGGER.trace("Retrieving string series with (len = {}) with identifier '{}' from time series storage.", TIME_SERIES_STRING_LENGTH, uniqueSeriesIdentifier);
        // The string variant differs from the others only in passing TIME_SERIES_STRING_LENGTH
        // along with the identifier.
        return seriesStorage.getOrCreateStringSeries(uniqueSeriesIdentifier, TIME_SERIES_STRING_LENGTH);
    }

}
