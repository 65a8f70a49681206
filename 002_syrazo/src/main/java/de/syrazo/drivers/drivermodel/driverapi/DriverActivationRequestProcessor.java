package de.syrazo.drivers.drivermodel.driverapi;

import de.syrazo.drivers.api.DriverActivationException;

/**
 * Activates and deactivates the driver that this processor serves.
 */
public interface DriverActivationRequestProcessor {

	/**
	 * Called to activate the served driver; a failure is reported as DriverActivationException.
	 */
	void activate() throws DriverActivationException;

	void deactivate() throws DriverActivationException;

}
