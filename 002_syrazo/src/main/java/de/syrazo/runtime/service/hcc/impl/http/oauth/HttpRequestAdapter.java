/*
 * Wraps a server HTTP request as an AuthenticationRequest, reading the OAuth parameters client_id,
 * response_type and redirect_uri straight from it. Nothing is cached, so every method reflects the
 * wrapped request's parameter values at the time of the call.
 */
package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.common.requesthandler.IOLITEHTTPRequest;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class HttpRequestAdapter implements AuthenticationRequest {
    @Nonnull
    private static final String PARAMETER_CLIENT_ID = "client_id";
    @Nonnull
    private static final String PARAMETER_RESPONSE_TYPE = "response_type";
    @Nonnull
    private static final String PARAMETER_REDIRECT_URI = "redirect_uri";

    @Nonnull
    private final IOLITEHTTPRequest adaptee;

    HttpRequestAdapter(@Nonnull final IOLITEHTTPRequest request) {
        this.adaptee = Validate.notNull(request, "'request' must not be null");
    }

    /**
     * Empty when the request carries no client_id parameter.
     */
    final Optional<String> getClientId() {
        return Optional.ofNullable(this.adaptee.getParameter(PARAMETER_CLIENT_ID));
    }

    @Override
    public final boolean isAuthorizationCodeExpected() {
        // Exact, case-sensitive match: a response_type of "Code" or an absent parameter gives
        // false, so this method and isTokenExpected can both be false for one request.
        final String parameter = this.adaptee.getParameter(PARAMETER_RESPONSE_TYPE);
        return "code".equals(parameter);
    }

    @Override
    public final boolean isTokenExpected() {
        final String parameter = this.adaptee.getParameter(PARAMETER_RESPONSE_TYPE);
        return "token".equals(parameter);
    }

    @Override
    public final boolean clientIdMatches(@Nonnull final Predicate<String> clientPredicate) {
        Validate.notNull(clientPredicate, "'clientPredicate' must not be null");
        final String clientId = this.adaptee.getParameter(PARAMETER_CLIENT_ID);
        // A missing client_id gives false without calling the predicate, so the predicate never
        // receives null.
        return clientId != null && clientPredicate.test(clientId);
    }

    @Override
    public final boolean redirectUriMatches(@Nonnull final Predicate<String> uriPredicate) {
        Validate.notNull(uriPredicate, "'uriPredicate' must not be null");
        final String redirectUri = this.adaptee.getParameter(PARAMETER_REDIRECT_URI);
        // As with the client id, an absent redirect_uri fails the check before the predicate runs.
        return redirectUri != null && uriPredicate.test(redirectUri);
    }

    @Override
    @Nonnull
    public final Optional<String> getRedirectURI() {
        return Optional.ofNullable(this.adaptee.getParameter(PARAMETER_REDIRECT_URI));
    }

    @Override
    public final String toString() {
        return String.format("%s{adaptee=%s}", getClass().getSimpleName(), this.adaptee);
    }
}
