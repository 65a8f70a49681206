/*
 * Adapts a storage access to the facade by opening plain streams on named resources directly under
 * the local storage root. Both open methods resolve the name through getOrCreateIndividualResource
 * against the root on every call, then open the stream on the resolved resource.
 */
package de.syrazo.runtime.service.http.grizzly.oauth.storage;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Converts the given {@link SYRAZOStorageServiceAccess.Storage} access to a typed storage service facade.
 */
public class StorageServiceAdapter implements StorageServiceFacade
{
    @Nonnull
    private final SYRAZOStorageServiceAccess.Storage localStorage;

    /**
     * Creates a storage service adapter from the given storage access.
     * @param storageServiceAccess The storage access to adapt.
     */
    public StorageServiceAdapter(@Nonnull final SYRAZOStorageServiceAccess storageServiceAccess)
    {
        Validate.notNull(storageServiceAccess, "'storageServiceAccess' must not be null");

        // Fetched once here, so both open methods work against this same storage and its root.
        this.localStorage = storageServiceAccess.getLocalStorage();
    }

    @Nonnull
    @Override
    public final InputStream openInputStream(@Nonnull final String resourceName) throws IOException
    {
        Validate.notNull(resourceName, "'resourceName' must not be null");

        // Opens the same resolved resource each time for a given name; the token storage closes
        // the returned stream with try-with-resources.
        return this.localStorage.openInputStream(this.localStorage.getOrCreateIndividualResource(resourceName, this.localStorage.getRoot()));
    }

    @Nonnull
    @Override
    public final OutputStream openOutputStream(@Nonnull final String resourceName) throws IOException
    {
        Validate.notNull(resourceName, "'resourceName' must not be null");

        // Resolves the name the same way as for reading, so writes and later reads reach the same
        // resource.
        return this.localStorage.openOutputStream(this.localStorage.getOrCreateIndividualResource(resourceName, this.localStorage.getRoot()));
    }

    @Override
    public final String toString()
    {
        return String.format("%s{localStorage=%s}",
                this.getClass().getSimpleName(),
                this.localStorage);
    }
}
