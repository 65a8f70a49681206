package de.syrazo.app.api.environment;

/**
 * Represents a device that is located in the environment of the platform.
 */
public interface Device extends EnvironmentElement {	
	/**
	 * Gets the location of the device.
	 * 
	 * @return The location.
	 */
	Location getLocation();
	
	/**
	 * Sets the location of the device.
	 * 
	 * @param location The new location.
	 */
	void setLocation(Location location);
}
