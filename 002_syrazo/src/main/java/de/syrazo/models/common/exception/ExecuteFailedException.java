/*
 * Final, concrete ExecuteException that takes a message and an optional cause. Unlike its parent,
 * it offers no constructor that takes only a cause.
 */
package de.syrazo.models.common.exception;

import javax.annotation.Nullable;

public final class ExecuteFailedException extends ExecuteException {
    private static final long serialVersionUID = 2762963786325197057L;

    public ExecuteFailedException(final @Nullable String message) {
        super(message);
    }

    public ExecuteFailedException(final @Nullable String message, final @Nullable Throwable cause) {
        super(message, cause);
    }
}
