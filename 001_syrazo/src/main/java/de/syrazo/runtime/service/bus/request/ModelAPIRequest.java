package de.syrazo.runtime.service.bus.request;

/**
 * The base class for all Model API Request.
 * <p>
 * This includes {@link QueryRequest}, {@link ActionRequest},
 * {@link SubscribeRequest} and {@link UnsubscribeRequest}.
 * </p>
 */
public abstract class ModelAPIRequest extends ModelAPICommunicationObject {
	/**
	 * The unique identifier of the addressed model.
	 */
	public final String modelID;

	/**
	 * Construct new <tt>ModelAPIRequest</tt>
	 * 
	 * @param requestIdentifier
	 *            unique identifier for a request transaction
	 * @param modelIdentifier
	 *            ID of the model the query should be executed on
	 */
	protected ModelAPIRequest(String requestIdentifier, String modelIdentifier) {
		// The request identifier is checked first, so if both identifiers are null the error names
		// requestIdentifier.
		super(requestIdentifier);
		// Subclasses can rely on modelID being non-null.
		if (modelIdentifier == null) {
			throw new IllegalArgumentException("modelIdentifier argument must "
					+ "not be null");
		}
		modelID = modelIdentifier;
	}
}
