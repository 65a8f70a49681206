/*
 * Keeps an AirQualityWidget filled with room air values and a smiley icon, and decides which room
 * or rooms feed it. The constructor clears the values and wires a RoomRelevanceSubject, filtered
 * to devices with carbon dioxide or humidity data, to the data-series factory adapter and to an
 * observer that maintains the widget's room identifiers. It then starts a ValueUpdater and creates
 * a floor observer. createUpdater reads one room when a place is configured or only one relevant
 * room exists, and otherwise uses a scheduled traverser across rooms. Place changes, and device
 * changes that shift the relevant-room count, clear the values and replace the updater.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.ValueTrend;
import de.syrazo.models.hccui.controller.widget.RoomEntry;
import de.syrazo.models.hccui.controller.widget.airquality.icon.AirQualityIconFactory;
import de.syrazo.models.hccui.controller.widget.airquality.icon.BasicProfileModelBasedIconFactory;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;
import de.syrazo.models.hccui.controller.widget.device.WidgetPlaceConfigurationObserver;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.models.hccui.controller.widget.util.RoomSwitcher;
import de.syrazo.models.hccui.controller.widget.util.TraverserSchedulingValueUpdater;
import de.syrazo.models.hccui.controller.widget.util.ValueUpdater;
import de.syrazo.models.hccui.controller.widget.util.dataseries.DataSeriesResourceFactoryAdapter;
import de.syrazo.models.hccui.controller.widget.util.dataseries.RoomRelevanceSubject;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapts a {@link AirQualityWidget}.
 * 
 */
final class AirQualityWidgetAdapter extends HCCUIDeviceWidgetAdapter implements WidgetPlaceConfigurationObserver, PlaceObserver {

    /**
     * The value stored under this configuration key is read as milliseconds and sets how often the
     * traverser moves to the next room.
     */
    @Nonnull
    static final String ROOM_CHANGE_INTERVAL_ATTRIBUTE = "roomChangeInterval";
    /**
     * Package-visible. It selects which places getRoomsWithHumidityOrCarbonDioxide counts, and
     * that count decides between single-room and switching mode.
     */
    @Nonnull
    static final Predicate<PlaceElement> IS_RELEVANT_ROOM = new IsRelevantRoom();
    /**
     * A device counts only if it has the field and a value timestamp that is present and not zero.
     * A zero timestamp is treated the same as having no data.
     */
    @Nonnull
    private static final Predicate<DeviceElement> IS_CARBONDIOXIDE_DEVICE_WITH_DATA = d -> d.hasField("http://syrazo.de#carbonDioxidePPM")
            && d.getValueTimestamp("http://syrazo.de#carbonDioxidePPM").isPresent()
            && d.getValueTimestamp("http://syrazo.de#carbonDioxidePPM").getAsLong() != 0;
    @Nonnull
    private static final Predicate<DeviceElement> IS_HUMIDITY_DEVICE_WITH_DATA = d -> d.hasField("http://syrazo.de#humidityLevel")
            && d.getValueTimestamp("http://syrazo.de#humidityLevel").isPresent()
            && d.getValueTimestamp("http://syrazo.de#humidityLevel").getAsLong() != 0;
    /**
     * A device is relevant if either sensor kind has data. This predicate feeds
     * roomRelevanceSubject.
     */
    @Nonnull
    private static final Predicate<DeviceElement> IS_RELEVANT_DEVICE = AirQualityWidgetAdapter.IS_CARBONDIOXIDE_DEVICE_WITH_DATA
            .or(AirQualityWidgetAdapter.IS_HUMIDITY_DEVICE_WITH_DATA);

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AirQualityWidgetAdapter.class);
    /**
     * Used when the configuration does not set an interval.
     */
    @Nonnull
    private static final Duration DEFAULT_ROOM_CHANGE_INTERVAL = Duration.ofSeconds(10);

    @Nonnull
    private final AirQualityWidget widget;
    /**
     * Not final, because initializeUpdater closes this updater and puts a freshly started one in
     * its place.
     */
    @Nonnull
    private ValueUpdater valueUpdater;
    @Nonnull
    private final EnvironmentElement environment;
    @Nonnull
    private final Scheduler scheduler;

    /**
     * Closed in close, after the value updater.
     */
    @Nonnull
    private final AirQualityWidgetFloorObserver floorsObserver;

    @Nonnull
    private final DataAnalyticsServiceAccess dataAnalyticsServiceAccess;
    @Nonnull
    private final DataSeriesResourceFactoryAdapter factoryAdapter;
    /**
     * Filters devices with IS_RELEVANT_DEVICE. The constructor attaches two observers: the factory
     * adapter and a RelevanceObserverWidgetAdapter.
     */
    @Nonnull
    private final RoomRelevanceSubject roomRelevanceSubject = new RoomRelevanceSubject(AirQualityWidgetAdapter.IS_RELEVANT_DEVICE);
    /**
     * The shared instance that maps carbon dioxide and humidity values to an icon file name.
     */
    @Nonnull
    private final AirQualityIconFactory airQualityIconFactory = BasicProfileModelBasedIconFactory.getInstance();

    /**
     * 
     * @param adaptee
     *            the {@link AirQualityWidget} to adapt.
     * @param environmentElement
     *            the current environment.
     * @param sharedScheduler
     *            the shared scheduler.
     * @param identifier
     *            the identifier to be used for data analytics.
     * @param access
     *            the data analytics service access to be passed on. Must not be <code>null</code>.
     * 
     * @throws NullPointerException
     *             if any of the arguments was <code>null</code>.
     */
    AirQualityWidgetAdapter(@Nonnull final AirQualityWidget adaptee, @Nonnull final EnvironmentElement environmentElement,
                            @Nonnull final Scheduler sharedScheduler, @Nonnull final EntityIdentifier identifier,
                            @Nonnull final DataAnalyticsServiceAccess access) {
        super(adaptee);
        this.environment = Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
        this.widget = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
        this.scheduler = Objects.requireNonNull(sharedScheduler, "'sharedScheduler' must not be null");
        this.dataAnalyticsServiceAccess = Objects.requireNonNull(access, "'access' must not be null");
        // The factory receives this adapter as the DeviceWidget on which it registers, and later
        // removes, its three data series.
        final AirQualityWidgetDataSeriesResourceFactory seriesResourceFactory = new AirQualityWidgetDataSeriesResourceFactory(
                this,
                identifier,
                access);
        this.factoryAdapter = new DataSeriesResourceFactoryAdapter(seriesResourceFactory);

        // Attached so that the data series can react to places becoming relevant or irrelevant.
        this.roomRelevanceSubject.attach(this.factoryAdapter);
        this.roomRelevanceSubject.attach(new RelevanceObserverWidgetAdapter(adaptee));
        this.attach(this);
        // Values are cleared before the first updater starts, so the updater fills empty fields.
        // createUpdater reads the environment, widget, scheduler and access fields, which is why
        // it runs only after they are assigned above.
        AirQualityWidgetAdapter.resetWidgetValues(widget);
        this.valueUpdater = this.createUpdater();
        this.valueUpdater.start();

        // Created last and given this adapter. Callbacks that call initializeUpdater therefore
        // always find a started valueUpdater to close.
        this.floorsObserver = new AirQualityWidgetFloorObserver(this.environment, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void close() {
        // Each resource is closed in its own try block, so a failure is logged and the remaining
        // resources are still closed. The superclass is closed last.
        try {
            this.valueUpdater.close();
        } catch (final Exception e) {
            LOGGER.error("Could not close value updater due to: {}", e.getMessage(), e);
        }
        try {
            this.floorsObserver.close();
        } catch (final Exception e) {
            LOGGER.error("Could not close floors observer due to: {}", e.getMessage(), e);
        }
        try {
            this.factoryAdapter.close();
        } catch (final Exception e) {
            LOGGER.error("Failed to close factory adapter '{}': {}", this.factoryAdapter, e.getMessage(), e);
        }
        super.close();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void onPlacesChanged(@Nonnull final Set<String> placeIdentifiers) {
        // Clears the values and rebuilds the updater, so createUpdater reads the configured places
        // again.
        AirQualityWidgetAdapter.resetWidgetValues(this.widget);
        this.initializeUpdater();
    }

    @Override
    public synchronized void onDeviceAdded(@Nonnull final DeviceElement addedDevice) {
        Objects.requireNonNull(addedDevice, "'addedDevice' must not be null");
        // The relevance subject is updated before the configured-place check, so room identifiers
        // and data series stay current even when a room is fixed.
        this.roomRelevanceSubject.onDeviceAdded(addedDevice);
        if (!this.getConfiguredPlaces().isEmpty()) {
            // This widget does not need to adhere to device changes.
            return;
        }
        // Rebuilds whenever more than one relevant room exists after the addition. For example,
        // going from 1 room to 2 moves from single-room to switching mode, and going from 2 to 3
        // restarts the traverser with the new room.
        if (this.getRoomsWithHumidityOrCarbonDioxide().size() > 1) {
            AirQualityWidgetAdapter.resetWidgetValues(this.widget);
            this.initializeUpdater();
        }
    }

    @Override
    public synchronized void onDeviceRemoved(@Nonnull final DeviceElement removedDevice) {
        Objects.requireNonNull(removedDevice, "'removedDevice' must not be null");
        this.roomRelevanceSubject.onDeviceRemoved(removedDevice);
        if (!this.getConfiguredPlaces().isEmpty()) {
            // This widget does not need to adhere to device changes.
            return;
        }
        // Rebuilds only when exactly one relevant room remains. For example, going from 2 rooms to
        // 1 switches to the single-room updater. Going from 1 to 0 leaves the current updater
        // running.
        if (this.getRoomsWithHumidityOrCarbonDioxide().size() == 1) {
            AirQualityWidgetAdapter.resetWidgetValues(this.widget);
            this.initializeUpdater();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateAllDevicesCount(final int newCount) {
        // Nothing to update for this widget
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateLatestTriggeredTimestamp(final long newTimestamp) {
        // Nothing to update for this widget
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void updatePlaces(@Nonnull final List<RoomEntry> newRoomData) {
        // Not interested in places...
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateTriggeredDevices(@Nonnull final Set<DeviceElement> triggeredDevices) {
        // Nothing to update for this widget
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateTriggeredDevicesCount(final int newCount) {
        // Nothing to update for this widget
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateValues(@Nonnull final Set<DeviceElement> newValueDevices,
                             @Nonnull final DeviceWidgetPredicates deviceWidgetPredicates) {
        Objects.requireNonNull(newValueDevices, "'newValueDevices' must not be null");
        Objects.requireNonNull(deviceWidgetPredicates, "'deviceWidgetPredicates' must not be null");
        // The current updater writes the new readings into the widget. The icon is then recomputed
        // from the values it just wrote.
        this.valueUpdater.updateValues(newValueDevices, deviceWidgetPredicates);

        LOGGER.debug("old iconPath: " + this.widget.getIconPath());

        this.updateWidgetIcons();
    }

    /**
     * The icon factory receives the widget's current carbon dioxide and humidity values, which are
     * null right after a reset. The setter is called only when the file name differs from the
     * stored icon; a stored null icon never equals the new name, so it is always replaced.
     */
    private void updateWidgetIcons() {
        final String airQualityWidgetIconNew = this.airQualityIconFactory.getIcon(this.widget.getCarbonDioxide(), this.widget.getHumidity())
                .getIconFileName();
        final String airQualityWidgetIconOld = this.widget.getSmileyIcon();
        if (!airQualityWidgetIconNew.equals(airQualityWidgetIconOld)) {
            this.widget.setSmileyIcon(airQualityWidgetIconNew);
        }
    }

    /**
     * Static and package-visible. It sets every displayed value to null and every trend to STABLE.
     * The smiley icon and the room identifiers are left untouched.
     */
    static void resetWidgetValues(@Nonnull final AirQualityWidget widget) {
        Objects.requireNonNull(widget, "'widget' must not be null");

        widget.setRoomName(null);
        widget.setCurrentRoomIdentifier(null);
        widget.setCurrentTemperature(null);
        widget.setCurrentTemperatureTrend(ValueTrend.STABLE);
        widget.setHumidity(null);
        widget.setHumidityTrend(ValueTrend.STABLE);
        widget.setCarbonDioxide(null);
        widget.setCarbonDioxideTrend(ValueTrend.STABLE);
        widget.setWindowOpen(null);
    }

    /**
     * Scans every place on every floor each time it is called and returns a new set. The callers
     * only use its size, or its single element.
     */
    @Nonnull
    private Set<PlaceElement> getRoomsWithHumidityOrCarbonDioxide() {
        final Set<PlaceElement> result = new HashSet<>();
        for (final FloorElement floor : this.environment.getFloors()) {
            for (final PlaceElement place : floor.getPlaces()) {
                if (AirQualityWidgetAdapter.IS_RELEVANT_ROOM.test(place)) {
                    LOGGER.trace("Adding relevant place '{}' of floor '{}'", place.getName(), floor.getName());
                    result.add(place);
                }
            }
        }
        return result;
    }

    /**
     * The old updater is closed before the replacement is created. If closing fails, the error is
     * only logged and the new updater starts anyway.
     */
    private void initializeUpdater() {
        try {
            this.valueUpdater.close();
        } catch (final Exception e) {
            LOGGER.error("Could not close value updater due to: {}", e.getMessage(), e);
        }

        this.valueUpdater = this.createUpdater();
        this.valueUpdater.start();
    }

    @Nonnull
    private ValueUpdater createUpdater() {
        // When places are configured, only the first one the set's iterator returns is used. If
        // that place is missing from the environment, the IllegalStateException propagates to the
        // constructor or to the callback that triggered the rebuild.
        if (!this.getConfiguredPlaces().isEmpty()) {
            final Optional<PlaceElement> place = this.environment.getPlace(this.getConfiguredPlaces().iterator().next());
            if (!place.isPresent()) {
                throw new IllegalStateException("Place not found for configured place identifier");
            }
            return this.createSingleRoomUpdater(place.get());
        }
        /*
         * No room configured. Check if there is only one room with relevant sensors for this widget. Only take into
         * account rooms containing one of the relevant sensors.
         */
        final Set<PlaceElement> roomsWithRelevantSensor = this.getRoomsWithHumidityOrCarbonDioxide();
        // With no configured place, exactly one relevant room still gives a fixed single-room
        // view. Zero rooms, like two or more, falls through to the traverser.
        if (roomsWithRelevantSensor.size() == 1) {
            LOGGER.trace("Configured for no room but creating single room updater because found just one matching room.");
            return this.createSingleRoomUpdater(roomsWithRelevantSensor.iterator().next());
        }

        /*
         * No room configured and not exactly one room supports the widget. Therefore switch between all rooms with
         * relevant sensors.
         */
        final String roomChangeInterval = this.widget.getConfiguration().get(AirQualityWidgetAdapter.ROOM_CHANGE_INTERVAL_ATTRIBUTE);
        // For example, a value of "30000" gives a 30-second interval. A value that is not a number
        // makes Long.parseLong throw NumberFormatException.
        final Duration interval = roomChangeInterval != null
                ? Duration.ofMillis(Long.parseLong(roomChangeInterval))
                : AirQualityWidgetAdapter.DEFAULT_ROOM_CHANGE_INTERVAL;

        // The traverser writes each room's values into the widget. The scheduling updater moves it
        // on at every interval.
        final RoomSwitcher roomSwitcher = new RoomTraverser(this.widget, this.environment, this.dataAnalyticsServiceAccess);

        return new TraverserSchedulingValueUpdater(interval, this.environment, this.scheduler, roomSwitcher);
    }

    @Nonnull
    private ValueUpdater createSingleRoomUpdater(@Nonnull final PlaceElement placeElement) {
        return new RoomValueUpdater(this.widget, placeElement, this.dataAnalyticsServiceAccess);
    }

    /**
     * Keeps the widget's room identifier collection in step with relevance events: an identifier
     * is added when a place becomes relevant and removed when it stops being relevant.
     */
    private static final class RelevanceObserverWidgetAdapter implements RoomRelevanceSubject.RoomRelevanceObserver {

        @Nonnull
        private final AirQualityWidget widget;

        private RelevanceObserverWidgetAdapter(@Nonnull final AirQualityWidget pWidget) {
            this.widget = pWidget;
        }

        @Override
        public void onRelevantPlaceAdded(@Nonnull final PlaceElement place) {
            Objects.requireNonNull(place, "'place' must not be null");
            this.widget.getRoomIdentifiers().add(place.getIdentifier());
        }

        @Override
        public void onRelevantPlaceRemoved(@Nonnull final PlaceElement place) {
            Objects.requireNonNull(place, "'place' must not be null");
            this.widget.getRoomIdentifiers().remove(place.getIdentifier());
        }
    }
}
