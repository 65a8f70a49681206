package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A simple base implementation of the {@link DataPointAvailabilitySubject} interface.
 *
 * This class is thread-safe regarding concurrent access from multiple threads.
 */
public abstract class AbstractDataPointAvailabilitySubject implements DataPointAvailabilitySubject {

    /**
     * The identifiers of the currently available data points.
     */
    @Nonnull
    private final Set<String> availableDataPoints = new HashSet<String>();

    /**
     * The notifiers for the registered observers.
     */
    @Nonnull
    private final Map<DataPointAvailabilityObserver, SingleObserverNotifier> callbackManagers = new HashMap<DataPointAvailabilityObserver, SingleObserverNotifier>();

    @Override
    public synchronized boolean attach(@Nonnull final Set<String> requiredDataPointIdentifiers, @Nonnull final DataPointAvailabilityObserver callback) {
        Validate.notNull(requiredDataPointIdentifiers, "'requiredDataPointIdentifiers' must not be null");
        Validate.notNull(callback, "'callback' must not be null");

        final SingleObserverNotifier callbackManager = new SingleObserverNotifier(requiredDataPointIdentifiers, callback);
        // Attaching an already registered callback replaces its notifier, and the new one starts
        // in the awaiting state. The callback is then told about availability again, even if the
        // old notifier had already reported it.
        final boolean addedNew = (callbackManagers.put(callback, callbackManager) == null);

        // The current availability is evaluated at once, so with everything present
        // dataPointsAvailable fires inside attach while the lock is held. An empty required set
        // always counts as available.
        callbackManager.update(availableDataPoints);

        return addedNew;
    }

    @Override
    public synchronized boolean detach(@Nonnull final DataPointAvailabilityObserver callback) {
        Validate.notNull(callback, "'callback' must not be null");

        // A detached callback gets no further notifications, including no dataPointsNotAvailable.
        return (callbackManagers.remove(callback) != null);
    }

    /**
     * Adds the data point identified by the specified identifier to the set of available data points.
     * @param dataPointIdentifier The data point to add.
     * @return <code>True</code> if the set of available data points has changed as a result of this call, or <code>false</code> if it has already contained
     * the specified data point.
     */
    protected final synchronized boolean add(@Nonnull final String dataPointIdentifier) {
        Validate.notNull(dataPointIdentifier, "'dataPointIdentifier' must not be null");

        // A duplicate add returns false and notifies no one.
        if (!availableDataPoints.add(dataPointIdentifier)) {
            return false;
        }

        // Observers are called synchronously while the lock is held; an observer that calls back
        // into this subject from another thread would block.
        updateCallbacks();
        return true;
    }

    /**
     * Removes the identified data point from the set of available data points.
     * @param dataPointIdentifier The data point to remove.
     * @return <code>True</code> if the set of available data points has changed as a result of this call, or <code>false</code> if it has not contained
     * the specified data point.
     */
    protected final synchronized boolean remove(@Nonnull final String dataPointIdentifier) {
        Validate.notNull(dataPointIdentifier, "'dataPointIdentifier' must not be null");

        // Removing an unknown identifier is a no-op returning false.
        if (!availableDataPoints.remove(dataPointIdentifier)) {
            return false;
        }

        updateCallbacks();
        return true;
    }

    /**
     * Instructs all callback manager instances to update, causing them to check their state and inform their callback objects as
     * necessary due to changes in the set of available data points.
     */
    private synchronized void updateCallbacks() {
        // The live set is passed, not a copy; notifiers read it only during update, which runs
        // under this lock.
        for (final SingleObserverNotifier callbackManager : callbackManagers.values()) {
            callbackManager.update(availableDataPoints);
        }
    }

}
