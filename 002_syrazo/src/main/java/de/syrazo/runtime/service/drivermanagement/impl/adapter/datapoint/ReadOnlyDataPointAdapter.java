/*
 * Wraps a readable driver data point so that its values reach a DataPointValueCallback, and undoes
 * that link on destroy. The constructor checks that the data point is readable, registers an
 * observer and forwards the last value straight away. destroy hands off to the current State,
 * which is Started until the first destroy and Destroyed afterwards. State changes happen under
 * the adapter's monitor, because destroy and setNewState are both synchronized on the same
 * instance.
 */
package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint;

import de.syrazo.drivers.api.DataPointValue;
import de.syrazo.drivers.api.NotReadableException;
import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointValueCallback;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ReadOnlyDataPointAdapter implements DataPoint {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ReadOnlyDataPointAdapter.class);
    @Nonnull
    private State state;

    ReadOnlyDataPointAdapter(@Nonnull final de.syrazo.drivers.api.DataPoint dataPointAdaptee,
                             @Nonnull final DataPointValueCallback dataPointValueCallback) throws NotReadableException {
        Validate.notNull(dataPointAdaptee, "'dataPointAdaptee' must not be null");
        Validate.notNull(dataPointValueCallback, "'dataPointValueCallback' must not be null");

        // A NotReadableException thrown by Started leaves the constructor, so no adapter is
        // created for an unreadable data point.
        this.state = new ReadOnlyDataPointAdapter.Started(dataPointAdaptee, dataPointValueCallback);
    }

    @Override
    public synchronized void destroy() {
        this.state.destroy(this);
    }

    /**
     * Reached from Started.destroy while destroy already holds this monitor; Java monitors are
     * reentrant, so the nested lock does not block.
     */
    private synchronized void setNewState(@Nonnull final State newState) {
        LOGGER.debug("Changing state: {} -> {}", this.state, newState);
        this.state = newState;
    }


    private static final class Started implements State {
        @Nonnull
        private final de.syrazo.drivers.api.DataPoint dataPoint;
        @Nonnull
        private final DataPointValueCallbackAdapter observer;

        private Started(@Nonnull final de.syrazo.drivers.api.DataPoint dataPointAdaptee,
                        @Nonnull final DataPointValueCallback dataPointValueCallback) throws NotReadableException {

            if (!dataPointAdaptee.isReadable()) {
                throw new NotReadableException(dataPointAdaptee.getIdentifier());
            }

            this.dataPoint = dataPointAdaptee;
            this.observer = new DataPointValueCallbackAdapter(dataPointValueCallback);

            // addObserver's return value becomes the first value sent to the callback, so the
            // callback does not have to wait for the next change.
            final DataPointValue lastValue = this.dataPoint.addObserver(this.observer);
            if (Started.holdsNullValue(lastValue)) {
                LOGGER.debug("Adapted data point '{}' holds null value, skipping initial callback notification",
                        this.dataPoint.getIdentifier());
            } else {
                this.observer.notify(lastValue);
            }
        }

        /**
         * A value counts as empty when its string form is null; the value object itself is
         * expected to be non-null.
         */
        private static boolean holdsNullValue(@Nonnull final DataPointValue dataPointValue) {
            return dataPointValue.asString() == null;
        }

        @Override
        public void destroy(@Nonnull final ReadOnlyDataPointAdapter factory) {
            // The observer is detached before dispose, so the callback is no longer registered on
            // the data point once it is disposed.
            this.dataPoint.removeObserver(this.observer);
            this.dataPoint.dispose();
            LOGGER.debug("Disposed data point");
            factory.setNewState(ReadOnlyDataPointAdapter.Destroyed.INSTANCE);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    private static final class Destroyed implements State {
        @Nonnull
        private static final State INSTANCE = new Destroyed();

        @Override
        public void destroy(@Nonnull final ReadOnlyDataPointAdapter factory) {
            // A second destroy only logs a warning; it neither disposes again nor throws.
            LOGGER.warn("Already disposed");
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    private interface State {
        void destroy(@Nonnull ReadOnlyDataPointAdapter factory);
    }
}
