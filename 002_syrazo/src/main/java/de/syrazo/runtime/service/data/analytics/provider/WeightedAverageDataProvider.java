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

/**
 * A data provider implementation computing a weighted average for a chosen property and device(s).
 * 
 */
public class WeightedAverageDataProvider implements DataProvider {

    /**
     * Helper class for collecting computed averages and corresponding durations.
     */
    private static class ComputedValue {
        /**
         * Holds the running sum of interval averages multiplied by their covered milliseconds,
         * across all devices and operation intervals of one result slot.
         */
        private double summedAverage = 0;
        private long computedTime = 0;

        private void addToSum(double average) {
            this.summedAverage += average;
        }

        private void addToTime(long time) {
            this.computedTime += time;
        }

        /**
         * Divides the weighted sum by total covered milliseconds. Example: an average of 2.0 over
         * 1000 ms and 4.0 over 3000 ms gives (2000 + 12000) / 4000 = 3.5. Returns 0 when nothing
         * was covered, which avoids dividing by zero.
         */
        private double getResult() {
            return (computedTime == 0) ? 0 : summedAverage / computedTime;
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(WeightedAverageDataProvider.class);

    @Nonnull
    private final DataAvailabilitySubject dataAvailabilitySubject = new DataAvailabilitySubject();

    @Nonnull
    private final DataProviderServer server;

    @Nonnull
    private final ConfigurationBasedFilteringDevicesSupplier deviceSupplier;

    @Nonnull
    private final ProfileDataProviderConfiguration configuration;

    /**
     * Creates a new data provider instance.
     * 
     * @param environmentElement The {@link EnvironmentElement} to use as base for device resolution.
     * @param providerConfiguration The provider configuration for filtering devices and service properties.
     * @param resourceServer A {@link DataProviderServer} implementation which exposes the REST interfaces.
     */
    public WeightedAverageDataProvider(@Nonnull EnvironmentElement environmentElement,
            @Nonnull ProfileDataProviderConfiguration providerConfiguration, @Nonnull DataProviderServer resourceServer) {
        Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
        Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
        Objects.requireNonNull(resourceServer, "'resourceServer' must not be null");
        this.server = resourceServer;
        this.deviceSupplier = new ConfigurationBasedFilteringDevicesSupplier(providerConfiguration, environmentElement);
        this.configuration = providerConfiguration;
    }

    @Override
    @Nonnull
    public final RESTHandle expose(@Nonnull EntityIdentifier entity) throws IOException {
        return server.expose(this, entity);
    }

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
        final Instant start = request.getStart();
        final Instant end = request.getEnd();

        // Compute the results. A left Riemann sum is computed per operation interval and
        // weighted by the number of processed milliseconds.
        final List<ComputationResult.Entry> data = new ArrayList<>();
        // Each slot spans the request span divided by the resolution. Example: a one-hour span
        // with resolution 4 gives 15-minute slots. A resolution of zero makes dividedBy throw
        // ArithmeticException.
        final Duration resolutionDuration = Duration.between(start, end).dividedBy(request.getResolution());
        // an empty or reversed time span would never advance the loop below
        if (resolutionDuration.isZero() || resolutionDuration.isNegative()) {
            return new ArrayListComputationResult(data);
        }
        // Only slots that end on or before the request end are produced, so a remainder shorter
        // than one slot at the tail is dropped.
        for (Instant begin = start; !begin.plus(resolutionDuration).isAfter(end); begin = begin.plus(resolutionDuration)) {
            final Instant nextEnd = begin.plus(resolutionDuration);
            // Clamps the slot end to the request end.
            final OptionalDouble resultOpt = computeInterval(begin, end.isAfter(nextEnd) ? nextEnd : end);
            if (resultOpt.isPresent()) {
                // Entries are keyed by slot start in epoch milliseconds. Slots without a value are
                // left out instead of being reported as 0.
                data.add(ImmutableEntry.newEntry(begin.toEpochMilli()).withNumericValue(resultOpt.getAsDouble()));
            }
        }
        return new ArrayListComputationResult(data);
    }

    /**
     * Computes a value for a given interval.
     * 
     * @param start TimeSeries start.
     * @param end TimeSeries end.
     * @return The {@link OptionalDouble} holding the value, or an empty one in case the computation could not performed.
     */
    private OptionalDouble computeInterval(@Nonnull final Instant start, @Nonnull final Instant end) {
        // A fresh accumulator per slot keeps weights from one slot out of the next.
        final ComputedValue computedValue = new ComputedValue();
        boolean computed = false;

        // The device list is fetched again for every slot, so a device set that changes during the
        // computation can affect later slots.
        for (final DeviceElement device : this.deviceSupplier.get()) {
            try {
                final Optional<TimeSeries<DataEntries.DoubleEntry>> valueSeriesOptional = ValueSeriesUtil
                        .getDoubleValueSeries(device, configuration.getPropertyConfiguration());

                // Devices without a matching double value series add nothing and do not mark the
                // slot as computed.
                if (!valueSeriesOptional.isPresent()) {
                    continue;
                }

                // This is set before the query runs. If the query then fails, the slot still
                // counts as computed and may return 0 when no time was covered.
                computed = true;
                computeIntervals(valueSeriesOptional.get(), device.getDeviceStatusSeries(), computedValue, start, end);
            } catch (final QueryException e) {
                // A failing device is logged and skipped so the remaining devices still contribute
                // to the slot.
                LOGGER.error("Unable to compute average for device '{}': {}", device, e.getMessage(), e);
                // just continue to next device...
            }
        }

        if (computed) {
            return OptionalDouble.of(computedValue.getResult());
        } else {
            return OptionalDouble.empty();
        }
    }

    /**
     * Computes all operation intervals for a given value series and status series.
     * 
     * @param valueSeries value series
     * @param statusSeries status series
     * @param computedValue {@link ComputedValue} to store the consumption and computed time
     * @param start TimeSeries start.
     * @param end TimeSeries end.
     */
    private static void computeIntervals(@Nonnull final TimeSeries<DataEntries.DoubleEntry> valueSeries,
            @Nonnull final TimeSeries<DataEntries.StringEntry> statusSeries,
            @Nonnull final ComputedValue computedValue,
            @Nonnull final Instant start,
            @Nonnull final Instant end) throws QueryException {
        // Seeds the first operation interval with the value in effect at the slot start, so the
        // left Riemann sum also covers the time before the first sample inside the slot.
        OptionalDouble intervalStartValue = ValueSeriesUtil.getFirstDoubleValue(valueSeries, statusSeries, start.toEpochMilli());
        for (final DeviceStatusVisitor.Interval interval : ValueSeriesUtil.getOperationIntervals(start, end, statusSeries)) {
            // Fill with data.
            final ComputingRowVisitor computingVisitor;
            if (intervalStartValue.isPresent()) {
                // The carried-in value is anchored at this interval's start, not at the time it
                // was sampled.
                computingVisitor = new LeftRiemannSumRowVisitor(intervalStartValue.getAsDouble(), interval.getStart());
            } else {
                computingVisitor = new LeftRiemannSumRowVisitor();
            }
            final DoubleValueStoringRowVisitorDecorator rowVisitor = new DoubleValueStoringRowVisitorDecorator(computingVisitor);
            valueSeries.accept(interval.getStart(), interval.getEnd(), rowVisitor);

            // add to collected sums
            final OptionalDouble optionalComputedValue = computingVisitor.getComputedValue(Instant.ofEpochMilli(interval.getEnd()));
            // Intervals without a computed value add neither to the sum nor to the time, so they
            // do not pull the average toward zero.
            if (optionalComputedValue.isPresent()) {
                final long coveredTime = computingVisitor.getProcessedTime(Instant.ofEpochMilli(interval.getEnd())).toMillis();
                // Weights the interval average by its covered milliseconds so that longer
                // intervals count more.
                computedValue.addToSum(optionalComputedValue.getAsDouble() * coveredTime);
                computedValue.addToTime(coveredTime);
            }

            // remember last visited value as start value of the next interval
            intervalStartValue = rowVisitor.getLastValue();
        }
    }

    @Override
    public final void close() {
        deviceSupplier.close();
    }

    @Override
    public final String toString() {
        return String.format("%s{dataAvailabilitySubject=%s, server=%s, deviceSupplier=%s, configuration=%s}",
                getClass().getSimpleName(), this.dataAvailabilitySubject, this.server, this.deviceSupplier, this.configuration);
    }
}
