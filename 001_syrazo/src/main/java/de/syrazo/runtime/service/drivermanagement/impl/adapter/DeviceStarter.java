/*
 * Drives one device from two event sources: data point availability, and the framework's device
 * state callbacks. Each callback is synchronized and delegated to the current State singleton,
 * which may start or stop the device and picks the next state. A start is only requested on
 * availability, and the switch to DeviceStarted waits for onStarted from the framework. Losing
 * data points while started puts the device into an error status, an error from elsewhere while
 * started is kept as a separate state, and removal is final.
 */
package de.syrazo.runtime.service.drivermanagement.impl.adapter;

import de.syrazo.drivers.basic.DriverConstants.DeviceStatus;
import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceStateObserver;
import de.syrazo.drivers.framework.exception.DeviceStartException;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset.DataPointAvailabilityObserver;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts a device with the data point factory as soon as all of its SYRAZODriver data points are available, and stops it with an error when some of them go missing.
 */
final class DeviceStarter implements DataPointAvailabilityObserver, DeviceStateObserver {

    /**
     * Implemented by four stateless enum singletons; each receives the DeviceStarter as context so
     * it can call startDevice, stopDevice or setState.
     */
    private interface State {
        public void dataPointsAvailable(@Nonnull DeviceStarter context);
        public void dataPointsNotAvailable(@Nonnull DeviceStarter context);
        public void onRemoved(@Nonnull DeviceStarter context);
        public void onStarted(@Nonnull DeviceStarter context);
        public void onStopped(@Nonnull DeviceStarter context, @Nonnull DeviceStatus status);
    }

    /**
     * Entered when the framework reports an error while the device was started with its data
     * points available. Availability changes are ignored here, so the device is not restarted from
     * this state; only a new onStarted or a removal leaves it.
     */
    private enum DeviceErrorAlthoughAllDataPointsAvailable implements State {
        INSTANCE;

        @Override
        public void dataPointsAvailable(@Nonnull final DeviceStarter context) { }

        @Override
        public void dataPointsNotAvailable(@Nonnull final DeviceStarter context) { }

        @Override
        public void onRemoved(@Nonnull final DeviceStarter context) {
            context.setState(DeviceRemoved.INSTANCE);
        }

        @Override
        public void onStarted(@Nonnull final DeviceStarter context) {
            context.setState(DeviceStarted.INSTANCE);
        }

        @Override
        public void onStopped(@Nonnull final DeviceStarter context, @Nonnull final DeviceStatus status) { }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Initial state, and the state after data points went missing. dataPointsAvailable asks for a
     * start but stays here; only the framework's onStarted moves on to DeviceStarted. Errors
     * reported here leave the state unchanged.
     */
    private enum DeviceErrorBecauseNotAllDataPointsAvailable implements State {
        INSTANCE;

        @Override
        public void dataPointsAvailable(@Nonnull final DeviceStarter context) {
            // If the start throws, startDevice logs it and the state stays the same, so the next
            // dataPointsAvailable tries again.
            context.startDevice();
        }

        @Override
        public void dataPointsNotAvailable(@Nonnull final DeviceStarter context) { }

        @Override
        public void onRemoved(@Nonnull final DeviceStarter context) {
            context.setState(DeviceRemoved.INSTANCE);
        }

        @Override
        public void onStarted(@Nonnull final DeviceStarter context) {
            context.setState(DeviceStarted.INSTANCE);
        }

        @Override
        public void onStopped(@Nonnull final DeviceStarter context, @Nonnull final DeviceStatus status) {

        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Terminal: no transition leaves this state, and every later call is logged and ignored.
     */
    private enum DeviceRemoved implements State {
        INSTANCE;

        @Override
        public void dataPointsAvailable(@Nonnull final DeviceStarter context) {
            LOGGER.warn("Ignoring call, device removed");
        }

        @Override
        public void dataPointsNotAvailable(@Nonnull final DeviceStarter context) {
            LOGGER.warn("Ignoring call, device removed");
        }

        @Override
        public void onRemoved(@Nonnull final DeviceStarter context) {
            LOGGER.warn("Ignoring call, device removed");
        }

        @Override
        public void onStarted(@Nonnull final DeviceStarter context) {
            LOGGER.warn("Ignoring call, device removed");
        }

        @Override
        public void onStopped(@Nonnull final DeviceStarter context, @Nonnull final DeviceStatus status) {
            LOGGER.warn("Ignoring call, device removed");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    private enum DeviceStarted implements State {
        INSTANCE;

        @Override
        public void dataPointsAvailable(@Nonnull final DeviceStarter context) {
            LOGGER.debug("Ignoring call, already started");
        }

        @Override
        public void dataPointsNotAvailable(@Nonnull final DeviceStarter context) {
            // The state changes before the device is told of the error, so an onError caused by
            // that call meets the not-all-available state, whose onStopped does nothing. It is
            // therefore not recorded as an error although all data points are available.
            context.setState(DeviceErrorBecauseNotAllDataPointsAvailable.INSTANCE);
            context.stopDevice(DeviceStatus.Driver_Not_Ready);
        }

        @Override
        public void onRemoved(@Nonnull final DeviceStarter context) {
            context.setState(DeviceRemoved.INSTANCE);
        }

        @Override
        public void onStarted(@Nonnull final DeviceStarter context) {
            LOGGER.warn("Ignoring call, already started.");
        }

        @Override
        public void onStopped(@Nonnull final DeviceStarter context, @Nonnull final DeviceStatus status) {
            // Any error status while started leads to the same state; the status value is not
            // inspected.
            context.setState(DeviceErrorAlthoughAllDataPointsAvailable.INSTANCE);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }


    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceStarter.class);
    @Nonnull
    private final Device deviceToStart;
    @Nonnull
    private final DataPointFactory factory;
    /**
     * A new starter assumes its data points are not all available until told otherwise.
     */
    @Nonnull
    private State state = DeviceErrorBecauseNotAllDataPointsAvailable.INSTANCE;


    DeviceStarter(@Nonnull final Device controlledDevice, @Nonnull final DataPointFactory dataPointFactory) {
        this.deviceToStart = controlledDevice;
        this.factory = dataPointFactory;
        LOGGER.trace("Initialized callback waiting for SYRAZODriver data points of device '{}'", deviceToStart);
    }

    @Override
    public synchronized void dataPointsAvailable() {
        state.dataPointsAvailable(this);
    }

    @Override
    public synchronized void dataPointsNotAvailable() {
        state.dataPointsNotAvailable(this);
    }

    /**
     * Framework error callbacks are routed to the states' onStopped handlers.
     */
    @Override
    public synchronized void onError(@Nonnull final DeviceStatus status) {
        Validate.notNull(status, "'status' must not be null");
        state.onStopped(this, status);
    }

    @Override
    public synchronized void onRemoved() {
        state.onRemoved(this);
    }

    @Override
    public synchronized void onStarted() {
        state.onStarted(this);
    }

    @Override
    public String toString() {
        return String.format("%s[device='%s',state='%s']", getClass().getSimpleName(), deviceToStart.getIdentifier(), state);
    }

    /**
     * State handlers call this while the lock on this object is already held, which Java's
     * reentrant monitors allow.
     */
    private synchronized void setState(@Nonnull final State newState) {
        LOGGER.debug("Changing state for device '{}': '{}' -> '{}'", deviceToStart.getIdentifier(), state, newState);
        state = newState;
    }

    private synchronized void startDevice() {
        try {
            LOGGER.debug("All SYRAZODriver data points of device '{}' available, attempting start", deviceToStart);
            deviceToStart.start(factory);
            LOGGER.debug("SYRAZODriver device '{}' started", deviceToStart);
        } catch (final DeviceStartException e) {
            // A start failure is only logged; the state does not change and nothing propagates to
            // the availability notifier.
            LOGGER.error("Failed to start device '{}' due to error: {}", deviceToStart, e.getMessage(), e);
        }
    }

    private synchronized void stopDevice(@Nonnull final DeviceStatus error) {
        LOGGER.warn("Some SYRAZODriver data points of device '{}' are missing, stopping with error {}", deviceToStart, error);
        // Driver_Not_Ready is the only status passed here by the shown states.
        deviceToStart.error(error);
    }
}
