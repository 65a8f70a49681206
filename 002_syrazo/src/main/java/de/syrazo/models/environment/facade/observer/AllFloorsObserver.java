package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.FloorElement;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Attaches an observer to all floors contained in an environment. The observer is also attached to future elements added to the environment.
 */
public class AllFloorsObserver implements AutoCloseable {
    /**
     * Used for the state-change trace and for the repeated-close warning.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AllFloorsObserver.class);

    /**
     * Instance's state.
     */
    @Nonnull
    private State state;

    /**
     * Creates a new instance attaching the delegate observer.
     *
     * @param environment
     *            the model to observe, must not be {@code null}
     * @param observerDelegate
     *            the observer to attach, must not be {@code null}
     */
    @SuppressWarnings("null")
    public AllFloorsObserver(@Nonnull EnvironmentElement environment, @Nonnull FloorObserver observerDelegate) {
        super();

        Validate.notNull(observerDelegate, "'observer' must not be null");
        Validate.notNull(environment, "'environment' must not be null");

        // Attaching happens inside the Running constructor, so the delegate is wired as soon as
        // this constructor returns.
        state = new Running(observerDelegate, environment);
    }

    @Override
    public final synchronized void close() throws Exception {
        // Synchronized together with setState so that concurrent closes run the Running teardown
        // only once; later calls reach Closed and only log.
        state.close(this);
    }

    @Override
    public final String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), state);
    }

    /**
     * @param newState
     *            must not be {@code null}
     */
    private synchronized void setState(@Nonnull State newState) {
        state = newState;
        LOGGER.trace("Changed state '{}'", this);
    }

    /**
     * Internal state.
     */
    private interface State {
        void close(@Nonnull AllFloorsObserver context) throws Exception;
    }

    /**
     * Instance release all resources acquired by this instance.
     */
    private enum Closed implements State {
        INSTANCE;

        @Override
        public void close(@Nonnull AllFloorsObserver context) throws Exception {
            LOGGER.warn("Already closed '{}'", context);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Ready to observe the environment.
     */
    private static final class Running implements State, EnvironmentObserver {
        @Nonnull
        private final FloorObserver delegate;
        @Nonnull
        private final EnvironmentElement environment;

        /**
         * Creates a new instance and attaches to the given {@code environmentElement}.
         *
         * @param observer
         *            must not be {@code null}
         * @param environmentElement
         *            must not be {@code null}
         */
        private Running(@Nonnull FloorObserver observer, @Nonnull EnvironmentElement environmentElement) {
            super();

            delegate = observer;
            environment = environmentElement;

            // Only future floor additions are delivered here; floors that already existed before
            // attaching are not reached unless the environment replays them on attach.
            environmentElement.attach(this);
        }

        @Override
        public void close(@Nonnull AllFloorsObserver context) throws Exception {
            // Switches state before detaching, so a second close only logs a warning.
            context.setState(Closed.INSTANCE);

            environment.detach(this);
            // Detaches the delegate from every current floor, including floors it was never
            // attached to; the detach result is ignored.
            environment.getFloors().forEach(floor -> floor.detach(delegate));
        }

        @Override
        public void onFloorAdded(@Nonnull FloorElement element) {
            Validate.notNull(element, "'element' must not be null");
            element.attach(delegate);
        }

        @Override
        public void onFloorRemoved(@Nonnull FloorElement element) {
            Validate.notNull(element, "'element' must not be null");
            element.detach(delegate);
        }
    }
}
