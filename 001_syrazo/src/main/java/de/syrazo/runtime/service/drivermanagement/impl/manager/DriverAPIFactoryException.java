package de.syrazo.runtime.service.drivermanagement.impl.manager;

/**
 * <h1>Driver API Factory Exception</h1>
 * 
 *         An exception to be thrown by a {@link DriverAPIFactory} in case of an
 *         issue.
 * 
 */
public final class DriverAPIFactoryException extends Exception {

    /**
     * Fixed serialization version for this exception type.
     */
    private static final long serialVersionUID = -4993715527774007299L;

    public DriverAPIFactoryException(String message) {
        super(message);
    }

    public DriverAPIFactoryException(String message, Throwable cause) {
        super(message, cause);
    }

}
