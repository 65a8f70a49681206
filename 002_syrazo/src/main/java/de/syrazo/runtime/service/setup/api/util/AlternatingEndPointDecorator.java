package de.syrazo.runtime.service.setup.api.util;

import de.syrazo.runtime.service.setup.api.ApiEndPoint;
import de.syrazo.runtime.service.setup.api.ApiEndPointConfiguration;
import de.syrazo.runtime.service.setup.api.ApiEndPointObserver;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decorating two {@link ApiEndPoint} instances to provide fail over or an alternative to access exposed data.
 */
public class AlternatingEndPointDecorator implements ApiEndPoint {

    /** A helper interface ({@link MainEndPointClosed} and {@link MainEndPointOpen} as specification of states)*/
    private interface State {

        /**
         * Closes the state or results in a noop due to already closed state.
         *
         * @param context to work with
         * @return {@code true} if a state change occurred; {@code false} if there was no further action.
         */
        boolean close(@Nonnull AlternatingEndPointDecorator context);

        /**
         * Returns the current open status of this instance.
         *
         * @return {@code true} if the main end-point of this instance is currently open
         *         or {@code false} if it is currently closed.
         */
        boolean isOpen();

        /**
         * Opens the state or results in a noop due to already open state.
         *
         * @param context to work with
         * @return {@code true} if a state change occurred; {@code false} if there was no further action.
         */
        boolean open(@Nonnull AlternatingEndPointDecorator context);

        /**
         * Sets the configuration and re-opens the main end-point if determined by current state representation.
         *
         * @param context to work with
         * @param newConfiguration to be set
         */
        void setConfiguration(@Nonnull AlternatingEndPointDecorator context,
                              @Nonnull ApiEndPointConfiguration newConfiguration);
    }

    /**
     * Either the main end-point is closed or both (main as well as the alternative) are closed.
     * In order to not work with additionally state checks, this more or less log-only state is separated from
     * the {@link MainEndPointOpen} state.
     */
    private enum MainEndPointClosed implements State {

        /** The instance */
        INSTANCE;

        /**
         * Reaching this state means the main end-point is closed; the alternative may be open.
         */
        @Override
        public boolean close(@Nonnull final AlternatingEndPointDecorator context) {
            LOGGER.warn("Already closed");
            return false;
        }

        @Override
        public boolean isOpen() {
            return false;
        }

        /**
         * The alternative is closed before the main opens, so the two are never open at the same
         * time during this switch.
         */
        @Override
        public boolean open(@Nonnull final AlternatingEndPointDecorator context) {
            LOGGER.trace("Opening main end-point and closing the alternative");
            context.closeAlternative();
            context.openMain();
            // The state changes only after both calls returned; if either throws, the decorator
            // stays in the closed state.
            context.setState(MainEndPointOpen.INSTANCE);
            return true;
        }

        @Override
        public void setConfiguration(
                @Nonnull final AlternatingEndPointDecorator context,
                @Nonnull final ApiEndPointConfiguration newConfiguration) {
            // While the main end-point is closed the new configuration is only stored; it takes
            // effect on the next open.
            context.setMainConfiguration(newConfiguration);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    /** Represents the state where the main end-point of this instance is open and the alternative is closed. */
    private enum MainEndPointOpen implements State {

        /** The instance */
        INSTANCE;

        /**
         * Close is not a full shutdown: the main closes and the alternative opens in its place, so
         * one of them stays reachable.
         */
        @Override
        public boolean close(@Nonnull final AlternatingEndPointDecorator context) {
            LOGGER.trace("Closing main end-point and opening the alternative");
            // Closing main first keeps both from being open at once; observers hear onClosed
            // before the alternative opens.
            context.closeMain();
            context.openAlternative();
            context.setState(MainEndPointClosed.INSTANCE);
            return true;
        }

        @Override
        public boolean isOpen() {
            return true;
        }

        @Override
        public boolean open(@Nonnull final AlternatingEndPointDecorator context) {
            LOGGER.warn("Already open");
            return false;
        }

        @Override
        public void setConfiguration(
                @Nonnull final AlternatingEndPointDecorator context,
                @Nonnull final ApiEndPointConfiguration newConfiguration) {
            // The main is closed and reopened, so observers get onClosed followed by onOpened even
            // though the state stays open.
            LOGGER.warn("Re-opening due to configuration change");
            context.closeMain();
            context.setMainConfiguration(newConfiguration);
            context.openMain();
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    /** Logger */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AlternatingEndPointDecorator.class);

    /**
     * Source of configuration and identifier, and the end-point whose open and close reach the
     * observers.
     */
    @Nonnull
    private final ApiEndPoint main;
    /**
     * Only opened and closed by the decorator; no notifications are sent for it.
     */
    @Nonnull
    private final ApiEndPoint alternative;

    /**
     * Observers are notified only for main transitions, with this decorator as the subject instead
     * of the main end-point.
     */
    @Nonnull
    private final ApiEndPointNotifier notifier = new ApiEndPointNotifier();

    /**
     * Volatile so the unsynchronized toString sees the latest state; every change happens while
     * the decorator's lock is held.
     */
    @Nonnull
    private volatile State state;

    /**
     * Create a delegating instance initialized with the two given end-points.
     *
     * @param mainEndPoint to be accessed preferred
     * @param alternativeEndPoint to be accessed as fall through solution
     * @throws NullPointerException if any argument is {@code null}.
     */
    public AlternatingEndPointDecorator(
            @Nonnull final ApiEndPoint mainEndPoint,
            @Nonnull final ApiEndPoint alternativeEndPoint) {
        this.main = Objects.requireNonNull(mainEndPoint, "'mainEndPoint' must not be null");
        this.alternative = Objects.requireNonNull(alternativeEndPoint, "'alternativeEndPoint' must not be null");
        // Only the main end-point is queried; the alternative is left as it is, so both may be
        // open until the first transition.
        this.state = mainEndPoint.isOpen() ? MainEndPointOpen.INSTANCE : MainEndPointClosed.INSTANCE;
    }

    /**
     * A new subscription for lifetime notifications about the main end-point.
     *
     * @return {@code true} if the observer was not subscribed before; {@code false} otherwise.
     * @throws NullPointerException if {@code observer} is {@code null}.
     */
    @Override
    public final boolean attach(@Nonnull final ApiEndPointObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        // Delegates to the notifier and does not take the decorator lock, so observers can attach
        // during a transition.
        return notifier.attach(observer);
    }

    /**
     * Close this decorator (which equals closing one of the end-points).
     *
     * @return a delegating result.
     */
    @Override
    public final synchronized boolean close() {
        // Closing an already closed decorator logs a warning and returns false without touching
        // either end-point.
        return state.close(this);
    }

    /**
     * Unsubscribe an observer from lifetime notifications.
     *
     * @param observer to stop observing
     * @return {@code true} on success; {@code false} if {@code observer} was not subscribed to any before.
     * @throws NullPointerException if {@code observer} is {@code null}.
     */
    @Override
    public final boolean detach(@Nonnull final ApiEndPointObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return notifier.detach(observer);
    }

    /**
     * Delegated to the main end-point of this instance.
     *
     * @return a delegating result.
     */
    @Override
    @Nonnull
    public final synchronized ApiEndPointConfiguration getConfiguration() {
        // Synchronized so the configuration cannot be read halfway through a
        // close-reconfigure-open cycle.
        return main.getConfiguration();
    }

    /**
     * Delegated to the main end-point of this instance.
     *
     * @return a delegating result.
     */
    @Override
    @Nonnull
    public final String getIdentifier() {
        // Not synchronized: the identifier is read straight from main and does not change with the
        // state.
        return main.getIdentifier();
    }

    /**
     * @return the internally stored opening state.
     */
    @Override
    public final synchronized boolean isOpen() {
        return state.isOpen();
    }

    /**
     * Open this decorator (which equals opening one of the end-points).
     *
     * @return a delegating result.
     */
    @Override
    public final synchronized boolean open() {
        // Opening an already open decorator logs a warning and returns false.
        return state.open(this);
    }

    /**
     * Delegated to the main end-point of this instance and updates the internal open/close state.
     *
     * @throws NullPointerException if {@code newConfiguration} is null.
     */
    @Override
    public final synchronized void setConfiguration(@Nonnull final ApiEndPointConfiguration newConfiguration) {
        Objects.requireNonNull(newConfiguration, "'newConfiguration' must not be null");
        // Whether the main end-point is restarted depends on the current state; see the two state
        // implementations.
        state.setConfiguration(this, newConfiguration);
    }

    @Override
    public final String toString() {
        return String.format("%s[state='%s',main='%s',alternative='%s']",
                this.getClass().getSimpleName(),
                state,
                main,
                alternative);
    }

    /**
     * Alternative close part of {@link #close()}.
     */
    private void closeAlternative() {
        alternative.close();
    }

    /**
     * Main close part of {@link #close()}.
     */
    private void closeMain() {
        // The main closes before observers are notified, so onClosed reports a transition that
        // already happened.
        main.close();
        notifier.onClosed(this);
    }

    /**
     * Alternative open part of {@link #open()}.
     */
    private void openAlternative() {
        alternative.open();
    }

    /**
     * Main open part of {@link #open()}.
     */
    private void openMain() {
        // Observers are notified only after main.open returned; if it throws, onOpened is skipped.
        main.open();
        notifier.onOpened(this);
    }

    /**
     * This part of {@link #setConfiguration(ApiEndPointConfiguration)} serves as a convenience method and can be used
     * if state is already asserted.
     *
     * @param newConfiguration to be forwarded to {@link #main}.
     */
    private void setMainConfiguration(@Nonnull final ApiEndPointConfiguration newConfiguration) {
        main.setConfiguration(newConfiguration);
    }

    /**
     * Set a new state and log it.
     *
     * @param newState new state to be set.
     */
    private void setState(@Nonnull final State newState) {
        // Called only from state methods that run under the decorator's lock.
        this.state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }
}
