/*
 * Static-only factory that wraps a non-null Device in a DeviceAdapter returned as PlainDevice; its
 * private constructor throws, so it is never instantiated.
 */
package de.syrazo.drivers.framework.device.plain;

import de.syrazo.drivers.framework.device.Device;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class PlainDeviceFactory {
	
	private PlainDeviceFactory() {
		throw new UnsupportedOperationException();
	}

	@Nonnull
	public static PlainDevice create(@Nonnull final Device device) {
		Objects.requireNonNull(device, "'device' must not be null");
		return new DeviceAdapter(device);
	}

}
