package de.syrazo.utilities.permissions;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a utility {@link PermissionManager} implementation ties permissions
 * together using their equality
 * 
 * All permissions supplied to the manager and their tied
 * {@link PermissionCheckControl} is granted/denied when a particular
 * permission is first encountered using {@link #grantPermission(String)}/
 * {@link #denyPermission(String)} or
 * {@link #getPermissionCheck(String)}.
 * 
 * Note that new permissions will default to be denied if they're never granted.
 * 
 * 
 */
public final class SimplePermissionManager implements PermissionManager {

    /**
     * All current {@link PermissionCheckControl} granting aspects of all permissions
     * currently registered or granted.
     * 
     * There's no use for a {@link java.util.concurrent.ConcurrentHashMap} since all accesses are
     * synchronized on this map.
     */
    private final Map<String, PermissionCheckControl> grantedPermissions = new HashMap<String, PermissionCheckControl>();

    /**
     * Repeated calls for an equal string return the same PermissionCheck instance, so later
     * grant/deny calls affect checks handed out earlier.
     */
    @Override
    public PermissionCheck getPermissionCheck(String permission) {
    	if (permission == null) {
    		throw new IllegalArgumentException("'permission' argument must not be null");
    	}
    	
        // The get-then-put must be atomic; otherwise two threads could create separate entries and
        // one caller would hold a check that later grants never reach.
        synchronized (grantedPermissions) {
            // Extract permission associated with actual permission
        	PermissionCheckControl permissionCheckEntry = grantedPermissions.get(permission);

            // A first request registers the permission as denied, so unknown permissions are
            // denied rather than failing; entries are never removed, so the map grows with every
            // distinct string asked for.
            if (permissionCheckEntry == null) {
                // Entry isn't associated yet. Create an entry denying permission
                // by default
                permissionCheckEntry = AtomicBooleanPermissionCheck.create(false);
                grantedPermissions.put(permission, permissionCheckEntry);
            }

            // Return the actual permission check
            return permissionCheckEntry.getPermissionCheck();
        }
    }

    /**
     * Grants the permission supplied.
     * 
     * Once called the given permission will be granted until explicitly denied
     * using {@link #denyPermission(String)}.
     * 
     * @param permission
     *            to grant
     */
    public void grantPermission(String permission) {
    	if (permission == null) {
    		throw new IllegalArgumentException("'permission' argument must not be null");
    	}
    	
        // Locked on the same map as the other methods, so a concurrent first lookup cannot replace
        // the entry created here.
        synchronized (grantedPermissions) {
        	// An existing entry is updated in place rather than replaced, so checks already
        	// returned to callers see the change.
        	PermissionCheckControl permissionCheckEntry = grantedPermissions.get(permission);

            if (permissionCheckEntry == null) {
                // Entry isn't associated yet, simply register it using a new
                // PermissionCheckControl
                grantedPermissions.put(permission, AtomicBooleanPermissionCheck.create(true));
            } else {
                // Permission was already set, so simply change the granted
                // state to true
                permissionCheckEntry.grantPermission();
            }
        }
    }

    /**
     * Denies the permission supplied.
     * 
     * Once called the given permission will be denied until explicitly granted
     * using {@link #grantPermission(String)}.
     * 
     * @param permission
     *            to deny
     */
    public void denyPermission(String permission) {
    	if (permission == null) {
    		throw new IllegalArgumentException("'permission' argument must not be null");
    	}
    	
        // Locked on the same map as the other methods, so a concurrent first lookup cannot replace
        // the entry created here.
        synchronized (grantedPermissions) {
        	// An existing entry is updated in place rather than replaced, so checks already
        	// returned to callers see the change.
        	PermissionCheckControl permissionCheckEntry = grantedPermissions.get(permission);

            if (permissionCheckEntry == null) {
                // Entry isn't associated yet, simply register it using a new
                // PermissionCheckControl
                grantedPermissions.put(permission, AtomicBooleanPermissionCheck.create(false));
            } else {
                // Permission was already set, so simply change the granted
                // state to false
                permissionCheckEntry.denyPermission();
            }
        }

    }

}
