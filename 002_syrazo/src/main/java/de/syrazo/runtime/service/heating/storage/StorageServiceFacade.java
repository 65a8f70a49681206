/*
 * Contract for saving text to, and loading text from, a location given as a relative path.
 */
package de.syrazo.runtime.service.heating.storage;

import java.io.IOException;
import java.nio.file.Path;

import javax.annotation.Nonnull;

public interface StorageServiceFacade {

    void save(@Nonnull String content, @Nonnull Path relativePath) throws IOException;

    @Nonnull
    String load(@Nonnull Path relativePath) throws IOException;

}
