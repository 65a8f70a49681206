package de.syrazo.runtime.registry;

import javax.annotation.Nullable;

/**
 * Exception thrown to indicate that a component, e.g. an app instance, could not be registered.
 */
public class RegistrationException extends Exception {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 4719233402361730455L;

    /**
     * Constructs a new registration exception with a detail message and a cause.
     *
     * @param message
     *         the detail message of this exception. May be {@code null}.
     * @param cause
     *         the cause of this exception. May be {@code null}.
     */
    public RegistrationException(@Nullable String message, @Nullable Throwable cause) {
        // The only constructor, so callers always pass both a message and a cause. Either may be
        // null.
        super(message, cause);
    }
}
