package de.syrazo.runtime.service.bus.request;

/**
 * Abstract base class for all model API response classes.
 * <p>
 * This class represents the super class for the abstract response messages like
 * {@link ActionResponse} and {@link SubscribeResponse}.
 * </p>
 */
public abstract class ModelAPIResponse extends ModelAPICommunicationObject {
	/**
	 * Creates a new <tt>ModelAPIResponse</tt>, which serves as the super class
	 * all response messages.
	 * 
	 * @param requestIdentifier
	 *            unique request identifier.
	 */
	protected ModelAPIResponse(String requestIdentifier) {
		// The request identifier is validated by the base constructor; this class adds no state.
		super(requestIdentifier);
	}
}
