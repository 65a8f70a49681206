/*
 * Declares an element-with-properties action addressed by a device identifier string.
 */
package de.syrazo.models.rules;

public interface DeviceAction extends ElementWithPropertiesAction {
	public String getDeviceIdentifier();

	public void setDeviceIdentifier(String deviceIdentifier);
}
