package de.syrazo.drivers.api;

/**
 * Is thrown when a request concerns a driver that is not available.
 */
public final class DriverUnavailableException extends SYRAZODriverException {

    private static final long serialVersionUID = -2843615279540117356L;

    /**
     * Takes a message only. There is no constructor that keeps a cause.
     */
    public DriverUnavailableException(final String message) {
        super(message);
    }

}
