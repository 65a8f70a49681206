package de.syrazo.models.common.exception;

/**
 * Indicates that the metamodel is not known to the model and therefore it cannot subscribe to the provided metamodel instances.
 */
public final class UnknownMetamodelForSubscribeException extends SubscribeException {
	private static final long serialVersionUID = 3864072151579430084L;

	/**
	 * Constructs the exception with a message describing the problem.
	 *
	 * @param message The exception's message
	 */
	public UnknownMetamodelForSubscribeException(final String message) {
		// The message is passed through unchanged; this class adds no formatting or null check of
		// its own.
		super(message);
	}
}
