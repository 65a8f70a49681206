package de.syrazo.models.environment;

/**
 * Models an element with a physical position.
 * 
 * @model
 */
public interface ElementWithPosition extends EnvironmentElement {
	
	/**
	 * Returns the position in the room coordinate system
	 * @model
	 */
	public Vector getPosition();

	/**
	 * Sets the position in the room coordinate system
	 * @param position of the device
	 */
	public void setPosition(Vector position);

	/**
	 * Convenience method to atomically set {@code position} to the given coordinates
	 */
	public void setPosition(double x, double y, double z);
	
	/**
	 * Returns the time stamp of the position of the device
	 * @return time stamp of the position
	 * @model
	 */
	public long getPositionTimeStamp();

	/**
	 * Sets the time stamp of the position
	 * @param timeStamp time stamp 
	 */
	public void setPositionTimeStamp(long timeStamp);
	
	/**
	 * @return The room this object is located in 
	 * @model
	 */
	public Place getPlace();

	/**
	 * @return The identifier of the place this object is located in
	 * @model
	 */
	public String getPlaceIdentifier();

	/**
	 * Sets the identifier of the place the object is located in.
	 */
	public void setPlaceIdentifier(String placeIdentifier);

    /**
     * Atomically sets the new room of the element
     * @param place the new room of the element
     */
    void setNewPlace(Place place);

	
	/**
	 * @return orientation of the device
	 * @model
	 */
	public Vector getOrientation();
	
	/**
	 * Sets the orientation of the device.
	 * @param orientation of the device
	 */
	public void setOrientation(Vector orientation);

	// Convenience methods 
	public Environment getEnvironment();
}
