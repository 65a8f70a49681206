/*
 * JAXB bean for a successful query: an array of untyped results, stored by reference, beside the
 * request ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public final class MutableQuerySuccess extends MutableQueryResponse {
	private Object[] results;

	public MutableQuerySuccess() {
	}

	public Object[] getResults() {
		return results;
	}

	public void setResults(Object[] newResults) {
		results = newResults;
	}

}
