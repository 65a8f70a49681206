package de.syrazo.runtime.service.drivermanagement.util.elementset;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Monitors and observes the fulfillment of a condition.
 * <p>
 * Upon attach, the observer's {@link ConditionObserver#onFulfilled()} or {@link ConditionObserver#onNotFulfilled()}
 * method will be called, depending on the current state.
 * <p>
 * Observers can attach themselves multiple times, but will only be notified once for each change of state, irrespective
 * of how often they reference themselves. In order to detach the observer provided by the caller, the very reference
 * object must be provided to the {@code detach()} routine.
 * <p>
 * Disposing a subject causes it to enter the disposed state, i. e. the only allowed operation after that is repetitive
 * disposal. All other calls are dropped.
 * <p>
 * The subject synchronizes its methods using internal {@code synchronized} locks.
 * <p>
 * The class is implemented using the State pattern to handle the various states of the subject
 * ({@link State}, {@link Disposed}, {@link Running}).
 */
public abstract class ConditionSubjectTemplate implements ConditionSubject {

    /**
     * State pattern specialization for the disposed state. Handles all calls by logging and dropping them.
     */
    private enum Disposed implements State {
        /**
         * This is a singleton because the disposed state holds no data and can be shared by every
         * subject.
         */
        INSTANCE;

        /**
         * @param context the subject, used for logging
         * @param observer the observer of interest to the caller, ignored
         * @return always {@code false}
         */
        @Override
        public boolean attach(ConditionSubjectTemplate context, @Nonnull ConditionObserver observer) {
            // After disposal, attach returns false, the same value that signals an already present
            // observer.
            LOGGER.warn("Ignoring attach in disposed subject '{}'", context);
            return false;
        }

        /**
         * @param context the subject, used for logging
         * @param observer the observer of interest to the caller, ignored
         * @return always {@code false}
         */
        @Override
        public boolean detach(ConditionSubjectTemplate context, @Nonnull ConditionObserver observer) {
            LOGGER.warn("Ignoring detach in disposed subject '{}'", context);
            return false;
        }

        /**
         * @param context the subject, used for logging
         */
        @Override
        public void dispose(@Nonnull ConditionSubjectTemplate context) {
            LOGGER.warn("Ignoring dispose in already disposed subject '{}'", context);
        }

        /**
         * @return always {@code true}
         */
        @Override
        public boolean isDisposed() {
            return true;
        }

        /**
         * @param context the subject, used for logging
         */
        @Override
        public void notifyFulfilled(ConditionSubjectTemplate context) {
            LOGGER.warn("Ignoring notifyFulfilled in disposed subject '{}'", context);
        }

        /**
         * @param context the subject, used for logging
         */
        @Override
        public void notifyNotFulfilled(ConditionSubjectTemplate context) {
            LOGGER.warn("Ignoring notifyNotFulfilled in disposed subject '{}'", context);
        }

        /**
         * @return a string representation of the state
         */
        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * State pattern specialization for the running state. The methods implement their documented behavior.
     */
    private static final class Running implements State {
        /**
         * CopyOnWriteArraySet lets the notification loop iterate a snapshot, so an observer that
         * detaches itself during a callback does not break iteration.
         */
        @Nonnull
        private final Set<ConditionObserver> observers = new CopyOnWriteArraySet<>();

        /**
         * Starts at the constructor's value. It only changes through the notify methods, which do
         * nothing when the state is unchanged.
         */
        private boolean fulfillmentStatus;

        /**
         * Creates a running state with a specified initial condition fulfillment state.
         * @param isFulfilled the initial condition fulfillment state
         */
        private Running(boolean isFulfilled) {
            fulfillmentStatus = isFulfilled;
        }

        /**
         * @param context the subject, unused
         * @param observer the observer to attach
         * @return {@code true} if and only if the observer provided was not attached
         */
        @Override
        public boolean attach(ConditionSubjectTemplate context, @Nonnull ConditionObserver observer) {
            // A newly added observer immediately gets the current state. A repeated attach of the
            // same reference is a no-op and sends no callback.
            if (observers.add(observer)) {
                notifyCurrentStatus(observer);
                return true;
            }
            return false;
        }

        /**
         * @param context the subject, unused
         * @param observer the observer to detach
         * @return {@code true} if and only if the observer provided was attached
         */
        @Override
        public boolean detach(ConditionSubjectTemplate context, @Nonnull ConditionObserver observer) {
            return observers.remove(observer);
        }

        /**
         * @param context the subject to switch to the disposed state
         */
        @Override
        public void dispose(@Nonnull ConditionSubjectTemplate context) {
            // Observers are dropped before switching state, so no notification can reach them
            // afterwards.
            observers.clear();
            // The state switches before the subclass hook runs. A nested dispose() from within
            // disposed() then only logs a warning instead of recursing.
            context.setState(Disposed.INSTANCE);
            context.disposed();
            LOGGER.trace("Disposed '{}'", context);
        }

        /**
         * @return always {@code false}
         */
        @Override
        public boolean isDisposed() {
            return false;
        }

        /**
         * If the subject was in no fulfillment state as reported earlier, reports a change to the fulfilled state.
         * Otherwise this method does nothing.
         * @param context the subject, used for logging
         */
        @Override
        public void notifyFulfilled(ConditionSubjectTemplate context) {
            // Duplicate fulfilled reports are absorbed, so observers see only actual changes of
            // state.
            if (fulfillmentStatus) {
                return;
            }

            // The flag is set before notifying. An observer attached from within a callback is
            // therefore told the new state.
            fulfillmentStatus = true;
            observers.forEach(ConditionObserver::onFulfilled);

            LOGGER.trace("Notified observers about fulfillment in subject '{}'", context);
        }

        /**
         * If the subject reported being in fulfillment state earlier, reports a change to the non-fulfillment state.
         * Otherwise this method does nothing.
         * @param context the subject, used for logging
         */
        @Override
        public void notifyNotFulfilled(ConditionSubjectTemplate context) {
            if (!fulfillmentStatus) {
                return;
            }

            fulfillmentStatus = false;
            observers.forEach(ConditionObserver::onNotFulfilled);

            LOGGER.trace("Notified observers about non-fulfillment in subject '{}'", context);
        }

        /**
         * @return a string representation of the state
         */
        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        /**
         * Delivers the status known to this class to the provided observer.
         * @param observer the observer to receive the notification
         */
        private void notifyCurrentStatus(@Nonnull ConditionObserver observer) {
            if (fulfillmentStatus) {
                observer.onFulfilled();
            } else {
                observer.onNotFulfilled();
            }
        }
    }

    /**
     * Implements the logic for each state.
     */
    private interface State {
        /**
         * Corresponds to {@link ConditionSubject#attach(ConditionObserver)}
         */
        boolean attach(ConditionSubjectTemplate context, @Nonnull ConditionObserver observer);

        /**
         * Corresponds to {@link ConditionSubject#detach(ConditionObserver)}
         */
        boolean detach(ConditionSubjectTemplate context, @Nonnull ConditionObserver observer);

        /**
         * Corresponds to {@link ConditionSubject#dispose()}
         */
        void dispose(@Nonnull ConditionSubjectTemplate context);

        /**
         * Corresponds to {@link ConditionSubject#isDisposed()}
         */
        boolean isDisposed();

        /**
         * Reports the fulfilled status to the observers and stores that fact for later attached observers.
         */
        void notifyFulfilled(ConditionSubjectTemplate context);

        /**
         * Reports the non-fulfilled status to the observers and stores that fact for later attached observers.
         */
        void notifyNotFulfilled(ConditionSubjectTemplate context);
    }

    /**
     * Every public and protected entry point synchronizes on this object, which serializes state
     * changes and observer callbacks.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ConditionSubjectTemplate.class);
    @Nonnull
    private State state;

    /**
     * Creates an operating subject with a specified initial condition fulfillment state. The caller has to ensure that
     * {@link #dispose()} is called in due time.
     *
     * @param initialFulfillment the initial fulfillment state
     */
    protected ConditionSubjectTemplate(boolean initialFulfillment) {
        // Each subject gets its own Running instance, because that instance holds the observer set
        // and the fulfillment flag.
        state = new Running(initialFulfillment);
    }

    /**
     * Attaches an observer to this subject, if not already present. Declared {@code final} to prevent circumvention of
     * subclass locks.
     * @param observer the observer to attach
     * @return {@code false} if and only if the observer provided is already present in the subject
     */
    @Override
    public final synchronized boolean attach(@Nonnull ConditionObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        return state.attach(this, observer);
    }

    /**
     * Detaches an observer from this subject, if present. Declared {@code final} to prevent circumvention of subclass
     * locks.
     * @param observer the observer to detach
     * @return {@code true} if and only if the observer provided was attached
     */
    @Override
    public final synchronized boolean detach(@Nonnull ConditionObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");
        return state.detach(this, observer);
    }

    /**
     * Disposes the subject by delegating to {@link State#dispose(ConditionSubjectTemplate)}. Declared {@code final} to
     * prevent circumvention of subclass locks.
     * <p>
     * The subject passes the control to the {@link #disposed()} callback so that it can release resources.
     */
    @Override
    public final synchronized void dispose() {
        // The running state calls setState and disposed() while this lock is still held; the
        // synchronized setState simply re-enters it.
        state.dispose(this);
    }

    /**
     * Reports whether the subject is disposed by delegating to {@link State#isDisposed()}. Declared {@code final} to
     * prevent circumvention of subclass locks.
     * @return {@code true} if and only if the subject is disposed
     */
    @Override
    public final synchronized boolean isDisposed() {
        return state.isDisposed();
    }

    /**
     * @return a string representation of the object
     */
    @Override
    public final String toString() {
        // This method is not synchronized, so it may show a state that is being replaced
        // concurrently.
        return String.format("%s[state=%s]", getClass().getSimpleName(), state);
    }

    /**
     * Re-implement to release resources kept by the subject.
     */
    @SuppressWarnings("EmptyMethod")
    protected void disposed() {}

    /**
     * Notifies the observers that the condition has come new to the fulfillment state. Declared {@code final} to prevent
     * circumvention of subclass locks.
     */
    protected final synchronized void notifyFulfilled() {
        // Observer callbacks run while the subject's lock is held. Callbacks that wait on other
        // threads using this subject can deadlock.
        state.notifyFulfilled(this);
    }

    /**
     * Notifies the observers that the condition has stopped being in the fulfillment state. Declared {@code final} to
     * prevent circumvention of subclass locks.
     */
    protected final synchronized void notifyNotFulfilled() {
        state.notifyNotFulfilled(this);
    }

    /**
     * Replace the state of the object.
     * @param newState the new state to set
     */
    private synchronized void setState(@Nonnull State newState) {
        LOGGER.trace("Changing state: '{}' -> '{}'", state, newState);
        state = newState;
    }
}
