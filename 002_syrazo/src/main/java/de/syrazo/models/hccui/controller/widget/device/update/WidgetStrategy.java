package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;

import javax.annotation.Nonnull;

/**
 * Update strategy of device widgets.
 */
public interface WidgetStrategy {

    /**
     * Initializes {@code deviceWidget} according to {@code WidgetContext}.
     *
     * @param widgetContext   the context of the widget.
     * @param deviceWidget the widget to apply the strategy to.
     */
    void initializeWidget(@Nonnull WidgetContext widgetContext, @Nonnull DeviceWidget deviceWidget);

    /**
     * Applies the strategy to the some currently relevant set of devices which are identified by {@code widgetContext}.
     *
     * @param widgetContext the context of the widget.
     * @return the command to be applied.
     */
    @Nonnull
    WidgetCommand apply(@Nonnull WidgetContext widgetContext);
}
