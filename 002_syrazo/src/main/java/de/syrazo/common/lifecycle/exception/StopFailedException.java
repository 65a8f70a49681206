package de.syrazo.common.lifecycle.exception;

import javax.annotation.Nullable;

/**
 * Thrown as a signal that, during stopping, an entity denoted an error.
 */
public final class StopFailedException extends LifecycleException {

    /**
     * Class version unique identifier for serialization.
     */
    private static final long serialVersionUID = 5964573990187773387L;

    /**
     * Message and cause may both be null; each constructor passes them unchanged to
     * LifecycleException, adding nothing of its own.
     */
    public StopFailedException(@Nullable final String message) {
        super(message);
    }

    public StopFailedException(@Nullable final String message,
            @Nullable final Throwable cause) {
        super(message, cause);
    }
}
