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
import de.syrazo.runtime.service.http.NoSuchSessionTokenException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.util.Collection;
import java.util.Locale;

import javax.annotation.Nonnull;

import org.json.JSONObject;

/**
 * The operations the registration and HCC HTTP handlers use to reach user, session, and app
 * management.
 */
public interface HCCServicesStub {

    /**
     * The name of the URL parameter that carries the session token.
     */
    String SESSION_TOKEN_PARAMETER_NAME = "SID";

    String ROOT_CONTEXT_PATH = "hcc";

    @Nonnull
    UserIdentifier getUserByGlobalIdentifier(@Nonnull String globalIdentifier) throws UserNotFoundException;

    @Nonnull
    UserIdentifier getUserByName(@Nonnull String username) throws UserNotFoundException;

    @Nonnull
    UserIdentifier getUserBySubjectID(@Nonnull String subjectID) throws UserNotFoundException;

    /**
     * Checks only the super PIN. No user lookup is involved.
     */
    boolean authenticate(char[] superpin);

    /**
     * Throws UserNotFoundException when the user is unknown, rather than returning false.
     */
    boolean authenticate(String username, char[] hash) throws UserNotFoundException;

    /**
     * The returned identifier is valid even if storing the locale fails afterwards.
     */
    UserIdentifier createUser(String username, char[] hash, Locale userLocale) throws UserAlreadyExistsException, InconsistentUserInformationException;

    /**
     * Generates a new session token.
     *
     * @param entityID the entity to which the session token belongs
     * @return the generated session token
     * @throws de.syrazo.runtime.service.http.SessionTokenGenerationException if a session token cannot be generated
     */
    String generateSessionToken(EntityIdentifier entityID) throws SessionTokenGenerationException;

    AppConfiguration getAppConfiguration(AppInstanceIdentifier appInstanceID)
            throws UnknownIdentifierException;

    AppDescription getAppDescription(AppIdentifier appID, AppStoreIdentifier appStore)
            throws UnknownIdentifierException;

    AppDescription getAppDescription(AppInstanceIdentifier appInstanceID)
            throws UnknownIdentifierException;


    /**
     * Only the implementation can confirm whether the states filter is applied.
     */
    Collection<AppInstanceIdentifier> getAppInstances(UserIdentifier userID, AppState... states)
            throws UnknownIdentifierException;

    String getSessionTokenURLParameterName();

    Collection<UserIdentifier> getUsers();

    AppInstanceIdentifier handleAppPurchaseResult(JSONObject request)
            throws UnknownIdentifierException, InstallationException;

    boolean hasUser(String username);

    void onShutdownInProgress();

    String registerBox(String boxname);

    /**
     * Removes the given session token from the session token manager.
     *
     * @param sessionToken the session token to remove
     * @throws de.syrazo.runtime.service.http.NoSuchSessionTokenException if {@code sessionToken} is not a valid session token
     */
    void removeSessionToken(String sessionToken) throws NoSuchSessionTokenException;

    /**
     * Sets the new subject ID for the specified user.
     *
     * @param userIdentifier the identifier of the user to alter
     * @param subjectID      the new subject ID. Existing subject IDs will be overwritten
     * @throws IllegalArgumentException      if {@code subjectID} is empty
     * @throws SYRAZOUserManagementServiceException if an {@link SYRAZOUserManagementServiceException} occures while updating the user
     * @throws NullPointerException          if one of the parameters is {@code null}
     */
    void setUserSubjectID(@Nonnull UserIdentifier userIdentifier, @Nonnull String subjectID) throws SYRAZOUserManagementServiceException;
}
