/*
 * Keeps one air quality widget showing one place's readings. The constructor binds three average
 * data providers from the analytics service to the place's identifier and writes the place's name
 * and identifier to the widget at once. Each call to updateValues checks the update predicates in
 * a fixed order and acts on the first relevant field only: temperature, carbon dioxide and
 * humidity each set the average of the new device values and then a trend computed over a recent
 * window, while the open and contact fields both set the window-open flag. start and close do
 * nothing, so no setup or teardown order is required.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.request.ImmutableComputationRequest;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.models.hccui.controller.widget.predicate.WindowOutsideDoorDeviceWidgetPredicate;
import de.syrazo.models.hccui.controller.widget.util.AverageComputingVisitor;
import de.syrazo.models.hccui.controller.widget.util.DisjunctionComputingVisitor;
import de.syrazo.models.hccui.controller.widget.util.ServiceBasedPlaceDataProviderFactory;
import de.syrazo.models.hccui.controller.widget.util.TrendComputingVisitor;
import de.syrazo.models.hccui.controller.widget.util.ValueUpdater;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;

import java.time.Instant;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RoomValueUpdater implements ValueUpdater {
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RoomValueUpdater.class);
	/**
	 * Shared by all instances and handed to DisjunctionComputingVisitor in updateWindowOpen to
	 * pick which devices feed the window-open flag.
	 */
	@Nonnull
	private static final WindowOutsideDoorDeviceWidgetPredicate OUTSIDE_DEVICE_WIDGET_PREDICATE = new WindowOutsideDoorDeviceWidgetPredicate();
	@Nonnull
	private final AirQualityWidget widget;
	/**
	 * The three providers are fixed to the place given to the constructor, so they are queried
	 * again on every trend update; showing another place needs a new updater.
	 */
	@Nonnull
	private final DataProvider currentTemperatureAverageDataProvider;
	@Nonnull
	private final DataProvider humidityAverageDataProvider;
	@Nonnull
	private final DataProvider carbonDioxideAverageDataProvider;

	/**
	 * Throws NullPointerException if any argument is null, and writes to the widget before
	 * returning.
	 */
	RoomValueUpdater(@Nonnull final AirQualityWidget airWidget,
	                 @Nonnull final PlaceElement place,
	                 @Nonnull final DataAnalyticsServiceAccess access) {
		this.widget = Objects.requireNonNull(airWidget, "'airWidget' must not be null");
		Objects.requireNonNull(place, "'place' must not be null");
		Objects.requireNonNull(access, "'access' must not be null");

		this.currentTemperatureAverageDataProvider = ServiceBasedPlaceDataProviderFactory
				.ofCurrentTemperature(access)
				.createAverage(place.getIdentifier());

		this.humidityAverageDataProvider = ServiceBasedPlaceDataProviderFactory
				.ofHumidity(access)
				.createAverage(place.getIdentifier());

		this.carbonDioxideAverageDataProvider = ServiceBasedPlaceDataProviderFactory
				.ofCarbonDioxide(access)
				.createAverage(place.getIdentifier());

		// Writing the name and identifier here means the widget names the room before any measured
		// value has arrived.
		this.widget.setRoomName(place.getName());
		this.widget.setCurrentRoomIdentifier(place.getIdentifier());
	}

	/**
	 * Enforces the value updates for the room if a new value was published.
	 * <p>
	 * Internally updates the first value whose field is relevant for the update.
	 *
	 * @param newValueDevices     Set of devices that have a new value. May not be {@code null}.
	 * @param deviceWidgetPredicates Predicate defining what update has to be processed.
	 */
	@Override
	public final void updateValues(@Nonnull final Set<DeviceElement> newValueDevices,
	                               @Nonnull final DeviceWidgetPredicates deviceWidgetPredicates) {
		Objects.requireNonNull(newValueDevices, "'newValueDevices' must not be null");
		Objects.requireNonNull(deviceWidgetPredicates, "'deviceWidgetPredicates' must not be null");

		// The checks run in this order and each returns, so only one field is handled per call: if
		// both temperature and carbon dioxide are relevant, only temperature and its trend are
		// updated.
		if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#currentEnvironmentTemperature")) {
			this.updateCurrentTemperature(newValueDevices);
			this.updateCurrentTemperatureTrend();
			return;
		}

		if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#carbonDioxidePPM")) {
			this.updateCarbonDioxide(newValueDevices);
			this.updateCarbonDioxideTrend();
			return;
		}

		if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#humidityLevel")) {
			this.updateHumidity(newValueDevices);
			this.updateHumidityTrend();
			return;
		}

		// The open field and the contact field below lead to the same window update.
		if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#open")) {
			this.updateWindowOpen(newValueDevices);
			return;
		}

		if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#contactDetected")) {
			this.updateWindowOpen(newValueDevices);
			return;
		}

		// Reached only when no checked field is relevant; the widget is left unchanged.
		LOGGER.trace("Value update does not match any field identifier for predicate: {}",
				deviceWidgetPredicates.getClass().getSimpleName());
	}

	/** {@inheritDoc} */
	@Override
	public final void close() {
	}

	/** {@inheritDoc} */
	@Override
	public final String toString() {
		return String.format("%s{widget=%s}", this.getClass().getSimpleName(), this.widget);
	}

	private void updateCurrentTemperature(@Nonnull final Set<DeviceElement> newValueDevices) {
		// If none of the devices carries the field the average is empty and the widget keeps its
		// previous temperature.
		final OptionalDouble average =
				AverageComputingVisitor.computeAverage("http://syrazo.de#currentEnvironmentTemperature", newValueDevices);
		average.ifPresent(widget::setCurrentTemperature);
	}

	private void updateCurrentTemperatureTrend() {
		final TrendComputingVisitor visitor = new TrendComputingVisitor();
		final Instant end = Instant.now();
		// The request window ends now and starts TREND_INTERVAL earlier, so each call asks about a
		// different, sliding time span.
		final Instant start = end.minus(TrendComputingVisitor.TREND_INTERVAL);
		final ComputationRequest request = new ImmutableComputationRequest.ImmutableComputationRequestBuilder(
				start, end, 2
		).build();

		final ComputationResult resultAverage = this.currentTemperatureAverageDataProvider.compute(request);
		// The visitor reads the computed result, and whatever trend it derives is written to the
		// widget.
		resultAverage.accept(visitor);
		this.widget.setCurrentTemperatureTrend(visitor.getComputedTrend());
	}

	/**
	 * Same pattern as updateCurrentTemperature: an empty average leaves the humidity shown on the
	 * widget as it was.
	 */
	private void updateHumidity(@Nonnull final Set<DeviceElement> newValueDevices) {
		final OptionalDouble average =
				AverageComputingVisitor.computeAverage("http://syrazo.de#humidityLevel", newValueDevices);
		average.ifPresent(widget::setHumidity);
	}


	/**
	 * Same window and request as updateCurrentTemperatureTrend, asked of the humidity provider
	 * instead.
	 */
	private void updateHumidityTrend() {
		final TrendComputingVisitor visitor = new TrendComputingVisitor();
		final Instant end = Instant.now();
		final Instant start = end.minus(TrendComputingVisitor.TREND_INTERVAL);
		final ComputationRequest request = new ImmutableComputationRequest.ImmutableComputationRequestBuilder(
				start, end, 2
		).build();

		final ComputationResult resultAverage = this.humidityAverageDataProvider.compute(request);
		resultAverage.accept(visitor);
		this.widget.setHumidityTrend(visitor.getComputedTrend());
	}

	/**
	 * An empty average, such as when no new device reports this field, keeps the current carbon
	 * dioxide value.
	 */
	private void updateCarbonDioxide(@Nonnull final Set<DeviceElement> newValueDevices) {
		final OptionalDouble average =
				AverageComputingVisitor.computeAverage("http://syrazo.de#carbonDioxidePPM", newValueDevices);
		average.ifPresent(widget::setCarbonDioxide);
	}

	/**
	 * Same window and request as the other trend methods, asked of the carbon dioxide provider.
	 */
	private void updateCarbonDioxideTrend() {
		final TrendComputingVisitor visitor = new TrendComputingVisitor();
		final Instant end = Instant.now();
		final Instant start = end.minus(TrendComputingVisitor.TREND_INTERVAL);
		final ComputationRequest request = new ImmutableComputationRequest.ImmutableComputationRequestBuilder(
				start, end, 2
		).build();

		final ComputationResult resultAverage = this.carbonDioxideAverageDataProvider.compute(request);
		resultAverage.accept(visitor);
		this.widget.setCarbonDioxideTrend(visitor.getComputedTrend());
	}

	private void updateWindowOpen(@Nonnull final Set<DeviceElement> newValueDevices) {
		// When the visitor yields no value, the widget's window-open flag is not touched.
		final Optional<Boolean> isOpenOptional =
				DisjunctionComputingVisitor.computeValue(OUTSIDE_DEVICE_WIDGET_PREDICATE, newValueDevices);
		isOpenOptional.ifPresent(widget::setWindowOpen);

    }

	@Override
	public void start() {
	}
}
