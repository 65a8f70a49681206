/*
 * Builds movement widget resources. create makes the widget and its adapter, then wraps them in a
 * ReconfigurableWidgetResource that is given initializeResources as a deferred supplier. A
 * place-configuration change on the adapter calls reconfigure. initializeResources wires
 * strategies, observers and three analytics data series, collecting every opened AutoCloseable
 * into one set. On success that set is owned by the returned context decorator and closed with it.
 * On an IOException it is closed at once and an IllegalStateException is thrown.
 */
package de.syrazo.models.hccui.controller.widget.movement;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.DataProviderConfigurationBuilder;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.hccui.DefaultModelPackageWidgetFactoryMultiton;
import de.syrazo.models.hccui.MovementWidget;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.WidgetSize;
import de.syrazo.models.hccui.controller.widget.ClosingAdapterWidgetResourceDecorator;
import de.syrazo.models.hccui.controller.widget.WidgetWithChart;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;
import de.syrazo.models.hccui.controller.widget.device.update.CloseableWidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceCountingStrategy;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceFilteringPlaceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceObserverAddingPlaceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.RoomHistoryUpdateStrategy;
import de.syrazo.models.hccui.controller.widget.device.update.RoomListUpdateStrategy;
import de.syrazo.models.hccui.controller.widget.device.update.StrategyApplyingWidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.ValueFilteringDeviceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.WidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.WidgetStrategy;
import de.syrazo.models.hccui.controller.widget.lamp.ReconfigurableWidgetResource;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.models.hccui.controller.widget.util.MutableAutoCloseable;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MovementWidgetResourceFactory {

	/**
	 * Passes device queries through to the strategy context and takes over the resources opened by
	 * initializeResources so they can be closed together.
	 */
	private static final class ResourceClosingWidgetContextDecorator implements CloseableWidgetContext {

		@Nonnull
		private final WidgetContext delegate;
		@Nonnull
		private final Set<AutoCloseable> resources = new HashSet<>();

		private ResourceClosingWidgetContextDecorator(@Nonnull WidgetContext contextDelegate, @Nonnull Set<AutoCloseable> resourcesToClose) {
			delegate = Objects.requireNonNull(contextDelegate, "'contextDelegate' must not be null");
			Objects.requireNonNull(resourcesToClose, "'resourcesToClose' must not be null");
			// A null element fails here with a NullPointerException rather than later during
			// close.
			resourcesToClose.stream().map(Objects::requireNonNull).forEach(resources::add);
		}

		@Override
		public void close() throws Exception {
			LOGGER.debug("Closing {} resources", resources.size());
			// If one close throws, the exception leaves the loop and the resources not yet reached
			// stay open; the HashSet gives no fixed closing order.
			for (AutoCloseable resource : resources) {
				resource.close();
			}
			LOGGER.debug("Closed all {} resources", resources.size());
		}

		@Nonnull
		@Override
		public Set<DeviceElement> getDevices() {
			return delegate.getDevices();
		}
	}

	@Nonnull
	private static final String DATA_SERIES_AMOUNT_MOVEMENT = "MovementDetected";
	@Nonnull
	private static final String DATA_SERIES_DURATION_MOVEMENT = "MovementDetectedDuration";
	@Nonnull
	private static final String DATA_SERIES_AVERAGE_MOVEMENT = "MovementDetectedAverage";

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(MovementWidgetResourceFactory.class);
	@Nonnull
	private final EnvironmentElement environment;
	@Nonnull
	private final DataAnalyticsServiceAccess dataServiceAccess;
	@Nonnull
	private final EntityIdentifier entityIdentifier;
	/**
	 * One predicates instance is shared by every strategy and observer this factory builds.
	 */
	@Nonnull
	private final DeviceWidgetPredicates widgetPredicates = new MovementWidgetPredicate();

	public MovementWidgetResourceFactory(@Nonnull EnvironmentElement environmentElement,
			@Nonnull DataAnalyticsServiceAccess dataService,
			@Nonnull EntityIdentifier entity) {
		environment = Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
		dataServiceAccess = Objects.requireNonNull(dataService, "'dataService' must not be null");
		entityIdentifier = Objects.requireNonNull(entity, "'entity' must not be null");
	}

	@Nonnull
	public final WidgetResource<MovementWidget> create(@Nonnull WidgetSize size, @Nonnull Map<String, String> configuration) {
		Objects.requireNonNull(size, "'size' must not be null");
		Objects.requireNonNull(configuration, "'configuration' must not be null");
		MovementWidget widget = DefaultModelPackageWidgetFactoryMultiton.MOVEMENT_WIDGET.create(size, configuration);
		HCCUIDeviceWidgetAdapter deviceWidget = new MovementWidgetAdapter(widget);
		// initializeResources is not called here; the lambda is handed to the resource, which
		// decides when to run it.
		ReconfigurableWidgetResource<MovementWidget> widgetResource =
				new ReconfigurableWidgetResource<>(widget, () -> initializeResources(deviceWidget));
		// The notified place set is ignored because initializeResources reads getConfiguredPlaces
		// from the adapter itself.
		deviceWidget.attach(ignored -> widgetResource.reconfigure());

		return new ClosingAdapterWidgetResourceDecorator<>(widgetResource, deviceWidget);
	}

	@Nonnull
	private CloseableWidgetContext initializeResources(@Nonnull DeviceWidget deviceWidget) {
		// Collects every closeable opened below; on success it becomes the decorator's set, and on
		// failure it is closed in the catch.
		Set<AutoCloseable> resourcesToClose = new HashSet<>();

		List<WidgetStrategy> strategies = new ArrayList<>(2);
		strategies.add(new DeviceCountingStrategy(widgetPredicates));
		strategies.add(new RoomListUpdateStrategy(widgetPredicates));
		strategies.add(new RoomHistoryUpdateStrategy(widgetPredicates));
		// Strategies are held in list order: counting first, then room list, then room history.
		StrategyApplyingWidgetContext widgetContext = new StrategyApplyingWidgetContext(strategies);
		// Field changes pass isFieldRelevantForUpdate in this observer before they reach the
		// context.
		ValueFilteringDeviceObserver valueObserver = new ValueFilteringDeviceObserver(widgetPredicates, widgetContext);
		DeviceObserverAddingPlaceObserver addingObserver = new DeviceObserverAddingPlaceObserver(valueObserver, widgetContext);
		resourcesToClose.add(addingObserver);
		// Only devices that pass isRelevantForWidget in the configured places reach the adding
		// observer.
		resourcesToClose.add(new AllPlacesObserver(environment, deviceWidget.getConfiguredPlaces(),
				new DeviceFilteringPlaceObserver(widgetPredicates, addingObserver)));
		// The widget is updated right after it is added, so it shows the current state before any
		// change event arrives.
		widgetContext.addWidget(deviceWidget);
		widgetContext.updateWidgets();
		// Detaching the widget is registered as a closeable, so closing the context removes it
		// from the strategy context.
		resourcesToClose.add(() -> widgetContext.removeWidget(deviceWidget));
		try {

			DataProviderConfigurationBuilder.DeviceConfigurationBuilder amountOfMovement = dataServiceAccess.amount().ofAllDevices();

			// Only the first configured place is used, so with several places the pick follows set
			// iteration order; with none, the series covers all devices.
			Optional<String> configuredPlace = deviceWidget.getConfiguredPlaces().stream().findFirst();
			if (configuredPlace.isPresent()) {
				amountOfMovement = amountOfMovement.inPlace(configuredPlace.get());
			}

			DataProvider amountOfMovementDataProvider = amountOfMovement
					.withProperty("http://syrazo.de#movementDetected")
					.setTo("true");

			createDataSeries(deviceWidget, resourcesToClose, DATA_SERIES_AMOUNT_MOVEMENT, amountOfMovementDataProvider);

			// Unlike the amount and average series, the duration series is never limited to the
			// configured place.
			DataProviderConfigurationBuilder.DeviceConfigurationBuilder durationPerRoom = dataServiceAccess.duration().ofAllDevices();
			DataProvider durationPerRoomDataProvider = durationPerRoom
					.withProperty("http://syrazo.de#movementDetected")
					.setTo("true");
			createDataSeries(deviceWidget, resourcesToClose, DATA_SERIES_DURATION_MOVEMENT, durationPerRoomDataProvider);

			DataProviderConfigurationBuilder.DeviceConfigurationBuilder averageOfMovement = dataServiceAccess.average().ofAllDevices();

			if (configuredPlace.isPresent()) {
				averageOfMovement = averageOfMovement.inPlace(configuredPlace.get());
			}

			DataProvider averageOfMovementDataProvider = averageOfMovement
					.withProperty("http://syrazo.de#movementDetected")
					.setTo("true");

			createDataSeries(deviceWidget, resourcesToClose, DATA_SERIES_AVERAGE_MOVEMENT, averageOfMovementDataProvider);

		} catch (IOException e) {
			// The data series created before the failure have already been added to
			// resourcesToClose; that set is not returned, so its resources are closed here.
			IllegalStateException failure = new IllegalStateException(String.format("Failed to initialize data series for lamp widget due to error: '%s", e.getMessage()), e);
			MutableAutoCloseable.closeAll(resourcesToClose, failure);
			throw failure;
		}

		return new ResourceClosingWidgetContextDecorator(widgetContext, resourcesToClose);
	}

	private void createDataSeries(@Nonnull WidgetWithChart deviceWidget, @Nonnull Collection<AutoCloseable> resourcesToClose,
			@Nonnull String dataSeriesId, @Nonnull DataProvider dataProvider) throws IOException {
		// The exposed handle's path and the current time in milliseconds are given to the widget
		// as the series source and start.
		RESTHandle handle = dataProvider.expose(entityIdentifier);
		deviceWidget.addDataSeries(dataSeriesId, handle.getPath(), System.currentTimeMillis());
		// The provider and handle are added only after expose and addDataSeries succeed, so an
		// IOException from expose leaves nothing from this call to close.
		resourcesToClose.add(dataProvider);
		resourcesToClose.add(handle);
	}
}
