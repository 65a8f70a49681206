/*
 * Source of the newest tag a container registry offers, or an empty Optional when none qualifies.
 */
package de.syrazo.runtime.service.update.impl.docker;

import de.syrazo.runtime.service.update.UpdateClientException;

import java.io.IOException;
import java.util.Optional;

import javax.annotation.Nonnull;

interface Registry {
  @Nonnull
  Optional<String> getRemoteLatest() throws UpdateClientException, IOException;
}
