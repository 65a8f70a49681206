/*
 * Abstract ModelException subtype with the same three constructors as ExecuteException, each
 * passing a message, a cause or both to the superclass. Only subclasses can be thrown.
 */
package de.syrazo.models.common.exception;

import javax.annotation.Nullable;

public abstract class SubscribeException extends ModelException {
    private static final long serialVersionUID = 5131768440108472872L;

    public SubscribeException(final @Nullable String message) {
        super(message);
    }

    public SubscribeException(final @Nullable String message, final @Nullable Throwable cause) {
        super(message, cause);
    }

    public SubscribeException(final Throwable cause) {
        super(cause);
    }
}
