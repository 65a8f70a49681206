package de.syrazo.runtime.registry;

import javax.annotation.Nullable;

/**
 * Exception thrown to indicate that a request to change the lifecycle state of an app has failed.
 *
 */
public class LifecycleChangeException extends Exception {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -1832836719626659434L;

    /**
     * Constructs a new lifecycle change exception with a detail message.
     *
     * @param message
     *         the detail message of this exception. May be {@code null}.
     */
    public LifecycleChangeException(@Nullable String message) {
        // The message may be null, in which case the exception carries no detail text.
        super(message);
    }

    /**
     * Constructs a new lifecycle change exception with a detail message and a cause.
     *
     * @param message
     *         the detail message of this exception. May be {@code null}.
     * @param cause
     *         the cause of this exception. May be {@code null}.
     */
    public LifecycleChangeException(@Nullable String message, @Nullable Throwable cause) {
        // Both arguments may be null; a null cause means no cause is recorded.
        super(message, cause);
    }

}
