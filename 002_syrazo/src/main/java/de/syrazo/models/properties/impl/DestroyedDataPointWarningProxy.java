package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.IllegalValueException;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Proxy for {@link DataPointValueCallback} that emits a warning, once the data point is destroyed, and returns immediately whenever a value is
 * passed to the proxy.
 */
class DestroyedDataPointWarningProxy implements DataPointValueCallback {

    /**
     * Logger instance.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DestroyedDataPointWarningProxy.class);

    /**
     * Method interface of entry points to proxy state for {@link DataPointValueCallback}.
     */
    private interface State extends DataPointValueCallback {

        /**
         * Disposes the current state of the proxy.
         *
         * @param context context to set state on
         * @param dataPointDescription description of the data point that provides the value
         */
        void dispose(@Nonnull final DestroyedDataPointWarningProxy context, @Nonnull final String dataPointDescription);

    }

    /**
     * Proxy state that passes any value to the current delegate unchanged.
     */
    private static final class DataPointNotDestroyed implements State {

        /**
         * Callback to pass values to.
         */
        @Nonnull
        private final DataPointValueCallback delegate;

        /**
         * @param delegateCallback delegate callback
         */
        private DataPointNotDestroyed(@Nonnull final DataPointValueCallback delegateCallback) {
            // The delegate is checked for null only by the outer constructor; this state assumes
            // it was checked there.
            this.delegate = delegateCallback;
        }

        @Override
        public void dispose(@Nonnull final DestroyedDataPointWarningProxy context, @Nonnull final String dataPointDescription) {
            // This is the only transition between states and it goes one way: once destroyed, the
            // proxy never forwards to the delegate again, and the delegate is no longer referenced
            // from the new state.
            context.setState(new DataPointDestroyed(dataPointDescription));
        }

        @Override
        public void newBooleanValue(final boolean value) throws IllegalValueException {
            // Exceptions from the delegate propagate unchanged to the caller of the proxy.
            this.delegate.newBooleanValue(value);
        }

        @Override
        public void newBooleanValue(final boolean value, final long timestamp) throws IllegalValueException {
            this.delegate.newBooleanValue(value, timestamp);
        }

        @Override
        public void newDoubleValue(final double value) throws IllegalValueException {
            this.delegate.newDoubleValue(value);
        }

        @Override
        public void newDoubleValue(final double value, final long timestamp) throws IllegalValueException {
            this.delegate.newDoubleValue(value, timestamp);
        }

        @Override
        public void newIntValue(final int value) throws IllegalValueException {
            this.delegate.newIntValue(value);
        }

        @Override
        public void newIntValue(final int value, final long timestamp) throws IllegalValueException {
            this.delegate.newIntValue(value, timestamp);
        }

        @Override
        public void newStringValue(@Nonnull final String value) throws IllegalValueException {
            this.delegate.newStringValue(value);
        }

        @Override
        public void newStringValue(@Nonnull final String value, final long timestamp) throws IllegalValueException {
            this.delegate.newStringValue(value, timestamp);
        }

        @Override
        @SuppressWarnings("nls")
        public String toString() {
            return String.format("%s[delegate='%s']", this.getClass().getSimpleName(), this.delegate);
        }

    }

    /**
     * Proxy state that logs a warning for any value passed to it and drops the value.
     */
    private static final class DataPointDestroyed implements State {

        /**
         * Cached format for error messages.
         */
        @Nonnull
        private final String errorFormat;

        /**
         * @param dataPointDescription description of the destroyed data point
         */
        @SuppressWarnings("nls")
        private DataPointDestroyed(@Nonnull final String dataPointDescription) {
            // The message is built once per destruction, so each dropped value costs only one log
            // call. The '{}' placeholder is filled with the dropped value on each call.
            this.errorFormat = "Ignoring value '{}' reported by destroyed " + dataPointDescription;
        }

        @Override
        public void dispose(@Nonnull final DestroyedDataPointWarningProxy context, @Nonnull final String dataPointDescription) {
            // A repeated destruction only logs a warning. The state and the stored description
            // stay as set by the first call.
            LOGGER.warn("Already disposed");
        }

        @Override
        public void newBooleanValue(final boolean value, final long timestamp) throws IllegalValueException {
            // The value and timestamp are dropped and no exception is raised, so a driver
            // reporting late values is not disturbed by the destruction.
            LOGGER.warn(this.errorFormat, Boolean.valueOf(value));
        }

        @Override
        public void newDoubleValue(final double value, final long timestamp) throws IllegalValueException {
            LOGGER.warn(this.errorFormat, Double.valueOf(value));
        }

        @Override
        public void newIntValue(final int value, final long timestamp) throws IllegalValueException {
            LOGGER.warn(this.errorFormat, Integer.valueOf(value));
        }

        @Override
        public void newStringValue(@Nonnull final String value, final long timestamp) throws IllegalValueException {
            // The outer proxy rejects null before this state is reached, so the logged value is
            // never null.
            LOGGER.warn(this.errorFormat, value);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

    }

    /**
     * Proxy state.
     */
    @Nonnull
    private volatile State state;

    /**
     * @param delegate delegate callback
     * @throws NullPointerException if {@code delegate} is {@code null}
     */
    DestroyedDataPointWarningProxy(@Nonnull final DataPointValueCallback delegate) {
        // The null check happens here because neither state checks its delegate.
        Objects.requireNonNull(delegate, "'delegate' must not be null");
        // Every proxy starts out forwarding values. Only onDestroyed can change this.
        this.state = new DataPointNotDestroyed(delegate);
    }

    @Override
    public final void newBooleanValue(final boolean value) throws IllegalValueException {
        // Each call reads the volatile state once, so a value is handled entirely by one state,
        // even when destruction happens concurrently.
        this.state.newBooleanValue(value);
    }

    @Override
    public final void newBooleanValue(final boolean value, final long timestamp) throws IllegalValueException {
        this.state.newBooleanValue(value, timestamp);
    }

    @Override
    public final void newDoubleValue(final double value) throws IllegalValueException {
        this.state.newDoubleValue(value);
    }

    @Override
    public final void newDoubleValue(final double value, final long timestamp) throws IllegalValueException {
        this.state.newDoubleValue(value, timestamp);
    }

    @Override
    public final void newIntValue(final int value) throws IllegalValueException {
        this.state.newIntValue(value);
    }

    @Override
    public final void newIntValue(final int value, final long timestamp) throws IllegalValueException {
        this.state.newIntValue(value, timestamp);
    }

    @Override
    public final void newStringValue(@Nonnull final String value) throws IllegalValueException {
        // Null is rejected before dispatch, so a null string fails the same way whether or not the
        // data point has been destroyed.
        Objects.requireNonNull(value, "'value' must not be null");
        this.state.newStringValue(value);
    }

    @Override
    public final void newStringValue(@Nonnull final String value, final long timestamp) throws IllegalValueException {
        Objects.requireNonNull(value, "'value' must not be null");
        this.state.newStringValue(value, timestamp);
    }

    @SuppressWarnings("nls")
    @Override
    public final String toString() {
        // Shows the current state, and through it either the delegate or the fact that the data
        // point is destroyed.
        return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
    }

    /**
     * Tries to dispose the delegate callback.
     *
     * @param dataPointDescription description of the data point that was destroyed
     * @throws NullPointerException if {@code dataPointDescription} is {@code null}
     */
    final void onDestroyed(@Nonnull final String dataPointDescription) {
        Objects.requireNonNull(dataPointDescription, "'dataPointDescription' must not be null");
        // The current state decides what destruction means. The first call switches the proxy to
        // the dropping state, and later calls only warn. The description is checked first so that
        // the destroyed state always holds a non-null message.
        this.state.dispose(this, dataPointDescription);
    }

    /**
     * Sets the current state.
     *
     * @param newState state to use
     */
    private void setState(@Nonnull final State newState) {
        // The volatile write makes the new state visible to threads that are reporting values.
        this.state = newState;
        // The trace entry is written after the switch, so it reflects a state that is already in
        // effect.
        LOGGER.trace("Changed state to: '{}'", newState);
    }
}
