package de.syrazo.models.environment;

/**
 * Models a shelf in some room.
 *
 * @model
 */
public interface Shelf extends Furniture {

} // Shelf
