package de.syrazo.app.api.environment;

/**
 * Base interface for all classes that can reside inside an environment.
 */
public interface EnvironmentElement {	
	/**
	 * Gets the identifier of the environment element.
	 * 
	 * @return The identifier.
	 */
	String getIdentifier();
	
	/**
	 * Sets the identifier of the environment element.
	 * 
	 * @param identifier The identifier.
	 */
	void setIdentifier(String identifier);
}
