/*
 * JAXB bean for an action error: an error message and an int code, which stays 0 if never set,
 * beside the inherited request ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public final class MutableActionError extends MutableActionResponse {
	private String error;
	private int errorCode;

	public MutableActionError() {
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
