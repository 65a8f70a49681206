package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStreamResponse;
import de.syrazo.runtime.identifier.ComponentIdentifier;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Map.Entry;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.Cookie;
import org.glassfish.grizzly.http.server.HttpHandler;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP request handler for the Grizzly web server.
 */
class GrizzlyHTTPRequestHandler extends HttpHandler {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(GrizzlyHTTPRequestHandler.class);
	
	@Nonnull
	private final GrizzlyHTTPService httpService;

	/**
	 * Creates new instance of Grizzly HTTP request handler for SYRAZO. 
	 * 
	 * @param service the service mediating between HTTP server and SYRAZO; must be not {@code null}.
	 */
	GrizzlyHTTPRequestHandler(@Nonnull final GrizzlyHTTPService service) {
		this.httpService = Validate.notNull(service, "service must be not null");
	}

	/**
	 * Copies body (content) from the source SYRAZO response to the target Grizzly response.
	 * 
	 * @param source
	 *            response filled by the backend component.
	 * @param response
	 *            target Grizzly response.
	 */
	private static void copyBody(@Nonnull final IOLITEHTTPResponse source, @Nonnull final Response response) {
		// Stream responses are copied through without setting a content length, so the body length
		// is whatever the source stream yields.
		if (source instanceof IOLITEHTTPStreamResponse) {
			LOGGER.debug("Starting processing of HTTP stream response");
			final IOLITEHTTPStreamResponse iolStreamResponse = (IOLITEHTTPStreamResponse) source;
			InputStream contentStream;
			try {
				contentStream = iolStreamResponse.getContentStream();
			} catch (IOException e) {
				LOGGER.warn("Unable to obtain input stream from IOLITEHTTPResponse: {}", e.getMessage(), e);
				return;
			}

			// The NIO output stream is closed in the finally block together with the source
			// stream, so nothing else may write to this response after the copy.
			final OutputStream outputStream = response.getNIOOutputStream();
			try {
				IOUtils.copy(contentStream, outputStream);
				LOGGER.warn("Finished transferring HTTP stream data");
			} catch (IOException e) {
				// A failed copy is only logged; status and headers were already set by the caller,
				// so the client may get a truncated body.
				LOGGER.warn("I/O error occurred while transferring HTTP steam data", e);
			} finally {
				IOUtils.closeQuietly(contentStream);
				IOUtils.closeQuietly(outputStream);
			}
			// do not use response object to access output stream afterwards
			LOGGER.debug("Stopped processing of HTTP stream response");
		} else {
			final byte[] content = source.getContent();
			// A null or empty body still gets an explicit content length of zero.
			if (content == null || content.length == 0) {
				LOGGER.warn("Nothing to copy, source response is either 'null' or empty content.");
				response.setContentLength(0);
			} else {
				// The content length is set before writing so it matches the byte array exactly,
				// e.g. 512 bytes gives a length of 512.
				response.setContentLength(content.length);
				try {
					response.getNIOOutputStream().write(content);
				} catch (IOException e) {
					// Write failures are only logged and do not change the status already set.
					LOGGER.warn("Unable to write response to Grizzly's NIO stream: {}", e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Copies header parameters from the source SYRAZO response to the target Grizzly response.
	 * 
	 * @param source
	 *            response filled by the backend component.
	 * @param response
	 *            target Grizzly response.
	 */
	private static void copyHeader(@Nonnull final IOLITEHTTPResponse source, @Nonnull final Response response) {
		for (Entry<String, String> parameter : getHeaderPairs(source).entrySet()) {
			final String parName = parameter.getKey();
			final String parValue = parameter.getValue();
			// Entries with a null name or value are skipped rather than passed to Grizzly.
			if (parName != null && parValue != null) {
				response.addHeader(parName, parValue);
			}
		}

		// set content type and status
		response.setContentType(getContentType(source));
		response.setStatus(source.getHTTPStatus());
	}

	@Nonnull
	private static String getContentType(@Nonnull final IOLITEHTTPResponse source) {
		final String contentType = source.getContentType();
		return contentType == null ? "text/html" : contentType;
	}
	
	@Nonnull
	private static Map<String, String> getHeaderPairs(@Nonnull final IOLITEHTTPResponse source) {
		Map<String, String> pairs = source.getHeaderKeyValuePairs();
		// A null header map from the backend is treated as no headers, so copyHeader can iterate
		// without a null check.
		return pairs == null ? Collections.<String, String>emptyMap() : pairs;
	}

	/**
	 * Handles a HTTP request.
	 * 
	 * @see org.glassfish.grizzly.http.server.HttpHandler#service(org.glassfish.grizzly.http.server.Request,
	 *      org.glassfish.grizzly.http.server.Response)
	 */
	@Override
	public final void service(Request request, Response response) {
		Validate.notNull(request, "request must be not null");
		Validate.notNull(response, "response must be not null");

		final HTTPRequestInfoRecord requestInfo = httpService.createRequestInfoRecord(request);
		// Only checked when assertions are enabled; with them disabled a null record fails later
		// in handleHttpRequest.
		assert requestInfo != null : "creating request info has failed";

		final IOLITEHTTPRequestHandler handler = httpService.chooseHandler(requestInfo);
		assert handler != null : "handler must be not null";

		handleHttpRequest(requestInfo, response, handler);
	}

	/**
	 * Copy cookies from source response to destination response for the given caller ID.
	 * 
	 * @param source
	 *            the source response
	 * @param response
	 *            the destination response
	 * @param targetID
	 *            the component ID of the handler for the request
	 */
	@SuppressWarnings("deprecation")
	private void copyCookies(@Nonnull final IOLITEHTTPResponse source, @Nonnull final Response response,
			@Nullable final ComponentIdentifier targetID) {
		// Without a target component no cookie name can be built, so backend cookies are dropped.
		if (targetID == null) {
			return;
		}
		Map<String, String> cookies = source.getCookies();
		if (cookies == null) {
			return;
		}
		for (Entry<String, String> cookie : cookies.entrySet()) {
			// Outgoing names are prefix + target ID + suffix + the backend's name, e.g. prefix
			// "p_", ID "app", suffix "_", name "sid" gives "p_app_sid";
			// GrizzlyRequestAdapter.getCookies strips the same prefix on the way back in.
			final String cookieName = httpService.getClientCookiePrefix() + targetID
					+ httpService.getClientCookieSuffix() + cookie.getKey();
			final Cookie newCookie = new Cookie(cookieName, cookie.getValue());
			response.addCookie(newCookie);
		}
	}

	/**
	 * Handles HTTP request. Performs request handler invocation, also copying response parameters from SYRAZO
	 * response to Grizzly response, embedding the session token in Grizzly response, finishing Grizzly response.
	 * 
	 * @param requestInfo
	 *            request info record for request to handle
	 * @param response
	 *            Grizzly response object
	 * @param handler
	 *            SYRAZO request handler that will handle the request
	 */
	private void handleHttpRequest(@Nonnull final HTTPRequestInfoRecord requestInfo, @Nonnull final Response response,
			@Nonnull final IOLITEHTTPRequestHandler handler) {
		// The adapter gets the same prefix and suffix that copyCookies uses, so cookies written
		// here can be read back on later requests.
		IOLITEHTTPRequest req = requestInfo.generateRequestAdapter(this.httpService.getClientCookiePrefix(), this.httpService.getClientCookieSuffix());

		// Handle request
		final IOLITEHTTPResponse handlerResponse = handler.handleRequest(req,
				requestInfo.getCallerID(), requestInfo.getSubpathWithinComponent());
		// A null response reruns handling with the default handler; if that handler also returns
		// null, this recursion does not end.
		if (handlerResponse == null) {
			LOGGER.warn("Null frontend response produced. Returning default response.");
			handleHttpRequest(requestInfo, response, httpService.getDefaultHandler());
			return;
		}

		// Cookies, headers and the session token are set before the body, because a stream body
		// closes the output when the copy ends and a large body commits the headers while it is
		// written; finish() is called last to complete the Grizzly response.
		copyCookies(handlerResponse, response, requestInfo.getTargetComponentID());
		copyHeader(handlerResponse, response);
		httpService.embedSessionToken(response, requestInfo);
		copyBody(handlerResponse, response);
		response.finish();
		LOGGER.trace("Finished handling request.");
	}
}
