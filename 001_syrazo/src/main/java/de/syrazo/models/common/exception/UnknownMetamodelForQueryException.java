package de.syrazo.models.common.exception;

/**
 * Indicates that the metamodel is not known to the queried model and therefore it cannot return the query results for these instances.
 */
public final class UnknownMetamodelForQueryException extends QueryException {
	private static final long serialVersionUID = 7969495797717129365L;

	/**
	 * Constructs the exception with a message describing the problem.
	 *
	 * @param message The exception's message
	 */
	public UnknownMetamodelForQueryException(final String message) {
		// The message is passed through unchanged; this class adds no formatting or null check of
		// its own.
		super(message);
	}
}
