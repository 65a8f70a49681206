/*
 * Signals a failed driver instantiation as a subtype of DriverInitializationException, so handlers
 * of that type also catch it; both constructors pass message and optional cause unchanged to the
 * parent.
 */
package de.syrazo.runtime.service.drivermanagement.driver.instantiation;

import de.syrazo.runtime.service.drivermanagement.impl.DriverInitializationException;

import javax.annotation.Nullable;

/**
 * Indicates that the instantiation of a driver failed.
 * 
 */
public final class DriverInstantiationException extends DriverInitializationException {
	/**
	 * Changing this value makes previously serialized instances of this exception fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -2893432465451536573L;

	public DriverInstantiationException(@Nullable final String message) {
		super(message);
	}

	public DriverInstantiationException(@Nullable final String message, @Nullable final Throwable cause) {
		super(message, cause);
	}
}
