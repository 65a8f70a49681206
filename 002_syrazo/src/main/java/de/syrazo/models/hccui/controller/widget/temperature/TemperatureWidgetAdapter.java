/*
 * Drives a temperature widget from the environment model by choosing a value updater that either
 * follows one room or moves through several rooms. The updater is rebuilt when the configured
 * places change, or when device events change how many rooms report a current temperature. Each
 * place reported to onPlaceAdded gets its own AllPlacesObserver, which filters devices by
 * TemperatureCurrentPredicate and reports them back to this adapter. Every device event also goes
 * to a RoomRelevanceSubject, which exposes data series and keeps the widget's room identifiers in
 * step. Value updates go to whichever updater is current, and close tears all of this down.
 */
package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.AllFloorsObserver;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.environment.facade.observer.FloorObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.hccui.TemperatureWidget;
import de.syrazo.models.hccui.ValueTrend;
import de.syrazo.models.hccui.controller.widget.RoomEntry;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;
import de.syrazo.models.hccui.controller.widget.device.WidgetPlaceConfigurationObserver;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceFilteringPlaceObserver;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.models.hccui.controller.widget.util.AverageComputingVisitor;
import de.syrazo.models.hccui.controller.widget.util.PlaceDataProviderFactory;
import de.syrazo.models.hccui.controller.widget.util.RoomSwitcher;
import de.syrazo.models.hccui.controller.widget.util.TraverserSchedulingValueUpdater;
import de.syrazo.models.hccui.controller.widget.util.ValueUpdater;
import de.syrazo.models.hccui.controller.widget.util.dataseries.DataSeriesResourceFactoryAdapter;
import de.syrazo.models.hccui.controller.widget.util.dataseries.RoomRelevanceSubject;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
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
 * Adapter for {@link TemperatureWidget}.
 */
final class TemperatureWidgetAdapter extends HCCUIDeviceWidgetAdapter implements WidgetPlaceConfigurationObserver,
        FloorObserver, PlaceObserver {

    /**
     * Name of the configuration attribute to use for specifying a custom room change interval.
     */
    @Nonnull
    static final String ROOM_CHANGE_INTERVAL_ATTRIBUTE = "roomChangeInterval";

    /**
     * Mirrors room relevance into the widget: a place that becomes relevant has its identifier
     * added to the widget's room identifiers, and a place that stops being relevant has it taken
     * out again.
     */
    private static final class RelevanceObserverWidgetAdapter implements RoomRelevanceSubject.RoomRelevanceObserver {
        @Nonnull
        private final TemperatureWidget temperatureWidget;

        private RelevanceObserverWidgetAdapter(@Nonnull final TemperatureWidget widget) {
            this.temperatureWidget = widget;
        }

        @Override
        public void onRelevantPlaceAdded(@Nonnull final PlaceElement place) {
            Objects.requireNonNull(place, "'place' must not be null");

            this.temperatureWidget.getRoomIdentifiers().add(place.getIdentifier());
        }

        @Override
        public void onRelevantPlaceRemoved(@Nonnull final PlaceElement place) {
            Objects.requireNonNull(place, "'place' must not be null");

            this.temperatureWidget.getRoomIdentifiers().remove(place.getIdentifier());
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TemperatureWidgetAdapter.class);

    /**
     * Default room change interval to use if {@link #ROOM_CHANGE_INTERVAL_ATTRIBUTE} is not set.
     */
    @Nonnull
    private static final Duration DEFAULT_ROOM_CHANGE_INTERVAL = Duration.ofSeconds(10);

    /**
     * Wraps the data series factory so that it can be attached to the relevance subject. It is
     * closed after the place observers and before the superclass.
     */
    @Nonnull
    private final DataSeriesResourceFactoryAdapter factoryAdapter;

    @Nonnull
    private final TemperatureWidget widget;
    @Nonnull
    private final EnvironmentElement environment;
    @Nonnull
    private final Scheduler scheduler;
    @Nonnull
    private final PlaceDataProviderFactory providerFactory;
    /**
     * Decides which places count as relevant from device add and remove events, using the
     * predicate built in the constructor. It notifies the factory adapter and the widget mirror.
     */
    @Nonnull
    private final RoomRelevanceSubject roomRelevanceSubject;
    /**
     * Created as the last step of the constructor, after the first updater has started, and closed
     * in close.
     */
    @Nonnull
    private final AllFloorsObserver allFloorsObserver;

    /**
     * Observers for current {@link PlaceElement}s. Used to observe changes to {@link de.syrazo.models.environment.facade.DeviceElement}s that have
     * current temperature data series configured.
     */
    @Nonnull
    private final Map<PlaceElement, AutoCloseable> placeObservers;

    /**
     * Not final because reinitialization replaces it with a new instance; the previous instance is
     * closed first.
     */
    @Nonnull
    private ValueUpdater valueUpdater;

    /**
     * Creates a new wrapper for the given {@link TemperatureWidget}.
     *
     * @param adaptee                   the {@link TemperatureWidget} to adapt
     * @param environmentElement        the {@link EnvironmentElement}
     * @param sharedScheduler           the {@link Scheduler} to use
     * @param dataProviderFactory       the {@link PlaceDataProviderFactory} to use
     * @param owner                     the owner of this {@link TemperatureWidget}.
     */
    TemperatureWidgetAdapter(@Nonnull final TemperatureWidget adaptee, @Nonnull final EnvironmentElement environmentElement,
                             @Nonnull final Scheduler sharedScheduler, @Nonnull final PlaceDataProviderFactory dataProviderFactory,
                             @Nonnull final EntityIdentifier owner) {
        super(adaptee);

        this.placeObservers = new HashMap<>();
        // A device counts as relevant only if it has the current environment temperature field and
        // a present value timestamp other than 0. A device whose timestamp is 0 therefore does not
        // make its room relevant.
        this.roomRelevanceSubject = new RoomRelevanceSubject(d -> d.hasField("http://syrazo.de#currentEnvironmentTemperature")
                && d.getValueTimestamp("http://syrazo.de#currentEnvironmentTemperature").isPresent()
                && d.getValueTimestamp("http://syrazo.de#currentEnvironmentTemperature").getAsLong() != 0);

        this.environment = Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
        this.widget = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
        this.scheduler = Objects.requireNonNull(sharedScheduler, "'sharedScheduler' must not be null");
        this.providerFactory = Objects.requireNonNull(dataProviderFactory, "'dataProviderFactory' must not be null");
        Objects.requireNonNull(owner, "'owner' must not be null");
        // The factory receives this adapter as its widget, so the data series it registers and
        // later removes belong to this widget.
        final TemperatureWidgetDataSeriesResourceFactory seriesResourceFactory =
                new TemperatureWidgetDataSeriesResourceFactory(this, owner, dataProviderFactory);
        this.factoryAdapter = new DataSeriesResourceFactoryAdapter(seriesResourceFactory);
        // Both observers are attached before the AllFloorsObserver is created at the end of the
        // constructor, so the first relevant place already reaches both the data series and the
        // widget's room list.
        this.roomRelevanceSubject.attach(this.factoryAdapter);
        this.roomRelevanceSubject.attach(new RelevanceObserverWidgetAdapter(adaptee));

        // Registers this adapter through the inherited attach. As a
        // WidgetPlaceConfigurationObserver it can then receive onPlacesChanged.
        attach(this);
        resetWidgetValues();

        // The first updater is chosen from the environment as it is at construction time. Later
        // device events and place configuration changes rebuild it.
        this.valueUpdater = createUpdater();
        this.valueUpdater.start();
        this.allFloorsObserver = new AllFloorsObserver(this.environment, this);
    }

    /**
     * Clears every value the widget shows, setting the trend back to STABLE rather than null, so
     * that a new updater starts from an empty widget.
     */
    private void resetWidgetValues() {
        this.widget.setRoomName(null);
        this.widget.setCurrentRoomIdentifier(null);
        this.widget.setCurrentTemperature(null);
        this.widget.setCurrentTemperatureTrend(ValueTrend.STABLE);
        this.widget.setTargetTemperature(null);
        this.widget.setOutsideTemperature(null);
        this.widget.getStatistics().clear();
    }

    /**
     * A configured place wins, and only its first identifier is used. Without configuration,
     * exactly one room with a temperature reading gets a fixed RoomValueUpdater, and zero or
     * several rooms get a TraverserSchedulingValueUpdater. For example, with no configuration and
     * rooms A and B both reporting, a traverser is built with the configured or default interval.
     */
    @Nonnull
    private ValueUpdater createUpdater() {
        if (!getConfiguredPlaces().isEmpty()) {
            final Optional<PlaceElement> place = this.environment.getPlace(getConfiguredPlaces().iterator().next());
            if (!place.isPresent()) {
                // A configured identifier that the environment cannot resolve aborts creation;
                // when this happens in the constructor, the adapter is never built.
                throw new IllegalStateException("Place not found for configured place identifier");
            }
            return new RoomValueUpdater(this.widget, this.providerFactory, place.get());
        }

        final Set<PlaceElement> roomsWithTemperatureSensor = getRoomsWithTemperatureSensor();

        if (roomsWithTemperatureSensor.size() == 1) {
            // only one room with a temperature sensor
            return new RoomValueUpdater(this.widget, this.providerFactory, roomsWithTemperatureSensor.iterator().next());
        }
        // several rooms with temperature sensors -> traverse
        final Duration interval;
        // The attribute is read as milliseconds, so "30000" gives 30 seconds. A non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        final String roomChangeInterval = this.widget.getConfiguration().get(ROOM_CHANGE_INTERVAL_ATTRIBUTE);
        if (roomChangeInterval != null) {
            interval = Duration.ofMillis(Long.parseLong(roomChangeInterval));
        } else {
            interval = DEFAULT_ROOM_CHANGE_INTERVAL;
        }
        final RoomSwitcher roomSwitcher = new RoomTraverser(this.widget, this.providerFactory, this.environment);

        return new TraverserSchedulingValueUpdater(interval, this.environment, this.scheduler, roomSwitcher);
    }

    /**
     * Scans every place on every floor and keeps those for which AverageComputingVisitor yields a
     * current environment temperature average from the place's devices.
     */
    @Nonnull
    private Set<PlaceElement> getRoomsWithTemperatureSensor() {

        // .. check for room sensors
        final Set<PlaceElement> result = new HashSet<>();
        for (FloorElement floor : this.environment.getFloors()) {
            for (PlaceElement place : floor.getPlaces()) {
                if (AverageComputingVisitor.computeAverage("http://syrazo.de#currentEnvironmentTemperature", place.getDevices()).isPresent()) {
                    result.add(place);
                }
            }
        }

        return result;
    }

    /**
     * Each resource is closed in its own try block, so a failure is logged and the remaining
     * resources are still closed. The superclass is closed last.
     */
    @Override
    public synchronized void close() {
        try {
            this.valueUpdater.close();
        } catch (Exception e) {
            LOGGER.error("Could not close value updater due to: {}", e.getMessage(), e);
        }
        try {
            this.allFloorsObserver.close();
        } catch (Exception e) {
            LOGGER.error("Could not close all floors observer due to: {}", e.getMessage(), e);
        }
        this.placeObservers.values().forEach(c -> {
            try {
                c.close();
            } catch (Exception e) {
                LOGGER.error("Could not close AllPlacesObserver due to: {}", e.getMessage());
            }
        });
        try {
            this.factoryAdapter.close();
        } catch (Exception e) {
            LOGGER.error("Failed to close factory adapter '{}': {}", this.factoryAdapter, e.getMessage(), e);
        }
        super.close();
    }

    /**
     * Any change in configured places rebuilds the updater from scratch, because createUpdater may
     * now choose a different mode.
     */
    @Override
    public synchronized void onPlacesChanged(@Nonnull final Set<String> placeIdentifiers) {
        // reinitialize on place change
        resetWidgetValues();
        initializeUpdater();
    }

    /**
     * The old updater is closed before the new one is created and started. A failure to close is
     * logged and does not stop the replacement.
     */
    private void initializeUpdater() {
        try {
            this.valueUpdater.close();
        } catch (Exception e) {
            LOGGER.error("Could not close value updater due to: {}", e.getMessage(), e);
        }

        this.valueUpdater = createUpdater();
        this.valueUpdater.start();
    }

    @Override
    public synchronized void onDeviceAdded(@Nonnull final DeviceElement addedDevice) {
        Objects.requireNonNull(addedDevice, "'addedDevice' must not be null");

        // Every added device reaches the relevance subject before any early return, so relevance
        // tracking also sees devices without a temperature field.
        this.roomRelevanceSubject.onDeviceAdded(addedDevice);

        // fast output when no current temperature is available
        if (!addedDevice.hasField("http://syrazo.de#currentEnvironmentTemperature")) {
            return;
        }

        // only deal with new device if we are currently not configured, i.e., listening on complete environment
        if (!getConfiguredPlaces().isEmpty()) {
            return;
        }

        // several rooms with temperature sensors -> re-initialize
        if (getRoomsWithTemperatureSensor().size() > 1) {
            // With two or more rooms the updater is rebuilt even if it was already traversing; for
            // example, going from two rooms to three rebuilds the traverser. A count of zero or
            // one triggers nothing.
            resetWidgetValues();
            initializeUpdater();
        }
    }

    @Override
    public synchronized void onDeviceRemoved(@Nonnull final DeviceElement removedDevice) {
        Objects.requireNonNull(removedDevice, "'removedDevice' must not be null");

        // As in onDeviceAdded, every removed device reaches the relevance subject before any early
        // return.
        this.roomRelevanceSubject.onDeviceRemoved(removedDevice);

        // fast out when no current temperature information was available on removed device
        if (!removedDevice.hasField("http://syrazo.de#currentEnvironmentTemperature")) {
            return;
        }

        // only deal with removed device if we are currently not configured, i.e., listening on complete environment
        if (!getConfiguredPlaces().isEmpty()) {
            return;
        }

        // only one room with temperature sensors left -> re-initialize
        if (getRoomsWithTemperatureSensor().size() == 1) {
            // Only a count of exactly one remaining room triggers a rebuild, which switches to a
            // fixed RoomValueUpdater. A count of zero, or of two or more, leaves the current
            // updater running.
            resetWidgetValues();
            initializeUpdater();
        }
    }

    @Override
    public void onPlaceAdded(@Nonnull final PlaceElement place) {
        Objects.requireNonNull(place, "'place' must not be null");
        // Uses the map's own lock rather than the adapter's, so place events do not wait for the
        // synchronized methods. A place already present is skipped, so it never gets a second
        // observer.
        synchronized (this.placeObservers) {
            if (!this.placeObservers.containsKey(place)) {
                // we have a new place, hence we need to add a new observer that is filtering on devices with current temperature data series
                final AutoCloseable observer = new AllPlacesObserver(this.environment,
                        Collections.singleton(place.getIdentifier()), new DeviceFilteringPlaceObserver(new TemperatureCurrentPredicate(), this));
                this.placeObservers.put(place, observer);
            }
        }
    }

    @Override
    public void onPlaceRemoved(@Nonnull final PlaceElement place) {
        Objects.requireNonNull(place, "'place' must not be null");
        try {
            final AutoCloseable observer;
            synchronized (this.placeObservers) {
                // The entry is removed under the lock but closed outside it, so a slow close does
                // not block onPlaceAdded. Failures are logged only at debug level.
                observer = this.placeObservers.remove(place);
            }
            if (observer != null) {
                observer.close();
            }
        } catch (Exception e) {
            LOGGER.debug("Could not close AllPlacesObserver due to: {}", e.getMessage());
        }
    }

    // not implemented, i.e., we do not observe the number of devices of this temperature widget

    @Override
    public void updateAllDevicesCount(int newCount) {
    }

    @Override
    public void updateTriggeredDevicesCount(int newCount) {
    }

    @Override
    public void updateLatestTriggeredTimestamp(long newTimestamp) {
    }

    @Override
    public synchronized void updatePlaces(@Nonnull final List<RoomEntry> newRoomData) {
        // ignore, as we inferring rooms now from the environment model
    }

    @Override
    public void updateTriggeredDevices(@Nonnull Set<DeviceElement> triggeredDevices) {
    }

    @Override
    public void updateValues(@Nonnull final Set<DeviceElement> newValueDevices,
                             @Nonnull final DeviceWidgetPredicates deviceWidgetPredicates) {
        Objects.requireNonNull(newValueDevices, "'newValueDevices' must not be null");
        Objects.requireNonNull(deviceWidgetPredicates, "'deviceWidgetPredicates' must not be null");

        // Forwards to whichever updater is installed at this moment, whether it follows a single
        // room or traverses several.
        this.valueUpdater.updateValues(newValueDevices, deviceWidgetPredicates);
    }
}
