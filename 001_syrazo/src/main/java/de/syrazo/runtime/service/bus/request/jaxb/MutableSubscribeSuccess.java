/*
 * JAXB bean for a successful subscribe response, holding the list of initial values, by reference,
 * beside the inherited request ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import java.util.List;

public final class MutableSubscribeSuccess extends MutableSubscribeResponse {
	private List<Object> initialValues;

	public MutableSubscribeSuccess() {
	}

	public List<Object> getInitialValues() {
		return initialValues;
	}

	public void setInitialValues(List<Object> newInitialValues) {
		initialValues = newInitialValues;
	}

}
