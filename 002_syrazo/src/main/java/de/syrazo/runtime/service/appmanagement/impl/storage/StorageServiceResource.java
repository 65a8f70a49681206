/*
 * Adapts one individual resource of a storage service to the StorageResource interface used by the
 * binary repository. The storage is kept next to the resource because opening content needs both.
 * The name is read through from the resource, and each open call delegates to the storage.
 */
package de.syrazo.runtime.service.appmanagement.impl.storage;

import de.syrazo.common.binary.repository.service.StorageResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * StorageResource implementation using the Storage Service.
 *
 */
class StorageServiceResource implements StorageResource {
  private static final Logger LOGGER = LoggerFactory.getLogger(StorageServiceResource.class);

  private final SYRAZOStorageServiceAccess.IndividualResource serviceResource;

  private final Storage serviceStorage;

  /**
   * Create StorageServiceResource.
   *
   * @param storage Storage that contains the given resource
   * @param resource a resource of the given Storage
   */
  public StorageServiceResource(Storage storage, IndividualResource resource) {
    Objects.requireNonNull(storage, "storage must not be null");
    Objects.requireNonNull(resource, "resource must not be null");
    this.serviceStorage = storage;
    this.serviceResource = resource;
    LOGGER.trace("Created new StorageServiceResource for resource '{}'.", resource.getName());
  }

  @Override
  public final @Nonnull
  String getName() {
    return serviceResource.getName();
  }

  @Override
  public final @Nonnull
  InputStream openInputStream() throws IOException {
    LOGGER.debug("Opening input stream on service resource '{}'.", serviceResource.getName());
    // Every call opens a fresh stream from the storage and nothing is cached, so the caller must
    // close each stream it receives.
    return serviceStorage.openInputStream(serviceResource);
  }
}
