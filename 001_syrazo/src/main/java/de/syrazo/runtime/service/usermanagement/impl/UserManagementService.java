/*
 * Keeps user accounts in the local storage. Each user is one resource in the root container, named
 * by the user identifier's value, and a separate "superpin" resource holds a hashed PIN and its
 * salt. In-memory maps link usernames, e-mails and global IDs to identifiers, and identifiers to
 * salts. These maps are the index that lookups and uniqueness checks rely on. Starting resolves
 * the permission and storage services, rebuilds the maps by scanning storage, reads the super PIN,
 * runs the box owner setup and starts the ID server service. Writes validate against the maps,
 * write the record to storage, refresh the map entries and then notify the subscribed observers.
 * Stopping clears the maps, observers and service references.
 */
package de.syrazo.runtime.service.usermanagement.impl;

import static de.syrazo.runtime.service.usermanagement.impl.UserManagementService.InvolvePassword.INCLUDING_PASSWORD;
import static de.syrazo.runtime.service.usermanagement.impl.UserManagementService.InvolvePassword.NOT_INVOLVE_PASSWORD;
import static org.apache.commons.lang3.Validate.notNull;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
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
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserInformationRecord;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementService;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;
import de.syrazo.runtime.service.usermanagement.impl.random.RandomNumberGeneratorProxy;
import de.syrazo.runtime.service.usermanagement.impl.random.SecureRandomNumberProxy;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationEntry.ConfigurationEntryDataType;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.restclient.ConnectionInitializationException;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All five keys are optional. validateConfiguration checks them through configParser, and the same
 * configuration map is then handed to the ID server service during initialization.
 */
@ConfigurationEntries({
		@ConfigurationEntry(key = "idserver.url",  optional = true, documentation = "URL of ID server", dataType = ConfigurationEntryDataType.String),

        @ConfigurationEntry(key = "ssl.keystore.file"  , optional = true, documentation = "ID server SSL connection keystore with box client certificate" , dataType = ConfigurationEntryDataType.String),
        @ConfigurationEntry(key = "ssl.truststore.file"  , optional = true, documentation = "ID server SSL connection truststore with public CA certificate" , dataType = ConfigurationEntryDataType.String),
        @ConfigurationEntry(key = "ssl.keystore.password.file"  , optional = true, documentation = "Keystore password" , dataType = ConfigurationEntryDataType.String),
        @ConfigurationEntry(key = "ssl.truststore.password.file"  , optional = true, documentation = "Truststore password" , dataType = ConfigurationEntryDataType.String),
})
public class UserManagementService extends AbstractSYRAZORuntimeService<SYRAZOUserManagementServiceAccess>
		implements SYRAZOUserManagementService {

	private final static Logger LOGGER = LoggerFactory.getLogger(UserManagementService.class);
	private static final String ENCODING = "UTF-8";
	// Upper bound for the loop in createUniqueUserIdentifier before it gives up with an
	// IllegalStateException.
	private static final int UNIQUE_ID_GENERATION_ATTEMPTS = 100;
	// Resource name that fillInAllUniqueMaps skips, so the super PIN file is never read as a user
	// record.
	private static final String SUPERPIN_FILENAME = "superpin";

	private final UserManagementConfigurationParser configParser = new UserManagementConfigurationParser();
	// The ID server service is built with this same parser instance, so it shares whatever
	// loadAndValidate loaded.
	private final IdserverService idserverService = new IdserverService(configParser);

	// Username to identifier. Its values are the set of loaded users: userNotFoundIfNotLoaded,
	// getUsers and createUniqueUserIdentifier all read them from here.
	private final Map<String, UserIdentifier> usernames = new HashMap<String, UserIdentifier>();
	// Only users with a non-null e-mail have an entry, and the same holds for globalIDs with
	// non-null global IDs.
	private final Map<String, UserIdentifier> emails = new HashMap<String, UserIdentifier>();
	private final Map<String, UserIdentifier> globalIDs = new HashMap<String, UserIdentifier>();
	// Identifier to a salt copy taken from the record at registration. getSalt serves from here,
	// never from storage.
	private final Map<UserIdentifier, char[]> salts = new HashMap<UserIdentifier, char[]>();
	private final Set<SYRAZOUserManagementServiceObserver> observers = new HashSet<SYRAZOUserManagementServiceObserver>();
	// One access object per component, created on the first request and reused afterwards.
	// disposed removes it.
	private final Map<ComponentIdentifier, UserManagementServiceAccess> componentIDtoServiceAccess = new HashMap<ComponentIdentifier, UserManagementServiceAccess>();
	private final RandomNumberGeneratorProxy randomNumberGeneratorProxy;
	private SYRAZOPermissionServiceAccess permissionService = null;
	private Storage storageGlobal = null;
	private Storage storageLocal = null;
	// pinSalt and hashedPin stay null when there is no superpin resource, and they are reset to
	// null when reading it fails.
	private char[] pinSalt = null;
	private byte[] hashedPin = null;

	/**
	 * Defines if read/write methods should read or write with the full user information record including the password related properties.
	 */
	enum InvolvePassword {
		/**
		 * Read or write complete user information record.
		 */
		INCLUDING_PASSWORD,

		/**
		 * Read or write a user information record without password related properties (salt, hashed password).
		 */
		NOT_INVOLVE_PASSWORD
	}

	/**
	 * Creates a new user management service using the given random number generator proxy.
	 * @param numberGeneratorProxy random number generator proxy used for discarding sensitive data.
	 */
	public UserManagementService(RandomNumberGeneratorProxy numberGeneratorProxy) {
		super(SYRAZOUserManagementService.IDENTIFIER, SYRAZOUserManagementServiceAccess.class);
		// notNull returns its argument, so the check and the assignment happen in one step.
		this.randomNumberGeneratorProxy = notNull(numberGeneratorProxy, "numberGeneratorProxy must not be null");
	}

	/**
	 * Creates a new user management service using a secure random number generator.
	 */
	public UserManagementService() {
		this(new SecureRandomNumberProxy());
	}

	/**
	 * Gets the ID server service.
	 * @return The ID server service.
	 */
	protected final IdserverService getIdserverService() {
		return this.idserverService;
	}

	final RandomNumberGeneratorProxy getRandomNumberGenerator() {
		return this.randomNumberGeneratorProxy;
	}

	@Override
	protected final SYRAZOUserManagementServiceAccess createServiceAccessHook(ComponentIdentifier componentIdentifier) {
		notNull(componentIdentifier, "componentIdentifier must be non-null");
		if (!this.componentIDtoServiceAccess.containsKey(componentIdentifier)) {
			final UserManagementServiceAccess userMgmtServiceAccess = new UserManagementServiceAccess(this);
			componentIDtoServiceAccess.put(componentIdentifier, userMgmtServiceAccess);
		}
		return this.componentIDtoServiceAccess.get(componentIdentifier);
	}

	@Override
	protected final void cleanUpHookHook() {
		this.componentIDtoServiceAccess.clear();
		this.usernames.clear();
		this.globalIDs.clear();
		this.emails.clear();
		this.salts.clear();
		this.observers.clear();
		this.storageLocal = null;
		this.storageGlobal = null;
		this.permissionService = null;

		// The ID server service has its own state and is cleaned up along with this service.
		this.idserverService.cleanUpHookHook();
	}

	@Override
	protected final void validateConfiguration(Map<String, String> configuration) throws ConfigurationException {
		notNull(configuration, "configuration must not be null");
		// Parsing happens here, before initialization, so an invalid configuration is rejected
		// before any service state is built.
		this.configParser.loadAndValidate(configuration);
	}

	@Override
	protected final void initializeWithValidatedConfiguration(Map<String, String> configuration) throws InitializeFailedException {
		notNull(configuration, "configuration must not be null");
		LOGGER.debug("Initialization ...");
		// Only the ID server part needs the configuration. The user maps are filled later, in
		// startHook.
		this.idserverService.initializeWithValidatedConfiguration(configuration);
		LOGGER.debug("Initialization complete.");
	}

	@Override
	protected final void startHook(SYRAZORuntime context) throws StartFailedException {
		notNull(context, "context must not be null");
		try {
			// Both service references must be set before the steps below. fillInAllUniqueMaps and
			// readSuperPin read storageLocal, and createUser calls permissionService.
			this.permissionService = context.getServiceAccess(SYRAZOPermissionServiceAccess.class);
		} catch (ServiceAccessNotFoundException e) {
			throw new StartFailedException("Could not resolve permission service", e);
		}
		try {
			final SYRAZOStorageServiceAccess storageAccess = context.getServiceAccess(SYRAZOStorageServiceAccess.class);
			this.storageGlobal = storageAccess.getGlobalStorage();
			this.storageLocal = storageAccess.getLocalStorage();
		} catch (ServiceAccessNotFoundException e) {
			throw new StartFailedException("Could not resolve storage service", e);
		}

		// The maps are filled before the box owner setup, so lookups it makes through this service
		// see the accounts already in storage.
		fillInAllUniqueMaps();
		readSuperPin();

		try {
			LOGGER.debug("Starting box owner setup ...");
			new BoxOwnerSetup(this.storageGlobal, this).setupOwner();
		} catch (UserAlreadyExistsException e) {
			LOGGER.error("User account for box owner already exists: {}", e.getMessage(), e);
		} catch (InconsistentUserInformationException e) {
			LOGGER.error("User account for box owner could not be created: {}", e.getMessage(), e);
		}

		// Failures here abort the start, unlike the owner setup above.
		try {
			this.idserverService.startHook(this.storageGlobal, context.getScheduler());
		} catch (IOException e) {
			throw new StartFailedException(e.getMessage(), e);
		} catch (ConnectionInitializationException e) {
			throw new StartFailedException("Unable to create SSLContext: " + e.getMessage(), e);
		}
	}

	// Rebuilds the maps from storage. Every root resource except the super PIN is taken as a user,
	// and its name becomes the identifier. A record that cannot be read or validated is logged and
	// left unregistered, so that user counts as not loaded. Only a failure to list the resources
	// stops the start.
	private void fillInAllUniqueMaps() throws StartFailedException {
		assert this.storageLocal != null : "At this point storage must not be null";
		final ResourceContainer rootContainer = this.storageLocal.getRoot();

		try {
			final Set<IndividualResource> allUserResources = rootContainer.getIndividualResources();
			for (final IndividualResource resource : allUserResources) {
				final String resourceName = resource.getName();
				if (resourceName.equals(SUPERPIN_FILENAME)) {
					continue;
				}

				// Records are registered in listing order. For example, if two records both carry
				// username "anna", the first wins. The second fails the uniqueness check in
				// validateUsername with an IllegalStateException, is logged and stays
				// unregistered.
				final UserIdentifier userID = UserIdentifier.create(resourceName);
				//only register user in unique maps but not employ the password
				try {
					// Without the password, only the unique properties and the salt copy end up in
					// memory.
					readAndRegisterUser(userID, NOT_INVOLVE_PASSWORD);
				} catch (final IllegalStateException e) {
					LOGGER.error("Error: could not load user ID {} properly. Reason: {}", userID.value, e.getMessage());
				} catch (UserNotFoundException e) {
					LOGGER.error("Error: could not load user ID {} properly. Reason: {}", userID.value, e.getMessage());
				}
			}
		} catch (SYRAZOStorageServiceException e) {
			LOGGER.error("Critical error: could not read user list in storage: {}", e.getMessage());
			throw new StartFailedException("Error during startup", e);
		}
	}

	@SuppressFBWarnings(
			value = "DM_DEFAULT_ENCODING",
			justification = "Default encoding is only a fall-back if UTF-8 is not supported"
	)
	private void readSuperPin() {
		assert storageLocal != null : "At this point storage must not be null";
		final ResourceContainer rootContainer = storageLocal.getRoot();
		try {
			IndividualResource superPinResource = rootContainer.getIndividualResource(SUPERPIN_FILENAME);

			if (superPinResource != null) {
				InputStream superPinInputStream = storageLocal.openInputStream(superPinResource);
				BufferedReader superPinBufferedReader;
				try {
					// The same stream is wrapped again in the fallback branch, so nothing has been
					// read from it before decoding is settled.
					superPinBufferedReader = new BufferedReader(new InputStreamReader(superPinInputStream, ENCODING));
				} catch (UnsupportedEncodingException e) {
					LOGGER.warn("Encoding '{}' is not supported, falling back to default encoding.", ENCODING, e);
					// In case UTF-8 is not supported, we fall back to the default platform encoding.
					superPinBufferedReader = new BufferedReader(new InputStreamReader(superPinInputStream));
				}
				try {
					String hashedPinLine = superPinBufferedReader.readLine();
					String[] bytesSplit = hashedPinLine.split(";");
					this.hashedPin = new byte[bytesSplit.length];
					for (int i = 0; i < bytesSplit.length; i++) {
						// Byte.parseByte accepts only -128 to 127. Any other token throws
						// NumberFormatException.
						this.hashedPin[i] = Byte.parseByte(bytesSplit[i]);
					}
					String saltLine = superPinBufferedReader.readLine();
					this.pinSalt = saltLine.toCharArray();
					superPinBufferedReader.close();
				} catch (IOException e) {
					// On a read error both fields are cleared together, so a hash is never kept
					// without its salt. The error is then rethrown unchecked, which ends
					// startHook.
					this.hashedPin = null;
					this.pinSalt = null;
					throw new IllegalStateException("Cannot read super pin information from stream", e);
				} finally {
					Utils.close(superPinBufferedReader);
				}
			}
		} catch (SYRAZOStorageServiceException e) {
			// A storage error is only logged. Start continues without a super PIN.
			this.hashedPin = null;
			this.pinSalt = null;
			LOGGER.warn("Serious warning: could not read super pin information: {}", e.getMessage());
		}

	}

	@Override
	protected final void stopHook() {
		cleanUpHookHook();
	}

	final SYRAZOUser getUserInfo(UserIdentifier userIdentifier) throws UserNotFoundException {
		notNull(userIdentifier, "userIdentifier must be not null");
		// Only registered users are served. A record that exists in storage but was skipped at
		// start counts as not found.
		userNotFoundIfNotLoaded(userIdentifier);
		// The record is read fresh from storage on every call, without password data. The maps
		// hold only the index.
		final CompleteUserInfo userInfo = readUserFromStorage(userIdentifier, NOT_INVOLVE_PASSWORD);
		assert userInfo != null : "null userInfo generated";
		return userInfo.getUserInfo();
	}

	private void userNotFoundIfNotLoaded(UserIdentifier userIdentifier) throws UserNotFoundException {
		assert userIdentifier != null : "userIdentifier must be not null";
		// Checks values, not keys, so this is a linear scan over all loaded users.
		final boolean userNotLoaded = !this.usernames.values().contains(userIdentifier);
		if (userNotLoaded) {
			throw new UserNotFoundException("User not found: " + userIdentifier.value);
		}
	}

	final Set<UserIdentifier> getUsers() {
		// Returns a snapshot, so later creations or removals do not change the returned set.
		return new HashSet<UserIdentifier>(this.usernames.values());
	}

	final UserIdentifier getUserByEmail(String email) throws UserNotFoundException {
		notNull(email, "email must be not null");
		// Exact key match on the stored e-mail string, as kept by registerAllUniqueProperties.
		UserIdentifier result = this.emails.get(email);
		if (result == null) {
			throw new UserNotFoundException("No user has that e-mail.");
		} else {
			return result;
		}
	}

	final UserIdentifier getUserByGlobalID(String globalID) throws UserNotFoundException {
		notNull(globalID, "globalID must be not null");
		UserIdentifier result = this.globalIDs.get(globalID);
		if (result == null) {
			throw new UserNotFoundException("No user has that global ID.");
		} else {
			return result;
		}
	}

	final UserIdentifier getUserByUsername(String username) throws UserNotFoundException {
		notNull(username, "username must be not null");
		UserIdentifier result = this.usernames.get(username);
		if (result == null) {
			throw new UserNotFoundException("No user has that username.");
		} else {
			return result;
		}
	}

	/**
	 * Finds a unique user identifier if possible and returns it.
	 * @return A unique user identifier.
	 */
	private synchronized UserIdentifier createUniqueUserIdentifier() {
		// Uniqueness is checked only against loaded identifiers. A record skipped at start is not
		// in this set.
		final Set<String> existingUserIDs = new HashSet<String>();
		for (UserIdentifier userID : this.usernames.values()) {
			existingUserIDs.add(userID.value);
		}
		for (int i = 0; i < UNIQUE_ID_GENERATION_ATTEMPTS; i++) {
			// The candidate is a random UUID followed by the current time in milliseconds. The
			// UUID's four hyphens become underscores, so the result contains only letters, digits
			// and underscores.
			final String newUserIDraw = UUID.randomUUID().toString() + System.currentTimeMillis();
			// Replace hyphens with underscores.
			final String newUserID = newUserIDraw.replaceAll("\\-", "\\_");
			if (!existingUserIDs.contains(newUserID)) {
				return UserIdentifier.create(newUserID);
			}
		}
		throw new IllegalStateException("Could not create unique user ID in " + UNIQUE_ID_GENERATION_ATTEMPTS + " attempts");
	}

	// Steps in order: validate the name, reject a taken username, pick a new identifier, build the
	// record, hash the password, add the user to the permission service, write to storage,
	// register in the maps and notify observers. Only the username is checked for uniqueness here.
	final synchronized UserIdentifier createUser(String username, LoginUserInfo loginInfo) throws UserAlreadyExistsException, InconsistentUserInformationException {
		notNull(username, "username must be not null");
		notNull(loginInfo, "loginInfo must be not null");
		// Validate min. username length
		validateUsernameLength(username);
		// check if such username is already taken
		final boolean userExists = this.usernames.containsKey(username);
		if (userExists) {
			throw new UserAlreadyExistsException("User with that username already exists");
		}
		// find a unique user ID
		final UserIdentifier userID = createUniqueUserIdentifier();
		final SYRAZOUser userInfoRecord = new SYRAZOUserInformationRecord(userID);
		userInfoRecord.setUsername(username);
		userInfoRecord.setUserLocale(Locale.getDefault());
		// The global identifier starts equal to the username and is registered in globalIDs under
		// that value.
		userInfoRecord.setGlobalIdentifier(username);

		// When no username is registered yet, this account is the first one and becomes admin.
		// Checking before registration makes the count zero for exactly that first user.
		if (getAllUsernames().isEmpty()) {
			LOGGER.info("First user '{}' is being created and will be set as admin", username);
			userInfoRecord.setAdmin(true);
		}

		// Create the complete user info and store the hashed password in it
		final CompleteUserInfo userInfo = new CompleteUserInfo(userInfoRecord);
		userInfo.setHashedPassword(loginInfo);
		try {
			this.permissionService.addUser(userID);
		} catch (DuplicateEntityException e) {
			// An identifier already known to the permission service is logged, and creation
			// continues.
			LOGGER.error("User ID {} already exists in permission service", userID.value);
		}
		// Storage is written before the maps are updated. If writing throws, the username stays
		// free and no observer is told.
		writeUserToStorage(userInfo);
		registerAllUniqueProperties(userInfo);
		notifyAboutUserCreation(userInfo.getUserInfo());
		return userID;
	}

	private void notifyAboutUserCreation(SYRAZOUser userInfo) {
		assert userInfo != null : "userInfo must be not null";
		// Iterates over a copy, so an observer may subscribe or unsubscribe from inside its
		// callback. The contains check skips any observer that was removed during an earlier
		// callback in the same round.
		final Set<SYRAZOUserManagementServiceObserver> curObservers = new HashSet<SYRAZOUserManagementServiceObserver>(this.observers);
		for (final SYRAZOUserManagementServiceObserver obs : curObservers) {
			if (this.observers.contains(obs)) {
				try {
					// Each observer gets its own copy of the record, so one observer's changes do
					// not reach the next.
					obs.onUserAdded(new SYRAZOUserInformationRecord(userInfo));
				} catch (final RuntimeException e) {
					// A failing observer is logged and does not stop the others from being
					// notified.
					LOGGER.error("Observer '{}' failed to process new user information record due to an unexpected error: {}", obs.getClass().getName(), e.getMessage(), e);
				} catch (final InterruptedException e) {
					LOGGER.error("Observer '{}' was interrupted while processing new user information record.", obs.getClass().getName(), e);
				}
			}
		}
	}

	// Same copy-and-recheck loop as for creation, but it passes the identifier only, since the
	// record is already deleted.
	private void notifyAboutUserDeletion(UserIdentifier userID) {
		assert userID != null : "userInfo must be not null";
		final Set<SYRAZOUserManagementServiceObserver> curObservers = new HashSet<SYRAZOUserManagementServiceObserver>(this.observers);
		for (final SYRAZOUserManagementServiceObserver obs : curObservers) {
			if (this.observers.contains(obs)) {
				try {
					obs.onUserDeleted(userID);
				} catch (final RuntimeException e) {
					LOGGER.error("Observer '{}' failed to process user removal due to an unexpected error: {}", obs.getClass().getName(), e.getMessage(), e);
				}
			}
		}
	}

	private void notifyAboutUserUpdate(SYRAZOUser userInfo) {
		assert userInfo != null : "userInfo must be not null";
		final Set<SYRAZOUserManagementServiceObserver> curObservers = new HashSet<SYRAZOUserManagementServiceObserver>(this.observers);
		for (final SYRAZOUserManagementServiceObserver obs : curObservers) {
			// The contains check skips observers removed by an earlier callback in this round.
			if (this.observers.contains(obs)) {
				try {
					obs.onUserUpdated(new SYRAZOUserInformationRecord(userInfo));
				} catch (final RuntimeException e) {
					LOGGER.error("Observer '{}' failed to process user information record update due to an unexpected error: {}", obs.getClass().getName(), e.getMessage(), e);
				}
			}
		}
	}

	// Reads the record from storage with the password data and compares it with loginInfo. The
	// password data is then overwritten through the random number proxy before the result is
	// returned.
	final synchronized boolean isPasswordCorrect(final UserIdentifier userIdentifier, final LoginUserInfo loginInfo) throws UserNotFoundException {
		notNull(userIdentifier, "userIdentifier must be not null");
		notNull(loginInfo, "loginInfo must be not null");
		final CompleteUserInfo userInfo = readUserFromStorage(userIdentifier, INCLUDING_PASSWORD);
		final boolean passwordMatches = userInfo.isPasswordCorrect(loginInfo);
		userInfo.destroyPassword(this.randomNumberGeneratorProxy);
		return passwordMatches;
	}

	// Synchronized like the other write paths, so it cannot interleave with them on the maps
	// and storage.
	final synchronized void updatePassword(UserIdentifier userIdentifier, LoginUserInfo loginData) throws UserNotFoundException {
		notNull(userIdentifier, "userIdentifier must be not null");
		notNull(loginData, "loginData must be not null");
		userNotFoundIfNotLoaded(userIdentifier);
		final CompleteUserInfo userInfo = readUserFromStorage(userIdentifier, INCLUDING_PASSWORD);
		userInfo.setHashedPassword(loginData);
		writeUserToStorage(userInfo);
		// Removal followed by registration replaces the salt entry together with the other keys.
		removeFromMaps(userIdentifier);
		registerAllUniqueProperties(userInfo);
		userInfo.destroyPassword(this.randomNumberGeneratorProxy);
	}

	// Validation works on a private copy, so later changes by the caller cannot affect what is
	// checked and stored. The user must already be loaded. Uniqueness checks ignore entries that
	// already belong to this identifier.
	final synchronized void updateUser(SYRAZOUser newUserInformation) throws UserNotFoundException, InconsistentUserInformationException, UserAlreadyExistsException {
		notNull(newUserInformation, "newUserInformation must be not null");
		//convert to protected copy
		SYRAZOUserInformationRecord userRecord = new SYRAZOUserInformationRecord(newUserInformation);
		UserIdentifier userIdentifier = userRecord.getIdentifier();
		userNotFoundIfNotLoaded(userIdentifier);
		validateSYRAZOUser(userRecord);
		//assemble CompleteUserInfo
		final CompleteUserInfo userInfo = readUserFromStorage(userIdentifier, INCLUDING_PASSWORD);
		// The stored password data read above is kept, and only the profile part of the record is
		// replaced.
		userInfo.setUserInfo(userRecord);
		writeUserToStorage(userInfo);
		userInfo.destroyPassword(this.randomNumberGeneratorProxy);
		//register the changes in all the registers
		//but BE EXTREMELY CAREFUL maps of emails and global IDs may change the key
		removeFromMaps(userIdentifier);
		registerAllUniqueProperties(userInfo);
		// Observers receive the caller's record, which the notify loop copies per observer.
		notifyAboutUserUpdate(newUserInformation);
	}

	// Removes by value, so each map is scanned in full. salts is keyed by identifier and is
	// removed directly.
	private void removeFromMaps(UserIdentifier userIdentifier) {
		assert userIdentifier != null : "userIdentifier nust be not null";
		this.emails.values().remove(userIdentifier);
		this.globalIDs.values().remove(userIdentifier);
		this.usernames.values().remove(userIdentifier);
		this.salts.remove(userIdentifier);
	}

	final synchronized void removeUser(UserIdentifier userIdentifier) throws UserNotFoundException {
		notNull(userIdentifier, "userIdentifier must be not null");
		// A missing record throws UserNotFoundException before anything is changed.
		IndividualResource userResource = getResourceByUserIdentifier(userIdentifier);
		try {
			// Storage is deleted first. If deleting fails, the maps, the permission service and
			// the observers are left untouched.
			this.storageLocal.delete(userResource);
			removeFromMaps(userIdentifier);
			try {
				// A user unknown to the permission service is only logged. Observers are still
				// told about the removal.
				this.permissionService.removeEntity(userIdentifier);
			} catch (UnknownEntityException e) {
				LOGGER.error("User {} not found in permission service", userIdentifier.value);
			}
			notifyAboutUserDeletion(userIdentifier);
		} catch (SYRAZOStorageServiceException e) {
			throw new IllegalStateException("Excpetion while interacting with storage", e);
		}
	}

	// Does not consult the maps. The record is found through its resource name alone.
	private CompleteUserInfo readUserFromStorage(UserIdentifier userIdentifier, InvolvePassword includingPassword) throws UserNotFoundException {
		assert userIdentifier != null : "userIdentifier must be not null";
		final IndividualResource resource = getResourceByUserIdentifier(userIdentifier);
		return readUserFromResource(userIdentifier, resource, includingPassword);
	}

	// Used only during the startup scan. Validation runs against the maps as they stand, before
	// this record is added to them.
	private CompleteUserInfo readAndRegisterUser(UserIdentifier userIdentifier, InvolvePassword includingPassword) throws UserNotFoundException {
		assert userIdentifier != null : "userIdentifier must be not null";
		assert includingPassword != null : "includingPassword must be not null";
		final CompleteUserInfo result = readUserFromStorage(userIdentifier, includingPassword);
		validateStoredUserInformation(result);
		registerAllUniqueProperties(result);
		return result;
	}

	// Turns both checked validation failures into IllegalStateException, which fillInAllUniqueMaps
	// catches per user.
	private void validateStoredUserInformation(CompleteUserInfo userInfo) {
		assert userInfo != null : "userInfo must be not null";
		try {
			validateCompleteUserInfo(userInfo);
		} catch (InconsistentUserInformationException e) {
			throw new IllegalStateException("User information in storage is inconsistent", e);
		} catch (UserAlreadyExistsException e) {
			throw new IllegalStateException("User information in storage is inconsistent", e);
		}
	}

	// Overwrites existing keys without checking them, so callers validate first. A null e-mail or
	// global ID gets no entry.
	private void registerAllUniqueProperties(final CompleteUserInfo userInfo) {
		assert userInfo.getUsername() != null : "null username for user";
		assert userInfo.getIdentifier() != null : "null identifier for user";

		final UserIdentifier userID = userInfo.getIdentifier();
		final String username = userInfo.getUsername();
		final String email = userInfo.getEmail();
		final String globalID = userInfo.getGlobalIdentifier();

		// A copy is stored, so later changes to the record's salt do not reach the map.
		this.salts.put(userID, userInfo.getSaltCopy());
		this.usernames.put(username, userID);
		if (email != null) {
			this.emails.put(email, userID);
		}
		if (globalID != null) {
			this.globalIDs.put(globalID, userID);
		}
	}

	// getOrCreateIndividualResource lets the same call store a new user and rewrite an existing
	// one. Any storage or stream error becomes IllegalStateException.
	private void writeUserToStorage(CompleteUserInfo userInfo) {
		assert userInfo != null : "userInfo must be not null";
		final UserIdentifier userID = userInfo.getIdentifier();
		assert userID != null : "userID must be not null";
		final String resourceName = userInfo.getIdentifier().value;

		try {
			final ResourceContainer rootContainer = this.storageLocal.getRoot();
			final IndividualResource resource = this.storageLocal.getOrCreateIndividualResource(resourceName, rootContainer);
			OutputStream os = null;
			try {
				os = this.storageLocal.openOutputStream(resource, false);
				userInfo.writeToStream(os);
			} catch (IOException e) {
				throw new IllegalStateException("Problem when interacting with the storage", e);
			} finally {
				// Closes the stream whether writing succeeded or not. os may still be null if
				// opening failed.
				Utils.close(os);
			}
		} catch (SYRAZOStorageServiceException e) {
			throw new IllegalStateException("Problem when interacting with the storage", e);
		}
	}

	// The InvolvePassword value decides whether CompleteUserInfo reads the password properties
	// from the stream. The stream is closed in every case.
	private CompleteUserInfo readUserFromResource(UserIdentifier userIdentifier, IndividualResource resource, InvolvePassword includingPassword) {
		assert resource != null : "resource must be not null";
		assert userIdentifier != null : "userIdentifier must be not null";
		try {
			final InputStream userInfoInputStream = this.storageLocal.openInputStream(resource);
			try {
				final CompleteUserInfo result = new CompleteUserInfo(userIdentifier);
				result.readFromStream(userInfoInputStream, includingPassword);
				return result;
			} finally {
				Utils.close(userInfoInputStream);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Error while working with the storage", e);
		}
	}

	// Looks the user up by resource name only. An absent resource gives UserNotFoundException, and
	// a storage failure gives IllegalStateException.
	private IndividualResource getResourceByUserIdentifier(UserIdentifier userIdentifier) throws UserNotFoundException {
		assert userIdentifier != null : "userIdentifier must be not null";
		try {
			final ResourceContainer rootResourceContainer = this.storageLocal.getRoot();
			final IndividualResource result = rootResourceContainer.getIndividualResource(userIdentifier.value);
			if (result == null) {
				throw new UserNotFoundException("User record does not exist");
			}
			return result;
		} catch (SYRAZOStorageServiceException e) {
			throw new IllegalStateException("Could not resolve individual resources", e);
		}
	}

	// Only the record part is checked. The password data is not validated.
	private void validateCompleteUserInfo(CompleteUserInfo completeUserInfo) throws InconsistentUserInformationException, UserAlreadyExistsException {
		assert completeUserInfo != null;
		SYRAZOUser userInfoRecord = completeUserInfo.getUserInfo();
		validateSYRAZOUser(userInfoRecord);
	}

	// Checks run in this order, so a record that breaks several rules reports the username problem
	// first.
	private void validateSYRAZOUser(SYRAZOUser userInfo) throws InconsistentUserInformationException, UserAlreadyExistsException {
		validateUsername(userInfo);
		validateEmail(userInfo);
		validateGlobalID(userInfo);
	}

	// The only format rule is that the address contains "@". "anna@" passes and "anna" fails. A
	// null e-mail skips all checks.
	private void validateEmail(SYRAZOUser userInfo) throws InconsistentUserInformationException, UserAlreadyExistsException {
		assert userInfo != null;
		final String emailStr = userInfo.getEmail();
		final UserIdentifier userID = userInfo.getIdentifier();
		if (emailStr != null) {
			//validate email address format - for now just silly check
			final boolean proper_format = emailStr.contains("@");
			if (!proper_format) {
				throw new InconsistentUserInformationException("Wrong email format");
			}
			//validate email uniqueness
			final UserIdentifier emailOwner = this.emails.get(emailStr);
			final boolean emailUnique = emailOwner == null;
			final boolean emailYourOwn = userID.equals(emailOwner);
			// The value is accepted when it is unused or already held by this same identifier,
			// which lets updates keep their current e-mail.
			if (!emailUnique && !emailYourOwn) {
				throw new UserAlreadyExistsException("E-mail not unique");
			}
		}
	}

	private void validateGlobalID(SYRAZOUser userInfo) throws UserAlreadyExistsException {
		assert userInfo != null;
		final String globalIDStr = userInfo.getGlobalIdentifier();
		final UserIdentifier userID = userInfo.getIdentifier();
		if (globalIDStr != null) {
			final UserIdentifier globalIDOwner = this.globalIDs.get(globalIDStr);
			final boolean globalIDUnique = globalIDOwner == null;
			final boolean globalIDYourOwn = userID.equals(globalIDOwner);
			// Same rule as for e-mail: the value must be unused or already held by this user.
			if (!globalIDUnique && !globalIDYourOwn) {
				throw new UserAlreadyExistsException("Global ID not unique");
			}
		}
	}

	// A null username is inconsistent, and an empty one is rejected by the length check.
	// Uniqueness allows the username this identifier already holds.
	private void validateUsername(SYRAZOUser userInfo) throws InconsistentUserInformationException, UserAlreadyExistsException {
		assert userInfo != null;
		final String username = userInfo.getUsername();
		final UserIdentifier userID = userInfo.getIdentifier();
		if (username == null) {
			throw new InconsistentUserInformationException("Username not set");
		}
		//validate username length
		validateUsernameLength(username);
		//validate username uniqueness
		final UserIdentifier usernameOwner = this.usernames.get(username);
		final boolean usernameUnique = usernameOwner == null;
		final boolean usernameYourOwn = userID.equals(usernameOwner);
		if (!usernameUnique && !usernameYourOwn) {
			throw new UserAlreadyExistsException("Username not unique");
		}
	}

	private void validateUsernameLength(String username) throws InconsistentUserInformationException {
		assert username != null : "username must be not null";
		// Any non-empty name passes, even one of a single character.
		if (username.length() == 0) {
			throw new InconsistentUserInformationException("Empty username");
		}
	}

	// Served from the salts map only, so a user not registered in memory gets
	// UserNotFoundException. The array held in the map is returned as is.
	final char[] getSalt(UserIdentifier userIdentifier) throws UserNotFoundException {
		notNull(userIdentifier, "userIdentifier must be not null");
		char[] result = this.salts.get(userIdentifier);
		final boolean noSuchUser = result == null;
		if (noSuchUser) {
			throw new UserNotFoundException("User not found: " + userIdentifier);
		}
		return result;
	}

	final synchronized void subscribeUserManagementObserver(SYRAZOUserManagementServiceObserver obs) {
		notNull(obs, "obs must not be null");
		// The set ignores an observer that is subscribed twice, so it is still notified once per
		// event.
		this.observers.add(obs);
	}

	final synchronized void unsubscribeUserManagementObserver(SYRAZOUserManagementServiceObserver obs) {
		notNull(obs, "obs must not be null");
		this.observers.remove(obs);
	}

	final void disposed(UserManagementServiceAccess userManagementServiceAccess) {
		assert userManagementServiceAccess != null : "userManagementServiceAccess must be not null";
		// Removes the component's access by value, so a later request for that component creates a
		// new one.
		this.componentIDtoServiceAccess.values().remove(userManagementServiceAccess);
	}

	public final char[] getPinSalt() {
		// Null when no super PIN was read.
		return this.pinSalt;
	}

	public final boolean isSuperPinCorrect(final LoginUserInfo loginPin) {
		notNull(loginPin, "loginPin must be not null");
		// Compares the stored hash byte by byte with the hash in loginPin. Arrays of different
		// lengths never match.
		return Arrays.equals(this.hashedPin, loginPin.getHashedPassword());
	}

	public final Set<String> getAllUsernames() {
		// Returns a copy of the keys. createUser relies on it being empty to detect the first
		// user.
		return new HashSet<>(usernames.keySet());
	}
}
