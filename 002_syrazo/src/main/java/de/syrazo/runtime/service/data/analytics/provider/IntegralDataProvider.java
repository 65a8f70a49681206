/*
 * Computes, for each device the configuration selects, the time integral of a numeric property
 * over the operation intervals inside the requested range, and returns the devices ranked by that
 * value. A filtering device supplier built from the configuration and environment provides the
 * devices on each compute call. For each device, its value series and status series feed the
 * interval computation, which integrates every interval with its own IntegralRowVisitor. Totals
 * are scaled from value-milliseconds to value-hours, sorted in descending order and limited by the
 * request's resolution. REST exposure is handed to the server, and observer registration to a data
 * availability subject.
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
import de.syrazo.runtime.service.data.analytics.provider.ComputationResultUtil.DoubleElementValue;
import de.syrazo.runtime.service.data.analytics.provider.ComputationResultUtil.ElementValue;
import de.syrazo.runtime.service.data.analytics.provider.DeviceStatusVisitor.Interval;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An analytics data provider computing the integral of a configured property's value over a time series.
 */
public class IntegralDataProvider implements DataProvider {

  /**
   * Equals 3,600,000, the number of milliseconds in an hour. The integral is summed as value times
   * milliseconds, so dividing by this factor gives value times hours: a constant 2.0 for 30
   * minutes gives 2.0 × 1,800,000 = 3,600,000, which becomes 1.0.
   */
  private static final double MILLISECONDS_TO_HOURS_FACTOR = Duration.ofHours(1).toMillis();

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(IntegralDataProvider.class);

  @Nonnull
  private final DataAvailabilitySubject dataAvailabilitySubject = new DataAvailabilitySubject();
  @Nonnull
  private final DataProviderServer server;
  @Nonnull
  private final DataProviderDevicesSupplier deviceSupplier;
  @Nonnull
  private final ProfileDataProviderConfiguration configuration;

  public IntegralDataProvider(@Nonnull final EnvironmentElement environment,
                              @Nonnull final ProfileDataProviderConfiguration providerConfiguration,
                              @Nonnull final DataProviderServer providerServer) {
    Objects.requireNonNull(environment, "'environment' must not be null");
    Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
    Objects.requireNonNull(providerServer, "'providerServer' must not be null");
    this.configuration = Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
    // The supplier is created here from the stored configuration and is owned by this provider,
    // which closes it in close.
    this.deviceSupplier = new ConfigurationBasedFilteringDevicesSupplier(this.configuration, environment);
    this.server = Objects.requireNonNull(providerServer, "'providerServer' must not be null");
  }

  @Override
  public final void close() throws Exception {
    // Releases the device supplier, so call this once the provider is no longer used.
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
  public RESTHandle expose(final EntityIdentifier entity, final UrlPattern urlPattern) throws IOException {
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

    final Map<String, ElementValue<Double>> deviceValuesMap = new HashMap<>();
    // The device set is fetched anew on every call, so devices added or removed between calls are
    // reflected in the result.
    final Set<DeviceElement> devices = this.deviceSupplier.get();

    for (final DeviceElement device : devices) {
      Double value = 0.0;
      try {
        final Optional<TimeSeries<DataEntries.DoubleEntry>> valueSeriesOptional =
                ValueSeriesUtil.getDoubleValueSeries(device, this.configuration.getPropertyConfiguration());
        // A device without a usable value series for the configured property is skipped and gets
        // no entry in the result.
        if (!valueSeriesOptional.isPresent()) {
          continue;
        }
        value += IntegralDataProvider.computeIntervals(valueSeriesOptional.get(), device.getDeviceStatusSeries(), request);
      } catch (final QueryException e) {
        IntegralDataProvider.LOGGER.error("Could not compute integral value of intervals due to: {}", e.getMessage());
        continue;
      }
      IntegralDataProvider.addValue(deviceValuesMap, value / MILLISECONDS_TO_HOURS_FACTOR, device);
    }

    // Ranks the highest integral first.
    final Comparator<ElementValue<Double>> comparator = Comparator.comparing(ElementValue::getValue, Comparator.reverseOrder());
    return ComputationResultUtil.sortAndLimit(request.getResolution(), deviceValuesMap.values(), comparator);
  }

  private static double computeIntervals(@Nonnull final TimeSeries<DataEntries.DoubleEntry> valueSeries,
                                         @Nonnull final TimeSeries<DataEntries.StringEntry> statusSeries,
                                         @Nonnull final ComputationRequest request)
          throws QueryException {
    Double value = 0.0;
    final Instant start = request.getStart();
    final Instant end = request.getEnd();

    // The last value known before the request start, if any, seeds the first interval, so the
    // stretch from the interval start to its first row is counted.
    OptionalDouble intervalStartValue = ValueSeriesUtil.getFirstDoubleValue(valueSeries, statusSeries, start.toEpochMilli());

    // Only the operation intervals derived from the status series are integrated, and time between
    // them adds nothing.
    for (final Interval interval : ValueSeriesUtil.getOperationIntervals(start, end, statusSeries)) {

      final ComputingValueRowVisitor computingVisitor;

      if (intervalStartValue.isPresent()) {
        computingVisitor = new IntegralRowVisitor(intervalStartValue.getAsDouble(), interval.getStart());
      } else {
        // Without a seed value, the first row inside the interval only initializes the visitor, so
        // the time before that row is not counted.
        computingVisitor = new IntegralRowVisitor();
      }

      final DoubleValueStoringRowVisitorDecorator rowVisitor = new DoubleValueStoringRowVisitorDecorator(computingVisitor);

      valueSeries.accept(interval.getStart(), interval.getEnd(), rowVisitor);
      // The integral is extended to the interval end using the last value seen. For example, an
      // interval from 1000 to 5000 with a single unseeded row of 2.0 at 1000 contributes 2.0 ×
      // 4000 = 8000.
      final OptionalDouble optionalComputedValue = computingVisitor.getComputedValue(Instant.ofEpochMilli(interval.getEnd()));
      if (optionalComputedValue.isPresent()) {
        value += optionalComputedValue.getAsDouble();
      }
      // The last value the decorator recorded becomes the seed for the next interval, which
      // carries the property value across the gap between intervals.
      intervalStartValue = rowVisitor.getLastValue();
    }
    return value;
  }

  private static void addValue(@Nonnull final Map<String, ElementValue<Double>> values,
                               @Nonnull final Double valueToAdd,
                               @Nonnull final DeviceElement device) {

    // Entries are keyed by device identifier, so a second device with the same identifier has its
    // value added to the existing entry rather than replacing it.
    final ElementValue<Double> value = values.get(device.getIdentifier());
    values.put(device.getIdentifier(), value == null
            ? new DoubleElementValue(device, valueToAdd)
            : new DoubleElementValue(device, value.plus(valueToAdd)));
  }

  @Override
  public final String toString() {
    return String.format("%s{dataAvailabilitySubject=%s, server=%s, deviceSupplier=%s, configuration=%s}",
            getClass().getSimpleName(), this.dataAvailabilitySubject, this.server, this.deviceSupplier, this.configuration);
  }
}
