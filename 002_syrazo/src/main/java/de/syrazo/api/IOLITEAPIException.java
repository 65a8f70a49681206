/*
 * Abstract checked exception at the base of the API's exceptions. Its protected constructors take
 * a message, a cause or both, and each may be null.
 */
package de.syrazo.api;

import javax.annotation.Nullable;

public abstract class IOLITEAPIException extends Exception {

    private static final long serialVersionUID = -2950241894389595974L;


    protected IOLITEAPIException(@Nullable String message) {
        super(message);
    }


    protected IOLITEAPIException(@Nullable Throwable cause) {
        super(cause);
    }


    protected IOLITEAPIException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
