package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.request.ImmutableComputationRequest;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.hccui.TemperatureWidget;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.models.hccui.controller.widget.util.AverageComputingVisitor;
import de.syrazo.models.hccui.controller.widget.util.MaximumComputingVisitor;
import de.syrazo.models.hccui.controller.widget.util.PlaceDataProviderFactory;
import de.syrazo.models.hccui.controller.widget.util.TrendComputingVisitor;
import de.syrazo.models.hccui.controller.widget.util.ValueUpdater;
import de.syrazo.models.hccui.util.TemperatureValueStatisticEntry;
import de.syrazo.models.hccui.util.TemperatureValueStatistics;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Objects;
import java.util.OptionalDouble;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An eagerly updated implementation.
 * <p>
 * This implementation can possibly trigger multiple data provider computations of different types.
 * </p>
 */
class RoomValueUpdater implements ValueUpdater {

    /**
     * Collects the single numeric value of a computation result; keys and string values are
     * ignored. If several numeric values are visited, the last one wins, and if none is visited
     * the value stays empty.
     */
    private static class EntryComputationVisitor implements ComputationResult.EntryVisitor {
        @Nonnull
        private OptionalDouble computationValue = OptionalDouble.empty();

        @Override
        public void visitKey(@Nonnull final String key) {
            // do nothing
        }

        @Override
        public void visitKey(@Nonnull final Number key) {
            // do nothing
        }

        @Override
        public void visitValue(@Nonnull final String value) {
            // do nothing
        }

        @Override
        public void visitValue(@Nonnull final Number value) {
            // Overwrites any earlier value, so with several numeric entries only the last visited
            // one is kept.
            this.computationValue = OptionalDouble.of(value.doubleValue());
        }

        @Nonnull
        public OptionalDouble getComputationValue() {
            return computationValue;
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RoomValueUpdater.class);

    /** The temperature widget attached via this value updater */
    @Nonnull
    private final TemperatureWidget widget;

    /** The average data provider */
    @Nonnull
    private final DataProvider averageDataProvider;

    /** The minimum data provider */
    @Nonnull
    private final DataProvider minDataProvider;

    /** The maximum data provider */
    @Nonnull
    private final DataProvider maxDataProvider;

    /** The widget entry for the maximum value of the last 24h. */
    @Nonnull
    private final TemperatureValueStatisticEntry entryMax;

    /** The widget entry for the minimum value of the last 24h. */
    @Nonnull
    private final TemperatureValueStatisticEntry entryMin;

    /** The widget entry for the average value of the last 24h. */
    @Nonnull
    private final TemperatureValueStatisticEntry entryAverage;

    /**
     * Creates a value updater for the given widget and place.
     *
     * @param temperatureWidget is the temperature widget
     * @param providerFactory is the data provider factory
     * @param place is the initial place
     * @throws NullPointerException iff {@code temperatureWidget} or {@code providerFactory} or {@code place} is {@code null}
     */
    RoomValueUpdater(@Nonnull final TemperatureWidget temperatureWidget, @Nonnull final PlaceDataProviderFactory providerFactory, @Nonnull final PlaceElement place) {
        this.widget = Objects.requireNonNull(temperatureWidget, "'temperatureWidget' must not be null");

        // The factory and place are checked here because they are used only during construction
        // and never stored.
        Objects.requireNonNull(providerFactory, "'providerFactory' must not be null");
        Objects.requireNonNull(place, "'place' must not be null");

        this.entryMax = new TemperatureValueStatisticEntry(this.widget, TemperatureValueStatistics.MAX);
        this.entryMin = new TemperatureValueStatisticEntry(this.widget, TemperatureValueStatistics.MIN);
        this.entryAverage = new TemperatureValueStatisticEntry(this.widget, TemperatureValueStatistics.AVERAGE);

        // One provider per statistic, all bound to the same place identifier; each is owned by
        // this updater and closed in close().
        this.averageDataProvider = providerFactory.createAverage(place.getIdentifier());
        this.minDataProvider = providerFactory.createMin(place.getIdentifier());
        this.maxDataProvider = providerFactory.createMax(place.getIdentifier());

        // The widget takes the room name and identifier at once, before any values arrive.
        widget.setRoomName(place.getName());
        widget.setCurrentRoomIdentifier(place.getIdentifier());
    }

    @Override
    public final void updateValues(@Nonnull final Set<DeviceElement> newValueDevices, @Nonnull final DeviceWidgetPredicates deviceWidgetPredicates) {
        Objects.requireNonNull(newValueDevices, "'newValueDevices' must not be null");
        Objects.requireNonNull(deviceWidgetPredicates, "'deviceWidgetPredicates' must not be null");

        // Only the first matching field is handled per call. Each predicate also accepts the
        // device status field, so for a given predicate the branch is chosen by its own
        // temperature field.
        if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#currentEnvironmentTemperature")) {
            updateCurrentTemperature(newValueDevices);
            // The trend and statistics are refreshed only on current temperature updates, never on
            // target or outside updates.
            updateCurrentTemperatureTrend();
            updateStatistics();
        } else if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#heatingTemperatureSetting")) {
            updateTargetTemperature(newValueDevices);
        } else if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#outsideEnvironmentTemperature")) {
            updateOutsideTemperature(newValueDevices);
        } else {
            LOGGER.trace("Value update does not match any field identifier for predicate: {}", deviceWidgetPredicates.getClass().getSimpleName());
        }
    }

    @Override
    public void start() {
        // nothing to do
    }

    /**
     * Hides all statistic entries first so the widget shows no stale values, even if a provider
     * fails to close.
     */
    @Override
    public final void close() throws Exception {
        this.entryMax.hide();
        this.entryMin.hide();
        this.entryAverage.hide();

        // Every provider is closed even when an earlier one throws. The first exception is
        // rethrown and later ones are added to it as suppressed.
        Exception exception = null;

        try {
            averageDataProvider.close();
        } catch (final Exception e) {
            exception = e;
        }

        try {
            minDataProvider.close();
        } catch (final Exception e) {
            if (exception != null) {
                exception.addSuppressed(e);
            } else {
                exception = e;
            }
        }

        try {
            maxDataProvider.close();
        } catch (final Exception e) {
            if (exception != null) {
                exception.addSuppressed(e);
            } else {
                exception = e;
            }
        }

        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Updates the current temperatures of the widget according to the given new value devices.
     *
     * @param newValueDevices is the set of new value devices
     */
    private void updateCurrentTemperature(@Nonnull final Set<DeviceElement> newValueDevices) {
        // An empty average, for example when no device reports the field, leaves the previous
        // widget value unchanged.
        final OptionalDouble average = AverageComputingVisitor.computeAverage("http://syrazo.de#currentEnvironmentTemperature", newValueDevices);

        average.ifPresent(widget::setCurrentTemperature);
    }

    /**
     * Updates the current temperature trend by inquiring the {@code averageDataProvider}
     * and computing the result trend by evaluating the result data in the information of the last {@link TrendComputingVisitor#TREND_INTERVAL}.
     */
    private void updateCurrentTemperatureTrend() {
        final TrendComputingVisitor visitor = new TrendComputingVisitor();

        // The request covers the last TREND_INTERVAL up to now and asks for 2 slots, so the
        // visitor can compare an earlier part with a later one.
        final Instant end = Instant.now();
        final Instant start = end.minus(TrendComputingVisitor.TREND_INTERVAL);
        final ComputationRequest request = new ImmutableComputationRequest.ImmutableComputationRequestBuilder(start, end, 2).build();

        final ComputationResult resultAverage = averageDataProvider.compute(request);

        resultAverage.accept(visitor);
        // The trend is always set, even when the visitor found no data; the visitor decides what
        // that means.
        widget.setCurrentTemperatureTrend(visitor.getComputedTrend());
    }

    /**
     * Updates the statistics by computing for each widget statistic the current statistic value by querying the related
     * data providers.
     */
    private void updateStatistics() {
        // One request over the last 24 hours with a single slot serves all three providers, so
        // max, average and min cover the same window.
        final Instant end = Instant.now();
        final Instant start = end.minus(1, ChronoUnit.DAYS);
        final ComputationRequest request = new ImmutableComputationRequest.ImmutableComputationRequestBuilder(start, end, 1).build();

        final ComputationResult resultMax = maxDataProvider.compute(request);
        final EntryComputationVisitor visitorMax = new EntryComputationVisitor();
        resultMax.getEntries().forEach(e -> e.accept(visitorMax));

        // An entry is shown only when its provider returned a numeric value; otherwise it is
        // hidden rather than left with an old value.
        if (visitorMax.getComputationValue().isPresent()) {
            entryMax.setValue(visitorMax.getComputationValue().getAsDouble());
            entryMax.show();
        } else {
            entryMax.hide();
        }

        final ComputationResult resultAverage = averageDataProvider.compute(request);
        final EntryComputationVisitor visitorAverage = new EntryComputationVisitor();
        resultAverage.getEntries().forEach(e -> e.accept(visitorAverage));

        if (visitorAverage.getComputationValue().isPresent()) {
            entryAverage.setValue(visitorAverage.getComputationValue().getAsDouble());
            entryAverage.show();
        } else {
            entryAverage.hide();
        }

        final ComputationResult resultMin = minDataProvider.compute(request);
        final EntryComputationVisitor visitorMin = new EntryComputationVisitor();
        resultMin.getEntries().forEach(e -> e.accept(visitorMin));

        if (visitorMin.getComputationValue().isPresent()) {
            entryMin.setValue(visitorMin.getComputationValue().getAsDouble());
            entryMin.show();
        } else {
            entryMin.hide();
        }
    }

    /**
     * Updates the current outside temperature of the widget according to the given new value devices.
     *
     * @param newValueDevices is the set of new value devices
     */
    private void updateOutsideTemperature(@Nonnull final Set<DeviceElement> newValueDevices) {
        final OptionalDouble average = AverageComputingVisitor.computeAverage("http://syrazo.de#outsideEnvironmentTemperature", newValueDevices);

        average.ifPresent(widget::setOutsideTemperature);
    }

    /**
     * Updates the target temperature of the widget according to the given new value devices.
     *
     * @param newValueDevices is the set of new value devices
     */
    private void updateTargetTemperature(@Nonnull final Set<DeviceElement> newValueDevices) {
        // Target temperatures are combined by maximum, not average: with settings of 19 and 22,
        // the widget shows 22.
        final OptionalDouble average = MaximumComputingVisitor.computeMaximum("http://syrazo.de#heatingTemperatureSetting", newValueDevices);

        average.ifPresent(widget::setTargetTemperature);
    }

    @Override
    public final String toString() {
        return String.format("%s{widget=%s}", getClass().getSimpleName(), widget);
    }
}
