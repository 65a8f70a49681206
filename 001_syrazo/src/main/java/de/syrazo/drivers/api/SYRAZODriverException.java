package de.syrazo.drivers.api;

/**
 * Serves as base class for the exceptions that an {@link SYRAZODriver} can throw.
 */
public abstract class SYRAZODriverException extends Exception {

    private static final long serialVersionUID = -7016391368208085455L;

    /**
     * Protected constructors: the class is abstract and only subclasses create instances.
     */
    protected SYRAZODriverException(final String message) {
        super(message);
    }

    protected SYRAZODriverException(final String message, final Throwable cause) {
        super(message, cause);
    }

    protected SYRAZODriverException(final Throwable cause) {
        super(cause);
    }

}
