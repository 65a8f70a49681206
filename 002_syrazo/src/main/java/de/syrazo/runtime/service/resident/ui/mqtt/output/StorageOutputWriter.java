/*
 * Keeps only the latest message in one resource at the root of a storage. The constructor obtains
 * the resource, and each write discards it, obtains it again under the same name and writes the
 * whole message.
 */
package de.syrazo.runtime.service.resident.ui.mqtt.output;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Writes to a single file in a given storage, overwriting any previous content.
 */
public class StorageOutputWriter implements OutputWriter {
    @Nonnull
    private static final String OUT_FILE_NAME = "mqtt_data";
    @Nonnull
    private final SYRAZOStorageServiceAccess.Storage storage;
    @Nonnull
    private SYRAZOStorageServiceAccess.IndividualResource resource;

    /**
     * @param storageToRead Storage to write to.
     * @throws SYRAZOStorageServiceException If access to {@code storageToRead} failed.
     */
    public StorageOutputWriter(@Nonnull final SYRAZOStorageServiceAccess.Storage storageToRead) throws SYRAZOStorageServiceException {
        storage = Objects.requireNonNull(storageToRead, "'storageToRead' must not be null");
        // Creates the resource if it does not exist yet, so a storage problem already shows up
        // here as SYRAZOStorageServiceException.
        resource = storage.getOrCreateIndividualResource(OUT_FILE_NAME, storage.getRoot());
    }

    /**
     * Synchronized so that two callers on one instance cannot interleave the delete, the
     * re-creation and the stream writes on the shared resource field.
     */
    @Override
    public final synchronized void write(@Nonnull final String outputData) throws IOException {
        Objects.requireNonNull(outputData, "'outputData' must not be null");
        resource.delete();
        // The field is reassigned, so toString reports the resource obtained by the latest write.
        resource = storage.getOrCreateIndividualResource(OUT_FILE_NAME, storage.getRoot());
        try (final OutputStream output = storage.openOutputStream(resource)) {
            output.write(outputData.getBytes(StandardCharsets.UTF_8));
            output.flush();
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{storage=%s, resource=%s}", getClass().getSimpleName(), storage, resource);
    }
}
