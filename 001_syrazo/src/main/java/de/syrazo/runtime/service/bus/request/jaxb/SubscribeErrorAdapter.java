/*
 * Converts between SubscribeError and its JAXB bean form MutableSubscribeError, copying request
 * ID, error text and error code in each direction.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.SubscribeError;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class SubscribeErrorAdapter extends
		XmlAdapter<MutableSubscribeError, SubscribeError> {

	@Override
	public SubscribeError unmarshal(final MutableSubscribeError v)
			throws Exception {
		// Unset fields on the bean arrive as null for the strings and 0 for the error code.
		return new SubscribeError(v.getRequestID(), v.getError(),
				v.getErrorCode());
	}

	@Override
	public MutableSubscribeError marshal(final SubscribeError v)
			throws Exception {
		final MutableSubscribeError mutableSubscribeError = new MutableSubscribeError();
		mutableSubscribeError.setRequestID(v.requestID);
		mutableSubscribeError.setError(v.error);
		mutableSubscribeError.setErrorCode(v.errorCode);
		return mutableSubscribeError;
	}
}
