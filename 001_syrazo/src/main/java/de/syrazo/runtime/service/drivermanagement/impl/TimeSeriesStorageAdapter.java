/*
 * Maps a device and property to a series in a TimeSeriesStorage by building a string key from the
 * element id, the property name and the property type name, then asking the storage for the series
 * of the matching value type. Each of the four typed getters follows the same steps: build the
 * key, log it at trace level, then delegate. String series also pass a fixed maximum value length.
 * A QueryException from the storage is passed on to the caller unchanged.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.EnvironmentElement;
import de.syrazo.models.properties.Property;
import de.syrazo.runtime.service.drivermanagement.impl.storage.series.SeriesStorage;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.TimeSeriesStorage;
import de.syrazo.utilities.time.series.database.QueryException;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter between the internal {@link SeriesStorage} interface and an instance
 * of the {@link TimeSeriesStorage} utility.
 * 
 */
public class TimeSeriesStorageAdapter implements SeriesStorage {

    /**
     * The logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TimeSeriesStorageAdapter.class);

    /**
     * The underlying time series storage to demand time series objects from.
     */
    private final TimeSeriesStorage seriesStorage;

    public TimeSeriesStorageAdapter(TimeSeriesStorage storage) {
        // Validate.notNull throws a NullPointerException with this message on null and otherwise
        // returns the argument, so the field is never null.
        seriesStorage = Validate.notNull(storage, "storage must not be null");
    }

    /**
     * The key has the form "id/name/typeName"; for example, element id "lamp1", property "power"
     * and type name "Boolean" give "lamp1/power/Boolean". Because the type name is part of the
     * key, the same property name with another type maps to a different series.
     */
    private static String createUniqueSeriesIdentifier(EnvironmentElement device, Property<?> property) {
        // These asserts only run when assertions are enabled; without them a null argument fails
        // with a NullPointerException on the next dereference.
        assert device != null : "device must not be null";
        assert property != null : "property must not be null";
        final String deviceName = device.getId();
        final String propertyName = property.getName();
        final String propertyTypeName = property.getType().getName();
        return String.format("%s/%s/%s", deviceName, propertyName, propertyTypeName);
    }

    @Override
    public final TimeSeries.BooleanTimeSeries getOrCreateBooleanSeries(Device device, Property<?> property)
        throws QueryException {
        // The same device and property always produce the same key, so repeated calls address the
        // same series in the storage.
        String uniqueSeriesIdentifier = createUniqueSeriesIdentifier(device, property);
        LOGGER.trace("Retrieving boolean series with identifier '{}' from time series storage.", uniqueSeriesIdentifier);
        return seriesStorage.getOrCreateBooleanSeries(uniqueSeriesIdentifier);
    }

    @Override
    public final TimeSeries.DoubleTimeSeries getOrCreateDoubleSeries(Device device, Property<?> property)
        throws QueryException {
        String uniqueSeriesIdentifier = createUniqueSeriesIdentifier(device, property);
        LOGGER.trace("Retrieving double series with identifier '{}' from time series storage.", uniqueSeriesIdentifier);
        return seriesStorage.getOrCreateDoubleSeries(uniqueSeriesIdentifier);
    }

    @Override
    public final TimeSeries.IntTimeSeries getOrCreateIntSeries(Device device, Property<?> property)
        throws QueryException {
        String uniqueSeriesIdentifier = createUniqueSeriesIdentifier(device, property);
        LOGGER.trace("Retrieving integer series with identifier '{}' from time series storage.", uniqueSeriesIdentifier);
        return seriesStorage.getOrCreateIntSeries(uniqueSeriesIdentifier);
    }

    /**
     * Maximum length of the values stored in string series.
     */
    private static final int MAX_STRING_LENGTH = 256;

    /**
     * Same steps as the other getters, except that MAX_STRING_LENGTH is also handed to the storage
     * as the value length of the series.
     */
    @Override
    public final TimeSeries.StringTimeSeries getOrCreateStringSeries(Device device, Property<?> property)
        throws QueryException {
        String uniqueSeriesIdentifier = createUniqueSeriesIdentifier(device, property);
        LOGGER.trace("Retrieving string series with (len = {}) with identifier '{}' from time series storage.", MAX_STRING_LENGTH,
                uniqueSeriesIdentifier);
        return seriesStorage.getOrCreateStringSeries(uniqueSeriesIdentifier, MAX_STRING_LENGTH);
    }
}
