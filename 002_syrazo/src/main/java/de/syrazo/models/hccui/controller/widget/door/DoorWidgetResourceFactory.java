/*
 * Builds the resource behind a door widget: it creates a DoorWidget from size and configuration,
 * wraps it in a DoorWidgetAdapter, and gives a ReconfigurableWidgetResource the
 * initializeResources method as its setup step. Each run of initializeResources wires an observer
 * chain and two update strategies into one StrategyApplyingWidgetContext, exposes an open-doors
 * data series, and gathers every observer, registration and exposed handle into one set. That set
 * goes into a decorator whose close closes them all. Any notification from the adapter calls
 * reconfigure on the resource.
 */
package de.syrazo.models.hccui.controller.widget.door;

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
import de.syrazo.models.hccui.DoorWidget;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.WidgetSize;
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

public class DoorWidgetResourceFactory {

    /**
     * Handed to the filtering place observer as its device test, so only devices accepted by
     * IsContactSensor reach the door logic.
     */
    @Nonnull
    private static final Predicate<DeviceElement> IS_CONTACT_DEVICE = new IsContactSensor();

    /**
     * Series id under which the open-door count is registered on the widget chart.
     */
    @Nonnull
    private static final String DATA_SERIES_OPEN_DOORS = "DoorsOpen";

    /**
     * Accepts every mounting type except Window and Other, null included, since equals(null) is
     * false: "Door" passes, "Window" fails, null passes.
     */
    @Nonnull
    private static final Predicate<String> DOOR_MOUNTING_TYPE_PREDICATE = s ->
            !DriverConstants.ContactSensorMountingType.Window.name().equals(s)
                    && !DriverConstants.ContactSensorMountingType.Other.name().equals(s);

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DoorWidgetResourceFactory.class);

    @Nonnull
    private final EnvironmentElement environment;

    @Nonnull
    private final DataAnalyticsServiceAccess dataServiceAccess;

    @Nonnull
    private final EntityIdentifier entityIdentifier;

    @Nonnull
    private final DeviceWidgetPredicates widgetPredicates;

    public DoorWidgetResourceFactory(@Nonnull final EnvironmentElement environmentElement,
                                     @Nonnull final DataAnalyticsServiceAccess dataService,
                                     @Nonnull final EntityIdentifier entity) {
        // One predicate instance per factory, shared by both strategies and the value and
        // filtering observers in every initialization run.
        widgetPredicates = new DoorDeviceWidgetPredicate();
        environment = Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
        dataServiceAccess = Objects.requireNonNull(dataService, "'dataService' must not be null");
        entityIdentifier = Objects.requireNonNull(entity, "'entity' must not be null");
    }

    @Nonnull
    public final WidgetResource<DoorWidget> create(@Nonnull final WidgetSize size,
                                                   @Nonnull final Map<String, String> configuration) {
        Objects.requireNonNull(size, "'size' must not be null");
        Objects.requireNonNull(configuration, "'configuration' must not be null");
        final DoorWidget widget = DefaultModelPackageWidgetFactoryMultiton.DOOR_WIDGET.create(size, configuration);

        final HCCUIDeviceWidgetAdapter deviceWidget = new DoorWidgetAdapter(widget);
        // The lambda captures deviceWidget, so every setup run the resource triggers builds
        // resources for this same adapter.
        final ReconfigurableWidgetResource<DoorWidget> widgetResource = new ReconfigurableWidgetResource<>(widget,
                () -> initializeResources(deviceWidget));

        // The notification argument is ignored; any notification leads to reconfigure, whatever
        // changed.
        deviceWidget.attach(ignored -> widgetResource.reconfigure());

        return new ClosingAdapterWidgetResourceDecorator<>(widgetResource, deviceWidget);
    }

    /**
     * Callers own the returned context and must close it to release observers, the widget
     * registration and the exposed data series; on IOException everything gathered so far is
     * closed before the unchecked exception is thrown.
     */
    @Nonnull
    private CloseableWidgetContext initializeResources(@Nonnull final DeviceWidget deviceWidget) {

        // A HashSet has no defined iteration order, so resources are later closed in no fixed
        // order, and adding the same object twice keeps one entry.
        final Set<AutoCloseable> resourcesToClose = new HashSet<>();

        // Both strategies share widgetPredicates; the context applies them when it updates its
        // widgets.
        final List<WidgetStrategy> strategies = new ArrayList<>(2);
        strategies.add(new DeviceCountingStrategy(widgetPredicates));
        strategies.add(new RoomListUpdateStrategy(widgetPredicates));
        final StrategyApplyingWidgetContext widgetContext = new StrategyApplyingWidgetContext(strategies);

        // Observer chain: AllPlacesObserver feeds filteringObserver, which receives the
        // predicates, the contact-sensor test, the mounting-type attribute and addingObserver;
        // addingObserver holds valueObserver. Each layer also gets widgetContext.
        final ValueFilteringDeviceObserver valueObserver = new ValueFilteringDeviceObserver(widgetPredicates,
                widgetContext);
        final DeviceObserverAddingPlaceObserver addingObserver = new DeviceObserverAddingPlaceObserver(valueObserver,
                widgetContext);
        final DeviceObservingAndFilteringPlaceObserver filteringObserver = new DeviceObservingAndFilteringPlaceObserver(
                widgetPredicates, IS_CONTACT_DEVICE, "http://syrazo.de#contactSensorMountingType", addingObserver,
                widgetContext);

        resourcesToClose.add(addingObserver);
        resourcesToClose.add(filteringObserver);
        // The AllPlacesObserver is created over the widget's configured places and is closed
        // together with the other two place observers.
        resourcesToClose.add(new AllPlacesObserver(environment, deviceWidget.getConfiguredPlaces(), filteringObserver));

        // The widget is added before the first update so that the initial values reach it. Its
        // removal is stored as a lambda AutoCloseable, so closing the context detaches it.
        widgetContext.addWidget(deviceWidget);
        widgetContext.updateWidgets();
        resourcesToClose.add(() -> widgetContext.removeWidget(deviceWidget));

        try {
            // Counts devices of the Door profile; the filters added below narrow that count.
            DataProviderConfigurationBuilder.DeviceConfigurationBuilder openDoorsProvider = dataServiceAccess.amount()
                    .ofAllDevicesOfProfile("http://syrazo.de#Door");
            // Only the first configured place in the collection's iteration order narrows the
            // count. With no configured places the provider covers all places.
            final Optional<String> configuredPlace = deviceWidget.getConfiguredPlaces().stream().findFirst();
            if (configuredPlace.isPresent()) {
                openDoorsProvider = openDoorsProvider.inPlace(configuredPlace.get());
            }
            // Devices must have a mounting type accepted by DOOR_MOUNTING_TYPE_PREDICATE and meet
            // the conditions on the open and contactDetected properties.
            final DataProvider amountOfDoorsOpenDataProvider = openDoorsProvider
                    .withAttribute("http://syrazo.de#ContactSensor", "http://syrazo.de#contactSensorMountingType",
                            DOOR_MOUNTING_TYPE_PREDICATE)
                    .withProperty("http://syrazo.de#open").setToOr("true")
                    .withProperty("http://syrazo.de#contactDetected").setTo("false");
            createDataSeries(deviceWidget, resourcesToClose, DATA_SERIES_OPEN_DOORS, amountOfDoorsOpenDataProvider);
        } catch (IOException ex) {
            // An IOException from exposing the provider becomes unchecked. Resources already added
            // to resourcesToClose are closed first.
            MutableAutoCloseable.closeAll(resourcesToClose, ex);
            throw new IllegalStateException(String.format(
                    "Failed to initialize data series for door widget due to error: '%s",
                    ex.getMessage()), ex);
        }

        return new ResourceClosingWidgetContextDecorator(widgetContext, resourcesToClose);
    }

    /**
     * expose can throw IOException. Provider and handle join resourcesToClose only after
     * addDataSeries returns, so a failed expose leaves nothing from this call in the set.
     */
    private void createDataSeries(@Nonnull final WidgetWithChart deviceWidget,
                                  @Nonnull final Collection<AutoCloseable> resourcesToClose,
                                  @Nonnull final String dataSeriesId, @Nonnull final DataProvider dataProvider)
            throws IOException {
        final RESTHandle handle = dataProvider.expose(entityIdentifier);
        // The series points at the handle's REST path and uses the current time in milliseconds as
        // its timestamp.
        deviceWidget.addDataSeries(dataSeriesId, handle.getPath(), System.currentTimeMillis());
        resourcesToClose.add(dataProvider);
        resourcesToClose.add(handle);
    }

    /**
     * Exposes the device set of the wrapped context and adds a close that releases all resources
     * gathered during setup.
     */
    private static final class ResourceClosingWidgetContextDecorator implements CloseableWidgetContext {

        @Nonnull
        private final Set<AutoCloseable> resources;

        @Nonnull
        private final WidgetContext delegate;

        private ResourceClosingWidgetContextDecorator(@Nonnull final WidgetContext contextDelegate,
                                                      @Nonnull final Set<AutoCloseable> resourcesToClose) {
            // Copies into its own set, so later changes to the caller's set have no effect; a null
            // element throws NullPointerException from requireNonNull.
            resources = new HashSet<>();
            delegate = Objects.requireNonNull(contextDelegate, "'contextDelegate' must not be null");
            Objects.requireNonNull(resourcesToClose, "'resourcesToClose' must not be null");
            resourcesToClose.stream().map(Objects::requireNonNull).forEach(resources::add);
        }

        @Override
        public void close() throws Exception {
            LOGGER.debug("Closing {} resources", resources.size());
            // Exceptions are not caught, so the first close that throws ends the loop and goes to
            // the caller.
            for (final AutoCloseable resource : resources) {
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
}
