/*
 * Failure raised while loading or instantiating a driver class. Extending
 * DriverInitializationException means handlers written for that broader type also catch it.
 */
package de.syrazo.runtime.service.drivermanagement.driver.instantiation;

import de.syrazo.runtime.service.drivermanagement.impl.DriverInitializationException;

public final class DriverInstantiationException extends DriverInitializationException {

    private static final long serialVersionUID = -2893432465451536573L;

    public DriverInstantiationException(final String message) {
        super(message);
    }

    public DriverInstantiationException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
