/*
 * Passes each device configuration event to a fixed list of observers, one after another, on the
 * calling thread. The observers are checked for null when the aggregate is built, not when the
 * first event arrives.
 */
package de.syrazo.drivers.framework.util.device;

import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Forwards every device configuration event to each of the given observers, in the given order.
 */
public final class DeviceConfigurationObserverAggregate implements DeviceConfigurationObserver {

	@Nonnull
	private final List<DeviceConfigurationObserver> observers;

	public DeviceConfigurationObserverAggregate(@Nonnull final DeviceConfigurationObserver... deviceConfigurationObservers) {
		Objects.requireNonNull(deviceConfigurationObservers, "'deviceConfigurationObservers' must not be null");
		// The array is cloned first, so a caller that later writes into its own array cannot
		// change which observers get events.
		this.observers = Arrays.asList(deviceConfigurationObservers.clone());
		this.observers.forEach(observer -> Objects.requireNonNull(observer, "'observer' must not be null"));
	}

	@Override
	public void onConfigured(@Nonnull final Device device) {
		Objects.requireNonNull(device, "'device' must not be null");
		// Observers run in array order; if one throws, the observers after it are not called for
		// that event.
		this.observers.forEach(observer -> observer.onConfigured(device));
	}

	@Override
	public void onRemoved(@Nonnull final String deviceIdentifier) {
		Objects.requireNonNull(deviceIdentifier, "'deviceIdentifier' must not be null");
		this.observers.forEach(observer -> observer.onRemoved(deviceIdentifier));
	}

	@Override
	public String toString() {
		return String.format("%s[observers='%s']", this.getClass().getSimpleName(), this.observers);
	}

}
