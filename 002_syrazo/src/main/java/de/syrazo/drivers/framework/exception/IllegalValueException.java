package de.syrazo.drivers.framework.exception;

/**
 * Signals that a value has been passed to a data point, property or attribute which it does not accept.
 */
public class IllegalValueException extends Exception {

	private final static long serialVersionUID = 4371257431375131704l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public IllegalValueException(final String message) {
		super(message);
	}

}
