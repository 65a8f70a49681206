/*
 * Checked exception thrown by ServiceQuery.byIdentifier; its message may be null.
 */
package de.syrazo.common.discovery.upnp;

import javax.annotation.Nullable;

public class NoSuchServiceException extends Exception {

    private static final long serialVersionUID = -5833056795999607190L;

    public NoSuchServiceException(@Nullable String message) {
            super(message);
    }

}
