package de.syrazo.models.environment;

/**
 * Models a bed in some room.
 *
 * @model
 */
public interface Bed extends Furniture {

} // Bed
