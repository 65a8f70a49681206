package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@link SingleObserverNotifier} informs a single observer about data point availability changes.
 *
 * This class is thread-safe regarding concurrent access from multiple threads.
 */
final class SingleObserverNotifier {

    /**
     * The state of a data point set, where not all required data points are available yet.
     */
    private static final class AwaitingDataPoints implements State {

        /**
         * The callback to inform about data point availability changes.
         */
        @Nonnull
        private final DataPointAvailabilityObserver observer;

        /**
         * The identifiers of observed data points.
         */
        @Nonnull
        private final Set<String> requiredDataPoints;

        /**
         * Creates a new instance of the {@link AwaitingDataPoints} state.
         * @param dataPointObserver The callback to inform about data point availability changes (must not be <code>null</code>).
         * @param requiredDataPointIdentifiers The identifiers of observed data points (must not be <code>null</code>).
         */
        private AwaitingDataPoints(@Nonnull final DataPointAvailabilityObserver dataPointObserver, @Nonnull final Set<String> requiredDataPointIdentifiers) {
            observer = dataPointObserver;
            requiredDataPoints = requiredDataPointIdentifiers;
        }

        @Override
        public String toString() {
            // The required identifiers are included in the text so that debug logs show what is
            // still awaited.
            return String.format("%s%s", this.getClass().getSimpleName(), requiredDataPoints);
        }

        @Override
        public void update(@Nonnull final SingleObserverNotifier context, @Nonnull final Set<String> availableDataPoints) {
            // containsAll on an empty required set is true, so an empty requirement becomes
            // available on the first update.
            if (availableDataPoints.containsAll(requiredDataPoints)) {
                // The observer is notified before the state switch; if it throws, the state stays
                // awaiting and the next update notifies again.
                observer.dataPointsAvailable();
                // Each state holds the same observer and set, so transitions just hand them over.
                context.setState(new AllDataPointsAvailable(observer, requiredDataPoints));
            }
        }

    }

    /**
     * The state of a data point set, where all required data points are available.
     */
    private static final class AllDataPointsAvailable implements State {

        /**
         * The callback to inform about data point availability changes.
         */
        @Nonnull
        private final DataPointAvailabilityObserver observer;

        /**
         * The identifiers of observed data points.
         */
        @Nonnull
        private final Set<String> requiredDataPoints;

        /**
         * Creates a new instance of the {@link AllDataPointsAvailable} state.
         * @param dataPointObserver The callback to inform about data point availability changes (must not be <code>null</code>).
         * @param requiredDataPointIdentifiers The identifiers of observed data points (must not be <code>null</code>).
         */
        private AllDataPointsAvailable(@Nonnull final DataPointAvailabilityObserver dataPointObserver, @Nonnull final Set<String> requiredDataPointIdentifiers) {
            observer = dataPointObserver;
            requiredDataPoints = requiredDataPointIdentifiers;
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        @Override
        public void update(@Nonnull final SingleObserverNotifier context, @Nonnull final Set<String> availableDataPoints) {
            // Losing any one required identifier is enough. For example, with required {a,b} and
            // available {a,b,c}, removing b triggers this branch.
            if (!availableDataPoints.containsAll(requiredDataPoints)) {
                // Notifications only fire on transitions, so each available notice is followed by
                // at most one not-available notice.
                observer.dataPointsNotAvailable();
                context.setState(new AwaitingDataPoints(observer, requiredDataPoints));
            }
        }

    }

    /**
     * The logger used for outputting debug information.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SingleObserverNotifier.class);

    /**
     * The current state.
     */
    @Nonnull
    private State state;

    /**
     * Creates a new instance.
     * @param requiredDataPointIdentifiers The identifiers of the data points to observe (must not be <code>null</code>).
     * @param dataPointObserver The callback to inform about data point availability changes (must not be <code>null</code>).
     */
    SingleObserverNotifier(@Nonnull final Set<String> requiredDataPointIdentifiers, @Nonnull final DataPointAvailabilityObserver dataPointObserver) {
        Validate.notNull(requiredDataPointIdentifiers, "'requiredDataPointIdentifiers' must not be null");

        // A defensive copy, so later changes to the caller's set cannot change what this notifier
        // waits for.
        final Set<String> requiredCopy = new HashSet<String>(requiredDataPointIdentifiers);

        Validate.notNull(dataPointObserver, "'dataPointObserver' must not be null");

        // It always starts awaiting; the subject calls update right after construction to catch a
        // set that is already complete.
        state = new AwaitingDataPoints(dataPointObserver, requiredCopy);
    }

    /**
     * Updates the state of the required data points.
     * @param availableDataPoints The identifiers of the currently available data points (must not be <code>null</code>).
     */
    synchronized void update(@Nonnull final Set<String> availableDataPoints) {
        Validate.notNull(availableDataPoints, "'availableDataPoints' must not be null");

        // Holding this lock across the state's update means that setState, also synchronized,
        // re-enters the same lock.
        state.update(this, availableDataPoints);
    }

    /**
     * Sets a new state.
     * @param newState The state to set (must not be <code>null</code>).
     */
    private synchronized void setState(@Nonnull final State newState) {
        LOGGER.debug("Changing state: '{}' -> '{}'", state, newState);
        state = newState;
    }

    /**
     * The superinterface of the internal states.
     */
    private interface State {

        /**
         * Updates the state given the set of available data points.
         * @param context The manager for changing the state (must not be <code>null</code>).
         * @param availableDataPoints The identifiers of the currently available data points (must not be <code>null</code>).
         */
        void update(@Nonnull final SingleObserverNotifier context, @Nonnull final Set<String> availableDataPoints);

    }

}
