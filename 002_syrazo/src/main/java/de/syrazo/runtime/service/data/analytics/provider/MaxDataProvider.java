/*
 * Answers a computation request with the maximum of one configured double property across all
 * devices supplied for the configuration, one result entry per equal time slice. compute cuts the
 * requested span into slices. computeInterval takes the largest value over the devices for a
 * slice. computeIntervals finds one device's largest value over the operation intervals taken from
 * its status series, passing each interval's last value on as the seed of the next. Slices without
 * any value produce no entry, observers are never attached, exposing is delegated to the provider
 * server, and close releases the device supplier.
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
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaxDataProvider implements DataProvider {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(MaxDataProvider.class);

    @Nonnull
    private final DataProviderServer server;

    @Nonnull
    private final DataProviderDevicesSupplier deviceSupplier;

    @Nonnull
    private final ProfileDataProviderConfiguration configuration;

    public MaxDataProvider(
        @Nonnull final EnvironmentElement environment,
        @Nonnull final ProfileDataProviderConfiguration providerConfiguration,
        @Nonnull final DataProviderServer providerServer
    ) {
        Objects.requireNonNull(environment, "'environment' must not be null");
        Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
        Objects.requireNonNull(providerServer, "'providerServer' must not be null");

        // The configuration drives both the device filtering and the property looked up on each
        // device.
        this.configuration = Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
        this.deviceSupplier = new ConfigurationBasedFilteringDevicesSupplier(this.configuration, environment);

        this.server = Objects.requireNonNull(providerServer, "'providerServer' must not be null");
    }

    @Override
    public final void close() throws Exception {
        // Closes the device supplier created in the constructor; the server is not closed here.
        this.deviceSupplier.close();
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
        // Returns false and keeps no observer, so no observer is notified.
        return false;
    }

    @Override
    public final boolean detach(@Nonnull final DataProviderObserver observer) {
        return false;
    }

    @Nonnull
    @Override
    public final ComputationResult compute(
        @Nonnull final ComputationRequest request
    ) {
        Objects.requireNonNull(request, "'request' must not be null");

        Instant start = request.getStart();
        Instant end = request.getEnd();

        final List<ComputationResult.Entry> data = new ArrayList<>();
        // Duration.dividedBy throws ArithmeticException for a resolution of zero and truncates to
        // nanoseconds, so the slices may end slightly before the requested end. Example: one hour
        // with resolution 4 gives four 15-minute slices, indices 0 to 3.
        final Duration resolutionDuration = Duration.between(start, end).dividedBy(request.getResolution());

        for (int i = 0; i < request.getResolution(); i++) {
            // Each slice starts where the previous one ended; the request end is used only to size
            // the slices.
            end = start.plus(resolutionDuration);

            final OptionalDouble maximum = this.computeInterval(start, end);

            // Slices with no value are skipped, so entry indices can have gaps; read an entry's
            // index, not its position in the list.
            if (maximum.isPresent()) {
                data.add(
                    ImmutableEntry.newEntry(i)
                        .withNumericValue(maximum.getAsDouble())
                );
            }

            start = end;
        }

        return new ArrayListComputationResult(data);
    }

    private OptionalDouble computeInterval(
        @Nonnull final Instant start,
        @Nonnull final Instant end
    ) {
        double maximum = Double.NEGATIVE_INFINITY;
        boolean found = false;

        // The supplier's set is cast unchecked to device elements.
        for (final DeviceElement device : (Set<DeviceElement>) (Set) this.deviceSupplier.get()) {
            try {
                final Optional<TimeSeries<DataEntries.DoubleEntry>> valueSeriesOptional =
                    ValueSeriesUtil.getDoubleValueSeries(device, this.configuration.getPropertyConfiguration());

                if (!valueSeriesOptional.isPresent()) {
                    // next device if there is no value series for this one
                    continue;
                }

                final TimeSeries<DataEntries.DoubleEntry> valueSeries = valueSeriesOptional.get();
                final TimeSeries<DataEntries.StringEntry> statusSeries = device.getDeviceStatusSeries();

                final OptionalDouble deviceMaximum =
                    computeIntervals(start, end, valueSeries, statusSeries);

                if (deviceMaximum.isPresent()) {
                    // check if new device maximum is greater than maximum over all devices
                    if (deviceMaximum.getAsDouble() > maximum) {
                        maximum = deviceMaximum.getAsDouble();
                        found = true;
                    }
                }
            } catch (final QueryException e) {
                // A query failure for one device is logged and that device is left out, so the
                // slice maximum comes from the remaining devices.
                LOGGER.error("Unable to compute maximum for device '{}': {}", device, e.getMessage(), e);
            }
        }

        // found stays false when no device yields a value, so the slice is empty rather than
        // negative infinity.
        if (!found) {
            return OptionalDouble.empty();
        }

        return OptionalDouble.of(maximum);
    }

    private static OptionalDouble computeIntervals(
        @Nonnull final Instant start,
        @Nonnull final Instant end,
        @Nonnull final TimeSeries<DataEntries.DoubleEntry> valueSeries,
        @Nonnull final TimeSeries<DataEntries.StringEntry> statusSeries
    ) throws QueryException {
        double maximum = Double.NEGATIVE_INFINITY;
        boolean found = false;

        // Starting value looked up from both series at the slice start; it seeds the first
        // interval's visitor.
        OptionalDouble intervalStartValue =
            ValueSeriesUtil.getFirstDoubleValue(valueSeries, statusSeries, start.toEpochMilli());

        for (DeviceStatusVisitor.Interval interval : ValueSeriesUtil.getOperationIntervals(start, end, statusSeries)) {
            final ValueComputingRowVisitor computingVisitor;

            // A seeded MaxRowVisitor reports its seed even when the interval has no rows, so such
            // an interval still yields the carried value. Unseeded, an empty interval yields
            // nothing.
            if (intervalStartValue.isPresent()) {
                computingVisitor = new MaxRowVisitor(intervalStartValue.getAsDouble());
            } else {
                computingVisitor = new MaxRowVisitor();
            }

            // The decorator wraps the max visitor so the last value can be read after the interval
            // is visited.
            final DoubleValueStoringRowVisitorDecorator rowVisitor =
                new DoubleValueStoringRowVisitorDecorator(computingVisitor);

            valueSeries.accept(
                interval.getStart(),
                interval.getEnd(),
                rowVisitor
            );

            final OptionalDouble optionalComputedValue = computingVisitor.getComputedValue();
            if (optionalComputedValue.isPresent()) {
                final double current = optionalComputedValue.getAsDouble();

                // Example: interval maxima 4, 7 and 5 leave the device maximum at 7.
                if (current > maximum) {
                    maximum = current;
                    found = true;
                }
            }

            // The decorator's last value becomes the seed for the next interval.
            intervalStartValue = rowVisitor.getLastValue();
        }

        if (!found) {
            return OptionalDouble.empty();
        }

        return OptionalDouble.of(maximum);
    }

    @Override
    public final String toString() {
        return String.format(
            "%s{ server=%s, deviceSupplier=%s, configuration=%s}",
            getClass().getSimpleName(),
            this.server,
            this.deviceSupplier,
            this.configuration
        );
    }

}
