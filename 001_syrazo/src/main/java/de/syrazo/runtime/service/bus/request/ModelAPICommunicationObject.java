package de.syrazo.runtime.service.bus.request;

/**
 * This is the base class for all the Model API Communication classes.
 */
public abstract class ModelAPICommunicationObject {
	/**
	 * Unique request ID that identifies a communication transaction.
	 */
	public final String requestID;

	/**
	 * Construct new <tt>ModelAPICommunicationObject</tt>.
	 * 
	 * @param requestIdentifier
	 *            unique identifier of this <tt>ModelAPICommunicationObject</tt>
	 * 
	 * @throws IllegalArgumentException
	 *             if {@code requestIdentifier} is <code>null</code>
	 */
	protected ModelAPICommunicationObject(String requestIdentifier) {
		// Every request and response goes through this check, so requestID is never null on any
		// communication object.
		if (requestIdentifier == null) {
			throw new IllegalArgumentException("requestIdentifier argument must "
					+ "not be null");
		}
		requestID = requestIdentifier;
	}
}
