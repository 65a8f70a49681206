/*
 * Converts between UnsubscribeError and its JAXB bean form MutableUnsubscribeError, copying
 * request ID, error text and error code in each direction.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.UnsubscribeError;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class UnsubscribeErrorAdapter extends
		XmlAdapter<MutableUnsubscribeError, UnsubscribeError> {

	@Override
	public UnsubscribeError unmarshal(final MutableUnsubscribeError v)
			throws Exception {
		// Strings never set on the bean arrive as null, and an unset error code as 0.
		return new UnsubscribeError(v.getRequestID(), v.getError(),
				v.getErrorCode());
	}

	@Override
	public MutableUnsubscribeError marshal(final UnsubscribeError v)
			throws Exception {
		final MutableUnsubscribeError mutableUnsubscribeError = new MutableUnsubscribeError();
		mutableUnsubscribeError.setRequestID(v.requestID);
		mutableUnsubscribeError.setError(v.error);
		mutableUnsubscribeError.setErrorCode(v.errorCode);
		return mutableUnsubscribeError;
	}
}
