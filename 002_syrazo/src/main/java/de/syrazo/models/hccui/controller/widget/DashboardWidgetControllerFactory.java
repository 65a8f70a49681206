/*
 * Creates dashboard widget resources by widget type name, using a state object that switches from
 * producing to closed. The Builder collects the required services and an optional situation
 * facade. build() then creates the factory in a producing state, which sets up one resource
 * factory per device widget type. Both create and close are synchronized and forward to the
 * current state. The producing state looks up a creation function by the widget class's simple
 * name. Closing closes the registered observers and switches to the closed state, after which
 * create always throws WidgetActionException and close does nothing.
 */
package de.syrazo.models.hccui.controller.widget;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.SituationFacade;
import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.ContactWidget;
import de.syrazo.models.hccui.DefaultModelPackageWidgetFactoryMultiton;
import de.syrazo.models.hccui.DoorWidget;
import de.syrazo.models.hccui.LampWidget;
import de.syrazo.models.hccui.MovementWidget;
import de.syrazo.models.hccui.SituationWidget;
import de.syrazo.models.hccui.TemperatureWidget;
import de.syrazo.models.hccui.WeatherWidget;
import de.syrazo.models.hccui.Widget;
import de.syrazo.models.hccui.WidgetActionException;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.WidgetResourceFactory;
import de.syrazo.models.hccui.WidgetSize;
import de.syrazo.models.hccui.WindowWidget;
import de.syrazo.models.hccui.controller.widget.airquality.AirQualityWidgetResourceFactory;
import de.syrazo.models.hccui.controller.widget.contact.ContactWidgetResourceFactory;
import de.syrazo.models.hccui.controller.widget.door.DoorWidgetResourceFactory;
import de.syrazo.models.hccui.controller.widget.lamp.LampWidgetResourceFactory;
import de.syrazo.models.hccui.controller.widget.movement.MovementWidgetResourceFactory;
import de.syrazo.models.hccui.controller.widget.situation.SituationWidgetController;
import de.syrazo.models.hccui.controller.widget.temperature.TemperatureWidgetResourceFactory;
import de.syrazo.models.hccui.controller.widget.weather.WeatherStationExistenceAwareWidgetController;
import de.syrazo.models.hccui.controller.widget.window.WindowWidgetResourceFactory;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SYRAZO resource factory implementation for creation of widgets resource controllers.
 * <p/>
 * The resource factory resource controller implementation provides the base for the Dashboard functionality in
 * SYRAZO HCC. It is responsible for establishing and managing relations between the dashboard widgets and the
 * environment elements.
 */
public final class DashboardWidgetControllerFactory implements WidgetResourceFactory, AutoCloseable {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DashboardWidgetControllerFactory.class);
    /**
     * This field holds the current behaviour and is replaced only through setState. It starts as
     * ProducingState and ends as ClosedState.
     */
    @Nonnull
    private FactoryState state;

    private DashboardWidgetControllerFactory(@Nonnull Builder builder) {
        state = new ProducingState(builder);
    }

    @Override
    public synchronized void close() {
        state.close(this);
    }

    @Override
    @Nonnull
    public synchronized WidgetResource<?> create(@Nonnull String widgetType, @Nonnull WidgetSize size, @Nonnull Map<String, String> configuration) throws WidgetActionException {
        // The arguments are checked before the state is asked to act, so even a closed factory
        // rejects null arguments with NullPointerException rather than WidgetActionException.
        Objects.requireNonNull(widgetType, "'widgetType' must not be null");
        Objects.requireNonNull(size, "'size' must not be null");
        Objects.requireNonNull(configuration, "'configuration' must not be null");
        return state.create(widgetType, size, configuration);
    }

    private synchronized void setState(@Nonnull FactoryState newState) {
        // The debug line logs both states through their toString output.
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        this.state = newState;
    }

    /**
     * The context argument lets a state replace itself on the owning factory while it closes.
     */
    private interface FactoryState extends WidgetResourceFactory {

        void close(@Nonnull DashboardWidgetControllerFactory context);
    }

    /**
     * The closed state keeps no data, so a single enum constant is shared by every closed factory.
     */
    private enum ClosedState implements FactoryState {
        INSTANCE;

        @Override
        public void close(@Nonnull DashboardWidgetControllerFactory context) {
            // Nothing to do.
        }

        @Override
        @Nonnull
        public WidgetResource<Widget> create(@Nonnull String widgetType, @Nonnull WidgetSize size, @Nonnull Map<String, String> configuration) throws WidgetActionException {
            // Any create after close fails here, whatever the widget type.
            throw new WidgetActionException("Factory already closed");
        }
    }

    private static final class ProducingState implements FactoryState {
        @Nonnull
        private final EnvironmentElement environment;
        /**
         * This is empty unless Builder.withSituationWidget was called.
         */
        @Nonnull
        private final Optional<SituationFacade> situation;
        /**
         * These observers are closed one by one on close. A failure on one is logged, and the
         * remaining observers are still closed.
         */
        @Nonnull
        private final Set<AutoCloseable> observers = new HashSet<>();
        @Nonnull
        private final DataAnalyticsServiceAccess dataServiceAccess;
        @Nonnull
        private final EntityIdentifier entityIdentifier;
        @Nonnull
        private final LampWidgetResourceFactory lampWidgetFactory;
        @Nonnull
        private final MovementWidgetResourceFactory movementWidgetFactory;
        @Nonnull
        private final TemperatureWidgetResourceFactory temperatureWidgetFactory;
        @Nonnull
        private final DoorWidgetResourceFactory doorWidgetResourceFactory;
        @Nonnull
        private final WindowWidgetResourceFactory windowWidgetResourceFactory;
        @Nonnull
        private final ContactWidgetResourceFactory contactWidgetResourceFactory;
        @Nonnull
        private final AirQualityWidgetResourceFactory airQualityWidgetResourceFactory;

        /**
         * The services are copied from the builder into each per-type factory. Only the
         * temperature and air-quality factories also receive the scheduler.
         */
        private ProducingState(@Nonnull Builder builder) {
            this.dataServiceAccess = builder.dataServiceAccess;
            this.entityIdentifier = builder.entityIdentifier;
            this.environment = builder.environment;
            this.situation = builder.situation;
            lampWidgetFactory = new LampWidgetResourceFactory(this.environment, dataServiceAccess, entityIdentifier);
            movementWidgetFactory = new MovementWidgetResourceFactory(this.environment, dataServiceAccess, entityIdentifier);
            doorWidgetResourceFactory = new DoorWidgetResourceFactory(this.environment, dataServiceAccess, entityIdentifier);
            windowWidgetResourceFactory = new WindowWidgetResourceFactory(this.environment, dataServiceAccess, entityIdentifier);
            temperatureWidgetFactory = new TemperatureWidgetResourceFactory(this.environment, builder.syrazoScheduler, dataServiceAccess, entityIdentifier);
            contactWidgetResourceFactory = new ContactWidgetResourceFactory(this.environment, dataServiceAccess, entityIdentifier);
            airQualityWidgetResourceFactory = new AirQualityWidgetResourceFactory(this.environment, builder.syrazoScheduler, dataServiceAccess, entityIdentifier);
        }

        /**
         * The map's keys are widget class simple names, such as "LampWidget", and its values build
         * a resource from a size and a configuration map.
         */
        @Nonnull
        private final Map<String, BiFunction<WidgetSize, Map<String, String>, WidgetResource<?>>> resourceFactories = new HashMap<>();

        @Override
        public void close(@Nonnull DashboardWidgetControllerFactory context) {
            // Each exception is caught inside the loop, so one failing observer does not stop the
            // others or prevent the switch to the closed state.
            for (AutoCloseable observer : observers) {
                try {
                    observer.close();
                } catch (Exception e) {
                    LOGGER.error("Close of observer '{}' failed: {}", observer, e.getMessage(), e);
                }
            }
            // The switch happens last, after every observer has been attempted.
            context.setState(ClosedState.INSTANCE);
        }

        /**
         * This method runs on every create. put replaces existing entries, so the map always holds
         * the same nine keys rather than growing.
         */
        private void initWidgetResources() {
            resourceFactories.put(ContactWidget.class.getSimpleName(), contactWidgetResourceFactory::create);
            resourceFactories.put(WindowWidget.class.getSimpleName(), windowWidgetResourceFactory::create);
            resourceFactories.put(DoorWidget.class.getSimpleName(), doorWidgetResourceFactory::create);
            resourceFactories.put(LampWidget.class.getSimpleName(), lampWidgetFactory::create);
            resourceFactories.put(MovementWidget.class.getSimpleName(), movementWidgetFactory::create);
            resourceFactories.put(TemperatureWidget.class.getSimpleName(), temperatureWidgetFactory::create);
            resourceFactories.put(AirQualityWidget.class.getSimpleName(), airQualityWidgetResourceFactory::create);

            // situation.get() runs only when a SituationWidget is requested. If no facade was set,
            // the Optional is empty and get throws NoSuchElementException. The requested size is
            // ignored, and the widget is always created as SMALL.
            resourceFactories.put(SituationWidget.class.getSimpleName(), (size, configuration) ->
                    new SituationWidgetController(situation.get(), DefaultModelPackageWidgetFactoryMultiton.SITUATION_WIDGET.create(WidgetSize.SMALL, configuration)));
            // Weather widgets also ignore the requested size and are created as SMALL. The
            // controller receives the environment element.
            resourceFactories.put(WeatherWidget.class.getSimpleName(), (size, configuration) ->
                    new WeatherStationExistenceAwareWidgetController(environment, DefaultModelPackageWidgetFactoryMultiton.WEATHER_WIDGET.create(WidgetSize.SMALL, configuration)));
        }

        @Override
        @Nonnull
        public WidgetResource<?> create(@Nonnull String widgetType, @Nonnull WidgetSize size, @Nonnull Map<String, String> configuration) throws WidgetActionException {
            initWidgetResources();
            // For example, "LampWidget" selects lampWidgetFactory::create, while an unregistered
            // name such as "FooWidget" finds null and leads to the exception below.
            final BiFunction<WidgetSize, Map<String, String>, WidgetResource<?>> resourceFactory = resourceFactories.get(widgetType);
            if (resourceFactory == null) {
                throw new WidgetActionException(String.format("Unknown widget type '%s'.", widgetType));
            }
            // Size and configuration are passed unchanged, although the situation and weather
            // entries override the size.
            return resourceFactory.apply(size, configuration);
        }
    }

    /**
     * Builder to simplify the instance construction of
     * {@link DashboardWidgetControllerFactory}.
     */
    public static final class Builder {
        /**
         * Only the temperature and air-quality factories use this scheduler.
         */
        @Nonnull
        private final Scheduler syrazoScheduler;
        @Nonnull
        private final EnvironmentElement environment;
        /**
         * The situation facade defaults to empty, so SituationWidget requests cannot succeed
         * unless withSituationWidget is called before build.
         */
        @Nonnull
        private Optional<SituationFacade> situation = Optional.empty();
        @Nullable
        private SYRAZOStorageServiceAccess.Storage cacheStorage;
        @Nonnull
        private final DataAnalyticsServiceAccess dataServiceAccess;
        @Nonnull
        private final EntityIdentifier entityIdentifier;

        /**
         * @param environmentElement  The environment element.
         * @param scheduler           The SYRAZO scheduler service.
         * @param dataServiceAccess   The Data Analytics service access instance.
         * @param entityIdentifier    The entity identifier.
         */
        public Builder(@Nonnull EnvironmentElement environmentElement, @Nonnull Scheduler scheduler,
                       @Nonnull DataAnalyticsServiceAccess dataServiceAccess, @Nonnull EntityIdentifier entityIdentifier) {
            // Each required dependency fails fast here, so the producing state can rely on
            // non-null values.
            this.environment = Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
            this.syrazoScheduler = Objects.requireNonNull(scheduler, "'scheduler' must not be null");
            this.dataServiceAccess = Objects.requireNonNull(dataServiceAccess, "'dataServiceAccess' must not be null");
            this.entityIdentifier = Objects.requireNonNull(entityIdentifier, "'entityIdentifier' must not be null");
        }

        /**
         * Create an instance of {@link DashboardWidgetControllerFactory}.
         *
         * @return the new instance of {@link DashboardWidgetControllerFactory}.
         */
        @Nonnull
        public WidgetResourceFactory build() {
            // Each call creates a new factory in the producing state with its own per-type
            // factories, based on the builder's current values.
            return new DashboardWidgetControllerFactory(this);
        }

        /**
         * This method is synchronized and returns the builder so calls can be chained. A second
         * call replaces the earlier facade.
         */
        public synchronized Builder withSituationWidget(@Nonnull SituationFacade situationFacade) {
            Objects.requireNonNull(situationFacade, "'situationFacade' must not be null");
            this.situation = Optional.of(situationFacade);
            return this;
        }
    }
}
