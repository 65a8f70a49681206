package de.syrazo.api;

import javax.annotation.Nullable;

/**
 * Thrown from {@link IOLITEAPIProvider#getAPI(Class)} when access to the requested API is denied.
 */
public class SYRAZOPermissionDeniedException extends IOLITEAPIException {

    /**
     * Carries only a message; there is no constructor that takes a cause.
     */
    private static final long serialVersionUID = -3954001341317734765L;


    public SYRAZOPermissionDeniedException(@Nullable String message) {
        super(message);
    }
}
