/*
 * Concrete SYRAZOBusException for internal failures; DefaultSYRAZOBusServiceAccess throws it when
 * publishing fails or the callback returns no access point.
 */
package de.syrazo.runtime.service.bus;

public final class InternalBusError extends SYRAZOBusException {

    private static final long serialVersionUID = 161119908494202438L;

    public InternalBusError(final String message, final Throwable cause) {
        super(message, cause);
    }

    public InternalBusError(final String message) {
        super(message);
    }

    public InternalBusError(final Throwable cause) {
        super(cause);
    }

}
