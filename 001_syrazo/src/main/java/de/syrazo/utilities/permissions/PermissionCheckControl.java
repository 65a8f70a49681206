/*
 * Pairs grant and deny with the PermissionCheck they affect.
 */
package de.syrazo.utilities.permissions;

public interface PermissionCheckControl extends PermissionControl {
	
	public PermissionCheck getPermissionCheck();
	
}
