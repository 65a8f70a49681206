package de.syrazo.runtime.service.resident.ui.asset.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lets a request through only when it asks for response_type "code". Any other value, including a
 * missing one or "token", redirects with error=UNSUPPORTED_RESPONSE_TYPE.
 */
class CodeResponseTypeAuthenticationHandlerProxy implements AuthenticationHandler
{
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(CodeResponseTypeAuthenticationHandlerProxy.class);
    @Nonnull
    private final AuthenticationHandler delegate;
    @Nonnull
    private final String redirectErrorURL;

    /**
     * Constructor.
     *
     * @param delegateHandler  Delegate handler to offer authorization to if grant code is expected.
     * @param errorRedirectURL URI to redirect on error.
     */
    CodeResponseTypeAuthenticationHandlerProxy(@Nonnull AuthenticationHandler delegateHandler, @Nonnull String errorRedirectURL)
    {
        this.delegate = Validate.notNull(delegateHandler, "'delegateHandler' must not be null");
        this.redirectErrorURL = Validate.notNull(errorRedirectURL, "'errorRedirectURL' must not be null");
    }

    /**
     * Authorize the request if the request expects an grant code.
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
        // With HttpRequestAdapter the check is exact and case-sensitive, so "Code" is rejected.
        if (request.isAuthorizationCodeExpected())
        {
            LOGGER.trace("Response code verification passed.");
            response = this.delegate.authorize(request, user);
        } else
        {
            LOGGER.debug("Wrong response type requested: Redirecting client to '{}'.", redirectErrorURL);
            response = OAuthResponse.failure(redirectErrorURL, OAuthResponse.OAuthError.UNSUPPORTED_RESPONSE_TYPE);
        }

        return response;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString()
    {
        return String.format("%s{delegate=%s}", getClass().getSimpleName(), delegate);
    }
}
