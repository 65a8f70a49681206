/*
 * Keeps, per user, the callbacks to run when one of that user's app instances changes state, each
 * with the set of states it is registered for. An empty state set means the callback fires for
 * every state. Add and remove calls change the maps under the write lock. processStateChange holds
 * the read lock and runs all matching pre-change callbacks, then all matching post-change
 * callbacks, so registration changes wait until a notification pass has finished.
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
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Guard class for concurrent access to the callback registry for state changes.
 */
class ThreadSafeCallbackRegistry implements CallbackRegistry {

    private static final Logger LOGGER = LoggerFactory.getLogger(ThreadSafeCallbackRegistry.class);

    /**
     * Outer key is the user and inner key is the callback. The inner HashMaps are not thread-safe
     * on their own, so every access to them goes through readWriteLock.
     */
    private final Map<UserIdentifier, Map<StateChangeCallback, Set<AppState>>> preChangeCallbacks =
        new ConcurrentHashMap<>();
    private final Map<UserIdentifier, Map<StateChangeCallback, Set<AppState>>> postChangeCallbacks =
        new ConcurrentHashMap<>();

    /**
     * Shared by both maps. Notification takes the read lock, so several state changes can be
     * dispatched at once, while add and remove take the write lock.
     */
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();


    /**
     * Assumes the caller holds at least the read lock, because the inner map is a plain HashMap.
     * Callbacks run in the HashMap's iteration order, not in the order they were registered.
     */
    private static void processCallbacks(
        UserIdentifier user, AppInstanceIdentifier instance, AppState state,
        Map<UserIdentifier, Map<StateChangeCallback, Set<AppState>>> callbackMap) {

        assert user != null : "user must not be null";
        assert instance != null : "instance must not be null";
        assert state != null : "state must not be null";
        assert callbackMap != null : "callbackMap must not be null";

        // A user with no registrations in this map results in no callbacks.
        Map<StateChangeCallback, Set<AppState>> registeredCallbacks = callbackMap.get(user);
        if (registeredCallbacks == null) {
            return;
        }

        for (Map.Entry<StateChangeCallback, Set<AppState>> entry : registeredCallbacks.entrySet()) {
            Set<AppState> registeredStates = entry.getValue();
            // With the states A and B registered, a change to A fires the callback and a change to
            // C does not. An empty set fires for any state. An exception from a callback leaves
            // this loop, so any later callbacks are not called.
            if (registeredStates.isEmpty() || registeredStates.contains(state)) {
                entry.getKey().processCallback(instance, state);
            }
        }
    }


    @Override
    public final void addPostChangeCallback(
        UserIdentifier user, StateChangeCallback callback, AppState... states) {

        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(callback, "callback must not be null");
        Objects.requireNonNull(states, "states must not be null");

        addToCallbackMap(user, callback, postChangeCallbacks, states);

        LOGGER.debug("Added new post change callback for the apps of user '{}' and the states '{}'", user, states);
    }

    @Override
    public final void addPreChangeCallback(
        UserIdentifier user, StateChangeCallback callback, AppState... states) {

        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(callback, "callback must not be null");
        Objects.requireNonNull(states, "states must not be null");

        addToCallbackMap(user, callback, preChangeCallbacks, states);

        LOGGER.debug("Added new pre change callback for the apps of user '{}' and the states '{}'", user, states);
    }

    /**
     * Pre-change callbacks all complete before the first post-change callback is invoked. If a
     * callback throws, the finally block still releases the read lock.
     */
    @Override
    public final void processStateChange(UserIdentifier user, AppInstanceIdentifier instance, AppState state) {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(instance, "instance must not be null");
        Objects.requireNonNull(state, "state must not be null");

        Lock lock = readWriteLock.readLock();
        lock.lock();

        try {
            LOGGER.trace("Processing pre change callbacks.");
            processCallbacks(user, instance, state, preChangeCallbacks);
            LOGGER.debug("Processed pre change callbacks.");

            LOGGER.trace("Processing post change callbacks.");
            processCallbacks(user, instance, state, postChangeCallbacks);
            LOGGER.debug("Processed post change callbacks.");
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void removePostChangeCallback(
        UserIdentifier user, StateChangeCallback callback, AppState... states) {

        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(callback, "callback must not be null");
        Objects.requireNonNull(states, "states must not be null");

        removeFromCallbackMap(user, callback, postChangeCallbacks, states);

        LOGGER.debug("Removed post change callback for the apps of user '{}' and the states '{}'", user, states);
    }

    @Override
    public final void removePreChangeCallback(
        UserIdentifier user, StateChangeCallback callback, AppState... states) {

        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(callback, "callback must not be null");
        Objects.requireNonNull(states, "states must not be null");

        removeFromCallbackMap(user, callback, preChangeCallbacks, states);

        LOGGER.debug("Removed pre change callback for the apps of user '{}' and the states '{}'", user, states);
    }


    /**
     * If the callback is already registered for this user, put replaces its states rather than
     * merging them. For example, adding it with A and then with B leaves only B. Passing no states
     * stores an empty set, which means the callback fires for all states.
     */
    private void addToCallbackMap(
        UserIdentifier user, StateChangeCallback callback,
        Map<UserIdentifier, Map<StateChangeCallback, Set<AppState>>> callbackMap, AppState... states) {

        assert user != null : "user must not be null";
        assert callback != null : "callback must not be null";
        assert callbackMap != null : "callbackMap must not be null";
        assert states != null : "states must not be null";

        Lock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        try {
            // Check and create are both done under the write lock, so two concurrent adds for a
            // new user cannot each install a separate inner map.
            Map<StateChangeCallback, Set<AppState>> userMap = callbackMap.get(user);
            if (userMap == null) {
                userMap = new HashMap<>();
                callbackMap.put(user, userMap);
            }
            // The varargs array is copied into a new set, so later changes to the caller's array
            // do not affect the registration.
            userMap.put(callback, new HashSet<>(Arrays.asList(states)));
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Removes the given states from a callback's registration. If no states are given, or none are
     * left afterwards, the callback is dropped entirely.
     */
    private void removeFromCallbackMap(
        UserIdentifier user, StateChangeCallback callback,
        Map<UserIdentifier, Map<StateChangeCallback, Set<AppState>>> callbackMap, AppState... states) {

        assert user != null : "user must not be null";
        assert callback != null : "callback must not be null";
        assert callbackMap != null : "callbackMap must not be null";
        assert states != null : "states must not be null";

        Lock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        try {
            Map<StateChangeCallback, Set<AppState>> callBackStateSetMap = callbackMap.get(user);
            if (callBackStateSetMap == null) {
                return;
            }

            Set<AppState> appStates = callBackStateSetMap.get(callback);
            if (appStates == null) {
                callBackStateSetMap.remove(callback);
                return;
            }

            appStates.removeAll(Arrays.asList(states));
            // Dropping the callback once its set becomes empty is required, because an empty set
            // means "all states". For example, with {A, B} registered, removing A keeps {B}, and
            // removing B as well drops the callback instead of widening it to every state.
            // Removing with no states always drops the callback.
            if (appStates.isEmpty() || states.length == 0) {
                callBackStateSetMap.remove(callback);
            }
        } finally {
            writeLock.unlock();
        }
    }

}
