package de.syrazo.app.api.environment;

/**
 * Represents a user in the environment of the platform.
 */
public interface User extends EnvironmentElement {	
	/**
	 * Gets the location of the user.
	 * 
	 * @return The location.
	 */
	Location getLocation();

	/**
	 * Sets the location of the user.
	 * 
	 * @param location The new location.
	 */
	void setLocation(Location location);
}
