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

/**
 * App management is an interface to obtain and manage apps. The interface allows several actions to manage apps such as
 * installation of apps, starting or stopping of previously installed apps, removal of apps or to gather information
 * about a particular app.
 * <p>
 * Apps can be identified by two different unique identifiers; the app identifier or the app instance identifier, both
 * defined as {@link AppIdentifier} and {@link AppInstanceIdentifier}. It is possible to install the same app for
 * different users. An app needs to be installed (on a per user basis) to be started.
 *
 */
public interface SYRAZOAppManagementServiceAccess extends IOLITEAPI {
   /**
    * Adds a post life cycle change callback that is triggered when the specified {@code states} are entered.
    *
    * @param user
    *           User whose apps' state changes shall trigger the callback
    * @param callback
    *           New callback to be triggered after a life cycle change
    * @param states
    *           States to trigger the callback
    * @throws UnknownIdentifierException
    *           Thrown if {@code user} is not available
    */
	void addPostLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states)
			throws UnknownIdentifierException;

   /**
    * Adds a pre life cycle change callback that is triggered when the specified {@code states} are entered.
    *
    * @param user
    *           User whose apps' state changes shall trigger the callback
    * @param callback
    *           New callback to be triggered before a life cycle change
    * @param states
    *           States to trigger the callback
    * @throws UnknownIdentifierException
    *           Thrown if {@code user} is not available
    */
	void addPreLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states)
			throws UnknownIdentifierException;

   /**
    * Returns the configuration of an app instance.
    * @param appInstanceIdentifier Instance identifier of the app
    * @return Configuration of the app
    * @throws UnknownIdentifierException Thrown if {@code appInstanceIdentifier} is not known 
    */
   AppConfiguration getAppConfiguration(AppInstanceIdentifier appInstanceIdentifier) throws UnknownIdentifierException; 
	
	/**
	 * Get an {@link AppDescription} of the app with the given {@code identifier} from the given app store.
	 *
	 * @param identifier
	 *            Identifier of the app to get an app description for
	 * @param appStore
	 *            Identifier of the app store to search app in
	 * @return App description
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code identifier} is not known
	 */
	AppDescription getAppDescription(AppIdentifier identifier, AppStoreIdentifier appStore)
			throws UnknownIdentifierException;

	/**
	 * Get an {@link AppDescription} for the app with the given {@code appInstanceIdentifier}.
	 *
	 * @param appInstanceIdentifier
	 *            Instance identifier of the app to get an app description for
	 * @return AppDescription for the app with the given instance identifier
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code appInstanceIdentifier} is unknown
	 */
	AppDescription getAppDescription(AppInstanceIdentifier appInstanceIdentifier)
			throws UnknownIdentifierException;

	/**
	 * Gets an app's instance identifier from its app identifier.
	 *
	 * @param user
	 *            User to query app instance identifier for
	 * @param appIdentifier
	 *            App identifier for which an instance identifier shall be returned
	 * @return Instance identifier for an app with the given app identifier
	 * @throws NoSuchInstanceException
	 *            Thrown if no instance of this application could be found for the {@code user}
	 * @throws UnknownIdentifierException
	 *            Thrown if an identifier is unknown
	 */
	AppInstanceIdentifier getAppInstanceIdentifier(UserIdentifier user, AppIdentifier appIdentifier)
			throws UnknownIdentifierException, NoSuchInstanceException;

	/**
	 * Returns the {@code AppState} of the app with the given {@code instanceIdentifier}.
	 *
	 * @param instanceIdentifier
	 *            Instance identifier of app, whose state shall be returned
	 * @return {@code AppState} of the given {@code instanceIdentifier}
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code instanceIdentifier} is unknown
	 */
	AppState getAppState(AppInstanceIdentifier instanceIdentifier) throws UnknownIdentifierException;

	/**
	 * Gets all app store identifiers available at the gateway.
	 *
	 * @return All app store identifiers
	 */
	Set<AppStoreIdentifier> getAppStores();

	/**
	 * Get a set of all app instances for a given user with a given state.
	 *
	 * @param user
	 *            User whose app instances shall be queried
	 * @param states
	 *            Desired states of the queried apps
	 * @return Set with all instance identifiers for installed apps matching the requested states
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code user} is not available
	 */
	Set<AppInstanceIdentifier> getAppsWithState(UserIdentifier user, AppState... states) throws UnknownIdentifierException;

	/**
	 * Returns a snapshot of available applications.
	 *
	 * @param appStore
	 *            Identifier of the app store to consider
	 * @param categories
	 *            Categories to limit the result set to
	 * @return Set with all application identifiers
	 * @throws StoreQueryException
	 *            Thrown if querying the app store failed
	 * @throws UnknownIdentifierException
	 *            Thrown if the given {@code appStore} is not known
	 */
	Set<AppIdentifier> getAvailableApps(AppStoreIdentifier appStore, AppStoreCategoryIdentifier... categories)
			throws StoreQueryException, UnknownIdentifierException;

	/**
	 * Get a set of application identifiers for all apps available in an updated version.
	 *
	 * @param user
	 *            User to query list of available updated apps
	 * @param appStore
	 *            Application store to get app updates
	 * @return Set of application identifiers for all apps available in updated versions
	 * @throws UnknownIdentifierException
	 *            Thrown if an identifier is unknown
	 */
	Set<AppIdentifier> getAvailableUpdates(UserIdentifier user, AppStoreIdentifier appStore)
			throws UnknownIdentifierException;

	/**
	 * Returns the API controller identifier for a given application instance identifier.
	 *
	 * @param appInstanceIdentifier
	 *            Instance identifier of an app
	 * @return Requested API controller identifier
	 * @throws ControllerNotFoundException
	 *            Thrown if no controller has been found for the given identifier
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code appInstanceIdentifier} is not available
	 */
	AppAPIControllerInstanceIdentifier getFrontedAPIControllerIdentifier(
			AppInstanceIdentifier appInstanceIdentifier) throws ControllerNotFoundException,
			UnknownIdentifierException;

	/**
	 * Gets a set of identifiers of applications which are installed for the given user.
	 *
	 * @param user
	 *            User to query list of installed apps
	 * @return Set of identifiers for installed apps
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code user} is not available
	 */
	Set<AppIdentifier> getInstalledApps(UserIdentifier user) throws UnknownIdentifierException;

	/**
	 * Gets the user who owns this instance.
	 *
	 * @param instanceIdentifier
	 *            Instance identifier of app to get the owner for
	 * @return {@link UserIdentifier} of user owning this instance
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code instanceIdentifier} is unknown
	 */
	UserIdentifier getOwner(AppInstanceIdentifier instanceIdentifier) throws UnknownIdentifierException;

	/**
	 * Handles the result of a purchase process started with {@link #initiateAppPurchase}.
	 *
	 * @param resultEscrow
	 *            Application purchase result
	 * @return Instance identifier of the purchased app
	 * @throws InstallationException
	 *            Thrown if a purchased application cannot be installed
	 * @throws UnknownIdentifierException
	 *            Thrown if an identifier is unknown
	 */
	AppInstanceIdentifier handleAppPurchaseResult(JSONObject resultEscrow) throws UnknownIdentifierException,
			InstallationException;

	/**
	 * Identifies application by a unique instance identifier.
	 *
	 * @param instanceIdentifier
	 *            Instance identifier for which an application identifier shall be returned
	 * @return Unique application identifier
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code instanceIdentifier} is unknown
	 */
	AppIdentifier identifyApp(AppInstanceIdentifier instanceIdentifier) throws UnknownIdentifierException;

	/**
	 * Initiate a purchase process of an application.
	 *
	 * @param appIdentifier
	 *            Identifier of the app to be purchased
	 * @param appStore
	 *            Application store to purchase the app from
	 * @param user
	 *            User purchasing the app
	 * @param returnURL
	 *            URL to redirect to after the payment was successful.
	 * @return URL that has to be called for the payment procedure to start.
	 * @throws UnknownIdentifierException
	 *            Thrown if the given {@code appStore} is not a valid app store or the given user could not be found
	 * @throws InstallationException
	 *            Thrown if the purchase could not be initiated
	 */
	URL initiateAppPurchase(AppIdentifier appIdentifier, AppStoreIdentifier appStore, UserIdentifier user, URL returnURL)
			throws UnknownIdentifierException, InstallationException;

	/**
	 * Requests an application to be installed by an application store.
	 *
	 * @param appIdentifier
	 *            Identifier of the app to install
	 * @param appStore
	 *            Application store to install the app from
	 * @param user
	 *            Installed app shall be associated with this user
	 * @return {@code AppInstanceIdentifier} after successful installation
	 * @throws InstallationException
	 *            Thrown if the installation failed
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code appIdentifier} is not valid or {@code user} could not be found
	 * @see #uninstallApp(AppIdentifier, UserIdentifier)
	 */
	AppInstanceIdentifier installApp(AppIdentifier appIdentifier, AppStoreIdentifier appStore, UserIdentifier user)
			throws InstallationException, UnknownIdentifierException;

	/**
	 * Check if an application with a specified application identifier is installed for the given user.
	 *
	 * @param user
	 *            User to query app installations for
	 * @param appIdentifier
	 *            Identifier of the app to check for availability
	 * @return {@code true}, if the corresponding app has been installed, otherwise {@code false}
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code user} is not available
	 */
	boolean isAppInstalled(UserIdentifier user, AppIdentifier appIdentifier) throws UnknownIdentifierException;

	/**
	 * Removes a post life cycle change callback that was installed before using
	 * {@link #addPostLifecycleChangeCallback(UserIdentifier, StateChangeCallback, AppState...)}.
	 *
	 * @param user
	 *            User whose state change shall trigger the callback
	 * @param callback
	 *            Callback to be removed
	 * @param states
	 *            States the callback was registered for
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code user} is not available
	 */
	void removePostLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states)
			throws UnknownIdentifierException;

	/**
	 * Removes a pre life cycle change callback that was installed before using
	 * {@link #addPreLifecycleChangeCallback(UserIdentifier, StateChangeCallback, AppState...)}.
	 *
	 * @param user
	 *            User whose state change shall trigger the callback
	 * @param callback
	 *            Callback to be removed
	 * @param states
	 *            States the callback was registered for
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code user} is not available
	 */
	void removePreLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states)
			throws UnknownIdentifierException;

	/**
	 * Starts an app instance.
	 *
	 * @param instanceIdentifier
	 *            Instance identifier of the app instance to start
	 * @throws AppStateChangeException
	 *            Thrown if an error occurred while starting the {@code instanceIdentifier}
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code instanceIdentifier} is not available
	 */
	void start(AppInstanceIdentifier instanceIdentifier) throws AppStateChangeException, UnknownIdentifierException;

	/**
	 * Stops a particular app instance.
	 *
	 * @param instanceIdentifier
	 *            Instance identifier of the app instance to stop
	 * @throws AppStateChangeException
	 *            Thrown if an error occurred while stopping the {@code instanceIdentifier}
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code instanceIdentifier} is not available
	 */
	void stop(AppInstanceIdentifier instanceIdentifier) throws AppStateChangeException, UnknownIdentifierException;

	/**
	 * Removes an application for a particular user.
	 *
	 * @param appIdentifier
	 *            Application to be removed
	 * @param user
	 *            Management for this app shall be removed for this particular user
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code appIdentifier} is not valid or {@code user} could not be found
	 * @throws UninstallationException
	 *            Thrown if uninstallation of the application has not taken place
	 * @see #installApp(AppIdentifier, AppStoreIdentifier, UserIdentifier)
	 */
	void uninstallApp(AppIdentifier appIdentifier, UserIdentifier user) throws UninstallationException,
			UnknownIdentifierException;

	/**
	 * Uninstalls a particular app and removes management of this app instance.
	 *
	 * @param instanceIdentifier
	 *            Instance identifier of app to be removed
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code instanceIdentifier} is not valid
	 * @throws UninstallationException
	 *            Thrown if uninstallation of the application has not taken place
	 */
	void uninstallApp(AppInstanceIdentifier instanceIdentifier) throws UninstallationException,
			UnknownIdentifierException;

	/**
	 * Starts the update process for an application.
	 *
	 * @param appIdentifier
	 *            Identifier of the app to be updated
	 * @param appStore
	 *            Application store to update the app from
	 * @throws UninstallationException
	 *            Thrown if the update failed due to inability to remove the application
	 * @throws InstallationException
	 *            Thrown if the replacement application cannot be installed
	 * @throws UnknownIdentifierException
	 *            Thrown if {@code appIdentifier} is not valid
	 */
	void update(AppIdentifier appIdentifier, AppStoreIdentifier appStore) throws UnknownIdentifierException,
			UninstallationException, InstallationException;
}
