/*
 * Represents one regular file as an individual resource inside a file resource container. It keeps
 * the java.io.File for disk operations and a separate path inside the storage. That path is the
 * parent container's path resolved with the file name, or /name when there is no container.
 * Creation and modification times come from the file's lastModified value unless a creation time
 * is passed in. Deleting removes the file from disk first and only then unregisters the resource
 * from its container.
 */
package de.syrazo.runtime.service.storage.file;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.ResourceNotModifiableException;
import de.syrazo.runtime.service.storage.util.AbstractIndividualResource;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class FileIndividualResource extends AbstractIndividualResource<FileResourceContainer> {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(FileIndividualResource.class);
    @Nonnull
    private final File file;
    @Nonnull
    private final Path path;

    protected FileIndividualResource(File individualResourceFile, String resourceName, FileResourceContainer resourceContainer) {
        // A null file yields a creation time of 0 here, and the delegated constructor then rejects
        // it.
        this(individualResourceFile, resourceName, FileStorage.getCreationTime(individualResourceFile), resourceContainer);
    }

    protected FileIndividualResource(File individualResourceFile, String resourceName, long creationTime, FileResourceContainer resourceContainer) {
        super(resourceName, creationTime, resourceContainer);
        // This check can only run after the superclass constructor, because the call to super must
        // come first.
        if (individualResourceFile == null) {
            throw new IllegalArgumentException("individualResourceFile argument must not be null");
        }
        // Only directories are refused; a path that does not exist yet passes, since isDirectory
        // is false for it.
        if (individualResourceFile.isDirectory()) {
            throw new IllegalArgumentException(MessageFormat.format("File is a directory ''{0}''", individualResourceFile.getAbsolutePath()));
        }
        this.file = individualResourceFile;
        if (resourceContainer == null) {
            path = Paths.get("/", individualResourceFile.getName());
        } else {
            // A container whose path is /#docs and a file named report.txt give the path
            // /#docs/report.txt.
            path = resourceContainer.getPath().resolve(individualResourceFile.getName());
        }
        this.setLastModificationTimeMillis(FileStorage.getLastModificationTime(individualResourceFile));
    }

    @Override
    public void delete() throws SYRAZOStorageServiceException {
        // A missing file is treated as already gone: only a warning is logged, and the resource
        // stays registered in its container.
        if (!file.exists()) {
            LOGGER.warn(MessageFormat.format("Got a delete request for resource ''{0}'' with a no longer existing file. Ignoring.", getName()));
            return;
        }
        try {
            if (!file.delete()) {
                LOGGER.error("Failed to delete file '{}' for resource '{}'", file.getAbsoluteFile(), this);
                throw new ResourceNotModifiableException(String.format("Failed to delete resource '%s'", getName()));
            } else {
                FileResourceContainer container = getContainer();
                if (container != null) {
                    // Unregistering happens only after the file is deleted, so a failed delete
                    // leaves the in-memory tree unchanged.
                    container.remove(this);
                }
            }
        } catch (final SecurityException e) {
            // A SecurityException raised by delete is logged and turned into a
            // ResourceNotModifiableException.
            LOGGER.error("Failed to delete file '{}' of resource '{}' due to error: '{}'", file.getAbsolutePath(), getName(), e.getMessage(), e);
            throw new ResourceNotModifiableException(String.format("Failed to delete file of individual resource '%s'", getName()));
        }
    }

    @Nonnull
    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public String toString() {
        return String.format("%s[name='%s',file='%s',%s]", getClass().getSimpleName(), getName(), file.getAbsolutePath(), (file.exists() ? "exists" : "non-existing"));
    }
}
