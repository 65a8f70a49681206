/*
 * Answers any request with a method-not-allowed error response whose message names the request
 * method and the sub-path, and logs that message at debug level. A single enum constant serves
 * every caller, and removing the handler requires no cleanup.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.response.ErrorResponse;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum InvalidRequestMethodRequestHandler implements IOLITEHTTPRequestHandler {

    INSTANCE;

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(InvalidRequestMethodRequestHandler.class);

    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        // For example, a POST to "rooms" gives "The request method 'POST' is invalid for path
        // 'rooms'."
        final String message = String.format("The request method '%s' is invalid for path '%s'.", request.getRequestMethod(), subPath);
        LOGGER.debug(message);
        return ErrorResponse.methodNotAllowed(message);
    }

    @Override
    public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {

    }
}
