package de.syrazo.utilities.permissions;

/**
 * {@link PermissionCheck} is an interface aimed at representing state-full
 * permission checks. Unlike just using a boolean property checked one at a
 * time, {@link PermissionCheck}s shall be based on objects denoting abstract
 * permissions which dynamically determine their permission state.
 * 
 * This way the interface allows for simply requesting whether such a permission
 * is granted while allowing for a lot of freedom when implementing how the
 * permission change is actually handled.
 * 
 * To make an object return a {@link PermissionCheck} for a certain permission
 * (object) is simply done by using {@link PermissionManager} and supplying a
 * {@link PermissionExtractor}.
 * 
 * 
 */
public interface PermissionCheck {

    /**
     * Constant {@link PermissionCheck} returned when the permission in question
     * should always be granted, the {@link PermissionExtractor} requires a
     * {@link PermissionCheck} inconsequential because of other reasons or
     * simply to denote the object permission checking is to be protecting is
     * always allowed.
     */
    public static final PermissionCheck PERMITTED = new PermissionCheck() {

        // Stateless shared constant, usable by any number of callers.
        @Override
        public boolean isPermitted() {
            return true;
        }

        // Never throws, matching isPermitted always returning true.
        @Override
        public void assertPermitted() { }
    };

    /**
     * Constant {@link PermissionCheck} returned when the permission in question
     * should always be denied, the {@link PermissionExtractor} requires a
     * {@link PermissionCheck} inconsequential because of other reasons or
     * simply to denote the object permission checking is to be protecting is
     * never allowed.
     */
    public static final PermissionCheck DENIED = new PermissionCheck() {

        // Stateless shared constant whose state can never be changed to granted.
        @Override
        public boolean isPermitted() {
            return false;
        }

        @Override
        public void assertPermitted() {
            // Same exception type and message as AbstractPermissionCheck, so callers handle both
            // alike.
            throw new IllegalStateException("Permission denied");
        }
    };

    /**
     * Is this permission granted?
     * 
     * @return true if permission is granted, else false
     */
    public boolean isPermitted();

    /**
     * Asserts this permission is granted by throwing an
     * {@link IllegalStateException} if it's not.
     */
    public void assertPermitted();
}
