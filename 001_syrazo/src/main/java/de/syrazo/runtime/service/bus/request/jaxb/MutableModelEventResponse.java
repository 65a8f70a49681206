/*
 * JAXB bean for a model event, extending the subscribe response type and holding a list of new
 * values, by reference, beside the request ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import java.util.List;

public final class MutableModelEventResponse extends
		MutableSubscribeResponse {
	private List<Object> newValues;

	public MutableModelEventResponse() {
	}

	public List<Object> getNewValues() {
		return newValues;
	}

	public void setNewValues(List<Object> newValuesList) {
		newValues = newValuesList;
	}

}
