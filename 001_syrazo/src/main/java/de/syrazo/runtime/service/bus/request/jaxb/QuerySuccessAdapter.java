/*
 * Converts between QuerySuccess and MutableQuerySuccess, carrying the request ID and the results
 * array.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.QuerySuccess;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class QuerySuccessAdapter extends
		XmlAdapter<MutableQuerySuccess, QuerySuccess> {

	@Override
	public QuerySuccess unmarshal(final MutableQuerySuccess v) throws Exception {
		return new QuerySuccess(v.getRequestID(), v.getResults());
	}

	@Override
	public MutableQuerySuccess marshal(final QuerySuccess v) throws Exception {
		final MutableQuerySuccess mutableQueryRequest = new MutableQuerySuccess();
		mutableQueryRequest.setRequestID(v.requestID);
		// The array reference itself is handed over, so the bean and v share one array and a
		// change through either shows in both.
		mutableQueryRequest.setResults(v.results);
		return mutableQueryRequest;
	}
}
