/*
 * Attaches one state observer to each configured device and lets that observer add or remove the
 * device in a shared set through two method-reference consumers. Callers read the set with accept.
 * The set is copy-on-write, so device callbacks can change it while a visitor walks it.
 */
package de.syrazo.runtime.service.drivermanagement.driver.devicecollector;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.device.DeviceStateObserver;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tracks which configured devices are currently started, using the device state events. Devices
 * enter the set on start and leave it on error or removal, so the set only reflects devices seen since they
 * were configured.
 */
public final class CollectStartedDevices implements DeviceConfigurationObserver {

    /**
     * Bound to a single device for its whole life. It forwards that device's state changes to the
     * two consumers, which onConfigured wires to the set's add and remove.
     */
    private static final class DeviceStartObserver implements DeviceStateObserver {

        @Nonnull
        private final Device device;

        @Nonnull
        private final Consumer<Device> started;

        @Nonnull
        private final Consumer<Device> stopped;

        private DeviceStartObserver(@Nonnull final Device observedDevice,
                                    @Nonnull final Consumer<Device> startedDeviceConsumer,
                                    @Nonnull final Consumer<Device> stoppedDeviceConsumer) {
            device = observedDevice;
            started = startedDeviceConsumer;
            stopped = stoppedDeviceConsumer;
        }

        @Override
        public void onError(@Nonnull final DriverConstants.DeviceStatus status) {
            // The status value is not inspected, so every error counts as a stop. The observer
            // stays attached, so a later onStarted puts the device back in the set.
            stopped.accept(device);
            LOGGER.trace("Reporting stopped device '{}'", device.getIdentifier());
        }

        /**
         * A removed device is detached and taken out of the started set.
         */
        @Override
        public void onRemoved() {
            stopped.accept(device);
            // Only removal makes the observer detach itself. After an error it stays attached.
            device.detach(this);
            LOGGER.trace("Detached from removed device '{}'", device.getIdentifier());
        }

        @Override
        public void onStarted() {
            // Adding to a set means repeated onStarted calls for an equal device leave a single
            // entry.
            started.accept(device);
            LOGGER.trace("Reporting started device '{}'", device.getIdentifier());
        }

    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(CollectStartedDevices.class);

    /**
     * Copy-on-write lets the observer callbacks write while accept iterates, without a
     * ConcurrentModificationException. A visitor sees the contents as they were when forEach
     * began.
     */
    @Nonnull
    private final Set<Device> startedDevices = new CopyOnWriteArraySet<>();



    public void accept(@Nonnull final Consumer<Device> startedDevicesVisitor) {
        Validate.notNull(startedDevicesVisitor, "'startedDevicesVisitor' must not be null");

        // Changes made during the walk, including changes made by the visitor itself, are not seen
        // by this pass.
        startedDevices.forEach(startedDevicesVisitor);
    }

    @Override
    public void onConfigured(@Nonnull final Device device) {
        Validate.notNull(device, "'device' must not be null");

        // A new observer is attached on every call, so configuring the same device twice attaches
        // two observers.
        device.attach(new DeviceStartObserver(device, startedDevices::add, startedDevices::remove));
        LOGGER.trace("Observing device '{}'", device.getIdentifier());
    }

    /**
     * Entries leave the set through the per-device observer, which is why this identifier-only
     * notice needs no action.
     */
    @Override
    public void onRemoved(@Nonnull final String deviceIdentifier) {
        // nothing to do
    }

}
