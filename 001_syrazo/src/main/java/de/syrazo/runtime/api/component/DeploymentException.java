package de.syrazo.runtime.api.component;

import de.syrazo.runtime.api.SYRAZORuntimeAPIException;

import javax.annotation.Nullable;

/**
 * Exception to represent a failed component deployment.
 */
public class DeploymentException extends SYRAZORuntimeAPIException {

    /**
     * This is a checked exception derived from SYRAZORuntimeAPIException, so a catch of the base
     * class also handles failed deployments.
     */
    private static final long serialVersionUID = -1575677640262865195L;

    /**
     * Constructor.
     *
     * @param message the error message
     * @param t cause of the exception
     */
    public DeploymentException(@Nullable final String message, @Nullable final Throwable t) {
        super(message, t);
    }

    /**
     * Constructor.
     *
     * @param message the error message
     */
    public DeploymentException(@Nullable final String message) {
        super(message);
    }
}
