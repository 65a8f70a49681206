/*
 * Checked permission-service exception built from a message alone; declared by addAppInstance and
 * the two permission setters.
 */
package de.syrazo.runtime.service.permission;

public class InsufficientPermissionsException extends SYRAZOPermissionServiceException
{
	private static final long serialVersionUID = 6413566883732907434L;

    public InsufficientPermissionsException(String message)
    {
        super(message);
    }

}
