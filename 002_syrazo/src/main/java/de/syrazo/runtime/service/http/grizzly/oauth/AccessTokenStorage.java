/*
 * Persistence for access tokens: load rebuilds the saved set through the supplied factory, add and
 * remove keep it in step with memory, and the salt it supplies is what callers hash token values
 * with.
 */
package de.syrazo.runtime.service.http.grizzly.oauth;

import java.io.IOException;
import java.util.Collection;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * A storage that stores {@link AccessToken}s
 */
public interface AccessTokenStorage {
	/**
	 * @return Some salt
	 */
	@Nonnull
	String getBoxSalt();

	@Nonnull
	Set<AccessToken> load(@Nonnull AccessTokenFactory factory) throws IOException;

	boolean add(@Nonnull AccessToken accessToken) throws IOException;

	boolean remove(@Nonnull AccessToken accessToken) throws IOException;

	boolean removeAll(@Nonnull Collection<AccessToken> accessToken) throws IOException;
}
