package de.syrazo.utilities.permissions;

/**
 * Abstract {@link PermissionCheckControl} base-class implementing essential
 * functionality.
 * 
 * 
 */
public abstract class AbstractPermissionCheckControl implements PermissionCheckControl {

    /**
     * Fixed at construction and never null, so getPermissionCheck always returns the same
     * instance.
     */
    private final PermissionCheck permissionCheck;

    /**
     * Construct a new {@link PermissionCheckControl} using the given
     * {@link PermissionCheck} as its internal {@link PermissionCheck}.
     * 
     * @param check
     *            to use as internal {@link PermissionCheck}
     */
    protected AbstractPermissionCheckControl(PermissionCheck check) {
        // Rejecting null here is what lets getPermissionCheck promise a non-null result.
        if (check == null) {
            throw new IllegalArgumentException("'check' argument must not be null");
        }

        this.permissionCheck = check;
    }

    /**
     * Gets the {@link PermissionCheck} associated with this
     * {@link PermissionCheckControl}.
     * 
     * 
     * @return {@link PermissionCheck} instance tied to this {@link PermissionCheckControl}, never null
     */
    @Override
    public final PermissionCheck getPermissionCheck() {
    	return this.permissionCheck;
    }

}
