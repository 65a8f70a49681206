/*
 * Checked exception for driver activation errors; it forwards an optional message and cause
 * unchanged to Exception, and both may be null.
 */
package de.syrazo.drivers.api;

import javax.annotation.Nullable;

/**
 * Exception class representing activation errors.
 */
public final class DriverActivationException extends Exception {

	private static final long serialVersionUID = -2481096548321981805L;

	public DriverActivationException(@Nullable String message) {
		super(message);
	}

	public DriverActivationException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}
}
