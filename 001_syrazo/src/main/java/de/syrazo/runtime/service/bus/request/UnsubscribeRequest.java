package de.syrazo.runtime.service.bus.request;

import de.syrazo.runtime.service.bus.request.jaxb.UnsubscribeRequestAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Subscription cancelling request message to the Model API.
 * <p>
 * Members should use this class object to cancel a previous subscription.
 * </p>
 * 
 * @see UnsubscribeRequest#UnsubscribeRequest(String, String, String)
 * @see UnsubscribeResponse
 */
@XmlJavaTypeAdapter(UnsubscribeRequestAdapter.class)
public final class UnsubscribeRequest extends ModelAPIRequest {
	/**
	 * Request identifier of the <tt>SubscribeRequest</tt> that shall be
	 * cancelled.
	 * 
	 * @see SubscribeRequest#requestID
	 */
	public final String subscribeRequestID;

	/**
	 * Constructs a new <tt>UnsubscribeRequest</tt>, which is supposed to
	 * unregister a former subscription by cancel it.
	 * 
	 * @param requestIdentifier
	 *            contains a unique request identifier for this request
	 * @param modelIdentifier
	 *            ID of the model the former subscription refers to
	 * @param subscribeRequestIdentifier
	 *            contains the request identifier of the corresponding SyraZo
	 *            subscription object that has been issued before.
	 */
	public UnsubscribeRequest(String requestIdentifier,
			String modelIdentifier, String subscribeRequestIdentifier) {
		// The request and model identifiers are checked first, then the identifier of the
		// subscription to cancel.
		super(requestIdentifier, modelIdentifier);
		if (subscribeRequestIdentifier == null) {
			throw new IllegalArgumentException("subscribeRequestIdentifier "
					+ "argument must not be null in method SubscribeResponse");
		}
		// This must be the requestID of an earlier SubscribeRequest, not the ID of this
		// unsubscribe request.
		subscribeRequestID = subscribeRequestIdentifier;
	}
}
