/*
 * Writable data point that forwards each written string to a PropertyValueWriter, tagged with its
 * property identifier and the current time. It has two states. Running writes, and on destroy
 * switches to Destroyed and runs the given callback. Destroyed rejects writes and only logs
 * repeated destroy calls. PlainDataPointFactory passes a callback that removes this point's value
 * callback from its map.
 */
package de.syrazo.drivers.framework.device.plain;

import de.syrazo.drivers.api.WriteFailedException;
import de.syrazo.drivers.framework.WritableDataPoint;
import de.syrazo.drivers.framework.device.property.ImmutablePropertyValue;
import de.syrazo.drivers.framework.device.property.PropertyValueWriter;

import java.time.Instant;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PlainDataPoint implements WritableDataPoint {

    /**
     * Per-state behaviour. destroy receives the point as context so a state can replace itself.
     */
    private static interface State {

        public void destroy(@Nonnull PlainDataPoint context);

        public void write(@Nonnull String newValue) throws WriteFailedException;
    }

    /**
     * Holds no fields, so one shared constant serves every destroyed point.
     */
    private static enum Destroyed implements State {

        INSTANCE;

        @Override
        public void destroy(@Nonnull PlainDataPoint context) {
            LOGGER.warn("Already destroyed");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        @Override
        public void write(@Nonnull String newValue) throws WriteFailedException {
            // Writes after destroy always fail, with the state's class name as the message.
            throw new WriteFailedException(toString());
        }
    }

    private static final class Running implements State {

        @Nonnull
        private final PropertyValueWriter delegate;

        @Nonnull
        private final String propertyIdentifier;

        @Nonnull
        private final Runnable onDestroy;

        private Running(@Nonnull PropertyValueWriter adaptee, @Nonnull String property, @Nonnull Runnable onDestroyCallback) {
            this.delegate = adaptee;
            this.propertyIdentifier = property;
            this.onDestroy = onDestroyCallback;
        }

        @Override
        public void destroy(@Nonnull PlainDataPoint context) {
            // The state changes before the callback runs. The point therefore stays destroyed even
            // if the callback throws, and the callback runs at most once per point.
            context.setState(Destroyed.INSTANCE);
            onDestroy.run();
        }

        @Override
        public String toString() {
            return String.format("%s[propertyIdentifier='%s',delegate='%s']", getClass().getSimpleName(), propertyIdentifier, delegate);
        }

        @Override
        public void write(@Nonnull String newValue) throws WriteFailedException {
            // Each write sends a single value stamped with Instant.now(). A failure from the
            // writer, such as NotWritable's, reaches the caller as WriteFailedException.
            delegate.write(new ImmutablePropertyValue(propertyIdentifier, newValue, Instant.now()));
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PlainDataPoint.class);

    /**
     * Starts as Running and moves to Destroyed once, never back.
     */
    @Nonnull
    private State state;

    PlainDataPoint(@Nonnull PropertyValueWriter writer, @Nonnull String propertyIdentifier, @Nonnull Runnable onDestroy) {
        Objects.requireNonNull(writer, "'delegate' must not be null");
        Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");
        Objects.requireNonNull(onDestroy, "'onDestroy' must not be null");
        // All three arguments are checked before Running is built, so the Running fields are never
        // null.
        this.state = new Running(writer, propertyIdentifier, onDestroy);
        LOGGER.trace("Initialized {}", this);
    }

    @Override
    public final void destroy() {
        state.destroy(this);
    }

    @Override
    public final String toString() {
        return String.format("%s[%s]", getClass().getSimpleName(), state);
    }

    @Override
    public final void write(@Nonnull String newValue) throws WriteFailedException {
        Objects.requireNonNull(newValue, "'newValue' must not be null");
        state.write(newValue);
    }

    private void setState(@Nonnull State newState) {
        this.state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }
}
