/*
 * Base for request processors that serve one model field. It holds the field and its time series,
 * and answers every history query by delegating to that series. A QueryException becomes a
 * HistoricalDataQueryException whose message names the field and repeats the cause's message. The
 * query methods and getPropertyType are final, so the shown subclasses supply only
 * requestValueUpdate.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.DevicePropertyRequestProcessor;
import de.syrazo.app.api.device.HistoricalDataQueryException;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

abstract class FieldRequestProcessor<E, D extends DataEntries.DataEntry> implements
        DevicePropertyRequestProcessor<E, D> {

    /**
     * The field is used only for its name in error messages, its property type and toString. All
     * data comes from history.
     */
    @Nonnull private final Field<E, ? extends TimeSeries<D>> field;
    @Nonnull private final TimeSeries<D> history;

    FieldRequestProcessor(@Nonnull Field<E, ? extends TimeSeries<D>> environmentField, @Nonnull TimeSeries<D> fieldHistory) {
        // Validate.notNull returns its argument and throws NullPointerException with the given
        // message on null, so both fields are non-null after construction.
        this.field = Validate.notNull(environmentField, "'environmentField' must not be null");
        this.history = Validate.notNull(fieldHistory, "'fieldHistory' must not be null");
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(long start, long end, TimeInterval resolution, Function function) throws DeviceAPIException {
        try {
            // All arguments pass through to the series unchanged; only the exception type is
            // translated.
            return this.history.getHistoryBetween(start, end, resolution, function);
        } catch (QueryException e) {
            // For example, a field named "power" whose query fails with "timeout" gives "Failed to
            // query history data of field power due to error: timeout", with the original
            // exception kept as cause.
            throw new HistoricalDataQueryException(String.format(
                    "Failed to query history data of field %s due to error: %s",
                    this.field.getName(), e.getMessage()), e);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getAggregatedValuesOf(long date, TimeInterval timeWindow, TimeInterval resolution, Function function) throws DeviceAPIException {
        try {
            return this.history.getHistoryOf(date, timeWindow, resolution, function);
        } catch (QueryException e) {
            throw new HistoricalDataQueryException(String.format(
                    "Failed to query history data of field %s due to error: %s",
                    this.field.getName(), e.getMessage()), e);
        }
    }

    @Nonnull
    @Override
    public final List<DataEntries.AggregatedEntry> getAggregatedValuesSince(long start, TimeInterval resolution, Function function) throws DeviceAPIException {
        try {
            return history.getHistorySince(start, resolution, function);
        } catch (QueryException e) {
            throw new HistoricalDataQueryException(String.format(
                    "Failed to query history data of field %s due to error: %s",
                    this.field.getName(), e.getMessage()), e);
        }
    }

    @Nonnull
    @Override
    public final PropertyType<E, ? extends TimeSeries<D>> getPropertyType() {
        // The field's type is optional in the model. An unset type surfaces as
        // IllegalStateException rather than as a DeviceAPIException.
        return this.field.getTypeOption().orElseThrow(() -> new IllegalStateException(
                "propertyType not set"));
    }

    @Nonnull
    @Override
    public final List<D> getValuesBetween(long start, long end) throws DeviceAPIException {
        try {
            // Returns raw entries rather than aggregates, with the same exception wrapping as the
            // aggregated queries above.
            return this.history.getHistoryBetween(start, end);
        } catch (QueryException e) {
            throw new HistoricalDataQueryException(String.format(
                    "Failed to query history data of field %s due to error: %s",
                    this.field.getName(), e.getMessage()), e);
        }
    }

    @Nonnull
    @Override
    public final List<D> getValuesOf(long date, TimeInterval timeWindow) throws DeviceAPIException {
        try {
            return this.history.getHistoryOf(date, timeWindow);
        } catch (QueryException e) {
            throw new HistoricalDataQueryException(String.format(
                    "Failed to query history data of field %s due to error: %s",
                    this.field.getName(), e.getMessage()), e);
        }
    }

    @Nonnull
    @Override
    public final List<D> getValuesSince(long start) throws DeviceAPIException {
        try {
            return this.history.getHistorySince(start);
        } catch (QueryException e) {
            throw new HistoricalDataQueryException(String.format(
                    "Failed to query history data of field %s due to error: %s",
                    this.field.getName(), e.getMessage()), e);
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{field=%s}", getClass().getSimpleName(), this.field);
    }
}
