package de.syrazo.utilities.permissions;

/**
 * Abstract {@link PermissionExtractor} base-class implementing essential
 * functionality.
 * 
 * 
 *
 * @param <E>
 *            type of element to extract {@link PermissionCheck} from
 */
public abstract class AbstractPermissionExtractor<E> implements PermissionExtractor<E> {

    @Override
    public final String getRequiredPermission(E element) {
        // Null is rejected once here, so hook implementations may assume a non-null element.
        if (element == null) {
            throw new IllegalArgumentException("'element' argument must not be null");
        }

        return getRequiredPermissionHook(element);
    }

    /**
     * Gets the permission required by the element supplied.
     * 
     * The result must not be null.
     * 
     * @param element
     *            to extract permission from
     * @return Permission required by supplied element
     */
    protected abstract String getRequiredPermissionHook(E element);

    @Override
    public final PermissionCheck getPermissionCheck(PermissionManager manager, E element) {
        // The manager is checked first; the element is then checked inside getRequiredPermission
        // before the manager is consulted.
        if (manager == null) {
            throw new IllegalArgumentException("'manager' argument must not be null");
        }

        return manager.getPermissionCheck(getRequiredPermission(element));
    }
}
