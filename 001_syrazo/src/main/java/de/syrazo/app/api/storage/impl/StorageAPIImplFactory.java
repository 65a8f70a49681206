package de.syrazo.app.api.storage.impl;

import de.syrazo.app.api.storage.StorageAPI;
import de.syrazo.app.api.storage.StorageAPIRequestProcessor;

/**
 * Represents a factory for {@link StorageAPI}s.
 */
public final class StorageAPIImplFactory {

    /**
     * Creates a new {@code StorageAPI} based on the given {@link StorageAPIRequestProcessor
     * StorageAPIRequestProcessor}.
     *
     * @param processor The given {@code StorageAPIRequestProcessor} that processes the
     * {@code StorageAPI} requests.
     * @return A {@link StorageAPI} instance.
     */
    public static StorageAPI create(final StorageAPIRequestProcessor processor) {
        // Rejecting null here means every instance returned by this factory starts with a
        // processor attached.
        if (processor == null) {
            throw new IllegalArgumentException("processor argument must not be null");
        }
        final StorageAPIImpl storageAPI = new StorageAPIImpl();
        // setProcessor is package-private, so code outside this package cannot replace the
        // processor after creation.
        storageAPI.setProcessor(processor);
        return storageAPI;
    }

}
