/*
 * The operations app management offers. They cover querying a user's installed apps and their
 * states, starting and stopping instances, and pre- and post-change callbacks filtered by
 * AppState. They also cover installing, purchasing, uninstalling and updating apps, and browsing
 * stores and app descriptions. An app in a store is named by AppIdentifier, while a user's
 * installed copy is named by AppInstanceIdentifier. Nearly every method declares
 * UnknownIdentifierException for identifiers the service does not recognise.
 */
package de.syrazo.runtime.service.appmanagement;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;

import java.net.URL;
import java.util.Set;

import org.json.JSONObject;

public interface SYRAZOAppManagementServiceAccess extends IOLITEAPI {

    Set<AppIdentifier> getInstalledApps(UserIdentifier user) throws UnknownIdentifierException;

    Set<AppInstanceIdentifier> getAppsWithState(UserIdentifier user, AppState... states) throws UnknownIdentifierException;

    UserIdentifier getOwner(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

    AppConfiguration getAppConfiguration(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

    AppIdentifier identifyApp(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

    void start(AppInstanceIdentifier appInstance) throws AppStateChangeException, UnknownIdentifierException;

    void stop(AppInstanceIdentifier appInstance) throws AppStateChangeException, UnknownIdentifierException;

    AppState getAppState(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

    /**
     * The pre- and post-change registrations come in add/remove pairs with the same parameters.
     * They are scoped to one user and take the AppState values of interest as varargs.
     */
    void addPreLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) throws UnknownIdentifierException;

    void removePreLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) throws UnknownIdentifierException;

    void addPostLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) throws UnknownIdentifierException;

    void removePostLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) throws UnknownIdentifierException;

    /**
     * installApp returns the identifier of the newly created instance, so later start, stop and
     * state queries work on that instance rather than on the AppIdentifier.
     */
    AppInstanceIdentifier installApp(AppIdentifier app, AppStoreIdentifier appStore, UserIdentifier user) throws InstallationException, UnknownIdentifierException;

    /**
     * Purchasing is split across two calls. This one takes a returnUrl and returns a URL.
     * handleAppPurchaseResult later receives the result as a JSONObject and, like installApp,
     * returns an AppInstanceIdentifier.
     */
    URL initiateAppPurchase(AppIdentifier app, AppStoreIdentifier appStore, UserIdentifier user, URL returnUrl) throws UnknownIdentifierException, InstallationException;

    AppInstanceIdentifier handleAppPurchaseResult(JSONObject result) throws UnknownIdentifierException, InstallationException;

    void uninstallApp(AppIdentifier app, UserIdentifier user) throws UninstallationException, UnknownIdentifierException;

    /**
     * Second way to uninstall, by instance identifier instead of by app and user.
     */
    void uninstallApp(AppInstanceIdentifier appInstance) throws UninstallationException, UnknownIdentifierException;

    Set<AppStoreIdentifier> getAppStores();

    Set<AppIdentifier> getAvailableApps(AppStoreIdentifier appStore, AppStoreCategoryIdentifier... categories) throws StoreQueryException, UnknownIdentifierException;

    AppDescription getAppDescription(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

    /**
     * Looks up an app's description in a given store, whereas the overload above starts from an
     * installed instance.
     */
    AppDescription getAppDescription(AppIdentifier app, AppStoreIdentifier appStore) throws UnknownIdentifierException;

    boolean isAppInstalled(UserIdentifier user, AppIdentifier app) throws UnknownIdentifierException;

    AppInstanceIdentifier getAppInstanceIdentifier(UserIdentifier user, AppIdentifier app)
			throws UnknownIdentifierException, NoSuchInstanceException;

    AppAPIControllerInstanceIdentifier getFrontedAPIControllerIdentifier(AppInstanceIdentifier app) throws ControllerNotFoundException, UnknownIdentifierException;

    /**
     * getAvailableUpdates lists apps with updates for one user and store, and update applies one.
     * update declares both UninstallationException and InstallationException, so callers must be
     * ready for either.
     */
    Set<AppIdentifier> getAvailableUpdates(UserIdentifier user, AppStoreIdentifier appStore) throws UnknownIdentifierException;

    void update(AppIdentifier app, UserIdentifier user, AppStoreIdentifier appStore) throws UnknownIdentifierException, UninstallationException, InstallationException;
}
