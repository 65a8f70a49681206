package de.syrazo.runtime.service.hcc.impl.http.oauth;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * An OAuth authentication request. Represents an immutable request to perform OAuth authorization to allow an external client full access to the user's data.
 */
public interface AuthenticationRequest {

    /**
     * Returns whether the requestor asks for an authorization code response type or not.
     * @return Whether an authorization code is expected.
     */
    boolean isAuthorizationCodeExpected();

    /**
     * Returns whether the requestor asks for an access token response type or not.
     * @return Whether an access token is expected.
     */
    boolean isTokenExpected();

    /**
     * Returns whether the supplied client identifier is valid or not.
     * @param clientPredicate The valid client predicate to test.
     * @return True if the client identifier matches. False otherwise.
     */
    boolean clientIdMatches(@Nonnull Predicate<String> clientPredicate);

    /**
     * Returns whether the supplied redirect URI matches or not.
     * @param redirectPredicate The redirect URI predicate to test.
     * @return True if the redirect URI matches. False otherwise.
     */
    boolean redirectUriMatches(@Nonnull Predicate<String> redirectPredicate);

    /**
     * Returns the targeted redirection URI of an authentication request.
     * @return An optional of the redirection URI if not empty.
     */
    @Nonnull
    Optional<String> getRedirectURI();

}
