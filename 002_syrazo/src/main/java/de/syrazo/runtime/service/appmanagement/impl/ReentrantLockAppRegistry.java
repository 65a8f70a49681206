/*
 * Records which app instance each user has for each app, together with each instance's registry
 * entry, and persists all entries as one JSON array through the service accessor. Two maps share
 * one read-write lock: the first maps user to app to instance, and the second maps instance to its
 * entry holding state, version and description. Registering and unregistering change both maps,
 * save to storage and announce state changes through the callback registry. Lookups take the read
 * lock. State changes arriving through processCallback use the same update path as registration.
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

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ReentrantLockAppRegistry implements AppRegistry, StateChangeCallback {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReentrantLockAppRegistry.class);

    private static final String MSG_ERROR_APP_INSTANCE_UNKNOWN = "AppInstance identified by '%s' is unknown.";

    private static final String MSG_ERROR_APP_UNKNOWN = "App identified by '%s' is unknown.";

    /**
     * The first level maps each user to a per-user map of app to instance, so a user has at most
     * one instance per app. Per-user maps are ConcurrentHashMaps created on the first registration
     * or load for that user.
     */
    private final Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> appRegistry = new HashMap<>();

    /**
     * Every lookup by instance identifier reads only this map. getAppsWithState skips, with a
     * warning, an instance listed for a user but missing here.
     */
    private final Map<AppInstanceIdentifier, AppRegistryEntry> instanceRegistryEntryMap = new HashMap<>();

    /**
     * Reentrant, so a thread holding the write lock may also take the read lock. saveToStorage and
     * getAppRegistryEntry rely on this when called during a registration.
     */
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    private final ServiceAccessor serviceAccessor;

    private final CallbackRegistry callbackRegistry;

    /**
     * A JSONException while loading is only logged; a malformed entry is skipped so the remaining
     * entries are still read.
     */
    ReentrantLockAppRegistry(ServiceAccessor accessor, CallbackRegistry registry, AppIconCache<AppIdentifier> iconCache) {
        // Storage is read once here, before any other method can run on this object, so loading
        // takes no lock.
        this.serviceAccessor = Objects.requireNonNull(accessor, "accessor must not be null");
        this.callbackRegistry = Objects.requireNonNull(registry, "registry must not be null");
        Objects.requireNonNull(iconCache, "iconCache must not be null");

        try {
            this.loadFromStorage(iconCache);
        } catch (JSONException e) {
            // Per-entry errors are handled inside loadFromStorage, so an exception here comes from
            // parsing the whole source and leaves both maps empty.
            LOGGER.warn(e.getMessage(), e);
        }
    }

    @Override
    public final InstalledAppDescription getAppDescription(AppInstanceIdentifier instance)
            throws UnknownIdentifierException {
        // A null instance reaches only the assert in getAppRegistryEntry. With asserts off, the
        // HashMap lookup of null misses and UnknownIdentifierException is thrown.
        return this.getAppRegistryEntry(instance).getAppDescription();
    }

    @Override
    public final AppState getAppInstanceState(AppInstanceIdentifier instance)
            throws UnknownIdentifierException {
        Objects.requireNonNull(instance, "instance must not be null");
        return this.getAppRegistryEntry(instance).getAppState();
    }

    @Override
    @Nonnull
    public final Set<AppIdentifier> getApps(UserIdentifier user) {
        Objects.requireNonNull(user, "user must not be null");
        Lock readLock = readWriteLock.readLock();
        readLock.lock();
        try {
            Map<AppIdentifier, AppInstanceIdentifier> instanceIdentifierMap = this.appRegistry.get(user);
            // Returns a copy so callers can iterate without the lock. An unknown user gets the
            // immutable empty set, while a known user gets a mutable HashSet.
            return (instanceIdentifierMap == null) ? Collections.emptySet() : new HashSet<>(instanceIdentifierMap.keySet());
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final AppStoreIdentifier getAppStore(AppInstanceIdentifier appInstance)
            throws UnknownIdentifierException {
        Objects.requireNonNull(appInstance, "appInstance must not be null");
        return this.getAppRegistryEntry(appInstance).getAppStore();
    }

    @Override
    public final Set<AppInstanceIdentifier> getAppsWithState(UserIdentifier user, AppState... states) {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(states, "states must not be null");

        // Calling with no states means no filter. For example, getAppsWithState(user) for a user
        // with two instances returns both, whatever their states.
        Collection<AppState> searchedStates = Arrays.asList(states);

        Lock readLock = readWriteLock.readLock();
        readLock.lock();

        try {
            Map<AppIdentifier, AppInstanceIdentifier> identifierMap = this.appRegistry.get(user);
            if (identifierMap == null) {
                // An unknown user gets a new empty mutable set, unlike getApps.
                return new HashSet<>();
            }

            if (searchedStates.isEmpty()) {
                return new HashSet<>(identifierMap.values());
            }

            Set<AppInstanceIdentifier> appsWithState = new HashSet<>();

            for (AppInstanceIdentifier identifier : identifierMap.values()) {
                AppRegistryEntry appRegistryEntry = this.instanceRegistryEntryMap.get(identifier);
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
    public final AppVersion getAppVersion(AppInstanceIdentifier instance)
            throws UnknownIdentifierException {
        Objects.requireNonNull(instance, "instance must not be null");
        return this.getAppRegistryEntry(instance).getInstalledVersion();
    }

    @Override
    public final UserIdentifier getOwner(AppInstanceIdentifier instance)
            throws UnknownIdentifierException {
        Objects.requireNonNull(instance, "instance must not be null");
        return this.getAppRegistryEntry(instance).getUser();
    }

    /**
     * Copies both map levels under the read lock.
     */
    @Override
    public final Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> getRegisteredApps() {
        Lock readLock = readWriteLock.readLock();
        readLock.lock();

        try {
            // Inner copies are plain HashMaps even though the registry holds ConcurrentHashMaps.
            Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> returnMap =
                    new HashMap<>(this.appRegistry.size());

            for (Map.Entry<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> entry : this.appRegistry.entrySet()) {
                returnMap.put(entry.getKey(), new HashMap<>(entry.getValue()));
            }

            return returnMap;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final AppInstanceIdentifier getUserAppInstance(UserIdentifier user, AppIdentifier app)
            throws UnknownIdentifierException {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(app, "app must not be null");

        Lock readLock = readWriteLock.readLock();
        readLock.lock();

        try {
            Map<AppIdentifier, AppInstanceIdentifier> userApps = this.appRegistry.get(user);
            // An unknown user and a user without this app both end in the same exception, which
            // names the app.
            AppInstanceIdentifier instance = (userApps == null) ? null : userApps.get(app);

            if (instance == null) {
                throw new UnknownIdentifierException(String.format(MSG_ERROR_APP_UNKNOWN, app));
            }

            return instance;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final AppIdentifier identifyApp(AppInstanceIdentifier instance)
            throws UnknownIdentifierException {
        Objects.requireNonNull(instance, "instance must not be null");
        return this.getAppRegistryEntry(instance).getApp();
    }

    @Override
    public final boolean isInstalledForUser(UserIdentifier user, AppIdentifier app) {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(app, "app must not be null");

        Lock readLock = readWriteLock.readLock();
        readLock.lock();

        try {
            Map<AppIdentifier, AppInstanceIdentifier> userApps = this.appRegistry.get(user);
            return userApps != null && userApps.get(app) != null;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final boolean isInstantiated(AppIdentifier appIdentifier) {
        Objects.requireNonNull(appIdentifier, "appIdentifier must not be null");

        Lock readLock = readWriteLock.readLock();
        readLock.lock();

        try {
            // Scans every user's map and returns true as soon as any one user has the app.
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
    public final boolean isUserRegistered(UserIdentifier user) {
        Objects.requireNonNull(user, "user must not be null");
        return this.appRegistry.containsKey(user);
    }

    @Override
    public final void processCallback(AppInstanceIdentifier identifier, AppState state) {
        Objects.requireNonNull(identifier, "identifier must not be null");
        Objects.requireNonNull(state, "state must not be null");

        // An unknown instance is only logged, so a callback for an instance already removed does
        // not throw back into the caller.
        try {
            this.updateLifecycleState(identifier, state);
        } catch (UnknownIdentifierException e) {
            LOGGER.warn("Unable to process change of app instance '{}' to state '{}: ",identifier, state, e);
        }
    }

    @Override
    public final void registerAppInstance(AppIdentifier app, UserIdentifier user,
                                          AppInstanceIdentifier instance, AppState state,
                                          AppVersion version, AppDescription description)
            throws UnknownIdentifierException {
        Objects.requireNonNull(app, "app must not be null");
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(instance, "instance must not be null");
        Objects.requireNonNull(state, "state must not be null");
        Objects.requireNonNull(version, "version must not be null");
        Objects.requireNonNull(description, "description must not be null");

        Lock writeLock = this.readWriteLock.writeLock();
        writeLock.lock();

        try {
            Map<AppIdentifier, AppInstanceIdentifier> instanceIdentifierMap =
                    this.appRegistry.computeIfAbsent(user, ignored -> new ConcurrentHashMap<>());

            // A second registration of the same app for the user replaces the instance in the
            // first map, and the old instance's entry leaves the second map.
            final AppInstanceIdentifier replacedInstance = instanceIdentifierMap.put(app, instance);
            if (replacedInstance != null) {
                this.instanceRegistryEntryMap.remove(replacedInstance);
            }
            // The entry is built with the requested state, and the two updates below set it to
            // INSTALLED and then back to that state.
            this.instanceRegistryEntryMap.put(instance,
                    new AppRegistryEntry(instance, user, state, version, description));

            // Saved before any callback fires, so listeners reacting to INSTALLED find the new
            // entry already persisted.
            saveToStorage();

            // Listeners always get INSTALLED first and then the requested state, which means two
            // callbacks even when the requested state is INSTALLED. Both run while this thread
            // still holds the write lock, so other threads' registry calls wait until the
            // listeners return.
            this.updateLifecycleState(instance, AppState.INSTALLED);
            this.updateLifecycleState(instance, state);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public final void unregisterAppInstance(AppInstanceIdentifier instance) throws UnknownIdentifierException {
        Objects.requireNonNull(instance, "instance must not be null");

        // UNINSTALLED is set and announced before removal and outside the write lock. An unknown
        // instance throws UnknownIdentifierException here, and nothing is removed.
        this.updateLifecycleState(instance, AppState.UNINSTALLED);

        // Removal runs under the write lock.
        Lock writeLock = this.readWriteLock.writeLock();
        writeLock.lock();

        try {
            AppRegistryEntry appRegistryEntry = this.instanceRegistryEntryMap.remove(instance);
            // Reached when another thread removed the instance between the state update above and
            // taking this lock.
            if (appRegistryEntry == null) {
                LOGGER.debug("Instance '{}' not registered.", instance);
                return;
            }

            Map<AppIdentifier, AppInstanceIdentifier> instanceIdentifierMap =
                    this.appRegistry.get(appRegistryEntry.getUser());
            if (instanceIdentifierMap != null) {
                // The two-argument remove deletes the mapping only if the user's app still points
                // to this instance, so a newer instance registered for the same app stays in
                // place.
                instanceIdentifierMap.remove(appRegistryEntry.getApp(), instance);
            }

            saveToStorage();
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    @Nonnull
    public final Optional<AppDescription> getAppDescription(@Nonnull AppIdentifier identifier) {
        Objects.requireNonNull(identifier, "'identifier' must not be null");

        // Iterates under the read lock, and returns the first user's instance that has a readable
        // entry.
        Lock readLock = readWriteLock.readLock();
        readLock.lock();

        try {
            // The outer map is a HashMap, so when several users have the app, which user's
            // description is returned is not defined.
            Collection<Map<AppIdentifier, AppInstanceIdentifier>> values = this.appRegistry.values();
            for (Map<AppIdentifier, AppInstanceIdentifier> value : values) {
                AppInstanceIdentifier appInstanceIdentifier = value.get(identifier);
                if (appInstanceIdentifier == null) {
                    continue;
                }

                try {
                    // This nested lookup takes the read lock a second time, which the reentrant
                    // read lock allows.
                    return Optional.of(this.getAppDescription(appInstanceIdentifier));
                } catch (UnknownIdentifierException e) {
                    LOGGER.warn("Failed to obtain app description for app instance '{}': {}",
                            appInstanceIdentifier, e.getMessage());
                    // try next
                }
            }

            return Optional.empty();
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Shared lookup for the single-instance getters. It takes the read lock itself, so callers
     * need not hold any lock.
     */
    private AppRegistryEntry getAppRegistryEntry(AppInstanceIdentifier instance)
            throws UnknownIdentifierException {
        assert instance != null : "instance must not be null";

        Lock readLock = readWriteLock.readLock();
        readLock.lock();

        try {
            AppRegistryEntry appRegistryEntry = this.instanceRegistryEntryMap.get(instance);
            if (appRegistryEntry == null) {
                throw new UnknownIdentifierException(String.format(MSG_ERROR_APP_INSTANCE_UNKNOWN,
                        instance));
            }

            return appRegistryEntry;
        } finally {
            readLock.unlock();
        }
    }

    private void loadFromStorage(AppIconCache<AppIdentifier> iconCache) {
        String source = this.serviceAccessor.loadFromStorage();

        // An empty storage string means nothing has been saved yet, so the registry starts empty.
        if (source.length() <= 0) {
            return;
        }

        // Parsing the whole array happens before any entry is added, so a failure here leaves both
        // maps empty.
        JSONArray jsonArray = new JSONArray(source);
        for (int i = 0; i < jsonArray.length(); ++i) {
            AppRegistryEntry registryEntry;
            try {
                registryEntry = new AppRegistryEntry(jsonArray.getJSONObject(i), iconCache);
            } catch (JSONException e) {
                LOGGER.warn("Skipping malformed registry entry at index {}: {}", i, e.getMessage());
                continue;
            }

            Map<AppIdentifier, AppInstanceIdentifier> instanceIdentifierMap =
                    this.appRegistry.get(registryEntry.getUser());
            if (instanceIdentifierMap == null) {
                instanceIdentifierMap = new ConcurrentHashMap<>();
                this.appRegistry.put(registryEntry.getUser(), instanceIdentifierMap);
            }

            // If two stored entries have the same user and app, the later one replaces the earlier
            // one in the user's map.
            instanceIdentifierMap.put(registryEntry.getApp(), registryEntry.getAppInstanceIdentifier());
            this.instanceRegistryEntryMap.put(registryEntry.getAppInstanceIdentifier(), registryEntry);
        }
    }

    /**
     * Rewrites the whole registry on every change. The array order follows HashMap iteration of
     * the entries, so it can differ between saves.
     */
    private void saveToStorage() {
        Lock readLock = this.readWriteLock.readLock();
        readLock.lock();

        try {
            JSONArray jsonArray = new JSONArray();

            int i = 0;
            for (AppRegistryEntry registryEntry : this.instanceRegistryEntryMap.values()) {
                // Index puts fill positions 0, 1, 2 in turn, the same as appending.
                jsonArray.put(i++, registryEntry.toJson());
            }

            this.serviceAccessor.saveToStorage(jsonArray.toString());
        } finally {
            readLock.unlock();
        }
    }

    /**
     * The write lock covers only the state change and is released before the callback. When called
     * from processCallback or unregisterAppInstance, listeners therefore run without this thread
     * holding any registry lock.
     */
    private void updateLifecycleState(AppInstanceIdentifier instance, AppState state)
            throws UnknownIdentifierException {
        assert instance != null : "instance must not be null";
        assert state != null : "state must not be null";

        Lock writeLock = this.readWriteLock.writeLock();
        writeLock.lock();

        try {
            this.getAppRegistryEntry(instance).setAppState(state);
        } finally {
            writeLock.unlock();
        }

        // The owner is looked up again under the read lock. If the instance was removed after its
        // state was set, this lookup throws UnknownIdentifierException and no callback runs.
        this.callbackRegistry.processStateChange(this.getOwner(instance), instance, state);
    }
}
