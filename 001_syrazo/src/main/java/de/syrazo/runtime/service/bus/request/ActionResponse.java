package de.syrazo.runtime.service.bus.request;

/**
 * Response message for action request.
 * <p>
 * This abstract <tt>ActionResponse</tt> is the super class for possible
 * responses with specific values like
 * - {@link ActionSuccess}: An action request was successfully executed.
 * - {@link ActionError}: Any error occurs that disallows the execution of the
 * 						  action request.
 */
public abstract class ActionResponse extends ModelAPIResponse {
	/**
	 * Creates a new <tt>ActionResponse</tt>, which response message to the
	 * client service.
	 * 
	 * @param requestIdentifier
	 *            unique identifier of this
	 *            {@linkplain ModelAPICommunicationObject}.
	 */
	protected ActionResponse(String requestIdentifier) {
		// The only shared check is in the base class, where a null request identifier is rejected.
		super(requestIdentifier);
	}
}
