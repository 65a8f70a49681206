/*
 * JAXB bean for a failed query response: error text and an int code, which stays 0 if never set,
 * beside the inherited request ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public final class MutableQueryError extends MutableQueryResponse {
	private String error;
	private int errorCode;

	public MutableQueryError() {
	}

	public String getError() {
		return error;
	}

	public void setError(String newError) {
		error = newError;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int newErrorCode) {
		errorCode = newErrorCode;
	}

}
