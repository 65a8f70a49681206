package de.syrazo.common.requesthandler;

import de.syrazo.common.identifier.EntityIdentifier;

/**
 * Represents a request handler to be invoked to handle specific HTTP sub paths registered by your plugin,
 * e.g. "/mydaemon".
 *
 */
public interface IOLITEHTTPRequestHandler {

	/**
	 * Handles a HTTP request to the given {@code subPath}.
	 * 
	 * <p>Your implementation is responsible for receiving the request, handling all sub paths and then properly create
	 * an instance for {@link IOLITEHTTPResponse} which represents the HTTP response that you want to deliver.</p>
	 * 
	 * @param request		the request information object; must not be {@code null}
	 * @param callerEntityID	the entity issuing this request; must not be {@code null}
	 * @param subPath		the rest of the URL after the context path
	 * @return	an object describing the appropriate response to the requesting browser or HTTP client; must not be {@code null}
	 */
	IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath);
	
	// gets called when a handler is removed from the map;
	// the handler is still available at this point but should not be used afterwards
	void handlerRemoved(final String mapping, final EntityIdentifier entityID);

}
