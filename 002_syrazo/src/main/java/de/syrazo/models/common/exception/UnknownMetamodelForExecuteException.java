package de.syrazo.models.common.exception;

import javax.annotation.Nullable;

/**
 * Exception which is thrown when a general capability execute is called with parameters of an unknown meta-model type.
 */
public final class UnknownMetamodelForExecuteException extends ExecuteException {

	private static final long serialVersionUID = -5789462357271569943L;

	/**
	 * Constructor.
	 * 
	 * @param message An additional description of the cause.
	 */
	public UnknownMetamodelForExecuteException(@Nullable String message) {
		// Only a message is accepted, so the cause is never set; the message may be null.
		super(message);
	}
	
}
