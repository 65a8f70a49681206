/*
 * On first start, looks for an "owner" resource at the root of the global storage and turns it
 * into a user account. setupOwner reads the resource through readOwnerDetails into two instance
 * fields: the first line holds Base64 "name:password" and the optional second line a locale. It
 * then splits the decoded bytes with the two static helpers and passes the results to createUser,
 * which registers the user and sets the global identifier and locale. Only after that does
 * removeOwnerCredentials delete the resource.
 */
package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourceContainer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;
import de.syrazo.runtime.service.usermanagement.impl.random.RandomNumberGeneratorProxy;

import java.io.BufferedReader;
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

import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks, if owner credentials were stored for the box and creates the user accordingly. If the user account can be
 * created, the information is removed from the storage.
 */
class BoxOwnerSetup {
    private static final Logger LOGGER = LoggerFactory.getLogger(BoxOwnerSetup.class);
    private static final String UTF8 = "UTF-8";
    static final String DELIMITER = ":";
    /**
     * Name of the resource looked up directly under the storage root.
     */
    private static final String OWNER_RESOURCE = "owner";

    private final Storage storageGlobal;
    private final UserManagementService userManagementService;

    /**
     * Filled by readOwnerDetails and read afterwards by setupOwner, so readOwnerDetails must run
     * first.
     */
    private String ownerCredentials;
    private String ownerLocale;

    BoxOwnerSetup(Storage storageGlobal, UserManagementService userManagementService) {
        this.ownerCredentials = null;
        this.ownerLocale = null;

        this.storageGlobal = Validate.notNull(storageGlobal, "storageGlobal must not be null");
        this.userManagementService = Validate.notNull(userManagementService, "userManagementService must not be null");
    }

    /**
     * Checks, if owner credentials were stored for the box and creates the user accordingly. If the user account can
     * be created, the information is removed from the storage.<br>
     * <br>
     * It logs the following problem scenarios, but does not declare an error:
     * <ul>
     * <li>There is no owner information in the storage.</li>
     * <li>The owner information stored at the provided resource path caused an error while reading it.</li>
     * </ul>
     */
    final void setupOwner() throws UserAlreadyExistsException, InconsistentUserInformationException {
        ResourceContainer rootContainer = storageGlobal.getRoot();

        try {
            IndividualResource ownerResource = rootContainer.getIndividualResource(OWNER_RESOURCE);
            // A missing resource is the normal case for a box that already has an owner, so it is
            // logged at debug level only.
            if (ownerResource == null) {
                LOGGER.debug("No box setup owner credentials found in storage.");
                return;
            }

            readOwnerDetails(ownerResource);
            // readLine returns null for an empty resource, which leaves both fields null.
            if (ownerCredentials == null) {
                LOGGER.error("Stored owner resource does not contain owner credentials.");
                return;
            }

            LOGGER.debug("Found stored owner credentials, this must be an initial start, setting up user account ...");

            /*
             * Decode credentials
             */
            byte[] credentialsArray = Base64.getDecoder().decode(ownerCredentials);
            String userName = getUserNameFromCredentials(credentialsArray);
            // The password offset is the name's UTF-8 byte length, not its char count. For a name
            // "ann", that is 3 bytes, so the password starts at byte 4, just after the delimiter.
            char[] password = getPasswordFromCredentials(credentialsArray, userName.getBytes(UTF8).length);
            // The decoded bytes are overwritten once both parts have been extracted, so the plain
            // password does not stay in this array.
            Arrays.fill(credentialsArray, (byte) 0);

            /*
             * Creating the user account
             */
            createUser(userName, password, ownerLocale);

            // Reached only when createUser returns normally. If UserAlreadyExistsException or
            // InconsistentUserInformationException propagates, the resource stays in storage.
            removeOwnerCredentials(ownerResource);
        } catch (SYRAZOStorageServiceException ex) {
            // Storage and read failures are logged, not rethrown, so start-up continues without an
            // owner account.
            LOGGER.error("Cannot read owner credentials due to: {}", ex.getMessage(), ex);
        } catch (IOException ex) {
            LOGGER.error("Cannot read owner credentials due to: {}", ex.getMessage(), ex);
        }
    }

    /*
     * Looks for ":"; everything preceding is the user name
     */
    static String getUserNameFromCredentials(byte[] credentialsArray) throws UnsupportedEncodingException {
        // Each single byte is decoded on its own and compared with ":". Because UTF-8 continuation
        // bytes never equal that byte, the first match is the real delimiter. The bound stops
        // before the last byte, so a delimiter in final position is not found. For "ann:x1", i = 3
        // matches and "ann" is returned.
        for (int i = 0; i < credentialsArray.length - 1; i++) {
            String charInCredentials = new String(credentialsArray, i, 1, UTF8);
            if (DELIMITER.equals(charInCredentials)) {
                return new String(credentialsArray, 0, i, UTF8);
            }
        }
        // Also thrown when no delimiter exists, for example for decoded input "annx1".
        throw new StartFailedException("Could not read username from credentials string");
    }

    /*
     * Gets everything past the ":" as password
     */
    static char[] getPasswordFromCredentials(byte[] credentialsArray, int userNameLength) {
        // The bytes after the delimiter are decoded as UTF-8, e.g. "bob:pw" is 6 bytes, 6 - 3 - 1 = 2 bytes.
        CharBuffer decoded = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(credentialsArray,
                userNameLength + DELIMITER.length(), credentialsArray.length - userNameLength - DELIMITER.length()));
        char[] password = new char[decoded.remaining()];
        for (int j = 0; j < password.length; j++) {
            // Each decoded char is copied over, so multi-byte password characters come through intact.
            password[j] = decoded.get(j);
        }
        // Overwrites the decoder's backing char array after copying, so only the returned array
        // holds the password.
        Arrays.fill(decoded.array(), '\0');
        return password;
    }

    private void readOwnerDetails(IndividualResource ownerResource) throws IOException {
        InputStream inputStream = storageGlobal.openInputStream(ownerResource);

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, UTF8));
        try {
            ownerCredentials = reader.readLine();
            if (ownerCredentials != null) { // Do not read locale in case of missing credentials
                // The second line is optional; with a one-line resource ownerLocale stays null and
                // createUser skips the locale.
                ownerLocale = reader.readLine();
            }
        } finally {
            // Closes the reader, and with it the storage stream, even if readLine throws.
            Utils.close(reader);
        }
    }

    private void createUser(String username, char[] password, String localeString)
            throws UserAlreadyExistsException, InconsistentUserInformationException {
        RandomNumberGeneratorProxy randomNumberGenerator = userManagementService.getRandomNumberGenerator();

        // A fresh 50-char salt for each created owner is handed to LoginUserInfo together with the
        // password.
        char[] salt = randomNumberGenerator.createSalt(50);
        LoginUserInfo login = new LoginUserInfo(password, randomNumberGenerator, salt);
        try {

            // Registers the account first; the returned identifier is then used to fetch the
            // stored record for the follow-up changes.
            UserIdentifier userIdentifier = userManagementService.createUser(username, login);
            try {
                SYRAZOUser syrazoUser = userManagementService.getUserInfo(userIdentifier);
                // The login name is also used as the global identifier.
                syrazoUser.setGlobalIdentifier(username);
                if (localeString != null) {
                    try {
                        // LocaleUtils accepts forms such as "de" or "de_DE". Malformed strings
                        // raise IllegalArgumentException, which is logged, and the user is then
                        // saved without a locale.
                        Locale locale = LocaleUtils.toLocale(localeString);
                        if (locale != null) {
                            syrazoUser.setUserLocale(locale);
                        } else {
                            LOGGER.error("Could not parse locale string: {}", localeString);
                        }
                    } catch (IllegalArgumentException ex) {
                        LOGGER.error("Could not parse locale string {} due to: {}", localeString, ex.getMessage(), ex);
                    }
                }

                // Writes the global identifier and any parsed locale back in a single update.
                userManagementService.updateUser(syrazoUser);
            } catch (UserNotFoundException e) {
                // The account already exists at this point, so the method still returns normally
                // and the caller goes on to delete the resource.
                LOGGER.error("Could not completly set up user due to: {}", e.getMessage(), e);
            }

        } finally {
            // Runs on every exit, including exceptions from createUser, so the password held by
            // login is always destroyed.
            login.destroyPassword();
        }
    }

    private void removeOwnerCredentials(IndividualResource resource) {
        try {
            storageGlobal.delete(resource);
        } catch (SYRAZOStorageServiceException e) {
            // A failed delete is only a warning. The resource then remains, and the next start
            // would try to create the same user again.
            LOGGER.warn("Cannot remove owner credentials due to: {}", e.getMessage());
        }
    }

}
