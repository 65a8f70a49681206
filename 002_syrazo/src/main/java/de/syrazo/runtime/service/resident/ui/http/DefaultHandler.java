/*
 * Serves fallback responses: a request with a non-blank sub-path gets a static 404 HTML page with
 * a reload button, and a request with no sub-path or only whitespace is redirected to the login
 * page. Only the sub-path decides which of the two is returned.
 */
package de.syrazo.runtime.service.resident.ui.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.common.requesthandler.Redirect302Response;

import javax.annotation.Nonnull;

/**
 * Handles default requests, like 404, etc.
 */
public class DefaultHandler implements IOLITEHTTPRequestHandler
{

	/**
	 * 404 page HTML template.
	 */
	private static final String NOT_FOUND_TEMPLATE = //
			"<html>" + //
			"\t<head>" + //
			"\t\t<meta name='viewport' content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no'>" + //
			"\t\t<title>Resident UI - 404</title>" + //
			"\t</head>" + //
			"\t<body>" + //
			"\t\t<div style='text-align: center; margin: 50px 50px 15px 50px; font-size: 16px;'>" + //
			"\t\t\tResource Not Found" + //
			"\t\t</div>" + //
			"\t\t<button style='display: block; margin: 0 auto; padding: 5px; font-size: 14px; background-color: whitesmoke;'" + //
			"\t\t\t\ttype='button' onClick='window.location.reload()'>" + //
			"\t\t\tReload" + //
			"\t\t</button>" + //
			"\t</body>" + //
			"</html>";

	/**
	 * Plain-text 404 message.
	 */
	@Nonnull
	private static final String NOT_FOUND_MESSAGE = ""
	                                                + "Awwww... Nothing to see here at '%s'. Seriously :)";

	/**
	 * Mime type for {@link #NOT_FOUND_MESSAGE}.
	 */
	@Nonnull
	private static final String NOT_FOUND_MESSAGE_TYPE = "text/plain";

	/**
	 * Only subPath affects the result; the request and the caller are ignored.
	 */
	@Override
	@Nonnull
	public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request,
	                                              final EntityIdentifier callerEntityID,
	                                              final String subPath)
	{
		// Trimming makes whitespace count as empty: null or "  " fall through to the redirect,
		// while "foo" or " x " get the 404 page.
		if (subPath != null && !subPath.trim().isEmpty())
		{
			// The page is sent as text/html with status 404 and does not mention the requested
			// path.
			return new IOLITEHTTPStaticResponse(NOT_FOUND_TEMPLATE,
			                                    HTTPStatus.NOT_FOUND,
			                                    "text/html");
		}

		// Redirect root path to index page
		return new Redirect302Response("login.html");
	}

	/**
	 * No per-mapping state is kept, so removal needs no cleanup.
	 */
	@Override
	public final void handlerRemoved(@Nonnull final String mapping,
	                                 final EntityIdentifier callerEntityID)
	{
		// Nothing to be done in this case
	}

	/**
	 * Prints just "DefaultHandler", or a subclass's simple name.
	 */
	@Override
	public final String toString()
	{
		return getClass().getSimpleName();
	}
}
