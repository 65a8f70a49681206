package de.syrazo.runtime.service.http.oauth;

import de.syrazo.common.identifier.EntityIdentifier;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Creates OAuth grant codes, access tokens and session identifiers. The lookup methods return
 * empty rather than null.
 */
public interface TokenFactory {
  /**
   * Creates an access token for the authorization code.
   *
   * @param grantCode The grant code. Must not be null.
   *
   * @return The access token or {@link java.util.Optional#empty()}.
   */
  @Nonnull
  Optional<String> createAccessToken(@Nonnull String grantCode);

  /**
   * Creates a grant code for the given entity, which createAccessToken can later exchange.
   */
  @Nonnull
  String createGrantCode(@Nonnull EntityIdentifier entityIdentifier);

  /**
   * Creates a session identifier from an access token.
   *
   * @param accessToken The access token.
   *
   * @return The session identifier or {@link java.util.Optional#empty()}.
   */
  @Nonnull
  Optional<String> createSessionIdentifier(@Nonnull String accessToken);
}
