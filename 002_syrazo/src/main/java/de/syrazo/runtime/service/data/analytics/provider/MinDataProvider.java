/*
 * Reports, for each of a request's equal time slots, the smallest double value seen across a
 * filtered set of devices, counting only the stretches in which each device's status series marks
 * it as operating. compute splits the range into slots and calls computeInterval for each one.
 * computeInterval walks the devices from the configuration-based supplier, and computeIntervals
 * folds one device's operation intervals with a MinRowVisitor. A slot that gets no value from any
 * device produces no entry. Exposure is delegated to the DataProviderServer, observers are
 * refused, and close releases the device supplier.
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

/** Exposes minimum values of device time series data.
 * The minimum is only computed over the operation intervals of each device, as derived from its device status series.
 *
 */
public class MinDataProvider implements DataProvider {
    
    @Nonnull
    private final static Logger LOGGER = LoggerFactory.getLogger(MinDataProvider.class);
    
    /** The data provider server to expose this provider at. */
    @Nonnull
    private final DataProviderServer server;
    /** The supplier of the devices to compute the minimum for. */
    @Nonnull
    private final DataProviderDevicesSupplier deviceSupplier;
    
    /** The provider's configuration. */
    @Nonnull
    private final ProfileDataProviderConfiguration configuration;
    
    /**
     * Constructs a new data provider which reports minimum values of devices.
     *
     * @param environment         the environment this provider is part of.
     * @param providerConfiguration   the configuration of this provider.
     * @param providerServer             the provider server.
     */
    public MinDataProvider(
            @Nonnull final EnvironmentElement environment,
            @Nonnull final ProfileDataProviderConfiguration providerConfiguration,
            @Nonnull final DataProviderServer providerServer) {
        Objects.requireNonNull(environment, "'environment' must not be null");
        Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
        Objects.requireNonNull(providerServer, "'providerServer' must not be null");
        
        this.configuration =
                Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
        // The supplier filters the environment's devices by the configuration and is owned by this
        // provider, which closes it in close; computeInterval asks it for the device set again for
        // every slot.
        this.deviceSupplier = new ConfigurationBasedFilteringDevicesSupplier(this.configuration, environment);
        this.server = Objects.requireNonNull(providerServer, "'providerServer' must not be null");
    }
    
    @Override
    public final void close() throws Exception {
        this.deviceSupplier.close();
    }
    
    @Nonnull
    @Override
    public final RESTHandle expose(@Nonnull final EntityIdentifier entity) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        // Registration is handed to the server with this provider as the data source, and the
        // server's handle is returned directly.
        return this.server.expose(this, entity);
    }
    
    @Nonnull
    @Override
    public RESTHandle expose(final EntityIdentifier entity, final UrlPattern urlPattern) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        return this.server.expose(this, entity, urlPattern);
    }
    
    /**
     * No observer list exists in this provider, so attach and detach always report false.
     */
    @Override
    public final boolean attach(@Nonnull final DataProviderObserver observer) {
        // Observers are not supported.
        return false;
    }
    
    @Override
    public final boolean detach(@Nonnull final DataProviderObserver observer) {
        // Observers are not supported.
        return false;
    }
    
    @Nonnull
    @Override
    public final ComputationResult compute(@Nonnull final ComputationRequest request) {
        Objects.requireNonNull(request, "'request' must not be null");
        
        Instant start = request.getStart();
        Instant end = request.getEnd();
        
        final List<ComputationResult.Entry> data = new ArrayList<>();
        
        // Every slot has the same length: the whole range divided by the resolution, truncated to
        // nanoseconds. A 10 s range with resolution 3 gives 3.333333333 s slots, so the last slot
        // ends 1 ns before the request end. A resolution of zero makes dividedBy throw
        // ArithmeticException.
        final Duration resolutionDuration = Duration.between(start, end).dividedBy(request.getResolution());
        
        for (int i = 0; i < request.getResolution(); i++) {
            // end is reused as the slot end, and start is moved to it after each slot, so
            // consecutive slots touch without overlapping.
            end = start.plus(resolutionDuration);
            
            final OptionalDouble minimum = this.computeInterval(start, end);
            
            // A slot without any device minimum is skipped, so entry indices follow the slot
            // number i and may have gaps, for example entries only for slots 0 and 2.
            if (minimum.isPresent()) {
                final ComputationResult.Entry entry =
                        ImmutableEntry.newEntry(i).withNumericValue(minimum.getAsDouble());
                data.add(entry);
            }
            start = end;
        }
        
        return new ArrayListComputationResult(data);
    }
    
    /**
     * Combines the per-device minima for one slot into a single minimum. A device without a double
     * value series for the configured property is skipped. A device whose query throws
     * QueryException is logged and left out, and the remaining devices are still considered. The
     * result is empty when no device yields a value.
     */
    private OptionalDouble computeInterval(@Nonnull final Instant start, @Nonnull final Instant end) {
        double minimum = Double.POSITIVE_INFINITY;
        boolean found = false;
        
        for (final DeviceElement device : this.deviceSupplier.get()) {
            try {
                final Optional<TimeSeries<DataEntries.DoubleEntry>> valueSeriesOptional =
                        ValueSeriesUtil.getDoubleValueSeries(device, this.configuration.getPropertyConfiguration());
                
                if (!valueSeriesOptional.isPresent()) {
                    continue;
                }
                final TimeSeries<DataEntries.DoubleEntry> valueSeries = valueSeriesOptional.get();
                final TimeSeries<DataEntries.StringEntry> statusSeries = device.getDeviceStatusSeries();
                
                final OptionalDouble deviceMinimum = MinDataProvider.computeIntervals(start, end, valueSeries, statusSeries);
                
                // found only turns true through a strict comparison with the running minimum,
                // which starts at positive infinity, so any finite device value sets it. A NaN
                // device value compares false and never counts.
                if (deviceMinimum.isPresent() && deviceMinimum.getAsDouble() < minimum) {
                    minimum = deviceMinimum.getAsDouble();
                    found = true;
                }
            } catch (final QueryException e) {
                LOGGER.error("Unable to compute minimum for device '{}': {}", device, e.getMessage(), e);
            }
        }
        return !found ? OptionalDouble.empty() : OptionalDouble.of(minimum);
    }
    
    /**
     * Computes the minimum of one device's values over the operation intervals that the status
     * series gives inside [start, end]. The value in force at start seeds the first interval. Each
     * later interval is seeded from the decorator of the interval before, so a value set before an
     * interval begins can still count inside it.
     */
    private static OptionalDouble computeIntervals(@Nonnull final Instant start, @Nonnull final Instant end,
                                                   @Nonnull final TimeSeries<DataEntries.DoubleEntry> valueSeries,
                                                   @Nonnull final TimeSeries<DataEntries.StringEntry> statusSeries)
            throws QueryException {
        double minimum = Double.POSITIVE_INFINITY;
        boolean found = false;
        
        OptionalDouble intervalStartValue = ValueSeriesUtil
                .getFirstDoubleValue(valueSeries, statusSeries, start.toEpochMilli());
        
        for (final DeviceStatusVisitor.Interval interval : ValueSeriesUtil.getOperationIntervals(start, end, statusSeries)) {
            final ValueComputingRowVisitor computingVisitor;
            
            // With a seed, MinRowVisitor starts initialized and reports the seed even if the
            // interval has no rows. Without one, it stays empty until its first row, whose value
            // becomes the starting minimum.
            if (intervalStartValue.isPresent()) {
                computingVisitor = new MinRowVisitor(intervalStartValue.getAsDouble());
            } else {
                computingVisitor = new MinRowVisitor();
            }
            
            // The decorator wraps the computing visitor, so a single pass over the rows both
            // updates the minimum and lets the next interval's seed be read afterwards.
            final DoubleValueStoringRowVisitorDecorator rowVisitor =
                    new DoubleValueStoringRowVisitorDecorator(computingVisitor);
            
            valueSeries.accept(interval.getStart(), interval.getEnd(), rowVisitor);
            
            final OptionalDouble optionalComputedValue = computingVisitor.getComputedValue();
            
            if (optionalComputedValue.isPresent()) {
                final double current = optionalComputedValue.getAsDouble();
                if (current < minimum) {
                    minimum = current;
                    found = true;
                }
            }
            
            // Replacing the seed after each interval is what links consecutive intervals; the
            // carried value is whatever the decorator reports once this interval's rows are done.
            intervalStartValue = rowVisitor.getLastValue();
        }
        return !found ? OptionalDouble.empty() : OptionalDouble.of(minimum);
    }
    
    @Override
    public final String toString() {
        return String
                .format("%s{server=%s, deviceSupplier=%s, configuration=%s}", this.getClass().getSimpleName(),
                        this.server, this.deviceSupplier, this.configuration);
    }
}
