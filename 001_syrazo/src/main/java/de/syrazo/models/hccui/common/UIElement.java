package de.syrazo.models.hccui.common;

import javax.annotation.Nonnull;

/**
 * Common view of a HCCUI container or item as reported to a UIElementObserver, keyed by its
 * identifier.
 */
public interface UIElement {

    /**
     * Get the identifier of the UI element.
     *
     * @return identifier
     */
    @Nonnull
    String getIdentifier();

    /**
     * Check if this UI element should be added to the dashboard.
     *
     * @return {@code true} if UI element should be added to the dashboard, {@code false} otherwise
     */
    boolean addToDashboard();

}
