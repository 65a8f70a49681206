/*
 * Keeps, in memory, which app instances each user has, along with each instance's state, version,
 * description and store, and saves all instance entries as a JSON array through the service
 * accessor. Two maps are shared: a per-user map from each app to its current instance, and an
 * instance map from each instance to its full entry. The instance map also keeps entries dropped
 * from the per-user maps by unregistering. One read-write lock guards both maps, and writers
 * re-enter it for nested reads, state updates and saving. State changes made through
 * updateLifecycleState, including those arriving as callbacks, are passed on to the callback
 * registry.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.StateChangeCallback;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;
import de.syrazo.runtime.service.appmanagement.impl.storage.ServiceAccessor;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thread-safe implementation using reentrant locks.
 */
class ReentrantLockAppRegistry implements AppRegistry, StateChangeCallback {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReentrantLockAppRegistry.class);

    /**
     * Format templates for UnknownIdentifierException messages; the %s receives the identifier's
     * string form.
     */
    private static final String MSG_ERROR_USER_UNKNOWN = "User identified by '%s' is unknown.";
    private static final String MSG_ERROR_APP_INSTANCE_UNKNOWN = "AppInstance identified by '%s' is unknown.";
    private static final String MSG_ERROR_APP_UNKNOWN = "App identified by '%s' is unknown.";

    /**
     * The application registry maps each user to the app instances of the user, keyed by app identifier.
     * The structure is used to efficiently access the app instances of a certain user.
     */
    private final Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> appRegistry = new HashMap<>();

    /**
     * The instance registry stores the mapping of an app instance to its key, state and identifiers.
     */
    private final Map<AppInstanceIdentifier, AppRegistryEntry> instanceRegistryEntryMap = new HashMap<>();

    /**
     * Guards both maps. Because the lock is reentrant, a thread holding the write lock can also
     * take the read lock, as saveToStorage and getAppRegistryEntry do when called from writers.
     */
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * Supplies the stored registry text, the user lookup used by isUserValid, and the target that
     * saveToStorage writes to.
     */
    private final ServiceAccessor serviceAccessor;
    /**
     * Receives each state change from updateLifecycleState, after that method has released its
     * write lock.
     */
    private final CallbackRegistry callbackRegistry;

    /**
     * Creates a new instance.
     * Loads previous app registry data from storage.
     * @param accessor accessor to other services
     * @param registry registry notified about state changes
     * @param iconCache icon cache used while loading the stored entries
     */
    public ReentrantLockAppRegistry(ServiceAccessor accessor, CallbackRegistry registry, AppIconCache<AppIdentifier> iconCache) {
        serviceAccessor = Validate.notNull(accessor, "accessor must not be null");
        callbackRegistry = Validate.notNull(registry, "registry must not be null");
        // The icon cache is only checked and handed to loading; it is not kept in a field.
        Validate.notNull(iconCache, "iconCache must not be null");
        try {
            // A malformed stored document is only logged, so construction still succeeds; a
            // malformed entry is skipped so the remaining entries are still read.
            loadFromStorage(iconCache);
        } catch (JSONException e) {
            LOGGER.warn(e.getMessage(), e);
        }
    }

    /**
     * Loads the previously persisted app instance data from storage.
     * @param iconCache icon cache to store app icons for lazy loading
     * @throws JSONException Unexpected JSON object.
     */
    private void loadFromStorage(AppIconCache<AppIdentifier> iconCache) {
        // Runs without the lock because it is only called from the constructor. The accessor must
        // return a non-null string, and length zero means nothing was stored, so both maps stay
        // empty.
        String source = serviceAccessor.loadFromStorage();
        if (source.length() <= 0) {
            return;
        }
        // Text that is not a JSON array throws here, before anything is added, and is caught in
        // the constructor, leaving both maps empty.
        JSONArray jsonArray = new JSONArray(source);
        for (int i = 0; i < jsonArray.length(); i++) {
            AppRegistryEntry registryEntry;
            try {
                // getJSONObject throws JSONException for an element that is not an object, so such
                // elements are skipped the same way as malformed objects.
                registryEntry = new AppRegistryEntry(jsonArray.getJSONObject(i), iconCache);
            } catch (JSONException e) {
                LOGGER.warn("Skipping malformed registry entry at index {}: {}", i, e.getMessage());
                continue;
            }
            // A user gets a per-user map as soon as any stored entry names them, even if all their
            // entries are uninstalled, so isUserRegistered is true for them.
            Map<AppIdentifier, AppInstanceIdentifier> instanceIdentifierMap = appRegistry.get(registryEntry.getUser());
            if (instanceIdentifierMap == null) {
                instanceIdentifierMap = new ConcurrentHashMap<>();
                appRegistry.put(registryEntry.getUser(), instanceIdentifierMap);
            }
            // If two stored entries share a user and app, the later one wins in the per-user map,
            // but both stay in the instance map. Uninstalled entries are kept only in the instance map.
            if (registryEntry.getAppState() != AppState.UNINSTALLED) {
                instanceIdentifierMap.put(registryEntry.getApp(), registryEntry.getAppInstanceIdentifier());
            }
            instanceRegistryEntryMap.put(registryEntry.getAppInstanceIdentifier(), registryEntry);
        }
    }


    @Override
    public final boolean isUserRegistered(UserIdentifier user) {
        Validate.notNull(user, "user must not be null");
        // Reads appRegistry without taking the lock; isUserValid also calls it while holding the
        // write lock.
        return appRegistry.containsKey(user);
    }


    @Override
    public final boolean isInstalledForUser(UserIdentifier user, AppIdentifier app) throws UnknownIdentifierException {
        Validate.notNull(user, "user must not be null");
        Validate.notNull(app, "app must not be null");

        // Checks the user with user management and creates an empty per-user map if needed, so the
        // get below never returns null for a known user. An unknown user throws
        // UnknownIdentifierException.
        isUserValid(user);

        Lock readLock = readWriteLock.readLock();
        readLock.lock();
        try {
            Map<AppIdentifier, AppInstanceIdentifier> userApps = appRegistry.get(user);
            // True only while the app maps to an instance in the per-user map. Unregistered
            // instances are removed from that map, so they count as not installed.
            return userApps.get(app) != null;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final AppInstanceIdentifier getUserAppInstance(UserIdentifier user, AppIdentifier app) throws UnknownIdentifierException {
        Validate.notNull(user, "user must not be null");
        Validate.notNull(app, "app must not be null");

        isUserValid(user);

        Lock readLock = readWriteLock.readLock();
        readLock.lock();
        try {
            Map<AppIdentifier, AppInstanceIdentifier> userApps = appRegistry.get(user);
            AppInstanceIdentifier instance = userApps.get(app);
            if (instance == null) {
                // Reached for an app the user never registered or one that was unregistered.
                throw new UnknownIdentifierException(String.format(MSG_ERROR_APP_UNKNOWN, app));
            }
            return instance;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final Set<AppIdentifier> getApps(UserIdentifier user) throws UnknownIdentifierException {
        Validate.notNull(user, "user must not be null");

        isUserValid(user);

        Lock readLock = readWriteLock.readLock();
        readLock.lock();
        try {
            Map<AppIdentifier, AppInstanceIdentifier> instanceIdentifierMap = appRegistry.get(user);
            // Returns a copy, so callers cannot change the per-user map through it.
            return new HashSet<>(instanceIdentifierMap.keySet());
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final Set<AppInstanceIdentifier> getAppsWithState(UserIdentifier user, final AppState... states) throws UnknownIdentifierException {
        Validate.notNull(user, "user must not be null");
        Validate.notNull(states, "states must not be null");

        isUserValid(user);

        final Collection<AppState> searchedStates = Arrays.asList(states);

        Lock readLock = readWriteLock.readLock();
        readLock.lock();
        try {

            Map<AppIdentifier, AppInstanceIdentifier> identifierMap = appRegistry.get(user);

            if (identifierMap == null) {
                return new HashSet<>();
            }

            // No states means no filter: getAppsWithState(user) returns every instance in the
            // per-user map, whatever its state.
            if (searchedStates.isEmpty()) {
                return new HashSet<>(identifierMap.values());
            }

            Set<AppInstanceIdentifier> appsWithState = new HashSet<>();

            for (AppInstanceIdentifier identifier : identifierMap.values()) {
                // Only instances still in the per-user map are checked, so entries dropped by
                // unregisterAppInstance are never returned, even when UNINSTALLED is asked for.
                AppRegistryEntry appRegistryEntry = instanceRegistryEntryMap.get(identifier);
                // An instance without an entry is logged and skipped rather than failing the whole
                // query.
                if (appRegistryEntry == null) {
                    LOGGER.warn("No registry entry found for app instance identified by '{}'", identifier);
                    continue;
                }
                if (searchedStates.contains(appRegistryEntry.getAppState())) {
                    appsWithState.add(identifier);
                }
            }

            return appsWithState;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final AppState getAppInstanceState(AppInstanceIdentifier instance) throws UnknownIdentifierException {
        Validate.notNull(instance, "instance must not be null");
        return getAppRegistryEntry(instance).getAppState();
    }

    /**
     * Sets the state under the write lock, then notifies the callback registry with the owner
     * looked up again. The callbacks run after this method releases its own hold on the lock. The
     * new state is not written to storage here.
     */
    private void updateLifecycleState(AppInstanceIdentifier instance, AppState state) throws UnknownIdentifierException {
        assert instance != null : "instance must not be null";
        assert state != null : "state must not be null";

        Lock writeLock = readWriteLock.writeLock();

        writeLock.lock();
        try {
            // An unknown instance throws UnknownIdentifierException here, before any callback
            // runs.
            getAppRegistryEntry(instance).setAppState(state);
        } finally {
            writeLock.unlock();
        }

        callbackRegistry.processStateChange(getOwner(instance), instance, state);
    }

    @Override
    public final UserIdentifier getOwner(AppInstanceIdentifier instance) throws UnknownIdentifierException {
        Validate.notNull(instance, "instance must not be null");
        return getAppRegistryEntry(instance).getUser();
    }

    @Override
    public final AppIdentifier identifyApp(AppInstanceIdentifier instance) throws UnknownIdentifierException {
        Validate.notNull(instance, "instance must not be null");
        return getAppRegistryEntry(instance).getApp();
    }

    @Override
    public AppVersion getAppVersion(AppInstanceIdentifier instance) throws UnknownIdentifierException {
        Validate.notNull(instance, "instance must not be null");
        return getAppRegistryEntry(instance).getInstalledVersion();
    }

    @Override
    public final void registerAppInstance(AppIdentifier app, UserIdentifier user, AppInstanceIdentifier instance,
                                          AppState state, AppVersion version, AppDescription description) throws UnknownIdentifierException {

        Validate.notNull(app, "app must not be null");
        Validate.notNull(user, "user must not be null");
        Validate.notNull(instance, "instance must not be null");
        Validate.notNull(state, "state must not be null");
        Validate.notNull(version, "version must not be null");
        Validate.notNull(description, "description must not be null");

        // The whole registration runs under one write lock, including saving and both state
        // notifications, so other threads never see the new entry half-registered.
        Lock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        try {

            Map<AppIdentifier, AppInstanceIdentifier> instanceIdentifierMap = appRegistry.get(user);
            if (instanceIdentifierMap == null) {
                instanceIdentifierMap = new ConcurrentHashMap<>();
                appRegistry.put(user, instanceIdentifierMap);
            }
            // Registering an app again for the same user replaces the previous instance in the
            // per-user map; the old instance entry leaves the instance map.
            final AppInstanceIdentifier replacedInstance = instanceIdentifierMap.put(app, instance);
            // The replaced instance's entry is dropped, so later lookups of it throw
            // UnknownIdentifierException. Registering the same instance identifier again just
            // replaces its entry.
            if (replacedInstance != null) {
                instanceRegistryEntryMap.remove(replacedInstance);
            }
            // The entry is built with the requested state, so the saved copy already holds that
            // state rather than INSTALLED.
            instanceRegistryEntryMap.put(instance, new AppRegistryEntry(instance, user, state, version, description));
            // Saving comes before notifying, so storage already has the new entry if a callback
            // throws.
            saveToStorage();

            // Installation
            updateLifecycleState(instance, AppState.INSTALLED);
            // Set new state
            updateLifecycleState(instance, state);
        } finally {
            // Callbacks have been told of INSTALLED and then of the requested state, so
            // registering with INSTALLED notifies INSTALLED twice.
            writeLock.unlock();
        }
    }

    @Override
    public final void unregisterAppInstance(AppInstanceIdentifier instance) throws UnknownIdentifierException {
        Validate.notNull(instance, "instance must not be null");

        // Runs first, outside the lock. An unknown instance throws here and nothing is removed;
        // otherwise callbacks learn of UNINSTALLED before the per-user mapping goes away.
        updateLifecycleState(instance, AppState.UNINSTALLED);

        Lock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        try {
            // The entry stays in the instance map with state UNINSTALLED, so owner, version and
            // state lookups still work, and it is saved with that state.
            AppRegistryEntry appRegistryEntry = instanceRegistryEntryMap.get(instance);
            if (appRegistryEntry == null) {
                LOGGER.debug("Instance '{}' not registered.", instance);
                return;
            }
            Map<AppIdentifier, AppInstanceIdentifier> instanceIdentifierMap = appRegistry.get(appRegistryEntry.getUser());
            if (instanceIdentifierMap != null) {
                // The two-argument remove only drops the mapping if it still points at this
                // instance, so a newer instance registered for the same app is kept.
                instanceIdentifierMap.remove(appRegistryEntry.getApp(), instance);
            }

            saveToStorage();
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Writes every entry of the instance map, uninstalled ones included, replacing the stored
     * text. Callers hold the write lock, and taking the read lock as well is allowed for the
     * writing thread.
     */
    private void saveToStorage() {
        Lock readLock = readWriteLock.readLock();
        readLock.lock();
        try {
            JSONArray jsonArray = new JSONArray();
            int i = 0;
            for (AppRegistryEntry registryEntry : instanceRegistryEntryMap.values()) {
                // Array order follows HashMap iteration. That order matters on loading only when
                // two entries share a user and app.
                jsonArray.put(i++, registryEntry.toJson());
            }
            serviceAccessor.saveToStorage(jsonArray.toString());
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Despite its name, it has an effect: a user known to user management gets an empty per-user
     * map. As a result, even read methods make isUserRegistered return true for that user.
     */
    private void isUserValid(UserIdentifier userIdentifier) throws UnknownIdentifierException {
        assert userIdentifier != null : "userIdentifier must not be null";

        try {
            // Called only for its exception; the returned info is ignored.
            serviceAccessor.getUserInfo(userIdentifier);
        } catch (SYRAZOUserManagementServiceException e) {
            throw new UnknownIdentifierException(String.format(MSG_ERROR_USER_UNKNOWN, userIdentifier), e);
        }

        // Create map if user not registered
        Lock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        try {
            if (!isUserRegistered(userIdentifier)) {
                // Adds a plain HashMap to appRegistry while holding the write lock.
                appRegistry.put(userIdentifier, new HashMap<AppIdentifier, AppInstanceIdentifier>());
            }
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public final boolean isInstantiated(AppIdentifier appIdentifier) {
        Validate.notNull(appIdentifier, "appIdentifier must not be null");

        Lock readLock = readWriteLock.readLock();
        readLock.lock();
        try {
            // Scans all users and returns true if any of them currently maps the app to an
            // instance. Unregistered instances are not in these maps, so they do not count.
            for (Map<AppIdentifier, AppInstanceIdentifier> instanceIdentifierMap : appRegistry.values()) {
                if (instanceIdentifierMap.keySet().contains(appIdentifier)) {
                    return true;
                }
            }
            return false;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public AppStoreIdentifier getAppStore(AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
        Validate.notNull(appInstance, "appInstance must not be null");
        return getAppRegistryEntry(appInstance).getAppStore();
    }

    @Override
    public void processCallback(AppInstanceIdentifier identifier, AppState state) {
        Validate.notNull(identifier, "identifier must not be null");
        Validate.notNull(state, "state must not be null");
        try {
            updateLifecycleState(identifier, state);
        } catch (UnknownIdentifierException e) {
            LOGGER.warn("Unable to process change of app instance '{}' to state '{}: ", identifier, state, e);
        }
    }

    /**
     * Shared lookup for all per-instance getters. It returns the stored entry itself, so
     * updateLifecycleState's setAppState changes registry state through it.
     */
    private AppRegistryEntry getAppRegistryEntry(AppInstanceIdentifier instance) throws UnknownIdentifierException {
        assert instance != null : "instance must not be null";

        Lock readLock = readWriteLock.readLock();
        readLock.lock();
        try {
            AppRegistryEntry appRegistryEntry = instanceRegistryEntryMap.get(instance);
            if (appRegistryEntry == null) {
                throw new UnknownIdentifierException(String.format(MSG_ERROR_APP_INSTANCE_UNKNOWN, instance));
            }
            return appRegistryEntry;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> getRegisteredApps() {
        // Copies both levels so callers can change the result without affecting the registry; the
        // read lock is held while copying.
        Lock readLock = readWriteLock.readLock();
        readLock.lock();
        try {
            Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> returnMap =
                    new HashMap<>(appRegistry.size());
            for (Map.Entry<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> entry : appRegistry.entrySet()) {
                returnMap.put(entry.getKey(), new HashMap<>(entry.getValue()));
            }
            return returnMap;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final InstalledAppDescription getAppDescription(AppInstanceIdentifier instance) throws UnknownIdentifierException {
        return this.getAppRegistryEntry(instance).getAppDescription();
    }

}
