/*
 * Keeps, per user, which callbacks want to hear about app state changes and for which states.
 * Registrations live in two maps that are consulted in turn, so callbacks added as pre-change run
 * before those added as post-change for the same change. Each callback maps to the set of states
 * it asked for, where an empty set means every state. Adding and removing take the write lock,
 * while dispatch holds the read lock as each matching callback runs on the calling thread.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.StateChangeCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registry for callbacks for the apps of specific users.
 * Callbacks are invoked, when one or more apps of a user are in specific states.
 * Callbacks are implemented by the caller and registered to the registry.
 */
class ThreadSafeCallbackRegistry implements CallbackRegistry {

    private static final Logger LOGGER = LoggerFactory.getLogger(ThreadSafeCallbackRegistry.class);

    /**
     * Maps each user to their callbacks and each callback to its states. The inner maps are plain
     * HashMaps and are touched only under the lock.
     */
    private final Map<UserIdentifier, Map<StateChangeCallback, Set<AppState>>> preChangeCallbacks = new ConcurrentHashMap<>();
    private final Map<UserIdentifier, Map<StateChangeCallback, Set<AppState>>> postChangeCallbacks = new ConcurrentHashMap<>();

    /**
     * Dispatch takes the read lock, so several dispatches can run at once; adding and removing
     * registrations take the write lock.
     */
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    @Override
    public final void processStateChange(UserIdentifier user, AppInstanceIdentifier instance, AppState state) {
        Validate.notNull(user, "user must not be null");
        Validate.notNull(instance, "instance must not be null");
        Validate.notNull(state, "state must not be null");

        // The read lock is held while callbacks run. A callback that adds or removes callbacks on
        // the same thread would block, because a read lock cannot be upgraded to the write lock.
        Lock lock = readWriteLock.readLock();
        lock.lock();
        try {
            // Invoke callbacks
            LOGGER.trace("Processing pre change callbacks.");
            // Here pre and post differ only in order: every matching pre-change callback finishes
            // before any post-change one starts, and both get the same instance and state.
            processCallbacks(user, instance, state, preChangeCallbacks);
            LOGGER.debug("Processed pre change callbacks.");

            LOGGER.trace("Processing post change callbacks.");
            processCallbacks(user, instance, state, postChangeCallbacks);
            LOGGER.debug("Processed post change callbacks.");
        } finally {
            lock.unlock();
        }
    }

    /**
     * Invoke the callbacks of a user of the corresponding callback map for a specific app instance in a specific state.
     * @param user User identifier
     * @param instance Instance identifier
     * @param state State
     * @param callbackMap Callback map
     */
    private static void processCallbacks(UserIdentifier user, AppInstanceIdentifier instance, AppState state,
                                        Map<UserIdentifier, Map<StateChangeCallback, Set<AppState>>> callbackMap) {
        assert user != null : "user must not be null";
        assert instance != null : "instance must not be null";
        assert state != null : "state must not be null";
        assert callbackMap != null : "callbackMap must not be null";

        // A user with no registrations in this map is skipped.
        Map<StateChangeCallback, Set<AppState>> registeredCallbacks = callbackMap.get(user);
        if (registeredCallbacks == null) {
            return;
        }

        for (Map.Entry<StateChangeCallback, Set<AppState>> entry : registeredCallbacks.entrySet()) {
            Set<AppState> registeredStates = entry.getValue();
            // An empty set means every state: a callback registered with no states runs on each
            // change, while one registered with a single state runs only for that state.
            if (registeredStates.isEmpty() || registeredStates.contains(state)) {
                // Runs synchronously with no catch. An exception from a callback ends the loop,
                // skips the remaining callbacks (including all post-change ones), and propagates
                // to processStateChange's caller.
                entry.getKey().processCallback(instance, state);
            }
        }
    }

    @Override
    public final void addPreChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) {
        Validate.notNull(user, "user must not be null");
        Validate.notNull(callback, "callback must not be null");
        Validate.notNull(states, "states must not be null");

        addToCallbackMap(user, callback, preChangeCallbacks, states);
        LOGGER.debug("Added new pre change callback for the apps of user '{}' and the states '{}'", user, states);
    }

    @Override
    public final void removePreChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) {
        Validate.notNull(user, "user must not be null");
        Validate.notNull(callback, "callback must not be null");
        Validate.notNull(states, "states must not be null");

        removeFromCallbackMap(user, callback, preChangeCallbacks, states);
        LOGGER.debug("Removed pre change callback for the apps of user '{}' and the states '{}'", user, states);
    }

    @Override
    public final void addPostChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) {
        Validate.notNull(user, "user must not be null");
        Validate.notNull(callback, "callback must not be null");
        Validate.notNull(states, "states must not be null");

        addToCallbackMap(user, callback, postChangeCallbacks, states);
        LOGGER.debug("Added new post change callback for the apps of user '{}' and the states '{}'", user, states);
    }

    @Override
    public final void removePostChangeCallback(UserIdentifier user, StateChangeCallback callback, AppState... states) {
        Validate.notNull(user, "user must not be null");
        Validate.notNull(callback, "callback must not be null");
        Validate.notNull(states, "states must not be null");

        removeFromCallbackMap(user, callback, postChangeCallbacks, states);
        LOGGER.debug("Removed post change callback for the apps of user '{}' and the states '{}'", user, states);
    }

    /**
     * Adds a callback to a callback map
     * @param user User identifier
     * @param callback Callback
     * @param callbackMap Map to add the callback to
     * @param states States on which the callbacks should be executed
     */
    private void addToCallbackMap(UserIdentifier user, StateChangeCallback callback,
                                  Map<UserIdentifier, Map<StateChangeCallback, Set<AppState>>> callbackMap,
                                  AppState... states) {

        assert user != null : "user must not be null";
        assert callback != null : "callback must not be null";
        assert callbackMap != null : "callbackMap must not be null";
        assert states != null : "states must not be null";

        Lock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        try {
            // The user's inner map is created on their first registration in this map.
            Map<StateChangeCallback, Set<AppState>> userMap = callbackMap.get(user);
            if (userMap == null) {
                userMap = new HashMap<>();
                callbackMap.put(user, userMap);
            }
            // Replaces rather than merges: adding a callback with {X} after {X, Y} leaves only
            // {X}. A call with no states stores an empty set, meaning all states.
            userMap.put(callback, new HashSet<>(Arrays.asList(states)));

        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Removes a callback from a callback map
     * @param user User identifier
     * @param callback Callback
     * @param callbackMap Map that contains the callbacks
     * @param states States for which the callback should be unregistered
     */
    private void removeFromCallbackMap(UserIdentifier user, StateChangeCallback callback,
                                       Map<UserIdentifier, Map<StateChangeCallback, Set<AppState>>> callbackMap,
                                       AppState... states) {

        assert user != null : "user must not be null";
        assert callback != null : "callback must not be null";
        assert callbackMap != null : "callbackMap must not be null";
        assert states != null : "states must not be null";

        Lock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        try {
            Map<StateChangeCallback, Set<AppState>> callBackStateSetMap = callbackMap.get(user);
            if (callBackStateSetMap == null) {
                return; // no callbacks for user registered
            }

            Set<AppState> appStates = callBackStateSetMap.get(callback);
            // The callback is not registered for this user, so the removal changes nothing.
            if (appStates == null) {
                callBackStateSetMap.remove(callback);
                return;
            }

            // Removes only the given states; the callback stays registered for the others.
            appStates.removeAll(Arrays.asList(states));

            // A call with no states removes the callback entirely, as does removing its last
            // state: {X, Y} minus X leaves {Y}, and then minus Y drops the callback. A callback
            // registered for all states has an empty set, so any removal drops it.
            if (appStates.isEmpty() || states.length == 0) {
                // no more states, so remove callback
                callBackStateSetMap.remove(callback);

            }
        } finally {
            writeLock.unlock();
        }
    }
}
