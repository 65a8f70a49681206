package de.syrazo.utilities.permissions;

/**
 * {@link PermissionControl} is an interface aimed at representing state-full
 * permissions.
 * 
 * 
 * @see PermissionCheck
 */
public interface PermissionControl {

	/**
	 * Grants the associated {@link PermissionCheck} this {@link PermissionControl}.
	 */
	public void grantPermission();
	
	/**
	 * Denies the associated {@link PermissionCheck} this {@link PermissionControl}.
	 */
	public void denyPermission();
	
}
