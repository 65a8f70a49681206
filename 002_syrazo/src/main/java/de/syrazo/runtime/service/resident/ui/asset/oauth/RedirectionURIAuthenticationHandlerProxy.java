package de.syrazo.runtime.service.resident.ui.asset.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lets a request through only when its redirect_uri parameter equals the configured URI. Otherwise
 * it redirects with error=INVALID_REQUEST.
 */
class RedirectionURIAuthenticationHandlerProxy implements AuthenticationHandler
{
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RedirectionURIAuthenticationHandlerProxy.class);
    @Nonnull
    private final Predicate<String> uriPredicate;
    @Nonnull
    private final AuthenticationHandler delegate;
    @Nonnull
    private final String redirectErrorURL;

    /**
     * Constructor.
     *
     * @param redirectionURI  URI the delegate handler should offer authorization to.
     * @param delegateHandler Delegate handler to offer authorization to if URI matches.
     */
    RedirectionURIAuthenticationHandlerProxy(@Nonnull String redirectionURI, @Nonnull AuthenticationHandler delegateHandler)
    {
        this.delegate = Validate.notNull(delegateHandler, "'delegateHandler' must not be null");
        Validate.notNull(redirectionURI, "'redirectionURI' must not be null");
        this.uriPredicate = redirectionURI::equals;
        // Errors go to the configured URI, not to the one the client sent, so a mismatched
        // redirect_uri is never followed.
        this.redirectErrorURL = redirectionURI;
    }

    /**
     * Authorize the given request if redirection URI matches configured redirection URI.
     *
     * @param request Request to authorize.
     * @param user    User who sent the {@code request}.
     * @return {@inheritDoc}
     */
    @Nonnull
    @Override
    public final IOLITEHTTPResponse authorize(@Nonnull AuthenticationRequest request, @Nonnull EntityIdentifier user)
    {
        Validate.notNull(request, "'request' must not be null");
        Validate.notNull(user, "'user' must not be null");

        IOLITEHTTPResponse response;
        // Matching is exact String equality, so a trailing slash or a change in case fails. With
        // HttpRequestAdapter, a request without redirect_uri never matches, which makes the
        // parameter required here.
        if (request.redirectUriMatches(this.uriPredicate))
        {
            LOGGER.trace("RedirectURI verification passed.");
            response = this.delegate.authorize(request, user);
        } else
        {
            LOGGER.debug("Invalid redirection URI provided: Redirecting client to '{}'.", redirectErrorURL);
            response = OAuthResponse.failure(redirectErrorURL, OAuthResponse.OAuthError.INVALID_REQUEST);
        }

        return response;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString()
    {
        return String.format("%s{uriPredicate=%s, delegate=%s}", getClass().getSimpleName(), uriPredicate, delegate);
    }
}
