/*
 * Implements the token endpoint, where a POST carrying a code parameter is exchanged for a bearer
 * access token. The code is handed to the function supplied at construction, which returns the
 * token or an empty Optional. A wrong method gives 405, and a missing or rejected code gives 400.
 * Success gives a 200 JSON body with token_type and access_token, and no expires_in is added.
 */
package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler processing token requests conforming to <a
 * href="http://tools.ietf.org/html/rfc6749">http://tools.ietf.org/html/rfc6749</a> "The OAuth 2.0 Authorization Framework".
 */
public class TokenRequestHandler implements IOLITEHTTPRequestHandler {
    @Nonnull
    public static final String CONTEXT_PATH = "token";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TokenRequestHandler.class);

    @Nonnull
    private static final HTTPRequestMethod ALLOWED_REQUEST_METHOD = HTTPRequestMethod.POST;
    @Nonnull
    private static final String PARAMETER_AUTHENTICATION_CODE = "code";

    /**
     * Maps a grant code to an access token; empty means the code is not accepted. It must not
     * return null, because the result is used directly as an Optional.
     */
    @Nonnull
    private final Function<String, Optional<String>> authenticationFunction;

    public TokenRequestHandler(@Nonnull final Function<String, Optional<String>> authFunction) {
        this.authenticationFunction = Validate.notNull(authFunction, "'authFunction' must not be null");
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        // callerEntityID and subPath are not used; unlike the session handler, an already
        // authenticated caller may still exchange a code.
        Validate.notNull(request, "request must not be null");

        // The method is checked before the code, so a GET with a valid code still gets 405.
        if (request.getRequestMethod() != ALLOWED_REQUEST_METHOD) {
            LOGGER.debug("Invalid request mode '{} used. Please use '{}' instead.", request.getRequestMethod(),
                    ALLOWED_REQUEST_METHOD);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.METHOD_NOT_ALLOWED);
        }

        final String authCode = request.getParameter(PARAMETER_AUTHENTICATION_CODE);
        if (authCode == null) {
            LOGGER.debug("Required parameter '{}' missing. Returning {}.", PARAMETER_AUTHENTICATION_CODE,
                    HTTPStatus.BAD_REQUEST);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }

        // The function is called once per request, and whether a code can be redeemed twice
        // depends entirely on it.
        final Optional<String> optionalAccessToken = this.authenticationFunction.apply(authCode);
        if (optionalAccessToken.isPresent()) {
            LOGGER.trace("Authentication code verification passed.");
            // Example: a function returning Optional.of("abc") yields
            // {"token_type":"BEARER","access_token":"abc"}, though the key order may differ.
            return new OAuthResponse.OAuthResponseBuilder().setTokenType(OAuthResponse.TokenType.BEARER)
                    .withAccessToken(optionalAccessToken.get()).build();
        }
        // A rejected code and a missing code both answer 400, so a client cannot tell them apart
        // by status.
        LOGGER.debug("Invalid '{}' passed. Returning {}.", PARAMETER_AUTHENTICATION_CODE, HTTPStatus.BAD_REQUEST);
        return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
    }

    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {}

    @Override
    public final String toString() {
        return String.format("%s{authenticationFunction=%s}", getClass().getSimpleName(),
                this.authenticationFunction);
    }
}
