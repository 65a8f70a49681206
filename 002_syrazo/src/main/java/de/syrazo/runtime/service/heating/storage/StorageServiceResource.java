/*
 * Adapts a StorageServiceFacade to the StringResource contract by fixing the path at construction,
 * so load and save take no path and always act on that one location. Both calls simply delegate to
 * the facade.
 */
package de.syrazo.runtime.service.heating.storage;

import de.syrazo.runtime.service.heating.rest.api.heating.configuration.StringResource;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Objects;

import javax.annotation.Nonnull;

public class StorageServiceResource implements StringResource {

    @Nonnull
    private final StorageServiceFacade storageFacade;
    @Nonnull
    private final Path path;

    public StorageServiceResource(@Nonnull StorageServiceFacade facade, @Nonnull Path resourcePath) {
        this.storageFacade = Objects.requireNonNull(facade, "'facade' must not be null");
        this.path = Objects.requireNonNull(resourcePath, "'resourcePath' must not be null");
    }

    @Nonnull
    @Override
    public String load() throws IOException {
        return storageFacade.load(path);
    }

    @Override
    public void save(@Nonnull String content) throws IOException {
        // Checked here so null content is rejected before it reaches whichever facade
        // implementation is used.
        Objects.requireNonNull(content, "'content' must not be null");

        storageFacade.save(content, path);
    }

    @Override
    public String toString() {
        return String.format("%s[path='%s',storageFacade='%s']", getClass().getSimpleName(), path, storageFacade);
    }

}
