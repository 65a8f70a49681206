package de.syrazo.api.device.client;

/**
 * A {@link SetValueResultHandler} that ignores the result. It is used by the
 * default methods that take no handler.
 *
 */
public enum EmptyHandler implements SetValueResultHandler {
    /**
     * The single constant is the shared handler passed by every overload that takes no handler, so
     * those calls need no handler allocation.
     */
    DO_NOTHING;

    @Override
    public String toString() {
        // Prints the bare class name, "EmptyHandler", rather than the constant name DO_NOTHING.
        return getClass().getSimpleName();
    }
}
