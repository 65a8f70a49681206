/*
 * Decorates a ListObserver of devices so that each added device gets the device status property
 * before the delegate is told about it, with the property type resolved lazily from the device
 * itself. Removal and disposal notifications are forwarded unchanged.
 */
package de.syrazo.runtime.service.drivermanagement.device.status;

import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.common.util.ListAdapterUtility.ListObserver;
import de.syrazo.models.environment.Device;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AddDeviceStatusPropertyToNewDevices implements ListObserver<Device> {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AddDeviceStatusPropertyToNewDevices.class);

    @Nonnull
    private final ListObserver<Device> delegate;

    /**
     * Constructor
     * @param observerToDecorate List observer to decorate
     */
    public AddDeviceStatusPropertyToNewDevices(@Nonnull final ListObserver<Device> observerToDecorate) {
        this.delegate = Validate.notNull(observerToDecorate, "'observerToDecorate' must not be null");
    }

    @Override
    public void added(@Nonnull final Device element) {
        Validate.notNull(element, "'element' must not be null");
        try {
            // If this fails, the error is logged and the method returns without rethrowing, so the
            // caller's notification completes normally and the delegate never receives this
            // device.
            DeviceStatusPropertyUtility.addDeviceStatusProperty(element);
        } catch (final DeviceConfigurationException exception) {
            LOGGER.error("Failed to add device status property to device '{}', error: '{}'. Not passing the device to delegate", element, exception.getMessage(), exception);
            return;
        }
        this.delegate.added(element);
    }

    @Override
    public void disposed() {
        this.delegate.disposed();
    }

    @Override
    public void removed(@Nonnull final Device element) {
        this.delegate.removed(element);
    }
}
