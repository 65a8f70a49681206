package de.syrazo.models.environment;

import org.eclipse.emf.common.util.EList;

/**
 * Models a door between two rooms. A door does not provide its exact
 * location but can provide a set of blind-sensing devices instead.
 * By using those devices one could further refine the exact area belonging to the Door.
 *
 * Reasons, for this representation:
 * - A door can have different states (open/closed), which makes it hard
 *   to map it to a spatial area.
 * - Modeling of sliding doors would not really possible otherwise.
 *
 * It is specified by an origin ({@code origin}), which
 * is a vector with three rectilinear coordinates in the room
 * coordinate space. The origin always points at the bottom left of
 * the door.
 *
 * The target room of the door is connected to its room via the {@code target} reference.
 *
 * @model
 */
public interface Door extends ElementWithPosition {

	/**
	 * @return The source room of the door
	 * @model
	 */
	public Place getSource();

	/**
	 * Sets the sourceRoom of the door
	 * @param sourceRoom
	 */
	public void setSource(Place sourceRoom);

	/**
	 * @return The target room of the door
	 * @model
	 */
	public Place getTarget();

	/**
	 * Sets the targetRoom of the door
	 * @param targetRoom
	 */
	public void setTarget(Place targetRoom);

	/**
	 * @return The span of the door as a vector beginning from {@code origin}
	 * @model
	 */
	public Vector getSpan();

	/**
	 * Sets span of the door as a vector
	 *
	 * @param span of the door
	 */
	public void setSpan(Vector span);

	/**
	 * @return a collection of the blinds at the door
	 * @model
	 */
	public EList<Device> getBlinds();

        /**
         * @return the door type
         *
         * @model
         */
         public DoorType getType();

        /**
         * Sets the door type
         * @param type one of de.syrazo.models.environment.DoorType
         */
        public void setType(DoorType type);

        /**
         * @return the name of the door
         *
         * @model
         */
         public String getDoorName();

        /**
         * Sets the door name
         * @param doorName the descriptive name of the door
         */
        public void setDoorName(String doorName);
} // Door
