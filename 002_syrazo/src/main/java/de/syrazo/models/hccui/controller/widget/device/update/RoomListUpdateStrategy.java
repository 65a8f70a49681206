/*
 * Keeps each DeviceWidget's place list in step with the devices of a WidgetContext, listing the
 * places that hold a device the predicates report as triggered. A replaceable state object does
 * the work. The first initializeWidget or apply builds an UpdateRoomListCommand and switches to
 * the initialized state, which caches the latest command. After that, apply rebuilds and caches a
 * fresh command, and initializeWidget replays the cached one on the new widget. A command computes
 * its entries in its constructor, so it reflects the devices at the moment it was built.
 */
package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.hccui.controller.widget.RoomEntry;
import de.syrazo.models.hccui.controller.widget.RoomEntryList;
import de.syrazo.models.hccui.controller.widget.RoomEntryListProvider;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.List;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Updates a {@link DeviceWidget} about all {@link de.syrazo.models.environment.facade.PlaceElement}s with a triggered
 * device.
 */
public class RoomListUpdateStrategy implements WidgetStrategy {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RoomListUpdateStrategy.class);

    /**
     * Starts uninitialized and is replaced only by the states through setState, while the public
     * method that called them holds this strategy's monitor.
     */
    @Nonnull
    private StrategyState state;

    public RoomListUpdateStrategy(@Nonnull final DeviceWidgetPredicates widgetPredicates) {
        Validate.notNull(widgetPredicates, "'widgetPredicates' must not be null");

        this.state = new UninitializedState(widgetPredicates);
    }

    /**
     * Sets the new {@link StrategyState}.
     *
     * @param newState the new {@link StrategyState}
     */
    private synchronized void setState(@Nonnull final StrategyState newState) {
        LOGGER.trace("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    /**
     * In the uninitialized state this builds from the current devices before updating the widget.
     * In the initialized state it replays the cached command unchanged.
     */
    @Override
    public final synchronized void initializeWidget(@Nonnull final WidgetContext context,
                                                    @Nonnull final DeviceWidget widget) {

        Validate.notNull(context, "'context' must not be null");
        Validate.notNull(widget, "'widget' must not be null");

        this.state.initializeWidget(this, context, widget);
    }

    /**
     * Every call builds a new command from the context's current devices and caches it, whichever
     * state is active. Applying the result to widgets is left to the caller.
     */
    @Override
    @Nonnull
    public final synchronized WidgetCommand apply(@Nonnull final WidgetContext context) {

        return this.state.apply(this, context);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), this.state);
    }

    /**
     * The owning strategy is passed in so a state can switch the strategy to its successor.
     */
    private interface StrategyState {

        void initializeWidget(@Nonnull RoomListUpdateStrategy context, @Nonnull WidgetContext widgetContext,
                              @Nonnull DeviceWidget widget);

        @Nonnull
        WidgetCommand apply(@Nonnull RoomListUpdateStrategy context, @Nonnull WidgetContext widgetContext);
    }

    private static final class UninitializedState implements StrategyState {

        @Nonnull
        private final DeviceWidgetPredicates deviceWidgetPredicates;

        private UninitializedState(@Nonnull final DeviceWidgetPredicates predicates) {

            this.deviceWidgetPredicates = predicates;
        }

        /**
         * Applies the fresh command to this widget first, then stores it in the initialized state
         * so later widgets reuse it.
         */
        @Override
        public void initializeWidget(@Nonnull final RoomListUpdateStrategy context,
                                     @Nonnull final WidgetContext widgetContext,
                                     @Nonnull final DeviceWidget widget) {

            final WidgetCommand command =
                    new UpdateRoomListCommand(widgetContext.getDevices(), this.deviceWidgetPredicates);

            command.apply(widget);

            context.setState(new InitializedState(this.deviceWidgetPredicates, command));
        }

        /**
         * Same transition as initializeWidget, except that the command is returned rather than
         * applied.
         */
        @Override
        @Nonnull
        public WidgetCommand apply(@Nonnull final RoomListUpdateStrategy context,
                                   @Nonnull final WidgetContext widgetContext) {

            final WidgetCommand command =
                    new UpdateRoomListCommand(widgetContext.getDevices(), this.deviceWidgetPredicates);

            context.setState(new InitializedState(this.deviceWidgetPredicates, command));

            return command;
        }

        @Override
        @Nonnull
        public String toString() {
            return "UNINITIALIZED";
        }
    }

    private static final class InitializedState implements StrategyState {

        @Nonnull
        private final DeviceWidgetPredicates deviceWidgetPredicates;

        /**
         * The last built command; initializeWidget replays it and apply overwrites it.
         */
        @Nonnull
        private WidgetCommand updateWidgetRoomListCommand;

        private InitializedState(@Nonnull final DeviceWidgetPredicates predicates,
                                 @Nonnull final WidgetCommand initCommand) {

            this.deviceWidgetPredicates = predicates;
            this.updateWidgetRoomListCommand = initCommand;
        }

        /**
         * Does not consult the context, so the widget receives the entries from the last build.
         */
        @Override
        public void initializeWidget(@Nonnull final RoomListUpdateStrategy context,
                                     @Nonnull final WidgetContext widgetContext,
                                     @Nonnull final DeviceWidget widget) {

            this.updateWidgetRoomListCommand.apply(widget);
        }

        /**
         * Rebuilds from the current devices and keeps the result for later widget initializations.
         */
        @Override
        @Nonnull
        public WidgetCommand apply(@Nonnull final RoomListUpdateStrategy context,
                                   @Nonnull final WidgetContext widgetContext) {

            this.updateWidgetRoomListCommand =
                    new UpdateRoomListCommand(widgetContext.getDevices(), this.deviceWidgetPredicates);

            return this.updateWidgetRoomListCommand;
        }

        @Override
        @Nonnull
        public String toString() {
            return "INITIALIZED";
        }
    }

    private static final class UpdateRoomListCommand implements WidgetCommand {

        /**
         * Fixed at construction; applying the command never rereads devices.
         */
        @Nonnull
        private final List<RoomEntry> placesWithTriggeredDevices;

        private UpdateRoomListCommand(
                @Nonnull final Set<DeviceElement> devices,
                @Nonnull final DeviceWidgetPredicates widgetPredicates) {

            RoomEntryList roomList = new RoomEntryListProvider();

            for (final DeviceElement device : devices) {
                // Untriggered devices are dropped first, so they never reach the place check and
                // never cause its warning.
                if (!widgetPredicates.isTriggered(device)) {
                    continue;
                }

                final Optional<PlaceElement> optionalPlace = device.getPlace();

                // A triggered device without a place is logged and skipped, because its entry
                // would have no room.
                if (!optionalPlace.isPresent()) {
                    LOGGER.warn("No optionalPlace set in triggered device '{}'", device.getIdentifier());
                    continue;
                }

                PlaceElement place = optionalPlace.get();
                OptionalLong lastValueUpdateTimestamp = widgetPredicates.getLastValueUpdateTimestamp(device);
                // Any present timestamp is accepted, including 0. For example, a triggered device
                // reporting 0 still produces a triggered call with 0, while a triggered device
                // with no timestamp is left out.
                if (lastValueUpdateTimestamp.isPresent()) {
                    roomList.triggered(device.getIdentifier(), place.getIdentifier(), place.getName(), lastValueUpdateTimestamp.getAsLong());
                }
            }

            this.placesWithTriggeredDevices = roomList.getRoomEntries();
        }

        @Override
        public void apply(@Nonnull final DeviceWidget widget) {
            // updatePlaces is declared on DeviceWidget, so every widget is updated without a type
            // check.
            widget.updatePlaces(this.placesWithTriggeredDevices);
        }

        @Override
        public String toString() {
            // Reports only the entry count.
            return String.format("%s{placesWithTriggeredDevices=%s}", getClass().getSimpleName(),
                                 this.placesWithTriggeredDevices.size());
        }
    }
}
