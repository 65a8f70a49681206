/*
 * Adapts one resource of the storage service to the StorageResource interface by pairing it with
 * the storage it came from. The name is read from the wrapped resource, and opening a stream is
 * handed to the storage together with that resource, so both are set once at construction and
 * never change.
 */
package de.syrazo.runtime.service.appmanagement.impl.storage;

import de.syrazo.common.binary.repository.service.StorageResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper class for accessing the syrazo Storage service.
 * 
 */
class StorageServiceResource implements StorageResource {
    private static final Logger LOGGER = LoggerFactory.getLogger(StorageServiceResource.class);

    /**
     * Resource.
     */
    private final SYRAZOStorageServiceAccess.IndividualResource serviceResource;

    /**
     * Storage
     */
    private final SYRAZOStorageServiceAccess.Storage serviceStorage;

    /**
     * Creates a new {@link StorageServiceResource}.
     * 
     * @param storageServiceStorage
     *            the storage used to open a new {@link InputStream}.
     * @param storageServiceResource
     *            the syrazo resource internally wrapped.
     */
    public StorageServiceResource(final SYRAZOStorageServiceAccess.Storage storageServiceStorage,
            final SYRAZOStorageServiceAccess.IndividualResource storageServiceResource) {
        // Validate.notNull throws a NullPointerException, so no wrapper is ever built with a null
        // storage or resource; the storage is checked first.
        Validate.notNull(storageServiceStorage, "storage must not be null");
        Validate.notNull(storageServiceResource, "resource must not be null");

        serviceStorage = storageServiceStorage;
        serviceResource = storageServiceResource;

        LOGGER.trace("Created new StorageServiceResource for resource '{}'.", storageServiceResource.getName());
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.syrazo.common.binary.repository.service.StorageResource#getName()
     */
    @Override
    public final String getName() {
        // The name is not cached; each call reads it from the wrapped resource.
        return serviceResource.getName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.syrazo.common.binary.repository.service.StorageResource#openInputStream()
     */
    @Override
    public final InputStream openInputStream() throws IOException {
        LOGGER.debug("Opening input stream on service resource '{}'.", serviceResource.getName());
        // Each call asks the storage for a new stream on the wrapped resource; nothing here closes
        // it, so the caller must.
        return serviceStorage.openInputStream(serviceResource);
    }

}
