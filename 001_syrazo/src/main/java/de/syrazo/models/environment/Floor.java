package de.syrazo.models.environment;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Models a floor consisting of a name and a set of places.
 *
 * @model
 */

public interface Floor extends EObject {

	/**
	 * Returns the name of the floor
	 * @model
	 */
	public String getName();
	
	/**
	 * Sets the name of the floor
	 * @param name human readable name
	 */
	public void setName(String name); 
	
	
	/**
	 * Returns the floor number
	 * @model
	 */
	public int getFloorNumber();
	
	/**
	 * Sets the floor number of the floor
	 * @param number the number of the floor
	 */
	public void setFloorNumber(int number);
	
	/**
	 * @return The list of places
	 * @model
	 */
	public List<Place> getPlaces();

	/**
	 * Returns the unique identifier of the floor
	 * @model
	 */
	public String getId();

	/**
	 * Sets the unique identifier of the floor
	 * @param id the identifier
	 */
	public void setId(String id);
	
} // Floor
