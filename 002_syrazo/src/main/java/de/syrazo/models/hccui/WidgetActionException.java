/*
 * Checked exception declared by widget creation, removal, resizing and action execution; both
 * constructors accept a null message, and the second also a null cause.
 */
package de.syrazo.models.hccui;

import javax.annotation.Nullable;

public class WidgetActionException extends Exception {

    private static final long serialVersionUID = -4099294093973585453L;

    public WidgetActionException(@Nullable String message) {
        super(message);
    }

    public WidgetActionException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
