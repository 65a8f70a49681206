package de.syrazo.models.environment;

/**
 * Models an area surrounding some building.
 * 
 * @model
 */
public interface Outdoors extends Place {
	
} // Outdoors
