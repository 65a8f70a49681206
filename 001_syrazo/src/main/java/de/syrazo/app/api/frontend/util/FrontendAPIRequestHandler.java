package de.syrazo.app.api.frontend.util;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.AbstractHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

/**
 * Abstract class for IOLITEHTTPRequestHandler numb methods.
 *
 */

public abstract class FrontendAPIRequestHandler extends AbstractHTTPRequestHandler {

	/**
	 * Declared final, so every subclass ignores removal notifications and none can override that.
	 */
	@Override
	public final void handlerRemoved(String mapping, EntityIdentifier entityID) {
		// Do nothing
	}

	/**
	 * The caller entity ID is dropped here, so subclasses never see who sent the request.
	 */
	@Override
	protected IOLITEHTTPResponse handleRequestHook(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
		return handleRequest(request, subPath);
	}

	/**
	 * Handles the request, without the caller entity identifier.
	 *
	 * @param request the request to handle
	 * @param path the sub path of the request
	 * @return the response to the request
	 */
	protected abstract IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, String path);

}
