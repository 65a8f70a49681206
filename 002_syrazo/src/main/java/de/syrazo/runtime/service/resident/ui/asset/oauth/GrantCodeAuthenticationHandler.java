package de.syrazo.runtime.service.resident.ui.asset.oauth;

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

/**
 * Issues a grant code for the user and redirects to a URL carrying it. Apart from null checks, it
 * does no validation of its own.
 */
class GrantCodeAuthenticationHandler implements AuthenticationHandler
{
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(GrantCodeAuthenticationHandler.class);
    @Nonnull
    private final TokenFactory tokenFactory;
    @Nonnull
    private final String targetURI;

    /**
     * Constructor.
     *
     * @param redirectionURL URI to redirect in case of a successful authentication.
     * @param factory        Factory to generate grant codes.
     */
    GrantCodeAuthenticationHandler(@Nonnull String redirectionURL, @Nonnull TokenFactory factory)
    {
        this.tokenFactory = Validate.notNull(factory, "'factory' must not be null");
        this.targetURI = Validate.notNull(redirectionURL, "'redirectionURL' must not be null");
    }

    /**
     * Response to an {@code request} with an grant code.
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

        // A fresh code is created on every call, before the redirect target is chosen.
        String grantCode = tokenFactory.createGrantCode(user);
        // The client's redirect URI is used only if it stays on this server (no scheme, no host).
        String redirectionURL = String.format("%s?code=%s",
                request.getRedirectURI().filter(GrantCodeAuthenticationHandler::isLocal).orElse(targetURI), grantCode);
        // Only the length is logged, so the code itself never reaches the log.
        LOGGER.trace("Grant code of length {} generated. Redirecting client.", grantCode.length());
        return new Redirect302Response(redirectionURL);
    }

    /**
     * True only for a parseable URI with neither scheme nor authority, such as "/cb" or "cb".
     * "//host/cb" is rejected because it has an authority, "http:x" because it has a scheme, and
     * unparseable strings are rejected too.
     */
    private static boolean isLocal(@Nonnull String uri)
    {
        try {
            URI parsed = new URI(uri);
            return parsed.getScheme() == null && parsed.getRawAuthority() == null;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString()
    {
        return String.format("%s{tokenFactory=%s, targetURI=%s}", getClass().getSimpleName(), tokenFactory, targetURI);
    }
}
