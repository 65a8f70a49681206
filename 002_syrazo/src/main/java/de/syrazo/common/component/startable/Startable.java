package de.syrazo.common.component.startable;

/**
 * Implementations report through their return value whether the call changed state.
 */
public interface Startable {

	/**
	 * Start this object.
	 *
	 * @return true if object was started, false if it already is running
	 */
	boolean start();

	/**
	 * Stop this object.
	 *
	 * @return true if object was stopped, false if it already is stopped
	 */
	boolean stop();

}
