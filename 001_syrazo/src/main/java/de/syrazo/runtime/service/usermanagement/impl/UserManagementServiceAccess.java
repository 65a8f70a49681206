/*
 * Wraps a UserManagementService as a disposable access object. Most methods check that the object
 * is not disposed and then delegate. The password, new-user and PIN methods do not pass plain text
 * on: they build a LoginUserInfo from the input plus a salt, hand that to the service, and
 * overwrite its hash in a finally block. A fresh salt is drawn for createUser and updatePassword.
 * Checks use the stored user salt or the PIN salt, so the new hash can be compared with the stored
 * one. Disposal reports back to the service through disposeHook.
 */
package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;
import de.syrazo.runtime.service.usermanagement.impl.random.RandomNumberGeneratorProxy;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

/**
 * provides access to user management service
 *
 */
public class UserManagementServiceAccess extends AbstractDisposeable
                implements SYRAZOUserManagementServiceAccess {

    private final UserManagementService userMgmtService;

    /**
     * Taken from the service once. It draws new salts and overwrites sensitive arrays, both here
     * and inside every LoginUserInfo created by this class.
     */
    private final RandomNumberGeneratorProxy rng;
    /**
     * create new access to user management service
     * @param service user management service
     */
    public UserManagementServiceAccess(UserManagementService service) {
        Validate.notNull(service, "service must be not null");
        userMgmtService = service;
        rng = userMgmtService.getRandomNumberGenerator();
    }

    @Nonnull
    @Override
    public SYRAZOUser getUserInfo(UserIdentifier userIdentifier) throws UserNotFoundException {
        assertNotDisposed();
        return userMgmtService.getUserInfo(userIdentifier);

    }

    @Override
    public Set<UserIdentifier> getUsers() {
        assertNotDisposed();
        return userMgmtService.getUsers();
    }

    @Override
    public boolean isPasswordCorrect(UserIdentifier userIdentifier, char[] password)
                    throws UserNotFoundException {
        // The arguments are checked before the disposed state, so a null argument fails the same
        // way whether or not the object has been disposed.
        Validate.notNull(userIdentifier, "userIdentifier must be not null");
        Validate.notNull(password, "password must be not null");
        assertNotDisposed();
        // The hash must be rebuilt with the user's stored salt. A new salt would give a different
        // SHA-256 value even for the right password.
        char[] salt = userMgmtService.getSalt(userIdentifier);
        LoginUserInfo login = null;
        try {
            login = new LoginUserInfo(password, rng, salt);
            // The finally block overwrites the array returned by getHashedPassword with random
            // data once this call returns, so the service must not keep that array for later use.
            return userMgmtService.isPasswordCorrect(userIdentifier, login);

        } catch (InconsistentUserInformationException e) {
            // When building the login info throws this exception, it is reported as a wrong
            // password instead of being passed on.
            return false;
        } finally {
            // Login is still null if the constructor threw, and then there is no hash to wipe.
            if (login != null) {
                login.destroyPassword();
            }
        }
    }

    protected UserManagementService getUserMgmtService() {
        return userMgmtService;
    }

    @Override
    public UserIdentifier getUserByUsername(String username) throws UserNotFoundException {
        assertNotDisposed();
        return userMgmtService.getUserByUsername(username);
    }

    @Override
    public UserIdentifier getUserByEmail(String email) throws UserNotFoundException {
        assertNotDisposed();
        return userMgmtService.getUserByEmail(email);
    }

    @Override
    public UserIdentifier getUserByGlobalIdentifier(String globalID) throws UserNotFoundException {
        assertNotDisposed();
        return userMgmtService.getUserByGlobalID(globalID);
    }

    /**
     * Synchronized on this access object, so concurrent createUser calls through the same instance
     * run one at a time.
     */
    @Override
    public synchronized UserIdentifier createUser(String username, char[] password)
                    throws UserAlreadyExistsException, InconsistentUserInformationException {
        Validate.notNull(password, "password must be not null");
        Validate.notNull(username, "username must be not null");
        assertNotDisposed();

        // A new 50-character salt is drawn for every new user, so two users with the same password
        // get different hashes.
        char[] salt = rng.createSalt(LoginUserInfo.SALT_LENGTH);
        LoginUserInfo login = null;

        try {
            login = new LoginUserInfo(password, rng, salt);
            return userMgmtService.createUser(username, login);

        } finally {
            if (login != null) {
                login.destroyPassword();
            }
        }
    }

    @Override
    public void updatePassword(UserIdentifier userIdentifier, char[] password)
                    throws UserNotFoundException, InconsistentUserInformationException {
        Validate.notNull(password, "password must be not null");
        Validate.notNull(userIdentifier, "userIdentifier must be not null");

        assertNotDisposed();

        // Setting a password draws a new salt instead of reusing the old one. The service receives
        // the salt together with the hash in the LoginUserInfo.
        char[] salt = rng.createSalt(LoginUserInfo.SALT_LENGTH);
        LoginUserInfo login = null;

        try {
            login = new LoginUserInfo(password, rng, salt);
            // Unlike isPasswordCorrect, an InconsistentUserInformationException here is passed on
            // to the caller.
            userMgmtService.updatePassword(userIdentifier, login);

        } finally {
            if (login != null) {
                login.destroyPassword();
            }
        }

    }

    @Override
    public void updateUser(SYRAZOUser newUserInformation) throws UserNotFoundException,
                    InconsistentUserInformationException, UserAlreadyExistsException {
        assertNotDisposed();
        userMgmtService.updateUser(newUserInformation);

    }

    @Override
    public void removeUser(UserIdentifier userIdentifier) throws UserNotFoundException {
        assertNotDisposed();
        userMgmtService.removeUser(userIdentifier);
        
    }
    @Override
    public void subscribeObserver(SYRAZOUserManagementServiceObserver obs) {
        assertNotDisposed();
        userMgmtService.subscribeUserManagementObserver(obs);
    }

    @Override
    public void unsubscribeObserver(SYRAZOUserManagementServiceObserver obs) {
        assertNotDisposed();
        userMgmtService.unsubscribeUserManagementObserver(obs);
    }

    @Override
    protected void disposeHook() {
        // Called when this access is disposed, so the service can release its record of this
        // access object.
        userMgmtService.disposed(this);
    }

    @Override
    public boolean isSuperPinCorrect(char[] pinCode) {
        Validate.notNull(pinCode, "pinCode must be not null");
        assertNotDisposed();
        // A null PIN salt means no super PIN has been set, so false is returned without any
        // hashing.
        char[] salt = userMgmtService.getPinSalt();
        if (salt == null) return false;
        LoginUserInfo loginPin = null;
        try {
            // The PIN goes through the same salting and hashing as a password, so the same 5 to 50
            // character length rules apply to it.
            loginPin = new LoginUserInfo(pinCode, rng, salt);
            return userMgmtService.isSuperPinCorrect(loginPin);

        } catch (InconsistentUserInformationException e) {
            return false;
        } finally {
            if (loginPin != null) {
                loginPin.destroyPassword();
            }
        }
    }

    @Override
    public String registerBoxGlobal(String boxName) {
        throw new UnsupportedOperationException();
    }

    public JSONObject getBoxDataGlobal() {
        // Gives back whatever the service's ID server component returns, with no disposed check
        // first.
        return userMgmtService.getIdserverService().getBoxData();
    }
    
    @Override
    public Set<String> getAllUsernames() {
        assertNotDisposed();
        return userMgmtService.getAllUsernames();
    }
}
