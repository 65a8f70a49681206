package de.syrazo.models.properties;

/** Exception type to be used to report programming errors when evaluating property profile conditions. */
public final class PropertyProfileConditionEvaluationException extends Exception {

	private static final long serialVersionUID = -2660629607746534742L;

	public PropertyProfileConditionEvaluationException(String message) {
		super(message);
	}
	
	public PropertyProfileConditionEvaluationException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Returns the element unchanged when it is not null, so the check fits inline in an
	 * expression; a null throws a checked exception carrying the given message.
	 */
	public static <E> E notNull(E element, String message) throws PropertyProfileConditionEvaluationException {
		if (element == null) {
			throw new PropertyProfileConditionEvaluationException(message);
		}
		return element;
	}
}
