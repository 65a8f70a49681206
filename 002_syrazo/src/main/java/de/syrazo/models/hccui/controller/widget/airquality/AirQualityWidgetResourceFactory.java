/*
 * Builds air quality widget resources whose values come from carbon dioxide, humidity, current
 * temperature and window devices of the widget's configured places. create makes the widget and
 * its AirQualityWidgetAdapter, wraps them in a ReconfigurableWidgetResource whose setup callback
 * is initializeResources, and asks that resource to reconfigure whenever the adapter notifies its
 * listeners. initializeResources builds a StrategyApplyingWidgetContext with one
 * ValueUpdateStrategy per predicate, wires one environment observer chain per predicate through
 * observeEnvironment, and collects everything that must be closed into a
 * ResourceClosingWidgetContextDecorator. The four predicate fields are shared by the strategies
 * and observer chains of every resource this factory creates.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.DefaultModelPackageWidgetFactoryMultiton;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.WidgetSize;
import de.syrazo.models.hccui.controller.widget.ClosingAdapterWidgetResourceDecorator;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;
import de.syrazo.models.hccui.controller.widget.device.update.CloseableWidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceFilteringPlaceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceObserverAddingPlaceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.StrategyApplyingWidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.ValueFilteringDeviceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.ValueUpdateStrategy;
import de.syrazo.models.hccui.controller.widget.device.update.WidgetStrategy;
import de.syrazo.models.hccui.controller.widget.lamp.ReconfigurableWidgetResource;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.models.hccui.controller.widget.predicate.WindowOutsideDoorDeviceWidgetPredicate;
import de.syrazo.models.hccui.controller.widget.temperature.TemperatureCurrentPredicate;
import de.syrazo.models.hccui.controller.widget.util.ResourceClosingWidgetContextDecorator;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

public class AirQualityWidgetResourceFactory {
    @Nonnull
    private final EnvironmentElement environment;
    @Nonnull
    private final Scheduler syrazoScheduler;
    @Nonnull
    private final DataAnalyticsServiceAccess dataAnalyticsServiceAccess;
    @Nonnull
    private final EntityIdentifier entityIdentifier;
    /**
     * Each predicate instance is used twice per resource: once for its ValueUpdateStrategy and
     * once for its observer chain in observeEnvironment.
     */
    @Nonnull
    private final DeviceWidgetPredicates widgetPredicatesCarbonDioxide = new CarbonDioxidePredicate();
    @Nonnull
    private final DeviceWidgetPredicates widgetPredicatesHumidity = new HumidityPredicate();
    @Nonnull
    private final DeviceWidgetPredicates widgetPredicatesTemperature = new TemperatureCurrentPredicate();
    @Nonnull
    private final DeviceWidgetPredicates widgetPredicatesWindow = new WindowOutsideDoorDeviceWidgetPredicate();

    public AirQualityWidgetResourceFactory(@Nonnull EnvironmentElement environment,
                                           @Nonnull Scheduler syrazoScheduler,
                                           @Nonnull DataAnalyticsServiceAccess dataAnalyticsServiceAccess,
                                           @Nonnull EntityIdentifier entityIdentifier) {
        this.environment = Objects.requireNonNull(environment, "'environmentElement' must not be null");
        this.syrazoScheduler = Objects.requireNonNull(syrazoScheduler, "'scheduler' must not be null");
        this.dataAnalyticsServiceAccess = Objects.requireNonNull(dataAnalyticsServiceAccess, "'access' must not be null");
        this.entityIdentifier = Objects.requireNonNull(entityIdentifier, "'user' must not be null");
    }

    @Nonnull
    public final WidgetResource<AirQualityWidget> create(@Nonnull WidgetSize size,
                                                         @Nonnull Map<String, String> defaultConfig) {
        final AirQualityWidget widget = DefaultModelPackageWidgetFactoryMultiton.AIR_QUALITY_WIDGET.create(size,
                defaultConfig);
        final HCCUIDeviceWidgetAdapter deviceWidget = new AirQualityWidgetAdapter(widget,
                environment,
                syrazoScheduler,
                entityIdentifier,
                dataAnalyticsServiceAccess);
        // The setup is passed as a lambda, so initializeResources runs when the resource calls it,
        // reading the configured places at that moment rather than when create runs.
        final ReconfigurableWidgetResource<AirQualityWidget> widgetResource = new ReconfigurableWidgetResource<>(widget,
                () -> initializeResources(deviceWidget));
        // Any notification from the adapter, whatever its argument, leads to
        // widgetResource.reconfigure().
        deviceWidget.attach(ignored -> widgetResource.reconfigure());
        // The caller receives the resource wrapped together with the adapter rather than the bare
        // ReconfigurableWidgetResource.
        return new ClosingAdapterWidgetResourceDecorator<>(widgetResource, deviceWidget);
    }

    @Nonnull
    private CloseableWidgetContext initializeResources(@Nonnull DeviceWidget deviceWidget) {
        // Receives eight closeables from the four observeEnvironment calls plus one lambda that
        // detaches the widget, all closed through the decorator returned at the end.
        final Set<AutoCloseable> resourcesToClose = new HashSet<>();
        // Capacity 4 matches the four strategies added below, one per predicate.
        final List<WidgetStrategy> strategies = new ArrayList<>(4);

        strategies.add(new ValueUpdateStrategy(this.widgetPredicatesCarbonDioxide));
        strategies.add(new ValueUpdateStrategy(this.widgetPredicatesHumidity));
        strategies.add(new ValueUpdateStrategy(this.widgetPredicatesTemperature));
        strategies.add(new ValueUpdateStrategy(this.widgetPredicatesWindow));

        // All four strategies live in this one context, which also receives values from all four
        // observer chains below.
        final StrategyApplyingWidgetContext widgetContext = new StrategyApplyingWidgetContext(strategies);

        // getConfiguredPlaces is read once per chain, so all four chains observe the places
        // configured when this setup runs.
        resourcesToClose.addAll(observeEnvironment(widgetContext,
                widgetPredicatesCarbonDioxide,
                deviceWidget.getConfiguredPlaces()));

        resourcesToClose.addAll(observeEnvironment(widgetContext,
                widgetPredicatesHumidity,
                deviceWidget.getConfiguredPlaces()));

        resourcesToClose.addAll(observeEnvironment(widgetContext,
                widgetPredicatesTemperature,
                deviceWidget.getConfiguredPlaces()));

        resourcesToClose.addAll(observeEnvironment(widgetContext,
                widgetPredicatesWindow,
                deviceWidget.getConfiguredPlaces()));

        // The widget joins the context only after every observer chain exists, and updateWidgets
        // then applies the strategies to it once without waiting for a later device event.
        widgetContext.addWidget(deviceWidget);
        widgetContext.updateWidgets();

        // Added last so that closing the decorator also removes this widget from the context.
        resourcesToClose.add(() -> widgetContext.removeWidget(deviceWidget));
        return new ResourceClosingWidgetContextDecorator(widgetContext, resourcesToClose);
    }

    @Nonnull
    private Collection<AutoCloseable> observeEnvironment(@Nonnull StrategyApplyingWidgetContext widgetContext,
                                                         @Nonnull DeviceWidgetPredicates deviceWidgetPredicates,
                                                         @Nonnull Set<String> placeIdentifiers) {

        // The chain runs from the AllPlacesObserver through a DeviceFilteringPlaceObserver with
        // the same predicate to addingObserver, which holds valueObserver, which in turn holds the
        // context.
        final ValueFilteringDeviceObserver valueObserver = new ValueFilteringDeviceObserver(deviceWidgetPredicates, widgetContext);
        final DeviceObserverAddingPlaceObserver addingObserver = new DeviceObserverAddingPlaceObserver(valueObserver, widgetContext);
        // Capacity 2 fits the two objects returned: the adding observer and the AllPlacesObserver,
        // both of which the caller must close.
        final Collection<AutoCloseable> autoCloseables = new ArrayList<>(2);

        autoCloseables.add(addingObserver);
        autoCloseables.add(new AllPlacesObserver(environment,
                placeIdentifiers,
                new DeviceFilteringPlaceObserver(deviceWidgetPredicates, addingObserver)));
        return autoCloseables;
    }
}
