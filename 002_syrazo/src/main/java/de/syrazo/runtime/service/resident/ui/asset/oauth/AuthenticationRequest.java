/*
 * Query view of an incoming authorization request: predicate matches on client id and redirect
 * URI, the optional redirect URI, and which response kind is expected.
 */
package de.syrazo.runtime.service.resident.ui.asset.oauth;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

interface AuthenticationRequest {
    boolean clientIdMatches(@Nonnull Predicate<String> predicate);

    @Nonnull
    Optional<String> getRedirectURI();

    boolean isAuthorizationCodeExpected();

    boolean isTokenExpected();

    boolean redirectUriMatches(@Nonnull Predicate<String> predicate);
}
