package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;
import de.syrazo.runtime.service.usermanagement.impl.random.RandomNumberGeneratorProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Box owner setup from syrazo SDK
 *
 */
class BoxOwnerSetup {

    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(BoxOwnerSetup.class);

    /**
     * Standard encoding to use in this class
     */
    private static final String UTF8 = "UTF-8";

    /**
     * Delimiter for split of username and password
     */
    static final String DELIMITER = ":";

    /**
     * Globals resource in filestorage in which credentials are stored on start up
     */
    @Nonnull
    private static final String OWNER_RESOURCE = "owner";

    /**
     * Location of the owner file
     */
    @Nonnull
    private static final String OWNER_FILE_LOCATION = "/data/.syrazo/FileStorageService/global/owner";

    // References

    /**
     * Global storage
     */
    private final SYRAZOStorageServiceAccess.Storage storageGlobal;

    /**
     * User Management Service
     */
    private final UserManagementService userManagementService;

    // Temporary variables

    /**
     * Credentials for the owner
     */
    private String ownerCredentials = null;

    /**
     * Locale for the owner
     */
    private String ownerLocale = null;

    /**
     * Instantiates a new box owner setup object
     * 
     * @param storageGlobal
     *            global usable storage
     * @param userManagementService
     *            User Management Service
     */
    @SuppressWarnings("checkstyle:hiddenfield")
    BoxOwnerSetup(final SYRAZOStorageServiceAccess.Storage storageGlobal, final UserManagementService userManagementService) {
        this.storageGlobal = Validate.notNull(storageGlobal, "storageGlobal must not be null");
        this.userManagementService = Validate.notNull(userManagementService, "userManagementService must not be null");
    }

    /**
     * Converts the credentials string read from file into the password array
     * 
     * @param credentialsArray
     *            the credentials byte array
     * @param userNameLength
     *            the length of the username
     * @return the password char array
     */
    @Nonnull
    static char[] getPasswordFromCredentials(final byte[] credentialsArray, final int userNameLength) {
        // Bytes after the username and the one-byte delimiter are decoded as UTF-8 into the
        // password. For 9 bytes with a 4-byte username, bytes 5 to 8 are decoded.
        final CharBuffer decoded = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(credentialsArray,
                userNameLength + DELIMITER.length(), credentialsArray.length - userNameLength - DELIMITER.length()));
        final char[] password = new char[decoded.remaining()];
        for (int j = 0; j < password.length; j++) {
            // The offset relies on userNameLength being the username's byte count.
            password[j] = decoded.get(j);
        }
        Arrays.fill(decoded.array(), '\0');
        return password;
    }

    /**
     * Returns the username prepended to the password in the credentials
     * 
     * @param credentialsArray
     *            the credentials array
     * @return the username
     * 
     * @throws UnsupportedEncodingException
     *             if UTF-8 encoding is not supported
     */
    @Nonnull
    static String getUserNameFromCredentials(final byte[] credentialsArray) throws UnsupportedEncodingException {
        // Scans byte by byte for the first ':', so the username can never contain one, while the
        // password may. The last byte is never checked, so a trailing delimiter with an empty
        // password is rejected.
        for (int i = 0; i < credentialsArray.length - 1; i++) {
            final String charInCredentials = new String(credentialsArray, i, 1, UTF8);
            if (DELIMITER.equals(charInCredentials)) {
                // The username is decoded from bytes 0 to i-1; an input starting with ':' gives an
                // empty username.
                return new String(credentialsArray, 0, i, UTF8);
            }
        }
        // If no delimiter existed before end of array, something is off and we throw a runtime exception
        throw new StartFailedException("Could not read username from credentials string");
    }

    /**
     * Setup owner by reading on disk credentials and locale (if available) and setup an (first) admin user
     * 
     * @throws InconsistentUserInformationException
     *             Should not happen
     */
    final void setupOwner() throws InconsistentUserInformationException {
        // Read locale and credentials if present. By present, we mean from the file storage, if not, it can mean the user account is existing
        final SYRAZOStorageServiceAccess.ResourceContainer rootContainer = this.storageGlobal.getRoot();
        // This only runs when the owner resource exists. Credentials are created once and the file
        // is deleted afterwards, so later starts return early.
        try {
            final SYRAZOStorageServiceAccess.IndividualResource ownerResource = rootContainer.getIndividualResource(OWNER_RESOURCE);
            if (ownerResource == null) {
                BoxOwnerSetup.LOGGER.debug("No box setup owner credentials found in storage.");
                return;
            }
            readOwnerDetails(ownerResource);
            if (ownerCredentials == null) {
                BoxOwnerSetup.LOGGER.error("Stored owner resource does not contain owner credentials.");
                return;
            }

            // We found credentials, setting up the user account
            BoxOwnerSetup.LOGGER.debug("Found stored owner credentials, this must be an initial start, setting up user account ...");
            // The first line holds base64 of "username:password".
            final byte[] credentialsArray = Base64.getDecoder().decode(ownerCredentials);
            final String userName = getUserNameFromCredentials(credentialsArray);
            // The password starts after the username's UTF-8 byte count and the delimiter.
            final char[] password = getPasswordFromCredentials(credentialsArray, userName.getBytes(UTF8).length);
            // The decoded plaintext is zeroed as soon as the password array exists, so it does not
            // outlive parsing.
            Arrays.fill(credentialsArray, (byte) 0);
            // Create user

            createUser(userName, password, ownerLocale);
            // Now remove the owner resource again
            removeOwnerCredentials();
        } catch (final IOException ex) {
            // The owner file is left in place on a read failure, so setup is tried again on the
            // next start.
            BoxOwnerSetup.LOGGER.error("Cannot read owner credentials due to: {}", ex.getMessage(), ex);
        } catch (final UserAlreadyExistsException ex) {
            // An existing account means setup already ran. Only the credentials file is removed so
            // that account data stays intact.
            BoxOwnerSetup.LOGGER.error("Could not create owner due to: {}", ex.getMessage(), ex);
            // Only delete owner file, but nothing else, since there might be data
            removeOwnerCredentials();
        }
    }

    /**
     * Actually create a user with salt-generated password and locale
     * 
     * @param username
     *            the username of the user
     * @param password
     *            the password of the user (char array, cleared after each usage)
     * @param localeString
     *            the locale of the user
     * @throws InconsistentUserInformationException
     *             should not happen
     * @throws UserAlreadyExistsException
     *             if the user already exists
     */
    private void createUser(@Nonnull final String username, @Nonnull final char[] password, final String localeString)
            throws UserAlreadyExistsException, InconsistentUserInformationException {
        // Add user
        final RandomNumberGeneratorProxy randomNumberGenerator = this.userManagementService.getRandomNumberGenerator();
        // A 50-char salt is generated per user and is handed to LoginUserInfo together with the
        // password.
        final char[] salt = randomNumberGenerator.createSalt(50);
        final LoginUserInfo login = new LoginUserInfo(password, randomNumberGenerator, salt);

        try {
            // The password is destroyed in finally whatever createUser does, including when it
            // throws UserAlreadyExistsException.
            final UserIdentifier userIdentifier = this.userManagementService.createUser(username, login);

            try {
                // Global id, admin flag and locale are set only after the account exists. If the
                // lookup fails, the user stays created but is not an admin.
                final SYRAZOUser syrazoUser = this.userManagementService.getUserInfo(userIdentifier);
                syrazoUser.setGlobalIdentifier(username);
                syrazoUser.setAdmin(true);
                if (localeString != null) {
                    setLocaleOnUser(localeString, syrazoUser);
                }
                // update (maybe for locale)
                this.userManagementService.updateUser(syrazoUser);
            } catch (final UserNotFoundException e) {
                BoxOwnerSetup.LOGGER.error("Could not completely set up user due to: {}", e.getMessage(), e);
            }
        } finally {
            login.destroyPassword();
        }
    }

    /**
     * Sets the locale on the given user by converting the string using the LocaleUtils of commons (converts underscores to country)
     * 
     * @param localeString
     *            the locale string
     * @param syrazoUser
     *            the SYRAZOUser to set the locale
     */
    private static void setLocaleOnUser(@Nonnull final String localeString, @Nonnull final SYRAZOUser syrazoUser) {
        try {
            // LocaleUtils accepts forms like "de" or "de_DE" and throws IllegalArgumentException
            // on bad input. A bad locale is logged and skipped and never blocks owner creation.
            final Locale locale = LocaleUtils.toLocale(localeString);
            if (locale != null) {
                syrazoUser.setUserLocale(locale);
            } else {
                BoxOwnerSetup.LOGGER.error("Could not parse locale string: {}", localeString);
            }
        } catch (final IllegalArgumentException ex) {
            BoxOwnerSetup.LOGGER.error("Could not parse locale string {} due to: {}", localeString, ex.getMessage(), ex);
        }
    }

    /**
     * Reads the credentials for the owner from the given resource in globals storage. If existing, set class field ownerCredentials.
     * 
     * @param ownerResource
     *            the owner resources to read from
     * @throws IOException
     *             when file storage has errors when reading owner credentials
     */
    private void readOwnerDetails(@Nonnull final SYRAZOStorageServiceAccess.IndividualResource ownerResource) throws IOException {
        // Line 1 holds the encoded credentials and the optional line 2 holds the locale. The
        // locale is read only if a first line exists.
        final InputStream inputStream = this.storageGlobal.openInputStream(ownerResource);
        final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, UTF8)); // for automatized line splitting
        try {
            this.ownerCredentials = reader.readLine();
            if (this.ownerCredentials != null) {
                this.ownerLocale = reader.readLine();
            }
        } finally {
            IOUtils.closeQuietly(reader);
        }
    }

    /**
     * Remove the credentials from the filestorage (last step of bootstrapping), ignoring errors
     */
    private static void removeOwnerCredentials() {
        BoxOwnerSetup.LOGGER.debug("Removing owner credentials file: {}", BoxOwnerSetup.OWNER_FILE_LOCATION);
        try {
            // This deletes a fixed file path, not the storage resource, so it only works where the
            // storage keeps globals at that location. A failure is only logged.
            if (!new File(BoxOwnerSetup.OWNER_FILE_LOCATION).delete()) {
                BoxOwnerSetup.LOGGER.warn("Cannot remove owner credentials file.");
            }
        } catch (final SecurityException e) {
            BoxOwnerSetup.LOGGER.warn("Cannot remove owner credentials file due to: {}", e.getMessage());
        }
    }
}
