package de.syrazo.utilities.transformation;

/**
 * Thrown when an element is not a result of a {@link Transformation}, so its original element is unknown.
 */
public class TransformedElementUnknownException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so getOriginal callers need not declare it.
	 */
	public TransformedElementUnknownException(final String message) {
		super(message);
	}

}
