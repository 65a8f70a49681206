/*
 * Static helpers that fetch a device's value series for a configured property and prepare the
 * status data used to limit computations to the periods when a device was OK. The series getters
 * resolve the property name first and return empty, with a log message, when either step finds
 * nothing. getOperationIntervals seeds a StringComparingDeviceStatusVisitor with the status in
 * force at start, replays the status rows up to end through it and returns the clipped OK
 * intervals.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.runtime.service.data.analytics.access.TypedDataProviderConfiguration;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ValueSeriesUtil {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ValueSeriesUtil.class);

    private ValueSeriesUtil() {
        // Throws even when reached through reflection, so no instance can exist.
        throw new UnsupportedOperationException("utility class");
    }

    @Nonnull
    static Optional<TimeSeries<DataEntries.BooleanEntry>> getBooleanValueSeries(@Nonnull DeviceElement device, @Nonnull TypedDataProviderConfiguration.PropertyConfiguration propertyConfiguration) {
        Objects.requireNonNull(device, "'device' must not be null");
        Objects.requireNonNull(propertyConfiguration, "'propertyConfiguration' must not be null");
        Optional<String> devicePropertyOptional = ComputationResultUtil.resolveProperty(device, propertyConfiguration);
        if (!devicePropertyOptional.isPresent()) {
            LOGGER.debug("Ignored device '{}': Device does neither have the configured property nor one of it's alternatives.", device);
            return Optional.empty();
        } else {
            String deviceProperty = devicePropertyOptional.get();
            Optional<TimeSeries<DataEntries.BooleanEntry>> valueSeriesOptional = device.getBooleanSeries(deviceProperty);
            if (!valueSeriesOptional.isPresent()) {
                LOGGER.debug("Ignored device '{}': Device does not have the required (double) time series of property '{}'.", device, deviceProperty);
                return Optional.empty();
            } else {
                return valueSeriesOptional;
            }
        }
    }

    @Nonnull
    static Optional<TimeSeries<DataEntries.DoubleEntry>> getDoubleValueSeries(@Nonnull DeviceElement device, @Nonnull TypedDataProviderConfiguration.PropertyConfiguration propertyConfiguration) {
        Objects.requireNonNull(device, "'device' must not be null");
        Objects.requireNonNull(propertyConfiguration, "'propertyConfiguration' must not be null");
        Optional<String> devicePropertyOptional = ComputationResultUtil.resolveProperty(device, propertyConfiguration);
        if (!devicePropertyOptional.isPresent()) {
            LOGGER.trace("Ignored device '{}': Device does neither have the configured property nor one of it's alternatives.", device);
            return Optional.empty();
        } else {
            String deviceProperty = devicePropertyOptional.get();
            Optional<TimeSeries<DataEntries.DoubleEntry>> valueSeriesOptional = device.getDoubleSeries(deviceProperty);
            if (!valueSeriesOptional.isPresent()) {
                LOGGER.trace("Ignored device '{}': Device does not have the required (double) time series of property '{}'.", device, deviceProperty);
                return Optional.empty();
            } else {
                return valueSeriesOptional;
            }
        }
    }

    @Nonnull
    static OptionalDouble getFirstDoubleValue(@Nonnull TimeSeries<DataEntries.DoubleEntry> valueSeries, @Nonnull TimeSeries<DataEntries.StringEntry> statusSeries, long start) throws QueryException {
        Objects.requireNonNull(valueSeries, "'valueSeries' must not be null");
        Objects.requireNonNull(statusSeries, "'statusSeries' must not be null");
        Optional<DataEntries.DoubleEntry> startValue = valueSeries.getLatestEntryAt(start);
        if (!startValue.isPresent()) {
            return OptionalDouble.empty();
        } else {
            DataEntries.DoubleEntry doubleEntry = startValue.get();
            Optional<DataEntries.StringEntry> errorOptional = statusSeries.getLatestEntryAt(doubleEntry.time);
            if (errorOptional.isPresent() && errorOptional.get().value.equals(DriverConstants.DeviceStatus.OK.toString())) {
                return OptionalDouble.of(doubleEntry.value);
            } else {
                return OptionalDouble.empty();
            }
        }
    }

    @Nonnull
    static List<DeviceStatusVisitor.Interval> getOperationIntervals(@Nonnull Instant start, @Nonnull Instant end, @Nonnull TimeSeries<DataEntries.StringEntry> statusSeries) throws QueryException {
        Objects.requireNonNull(start, "'start' must not be null");
        Objects.requireNonNull(end, "'end' must not be null");
        Objects.requireNonNull(statusSeries, "'statusSeries' must not be null");
        // The seed matters: a device that turned OK before start and stayed OK has no status row
        // inside the range, and only the seed makes its interval visible.
        StringComparingDeviceStatusVisitor rowVisitor = createStatusVisitor(start, statusSeries);
        statusSeries.accept(start.toEpochMilli(), end.toEpochMilli(), rowVisitor);
        return rowVisitor.getIntervals(start.toEpochMilli(), end.toEpochMilli());
    }

    @Nonnull
    private static StringComparingDeviceStatusVisitor createStatusVisitor(@Nonnull Instant start, @Nonnull TimeSeries<DataEntries.StringEntry> statusSeries) throws QueryException {
        // Without a status entry at start the visitor begins with no status, so the time before
        // the first row in range counts as not OK.
        Optional<DataEntries.StringEntry> latestEntryAtStart = statusSeries.getLatestEntryAt(start.toEpochMilli());
        if (!latestEntryAtStart.isPresent()) {
            return new StringComparingDeviceStatusVisitor();
        } else {
            DataEntries.StringEntry stringEntry = latestEntryAtStart.get();
            return new StringComparingDeviceStatusVisitor(stringEntry.getValue(), stringEntry.getTimestamp());
        }
    }
}
