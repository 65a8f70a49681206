/*
 * Builds temperature widget resources whose displayed values follow devices in the environment.
 * create makes the widget and wraps it in a TemperatureWidgetAdapter and a
 * ReconfigurableWidgetResource, whose setup callback is initializeResources. Any notification from
 * the adapter calls reconfigure on that resource. initializeResources builds one
 * StrategyApplyingWidgetContext with four value update strategies, and observeEnvironment adds one
 * observer chain per predicate that feeds that context. Everything opened during setup goes into a
 * set that the returned closing decorator receives. The four predicate objects are created once
 * per factory and shared by every widget it creates.
 */
package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.hccui.DefaultModelPackageWidgetFactoryMultiton;
import de.syrazo.models.hccui.TemperatureWidget;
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
import de.syrazo.models.hccui.controller.widget.util.ResourceClosingWidgetContextDecorator;
import de.syrazo.models.hccui.controller.widget.util.ServiceBasedPlaceDataProviderFactory;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

/** Factory for {@link TemperatureWidget}s. */
public class TemperatureWidgetResourceFactory {
  /**
   * Passed to ServiceBasedPlaceDataProviderFactory, so each adapter gets its own
   * current-temperature data provider built from this access.
   */
  @Nonnull private final DataAnalyticsServiceAccess dataAnalyticsServiceAccess;
  /**
   * Handed unchanged to every TemperatureWidgetAdapter; the constructor takes it from the
   * parameter named user.
   */
  @Nonnull private final EntityIdentifier entityIdentifier;
  @Nonnull private final EnvironmentElement environment;
  @Nonnull private final Scheduler syrazoScheduler;
  /**
   * Used twice per widget: once inside a ValueUpdateStrategy and once to filter devices in an
   * observer chain limited to the adapter's configured places.
   */
  @Nonnull
  private final DeviceWidgetPredicates widgetPredicatesSensor = new TemperatureCurrentPredicate();
  /**
   * Used like the sensor predicate: once in a strategy and once in an observer chain over the
   * configured places.
   */
  @Nonnull
  private final DeviceWidgetPredicates widgetPredicatesHeating = new TemperatureTargetPredicate();
  /**
   * Used in a strategy like the others, but its observer chain is given an empty place set instead
   * of the configured places.
   */
  @Nonnull
  private final DeviceWidgetPredicates widgetPredicatesWeather =
      new TemperatureOutsidePredicate();
  /**
   * Declared with its concrete type but passed wherever DeviceWidgetPredicates is expected, both
   * as a strategy predicate and as a configured-places observer filter.
   */
  @Nonnull
  private final WindowOutsideDoorDeviceWidgetPredicate widgetPredicateWindow =
      new WindowOutsideDoorDeviceWidgetPredicate();

  /**
   * Every argument goes through requireNonNull, so a null fails here with a NullPointerException
   * naming the parameter instead of later inside a widget.
   */
  public TemperatureWidgetResourceFactory(
      @Nonnull final EnvironmentElement environmentElement,
      @Nonnull final Scheduler scheduler,
      @Nonnull final DataAnalyticsServiceAccess access,
      @Nonnull final EntityIdentifier user) {
    environment = Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
    syrazoScheduler = Objects.requireNonNull(scheduler, "'scheduler' must not be null");
    dataAnalyticsServiceAccess = Objects.requireNonNull(access, "'access' must not be null");
    entityIdentifier = Objects.requireNonNull(user, "'user' must not be null");
  }

  /**
   * Create a widget resource for a {@link TemperatureWidget}.
   *
   * @param size the size of the widget
   * @return the temperature widget resource
   */
  @Nonnull
  public final WidgetResource<TemperatureWidget> create(
      @Nonnull final WidgetSize size, @Nonnull final Map<String, String> configuration) {
    // The adapter, the resource and the returned decorator all hold this same widget instance.
    final TemperatureWidget widget =
        DefaultModelPackageWidgetFactoryMultiton.TEMPERATURE_WIDGET.create(size, configuration);
    final HCCUIDeviceWidgetAdapter deviceWidget =
        new TemperatureWidgetAdapter(
            widget,
            environment,
            syrazoScheduler,
            ServiceBasedPlaceDataProviderFactory.ofCurrentTemperature(dataAnalyticsServiceAccess),
            entityIdentifier);
    // The lambda is not run here; observer setup happens only when the resource calls it, and it
    // reads the adapter's configured places at that moment.
    final ReconfigurableWidgetResource<TemperatureWidget> widgetResource =
        new ReconfigurableWidgetResource<>(widget, () -> initializeResources(deviceWidget));
    // The event argument is ignored, so every kind of adapter notification leads to the same
    // reconfigure call.
    deviceWidget.attach(ignored -> widgetResource.reconfigure());
    // The decorator is given both the resource and the adapter, so the caller holds the adapter
    // only through it.
    return new ClosingAdapterWidgetResourceDecorator<>(widgetResource, deviceWidget);
  }

  @Nonnull
  private CloseableWidgetContext initializeResources(@Nonnull final DeviceWidget deviceWidget) {
    // Everything opened for this widget is added here and handed, together with the context, to
    // the returned decorator.
    final Set<AutoCloseable> resourcesToClose = new HashSet<>();

    // One strategy per predicate, all sharing the single context below; the capacity of 4 matches
    // the four additions.
    final List<WidgetStrategy> strategies = new ArrayList<>(4);
    strategies.add(new ValueUpdateStrategy(widgetPredicatesSensor));
    strategies.add(new ValueUpdateStrategy(widgetPredicatesHeating));
    strategies.add(new ValueUpdateStrategy(widgetPredicatesWeather));
    strategies.add(new ValueUpdateStrategy(widgetPredicateWindow));
    final StrategyApplyingWidgetContext widgetContext = new StrategyApplyingWidgetContext(strategies);
    // getConfiguredPlaces is read separately for each of the sensor, heating and window chains.
    resourcesToClose.addAll(
        observeEnvironment(
            widgetContext, widgetPredicatesSensor, deviceWidget.getConfiguredPlaces()));
    resourcesToClose.addAll(
        observeEnvironment(
            widgetContext, widgetPredicatesHeating, deviceWidget.getConfiguredPlaces()));
    resourcesToClose.addAll(
        observeEnvironment(
            widgetContext, widgetPredicateWindow, deviceWidget.getConfiguredPlaces()));
    // The weather chain is the only one not restricted to the adapter's configured places.
    resourcesToClose.addAll(
        observeEnvironment(widgetContext, widgetPredicatesWeather, Collections.emptySet()));

    // The observers are registered before the widget is added, and updateWidgets runs once right
    // away, so the widget does not have to wait for the first observer event.
    widgetContext.addWidget(deviceWidget);
    widgetContext.updateWidgets();

    // Removing the widget from the context is registered as a closeable next to the observers, so
    // it is released together with them.
    resourcesToClose.add(() -> widgetContext.removeWidget(deviceWidget));

    return new ResourceClosingWidgetContextDecorator(widgetContext, resourcesToClose);
  }

  /**
   * Builds the observer chain for one predicate and returns its two closeable links. Each link is
   * constructed with the next one: AllPlacesObserver, then DeviceFilteringPlaceObserver, then
   * DeviceObserverAddingPlaceObserver, then ValueFilteringDeviceObserver, and finally the context.
   * The same predicate is given to both filtering links.
   */
  @Nonnull
  private Collection<AutoCloseable> observeEnvironment(
      @Nonnull final StrategyApplyingWidgetContext widgetContext,
      @Nonnull final DeviceWidgetPredicates deviceWidgetPredicates,
      @Nonnull final Set<String> placeIdentifiers) {
    final ValueFilteringDeviceObserver valueObserver =
        new ValueFilteringDeviceObserver(deviceWidgetPredicates, widgetContext);
    final DeviceObserverAddingPlaceObserver addingObserver =
        new DeviceObserverAddingPlaceObserver(valueObserver, widgetContext);
    // Only the adding observer and the place observer are returned for closing; the two filtering
    // observers are reachable only through them.
    final Collection<AutoCloseable> autoCloseables = new ArrayList<>(2);
    autoCloseables.add(addingObserver);
    final DeviceFilteringPlaceObserver deviceObserver =
        new DeviceFilteringPlaceObserver(deviceWidgetPredicates, addingObserver);
    // The place identifiers are passed through as given, including the empty set used for the
    // weather chain.
    final AllPlacesObserver temperatureSensorsObserver =
        new AllPlacesObserver(environment, placeIdentifiers, deviceObserver);
    autoCloseables.add(temperatureSensorsObserver);
    return autoCloseables;
  }
}
