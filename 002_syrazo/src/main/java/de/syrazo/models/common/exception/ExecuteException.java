/*
 * Abstract ModelException subtype that cannot be thrown directly. Subclasses build it from a
 * message, a cause, or both, each passed unchanged to the superclass.
 */
package de.syrazo.models.common.exception;

import javax.annotation.Nullable;

public abstract class ExecuteException extends ModelException {
    private static final long serialVersionUID = -5631350025558506604L;

    public ExecuteException(final @Nullable String message) {
        super(message);
    }

    public ExecuteException(final @Nullable String message, final @Nullable Throwable cause) {
        super(message, cause);
    }

    public ExecuteException(final Throwable cause) {
        super(cause);
    }
}
