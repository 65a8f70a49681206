/*
 * Answers requests that no more specific handler takes: a request with a non-blank sub-path gets a
 * static HTML 404 page, while a request with no sub-path is redirected to the root. It keeps no
 * state, so one instance can serve any number of mappings.
 */
package de.syrazo.runtime.service.heating.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.common.requesthandler.Redirect302Response;

import javax.annotation.Nonnull;

public class DefaultHandler implements IOLITEHTTPRequestHandler {
	/**
	 * Static HTML for the 404 page; its Reload button asks the browser to load the current URL
	 * again.
	 */
	private static final String NOT_FOUND_TEMPLATE =
		"<html>" +
			"	<head>" +
			"		<meta name='viewport' content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no'>" +
			"		<title>Heating Service - 404</title>" +
			"	</head>" +
			"	<body>" +
			"		<div style='text-align: center; margin: 50px 50px 15px 50px; font-size: 16px;'>" +
			"			Resource Not Found" +
			"		</div>" +
			"		<button style='display: block; margin: 0 auto; padding: 5px; font-size: 14px; background-color: whitesmoke;'" +
			"				type='button' onClick='window.location.reload()'>" +
			"			Reload" +
			"		</button>" +
			"	</body>" +
			"</html>";
	@Nonnull
	private static final String NOT_FOUND_MESSAGE = "Awwww... Nothing to see here at '%s'. Seriously :)";
	@Nonnull
	private static final String NOT_FOUND_MESSAGE_TYPE = "text/plain";

	@Override
	@Nonnull
	public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
		// Trimming first means a sub-path of only whitespace, such as "  ", counts as empty and
		// leads to the redirect, while "x" yields the 404 page.
		if(subPath != null && !subPath.trim().isEmpty()) {
			return new IOLITEHTTPStaticResponse(NOT_FOUND_TEMPLATE, HTTPStatus.NOT_FOUND,  "text/html");
		} else {
			return new Redirect302Response("/");
		}
	}

	@Override
	public final void handlerRemoved(@Nonnull String mapping, EntityIdentifier callerEntityID) {
		// Nothing to do here
	}

	@Override
	public final String toString() {
		return getClass().getSimpleName();
	}
}
