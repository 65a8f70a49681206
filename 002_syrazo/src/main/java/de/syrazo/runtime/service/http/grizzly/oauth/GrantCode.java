/*
 * Expirable grant code that can be exchanged for an AccessToken with a given value.
 */
package de.syrazo.runtime.service.http.grizzly.oauth;

import java.util.Optional;

import javax.annotation.Nonnull;

public interface GrantCode extends ExpirableValue {
	@Nonnull
	Optional<AccessToken> createAccessToken(@Nonnull String accessToken);
}
