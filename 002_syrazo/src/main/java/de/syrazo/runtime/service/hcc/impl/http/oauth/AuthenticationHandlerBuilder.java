package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.runtime.service.http.oauth.TokenFactory;

import javax.annotation.Nonnull;

import static org.apache.commons.lang3.Validate.notNull;

/**
 * Authentication builder for easy creation of thread unsafe authentication handlers. An application using this handler is responsible for authenticating the user's
 * session.
 * <p>
 * The call order of the configuration methods is irrelevant for the performed authentication.
 */
public class AuthenticationHandlerBuilder {

    @Nonnull
    private final String targetURL;
    @Nonnull
    private final TokenFactory factory;
    @Nonnull
    private final String clientIdentifier;
    /**
     * Off by default. Redirect URI checking must be turned on explicitly.
     */
    private boolean validateURI = false;

    /**
     * Creates a new builder for the authentication handler.
     * @param client The client identifier.
     * @param redirectionURL The URL used for redirection.
     * @param tokenFactory The token factory to create access and refresh tokens with.
     */
    public AuthenticationHandlerBuilder(@Nonnull final String client, @Nonnull final String redirectionURL, @Nonnull final TokenFactory tokenFactory) {
        clientIdentifier = notNull(client, "'client' must not be null");
        targetURL = notNull(redirectionURL, "'redirectionURL' must not be null");
        factory = notNull(tokenFactory, "'tokenFactory' must not be null");
    }

    /**
     * Enables redirect URI validation, causing the authentication handler to compare the supplied redirect URI with the configured redirect URI.
     * @return The authentication handler builder.
     */
    @Nonnull
    public final AuthenticationHandlerBuilder withRedirectURIValidation() {
        validateURI = true;
        return this;
    }

    /**
     * Disables redirect URI validation. Any redirect URI supplied by the client will not be compared to the configured redirect URI.
     * @return The authentication handler builder.
     */
    @Nonnull
    public final AuthenticationHandlerBuilder withoutRedirectURIValidation() {
        validateURI = false;
        return this;
    }

    /**
     * Builds the authentication handler.
     * @return The authentication handler.
     */
    @Nonnull
    public final AuthenticationHandler build() {
        // The wrap order fixes the check order. Checks run from the outermost proxy inward: client
        // identifier, then the optional redirect URI, then response type, then grant code issuing.
        // That is why the setter call order does not matter.
        AuthenticationHandler handler = new GrantCodeAuthenticationHandler(targetURL, factory);
        handler = new CodeResponseTypeAuthenticationHandlerProxy(handler, targetURL);
        if (validateURI) {
            // Only when validation is enabled. Otherwise any redirect URI the client supplies
            // passes through.
            handler = new RedirectionURIAuthenticationHandlerProxy(targetURL, handler);
        }
        // The configured target URL also serves as the error redirect for every proxy. A failure
        // therefore returns to the same URL a success would.
        return new ClientIdentifierAuthenticationHandlerProxy(clientIdentifier, handler, targetURL);
    }

    @Override
    public final String toString() {
        return String.format("%s{targetURL=%s, factory=%s, clientIdentifier=%s, validateURI=%s}", getClass().getSimpleName(), targetURL, factory, clientIdentifier,
                validateURI);
    }
}
