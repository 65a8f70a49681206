/*
 * Exchanges an OAuth access token for a session identifier over GET. handleRequest checks, in
 * order, the HTTP method, that the caller is not yet authenticated, that an access_token parameter
 * is present, and that the token factory accepts the token. The first failing check decides the
 * status: 405, 400, 400 or 401. On success the body is JSON holding only the SID field.
 */
package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;
import de.syrazo.runtime.service.http.oauth.TokenFactory;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionIssuingRequestHandler implements IOLITEHTTPRequestHandler {
    @Nonnull
    public static final String CONTEXT_PATH = "sid";
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SessionIssuingRequestHandler.class);

    @Nonnull
    private static final HTTPRequestMethod ALLOWED_REQUEST_METHOD = HTTPRequestMethod.GET;
    @Nonnull
    private static final String PARAMETER_ACCESS_TOKEN = "access_token";

    @Nonnull
    private final TokenFactory tokenFactory;

    public SessionIssuingRequestHandler(@Nonnull final TokenFactory factory) {
        this.tokenFactory = Validate.notNull(factory, "'factory' must not be null");
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        Validate.notNull(request, "'request' must not be null");

        // This is checked first, so a POST without a token gets 405 rather than 400.
        if (request.getRequestMethod() != ALLOWED_REQUEST_METHOD) {
            LOGGER.debug("Invalid request mode '{} used. Please use '{}' instead.", request.getRequestMethod(),
                    ALLOWED_REQUEST_METHOD);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.METHOD_NOT_ALLOWED);
        }

        // A non-null caller means the request already carries an authenticated identity, and this
        // endpoint serves only unauthenticated callers.
        if (callerEntityID != null) {
            LOGGER.debug("Client already authenticated. Returning {}.", HTTPStatus.BAD_REQUEST);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }

        final String accessToken = request.getParameter(PARAMETER_ACCESS_TOKEN);
        if (accessToken == null) {
            LOGGER.debug("Required parameter '{}' missing. Returning {}.", PARAMETER_ACCESS_TOKEN,
                    HTTPStatus.BAD_REQUEST);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }

        // The factory decides validity: an empty Optional means the token was not accepted, and
        // this is answered with 401 UNAUTHORIZED rather than 400.
        final Optional<String> sessionIdentifier = this.tokenFactory.createSessionIdentifier(accessToken);
        if (!sessionIdentifier.isPresent()) {
            LOGGER.debug("Invalid access token presented. Returning {}.", HTTPStatus.UNAUTHORIZED);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.UNAUTHORIZED);
        }
        LOGGER.trace("Access token verification successful. Returning session identifier.");
        // Example: an accepted token yields status 200 and a body such as {"SID":"<identifier>"}.
        return new OAuthResponse.OAuthResponseBuilder().withSessionIdentifier(sessionIdentifier.get()).build();
    }

    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {}

    @Override
    public final String toString() {
        return String.format("%s{tokenFactory=%s}", getClass().getSimpleName(), this.tokenFactory);
    }
}
