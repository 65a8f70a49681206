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
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * An app manager handles the deployment and lifecycle of SYRAZO apps.
 */
interface AppManager {

	/**
	 * Returns the {@link Set} of app ids that are installed for {@code owner}.
	 *
	 * @param owner the user for which the installed apps should be returned
	 *
     * @throws UnknownIdentifierException if the user identified by {@code owner} is not handled by this manager
	 * @return the {@link Set} of installed apps of {@code owner}
	 */
	Set<AppIdentifier> getApps(UserIdentifier owner) throws UnknownIdentifierException;

	/**
	 * Checks if an app is installed for the provided user.
	 *
	 * @param owner the owner of the app
	 * @param app the app to check
	 *
     * @throws UnknownIdentifierException if the user identified by {@code owner} is not handled by this manager
	 * @return {@code true} if the app is installed, {@code false} if not
	 */
	boolean isAppInstalled(UserIdentifier owner, AppIdentifier app) throws UnknownIdentifierException;

	/**
	 * Returns the app instance identifier of the app instance owned by {@code owner} with an app identifier of {@code app}.
	 *
	 * @param owner the owner of the app instance
	 * @param app the identifier of the app
	 *
	 * @return the instance identifier
	 *
     * @throws UnknownIdentifierException if the user identified by {@code owner} is not handled by this manager
	 */
	AppInstanceIdentifier getAppInstance(UserIdentifier owner, AppIdentifier app) throws UnknownIdentifierException;

	/**
	 * Returns the {@link Set} of app instance ids for instances with one of the provided {@code states} that are installed for {@code owner}.
	 *
	 * @param owner the user for which the installed apps should be returned
	 * @param states the states of the apps to return
	 *
     * @throws UnknownIdentifierException if the user identified by {@code owner} is not handled by this manager
	 * @return the {@link Set} of installed apps of {@code owner}
	 */
	Set<AppInstanceIdentifier> getAppsWithState(UserIdentifier owner, AppState... states) throws UnknownIdentifierException;

	/**
	 * Determines the owner of the instance identified by {@code appInstance}.
	 *
	 * @param appInstance identifies the instance to check
	 *
	 * @return identifier or the owner of the app instance
	 * @throws UnknownIdentifierException if no app instance identified by {@code appInstance} exists
	 */
	UserIdentifier getOwner(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

	/**
	 * Returns the configuration for the specified app instance.
	 *
	 * @param appInstance identifies the app instance for which the configuration should be returned
	 *
	 * @return the configuration for {@code appInstance}
	 * @throws UnknownIdentifierException if the specified app instance does not exist
	 */
	AppConfiguration getAppConfiguration(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

	/**
	 * Returns the description of the specified app instance.
	 *
	 * @param appInstance identifies the app instance for which the description should be returned
	 *
	 * @return the description for {@code appInstance}
	 * @throws UnknownIdentifierException if the specified app instance does not exist
	 */
	AppDescription getAppDescription(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

	/**
	 * Returns the base {@code URI} of an installed app instance.
	 *
	 * @param appInstance identifier of a installed app instance
	 *
	 * @return the base {@code URI} of the specified app instance
	 * @throws UnknownIdentifierException if the specified app instance is not installed
	 */
	URI getInstanceBaseURI(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

	/**
	 * Returns the identifier of the app that the provided app instance is based on.
	 *
	 * @param appInstance identifies the instance for which the based on app should be returned
	 *
	 * @return the identifier of the app
	 * @throws UnknownIdentifierException if the specified app instance does not exist
	 */
	AppIdentifier identifyApp(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

	/**
	 * Starts the specified instance.
	 *
	 * @param appInstance identifies the app instance that should be started
	 *
	 * @throws AppStateChangeException if the app instance could not be started
	 * @throws UnknownIdentifierException if the specified app instance does not exist
	 */
	void startAppInstance(AppInstanceIdentifier appInstance) throws AppStateChangeException, UnknownIdentifierException;

	/**
	 * Stops the specified instance.
	 *
	 * @param appInstance identifies the app instance that should be stopped
	 *
	 * @throws AppStateChangeException if the app instance could not be stopped
	 * @throws UnknownIdentifierException if the specified app instance does not exist
	 */
	void stopAppInstance(AppInstanceIdentifier appInstance) throws AppStateChangeException, UnknownIdentifierException;

	/**
	 * Returns the state of the specified instance.
	 *
	 * @param appInstance identifies the app instance for which the state should be returned
	 *
	 * @return the state of the specified instance
	 * @throws UnknownIdentifierException if the specified app instance does not exist
	 */
	AppState getAppInstanceState(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

	/**
	 * Installs an SYRAZO App.
	 *
	 * @param app identifies the SYRAZO app that is to be installed
	 * @param store identifies the SYRAZO app store that is to be used for the installation
	 * @param owner identifies the user for who the app is installed
	 *
	 * @return the identifier of the installed app instance
	 *
	 * @throws UnknownIdentifierException if the user identified by {@code owner} is not handled by this manager
	 * @throws InstallationException if the app could not be installed
	 * @see AppStore
	 */
	AppInstanceIdentifier installApp(AppIdentifier app, AppStore store, UserIdentifier owner) throws UnknownIdentifierException, InstallationException;

	/**
	 * Starts the initiation of an app purchase.
	 *
	 * @param app identifier of the app
	 * @param store app store to purchase the app from
	 * @param owner identifies the user for who the app should be installed after purchase
	 * @param currentHccUrl the current HCC URL
	 *
	 * @return an url to be redirected to for payment
	 *
	 * @throws UnknownIdentifierException if user doesn't exist
	 * @throws InstallationException if the app couldn't be installed
	 * @see AppStore
	 */
	URL initiateAppPurchase(AppIdentifier app, AppStore store, UserIdentifier owner, URL currentHccUrl) throws UnknownIdentifierException, InstallationException;

	/**
	 * Handles a result of an app purchase initiated in {@link #initiateAppPurchase(AppIdentifier, AppStore, UserIdentifier, URL)}.
	 * This method should be called, when the app purchase succeeded.
	 *
	 * @param appPurchaseData the data returned by the payment provider
	 *
	 * @return the identifier of the app instances after the data has been handled and installed
	 *
	 * @throws UnknownIdentifierException if unknown identifier occurred
	 * @throws InstallationException if the app could not be purchased and installed
	 * @see AppStore
	 */
	AppInstanceIdentifier handleAppPurchaseResult(JSONObject appPurchaseData) throws UnknownIdentifierException, InstallationException;

	/**
	 * Uninstalls the instance of an SYRAZO app owned by {@code owner}.
	 *
	 * @param app identifies the SYRAZO app, an instance of which is to be removed
	 * @param owner identifies the owner of the app instance
	 *
	 * @throws UninstallationException if the instance could not be removed
	 * @see de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess#uninstallApp(AppIdentifier, UserIdentifier)
	 */
	void uninstallApp(AppIdentifier app, UserIdentifier owner) throws UninstallationException;

	/**
	 * Uninstalls the specified instance.
	 *
	 * @param appInstance identifies the app instance that should be uninstalled
	 *
	 * @throws UninstallationException if the app instance could not be uninstalled
	 */
	void uninstallApp(AppInstanceIdentifier appInstance) throws UninstallationException;

	/**
	 * Returns a map of all available API controller instances of the specified app instance.
	 *
	 * @param appInstance identifies the app instance for which the controller map should be returned
	 *
	 * @throws UnknownIdentifierException if the specified app instance does not exist
	 * @return a map of API controller instances
	 */
	Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getAppAPIController(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;

	/**
	 * Returns the manager handling purchases.
	 *
	 * @return the manager
	 */
	AppPurchaseManager getAppPurchaseManager();
}
