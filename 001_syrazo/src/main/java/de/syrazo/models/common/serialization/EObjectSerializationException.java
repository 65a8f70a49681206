/*
 * Abstract checked exception carrying a message; its package-private constructor limits subclasses
 * to this package.
 */
package de.syrazo.models.common.serialization;

public abstract class EObjectSerializationException extends Exception {

    private static final long serialVersionUID = -4069584208753481837L;

    EObjectSerializationException (String message) {

        super(message);
    }
}
