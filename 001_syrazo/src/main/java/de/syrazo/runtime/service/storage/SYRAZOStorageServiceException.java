/*
 * Checked base for storage failures; as an IOException it is caught by existing I/O handling, and
 * only subclasses can be instantiated.
 */
package de.syrazo.runtime.service.storage;

import java.io.IOException;

public abstract class SYRAZOStorageServiceException extends IOException {

    private static final long serialVersionUID = -746387329066680307L;

    protected SYRAZOStorageServiceException(final String message) {
        super(message);
    }

    protected SYRAZOStorageServiceException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
