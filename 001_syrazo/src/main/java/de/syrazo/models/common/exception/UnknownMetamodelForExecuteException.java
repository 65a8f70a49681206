package de.syrazo.models.common.exception;

/**
 * Indicates that the metamodel is not known to the executing model and therefore it cannot execute code for these instances.
 */
public final class UnknownMetamodelForExecuteException extends ExecuteException {
	private static final long serialVersionUID = -5789462357271569943L;

	/**
	 * Constructs the exception with a message describing the problem.
	 *
	 * @param message The exception's message
	 */
	public UnknownMetamodelForExecuteException(final String message) {
		// The message is passed through unchanged; this class adds no formatting or null check of
		// its own.
		super(message);
	}
}
