package de.syrazo.runtime.service.storage.file;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.ResourceAlreadyExistsException;
import de.syrazo.runtime.service.storage.ResourceNotModifiableException;
import de.syrazo.runtime.service.storage.ResourceUnknownException;
import de.syrazo.runtime.service.storage.util.AbstractResourceContainer;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A resource container backed by a directory; child containers are subdirectories whose names
 * carry a '#' prefix, and individual resources are plain files.
 */
final class FileResourceContainer extends AbstractResourceContainer<FileResourceContainer> {
    /**
     * Character which is prefixed to resource container names.
     */
    private static final char PREFIX_DIRECTORY_NAME = '#';

    /**
     * Filter accepting only files not directories.
     */
    private static final FileFilter FILE_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            return pathname.isFile();
        }
    };
    /**
     * Filter accepting only directories not files.
     */
    private static final FileFilter DIRECTORY_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            return pathname.isDirectory();
        }
    };
    /**
     * Logger for this class.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(FileResourceContainer.class);
    /**
     * The directory of this file resource container.
     */
    @Nonnull
    private final File directory;
    /**
     * The path of this file resource container.
     */
    @Nonnull
    private final Path path;

    /**
     * Creates a new file resource container.
     *
     * @param containerDirectory The directory of this resource container.
     * @param resourceName       The name of this resource container.
     * @param resourceContainer  The parent resource container (null for the root container).
     * @throws IllegalArgumentException If {@code containerDirectory} argument is {@code null} or the specified file is not a directory.
     */
    FileResourceContainer(File containerDirectory, String resourceName, FileResourceContainer resourceContainer) {
        this(containerDirectory, resourceName, FileStorage.getCreationTime(containerDirectory), resourceContainer);
    }

    /**
     * Creates a new file resource container.
     *
     * @param containerDirectory   The directory of this resource container.
     * @param resourceName         The name of this resource container.
     * @param creationTime         The creation time of this resource container.
     * @param resourceContainer The parent resource container (null for the root container).
     * @throws IllegalArgumentException If {@code containerDirectory} argument is {@code null} or the specified file is not a directory.
     */
    FileResourceContainer(File containerDirectory, String resourceName, long creationTime, FileResourceContainer resourceContainer) {
        super(resourceName, creationTime, resourceContainer);
        if (containerDirectory == null) {
            throw new IllegalArgumentException("containerDirectory argument must not be null");
        }
        if (!containerDirectory.isDirectory()) {
            throw new IllegalArgumentException(MessageFormat.format("Not a directory ''{0}''", containerDirectory.getAbsolutePath()));
        }
        this.directory = containerDirectory;
        if (resourceContainer == null) {
            path = Paths.get("/");
        } else {
            // Child containers map to '#'-prefixed directories, so container "logs" under root has
            // the path "/#logs".
            path = resourceContainer.getPath().resolve(getDirectoryName(resourceName));
        }
        this.setLastModificationTimeMillis(FileStorage.getLastModificationTime(this.directory));
    }

    /**
     * Transforms the specified container name to the corresponding directory name.
     *
     * @param containerName The container name to transform.
     * @return The corresponding directory name.
     */
    @Nonnull
    private static String getDirectoryName(@Nonnull String containerName) {
        Validate.notNull(containerName, "'containerName' must not be null");
        return PREFIX_DIRECTORY_NAME + containerName;
    }

    /**
     * Computes the name of the corresponding resource container for the specified {@link File}.
     *
     * @param file The file to convert to a resource container name.
     * @return The name of the resource container for the specified {@link File}.
     * @throws IllegalArgumentException If the specified file name is empty.
     */
    private static String getResourceContainerName(@Nonnull File file) {
        Validate.notNull(file, "'file' must not be null");
        final String fileName = file.getName();
        // An empty name has no first character, so it is rejected before the prefix check.
        if (fileName.length() < 1) {
            throw new IllegalArgumentException(MessageFormat.format("name is empty in file ''{0}''", file));
        }
        // Strips one leading '#': "#logs" gives "logs", while a directory named "logs" keeps its
        // name unchanged.
        if (fileName.charAt(0) == PREFIX_DIRECTORY_NAME) {
            return fileName.substring(1);
        } else {
            return fileName;
        }
    }

    /**
     * Returns the file with the specified name directly inside the directory of this container.
     *
     * @param fileName     The name of the file inside the directory of this container.
     * @param errorMessage The message of the exception thrown if the name does not denote a direct child of the directory.
     * @return The file with the specified name inside the directory of this container.
     * @throws ResourceNotModifiableException If the specified name does not denote a direct child of the directory.
     */
    @Nonnull
    private File getChildFile(@Nonnull String fileName, @Nonnull String errorMessage) throws ResourceNotModifiableException {
        // The name is joined to the container directory before any check, so it may still contain
        // separators or "..".
        final File child = new File(directory, fileName);
        try {
            final Path base = directory.toPath().toAbsolutePath().normalize();
            // The normalized parent must equal this directory, so names such as "../x" or "a/b"
            // are refused and nothing is created outside or below it.
            if (!base.equals(child.toPath().toAbsolutePath().normalize().getParent())) {
                throw new ResourceNotModifiableException(errorMessage);
            }
        } catch (final InvalidPathException e) {
            throw new ResourceNotModifiableException(errorMessage);
        }
        return child;
    }

    @Override
    public void delete() throws SYRAZOStorageServiceException {
        if (!directory.exists()) {
            LOGGER.warn(MessageFormat.format("Got a delete request for resource ''{0}'' with a no longer existing directory. Ignoring.", getName()));
            return;
        }
        try {
            // File.delete only removes an empty directory, so a container that still holds files
            // or directories fails here.
            if (!directory.delete()) {
                LOGGER.error("Failed to delete directory '{}' for resource '{}'", directory.getAbsoluteFile(), this);
                throw new ResourceNotModifiableException(String.format("Failed to delete resource '%s'", getName()));
            } else {
                FileResourceContainer container = getContainer();
                if (container != null) {
                    container.remove(this);
                }
            }
        } catch (final SecurityException e) {
            LOGGER.error("Failed to delete directory '{}' of resource '{}' due to error: '{}'", directory.getAbsolutePath(), getName(), e.getMessage(), e);
            throw new ResourceNotModifiableException(String.format("Failed to delete directory of resource container '%s'", getName()));
        }
    }

    @Nonnull
    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public String toString() {
        return String.format("%s[name='%s',directory='%s']", getClass().getSimpleName(), getName(), directory.getAbsolutePath());
    }

    /**
     * Creates a directory resource in this file resource container with the specified name.
     *
     * @param name The name of the resource container to create and subsequently return.
     * @return The newly created resource container.
     * @throws ResourceAlreadyExistsException   If a resource container with the specified name already exists in this file resource container.
     * @throws ResourceNotModifiableException   If the creation of the directory representing the specified resource container failed.
     */
    SYRAZOStorageServiceAccess.ResourceContainer createDirectoryResource(String name) throws SYRAZOStorageServiceException {
        // -- Acquire exclusive lock for resource containers to protect name lookup -------------------------------------------
        getResourceContainersLock().writeLock().lock();
        try {
            // The check and the add both run under the same write lock, so two callers cannot
            // register the same name twice.
            if (this.getContainer(name) != null) {
                // Resource with given name already exists -------------------------------------------------------------------------
                throw new ResourceAlreadyExistsException(name);
            }
            final String directoryName = getDirectoryName(name);
            File newDirectory = getChildFile(directoryName, String.format("Failed to create resource container '%s'", name));
            FileResourceContainer resource;
            // An existing directory is linked instead of created, and its timestamp serves as the
            // creation time.
            if (!newDirectory.exists()) {
                // The directory for the resource does not exist yet. Try to create it now. ---------------------------------------
                if (newDirectory.mkdirs()) {
                    // Successfully created the new directory --------------------------------------------------------------------
                    resource = new FileResourceContainer(newDirectory, name, System.currentTimeMillis(), this);
                } else {
                    // Failed to create the new directory ------------------------------------------------------------------------
                    LOGGER.error("Failed to create directory '{}' for resource '{}'", newDirectory.getAbsoluteFile(), name);
                    throw new ResourceNotModifiableException(String.format("Failed to create resource container '%s'", name));
                }
            } else {
                // The directory for the resource does already exist. --------------------------------------------------------------
                // We assume this means that it was created for use by this container --> link resource container --------------------
                resource = new FileResourceContainer(newDirectory, name, this);
            }
            this.addResourceContainer(resource);
            this.setLastModificationTimeMillis(System.currentTimeMillis());
            // Release the lock for resource containers (done in finally block below) ------------------------------------------
            return resource;
        } finally {
            // -- Release exclusive lock for resource containers -------------------------------------------------------------------
            getResourceContainersLock().writeLock().unlock();
        }
    }

    /**
     * Create a file for an individual resource in this file resource container with the specified name.
     *
     * @param name The name of the individual resource to create and subsequently return.
     * @return The newly created individual resource.
     * @throws ResourceAlreadyExistsException If an individual resource with the specified name already exists in this file resource container.
     * @throws ResourceNotModifiableException If the creation of the file representing the specified individual resource failed.
     */
    @Nonnull
    SYRAZOStorageServiceAccess.IndividualResource createFileResource(@Nonnull String name) throws SYRAZOStorageServiceException {
        // -- Acquire exclusive lock for individual resource list to protect name and index lookup ---------------------------------
        getIndividualResourcesLock().writeLock().lock();
        try {
            if (getIndividualResource(name) != null) {
                // An individual resource with the specified name does already exist -----------------------------------------------
                throw new ResourceAlreadyExistsException(name);
            }
            File newFile = getChildFile(name, String.format("Failed to create file for resource '%s'", name));
            FileIndividualResource resource;
            if (!newFile.exists()) {
                // The file for the individual resource does not exist yet. Try to create it now. ---------------------------------
                try {
                    // The boolean result is ignored, so losing a race to another creator still
                    // links the file that now exists.
                    newFile.createNewFile();
                } catch (IOException e) {
                    // Failed to create the new file ---------------------------------------------------------------------------------
                    LOGGER.error("Failed to create file '{}' in directory '{}' due to an IO error: {}", name, directory.getAbsolutePath(), e.getMessage(), e);
                    throw new ResourceNotModifiableException(String.format("Failed to create file for resource '%s'", name));
                }
                // Successfully created the new file ----------------------------------------------------------------------------
                resource = new FileIndividualResource(newFile, name, System.currentTimeMillis(), this);
            } else {
                // The file for the resource does already exist. -----------------------------------------------------------------
                // We assume this means that it was created for use by this container --> link individual resource --------------
                resource = new FileIndividualResource(newFile, name, this);
            }
            this.addIndividualResource(resource);
            this.setLastModificationTimeMillis(System.currentTimeMillis());
            // Release the lock for individual resource list (done in finally block below) -----------------------------------------
            return resource;
        } finally {
            // -- Release exclusive lock for individual resource list --------------------------------------------------------------
            getIndividualResourcesLock().writeLock().unlock();
        }
    }

    /**
     * Updates this container with the files and directories found in its directory on the underlying file system, such that pulling the storage means
     * that the user sees the current state of the file system.
     */
    void pull() throws SYRAZOStorageServiceException {
        // -- Add new files ----------------------------------------------------------------------------------------------------
        // Acquire exclusive lock for individual resource list -------------------------------------------------------------------
        getIndividualResourcesLock().writeLock().lock();
        try {
            // Add files that do exist in the container directory, but not in the storage ---------------------------------------
            for (File file : directory.listFiles(FILE_FILTER)) {
                String fileName = file.getName();
                // Only unknown names are added; resources whose files have disappeared stay
                // registered.
                if (this.getIndividualResource(fileName) == null) {
                    // The file is not known yet. Add the new file. ---------------------------------------------------------------
                    FileIndividualResource createdIndividualResource = new FileIndividualResource(file, fileName, this);
                    this.addIndividualResource(createdIndividualResource);
                }
            }
        } finally {
            // Release individual resource list lock -------------------------------------------------------------------------------
            getIndividualResourcesLock().writeLock().unlock();
        }
        // Acquire exclusive lock for resource containers -----------------------------------------------------------------------
        getResourceContainersLock().writeLock().lock();
        try {
            // Add directories that do exist in the container directory, but not in the storage. ----------------------------------
            for (File file : directory.listFiles(DIRECTORY_FILTER)) {
                // A directory without the '#' prefix is still added, named after the directory
                // itself.
                final String containerName = FileResourceContainer.getResourceContainerName(file);
                if (this.getContainer(containerName) == null) {
                    // The directory is not known yet. Add new container to in-memory structure for it. -------------------------------------
                    FileResourceContainer createdCollectionResource;
                    createdCollectionResource = new FileResourceContainer(file, containerName, this);
                    this.addResourceContainer(createdCollectionResource);
                }
            }
        } finally {
            // Release resource containers lock ------------------------------------------------------------------------------------
            getResourceContainersLock().writeLock().unlock();
        }
    }

    /**
     * Removes the specified resource from this file resource container.
     *
     * @param childResource The resource to remove.
     * @throws ResourceUnknownException If the specified resource is not known by this file resource container.
     */
    void remove(FileIndividualResource childResource) throws ResourceUnknownException {
        this.removeIndividualResource(childResource);
    }

    /**
     * Removes the specified resource container from this file resource container.
     *
     * @param childResource The resource container to remove.
     * @throws ResourceUnknownException If the specified resource container is not known by this file resource container.
     */
    void remove(FileResourceContainer childResource) throws ResourceUnknownException {
        this.removeResourceContainer(childResource);
    }
}
