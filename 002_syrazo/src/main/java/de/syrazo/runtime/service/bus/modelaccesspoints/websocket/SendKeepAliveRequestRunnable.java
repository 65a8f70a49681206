package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import org.apache.commons.lang3.Validate;

/**
 * Propagates the sending of a keep alive request to an endpoint.
 */
final class SendKeepAliveRequestRunnable implements Runnable {

	private final AbstractWebSocket endpoint;

	/**
	 * Throws when the endpoint is null, so run never gets a null target.
	 */
	SendKeepAliveRequestRunnable(AbstractWebSocket endpointIn) {
		Validate.notNull(endpointIn, "endpointIn");

		this.endpoint = endpointIn;
	}

	@Override
	public void run() {
		// Each scheduled run sends exactly one keep-alive request.
		this.endpoint.sendKeepAliveRequest();
	}

}
