/*
 * Checked exception that Property.requestValueUpdate declares when a value cannot be requested; it
 * carries a message and an optional cause.
 */
package de.syrazo.models.properties;

public class PropertiesModelException extends Exception {

    private static final long serialVersionUID = 6760786350114255514L;

    public PropertiesModelException(String message) {
        super(message);
    }

    public PropertiesModelException(String message, Throwable cause) {
        super(message, cause);
    }
}
