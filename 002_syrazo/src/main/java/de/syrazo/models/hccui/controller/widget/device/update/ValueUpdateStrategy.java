/*
 * Gives a device widget its values through a two-state object guarded by the strategy's own
 * monitor. The first call to initializeWidget or apply, whichever comes first, builds an
 * UpdateValueCommand from the context's current devices and switches the strategy into the
 * initialized state. After that, initializeWidget replays the most recent command on the given
 * widget without reading the context again. Each later apply builds a fresh command from the
 * context. Every public entry point and setState synchronize on the strategy, so one state switch
 * and the command it creates happen together.
 */
package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Strategy that updates the widget values from all devices of the widget context.
 */
public class ValueUpdateStrategy implements WidgetStrategy
{
    /**
     * Start state; it exists only until the first command has been built, after which setState
     * replaces it for good.
     */
    private static final class UninitializedState implements StrategyState
    {
        @Nonnull
        private final DeviceWidgetPredicates deviceWidgetPredicates;

        private UninitializedState(@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates)
        {
            this.deviceWidgetPredicates = deviceWidgetPredicates;
        }

        @Override
        public void initializeWidget(@Nonnull final ValueUpdateStrategy strategy, @Nonnull final WidgetContext widgetContext, @Nonnull final DeviceWidget deviceWidget)
        {
            // The command is built, and the state switched, before the widget is touched, so the
            // widget gets exactly the command that InitializedState will keep.
            final UpdateValueCommand command = initialize(strategy, widgetContext);
            command.apply(deviceWidget);
        }

        @Override
        @Nonnull
        public WidgetCommand apply(@Nonnull final ValueUpdateStrategy strategy, @Nonnull final WidgetContext widgetContext)
        {
            return initialize(strategy, widgetContext);
        }

        /**
         * Shared by both entry points so that either one performs the single transition to
         * InitializedState.
         */
        @Nonnull
        private UpdateValueCommand initialize(@Nonnull final ValueUpdateStrategy strategy, @Nonnull final WidgetContext widgetContext)
        {
            final Set<DeviceElement> devices = widgetContext.getDevices();

            final UpdateValueCommand command = new UpdateValueCommand(devices, deviceWidgetPredicates);
            // Runs while the caller already holds the strategy's monitor; setState's synchronized
            // lock is reentrant, so this does not block.
            strategy.setState(new InitializedState(deviceWidgetPredicates, command));
            return command;
        }

        @Nonnull
        @Override
        public String toString()
        {
            return "UNINITIALIZED";
        }
    }

    /**
     * Keeps the last command handed out so that widgets initialized later show the same device
     * snapshot.
     */
    private static final class InitializedState implements StrategyState
    {
        @Nonnull
        private final DeviceWidgetPredicates deviceWidgetPredicates;
        @Nonnull
        private WidgetCommand updateWidgetCommand;

        private InitializedState(@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates, @Nonnull final WidgetCommand initCommand)
        {
            this.deviceWidgetPredicates = deviceWidgetPredicates;
            this.updateWidgetCommand = initCommand;
        }

        @Override
        public void initializeWidget(@Nonnull final ValueUpdateStrategy strategy, @Nonnull final WidgetContext widgetContext, @Nonnull final DeviceWidget deviceWidget)
        {
            // The context argument is ignored here, so a widget initialized now shows the devices
            // from the last apply, not the context's current devices.
            updateWidgetCommand.apply(deviceWidget);
        }

        @Override
        @Nonnull
        public WidgetCommand apply(@Nonnull final ValueUpdateStrategy strategy, @Nonnull final WidgetContext widgetContext)
        {
            // Replacing the field is guarded only by the strategy's synchronized methods, which
            // are the sole callers.
            updateWidgetCommand = new UpdateValueCommand(widgetContext.getDevices(), deviceWidgetPredicates);
            return updateWidgetCommand;
        }

        @Nonnull
        @Override
        public String toString()
        {
            return "INITIALIZED";
        }
    }

    private static final class UpdateValueCommand implements WidgetCommand
    {
        @Nonnull
        private final Set<DeviceElement> triggeredDevices;
        @Nonnull
        private final DeviceWidgetPredicates deviceWidgetPredicates;

        private UpdateValueCommand(@Nonnull final Set<DeviceElement> allTriggeredDevices, @Nonnull final DeviceWidgetPredicates deviceWidgetPredicates)
        {
            // Copying means later changes to the context's set do not alter what this command
            // applies; an empty set yields a command over no devices.
            this.triggeredDevices = new HashSet<>(allTriggeredDevices);
            this.deviceWidgetPredicates = deviceWidgetPredicates;
        }

        @Override
        public void apply(@Nonnull final DeviceWidget deviceWidget)
        {
            // The widget itself works out its values from the devices and the predicates; this
            // command only carries them.
            deviceWidget.updateValues(triggeredDevices, deviceWidgetPredicates);
        }

        @Override
        public String toString()
        {
            // Prints only the number of devices, for example triggeredDevices=3, not the devices
            // themselves.
            return String.format("%s{triggeredDevices=%s}", getClass().getSimpleName(), triggeredDevices.size());
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ValueUpdateStrategy.class);

    /**
     * Holds either UninitializedState or InitializedState; only setState reassigns it.
     */
    @Nonnull
    private StrategyState state;

    public ValueUpdateStrategy(@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates)
    {
        // Validate.notNull throws NullPointerException with this message when the predicates are
        // null.
        Validate.notNull(deviceWidgetPredicates, "'widgetPredicates' must not be null");
        state = new UninitializedState(deviceWidgetPredicates);
    }

    private synchronized void setState(@Nonnull final StrategyState state)
    {
        LOGGER.trace("Switching from state '{}' to '{}'", this.state, state);
        this.state = state;
    }

    @Override
    public final synchronized void initializeWidget(@Nonnull final WidgetContext context, @Nonnull final DeviceWidget widget)
    {
        Validate.notNull(context, "'context' must not be null");
        Validate.notNull(widget, "'widget' must not be null");

        // The current state decides whether a command is built first or the stored one is reused.
        state.initializeWidget(this, context, widget);
    }

    @Nonnull
    @Override
    public final synchronized WidgetCommand apply(@Nonnull final WidgetContext context)
    {
        Validate.notNull(context, "'context' must not be null");

        return state.apply(this, context);
    }

    @Override
    public final String toString()
    {
        // The state part prints as UNINITIALIZED or INITIALIZED through the state classes'
        // toString.
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    /**
     * Each method receives the strategy so that a state can switch the strategy to its successor.
     */
    private interface StrategyState
    {
        void initializeWidget(@Nonnull ValueUpdateStrategy strategy, @Nonnull WidgetContext widgetContext, @Nonnull DeviceWidget deviceWidget);

        @Nonnull
        WidgetCommand apply(@Nonnull ValueUpdateStrategy strategy, @Nonnull WidgetContext widgetContext);
    }
}
