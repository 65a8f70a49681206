/*
 * Exposes the OAuth parameters client_id, response_type and redirect_uri of an IOLITEHTTPRequest
 * through the AuthenticationRequest interface, so handlers can test them without touching the raw
 * request. Each method reads the parameter from the wrapped request on every call instead of
 * caching it. A missing parameter yields false or an empty Optional.
 */
package de.syrazo.runtime.service.resident.ui.asset.oauth;

import de.syrazo.common.requesthandler.IOLITEHTTPRequest;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class HttpRequestAdapter implements AuthenticationRequest
{
    @Nonnull
    private static final String PARAMETER_CLIENT_ID = "client_id";
    @Nonnull
    private static final String PARAMETER_RESPONSE_TYPE = "response_type";
    @Nonnull
    private static final String PARAMETER_REDIRECT_URI = "redirect_uri";
    @Nonnull
    private final IOLITEHTTPRequest adaptee;

    HttpRequestAdapter(@Nonnull IOLITEHTTPRequest request)
    {
        this.adaptee = Validate.notNull(request, "'request' must not be null");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean clientIdMatches(@Nonnull Predicate<String> clientPredicate)
    {
        Validate.notNull(clientPredicate, "'clientPredicate' must not be null");

        // An absent client_id returns false without calling the predicate, so predicates are never
        // given null.
        String clientId = adaptee.getParameter(PARAMETER_CLIENT_ID);
        return clientId != null && clientPredicate.test(clientId);
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public final Optional<String> getRedirectURI()
    {
        return Optional.ofNullable(adaptee.getParameter(PARAMETER_REDIRECT_URI));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isAuthorizationCodeExpected()
    {
        // The comparison is exact and case-sensitive. "Code", "code token" or a missing parameter
        // all give false here and in isTokenExpected.
        String parameter = adaptee.getParameter(PARAMETER_RESPONSE_TYPE);
        return "code".equals(parameter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isTokenExpected()
    {
        String parameter = adaptee.getParameter(PARAMETER_RESPONSE_TYPE);
        return "token".equals(parameter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean redirectUriMatches(@Nonnull Predicate<String> uriPredicate)
    {
        Validate.notNull(uriPredicate, "'uriPredicate' must not be null");

        // As with client_id, a missing redirect_uri fails the check without consulting the
        // predicate.
        String redirectUri = adaptee.getParameter(PARAMETER_REDIRECT_URI);
        return redirectUri != null && uriPredicate.test(redirectUri);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString()
    {
        return String.format("%s{adaptee=%s}", getClass().getSimpleName(), adaptee);
    }

    /**
     * Package-private and not part of the interface. AuthorizeRequestHandler uses it to choose a
     * handler before any predicate check runs.
     */
    final Optional<String> getClientId()
    {
        return Optional.ofNullable(adaptee.getParameter(PARAMETER_CLIENT_ID));
    }
}
