/*
 * Checked exception for an unknown property identifier; Validate.notNull throws
 * NullPointerException when the message is null.
 */
package de.syrazo.runtime.service.drivermanagement;

import org.apache.commons.lang3.Validate;

public class UnknownPropertyIdentifierException extends Exception {
    /**
     * Generated Serial Version UID
     */
    private static final long serialVersionUID = -2995585689817986007L;

    public UnknownPropertyIdentifierException(String message) {
        super(Validate.notNull(message, "message must not be null"));
    }
}
