package de.syrazo.runtime.service.drivermanagement.impl;

import javax.annotation.Nullable;

/**
 * Indicates that a driver could not be initialized, e.g. because its class could not be loaded or instantiated.
 */
public class DriverInitializationException extends Exception {

	private static final long serialVersionUID = 4236094722416418183L;

	/**
	 * For failures with no underlying exception.
	 */
	public DriverInitializationException(@Nullable final String message) {
		super(message);
	}

	/**
	 * Keeps the exception from loading or instantiating the driver as cause.
	 */
	public DriverInitializationException(@Nullable final String message, @Nullable final Throwable cause) {
		super(message, cause);
	}
}
