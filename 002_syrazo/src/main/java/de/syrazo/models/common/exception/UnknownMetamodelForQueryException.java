package de.syrazo.models.common.exception;

import javax.annotation.Nullable;

/**
 * Exception which is thrown when a general capability query is called with parameters of an unknown meta-model type.
 */
public final class UnknownMetamodelForQueryException extends QueryException {

	private static final long serialVersionUID = 7969495797717129365L;

	/**
	 * Constructor.
	 * 
	 * @param message An additional description of the cause.
	 */
	public UnknownMetamodelForQueryException(@Nullable String message) {
		// Takes a message only and no cause; a null message leaves the exception without any
		// description.
		super(message);
	}

}
