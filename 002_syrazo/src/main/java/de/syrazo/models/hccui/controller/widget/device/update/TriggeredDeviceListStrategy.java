/*
 * Keeps each widget's set of triggered devices in step with the devices of a WidgetContext. A
 * replaceable state object does the work, as in the other strategies of this package. The
 * uninitialized state filters the context's devices through the predicates, wraps the result in a
 * command and switches to the initialized state, which caches that command. After that, apply
 * refilters and caches a fresh command, while initializeWidget replays the cached one. Unlike the
 * room strategies, the state switch here happens before the new command is applied to a widget.
 */
package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TriggeredDeviceListStrategy implements WidgetStrategy {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TriggeredDeviceListStrategy.class);

    /**
     * Starts uninitialized; only the states replace it, through setState, while this strategy's
     * monitor is held.
     */
    @Nonnull
    private StrategyState state;

    public TriggeredDeviceListStrategy(@Nonnull final DeviceWidgetPredicates widgetPredicates) {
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

    @Override
    public final synchronized void initializeWidget(@Nonnull final WidgetContext context,
                                                    @Nonnull final DeviceWidget widget) {

        Validate.notNull(context, "'context' must not be null");
        Validate.notNull(widget, "'widget' must not be null");

        this.state.initializeWidget(this, context, widget);
    }

    /**
     * Rejects a null context, then lets the current state build a fresh command from the context's
     * current devices.
     */
    @Override
    @Nonnull
    public final synchronized WidgetCommand apply(@Nonnull final WidgetContext context) {
        Validate.notNull(context, "'context' must not be null");

        return this.state.apply(this, context);
    }

    private interface StrategyState {

        void initializeWidget(@Nonnull TriggeredDeviceListStrategy context, @Nonnull WidgetContext widgetContext,
                              @Nonnull DeviceWidget widget);

        @Nonnull
        WidgetCommand apply(@Nonnull TriggeredDeviceListStrategy context, @Nonnull WidgetContext widgetContext);
    }

    /**
     * Holds only the predicates. Its shared initialize helper builds the first command and moves
     * the strategy on.
     */
    private static final class UninitializedState implements StrategyState {

        @Nonnull
        private final DeviceWidgetPredicates deviceWidgetPredicates;

        private UninitializedState(@Nonnull final DeviceWidgetPredicates predicates) {

            this.deviceWidgetPredicates = predicates;
        }

        @Override
        public void initializeWidget(@Nonnull final TriggeredDeviceListStrategy context,
                                     @Nonnull final WidgetContext widgetContext,
                                     @Nonnull final DeviceWidget widget) {

            // The helper has already switched the state, so the strategy is initialized with this
            // command even if applying it to the widget fails.
            final UpdateWidgetTriggeredDevicesCommand command = initialize(context, widgetContext);

            command.apply(widget);
        }

        @Override
        @Nonnull
        public WidgetCommand apply(@Nonnull final TriggeredDeviceListStrategy context,
                                   @Nonnull final WidgetContext widgetContext) {

            // Makes the same transition, but leaves applying the command to the caller.
            return initialize(context, widgetContext);
        }

        /**
         * Shared by both entry points: filters to triggered devices, wraps them in a command, and
         * installs the initialized state holding that command.
         */
        @Nonnull
        private UpdateWidgetTriggeredDevicesCommand initialize(@Nonnull final TriggeredDeviceListStrategy context,
                                                               @Nonnull final WidgetContext widgetContext) {

            final Set<DeviceElement> devices = widgetContext.getDevices();

            // Collectors.toSet builds a new set, so later changes to the context's devices do not
            // alter the command. For example, with devices A, B and C of which only B is
            // triggered, the command carries {B}. If none are triggered, the empty set is still
            // sent.
            final Set<DeviceElement> triggeredDevices = devices.stream()
                    .filter(this.deviceWidgetPredicates::isTriggered)
                    .collect(Collectors.toSet());

            final UpdateWidgetTriggeredDevicesCommand command =
                    new UpdateWidgetTriggeredDevicesCommand(triggeredDevices);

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
         * Overwritten on every apply and replayed by initializeWidget.
         */
        @Nonnull
        private WidgetCommand updateWidgetTriggeredDevicesCommand;

        private InitializedState(@Nonnull final DeviceWidgetPredicates predicates,
                                 @Nonnull final WidgetCommand initCommand) {

            this.deviceWidgetPredicates = predicates;
            this.updateWidgetTriggeredDevicesCommand = initCommand;
        }

        /**
         * Does not read the context, so the widget gets the triggered devices found at the last
         * build.
         */
        @Override
        public void initializeWidget(@Nonnull final TriggeredDeviceListStrategy context,
                                     @Nonnull final WidgetContext widgetContext,
                                     @Nonnull final DeviceWidget widget) {

            this.updateWidgetTriggeredDevicesCommand.apply(widget);
        }

        /**
         * Uses the same filter as the uninitialized helper and caches the result for later
         * widgets.
         */
        @Override
        @Nonnull
        public WidgetCommand apply(@Nonnull final TriggeredDeviceListStrategy context,
                                   @Nonnull final WidgetContext widgetContext) {

            final Set<DeviceElement> devices = widgetContext.getDevices();

            final Set<DeviceElement> triggeredDevices = devices.stream()
                    .filter(this.deviceWidgetPredicates::isTriggered)
                    .collect(Collectors.toSet());

            this.updateWidgetTriggeredDevicesCommand = new UpdateWidgetTriggeredDevicesCommand(triggeredDevices);

            return this.updateWidgetTriggeredDevicesCommand;
        }

        @Override
        @Nonnull
        public String toString() {
            return "INITIALIZED";
        }
    }

    private static final class UpdateWidgetTriggeredDevicesCommand implements WidgetCommand {

        /**
         * A set built by the callers in this file at the moment the command was created.
         */
        @Nonnull
        private final Set<DeviceElement> triggeredDevices;

        private UpdateWidgetTriggeredDevicesCommand(@Nonnull final Set<DeviceElement> allTriggeredDevices) {

            this.triggeredDevices = allTriggeredDevices;
        }

        @Override
        public void apply(@Nonnull final DeviceWidget widget) {
            Validate.notNull(widget, "'widget' must not be null");

            // Hands over the command's own set rather than a copy, so every widget this command
            // reaches receives the same instance.
            widget.updateTriggeredDevices(this.triggeredDevices);
        }

        @Override
        public String toString() {
            // Reports only how many triggered devices the command carries.
            return String.format("%s{triggeredDevices=%s}", getClass().getSimpleName(),
                                 this.triggeredDevices.size());
        }
    }
}
