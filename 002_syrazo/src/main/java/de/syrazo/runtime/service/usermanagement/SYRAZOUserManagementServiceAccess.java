package de.syrazo.runtime.service.usermanagement;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * 
 * Service to manage user information.
 */
public interface SYRAZOUserManagementServiceAccess extends IOLITEAPI {

  /**
   * Add user by global identifier to the global access list.
   * 
   * @param globalIdentifier
   *          assumption global global identifier format: (user@realIdentifier)
   * @throws IDServerException
   *           if adding to the global access list failed
   */
  void addUserToGlobalAccessList(@Nonnull String globalIdentifier) throws IDServerException;

  /**
   * Creates a new user with the given information.
   * 
   * @param username
   *          of the new user.
   * @param encryptedPassword
   *          of the new user.
   * @return the identifier of the newly created user
   * @throws UserAlreadyExistsException
   *           if the user already exists.
   * @throws InconsistentUserInformationException
   *           if the password was invalid.
   */
  UserIdentifier createUser(String username, char[] encryptedPassword)
      throws UserAlreadyExistsException, InconsistentUserInformationException;

  /**
   * Returns all user names.
   * 
   * @return a collection of all existing user names
   */
  @Nonnull
  Set<String> getAllUsernames();

  /**
   * Returns the global identifier list, an access list for authority users.
   * 
   * @return the global identifier list as a set of String objects
   * @throws IDServerException
   *           if service to get the global identifier list producing an error
   */
  @Nonnull
  Set<String> getGlobalAccessList() throws IDServerException;

  /**
   * Add an observer for access list changes.
   * 
   * @return true if the observer was not yet registered.
   */
  boolean attach(@Nonnull AccessListObserver observer);

  /**
   * Remove an observer for access list changes.
   * 
   * @return true if the observer could be removed, false otherwise.
   */
  boolean detach(@Nonnull AccessListObserver observer);

  /**
   * Resolves the identifier for a given e-mail and returns the corresponding
   * user.
   * 
   * @param email
   *          is the given e-mail string
   * @return the user identifier associated with the e-mail address
   * @throws UserNotFoundException
   *           if the user was not found.
   */
  UserIdentifier getUserByEmail(String email) throws UserNotFoundException;

  /**
   * Resolves the identifier for a given global identifier and returns the
   * corresponding user.
   * 
   * @param globalIdentifier
   *          the global ID (main account)
   * @return the user identifier
   * @throws UserNotFoundException
   *           if the user was not found for the given global identifier.
   */
  UserIdentifier getUserByGlobalIdentifier(String globalIdentifier) throws UserNotFoundException;

  /**
   * Resolves the identifier for a given username and returns the corresponding
   * user.
   *
   * @param username
   *          is the given username.
   * @return the user identifier associated with the given username
   * @throws UserNotFoundException
   *           if the user was not found for the given username.
   */
  @Nonnull
  UserIdentifier getUserByUsername(String username) throws UserNotFoundException;

  /**
   * Returns the local user identifier for a remote subject ID
   * 
   * @param subjectID
   *          Subject ID of the remote user
   * @return Identifier of the local user
   */
  @Nonnull
  UserIdentifier getUserBySubjectID(@Nonnull String subjectID) throws UserNotFoundException;

  /**
   * Returns the user information associated with the given user identifier.
   * 
   * @param identifier
   *          is the given user identifier
   * @throws SYRAZOUserManagementServiceException
   *           if the user information could not be retrieved.
   * @return the user associated with the given user identifier
   */
  @Nonnull
  SYRAZOUser getUserInfo(UserIdentifier identifier) throws SYRAZOUserManagementServiceException;

  /**
   * Returns a set of all users.
   * 
   * @return the set of all users
   */
  @Nonnull
  Set<UserIdentifier> getUsers();

  /**
   * Checks if the user has an identifier on the box with the specified global
   * identifier at all.
   * 
   * @param globalIdentifier
   *          is the global identifier
   * @return true if the global identifier access is allowed
   * @throws IDServerException
   *           if the at the checking for existing identifier occurred an error.
   */
  boolean hasGlobalAccess(@Nonnull String globalIdentifier) throws IDServerException;

  /**
   * Checks if the specified global identifier has rights as a global owner of
   * that box.
   * 
   * @param globalIdentifier
   *          global identifier
   * @return true if the global identifier is the global owner, otherwise false
   * @throws IDServerException
   *           throws an IDServerException at an error occurs while validating the global Identifier
   */
  boolean isGlobalBoxOwner(@Nonnull String globalIdentifier) throws IDServerException;

  /**
   * Throws IDServerException when the check against the ID server fails.
   */
  boolean isGlobalUser(@Nonnull String globalIdentifier) throws IDServerException;

  /**
   * Checks if the password for the given user is correct.
   *
   * @param identifier
   *          the user identifier for which the password has to be checked.
   * @param encryptedPassword
   *          the encrypted password which has to be check. MUST be the same as they were stored at the usermanagment. <br/>
   *          This is not verified client side at any case!
   * @return true if the password is correct, otherwise false.
   * @throws UserNotFoundException
   *           if the user was not found for the given identifier.
   */
  boolean isPasswordCorrect(UserIdentifier identifier, char[] encryptedPassword) throws UserNotFoundException;

  /**
   * Checks if the super PIN is correct.
   *
   * @param encrytPin
   *          the encrypted super PIN
   * @return true if the given super PIN is correct, otherwise false.
   */
  boolean isSuperPinCorrect(char[] encrytPin);

  /**
   * Register your local box at the global registry for a global identifier.
   *
   * @param userName
   *          username to set the initial admin must not be null
   * @return Global identifier
   */
  String registerBoxGlobal(String userName);

  /**
   * Removes a user from the system.
   * 
   * @param identifier
   *          the user identifier associated with the user to be removed
   * @throws UserNotFoundException
   *           if the user was not found for the given identifier.
   */
  void removeUser(UserIdentifier identifier) throws UserNotFoundException;

  /**
   * Removes the global identifier form a user.
   * 
   * @throws IDServerException
   *           if service to get the global identifier list producing an error
   */
  void removeUserFromGlobalAccessList(@Nonnull String globalIdentifier) throws IDServerException;

  /**
   * Subscribe an SYRAZOUserManagementServiceObserver.
   *
   * @param observer
   *          must not be null
   */
  void subscribeObserver(SYRAZOUserManagementServiceObserver observer);

  /**
   * Unsubscribe an SYRAZOUserManagementServiceObserver.
   */
  void unsubscribeObserver(SYRAZOUserManagementServiceObserver observer);

  /**
   * Updates the password for the given user.
   * 
   * @param identifier
   *          the user identifier for which the password has to be changed.
   * @param encryptedPassword
   *          the new password to set.
   * @throws UserNotFoundException
   *           if the user was not found for the given identifier.
   */
  void updatePassword(UserIdentifier identifier, char[] encryptedPassword)
          throws UserNotFoundException, InconsistentUserInformationException;

  /**
   * Updates the user information. Throws an execption if the user does not
   * exist.
   * 
   * @param userInfo
   *          the user information record you wanna update
   * @throws UserNotFoundException
   *           if the user was not found for the given user information.
   */
  void updateUser(SYRAZOUser userInfo) throws UserNotFoundException, InconsistentUserInformationException, UserAlreadyExistsException;
}
