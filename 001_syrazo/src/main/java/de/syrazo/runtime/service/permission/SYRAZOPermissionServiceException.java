/*
 * Abstract checked base of the permission service's exceptions; its protected constructors take a
 * message, a cause or both, and DuplicateEntityException, InsufficientPermissionsException and
 * UnknownEntityException pass only a message.
 */
package de.syrazo.runtime.service.permission;

public abstract class SYRAZOPermissionServiceException extends Exception
{
    private static final long serialVersionUID = -8416783290944816343L;

    protected SYRAZOPermissionServiceException(final String message)
    {
        super(message);
    }

    protected SYRAZOPermissionServiceException(final Throwable cause)
    {
        super(cause);
    }

    protected SYRAZOPermissionServiceException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
