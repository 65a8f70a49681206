/*
 * JAXB bean for an unsubscribe request, holding a subscribe request ID alongside its own request
 * ID and the model ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public final class MutableUnsubscribeRequest extends MutableModelAPIRequest {
	private String subscribeRequestID;

	public MutableUnsubscribeRequest() {
	}

	public String getSubscribeRequestID() {
		return subscribeRequestID;
	}

	public void setSubscribeRequestID(String newSubscribeRequestID) {
		subscribeRequestID = newSubscribeRequestID;
	}

}
