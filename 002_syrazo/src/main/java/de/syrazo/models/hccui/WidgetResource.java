package de.syrazo.models.hccui;

import javax.annotation.Nonnull;

/**
 * AutoCloseable so callers can hold the widget in try-with-resources and release it afterwards.
 */
public interface WidgetResource<W extends Widget> extends AutoCloseable {

    /**
     * @return The {@link Widget} instance of this resource.
     */
    @Nonnull W getWidget();
}
