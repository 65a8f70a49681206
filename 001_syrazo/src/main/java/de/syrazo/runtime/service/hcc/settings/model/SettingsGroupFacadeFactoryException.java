package de.syrazo.runtime.service.hcc.settings.model;

import de.syrazo.runtime.service.hcc.settings.HCCSettingsHandlerException;

import javax.annotation.Nullable;

/**
 * Exception thrown when a settings group facade factory is unable to create
 * settings group facade
 *
 *
 */
public final class SettingsGroupFacadeFactoryException extends HCCSettingsHandlerException {

    /**
     * Fixed serial version for a serializable exception; change it only if the serialized form
     * changes.
     */
    private static final long serialVersionUID = -2016725280380692851L;

    /**
     * Creates a new exception.
     *
     * @param message Message, may be <code>null</code>
     */
    public SettingsGroupFacadeFactoryException(@Nullable final String message) {
        // Passes the message to the settings handler exception unchanged.
        super(message);
    }

    /**
     * Creates a new exception.
     *  @param message Message, may be <code>null</code>
     * @param cause Cause for this exception, may be <code>null</code>
     */
    public SettingsGroupFacadeFactoryException(@Nullable final String message, @Nullable final Throwable cause) {
        // Keeps the cause so the underlying failure stays in the stack trace.
        super(message, cause);
    }

}
