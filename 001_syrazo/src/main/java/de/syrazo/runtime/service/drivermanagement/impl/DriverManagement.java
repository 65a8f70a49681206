package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.runtime.service.drivermanagement.driver.repository.DriverAvailabilityObserver;

/**
 * Defines the responsibilities of an object which manages a set of drivers.
 */
public interface DriverManagement extends DriverAvailabilityObserver {

	/**
	 * Disposes the {@link DriverManagement} instance.
	 */
	void dispose();

}
