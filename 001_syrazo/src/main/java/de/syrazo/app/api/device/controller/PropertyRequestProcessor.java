/*
 * Serves requests on one exposed device property by delegating to the environment model's Property
 * for value updates and type lookup, and to a TimeSeries for history. Each history query passes
 * its arguments straight to the matching TimeSeries method and turns a QueryException into a
 * HistoricalDataQueryException naming the property and the underlying message. A rejected value
 * update becomes an InvalidPropertyValueRequestedException, and both replacements keep the
 * original exception as cause.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.DevicePropertyRequestProcessor;
import de.syrazo.app.api.device.HistoricalDataQueryException;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * E is the property's value type; D is the entry type held by the history, so raw-value queries
 * return entries of type D while aggregated queries return AggregatedEntry.
 */
class PropertyRequestProcessor<E, D extends DataEntries.DataEntry> implements DevicePropertyRequestProcessor<E, D> {
    @Nonnull private final Property<E> property;
    @Nonnull private final TimeSeries<D> history;

    public PropertyRequestProcessor(@Nonnull Property<E> environmentModelProperty, @Nonnull TimeSeries<D> propertyHistory) {
        this.property = environmentModelProperty;
        this.history = propertyHistory;
    }

    @Override
    public final void requestValueUpdate(E propertyValue) throws DeviceAPIException {
        try {
            // The value reaches the model as text through String.valueOf, so an Integer 21 is sent
            // as "21" and a null value as the string "null".
            property.requestValueUpdate(String.valueOf(propertyValue));
        } catch (PropertiesModelException e) {
            // The message quotes the requested value, not the model's error; that detail stays in
            // the chained cause.
            String message = String.format("Failed to process requested value '%s'", propertyValue);
            throw new InvalidPropertyValueRequestedException(message, e);
        }
    }

    @Override
    public final @Nonnull List<DataEntries.AggregatedEntry> getAggregatedValuesSince(long start, TimeInterval resolution, Function function) throws DeviceAPIException {
        try {
            // start is passed through unchecked; range checks and the aggregation itself are left
            // to the TimeSeries.
            return history.getHistorySince(start, resolution, function);
        } catch (QueryException e) {
            // property.getName() is read only on failure; a null name appears as "null" in the
            // message.
            String message = String.format("Failed to query history data of property %s due to error: %s", property.getName(), e.getMessage());
            throw new HistoricalDataQueryException(message, e);
        }

    }

    @Override
    public final @Nonnull List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(long start, long end, TimeInterval resolution, Function function)
            throws DeviceAPIException {
        try {
            // end is not compared with start here; an inverted range is handled however the
            // TimeSeries handles it.
            return history.getHistoryBetween(start, end, resolution, function);
        } catch (QueryException e) {
            String message = String.format("Failed to query history data of property %s due to error: %s", property.getName(), e.getMessage());
            throw new HistoricalDataQueryException(message, e);
        }
    }

    @Override
    public final @Nonnull List<DataEntries.AggregatedEntry> getAggregatedValuesOf(long date, TimeInterval timeWindow, TimeInterval resolution, Function function)
            throws DeviceAPIException {
        try {
            // Forwards all four arguments unchanged to the window-based history overload.
            return history.getHistoryOf(date, timeWindow, resolution, function);
        } catch (QueryException e) {
            String message = String.format("Failed to query history data of property %s due to error: %s", property.getName(), e.getMessage());
            throw new HistoricalDataQueryException(message, e);
        }
    }

    @Override
    public final @Nonnull List<D> getValuesSince(long start) throws DeviceAPIException {
        try {
            // Unaggregated counterpart of getAggregatedValuesSince: returns raw entries of type D
            // with the same error translation.
            return history.getHistorySince(start);
        } catch (QueryException e) {
            String message = String.format("Failed to query history data of property %s due to error: %s", property.getName(), e.getMessage());
            throw new HistoricalDataQueryException(message, e);
        }
    }

    @Override
    public final @Nonnull List<D> getValuesBetween(long start, long end) throws DeviceAPIException {
        try {
            return history.getHistoryBetween(start, end);
        } catch (QueryException e) {
            String message = String.format("Failed to query history data of property %s due to error: %s", property.getName(), e.getMessage());
            throw new HistoricalDataQueryException(message, e);
        }
    }

    @Override
    public final @Nonnull List<D> getValuesOf(long date, TimeInterval timeWindow) throws DeviceAPIException {
        try {
            return history.getHistoryOf(date, timeWindow);
        } catch (QueryException e) {
            String message = String.format("Failed to query history data of property %s due to error: %s", property.getName(), e.getMessage());
            throw new HistoricalDataQueryException(message, e);
        }
    }

    @Override
    public final @Nonnull PropertyType<E> getPropertyType() {
        // The model may have no type assigned; that case is reported as IllegalStateException so
        // the method keeps its non-null contract.
        PropertyType<E> propertyType = property.getType();
        if (propertyType == null) {
            throw new IllegalStateException("propertyType not set");
        }
        return propertyType;
    }

    @Override
    public final String toString() {
        return String.format("PropertyRequestProcessor{property=%s}", property);
    }
}
