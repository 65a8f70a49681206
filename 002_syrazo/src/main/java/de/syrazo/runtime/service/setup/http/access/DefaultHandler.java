/*
 * Fallback request handler that answers every request with a plain-text 404 naming the requested
 * sub-path. It keeps no state, so its removal callback has nothing to release.
 */
package de.syrazo.runtime.service.setup.http.access;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;

import javax.annotation.Nonnull;

class DefaultHandler implements IOLITEHTTPRequestHandler {
	
	@Nonnull
	private static final String NOT_FOUND_MESSAGE = "Awwww... Nothing to see here at '%s'. Seriously :)";
	@Nonnull
	private static final String NOT_FOUND_MESSAGE_TYPE = "text/plain";
	
	@Override @Nonnull
	public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
		// The sub-path is formatted into the message, so a request for "foo" gets a NOT_FOUND body
		// that mentions 'foo', sent as text/plain.
		return new IOLITEHTTPStaticResponse(String.format(NOT_FOUND_MESSAGE, subPath), HTTPStatus.NOT_FOUND, NOT_FOUND_MESSAGE_TYPE);
	}

	@Override
	public final void handlerRemoved(@Nonnull String subPath, EntityIdentifier callerEntityID) {
		//ignore
	}
	
	@Override public final String toString() {
		return getClass().getSimpleName();
	}
	
}
