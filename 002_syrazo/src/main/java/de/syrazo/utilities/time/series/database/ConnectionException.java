/*
 * Checked exception for connection failures, carrying an optional message and an optional
 * underlying cause.
 */
package de.syrazo.utilities.time.series.database;

import javax.annotation.Nullable;

public final class ConnectionException extends Exception {

    private static final long serialVersionUID = -4814553966309324317L;

    public ConnectionException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

}
