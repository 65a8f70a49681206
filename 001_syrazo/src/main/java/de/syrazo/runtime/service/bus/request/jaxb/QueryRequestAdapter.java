/*
 * Converts between QueryRequest and its JAXB bean form MutableQueryRequest, copying request ID,
 * model ID and query string.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.QueryRequest;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class QueryRequestAdapter extends
		XmlAdapter<MutableQueryRequest, QueryRequest> {

	@Override
	public QueryRequest unmarshal(final MutableQueryRequest v) throws Exception {
		return new QueryRequest(v.getRequestID(), v.getModelID(), v.getQuery());
	}

	@Override
	public MutableQueryRequest marshal(final QueryRequest v) throws Exception {
		final MutableQueryRequest mutableQueryRequest = new MutableQueryRequest();
		// Each setter writes only its own field, so the order of these three calls does not
		// matter.
		mutableQueryRequest.setModelID(v.modelID);
		mutableQueryRequest.setQuery(v.query);
		mutableQueryRequest.setRequestID(v.requestID);
		return mutableQueryRequest;
	}
}
