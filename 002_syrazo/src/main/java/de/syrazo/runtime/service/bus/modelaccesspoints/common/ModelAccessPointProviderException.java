/*
 * Exception that adds no state of its own: its three constructors pass a message, a message with a
 * cause, or a cause alone straight to ModelException.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.common;

import de.syrazo.models.common.exception.ModelException;

import javax.annotation.Nullable;

public class ModelAccessPointProviderException extends ModelException {

	private static final long serialVersionUID = 8960924460658322939L;

	public ModelAccessPointProviderException(@Nullable final String message) {

		super(message);
	}

	public ModelAccessPointProviderException(@Nullable final String message, @Nullable final Throwable cause) {

		super(message, cause);
	}

	public ModelAccessPointProviderException(final Throwable cause) {

		super(cause);
	}
}
