package de.syrazo.models.environment;

import org.eclipse.emf.ecore.EObject;

/**
 * Models a 3-dimensional vector in a room coordinate system.
 * 
 * @model 
 */

public interface Vector extends EObject {

	/**
	 * Returns the x-coordinate of the vector
	 * The x-coordinate is in a rectilinear coordinate system.
	 *
	 * @model
	 */
	public double getX();
	
	/**
	 * Returns the y-coordinate of the vector
	 * The y-coordinate is in a rectilinear coordinate system.
	 *
	 * @model
	 */
	public double getY();
	
	/**
	 * Returns the z-coordinate of the vector
	 * The z-coordinate is in a rectilinear coordinate system.
	 *
	 * @model
	 */
	public double getZ();
	
	/**
	 * Sets the x-coordinate 
	 * 
	 * @param x x-coordinate of the vector
	 */
	public void setX(double x);
    
	/**
	 * Sets the y-coordinate 
	 * 
	 * @param y y-coordinate of the vector
	 */	
	public void setY(double y);
    
	/**
	 * Sets the z-coordinate 
	 * 
	 * @param z z-coordinate of the vector
	 */	
	public void setZ(double z);

    
    /**
     * Convenience method to set coordinates atomically.
     * @param x the value for the x coordinate.
     * @param y the value for the y coordinate.
     * @param z the value for the z coordinate.
     */
    public void setCoordinates(double x, double y, double z);

    /**
     * @return a copy of the vector.
     */
    public Vector copy();

    /**
     * @return the distance between the vector and another vector.
     * @throws NullPointerException if {@code other} is {@code null}.
     */
    public double distance(Vector other);
} // Vector
