/*
 * Builds lamp widget resources. create makes the model widget and wraps it in a LampWidgetAdapter
 * and a ReconfigurableWidgetResource, whose supplier runs initializeResources. initializeResources
 * wires the update strategies, the chain of observers, the turn-on and turn-off actions and three
 * analytics data series, and collects every closeable it opens in one set. That set is handed to
 * ResourceClosingWidgetContextDecorator, so closing or reconfiguring the resource releases the
 * observers, data providers and REST handles. If a data series fails, the set is closed at once
 * and an IllegalStateException is thrown.
 */
package de.syrazo.models.hccui.controller.widget.lamp;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.DataProviderConfigurationBuilder;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.hccui.DefaultModelPackageWidgetFactoryMultiton;
import de.syrazo.models.hccui.LampWidget;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.WidgetSize;
import de.syrazo.models.hccui.controller.widget.ClosingAdapterWidgetResourceDecorator;
import de.syrazo.models.hccui.controller.widget.action.TurnOff;
import de.syrazo.models.hccui.controller.widget.action.TurnOn;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;
import de.syrazo.models.hccui.controller.widget.device.update.CloseableWidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceCountingStrategy;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceFilteringPlaceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceObserverAddingPlaceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.RoomListUpdateStrategy;
import de.syrazo.models.hccui.controller.widget.device.update.StrategyApplyingWidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.TriggeredDeviceListStrategy;
import de.syrazo.models.hccui.controller.widget.device.update.ValueFilteringDeviceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.WidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.WidgetStrategy;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.models.hccui.controller.widget.util.MutableAutoCloseable;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory to create lamp widget resources combining a lamp widget within the
 * model and the setup needed to update it within the controller.
 *
 */
public class LampWidgetResourceFactory {

	/**
	 * Closes the received delegate {@link WidgetContext} and additionally provided
	 * {@code AutoCloseable} resources.
	 */
	private static final class ResourceClosingWidgetContextDecorator implements CloseableWidgetContext {

		/**
		 * Being a HashSet, it closes resources in hash order rather than insertion order, and a
		 * resource added twice is kept once.
		 */
		@Nonnull
		private final Set<AutoCloseable> resources = new HashSet<>();
		@Nonnull
		private final WidgetContext delegate;

		private ResourceClosingWidgetContextDecorator(
				@Nonnull final WidgetContext contextDelegate,
				@Nonnull final Set<AutoCloseable> resourcesToClose) {
			this.delegate = Objects.requireNonNull(contextDelegate, "'contextDelegate' must not be null");

			Objects.requireNonNull(resourcesToClose, "'resourcesToClose' must not be null");
			// Each element is null-checked while copying, so a null resource makes the constructor
			// throw a NullPointerException.
			resourcesToClose.stream().map(Objects::requireNonNull).forEach(this.resources::add);
		}

		@Override
		public void close() throws Exception {
			LOGGER.debug("Closing {} resources", resources.size());
			// The first exception from a resource ends the loop and propagates to the caller, so
			// the resources after it are not closed and the second debug line is not logged.
			for (AutoCloseable resource : this.resources) {
				resource.close();
			}
			LOGGER.debug("Closed all {} resources", resources.size());
		}

		@Override
		@Nonnull
		public Set<DeviceElement> getDevices() {
			// Device queries go straight to the wrapped context; the decorator adds nothing but
			// closing.
			return this.delegate.getDevices();
		}

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(LampWidgetResourceFactory.class);

	@Nonnull
	private static final String DATA_SERIES_LAMPS_ON = "LampsOn";
	@Nonnull
	private static final String DATA_SERIES_LAMPS_ON_DURATION = "LampsOnDuration";
	@Nonnull
	private static final String DATA_SERIES_LAMPS_POWER_USAGE = "LampsPowerUsage";

	/**
	 * Keys under which initializeResources registers the TurnOn and TurnOff actions on each device
	 * widget.
	 */
	@Nonnull
	static final String ACTION_ON = "TurnAllLampsOn";
	@Nonnull
	static final String ACTION_OFF = "TurnAllLampsOff";

	@Nonnull
	private final EnvironmentElement environment;
	@Nonnull
	private final DataAnalyticsServiceAccess dataServiceAccess;
	@Nonnull
	private final EntityIdentifier entityIdentifier;

	/**
	 * A single predicate instance is shared by every strategy and observer this factory wires up.
	 */
	@Nonnull
	private final DeviceWidgetPredicates widgetPredicates = new LampWidgetPredicate();

	/**
	 * Creates a factory to create lamp widget resources.
	 *
	 * @param environmentElement       of the environment used to interfere with the
	 *                                 installation
	 * @param dataService              to create data providers
	 * @param entity                   to create REST handles to expose created data
	 *                                 series
	 * @throws NullPointerException if any of the parameters is {@code null}
	 */
	public LampWidgetResourceFactory(
			@Nonnull final EnvironmentElement environmentElement,
			@Nonnull final DataAnalyticsServiceAccess dataService,
			@Nonnull final EntityIdentifier entity) {
		this.environment = Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
		this.dataServiceAccess = Objects.requireNonNull(dataService, "'dataService' must not be null");
		this.entityIdentifier = Objects.requireNonNull(entity, "'entity' must not be null");
	}

	/**
	 * Creates a new lamp widget from the provided model factory. Initializes the
	 * widget context to make the created resource immediately functional.
	 *
	 * @param size          of the widget that will be returned
	 * @param configuration to fill created widget with
	 * @return {@code WidgetResource} associated with the created lamp widget
	 */
	@Nonnull
	public final WidgetResource<LampWidget> create(
			@Nonnull final WidgetSize size,
			@Nonnull final Map<String, String> configuration) {
		final de.syrazo.models.hccui.LampWidget widget = DefaultModelPackageWidgetFactoryMultiton.LAMP_WIDGET
				.create(size, configuration);
		// The adapter is created first so that the supplier below can capture it.
		final HCCUIDeviceWidgetAdapter deviceWidget = new LampWidgetAdapter(widget);

		final ReconfigurableWidgetResource<LampWidget> widgetResource =
				new ReconfigurableWidgetResource<>(widget, () -> initializeResources(deviceWidget));
		// When the adapter's listener fires, reconfigure closes the current context and runs
		// initializeResources again, which rereads the configured places.
		deviceWidget.attach(ignored -> widgetResource.reconfigure());

		return new ClosingAdapterWidgetResourceDecorator<>(
				widgetResource, deviceWidget);
	}

	private void createDataSeries(
			@Nonnull final DeviceWidget deviceWidget,
			@Nonnull final Set<AutoCloseable> resourcesToClose,
			@Nonnull final String dataSeriesId,
			@Nonnull final DataProvider dataProvider) throws IOException {
		final RESTHandle handle = dataProvider.expose(this.entityIdentifier);
		// The REST path is recorded with the current time in milliseconds.
		deviceWidget.addDataSeries(dataSeriesId, handle.getPath(), System.currentTimeMillis());

		// The provider and handle are queued for closing only after expose and addDataSeries
		// succeed; if expose throws, the provider is not in the set.
		resourcesToClose.add(dataProvider);
		resourcesToClose.add(handle);
	}

	@Nonnull
	private CloseableWidgetContext initializeResources(@Nonnull final DeviceWidget deviceWidget) {
		final Set<AutoCloseable> resourcesToClose = new HashSet<>();

		// Widget client on controller setup
		final List<WidgetStrategy> strategies = new ArrayList<>(2);
		strategies.add(new DeviceCountingStrategy(this.widgetPredicates));
		// The counting strategy is always present. With no configured places the widget gets a
		// room list, and with places configured it gets a list of triggered devices.
		if (deviceWidget.getConfiguredPlaces().isEmpty()) {
			strategies.add(new RoomListUpdateStrategy(this.widgetPredicates));
		} else {
			strategies.add(new TriggeredDeviceListStrategy(this.widgetPredicates));
		}
		final StrategyApplyingWidgetContext widgetContext = new StrategyApplyingWidgetContext(strategies);

		// Observers are chained by constructor argument: AllPlacesObserver feeds
		// DeviceFilteringPlaceObserver, which feeds the adding observer, which attaches the
		// value-filtering observer that reports to widgetContext.
		final ValueFilteringDeviceObserver valueObserver = new ValueFilteringDeviceObserver(
				this.widgetPredicates, widgetContext);
		final DeviceObserverAddingPlaceObserver addingObserver = new DeviceObserverAddingPlaceObserver(
				valueObserver, widgetContext);
		resourcesToClose.add(addingObserver);

		resourcesToClose
				.add(new AllPlacesObserver(this.environment, deviceWidget.getConfiguredPlaces(),
						new DeviceFilteringPlaceObserver(this.widgetPredicates, addingObserver)));

		// The widget is added and updated immediately, so it shows the current state before any
		// change event arrives.
		widgetContext.addWidget(deviceWidget);
		widgetContext.updateWidgets();

		// Actions
		deviceWidget.addAction(ACTION_ON, new TurnOn(widgetContext));
		deviceWidget.addAction(ACTION_OFF, new TurnOff(widgetContext));
		// Removing the widget from the context is registered as an AutoCloseable, so it happens on
		// close or reconfigure along with the other resources.
		resourcesToClose.add(() -> widgetContext.removeWidget(deviceWidget));

		// Data series
		try {
			// Only the first configured place, in iteration order, scopes the data series. With no
			// places, the series cover lamps everywhere.
			final Optional<String> optionalPlace = deviceWidget.getConfiguredPlaces().stream().findFirst();

			// All three series select devices of the same three lamp profiles; only the
			// aggregation (amount, duration, integral) and the properties differ.
			DataProviderConfigurationBuilder.DeviceConfigurationBuilder deviceConfigBuilderLampsOn = this.dataServiceAccess
					.amount()
					.ofAllDevicesOfProfile(
							"http://syrazo.de#Lamp",
							"http://syrazo.de#HSVLamp",
							"http://syrazo.de#DimmableLamp");
			if (optionalPlace.isPresent()) {
				deviceConfigBuilderLampsOn = deviceConfigBuilderLampsOn.inPlace(optionalPlace.get());
			}
			final DataProvider onDataProvider = deviceConfigBuilderLampsOn
					.withProperty("http://syrazo.de#on")
					.setTo("true");
			createDataSeries(deviceWidget, resourcesToClose, DATA_SERIES_LAMPS_ON, onDataProvider);

			DataProviderConfigurationBuilder.DeviceConfigurationBuilder deviceConfigBuilderDuration = this.dataServiceAccess
					.duration()
					.ofAllDevicesOfProfile(
							"http://syrazo.de#Lamp",
							"http://syrazo.de#HSVLamp",
							"http://syrazo.de#DimmableLamp");
			if (optionalPlace.isPresent()) {
				deviceConfigBuilderDuration = deviceConfigBuilderDuration.inPlace(optionalPlace.get());
			}
			final DataProvider durationDataProvider = deviceConfigBuilderDuration
					.withProperty("http://syrazo.de#on").setTo("true");
			createDataSeries(deviceWidget, resourcesToClose, DATA_SERIES_LAMPS_ON_DURATION, durationDataProvider);

			DataProviderConfigurationBuilder.DeviceConfigurationBuilder deviceConfigBuilderPower = this.dataServiceAccess
					.integral()
					.ofAllDevicesOfProfile(
							"http://syrazo.de#Lamp",
							"http://syrazo.de#HSVLamp",
							"http://syrazo.de#DimmableLamp");
			if (optionalPlace.isPresent()) {
				deviceConfigBuilderPower = deviceConfigBuilderPower.inPlace(optionalPlace.get());
			}
			// The power series matches on both the powerUsage and powerUsageEstimate properties,
			// using setToOr on the first.
			final DataProvider powerUsageDataProvider = deviceConfigBuilderPower
					.withProperty("http://syrazo.de#powerUsage").setToOr("noValue")
					.withProperty("http://syrazo.de#powerUsageEstimate").setTo("noValue");
			createDataSeries(deviceWidget, resourcesToClose, DATA_SERIES_LAMPS_POWER_USAGE, powerUsageDataProvider);
		} catch (IOException exception) {
			// Everything collected so far is closed, including the observers and the widget
			// removal, before the failure is turned into an IllegalStateException that leaves the
			// supplier.
			MutableAutoCloseable.closeAll(resourcesToClose, exception);
			throw new IllegalStateException(String.format(
					"Failed to initialize data series for lamp widget due to error: '%s",
					exception.getMessage()), exception);
		}

		// Ownership of every collected resource moves to the returned context, whose close
		// releases them.
		return new ResourceClosingWidgetContextDecorator(widgetContext, resourcesToClose);
	}

}
