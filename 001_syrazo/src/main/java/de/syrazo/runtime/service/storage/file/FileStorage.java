package de.syrazo.runtime.service.storage.file;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.ResourceAlreadyExistsException;
import de.syrazo.runtime.service.storage.ResourceNotModifiableException;
import de.syrazo.runtime.service.storage.ResourceNotReadableException;
import de.syrazo.runtime.service.storage.ResourceUnknownException;
import de.syrazo.runtime.service.storage.util.AbstractIndividualResource;
import de.syrazo.runtime.service.storage.util.AbstractResourceContainer;
import de.syrazo.runtime.service.storage.util.AbstractStorage;

import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File-System-based implementation of a virtual storage.
 */
final class FileStorage extends AbstractStorage implements Closeable {

    private static final class FileIndividualResource extends AbstractIndividualResource<FileResourceContainer> {
        
        private final File file;
        
        protected FileIndividualResource(File individualResourceFile, String resourceName, FileResourceContainer resourceContainer) {
            this(individualResourceFile, resourceName, getCreationTime(individualResourceFile), resourceContainer);
        }
        
        protected FileIndividualResource(File individualResourceFile, String resourceName, long creationTime, FileResourceContainer resourceContainer) {
            
            super(resourceName, creationTime, resourceContainer);
            
            if (individualResourceFile == null)
                throw new IllegalArgumentException("individualResourceFile argument must not be null");
            // The file must not be a directory but need not exist; getLastModificationTime then
            // yields 0.
            if (individualResourceFile.isDirectory())
                throw new IllegalArgumentException(MessageFormat.format("File is a directory ''{0}''",individualResourceFile.getAbsolutePath()));

            this.file = individualResourceFile;
            this.setLastModificationTimeMillis(getLastModificationTime(individualResourceFile));
        }
        
        File getFile() {
            return this.file;
        }
        
    }
    
    private static final class FileResourceContainer extends AbstractResourceContainer<FileResourceContainer> {
        
        /**
         * The prefix keeps container directories apart from individual resource files in the same
         * parent directory, so a container and a file resource may share a name without clashing
         * on disk.
         */
        private static final char PREFIX_DIRECTORY_NAME = 0x23;

        private static String getResourceContainerName(@Nonnull File file) {
            
            Validate.notNull(file, "'file' must not be null");
            
            final String fileName = file.getName();
            if (fileName.length() < 1) {
                throw new IllegalArgumentException(MessageFormat.format("name is empty in file ''{0}''",file));
            }
            
            // If it is of form #<name> then return <name> only:
            if (fileName.charAt(0) == PREFIX_DIRECTORY_NAME) {
                // Only the first prefix character is stripped, so a directory named with a doubled
                // prefix yields a container name that still starts with the prefix.
                return fileName.substring(1);
            }
            
            // else return file name as is
            return fileName;
        }
        
        private static String getDirectoryName(final String containerName) {
            if (containerName == null)
                throw new IllegalArgumentException("containerName argument must not be null");
            // Subdirectories carry the one-character prefix so that getResourceContainerName can
            // strip it again on pull; the two methods must stay inverse. For example, container
            // "logs" maps to a directory whose name is the prefix followed by "logs".
            return PREFIX_DIRECTORY_NAME + containerName;
        }
        
        private final static FileFilter FILE_FILTER = new FileFilter() {
          @Override
        public boolean accept(File pathname) {
            return pathname.isFile();
        }  
        };
        
        private final static FileFilter DIRECTORY_FILTER = new FileFilter() {
          @Override
        public boolean accept(File pathname) {
            return pathname.isDirectory();
        }  
        };
        
        private final File directory;

        FileResourceContainer(File containerDirectory, String resourceName, FileResourceContainer resourceContainer) {
            this(containerDirectory, resourceName, getCreationTime(containerDirectory), resourceContainer);
        }

        FileResourceContainer(File containerDirectory, String resourceName, long creationTime, FileResourceContainer resourceContainer) {
            
            super(resourceName, creationTime, resourceContainer);
            
            if (containerDirectory == null)
                throw new IllegalArgumentException("containerDirectory argument must not be null");
            // Unlike files, container directories must already exist when constructed.
            if (!containerDirectory.isDirectory())
                throw new IllegalArgumentException(MessageFormat.format("Not a directory ''{0}''",containerDirectory.getAbsolutePath()));
            
            this.directory = containerDirectory;
            this.setLastModificationTimeMillis(getLastModificationTime(directory));
        }
        
        /**
         * Creates and maps a directory resource to the given name. Also creates the directory in the file system.
         * @param name Name of the resource.
         * @return The created resource.
         * @throws SYRAZOStorageServiceException Creating the directory in the file system failed.
         */
        SYRAZOStorageServiceAccess.ResourceContainer createDirectoryResource(String name) throws SYRAZOStorageServiceException {
            this.getResourceContainersLock().writeLock().lock();
            try {
                // The check and the mapping happen under one write lock, so two concurrent calls
                // with the same name cannot both pass and map twice.
                if (this.getContainer(name) != null) {
                    throw new ResourceAlreadyExistsException(name);
                }

                // Create directory in file system:
                final String directoryName = getDirectoryName(name);
                final File newDirectory = new File(this.directory,directoryName);

                // Prevent mapping a resource with unknown file:
                final FileResourceContainer resource;
                // An existing directory is adopted rather than rejected, so mapping works after a
                // restart; its creation time then comes from the file system instead of now.
                if (!newDirectory.exists()) {

                    // Create directory for resource:
                    if (!newDirectory.mkdirs()) {
                        LOGGER.error("Failed to create directory '{}' for resource '{}'", newDirectory.getAbsoluteFile(), name);
                        throw new ResourceNotModifiableException("Failed to create resource container '" + name + "'");
                    }

                    // A freshly created directory gets the current time as creation time, since
                    // its modification time is unreliable for that.
                    resource = new FileResourceContainer(newDirectory,name,System.currentTimeMillis(),this);
                }
                else {
                    resource = new FileResourceContainer(newDirectory,name,this);
                }

                // Map :)
                this.addResourceContainer(resource);

                // Update last modification time
                this.setLastModificationTimeMillis(System.currentTimeMillis());

                return resource;
            }
            finally {
                this.getResourceContainersLock().writeLock().unlock();
            }

        }

        /**
         * Creates and maps a file resource to the given name. Also creates the file in the file system.
         * @param name Name of the resource.
         * @return The created resource.
         * @throws SYRAZOStorageServiceException Creating the file in the file system failed.
         */
        SYRAZOStorageServiceAccess.IndividualResource createFileResource(String name) throws SYRAZOStorageServiceException {

            this.getIndividualResourcesLock().writeLock().lock();
            try {
                // Duplicate names are rejected before touching the file system, so no empty file
                // is left behind on a name clash.
                if (this.getIndividualResource(name) != null) {
                    throw new ResourceAlreadyExistsException(name);
                }

                // Create the file in the file system:
                final File newFile = new File(this.directory,name);

                // Prevent mapping to unknown file:
                final FileIndividualResource resource;
                // An existing file is adopted and mapped, not truncated; only a missing file is
                // created.
                if (!newFile.exists()) {

                    try {
                        // The boolean result is ignored: if another process created the file in
                        // between, the existing file is simply mapped.
                        newFile.createNewFile();
                    }
                    catch (IOException e) {
                        LOGGER.error(MessageFormat.format("Failed to create file ''{0}'' in directory ''{1}'' due to an IO error: {2}",name,this.directory.getAbsolutePath(), e.getMessage()), e);
                        throw new ResourceNotModifiableException("Failed to create file for resource '" + name + "'");
                    }

                    resource = new FileIndividualResource(newFile,name,System.currentTimeMillis(),this);
                }
                else {
                    resource = new FileIndividualResource(newFile,name,this);
                }

                // Map...
                this.addIndividualResource(resource);

                // Update last modification time
                this.setLastModificationTimeMillis(System.currentTimeMillis());

                return resource;
            }
            finally {
                this.getIndividualResourcesLock().writeLock().unlock();
            }
        }

        File getDirectory() {
            return this.directory;
        }

        /**
         * Pulls the content of the own directory from the file system. The following changes to the file system are pulled:<br/>
         * <ul>
         * <li>new files mapped as file resource</li>
         * <li>new directories mapped as resource container</li>
         * </ul>
         * Sub-containers are not pulled; call pull() on each of them separately.
         */
        void pull() throws SYRAZOStorageServiceException {

            // Map all new files:
            this.getIndividualResourcesLock().writeLock().lock();
            // The two lock phases are separate, so the file and directory mappings are never held
            // locked together; readers may briefly see new files mapped before new directories.
            try {                
                // listFiles returns null when the directory vanished or cannot be read, so this
                // loop then throws a NullPointerException rather than skipping.
                for (File file: this.directory.listFiles(FILE_FILTER)) {
                    final String fileName = file.getName();
                    if (this.getIndividualResource(fileName) == null) {
                        // Only names not yet mapped are added; known resources keep their stored
                        // times, and entries deleted on disk are never unmapped here.
                        this.addIndividualResource(new FileIndividualResource(file,fileName,this));
                    }
                }
            }
            finally {
                this.getIndividualResourcesLock().writeLock().unlock();
            }

            // Map all new directories
            this.getResourceContainersLock().writeLock().lock();
            try {                
                for (File file: this.directory.listFiles(DIRECTORY_FILTER)) {
                    // Directories without the prefix are mapped under their plain name, so a
                    // directory created outside the storage is still picked up.
                    final String containerName = getResourceContainerName(file);
                    if (this.getContainer(containerName) == null) {
                        this.addResourceContainer(new FileResourceContainer(file,containerName,this));
                    }
                }
            }
            finally {
                this.getResourceContainersLock().writeLock().unlock();
            }
        }
        
        void remove(FileIndividualResource childResource) throws ResourceUnknownException {
            this.removeIndividualResource(childResource);
        }

        void remove(FileResourceContainer childResource) throws ResourceUnknownException {
            this.removeResourceContainer(childResource);
        }
        
    }

    @Nonnull
    private static final FileIndividualResource cast(SYRAZOStorageServiceAccess.IndividualResource resource) throws ResourceUnknownException {
        
        // Runtime exception
        if (resource == null)
            throw new IllegalArgumentException("resource argument must not be null");
        
        // A resource from another storage implementation is reported as unknown rather than as a
        // class cast failure.
        if (!(resource instanceof FileIndividualResource))
            throw new ResourceUnknownException(resource.getName());
        
        return (FileIndividualResource)resource;
    }

    @Nonnull
    private static final FileResourceContainer cast(SYRAZOStorageServiceAccess.ResourceContainer resource) throws ResourceUnknownException {
        
        // Runtime exception
        if (resource == null)
            throw new IllegalArgumentException("resource argument must not be null");
        
        if (!(resource instanceof FileResourceContainer))
            throw new ResourceUnknownException(resource.getName());
        
        return (FileResourceContainer)resource;
    }

    /**
     * @param directoryPath Path of an existing, readable and writable directory.
     * @param name Optional name. If null, the directory's name is used.
     * @return The root container for the directory.
     */
    @Nonnull
    private static FileResourceContainer createRoot(String directoryPath, String name) {

        if (directoryPath == null)
            throw new IllegalArgumentException("directoryPath argument must not be null");
        
        final File directory = new File(directoryPath);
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

        // Choose name:
        final String resourceName;
        if (name == null) {
            resourceName = directory.getName();
        } else {
            resourceName = name;
        }
        
        // The root is parentless; deleteHook relies on a null container to skip removal from a
        // parent.
        return new FileResourceContainer(directory, resourceName, System.currentTimeMillis(), null);
    }
    
    /**
     * Gets the creation time of the given file, approximated by its last modification time.
     * @param file File whose change time is to be returned.
     * @return the time or 0 if the file is null or does not exist.
     */
    static long getCreationTime(File file) {
        if (file == null)
            return 0;
        
        // File.lastModified returns 0 for a missing file, which gives the documented 0 result.
        return file.lastModified();
    }
    
    /**
     * Gets the last modification time of the given file.
     * @param file File whose change time is to be returned.
     * @return the last modification time or 0 if the file is null or does not exist.
     */
    static long getLastModificationTime(File file) {
        if (file == null)
            return 0;
        
        return file.lastModified();
    }
    
    
    /**
     * Walks recursively through a FileContainerResource, reading the file system and adding all new (unknown) resources/containers declared by the
     * file system.
     */    
    private static void pullRecursively(FileResourceContainer container) throws SYRAZOStorageServiceException {
        
        if (container == null)
            throw new IllegalArgumentException("container argument must not be null");
        
        container.pull();
        
        // Recursion runs after pull, so containers discovered in this pass are descended into as
        // well. Depth equals the directory depth, so very deep trees can overflow the stack.
        for (FileResourceContainer childResourceContainer : container.getContainers()) {
            pullRecursively(childResourceContainer);
        }
        
    }
    
    final static Logger LOGGER = LoggerFactory.getLogger(FileStorage.class);
    
    /**
    * @param rootDirectoryPath Path of the directory in the file system that represents the root of the storage.
    * @param settingsStorage Settings storage.
     */
    FileStorage(String rootDirectoryPath, SYRAZOStorageServiceAccess.Storage settingsStorage) throws SYRAZOStorageServiceException {
        // The root is always named "root", regardless of the directory name.
        super(createRoot(rootDirectoryPath, "root"), settingsStorage);
    }
    
    // ========================================
    // Implementation of virtual storage
    // ========================================

    @Override
    public void close() throws IOException {
        // Only streams are closed; the file system mappings stay in place.
        this.closeStreams();
    }
    
    @Override
    @Nonnull
    protected SYRAZOStorageServiceAccess.IndividualResource createIndividualResourceHook(String name, SYRAZOStorageServiceAccess.ResourceContainer container) throws SYRAZOStorageServiceException {
        return cast(container).createFileResource(name);
    }

    @Override
    @Nonnull
    protected SYRAZOStorageServiceAccess.ResourceContainer createResourceContainerHook(String name, SYRAZOStorageServiceAccess.ResourceContainer container) throws SYRAZOStorageServiceException {
        return cast(container).createDirectoryResource(name);
    }

    /**
     * TODO If directories must be empty before deleting we need a recursive delete, or better a remove in the containers
     */
    @Override
    protected void deleteHook(SYRAZOStorageServiceAccess.Resource resource) throws SYRAZOStorageServiceException {

        if (resource instanceof FileIndividualResource) {

            final FileIndividualResource fileIndividualResource = (FileIndividualResource) resource;
            final File file = fileIndividualResource.getFile();

            // This is a stale resource and no longer existing:
            if (!file.exists()) {
                LOGGER.warn(MessageFormat.format("Got a delete request for resource ''{0}'' with a no longer existing file. Ignoring.", resource.getName()));
                return;
            }

            try {
                // The mapping is removed only after the file is deleted on disk, so a failed
                // delete leaves the resource still mapped and usable.
                if (!file.delete()) {
                    LOGGER.error("Failed to delete file '{}' for resource '{}'", file.getAbsoluteFile(), fileIndividualResource);
                    throw new ResourceNotModifiableException("Failed to delete resource '" + resource.getName() + "'");
                }
                // Remove from parent
                final FileResourceContainer container = fileIndividualResource.getContainer();
                // If it is the root the container might not exist:
                if (container != null) {
                    container.remove(fileIndividualResource);
                }
            }
            catch (SecurityException e) {
                LOGGER.error("Failed to delete file '" + file.getAbsolutePath() + "' of resource '" + resource.getName() + "' due to error: " + e.getMessage(), e);
                throw new ResourceNotModifiableException("Failed to delete file of individual resource '" + resource.getName() + "'");
            }

            return;
        }
        else if (resource instanceof FileResourceContainer) {

            final FileResourceContainer fileResourceContainer = (FileResourceContainer) resource;
            final File directory = fileResourceContainer.getDirectory();

            // This is a stale resource and no longer existing:
            if (!directory.exists()) {
                LOGGER.warn(MessageFormat.format("Got a delete request for resource ''{0}'' with a no longer existing directory. Ignoring.", resource.getName()));
                return;
            }

            try {
                // File.delete fails on a non-empty directory, so a container is only deletable
                // once its contents are gone on disk.
                if (!directory.delete()) {
                    LOGGER.error("Failed to delete directory '{}' for resource '{}'", directory.getAbsoluteFile(), fileResourceContainer);
                    throw new ResourceNotModifiableException("Failed to delete resource '" + resource.getName() + "'");
                }
                // Remove from parent
                final FileResourceContainer container = fileResourceContainer.getContainer();
                // If it is the root the container might not exist:
                if (container != null) {
                    container.remove(fileResourceContainer);
                }
            }
            catch (SecurityException e) {
                LOGGER.error("Failed to delete directory '" + directory.getAbsolutePath() + "' of resource '" + resource.getName() + "' due to error: " + e.getMessage(), e);
                throw new ResourceNotModifiableException("Failed to delete directory of resource container '" + resource.getName() + "'");
            }

            return;
        }

        // Reached for resources created by another storage implementation, which this storage
        // cannot map to files.
        LOGGER.error("Unknown resource class: " + resource.getClass().getName());
        throw new ResourceUnknownException(resource.getName());
    }

    @Override
    @Nonnull
    protected InputStream openInputStreamHook(SYRAZOStorageServiceAccess.IndividualResource resource) throws SYRAZOStorageServiceException {
        try {
            return new FileInputStream(cast(resource).getFile());
        }
        catch (FileNotFoundException e) {
            // The missing-file cause is not attached; only the resource name is reported.
            throw new ResourceNotReadableException("Failed to open file for resource " + resource.getName());
        }
    }

    @Override
    @Nonnull
    protected OutputStream openOutputStreamHook(SYRAZOStorageServiceAccess.IndividualResource resource, boolean append) throws SYRAZOStorageServiceException {
        try {
            // With append false an existing file is truncated on open.
            return new FileOutputStream(cast(resource).getFile(),append);
        }
        catch (FileNotFoundException e) {
            throw new ResourceNotModifiableException("Failed to open file for resource " + resource.getName());
        }   
    }
    
    // ========================================
    // Helpers
    // ========================================
    
    /**
     * Pulls all new files and directories from the file system to the quasi-storage.
     */
    void pullFromFileSystem() throws SYRAZOStorageServiceException {
        // The cast holds because the root is always built by createRoot as a
        // FileResourceContainer.
        pullRecursively((FileResourceContainer)this.getRoot());
    }
    
}
