/*
 * Checked exception that a UserInterfaceController's start may throw, carrying an optional message
 * and an optional underlying cause.
 */
package de.syrazo.runtime.service.heating.controller;

import javax.annotation.Nullable;

public class ControllerStartException extends Exception {
    

    private static final long serialVersionUID = 1578388391923297781L;

    public ControllerStartException(@Nullable final String message, @Nullable final Throwable cause) {
        super(message, cause);
    }
}
