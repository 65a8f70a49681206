/*
 * Declares an element-with-properties condition addressed by a device identifier string.
 */
package de.syrazo.models.rules;

public interface DeviceCondition extends ElementWithPropertiesCondition {
	public String getDeviceIdentifier();

	public void setDeviceIdentifier(String deviceID);
}
