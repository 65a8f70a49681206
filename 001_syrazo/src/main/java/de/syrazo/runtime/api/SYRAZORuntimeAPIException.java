package de.syrazo.runtime.api;

import javax.annotation.Nullable;

/**
 * Base class for exceptions from the SYRAZO runtime API.
 */
public abstract class SYRAZORuntimeAPIException extends Exception {

    /**
     * This is fixed so the serialized form stays compatible. Changing it makes instances written
     * with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -2950241894389595974L;

    /**
     * Constructor.
     *
     * @param message the error message
     */
    protected SYRAZORuntimeAPIException(@Nullable final String message) {
        super(message);
    }

    /**
     * Constructor with nested exception.
     *
     * @param message the error message
     * @param cause nested exception
     */
    protected SYRAZORuntimeAPIException(@Nullable final String message, @Nullable final Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor with nested exception.
     *
     * @param cause nested exception
     */
    protected SYRAZORuntimeAPIException(@Nullable final Throwable cause) {
        super(cause);
    }

}
