package de.syrazo.utilities.observer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Thread-safe notifier for observer-pattern.
 * 
 * This utility class can be used to allow for observer-pattern. Register
 * interested observers using {@link #addObserver(Observer)} and notify them via
 * {@link #notifyObservers(Object)}.
 * 
 * It is legal to register a {@link Notifier} as an {@link Observer} to another
 * {@link Notifier} to form a hierarchy of {@link Notifier}s.
 * 
 * 
 * @param <E>
 *            type of observed class/event (see {@link Observer})
 */
public final class Notifier<E> {

    /**
     * The set is never mutated after publication; writers swap in a new set under the lock, so
     * notifyObservers can iterate the volatile snapshot without locking or risk of
     * ConcurrentModificationException.
     */
    private volatile Set<Observer<E>> observers = Collections.emptySet();

    /**
     * Add an {@link Observer} to this {@link Notifier}.
     * 
     * @param observer
     *            to be added
     */
    public synchronized void addObserver(Observer<E> observer) {
        if (observer == null) {
            throw new IllegalArgumentException("observer argument must not be null");
        }

        // If already observing using the same observer, do nothing
        if (observers.contains(observer)) {
            // Duplicate registration is a no-op, so an observer is notified at most once per event
            // however often it is added.
            return;
        } else {
            // Build a new set containing old set entries plus the new observer
            Set<Observer<E>> newObservers = new HashSet<>(observers.size() + 1);
            newObservers.addAll(observers);
            newObservers.add(observer);
            // Publish only after the copy is fully built; readers holding the old set keep
            // iterating it unchanged.
            observers = newObservers;
        }
    }

    /**
     * Remove an {@link Observer} from this {@link Notifier}.
     * 
     * @param observer
     *            to remove
     */
    public synchronized void removeObserver(Observer<E> observer) {
        if (observer == null) {
            throw new IllegalArgumentException("observer argument must not be null");
        }

        // If not observing using the observer parameter, do nothing
        if (!observers.contains(observer)) {
            return;
        } else {

            // With one entry left and it being the observer to remove, the result is empty, so the
            // shared immutable empty set is reused instead of allocating.
            if (observers.size() == 1) {
                // Remove the last observer, so simply use the shared empty
                // set
                observers = Collections.emptySet();
            } else {
                // Build a new set containing old set entries except the
                // observer
                Set<Observer<E>> newObservers = new HashSet<>(observers.size() - 1);
                newObservers.addAll(observers);
                newObservers.remove(observer);
                observers = newObservers;
            }
        }
    }

    /**
     * Removes all observers from this {@link Notifier}.
     */
    public synchronized void removeAllObservers() {
        observers = Collections.emptySet();
    }

    /**
     * Notify all observers using supplied event.
     * 
     * @param event
     *            to notify {@link Observer} with
     */
    public void notifyObservers(E event) {
        // Null events are rejected before any observer runs, so no observer ever sees null.
        if (event == null) {
            throw new IllegalArgumentException("event argument must not be null");
        }

        // Iterates whatever snapshot was current at this moment; observers added or removed during
        // notification take effect only from the next call. An exception from one observer stops
        // delivery to the rest.
        for (Observer<E> observer : observers) {
            observer.notify(event);
        }
    }

}
