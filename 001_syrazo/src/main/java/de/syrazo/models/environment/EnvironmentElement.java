package de.syrazo.models.environment;

import de.syrazo.models.properties.ElementWithProperties;

/**
 * Models an environment element, consisting of a unique identifier, 
 * and a friendly name. 
 * 
 * @model abstract="true"
 */
public interface EnvironmentElement extends ElementWithProperties {

	/**
	 * Returns the unique identifier of the element
	 * @model
	 */
	public String getId();

	/**
	 * Sets the unique identifier of the element
	 * @param id unique identifier
	 */
	public void setId(String id);

	/**
	 * Returns the human readable name of the element
	 * @model
	 */
	public String getFriendlyName();
	
	/**
	 * Sets the human readable name of the element
	 * @param friendlyName human readable name
	 */
	public void setFriendlyName(String friendlyName); 
	
    /**
     * Atomically sets the new friendly name of the element
     * @param name the new friendly name of the element
     */
    public void setNewFriendlyName(String name);
}
