package de.syrazo.runtime.service.permission;

import javax.annotation.Nullable;

/**
 * Exception thrown by {@link SYRAZOPermissionService} methods if the service wants to allow an action that the accessor does not have permission for.
 */
public class InsufficientPermissionsException extends SYRAZOPermissionServiceException {

    private static final long serialVersionUID = 6413566883732907434L;

    /**
     * Creates a new exception with the given message.
     * 
     * @param message Message or {@code null}.
     */
    public InsufficientPermissionsException(@Nullable final java.lang.String message) {
        // PermissionService.addAppInstance throws this when the owning user may not grant the
        // requested permissions. The duplicate check runs before it.
        super(message);
    }

}
