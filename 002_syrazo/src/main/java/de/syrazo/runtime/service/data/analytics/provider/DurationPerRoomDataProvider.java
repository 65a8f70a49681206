/*
 * Computes, for each place, how long the devices' configured boolean property was true while they
 * were operating within a request's time window. Places come from a
 * ConfigurationBasedFilteringPlacesSupplier created in the constructor. For each request, compute
 * walks those places and adds up per-device durations. Each device duration comes from running a
 * DurationSumRowVisitor over the device's boolean series, restricted to operation intervals taken
 * from its status series. Results are sorted longest first, exposure goes through the server,
 * observer registration goes through the availability subject, and close() stops the place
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
import de.syrazo.models.environment.facade.DeviceCollection;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.PlaceElement;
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
import java.util.OptionalLong;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DurationPerRoomDataProvider implements DataProvider {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DurationPerRoomDataProvider.class);
    @Nonnull
    private final DataAvailabilitySubject dataAvailabilitySubject = new DataAvailabilitySubject();
    @Nonnull
    private final DataProviderPlacesSupplier placesSupplier;
    @Nonnull
    private final DataProviderServer server;
    @Nonnull
    private final ProfileDataProviderConfiguration configuration;

    /**
     * Creating the place supplier already reads the environment and starts observing it, so the
     * provider must be closed when it is no longer needed.
     */
    public DurationPerRoomDataProvider(@Nonnull final DataProviderServer providerServer,
                                       @Nonnull final ProfileDataProviderConfiguration providerConfiguration,
                                       @Nonnull final EnvironmentElement environment) {
        Objects.requireNonNull(providerServer, "'providerServer' must not be null");
        Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
        Objects.requireNonNull(environment, "'environment' must not be null");

        this.server = providerServer;
        this.configuration = providerConfiguration;
        this.placesSupplier = new ConfigurationBasedFilteringPlacesSupplier(this.configuration, environment);
    }

    @Nonnull
    @Override
    public final RESTHandle expose(@Nonnull final EntityIdentifier entity) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        return this.server.expose(this, entity);
    }

    @Nonnull
    @Override
    public RESTHandle expose(EntityIdentifier entity, UrlPattern urlPattern) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        return this.server.expose(this, entity, urlPattern);
    }

    @Override
    public final boolean attach(@Nonnull final DataProviderObserver observer) {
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

        final Map<String, ComputationResultUtil.ElementValue<Long>> placeValuesMap = new HashMap<>();
        // Takes a snapshot of the places, but each place's device set is read live during the
        // loop.
        for (PlaceElement place: this.placesSupplier.get()) {
            final long computedValue = this.computePlaceDuration(request, place);
            addValue(placeValuesMap, computedValue, place);
        }

        // Reverse natural order puts the longest total first; for example, totals of 5000 and
        // 12000 come out as 12000, then 5000.
        final Comparator<ComputationResultUtil.ElementValue<Long>>
                comparator = Comparator.comparing(ComputationResultUtil.ElementValue::getValue, Comparator.reverseOrder());

        // Ordering, and limiting according to the request's resolution, are left to the shared
        // utility.
        return ComputationResultUtil.sortAndLimit(request.getResolution(), placeValuesMap.values(), comparator);
    }

    /**
     * Sums over the place's current devices; a place with no devices yields 0.
     */
    private long computePlaceDuration(@Nonnull final ComputationRequest request,
                                      @Nonnull final DeviceCollection place) {
        long duration = 0L;
        for (DeviceElement device: place.getDevices()) {
            duration += this.computeDeviceDuration(request, device);
        }
        return duration;
    }

    /**
     * A device without a matching boolean series counts as 0. A query failure is logged and also
     * counts as 0, so one failing device does not abort the whole computation, but its place total
     * comes out lower.
     */
    private long computeDeviceDuration(@Nonnull final ComputationRequest request,
                                       @Nonnull final DeviceElement device) {
        try {
            final Optional<TimeSeries<DataEntries.BooleanEntry>>
                    valueSeriesOptional = ValueSeriesUtil.getBooleanValueSeries(device, this.configuration.getPropertyConfiguration());
            if (!valueSeriesOptional.isPresent()) {
                return 0L;
            }

            return computeIntervals(valueSeriesOptional.get(), device.getDeviceStatusSeries(), request);
        } catch (QueryException queryException) {
            LOGGER.error("Could not query duration of intervals due to: {}", queryException.getMessage());
            return 0L;
        }
    }

    /**
     * Measures true-time for one device. It first gets the operating intervals from the status
     * series, then replays the boolean series between start and end through a
     * DurationSumRowVisitor, and finally extends the last state to the window end.
     */
    private static long computeIntervals(@Nonnull final TimeSeries<DataEntries.BooleanEntry> valueSeries,
                                         @Nonnull final TimeSeries<DataEntries.StringEntry> statusSeries,
                                         @Nonnull final ComputationRequest request) throws QueryException {
        long duration = 0L;

        final Instant start = request.getStart();
        final Instant end = request.getEnd();

        final List<DeviceStatusVisitor.Interval> operationIntervals = ValueSeriesUtil.getOperationIntervals(start, end, statusSeries);
        // With no operating intervals, nothing can count, so the value series is not queried at
        // all.
        if (operationIntervals.isEmpty()) {
            return 0;
        }

        final LongValueComputingRowVisitor computingVisitor;
        // The latest entry at or before the window start gives the state already in force at
        // start. When it exists, the visitor starts initialized at start, so time from start to
        // the first row counts if that state is true.
        final Optional<Boolean>
                intervalStartValue = valueSeries.getLatestEntryAt(start.toEpochMilli()).map(DataEntries.BooleanEntry::getValue);
        if (intervalStartValue.isPresent()) {
            computingVisitor = new DurationSumRowVisitor(intervalStartValue.get(), start.toEpochMilli(), operationIntervals);
        } else {
            // Without a prior entry, the first row inside the window only sets the baseline, and
            // time before it is not counted.
            computingVisitor = new DurationSumRowVisitor(operationIntervals);
        }

        valueSeries.accept(start.toEpochMilli(), end.toEpochMilli(), computingVisitor);
        // Adds the open tail up to end. Example: true at start 0, a false row at 4000 and end
        // 10000 give computeDuration(0, 4000), clipped by the interval calculator. The result is
        // empty only when there is no prior entry and no row, and then duration stays 0.
        final OptionalLong optionalComputedValue = computingVisitor.getComputedValue(end);
        if (optionalComputedValue.isPresent()) {
            duration += optionalComputedValue.getAsLong();
        }

        return duration;
    }

    /**
     * Merges by place identifier. Example: an existing 3000 plus 2000 replaces the entry with a
     * new value of 5000. A missing entry is inserted as is.
     */
    private static void addValue(@Nonnull final Map<String, ComputationResultUtil.ElementValue<Long>> values,
                                 final long valueToAdd,
                                 @Nonnull final PlaceElement place) {
        final ComputationResultUtil.ElementValue<Long> placeValue = values.get(place.getIdentifier());
        if (placeValue == null) {
            values.put(place.getIdentifier(), new ComputationResultUtil.LongElementValue(place, valueToAdd));
            return;
        }

        values.put(place.getIdentifier(), new ComputationResultUtil.LongElementValue(place, placeValue.getValue() + valueToAdd));
    }

    @Override
    public final void close() throws Exception {
        // Stops the place supplier's observation of the environment.
        this.placesSupplier.close();
    }

    @Override
    public final String toString() {
        return String.format("%s{dataAvailabilitySubject=%s, placesSupplier=%s, server=%s}", this.getClass().getSimpleName(),
                this.dataAvailabilitySubject, this.placesSupplier, this.server);
    }

}
