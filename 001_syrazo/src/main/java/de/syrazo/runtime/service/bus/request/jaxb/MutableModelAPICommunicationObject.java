/*
 * Root of all request and response beans here, holding the request ID that every adapter copies
 * both ways.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public abstract class MutableModelAPICommunicationObject {

	private String requestID;

	public MutableModelAPICommunicationObject() {
	}

	public String getRequestID() {
		return requestID;
	}

	public void setRequestID(String newRequestID) {
		requestID = newRequestID;
	}

}
