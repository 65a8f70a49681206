package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Tracks which app instances exist for which users, with each instance's state, version and
 * description.
 */
interface AppRegistry {

    /**
     * Throws for an unknown instance identifier, whereas the app-identifier overload below returns
     * an empty Optional.
     */
    InstalledAppDescription getAppDescription(AppInstanceIdentifier appInstanceIdentifier)
            throws UnknownIdentifierException;

    AppState getAppInstanceState(AppInstanceIdentifier appInstanceIdentifier) throws UnknownIdentifierException;

    /**
     * Returns a collection of app identifiers for apps installed by the user corresponding to the supplied user
     * identifier.
     *
     * @param user
     *            User identifier of the user whose installed apps should be returned.
     * @return A collection of app identifiers for apps installed by the user corresponding to the supplied user
     *         identifier.
     * @throws UnknownIdentifierException
     *             In case an unknown user identifier has been supplied.
     */
    @Nonnull
    Set<AppIdentifier> getApps(UserIdentifier user) throws UnknownIdentifierException;

    AppStoreIdentifier getAppStore(AppInstanceIdentifier appInstanceIdentifier) throws UnknownIdentifierException;

    /**
     * Returns a collection of app instance identifiers representing instances of apps with given {@code states}
     * corresponding to the supplied user identifier.
     *
     * @param user
     *            User identifier of the user whose app instances should be returned.
     * @param states
     *            The requested states of the app instances.
     * @return A collection of app instance identifiers representing instances of apps corresponding to the supplied
     *         user identifier and given {@code states}.
     * @throws UnknownIdentifierException
     *             In case an unknown user identifier has been supplied.
     */
    Set<AppInstanceIdentifier> getAppsWithState(UserIdentifier user, AppState... states)
            throws UnknownIdentifierException;

    AppVersion getAppVersion(AppInstanceIdentifier appInstanceIdentifier) throws UnknownIdentifierException;

    UserIdentifier getOwner(AppInstanceIdentifier appInstanceIdentifier) throws UnknownIdentifierException;
    
    @Nonnull
    Optional<AppDescription> getAppDescription(@Nonnull AppIdentifier appIdentifier);

    /**
     * Maps each user to their installed apps and, per app, the instance identifier; a user has at
     * most one instance per app.
     */
    Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> getRegisteredApps();

    AppInstanceIdentifier getUserAppInstance(UserIdentifier user, AppIdentifier app) throws UnknownIdentifierException;

    AppIdentifier identifyApp(AppInstanceIdentifier appInstanceIdentifier) throws UnknownIdentifierException;

    boolean isInstalledForUser(UserIdentifier user, AppIdentifier app) throws UnknownIdentifierException;

    boolean isInstantiated(AppIdentifier app);

    boolean isUserRegistered(UserIdentifier user);

    /**
     * Throws if the user is unknown to the registry.
     */
    void registerAppInstance(AppIdentifier app, UserIdentifier user, AppInstanceIdentifier appInstanceIdentifier,
            AppState appState, AppVersion appVersion, AppDescription appDescription) throws UnknownIdentifierException;

    void unregisterAppInstance(AppInstanceIdentifier appInstanceIdentifier)
            throws UnknownIdentifierException;
}
