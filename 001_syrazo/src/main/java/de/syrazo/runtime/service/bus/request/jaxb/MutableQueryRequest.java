/*
 * JAXB bean for a query request: a query string beside the inherited request ID and model ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public final class MutableQueryRequest extends MutableModelAPIRequest {
	private String query;

	public MutableQueryRequest() {
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String newQuery) {
		query = newQuery;
	}
}
