package de.syrazo.runtime.api;

/**
 * The exception which occurs when the service access has not been found.
 */
public class ServiceAccessNotFoundException extends Exception {

    /**
     * This extends Exception directly, not SYRAZORuntimeAPIException, so catching that base class
     * does not catch this exception.
     */
    private static final long serialVersionUID = -7616098485212841269L;

    /**
     * @param message description of the error
     */
    public ServiceAccessNotFoundException(String message) {
        super(message);
    }

    /**
     * @param message description of the error
     * @param cause   nested exception
     */
    public ServiceAccessNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
