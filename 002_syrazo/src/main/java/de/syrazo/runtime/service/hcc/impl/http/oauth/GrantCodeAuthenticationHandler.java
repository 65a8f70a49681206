/*
 * Answers an authorization request by issuing a grant code for the user from the token factory and
 * redirecting the client with it in a 302 response. The redirect target is the request's own
 * redirect URI when that URI is local to this server. Otherwise it is the URI fixed at
 * construction, and isLocal makes that choice.
 */
package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;
import de.syrazo.runtime.service.http.oauth.TokenFactory;

import java.net.URI;
import java.net.URISyntaxException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class GrantCodeAuthenticationHandler implements AuthenticationHandler {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(GrantCodeAuthenticationHandler.class);
    @Nonnull
    private final TokenFactory tokenFactory;
    @Nonnull
    private final String targetURI;

    /**
     * Both arguments are checked for null here, so tokenFactory and targetURI are never null
     * afterwards; redirectionURL becomes the fallback redirect target.
     */
    GrantCodeAuthenticationHandler(@Nonnull final String redirectionURL, @Nonnull final TokenFactory factory) {
        this.tokenFactory = Validate.notNull(factory, "'factory' must not be null");
        this.targetURI = Validate.notNull(redirectionURL, "'redirectionURL' must not be null");
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse authorize(@Nonnull final AuthenticationRequest request,
            @Nonnull final EntityIdentifier user) {
        Validate.notNull(request, "'request' must not be null");
        Validate.notNull(user, "'user' must not be null");

        // A new grant code is created on every call, before the redirect target is chosen.
        final String grantCode = tokenFactory.createGrantCode(user);
        // The client's redirect URI wins over the configured target only if it stays on this
        // server (no scheme, no host). The code is appended unencoded with "?", so a URI that
        // already has a query yields two "?" separators.
        final String redirectionURL = String.format("%s?code=%s",
                request.getRedirectURI().filter(GrantCodeAuthenticationHandler::isLocal).orElse(targetURI), grantCode);
        // Only the code's length is logged, never the code itself.
        LOGGER.trace("Grant code of length {} generated. Redirecting client.", grantCode.length());
        return new Redirect302Response(redirectionURL);
    }

    private static boolean isLocal(@Nonnull final String uri) {
        try {
            final URI parsed = new URI(uri);
            return parsed.getScheme() == null && parsed.getRawAuthority() == null;
        } catch (final URISyntaxException e) {
            return false;
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{tokenFactory=%s, targetURI=%s}", getClass().getSimpleName(), this.tokenFactory,
                this.targetURI);
    }
}
