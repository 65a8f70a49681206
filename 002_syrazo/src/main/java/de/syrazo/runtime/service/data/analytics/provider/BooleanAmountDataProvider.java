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
import de.syrazo.utilities.time.series.database.Row;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Computes the total sum of all boolean values for a specific point in time.
 * For example this data provider can give answers to the questions:
 * "How many lights were turned on on January 1st?"
 * "At which time of the day was the air conditioner on most of the days?"
 */
public class BooleanAmountDataProvider implements DataProvider {
    
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(BooleanAmountDataProvider.class);
    
    @Nonnull
    private final DataAvailabilitySubject dataAvailabilitySubject = new DataAvailabilitySubject();
    
    @Nonnull
    private final DataProviderDevicesSupplier deviceSupplier;
    
    @Nonnull
    private final DataProviderServer server;
    
    @Nonnull
    private final ProfileDataProviderConfiguration configuration;
    
    public BooleanAmountDataProvider(
            @Nonnull EnvironmentElement environment,
            @Nonnull ProfileDataProviderConfiguration dataProviderConfiguration,
            @Nonnull DataProviderServer dataProviderServer) {
        
        Objects.requireNonNull(environment, "'environment' must not be null");
        Objects.requireNonNull(dataProviderConfiguration, "'dataProviderConfiguration' must not be null");
        this.server = Objects.requireNonNull(dataProviderServer, "'dataProviderServer' must not be null");
        this.configuration = dataProviderConfiguration;
        this.deviceSupplier = new ConfigurationBasedFilteringDevicesSupplier(configuration, environment);
    }
    
    @Override
    @Nonnull
    public final RESTHandle expose(@Nonnull EntityIdentifier entity) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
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
        // A zero-width slot (a range shorter than the resolution in nanoseconds) yields no entries,
        // since the slot loops could never advance.
        if (Duration.between(request.getStart(), request.getEnd()).dividedBy(request.getResolution()).isZero()) {
            return new ArrayListComputationResult(new ArrayList<>());
        }
        
        Set<DeviceElement> deviceElements = deviceSupplier.get();
        
        // With no devices, the result is a series of zero entries, one per resolution step,
        // instead of an empty list.
        if (deviceElements.isEmpty()) {
            return createEmptyResult(request);
        }
        
        // Final result containing results of all devices
        SortedMap<Instant, Double> resolutionCounter = new TreeMap<>();
        // Devices are counted one at a time. A device whose query fails is logged and left out,
        // and the others are still summed.
        for (DeviceElement device : deviceElements) {
            // Gather activity data for each device individually
            SortedMap<Instant, Boolean> instantBooleanSortedMap;
            try {
                instantBooleanSortedMap = computeDeviceData(device, request);
            } catch (QueryException e) {
                LOGGER.warn("Unable to count activity for device '{}': {}", device, e.getMessage(), e);
                continue;
            }
            // Update result
            for (Map.Entry<Instant, Boolean> deviceResult : instantBooleanSortedMap.entrySet()) {
                Instant frameTime = deviceResult.getKey();
                Boolean wasActive = deviceResult.getValue();
                Objects.requireNonNull(wasActive, "'wasActive' must not be null");
                // Each active device adds 1.0 to its frame and an inactive one adds 0.0. An
                // inactive device still creates a key, so its frame shows up with a value of 0.
                double deviceCountModification = wasActive.booleanValue() ? 1.0 : 0.0;
                // Count the active devices for the respective resolution time frame
                resolutionCounter.compute(frameTime, (key, value) ->
                        value == null ? deviceCountModification : value + deviceCountModification);
            }
        }
        
        // No devices yield information
        if (resolutionCounter.isEmpty()) {
            return createEmptyResult(request);
        }
        
        // Collect results
        List<ComputationResult.Entry> data = new ArrayList<>(request.getResolution());
        resolutionCounter.forEach((time, value) ->
                data.add(ImmutableEntry.newEntry(Long.valueOf(time.toEpochMilli()))
                        .withNumericValue(value)));
        return new ArrayListComputationResult(data);
    }
    
    @Nonnull
    private static ComputationResult createEmptyResult(@Nonnull ComputationRequest request) {
        // The step is the request span divided by the resolution. For example, 24 hours with a
        // resolution of 4 gives 6-hour steps. A resolution of 0 makes dividedBy throw
        // ArithmeticException.
        Duration resolutionDuration = Duration.between(request.getStart(), request.getEnd())
                .dividedBy(request.getResolution());
        List<ComputationResult.Entry> data = new ArrayList<>(request.getResolution());
        
        Instant start = request.getStart();
        // An entry is only added while a full step still fits before the end. An exact span yields
        // exactly resolution entries, and a step of zero length would never end this loop.
        while (!start.plus(resolutionDuration).isAfter(request.getEnd())) {
            data.add(ImmutableEntry.newEntry(Long.valueOf(start.toEpochMilli()))
                    .withNumericValue(Double.valueOf(0.0)));
            start = start.plus(resolutionDuration);
        }
        return new ArrayListComputationResult(data);
    }
    
    /**
     * Computes the activity of a device per resolution time window.
     *
     * @param device  the device whose data representation should be computed
     * @param request the request containing the information of the resolution time windows
     * @return the sorted map contains a time window as key and a decision whether the device was active in that time window
     * @throws QueryException an exception from querying the database has occurred
     */
    @Nonnull
    private SortedMap<Instant, Boolean> computeDeviceData(
            @Nonnull DeviceElement device,
            @Nonnull ComputationRequest request) throws QueryException {
        Instant requestStart = request.getStart();
        Instant requestEnd = request.getEnd();
        
        // Check existence of value series to count
        Optional<TimeSeries<DataEntries.BooleanEntry>> valueSeriesOptional = getValueSeries(device);
        if (!valueSeriesOptional.isPresent()) {
            return Collections.emptySortedMap();
        }
        
        // Check whether the device was in operation
        TimeSeries<DataEntries.StringEntry> statusSeries = device.getDeviceStatusSeries();
        List<DeviceStatusVisitor.Interval> operationIntervals = ValueSeriesUtil.getOperationIntervals(
                requestStart, requestEnd, statusSeries);
        if (operationIntervals.isEmpty()) {
            return Collections.emptySortedMap();
        }
        
        // Determine the value function
        Function<Boolean, Boolean> valueFunction = ComputationResultUtil.resolveBooleanValueFunction(
                device, configuration.getPropertyConfiguration());
        
        // Query the database
        TimeSeries<DataEntries.BooleanEntry> valueSeries = valueSeriesOptional.get();
        Optional<Boolean> intervalStartValue = valueSeries.getLatestEntryAt(requestStart.toEpochMilli())
                .map(DataEntries.BooleanEntry::getValue);
        // The value in force at the request start seeds the visitor, and FALSE is used when there
        // is no earlier entry. The value function comes from the configuration and can map raw
        // values, for example invert them.
        ResolutionActivityRowVisitor rowVisitor = new ResolutionActivityRowVisitor(
                intervalStartValue.orElse(Boolean.FALSE).booleanValue(), request, valueFunction);
        // The proxy only forwards rows that fall within operation intervals, so values recorded
        // while the device was not operating are not counted.
        Row.RowVisitor visitor = new IntervalBasedValueFilteringRowVisitorProxy(rowVisitor, operationIntervals);
        valueSeries.accept(requestStart.toEpochMilli(), requestEnd.toEpochMilli(), visitor);
        
        // The copy into a TreeMap allows higherKey lookups and replaceAll without touching the
        // visitor's map.
        NavigableMap<Instant, Boolean> navigableResult = new TreeMap<>(rowVisitor.getActivityMap());
        
        // Mark parts which are not overlapping with any operation interval as inactive
        navigableResult.replaceAll((key, value) -> {
            // Check the current timestamp
            for (DeviceStatusVisitor.Interval operationInterval : operationIntervals) {
                // A key equal to the interval end means the device stopped right there, so it does
                // not count as inside.
                if (operationInterval.contains(key) && key.toEpochMilli() != operationInterval.getEnd()) {
                    // The time represented by key is during the interval
                    return value;
                } else {
                    // Check whether the next timestamp lies after the start of an interval
                    Instant nextKey = navigableResult.higherKey(key);
                    // This covers a frame that begins before operation starts but reaches into it:
                    // the device was operating during part of that frame.
                    if (nextKey != null && operationInterval.contains(nextKey) &&
                            nextKey.toEpochMilli() > operationInterval.getStart()) {
                        // The next time occurs within an operation interval
                        return value;
                    }
                }
            }
            return Boolean.FALSE;
        });
        return navigableResult;
    }
    
    @Nonnull
    private Optional<TimeSeries<DataEntries.BooleanEntry>> getValueSeries(@Nonnull DeviceElement device) {
        Optional<String> devicePropertyOptional =
                ComputationResultUtil.resolveProperty(device, configuration.getPropertyConfiguration());
        // Devices that lack the configured property and all of its alternatives are skipped, and
        // this is only logged at trace level.
        if (!devicePropertyOptional.isPresent()) {
            LOGGER.trace("Ignored device '{}': Device does neither have the configured " +
                    "property nor one of it's alternatives.", device);
            return Optional.empty();
        }
        
        String deviceProperty = devicePropertyOptional.get();
        Optional<TimeSeries<DataEntries.BooleanEntry>> valueSeriesOptional =
                device.getBooleanSeries(deviceProperty);
        if (!valueSeriesOptional.isPresent()) {
            LOGGER.trace("Ignored device '{}': Device does not have the required " +
                    "(boolean) time series of property '{}'.", device, deviceProperty);
            return Optional.empty();
        }
        return valueSeriesOptional;
    }
    
    @Override
    public final void close() throws Exception {
        deviceSupplier.close();
    }
    
    @Override
    public final String toString(){
        return String.format("%s{dataAvailabilitySubject=%s, deviceSupplier=%s, server=%s}",
                getClass().getSimpleName(),
                dataAvailabilitySubject,
                deviceSupplier,
                server);
    }
}
