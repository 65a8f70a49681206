package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.ModelElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceFilteringPlaceObserver;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.models.hccui.controller.widget.util.PlaceDataProviderFactory;
import de.syrazo.models.hccui.controller.widget.util.RoomSwitcher;
import de.syrazo.models.hccui.controller.widget.util.ServiceBasedPlaceDataProviderFactory;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Component that is responsible for managing the a {@link AirQualityWidget} whenever a new room is created or removed.
 *
 * <p>Internally a {@link TreeMap} is used for ensuring that rooms are displayed in correct order.</p>
 *
 * @see RoomSwitcher Defines the room traversal operations
 */
class RoomTraverser implements RoomSwitcher {

    /**
     * Logger instance for this class.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RoomTraverser.class);
    /** Device predicate identifying all devices that have the carbon dioxide field.*/
    @Nonnull
    private static final Predicate<DeviceElement> HAS_CARBONDIOXIDE = device -> device.hasField("http://syrazo.de#carbonDioxidePPM");
    /** Device predicate identifying all devices that have the humidity field.*/
    @Nonnull
    private static final Predicate<DeviceElement> HAS_HUMIDITY = device -> device.hasField("http://syrazo.de#humidityLevel");
    /** Composite predicate identifying all devices that either have the carbon dioxide or the humidity field.*/
    @Nonnull
    private static final Predicate<DeviceElement> HAS_HUMIDITY_OR_CARBONDIOXIDE = HAS_CARBONDIOXIDE.or(HAS_HUMIDITY);
    /** Provider factory for accessing averaged carbon dioxide values for places. */
    @Nonnull
    private final PlaceDataProviderFactory carbonDioxideAverageProviderFactory;
    /** Provider factory for accessing averaged humidity values for places. */
    @Nonnull
    private final PlaceDataProviderFactory humidityAverageProviderFactory;
    /** Provider factory for accessing averaged current environment temperature values for places.*/
    @Nonnull
    private final PlaceDataProviderFactory temperatureAverageProviderFactory;
    /** The current state of this room traverser.*/
    @Nonnull
    private TraverserState state;

    /**
     * Default constructor.
     *
     * @param widget      Widget to manage. May not be {@code null}.
     * @param environment Facade to the environment. May not be {@code null}.
     * @param access      Access to the data analytics service. May not be {@code null}.
     * @throws NullPointerException If any parameter is {@code null}.
     */
    RoomTraverser(@Nonnull final AirQualityWidget widget,
            @Nonnull final EnvironmentElement environment,
            @Nonnull final DataAnalyticsServiceAccess access) {
        Objects.requireNonNull(widget, "'widget' must not be null");
        Objects.requireNonNull(environment, "'environment' must not be null");
        Objects.requireNonNull(access, "'access' must not be null");

        this.carbonDioxideAverageProviderFactory = ServiceBasedPlaceDataProviderFactory.ofCarbonDioxide(access);
        this.humidityAverageProviderFactory = ServiceBasedPlaceDataProviderFactory.ofHumidity(access);
        this.temperatureAverageProviderFactory = ServiceBasedPlaceDataProviderFactory.ofCurrentTemperature(access);

        this.state = new TraversingState(widget, environment);
    }

    /** {@inheritDoc} */
    @Override
    @Nonnull
    public final synchronized Optional<String> switchRoom() {
        return this.state.switchRoom();
    }

    /** {@inheritDoc} */
    @Override
    public final synchronized void processValueUpdates(@Nonnull final Set<DeviceElement> devices,
            @Nonnull final DeviceWidgetPredicates widgetPredicates) {
        Objects.requireNonNull(devices, "'newValueDevices' must not be null");
        Objects.requireNonNull(widgetPredicates, "'deviceWidgetPredicates' must not be null");

        this.state.processValueUpdates(devices, widgetPredicates);
    }

    /** {@inheritDoc} */
    @Override
    public final synchronized void onPlaceAdded(@Nonnull final PlaceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");

        this.state.placeAdded(element);
    }

    /** {@inheritDoc} */
    @Override
    public final synchronized void onPlaceRemoved(@Nonnull final PlaceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");

        this.state.placeRemoved(element);
    }

    /** {@inheritDoc} */
    @Override
    public final synchronized void close() {
        this.state.close(this);
    }

    private synchronized void setState(@Nonnull final TraverserState newState) {
        LOGGER.trace("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    /** {@inheritDoc} */
    @Override
    public final String toString() {
        return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
    }

    /**
     * State that describes the internal state of this room traverser.
     *
     * <p>Right now the following states are defined:</p>
     *
     * <ul>
     *     <li>Traversing: Actual operating state for processing room switches and value updates.</li>
     *     <li>Closed: Once in this state nothing happens anymore.</li>
     * </ul>
     */
    private interface TraverserState {

        /**
         * Closes the given room traverser.
         *
         * @param context The room traverser to close. May not be {@code null}.
         */
        void close(@Nonnull RoomTraverser context);

        /**
         * Switches the active room of the widget.
         *
         * <p>Since widgets can only represent one room's data at a time it is necessary to switch the rooms after a
         * certain operation. In this case the next room in the internal buffer is determined and the widget is
         * updated.</p>
         *
         * <p>Implementations must determine them self if this method is allowed to operate or not.</p>
         *
         * @return An option representing the identifier of the room now shown by the widget if available.
         * Returns {@link Optional#empty()} if no room switch occurred.
         */
        @Nonnull
        Optional<String> switchRoom();

        /**
         * Update the state after new values from the environment have been received.
         *
         * @param newValueDevices     Set of devices that have a new value. May not be {@code null}.
         * @param deviceWidgetPredEntry   Predicate defining if specific updates are relevant to the widget or not.
         *                                May not be {@code null}.
         */
        void processValueUpdates(@Nonnull Set<DeviceElement> newValueDevices,
                @Nonnull DeviceWidgetPredicates deviceWidgetPredEntry);

        /**
         * Adds the given place to the state for displaying.
         *
         * @param place Place to add. May not be {@code null}.
         */
        void placeAdded(@Nonnull PlaceElement place);

        /**
         * Removes the given place from the state. I.e. no room switch target is given anymore.
         *
         * @param element Place to remove. May not be {@code null}.
         */
        void placeRemoved(@Nonnull PlaceElement element);

    }

    /** State of a closed room traverser. */
    private enum ClosedState implements TraverserState {
        /** The operation closed state. */
        INSTANCE;

        @Override
        public final void close(@Nonnull final RoomTraverser context) {
            // Do nothing
        }

        @Override
        @Nonnull
        public final Optional<String> switchRoom() {
            return Optional.empty();
        }

        @Override
        public final void processValueUpdates(@Nonnull final Set<DeviceElement> newValueDevices,
                @Nonnull final DeviceWidgetPredicates deviceWidgetPredicates) {
            // Do nothing
        }

        @Override
        public final void placeAdded(@Nonnull final PlaceElement element) {
            // Do nothing
        }

        @Override
        public final void placeRemoved(@Nonnull final PlaceElement element) {
            // Do nothing
        }

        @Override
        @Nonnull
        public final String toString() {
            return "CLOSED";
        }

    }

    /** Components that allows data observing and basic room switching. */
    private final class TraversingState implements TraverserState, PlaceObserver {

        /** All registered room identifier together with the update commands.*/
        @Nonnull
        private final SortedMap<String, AirQualityWidgetUpdateCommand> roomUpdateCommands;
        /** List of average carbon dioxide values for the room. */
        @Nonnull
        private final Map<PlaceElement, Double> roomAverageCarbonDioxideValue;
        /** List of average current temperature values for the room. */
        @Nonnull
        private final Map<PlaceElement, Double> roomAverageTemperatureValue;
        /** List of average humidity values for the room. */
        @Nonnull
        private final Map<PlaceElement, Double> roomAverageHumidityValue;
        /** List of open window booleans for the room.*/
        @Nonnull
        private final Map<PlaceElement, Boolean> roomWindowOpenValue;
        /** Widget to handle room values for. */
        @Nonnull
        private final AirQualityWidget widget;
        /** Observer to the places of the environment used for this widget. */
        @Nonnull
        private final AllPlacesObserver placeObserver;
        /** Current room identifier. */
        @Nonnull
        private String currentRoomIdentifier;

        /**
         * Default constructor.
         *
         * @param airWidget   Widget to manage.
         * @param env         Environment to manage.
         */
        TraversingState(@Nonnull final AirQualityWidget airWidget, @Nonnull final EnvironmentElement env) {
            this.roomAverageCarbonDioxideValue = new HashMap<>();
            this.roomAverageTemperatureValue = new HashMap<>();
            this.roomAverageHumidityValue = new HashMap<>();
            this.roomWindowOpenValue = new HashMap<>();
            // Keys are held in reverse natural order, so lastKey() is the smallest identifier in
            // natural order. With rooms "a", "b" and "c", the map iterates c, b, a.
            this.roomUpdateCommands = new TreeMap<>(Comparator.reverseOrder());
            // An empty identifier sorts after every other key under the reversed comparator.
            // headMap("") therefore holds all rooms, so the first switch picks lastKey() of the
            // whole map.
            this.currentRoomIdentifier = "";

            this.widget = Objects.requireNonNull(airWidget, "'airWidget' must not be null");
            Objects.requireNonNull(env, "'env' must not be null");
            // Only device additions that pass CarbonDioxidePredicate reach onDeviceAdded on this
            // state, which then refreshes the device's room.
            final DeviceFilteringPlaceObserver filter = new DeviceFilteringPlaceObserver(new CarbonDioxidePredicate(), this);
            // The empty set is passed as the initial place set. Rooms are registered later through
            // placeAdded, processValueUpdates and onDeviceAdded.
            this.placeObserver = new AllPlacesObserver(env, Collections.emptySet(), filter);
        }

        @Override
        public void close(@Nonnull final RoomTraverser context) {
            // The observer is closed before the state switch, so no further place or device
            // callbacks reach a traverser that is already marked closed.
            this.placeObserver.close();
            context.setState(ClosedState.INSTANCE);
        }

        @Override
        @Nonnull
        public Optional<String> switchRoom() {
            final AirQualityWidgetUpdateCommand command;

            synchronized (this.roomUpdateCommands) {
                // The widget is cleared before the room check, so with no rooms it stays blank
                // instead of showing stale values from a removed room.
                AirQualityWidgetAdapter.resetWidgetValues(this.widget);

                if (this.roomUpdateCommands.isEmpty()) {
                    return Optional.empty();
                }

                // headMap returns the keys that come before the current one in reversed order,
                // i.e. the larger identifiers. Its lastKey() is the neighbour just before the
                // current room. With keys c, b, a and current "b", the headMap is {c} and the next
                // room is "c". With current "c", the headMap is empty and the traversal wraps to
                // "a".
                final SortedMap<String, AirQualityWidgetUpdateCommand> headMap = this.roomUpdateCommands.headMap(this.currentRoomIdentifier);
                this.currentRoomIdentifier = headMap.isEmpty() ? this.roomUpdateCommands.lastKey() : headMap.lastKey();
                // The command is read under the lock and applied outside it, so widget updates do
                // not hold roomUpdateCommands.
                command = this.roomUpdateCommands.get(this.currentRoomIdentifier);
            }

            Objects.requireNonNull(command, "'command' must not be null");
            command.apply(this.widget);
            return Optional.of(this.currentRoomIdentifier);
        }

        @Override
        public void processValueUpdates(@Nonnull final Set<DeviceElement> newValueDevices,
                @Nonnull final DeviceWidgetPredicates deviceWidgetPredicates) {
            Objects.requireNonNull(newValueDevices, "'newValueDevices' must not be null");
            Objects.requireNonNull(deviceWidgetPredicates, "'deviceWidgetPredicates' must not be null");

            final Set<PlaceElement> places = this.getPlaces(newValueDevices);
            final List<String> validPlaces = places
                    .stream()
                    .map(ModelElement::getIdentifier)
                    .collect(Collectors.toList());
            AirQualityWidgetUpdateCommand command;

            synchronized (this.roomUpdateCommands) {
                // Every registered room that does not appear among the places of the updated
                // devices is dropped. A value update therefore narrows the room set to the rooms
                // that reported.
                this.synchronizeUpdateCommandsWith(validPlaces);
                // After synchronizing, every entry in validPlaces is already a key, so this leaves
                // validPlaces empty and the next removal does nothing.
                validPlaces.removeAll(roomUpdateCommands.keySet());
                validPlaces.forEach(roomUpdateCommands::remove);

                if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#carbonDioxidePPM")) {
                    this.roomUpdateCommands.values().forEach(AirQualityWidgetUpdateCommand::carbonDioxideUpdated);
                }

                if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#humidityLevel")) {
                    this.roomUpdateCommands.values().forEach(AirQualityWidgetUpdateCommand::humidityUpdated);
                }

                if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#currentEnvironmentTemperature")) {
                    this.roomUpdateCommands.values().forEach(AirQualityWidgetUpdateCommand::currentTemperatureUpdated);
                }

                // Both the open field and the contactDetected field mark the window state as
                // updated, so either kind of sensor refreshes the window value.
                if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#open")) {
                    this.roomUpdateCommands.values().forEach(AirQualityWidgetUpdateCommand::openWindowUpdated);
                }

                if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#contactDetected")) {
                    this.roomUpdateCommands.values().forEach(AirQualityWidgetUpdateCommand::openWindowUpdated);
                }

                // Add places that are not registered yet
                places.stream()
                        .filter(placeElement -> !this.roomUpdateCommands.containsKey(placeElement.getIdentifier()))
                        .forEach(this::placeAdded);

                command = this.roomUpdateCommands.get(this.currentRoomIdentifier);

                // The current room can be missing after the synchronization above. In that case
                // the last key in reversed order is shown, or the widget is cleared when no rooms
                // remain.
                if (command == null) {
                    if (this.roomUpdateCommands.isEmpty()) {
                        AirQualityWidgetAdapter.resetWidgetValues(this.widget);
                        return;
                    }

                    command = this.roomUpdateCommands.get(this.roomUpdateCommands.lastKey());
                }
            }

            Objects.requireNonNull(command, "'lastCommand' must not be null");
            command.apply(this.widget);
        }

        private void synchronizeUpdateCommandsWith(final List<String> validPlaces) {
            final Iterator<String> iterator = this.roomUpdateCommands.keySet().iterator();
            while(iterator.hasNext()) {
                // This is a linear search of a list, so the cost grows with the number of
                // registered rooms times the number of reporting places.
                if (validPlaces.contains(iterator.next())) {
                    continue;
                }

                iterator.remove();
            }
        }

        private Set<PlaceElement> getPlaces(@Nonnull Set<DeviceElement> newValueDevices) {
            return newValueDevices
                    .stream()
                    .filter(HAS_HUMIDITY_OR_CARBONDIOXIDE)
                    .map(DeviceElement::getPlace)
                    .flatMap(placeOptional -> placeOptional.isPresent() ? Stream.of(placeOptional.get()) : Stream.empty())
                    .collect(Collectors.toSet());
        }

        private void updateAverageRoomCarbonDioxideValue(@Nonnull PlaceElement room, @Nonnull Double carbonValue) {
            synchronized (roomAverageCarbonDioxideValue) {
                roomAverageCarbonDioxideValue.put(room, carbonValue);
            }
        }

        private void updateAverageRoomHumidityValue(@Nonnull PlaceElement room, @Nonnull Double humidityValue) {
            synchronized (roomAverageHumidityValue) {
                roomAverageHumidityValue.put(room, humidityValue);
            }
        }

        private void updateAverageRoomTemperatureValue(@Nonnull PlaceElement room, @Nonnull Double temperature) {
            synchronized (roomAverageTemperatureValue) {
                roomAverageTemperatureValue.put(room, temperature);
            }
        }

        private void updateWindowOpenValue(@Nonnull PlaceElement room, @Nonnull Boolean isOpen) {
            synchronized (roomWindowOpenValue) {
                roomWindowOpenValue.put(room, isOpen);
            }
        }

        private void updateValuesForRoom(@Nonnull PlaceElement room) {
            // Rooms rejected by IS_RELEVANT_ROOM are never registered, even when they contain
            // matching devices.
            if (!AirQualityWidgetAdapter.IS_RELEVANT_ROOM.test(room)) {
                return;
            }

            // Add all possible commands
            final CompositeCommand compositeCommand = new CompositeCommand();
            compositeCommand.addCommand(new UpdateRoomNameCommand(room));
            compositeCommand.addCommand(new UpdateCarbonDioxideCommand(room, this::updateAverageRoomCarbonDioxideValue));
            // Each trend command gets its own average provider, created for this room's
            // identifier.
            compositeCommand.addCommand(new UpdateCarbonDioxideTrendCommand(carbonDioxideAverageProviderFactory.createAverage(room.getIdentifier())));
            compositeCommand.addCommand(new UpdateHumidityCommand(room, this::updateAverageRoomHumidityValue));
            compositeCommand.addCommand(new UpdateHumidityTrendCommand(humidityAverageProviderFactory.createAverage(room.getIdentifier())));
            compositeCommand.addCommand(new UpdateCurrentTemperatureCommand(room, this::updateAverageRoomTemperatureValue));
            compositeCommand.addCommand(new UpdateCurrentTemperatureTrendCommand(temperatureAverageProviderFactory.createAverage(room.getIdentifier())));
            compositeCommand.addCommand(new UpdateOpenWindowCommand(room, this::updateWindowOpenValue));

            final String roomIdentifier = room.getIdentifier();
            final AirQualityWidgetUpdateCommand oldValue;

            synchronized (this.roomUpdateCommands) {
                // A room that already has a command gets a new one in its place, and the previous
                // command is discarded.
                oldValue = this.roomUpdateCommands.put(roomIdentifier, compositeCommand);
            }

            if (oldValue != null) {
                LOGGER.warn("A room with identifier '{}' was replaced.", roomIdentifier);
            }

            // We switch immediately
            this.switchRoom();
        }

        @Override
        public void placeAdded(@Nonnull final PlaceElement place) {
            Objects.requireNonNull(place, "'place' must not be null");

            final Set<DeviceElement> devices = place.getDevices();

            // Rooms without a carbon dioxide or humidity device are ignored. A temperature or
            // window sensor alone does not register a room.
            if (devices.stream().noneMatch(HAS_HUMIDITY_OR_CARBONDIOXIDE)) {
                return;
            }

            this.updateValuesForRoom(place);
        }

        @Override
        public void placeRemoved(@Nonnull final PlaceElement element) {
            Objects.requireNonNull(element, "'element' must not be null");

            final AirQualityWidgetUpdateCommand removedCommand;

            synchronized (this.roomUpdateCommands) {
                // The command map is keyed by identifier, but the value maps below are keyed by
                // the PlaceElement itself. Removal from them depends on that element's equals and
                // hashCode.
                removedCommand = this.roomUpdateCommands.remove(element.getIdentifier());
            }

            if (removedCommand == null) {
                LOGGER.debug("Removal of room '{}' ignored: The room is unknown.", element);
                return;
            }

            final Double roomAverageCarbon;

            synchronized (roomAverageCarbonDioxideValue) {
                roomAverageCarbon = roomAverageCarbonDioxideValue.remove(element);
            }

            // A missing cached value is only logged, because a room may be removed before any
            // value was reported for it.
            if (roomAverageCarbon == null) {
                LOGGER.debug("Average carbon value for '{}' not removed: The room is unknown.", element);
            }

            final Double roomAverageHumidity;

            synchronized (roomAverageHumidityValue) {
                roomAverageHumidity = roomAverageHumidityValue.remove(element);
            }

            if (roomAverageHumidity == null) {
                LOGGER.debug("Average humidity value for '{}' not removed: The room is unknown.", element);
            }

            final Double roomAverageTemperature;

            synchronized (roomAverageTemperatureValue) {
                roomAverageTemperature = roomAverageTemperatureValue.remove(element);
            }

            if (roomAverageTemperature == null) {
                LOGGER.debug("Average temperature value for '{}' not removed: The room is unknown.", element);
            }

            final Boolean roomWindowValue;

            synchronized (roomWindowOpenValue) {
                roomWindowValue = roomWindowOpenValue.remove(element);
            }

            if (roomWindowValue == null) {
                LOGGER.debug("Window open value for '{}' not removed: The room is unknown.", element);
            }

            // The display moves on after removal, so the widget stops showing a room that no
            // longer exists.
            this.switchRoom();
        }

        @Override
        public void onDeviceAdded(@Nonnull final DeviceElement element) {
            if (!HAS_HUMIDITY_OR_CARBONDIOXIDE.test(element)) {
                return;
            }

            // A matching device without a place is ignored.
            element.getPlace().ifPresent(this::updateValuesForRoom);
        }

        @Override
        @Nonnull
        public String toString() {
            return "TRAVERSING";
        }

    }

}
