package de.syrazo.runtime.service.drivermanagement.device.environment;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;

import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapts an observable set of devices to be delivered in Driver#onConfigured.
 * The adapter will not notify a {@link Driver} about currently {@link ObservableElementSet configured devices} or future
 * devices until the Driver is {@link #start(de.syrazo.drivers.framework.DriverAPI, java.util.Set) started}. Once the
 * Driver is stopped, it is no longer notified about added or removed devices.
 */
final class InformDriverAboutDevicesConfiguredAfterStart implements Driver {
   
    /**
     * Delivers changes in an {@link ObservableElementSet} to the {@link Driver} observing a
     * {@link DeviceConfigurationObserver Driver's device management}.
     */
    private static final class DriverObserverAdapter implements ElementSetObserver<Device> {

        /**
         * Both callbacks are synchronized on the adapter, so add and remove notifications reach
         * the driver one at a time.
         */
        @Nonnull
        private final DeviceConfigurationObserver observer;
        
        private DriverObserverAdapter(@Nonnull DeviceConfigurationObserver observer) {
            this.observer = observer;
        }

        @Override
        public synchronized void onAdded(@Nonnull Device element, @Nonnull String key) {
            Validate.notNull(element, "'element' must not be null");
            Validate.notNull(key, "'identifier' must not be null");

            // Mark the device as not ready before handing it to the driver.
            // TODO Use a more generic way to deliver the timeout result to the driver and add a generic value when a driver is ready.
            element.error(DriverConstants.DeviceStatus.Driver_Not_Ready);
            // The device is marked Driver_Not_Ready before the driver sees it, so it counts as not
            // ready until the driver reports otherwise.
            this.observer.onConfigured(element);
            LOGGER.trace("Informed driver observer '{}' about new device '{}'", this.observer, key);
        }

        @Override
        public synchronized void onRemoved(@Nonnull Device element, @Nonnull String identifier) {
            Validate.notNull(element, "'element' must not be null");
            Validate.notNull(identifier, "'identifier' must not be null");
            
            // The driver is told only the identifier of the removed device, not the device object.
            this.observer.onRemoved(identifier);
            LOGGER.trace("Informed driver observer '{}' about removed device '{}'", this.observer, identifier);
        }
    
    }
    
    /** Logger for the class. */
    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(InformDriverAboutDevicesConfiguredAfterStart.class);
    
    /** The set of known configured devices. */
    private final @Nonnull ObservableElementSet<Device> devices;
    /** The driver to control. */
    private final @Nonnull Driver delegate;
    /** Optional observer for adding devices. */
    private @Nonnull Optional<ElementSetObserver<Device>> devicesObserver = Optional.empty();
        
    /**
     * Creates a new adapter between an {@link ObservableElementSet of configured devices}
     * and a {@link Driver}.
     * 
     * @param driverDevices the set of configured device
     * @param driverDelegate the driver to control
     */
    InformDriverAboutDevicesConfiguredAfterStart(@Nonnull ObservableElementSet<Device> driverDevices, @Nonnull Driver driverDelegate) {
        this.devices = Validate.notNull(driverDevices, "'driverDevices' must not be null");
        this.delegate = Validate.notNull(driverDelegate, "'driverDelegate' must not be null");
    }
    
    /**
     * Attaches to {@link ObservableElementSet devices}.
     * 
     * @param driverAPI API of the framework to call by the driver
     * @param existingDevices the current set of devices, passed on to the delegate driver
     * @return Driver observer returned by the delegate driver
     * @throws DriverStartFailedException if the driver fails to start
     */
    @Override
    @Nonnull
    public synchronized DeviceConfigurationObserver start(@Nonnull final DriverAPI driverAPI,
        @Nonnull final Set<Device> existingDevices) throws DriverStartFailedException {
        
        // Let the driver register his own observer for the DriverAPI.
        final DeviceConfigurationObserver deviceConfigurationObserver = this.delegate.start(driverAPI, existingDevices);
        
        // remove the observer of a previous driver
        this.devicesObserver.ifPresent(this.devices::detach);
        
        // Pass spawned devices from the device management to the driver from now on
        // TODO: Remove the legacy set interface in favour of the observable
        
        // This will deliver all the devices to the driver and notifies the driver observer about future device additions.
        final DriverObserverAdapter deviceObserver = new DriverObserverAdapter(deviceConfigurationObserver);
        // Attaching delivers every current device and later additions to the driver's observer. It
        // happens after the delegate has started, so no device reaches the driver before start
        // returns.
        this.devices.attach(deviceObserver);
        // Kept so that stop or a later start can detach this observer. Without this, devices would
        // still be delivered to the observer of a driver that was stopped.
        this.devicesObserver = Optional.of(deviceObserver);
        
        return deviceConfigurationObserver;
    }

    /**
     * Delegate.
     */
    @Override
    public synchronized void stop() {
        // The observer is detached even when the delegate's stop throws, so a failed stop does not
        // leave device updates flowing to the driver.
        try {
            this.delegate.stop();
        } finally {
            this.devicesObserver.ifPresent(this.devices::detach);
        }
    }
    
}
