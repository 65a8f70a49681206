/*
 * Checked permission-service exception built from a message alone; addUser and addAppInstance
 * declare it.
 */
package de.syrazo.runtime.service.permission;

public class DuplicateEntityException extends SYRAZOPermissionServiceException
{
    private static final long serialVersionUID = -399521716050944618L;

    public DuplicateEntityException(final String message)
    {
        super(message);
    }

}
