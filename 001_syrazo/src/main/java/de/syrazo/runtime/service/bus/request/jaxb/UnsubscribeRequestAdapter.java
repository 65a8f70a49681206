/*
 * Converts between UnsubscribeRequest and MutableUnsubscribeRequest, copying request ID, model ID
 * and subscribeRequestID in each direction.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.UnsubscribeRequest;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class UnsubscribeRequestAdapter extends
		XmlAdapter<MutableUnsubscribeRequest, UnsubscribeRequest> {

	@Override
	public UnsubscribeRequest unmarshal(final MutableUnsubscribeRequest v)
			throws Exception {
		// All three values passed are Strings, so the compiler cannot catch two of them being
		// swapped.
		return new UnsubscribeRequest(v.getRequestID(), v.getModelID(),
				v.getSubscribeRequestID());
	}

	@Override
	public MutableUnsubscribeRequest marshal(final UnsubscribeRequest v)
			throws Exception {
		final MutableUnsubscribeRequest mutableUnsubscribeRequest = new MutableUnsubscribeRequest();
		// The setters are independent, so the order in which the three IDs are set has no effect.
		mutableUnsubscribeRequest.setModelID(v.modelID);
		mutableUnsubscribeRequest.setRequestID(v.requestID);
		mutableUnsubscribeRequest.setSubscribeRequestID(v.subscribeRequestID);
		return mutableUnsubscribeRequest;
	}
}
