package de.syrazo.runtime.service.discovery;

import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * This Exception will be thrown if the observation can't be processed successfully.
 */
public class DiscoveryObserveException extends Exception {
	private static final long	serialVersionUID	= 248860643323608816L;

	/**
	 * Per default no underlying Exception is required.
	 * 
	 * @param message message
	 */
	public DiscoveryObserveException(@Nullable final String message) {
		// Null messages are rejected with a NullPointerException from Validate, despite the
		// parameter annotation allowing null.
		super(Validate.notNull(message, "message must not be null"));
	}

	/**
	 * If an underlying Exception occures, the message and the Exception will be given.
	 * @param message message
	 * @param t Exception
	 */
	public DiscoveryObserveException(@Nullable final String message, @Nullable final Throwable t) {
		// Only the message is checked; the cause may be null.
		super(Validate.notNull(message, "message must not be null"), t);
	}
}
