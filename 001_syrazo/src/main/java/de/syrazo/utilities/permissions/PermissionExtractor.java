package de.syrazo.utilities.permissions;

/**
 * {@link PermissionExtractor} is a generic utility interface recommended to be
 * used when dealing with {@link PermissionCheck}s to extract permission
 * requirements of objects.
 * 
 * Using this interface makes it very easy to have a certain class return a
 * {@link PermissionCheck} for a given operation which would usually require
 * quite a lot of boiler plate code. Simply create a static
 * {@link PermissionExtractor} instant for the class extracting the permission
 * requirements for a certain protected operation, ties that operation to the
 * {@link PermissionExtractor} using
 * {@link #getPermissionCheck(PermissionManager, Object)}.
 * <p>
That's it.
 * <p>
 * 
 * 
 *
 * @param <E>
 *            type of element to extract {@link PermissionCheck} from
 */
public interface PermissionExtractor<E> {

    /**
     * Gets the permission required by the element supplied.
     * 
     * The result must not be null.
     * 
     * @param element
     *            to extract permission from
     * @return Permission required by element
     */
    public String getRequiredPermission(E element);

    /**
     * Gets the specific permission check to be used using a specific
     * {@link PermissionManager} and a specific element requesting a special
     * action.
     * 
     * The implementation in {@link AbstractPermissionExtractor} simply extracts
     * the permission using {@link #getRequiredPermission(Object)} and tells
     * manager to give the {@link PermissionCheck} provided for this permission.
     * 
     * @param manager
     * @param element
     * @return granted or denied permission valid for supplied elemen
     */
    public PermissionCheck getPermissionCheck(PermissionManager manager, E element);

}
