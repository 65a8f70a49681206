/*
 * Checked exception that FileSystemRepository.getConfiguration throws, with the identifier's value
 * as its message, when no configuration is stored for that identifier.
 */
package de.syrazo.common.binary.exceptions;

public class UnknownEntityIdentifierException extends Exception {

    private static final long serialVersionUID = -5817886196670048332L;

    public UnknownEntityIdentifierException(final String message) {
        super(message);
    }

    public UnknownEntityIdentifierException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
