/*
 * Wraps a Device as a PlainDevice. Identity, attributes, observers, configuration and removal pass
 * straight to the wrapped device, while start and error handling go through the adapter's own
 * state. That state is one of two immutable objects, Error or Ok. Status queries, error reports,
 * starts and value notifications all delegate to the current state, which replaces itself through
 * setState. Starting builds a PlainDataPointFactory around a writer and starts the wrapped device
 * with it. That factory then becomes the notifier that routes incoming property values to the
 * callbacks the device registered while starting.
 */
package de.syrazo.drivers.framework.device.plain;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.drivers.framework.device.AttributeVisitor;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceStateObserver;
import de.syrazo.drivers.framework.device.property.PropertyValue;
import de.syrazo.drivers.framework.device.property.PropertyValueNotifier;
import de.syrazo.drivers.framework.device.property.PropertyValueWriter;
import de.syrazo.drivers.framework.exception.DeviceStartException;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DeviceAdapter implements PlainDevice {

    /**
     * Per-state behaviour. Every method that can change state receives the adapter as context, so
     * a state can swap itself without holding a reference to it.
     */
    private static interface State {

        public boolean error(@Nonnull DeviceAdapter context, @Nonnull DriverConstants.DeviceStatus status);

        @Nonnull
        public DriverConstants.DeviceStatus getStatus();

        public boolean isStarted();

        public void notifyValue(@Nonnull PropertyValue value);

        public boolean start(@Nonnull DeviceAdapter context);

        public boolean start(@Nonnull DeviceAdapter context, @Nonnull PropertyValueWriter writeCommandSender);
    }

    private static final class Error implements State {

        @Nonnull
        private final DriverConstants.DeviceStatus errorStatus;

        private Error(@Nonnull DriverConstants.DeviceStatus deviceError) {
            this.errorStatus = deviceError;
        }

        @Override
        public boolean error(@Nonnull DeviceAdapter context, @Nonnull DriverConstants.DeviceStatus status) {
            // Repeating the current error status changes nothing and returns false. For example,
            // error(Driver_Not_Ready) on a fresh adapter returns false. A different status
            // replaces the state and returns true.
            if (status == errorStatus) {
                return false;
            }
            context.setState(new Error(status));
            return true;
        }

        @Nonnull
        @Override
        public DriverConstants.DeviceStatus getStatus() {
            return errorStatus;
        }

        @Override
        public boolean isStarted() {
            return false;
        }

        @Override
        public void notifyValue(@Nonnull PropertyValue value) {
            // Before a successful start no factory exists and so no callbacks are registered, so
            // values are rejected with an unchecked exception.
            throw new IllegalStateException(String.format("Device is in error state '%s', cannot report value '%s'", errorStatus, value));
        }

        @Override
        public boolean start(@Nonnull DeviceAdapter context) {
            // Without a writer, start uses NotWritable, so any write of one or more values through
            // the device's data points fails. The state becomes Ok only after startDelegate
            // returns. If the wrapped device fails to start, the IllegalStateException propagates
            // and the adapter stays in Error.
            context.setState(new Ok(context.startDelegate(NotWritable.INSTANCE)));
            return true;
        }

        @Override
        public boolean start(@Nonnull DeviceAdapter context, @Nonnull PropertyValueWriter valueWriter) {
            context.setState(new Ok(context.startDelegate(valueWriter)));
            return true;
        }

        @Override
        public String toString() {
            return String.format("%s[errorStatus='%s']", getClass().getSimpleName(), errorStatus);
        }
    }

    /**
     * Started state. It holds the factory created at start as the notifier for incoming values.
     */
    private static final class Ok implements State {

        @Nonnull
        private final PropertyValueNotifier notifier;

        private Ok(@Nonnull PropertyValueNotifier valueNotifier) {
            this.notifier = valueNotifier;
        }

        @Override
        public boolean error(@Nonnull DeviceAdapter context, @Nonnull DriverConstants.DeviceStatus status) {
            // Every call, whatever the status, moves to Error and returns true. The notifier is
            // dropped, so a later start creates a new factory and starts the wrapped device again.
            context.setState(new Error(status));
            return true;
        }

        @Override
        @Nonnull
        public DriverConstants.DeviceStatus getStatus() {
            return DriverConstants.DeviceStatus.OK;
        }

        @Override
        public boolean isStarted() {
            return true;
        }

        @Override
        public void notifyValue(@Nonnull PropertyValue value) {
            notifier.notifyValue(value);
        }

        @Override
        public boolean start(@Nonnull DeviceAdapter context) {
            // A second start is refused with false, so the wrapped device is started once per move
            // out of Error.
            LOGGER.trace("Already started");
            return false;
        }

        @Override
        public boolean start(@Nonnull DeviceAdapter context, @Nonnull PropertyValueWriter valueWriter) {
            LOGGER.trace("Already started");
            return false;
        }

        @Override
        public String toString() {
            return String.format("%s[notifier='%s']", getClass().getSimpleName(), notifier);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceAdapter.class);

    /**
     * volatile makes the newest state visible to other threads. Each adapter begins in Error with
     * Driver_Not_Ready, so it reports that status and isStarted false until a start succeeds.
     */
    @Nonnull
    private volatile State state = new Error(DriverConstants.DeviceStatus.Driver_Not_Ready);

    @Nonnull
    private final Device delegate;

    DeviceAdapter(@Nonnull Device device) {
        delegate = Objects.requireNonNull(device, "'device' must not be null");
    }

    @Override
    public final void accept(@Nonnull AttributeVisitor visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null");
        delegate.accept(visitor);
    }

    @Override
    public final boolean attach(@Nonnull DeviceStateObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return delegate.attach(observer);
    }

    @Override
    public final boolean detach(@Nonnull DeviceStateObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return delegate.detach(observer);
    }

    @Override
    public final boolean error(@Nonnull DriverConstants.DeviceStatus status) {
        Objects.requireNonNull(status, "'status' must not be null");
        // The current state decides: Ok always moves to Error, while Error moves only when the
        // status differs.
        return state.error(this, status);
    }

    @Override
    @Nonnull
    public final String getIdentifier() {
        return delegate.getIdentifier();
    }

    @Override
    @Nonnull
    public final String getProfileIdentifier() {
        return delegate.getProfileIdentifier();
    }

    @Override
    @Nonnull
    public final Map<String, DataPointConfiguration> getPropertyConfiguration() {
        return delegate.getPropertyConfiguration();
    }

    @Override
    @Nonnull
    public final DriverConstants.DeviceStatus getStatus() {
        return state.getStatus();
    }

    @Override
    public final boolean isStarted() {
        return state.isStarted();
    }

    @Override
    public final void notifyValue(@Nonnull PropertyValue value) {
        Objects.requireNonNull(value, "'value' must not be null");
        // Throws IllegalStateException unless started, because only the Ok state has a notifier.
        state.notifyValue(value);
    }

    @Override
    public final boolean remove() {
        return delegate.remove();
    }

    @Override
    public final boolean start() {
        return state.start(this);
    }

    @Override
    public final void start(@Nonnull DataPointFactory dataPointFactory) throws DeviceStartException {
        // Always fails, because the adapter must own the factory to route notified values back.
        // Callers use start() or start(writer), which build that factory themselves.
        throw new DeviceStartException("PlainDevice must not be started with custom data point factory. Use start() instead");
    }

    @Override
    public final boolean start(@Nonnull PropertyValueWriter valueWriter) {
        Objects.requireNonNull(valueWriter, "'valueWriter' must not be null");
        return state.start(this, valueWriter);
    }

    @Override
    public final String toString() {
        return String.format("%s[state='%s',delegate='%s']", getClass().getSimpleName(), state, delegate);
    }

    private void setState(@Nonnull State newState) {
        this.state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }

    @Nonnull
    private PropertyValueNotifier startDelegate(@Nonnull PropertyValueWriter valueWriter) {
        // A fresh factory per start, bound to the given writer. The wrapped device registers its
        // data point callbacks in it while starting.
        final PlainDataPointFactory factory = new PlainDataPointFactory(valueWriter);
        try {
            delegate.start(factory);
            // The returned factory becomes the Ok state's notifier, so incoming values reach the
            // callbacks registered during this start.
            return factory;
        } catch (DeviceStartException e) {
            // Rethrown unchecked because the State start methods declare no checked exceptions.
            // The failure is logged with its cause first.
            String errorMessage = String.format("Unexpectedly failed to start device '%s' using plain data point factory '%s', error: '%s'",
                delegate, factory, e.getMessage());
            LOGGER.error(errorMessage, e);
            // this should actually never happen
            throw new IllegalStateException(errorMessage, e);
        }
    }
}
