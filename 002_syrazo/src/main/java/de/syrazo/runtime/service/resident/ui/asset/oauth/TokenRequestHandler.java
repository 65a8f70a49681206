package de.syrazo.runtime.service.resident.ui.asset.oauth;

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
 * {@link IOLITEHTTPRequestHandler} which checks a given code and if valid returns an access-token.
 * <p/>
 * This {@link IOLITEHTTPRequestHandler} can be used to create the first portion of a session authentication
 * by means of the OAuth 2.0 protocol. It should be mapped to the context {@value CONTEXT_PATH} beneath the
 * UserInterfaceAsset which should be secured by the authentication process.
 * <p/>
 * This {@link IOLITEHTTPRequestHandler} just accepts {@link HTTPRequestMethod#POST}-requests and determines the
 * validity of the given code with the help of an authentication function which was configured at
 * {@link TokenRequestHandler creation time}.
 */
class TokenRequestHandler implements IOLITEHTTPRequestHandler {

    /** Name of the context to which a {@link TokenRequestHandler} instance should be mapped. */
    @Nonnull
    public static final String CONTEXT_PATH = "token";


    /** Logger of {@link TokenRequestHandler}. */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TokenRequestHandler.class);


    /** The {@link HTTPRequestMethod} which is allowed for access to this {@link TokenRequestHandler}. */
    @Nonnull
    private static final HTTPRequestMethod ALLOWED_REQUEST_METHOD = HTTPRequestMethod.POST;

    /** The name of the parameter used to hold the authentication code to validate. */
    @Nonnull
    private static final String PARAMETER_AUTHENTICATION_CODE = "code";


    /** The function which validates authentication codes and yields the access-token for a valid code. */
    @Nonnull
    private final Function<String, Optional<String>> authenticationFunction;


    /**
     * Creates an {@link TokenRequestHandler requesthandler} which uses the given {@code authFunction} to validate
     * authentication codes.
     * @param authFunction function which should be used for validation purposes, must not be {@code null}.
     * @throws NullPointerException In case {@code authFunction} is {@code null}.
     */
    TokenRequestHandler(@Nonnull final Function<String, Optional<String>> authFunction) {
        // The function is fixed for the handler's lifetime; a null is rejected at construction so
        // handleRequest never checks it.
        this.authenticationFunction = Validate.notNull(authFunction, "'authFunction' must not be null");
    }

    /**
     * Checks, if the given request fulfills all established constraints and creates an access-token if all checks pass.
     *
     * Checks performed:
     *    * The request must be sent with the {@link #ALLOWED_REQUEST_METHOD} method.
     *      In case this check fails, a {@link HTTPStatus#METHOD_NOT_ALLOWED}-response is returned.
     *    * The request must be sent with the required parameter.
     *      In case this check fails, a {@link HTTPStatus#BAD_REQUEST}-response is returned.
     *    * The authentication function must yield an access-token for the code.
     *      In case this check fails, a {@link HTTPStatus#BAD_REQUEST}-response is returned.
     * If all these checks pass, an {@link OAuthResponse} containing the issued access-token is returned.
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID,
                                                  final String subPath) {
        // A null request throws instead of producing a status response.
        Validate.notNull(request, "request must not be null");

        // Only POST is accepted, and this check precedes the parameter check, so a GET without a
        // code still gets METHOD_NOT_ALLOWED.
        if (request.getRequestMethod() != ALLOWED_REQUEST_METHOD) {
            LOGGER.debug("Invalid request mode '{} used. Please use '{}' instead.", request.getRequestMethod(), ALLOWED_REQUEST_METHOD);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.METHOD_NOT_ALLOWED);
        }

        // Unlike the session handler, the caller identity is not checked here, so an already
        // authenticated caller may still exchange a code.
        final String authCode = request.getParameter(PARAMETER_AUTHENTICATION_CODE);

        // Only a missing parameter is caught here; an empty code is left for the authentication
        // function to reject.
        if (authCode == null) {
            LOGGER.debug("Required parameter '{}' missing. Returning {}.", PARAMETER_AUTHENTICATION_CODE, HTTPStatus.BAD_REQUEST);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }

        // The function decides validity alone: a present value is the access token, an empty
        // Optional means the code was refused.
        final Optional<String> optionalAccessToken = this.authenticationFunction.apply(authCode);

        // Both the missing code and the refused code yield BAD_REQUEST, so clients cannot tell
        // them apart by status.
        if (optionalAccessToken.isPresent()) {
            LOGGER.trace("Authentication code verification passed.");
            // The response always declares the bearer token type alongside the issued token.
            return new OAuthResponse.OAuthResponseBuilder()
                .setTokenType(OAuthResponse.TokenType.BEARER)
                .withAccessToken(optionalAccessToken.get())
                .build();
        } else {
            LOGGER.debug("Invalid '{}' passed. Returning {}.", PARAMETER_AUTHENTICATION_CODE, HTTPStatus.BAD_REQUEST);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }
    }

    /**
     * Does not perform any actions.
     * {@inheritDoc}
     */
    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {
    }

    @Override
    public final String toString() {
        // The function appears through its own toString, which for a lambda is usually just a
        // synthetic class name.
        return String.format("%s{authenticationFunction=%s}", this.getClass().getSimpleName(), this.authenticationFunction);
    }
}
