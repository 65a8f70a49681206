/*
 * Exception raised by network API operations. Its constructors pass a message, a cause or both
 * straight to the IOLITEAPIException base.
 */
package de.syrazo.app.api.network;

import de.syrazo.api.IOLITEAPIException;

public class NetworkAPIException extends IOLITEAPIException {
    private static final long serialVersionUID = 8405488648730524370L;

    public NetworkAPIException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public NetworkAPIException(final String message) {
        super(message);
    }

    public NetworkAPIException(final Throwable cause) {
        super(cause);
    }
}
