package de.syrazo.models.environment;

/**
 * Models a couch in some room.
 *
 * @model
 */
public interface Couch extends Furniture {

} // Couch
