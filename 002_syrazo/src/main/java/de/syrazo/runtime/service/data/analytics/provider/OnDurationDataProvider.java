/*
 * Sums, per device, how long a configured boolean property was on inside the device's operation
 * intervals over a request's range, and orders the per-device totals from longest to shortest.
 * compute fetches the devices once from the configuration-filtered supplier. computeIntervals runs
 * a DurationSumRowVisitor over each device's boolean series. addValue collects the totals keyed by
 * device identifier, and ComputationResultUtil.sortAndLimit then builds the result from them, the
 * request's resolution and a descending comparator. Observer registration is forwarded to a
 * DataAvailabilitySubject, exposure to the DataProviderServer, and close releases the device
 * supplier.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.DataProviderObserver;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.api.analytics.UrlPattern;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.runtime.service.data.analytics.access.DataAvailabilitySubject;
import de.syrazo.runtime.service.data.analytics.access.DataProviderServer;
import de.syrazo.runtime.service.data.analytics.access.ProfileDataProviderConfiguration;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.io.IOException;
import java.time.Instant;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Implements a {@link DataProvider} that computes, per device, the summed duration a boolean value was on within the
 * device's operation intervals. The results are sorted by descending duration and limited to the request's resolution. <br>
 * This data provider can only be used to compute time-related values.
 *
 */
public class OnDurationDataProvider implements DataProvider {
    
    @Nonnull
    private final static Logger LOGGER = LoggerFactory.getLogger(OnDurationDataProvider.class);
    
    /**
     * The handler maintaining the data availability status and the observer list.
     */
    @Nonnull
    private final DataAvailabilitySubject dataAvailabilitySubject = new DataAvailabilitySubject();
    
    /**
     * Handler to find all devices relevant for this service.
     */
    @Nonnull
    private final DataProviderDevicesSupplier deviceSupplier;
    
    /**
     * Associated registration server for this data provider.
     */
    @Nonnull
    private final DataProviderServer server;
    
    /**
     * This service's configuration.
     */
    @Nonnull
    private final ProfileDataProviderConfiguration configuration;
    
    /**
     * Constructs a new data provider computing the on durations of the environment's devices in relation to their
     * operation intervals.
     *
     * @param environment          the environment this service is provided for.
     * @param providerConfiguration    the configuration of this data provider.
     * @param resourceServer              the server to register the provider at.
     */
    public OnDurationDataProvider(@Nonnull final EnvironmentElement environment,
                                  @Nonnull final ProfileDataProviderConfiguration providerConfiguration,
                                  @Nonnull final DataProviderServer resourceServer) {
        Objects.requireNonNull(environment, "'environment' must not be null");
        this.configuration =
                Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
        Objects.requireNonNull(resourceServer, "'resourceServer' must not be null");
        
        // The supplier filters the environment's devices by the provider configuration and belongs
        // to this provider, which closes it in close.
        this.deviceSupplier = new ConfigurationBasedFilteringDevicesSupplier(providerConfiguration, environment);
        this.server = resourceServer;
    }
    
    @Nonnull
    @Override
    public final RESTHandle expose(@Nonnull final EntityIdentifier entity) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        return this.server.expose(this, entity);
    }
    
    @Nonnull
    @Override
    public RESTHandle expose(final EntityIdentifier entity, final UrlPattern urlPattern) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        return this.server.expose(this, entity, urlPattern);
    }
    
    @Override
    public final boolean attach(@Nonnull final DataProviderObserver observer) {
        // Null observers are rejected here, before they reach the subject.
        Objects.requireNonNull(observer, "'observer' must not be null");
        return this.dataAvailabilitySubject.attach(observer);
    }
    
    @Override
    public final boolean detach(@Nonnull final DataProviderObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return this.dataAvailabilitySubject.detach(observer);
    }
    
    @Nonnull
    
    @Override
    public final ComputationResult compute(@Nonnull final ComputationRequest request) {
        Objects.requireNonNull(request, "'request' must not be null");
        
        // Totals are keyed by device identifier. A device is absent when it has no boolean series
        // for the configured property or when its query fails. It is present with 0 when it has no
        // operation intervals in the range.
        final Map<String, ComputationResultUtil.ElementValue<Long>> deviceValuesMap = new HashMap<>();
        final Set<DeviceElement> devices = this.deviceSupplier.get();
        
        for (final DeviceElement device : devices) {
            final Optional<TimeSeries<DataEntries.BooleanEntry>> valueSeriesOptional =
                    ValueSeriesUtil.getBooleanValueSeries(device, this.configuration.getPropertyConfiguration());
            
            if (!valueSeriesOptional.isPresent()) {
                continue;
            }
            
            try {
                // A QueryException affects only the current device: it is logged and the loop
                // continues with the next device.
                final long valueForDevice =
                        OnDurationDataProvider.computeIntervals(valueSeriesOptional.get(),
                                device.getDeviceStatusSeries(), request);
                OnDurationDataProvider.addValue(deviceValuesMap, valueForDevice, device);
            } catch (final QueryException e) {
                OnDurationDataProvider.LOGGER.error("Could not query duration of intervals due to: {}", e.getMessage());
            }
        }
        
        // Reverse natural order puts the longest on-duration first; totals of 300, 1200 and 0 come
        // out as 1200, 300, 0.
        final Comparator<ComputationResultUtil.ElementValue<Long>> comparator =
                Comparator.comparing(ComputationResultUtil.ElementValue::getValue, Comparator.<Long>reverseOrder());
        
        // Here the resolution does not split the range into slots as it does in MinDataProvider;
        // it is passed to sortAndLimit together with the map's values and the comparator.
        return ComputationResultUtil.sortAndLimit(request.getResolution(), deviceValuesMap.values(), comparator);
    }
    
    /**
     * Computes the total on-duration for one device across the whole request range in a single
     * pass. The state in force at start comes from the series' latest entry at the start time, and
     * the operation intervals come from the status series. Both are handed to the visitor, which
     * then receives every row between start and end in epoch milliseconds.
     */
    private static long computeIntervals(@Nonnull final TimeSeries<DataEntries.BooleanEntry> valueSeries,
                                         @Nonnull final TimeSeries<DataEntries.StringEntry> statusSeries,
                                         @Nonnull final ComputationRequest request) throws QueryException {
        final Instant start = request.getStart();
        final Instant end = request.getEnd();
        
        final Optional<Boolean> intervalStartValue =
                valueSeries.getLatestEntryAt(start.toEpochMilli()).map(DataEntries.BooleanEntry::getValue);
        
        final List<DeviceStatusVisitor.Interval> operationIntervals =
                ValueSeriesUtil.getOperationIntervals(start, end, statusSeries);
        
        // With no operation intervals the value series is not queried at all, and the device
        // contributes 0.
        if (operationIntervals.isEmpty()) {
            return 0;
        }
        
        final LongValueComputingRowVisitor computingVisitor;
        
        // With a known starting value, the visitor gets that value and its time (the request
        // start) along with the intervals; otherwise it gets only the intervals.
        if (intervalStartValue.isPresent()) {
            computingVisitor =
                    new DurationSumRowVisitor(intervalStartValue.get(), start.toEpochMilli(), operationIntervals);
        } else {
            computingVisitor = new DurationSumRowVisitor(operationIntervals);
        }
        
        valueSeries.accept(start.toEpochMilli(), end.toEpochMilli(), computingVisitor);
        
        // The request end is passed to getComputedValue, and an empty result counts as 0.
        return computingVisitor.getComputedValue(end).orElse(0L);
    }
    
    private static void addValue(@Nonnull final Map<String, ComputationResultUtil.ElementValue<Long>> values,
                                 final long valueToAdd, @Nonnull final DeviceElement device) {
        // If the identifier already has a total, a new element value is built from that total's
        // plus with the new duration, so devices sharing an identifier are summed. Otherwise the
        // duration starts a fresh entry. Either way, the stored element carries the device
        // processed last.
        final ComputationResultUtil.ElementValue<Long> value = values.get(device.getIdentifier());
        
        values.put(device.getIdentifier(), value == null ? new ComputationResultUtil.LongElementValue(device, valueToAdd)
                : new ComputationResultUtil.LongElementValue(device, value.plus(valueToAdd)));
    }
    
    @Override
    public final void close() throws Exception {
        // The device supplier is the only member this provider closes.
        this.deviceSupplier.close();
    }
    
    @Override
    public final String toString() {
        return String.format("%s{dataAvailabilitySubject=%s, deviceSupplier=%s, server=%s}",
                this.getClass().getSimpleName(), this.dataAvailabilitySubject, this.deviceSupplier, this.server);
    }
}
