package de.syrazo.app.api.device.util;

import de.syrazo.app.api.device.Device;
import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceProperty;

import java.util.List;

/**
 * Utility class for frequently required operations in the DeviceAPI.
 */
public final class DeviceAPIUtility {
	/**
	 * Not meant to be instantiated.
	 * 
	 * @throws UnsupportedOperationException
	 */
	private DeviceAPIUtility() {
		// Throws even when reached through reflection, so no instance can ever exist.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Queries a {@link Device} in the specified {@link DeviceAPI} that has the
	 * specified identifier.
	 * 
	 * @param deviceAPI The {@link DeviceAPI} to query.
	 * @param deviceIdentifier The identifier of the requested device.
	 * @return A {@link Device} instance if one was found, and null otherwise.
	 */
	public static Device getDevice(DeviceAPI deviceAPI, String deviceIdentifier) {
		// Null arguments fail fast, so a null result always means that no device matched.
		if(deviceAPI == null) {
			throw new IllegalArgumentException("'deviceAPI' argument must not be null");
		}
		
		if(deviceIdentifier == null) {
			throw new IllegalArgumentException("'deviceIdentifier' argument must not be null");
		}
		
		List<Device> devices = deviceAPI.getDevices();
		
		synchronized(devices) {
			if(devices == null || devices.isEmpty()) {
				return null;
			}
			
			// The loop runs under the list's own monitor, so only writers that lock the same list
			// are kept out while it scans.
			for(Device device : devices) {
				// Equality is called on the argument, so a device with a null identifier is
				// skipped. With duplicate identifiers, the first in list order wins.
				if(deviceIdentifier.equals(device.getIdentifier())) {
					return device;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Queries a {@link DeviceProperty} instance for the specified key in the
	 * specified {@link Device}.
	 * 
	 * @param device The {@link Device} to query.
	 * @param propertyKey The key of the requested property.
	 * @return A {@link DeviceProperty} instance if one was found, and null
	 *         otherwise.
	 */
	public static DeviceProperty<?, ?> getProperty(Device device, String propertyKey) {
		if(device == null) {
			throw new IllegalArgumentException("'device' argument must not be null");
		}
		
		if(propertyKey == null) {
			throw new IllegalArgumentException("'propertyKey' argument must not be null");
		}
		
		List<DeviceProperty<?, ?>> properties = device.getProperties();
		
		synchronized(properties) {
			if(properties == null || properties.isEmpty()) {
				return null;
			}
			
			for(DeviceProperty<?, ?> property : properties) {
				if(propertyKey.equals(property.getKey())) {
					return property;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Queries the {@link DeviceProperty} for the specified
	 * {@link Device#getIdentifier() deviceIdentifier} in the specified
	 * {@link DeviceAPI} having the associated {@link DeviceProperty#getKey()
	 * propertyKey}.
	 * 
	 * @param deviceAPI The {@link DeviceAPI} to query.
	 * @param deviceIdentifier The identifier of the device to query.
	 * @param propertyKey The key of the property to query.
	 * @return The {@link DeviceProperty}, or null, if not found.
	 *  
	 * @see #getDevice(DeviceAPI, String)
	 * @see #getProperty(Device, String)
	 */
	public static DeviceProperty<?, ?> getProperty(DeviceAPI deviceAPI, String deviceIdentifier, String propertyKey) {
		Device device = getDevice(deviceAPI, deviceIdentifier);
		// A null propertyKey is rejected only when the device exists; otherwise the call returns
		// null without checking it.
		return device == null ? null : getProperty(device, propertyKey);
	}
}
