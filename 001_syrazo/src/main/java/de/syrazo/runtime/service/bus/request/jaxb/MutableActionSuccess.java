/*
 * JAXB bean for a successful action response: one untyped result beside the inherited request ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public final class MutableActionSuccess extends MutableActionResponse {
	private Object result;

	public MutableActionSuccess() {
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object newResult) {
		result = newResult;
	}

}
