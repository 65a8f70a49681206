/*
 * JAXB bean for a failed unsubscribe response, holding error text and an int code beside the
 * inherited request ID; the code defaults to 0.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public final class MutableUnsubscribeError extends MutableUnsubscribeResponse {
	private String error;
	private int errorCode;

	public MutableUnsubscribeError() {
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
