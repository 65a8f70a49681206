/*
 * JAXB bean for a subscribe request: an object query, an untyped callback and a long minimum
 * update interval, beside the inherited request ID and model ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public final class MutableSubscribeRequest extends MutableModelAPIRequest {
	private String objectQuery;
	private Object callback;
	private long minimumUpdateInterval;

	public MutableSubscribeRequest() {
	}

	public Object getCallback() {
		return callback;
	}

	public void setCallback(Object newCallback) {
		callback = newCallback;
	}

	public String getObjectQuery() {
		return objectQuery;
	}

	public void setObjectQuery(String newObjectQuery) {
		objectQuery = newObjectQuery;
	}

	/**
	 * SubscribeRequestAdapter reads and writes the interval through this exact getter and setter
	 * pair, so a rename must reach it too.
	 */
	public long getMinimmumUpdateInterval() {
		return minimumUpdateInterval;
	}

	public void setMinimmumUpdateInterval(long newMinimumUpdateInterval) {
		minimumUpdateInterval = newMinimumUpdateInterval;
	}

}
