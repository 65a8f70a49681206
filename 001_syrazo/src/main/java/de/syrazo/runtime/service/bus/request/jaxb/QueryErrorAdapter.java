/*
 * Converts between QueryError and its JAXB bean form MutableQueryError, copying request ID, error
 * text and error code in each direction.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.QueryError;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class QueryErrorAdapter extends
		XmlAdapter<MutableQueryError, QueryError> {

	@Override
	public QueryError unmarshal(final MutableQueryError v) throws Exception {
		// An errorCode never set on the bean arrives here as 0, and unset strings as null.
		return new QueryError(v.getRequestID(), v.getError(), v.getErrorCode());
	}

	@Override
	public MutableQueryError marshal(final QueryError v) throws Exception {
		final MutableQueryError mutableQueryRequest = new MutableQueryError();
		mutableQueryRequest.setRequestID(v.requestID);
		mutableQueryRequest.setError(v.error);
		mutableQueryRequest.setErrorCode(v.errorCode);
		return mutableQueryRequest;
	}
}
