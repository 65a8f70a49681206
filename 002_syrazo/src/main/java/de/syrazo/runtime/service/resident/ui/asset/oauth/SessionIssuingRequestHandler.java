package de.syrazo.runtime.service.resident.ui.asset.oauth;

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

/**
 * {@link IOLITEHTTPRequestHandler} which checks a given access-token and if valid returns a session identifier.
 * <p/>
 * This {@link IOLITEHTTPRequestHandler} can be used to create the second portion of a session authentication
 * by means of the OAuth 2.0 protocol. It should be mapped to the context {@value CONTEXT_PATH} beneath the
 * UserInterfaceAsset which should be secured by the authentication process.
 * <p/>
 * This {@link IOLITEHTTPRequestHandler} just accepts {@link HTTPRequestMethod#GET}-requests and determines the
 * validity of the given access-token with the help of a {@link TokenFactory} which was
 * configured at {@link SessionIssuingRequestHandler creation time}. The given access token must be provided by the
 * GET-parameter {@value PARAMETER_ACCESS_TOKEN} and if the access token is considered valid, the returned string
 * is returned as authenticated session identifier to the process which called this {@link IOLITEHTTPRequestHandler}.
 */
class SessionIssuingRequestHandler implements IOLITEHTTPRequestHandler {

    /** Name of the context to which a {@link SessionIssuingRequestHandler} instance should be mapped. */
    @Nonnull
    public static final String CONTEXT_PATH = "sid";


    /** Logger of {@link SessionIssuingRequestHandler}. */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SessionIssuingRequestHandler.class);


    /** The {@link HTTPRequestMethod} which is allowed for access to this {@link SessionIssuingRequestHandler}. */
    @Nonnull
    private static final HTTPRequestMethod ALLOWED_REQUEST_METHOD = HTTPRequestMethod.GET;

    /** The name of the parameter used to hold the access-token to validate. */
    @Nonnull
    private static final String PARAMETER_ACCESS_TOKEN = "access_token";


    /** The {@link TokenFactory} which is used to create a session identifier and determine the validity of tokens. */
    @Nonnull
    private final TokenFactory tokenFactory;


    /**
     * Creates an {@link SessionIssuingRequestHandler requesthandler} which uses the given {@code factory} to validate
     * an access-token and create a session identifier.
     * @param factory {@link TokenFactory} which should be used for validation purposes, must not be {@code null}.
     * @throws NullPointerException In case {@code factory} is {@code null}.
     */
    SessionIssuingRequestHandler(@Nonnull final TokenFactory factory) {
        // Failing here keeps every later request path from reaching a null factory; the handler
        // never replaces this field.
        this.tokenFactory = Validate.notNull(factory, "'factory' must not be null");
    }

    /**
     * Checks, if the given request fulfills all established constraints and returns a session identifier if all
     * checks pass.
     *
     * Checks performed:
     *    * The request must be sent with the {@link #ALLOWED_REQUEST_METHOD} method.
     *      In case this check fails, a {@link HTTPStatus#METHOD_NOT_ALLOWED}-response is returned.
     *    * Since a session-identifier is issued, the client must not be authenticated in advance.
     *      In case this check fails, a {@link HTTPStatus#BAD_REQUEST}-response is returned.
     *    * The request must be sent with the required parameter.
     *      In case this check fails, a {@link HTTPStatus#BAD_REQUEST}-response is returned.
     *    * The presented access-token must be considered valid.
     *      In case this check fails, a {@link HTTPStatus#UNAUTHORIZED}-response is returned.
     * If all these checks pass, an {@link OAuthResponse} containing the session-identifier is returned.
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID,
                                                  final String subPath) {
        // A null request is rejected with an exception rather than a status response, so callers
        // must always pass one.
        Validate.notNull(request, "'request' must not be null");

        // The method check runs before anything else, so a wrong method gets METHOD_NOT_ALLOWED
        // even when the caller is already authenticated or the token is missing.
        if (request.getRequestMethod() != ALLOWED_REQUEST_METHOD) {
            LOGGER.debug("Invalid request mode '{} used. Please use '{}' instead.", request.getRequestMethod(), ALLOWED_REQUEST_METHOD);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.METHOD_NOT_ALLOWED);
        } else if (callerEntityID != null) {
            // A non-null caller means the request already carries an authenticated identity;
            // issuing a second session for it is refused with BAD_REQUEST before the token is
            // read.
            LOGGER.debug("Client already authenticated. Returning {}.", HTTPStatus.BAD_REQUEST);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }

        // Only an absent parameter counts as missing; an empty value is passed on to the factory
        // and judged there.
        final String accessToken = request.getParameter(PARAMETER_ACCESS_TOKEN);

        if (accessToken == null) {
            LOGGER.debug("Required parameter '{}' missing. Returning {}.", PARAMETER_ACCESS_TOKEN, HTTPStatus.BAD_REQUEST);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }

        // An empty Optional is the only signal of an invalid token; the handler never sees why
        // validation failed.
        final Optional<String> sessionIdentifier = tokenFactory.createSessionIdentifier(accessToken);

        // A rejected token gives UNAUTHORIZED, unlike the missing parameter case, so clients can
        // tell a bad token from a malformed request.
        if (!sessionIdentifier.isPresent()) {
            LOGGER.debug("Invalid access token presented. Returning {}.", HTTPStatus.UNAUTHORIZED);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.UNAUTHORIZED);
        }

        // The session identifier itself is not logged, only that verification passed.
        LOGGER.trace("Access token verification successful. Returning session identifier.");
        return new OAuthResponse.OAuthResponseBuilder()
            .withSessionIdentifier(sessionIdentifier.get())
            .build();
    }

    /**
     * Does not perform any actions.
     * {@inheritDoc}
     */
    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
    }

    @Override
    public final String toString() {
        // Prints the factory through its own toString, so whatever that exposes appears here too.
        return String.format("%s{tokenFactory=%s}", this.getClass().getSimpleName(), this.tokenFactory);
    }

}
