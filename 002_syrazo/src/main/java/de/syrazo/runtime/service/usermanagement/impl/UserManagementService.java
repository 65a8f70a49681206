/*
 * Keeps the user accounts of the runtime: one record per user in local storage, plus in-memory
 * indexes that map username, e-mail, global ID and subject ID to the user identifier, and a
 * per-user salt cache. The service must be started before use, because startHook resolves the
 * permission and storage services and starts the ID server service. It then rebuilds the indexes
 * from storage, runs the box owner setup and reads the optional super PIN. Mutating calls write
 * the record first, then re-register its unique properties, then notify a snapshot of the
 * subscribed observers. Stopping clears every index and reference.
 */
package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.permission.DuplicateEntityException;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.UnknownEntityException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourceContainer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.usermanagement.IDServerException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserInformationRecord;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementService;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;
import de.syrazo.runtime.service.usermanagement.impl.idserver.ServerRestClient;
import de.syrazo.runtime.service.usermanagement.impl.random.RandomNumberGeneratorProxy;
import de.syrazo.runtime.service.usermanagement.impl.random.SecureRandomNumberProxy;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationEntry.ConfigurationEntryDataType;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.restclient.ConnectionInitializationException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SYRAZO User Management Service implementation.
 * 
 */
@ConfigurationEntries({ @ConfigurationEntry(key = "idserver.url",
                     dataType = ConfigurationEntryDataType.String,
                     optional = true,
                     documentation = "URL of ID server"),
                        @ConfigurationEntry(key = "ssl.keystore.file",
                                dataType = ConfigurationEntryDataType.String,
                                optional = true,
                                documentation = "ID server SSL connection keystore with box client certificate"),
                                      @ConfigurationEntry(key = "ssl.truststore.file",
                                              dataType = ConfigurationEntryDataType.String,
                                              optional = true,
                                              documentation = "ID server SSL connection truststore with public CA certificate"),
                                                    @ConfigurationEntry(key = "ssl.keystore.password.file",
                                                            dataType = ConfigurationEntryDataType.String,
                                                            optional = true,
                                                            documentation = "Keystore password"),
                                                                  @ConfigurationEntry(key = "ssl.truststore.password.file",
                                                                          dataType = ConfigurationEntryDataType.String,
                                                                          optional = true,
                                                                          documentation = "Truststore password") })
public class UserManagementService
extends AbstractSYRAZORuntimeService<SYRAZOUserManagementServiceAccess>
implements SYRAZOUserManagementService
{
  // Selects whether reading a stored record also loads the password hash. Lookups and the startup
  // load use NOT_INVOLVE_PASSWORD. Every path that writes a record back (password update, user
  // update, global ID removal) reads it with INCLUDING_PASSWORD first, so the hash is present in
  // what gets written.
  enum InvolvePassword {
    INCLUDING_PASSWORD, NOT_INVOLVE_PASSWORD
  }

  @Nonnull
  private final static Logger LOGGER = LoggerFactory.getLogger(UserManagementService.class);

  // Upper bound for createUniqueUserIdentifier. If every candidate collides with an existing ID,
  // IllegalStateException is thrown instead of looping forever.
  private final static int UNIQUE_ID_GENERATION_ATTEMPTS = 100;

  // Name of the resource in the local storage root that holds the super PIN. loadUsersData skips
  // it, because every other root resource is taken to be a user record named by its user ID.
  @Nonnull
  private final static String SUPERPIN_FILENAME = "superpin";

  // Filled by validateConfiguration. The default constructor hands this same instance to the ID
  // server service.
  @Nonnull
  private final UserManagementConfigurationParser configParser = new UserManagementConfigurationParser();

  @Nonnull
  private final IdserverService idserverService;

  // Index from username to user ID. Its values also serve as the set of loaded users for getUsers,
  // userNotFoundIfNotLoaded and the uniqueness check in createUniqueUserIdentifier.
  @Nonnull
  private final Map<String, UserIdentifier> usernames = new HashMap<String, UserIdentifier>();

  // Index from e-mail address to user ID. It only holds users whose record has a non-null e-mail.
  @Nonnull
  private final Map<String, UserIdentifier> emails = new HashMap<String, UserIdentifier>();

  // Index from global ID to user ID. It only holds users whose record carries a global identifier.
  @Nonnull
  private final Map<String, UserIdentifier> globalIDs = new HashMap<String, UserIdentifier>();

  // Index from subject ID to user ID. It is filled only when the record's optional subject ID is
  // present.
  @Nonnull
  private final Map<String, UserIdentifier> subjectIDs = new HashMap<String, UserIdentifier>();

  // Salt per user, holding what CompleteUserInfo.getSaltCopy returned at the last registration.
  // getSalt hands out this stored array itself.
  @Nonnull
  private final Map<UserIdentifier, char[]> salts = new HashMap<UserIdentifier, char[]>();

  // Observers notified on create, update and delete. Notification iterates over a copy, so
  // observers may subscribe or unsubscribe during a callback.
  @Nonnull
  private final Set<SYRAZOUserManagementServiceObserver> observers = new HashSet<SYRAZOUserManagementServiceObserver>();

  // One service access object per component. createServiceAccessHook fills it lazily and disposed
  // removes an entry by value.
  @Nonnull
  private final Map<ComponentIdentifier, UserManagementServiceAccess> componentIDtoServiceAccess = new HashMap<ComponentIdentifier, UserManagementServiceAccess>();

  // Passed to destroyPassword after every read that included the password.
  @Nonnull
  private final RandomNumberGeneratorProxy randomNumberGeneratorProxy;

  // Resolved in startHook and reset to null on clean-up. createUser checks it for null and logs a
  // warning instead of failing.
  @Nullable
  private SYRAZOPermissionServiceAccess permissionService = null;

  // Global storage, handed to the ID server service and to the box owner setup during start.
  @Nullable
  private Storage storageGlobal = null;

  // Local storage whose root holds one resource per user, named by the user ID's value, plus the
  // super PIN resource.
  @Nullable
  private Storage storageLocal = null;

  // Salt read from the second line of the super PIN resource. It stays null when no super PIN
  // resource exists.
  @Nullable
  private char[] pinSalt = null;

  // Super PIN hash read from the first line of the super PIN resource, parsed from
  // semicolon-separated signed byte values.
  @Nullable
  private byte[] hashedPin = null;

  /**
   * Creates a new {@code UserManagementService} instance.
   */
  public UserManagementService()
  {
    // Default wiring: a SecureRandomNumberProxy and a TLSIdserverService that receives the
    // configParser instance validateConfiguration loads.
    super(SYRAZOUserManagementService.IDENTIFIER, SYRAZOUserManagementServiceAccess.class);
    randomNumberGeneratorProxy = new SecureRandomNumberProxy();
    idserverService = new TLSIdserverService(configParser);
  }

  /**
   * Creates new {@code UserManagementService} instance with non-default {@code randomNumberGeneratorProxy} instance.
   * 
   * @param numberGeneratorProxy
   *          the random number generator proxy to use
   * @param idService
   *          the ID server service to use
   */
  public UserManagementService(@Nonnull RandomNumberGeneratorProxy numberGeneratorProxy, @Nonnull final IdserverService idService)
  {
    // Lets callers supply their own generator and ID server service. Both are null-checked.
    // configParser is still created and filled by validateConfiguration, but it is not passed to
    // the supplied service.
    super(SYRAZOUserManagementService.IDENTIFIER, SYRAZOUserManagementServiceAccess.class);
    this.randomNumberGeneratorProxy = Validate.notNull(numberGeneratorProxy, "numberGeneratorProxy must not be null");
    this.idserverService = Validate.notNull(idService, "'idService' must not be null");
  }

  /**
   * Get a full list of all usernames.
   */
  @Nonnull
  final Set<String> getAllUsernames()
  {
    // Returns a snapshot, so callers can iterate or modify it without touching the index.
    return new HashSet<String>(usernames.keySet());
  }

  @Nullable
  final char[] getPinSalt()
  {
    // Returns the field itself, or null if no super PIN resource was read.
    return pinSalt;
  }

  /**
   * Checks if the given super PIN is correct.
   */
  final boolean isSuperPinCorrect(@Nonnull final LoginUserInfo loginPin)
  {
    Validate.notNull(loginPin, "loginPin must be not null");
    // Compares the stored hash byte by byte with the supplied hash. With no super PIN loaded,
    // hashedPin is null, and Arrays.equals yields true only if the supplied hash is also null.
    return Arrays.equals(hashedPin, loginPin.getHashedPassword());
  }

  @Override
  protected final void cleanUpHookHook()
  {
    // Resets every piece of state built during start, so a later start begins from empty indexes
    // and freshly resolved services. The ID server service is destroyed last.
    componentIDtoServiceAccess.clear();
    clearUserDataMaps();
    observers.clear();
    storageLocal = null;
    storageGlobal = null;
    permissionService = null;
    hashedPin = null;
    pinSalt = null;
    idserverService.destroy();
  }

  private void clearUserDataMaps()
  {
    // Empties all five user indexes together, so no index can hold entries for a user the others
    // lack.
    usernames.clear();
    globalIDs.clear();
    emails.clear();
    subjectIDs.clear();
    salts.clear();
  }

  @Override
  @Nullable
  protected final SYRAZOUserManagementServiceAccess createServiceAccessHook(@Nonnull ComponentIdentifier componentIdentifier)
  {
    Validate.notNull(componentIdentifier, "componentIdentifier must be non-null");
    // Returns the same access object on repeated calls for one component and creates one only on
    // the first call.
    if (!componentIDtoServiceAccess.containsKey(componentIdentifier)) {
      UserManagementServiceAccess userMgmtServiceAccess = new UserManagementServiceAccess(this);
      componentIDtoServiceAccess.put(componentIdentifier, userMgmtServiceAccess);
    }

    return componentIDtoServiceAccess.get(componentIdentifier);
  }

  @Nonnull
  final IdserverService getIdserverService()
  {
    return idserverService;
  }

  @Override
  protected final void initializeWithValidatedConfiguration(@Nonnull Map<String, String> configuration)
  {
    Validate.notNull(configuration, "configuration must not be null");
    LOGGER.trace("Initialization ...");
    // Delegates the runtime configuration to the ID server service. Validation happens earlier in
    // validateConfiguration.
    idserverService.initializeWithValidatedConfiguration(configuration);
    LOGGER.trace("Initialization complete.");
  }

  @Override
  protected final void startHook(@Nonnull SYRAZORuntime context)
  {
    Validate.notNull(context, "context must not be null");
    try {
      // Each dependency lookup is wrapped in its own try block, so a missing service turns into a
      // StartFailedException that names which service was missing.
      this.permissionService = context.getServiceAccess(SYRAZOPermissionServiceAccess.class);
    }
    catch (ServiceAccessNotFoundException e) {
      throw new StartFailedException("Could not resolve permission service", e);
    }

    try {
      final SYRAZOStorageServiceAccess storageAccess = context.getServiceAccess(SYRAZOStorageServiceAccess.class);
      this.storageGlobal = storageAccess.getGlobalStorage();
      this.storageLocal = storageAccess.getLocalStorage();
    }
    catch (ServiceAccessNotFoundException e) {
      throw new StartFailedException("Could not resolve storage service", e);
    }

    try {
      // Must precede loadUsersData, because validating stored records with a global identifier
      // asks the ID server client whether that ID still has global access.
      idserverService.start(storageGlobal, context.getScheduler());
    }
    catch (IOException e) {
      throw new StartFailedException(e.getMessage(), e);
    }
    catch (ConnectionInitializationException e) {
      throw new StartFailedException("Unable to create SSLContext: " + e.getMessage(), e);
    }

    // Rebuilds the indexes from local storage before the owner setup runs. The setup receives this
    // service and therefore sees the users already on disk.
    loadUsersData();
    LOGGER.info("User management started with {} user(s)", usernames.size());
    try {
      LOGGER.debug("Starting box owner setup ...");
      // A failure to create the owner account is only logged, so start still completes without it.
      new BoxOwnerSetup(storageGlobal, this).setupOwner();
    }
    catch (InconsistentUserInformationException e) {
      LOGGER.error("User account for box owner could not be created: {}", e.getMessage(), e);
    }

    // Runs last. An IOException while reading the PIN surfaces as IllegalStateException from
    // startHook, while a storage exception is only logged.
    readSuperPin();
  }

  @Override
  protected final void stopHook()
  {
    // Stopping performs the same full reset as clean-up.
    cleanUpHookHook();
  }

  @Override
  protected final void validateConfiguration(@Nonnull Map<String, String> configuration)
  throws ConfigurationException
  {
    Validate.notNull(configuration, "configuration must not be null");
    // Loads and checks the configuration into configParser. A ConfigurationException rejects the
    // configuration before initialization.
    configParser.loadAndValidate(configuration);
  }

  /**
   * Creates a new user with the given username and password.
   * 
   * @param username
   *          the new user name. Must not be null or empty. Must be unique
   * @param loginInfo
   *          the login data of the new user
   * @return ID of this new user
   * @throws UserAlreadyExistsException
   *           if the {@code username} argument is already used in another user
   * @throws InconsistentUserInformationException
   *           if the {@code username} argument is empty
   */
  @Nonnull
  final synchronized UserIdentifier createUser(@Nonnull String username,
                                               final LoginUserInfo loginInfo)
  throws UserAlreadyExistsException, InconsistentUserInformationException
  {
    Validate.notNull(username, "username must be not null");
    Validate.notNull(loginInfo, "loginInfo must be not null");

    // Only emptiness is checked here. E-mail and global ID are not validated on creation, because
    // the new record carries neither.
    validateUsernameLength(username);

    // Case-sensitive exact match on the index key, so "Alice" and "alice" count as different
    // usernames.
    if (usernames.containsKey(username)) {
      throw new UserAlreadyExistsException(String.format("User with username '%s' already exists", username));
    }

    // Must come after the duplicate check and before the record is built, since the record is
    // keyed by this ID.
    final UserIdentifier userID = createUniqueUserIdentifier();
    SYRAZOUser userInfoRecord = new SYRAZOUserInformationRecord(userID);
    userInfoRecord.setUsername(username);
    userInfoRecord.setUserLocale(Locale.getDefault());
    // The index is still empty only when no user is loaded yet. For example, on a box with zero
    // stored users, the first createUser call marks that user as admin and later calls do not.
    if (getAllUsernames().isEmpty() == true) {
      LOGGER.info("First user '{}' is being created and will be set as admin", username);
      userInfoRecord.setAdmin(true);
    }

    final CompleteUserInfo userInfo = new CompleteUserInfo(userInfoRecord);
    userInfo.setHashedPassword(loginInfo);

    try {
      // A duplicate ID in the permission service is logged rather than thrown, so the user is
      // still written and registered.
      if (permissionService != null) {
        permissionService.addUser(userID);
      }
      else {
        LOGGER.warn("Permission service is null, can not add user");
      }
    }
    catch (DuplicateEntityException e) {
      LOGGER.error("User ID {} already exists in permission service: {}", userID.value, e.getMessage(), e);
    }

    // Write, register, notify: the record is on disk before it appears in the indexes, and the
    // indexes are updated before observers learn of the user. An IllegalStateException from the
    // write stops the method before the indexes change.
    writeUserToStorage(userInfo);
    registerAllUniqueProperties(userInfo);
    notifyAboutUserCreation(userInfo.getUserInfo());
    LOGGER.info("Created new user '{}' (id='{}'). New total number of users is {}", username, userID.value, usernames.size());
    return userID;
  }

  final void disposed(@Nonnull UserManagementServiceAccess userManagementServiceAccess)
  {
    // Removes the first map entry whose value equals the given access object, whatever component
    // it was stored under.
    componentIDtoServiceAccess.values().remove(userManagementServiceAccess);
  }

  /**
   * Gets random number generator.
   */
  @Nonnull
  final RandomNumberGeneratorProxy getRandomNumberGenerator()
  {
    return randomNumberGeneratorProxy;
  }

  /**
   * Gets salt for a certain user identifier
   * 
   * @param userIdentifier
   *          user identifier
   * @throws UserNotFoundException
   */
  @Nonnull
  final char[] getSalt(@Nonnull final UserIdentifier userIdentifier)
  throws UserNotFoundException
  {
    Validate.notNull(userIdentifier, "userIdentifier must be not null");

    // The salt index is used as the existence check: a missing entry means the user is not loaded
    // and yields UserNotFoundException.
    final char[] result = salts.get(userIdentifier);
    final boolean noSuchUser = (result == null);
    if (noSuchUser) {
      throw new UserNotFoundException("User not found: " + userIdentifier);
    }
    return result;
  }

  /**
   * Gets user identified by a given e-mail, but only if it does have any matching.
   * 
   * @param email
   *          The e-mail of the user to search for.
   */
  @Nonnull
  final UserIdentifier getUserByEmail(@Nonnull String email)
  throws UserNotFoundException
  {
    Validate.notNull(email, "email must be not null");

    // Exact, case-sensitive lookup. The getUserBy methods differ only in which index they consult,
    // and each throws UserNotFoundException on a miss instead of returning null.
    final UserIdentifier result = emails.get(email);
    if (result == null) {
      throw new UserNotFoundException("No user has that e-mail.");
    }

    return result;
  }

  /**
   * Get user identified by a given global ID, but only if it does have any matching.
   * 
   * @param globalID
   *          The global ID of the user to search for.
   */
  @Nonnull
  final UserIdentifier getUserByGlobalID(String globalID)
  throws UserNotFoundException
  {
    Validate.notNull(globalID, "globalID must be not null");

    final UserIdentifier result = globalIDs.get(globalID);
    if (result == null) {
      throw new UserNotFoundException("No user has that global ID.");
    }

    return result;
  }

  /**
   * Gets user identified by a given username, but only if it does have any matching.
   * 
   * @param username
   *          The username of the user to search for.
   */
  @Nonnull
  final UserIdentifier getUserByUsername(@Nonnull String username)
  throws UserNotFoundException
  {
    Validate.notNull(username, "username must be not null");

    final UserIdentifier result = usernames.get(username);
    if (result == null) {
      throw new UserNotFoundException("No user has that username.");
    }

    return result;
  }

  /**
   * Get user identified by a given subject ID, but only if it does have any matching.
   * 
   * @param subjectID
   *          The subject ID of the user to search for.
   */
  @Nonnull
  final UserIdentifier getUserBySubjectID(@Nonnull String subjectID)
  throws UserNotFoundException
  {
    Validate.notNull(subjectID, "subjectID must be not null");

    final UserIdentifier result = subjectIDs.get(subjectID);
    if (result == null) {
      throw new UserNotFoundException("No user has that subjectID.");
    }
    return result;
  }

  /**
   * Gets user information record.
   * 
   * @param userIdentifier
   *          user identifier
   * @throws UserNotFoundException
   */
  final SYRAZOUser getUserInfo(@Nonnull final UserIdentifier userIdentifier)
  throws UserNotFoundException
  {
    Validate.notNull(userIdentifier, "userIdentifier must be not null");

    // Requires the user to be in the indexes before the storage read. The record is read from
    // storage on every call and is not cached, and the password hash is not loaded.
    userNotFoundIfNotLoaded(userIdentifier);
    final CompleteUserInfo userInfo = readUserFromStorage(userIdentifier, InvolvePassword.NOT_INVOLVE_PASSWORD);
    return userInfo.getUserInfo();
  }

  /**
   * Gets the list of all existing users.
   */
  @Nonnull
  final Set<UserIdentifier> getUsers()
  {
    // Returns a snapshot of all loaded user IDs, taken from the username index.
    return new HashSet<UserIdentifier>(usernames.values());
  }

  /**
   * Checks whether the combination of user and password is valid.
   * 
   * @param userIdentifier
   *          user identifier
   * @param loginInfo
   *          the login data to check
   * @throws UserNotFoundException
   */
  final synchronized boolean isPasswordCorrect(@Nonnull final UserIdentifier userIdentifier,
                                               @Nonnull final LoginUserInfo loginInfo)
  throws UserNotFoundException
  {
    Validate.notNull(userIdentifier, "userIdentifier must be not null");
    Validate.notNull(loginInfo, "loginInfo must be not null");

    // There is no index check here. A user without a storage resource still yields
    // UserNotFoundException from the resource lookup.
    final CompleteUserInfo userInfo = readUserFromStorage(userIdentifier, InvolvePassword.INCLUDING_PASSWORD);
    final boolean passwordMatches = userInfo.isPasswordCorrect(loginInfo);
    // The password data is overwritten via the random generator after the comparison, so the hash
    // does not outlive this call in the record.
    userInfo.destroyPassword(randomNumberGeneratorProxy);
    return passwordMatches;
  }

  /**
   * Deletes a user.
   * 
   * @param userIdentifier
   *          user identifier
   * @throws UserNotFoundException
   */
  final synchronized void removeUser(@Nonnull final UserIdentifier userIdentifier)
  throws UserNotFoundException
  {
    Validate.notNull(userIdentifier, "userIdentifier must be not null");

    // Resolves the storage resource first, so an unknown user fails with UserNotFoundException
    // before anything is deleted.
    final IndividualResource userResource = getResourceByUserIdentifier(userIdentifier);
    try {
      // The storage record is deleted before the indexes are cleared. If deletion throws, the
      // indexes and the permission service are left unchanged.
      storageLocal.delete(userResource);
      removeFromMaps(userIdentifier);
      try {
        // A user unknown to the permission service is logged, and the deletion continues to the
        // observer notification.
        permissionService.removeEntity(userIdentifier);
      }
      catch (UnknownEntityException e) {
        LOGGER.error("User {} not found in permission service", userIdentifier.value);
      }

      notifyAboutUserDeletion(userIdentifier);
    }
    catch (SYRAZOStorageServiceException e) {
      throw new IllegalStateException("Excpetion while interacting with storage", e);
    }
    LOGGER.info("Deleted user with identifier '{}'. New total number of users is {}", userIdentifier.value, usernames.size());
  }

  /**
   * Registers {@link SYRAZOUserManagementServiceObserver} to get notified about changes in user
   * accounts.
   * 
   * @param obs
   *          The {@link SYRAZOUserManagementServiceObserver} to subscribe.
   */
  final synchronized void subscribeUserManagementObserver(@Nonnull SYRAZOUserManagementServiceObserver obs)
  {
    Validate.notNull(obs, "obs must not be null");
    // A set, so subscribing the same observer twice still yields one notification per event.
    observers.add(obs);
  }

  /**
   * Unregisters {@link SYRAZOUserManagementServiceObserver}.
   * <p>
   * After unregistering {@link SYRAZOUserManagementServiceObserver} it won't get notifications
   * about changes anymore.
   * 
   * @param obs
   *          The {@link SYRAZOUserManagementServiceObserver} to unsubscribe.
   */
  final synchronized void unsubscribeUserManagementObserver(@Nonnull SYRAZOUserManagementServiceObserver obs)
  {
    Validate.notNull(obs, "obs must not be null");
    observers.remove(obs);
  }

  /**
   * Saves (new) password information.
   * 
   * @param userIdentifier
   *          user identifier
   * @param loginData
   *          all login-related data for this user
   * @throws UserNotFoundException
   */
  final synchronized void updatePassword(@Nonnull UserIdentifier userIdentifier,
                                         @Nonnull final LoginUserInfo loginData)
  throws UserNotFoundException
  {
    Validate.notNull(userIdentifier, "userIdentifier must be not null");
    Validate.notNull(loginData, "loginData must be not null");

    // Reads with the password so the existing record, including its other fields, is rewritten
    // intact apart from the new hash.
    userNotFoundIfNotLoaded(userIdentifier);
    final CompleteUserInfo userInfo = readUserFromStorage(userIdentifier, InvolvePassword.INCLUDING_PASSWORD);

    userInfo.setHashedPassword(loginData);
    writeUserToStorage(userInfo);

    // Register changed unique entries in the maps
    removeFromMaps(userIdentifier);
    // Re-registers the user after removing the old entries, which refreshes the salts index with
    // whatever salt the record now holds after setHashedPassword.
    registerAllUniqueProperties(userInfo);

    // Runs only after the record has been written and re-registered, because registration reads
    // the salt from this same object.
    userInfo.destroyPassword(randomNumberGeneratorProxy);
  }

  /**
   * Updates the user information of an existing user.
   * 
   * @param newUserInformation
   *          Completely new user information record.
   * @throws UserNotFoundException
   *           When there is no user account with {@code newUserInformation.Identifier}.
   * @throws InconsistentUserInformationException
   * @throws UserAlreadyExistsException
   */
  final synchronized void updateUser(@Nonnull final SYRAZOUser newUserInformation)
  throws UserNotFoundException, InconsistentUserInformationException, UserAlreadyExistsException
  {
    Validate.notNull(newUserInformation, "newUserInformation must be not null");

    // Works on a new record built from the argument. Validation may strip the global identifier
    // from it, and that stripped state is what gets stored and announced.
    final SYRAZOUser userRecord = new SYRAZOUserInformationRecord(newUserInformation);
    final UserIdentifier userIdentifier = userRecord.getIdentifier();

    // The existence check comes before validation, so an unknown ID yields UserNotFoundException
    // rather than a uniqueness error.
    userNotFoundIfNotLoaded(userIdentifier);
    // The username and e-mail uniqueness checks accept values already owned by this same user ID.
    // Taking another user's username or e-mail throws UserAlreadyExistsException before anything
    // is written.
    validateSYRAZOUser(userRecord);

    final CompleteUserInfo userInfo = readUserFromStorage(userIdentifier, InvolvePassword.INCLUDING_PASSWORD);

    // Replaces the profile part of the stored record while keeping the password hash read just
    // above.
    userInfo.setUserInfo(userRecord);
    writeUserToStorage(userInfo);
    userInfo.destroyPassword(randomNumberGeneratorProxy);

    // Removing then re-registering drops old username, e-mail, global ID and subject ID keys of
    // this user. For example, renaming "bob" to "rob" leaves only "rob" pointing at the ID.
    removeFromMaps(userIdentifier);
    registerAllUniqueProperties(userInfo);

    notifyAboutUserUpdate(userRecord);
  }

  /**
   * Creates a unique user ID.
   * 
   * @return the new user ID
   */
  @Nonnull
  private synchronized UserIdentifier createUniqueUserIdentifier()
  {
    // Only IDs of users currently loaded in the username index are checked for collisions.
    final Set<String> existingUserIDs = new HashSet<String>();
    for (UserIdentifier userID : usernames.values()) {
      existingUserIDs.add(userID.value);
    }
    for (int i = 0; i < UNIQUE_ID_GENERATION_ATTEMPTS; ++i) {
      // A random UUID with the current milliseconds appended, for instance the 36-character UUID
      // form followed by a 13-digit timestamp. The four hyphens of the UUID are then replaced by
      // underscores.
      String newUserIDraw = UUID.randomUUID().toString() + System.currentTimeMillis();
      String newUserID = newUserIDraw.replaceAll("\\-", "\\_");
      if (!existingUserIDs.contains(newUserID)) {
        return UserIdentifier.create(newUserID);
      }
    }
    throw new IllegalStateException("Could not create unique user ID in " + UNIQUE_ID_GENERATION_ATTEMPTS + " attempts");
  }

  /**
   * Loads all user data.
   */
  private void loadUsersData()
  {
    // Clears first, so a repeated load does not leave entries for users whose resources are gone.
    clearUserDataMaps();

    final ResourceContainer rootContainer = storageLocal.getRoot();

    try {
      Set<IndividualResource> allUserResources = rootContainer.getIndividualResources();
      for (IndividualResource rc : allUserResources) {
        LOGGER.debug("Reading IndividualResource: {}", rc.getName());
        String resourceName = rc.getName();

        // The super PIN shares the storage root with user records and must not be parsed as a
        // user.
        if (resourceName.equals(SUPERPIN_FILENAME)) {
          continue;
        }

        // A user record's resource name is its user ID. writeUserToStorage creates resources under
        // exactly that name.
        UserIdentifier userID = UserIdentifier.create(resourceName);
        try {
          readAndRegisterUser(userID, InvolvePassword.NOT_INVOLVE_PASSWORD, rc);
        }
        catch (IllegalStateException e) {
          LOGGER.error("Error: could not load user with ID {} properly. Reason: {}", userID.value, e.getMessage(), e);
          deleteUserResource(rc);
        }
      }
    }
    catch (SYRAZOStorageServiceException e) {
      // Failure to list the root aborts the whole start rather than starting with no users.
      LOGGER.error("Critical error: could not read user list in storage: {}", e.getMessage());
      throw new StartFailedException("Error during startup", e);
    }
  }

  private void deleteUserResource(final @Nonnull IndividualResource resource)
  {
    try {
      // With no local storage set, nothing is deleted. A failed deletion is only logged, so
      // loading continues.
      if (this.storageLocal != null) {
        LOGGER.debug("Removing inconsistant user resource: {}", resource.getName());
        this.storageLocal.delete(resource);
      }
    }
    catch (SYRAZOStorageServiceException ex) {
      LOGGER.warn("Could not remove inconsitant user resource due to: {}", ex.getMessage(), ex);
    }
  }

  /**
   * Gets individual resource by user identifier.
   * 
   * @throws UserNotFoundException
   */
  @Nonnull
  private IndividualResource getResourceByUserIdentifier(@Nonnull final UserIdentifier userIdentifier)
  throws UserNotFoundException
  {
    try {
      final ResourceContainer rootResourceContainer = storageLocal.getRoot();

      // The user ID's value is the resource name. A missing resource means UserNotFoundException,
      // while a storage failure becomes IllegalStateException.
      final IndividualResource result = rootResourceContainer.getIndividualResource(userIdentifier.value);
      if (result == null) {
        throw new UserNotFoundException(String.format("User record does not exist for: %s", userIdentifier));
      }

      return result;
    }
    catch (SYRAZOStorageServiceException e) {
      throw new IllegalStateException("Could not resolve individual resources", e);
    }
  }

  /**
   * Sends the user information to all currently registered
   * {@link SYRAZOUserManagementServiceObserver} objects.
   * 
   * @param userInfo
   *          The new user information record.
   */
  private void notifyAboutUserCreation(@Nonnull SYRAZOUser userInfo)
  {
    // Iterates over a snapshot to avoid a ConcurrentModificationException if a callback subscribes
    // or unsubscribes. The contains check skips observers removed after the snapshot was taken.
    Set<SYRAZOUserManagementServiceObserver> curObservers = new HashSet<SYRAZOUserManagementServiceObserver>(observers);
    for (SYRAZOUserManagementServiceObserver obs : curObservers) {
      // check if observer is still alive (it can be removed during runtime).
      if (observers.contains(obs)) {
        try {
          // Each observer gets its own record built from userInfo, and a RuntimeException or
          // InterruptedException from one observer is logged so the remaining observers are still
          // notified.
          obs.onUserAdded(new SYRAZOUserInformationRecord(userInfo));
        }
        catch (RuntimeException e) {
          LOGGER.error("Observer '{}' failed to process new user information record due to an unexpected error: {}",
                       obs.getClass().getName(), e.getMessage(), e);
        }
        catch (InterruptedException e) {
          LOGGER.error("Observer '{}' was interrupted while processing new user information record.", obs.getClass().getName(), e);
        }
      }
    }
  }

  /**
   * Sends the user deletion information to all currently registered
   * {@link SYRAZOUserManagementServiceObserver} objects.
   * 
   * @param userID
   *          The identifier of the deleted user.
   */
  private void notifyAboutUserDeletion(@Nonnull UserIdentifier userID)
  {
    // Same snapshot-and-recheck pattern as creation, passing only the deleted ID. Only
    // RuntimeException is caught per observer.
    Set<SYRAZOUserManagementServiceObserver> curObservers = new HashSet<SYRAZOUserManagementServiceObserver>(observers);
    for (SYRAZOUserManagementServiceObserver obs : curObservers) {
      if (observers.contains(obs)) {
        try {
          obs.onUserDeleted(userID);
        }
        catch (RuntimeException e) {
          LOGGER.error("Observer '{}' failed to process user removal due to an unexpected error: {}",
                       obs.getClass().getName(), e.getMessage(), e);
        }
      }
    }
  }

  /**
   * Sends the user information update to all currently registered
   * {@link SYRAZOUserManagementServiceObserver} objects.
   * 
   * @param userInfo
   *          New user information record.
   */
  private void notifyAboutUserUpdate(@Nonnull SYRAZOUser userInfo)
  {
    Set<SYRAZOUserManagementServiceObserver> curObservers = new HashSet<SYRAZOUserManagementServiceObserver>(observers);
    for (SYRAZOUserManagementServiceObserver obs : curObservers) {
      if (observers.contains(obs)) {
        try {
          // Each observer receives its own record built from the updated record, and a failure in
          // one observer is logged without stopping the others.
          obs.onUserUpdated(new SYRAZOUserInformationRecord(userInfo));
        }
        catch (RuntimeException e) {
          LOGGER.error("Observer '{}' failed to process user information record update due to an unexpected error: {}",
                       obs.getClass().getName(), e.getMessage(), e);
        }
      }
    }
  }

  @Nonnull
  private CompleteUserInfo readAndRegisterUser(@Nonnull UserIdentifier userIdentifier,
                                               @Nonnull InvolvePassword includingPassword,
                                               @Nonnull final IndividualResource resource)
  {
    // Reading, validating, then registering: a record that fails validation throws
    // IllegalStateException before it reaches any index.
    CompleteUserInfo result = readUserFromResource(userIdentifier, resource, includingPassword);

    validateStoredUserInformation(result);
    registerAllUniqueProperties(result);

    return result;
  }

  private void readSuperPin()
  {
    // The root is taken before the try, so the storage lookup below can still end in the storage
    // exception handler.
    final ResourceContainer rootContainer = storageLocal.getRoot();

    try {
      IndividualResource superPinResource = rootContainer.getIndividualResource(SUPERPIN_FILENAME);
      // No super PIN resource leaves hashedPin and pinSalt unchanged, which after clean-up means
      // null.
      if (superPinResource == null) {
        return;
      }
      BufferedReader superPinBufferedReader =
          new BufferedReader(new InputStreamReader(storageLocal.openInputStream(superPinResource),
                                                   StandardCharsets.UTF_8));
      try
      {
        String hashedPinLine = superPinBufferedReader.readLine();
        // The first line holds signed byte values separated by semicolons. For example,
        // "12;-3;127" becomes the three bytes 12, -3 and 127, and any value outside -128..127
        // makes Byte.parseByte throw NumberFormatException.
        String[] bytesSplit = hashedPinLine.split(";");
        hashedPin = new byte[bytesSplit.length];
        for (int i = 0; i < bytesSplit.length; i++) {
          hashedPin[i] = Byte.parseByte(bytesSplit[i]);
        }
        String saltLine = superPinBufferedReader.readLine();
        // The second line is taken whole as the salt characters.
        pinSalt = saltLine.toCharArray();
        superPinBufferedReader.close();
      }
      catch (IOException e)
      {
        // On a read failure, both fields are cleared so a partly parsed hash is never used, and
        // the error propagates as IllegalStateException.
        hashedPin = null;
        pinSalt = null;
        throw new IllegalStateException("Cannot read super pin information from stream", e);
      }
      finally
      {
        IOUtils.closeQuietly(superPinBufferedReader);
      }
    }
    catch (SYRAZOStorageServiceException e) {
      hashedPin = null;
      pinSalt = null;
      LOGGER.warn("Serious warning: could not read super pin information: {}", e.getMessage());
    }
  }

  /**
   * Obtains the user information record contained in the given resource. The resource must already
   * exist. This method will then read all data into a new user information record and return that.
   * 
   * @param userIdentifier
   *          identifier of user
   * @param resource
   *          A single {@link IndividualResource}
   * @return A completely filled {@link CompleteUserInfo}
   */
  @Nonnull
  private CompleteUserInfo readUserFromResource(@Nonnull final UserIdentifier userIdentifier,
                                                @Nonnull IndividualResource resource,
                                                InvolvePassword includingPassword)
  {

    try {
      // Opens a stream on the resource and lets CompleteUserInfo parse it, with or without the
      // password as requested. The stream is closed quietly in every case, and an IOException
      // becomes IllegalStateException.
      final InputStream userInfoInputStream = storageLocal.openInputStream(resource);
      try {
        final CompleteUserInfo result = new CompleteUserInfo(userIdentifier);
        result.readFromStream(userInfoInputStream, includingPassword);
        return result;
      }
      finally {
        IOUtils.closeQuietly(userInfoInputStream);
      }
    }
    catch (IOException e) {
      throw new IllegalStateException("Error while working with the storage", e);
    }
  }

  /**
   * Obtains the user information record for a given user. This will return the full user
   * information record.
   * 
   * @param userIdentifier
   *          The user ID to search for.
   * @param includingPassword
   *          If {@link InvolvePassword#INCLUDING_PASSWORD}, the returned object includes the password hash.
   * @return A completely filled {@link CompleteUserInfo}
   * @throws UserNotFoundException
   */
  @Nonnull
  private CompleteUserInfo readUserFromStorage(@Nonnull UserIdentifier userIdentifier,
                                               @Nonnull InvolvePassword includingPassword)
  throws UserNotFoundException
  {
    // Resolves the resource by ID, which throws UserNotFoundException if absent, and then parses
    // it.
    IndividualResource rc = getResourceByUserIdentifier(userIdentifier);
    return readUserFromResource(userIdentifier, rc, includingPassword);
  }

  /**
   * The given userInfo record is registered with its properties.
   * 
   * @param userInfo
   *          A fully loaded user information record. Of course, this must have a valid user ID, a
   *          valid username, and optionally also e-mail address and global ID.
   */
  private void registerAllUniqueProperties(@Nonnull final CompleteUserInfo userInfo)
  {
    final UserIdentifier userID = userInfo.getIdentifier();
    final String username = userInfo.getUsername();
    final String email = userInfo.getEmail();
    final String globalID = userInfo.getGlobalIdentifier();
    final Optional<String> subjectID = userInfo.getSubjectID();

    // Puts overwrite any existing key. This is why callers updating a user remove its old entries
    // first: otherwise a changed username would leave the old key pointing at this ID.
    salts.put(userID, userInfo.getSaltCopy());
    usernames.put(username, userID);
    // Null e-mail and global ID are not indexed, so lookups by them fail for such users.
    if (email != null) {
      emails.put(email, userID);
    }
    if (globalID != null) {
      globalIDs.put(globalID, userID);
    }
    subjectID.ifPresent((s) -> {
      @SuppressWarnings("unused") UserIdentifier identifier = subjectIDs.put(s, userID);
    });
    LOGGER.debug("Registered user: {} - {}", username, userID);
  }

  /**
   * Deregisters contents for removed user.
   */
  private void removeFromMaps(@Nonnull final UserIdentifier userIdentifier)
  {
    // values().remove drops one entry whose value equals the ID. That is enough because each
    // registration adds at most one key per index for a user, and every re-registration follows
    // this call.
    emails.values().remove(userIdentifier);
    globalIDs.values().remove(userIdentifier);
    usernames.values().remove(userIdentifier);
    subjectIDs.values().remove(userIdentifier);
    salts.remove(userIdentifier);
  }

  private void userNotFoundIfNotLoaded(@Nonnull final UserIdentifier userIdentifier)
  throws UserNotFoundException
  {
    // Linear scan over the username index values.
    boolean userNotLoaded = !usernames.values().contains(userIdentifier);
    if (userNotLoaded) {
      throw new UserNotFoundException("User not found: " + userIdentifier.value);
    }
  }

  private void validateCompleteUserInfo(@Nonnull final CompleteUserInfo completeUserInfo)
  throws InconsistentUserInformationException, UserAlreadyExistsException
  {
    // Validates only the profile part, and uniqueness is checked against the indexes as they stand
    // at the time of the call.
    final SYRAZOUser userInfoRecord = completeUserInfo.getUserInfo();
    validateSYRAZOUser(userInfoRecord);
  }

  /**
   * Checks the e-mail address of the given user information record for a valid format and for
   * uniqueness among the other users.
   * 
   * @param userInfo
   *          The record to be tested.
   * @throws InconsistentUserInformationException
   * @throws UserAlreadyExistsException
   */
  private void validateEmail(@Nonnull final SYRAZOUser userInfo)
  throws InconsistentUserInformationException, UserAlreadyExistsException

  {
    // A null e-mail is allowed and skips all checks.
    final String emailStr = userInfo.getEmail();
    final UserIdentifier userID = userInfo.getIdentifier();
    if (emailStr == null) {
      return;
    }

    // The format check is only the presence of "@": "a@b" passes and "ab" throws
    // InconsistentUserInformationException.
    if (!emailStr.contains("@")) {
      throw new InconsistentUserInformationException("Invalid email format");
    }

    final UserIdentifier emailOwner = emails.get(emailStr);
    if (emailOwner == null) {
      return;
    }

    // An e-mail already indexed for this same user ID is accepted. Only another owner triggers
    // UserAlreadyExistsException.
    if (!userID.equals(emailOwner)) {
      throw new UserAlreadyExistsException("E-mail not unique");
    }
  }

  private void validateGlobalID(@Nonnull final SYRAZOUser userInfo)
  throws UserAlreadyExistsException
  {
    Validate.notNull(userInfo, "'userInfo' must not be null");
    // Without a global identifier, neither the index nor the ID server is consulted.
    final Optional<String> globalIdentifier = userInfo.getGlobalIdentifier();
    if (!globalIdentifier.isPresent()) {
      return;
    }

    final ServerRestClient idServerClient = idserverService.getIdServerClient();

    final String globalUserId = globalIdentifier.get();
    final UserIdentifier identifier = globalIDs.get(globalUserId);
    // Uniqueness against the index is checked first, so a conflict throws before the ID server is
    // asked.
    if ((identifier != null) && !userInfo.getIdentifier().equals(identifier)) {
      throw new UserAlreadyExistsException(String.format("There is a different user with the global identifier '%s'.", globalUserId));
    }

    try {
      // When the ID server reports no global access, the identifier is removed from the given
      // record and the stored record is rewritten at once with that change, keeping its password
      // hash.
      if (!idServerClient.hasGlobalAccess(globalUserId)) {
        userInfo.removeGlobalIdentifier();
        try {
          CompleteUserInfo storageInfo = readUserFromStorage(userInfo.getIdentifier(), InvolvePassword.INCLUDING_PASSWORD);
          storageInfo.setUserInfo(userInfo);
          this.writeUserToStorage(storageInfo);
          storageInfo.destroyPassword(this.randomNumberGeneratorProxy);
        }
        catch (UserNotFoundException e) {
          LOGGER.error("Unable to remove global user identifier without access from configuration: {}",
                       e.getMessage());
          // When the stored record cannot be found, the removal is only logged. The passed record
          // still has its identifier removed.
          return;
        }
        LOGGER.info("Removed assigned global user identifier without global access from user '{}'",
                    userInfo.getUsername());
      }
    }
    catch (IDServerException e) {
      // If the ID server cannot be reached, the identifier is kept and validation passes.
      LOGGER.warn("Unable to validate global user identifier: {}", e.getMessage());
      return;
    }
  }

  /**
   * Validates {@code userInfo}.
   * 
   * @param userInfo
   *          A non-null user information record.
   * @throws InconsistentUserInformationException
   * @throws UserAlreadyExistsException
   */
  private void validateSYRAZOUser(@Nonnull final SYRAZOUser userInfo)
  throws InconsistentUserInformationException, UserAlreadyExistsException
  {
    // Order matters: username and e-mail checks can throw before validateGlobalID, which may
    // contact the ID server and write to storage.
    validateUsername(userInfo);
    validateEmail(userInfo);
    validateGlobalID(userInfo);
  }

  /**
   * Internal validation of stored user information.
   * 
   * @param userInfo
   *          The stored user information to validate.
   */
  private void validateStoredUserInformation(@Nonnull CompleteUserInfo userInfo)
  {
    // Turns validation errors into IllegalStateException, which loadUsersData catches to delete
    // the offending record.
    try {
      validateCompleteUserInfo(userInfo);
    }
    catch (InconsistentUserInformationException | UserAlreadyExistsException e) {
      throw new IllegalStateException("User information in storage is inconsistent", e);
    }
  }

  /**
   * Checks if a user name already exists.
   * 
   * @param userInfo
   *          The user information record containing the new username.
   * @throws InconsistentUserInformationException
   * @throws UserAlreadyExistsException
   */
  private void validateUsername(@Nonnull final SYRAZOUser userInfo)
  throws InconsistentUserInformationException, UserAlreadyExistsException
  {
    final String username = userInfo.getUsername();
    final UserIdentifier userID = userInfo.getIdentifier();

    if (username == null) {
      throw new InconsistentUserInformationException("Username not set");
    }

    validateUsernameLength(username);

    // A username held by this same user ID passes, a free one passes, and one held by another ID
    // throws UserAlreadyExistsException.
    final UserIdentifier correspondingIdentifier = usernames.get(username);

    if (correspondingIdentifier == null) {
      return;
    }

    if (!userID.equals(correspondingIdentifier)) {
      throw new UserAlreadyExistsException("Username not unique");
    }
  }

  /**
   * Checks if the length of the given username is appropriate.
   * 
   * @param username
   *          A username proposal.
   * @throws InconsistentUserInformationException
   *           if the username is empty.
   */
  private static void validateUsernameLength(@Nonnull String username)
  throws InconsistentUserInformationException
  {
    // Only the empty string is rejected. A single space, for instance, is accepted as a username.
    if (username.isEmpty()) {
      throw new InconsistentUserInformationException("Empty username");
    }
  }

  /**
   * Writes user information back into the storage.
   * 
   * @param userInfo
   *          The user information to write.
   */
  private void writeUserToStorage(@Nonnull final CompleteUserInfo userInfo)
  {
    // The resource name is the user ID's value, matching what loadUsersData and
    // getResourceByUserIdentifier expect.
    final String resourceName = userInfo.getIdentifier().value;

    try {
      final ResourceContainer rootContainer = storageLocal.getRoot();

      // Creates the resource on first write, as in createUser, and reuses it for later updates.
      IndividualResource rc = storageLocal.getOrCreateIndividualResource(resourceName, rootContainer);
      OutputStream os = null;
      try {
        os = storageLocal.openOutputStream(rc);
        userInfo.writeToStream(os);
        LOGGER.debug("Wrote user to storage: {}.", userInfo.getUsername());
      }
      catch (IOException e) {
        throw new IllegalStateException("Problem when interacting with the storage", e);
      }
      finally {
        // The output stream is closed quietly in every case. Both IOException and storage
        // exceptions become IllegalStateException, so callers see storage failures as unchecked.
        IOUtils.closeQuietly(os);
      }
    }
    catch (SYRAZOStorageServiceException e) {
      throw new IllegalStateException("Problem when interacting with the storage", e);
    }
  }
}
