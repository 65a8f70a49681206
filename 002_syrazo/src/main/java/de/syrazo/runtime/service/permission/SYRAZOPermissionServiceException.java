package de.syrazo.runtime.service.permission;

import javax.annotation.Nullable;

/**
 * Base class for exceptions thrown by {@link SYRAZOPermissionService} methods.
 */
public abstract class SYRAZOPermissionServiceException extends Exception {
    /**
     * Every subclass is a checked exception, so callers catch or declare this base type for any
     * permission service failure.
     */
    private static final long serialVersionUID = -8416783290944816343L;

    /**
     * Creates a new exception with the given message.
     * 
     * @param message Message or {@code null}.
     */
    protected SYRAZOPermissionServiceException(@Nullable final String message) {
        super(message);
    }
    
    /**
     * Creates a new exception with the given message and cause.
     * 
     * @param message Message or {@code null}.
     * @param cause Exception that caused this exception or {@code null}.
     */
    protected SYRAZOPermissionServiceException(@Nullable final String message, @Nullable final Throwable cause) {
        super(message, cause);
    }

    /**
     * With only a cause, Throwable uses cause.toString() as the message, or null when the cause is
     * null.
     */
    protected SYRAZOPermissionServiceException(final Throwable cause) {
        super(cause);
    }
}
