package de.syrazo.utilities.permissions;

/**
 * {@link PermissionManager} manages {@link PermissionCheck}s based on
 * permission strings shared by one or more objects. I.e. two operations might
 * share the same permission object for a given user, this manager then does an
 * equality check to ensure only one {@link PermissionCheck} is created shared
 * by all objects referring to the same permission (object).
 * 
 * 
 */
public interface PermissionManager {

    /**
     * Constant {@link PermissionManager} returning
     * {@link PermissionCheck#PERMITTED} for all requests for permission.
     */
    public static final PermissionManager ALL_PERMITTED = new PermissionManager() {

        @Override
        public PermissionCheck getPermissionCheck(String permission) {
            // Null is rejected even though the answer does not depend on the permission, keeping
            // the contract the same as other managers.
            if (permission == null) {
                throw new IllegalArgumentException("'permission' argument must not be null");
            }

            return PermissionCheck.PERMITTED;
        }

    };

    /**
     * Constant {@link PermissionManager} returning {@link PermissionCheck#DENIED}
     * for all requests for permission.
     */
    public static final PermissionManager ALL_DENIED = new PermissionManager() {

        @Override
        public PermissionCheck getPermissionCheck(String permission) {
            // Null is rejected even though the answer does not depend on the permission, keeping
            // the contract the same as other managers.
            if (permission == null) {
                throw new IllegalArgumentException("'permission' argument must not be null");
            }

            return PermissionCheck.DENIED;
        }

    };

    /**
     * Gets the {@link PermissionCheck} corresponding to the permission
     * supplied.
     * 
     * This result must not be null.
     * 
     * @param permission
     *            to get {@link PermissionCheck} for
     * @return {@link PermissionCheck} associated with permission
     */
    public PermissionCheck getPermissionCheck(String permission);

}
