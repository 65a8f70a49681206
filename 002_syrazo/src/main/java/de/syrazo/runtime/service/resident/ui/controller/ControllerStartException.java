package de.syrazo.runtime.service.resident.ui.controller;

import javax.annotation.Nullable;

/**
 * A controller failed to start.
 */
public class ControllerStartException extends Exception
{
	private static final long serialVersionUID = 1578388391923297781L;

	/**
	 * Constructor.
	 *
	 * @param message
	 *            text message describing the exception
	 * @param cause
	 *            original exception which caused to fail.
	 */
	public ControllerStartException(final @Nullable String message, final @Nullable Throwable cause)
	{
		// Both message and cause may be null; callers wrapping another exception pass its message
		// through unchanged.
		super(message, cause);
	}
}
