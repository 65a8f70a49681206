package de.syrazo.runtime.service.permission;

import javax.annotation.Nullable;

/**
 * Exception thrown by {@link SYRAZOPermissionService} methods where entities are provided as arguments. Will be thrown if the Entity was not registered
 * successfully.
 */
public class UnknownEntityException extends SYRAZOPermissionServiceException {

    private static final long serialVersionUID = -4355246681804119688L;

    /**
     * Creates a new exception with the given message.
     * 
     * @param message Message or {@code null}.
     */
    public UnknownEntityException(@Nullable final String message) {
        // Thrown whenever PermissionService finds no record for an identifier, including the owner
        // passed to addAppInstance.
        super(message);
    }

}
