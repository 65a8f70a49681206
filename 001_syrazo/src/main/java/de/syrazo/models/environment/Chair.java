package de.syrazo.models.environment;

/**
 * Models a chair in some room.
 *
 * @model
 */
public interface Chair extends Furniture {

} // Chair
