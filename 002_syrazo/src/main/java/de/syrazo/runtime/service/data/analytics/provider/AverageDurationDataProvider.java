/*
 * Averages, per local hour of the day, how long the configured devices' boolean series were active
 * while each device was operating. compute resolves a property for each supplied device, then
 * computeCumulatedHours walks the request range in one-hour slots from the hour-truncated start.
 * For every slot and device, computeIntervals sums the active duration inside the device's
 * operation intervals, and that sum is added to the bucket for the slot's hour of day. compute
 * then divides each of the 24 buckets by the number of whole days in the range. Exposure is passed
 * to the server, and observer registration to the availability subject.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.DataProviderObserver;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.api.analytics.UrlPattern;
import de.syrazo.api.analytics.request.ImmutableEntry;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.runtime.service.data.analytics.access.ArrayListComputationResult;
import de.syrazo.runtime.service.data.analytics.access.DataAvailabilitySubject;
import de.syrazo.runtime.service.data.analytics.access.DataProviderServer;
import de.syrazo.runtime.service.data.analytics.access.ProfileDataProviderConfiguration;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Computes the average duration per hour of the day that boolean time series were active.
 * Provides results for the 24 hours of a day, averaged over the days of the requested period.
 * For example this data provider can give answers to the questions:
 * "What is the average duration that lights were on from 1 to 5 in the morning?"
 * "What is the average duration that air conditioners were on in the evening?"
 */
public class AverageDurationDataProvider implements DataProvider {
    
    /**
     * Size of the result: one bucket and one result entry per hour of the day, indexed 0 to 23.
     */
    private static final int HOURS_PER_DAY = 24;
    
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AverageDurationDataProvider.class);
    
    /**
     * Step width of the slot loop in computeCumulatedHours.
     */
    @Nonnull
    private static final Duration ONE_HOUR = Duration.ofHours(1L);
    
    /**
     * Keeps the observers registered through attach and detach; compute does not notify it.
     */
    @Nonnull
    private final DataAvailabilitySubject dataAvailabilitySubject = new DataAvailabilitySubject();
    
    /**
     * Built in the constructor from the configuration and environment, asked for devices anew on
     * every compute call, and closed by close.
     */
    @Nonnull
    private final DataProviderDevicesSupplier devicesSupplier;
    
    @Nonnull
    private final ProfileDataProviderConfiguration configuration;
    
    @Nonnull
    private final DataProviderServer server;
    
    public AverageDurationDataProvider(@Nonnull EnvironmentElement environment,
                                       @Nonnull ProfileDataProviderConfiguration providerConfiguration,
                                       @Nonnull DataProviderServer dataProviderServer){
        // The environment is not stored; it is only handed to the devices supplier below.
        Objects.requireNonNull(environment, "'environment' must not be null");
        this.configuration = Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
        this.server = Objects.requireNonNull(dataProviderServer, "'dataProviderServer' must not be null");
        this.devicesSupplier = new ConfigurationBasedFilteringDevicesSupplier(configuration, environment);
    }
    
    @Override
    @Nonnull
    public final RESTHandle expose(@Nonnull EntityIdentifier entity) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        // Registration is left to the server, which receives this provider together with the
        // entity.
        return server.expose(this, entity);
    }
    
    @Nonnull
    @Override
    public RESTHandle expose(EntityIdentifier entity, UrlPattern urlPattern) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        return server.expose(this, entity, urlPattern);
    }
    
    @Override
    public final boolean attach(@Nonnull DataProviderObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return dataAvailabilitySubject.attach(observer);
    }
    
    @Override
    public final boolean detach(@Nonnull DataProviderObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return dataAvailabilitySubject.detach(observer);
    }
    
    @Override
    @Nonnull
    public final ComputationResult compute(@Nonnull ComputationRequest request) {
        Objects.requireNonNull(request, "'request' must not be null");
        
        // Truncating to the hour makes every slot start on an hour boundary, e.g. 09:40 becomes
        // 09:00, so the first slot covers 09:00 to 10:00 even though the request began later.
        Instant start = request.getStart().truncatedTo(ChronoUnit.HOURS);
        Instant end = request.getEnd();
        
        // Select all devices
        Set<DeviceElement> devices = devicesSupplier.get();
        
        // Resolve properties of devices
        Map<DeviceElement, String> resolvedDevices = new HashMap<>(devices.size());
        for (DeviceElement device : devices) {
            Optional<String> propertyOptional = ComputationResultUtil
                    .resolveProperty(device, configuration.getPropertyConfiguration());
            // Devices whose property cannot be resolved get no entry and so add nothing to any
            // bucket.
            propertyOptional.ifPresent(resolvedProperty -> {
                String previousProperty = resolvedDevices.put(device, resolvedProperty);
            });
        }
        
        // Compute cumulated hours
        long[] cumulatedHours = computeCumulatedHours(start, end, resolvedDevices);
        
        // Build result
        List<ComputationResult.Entry> resultList = new ArrayList<>(HOURS_PER_DAY);
        // Divisor for the averages is the number of whole days between the truncated start and the
        // end, at least 1 so short ranges do not divide by zero. E.g. 00:00 on one day to 00:00
        // two days later gives 2, and a bucket of 7 then becomes 3 because integer division drops
        // the remainder.
        long days = Math.max(1L, Duration.between(end, start).abs().toDays());
        int i = 0;
        // Buckets are emitted in index order, so the entry with key i holds hour of day i.
        for (long cumulatedHour : cumulatedHours) {
            resultList.add(new ImmutableEntry(
                    Integer.valueOf(i++),
                    Long.valueOf(cumulatedHour / days)));
        }
        
        return new ArrayListComputationResult(resultList);
    }
    
    @Nonnull
    private long[] computeCumulatedHours(@Nonnull Instant start,
                                         @Nonnull Instant end,
                                         @Nonnull Map<DeviceElement, String> resolvedDevices) {
        // One slot per hour of the day, indexed by the hour
        long[] cumulatedHours = new long[HOURS_PER_DAY];
        Arrays.fill(cumulatedHours, 0L);
    
        // For every 1 hour time interval
        for (Instant current = start; current.isBefore(end); current = current.plus(ONE_HOUR)) {
        
            // Get end of the current hour interval, capped at the requested end
            Instant nextEnd = current.plus(ONE_HOUR);
            // The last slot is cut at the requested end, e.g. an end of 10:30 makes the final slot
            // run from 10:00 to 10:30.
            Instant currentEnd = nextEnd.isAfter(end) ? end : nextEnd;
        
            // Get hour of current time
            int hour = LocalDateTime
                    .ofInstant(current, ZoneId.systemDefault())
                    .getHour();
        
            // For every device within the current hour interval
            for (Map.Entry<DeviceElement, String> deviceEntry : resolvedDevices.entrySet()) {
            
                // Get boolean time series
                Optional<TimeSeries<DataEntries.BooleanEntry>> valueSeriesOptional =
                        ValueSeriesUtil.getBooleanValueSeries(deviceEntry.getKey(), configuration.getPropertyConfiguration());
                // Devices without a boolean value series are skipped for this slot and checked
                // again in the next one.
                if (!valueSeriesOptional.isPresent()) {
                    continue;
                }
                
                long duration = 0L;
                try {
                    // Compute intervals for specific hour interval
                    duration += computeIntervals(valueSeriesOptional.get(),
                            deviceEntry.getKey().getDeviceStatusSeries(), current, currentEnd);
                } catch (QueryException e) {
                    // A failed query drops only this device for this slot; other devices and later
                    // slots are still counted.
                    LOGGER.error("Failed to query duration of intervals: {}", e.getMessage());
                    continue;
                }
                
                // The slot's duration goes into the bucket of its start hour in the system default
                // time zone. When clocks are set back, two slots share one local hour and both add
                // to that bucket.
                cumulatedHours[hour] += duration;
            }
        }
        return cumulatedHours;
    }
    
    /**
     * Returns the active duration of one device within the slot. It is zero when the status series
     * shows no operation in the slot or when the visitor computes nothing. Otherwise it is the
     * value the duration-summing visitor builds from the boolean rows between the slot bounds.
     */
    private static long computeIntervals(@Nonnull TimeSeries<DataEntries.BooleanEntry> valueSeries,
                                         @Nonnull TimeSeries<DataEntries.StringEntry> statusSeries,
                                         @Nonnull Instant current,
                                         @Nonnull Instant currentEnd)
                                         throws QueryException{
        // Compute value at start time of interval
        Optional<Boolean> intervalStartValue = valueSeries.getLatestEntryAt(current.toEpochMilli())
                .map(DataEntries.BooleanEntry::getValue);
        
        // Operation intervals decide which parts of the slot count at all; the value series is not
        // queried when there are none.
        List<DeviceStatusVisitor.Interval> operationIntervals =
                ValueSeriesUtil.getOperationIntervals(current, currentEnd, statusSeries);
        
        // Immediately return 0 if the device was not operating
        if (operationIntervals.isEmpty()) {
            return 0L;
        }
        
        // Perform query
        LongValueComputingRowVisitor computingVisitor;
        // When a value exists at the slot start, the visitor is seeded with that state and the
        // start time, so it begins the slot with the value in force there. Otherwise it is built
        // only from the operation intervals.
        if (intervalStartValue.isPresent()) {
            computingVisitor = new DurationSumRowVisitor(
                    intervalStartValue.get().booleanValue(),
                    current.toEpochMilli(),
                    operationIntervals);
        } else {
            computingVisitor = new DurationSumRowVisitor(operationIntervals);
        }
        
        // Rows are visited between the slot bounds, given in epoch milliseconds.
        valueSeries.accept(current.toEpochMilli(),
                currentEnd.toEpochMilli(),
                computingVisitor);
    
        // No data means no interval
        OptionalLong optionalComputedValue = computingVisitor.getComputedValue(
                Instant.ofEpochMilli(currentEnd.toEpochMilli()));
        if (optionalComputedValue.isPresent()) {
            return optionalComputedValue.getAsLong();
        } else {
            return 0L;
        }
    }
    
    @Override
    public final void close() throws Exception {
        // Closing the provider closes only its devices supplier; the server and the subject are
        // left as they are.
        devicesSupplier.close();
    }
    
    @Override
    public final String toString(){
        return String.format("%s{dataAvailabilitySubject=%s, devicesSupplier=%s, configuration=%s, server=%s}",
                getClass().getSimpleName(),
                dataAvailabilitySubject,
                devicesSupplier,
                configuration,
                server);
    }
}
