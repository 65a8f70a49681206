package de.syrazo.runtime.service.hcc.impl;

import javax.annotation.Nullable;

/**
 * Exception that is thrown when an unrecoverable error occurred in the management of apps in the home control center.
 *
 */
public class IOLITEHCCServiceException extends Exception {

    /**
     * Generated Serial UID.
     */
    private static final long serialVersionUID = -460429787079525559L;

    /**
     * Creates a exception with a given reason.
     * 
     * @param reason Reason for this exception
     */
    public IOLITEHCCServiceException(@Nullable final String reason) {
        // A null reason leaves the exception without a message.
        super(reason);
    }

    /**
     * Creates a exception with a given reason and causing exception.
     * 
     * @param reason Reason for this exception
     * @param cause Causing exception
     */
    public IOLITEHCCServiceException(@Nullable final String reason, @Nullable final Throwable cause) {
        // Keeps the causing exception so that its stack trace stays available to callers and logs.
        super(reason, cause);
    }
}
