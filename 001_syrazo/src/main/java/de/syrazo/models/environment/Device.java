package de.syrazo.models.environment;

/**
 * Models a hardware device.
 * @model
 */
public interface Device extends ElementWithPosition {

	/**
	 * @return The name of the manufacturer 
	 * @model
	 */
	public String getManufacturer();

	/**
	 * Sets the name of the manufacturer
	 * @param manufacturer Name of the manufacturer
	 */
	public void setManufacturer(String manufacturer);

	/**
	 * @return The model name
	 * @model
	 */
	public String getModelName();

	/**
	 * Sets the model name
	 * @param modelName Name of the model
	 */
	public void setModelName(String modelName);

	/**
	 * Sets the environment this device belongs to; getEnvironment returns that environment.
	 */
	public void setEnvironment(Environment value);

	/**
	 * Returns the environment this device belongs to.
	 */
	public Environment getEnvironment();
} // Device
