/*
 * Keeps a device widget's total and triggered device counts in step with a WidgetContext, and
 * emits a WidgetCommand only when those counts change. The strategy starts in an uninitialized
 * state. Whichever of initializeWidget or apply is called first counts the context's devices,
 * builds an update command and swaps in an initialized state that remembers the counts and the
 * last command. Later apply calls recount and return the shared no-op command unless a count
 * differs. Later initializeWidget calls replay the last command onto the widget. Both public entry
 * points hold the strategy's monitor while they delegate to the current state.
 */
package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.time.Instant;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceCountingStrategy implements WidgetStrategy {

    /**
     * Active only until the first call, when either entry point counts the devices once and
     * replaces this state with InitializedState.
     */
    private static final class UninitializedState implements StrategyState {

        @Nonnull
        private final DeviceWidgetPredicates deviceWidgetPredicates;

        private UninitializedState(@Nonnull final DeviceWidgetPredicates predicates) {
            this.deviceWidgetPredicates = predicates;
        }

        @Override
        public void initializeWidget(@Nonnull final DeviceCountingStrategy context, @Nonnull final WidgetContext widgetContext, @Nonnull final DeviceWidget widget) {
            // The widget gets the freshly built command directly, and the state switch inside
            // initialize sends the next call through InitializedState.
            final UpdateWidgetDeviceCountCommand command = initialize(context, widgetContext);
            command.apply(widget);
        }

        @Nonnull
        @Override
        public WidgetCommand apply(@Nonnull final DeviceCountingStrategy context, @Nonnull final WidgetContext widgetContext) {
            // Unlike later apply calls, the first one always returns a real update command, even
            // when every count is zero, so the widget receives its starting values.
            return initialize(context, widgetContext);
        }

        @Nonnull
        private UpdateWidgetDeviceCountCommand initialize(@Nonnull final DeviceCountingStrategy context, @Nonnull final WidgetContext widgetContext) {
            final Set<DeviceElement> devices = widgetContext.getDevices();
            // A device counts as triggered when the predicates say so, and the long count is
            // narrowed to int to match the int fields kept in InitializedState.
            final int triggeredDevices = (int) devices.stream()
                .filter(deviceWidgetPredicates::isTriggered)
                .count();

            // The timestamp is when the command is built, not a time read from any device. For
            // example, 5 devices with 2 triggered give a command carrying 5, 2 and the current
            // epoch millis.
            final UpdateWidgetDeviceCountCommand command = new UpdateWidgetDeviceCountCommand(devices.size(), triggeredDevices, Instant.now().toEpochMilli());

            // This runs while the caller holds the strategy's monitor, because both public entry
            // points are synchronized and setState locks the same object again.
            context.setState(new InitializedState(deviceWidgetPredicates, command, triggeredDevices, devices.size()));

            return command;
        }

        @Nonnull
        public String toString() {
            return "UNINITIALIZED";
        }

    }

    /**
     * Holds the counts from the last emitted command so apply can tell whether anything changed.
     */
    private static final class InitializedState implements StrategyState {

        @Nonnull
        private final DeviceWidgetPredicates deviceWidgetPredicates;
        @Nonnull
        private WidgetCommand updateWidgetDeviceCountCommand;
        private int triggeredDevices;
        private int amountOfDevices;

        private InitializedState(@Nonnull final DeviceWidgetPredicates predicates, @Nonnull final WidgetCommand initCommand, final int currentTriggeredDevices, final int devices) {
            this.deviceWidgetPredicates = predicates;
            this.updateWidgetDeviceCountCommand = initCommand;
            this.triggeredDevices = currentTriggeredDevices;
            this.amountOfDevices = devices;
        }

        public void initializeWidget(@Nonnull final DeviceCountingStrategy context, @Nonnull final WidgetContext widgetContext, @Nonnull final DeviceWidget widget) {
            // Replays the last built command instead of recounting, so the widget shows the counts
            // as of the last apply, not the current devices.
            updateWidgetDeviceCountCommand.apply(widget);
        }

        @Nonnull
        @Override
        public WidgetCommand apply(@Nonnull final DeviceCountingStrategy context, @Nonnull final WidgetContext widgetContext) {
            final Set<DeviceElement> devices = widgetContext.getDevices();
            final int currentTriggeredDevices = (int) devices.stream()
                .filter(deviceWidgetPredicates::isTriggered)
                .count();
            final int currentAmountOfDevices = devices.size();

            // Only the two counts are compared, so if one device stops being triggered while
            // another starts, both counts stay equal and the no-op command is returned. For
            // example, stored 5/2 against current 5/2 gives NO_OP_COMMAND, while current 6/2
            // builds a new command.
            if (currentTriggeredDevices == this.triggeredDevices && this.amountOfDevices == currentAmountOfDevices) {
                return WidgetCommand.NO_OP_COMMAND;
            }

            this.triggeredDevices = currentTriggeredDevices;
            this.amountOfDevices = currentAmountOfDevices;
            this.updateWidgetDeviceCountCommand = new UpdateWidgetDeviceCountCommand(currentAmountOfDevices, this.triggeredDevices, Instant.now().toEpochMilli());

            return this.updateWidgetDeviceCountCommand;
        }

        @Nonnull
        public String toString() {
            return "INITIALIZED";
        }

    }

    /**
     * Immutable snapshot of the counts that can be applied to any number of widgets.
     */
    private static final class UpdateWidgetDeviceCountCommand implements WidgetCommand {

        private final int amountAllDevices;
        private final int amountTriggeredDevices;
        private final long lastTriggeredTimestamp;

        private UpdateWidgetDeviceCountCommand(final int allDevices, final int triggeredDevices, final long time) {
            this.amountAllDevices = allDevices;
            this.amountTriggeredDevices = triggeredDevices;
            this.lastTriggeredTimestamp = time;
        }

        @Override
        public void apply(@Nonnull final DeviceWidget widget) {
            Validate.notNull(widget, "'widget' must not be null");

            widget.updateAllDevicesCount(this.amountAllDevices);
            widget.updateTriggeredDevicesCount(this.amountTriggeredDevices);

            // With no triggered devices the widget keeps whatever latest-triggered timestamp it
            // already had. For example, a 4/0 command updates the two counts only.
            if (amountTriggeredDevices > 0) {
                widget.updateLatestTriggeredTimestamp(lastTriggeredTimestamp);
            }
        }

        public String toString() {
            return String.format("%s{amountAllDevices=%s, amountTriggeredDevices=%s, lastTriggeredTimestamp=%s}",
                getClass().getSimpleName(), this.amountAllDevices, this.amountTriggeredDevices, lastTriggeredTimestamp);
        }

    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceCountingStrategy.class);

    /**
     * Only UninitializedState calls setState, so the state moves to InitializedState once and
     * never back.
     */
    @Nonnull
    private StrategyState state;

    public DeviceCountingStrategy(@Nonnull final DeviceWidgetPredicates widgetPredicates) {
        Validate.notNull(widgetPredicates, "'widgetPredicates' must not be null");
        this.state = new UninitializedState(widgetPredicates);
    }

    private synchronized void setState(@Nonnull final StrategyState newState) {
        LOGGER.trace("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    @Override
    public final synchronized void initializeWidget(
        @Nonnull final WidgetContext context,
        @Nonnull final DeviceWidget widget) {

        Validate.notNull(context, "'context' must not be null");
        Validate.notNull(widget, "'widget' must not be null");

        this.state.initializeWidget(this, context, widget);
    }

    @Nonnull
    @Override
    public final synchronized WidgetCommand apply(@Nonnull final WidgetContext context) {
        Validate.notNull(context, "'context' must not be null");

        return this.state.apply(this, context);
    }

    /**
     * Each state receives the owning strategy so it can replace itself through setState without
     * storing a back-reference.
     */
    private interface StrategyState {

        void initializeWidget(@Nonnull final DeviceCountingStrategy context, @Nonnull final WidgetContext widgetContext, @Nonnull final DeviceWidget widget);

        @Nonnull
        WidgetCommand apply(@Nonnull final DeviceCountingStrategy context, @Nonnull final WidgetContext widgetContext);

    }

}
