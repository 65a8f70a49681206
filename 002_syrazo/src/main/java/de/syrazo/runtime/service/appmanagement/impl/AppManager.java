/*
 * Declares the package-private contract for managing apps per user: querying an installed
 * instance's API controllers, configuration, description, state, owner and base URI; purchasing
 * and installing apps from an AppStore; starting and stopping instances; and uninstalling,
 * updating and bulk-starting apps. An app is named by AppIdentifier and one user's installed copy
 * by AppInstanceIdentifier, and identifyApp and getOwner map an instance back to its app and its
 * user.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppStateChangeException;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UninstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.appmanagement.impl.store.AppStore;

import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONObject;

interface AppManager {

    /**
     * The map is keyed by controller object, and each value is the identifier of that controller's
     * instance for this app instance.
     */
    Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getAppAPIController(
            @Nonnull AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

    AppConfiguration getAppConfiguration(@Nonnull AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

    AppDescription getAppDescription(@Nonnull AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

    /**
     * Unlike the overload taking an instance identifier, this one reports an unknown app as an
     * empty Optional instead of throwing.
     */
    @Nonnull
    Optional<AppDescription> getAppDescription(@Nonnull AppIdentifier appIdentifier);

    AppInstanceIdentifier getAppInstance(@Nonnull UserIdentifier user, @Nonnull AppIdentifier app)
            throws UnknownIdentifierException;

    AppState getAppInstanceState(@Nonnull AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

    @Nonnull
    Set<UserIdentifier> getUsers(@Nonnull AppIdentifier appIdentifier);

    /**
     * Purchase bookkeeping lives in the returned AppPurchaseManager, which keys each AppPurchase
     * by the "id" string of its JSON data.
     */
    @Nonnull
    AppPurchaseManager getAppPurchaseManager();

    @Nonnull
    Set<AppIdentifier> getApps(@Nonnull UserIdentifier user) throws UnknownIdentifierException;

    @Nonnull
    Set<AppInstanceIdentifier> getAppsWithState(@Nonnull UserIdentifier user, @Nonnull AppState... states)
            throws UnknownIdentifierException;

    @Nonnull
    URI getInstanceBaseURI(@Nonnull AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

    @Nonnull
    UserIdentifier getOwner(@Nonnull AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

    /**
     * Takes a store response whose "id" string is the key AppPurchaseManager uses, and declares
     * UnknownIdentifierException, as AppPurchaseManager.getAppPurchase does for an id with no
     * recorded purchase.
     */
    @Nonnull
    AppPurchase identifyPurchase(@Nonnull JSONObject appStoreResponseObject)
            throws UnknownIdentifierException, InstallationException;

    @Nonnull
    AppIdentifier identifyApp(@Nonnull AppInstanceIdentifier appInstanceId) throws UnknownIdentifierException;

    @Nullable
    URL initiateAppPurchase(@Nonnull AppIdentifier app, @Nonnull AppStore appStore, @Nonnull UserIdentifier user,
    		@Nonnull URL returnUrl) throws UnknownIdentifierException, InstallationException;

    @Nonnull
    AppInstanceIdentifier installApp(@Nonnull AppIdentifier app, @Nonnull AppStore appStore,
    		@Nonnull UserIdentifier user) throws UnknownIdentifierException, InstallationException;

    boolean isAppInstalled(@Nonnull UserIdentifier user, @Nonnull AppIdentifier app)
            throws UnknownIdentifierException;

    void startAppInstance(@Nonnull AppInstanceIdentifier appInstanceId)
            throws AppStateChangeException, UnknownIdentifierException;

    void stopAppInstance(@Nonnull AppInstanceIdentifier appInstanceId)
            throws AppStateChangeException, UnknownIdentifierException;

    /**
     * There are two ways to name what to remove: the app plus its user, or the instance directly;
     * these two declare only UninstallationException.
     */
    void uninstallApp(@Nonnull AppIdentifier app, @Nonnull UserIdentifier user) throws UninstallationException;

    void uninstallApp(@Nonnull AppInstanceIdentifier appInstance)
            throws UninstallationException;

    @Nonnull
    Set<AppInstanceIdentifier> uninstallApps(@Nonnull Collection<AppInstanceIdentifier> appInstances);

    void startApps();

    void updateApp(@Nonnull AppIdentifier app, @Nonnull AppStore appStore) throws UnknownIdentifierException,
            UninstallationException, InstallationException;

}
