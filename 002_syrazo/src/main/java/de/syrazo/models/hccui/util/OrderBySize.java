/*
 * Computes where a new widget belongs in an area's widget list so that sizes run from largest to
 * smallest. It resolves the area's widget ids in order and returns the index of the first existing
 * widget whose size is smaller than the new one's. If none is smaller, it returns the list length.
 */
package de.syrazo.models.hccui.util;

import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Widget;
import de.syrazo.models.hccui.WidgetLayout;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Widgets are ordered by size with larger ones placed before smaller ones.
 */
public enum OrderBySize implements WidgetLayout {

    FROM_LARGE_TO_SMALL_TAIL;

    @Override
    public int calculatePositionFor(@Nonnull final Widget widget, @Nonnull final Area area) {
        Objects.requireNonNull(widget, "'widget' must not be null");
        Objects.requireNonNull(area, "'area' must not be null");
        final List<Widget> existingWidgets =
            area.getWidgetIDs().stream().map(area::resolveWidget).collect(Collectors.toList());
        if (existingWidgets.isEmpty()) {
            return 0;
        }
        int position = 0;
        // Equal sizes never count as larger, so a new widget goes after its equals. For existing
        // sizes comparing as 3, 2, 2, a new 2 gets position 3, and a new 4 gets 0.
        for (final Widget existingWidget : existingWidgets) {
            if (widget.getSize().compareTo(existingWidget.getSize()) > 0) {
                return position;
            }
            position++;
        }
        return position;
    }

    @Override
    public String toString() {
        return String.format("%s[%s]", getClass().getSimpleName(), name());
    }
}
