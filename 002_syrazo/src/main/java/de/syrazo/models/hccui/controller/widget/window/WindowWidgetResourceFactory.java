/*
 * Builds the resources behind a window widget: the model widget, a WindowWidgetAdapter that writes
 * into it, and a reconfigurable resource whose initializer wires up observers and a chart data
 * series. Any notification from the adapter makes the resource reconfigure, which runs
 * initializeResources again. That method chains an observer over all configured places into a
 * filtering observer, an adding observer and a value-filtering observer. These feed a context that
 * applies a counting strategy and a room-list strategy to the adapter. Everything it creates is
 * gathered in one set, which the returned context closes, or which is closed at once if the data
 * series fails.
 */
package de.syrazo.models.hccui.controller.widget.window;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.DataProviderConfigurationBuilder;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.environment.facade.predicate.IsContactSensor;
import de.syrazo.models.hccui.DefaultModelPackageWidgetFactoryMultiton;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.WidgetSize;
import de.syrazo.models.hccui.WindowWidget;
import de.syrazo.models.hccui.controller.widget.ClosingAdapterWidgetResourceDecorator;
import de.syrazo.models.hccui.controller.widget.WidgetWithChart;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;
import de.syrazo.models.hccui.controller.widget.device.update.CloseableWidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceCountingStrategy;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceObserverAddingPlaceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceObservingAndFilteringPlaceObserver;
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
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowWidgetResourceFactory {
    @Nonnull
    private static final String DATA_SERIES_OPEN_WINDOWS = "WindowsOpen";

    /**
     * Adds close handling to a WidgetContext while passing device queries through to the wrapped
     * context; it copies the given resources at construction, so all of them must be registered
     * before it is built.
     */
    private static final class ResourceClosingWidgetContextDecorator implements CloseableWidgetContext {
        @Nonnull
        private final Set<AutoCloseable> resources = new HashSet<>();
        @Nonnull
        private final WidgetContext delegate;

        private ResourceClosingWidgetContextDecorator(
                @Nonnull final WidgetContext contextDelegate,
                @Nonnull final Set<AutoCloseable> resourcesToClose) {
            this.delegate = Objects.requireNonNull(contextDelegate, "'contextDelegate' must not be null");
            Objects.requireNonNull(resourcesToClose, "'resourcesToClose' must not be null");
            // A null entry fails here with a NullPointerException instead of failing later during
            // close.
            resourcesToClose.stream()
                    .map(Objects::requireNonNull)
                    .forEach(resources::add);
        }

        @Override
        public void close() throws Exception {
            LOGGER.debug("Closing {} resources", this.resources.size());
            // HashSet iteration order is not defined, so resources close in no fixed order; the
            // first exception ends the loop and is passed to the caller.
            for (final AutoCloseable resource : this.resources) {
                resource.close();
            }
            LOGGER.debug("Closed all {} resources", this.resources.size());
        }

        @Nonnull
        @Override
        public Set<DeviceElement> getDevices() {
            return this.delegate.getDevices();
        }
    }

    @Nonnull
    private static final Predicate<DeviceElement> IS_CONTACT_DEVICE = new IsContactSensor();

    /**
     * True only for the exact name of the Window mounting-type constant.
     */
    @Nonnull
    private static final Predicate<String> WINDOW_MOUNTING_TYPE_PREDICATE =
            DriverConstants.ContactSensorMountingType.Window.name()::equals;

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(WindowWidgetResourceFactory.class);
    @Nonnull
    private final EnvironmentElement environment;

    @Nonnull
    private final DataAnalyticsServiceAccess dataServiceAccess;

    @Nonnull
    private final EntityIdentifier entityIdentifier;

    /**
     * A single predicate instance serves every widget this factory creates, and both strategies
     * share it.
     */
    @Nonnull
    private final DeviceWidgetPredicates widgetPredicates = new WindowDeviceWidgetPredicate();

    public WindowWidgetResourceFactory(
            @Nonnull final EnvironmentElement environmentElement,
            @Nonnull final DataAnalyticsServiceAccess dataService,
            @Nonnull final EntityIdentifier entity) {
        this.environment =
                Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
        this.dataServiceAccess = Objects.requireNonNull(dataService, "'dataService' must not be null");
        this.entityIdentifier = Objects.requireNonNull(entity, "'entity' must not be null");
    }

    @Nonnull
    public final WidgetResource<WindowWidget> create(
            @Nonnull final WidgetSize size,
            @Nonnull final Map<String, String> configuration) {
        Objects.requireNonNull(size, "'size' must not be null");
        Objects.requireNonNull(configuration, "'configuration' must not be null");

        final WindowWidget widget = DefaultModelPackageWidgetFactoryMultiton.WINDOW_WIDGET
                .create(size, configuration);

        final HCCUIDeviceWidgetAdapter deviceWidget = new WindowWidgetAdapter(widget);
        // The lambda builds a fresh context for this adapter each time the resource runs its
        // initializer.
        final ReconfigurableWidgetResource<WindowWidget> widgetResource = new ReconfigurableWidgetResource<>(
                widget,
                () -> this.initializeResources(deviceWidget));

        // The notification's argument is ignored; any notification from the adapter leads to a
        // reconfigure.
        deviceWidget.attach(ignored -> widgetResource.reconfigure());

        // The decorator is given both the resource and the adapter to handle on close.
        return new ClosingAdapterWidgetResourceDecorator<>(widgetResource, deviceWidget);
    }

    @Nonnull
    private CloseableWidgetContext initializeResources(@Nonnull final DeviceWidget deviceWidget) {
        final Set<AutoCloseable> resourcesToClose = new HashSet<>();
        // Capacity matches the two strategies added below.
        final List<WidgetStrategy> strategies = new ArrayList<>(2);
        strategies.add(new DeviceCountingStrategy(this.widgetPredicates));
        strategies.add(new RoomListUpdateStrategy(widgetPredicates));

        final StrategyApplyingWidgetContext widgetContext = new StrategyApplyingWidgetContext(strategies);

        // Built from the inside out: each observer wraps the next, ending with the value observer
        // that feeds the strategy context.
        final ValueFilteringDeviceObserver valueObserver = new ValueFilteringDeviceObserver(this.widgetPredicates, widgetContext);
        final DeviceObserverAddingPlaceObserver addingObserver = new DeviceObserverAddingPlaceObserver(valueObserver, widgetContext);
        final DeviceObservingAndFilteringPlaceObserver filteringObserver = new DeviceObservingAndFilteringPlaceObserver(
                widgetPredicates,
                IS_CONTACT_DEVICE,
                "http://syrazo.de#contactSensorMountingType",
                addingObserver,
                widgetContext);

        resourcesToClose.add(addingObserver);
        resourcesToClose.add(filteringObserver);
        // The places observer is created last, once the chain it reports into exists.
        resourcesToClose.add(
                new AllPlacesObserver(environment, deviceWidget.getConfiguredPlaces(), filteringObserver));
        widgetContext.addWidget(deviceWidget);
        // The widget is registered and refreshed once now; the lambda below undoes that
        // registration on close.
        widgetContext.updateWidgets();
        resourcesToClose.add(() -> widgetContext.removeWidget(deviceWidget));

        try {
            DataProviderConfigurationBuilder.DeviceConfigurationBuilder openWindowsProvider =
                    this.dataServiceAccess.amount()
                            .ofAllDevicesOfProfile("http://syrazo.de#Window");

            // Only the first configured place limits the data provider; with none configured,
            // every Window-profile device counts.
            final Optional<String> configuredPlace = deviceWidget.getConfiguredPlaces().stream().findFirst();
            if (configuredPlace.isPresent()) {
                openWindowsProvider = openWindowsProvider
                        .inPlace(configuredPlace.get());
            }

            // The attribute filter keeps contact sensors whose mounting type is Window; the
            // property filters set "open" to "true" through setToOr and "contactDetected" to
            // "false".
            final DataProvider amountOfWindowsOpenDataProvider =
                    openWindowsProvider.withAttribute(
                            "http://syrazo.de#ContactSensor",
                            "http://syrazo.de#contactSensorMountingType",
                            WINDOW_MOUNTING_TYPE_PREDICATE)
                            .withProperty("http://syrazo.de#open")
                            .setToOr("true")
                            .withProperty("http://syrazo.de#contactDetected")
                            .setTo("false");

            createDataSeries(
                    deviceWidget,
                    resourcesToClose,
                    DATA_SERIES_OPEN_WINDOWS,
                    amountOfWindowsOpenDataProvider);
        } catch (IOException e) {
            // The resources already registered are closed before this throws.
            MutableAutoCloseable.closeAll(resourcesToClose, e);
            // The IOException is kept as the cause, and its message is repeated in the new
            // message.
            throw new IllegalStateException(
                    String.format(
                            "Failed to initialize data series for window widget due to error: '%s",
                            e.getMessage()),
                    e);
        }

        // Everything is registered by now, so the decorator's copy of the set is complete.
        return new ResourceClosingWidgetContextDecorator(widgetContext, resourcesToClose);
    }

    private void createDataSeries(
            @Nonnull final WidgetWithChart deviceWidget,
            @Nonnull final Collection<AutoCloseable> resourcesToClose,
            @Nonnull final String dataSeriesId,
            @Nonnull final DataProvider dataProvider) throws IOException {

        // The provider and the handle join the set only after expose and addDataSeries return; the
        // series starts at the current time.
        final RESTHandle handle = dataProvider.expose(this.entityIdentifier);
        deviceWidget.addDataSeries(dataSeriesId, handle.getPath(), System.currentTimeMillis());
        resourcesToClose.add(dataProvider);
        resourcesToClose.add(handle);
    }
}
