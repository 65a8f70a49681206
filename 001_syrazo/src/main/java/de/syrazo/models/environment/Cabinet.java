package de.syrazo.models.environment;

/**
 * Models a cabinet in some room.
 *
 * @model
 */
public interface Cabinet extends Furniture {

} // Cabinet
