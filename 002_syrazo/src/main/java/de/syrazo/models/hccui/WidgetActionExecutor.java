package de.syrazo.models.hccui;

import javax.annotation.Nonnull;

/**
 * Single-method interface, so a lambda or method reference can supply widget actions.
 */
@FunctionalInterface
public interface WidgetActionExecutor {

    /**
     * Executes the specified <code>action</code>.
     *
     * @param action - must not be null
     */
    void executeAction(@Nonnull String action) throws WidgetActionException;
}
