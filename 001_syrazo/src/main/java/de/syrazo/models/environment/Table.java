package de.syrazo.models.environment;

/**
 * Models a table in some room.
 *
 * @model
 */
public interface Table extends Furniture {

} // Table
