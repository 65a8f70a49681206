package de.syrazo.runtime.service.permission;

import javax.annotation.Nullable;

/**
 * Exception thrown by {@link SYRAZOPermissionService} methods if an entity is already registered.
 */
public class DuplicateEntityException extends SYRAZOPermissionServiceException {

    private static final long serialVersionUID = -399521716050944618L;

    /**
     * Creates a new exception with the given message.
     * 
     * @param message Message or {@code null}.
     */
    public DuplicateEntityException(@Nullable final String message) {
        // PermissionService throws this from addUser and addAppInstance before anything is stored
        // or observers are told.
        super(message);
    }

}
