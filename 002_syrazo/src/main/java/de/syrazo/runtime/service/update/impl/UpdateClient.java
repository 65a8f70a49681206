package de.syrazo.runtime.service.update.impl;

import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.UpdateClientException;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Source of the newest remote update; an empty Optional means no valid update is available, and a
 * failed retrieval throws instead.
 */
public interface UpdateClient {

	/**
	 * Retrieves the latest remote iO version.
	 *
	 * @return Optional of latest remote version
	 * @throws UpdateClientException If retrieval fails
	 */
	@Nonnull
	Optional<Update> retrieveLatestRemoteVersion() throws UpdateClientException;
}
