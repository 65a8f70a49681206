/*
 * Abstract base for request beans, adding the model ID that request adapters copy alongside the
 * inherited request ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public abstract class MutableModelAPIRequest extends
		MutableModelAPICommunicationObject {
	private String modelID;

	public MutableModelAPIRequest() {
	}

	public String getModelID() {
		return modelID;
	}

	public void setModelID(String newModelID) {
		modelID = newModelID;
	}
}
