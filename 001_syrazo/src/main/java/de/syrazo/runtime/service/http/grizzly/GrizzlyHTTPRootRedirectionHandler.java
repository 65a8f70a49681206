/*
 * Answers every request with a 302 redirect to a configurable path, which starts as "/hcc/" and
 * can be replaced through setRedirectionPath.
 */
package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;

import org.apache.commons.lang3.Validate;

/**
 * 
 * A redirection handler for the Grizzly's root page (while no SYRAZO application supplies root).
 * 
 */
public class GrizzlyHTTPRootRedirectionHandler implements IOLITEHTTPRequestHandler {
	private String redirectURL = "/hcc/";

	/**
	 * The request, caller and subpath are ignored, so every path gets the same redirect.
	 */
	public IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subpath) {
		return new Redirect302Response(redirectURL);
	}

	public void handlerRemoved(String mapping, EntityIdentifier callerID) {
		// no-op
	}

	public void setRedirectionPath(String rootRedirectionPath) {
		// Validate rejects null, which keeps redirectURL non-null for the redirect built in
		// handleRequest.
		this.redirectURL = Validate.notNull(rootRedirectionPath, "rootRedirectionPath must be not null");
	}
}
