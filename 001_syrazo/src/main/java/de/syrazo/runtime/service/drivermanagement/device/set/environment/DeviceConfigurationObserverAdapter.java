/*
 * Translates element-set events into DeviceConfigurationObserver calls: an added device is
 * reported as configured, and a removed device is first put into the driver-not-available error
 * state and then reported as removed by its identifier.
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Adapts {@link DeviceConfigurationObserver} to {@link ElementSetObserver}.
 */
public final class DeviceConfigurationObserverAdapter implements ElementSetObserver<Device>{

	@Nonnull
	private final DeviceConfigurationObserver delegate;

	public DeviceConfigurationObserverAdapter(@Nonnull DeviceConfigurationObserver deviceConfigurationObserver) {
		Validate.notNull(deviceConfigurationObserver, "'deviceConfigurationObserver' must not be null");
		this.delegate = deviceConfigurationObserver;
	}

	@Override
	public void onAdded(@Nonnull Device element, @Nonnull String identifier) {
		// Unlike onRemoved, no null check is made here; the device is handed on as is.
		delegate.onConfigured(element);
	}

	@Override
	public void onRemoved(@Nonnull Device element, @Nonnull String identifier) {
		Validate.notNull(element, "'element' must not be null");

		// The error status is set before the delegate learns of the removal.
		element.error(DriverConstants.DeviceStatus.Driver_Not_Available);
		delegate.onRemoved(identifier);
	}
}
