/*
 * Checked exception signalling that no service offers an access of the requested type; either
 * constructor accepts a null message or cause.
 */
package de.syrazo.runtime.api;

import javax.annotation.Nullable;

public class ServiceAccessNotFoundException extends Exception {

    private static final long serialVersionUID = -7616098485212841269L;

    public ServiceAccessNotFoundException(@Nullable final String message) {
        super(message);
    }

    public ServiceAccessNotFoundException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

}
