package de.syrazo.drivers.framework.util.datapoint;

import de.syrazo.drivers.framework.DataPoint;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A DataPoint with no functionality.
 */
public class NoOpDataPoint implements DataPoint {

    /**
     * Unique logger for all {@code NoOpDataPoint}s
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NoOpDataPoint.class);

    /**
     * The current state of the data point.
     */
    @Nonnull
    private State state;

    /**
     * Create new instance.
     */
    public NoOpDataPoint() {
        // Every data point starts as not destroyed; the state objects are shared enum singletons
        // with no per-instance data.
        state = NotDestroyed.INSTANCE;
    }

    @Override
    public final synchronized void destroy() {
        // Synchronized so two concurrent calls cannot both see NotDestroyed and both perform the
        // transition; the second call only logs a warning.
        state.destroy(this);
    }

    @Override
    public final String toString() {
        return String.format("%s[state='%s']", //
                getClass().getSimpleName(), //
                state);
    }

    /**
     * Change state internally.
     *
     * @param newState
     *            to set
     */
    private void setState(@Nonnull final State newState) {
        // Called only from within destroy, so it runs under the instance lock.
        state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }

    /**
     * State of the data point.
     */
    private interface State {

        /**
         * Destroy the data point, if not already destroyed.
         *
         * @param context
         *            the data point
         */
        void destroy(@Nonnull NoOpDataPoint context);

    }

    /**
     * State of not destroyed.
     */
    private enum NotDestroyed implements State {
        INSTANCE;

        @Override
        public void destroy(@Nonnull final NoOpDataPoint context) {
            // The only transition: after this, every further destroy call reaches Destroyed and
            // changes nothing.
            context.setState(Destroyed.INSTANCE);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

    }

    private enum Destroyed implements State {
        INSTANCE;

        @Override
        public void destroy(@Nonnull final NoOpDataPoint context) {
            // Repeated destroy calls are tolerated and only reported, never thrown.
            LOGGER.warn("Already destroyed");
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

    }

}
