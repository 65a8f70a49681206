package de.syrazo.runtime.service.permission;

/**
 * This enum defines the possibly device list semantics for device property type permissions.
 * <p>
 * The <b>white list</b> semantic indicating that the device list contains the ONLY devices which should be allowed.
 * The <b>black list</b> semantic indicating that the device list contains the devices which are forbidden,
 * so that all devices, except for the ones in the list, are allowed.
 */
public enum DeviceListMeaning
{
	/**
	 * Default meaning for a new record, so with an empty list no device is allowed until devices
	 * are added.
	 */
	ONLY_THOSE_DEVICES,
	/**
	 * With an empty list every device is allowed; listed devices are the exceptions.
	 */
	ALL_DEVICES_EXCEPT
}
