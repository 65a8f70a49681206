package de.syrazo.models.hccui.common;

import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

/**
 * Common interface for UI element event sources.
 */
public interface UIElementEventSource {

    /**
     * Add an observer.
     *
     * @param observer if not yet added, the observer is added to the list of observers
     * @return a {@link Disposeable} which can be used to remove the observer and to free resources
     */
    @Nonnull
    Disposeable addObserver(@Nonnull UIElementObserver observer);

}
