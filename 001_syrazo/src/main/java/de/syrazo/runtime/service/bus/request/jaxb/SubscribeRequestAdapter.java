/*
 * Converts between SubscribeRequest and MutableSubscribeRequest, copying request ID, model ID,
 * object query, callback and minimum update interval in each direction.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.SubscribeRequest;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class SubscribeRequestAdapter extends
		XmlAdapter<MutableSubscribeRequest, SubscribeRequest> {

	@Override
	public SubscribeRequest unmarshal(final MutableSubscribeRequest v)
			throws Exception {
		// The interval is read through getMinimmumUpdateInterval; a bean whose interval was never
		// set passes 0.
		return new SubscribeRequest(v.getRequestID(), v.getModelID(),
				v.getObjectQuery(), v.getCallback(),
				v.getMinimmumUpdateInterval());
	}

	@Override
	public MutableSubscribeRequest marshal(final SubscribeRequest v)
			throws Exception {
		final MutableSubscribeRequest mutableSubscribeRequest = new MutableSubscribeRequest();
		mutableSubscribeRequest.setModelID(v.modelID);
		mutableSubscribeRequest.setRequestID(v.requestID);
		mutableSubscribeRequest.setObjectQuery(v.objectQuery);
		// The callback goes across as the same object reference, without conversion, and the
		// setters are independent, so their order has no effect.
		mutableSubscribeRequest.setCallback(v.callback);
		mutableSubscribeRequest.setMinimmumUpdateInterval(v.minimumUpdateInterval);
		return mutableSubscribeRequest;
	}
}
