package de.syrazo.models.hccui.common;

import javax.annotation.Nonnull;

/**
 * Observer of UI elements addition and removal.
 */
public interface UIElementObserver {

    /**
     * Reports that the given UI element has been added.
     *
     * @param element reports the given element as added
     */
    void added(@Nonnull UIElement element);

    /**
     * Reports that the given UI element has been removed.
     *
     * @param element reports the given element as removed
     */
    void removed(@Nonnull UIElement element);

}
