package de.syrazo.runtime.service.resident.ui.asset.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Passes a request to the delegate only when its client_id parameter equals the configured
 * identifier. Otherwise it redirects to the error URL with error=UNAUTHORIZED_CLIENT, and the
 * delegate is not called.
 */
class ClientIdentifierAuthenticationHandlerProxy implements AuthenticationHandler
{
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ClientIdentifierAuthenticationHandlerProxy.class);
    @Nonnull
    private final Predicate<String> clientPredicate;
    @Nonnull
    private final AuthenticationHandler delegate;
    @Nonnull
    private final String redirectErrorURL;

    /**
     * Constructor.
     *
     * @param clientIdentifier   Client identifier the delegate handler should offer authorization to.
     * @param delegateHandler    Delegate handler to offer authorization to if client matches.
     * @param errorRedirectionURL redirection URI to redirect on errors.
     */
    ClientIdentifierAuthenticationHandlerProxy(@Nonnull String clientIdentifier, @Nonnull AuthenticationHandler delegateHandler, @Nonnull String errorRedirectionURL)
    {
        this.delegate = Validate.notNull(delegateHandler, "'delegateHandler' must not be null");
        Validate.notNull(clientIdentifier, "'clientIdentifier' must not be null");
        // Exact, case-sensitive String equality. With HttpRequestAdapter, a request without
        // client_id never matches, because the predicate is not even consulted.
        this.clientPredicate = clientIdentifier::equals;
        this.redirectErrorURL = Validate.notNull(errorRedirectionURL, "'redirectErrorURL' must not be null");
    }

    /**
     * Authorize the given request if client identifier matches configured client identifier.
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
        if (request.clientIdMatches(this.clientPredicate))
        {
            LOGGER.trace("Client successfully verified.");
            response = this.delegate.authorize(request, user);
        } else
        {
            LOGGER.debug("Invalid client identifier provided: Redirecting client to '{}'.", redirectErrorURL);
            response = OAuthResponse.failure(redirectErrorURL, OAuthResponse.OAuthError.UNAUTHORIZED_CLIENT);
        }

        return response;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString()
    {
        // The predicate is a method reference, so its text here does not show the configured
        // identifier.
        return String.format("%s{clientPredicate=%s, delegate=%s}", getClass().getSimpleName(), clientPredicate, delegate);
    }
}
