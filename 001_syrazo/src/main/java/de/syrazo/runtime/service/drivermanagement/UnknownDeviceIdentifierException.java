/*
 * Checked exception for an unknown device identifier; Validate.notNull throws NullPointerException
 * when the message is null.
 */
package de.syrazo.runtime.service.drivermanagement;

import org.apache.commons.lang3.Validate;

public class UnknownDeviceIdentifierException extends Exception {
    /**
     * Generated Serial Version UID
     */
    private static final long serialVersionUID = -2034182264033424996L;

    public UnknownDeviceIdentifierException(String message) {
        super(Validate.notNull(message, "message must not be null"));
    }
}
