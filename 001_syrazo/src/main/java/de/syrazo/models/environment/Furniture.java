package de.syrazo.models.environment;

/**
 * Models an object in a room, which is not a device.
 * 
 * @model abstract="true"
 */
public interface Furniture extends ElementWithPosition {

	/**
	 * Sets the ThreeDimensionalModelURI of the element.
	 * @param URI of the model, should not be {@code null}
	 */
	public void setThreeDimensionalModelURI(String URI);

	/**
	 * Returns the ThreeDimensionalModelURI of the element.
	 * @return URI of the model, never {@code null}
	 * @model
	 */
	public String getThreeDimensionalModelURI();

	/* Convenience methods */

	public Environment getEnvironment();
	/**
	 * Sets the environment this furniture belongs to; getEnvironment returns that environment.
	 */
	public void setEnvironment(Environment value);

} // Furniture
