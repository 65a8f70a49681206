/*
 * Serves user management as a disposable facade. Local user operations go to the
 * UserManagementService after a disposal check. Global access list and ownership queries go to the
 * client that the IdserverService returns at each call. Password and pin operations wrap the
 * secret with a salt and the shared random number generator in a LoginUserInfo and destroy its
 * password afterwards. Disposing the facade reports it back to the service through disposeHook.
 */
package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.AccessListObserver;
import de.syrazo.runtime.service.usermanagement.IDServerException;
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

public class UserManagementServiceAccess extends AbstractDisposeable implements SYRAZOUserManagementServiceAccess {
    /**
     * Backing service for all local user operations, and the source of the other two fields.
     */
    private final UserManagementService userMgmtService;
    @Nonnull
    private final IdserverService idServerService;
    private final RandomNumberGeneratorProxy rng;

    public UserManagementServiceAccess(final UserManagementService service) {
        Validate.notNull(service, "service must be not null");
        this.userMgmtService = service;
        // The ID server service and the generator are taken once here. The client itself is
        // fetched again on every call, so it follows whatever the ID server service returns at
        // that moment.
        this.idServerService = service.getIdserverService();
        rng = this.userMgmtService.getRandomNumberGenerator();
    }

    /**
     * Null and empty ids are rejected before any request. Unlike the local operations, the global
     * access list calls have no disposal check.
     */
    @Override
    public final void addUserToGlobalAccessList(@Nonnull final String globalUserId) throws IDServerException {
        Validate.notNull(globalUserId, "globalUserId must not be null");
        Validate.isTrue(!globalUserId.isEmpty(), "globalUserId must not be empty");
        idServerService.getIdServerClient().addUserToAccessList(globalUserId);
    }

    /**
     * Synchronized on this facade, so creations through one instance run one at a time. Each new
     * user gets a fresh 50-char salt. The password is checked for null before the username, so a
     * call with both null reports the password.
     */
    @Override
    public final synchronized UserIdentifier createUser(final String username, final char[] password)
            throws UserAlreadyExistsException, InconsistentUserInformationException {
        Validate.notNull(password, "password must be not null");
        Validate.notNull(username, "username must be not null");
        assertNotDisposed();
        char[] salt = rng.createSalt(50);
        LoginUserInfo login = null;
        try {
            login = new LoginUserInfo(password, rng, salt);
            return this.userMgmtService.createUser(username, login);
        } finally {
            if (login != null) {
                login.destroyPassword();
            }
        }
    }

    @Override
    @Nonnull
    public final Set<String> getAllUsernames() {
        assertNotDisposed();
        return userMgmtService.getAllUsernames();
    }

    @Override
    @Nonnull
    public final Set<String> getGlobalAccessList() throws IDServerException {
        return idServerService.getIdServerClient().retrieveBoxUserAccessList();
    }

    /**
     * Registration is delegated to the current ID server client, and the returned flag comes from
     * that client.
     */
    @Override
    public final boolean attach(@Nonnull final AccessListObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        return idServerService.getIdServerClient().attach(observer);
    }

    @Override
    public final boolean detach(@Nonnull final AccessListObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        return idServerService.getIdServerClient().detach(observer);
    }

    @Override
    public final UserIdentifier getUserByEmail(final String email) throws UserNotFoundException {
        assertNotDisposed();
        return this.userMgmtService.getUserByEmail(email);
    }

    @Override
    public final UserIdentifier getUserByGlobalIdentifier(final String globalID)
            throws UserNotFoundException {
        assertNotDisposed();
        return this.userMgmtService.getUserByGlobalID(globalID);
    }

    @Override
    @Nonnull
    public final UserIdentifier getUserByUsername(final String username) throws UserNotFoundException {
        assertNotDisposed();
        return this.userMgmtService.getUserByUsername(username);
    }

    /**
     * The disposal check runs before the null check, so a disposed facade reports disposal even
     * when the id is null.
     */
    @Override
    @Nonnull
    public final UserIdentifier getUserBySubjectID(@Nonnull final String subjectID)
            throws UserNotFoundException {
        assertNotDisposed();
        Validate.notNull(subjectID, "'subjectID' must not be null");
        return this.userMgmtService.getUserBySubjectID(subjectID);
    }

    @Override
    @Nonnull
    public final SYRAZOUser getUserInfo(final UserIdentifier userIdentifier)
            throws UserNotFoundException {
        assertNotDisposed();
        return this.userMgmtService.getUserInfo(userIdentifier);
    }

    @Override
    @Nonnull
    public final Set<UserIdentifier> getUsers() {
        assertNotDisposed();
        return this.userMgmtService.getUsers();
    }

    @Override
    public final boolean hasGlobalAccess(@Nonnull final String globalUserId) throws IDServerException {
        return idServerService.getIdServerClient().hasGlobalAccess(globalUserId);
    }

    @Override
    public final boolean isGlobalBoxOwner(@Nonnull final String globalUserId) throws IDServerException {
        return idServerService.getIdServerClient().isBoxOwner(globalUserId);
    }

    @Override
    public final boolean isGlobalUser(@Nonnull final String globalUserId) throws IDServerException {
        return idServerService.getIdServerClient().isGlobalUser(globalUserId);
    }

    /**
     * Uses the salt stored for this user instead of a new one, so the password reaches the
     * comparison with the same salt it was set with. InconsistentUserInformationException becomes
     * false, while UserNotFoundException from getSalt propagates.
     */
    @Override
    public final boolean isPasswordCorrect(final UserIdentifier userIdentifier, final char[] password)
            throws UserNotFoundException {
        Validate.notNull(userIdentifier, "userIdentifier must be not null");
        Validate.notNull(password, "password must be not null");
        assertNotDisposed();
        char[] salt = this.userMgmtService.getSalt(userIdentifier);
        LoginUserInfo login = null;
        try {
            login = new LoginUserInfo(password, rng, salt);
            return this.userMgmtService.isPasswordCorrect(userIdentifier, login);
        } catch (final InconsistentUserInformationException e) {
            return false;
        } finally {
            if (login != null) {
                login.destroyPassword();
            }
        }
    }

    /**
     * Returns false without building a LoginUserInfo when the service gives no pin salt. Otherwise
     * it follows the same salt-and-destroy flow as isPasswordCorrect.
     */
    @Override
    public final boolean isSuperPinCorrect(final char[] pinCode) {
        Validate.notNull(pinCode, "pinCode must be not null");
        assertNotDisposed();
        char[] salt = this.userMgmtService.getPinSalt();
        if (salt == null) {
            return false;
        }

        LoginUserInfo loginPin = null;
        try {
            loginPin = new LoginUserInfo(pinCode, rng, salt);
            return this.userMgmtService.isSuperPinCorrect(loginPin);
        } catch (final InconsistentUserInformationException e) {
            return false;
        } finally {
            if (loginPin != null) {
                loginPin.destroyPassword();
            }
        }
    }

    @Override
    public final String registerBoxGlobal(final String boxName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void removeUser(final UserIdentifier userIdentifier) throws UserNotFoundException {
        assertNotDisposed();
        this.userMgmtService.removeUser(userIdentifier);
    }

    @Override
    public final void removeUserFromGlobalAccessList(@Nonnull final String globalUserId)
            throws IDServerException {
        Validate.notNull(globalUserId, "globalUserId must not be null");
        Validate.isTrue(!globalUserId.isEmpty(), "globalUserId must not be empty");
        idServerService.getIdServerClient().removeUserFromAccessList(globalUserId);
    }

    /**
     * These observers watch local user changes. They are registered on the backing service, not on
     * the ID server client.
     */
    @Override
    public final void subscribeObserver(final SYRAZOUserManagementServiceObserver obs) {
        assertNotDisposed();
        this.userMgmtService.subscribeUserManagementObserver(obs);
    }

    @Override
    public final void unsubscribeObserver(final SYRAZOUserManagementServiceObserver obs) {
        assertNotDisposed();
        this.userMgmtService.unsubscribeUserManagementObserver(obs);
    }

    /**
     * A new 50-char salt is drawn on each update, so the salt changes whenever the password
     * changes. The finally block destroys the password as in createUser.
     */
    @Override
    public final void updatePassword(final UserIdentifier userIdentifier, final char[] password)
            throws UserNotFoundException, InconsistentUserInformationException {
        Validate.notNull(password, "password must be not null");
        Validate.notNull(userIdentifier, "userIdentifier must be not null");
        assertNotDisposed();
        char[] salt = rng.createSalt(50);
        LoginUserInfo login = null;
        try {
            login = new LoginUserInfo(password, rng, salt);
            this.userMgmtService.updatePassword(userIdentifier, login);
        } finally {
            if (login != null) {
                login.destroyPassword();
            }
        }
    }

    @Override
    public final void updateUser(final SYRAZOUser newUserInformation)
            throws UserNotFoundException, InconsistentUserInformationException, UserAlreadyExistsException {
        assertNotDisposed();
        this.userMgmtService.updateUser(newUserInformation);
    }

    /**
     * Runs when the facade is disposed and passes this instance to the backing service.
     */
    @Override
    protected final void disposeHook() {
        this.userMgmtService.disposed(this);
    }

    protected final UserManagementService getUserMgmtService() {
        return this.userMgmtService;
    }
}
