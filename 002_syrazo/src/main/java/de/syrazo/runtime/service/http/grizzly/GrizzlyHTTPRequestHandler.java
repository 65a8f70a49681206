/*
 * Serves each incoming Grizzly HTTP request by having the shared service build a request info
 * record and choose an IOLITE handler, then running that handler and copying its result into the
 * Grizzly response. Cookies, headers, content type and status are copied first, then the service
 * embeds the session token, then the body is written and the response is finished. A null handler
 * result reruns the same steps with the service's default handler. A runtime exception from the
 * handler becomes an empty 500 response. Bodies are either streamed from an input stream or
 * written as a byte array with an explicit content length.
 */
package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.requesthandler.EmptyContentStatusOnlyResponse;
import de.syrazo.common.requesthandler.HTTPStatus;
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
 * Converts HTTP requests to {@link IOLITEHTTPRequest}s and dispatches them to different {@link IOLITEHTTPRequestHandler}s on regular and error conditions.
 */
class GrizzlyHTTPRequestHandler extends HttpHandler {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(GrizzlyHTTPRequestHandler.class);

    /**
     * Shared service that supplies request records, handler selection, the default handler, the
     * cookie prefix and suffix, and session token embedding.
     */
    @Nonnull
    private final GrizzlyHTTPService httpService;

    GrizzlyHTTPRequestHandler(@Nonnull final GrizzlyHTTPService service) {
        // Validate.notNull throws NullPointerException for a null service, so construction fails
        // instead of a later request.
        this.httpService = Validate.notNull(service, "service must be not null");
    }

    /**
     * Stream responses are copied without setting a content length. Byte responses get
     * Content-Length set from the array length before writing.
     */
    private static void copyBody(@Nonnull final IOLITEHTTPResponse source, @Nonnull final Response response) {
        if (source instanceof IOLITEHTTPStreamResponse) {
            LOGGER.debug("Starting processing of HTTP stream response");

            final IOLITEHTTPStreamResponse streamResponse = (IOLITEHTTPStreamResponse)source;

            final InputStream contentStream;
            try {
                contentStream = streamResponse.getContentStream();
            } catch (final IOException e) {
                LOGGER.warn("Unable to obtain input stream from IOLITEHTTPResponse: {}", e.getMessage(), e);
                // TODO: consider that the handler may have partly modified response stream state until it encountered the exception (we warn + suppress here so subsequent code will still process state)
                return;
            }

            final OutputStream outputStream = response.getNIOOutputStream();
            try {
                // IOUtils.copy reads until end of stream. A failure part way through is only
                // logged, so the client may receive a truncated body.
                IOUtils.copy(contentStream, outputStream);
                LOGGER.warn("Finished transferring HTTP stream data");

            } catch (final IOException e) {
                LOGGER.warn("I/O error occurred while transferring HTTP steam data", e);
            } finally {
                // Both streams are closed in the finally block whether the copy succeeded or not.
                // closeQuietly swallows any exception from closing.
                IOUtils.closeQuietly(contentStream);
                IOUtils.closeQuietly(outputStream);
            }

            LOGGER.debug("Stopped processing of HTTP stream response");

        } else {
            final byte[] content = source.getContent();
            // A null array and a zero-length array are treated alike: Content-Length becomes 0 and
            // nothing is written.
            if ((content == null) || (content.length == 0)) {
                response.setContentLength(0);
                return;
            }

            // For example, a 12-byte array sets Content-Length 12 before those 12 bytes are
            // written.
            response.setContentLength(content.length);

            try {
                response.getNIOOutputStream().write(content);
            } catch (final IOException e) {
                // A failed write is only logged, so the declared length stays set even though the
                // body may be incomplete.
                LOGGER.warn("Unable to write response to Grizzly's NIO stream: {}", e.getMessage(), e);
            }
        }
    }

    /**
     * Headers are added, not replaced, and any pair with a null name or null value is skipped.
     */
    private static void copyHeader(@Nonnull final IOLITEHTTPResponse source, @Nonnull final Response response) {
        final Map<String, String> headerPars = getHeaderPairs(source);

        // Add every parameter
        for (final Map.Entry<String, String> parameter : headerPars.entrySet()) {
            final String parName = parameter.getKey();
            final String parValue = parameter.getValue();

            if (parName != null && parValue != null) {
                response.addHeader(parName, parValue);
            }
        }

        // Set content type
        response.setContentType(getContentType(source));

        // Set specified status
        response.setStatus(source.getHTTPStatus());
    }

    @Nonnull
    private static String getContentType(@Nonnull final IOLITEHTTPResponse source) {
        final String contentType = source.getContentType();
        // Falls back to text/html when the handler gives no content type.
        return (contentType == null) ? "text/html" : contentType;
    }

    @Nonnull
    private static Map<String, String> getHeaderPairs(@Nonnull final IOLITEHTTPResponse source) {
        final Map<String, String> pairs = source.getHeaderKeyValuePairs();
        // An empty map makes the header loop in copyHeader run zero times instead of failing on
        // null.
        return (pairs == null) ? Collections.<String, String>emptyMap() : pairs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void service(final Request request, final Response response) {
        Validate.notNull(request, "request must be not null");
        Validate.notNull(response, "response must be not null");

        final HTTPRequestInfoRecord requestInfo = this.httpService.createRequestInfoRecord(request);
        // These asserts are checked only when the JVM runs with assertions enabled; otherwise a
        // null value surfaces later.
        assert (requestInfo != null) : "creating request info has failed";

        final IOLITEHTTPRequestHandler handler = this.httpService.chooseHandler(requestInfo);
        assert(handler != null): "handler must be not null";

        handleHttpRequest(requestInfo, response, handler);
    }

    /**
     * Cookies are copied only when a target component is known. Each name is built as prefix +
     * targetID + suffix + key. For example, with prefix P, target T, suffix S and key k, the
     * cookie name is "PTSk".
     */
    private void copyCookies(@Nonnull final IOLITEHTTPResponse source, @Nonnull final Response response, @Nullable final ComponentIdentifier targetID) {
        // No target component
        if (targetID == null) return;

        final Map<String, String> cookies = source.getCookies();
        if (cookies == null) {
            return;
        }

        // Create and add a grizzly cookie for each cookie of the new response
        for (final Map.Entry<String, String> cookie : cookies.entrySet()) {
            final StringBuilder cookieNameBuffer = new StringBuilder();
            cookieNameBuffer.append(this.httpService.getClientCookiePrefix());
            cookieNameBuffer.append(targetID);
            cookieNameBuffer.append(this.httpService.getClientCookieSuffix());
            cookieNameBuffer.append(cookie.getKey());

            final Cookie newCookie = new Cookie(cookieNameBuffer.toString(), cookie.getValue());
            response.addCookie(newCookie);
        }
    }

    /**
     * Order matters: cookies, headers and the session token go before the body, which may commit
     * them while it is written, and finish() completes the response.
     */
    private void handleHttpRequest(@Nonnull final HTTPRequestInfoRecord requestInfo, @Nonnull final Response response, @Nonnull final IOLITEHTTPRequestHandler handler) {
        // The adapter is built with the same prefix and suffix that copyCookies uses when naming
        // outgoing cookies.
        final IOLITEHTTPRequest req = requestInfo.generateRequestAdapter(this.httpService.getClientCookiePrefix(), this.httpService.getClientCookieSuffix());

        IOLITEHTTPResponse handlerResponse;

        try {
            handlerResponse = handler.handleRequest(req, requestInfo.getCallerID(), requestInfo.getSubpathWithinComponent());
            // Nothing has been written to the response yet, so the default handler can produce the
            // whole response through the same path.
            if (handlerResponse == null) {
                LOGGER.warn("Null frontend response produced. Returning default response for the path '{}'.", requestInfo.getRequest().getRequestURI());
                this.handleHttpRequest(requestInfo, response, this.httpService.getDefaultHandler());
                return;
            }
        } catch (final RuntimeException e) {
            LOGGER.error("Request handler '{}' unexpectedly failed due to error: '{}'. Returning status 500", handler, e.getMessage(), e);
            // Only RuntimeException is caught. The substitute 500 response then passes through the
            // same copy steps, with no cookies, headers or content.
            handlerResponse = new EmptyContentStatusOnlyResponse(HTTPStatus.INTERNAL_SERVER_ERROR);
        }

        // Copy response data
        copyCookies(handlerResponse, response, requestInfo.getTargetComponentID());
        copyHeader(handlerResponse, response);
        this.httpService.embedSessionToken(response, requestInfo);
        copyBody(handlerResponse, response);

        // Log empty content
        if (response.getContentLength() == 0) {
            LOGGER.trace("Response content is empty for path '{}'", requestInfo.getRequest().getRequestURI());
        }

        // Complete response
        response.finish();

        LOGGER.trace("Finished handling request.");
    }
}
