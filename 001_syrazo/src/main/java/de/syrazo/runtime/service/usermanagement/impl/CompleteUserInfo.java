package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserInformationRecord;
import de.syrazo.runtime.service.usermanagement.impl.UserManagementService.InvolvePassword;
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
import java.util.regex.PatternSyntaxException;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A container for {@link SYRAZOUser} including the user password. Consists of an {@link SYRAZOUserInformationRecord},
 * a hashed password and salt.
 */
class CompleteUserInfo {

    private static final Logger LOGGER = LoggerFactory.getLogger(CompleteUserInfo.class);
    // Newline character for each line
    private static final String NEWLINE = "\n";
    private static final String ENCODING = "UTF-8";
    // Character sequences that introduce descriptions in the file
    private static final String EMAIL_PREFIX = "email = ";
    private static final String GLOBALID_PREFIX = "globalid = ";
    private static final String FULLNAME_PREFIX = "fullname = ";
    private static final String LOCALE_PREFIX = "locale = ";
    // Character line that introduce descriptions in the line
    private static final String ADMIN_LINE = "admin";

    private final SYRAZOUser userInfo;

    /**
     * Users built from an identifier alone start out as administrators.
     */
    CompleteUserInfo(UserIdentifier userID) {
        this.userInfo = new SYRAZOUserInformationRecord(userID);
        userInfo.setAdmin(true);
    }

    CompleteUserInfo(SYRAZOUser userInfo) {
        // Wraps a new record built from the given user, so later setters act on this record.
        this.userInfo = new SYRAZOUserInformationRecord(userInfo);
    }

    private byte[] hashedPassword = null;
    private char[] salt = null;

    /**
     * Returns a readable salt. If both password and salt are set, we can check the password via
     * {@link #isPasswordCorrect(LoginUserInfo)}.
     */
    public char[] getSaltCopy() {
        // Only a copy is handed out, so callers cannot change the stored salt.
        assert salt != null : "Salt must not be null by the time this function is called";

        return Arrays.copyOf(salt, salt.length);
    }

    /**
     * Stores hased password and salt from login information.
     * 
     * @param loginObject
     *            The login information from which password and salt are stored. Must not be {@code null}.
     */
    public void setHashedPassword(LoginUserInfo loginObject) {
        Validate.notNull(loginObject, "loginObject must be not null");

        this.hashedPassword = loginObject.getHashedPassword();
        this.salt = loginObject.getSalt();

        assert hashedPassword != null : "Attempt to set null password";
    }

    /**
     * Compares the hashed password of <code>loginInformation</code> with the stored hashed password.
     * 
     * @param loginInformation
     *            The login information to check. Must not be {@code null}.
     * @return {@code true}, if <code>loginInformation</code> contains the correct password, {@code false} otherwise.
     */
    public boolean isPasswordCorrect(LoginUserInfo loginInformation) {
        Validate.notNull(loginInformation, "loginInformation must be not null");
        assert hashedPassword != null : "Password was not read from storage";

        // Compares the whole arrays, so a different length counts as a wrong password.
        return Arrays.equals(this.hashedPassword, loginInformation.getHashedPassword());
    }

    /**
     * Returns the user ID from the internal {@link SYRAZOUser} object.
     */
    public UserIdentifier getIdentifier() {
        return userInfo.getIdentifier();
    }

    /**
     * Returns the user E-Mail address from the internal {@link SYRAZOUser} object.
     */
    public String getEmail() {
        return userInfo.getEmail();
    }

    /**
     * Returns the global identifier from the internal {@link SYRAZOUser} object.
     */
    public String getGlobalIdentifier() {
        return userInfo.getGlobalIdentifier();
    }

    /**
     * Returns the user name from the internal {@link SYRAZOUser} object.
     */
    public String getUsername() {
        return userInfo.getUsername();
    }

    /**
     * Updates information in the internal {@link SYRAZOUser} from a given {@link SYRAZOUser} with the same ID.
     * Password and salt are untouched. {@code newUserInfo} must not be {@code null}.
     */
    public void setUserInfo(SYRAZOUser newUserInfo) {
        Validate.notNull(newUserInfo, "newuserInfo must be not null");
        // The identifier itself is never replaced; only the fields below are copied.
        assert userInfo.getIdentifier().equals(newUserInfo.getIdentifier())
                : "User IDs mismatch. Should have been checked before that point";

        userInfo.setUsername(newUserInfo.getUsername());
        userInfo.setEmail(newUserInfo.getEmail());
        userInfo.setGlobalIdentifier(newUserInfo.getGlobalIdentifier());
        userInfo.setAdmin(newUserInfo.isAdmin());
        userInfo.setFullName(newUserInfo.getFullName());
        userInfo.setUserLocale(newUserInfo.getUserLocale());
    }

    /**
     * Destroys password by filling the buffer used for storing the hashed password with random material. Fails, if
     * {@code rngProxy} is {@code null}.
     */
    public void destroyPassword(RandomNumberGeneratorProxy rngProxy) {
        Validate.notNull(rngProxy, "rngProxy must be not null");

        // Fills the current hash buffer; hashedPassword must already be set when this is called.
        rngProxy.fillWithRandom(this.hashedPassword);
    }

    /**
     * Retrieves and returns the internal {@link SYRAZOUser}.
     */
    public SYRAZOUser getUserInfo() {
        return this.userInfo;
    }

    /**
     * Writes the {@link #generateBytecode() generated byte code} to {@code os}. IOExceptions are propagated.
     * {@code os} must not be {@code null}.
     */
    public void writeToStream(OutputStream os) throws IOException {
        Validate.notNull(os, "output stream must be not null");

        os.write(generateBytecode());
    }

    @SuppressFBWarnings(value = "DM_DEFAULT_ENCODING", justification = "Default encoding is only a fall-back if UTF-8 "
            + "is not supported")
    synchronized byte[] generateBytecode() {
        // The file layout: user name, hash bytes, salt, then optional prefixed lines;
        // readFromStream reads it back in that same order.
        assert hashedPassword != null : "hahsedPassword must be not null";
        assert salt != null : "salt must be not null";

        StringBuilder userInfoStrBuilder = new StringBuilder();

        String username = userInfo.getUsername();
        assert username != null : "username must be not null";
        // First line: user name
        userInfoStrBuilder.append(username + NEWLINE);

        // Second line: hashed password as semicolon-separated byte values
        userInfoStrBuilder.append(hashedPassword[0]);
        for (int i = 1; i < hashedPassword.length; i++) {
            userInfoStrBuilder.append(";");
            userInfoStrBuilder.append(hashedPassword[i]);
        }
        userInfoStrBuilder.append(NEWLINE);

        // Third line: salt as character string
        userInfoStrBuilder.append(salt);
        userInfoStrBuilder.append(NEWLINE);

        // Additional option lines
        String fullname = userInfo.getFullName();
        if (fullname != null) {
            userInfoStrBuilder.append(FULLNAME_PREFIX + fullname + NEWLINE);
        }

        Locale locale = userInfo.getUserLocale();
        if (locale != null) {
            // Locale.toString gives "ll" or "ll_CC", the two forms the reader splits on '_'.
            userInfoStrBuilder.append(LOCALE_PREFIX + locale + NEWLINE);
        }

        String email = userInfo.getEmail();
        if (email != null) {
            userInfoStrBuilder.append(EMAIL_PREFIX + email + NEWLINE);
        }

        String globalID = userInfo.getGlobalIdentifier();
        if (globalID != null) {
            userInfoStrBuilder.append(GLOBALID_PREFIX + globalID + NEWLINE);
        }

        // Admin is only shown by the line being there, so a non-admin writes nothing.
        if (userInfo.isAdmin()) {
            userInfoStrBuilder.append(ADMIN_LINE + NEWLINE);
        }

        String stringRepresentation = userInfoStrBuilder.toString();
        try {
            return stringRepresentation.getBytes(ENCODING);
        } catch (UnsupportedEncodingException e) {
            LOGGER.warn("Encoding '{}' is not supported, falling back to default encoding.", ENCODING, e);
            // The platform default encoding is used only if UTF-8 cannot be found.
            return stringRepresentation.getBytes();
        }
    }

    /**
     * Read descriptions of a user from a given input stream: user name, hashed password and salt, followed by the
     * optional full name, locale, global identifier, email and admin lines. The locale line must have the form
     * {@code ll} or {@code ll_CC}. Fails if {@code inputStream} is {@code null}. For the description format see
     * {@link #generateBytecode()}.
     * 
     * @param inputStream
     *            The stream to read from. Must not be {@code null}
     * @throws IllegalStateException
     *             If reading the username or the password fails or if reading the input stream fails.
     */
    @SuppressFBWarnings(value = "DM_DEFAULT_ENCODING", justification = "Default encoding is only a fall-back if UTF-8 "
            + "is not supported")
    public void readFromStream(InputStream inputStream, InvolvePassword readIncludingPassword) {
        Validate.notNull(inputStream, "inputStream must be not null");
        Validate.notNull(readIncludingPassword, "readIncludingPassword must be not null");

        BufferedReader userInfoBufferedReader;

        try {
            userInfoBufferedReader = new BufferedReader(new InputStreamReader(inputStream, ENCODING));
        } catch (UnsupportedEncodingException e) {
            LOGGER.warn("Encoding '{}' is not supported, falling back to default encoding.", ENCODING, e);
            userInfoBufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        }

        try {
            readUsername(userInfoBufferedReader);
            // The salt is always read; the hash line is parsed only when INCLUDING_PASSWORD is
            // asked for, so otherwise hashedPassword keeps its earlier value.
            readPassword(userInfoBufferedReader, readIncludingPassword);

            // Admin is only granted by an admin line in the stored description
            userInfo.setAdmin(false);
            // Read non-mandatory lines and assign their values to the user information
            String newLine = userInfoBufferedReader.readLine();
            while (newLine != null) {
                // Any line that is not a known property stops the read with IllegalStateException.
                readPropertyFromLine(newLine);
                newLine = userInfoBufferedReader.readLine();
            }

            // The explicit close lets its IOException show up as a read error; the finally block
            // closes again in case an exception skipped this.
            userInfoBufferedReader.close();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read information from stream", e);
        } finally {
            Utils.close(userInfoBufferedReader);
        }
    }

    private void readPassword(BufferedReader userInfoBufferedReader, InvolvePassword includingPassword)
            throws IOException {
        assert userInfoBufferedReader != null : "userInfoBufferedReader must be not null";
        assert includingPassword != null : "includingPassword must be not null";

        String hashedPasswordLine = userInfoBufferedReader.readLine();
        if (hashedPasswordLine == null) {
            throw new IllegalStateException("Could not read hashed password from storage");
        }

        /*
         * Salt is stored as a String, so no need for decoding it
         */
        String saltLine = userInfoBufferedReader.readLine();
        if (saltLine == null) {
            throw new IllegalStateException("Could not read salt from storage");
        }

        this.salt = saltLine.toCharArray();

        /*
         * Reading hashed password only if requested
         */
        if (includingPassword == InvolvePassword.INCLUDING_PASSWORD) {
            /*
             * Password is stored as byte array. Parsing of a byte line starts with splitting the line at ";" signs.
             */
            try {
                // Reverses the "-3;12" format; values outside -128..127 fail Byte.parseByte.
                String[] bytesSplit = hashedPasswordLine.split(";");
                this.hashedPassword = new byte[bytesSplit.length];
                for (int i = 0; i < bytesSplit.length; i++) {
                    this.hashedPassword[i] = Byte.parseByte(bytesSplit[i]);
                }
            } catch (PatternSyntaxException e) {
                throw new IllegalStateException("Could not parse hashed password", e);
            } catch (NumberFormatException e) {
                throw new IllegalStateException("Could not parse hashed password", e);
            }
        }
    }

    private void readUsername(BufferedReader userInfoBufferedReader) throws IOException {
        assert userInfoBufferedReader != null : "userInfoBufferedReader must be not null";

        String usernameLine = userInfoBufferedReader.readLine();
        if (usernameLine == null) {
            throw new IllegalStateException("Could not read username from storage");
        }

        userInfo.setUsername(usernameLine);
    }

    private void readPropertyFromLine(String newLine) {
        assert newLine != null : "newLine must be not null";

        if (newLine.startsWith(FULLNAME_PREFIX)) {
            userInfo.setFullName(newLine.substring(FULLNAME_PREFIX.length()));
        } else if (newLine.startsWith(GLOBALID_PREFIX)) {
            userInfo.setGlobalIdentifier(newLine.substring(GLOBALID_PREFIX.length()));
        } else if (newLine.startsWith(EMAIL_PREFIX)) {
            userInfo.setEmail(newLine.substring(EMAIL_PREFIX.length()));
        } else if (newLine.equals(ADMIN_LINE)) {
            userInfo.setAdmin(true);
        } else if (newLine.startsWith(LOCALE_PREFIX)) {
            String localeString = newLine.substring(LOCALE_PREFIX.length());

            String[] localeSplit = localeString.split("_");
            // "de" gives language only and "de_DE" gives language plus country; more parts are
            // logged and the locale is skipped.
            if (localeSplit.length == 1) {
                userInfo.setUserLocale(new Locale(localeSplit[0]));
            } else if (localeSplit.length == 2) {
                userInfo.setUserLocale(new Locale(localeSplit[0], localeSplit[1]));
            } else {
                LOGGER.warn("Could not parse locale {} for user id {}. Skipping locale.", localeString,
                        userInfo.getIdentifier());
            }
        } else {
            throw new IllegalStateException("Improper user description part: " + newLine);
        }
    }
}
