package de.syrazo.runtime.service.hcc.settings.users;

/**
 * Callback for events of a {@link User}
 * 
 */
public interface UserObserver {
	
	/**
	 * Callback that is called when the user has been granted administrator permissions.
	 */
	public void onAdmin();
	
	/**
	 * Callback that is called when the user has lost administrator permissions.
	 */
	public void onNoAdmin();
	
}
