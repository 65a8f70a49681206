package de.syrazo.runtime.service.storage.util;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Resource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourceContainer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourcePathUtility;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.ResourceAlreadyExistsException;
import de.syrazo.runtime.service.storage.ResourceNameInvalidException;
import de.syrazo.runtime.service.storage.ResourceNotModifiableException;
import de.syrazo.runtime.service.storage.ResourceNotReadableException;
import de.syrazo.runtime.service.storage.ResourceUnknownException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract {@link SYRAZOStorageServiceAccess.Storage} implementation adding verification, error logging, resource
 * and input/output stream tracking functionality.
 * 
 *
 */
public abstract class AbstractStorage implements SYRAZOStorageServiceAccess.Storage {
	/**
	 * Helper method used to close {@link Closeable} instances while having a fault-tolerant way in case they throw an
	 * exception upon closing.
	 * 
	 * @param closeables
	 *            Instances that shall be closed
	 */
	static void close(@Nullable final Closeable... closeables) {
		// Do nothing in case no array was given
		if (closeables == null) {
			return;
		}
		
		// Try to close each of the given instances
		for (final Closeable closeable : closeables) {
			// Ignore potential null values inside the given array
			if (closeable == null) {
				continue;
			}
			
			// Try closing the instance while catching any exception that may be thrown
			try {
				closeable.close();
			} catch (final IOException e) {
				// Failures while closing are only logged, so one failing stream never stops the
				// remaining ones in the array from being closed and never reaches the caller.
				LOGGER.warn("Failed to close '{}' due to error: {}", closeable, e.getMessage(), e);
			}
		}
	}
	
	/**
	 * Logger instance used for internal logging.
	 * 
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractStorage.class);
	
	/**
	 * Error message for a null value given as resource argument.
	 * 
	 */
	private static final String ERROR_RESOURCE_ARGUMENT_NULL = "resource argument must not be null";
	
	/**
	 * The root {@link ResourceContainer}, i.e. the one to use as entry point to walk or search the file system
	 * structure.
	 * 
	 */
	@Nonnull
	private final SYRAZOStorageServiceAccess.ResourceContainer root;
	
	/**
	 * Instance that takes care of managing (adding, removing) the list of resources considered modifiable/writable in
	 * case of enabled read-only mode.
	 * 
	 */
	@Nonnull
	private final ResourceModificationController modificationController;
	
	/**
	 * Base class to be extended by classes that need to manage a list of resources that may be modified when write
	 * access is otherwise denied.
	 * 
	 */
	private abstract static class ResourceModificationController {
		/**
		 * Used to check if the given {@link SYRAZOStorageServiceAccess.Resource} instance should be considered as
		 * modifiable, i.e. in case write/modification access is denied in general.
		 * 
		 * @param resource
		 *            Instance that shall be checked
		 * @return True in case the given {@link SYRAZOStorageServiceAccess.Resource} instance should be regarded as
		 *         modifiable, false otherwise
		 */
		abstract boolean isModifiable(@Nonnull Resource resource);
		
		/**
		 * Used to add a resource to the list of modifiable resources, i.e. the given {@link Resource} will be
		 * regarded as modifiable and therefore write access will also be allowed in case read-only mode is per default
		 * enabled.
		 * 
		 * @param resource
		 *            Instance that shall be regarded as modifiable/writable
		 * @throws SYRAZOStorageServiceException
		 *             Thrown in case the resource addition operation fails
		 */
		void addModifiableResource(@Nonnull final Resource resource) throws SYRAZOStorageServiceException {
			// The default behavior is to do nothing
		}
		
		/**
		 * Used to remove a {@link Resource} instance from the list of modifiable resources.
		 * 
		 * @param resource
		 *            Instance that shall be removed from the list of modifiable resources
		 * @throws SYRAZOStorageServiceException
		 *             Thrown in case the resource removal operation fails
		 */
		void removeModifiableResource(@Nonnull final Resource resource) throws SYRAZOStorageServiceException {
			// The default behavior is to do nothing
		}
	}
	
	/**
	 * {@link ResourceModificationController} implementation that always treats the handed {@link Resource} instance as
	 * modifiable. This is used in case no settings storage is given.
	 * 
	 */
	@Immutable
	private static final class AlwaysModifiable extends ResourceModificationController {
		/**
		 * Singleton instance of this modification controller implementation.
		 * 
		 */
		@Nonnull
		static final AlwaysModifiable INSTANCE = new AlwaysModifiable();
		
		/**
		 * Internal constructor of this singleton implementation. No instances of this class should be publicly created.
		 * 
		 */
		AlwaysModifiable() {
			// Do nothing as we have no initialization work to do
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		boolean isModifiable(@Nonnull final Resource resource) {
			return true;
		}
	}
	
	/**
	 * A {@link ResourceModificationController} implementation that internally uses a given {@link Storage} instance to
	 * store which resource is allowed write/modification access.
	 * 
	 */
	private static final class StorageBasedModificationController extends ResourceModificationController {
		/**
		 * The character that is used to escape the replacement and the replaced character by prefixing it.
		 * 
		 */
		private static final transient char ESCAPE = '_';
		
		/**
		 * The character that will be replaced by a combination of the {@link #ESCAPE} character and the
		 * {@link #REPLACEMENT} character in case it is used inside of resource paths, as it is not allowed inside of
		 * resource names.
		 * 
		 */
		private static final transient char REPLACED = '/';
		
		/**
		 * The character that will replace the {@link #REPLACED} character after a call to
		 * {@link CharacterEscaping#escape(String, char, char, char)}. Thus a replacement token consists of a combination of this character and the
		 * {@link #ESCAPE} character.
		 * 
		 */
		private static final transient char REPLACEMENT = '.';
		
		/**
		 * The {@link Storage} implementation to use in order to save and query the modification permission data.
		 * 
		 */
		@Nonnull
		private final Storage storage;
		
		/**
		 * The {@link Set} of {@link SYRAZOStorageServiceAccess.Resource} paths that actually have the
		 * modification permission. The {@link #storage} instance normally holds the identical {@link Set} of {@link SYRAZOStorageServiceAccess.Resource}s
		 * but this one here is much faster in terms of allowing write permission queries.
		 * 
		 */
		@Nonnull
		private final Set<String> modifiableResources = new HashSet<>();
		
		/**
		 * Default constructor that creates a new instance and stores a strong reference to the given {@link Storage}
		 * instance if all arguments are valid or throws an exception if any of the arguments are invalid (e.g. a null
		 * value for <code>settingsStorage</code>).
		 * 
		 * @param settingsStorage
		 *            The {@link Storage} that shall be used to read and write the modification/write permission
		 *            settings
		 * @throws SYRAZOStorageServiceException
		 *             Thrown in case the given settings {@link Storage} instance is invalid or damaged
		 */
		StorageBasedModificationController(@Nonnull final Storage settingsStorage)
			throws SYRAZOStorageServiceException {
			// The settings storage is read fully here, so a damaged or unreadable settings storage
			// makes construction fail instead of showing up on a later permission query.
			storage = Validate.notNull(settingsStorage, "'settingsStorage' must not be null");
			
			// Now read all read/write permissions from the given storage and add them to the internal map
			for (final IndividualResource resource : storage.getRoot().getIndividualResources()) {
				// Each stored settings name is an escaped full resource path; reverting the escape
				// turns it back into the path form that isModifiable compares against.
				modifiableResources.add(CharacterEscaping.revertEscape(resource.getName(), ESCAPE, REPLACED, REPLACEMENT));
			}
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		synchronized void addModifiableResource(@Nonnull final Resource resource) throws SYRAZOStorageServiceException {
			// The full path, not the plain name, is the key, so two resources with the same name
			// in different containers get separate permission entries.
			final String path = ResourcePathUtility.getPath(resource);
			
			// Update the internal data structure and based on that also the settings storage if a change happened
			if (modifiableResources.add(path)) {
				// The settings resource is only created when the path was newly added, so adding
				// the same resource twice never hits an already-existing settings entry. Escaping
				// is needed because '/' may not appear in a resource name.
				storage.createIndividualResource(CharacterEscaping.escape(path, ESCAPE, REPLACED, REPLACEMENT), storage.getRoot());
			}
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		synchronized void removeModifiableResource(@Nonnull final Resource resource)
			throws SYRAZOStorageServiceException {
			final String path = ResourcePathUtility.getPath(resource);
			
			// Only remove if there is something to be removed
			if (modifiableResources.remove(path)) {
				final String escapedPath = CharacterEscaping.escape(path, ESCAPE, REPLACED, REPLACEMENT);
				
				// Figure out the settings resource that shall be deleted because a resource path was removed
				final IndividualResource settingsResource = storage.getRoot().getIndividualResource(escapedPath);
				
				// In case there is indeed a resource to remove, then do so
				if (settingsResource != null) {
					// This goes through the settings storage's own delete, which applies that
					// storage's own modification checks before removing the entry.
					storage.delete(settingsResource);
				}
			}
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public synchronized boolean isModifiable(@Nonnull final Resource resource) {
			// This reads only the in-memory set, so no storage access happens per query. The set
			// and the settings storage stay in step only while all changes pass through add and
			// remove here.
			return modifiableResources.contains(ResourcePathUtility.getPath(resource));
		}
	}
	
	/**
	 * Helper method that checks if the given resource name complies with <code>a-zA-Z0-9_-.</code> because otherwise
	 * it cannot be ensured that this resource can be stored on every platform/file system.
	 * 
	 * @param name
	 *            The name that shall be validated
	 * @throws ResourceNameInvalidException
	 *             Thrown in case the given name does not comply with the platform neutral resource name pattern of
	 *             <code>a-zA-Z0-9_-.</code>
	 */
	private static void validateResourceName(@Nonnull final String name) throws ResourceNameInvalidException {
		Validate.notNull(name, "'name' must not be null");
		
		// Check if the given resource name does comply with the legal name pattern
		if (!name.matches("[a-zA-Z_0-9\\.\\-]+")) {
			throw new ResourceNameInvalidException(name);
		}
	}
	
	/**
	 * Default constructor that creates a new instance and stores the given instance as default root container.
	 * 
	 * @param rootContainer
	 *            The {@link SYRAZOStorageServiceAccess.ResourceContainer} instance to return on the
	 *            {@link #getRoot()} call as root container
	 * @param settingsStorage
	 *            The {@link Storage} instance that shall be used to read/write modification settings or <code>null</code>
	 *            if no restrictions apply at any point of time
	 * @throws SYRAZOStorageServiceException
	 *             Thrown in case the given settings storage is invalid
	 */
	protected AbstractStorage(@Nonnull final SYRAZOStorageServiceAccess.ResourceContainer rootContainer, @Nullable final SYRAZOStorageServiceAccess.Storage settingsStorage)
		throws SYRAZOStorageServiceException {
		root = Validate.notNull(rootContainer, "'rootContainer' must not be null");
		
		// Without a settings storage every resource counts as modifiable, and add and remove do
		// nothing.
		if (settingsStorage == null) {
			modificationController = AlwaysModifiable.INSTANCE;
		} else {
			modificationController = new StorageBasedModificationController(settingsStorage);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public final synchronized IndividualResource createIndividualResource(@Nonnull final String name, @Nonnull final SYRAZOStorageServiceAccess.ResourceContainer container) throws SYRAZOStorageServiceException {
		// Check if the given resource name is valid
		validateResourceName(name);
		Validate.notNull(container, "'container' must not be null");
		
		// Delegate the call to the hook method and in case it does not fail we then apply the changes that are
		// mandatory for the abstract layer that wraps all our calls and verifies inputs, etc.
		final SYRAZOStorageServiceAccess.IndividualResource resource = createIndividualResourceHook(name, container);
		
		// Add the created resource as modifiable to the controller
		try {
			modificationController.addModifiableResource(resource);
		} catch (final SYRAZOStorageServiceException e) {
			LoggerFactory.getLogger(getClass()).error("Failed to add created resource to the modification permission settings: " + e.getMessage(), e);
		}
		
		return resource;
	}

	
	/**
	 * Abstract hook method that shall be implemented in order to create a new {@link SYRAZOStorageServiceAccess.IndividualResource}
	 * with the given name in the given {@link SYRAZOStorageServiceAccess.ResourceContainer} instance.
	 * 
	 * @param name
	 *            The name of the resource to create
	 * @param container
	 *            The {@link SYRAZOStorageServiceAccess.ResourceContainer} instance that shall contain the new
	 *            resource instance
	 * @return The {@link SYRAZOStorageServiceAccess.IndividualResource} instance that has been created
	 * @throws SYRAZOStorageServiceException
	 *             Thrown in case the individual resource could not be created due to an unexpected error
	 */
	@Nonnull
	protected abstract IndividualResource createIndividualResourceHook(@Nonnull String name, @Nonnull ResourceContainer container)
		throws SYRAZOStorageServiceException;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public final synchronized ResourceContainer createResourceContainer(@Nonnull final String name, @Nonnull final SYRAZOStorageServiceAccess.ResourceContainer container) throws SYRAZOStorageServiceException {
		// Check if the given resource name is valid
		validateResourceName(name);
		Validate.notNull(container, "'container' must not be null");
		
		// Delegate the call to the hook method and in case it does not fail we then apply the changes that are
		// mandatory for the abstract layer that wraps all our calls and verifies inputs, etc.
		final ResourceContainer resource = createResourceContainerHook(name, container);
		
		// Add the created resource as modifiable to the controller
		try {
			modificationController.addModifiableResource(resource);
		} catch (final SYRAZOStorageServiceException e) {
			LoggerFactory.getLogger(getClass()).error("Failed to add created resource to the modification permission settings: {}", e.getMessage(), e);
		}
		
		return resource;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public final synchronized SYRAZOStorageServiceAccess.IndividualResource getOrCreateIndividualResource(@Nonnull final String name,
																				  final @Nonnull SYRAZOStorageServiceAccess.ResourceContainer container)
		throws SYRAZOStorageServiceException {
		// Try to retrieve an individual resource with the given name and return it if it could be found
		final SYRAZOStorageServiceAccess.IndividualResource resource = container.getIndividualResource(name);
		
		if (resource == null) {
			// In case no resource could be found - apparently the resource to return does not yet exist - then we
			// continue to create and return a new instance of the resource
			return createIndividualResource(name, container);
		}
		
		// Return the existing resource as no new resource had to be created
		return resource;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public final synchronized SYRAZOStorageServiceAccess.ResourceContainer getOrCreateResourceContainer(@Nonnull final String name,
																						@Nonnull final SYRAZOStorageServiceAccess.ResourceContainer container)
		throws SYRAZOStorageServiceException {
		// Try to retrieve a resource container with the given name and return it if it could be found
		final SYRAZOStorageServiceAccess.ResourceContainer resource = container.getContainer(name);
		
		if (resource == null) {
			// In case no resource could be found - apparently the resource to return does not yet exist - then we
			// continue to create and return a new instance of the resource
			return createResourceContainer(name, container);
		}
		
		// Return the existing resource as no new resource had to be created
		return resource;
	}

	
	/**
	 * Abstract hook method that shall be implemented in order to create a new {@link ResourceContainer} with the
	 * given name in the given {@link ResourceContainer} instance.
	 * 
	 * @param name
	 *            The name of the resource to create
	 * @param container
	 *            The {@link ResourceContainer} instance that shall contain the new resource instance
	 * @return The {@link ResourceContainer} instance that has been created
	 * @throws SYRAZOStorageServiceException
	 *             Thrown in case the resource container could not be created due to an unexpected error
	 */
	@Nonnull
	protected abstract ResourceContainer createResourceContainerHook(@Nonnull String name, @Nonnull ResourceContainer container)
		throws SYRAZOStorageServiceException;
	
	/**
	 * This method ensures that the given {@link Resource} is modifiable globally or part of the modifiable resources
	 * and thus may be changed if desired.
	 * 
	 * @param resource
	 *            The {@link Resource} instance that shall be verified with respect to its modifiable state
	 * @throws ResourceNotModifiableException
	 *             Thrown in case the given {@link Resource} is not modifiable
	 */
	private final void assertModifiable(@Nonnull final Resource resource) throws ResourceNotModifiableException {
		if (!modificationController.isModifiable(resource)) {
			throw new ResourceNotModifiableException(resource.getName());
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final synchronized void delete(@Nonnull final Resource resource) throws SYRAZOStorageServiceException {
		Validate.notNull(resource, "'resource' must not be null");
		// The permission is checked before the hook runs, so a denied delete never touches the
		// backing store.
		assertModifiable(resource);
		
		// Perform the actual deletion and in case we do not get an exeption we continue to delete the resource from
		// list of modifiable resources internally
		deleteHook(resource);
		// The permission entry is removed only after deleteHook succeeded. A failure here is only
		// logged, which can leave a stale entry for a path that no longer exists.
		try {
			modificationController.removeModifiableResource(resource);
		} catch (final SYRAZOStorageServiceException e) {
			LoggerFactory.getLogger(getClass()).error("Failed to remove the deleted resource from the modification permission settings: {}", e.getMessage(), e);
		}
	}
	
	/**
	 * Abstract method that must be implemented by all implementing classes. The implementation has to delete the
	 * given resource instance from it's persistent backing store.
	 * 
	 * @param resource
	 *            The resource instance that has to be deleted
	 * @throws SYRAZOStorageServiceException
	 *             Thrown in case the given resource is not modifiable because of an I/O or any other error
	 */
	protected abstract void deleteHook(@Nonnull Resource resource) throws SYRAZOStorageServiceException;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public final ResourceContainer getRoot() {
		return root;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public final synchronized IndividualResource copy(@Nonnull final IndividualResource resource, @Nonnull final String copyName,
									 @Nullable final SYRAZOStorageServiceAccess.ResourceContainer container) throws SYRAZOStorageServiceException {
		Validate.notNull(resource, "'resource' must not be null");
		Validate.notNull(copyName, "'copyName' must not be null");
		
		final ResourceContainer targetContainer;
		
		// Ensure that a container is available that shall be used to store the copied resource into
		if (container == null) {
			targetContainer = resource.getContainer();
			
			if (targetContainer == null) {
				throw new ResourceUnknownException("No container set in resource " + resource.getName());
			}
		} else {
			targetContainer = container;
		}
		
		// Only the target container has to be modifiable; the source resource is only read, so its
		// own permission is never checked.
		assertModifiable(targetContainer);
		
		// Check if the storage resource name is valid
		validateResourceName(copyName);
		
		// In case the given resource already exists, then we cannot continue
		if (targetContainer.getIndividualResource(copyName) != null) {
			throw new ResourceAlreadyExistsException(copyName);
		}
		
		// Now that we know that we have a valid container and a non-existing name in that container, we can proceed
		// to create the copy of the given resource
		final IndividualResource target = createIndividualResource(copyName, targetContainer);
		final InputStream resourceInputStream;
		
		// Open a stream to read the contents of the resource to copy
		try {
			resourceInputStream = openInputStream(resource);
		} catch (final Exception e) {
			LOGGER.error("Failed to open input stream to resource '{}' due to unexpected error: {}", resource, e.getMessage(), e);
			throw new ResourceNotReadableException(resource.getName());
		}
		
		// In case opening the resource input stream for the existing resource worked fine we now continue to open a
		// write-access for the new resource
		final OutputStream targetOutputStream;
		
		try {
			targetOutputStream = openOutputStream(target, false);
		} catch (final Exception e) {
			LOGGER.error("Failed to open output stream to target resource '{}' due to unexpected error: {}", target, e.getMessage(), e);
			// The input stream is already open at this point and the finally block below does not
			// cover this path, so it has to be closed here.
			close(resourceInputStream);
			throw new ResourceNotModifiableException(target.getName());
		}
		
		// Prepare the successful streams for being used in the read write copy operation
		final byte[] buffer = new byte[1024];
		
		try {
			// Read 1kb blocks and write them back to the given output streams until all data has been written
			int bytesRead;
			
			// Read the first block
			try {
				bytesRead = resourceInputStream.read(buffer);
			} catch (final IOException e) {
				LOGGER.error("Failed to read from input stream of resource to copy '{}' due to unexpected error '{}'", resource, e.getMessage(), e);
				// Read and write errors are turned into storage exceptions; the finally block
				// still closes both streams before the exception leaves the method.
				throw new ResourceNotReadableException(resource.toString());
			}
			
			// read returns -1 only at end of stream; a return of 0 keeps the loop going and writes
			// nothing.
			while (bytesRead != -1) {
				try {
					// Write the read bytes back to the target output stream
					targetOutputStream.write(buffer, 0, bytesRead);
				} catch (final IOException e) {
					LOGGER.error("Failed to write to output stream of target resrouce '{}' due to unexpected error '{}'", target, e.getMessage(), e);
					throw new ResourceNotModifiableException(target.toString());
				}
				
				try {
					// Read the next 1kb block from the input stream
					bytesRead = resourceInputStream.read(buffer);
				} catch (final IOException e) {
					LOGGER.error("Failed to read from input stream of resource to copy '{}' due to unexpected error '{}'", resource, e.getMessage(), e);
					throw new ResourceNotReadableException(resource.toString());
				}
			}
			
			// Close the target output stream here so that a failing final write is reported to the caller
			try {
				targetOutputStream.close();
			} catch (final IOException e) {
				LOGGER.error("Failed to close output stream of target resource '{}' due to unexpected error '{}'", target, e.getMessage(), e);
				throw new ResourceNotModifiableException(target.toString());
			}
		} finally {
			// Now close all open streams again
			close(resourceInputStream, targetOutputStream);
		}
		
		// Return the newly created resource that is an exact copy of the given one
		return target;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isModifiable(@Nonnull final Resource resource) {
		// This method is not synchronized and reads the controller directly; the controller locks
		// itself for its own queries.
		Validate.notNull(resource, "'resource' must not be null");
		
		return modificationController.isModifiable(resource);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public final synchronized InputStream openInputStream(@Nonnull final IndividualResource resource)
		throws SYRAZOStorageServiceException {
		Validate.notNull(resource, "'resource' must not be null");
		
		// In case the hook methods returns without any error we continue to register the new stream for now
		final InputStream stream = openInputStreamHook(resource);
		// The caller gets the wrapper, not the hook's stream, so closing it also removes it from
		// openInputStreams.
		final InputStreamWrapper inputStreamWrapper = new InputStreamWrapper(stream);
		openInputStreams.add(inputStreamWrapper);
		
		return inputStreamWrapper;
	}
	
	/**
	 * Subclass hook for opening a new {@link InputStream} instance where the hook implementation does not need to do
	 * any custom registration, as the returned stream is wrapped and tracked by {@link #openInputStream(IndividualResource)}.
	 * 
	 * @param resource
	 *            The resource instance for which an input stream shall be opened
	 * @return The {@link InputStream} instance that shall be returned to the requesting party after internal
	 *         registration has been performed
	 * @throws SYRAZOStorageServiceException
	 *             Thrown in case the stream could not be opened due to an internal error or because the given individual
	 *             resource instance does not exist
	 */
	@Nonnull
	protected abstract InputStream openInputStreamHook(@Nonnull final IndividualResource resource)
		throws SYRAZOStorageServiceException;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public final synchronized OutputStream openOutputStream(@Nonnull final IndividualResource resource, final boolean append)
		throws SYRAZOStorageServiceException {
		Validate.notNull(resource, "'resource' must not be null");
		
		// Prior to forwarding this open stream request, we verify that the given resource instance is allowed to be
		// modified
		if (!isModifiable(resource)) {
			throw new ResourceNotModifiableException(resource.getName());
		}
		
		final OutputStream stream = openOutputStreamHook(resource, append);
		final OutputStreamWrapper outputStreamWrapper = new OutputStreamWrapper(stream);
		openOutputStreams.add(outputStreamWrapper);
		
		return outputStreamWrapper;
	}
	
	/**
	 * Subclass hook for opening a new {@link OutputStream} instance where the hook implementation does not need to do
	 * any custom registration, as the returned stream is wrapped and tracked by
	 * {@link #openOutputStream(IndividualResource, boolean)}, which also checks the modification permission first.
	 * 
	 * @param resource
	 *            The resource instance for which an output stream shall be opened
	 * @param append
	 *            A boolean indicating if the written data shall be appended to the existing data or if it shall replace
	 *            the data in the existing data source with a length of <code>0</code>
	 * @return The {@link OutputStream} instance that shall be returned to the requesting party after internal
	 *         registration has been performed
	 * @throws SYRAZOStorageServiceException
	 *             Thrown in case the stream could not be opened due to an internal error or because the given individual
	 *             resource instance does not exist
	 */
	@Nonnull
	protected abstract OutputStream openOutputStreamHook(@Nonnull final IndividualResource resource,
															final boolean append) throws SYRAZOStorageServiceException;
	
	/**
	 * {@link InputStream} wrapper that delegates to the wrapped stream and unregisters itself when closed.
	 */
	private final class InputStreamWrapper extends InputStream {
		/**
		 * The internally wrapped and used {@link InputStream} instance.
		 * 
		 */
		@Nonnull
		private final InputStream stream;
		
		/**
		 * Default constructor that creates a new instance and stores a strong reference to the given stream instance
		 * to be used for data reading.
		 * 
		 * @param streamToWrap
		 *            The {@link InputStream} instance to wrap and to be used to read data
		 */
		private InputStreamWrapper(@Nonnull final InputStream streamToWrap) {
			stream = Validate.notNull(streamToWrap, "'streamToWrap' must not be null");
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public int available() throws IOException {
			return stream.available();
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void close() throws IOException {
			// Close the wrapped stream and also make sure that this stream is removed from the internal registry
			AbstractStorage.close(stream);
			// This runs on the wrapper's close, which is not synchronized on the enclosing
			// storage, while openInputStream adds to the same HashSet under that lock.
			openInputStreams.remove(this);
		}


		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public synchronized void mark(final int readlimit) {
			stream.mark(readlimit);
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean markSupported() {
			return stream.markSupported();
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public int read() throws IOException {
			return stream.read();
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public int read(final byte[] b) throws IOException {
			return stream.read(b);
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public int read(final byte[] b, final int off, final int len) throws IOException {
			return stream.read(b, off, len);
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public synchronized void reset() throws IOException {
			stream.reset();
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public long skip(final long n) throws IOException {
			return stream.skip(n);
		}
	}
	
	/**
	 * {@link OutputStream} wrapper that delegates to the wrapped stream and unregisters itself when closed.
	 */
	private final class OutputStreamWrapper extends OutputStream {
		/**
		 * The internally wrapped and used {@link OutputStream} instance.
		 * 
		 */
		@Nonnull
		private final OutputStream stream;
		
		/**
		 * Constructor that takes a stream instance to store and forward the requests to.
		 * 
		 * @param streamToWrap
		 *            The {@link OutputStream} instance to wrap in order to track its creation and destruction
		 */
		private OutputStreamWrapper(@Nonnull final OutputStream streamToWrap) {
			stream = Validate.notNull(streamToWrap, "'streamToWrap' must not be null");
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void close() throws IOException {
			// Close the wrapped stream and also make sure that this stream is removed from the internal registry
			try {
				stream.close();
			} finally {
				// This removes from the same set that openOutputStream fills while holding the storage
				// lock; this close does not take that lock.
				openOutputStreams.remove(this);
			}
		}


		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void flush() throws IOException {
			stream.flush();
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void write(final byte[] b) throws IOException {
			stream.write(b);
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void write(final byte[] b, final int off, final int len) throws IOException {
			stream.write(b, off, len);
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void write(final int b) throws IOException {
			stream.write(b);
		}
	}
	
	/**
	 * Registry of all {@link #openInputStream(de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource)} returned
	 * {@link InputStream} instances, that have not yet been closed.
	 * 
	 */
	@Nonnull
	private final Set<InputStreamWrapper> openInputStreams = new HashSet<>();
	
	/**
	 * Registry of all {@link #openOutputStream(de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource, boolean)}
	 * returned {@link OutputStream} instances, that have not yet been closed.
	 * 
	 */
	@Nonnull
	private final Set<OutputStreamWrapper> openOutputStreams = new HashSet<>();
	
	
	/**
	 * This method can be used by subclasses to close all open {@link InputStream}/{@link OutputStream}s.
	 * 
	 */
	protected final synchronized void closeStreams() {
		// One array sized for the larger set is used for both passes. toArray then puts a null
		// after the last element when the array is longer than the set, and close(...) skips
		// nulls, so entries left over from the first pass are never reached.
		final Closeable[] closeables = new Closeable[Math.max(openInputStreams.size(), openOutputStreams.size())];
		// Close all open input streams first...
		close(openInputStreams.toArray(closeables));
		// clear also drops any wrapper whose close failed, so it is no longer tracked after this
		// call.
		openInputStreams.clear();
		
		// ...then close all output streams
		close(openOutputStreams.toArray(closeables));
		openOutputStreams.clear();
	}
}
