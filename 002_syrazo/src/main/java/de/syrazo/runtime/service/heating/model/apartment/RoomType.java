package de.syrazo.runtime.service.heating.model.apartment;

/**
 * Some rather arbitrary classifications of apartment's rooms and their user needs.
 *
 * @see Room#getRoomType()
 */
public enum RoomType {

    /**
     * Values are compared by identity, so reordering only affects ordinal-based uses.
     */
    LIVING_ROOM, KITCHEN, BEDROOM, CORRIDOR, BATHROOM
}
