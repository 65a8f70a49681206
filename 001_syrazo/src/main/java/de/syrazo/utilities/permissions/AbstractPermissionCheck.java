/*
 * Derives assertPermitted from the subclass's isPermitted, throwing IllegalStateException with a
 * fixed message whenever that returns false.
 */
package de.syrazo.utilities.permissions;

/**
 * Abstract {@link PermissionCheck} base-class implementing essential
 * functionality.
 * 
 * 
 */
public abstract class AbstractPermissionCheck implements PermissionCheck {

    @Override
    public final void assertPermitted() {
        if (!isPermitted()) {
            throw new IllegalStateException("Permission denied");
        }
    }

}
