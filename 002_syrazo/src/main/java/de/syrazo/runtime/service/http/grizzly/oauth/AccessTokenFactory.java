/*
 * Builds an AccessToken from user, stored value and expiry instant, both for new tokens and for
 * ones reloaded from storage.
 */
package de.syrazo.runtime.service.http.grizzly.oauth;

import de.syrazo.common.identifier.EntityIdentifier;

import java.time.Instant;

import javax.annotation.Nonnull;

/**
 * A factory for {@link AccessToken}s
 */
public interface AccessTokenFactory {
	@Nonnull
	AccessToken create(@Nonnull EntityIdentifier user, @Nonnull String value, Instant expireTime);
}
