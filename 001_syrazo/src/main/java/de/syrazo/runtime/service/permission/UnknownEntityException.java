/*
 * Checked permission-service exception built from a message alone; most
 * SYRAZOPermissionServiceAccess methods declare it.
 */
package de.syrazo.runtime.service.permission;

public class UnknownEntityException extends SYRAZOPermissionServiceException
{
	private static final long serialVersionUID = -4355246681804119688L;

    public UnknownEntityException(String message)
    {
        super(message);
    }

}
