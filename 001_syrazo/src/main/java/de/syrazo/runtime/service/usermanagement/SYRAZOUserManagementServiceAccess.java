package de.syrazo.runtime.service.usermanagement;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * The UserManagement defines methods allowing an API to retrieve,
 * update and delete user information.  It adds and removes users.
 */
public interface SYRAZOUserManagementServiceAccess extends IOLITEAPI {
    /**
     * Get information about a specific user.
     *
     * @param userIdentifier
     *            The user's id.
     * @return the user
     * @throws SYRAZOUserManagementServiceException
     *             If a user with the specified id was not found.
     */
    @Nonnull
    SYRAZOUser getUserInfo(UserIdentifier userIdentifier) throws SYRAZOUserManagementServiceException;

    /**
     * Get the ids of all users.
     *
     * @return the user identifiers
     */
    Set<UserIdentifier> getUsers();

    /**
     * Get the names of all users.
     *
     * @return the user names.
     */
    Set<String> getAllUsernames();

    /**
     * Get the user with a given username. This is not an e-mail address.
     *
     * @param username
     *            the username of the user
     * @return the user ID
     * @throws UserNotFoundException If a user with the specified username was not found.
     */
    UserIdentifier getUserByUsername(String username) throws UserNotFoundException;

    /**
     * Get an user by email.
     *
     * @param email the email
     * @return the user
     * @throws UserNotFoundException the user not found exception
     */
    UserIdentifier getUserByEmail(String email) throws UserNotFoundException;

    /**
     * Get an user by global id.
     *
     * @param globalIdentifier the global id
     * @return the user
     * @throws UserNotFoundException the user not found exception
     */
    UserIdentifier getUserByGlobalIdentifier(String globalIdentifier) throws UserNotFoundException;

    /**
     * Create a user from the given information. The user will automatically get a new id.
     *
     * @param username
     *            the username
     * @param password
     *            the password
     * @return an UserID
     * @throws UserAlreadyExistsException
     *             If a user with the given username already exists
     * @throws InconsistentUserInformationException
     *             If the given {@link SYRAZOUser} is inconsistent or the password violates the password policy
     */
    UserIdentifier createUser(String username, char[] password) throws UserAlreadyExistsException, InconsistentUserInformationException;

    /**
     * Check if the given password is correct for the given user.
     *
     * @param user
     *            the user ID
     * @param password
     *            the password as a char array
     * @return {@code true} if the given password is correct, {@code false} otherwise.
     * @throws UserNotFoundException
     *             If a user with the specified id was not found.
     */
    boolean isPasswordCorrect(UserIdentifier user, char[] password) throws UserNotFoundException;

    /**
     * Change the given users password.
     *
     * @param user
     *            the user ID
     * @param password
     *            the new password
     * @throws UserNotFoundException
     *             if the given UserID is invalid
     * @throws InconsistentUserInformationException
     *             if the password violates the system-wide password policy
     */
    void updatePassword(UserIdentifier user, char[] password) throws UserNotFoundException, InconsistentUserInformationException;

    /**
     * Update user information. Create user implicitly if it does not already exist.
     *
     * @param user
     *            the updated user information
     * @throws de.syrazo.runtime.service.usermanagement.UserNotFoundException if a user with the same ID did not exist.
     * @throws de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException
     *             if some of the provided information is wrong/inconsistent.
     * @throws UserAlreadyExistsException
     *             If a user with the id already exists while creating a user.
     */
    void updateUser(SYRAZOUser user) throws UserNotFoundException, InconsistentUserInformationException, UserAlreadyExistsException;

    /**
     * Delete a user with the given id.
     *
     * @param user
     *            The user's id.
     * @throws UserNotFoundException
     *             If a user with the specified id was not found.
     */
    void removeUser(UserIdentifier user) throws UserNotFoundException;

    /**
     * Subscribe a new UserManagementServiceObserver.
     *
     * @param observer
     *            an implementation of the SYRAZOUserManagementServiceObserver interface
     */
    void subscribeObserver(SYRAZOUserManagementServiceObserver observer);

    /**
     * Unsubscribe an UserManagementServiceObserver.
     *
     * @param observer
     *            an implementation of SYRAZOUserManagementServiceObserver
     */
    void unsubscribeObserver(SYRAZOUserManagementServiceObserver observer);

    /**
     * Check if the given superPIN is correct.
     *
     * @param superPIN
     *            the superPIN as a char array
     * @return {@code true} if the given password is correct, {@code false} otherwise.
     */
    boolean isSuperPinCorrect(char[] superPIN);

    /**
     * Dispatcher global information.
     *
     * @param dispatcherInfo dispatcher global information in JSON format
     * @return dispatcher id
     */
    String registerBoxGlobal(String dispatcherInfo);
}
