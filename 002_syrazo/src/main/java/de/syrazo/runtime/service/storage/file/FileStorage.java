/*
 * Implements a storage backed by a directory tree. The root directory becomes the root
 * FileResourceContainer, subdirectories become containers, and regular files become individual
 * resources. Construction validates the root directory and then pulls the whole tree from disk
 * depth-first. If that pull fails, streams are closed and an InitializeFailedException is thrown.
 * Creation hooks cast the target container to FileResourceContainer and let it create the file or
 * directory. Deletion goes to the resource itself. Streams are opened on the file found by joining
 * the root directory path with the resource path.
 */
package de.syrazo.runtime.service.storage.file;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.ResourceNotModifiableException;
import de.syrazo.runtime.service.storage.ResourceNotReadableException;
import de.syrazo.runtime.service.storage.ResourceUnknownException;
import de.syrazo.runtime.service.storage.file.util.FailSafeFileOutputStreamFactory;
import de.syrazo.runtime.service.storage.tagging.ResourceTag;
import de.syrazo.runtime.service.storage.util.AbstractStorage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class FileStorage extends AbstractStorage {
    /**
     * Logger for this class.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(FileStorage.class);
    @Nonnull
    private final Path rootPath;

    FileStorage(String rootDirectoryPath, @Nonnull ComponentIdentifier identifier, SYRAZOStorageServiceAccess.Storage settingsStorage, @Nonnull ResourceTag backupTag) throws SYRAZOStorageServiceException {
        // createRoot runs as an argument to the superclass constructor, so an invalid directory
        // fails before the storage is built; the root is always named /.
        super(createRoot(rootDirectoryPath, "/"), identifier, settingsStorage, backupTag);
        // Kept so the stream hooks can map resource paths back onto the disk.
        this.rootPath = new File(rootDirectoryPath).toPath();
        try {
            // Fills the in-memory tree from what already exists on disk, so existing files are
            // visible right after construction.
            pullRecursively((FileResourceContainer) getRoot());
        } catch (final SYRAZOStorageServiceException e) {
            try {
                // Streams are closed before the failure is reported; a close error is only logged,
                // so the pull error remains the one thrown.
                close();
            } catch (IOException ioe) {
                LOGGER.error("Failed to close local storage: {}", ioe.getMessage(), ioe);
            }
            throw new InitializeFailedException("Failed to pull local storage from file system", e);
        }
    }

    //======================================================================================================================
    // Helper methods

    /**
     * Returns the creation time of a resource corresponding to the specified file.
     * Currently this is always the lastModified() time of the specified file.
     *
     * @param file The file corresponding to a resource.
     * @return The creation time of a resource corresponding to the specified file in millis since 01/01/1970 00:00.
     */
    static long getCreationTime(File file) {
        // A null file gives 0; File.lastModified also returns 0 for a file that does not exist.
        if (file == null) {
            return 0;
        }
        return file.lastModified();
    }

    /**
     * Returns the lastModified() time of the specified file.
     *
     * @param file The file to get the last modification time of.
     * @return The last modification time of the specified file in millis since 01/01/1970 00:00.
     */
    static long getLastModificationTime(File file) {
        if (file == null) {
            return 0;
        }
        return file.lastModified();
    }

    /**
     * Casts the instance of the specified resource to {@link FileResourceContainer}.
     *
     * @throws IllegalArgumentException If the specified resource is {@code null}.
     * @throws ResourceUnknownException If the specified resource is not a {@link FileResourceContainer}.
     */
    @Nonnull
    private static FileResourceContainer cast(SYRAZOStorageServiceAccess.ResourceContainer resource) throws ResourceUnknownException {
        if (resource == null) {
            throw new IllegalArgumentException("resource argument must not be null");
        }
        // A container of any other type is reported as unknown instead of failing with a
        // ClassCastException.
        if (!(resource instanceof FileResourceContainer)) {
            throw new ResourceUnknownException(resource.getName());
        }
        return (FileResourceContainer) resource;
    }

    @Nonnull
    private static FileResourceContainer createRoot(String directoryPath, String name) {
        if (directoryPath == null) {
            throw new IllegalArgumentException("directoryPath argument must not be null");
        }
        File directory = new File(directoryPath);
        // Each of these checks throws IllegalStateException, so a missing, non-directory,
        // unreadable or unwritable path stops construction before any resource is built.
        if (!directory.exists()) {
            throw new IllegalStateException("Directory '" + directoryPath + "' for storage does not exist");
        }
        if (!directory.isDirectory()) {
            throw new IllegalStateException("Path '" + directoryPath + "' for storage does not point to a directory");
        }
        if (!directory.canRead()) {
            throw new IllegalStateException("Directory '" + directoryPath + "' is not readable");
        }
        if (!directory.canWrite()) {
            throw new IllegalStateException("Directory '" + directoryPath + "' is not writable");
        }
        // The constructor always passes "/", so the directory's own name is used only when a null
        // name is given.
        String resourceName = (name == null ? directory.getName() : name);
        // With no parent container the root gets the path /, and its creation time is the
        // construction time rather than the directory's timestamp.
        return new FileResourceContainer(directory, resourceName, System.currentTimeMillis(), null);
    }

    /**
     * Pulls the directory structure of the specified container recursively
     *
     * @param container The container to pull the resources of recursively.
     */
    private static void pullRecursively(FileResourceContainer container) throws SYRAZOStorageServiceException {
        if (container == null) {
            throw new IllegalArgumentException("container argument must not be null");
        }
        // Each container is pulled before its children are walked, because pull is what registers
        // the subdirectories that getContainers then returns.
        container.pull();
        for (FileResourceContainer childContainer : container.getContainers()) {
            pullRecursively(childContainer);
        }
    }

    //======================================================================================================================
    // Storage

    @Override
    public void close() throws IOException {
        // Closing only calls closeStreams; no files or directories are touched.
        closeStreams();
    }

    @Override
    public String toString() {
        return String.format("%s[rootPath='%s']", getClass().getSimpleName(), rootPath);
    }

    @Nonnull
    @Override
    protected SYRAZOStorageServiceAccess.IndividualResource createIndividualResourceHook(String name, SYRAZOStorageServiceAccess.ResourceContainer container) throws SYRAZOStorageServiceException {
        return cast(container).createFileResource(name);
    }

    @Nonnull
    @Override
    protected SYRAZOStorageServiceAccess.ResourceContainer createResourceContainerHook(String name, SYRAZOStorageServiceAccess.ResourceContainer container) throws SYRAZOStorageServiceException {
        return cast(container).createDirectoryResource(name);
    }

    @Override
    protected void deleteHook(@Nonnull SYRAZOStorageServiceAccess.Resource resource) throws SYRAZOStorageServiceException {
        // The resource removes its own file or directory and then unregisters itself from its
        // parent.
        resource.delete();
    }

    @Nonnull
    @Override
    protected InputStream openInputStreamHook(@Nonnull final SYRAZOStorageServiceAccess.IndividualResource resource) throws SYRAZOStorageServiceException {
        try {
            // The resource path is joined to the root: a root /data and a path /#docs/a.txt open
            // /data/#docs/a.txt.
            return new FileInputStream(Paths.get(rootPath.toString(), resource.getPath().toString()).toFile());
        } catch (FileNotFoundException e) {
            // A missing or unopenable file surfaces as ResourceNotReadableException, with the
            // original exception kept as the cause.
            throw new ResourceNotReadableException(String.format("Failed to open file for resource '%s'", resource), e);
        }
    }

    @Nonnull
    @Override
    protected OutputStream openOutputStreamHook(@Nonnull final SYRAZOStorageServiceAccess.IndividualResource resource) throws SYRAZOStorageServiceException {
        // Uses the same root-plus-resource-path mapping as for reading, but writes through
        // FailSafeFileOutputStreamFactory.
        final FailSafeFileOutputStreamFactory streamFactory = new FailSafeFileOutputStreamFactory(Paths.get(rootPath.toString(), resource.getPath().toString()).toFile());
        try {
            return streamFactory.create();
        } catch (IOException e) {
            throw new ResourceNotModifiableException(String.format("Failed to open file for resource '%s'", resource), e);
        }
    }
}
