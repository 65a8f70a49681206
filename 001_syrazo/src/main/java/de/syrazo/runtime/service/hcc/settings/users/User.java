package de.syrazo.runtime.service.hcc.settings.users;

import javax.annotation.Nonnull;

/**
 * Class representing local or domain user.
 * 
 */
public interface User {
	
	/**
	 * Adds a new {@link UserObserver} to be called when the state of this user
	 * changes.
	 * 
	 * @param observer the observer to add; must not be null
	 * @return true if the observer was added, false otherwise
	 */
	public boolean attach(@Nonnull UserObserver observer);
		
	/**
	 * Removes a {@link UserObserver}.
	 * 
	 * @param observer the {@link UserObserver} to remove; must not be null
	 * @return true if the {@link UserObserver} was removed, false otherwise
	 */
	public boolean detach(@Nonnull UserObserver observer);
	
	/**
	 * Returns the username of the user account.
	 * 
	 * @return the username of the user account.
	 */
	@Nonnull
	public String getUsername();
	
	/**
	 * Returns true if the user has administrator permissions.
	 * 
	 * @return true if the user has administrator permissions.
	 */
	public boolean isAdmin();
	
	/**
	 * Removes this user.
	 * 
	 * @return true if the user was removed, and false otherwise.
	 * @throws UserManagementException thrown if the user cannot be removed, e.g., permission issues.
	 */
	public boolean remove() throws UserManagementException;
	
	/**
	 * Sets administrator permissions for this user.
	 * 
	 * @return true if permissions were set, and false otherwise
	 * @throws UserManagementException thrown if permissions cannot be set for any reason.
	 */
	public boolean setAdmin() throws UserManagementException;
	
	/**
	 * Removes administrator permissions for this user.
	 * 
	 * @return true if the permissions were removed, and false otherwise
	 * @throws UserManagementException thrown if the permissions cannot be removed for any reason.
	 */
	public boolean setNoAdmin() throws UserManagementException;
	
}
