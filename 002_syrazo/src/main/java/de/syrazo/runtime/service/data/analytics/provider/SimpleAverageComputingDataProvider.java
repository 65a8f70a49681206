/*
 * Answers analytics computation requests with a time series of averages across the devices that
 * the configuration selects. compute cuts the requested range into equal buckets and calls
 * computeInterval for each one. computeInterval averages each device's double property series over
 * the periods in which its status series reports OK, then averages those device results.
 * computeIntervals walks one device's OK intervals and seeds each one with a value carried over
 * from before it. REST exposure and observer registration are handed to the server and to the
 * availability subject.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleAverageComputingDataProvider implements DataProvider {
    /**
     * Running mean accumulator made of a sum of averages and how many were added. Each added
     * average weighs the same, so a device with few samples counts as much as one with many.
     */
    private static final class ComputedValue {
        private double summedAverage = 0.0;
        private long numberOfDevices = 0L;

        private void add(double average) {
            this.summedAverage += average;
            this.numberOfDevices += 1;
        }

        /**
         * Merges another accumulator by adding its sum and its count, not its mean.
         */
        private void add(@Nonnull ComputedValue computedValue) {
            this.summedAverage += computedValue.summedAverage;
            this.numberOfDevices += computedValue.numberOfDevices;
        }

        /**
         * Empty when nothing was added, so no division by zero happens; add(4.0) then add(6.0)
         * gives 10.0 / 2 = 5.0.
         */
        private OptionalDouble getResult() {
            return this.numberOfDevices == 0L ? OptionalDouble.empty() : OptionalDouble.of(this.summedAverage / ((double)this.numberOfDevices));
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleAverageComputingDataProvider.class);
    @Nonnull
    private final DataAvailabilitySubject dataAvailabilitySubject = new DataAvailabilitySubject();
    @Nonnull
    private final DataProviderServer server;
    @Nonnull
    private final ConfigurationBasedFilteringDevicesSupplier deviceSupplier;
    @Nonnull
    private final ProfileDataProviderConfiguration configuration;

    public SimpleAverageComputingDataProvider(@Nonnull EnvironmentElement environmentElement, @Nonnull ProfileDataProviderConfiguration providerConfiguration, @Nonnull DataProviderServer resourceServer) {
        Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
        Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
        Objects.requireNonNull(resourceServer, "'resourceServer' must not be null");
        this.server = resourceServer;
        // Device selection is built once here from the configuration and the environment; it is
        // asked for devices again for each bucket and closed in close.
        this.deviceSupplier = new ConfigurationBasedFilteringDevicesSupplier(providerConfiguration, environmentElement);
        this.configuration = providerConfiguration;
    }

    @Nonnull
    @Override
    public final RESTHandle expose(@Nonnull EntityIdentifier entity) throws IOException {
        // Registers this provider with the server for the entity; the handle comes back from the
        // server.
        return this.server.expose(this, entity);
    }

    @Override
    public RESTHandle expose(EntityIdentifier entity, UrlPattern urlPattern) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        return this.server.expose(this, entity, urlPattern);
    }

    @Override
    public final boolean attach(@Nonnull DataProviderObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        // The result is whatever the subject reports for the registration.
        return this.dataAvailabilitySubject.attach(observer);
    }

    @Override
    public final boolean detach(@Nonnull DataProviderObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return this.dataAvailabilitySubject.detach(observer);
    }

    @Nonnull
    @Override
    public final ComputationResult compute(@Nonnull ComputationRequest request) {
        Objects.requireNonNull(request, "'request' must not be null");
        Instant start = request.getStart();
        Instant end = request.getEnd();
        List<ComputationResult.Entry> data = new ArrayList<>();
        // Bucket width is the whole range divided by the requested resolution: start 0 s, end 60 s
        // and resolution 4 give 15 s buckets. A resolution of zero makes Duration.dividedBy throw
        // ArithmeticException.
        Duration resolutionDuration = Duration.between(start, end).dividedBy(request.getResolution());

        // Only whole buckets are emitted. Any remainder left by integer division of the duration
        // is dropped. A zero-width bucket (start equal to end) yields no entries, since the loop
        // could never advance.
        if (resolutionDuration.isZero()) {
            return new ArrayListComputationResult(data);
        }
        // Runs while a full bucket still fits before end; in the example above the buckets start
        // at 0, 15, 30 and 45 s, and the next one, 60 s plus 15 s, lies past end.
        for(Instant begin = start; !begin.plus(resolutionDuration).isAfter(end); begin = begin.plus(resolutionDuration)) {
            Instant nextEnd = begin.plus(resolutionDuration);
            // The loop condition keeps nextEnd at or before end, so each call covers exactly one
            // bucket.
            OptionalDouble resultOpt = this.computeInterval(begin, end.isAfter(nextEnd) ? nextEnd : end);
            if (resultOpt.isPresent()) {
                // Each entry is keyed by its bucket's start in epoch milliseconds; a bucket with
                // no device result is left out rather than written as zero.
                data.add(ImmutableEntry.newEntry(begin.toEpochMilli()).withNumericValue(resultOpt.getAsDouble()));
            }
        }

        return new ArrayListComputationResult(data);
    }

    /**
     * Averages the per-device averages for one bucket; empty when no device yielded a value.
     */
    private OptionalDouble computeInterval(@Nonnull Instant start, @Nonnull Instant end) {
        SimpleAverageComputingDataProvider.ComputedValue computedValue = new SimpleAverageComputingDataProvider.ComputedValue();

        // The device list is fetched anew for every bucket.
        for (DeviceElement device : this.deviceSupplier.get()) {
            try {
                // A device without the configured property or without its double series is skipped
                // and does not count toward the average.
                Optional<TimeSeries<DataEntries.DoubleEntry>> valueSeriesOptional = ValueSeriesUtil.getDoubleValueSeries(device, this.configuration.getPropertyConfiguration());
                if(valueSeriesOptional.isPresent()) {
                    OptionalDouble deviceAverage = computeIntervals(valueSeriesOptional.get(), device.getDeviceStatusSeries(), start, end).getResult();
                    if (deviceAverage.isPresent()) {
                        computedValue.add(deviceAverage.getAsDouble());
                    }
                }
            } catch (QueryException e) {
                // A failed query drops only this device from the bucket; the other devices still
                // count.
                LOGGER.error("Unable to compute average for device '{}': {}", device, e.getMessage(), e);
            }
        }

        return computedValue.getResult();
    }

    /**
     * Computes one device's average over start to end as the mean of the per-interval means of its
     * OK intervals, so a short interval weighs as much as a long one. Throws QueryException if a
     * series query fails.
     */
    private static SimpleAverageComputingDataProvider.ComputedValue computeIntervals(@Nonnull TimeSeries<DataEntries.DoubleEntry> valueSeries, @Nonnull TimeSeries<DataEntries.StringEntry> statusSeries, @Nonnull Instant start, @Nonnull Instant end) throws QueryException {
        // Value already in force at start, present only if the device was OK when it was recorded;
        // it seeds the first interval so that a value set before the bucket is counted.
        OptionalDouble intervalStartValue = ValueSeriesUtil.getFirstDoubleValue(valueSeries, statusSeries, start.toEpochMilli());
        SimpleAverageComputingDataProvider.ComputedValue computedValue = new SimpleAverageComputingDataProvider.ComputedValue();

        for (DeviceStatusVisitor.Interval interval : ValueSeriesUtil.getOperationIntervals(start, end, statusSeries)) {
            ComputingValueRowVisitor computingVisitor;
            // With a seed the visitor starts initialized with that value at the interval's start;
            // without one it waits for the first row inside the interval.
            if (intervalStartValue.isPresent()) {
                computingVisitor = new SimpleAverageSumRowVisitor(intervalStartValue.getAsDouble(), interval.getStart());
            } else {
                computingVisitor = new SimpleAverageSumRowVisitor();
            }

            // The series is visited through the decorator, and the value later read from the
            // decorator seeds the next interval.
            DoubleValueStoringRowVisitorDecorator rowVisitor = new DoubleValueStoringRowVisitorDecorator(computingVisitor);
            valueSeries.accept(interval.getStart(), interval.getEnd(), rowVisitor);
            // SimpleAverageSumRowVisitor ignores this end instant; it returns empty only when
            // neither a seed nor any row reached it.
            OptionalDouble optionalComputedValue = computingVisitor.getComputedValue(Instant.ofEpochMilli(interval.getEnd()));
            if (optionalComputedValue.isPresent()) {
                computedValue.add(optionalComputedValue.getAsDouble());
            }

            // The next interval is seeded from this value rather than from the status-checked
            // start value.
            intervalStartValue = rowVisitor.getLastValue();
        }

        return computedValue;
    }

    @Override
    public final void close() {
        // Closing releases only the device supplier.
        this.deviceSupplier.close();
    }

    @Override
    public final String toString() {
        return String.format("%s{dataAvailabilitySubject=%s, server=%s, deviceSupplier=%s, configuration=%s}", this.getClass().getSimpleName(), this.dataAvailabilitySubject, this.server, this.deviceSupplier, this.configuration);
    }
}
