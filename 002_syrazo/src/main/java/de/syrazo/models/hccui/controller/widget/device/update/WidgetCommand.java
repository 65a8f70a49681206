package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;

import javax.annotation.Nonnull;

/**
 * Command to update device widgets.
 */
@FunctionalInterface
public interface WidgetCommand
{
    /**
     * Shared command that leaves the widget unchanged, for callers that need a WidgetCommand but
     * have nothing to apply.
     */
    WidgetCommand NO_OP_COMMAND = new WidgetCommand()
    {
        @Override
        public void apply(@Nonnull final DeviceWidget deviceWidget)
        {
            /*
             * NO-OP.
             */
        }
    };

    /**
     * Apply changes to {@code deviceWidget}.
     *
     * @param deviceWidget the widget to apply the changes to.
     */
    void apply(@Nonnull DeviceWidget deviceWidget);
}
