package de.syrazo.api.device.client;

import javax.annotation.Nonnull;

/**
 * Notifies about the result of a value set by calling one of {@link Field} setters.
 * <p>
 * The result handler does not have to indicate whether the write of property had any effect on the value of the underlying property or did nothing (e.g., if set request would set the value the property had anyway).<br>
 * Neither does the handler guarantee any operation to be performed asynchronously.
 *
 * @see Field
 * @see PropertyWriter
 */
public interface SetValueResultHandler {

    /**
     * Notifies that the value set operation succeeded.
     *
     * @param field field whose value was set
     */
    default void handleSuccess(final @Nonnull Field field) {
        // do nothing
    }

    /**
     * Notifies that the value set operation  failed with an error.
     *
     * @param field field whose value was to be set
     * @param error cause of the error
     */
    default void handleError(final @Nonnull Field field,
                             final @Nonnull Throwable error) {
        // do nothing
    }

}
