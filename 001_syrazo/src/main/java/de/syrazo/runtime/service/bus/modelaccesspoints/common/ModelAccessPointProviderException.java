package de.syrazo.runtime.service.bus.modelaccesspoints.common;

import de.syrazo.models.common.exception.ModelException;

/**
 * Indicates that a model could not be published successfully to a caller entity.
 * 
 */
public class ModelAccessPointProviderException extends ModelException {

	/**
	 * Keep this constant when changing fields, so that serialized instances stay readable.
	 */
	private static final long serialVersionUID = 8960924460658322939L;

	/**
	 * Being a ModelException, this can be thrown from ModelAccessPointProvider.provide without
	 * widening its signature.
	 */
	public ModelAccessPointProviderException(String message, Throwable cause) {
		super(message, cause);
	}

	public ModelAccessPointProviderException(String message) {
		super(message);
	}

	public ModelAccessPointProviderException(Throwable cause) {
		super(cause);
	}

}
