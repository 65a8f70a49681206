/*
 * Implements the HCC service operations by delegating to the user-management, HTTP and
 * app-management accesses of an HCC2Service. Each access is fetched again on every call. Most
 * methods pass their result straight through, with a few exceptions. createUser stores the locale
 * in a second step after creation. getAppInstances falls back to started instances when no states
 * are given. hasUser checks against the full set of usernames. setUserSubjectID reads the user
 * record, changes it and writes it back.
 */
package de.syrazo.runtime.service.hcc.impl.internals;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.hcc.impl.HCC2Service;
import de.syrazo.runtime.service.http.NoSuchSessionTokenException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.util.Collection;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ThisHCCServicesStub implements HCCServicesStub {
    private static final Logger LOGGER = LoggerFactory.getLogger(ThisHCCServicesStub.class);

    private final HCC2Service hccService;

    /**
     * The service is not checked for null, so a null one fails only when a method first uses it.
     */
    public ThisHCCServicesStub(HCC2Service hccService) {
        this.hccService = hccService;
    }

    @Override
    public boolean authenticate(char[] hash) {
        return hccService.getUserManagementServiceAccess().isSuperPinCorrect(hash);
    }

    @Override
    public boolean authenticate(String username, char[] hash) throws UserNotFoundException {
        // The user is looked up by name first, so an unknown name raises UserNotFoundException
        // instead of returning false.
        return hccService.getUserManagementServiceAccess().isPasswordCorrect(getUserByName(username), hash);
    }

    /**
     * Creation and setting the locale are separate steps. Failures of createUser propagate, but a
     * failure while storing the locale is only logged. In that case the user still exists and its
     * identifier is returned.
     */
    @Override
    public UserIdentifier createUser(String username, char[] hash, Locale userLocale)
            throws UserAlreadyExistsException, InconsistentUserInformationException {
        final SYRAZOUserManagementServiceAccess userManagement = hccService.getUserManagementServiceAccess();
        final UserIdentifier userIdentifier = userManagement.createUser(username, hash);
        try {
            SYRAZOUser user = userManagement.getUserInfo(userIdentifier);
            user.setUserLocale(userLocale);
            userManagement.updateUser(user);

        } catch (UserNotFoundException ex) {
            LOGGER.warn("Unable to set language for newly crated user: {}", ex.getMessage(), ex);
        } catch (SYRAZOUserManagementServiceException ex) {
            LOGGER.warn("Unable to set language for newly crated user: {}", ex.getMessage(), ex);
        }
        return userIdentifier;
    }

    @Override
    public String generateSessionToken(EntityIdentifier entityIdentifier)
            throws SessionTokenGenerationException {
        // The expiry passed with each token comes from the service's session token expiration
        // duration at the time of the call.
        return hccService.getHttpServiceAccess().generateSessionToken(
                entityIdentifier, hccService.getSessionTokenExpirationDuration());
    }

    @Override
    public AppConfiguration getAppConfiguration(AppInstanceIdentifier appInstanceIdentifier)
            throws UnknownIdentifierException {

        return hccService.getAppManagementServiceAccess()
                .getAppConfiguration(appInstanceIdentifier);
    }

    @Override
    public AppDescription getAppDescription(AppIdentifier appIdentifier, AppStoreIdentifier appStore)
            throws UnknownIdentifierException {
        return hccService.getAppManagementServiceAccess()
                .getAppDescription(appIdentifier, appStore);
    }

    @Override
    public AppDescription getAppDescription(AppInstanceIdentifier appInstanceIdentifier)
            throws UnknownIdentifierException {

        return hccService.getAppManagementServiceAccess()
                .getAppDescription(appInstanceIdentifier);
    }

    @Override
    public Collection<AppInstanceIdentifier> getAppInstances(UserIdentifier userIdentifier, AppState... states)
            throws UnknownIdentifierException {
        // Only instances in one of the given states are returned; with none given, the started ones.
        return hccService.getAppManagementServiceAccess()
                .getAppsWithState(userIdentifier, states.length == 0 ? new AppState[] {AppState.STARTED} : states);
    }

    @Override
    public String getSessionTokenURLParameterName() {
        // The name is the fixed interface constant, not a configurable value.
        return HCCServicesStub.SESSION_TOKEN_PARAMETER_NAME;
    }

    @Nonnull
    @Override
    public UserIdentifier getUserByGlobalIdentifier(@Nonnull String globalIdentifier) throws UserNotFoundException {
        Objects.requireNonNull(globalIdentifier, "The parameter globalID must not be null");
        return hccService.getUserManagementServiceAccess().getUserByGlobalIdentifier(globalIdentifier);
    }

    @Nonnull
    @Override
    public UserIdentifier getUserByName(@Nonnull String name) throws UserNotFoundException {
        return hccService.getUserManagementServiceAccess().getUserByUsername(name);
    }

    @Override
    public Set<UserIdentifier> getUsers() {
        return hccService.getUserManagementServiceAccess().getUsers();
    }

    @Override
    public AppInstanceIdentifier handleAppPurchaseResult(JSONObject request)
            throws UnknownIdentifierException, InstallationException {
        return hccService.getAppManagementServiceAccess().handleAppPurchaseResult(request);
    }

    @Override
    public boolean hasUser(String username) {
        Objects.requireNonNull(username, "username must not be null");
        // The complete set of usernames is fetched on every call, and the answer is membership of
        // the exact given string in that set.
        Set<String> allUsernames = hccService.getUserManagementServiceAccess().getAllUsernames();
        return allUsernames.contains(username);
    }

    @Override
    public void onShutdownInProgress() {
        hccService.onShutdownInProgress();
    }

    @Override
    public String registerBox(String boxname) {
        return hccService.getUserManagementServiceAccess().registerBoxGlobal(boxname);
    }

    @Override
    public void removeSessionToken(String token) throws NoSuchSessionTokenException {
        // Per the interface contract, a token that is not valid leads to
        // NoSuchSessionTokenException.
        hccService.getHttpServiceAccess().deleteSessionToken(token);
    }

    @Override
    @Nonnull
    public UserIdentifier getUserBySubjectID(@Nonnull String subjectID) throws UserNotFoundException {
        Objects.requireNonNull(subjectID, "'subjectID' must not be null");

        return hccService.getUserManagementServiceAccess().getUserBySubjectID(subjectID);
    }

    @Override
    public void setUserSubjectID(@Nonnull UserIdentifier userIdentifier, @Nonnull String subjectID) throws SYRAZOUserManagementServiceException {
        // The explicit null checks come before notEmpty so that a null value fails with these
        // named messages. An empty subject ID then raises IllegalArgumentException, while a value
        // such as " " passes.
        Objects.requireNonNull(userIdentifier, "The parameter userIdentifier must not be null");
        Objects.requireNonNull(subjectID, "The parameter subjectID must not be null");
        Validate.notEmpty(subjectID, "The parameter subjectID must not be empty");

        final SYRAZOUserManagementServiceAccess userManagementAccess = hccService.getUserManagementServiceAccess();

        // The subject ID is set on the fetched record and handed back through updateUser; the
        // value is overwritten even if one already exists.
        final SYRAZOUser userInfo = userManagementAccess.getUserInfo(userIdentifier);

        userInfo.setSubjectID(subjectID);
        userManagementAccess.updateUser(userInfo);
    }
}
