package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import static org.apache.commons.lang3.Validate.notNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Authorization proxy that checks the client identifier in an {@link AuthenticationRequest}.
 */
class ClientIdentifierAuthenticationHandlerProxy implements AuthenticationHandler {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ClientIdentifierAuthenticationHandlerProxy.class);

    /**
     * The client predicate.
     */
    @Nonnull
    private final Predicate<String> clientPredicate;
    /**
     * The handler to pass the request to if the client can successfully be
     * verified.
     */
    @Nonnull
    private final AuthenticationHandler delegate;
    /**
     * The error URL to redirect to if the client identifier could not be
     * verified.
     */
    @Nonnull
    private final String redirectErrorURL;

    /**
     * Creates a new authorization handler proxy.
     */
    ClientIdentifierAuthenticationHandlerProxy(@Nonnull final String clientIdentifier, @Nonnull final AuthenticationHandler delegateHandler,
                                               @Nonnull final String errorRedirectionURL) {
        delegate = notNull(delegateHandler, "'delegateHandler' must not be null");
        notNull(clientIdentifier, "'clientIdentifier' must not be null");
        // Exact, case-sensitive equality against the configured identifier. The request decides
        // which value it feeds the predicate.
        clientPredicate = clientIdentifier::equals;
        redirectErrorURL = notNull(errorRedirectionURL, "'redirectErrorURL' must not be null");
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse authorize(@Nonnull final AuthenticationRequest request, @Nonnull final EntityIdentifier user) {
        notNull(request, "'request' must not be null");
        notNull(user, "'user' must not be null");

        if (request.clientIdMatches(clientPredicate)) {
            LOGGER.trace("Client successfully verified.");
            // Reached only after the client identifier matches. The delegate can rely on that.
            return delegate.authorize(request, user);
        } else {
            LOGGER.debug("Invalid client identifier provided: Redirecting client to '{}'.", redirectErrorURL);
            return OAuthResponse.failure(redirectErrorURL, OAuthResponse.OAuthError.UNAUTHORIZED_CLIENT);
        }
    }

    @Override
    public final String toString() {
        // The client predicate prints as a lambda reference, not as the identifier.
        return String.format("%s{clientPredicate=%s, delegate=%s}", getClass().getSimpleName(), clientPredicate, delegate);
    }
}
