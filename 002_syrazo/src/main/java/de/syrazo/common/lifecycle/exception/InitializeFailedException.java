package de.syrazo.common.lifecycle.exception;

import javax.annotation.Nullable;

/**
 * Thrown as a signal that, during initialization, an entity denoted an error.
 */
public final class InitializeFailedException extends LifecycleException {

    /**
     * Class version unique identifier for serialization.
     */
    private static final long serialVersionUID = 7009555481915303518L;

    /**
     * Message and cause may both be null; each constructor passes them unchanged to
     * LifecycleException, adding nothing of its own.
     */
    public InitializeFailedException(@Nullable final String message) {
        super(message);
    }

    public InitializeFailedException(@Nullable final String message,
            @Nullable final Throwable cause) {
        super(message, cause);
    }
}
