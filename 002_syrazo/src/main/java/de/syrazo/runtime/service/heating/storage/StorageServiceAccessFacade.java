/*
 * Stores and retrieves UTF-8 text in the local storage area of the storage service. Each text is
 * addressed by a relative path: the last element names the resource, and the earlier elements name
 * nested containers. Both save and load reject a path without a file name. Both then walk the path
 * from the storage root through getResourceContainer, so both also create any missing intermediate
 * containers. Save gets or creates the named resource and writes the text to it, while load reads
 * it back and fails if it is absent.
 */
package de.syrazo.runtime.service.heating.storage;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;

public class StorageServiceAccessFacade implements StorageServiceFacade {

    /**
     * Resolved once in the constructor; every save and load acts on this local storage.
     */
    @Nonnull
    private final SYRAZOStorageServiceAccess.Storage localStorage;

    public StorageServiceAccessFacade(@Nonnull SYRAZOStorageServiceAccess access) {
        Objects.requireNonNull(access, "'access' must not be null");

        localStorage = access.getLocalStorage();
    }

    @Override
    public final void save(@Nonnull String content, @Nonnull Path relativePath) throws IOException {
        Objects.requireNonNull(content, "'content' must not be null");
        Objects.requireNonNull(relativePath, "'relativePath' must not be null");

        // getFileName is null for a path with no name elements, such as a bare root "/", so such a
        // path fails here before any container is touched.
        Path fileName = relativePath.getFileName();
        if (fileName == null) {
            throw new IllegalArgumentException(String.format("The path requires to have at least a single element. Provided '%s'", relativePath));
        }

        SYRAZOStorageServiceAccess.ResourceContainer container = getResourceContainer(relativePath);
        SYRAZOStorageServiceAccess.IndividualResource resource = localStorage
                .getOrCreateIndividualResource(fileName.toString(), container);

        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(localStorage.openOutputStream(resource), StandardCharsets.UTF_8))) {
            writer.append(content);
            writer.flush();
        }
    }

    /**
     * For "a/b/c.json" the loop creates or reuses container "a" under the root, then "b" inside
     * it, and stops at "c.json" without using it. A single-element path returns the root itself.
     */
    @Nonnull
    private SYRAZOStorageServiceAccess.ResourceContainer getResourceContainer(@Nonnull Path relativePath) throws SYRAZOStorageServiceException {
        // Ignore the last path element, because this is to be interpreted as a file name.

        SYRAZOStorageServiceAccess.ResourceContainer container = localStorage.getRoot();
        for (Iterator<Path> pathIterator = relativePath.iterator(); pathIterator.hasNext(); ) {
            Path pathElement = pathIterator.next();
            Objects.requireNonNull(pathElement, "'pathElement' must not be null");
            if (!pathIterator.hasNext()) {
                break;
            }
            container = localStorage.getOrCreateResourceContainer(pathElement.toString(), container);
        }

        return container;
    }

    @Override
    @Nonnull
    public final String load(@Nonnull Path relativePath) throws IOException {
        Objects.requireNonNull(relativePath, "'relativePath' must not be null");

        Path fileName = relativePath.getFileName();
        if (fileName == null) {
            throw new IllegalArgumentException(String.format("The path requires to have at least a single element. Provided '%s'", relativePath));
        }

        SYRAZOStorageServiceAccess.ResourceContainer container = getResourceContainer(relativePath);
        // A plain lookup, unlike save, so a missing resource is not created but reported below as
        // an IOException naming both the resource and the container.
        SYRAZOStorageServiceAccess.IndividualResource resource = container.getIndividualResource(fileName.toString());

        if (resource == null) {
            throw new IOException(String.format("No individual resource '%s' exists in container '%s'", fileName.toString(), container.getName()));
        }

        try (InputStream inputStream = localStorage.openInputStream(resource)) {
            return IOUtils.toString(inputStream, StandardCharsets.UTF_8);
        }
    }

    @Override
    public final String toString() {
        //@formatter:off
        return String.format("%s{localStorage=%s}",
                             getClass().getSimpleName(),
                             localStorage);
        //@formatter:on
    }

}
