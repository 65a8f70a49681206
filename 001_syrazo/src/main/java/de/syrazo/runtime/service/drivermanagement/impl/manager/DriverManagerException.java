package de.syrazo.runtime.service.drivermanagement.impl.manager;

/**
 * Base class of the exceptions raised by a driver manager.
 */
public class DriverManagerException extends Exception {

    private static final long serialVersionUID = -3016270493860311552L;

    /**
     * Package-private constructors: only code in this package can create or subclass it.
     */
    DriverManagerException(final String message) {
        super(message);
    }

    DriverManagerException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
