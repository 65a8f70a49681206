package de.syrazo.runtime.service.hcc.settings.users;

import javax.annotation.Nonnull;

/**
 * Callback for events of a {@link UserManagementFacade}
 * 
 */
public interface UserManagementObserver {

	/**
	 * Callback that is called when a user has been added.
	 * 
	 * @param user the user that was added; never null
	 */
	public void onAdded(@Nonnull User user);

	/**
	 * Callback that is called when a user has been removed.
	 * 
	 * @param user the user that was removed; never null
	 */
	public void onRemoved(@Nonnull User user);

}
