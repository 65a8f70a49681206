/*
 * Implements the app management service as a facade over an AppManager, a CallbackRegistry and a
 * fixed map of AppStores keyed by their identifiers. Most public methods first reject null
 * arguments, then check that the object has not been disposed, then delegate. Every store
 * identifier is resolved through getAppStoreOrFail, so an unknown store always surfaces as
 * UnknownIdentifierException. Installing first runs update for an already installed app, then
 * installs through the manager and starts the new instance. A purchase result is resolved by the
 * manager and then routed through the same install path. Update checks compare the highest
 * installed version of each app against what a store reports through searchUpdates.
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
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SYRAZO AppManagement Service access.
 *
 * @see SYRAZOAppManagementServiceAccess
 */
class AppManagementServiceAccess extends AbstractDisposeable implements SYRAZOAppManagementServiceAccess {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AppManagementServiceAccess.class);

    /**
     * All available app stores mapped using their corresponding {@link AppStoreIdentifier}.
     */
    @Nonnull
    private final Map<AppStoreIdentifier, AppStore> appStores = new HashMap<>();

    /**
     * The application-wide {@link CallbackRegistry}.
     */
    @Nonnull
    private final CallbackRegistry callbackRegistry;

    /**
     * The {@link AppManager} that provides functionality implementation for the service.
     */
    @Nonnull
    private final AppManager appManager;

    /**
     * Initializes a new {@link AppManagementServiceAccess}.
     *
     * @param manager
     *            The app manager. Must not be {code null}.
     * @param registry
     *            The callback registry.
     * @param stores
     *            An iterable containing all initial stores.
     */
    AppManagementServiceAccess(@Nonnull final AppManager manager, @Nonnull final CallbackRegistry registry,
            @Nonnull final Set<AppStore> stores) {
        // The null checks run before the store map is filled, so a null manager or registry fails
        // before any store is registered.
        this.appManager = Objects.requireNonNull(manager, "manager must not be null");
        this.callbackRegistry = Objects.requireNonNull(registry, "registry must not be null");
        Objects.requireNonNull(stores, "'stores' must not be null");
        // The stores are copied into this object's own map, so later changes to the passed set do
        // not add or remove stores here. Store objects themselves are shared, not copied.
        for (final AppStore store : stores) {
            // Two stores with the same identifier collapse into one entry, and the one iterated
            // last wins. Because the parameter is a Set, which store that is depends on the set's
            // iteration order.
            this.appStores.put(store.getIdentifier(), store);
        }
    }

    @Override
    public final void addPostLifecycleChangeCallback(final UserIdentifier user, final StateChangeCallback callback,
            final AppState... states) {
        // Argument checks come before the disposal check, so a null argument gives a
        // NullPointerException even on a disposed instance.
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(callback, "callback must not be null");
        Objects.requireNonNull(states, "states must not be null");
        this.assertNotDisposed();
        // The states varargs array is passed on unchanged, so which states the callback is bound
        // to is decided entirely by the registry.
        this.callbackRegistry.addPostChangeCallback(user, callback, states);
    }

    @Override
    public final void addPreLifecycleChangeCallback(final UserIdentifier user, final StateChangeCallback callback,
            final AppState... states) {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(callback, "callback must not be null");
        Objects.requireNonNull(states, "states must not be null");
        this.assertNotDisposed();
        // Mirrors the post-change registration but goes into the registry's pre-change list.
        this.callbackRegistry.addPreChangeCallback(user, callback, states);
    }

    @Override
    public final AppConfiguration getAppConfiguration(final AppInstanceIdentifier appInstance)
            throws UnknownIdentifierException {
        Objects.requireNonNull(appInstance, "appInstance must not be null");
        this.assertNotDisposed();
        return this.appManager.getAppConfiguration(appInstance);
    }

    @Override
    public final AppDescription getAppDescription(final AppIdentifier app, final AppStoreIdentifier store)
            throws UnknownIdentifierException {
        Objects.requireNonNull(app, "app must not be null");
        Objects.requireNonNull(store, "store must not be null");
        this.assertNotDisposed();
        // The store is resolved first, so an unknown store fails before the app identifier is
        // looked at.
        final AppStore appStore = this.getAppStoreOrFail(store);
        return appStore.getAppDescription(app);
    }

    @Override
    public final AppDescription getAppDescription(final AppInstanceIdentifier identifier)
            throws UnknownIdentifierException {
        Objects.requireNonNull(identifier, "identifier must not be null");
        this.assertNotDisposed();
        return this.appManager.getAppDescription(identifier);
    }

    @Override
    public final AppInstanceIdentifier getAppInstanceIdentifier(final UserIdentifier user, final AppIdentifier app)
            throws UnknownIdentifierException, NoSuchInstanceException {
        // This method does no null or disposal checks of its own, and arguments reach the manager
        // unchecked. The manager signals a missing instance with null, which is turned into a
        // checked exception here.
        final AppInstanceIdentifier appInstance = this.appManager.getAppInstance(user, app);
        if (appInstance != null) {
            return appInstance;
        } else {
            throw new NoSuchInstanceException(
                    String.format("There is no app instance of app '%s' owned by user '%s'", app, user));
        }
    }

    @Override
    public final AppState getAppState(final AppInstanceIdentifier instance) throws UnknownIdentifierException {
        Objects.requireNonNull(instance, "instance must not be null");
        this.assertNotDisposed();
        return this.appManager.getAppInstanceState(instance);
    }

    @Override
    public final Set<AppStoreIdentifier> getAppStores() {
        this.assertNotDisposed();
        // Returns a read-only view of the map's keys, so callers cannot add or remove stores
        // through it. The shown code never changes the map after construction.
        return Collections.unmodifiableSet(this.appStores.keySet());
    }

    @Override
    public final Set<AppInstanceIdentifier> getAppsWithState(final UserIdentifier user, final AppState... states)
            throws UnknownIdentifierException {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(states, "states must not be null");
        this.assertNotDisposed();
        return this.appManager.getAppsWithState(user, states);
    }

    @Override
    public final Set<AppIdentifier> getAvailableApps(final AppStoreIdentifier store,
            final AppStoreCategoryIdentifier... categories) throws UnknownIdentifierException {
        this.assertNotDisposed();
        // There is no null check on store. A null identifier misses in the HashMap and is reported
        // as an unknown store. The categories array is passed to the store unchanged.
        return this.getAppStoreOrFail(store).getAvailableBinaries(categories);
    }

    @Override
    public final Set<AppIdentifier> getAvailableUpdates(final UserIdentifier userIdentifier,
            final AppStoreIdentifier storeIdentifier) throws UnknownIdentifierException {
        Objects.requireNonNull(userIdentifier, "userIdentifier must not be null");
        Objects.requireNonNull(storeIdentifier, "storeIdentifier must not be null");

        // Builds the app-to-version map that searchUpdates expects, with one entry per app the
        // user has installed.
        final Map<AppIdentifier, AppVersion> installedAppsWithVersion = new HashMap<>();
        for (final AppIdentifier app : this.appManager.getApps(userIdentifier)) {
            AppDescription appDescription = this.appManager
                    .getAppDescription(this.appManager.getAppInstance(userIdentifier, app));
            // Takes the greatest version under AppVersion's natural ordering. For example,
            // versions 1.0 and 1.2 yield 1.2. Collections.max throws NoSuchElementException if an
            // app description has no versions.
            AppVersion installedVersion = Collections.max(appDescription.getVersions());

            installedAppsWithVersion.put(app, installedVersion);
        }

        // The store is resolved only after the loop, so an unknown store is reported after every
        // installed app has been examined.
        final AppStore appStore = this.getAppStoreOrFail(storeIdentifier);
        return appStore.searchUpdates(installedAppsWithVersion);
    }

    @Override
    public final AppAPIControllerInstanceIdentifier getFrontedAPIControllerIdentifier(
            final AppInstanceIdentifier identifier) throws ControllerNotFoundException, UnknownIdentifierException {
        Objects.requireNonNull(identifier, "identifier must not be null");
        this.assertNotDisposed();

        // The manager returns every API controller of the instance together with its instance
        // identifier.
        final Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> appAPIController = this.appManager
                .getAppAPIController(identifier);
        for (final Map.Entry<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> entry : appAPIController
                .entrySet()) {
            // The first entry whose controller is a FrontendAPIController wins. If several match,
            // which one is returned depends on the map's iteration order, not on this code.
            if (entry.getKey() instanceof FrontendAPIController) {
                return entry.getValue();
            }
        }

        // Reached when the map is empty or holds no frontend controller.
        throw new ControllerNotFoundException(
                String.format("No FrontendAPIController found for app identified by '%s'", identifier));
    }

    @Override
    public final Set<AppIdentifier> getInstalledApps(final UserIdentifier user) throws UnknownIdentifierException {
        Objects.requireNonNull(user, "user must not be null");
        this.assertNotDisposed();
        return this.appManager.getApps(user);
    }

    @Override
    public final UserIdentifier getOwner(final AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
        Objects.requireNonNull(appInstance, "appInstance must not be null");
        this.assertNotDisposed();
        return this.appManager.getOwner(appInstance);
    }

    @Override
    public final AppInstanceIdentifier handleAppPurchaseResult(final JSONObject purchaseData)
            throws UnknownIdentifierException, InstallationException {
        Objects.requireNonNull(purchaseData, "purchaseData must not be null");

        // The manager extracts app, store and user from the purchase JSON.
        final AppPurchase appPurchase = this.appManager.identifyPurchase(purchaseData);
        final AppIdentifier app = appPurchase.getApp();
        final AppStore store = appPurchase.getStore();
        final UserIdentifier user = appPurchase.getUser();

        // Passes only the store's identifier, so installApp resolves it again in this object's
        // map. The purchased store must therefore be one registered here, otherwise
        // UnknownIdentifierException is thrown.
        return this.installApp(app, store.getIdentifier(), user);
    }

    @Override
    public final AppIdentifier identifyApp(final AppInstanceIdentifier appInstance)
            throws UnknownIdentifierException {
        Objects.requireNonNull(appInstance, "appInstance must not be null");
        this.assertNotDisposed();
        AppManagementServiceAccess.LOGGER.debug("Identification of app instance '{}'.", appInstance);

        return this.appManager.identifyApp(appInstance);
    }

    @Override
    public final URL initiateAppPurchase(final AppIdentifier app, final AppStoreIdentifier store,
            final UserIdentifier user, final URL currentHccUrl)
            throws UnknownIdentifierException, InstallationException {
        Objects.requireNonNull(app, "app must not be null");
        Objects.requireNonNull(store, "store must not be null");
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(currentHccUrl, "currentHccUrl must not be null");
        this.assertNotDisposed();

        // Resolves the store before delegating, so an unknown store fails without involving the
        // manager.
        return this.appManager.initiateAppPurchase(app, this.getAppStoreOrFail(store), user, currentHccUrl);
    }

    @Override
    public final AppInstanceIdentifier installApp(final AppIdentifier app, final AppStoreIdentifier store,
            final UserIdentifier user) throws UnknownIdentifierException, InstallationException {
        Objects.requireNonNull(app, "app must not be null");
        Objects.requireNonNull(store, "store must not be null");
        Objects.requireNonNull(user, "user must not be null");
        this.assertNotDisposed();

        try {
            // update acts only when an installed description exists and the store reports a newer
            // version. For a first install it only resolves the store, so an unknown store already
            // fails here. UnknownIdentifierException and InstallationException from update are not
            // caught and abort the install.
            this.update(app, store);
        } catch (final UninstallationException e) {
            // Couldn't remove old app version, but still trying to install the new version
            LOGGER.warn("Unable to update installed version of app '{}': {}", app, e.getMessage(), e);
        }

        try {
            // The store is looked up again. This cannot fail when the lookup in update succeeded,
            // because the store map does not change.
            final AppInstanceIdentifier appInstance = this.appManager.installApp(app, this.getAppStoreOrFail(store),
                    user);
            // A freshly installed instance is started immediately, so callers receive a running
            // instance or an exception.
            this.appManager.startAppInstance(appInstance);
            return appInstance;
        } catch (final AppStateChangeException e) {
            // The instance was already installed when starting failed, and this method does not
            // remove it. Callers only see an InstallationException that wraps the state-change
            // failure.
            throw new InstallationException(
                    String.format("Unable to start newly installed app '%s': %s", app.value, e.getMessage()), e);
        }
    }

    @Override
    public final boolean isAppInstalled(final UserIdentifier user, final AppIdentifier appIdentifier)
            throws UnknownIdentifierException {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(appIdentifier, "appIdentifier must not be null");
        this.assertNotDisposed();
        return this.appManager.isAppInstalled(user, appIdentifier);
    }

    @Override
    public final void removePostLifecycleChangeCallback(final UserIdentifier user, final StateChangeCallback callback,
            final AppState... states) {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(callback, "callback must not be null");
        Objects.requireNonNull(states, "states must not be null");
        this.assertNotDisposed();
        // Undoes a matching addPostLifecycleChangeCallback. How partial state matches are handled
        // is up to the registry.
        this.callbackRegistry.removePostChangeCallback(user, callback, states);

    }

    @Override
    public final void removePreLifecycleChangeCallback(final UserIdentifier user, final StateChangeCallback callback,
            final AppState... states) {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(callback, "callback must not be null");
        Objects.requireNonNull(states, "states must not be null");
        this.assertNotDisposed();
        // Counterpart of addPreLifecycleChangeCallback and removes from the registry's pre-change
        // list.
        this.callbackRegistry.removePreChangeCallback(user, callback, states);
    }

    @Override
    public final void start(final AppInstanceIdentifier instance)
            throws AppStateChangeException, UnknownIdentifierException {
        Objects.requireNonNull(instance, "instance must not be null");
        this.assertNotDisposed();

        // The trace entry is written before the call, and the debug entry below only if
        // startAppInstance returns normally. A failed start therefore leaves only the trace line.
        LOGGER.trace("Executing start for app instance '{}'.", instance);
        this.appManager.startAppInstance(instance);

        LOGGER.debug("App instance '{}' started.", instance);
    }

    @Override
    public final void stop(final AppInstanceIdentifier instance)
            throws AppStateChangeException, UnknownIdentifierException {
        Objects.requireNonNull(instance, "instance must not be null");
        this.assertNotDisposed();
        LOGGER.trace("Executing stop for app instance '{}'.", instance);
        // Same logging pattern as start: the debug line appears only after a successful stop.
        this.appManager.stopAppInstance(instance);

        LOGGER.debug("App instance '{}' stopped.", instance);
    }

    @Override
    public final void uninstallApp(final AppIdentifier app, final UserIdentifier user) throws UninstallationException {
        Objects.requireNonNull(app, "app must not be null");
        Objects.requireNonNull(user, "user must not be null");
        this.assertNotDisposed();
        // The debug entry is written only when the manager returns without throwing
        // UninstallationException.
        this.appManager.uninstallApp(app, user);
        LOGGER.debug("Uninstalled app '{}' for user '{}'", app, user);
    }

    @Override
    public final void uninstallApp(final AppInstanceIdentifier appInstance) throws UninstallationException {
        Objects.requireNonNull(appInstance, "appInstance must not be null");
        this.assertNotDisposed();
        // Uninstalls by instance rather than by app and user, and unlike the other overload it
        // logs nothing.
        this.appManager.uninstallApp(appInstance);
    }

    @Override
    public final void update(final AppIdentifier appIdentifier, final AppStoreIdentifier storeIdentifier)
            throws UnknownIdentifierException, UninstallationException, InstallationException {
        Objects.requireNonNull(appIdentifier, "appIdentifier must not be null");
        Objects.requireNonNull(storeIdentifier, "storeIdentifier must not be null");

        // Resolving the store first means an unknown store is reported even for an app that is not
        // installed.
        final AppStore store = this.getAppStoreOrFail(storeIdentifier);
        // When no installed description exists, this reports false, so updateApp is only called for
        // an app that is already installed.
        if (this.isNewerVersionAvailable(appIdentifier, store)) {
            // The manager receives the AppStore object itself, not its identifier.
            this.appManager.updateApp(appIdentifier, store);
            LOGGER.debug("Updated app '{}'.", appIdentifier);
        } else {
            LOGGER.debug("Current version of app identified by '{}' is up to date.", appIdentifier);
        }
    }

    /**
     * Holds nothing of its own to release. The manager, registry and stores are left untouched on
     * disposal, and the base class enforces the disposed state through assertNotDisposed.
     */
    @Override
    protected void disposeHook() {
        // Nothing needs to be done here
    }

    /**
     * Retrieves the {@link AppStore} represented by the specified {@link AppStoreIdentifier} or throws an
     * {@link UnknownIdentifierException}.
     *
     * @param store
     *            The store identifier.
     * @return The app store.
     * @throws UnknownIdentifierException
     *             If the app store does not exist.
     */
    @Nonnull
    private AppStore getAppStoreOrFail(final AppStoreIdentifier store) throws UnknownIdentifierException {
        // HashMap accepts a null key, so a null identifier simply misses and produces a message
        // ending in "null".
        final AppStore appStore = this.appStores.get(store);
        if (appStore != null) {
            return appStore;
        } else {
            throw new UnknownIdentifierException("Unknown SYRAZO App Store: " + store);
        }
    }

    /**
     * Checks whether a newer version of an app exists in the given app store.
     *
     * @param app
     *            The identifier of the app to check.
     * @param store
     *            The store in which a newer version could exist.
     * @return {@code true}, iff the app has an installed description and a newer version of the app exists in the
     *         app store.
     * @throws UnknownIdentifierException
     *             If the app description cannot be retrieved.
     */
    private boolean isNewerVersionAvailable(@Nonnull final AppIdentifier app, @Nonnull final AppStore store)
            throws UnknownIdentifierException {
        // Find max app version this particular app currently has installed.
        final Optional<AppDescription> appDescription = this.appManager.getAppDescription(app);
        if (!appDescription.isPresent()) {
            // No installed description, so there is no installed version to update.
            return false;
        }
        // Uses the same highest-version rule as getAvailableUpdates, so both paths agree on what
        // counts as installed. An empty version collection throws NoSuchElementException here.
        final AppVersion installedVersion = Collections.max(appDescription.get().getVersions());

        // Ask the store for newer versions of the app.
        final Map<AppIdentifier, AppVersion> appVersionMap = new HashMap<>();
        // A single-entry query, for example app mapped to installed 1.2, asks the store only about
        // this app.
        appVersionMap.put(app, installedVersion);

        // Any non-empty result counts as a newer version. The versions the store returns are not
        // inspected here.
        return !store.searchUpdates(appVersionMap).isEmpty();
    }
}
