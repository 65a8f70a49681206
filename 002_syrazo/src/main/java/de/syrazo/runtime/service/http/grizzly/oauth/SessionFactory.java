/*
 * Supplies session identifiers for a user; an empty result means no session could be made.
 */
package de.syrazo.runtime.service.http.grizzly.oauth;

import de.syrazo.common.identifier.EntityIdentifier;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * A factory for session identifiers
 */
public interface SessionFactory {
	@Nonnull
	Optional<String> createSessionIdentifier(@Nonnull EntityIdentifier entityIdentifier);
}
