/*
 * Fallback request handler that answers every request with a fixed HTML "Resource Not Found" page
 * and status 404, whatever the request's method, caller or sub path. The page has a button that
 * reloads the current location in the browser. Removal notices are ignored, as the handler keeps
 * no state.
 */
package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * HTTPHandler for default view of SYRAZO.
 */
public class GrizzlyHTTPDefaultHandler implements IOLITEHTTPRequestHandler {

	/**
	 * The parts are joined without line breaks, so the tabs only add whitespace inside one HTML
	 * line. The viewport meta tag fits the page to mobile screens and disables zooming.
	 */
	private final static String TEMPLATE = "<html>"+
	"\t<head>" +
	"\t\t<meta name='viewport' content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no'>" +
	"\t\t<title>404</title>" +
	"\t</head>" +
	"\t<body>" +
	"\t\t<div style='text-align: center; margin: 50px 50px 15px 50px; font-size: 16px;'>" +
	"\t\t\tResource Not Found" +
	"\t\t</div>" +
	"\t\t<button style='display: block; margin: 0 auto; padding: 5px; font-size: 14px; background-color: whitesmoke;'" +
	"\t\t\t\ttype='button' onClick='window.location.reload()'>" +
	"\t\t\tReload" +
	"\t\t</button>" +
	"\t</body>" +
	"</html>";

	@Override
	public @Nonnull IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request,
	        final EntityIdentifier callerID, final String subpath) {
		// A new anonymous response is built for each call, with fresh empty cookie and header
		// maps, so nothing is shared between requests.
		return new IOLITEHTTPTextResponse() {
            @Override
            public String getContentType() {
                return "text/html";
            }

            @Override
            public Map<String, String> getCookies() {
                return new HashMap<String, String>();
            }

            @Override
            public Map<String, String> getHeaderKeyValuePairs() {
                return new HashMap<String, String>();
            }

            @Override
            public int getHTTPStatus() {
                return HTTPStatus.NOT_FOUND.code;
            }

            @Override
            protected String getCharset() {
                return "UTF-8";
            }

            @Override
            protected String getStringContent() {
                return GrizzlyHTTPDefaultHandler.TEMPLATE;
            }
        };
	}

	@Override
	public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerID) {
	    // not relevant here
	}
}
