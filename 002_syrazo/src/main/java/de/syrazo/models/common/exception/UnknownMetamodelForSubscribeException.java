package de.syrazo.models.common.exception;

import javax.annotation.Nullable;

/**
 * Exception which is thrown when a general capability subscribe is called with parameters of an unknown meta-model type.
 */
public final class UnknownMetamodelForSubscribeException extends SubscribeException {
	
	private static final long serialVersionUID = 3864072151579430084L;

	/**
	 * Constructor.
	 * 
	 * @param message An additional description of the cause.
	 */
	public UnknownMetamodelForSubscribeException(@Nullable String message) {
		// Takes a message only, never a cause; passing null leaves the exception without any
		// description.
		super(message);
	}

}
