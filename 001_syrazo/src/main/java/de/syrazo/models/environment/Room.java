package de.syrazo.models.environment;

/**
 * Models a room consisting of a set of furniture and a set of doors.
 * 
 * @model
 */
public interface Room extends Place {
	
	/**
	 * Returns the room type of the room
	 * @model
	 */
	public RoomType getType();

	/**
	 * Sets the room type of the room
	 * @param roomType of the room
	 */
	public void setRoomType(RoomType roomType);

	/**
	 * Sets the room type of the room
	 * @param type of the room
	 */
	public void setType(RoomType type);
} // Room
