package de.syrazo.models.environment;

import org.eclipse.emf.ecore.EObject;

/**
 * Models an area in {@link de.syrazo.models.environment.Place}.
 * It is specified by an origin ({@code origin}), which
 * is a vector with three rectilinear coordinates in the place
 * coordinate space. The area is further defined by a space vector ({@code span}).
 * @model
 */
public interface Area extends EObject {

	/**
	 * @return The origin of the area in the place coordinate system
	 * @model containment="true"
	 */
	public Vector getOrigin();

	/**
	 * Sets the origin of the area in the place coordinate system
	 * @param origin origin of the area
	 */
	public void setOrigin(Vector origin);

	/**
	 * @return The vector describing the extents of the area
	 * @model
	 */
	public Vector getSpan();

	/**
	 * Sets the vector describing the extents of the area inside its room.
	 * The coordinates represent offsets to the origin.
	 *
	 * @param span Vector describing the extents of the area
	 */
	public void setSpan(Vector span);

	
    /**
     * Convenience method to atomically set {@code origin} to the given coordinates
     */
    public void setNewOrigin(double x, double y, double z);

	
    /**
     * Convenience method to atomically set {@code span} to the given coordinates
     */
    public void setNewSpan(double x, double y, double z);

	
    /**
     * @return The place this area is located in 
     * @model
     */
	public Place getPlace();

    /**
     * Sets the place the area is located in.
     */
    public void setPlace(Place place);

    /**
     * @return {@code true} if and only if {@code pointPlaceSystem} is located inside the area.
     * The point {@code pointPlaceSystem} must be represented in the place coordinate space of the area's place.
     */
	public boolean contains(Vector pointPlaceSystem);

    /**
     * @return a vector that is located inside this area.
     * The vector is chosen so any point noticeably near it is also inside the area.
     * The vector is represented in the place coordinate space of the area's place.
     */
	public Vector getPointInsideArea();

} // Area
