/*
 * Wraps a writable driver data point and exposes only writing to it and destroying it. write and
 * destroy both lock the adapter and hand off to the current State. Started forwards writes to the
 * data point, and on destroy it disposes the data point and switches to Destroyed. In Destroyed
 * every later write fails with WriteFailedException, and a repeated destroy only logs a warning.
 * The constructor refuses data points that do not report themselves writable.
 */
package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.NotWritableException;
import de.syrazo.drivers.api.WriteFailedException;
import de.syrazo.drivers.framework.WriteOnlyDataPoint;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class WriteOnlyDataPointAdapter implements WriteOnlyDataPoint {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(WriteOnlyDataPointAdapter.class);
    @Nonnull
    private State state;

    WriteOnlyDataPointAdapter(@Nonnull final DataPoint actorDataPoint) throws NotWritableException {
        Validate.notNull(actorDataPoint, "'actorDataPoint' must not be null");
        this.state = new Started(actorDataPoint);
    }

    @Override
    public synchronized void destroy() {
        this.state.destroy(this);
    }

    @Override
    public synchronized void write(@Nonnull final String newValue) throws WriteFailedException {
        // write is synchronized on the same monitor as destroy, so a write cannot overlap
        // disposal, and a write issued after destroy reaches Destroyed.
        this.state.write(this, newValue);
    }

    /**
     * Called from inside the synchronized destroy, so the reentrant monitor is already held.
     */
    private synchronized void setNewState(@Nonnull final State newState) {
        LOGGER.debug("Changing state: {} -> {}", this.state, newState);
        this.state = newState;
    }

    private interface State {
        void destroy(@Nonnull WriteOnlyDataPointAdapter adapter);

        void write(@Nonnull WriteOnlyDataPointAdapter adapter, @Nonnull String newValue) throws WriteFailedException;
    }

    private static final class Started implements State {
        @Nonnull
        private final DataPoint actor;

        private Started(@Nonnull final DataPoint actorDataPoint) throws NotWritableException {
            // Writability is checked only once, here; a NotWritableException raised later is
            // handled inside write instead.
            if (!actorDataPoint.isWritable()) {
                throw new NotWritableException(actorDataPoint.getIdentifier().value);
            }
            this.actor = actorDataPoint;
        }

        @Override
        public void destroy(@Nonnull final WriteOnlyDataPointAdapter adapter) {
            this.actor.dispose();
            LOGGER.debug("Disposed actor data point");
            adapter.setNewState(Destroyed.INSTANCE);
        }

        @Override
        public void write(@Nonnull final WriteOnlyDataPointAdapter ignored, @Nonnull final String newValue)
                throws WriteFailedException {
            try {
                this.actor.write(newValue);
                LOGGER.trace("Written value '{}' to actor data point", newValue);
            } catch (final NotWritableException e) {
                throw new WriteFailedException(
                        String.format("Failed to write value '%s', actor data point unexpectedly reported being not writable: %s",
                                newValue, e.getMessage()), e);
            }
        }
    }

    private static final class Destroyed implements State {
        @Nonnull
        private static final State INSTANCE = new Destroyed();

        @Override
        public void destroy(@Nonnull final WriteOnlyDataPointAdapter adapter) {
            LOGGER.warn("Already disposed");
        }

        @Override
        public String toString() {
            return Destroyed.class.getSimpleName();
        }

        @Override
        public void write(@Nonnull final WriteOnlyDataPointAdapter adapter, @Nonnull final String newValue)
                throws WriteFailedException {
            // A write after destroy fails with an exception rather than reaching the disposed data
            // point.
            throw new WriteFailedException("Data point already destroyed");
        }
    }
}
