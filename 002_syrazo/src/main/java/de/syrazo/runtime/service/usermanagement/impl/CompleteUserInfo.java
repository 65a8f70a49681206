package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.HCCFeatures;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserInformationRecord;
import de.syrazo.runtime.service.usermanagement.impl.random.RandomNumberGeneratorProxy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Optional;
import java.util.regex.PatternSyntaxException;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The complete data from the storage for a user (UserInfo extension)
 * <p>
 * A flat file with the following structure:<br>
 * Username<br>
 * Password hash encoded as ints, separated by ";"<br>
 * Salt (as char array)<br>
 * Additional fields - one per line
 * </p>
 * <p>
 * Additional fields are:
 * <ul>
 * <li>fullname</li>
 * <li>email</li>
 * <li>locale</li>
 * <li>globalid, if existing</li>
 * <li>admin, if user is admin</li>
 * </ul>
 * </p>
 */
class CompleteUserInfo {

    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CompleteUserInfo.class);

    /**
     * Newline character
     */
    private static final String NEWLINE = "\n";

    /**
     * Standard encoding used by SYRAZO
     */
    private static final String ENCODING = "UTF-8";

    /**
     * Email key
     */
    private static final String EMAIL_PREFIX = "email = ";

    /**
     * Global ID key
     */
    private static final String GLOBALID_PREFIX = "globalid = ";

    /**
     * Full name key
     */
    private static final String FULLNAME_PREFIX = "fullname = ";

    /**
     * Locale key
     */
    private static final String LOCALE_PREFIX = "locale = ";

    /**
     * Admin key
     */
    private static final String ADMIN_LINE = "admin";

    /**
     * Subject ID key
     */
    private static final String SUBJECT_ID_KEY = "subjectid = ";

    /**
     * User information
     */
    private final SYRAZOUser userInfo;

    /**
     * Hashed password (null only in case of bug)
     */
    private byte[] hashedPassword;

    /**
     * Salt for hash. WARNING: May contain critical data if accessed incorrectly.
     */
    private char[] salt;

    /** Creates a CompleteUserInfo object using SYRAZOUsers internal fields */
    CompleteUserInfo(final SYRAZOUser usr) {
        // Hash and salt stay null until setHashedPassword or readFromStream fills them. Until then
        // writing or checking the password trips the asserts.
        this.hashedPassword = null;
        this.salt = null;
        this.userInfo = new SYRAZOUserInformationRecord(usr);
    }

    /** Creates a CompleteUserInfo object with the given UserID default values for all fields */
    CompleteUserInfo(final UserIdentifier uid) {
        this.hashedPassword = null;
        this.salt = null;
        this.userInfo = new SYRAZOUserInformationRecord(uid);
    }

    /**
     * Overwrites the stored password hash with random data. After this call, the user is locked for logins.
     * 
     * @param rngProxy
     *            random number generator. Must not be null.
     */
    public void destroyPassword(final RandomNumberGeneratorProxy rngProxy) {
        Validate.notNull(rngProxy, "rngProxy must be not null");
        // Overwrites the stored hash in place. No password can match it afterwards, and the change
        // lasts once it is written back.
        rngProxy.fillWithRandom(this.hashedPassword);
    }

    /**
     * The user's email
     * 
     * @return email
     */
    public String getEmail() {
        return this.userInfo.getEmail();
    }

    // Interface for UserInfo
    /**
     * The user's global identifier
     * 
     * @return e.g. email. Can be null.
     */
    public String getGlobalIdentifier() {
        return this.userInfo.getGlobalIdentifier().orElse(null);
    }

    /**
     * This user's user ID
     * 
     * @return id
     */
    public UserIdentifier getIdentifier() {
        return this.userInfo.getIdentifier();
    }

    /**
     * Gets the salt for this user. The char array may contain critical data, so it needs to be overwritten before this object is garbage collected Salt integer array, must be overwritten after
     * usage.
     * 
     * @return copy of salt array
     */
    public char[] getSaltCopy() {
        assert this.salt != null : "Salt must not be null by the time this function is called";
        // The caller gets a copy and must clear it, while this object keeps its own salt.
        return Arrays.copyOf(this.salt, this.salt.length);
    }

    /**
     * The user information managed by this object
     * 
     * @return user information
     */
    public SYRAZOUser getUserInfo() {
        return this.userInfo;
    }

    /**
     * The username
     * 
     * @return username
     */
    public String getUsername() {
        return this.userInfo.getUsername();
    }

    /**
     * Gets the subject id if present, empty otherwise
     * 
     * @return the subject id of the user
     */
    @Nonnull
    public Optional<String> getSubjectID() {
        return this.userInfo.getSubjectID();
    }

    /**
     * Checks, if the login contained in the argument is correct for this user
     * 
     * @param loginInformation
     *            Password and salt to check
     * @return true iff the password is correct
     */
    public boolean isPasswordCorrect(final LoginUserInfo loginInformation) {
        Validate.notNull(loginInformation, "loginInformation must be not null");
        assert this.hashedPassword != null : "Password was not read from storage";
        // Matches only when the hashes are equal byte for byte. The login must therefore have been
        // hashed with this user's salt.
        return Arrays.equals(this.hashedPassword, loginInformation.getHashedPassword());
    }

    /**
     * Reads user data from the given stream.
     * 
     * @param userInfoStream
     *            non-null Stream to read
     * @param readIncludingPassword
     *            InvolvePassword parameter defining whether the password should be read or not
     * @throws IllegalStateException
     *             Could not read required parts of user information.
     */
    @SuppressFBWarnings(value = "DM_DEFAULT_ENCODING", justification = "Default encoding is only a fall-back if UTF-8 is not supported")
    public void readFromStream(final InputStream userInfoStream, final UserManagementService.InvolvePassword readIncludingPassword) {
        Validate.notNull(userInfoStream, "inputStream must be not null");
        Validate.notNull(readIncludingPassword, "readIncludingPassword must be not null");

        BufferedReader userInfoBufferedReader;
        try {
            userInfoBufferedReader = new BufferedReader(new InputStreamReader(userInfoStream, CompleteUserInfo.ENCODING));
        } catch (final UnsupportedEncodingException e) {
            CompleteUserInfo.LOGGER.warn("Encoding '{}' is not supported, falling back to default encoding.", CompleteUserInfo.ENCODING, e);
            userInfoBufferedReader = new BufferedReader(new InputStreamReader(userInfoStream));
        }

        // The order matters: username, hash, salt, then one property per line until end of stream,
        // matching generateBytecode.
        try {
            readUsername(userInfoBufferedReader);
            readPassword(userInfoBufferedReader, readIncludingPassword);

            for (String newLine = userInfoBufferedReader.readLine(); newLine != null; newLine = userInfoBufferedReader
                    .readLine()) {
                // Any unrecognized line aborts the whole read with IllegalStateException.
                readPropertyFromLine(newLine);
            }
            userInfoBufferedReader.close();
        } catch (final IOException e) {
            // Should not happen anyway, throw runtime exception since it's not recoverable.
            throw new IllegalStateException("Cannot read information from stream", e);
        } finally {
            IOUtils.closeQuietly(userInfoBufferedReader);
        }
    }

    /**
     * Sets the hashed password and salt.
     * 
     * @param loginObject
     *            LoginUseInfo object containing the password and salt. Must not be null.
     */
    public void setHashedPassword(final LoginUserInfo loginObject) {
        Validate.notNull(loginObject, "loginObject must be not null");
        this.hashedPassword = loginObject.getHashedPassword();
        this.salt = loginObject.getSalt();
        assert this.hashedPassword != null : "Attempt to set null password";
    }

    /**
     * Sets the user info contained in userinfo to this object. Id must match.
     * 
     * @param newUserInfo
     *            non-null user info object containing the same id as the user info object managed by this object
     */
    public void setUserInfo(final SYRAZOUser newUserInfo) {
        Validate.notNull(newUserInfo, "newuserInfo must be not null");
        assert this.userInfo.getIdentifier().equals(newUserInfo.getIdentifier()) : "User IDs mismatch. Should have been checked before that point";
        this.userInfo.setUsername(newUserInfo.getUsername());
        this.userInfo.setEmail(newUserInfo.getEmail());
        final Optional<String> globalIdentifier = newUserInfo.getGlobalIdentifier();
        if (globalIdentifier.isPresent()) {
            this.userInfo.setGlobalIdentifier(globalIdentifier.get());
        } else {
            this.userInfo.removeGlobalIdentifier();
        }
        this.userInfo.setAdmin(newUserInfo.isAdmin());
        this.userInfo.setFullName(newUserInfo.getFullName());
        this.userInfo.setUserLocale(newUserInfo.getUserLocale());
        if (HCCFeatures.CLOUD_SERVICE_ACCESS.isActive()) {
            final Optional<String> subjectID = newUserInfo.getSubjectID();
            // The subject id is copied only when cloud access is on. An absent id never clears the
            // stored one.
            subjectID.ifPresent(userInfo::setSubjectID);
        }
    }

    /**
     * Writes the user info to the given stream. Warning: After object is written to the stream, the calling function must overwrite its large part
     * 
     * @param os
     *            non-null output stream to write to
     * @throws IOException
     *             could not write to output stream
     */
    public void writeToStream(final OutputStream os) throws IOException {
        Validate.notNull(os, "output stream must be not null");
        os.write(generateBytecode());
    }

    /**
     * Generates bytecode for complete user info to write to stream
     * 
     * Syncro needed!
     * 
     * @return the byte array for writing to the stream
     */
    @SuppressFBWarnings(value = "DM_DEFAULT_ENCODING", justification = "Default encoding is only a fall-back if UTF-8 is not supported")
    synchronized byte[] generateBytecode() {
        // Assumes the first byte exists. An empty hash array would throw before anything is
        // written.
        assert this.hashedPassword != null : "hahsedPassword must be not null";
        assert this.salt != null : "salt must be not null";
        final StringBuilder userInfoStrBuilder = new StringBuilder();
        final String username = this.userInfo.getUsername();
        assert username != null : "username must be not null";
        userInfoStrBuilder.append(username + CompleteUserInfo.NEWLINE);

        // Write password
        userInfoStrBuilder.append(this.hashedPassword[0]);
        // Bytes are written as signed decimals joined by ';'. For example {-3, 17} becomes
        // "-3;17", which readPassword parses back with Byte.parseByte.
        for (int i = 1; i < this.hashedPassword.length; i++) {
            userInfoStrBuilder.append(";");
            userInfoStrBuilder.append(this.hashedPassword[i]);
        }
        userInfoStrBuilder.append(CompleteUserInfo.NEWLINE);

        // Write salt
        userInfoStrBuilder.append(this.salt);
        userInfoStrBuilder.append(CompleteUserInfo.NEWLINE);

        final String fullname = this.userInfo.getFullName();
        if (fullname != null) {
            userInfoStrBuilder.append(CompleteUserInfo.FULLNAME_PREFIX + fullname + CompleteUserInfo.NEWLINE);
        }

        final Locale locale = this.userInfo.getUserLocale();
        if (locale != null) {
            // Locale.toString gives forms like "de_DE", which readPropertyFromLine splits on '_'.
            // Three or more parts, as with variants, are skipped on read.
            userInfoStrBuilder.append(CompleteUserInfo.LOCALE_PREFIX + locale + CompleteUserInfo.NEWLINE);
        }

        final String email = this.userInfo.getEmail();
        if (email != null) {
            userInfoStrBuilder.append(CompleteUserInfo.EMAIL_PREFIX + email + CompleteUserInfo.NEWLINE);
        }

        this.userInfo.getGlobalIdentifier().ifPresent(globalID ->
                userInfoStrBuilder.append(CompleteUserInfo.GLOBALID_PREFIX + globalID + CompleteUserInfo.NEWLINE));

        if (this.userInfo.isAdmin()) {
            userInfoStrBuilder.append(CompleteUserInfo.ADMIN_LINE + CompleteUserInfo.NEWLINE);
        }

        if (HCCFeatures.CLOUD_SERVICE_ACCESS.isActive()) {
            final Optional<String> subjectID = this.userInfo.getSubjectID();
            // Subject ids are written only while cloud access is active. They are still read back
            // when the flag is off.
            subjectID.ifPresent(sub -> userInfoStrBuilder.append(String.format("%s%s%s", CompleteUserInfo.SUBJECT_ID_KEY, sub, CompleteUserInfo.NEWLINE)));
        }
        final String stringRepresentation = userInfoStrBuilder.toString();

        try {
            return stringRepresentation.getBytes(CompleteUserInfo.ENCODING);
        } catch (final UnsupportedEncodingException e) {
            CompleteUserInfo.LOGGER.warn("Encoding '{}' is not supported, falling back to default encoding.", CompleteUserInfo.ENCODING, e);
        }
        return stringRepresentation.getBytes();
    }

    /**
     * Reads the password information from the buffered reader, including hashed password (if <code>includingPassword</code> is set) and salt.
     * 
     * @param userInfoBufferedReader
     *            non-null input stream to read
     * @param includingPassword
     *            InvolvePassword parameter defining whether the password should be read or not
     * @throws IOException
     *             something went wrong while reading password and salt information
     * @throws IllegalStateException
     *             the password stored in the user information file does not match the correct format
     */
    private void readPassword(final BufferedReader userInfoBufferedReader, final UserManagementService.InvolvePassword includingPassword) throws IOException {
        assert userInfoBufferedReader != null : "userInfoBufferedReader must be not null";
        assert includingPassword != null : "includingPassword must be not null";
        final String hashedPasswordLine = userInfoBufferedReader.readLine();
        if (hashedPasswordLine == null) {
            throw new IllegalStateException("Could not read hashed password from storage");
        }

        final String saltLine = userInfoBufferedReader.readLine();
        if (saltLine == null) {
            throw new IllegalStateException("Could not read salt from storage");
        }
        // The salt is always read, even when the hash line is skipped.
        this.salt = saltLine.toCharArray();

        // Without INCLUDING_PASSWORD the hash stays as it was, null for a fresh object.
        if (includingPassword == UserManagementService.InvolvePassword.INCLUDING_PASSWORD) {
            try {
                final String[] bytesSplit = hashedPasswordLine.split(";");
                this.hashedPassword = new byte[bytesSplit.length];
                for (int i = 0; i < bytesSplit.length; i++) {
                    this.hashedPassword[i] = Byte.parseByte(bytesSplit[i]);
                }
            } catch (final PatternSyntaxException e) {
                throw new IllegalStateException("Could not parse hashed password", e);
            } catch (final NumberFormatException e) {
                throw new IllegalStateException("Could not parse hashed password", e);
            }
        }
    }

    /**
     * Reads a property from the given line and sets the corresponding value inside userInfo.
     * 
     * @param newLine
     *            non-null line to read
     * @throws IllegalStateException
     *             Line could not be interpreted
     */
    private void readPropertyFromLine(final String newLine) {
        assert newLine != null : "newLine must be not null";
        // Prefixes include " = ", so a line must match exactly, such as "email = a@b".
        if (newLine.startsWith(CompleteUserInfo.FULLNAME_PREFIX)) {
            this.userInfo.setFullName(newLine.substring(CompleteUserInfo.FULLNAME_PREFIX.length()));
        } else if (newLine.startsWith(CompleteUserInfo.GLOBALID_PREFIX)) {
            this.userInfo.setGlobalIdentifier(newLine.substring(CompleteUserInfo.GLOBALID_PREFIX.length()));
        } else if (newLine.startsWith(CompleteUserInfo.EMAIL_PREFIX)) {
            this.userInfo.setEmail(newLine.substring(CompleteUserInfo.EMAIL_PREFIX.length()));
        } else if (newLine.equals(CompleteUserInfo.ADMIN_LINE)) {
            this.userInfo.setAdmin(true);
        } else if (newLine.startsWith(CompleteUserInfo.LOCALE_PREFIX)) {
            final String localeString = newLine.substring(CompleteUserInfo.LOCALE_PREFIX.length());
            final String[] localeSplit = localeString.split("_");
            if (localeSplit.length == 1) {
                this.userInfo.setUserLocale(new Locale(localeSplit[0]));
            } else if (localeSplit.length == 2) {
                this.userInfo.setUserLocale(new Locale(localeSplit[0], localeSplit[1]));
            } else {
                CompleteUserInfo.LOGGER.warn("Could not parse locale {} for user id {}. Skipping locale.", localeString, this.userInfo.getIdentifier());
            }
        } else if (newLine.startsWith(CompleteUserInfo.SUBJECT_ID_KEY)) {
            this.userInfo.setSubjectID(newLine.substring(CompleteUserInfo.SUBJECT_ID_KEY.length()));
        } else {
            // Values containing a newline would break the format and fail here on read.
            throw new IllegalStateException("Improper user description part: " + newLine);
        }
    }

    /**
     * Reads the username from the given buffered reader.
     * 
     * @param userInfoBufferedReader
     *            input stream to read
     * @throws IOException
     *             something went wrong while reading user name information
     * @throws IllegalStateException
     *             username could not be read
     */
    private void readUsername(final BufferedReader userInfoBufferedReader) throws IOException {
        assert userInfoBufferedReader != null : "userInfoBufferedReader must be not null";
        final String usernameLine = userInfoBufferedReader.readLine();
        if (usernameLine == null) {
            throw new IllegalStateException("Could not read username from storage");
        }

        this.userInfo.setUsername(usernameLine);
    }

}
