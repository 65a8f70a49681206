/*
 * Guards another AuthenticationHandler by checking that the request's redirect_uri exactly equals
 * one configured URI. A matching request is passed to the delegate unchanged. Any other request,
 * including one without a redirect URI, gets a 302 redirect to the configured URI with error
 * INVALID_REQUEST, and the delegate is not called.
 */
package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RedirectionURIAuthenticationHandlerProxy implements AuthenticationHandler {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RedirectionURIAuthenticationHandlerProxy.class);
    @Nonnull
    private final Predicate<String> uriPredicate;
    @Nonnull
    private final AuthenticationHandler delegate;
    @Nonnull
    private final String redirectErrorURL;

    RedirectionURIAuthenticationHandlerProxy(@Nonnull final String redirectionURI,
            @Nonnull final AuthenticationHandler delegateHandler) {
        this.delegate = Validate.notNull(delegateHandler, "'delegateHandler' must not be null");
        Validate.notNull(redirectionURI, "'redirectionURI' must not be null");
        // The comparison is String.equals, so case, trailing slashes and query parts must match
        // character for character.
        this.uriPredicate = redirectionURI::equals;
        // The configured URI also serves as the error destination, so after a mismatch the client
        // is sent there and not to the URI it supplied.
        this.redirectErrorURL = redirectionURI;
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse authorize(@Nonnull final AuthenticationRequest request,
            @Nonnull final EntityIdentifier user) {
        Validate.notNull(request, "'request' must not be null");
        Validate.notNull(user, "'user' must not be null");

        if (request.redirectUriMatches(this.uriPredicate)) {
            LOGGER.trace("RedirectURI verification passed.");
            return this.delegate.authorize(request, user);
        }

        LOGGER.debug("Invalid redirection URI provided: Redirecting client to '{}'.", this.redirectErrorURL);
        return OAuthResponse.failure(this.redirectErrorURL, OAuthResponse.OAuthError.INVALID_REQUEST);
    }

    @Override
    public final String toString() {
        return String.format("%s{uriPredicate=%s, delegate=%s}", getClass().getSimpleName(), this.uriPredicate,
                this.delegate);
    }
}
