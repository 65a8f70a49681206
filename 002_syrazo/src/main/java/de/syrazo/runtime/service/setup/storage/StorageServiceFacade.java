package de.syrazo.runtime.service.setup.storage;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Entry point for obtaining storage files. Once closed, every resolve call throws
 * IllegalStateException, and closing a second time throws as well.
 */
public interface StorageServiceFacade extends AutoCloseable {
    /**
     * Obtains a {@link File} in the storage represented by the path and it's {@code elements}.
     *<p>
     * {@code
     *      File file = storageServiceFacade.resolve("root", "sub", "install", "files", "mods", "mod.jar");
     *}
     *</p>
     * @param path The root of the path.
     * @param elements The further path in form of subfolders and the file
     * @return The file representation
     * @throws IOException If the resolving of the given path into a folder hierarchy is not possible
     * @throws IllegalStateException If the facade has already been closed
     */
    @Nonnull
    File resolve(@Nonnull String path, @Nonnull String... elements) throws IOException;

    /**
     * Closes the StorageServiceFacade; further calls fail afterwards
     */
    @Override
    void close();
}
