package de.syrazo.app.api.environment;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Represents a location in the environment of the platform.
 * 
 * Devices and users are added to locations when they are located in this
 * place.
 */
public interface Location extends EnvironmentElement {	
	/**
	 * Gets a collection of all devices that are located in this place.
	 */
	@Nonnull
	List<Device> getDevices();
	
	/**
	 * Gets the name of the location.
	 * 
	 * @return The name.
	 */
	String getName();
	
	/**
	 * Gets the type of the location.
	 */
	LocationType getType();
	
	/**
	 * Gets a collection of all users that are located in this place.
	 */
	@Nonnull
	List<User> getUsers();
	
	/**
	 * Sets the name of the location.
	 * 
	 * @param name The name.
	 */
	void setName(String name);
	
	/**
	 * Sets the type of the location.
	 * 
	 * @param locationType The type.
	 */
	void setType(LocationType locationType);
}
