/*
 * Checked API exception with public constructors that take a nullable message and, optionally, a
 * nullable cause, both passed unchanged to the base class.
 */
package de.syrazo.api;

import javax.annotation.Nullable;

public class IOLITEAPINotResolvableException extends IOLITEAPIException {

    private static final long serialVersionUID = -3318793421536274534L;


    public IOLITEAPINotResolvableException(@Nullable String message) {
        super(message);
    }


    public IOLITEAPINotResolvableException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
