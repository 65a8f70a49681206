/*
 * Checked base for bus failures; its constructors are protected, so only subclasses such as
 * InternalBusError can be instantiated.
 */
package de.syrazo.runtime.service.bus;

public abstract class SYRAZOBusException extends Exception {

    private static final long serialVersionUID = 8948440026971506167L;

    protected SYRAZOBusException(final String message, final Throwable cause) {
        super(message, cause);
    }

    protected SYRAZOBusException(final String message) {
        super(message);
    }

    protected SYRAZOBusException(final Throwable cause) {
        super(cause);
    }

}
