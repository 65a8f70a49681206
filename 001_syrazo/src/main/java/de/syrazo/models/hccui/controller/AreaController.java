package de.syrazo.models.hccui.controller;

import de.syrazo.utilities.disposeable.Disposeable;

/**
 * A Controller specifically for areas and the level deck.
 * Important methods are {@link #start()} to finally kick off the 
 * controller and {@link #dispose()} to clean up. 
 *
 */
public interface AreaController extends Disposeable {
	
	/**
	 * Method to start the area controller, once all constructor parameters have been set.
	 */
	public void start();
	
}
