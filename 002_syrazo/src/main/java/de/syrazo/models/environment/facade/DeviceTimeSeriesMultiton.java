package de.syrazo.models.environment.facade;

import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * A multiton object for the retrieval of {@link TimeSeries time series} of devices. Indicates the presence of time series
 * and dynamically creates time series, if a time series was requested. The multiton is always bound to the entity which
 * implements the methods, thus there are no selectors for any object other than this.
 */
public interface DeviceTimeSeriesMultiton {

    /**
     * Gets an {@link TimeSeries time series} of boolean data entries for the given field. Returns an empty optional
     * if either there is no such field, or the field is by no means logged from the SYRAZO application.
     *
     * @param fieldName the non-{@code null} name of the field to get the time series of
     * @return the non-{@code null}, but perhaps empty optional specifying if there is a time series
     */
    @Nonnull
    Optional<TimeSeries<DataEntries.BooleanEntry>> getBooleanSeries(@Nonnull String fieldName);

    /**
     * Creates a device status series for this device regardless whether this device actually has a device status field.
     *
     * @return the non-{@code null} data series of entries
     * @throws QueryException thrown if states are requested for a time range which exceeds the maximum range for device
     *         status queries
     */
    @Nonnull
    TimeSeries<DataEntries.StringEntry> getDeviceStatusSeries() throws QueryException;

    /**
     * Gets an {@link TimeSeries time series} of double data entries for the given field. Returns an empty optional
     * if either there is no such field, or the field is by no means logged from the SYRAZO application.
     *
     * @param fieldName the non-{@code null} name of the field to get the time series of
     * @return the non-{@code null}, but perhaps empty optional specifying if there is a time series
     */
    @Nonnull
    Optional<TimeSeries<DataEntries.DoubleEntry>> getDoubleSeries(@Nonnull String fieldName);

    /**
     * Gets an {@link TimeSeries time series} of integer data entries for the given field. Returns an empty optional
     * if either there is no such field, or the field is by no means logged from the SYRAZO application.
     *
     * @param fieldName the non-{@code null} name of the field to get the time series of
     * @return the non-{@code null}, but perhaps empty optional specifying if there is a time series
     */
    @Nonnull
    Optional<TimeSeries<DataEntries.IntEntry>> getIntSeries(@Nonnull String fieldName);

    /**
     * Gets an {@link TimeSeries time series} of string data entries for the given field. Returns an empty optional
     * if either there is no such field, or the field is by no means logged from the SYRAZO application.
     *
     * @param fieldName the non-{@code null} name of the field to get the time series of
     * @return the non-{@code null}, but perhaps empty optional specifying if there is a time series
     */
    @Nonnull
    Optional<TimeSeries<DataEntries.StringEntry>> getStringEntry(@Nonnull String fieldName);
}
