package de.syrazo.runtime.service.data.analytics.access;

import de.syrazo.api.analytics.DataProviderObserver;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Informs observers about the availability of data by means of the observer pattern.
 *
 * @implSpec Implemented as an observer pattern; this class represents the subject.
 * @implNote Notification of the observers is done using the thread that called {@link #notifyDataAvailable()}.
 *         However, adding and removing observers is handled in a thread-safe way.
 */
public class DataAvailabilitySubject {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DataAvailabilitySubject.class);

    /**
     * A set, so the same observer is attached at most once; add and remove report duplicates and
     * unknown observers.
     */
    @Nonnull
    private final Collection<DataProviderObserver> observers = new CopyOnWriteArraySet<>();

    public final boolean attach(@Nonnull DataProviderObserver observer) {
        boolean attached;

        // The lock makes attach wait while a notification is running, so an observer is not added
        // partway through one.
        synchronized (observers) {
            attached = observers.add(observer);
        }

        LOGGER.debug("Observer '{}' {} attached.", observer, (attached ? "successfully" : "already"));

        return attached;
    }

    public final boolean detach(@Nonnull DataProviderObserver observer) {
        boolean detached;

        synchronized (observers) {
            // Once detach returns, no notification that is still running will call the observer.
            detached = observers.remove(observer);
        }

        LOGGER.debug("Observer '{}' {}.", observer, (detached ? "detached" : "is unknown"));

        return detached;
    }

    final void notifyDataAvailable() {
        // observers are notified while holding the lock on the observer collection
        synchronized (observers) {
            observers.forEach(DataProviderObserver::onDataAvailable);
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{observers=%s}", this.getClass().getSimpleName(), observers.size());
    }
}
