/*
 * Keeps a widget's place history in step with the devices of a WidgetContext, listing the places
 * whose devices report a nonzero last value update timestamp. The outer strategy hands both of its
 * calls to a replaceable state object. The first call of either kind builds an
 * UpdateRoomHistoryCommand from the context's devices and switches to the initialized state, which
 * caches the latest command. After that, apply rebuilds and caches a fresh command, while
 * initializeWidget only replays the cached one on the new widget. Each command computes its room
 * entries once, in its constructor, so it is a snapshot of the devices at that moment.
 */
package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.hccui.controller.widget.RoomEntry;
import de.syrazo.models.hccui.controller.widget.RoomEntryList;
import de.syrazo.models.hccui.controller.widget.RoomEntryListProvider;
import de.syrazo.models.hccui.controller.widget.WidgetWithPlaceHistory;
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
 * Updates a {@link WidgetWithPlaceHistory} about all {@link de.syrazo.models.environment.facade.PlaceElement}s with a
 * device that has a last value update.
 */
public class RoomHistoryUpdateStrategy implements WidgetStrategy {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RoomHistoryUpdateStrategy.class);

    /**
     * Starts uninitialized and is replaced only through setState. The state objects call setState
     * while initializeWidget or apply already holds this strategy's monitor; the lock is
     * reentrant, so this does not block.
     */
    @Nonnull
    private StrategyState state;

    public RoomHistoryUpdateStrategy(@Nonnull final DeviceWidgetPredicates widgetPredicates) {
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
     * Used when a widget is registered. In the uninitialized state it first builds a command from
     * the current devices; in the initialized state it replays the last built command.
     */
    @Override
    public final synchronized void initializeWidget(@Nonnull final WidgetContext context,
                                                    @Nonnull final DeviceWidget widget) {

        Validate.notNull(context, "'context' must not be null");
        Validate.notNull(widget, "'widget' must not be null");

        this.state.initializeWidget(this, context, widget);
    }

    /**
     * Both states build a fresh command from the context's current devices and cache it for later
     * widget initializations. The caller still has to apply the returned command to each widget.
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
     * Each method receives the owning strategy, so a state can replace itself through setState.
     */
    private interface StrategyState {

        void initializeWidget(@Nonnull RoomHistoryUpdateStrategy context, @Nonnull WidgetContext widgetContext,
                              @Nonnull DeviceWidget widget);

        @Nonnull
        WidgetCommand apply(@Nonnull RoomHistoryUpdateStrategy context, @Nonnull WidgetContext widgetContext);
    }

    private static final class UninitializedState implements StrategyState {

        @Nonnull
        private final DeviceWidgetPredicates deviceWidgetPredicates;

        private UninitializedState(@Nonnull final DeviceWidgetPredicates predicates) {

            this.deviceWidgetPredicates = predicates;
        }

        /**
         * Builds the command and pushes it into this one widget. It then hands the command to the
         * initialized state, so widgets added later get the same entries without a rebuild.
         */
        @Override
        public void initializeWidget(@Nonnull final RoomHistoryUpdateStrategy context,
                                     @Nonnull final WidgetContext widgetContext,
                                     @Nonnull final DeviceWidget widget) {

            final WidgetCommand command =
                    new UpdateRoomHistoryCommand(widgetContext.getDevices(), this.deviceWidgetPredicates);

            command.apply(widget);

            context.setState(new InitializedState(this.deviceWidgetPredicates, command));
        }

        /**
         * Makes the same transition as initializeWidget, but returns the command instead of
         * applying it.
         */
        @Override
        @Nonnull
        public WidgetCommand apply(@Nonnull final RoomHistoryUpdateStrategy context,
                                   @Nonnull final WidgetContext widgetContext) {

            final WidgetCommand command =
                    new UpdateRoomHistoryCommand(widgetContext.getDevices(), this.deviceWidgetPredicates);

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
         * Replaced on every apply, which is why this field is not final.
         */
        @Nonnull
        private WidgetCommand updateWidgetRoomListCommand;

        private InitializedState(@Nonnull final DeviceWidgetPredicates predicates,
                                 @Nonnull final WidgetCommand initCommand) {

            this.deviceWidgetPredicates = predicates;
            this.updateWidgetRoomListCommand = initCommand;
        }

        /**
         * Does not read the context, so a newly added widget receives the entries from the most
         * recent build.
         */
        @Override
        public void initializeWidget(@Nonnull final RoomHistoryUpdateStrategy context,
                                     @Nonnull final WidgetContext widgetContext,
                                     @Nonnull final DeviceWidget widget) {

            this.updateWidgetRoomListCommand.apply(widget);
        }

        @Override
        @Nonnull
        public WidgetCommand apply(@Nonnull final RoomHistoryUpdateStrategy context,
                                   @Nonnull final WidgetContext widgetContext) {

            // Rebuilds from the current devices and caches the result for later initializeWidget
            // calls.
            this.updateWidgetRoomListCommand =
                    new UpdateRoomHistoryCommand(widgetContext.getDevices(), this.deviceWidgetPredicates);

            return this.updateWidgetRoomListCommand;
        }

        @Override
        @Nonnull
        public String toString() {
            return "INITIALIZED";
        }
    }

    private static final class UpdateRoomHistoryCommand implements WidgetCommand {

        /**
         * Computed once in the constructor; the command never rereads devices.
         */
        @Nonnull
        private final List<RoomEntry> placesWithLastValueUpdates;

        private UpdateRoomHistoryCommand(
                @Nonnull final Set<DeviceElement> devices,
                @Nonnull final DeviceWidgetPredicates widgetPredicates) {

            // Gets one triggered call per qualifying device; RoomEntryListProvider decides how
            // these calls become room entries.
            RoomEntryList roomList = new RoomEntryListProvider();

            for (final DeviceElement device : devices) {

                final Optional<PlaceElement> optionalPlace = device.getPlace();

                // A device without a place cannot be attributed to a room, so it is logged and
                // skipped.
                if (!optionalPlace.isPresent()) {
                    LOGGER.warn("No optionalPlace set in triggered device '{}'", device.getIdentifier());
                    continue;
                }

                PlaceElement place = optionalPlace.get();
                OptionalLong lastValueUpdateTimestamp = widgetPredicates.getLastValueUpdateTimestamp(device);
                // An absent timestamp and a timestamp of 0 both exclude the device. For example,
                // two devices in one place with timestamps 42 and 0 lead to a single triggered
                // call, carrying 42.
                if (lastValueUpdateTimestamp.isPresent() && lastValueUpdateTimestamp.getAsLong() != 0) {
                    // The place name is copied in here, so a rename shows up only once a new
                    // command has been built.
                    roomList.triggered(device.getIdentifier(), place.getIdentifier(), place.getName(), lastValueUpdateTimestamp.getAsLong());
                }
            }

            this.placesWithLastValueUpdates = roomList.getRoomEntries();
        }

        /**
         * Only widgets implementing WidgetWithPlaceHistory are updated. Any other widget is logged
         * and left untouched, so the same command can be applied to a mixed set of widgets.
         */
        @Override
        public void apply(@Nonnull final DeviceWidget widget) {
            if (!(widget instanceof WidgetWithPlaceHistory)) {
                LOGGER.error("DeviceWidget 'widget' is not instance of WidgetWithPlaceHistory.", widget);
                return;
            }

            final WidgetWithPlaceHistory widgetWithPlaceHistory = (WidgetWithPlaceHistory) widget;
            widgetWithPlaceHistory.updatePlaceHistory(this.placesWithLastValueUpdates);
        }

        @Override
        public String toString() {
            // Reports only the number of entries.
            return String.format("%s{placesWithLastValueUpdates=%s}", getClass().getSimpleName(),
                                 this.placesWithLastValueUpdates.size());
        }
    }
}
