package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.NotReadableException;
import de.syrazo.drivers.api.NotWritableException;
import de.syrazo.drivers.api.WriteFailedException;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.WritableDataPoint;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link de.syrazo.drivers.framework.DataPoint} implementation which wraps a given pair of {@link de.syrazo.drivers.api.DataPoint} objects - one read-only and one write-only.
 */
class ReadAndWriteDataPointAdapter implements WritableDataPoint {

    /**
     * The logger used for outputting status information.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ReadAndWriteDataPointAdapter.class);

    /**
     * The current state of the object.
     */
    @Nonnull
    private State state;

    /**
     * Creates a new instance.
     * @param actorDataPoint The data point for receiving values to write (must not be <code>null</code>).
     * @param sensorDataPoint The data point providing the values to read (must not be <code>null</code>)
     * @param dataPointValueCallback The observer to be notified for every change of the provided data point value (must not be <code>null</code>).
     * @throws NotReadableException The given <code>sensorDataPoint</code> argument is not readable.
     * @throws NotWritableException The given <code>actorDataPoint</code> argument is not writable.
     * @throws NullPointerException One of the parameters is <code>null</code>.
     */
    ReadAndWriteDataPointAdapter(@Nonnull final DataPoint actorDataPoint, @Nonnull final DataPoint sensorDataPoint, @Nonnull final DataPointValueCallback dataPointValueCallback) throws NotReadableException, NotWritableException {
        // Validation runs before any adapter is built, so a null argument throws
        // NullPointerException without touching either data point.
        Validate.notNull(actorDataPoint, "'actorDataPoint' must not be null");
        Validate.notNull(sensorDataPoint, "'sensorDataPoint' must not be null");
        Validate.notNull(dataPointValueCallback, "'dataPointValueCallback' must not be null");

        // The actor is wrapped first, so a non-writable actor throws NotWritableException before
        // the sensor gets an observer; the reverse order would leave a registered observer behind
        // on failure.
        state = new Started(actorDataPoint, sensorDataPoint, dataPointValueCallback);
    }

    @Override
    public synchronized void destroy() {
        // Synchronized so that destroy and write cannot interleave; a write never reaches an actor
        // that is being disposed.
        state.destroy(this);
    }

    @Override
    public synchronized void write(@Nonnull final String newValue) throws WriteFailedException {
        // Delegates to the current state: writes reach the actor only while started, and throw
        // WriteFailedException after destroy.
        state.write(this, newValue);
    }

    /**
     * Called from inside destroy while the outer synchronized method already holds this lock; Java
     * locks are reentrant, so this does not deadlock.
     */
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
        void destroy(@Nonnull final ReadAndWriteDataPointAdapter context);

        /**
         * {@link WritableDataPoint#write(String) See superinterface.}
         * @param context The instance on which to call this operation.
         */
        void write(@Nonnull final ReadAndWriteDataPointAdapter context, @Nonnull final String newValue) throws WriteFailedException;

    }

    /**
     * The state of a data point, which is being processed.
     */
    private static final class Started implements State {

        /**
         * The instance for sending values to write.
         */
        @Nonnull
        private final WritableDataPoint actor;

        /**
         * The instance for receiving values to read.
         */
        @Nonnull
        private final de.syrazo.drivers.framework.DataPoint sensor;

        /**
         * Creates a new instance.
         * @param actorDataPoint The data point for receiving values to write (must not be <code>null</code>).
         * @param sensorDataPoint The data point providing the values to read (must not be <code>null</code>)
         * @param dataPointValueCallback The observer to be notified for every change of the provided data point value (must not be <code>null</code>).
         * @throws NotReadableException The given <code>sensorDataPoint</code> argument is not readable.
         * @throws NotWritableException The given <code>actorDataPoint</code> argument is not writable.
         */
        private Started(@Nonnull final DataPoint actorDataPoint, @Nonnull final DataPoint sensorDataPoint, @Nonnull final DataPointValueCallback dataPointValueCallback) throws NotReadableException, NotWritableException {
            // If the sensor wrapper below throws NotReadableException, this actor wrapper is not
            // destroyed by the shown code.
            actor = new WriteOnlyDataPointAdapter(actorDataPoint);
            sensor = new ReadOnlyDataPointAdapter(sensorDataPoint, dataPointValueCallback);
        }

        @Override
        public void destroy(@Nonnull final ReadAndWriteDataPointAdapter context) {
            // The actor is disposed before the sensor; both are disposed before the state switch,
            // so an exception here leaves the state Started and a later destroy retries.
            actor.destroy();
            sensor.destroy();
            LOGGER.debug("Disposed sensor and actor data points");
            // After this point a second destroy only logs a warning, and writes fail.
            context.setNewState(Destroyed.INSTANCE);
        }

        @Override
        public void write(@Nonnull final ReadAndWriteDataPointAdapter context, @Nonnull final String newValue) throws WriteFailedException {
            // The context is unused; writing does not change the state.
            actor.write(newValue);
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
        public void destroy(@Nonnull final ReadAndWriteDataPointAdapter context) {
            // A repeated destroy is tolerated and only logs, so callers need not track whether
            // they already destroyed.
            LOGGER.warn("Already disposed");
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        @Override
        public void write(@Nonnull final ReadAndWriteDataPointAdapter context, @Nonnull final String newValue) throws WriteFailedException {
            // Thrown as a checked write failure, not as an illegal state, so callers handle it
            // like any other failed write.
            throw new WriteFailedException("Data point already destroyed");
        }

    }

}
