package de.syrazo.models.environment.device.status;

import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A decorator of {@link ListAdapterUtility.ListObserver a list observer} which adds the
 * {@link DeviceStatusPropertyUtility device status property} to new devices. Devices for which the property cannot be
 * added are not passed to the delegate.
 * <p>
 * This observer is not thread-safe and leaves its thread-safety to the given delegate.
 */
public final class AddDeviceStatusPropertyToNewDevices implements ListAdapterUtility.ListObserver<Device> {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AddDeviceStatusPropertyToNewDevices.class);

	@Nonnull
	private final ListAdapterUtility.ListObserver<Device> delegate;

	/**
	 * Creates a new device observer which adds the device status property to all added devices.
	 *
	 * @param observerToDecorate the non-{@code null} observer to decorate
	 */
	public AddDeviceStatusPropertyToNewDevices(@Nonnull final ListAdapterUtility.ListObserver<Device> observerToDecorate) {
		this.delegate = Validate.notNull(observerToDecorate, "'observerToDecorate' must not be null");
	}

	@Override
	public void added(@Nonnull final Device element) {
		Validate.notNull(element, "'element' must not be null");

		// A device whose status property cannot be added is logged and dropped here, so the
		// delegate never sees it as added and observers downstream can rely on every device they
		// get carrying the property.
		try {
			DeviceStatusPropertyUtility.addDeviceStatusProperty(element);
		} catch (DeviceConfigurationException e) {
			LOGGER.error("Failed to add device status property to device '{}', error: '{}'. Not passing the device to delegate", element, e.getMessage(), e);
			return;
		}

		// Forwarded only after the property exists, so the delegate never receives a device
		// without its status property.
		this.delegate.added(element);
	}

	@Override
	public void disposed() {
		this.delegate.disposed();
	}

	/**
	 * Removals are forwarded unchanged, including devices that were dropped on add, so the
	 * delegate may be told to remove an element it never received.
	 */
	@Override
	public void removed(@Nonnull final Device element) {
		this.delegate.removed(element);
	}
}
