package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint;

import de.syrazo.drivers.api.DataPointValue;
import de.syrazo.drivers.api.NotReadableException;
import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointValueCallback;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link de.syrazo.drivers.framework.DataPoint} implementation which wraps a given {@link de.syrazo.drivers.api.DataPoint} object.
 */
class ReadOnlyDataPointAdapter implements DataPoint {

    /**
     * The logger used for outputting status information.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ReadOnlyDataPointAdapter.class);

    /**
     * The current state of the object.
     */
    @Nonnull
    private State state;

    /**
     * Creates a new instance.
     * @param dataPointAdaptee The data point to which this object gives a {@link DataPoint} view onto (must not be <code>null</code>).
     * @param dataPointValueCallback The observer to be notified for every change of the value provided by the given data point (must not be <code>null</code>).
     * @throws NotReadableException The given {@link de.syrazo.drivers.api.DataPoint} argument is not readable.
     * @throws NullPointerException One of the parameters is <code>null</code>.
     */
    ReadOnlyDataPointAdapter(@Nonnull final de.syrazo.drivers.api.DataPoint dataPointAdaptee, @Nonnull final DataPointValueCallback dataPointValueCallback) throws NotReadableException {
        // Null checks come first so that a NullPointerException is thrown before readability is
        // queried.
        Validate.notNull(dataPointAdaptee, "'dataPointAdaptee' must not be null");
        Validate.notNull(dataPointValueCallback, "'dataPointValueCallback' must not be null");

        // Construction registers the observer and sends the first value, so the callback can fire
        // before this constructor returns.
        state = new Started(dataPointAdaptee, dataPointValueCallback);
    }

    @Override
    public synchronized void destroy() {
        // Synchronized so that concurrent destroy calls run one at a time; only the first one
        // removes the observer and disposes.
        state.destroy(this);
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
         * {@link DataPoint#destroy() See superinterface.}
         * @param context The instance on which to call this operation.
         */
        void destroy(@Nonnull final ReadOnlyDataPointAdapter context);

    }

    /**
     * The state of a data point, which is being processed.
     */
    private static final class Started implements State {

        /**
         * The data point to which this object gives a {@link DataPoint} view onto.
         */
        @Nonnull
        private final de.syrazo.drivers.api.DataPoint dataPoint;

        /**
         * The wrapped observer to inform on data point value changes.
         */
        @Nonnull
        private final DataPointValueCallbackAdapter observer;

        /**
         * Creates a new instance.
         * @param dataPointAdaptee The data point to which this object gives a {@link DataPoint} view onto (must not be <code>null</code>).
         * @param dataPointValueCallback The observer to be notified for every change of the value provided by the given data point (must not be <code>null</code>).
         * @throws NotReadableException The given {@link de.syrazo.drivers.api.DataPoint} argument is not readable.
         */
        private Started(@Nonnull final de.syrazo.drivers.api.DataPoint dataPointAdaptee, @Nonnull final DataPointValueCallback dataPointValueCallback) throws NotReadableException {
            // Readability is checked before any observer is registered, so a rejected data point
            // is left without registrations.
            if (!dataPointAdaptee.isReadable()) {
                throw new NotReadableException(dataPointAdaptee.getIdentifier());
            }

            dataPoint = dataPointAdaptee;
            observer = new DataPointValueCallbackAdapter(dataPointValueCallback);

            // addObserver returns the last known value; observer registration and obtaining that
            // value happen in one call.
            final DataPointValue lastValue = dataPoint.addObserver(observer);

            // Notify the wrapped observer about the last data point value directly now to give an "initial" state.
            observer.notify(lastValue);
        }

        @Override
        public void destroy(@Nonnull final ReadOnlyDataPointAdapter context) {
            // The observer is removed before dispose so that no value callbacks come in for a
            // disposed data point.
            dataPoint.removeObserver(observer);
            dataPoint.dispose();
            LOGGER.debug("Disposed data point");
            // The state changes only after both steps succeed; if one throws, the state stays
            // Started.
            context.setNewState(Destroyed.INSTANCE);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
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
        public void destroy(@Nonnull final ReadOnlyDataPointAdapter context) {
            LOGGER.warn("Already disposed");
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

    }

}
