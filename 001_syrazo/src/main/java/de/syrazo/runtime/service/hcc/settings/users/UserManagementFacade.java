package de.syrazo.runtime.service.hcc.settings.users;

import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collection;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Interface that manages user accounts, e.g., add user, remove user, 
 * change administrator permissions for a user.
 * 
 */
public interface UserManagementFacade extends Disposeable {

	/**
	 * Adds a new user to the system.
	 * 
	 * @param username the username of the new user account; must not be null
	 * @param password the password for the user account in character array for possible
	 * corrupt the memory buffer as soon as the method has been completed; must not be null
	 * @return a new {@link User}; never null
	 * @throws UserManagementException if an error occurred during the operation
	 */
	@Nonnull
	public User addUser(@Nonnull final String username, @Nonnull final char[] password) throws UserManagementException;
	
	/**
	 * Adds a new {@link UserManagementObserver} to be called when the state of this user
	 * management changes.
	 * 
	 * @param observer the observer to add; must not be null
	 * @return true if the observer was added, false otherwise
	 */
	public boolean attach(@Nonnull final UserManagementObserver observer);
	
	/**
	 * Removes a {@link UserManagementObserver}.
	 * 
	 * @param observer the {@link UserManagementObserver} to remove; must not be null
	 * @return true if the {@link UserManagementObserver} was removed, false otherwise
	 */
	public boolean detach(@Nonnull final UserManagementObserver observer);
	
	/**
	 * Returns a collection of the user.
	 * 
	 * @return a collection of the user; never null
	 * @throws UserManagementException if an error occurred during the operation
	 */
	@Nonnull
	public Collection<User> getUsers() throws UserManagementException;

	/**
	 * Removes a user from the account store.
	 * 
	 * @param user the user that will be removed; must not be null
	 * @return true if the user was removed, false otherwise
	 * @throws UserManagementException if an error occurred during the operation
	 */
	default boolean remove(@Nonnull final User user)
			throws UserManagementException {
		// The default only checks for null and delegates to the user itself, so an implementation
		// can drop users from its own collection only by overriding this method.
		Validate.notNull(user, "'user' must not be null");
		
		return user.remove();
	}
	
}
