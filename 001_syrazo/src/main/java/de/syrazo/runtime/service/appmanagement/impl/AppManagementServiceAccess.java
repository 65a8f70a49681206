/*
 * Exposes app management as a facade that validates arguments and, in most operations, checks that
 * it has not been disposed before forwarding to an AppManager, a CallbackRegistry or an AppStore.
 * App stores are fixed at construction and kept in a map keyed by their identifier.
 * getAppStoreOrFail is the single lookup that turns a store identifier into an AppStore or an
 * UnknownIdentifierException. Installation chains install then start, and rethrows a start failure
 * as InstallationException. Updates ask the chosen store whether anything is newer than the
 * highest version in the installed app's description, and only then uninstall, reinstall and
 * start.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.app.api.frontend.controller.FrontendAPIController;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppStateChangeException;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.ControllerNotFoundException;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.NoSuchInstanceException;
import de.syrazo.runtime.service.appmanagement.StateChangeCallback;
import de.syrazo.runtime.service.appmanagement.UninstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.appmanagement.impl.store.AppStore;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link SYRAZOAppManagementServiceAccess} interface.
 */
@SuppressWarnings("ClassHasNoToStringMethod")
class AppManagementServiceAccess extends AbstractDisposeable implements SYRAZOAppManagementServiceAccess {

	/**
	 * Logger.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(AppManagementServiceAccess.class);

	/**
	 * The available app stores.
	 */
	private final Map<AppStoreIdentifier, AppStore> appStores = new HashMap<AppStoreIdentifier, AppStore>();

	/**
	 * The callback registry for app lifecycle change callbacks.
	 */
	private final CallbackRegistry callbackRegistry;

	/**
	 * The app manager delegate.
	 */
	private final AppManager appManager;

	/**
	 * Creates a new app management service access.
	 *
	 * @param manager the underlying app manager
	 * @param registry the callback registry for state change callbacks
	 * @param stores all available app stores
	 * @throws NullPointerException if {@code manager}, {@code registry}, or {@code stores} is {@code null}
	 */
	public AppManagementServiceAccess(AppManager manager, CallbackRegistry registry, Set<AppStore> stores) {
		// Validate.notNull returns its argument, so checking and assigning happen in one step; a
		// null throws NullPointerException before any later field is set.
		appManager = Validate.notNull(manager, "manager must not be null");
		callbackRegistry = Validate.notNull(registry, "registry must not be null");

		// The store set is checked before iteration, so a null set fails with the same kind of
		// exception as the other arguments.
		Validate.notNull(stores, "stores must not be null");
		// Stores are indexed by their own identifier; if two stores report equal identifiers, the
		// one iterated later replaces the earlier. The map is filled only here, so the available
		// stores never change afterwards.
		for (AppStore store : stores)
			appStores.put(store.getIdentifier(), store);
	}

	@Override
	public final AppConfiguration getAppConfiguration(AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
		Validate.notNull(appInstance, "appInstance must not be null");

		// Inherited disposal check: after disposal the call fails here and never reaches the
		// manager; the other operations repeat this pattern.
		assertNotDisposed();

		return appManager.getAppConfiguration(appInstance);
	}

	@Override
	public final Set<AppIdentifier> getInstalledApps(UserIdentifier user) throws UnknownIdentifierException {
		Validate.notNull(user, "user must not be null");

		assertNotDisposed();

		return appManager.getApps(user);
	}

	@Override
	public final Set<AppInstanceIdentifier> getAppsWithState(UserIdentifier user, AppState... states) throws UnknownIdentifierException {
		Validate.notNull(user, "user must not be null");
		Validate.notNull(states, "states must not be null");

		assertNotDisposed();

		return appManager.getAppsWithState(user, states);
	}

	@Override
	public final UserIdentifier getOwner(AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
		Validate.notNull(appInstance, "appInstance must not be null");

		assertNotDisposed();

		return appManager.getOwner(appInstance);
	}

	@Override
	public final AppIdentifier identifyApp(AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
		Validate.notNull(appInstance, "appInstance must not be null");

		assertNotDisposed();

		LOGGER.debug("Identification of app instance '{}'.", appInstance);

		return appManager.identifyApp(appInstance);
	}

	@Override
	public final void start(AppInstanceIdentifier instance) throws AppStateChangeException, UnknownIdentifierException {
		Validate.notNull(instance, "instance must not be null");

		assertNotDisposed();

		LOGGER.trace("Executing start for app instance '{}'.", instance);

		// Exceptions from the manager propagate unchanged, so the following debug line is logged
		// only after a successful start.
		appManager.startAppInstance(instance);

		LOGGER.debug("App instance '{}' started.", instance);
	}

	@Override
	public final void stop(AppInstanceIdentifier instance) throws AppStateChangeException, UnknownIdentifierException {
		Validate.notNull(instance, "instance must not be null");

		assertNotDisposed();

		LOGGER.trace("Executing stop for app instance '{}'.", instance);

		// As with start, the debug line below is logged only if the stop returns normally.
		appManager.stopAppInstance(instance);

		LOGGER.debug("App instance '{}' stopped.", instance);
	}

	@Override
	public final AppState getAppState(AppInstanceIdentifier instance) throws UnknownIdentifierException {
		Validate.notNull(instance, "instance must not be null");

		assertNotDisposed();

		return appManager.getAppInstanceState(instance);
	}

	@Override
	public final void addPreLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) {
		Validate.notNull(user, "user must not be null");
		Validate.notNull(callback, "callback must not be null");
		Validate.notNull(states, "states must not be null");

		assertNotDisposed();

		// The states array is handed to the registry as given; this class adds no filtering of its
		// own, and the three other callback methods follow the same pattern.
		callbackRegistry.addPreChangeCallback(user, callback, states);
	}

	@Override
	public final void removePreLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) {
		Validate.notNull(user, "user must not be null");
		Validate.notNull(callback, "callback must not be null");
		Validate.notNull(states, "states must not be null");

		assertNotDisposed();

		callbackRegistry.removePreChangeCallback(user, callback, states);
	}

	@Override
	public final void addPostLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) {
		Validate.notNull(user, "user must not be null");
		Validate.notNull(callback, "callback must not be null");
		Validate.notNull(states, "states must not be null");

		assertNotDisposed();

		callbackRegistry.addPostChangeCallback(user, callback, states);
	}

	@Override
	public final void removePostLifecycleChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) {
		Validate.notNull(user, "user must not be null");
		Validate.notNull(callback, "callback must not be null");
		Validate.notNull(states, "states must not be null");

		assertNotDisposed();

		callbackRegistry.removePostChangeCallback(user, callback, states);
	}

	@Override
	public final AppInstanceIdentifier installApp(AppIdentifier app, AppStoreIdentifier store, UserIdentifier user) throws UnknownIdentifierException, InstallationException {
		Validate.notNull(app, "app must not be null");
		Validate.notNull(store, "store must not be null");
		Validate.notNull(user, "user must not be null");

		assertNotDisposed();

		try {
			// The store identifier is resolved while the call's arguments are evaluated, so an
			// unknown store throws UnknownIdentifierException before the manager installs
			// anything.
			AppInstanceIdentifier appInstance = appManager.installApp(app, getAppStoreOrFail(store), user);

			// The new instance is started immediately, so a successful return means the app is
			// installed and started.
			appManager.startAppInstance(appInstance);

			return appInstance;
		} catch (AppStateChangeException e) {
			// Only startAppInstance can raise AppStateChangeException here; the instance installed
			// just before stays installed, and the message carries app.value and the cause's
			// message.
			throw new InstallationException(String.format("Unable to start newly installed app '%s': %s", app.value, e.getMessage()), e);
		}
	}

	@Override
	public final URL initiateAppPurchase(AppIdentifier app, AppStoreIdentifier store, UserIdentifier user, URL currentHccUrl) throws UnknownIdentifierException, InstallationException {
		Validate.notNull(app, "app must not be null");
		Validate.notNull(store, "store must not be null");
		Validate.notNull(user, "user must not be null");
		Validate.notNull(currentHccUrl, "currentHccUrl must not be null");

		assertNotDisposed();

		// The store is resolved first, and the manager supplies the URL returned to the caller.
		return appManager.initiateAppPurchase(app, getAppStoreOrFail(store), user, currentHccUrl);
	}

	@Override
	public final AppInstanceIdentifier handleAppPurchaseResult(JSONObject appPurchaseData) throws UnknownIdentifierException, InstallationException {
		Validate.notNull(appPurchaseData, "appPurchaseData must not be null");

		// Only the null check runs before delegation; the JSON is passed on without being read
		// here.
		return appManager.handleAppPurchaseResult(appPurchaseData);
	}

	/**
	 * Returns the {@link AppStore app store} identified by {@code store} or fails.
	 *
	 * @param store the identifier of the app store
	 *
	 * @return the {@link AppStore}
	 *
	 * @throws UnknownIdentifierException if an app store identified by {@code store} does not exist
	 */
	private AppStore getAppStoreOrFail(AppStoreIdentifier store) throws UnknownIdentifierException {
		// Stored values are never null because the constructor calls getIdentifier on each store,
		// so a null result means the identifier is unknown.
		final AppStore appStore = appStores.get(store);

		if (appStore != null)
			return appStore;

		throw new UnknownIdentifierException("Unknown SYRAZO App Store: " + store);
	}

	@Override
	public final void uninstallApp(AppIdentifier app, UserIdentifier user) throws UninstallationException {
		Validate.notNull(app, "app must not be null");
		Validate.notNull(user, "user must not be null");

		assertNotDisposed();

		appManager.uninstallApp(app, user);
		// Logged only when uninstallation returns without an UninstallationException.
		LOGGER.debug("Uninstalled app '{}' for user '{}'", app, user);
	}

	@Override
	public final void uninstallApp(AppInstanceIdentifier appInstance) throws UninstallationException {
		Validate.notNull(appInstance, "appInstance must not be null");

		assertNotDisposed();

		appManager.uninstallApp(appInstance);
	}

	@Override
	protected void disposeHook() {
		// Nothing to do.
	}

	@Override
	public final Set<AppStoreIdentifier> getAppStores() {
		assertNotDisposed();

		// A read-only view of the map's keys; because the map is filled only in the constructor,
		// the view does not change.
		return Collections.unmodifiableSet(appStores.keySet());
	}

	@Override
	public final Set<AppIdentifier> getAvailableApps(AppStoreIdentifier store, AppStoreCategoryIdentifier... categories) throws UnknownIdentifierException {
		assertNotDisposed();

		// The categories are passed to the store as given; the store decides which binaries match.
		return getAppStoreOrFail(store).getAvailableBinaries(categories);
	}

	@Override
	public final AppAPIControllerInstanceIdentifier getFrontedAPIControllerIdentifier(AppInstanceIdentifier identifier) throws ControllerNotFoundException, UnknownIdentifierException {
		Validate.notNull(identifier, "identifier must not be null");

		assertNotDisposed();

		// Controllers come from the manager keyed by controller object, each mapped to its
		// instance identifier.
		final Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> appAPIController = appManager.getAppAPIController(identifier);
		// Returns the value of the first key that is a FrontendAPIController, in the map's
		// iteration order; for example, a map holding one frontend and one other controller yields
		// the frontend controller's identifier.
		for (Map.Entry<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> entry : appAPIController.entrySet())
			if (entry.getKey() instanceof FrontendAPIController)
				return entry.getValue();

		// Reached only when no key is a FrontendAPIController, including when the map is empty.
		throw new ControllerNotFoundException(String.format("No FrontendAPIController found for app identified by '%s'", identifier));
	}

	@Override
	public final Set<AppIdentifier> getAvailableUpdates(UserIdentifier userIdentifier, AppStoreIdentifier storeIdentifier) throws UnknownIdentifierException {
		Validate.notNull(userIdentifier, "userIdentifier must not be null");
		Validate.notNull(storeIdentifier, "storeIdentifier must not be null");

		// Collects, for each installed app, the version treated as installed, so the store can
		// compare them all in one call.
		Map<AppIdentifier, AppVersion> installedAppsWithVersion = new HashMap<AppIdentifier, AppVersion>();
		// Get installed apps of the user
		for (AppIdentifier app : appManager.getApps(userIdentifier)) {
			// Get currently installed version of the app
			AppDescription appDescription = appManager.getAppDescription(appManager.getAppInstance(userIdentifier, app));
			// Collections.max uses AppVersion's natural ordering and throws NoSuchElementException
			// if the description lists no versions; if that ordering ranks 1.2 above 1.0, then
			// versions {1.0, 1.2} give 1.2.
			AppVersion installedVersion = Collections.max(appDescription.getVersions());
			installedAppsWithVersion.put(app, installedVersion);
		}

		// The store is resolved only after every installed app has been read, so an unknown user
		// fails before an unknown store.
		AppStore appStore = getAppStoreOrFail(storeIdentifier);

		// The store alone decides which of the listed apps have a newer version.
		return appStore.searchUpdates(installedAppsWithVersion);
	}

	@Override
	public final void update(AppIdentifier appIdentifier, UserIdentifier userIdentifier, AppStoreIdentifier storeIdentifier) throws UnknownIdentifierException, UninstallationException, InstallationException {
		Validate.notNull(appIdentifier, "appIdentifier must not be null");
		Validate.notNull(userIdentifier, "userIdentifier must not be null");
		Validate.notNull(storeIdentifier, "storeIdentifier must not be null");

		// When nothing newer exists the method returns early, so the installed instance is neither
		// uninstalled nor restarted.
		if (!isNewerVersionAvailable(userIdentifier, appIdentifier, getAppStoreOrFail(storeIdentifier))) {
			LOGGER.debug("Update invoked but no newer version is available!");

			return; // Nothing to do
		}

		// Uninstall app
		appManager.uninstallApp(appIdentifier, userIdentifier);
		// The old instance is removed before the new one is installed, so between these calls the
		// user has no instance of this app.
		LOGGER.debug("Uninstalled app '{}' for update.", appIdentifier);

		// Install new one and start immediately
		AppInstanceIdentifier appInstance = appManager.installApp(appIdentifier, getAppStoreOrFail(storeIdentifier), userIdentifier);
		LOGGER.debug("Updated app '{}'.", appIdentifier);
		try {
			// Starting right after installation matches installApp, so an update leaves the new
			// instance running.
			appManager.startAppInstance(appInstance);
			LOGGER.debug("Started app '{}'.", appIdentifier);
		} catch(AppStateChangeException e) {
			// The updated instance remains installed when starting fails; the failure is reported
			// as InstallationException with the cause attached.
			throw new InstallationException(String.format("Failed to start app '%s' after update: %s", appIdentifier, e.getMessage()), e);
		}
	}

	/**
	 * Checks if a newer version of the app instance is available.
	 *
	 * @param userIdentifier identifies the user that owns the app
	 * @param app identifies the app to check
	 * @param store the app store to use
	 *
	 * @return {@code true} if a newer version of the app instance is available, {@code false} if not.
	 * @throws UnknownIdentifierException thrown if the app instance is not installed
	 */
	private boolean isNewerVersionAvailable(UserIdentifier userIdentifier, AppIdentifier app, AppStore store) throws UnknownIdentifierException {
		assert userIdentifier != null : "userIdentifier must not be null";
		assert app != null : "app must not be null";
		assert store != null : "store must not be null";

		AppInstanceIdentifier appInstance = appManager.getAppInstance(userIdentifier, app);
		// Get currently installed version of the app
		AppDescription installedApp = getAppDescription(appInstance);
		// Uses the same rule as getAvailableUpdates: the highest version in the installed
		// description counts as the installed version.
		AppVersion installedVersion = Collections.max(installedApp.getVersions());

		Map<AppIdentifier, AppVersion> appVersionMap = new HashMap<AppIdentifier, AppVersion>();
		// A single-entry map reuses the store's bulk update search for just this app.
		appVersionMap.put(app, installedVersion);

		// A non-empty result means the store reported a newer version of this app.
		return !store.searchUpdates(appVersionMap).isEmpty();
	}

	@Override
	public final AppDescription getAppDescription(AppInstanceIdentifier identifier) throws UnknownIdentifierException {
		Validate.notNull(identifier, "identifier must not be null");

		assertNotDisposed();

		return appManager.getAppDescription(identifier);
	}

	@Override
	public final AppDescription getAppDescription(AppIdentifier app, AppStoreIdentifier store) throws UnknownIdentifierException {
		Validate.notNull(app, "app must not be null");
		Validate.notNull(store, "store must not be null");

		assertNotDisposed();

		AppStore appStore = getAppStoreOrFail(store);

		// Describes the app as the store offers it, not the installed instance, which the other
		// getAppDescription overload reads from the manager.
		return appStore.getAppDescription(app);
	}

	@Override
	public final boolean isAppInstalled(UserIdentifier user, AppIdentifier appIdentifier) throws UnknownIdentifierException {
		Validate.notNull(user, "user must not be null");
		Validate.notNull(appIdentifier, "appIdentifier must not be null");
		
		assertNotDisposed();

		return appManager.isAppInstalled(user, appIdentifier);
	}

	@Override
	public final AppInstanceIdentifier getAppInstanceIdentifier(UserIdentifier user, AppIdentifier app) throws UnknownIdentifierException, NoSuchInstanceException {
		final AppInstanceIdentifier appInstance = appManager.getAppInstance(user, app);
		// The manager signals a missing instance with null; this method turns that into the
		// checked NoSuchInstanceException.
		if (appInstance != null)
			return appInstance;

		throw new NoSuchInstanceException(String.format("There is no app instance of app '%s' owned by user '%s'", app, user));
	}
}
