package de.syrazo.models.hccui.controller.widget.device;

import javax.annotation.Nonnull;

/**
 * A {@link WidgetCollection} accepting {@link de.syrazo.models.hccui.controller.widget.device.DeviceWidget} instances.
 *
 */
public interface WidgetCollection {

    /**
     * Adds a {@link de.syrazo.models.hccui.controller.widget.device.DeviceWidget} to this {@link
     * WidgetCollection}.
     *
     * @param widget {@link de.syrazo.models.hccui.controller.widget.device.DeviceWidget} to add, must not be {@code
     * null}
     * @return {@code true} if {@link de.syrazo.models.hccui.controller.widget.device.DeviceWidget} was added, {@code
     * false} otherwise (i.e. if it was possessed already)
     */
    public boolean addWidget(@Nonnull DeviceWidget widget);

    /**
     * Removes a {@link de.syrazo.models.hccui.controller.widget.device.DeviceWidget} from this {@link
     * WidgetCollection}.
     *
     * @param widget {@link de.syrazo.models.hccui.controller.widget.device.DeviceWidget} to remove, must not be {@code
     * null}
     * @return {@code true} if {@link de.syrazo.models.hccui.controller.widget.device.DeviceWidget} was removed, {@code
     * false} otherwise (i.e. if it was not possessed)
     */
    public boolean removeWidget(@Nonnull DeviceWidget widget);

}
