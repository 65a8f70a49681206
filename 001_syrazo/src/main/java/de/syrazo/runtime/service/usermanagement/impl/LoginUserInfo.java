package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.PasswordTooLongException;
import de.syrazo.runtime.service.usermanagement.PasswordTooShortException;
import de.syrazo.runtime.service.usermanagement.impl.random.RandomNumberGeneratorProxy;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.apache.commons.lang3.Validate;

/**
 * represents login information of a user service user
 */
public class LoginUserInfo {

    static final String SEPARATOR = ";";
    /**
     * character encoding used in hashing algorithm.
     */
    private static final String CHAR_ENCODING = "UTF-8";

    /**
     * digest algorithm (SHA 256)
     */
    private static final String DIGEST_ALGORITHM = "SHA-256";
    
    // maximum length of key
    private static final int MAX_PASSWORD_LENGTH = 50;

    private static final int MIN_PASSWORD_LENGTH = 5;
    
    /**
     * Callers create salts of exactly this length. The salted buffer is sized from this constant,
     * so a longer salt makes the second arraycopy throw IndexOutOfBoundsException. A shorter salt
     * leaves trailing '\0' chars that are hashed too.
     */
    static final int SALT_LENGTH = 50;

    // hash of key
    private final byte[] hashedPassword;

    // password suffix used in hashing key before key-storage
    private final char[] salt;
    
    final RandomNumberGeneratorProxy randomNumberGenerator;

    /**
     * creates new login user information from a given password string, random number
     * generator and persistent salt
     * @param passwordInput password string. will be converted to an secure hash with salting
     * @param rngproxy random number generator
     * @param passwordSalt salt
     * @throws InconsistentUserInformationException on invalid passwords
     * @throws PasswordTooShortException on too short passwords
     * @throws PasswordTooLongException on too long passwords
     */

    public LoginUserInfo(char[] passwordInput, RandomNumberGeneratorProxy rngproxy,
            char[] passwordSalt) throws InconsistentUserInformationException {
        Validate.notNull(passwordInput, "PasswordInput must be not null");
        Validate.notNull(passwordSalt, "passwordSalt must be not null");
        Validate.notNull(rngproxy, "rngproxy must be not null");

        randomNumberGenerator = rngproxy;

        // The salt is copied so later changes to the caller's array do not change this object's
        // salt.
        salt = Arrays.copyOf(passwordSalt, passwordSalt.length);

        int passwordInputLength = passwordInput.length;
        
        // Accepted lengths are 5 to 50 chars inclusive. The check runs before anything is hashed.
        if(passwordInputLength > MAX_PASSWORD_LENGTH) {
            throw new PasswordTooLongException("Pasword exceeds maximum length");
        }
        
        if(passwordInputLength < MIN_PASSWORD_LENGTH) {
            throw new PasswordTooShortException("Password is too short");
        }

        // Starts as an empty array so the finally block always has something to overwrite, even if
        // building the salted password throws.
        char[] saltedPassword = new char[0];
        try {
            saltedPassword = generatedSaltedPassword(passwordInput, passwordInputLength);
            hashedPassword = hashPassword(saltedPassword);
        } finally {
            
            /*
             * We have to cleanup. We don't want to leave sensitive data in memory.  
             */
            randomNumberGenerator.fillWithRandom(saltedPassword);
        }
    }

    private char[] generatedSaltedPassword(char[] passwordInput, int passwordInputLength) {
        assert passwordInput != null: "password input must be not null";
        // For example, an 8-char password gives 8 + 50 = 58 chars: the password first, then the
        // salt.
        int saltedPasswordLength = passwordInputLength + SALT_LENGTH;
        char[] saltedPassword = new char[saltedPasswordLength];

        System.arraycopy(passwordInput, 0, saltedPassword, 0, passwordInputLength);
        System.arraycopy(salt, 0, saltedPassword, passwordInputLength, salt.length);
        
        return saltedPassword;
    }

    private byte[] hashPassword(char[] saltedPassword) {
        assert saltedPassword != null : "saltedPassword must be not null";

        try {
            MessageDigest md = MessageDigest.getInstance(DIGEST_ALGORITHM);
            // SHA-256 always yields a 32-byte hash, whatever the input length.
            return md.digest(toBytes(saltedPassword));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Hashing problem", e);
        }
    }

    private byte[] toBytes(char[] chars) {
        assert chars != null;

        CharBuffer charBuffer = CharBuffer.wrap(chars);
        // The encoder's backing array can be larger than the encoded content. Only position..limit
        // is copied, then the whole backing array is overwritten.
        ByteBuffer byteBuffer = Charset.forName(CHAR_ENCODING).encode(charBuffer);
        byte[] bytes = Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(),
                        byteBuffer.limit());
        
        //clean up of byte buffer
        randomNumberGenerator.fillWithRandom(byteBuffer.array());
        
        return bytes;
    }

    /**
     * @return get hashed password
     */
    public byte[] getHashedPassword() {
        // This is the internal array, not a copy, so destroyPassword also overwrites what callers
        // already hold.
        return hashedPassword;
    }
    
    /**
     * gets the salt used for hash of password
     * @return array of salt chars
     */
    public char[] getSalt() {
        return salt;
    }

    /**
     * clean up password data
     */
    public void destroyPassword() {
        // Only the hash is overwritten. The salt stays readable through getSalt.
        randomNumberGenerator.fillWithRandom(hashedPassword);
    }

}
