package de.syrazo.models.hccui;

import javax.annotation.Nonnull;

/**
 * Maps a widget within an area to a grid index.
 */
public interface WidgetLayout {

    /**
     * @return An index representing the position of the widget in the widget layout grid.
     */
    int calculatePositionFor(@Nonnull Widget widget, @Nonnull Area area);
}
