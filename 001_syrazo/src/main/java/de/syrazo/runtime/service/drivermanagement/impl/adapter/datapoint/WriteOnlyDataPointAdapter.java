package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.NotWritableException;
import de.syrazo.drivers.api.WriteFailedException;
import de.syrazo.drivers.framework.WritableDataPoint;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link de.syrazo.drivers.framework.DataPoint} implementation which wraps a given write-only {@link de.syrazo.drivers.api.DataPoint} object.
 */
class WriteOnlyDataPointAdapter implements WritableDataPoint {

    /**
     * The logger used for outputting status information.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(WriteOnlyDataPointAdapter.class);

    /**
     * The current state of the object.
     */
    @Nonnull
    private State state;

    /**
     * Creates a new instance.
     * @param actorDataPoint The data point for receiving values to write (must not be <code>null</code>).
     * @throws NotWritableException The given <code>actorDataPoint</code> argument is not writable.
     * @throws NullPointerException One of the parameters is <code>null</code>.
     */
    WriteOnlyDataPointAdapter(@Nonnull final DataPoint actorDataPoint) throws NotWritableException {
        // Null is rejected here; the writability check happens in Started.
        Validate.notNull(actorDataPoint, "'actorDataPoint' must not be null");

        // Throws NotWritableException for an actor that is not writable, so no instance ever holds
        // one.
        state = new Started(actorDataPoint);
    }

    @Override
    public synchronized void destroy() {
        state.destroy(this);
    }

    @Override
    public synchronized void write(@Nonnull final String newValue) throws WriteFailedException {
        // Synchronized: writes are serialized with each other and with destroy.
        state.write(this, newValue);
    }

    private synchronized void setNewState(@Nonnull final State newState) {
        LOGGER.debug("Changing state: {} -> {}", state, newState);
        state = newState;
    }

    /**
     * The interface of the internal states.
     */
    private interface State {

        /**
         * {@link WritableDataPoint#destroy() See superinterface.}
         * @param context The instance on which to call this operation.
         */
        void destroy(@Nonnull final WriteOnlyDataPointAdapter context);

        /**
         * {@link WritableDataPoint#write(String) See superinterface.}
         * @param context The instance on which to call this operation.
         */
        void write(@Nonnull final WriteOnlyDataPointAdapter context, @Nonnull final String newValue) throws WriteFailedException;

    }

    /**
     * The state of a data point, which is being processed.
     */
    private static final class Started implements State {

        /**
         * The data point for sending values to write.
         */
        @Nonnull
        private final DataPoint actor;

        /**
         * Creates a new instance.
         * @param actorDataPoint The data point for sending values to write (must not be <code>null</code>).
         * @throws NotWritableException The given <code>actorDataPoint</code> argument is not writable.
         */
        private Started(@Nonnull final DataPoint actorDataPoint) throws NotWritableException {
            if (!actorDataPoint.isWritable()) {
                // Only the identifier's value field is passed here, unlike the read-only adapter,
                // which passes the whole identifier.
                throw new NotWritableException(actorDataPoint.getIdentifier().value);
            }

            actor = actorDataPoint;
        }

        @Override
        public void destroy(@Nonnull final WriteOnlyDataPointAdapter context) {
            // If dispose throws, the state stays Started and destroy may be called again.
            actor.dispose();
            LOGGER.debug("Disposed actor data point");
            context.setNewState(Destroyed.INSTANCE);
        }

        @Override
        public void write(@Nonnull final WriteOnlyDataPointAdapter context, @Nonnull final String newValue) throws WriteFailedException {
            try {
                // The trace is logged only after a write that did not throw.
                actor.write(newValue);
                LOGGER.trace("Written value '{}' to actor data point", newValue);
            } catch (final NotWritableException e) {
                // NotWritableException is converted so that callers see only WriteFailedException;
                // the cause and its message are kept.
                throw new WriteFailedException(String.format("Failed to write value '%s', actor data point unexpectedly reported being not writable: %s", newValue, e.getMessage()), e);
            }
        }

    }

    /**
     * The state of a data point, which has been disposed already.
     */
    private static final class Destroyed implements State {

        /**
         * The singleton {@link Destroyed} instance.
         */
        @Nonnull
        private static final State INSTANCE = new Destroyed();

        @Override
        public void destroy(@Nonnull final WriteOnlyDataPointAdapter context) {
            LOGGER.warn("Already disposed");
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        @Override
        public void write(@Nonnull final WriteOnlyDataPointAdapter context, @Nonnull final String newValue) throws WriteFailedException {
            // Writes after destroy fail with a checked exception rather than being silently
            // dropped.
            throw new WriteFailedException("Data point already destroyed");
        }

    }

}
