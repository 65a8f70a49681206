/*
 * Expirable access token bound to a user; exposes its stored value and may derive a session
 * identifier from it.
 */
package de.syrazo.runtime.service.http.grizzly.oauth;

import de.syrazo.common.identifier.EntityIdentifier;

import java.util.Optional;

import javax.annotation.Nonnull;

public interface AccessToken extends ExpirableValue {
	@Nonnull
	EntityIdentifier getUser();
	@Nonnull
	String getValue();
	@Nonnull
	Optional<String> createSessionIdentifier();
}
