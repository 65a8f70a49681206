package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import javax.annotation.Nonnull;

import static org.apache.commons.lang3.Validate.notNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Validates if the {@link AuthenticationRequest} requests a valid code-response type as permitted by the OAuth2 standard.
 */
class CodeResponseTypeAuthenticationHandlerProxy implements AuthenticationHandler {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(CodeResponseTypeAuthenticationHandlerProxy.class);

    /**
     * The delegate to pass the request to.
     */
    @Nonnull
    private final AuthenticationHandler delegate;
    /**
     * The URI to redirect to in case of errors.
     */
    @Nonnull
    private final String redirectErrorURL;

    /**
     * Creates a new response type verification authorization handler proxy.
     *
     * @param delegateHandler The handler to pass the request to.
     * @param errorRedirectURL The url to redirect to if an error occurred.
     */
    CodeResponseTypeAuthenticationHandlerProxy(@Nonnull final AuthenticationHandler delegateHandler, @Nonnull final String errorRedirectURL) {
        delegate = notNull(delegateHandler, "'delegateHandler' must not be null");
        redirectErrorURL = notNull(errorRedirectURL, "'errorRedirectURL' must not be null");
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse authorize(@Nonnull final AuthenticationRequest request, @Nonnull final EntityIdentifier user) {
        notNull(request, "'request' must not be null");
        notNull(user, "'user' must not be null");
        // Only the code response type is let through. A request expecting a token, or neither
        // type, is refused with UNSUPPORTED_RESPONSE_TYPE.
        if (request.isAuthorizationCodeExpected()) {
            LOGGER.trace("Response code verification passed.");
            return delegate.authorize(request, user);
        } else {
            LOGGER.debug("Wrong response type requested: Redirecting client to '{}'.", redirectErrorURL);
            // Errors go to the configured URL, never to a redirect URI the client supplied.
            return OAuthResponse.failure(redirectErrorURL, OAuthResponse.OAuthError.UNSUPPORTED_RESPONSE_TYPE);
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{delegate=%s}", getClass().getSimpleName(), delegate);
    }

}
