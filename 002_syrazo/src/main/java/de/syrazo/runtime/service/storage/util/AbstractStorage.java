package de.syrazo.runtime.service.storage.util;

import de.syrazo.runtime.identifier.ComponentIdentifier;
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
import de.syrazo.runtime.service.storage.tagging.ResourceTag;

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
 * Abstract basic {@link Storage} implementation.
 * The storage implementations use a so-called {@link ResourceModificationController} to define the modification
 * permissions of {@link Resource}s.
 * It can be configured using the third constructor parameter. The storage uses this storage to store whether
 * a {@link Resource} may be modified. It adds created resources to the set of controlled resources
 * (and to the given setting storage).
 * Removing a resource will also remove it from this settings storage.
 * Note, that explicitly deleting resources from the settings storage will open a security hole,
 * since the mentioned {@link ResourceModificationController} holds (and manages) the information about modifiable
 * resources. Thus, deleting files from the settings storage results in a corrupt state of the storage!
 */
public abstract class AbstractStorage implements Storage {

	/**
	 * Resource modification controller that allows all resources to be modified.
	 */
	@Immutable
	private static final class AlwaysModifiable extends ResourceModificationController {
		/**
		 * Shared instance.
		 */
		@Nonnull
		private static final ResourceModificationController INSTANCE = new AlwaysModifiable();

		/**
		 * Hidden constructor.
		 */
		private AlwaysModifiable() {
		}

		@Override
		boolean isModifiable(@Nonnull final Resource resource) {
			return true;
		}
	}

	/**
	 * Wrapper class for a decorated input stream. We use this class to keep track of the
	 * open input streams to close them in {@link AbstractStorage#closeStreams()}.
	 */
	private final class InputStreamWrapper extends InputStream {
		/**
		 * Decorated input stream.
		 */
		@Nonnull
		private final InputStream stream;

		/**
		 * Creates a new input stream wrapper for the given stream.
		 * 
		 * @param streamToWrap Input stream to wrap.
		 */
		private InputStreamWrapper(@Nonnull final InputStream streamToWrap) {
			this.stream = Validate.notNull(streamToWrap, "'streamToWrap' must not be null");
		}

		@Override
		public int available() throws IOException {
			return this.stream.available();
		}

		@Override
		public void close() throws IOException {
			AbstractStorage.close(this.stream);
			// Removal runs even if the close failed, since close only logs errors; this keeps the
			// set from holding dead streams.
			AbstractStorage.this.openInputStreams.remove(this);
		}

		@Override
		public synchronized void mark(final int readlimit) {
			this.stream.mark(readlimit);
		}

		@Override
		public boolean markSupported() {
			return this.stream.markSupported();
		}

		@Override
		public int read() throws IOException {
			return this.stream.read();
		}

		@Override
		public int read(final byte[] b) throws IOException {
			return this.stream.read(b);
		}

		@Override
		public int read(final byte[] b, final int off, final int len) throws IOException {
			return this.stream.read(b, off, len);
		}

		@Override
		public synchronized void reset() throws IOException {
			this.stream.reset();
		}

		@Override
		public long skip(final long n) throws IOException {
			return this.stream.skip(n);
		}
	}

	/**
	 * Wrapper class for a decorated output stream. We use this class to keep track of the
	 * open output streams to close them in {@link AbstractStorage#closeStreams()}.
	 */
	private final class OutputStreamWrapper extends OutputStream {
		/**
		 * Decorated output stream.
		 */
		@Nonnull
		private final OutputStream stream;

		/**
		 * Creates a new output stream wrapper for the given stream.
		 * 
		 * @param streamToWrap Output stream to wrap.
		 */
		private OutputStreamWrapper(@Nonnull final OutputStream streamToWrap) {
			this.stream = Validate.notNull(streamToWrap, "'streamToWrap' must not be null");
		}

		@Override
		public void close() throws IOException {
			try {
				this.stream.close();
			} finally {
				AbstractStorage.this.openOutputStreams.remove(this);
			}
		}

		@Override
		public void flush() throws IOException {
			this.stream.flush();
		}

		@Override
		public void write(final byte[] b) throws IOException {
			this.stream.write(b);
		}

		@Override
		public void write(final byte[] b, final int off, final int len) throws IOException {
			this.stream.write(b, off, len);
		}

		@Override
		public void write(final int b) throws IOException {
			this.stream.write(b);
		}
	}

	/**
	 * Abstract controller stub for resource modification controls.
	 */
	private static abstract class ResourceModificationController {
		
		/**
		 * Ignores the given resource.
		 * @param resource Ignored resource.
		 * @throws SYRAZOStorageServiceException Not thrown by this implementation.
		 */
		void addModifiableResource(@Nonnull final Resource resource) throws SYRAZOStorageServiceException {
			// Intentionally empty.
		}

		/**
		 * Checks, whether the given resource is modifiable.
		 * @param resource	Resource whose modifiability status is to be checked.
		 * @return {@code true}, the resource is modifiable, {@code false} otherwise.
		 */
		abstract boolean isModifiable(@Nonnull final Resource resource);

		/**
		 * Ignores the given resource.
		 * @param resource Ignored resource.
		 * @throws SYRAZOStorageServiceException Not thrown by this implementation.
		 */
		void removeModifiableResource(@Nonnull final Resource resource) throws SYRAZOStorageServiceException {
			// Intentionally empty.
		}
	}

	/**
	 * Storage-based resource modification controller, that is backed by a settings storage service.
	 * That is, it stores the information on modifiable resources in a user defined settings storage.
	 * It propagates all resource modification changes to this storage.
	 * On setup, it loads all information on modifiable resources from the given settings storage.
	 */
	private static final class StorageBasedModificationController extends ResourceModificationController {
		/**
		 * Escape character in a resource path for escaping the replacement character.
		 */
		private static final char ESCAPE = '_';

		/**
		 * Character to replace by escaping in the resource path.
		 */
		private static final char REPLACED = '/';

		/**
		 * Replacement character for escaping in the resource path.
		 */
		private static final char REPLACEMENT = '.';

		/**
		 * Set of resource paths of modifiable resources.
		 */
		@Nonnull
		private final Set<String> modifiableResources = new HashSet<>();

		/**
		 * Settings storage containing the information on modifiable resources.
		 */
		@Nonnull
		private final Storage storage;

		/**
		 * Creates a new storage-based resource modification controller.
		 * @param settingsStorage	Settings storage this controller should use. Cannot be {@code null}.
		 * @throws SYRAZOStorageServiceException Thrown, if the settings storage cannot be read and listed.
		 */
		private StorageBasedModificationController(@Nonnull final Storage settingsStorage) throws SYRAZOStorageServiceException {
			this.storage = Validate.notNull(settingsStorage, "'settingsStorage' must not be null");

			// Each entry in the settings root is one modifiable resource path, stored escaped so
			// that '/' fits in a flat resource name.
			for (final IndividualResource resource : this.storage.getRoot().getIndividualResources()) {
				// We revert the escaping by the storage service.
				this.modifiableResources.add(CharacterEscaping.revertEscape(resource.getName(), ESCAPE, REPLACED, REPLACEMENT));
			}
		}

		@Override
		public synchronized boolean isModifiable(@Nonnull final Resource resource) {
			// Matching is by exact full path, so a resource under a modifiable container is not
			// modifiable unless its own path was added.
			return this.modifiableResources.contains(ResourcePathUtility.getPath(resource));
		}

		@Override
		synchronized void addModifiableResource(@Nonnull final Resource resource) throws SYRAZOStorageServiceException {
			final String path = ResourcePathUtility.getPath(resource);

			// If the resource path is already in the set of modifiable resources, we do not need to add it to
			// the settings storage again.
			if (this.modifiableResources.add(path)) {
				// We assume, that the resource name yields a valid path.
				this.storage.createIndividualResource(CharacterEscaping.escape(path, ESCAPE, REPLACED, REPLACEMENT), this.storage.getRoot());
			}
		}

		@Override
		synchronized void removeModifiableResource(@Nonnull final Resource resource) throws SYRAZOStorageServiceException {
			final String path = ResourcePathUtility.getPath(resource);

			// If the resource path is not in the set of modifiable resources, we do not need to remove it from
			// the settings storage again.
			if (this.modifiableResources.remove(path)) {
				final String escapedPath = CharacterEscaping.escape(path, ESCAPE, REPLACED, REPLACEMENT);
				final IndividualResource settingsResource = this.storage.getRoot().getIndividualResource(escapedPath);
				// A missing settings entry is tolerated, so the in-memory set and storage can
				// drift without an exception.
				if (settingsResource != null) {
					this.storage.delete(settingsResource);
				}
			}
		}
	}

	/**
	 * Logger for this class.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractStorage.class);
	
	/**
	 * Resource tag for backups.
	 */
	@Nonnull
	private final ResourceTag backupTag;

	/**
	 * Root {@link ResourceContainer} of this storage.
	 */
	@Nonnull
	private final ResourceContainer root;

	/**
	 * Resource modification controller that determines modifiability of resources for this storage.
	 */
	@Nonnull
	private final ResourceModificationController modificationController;

	/**
	 * Identifier of the storage's owner component.
	 */
	@Nonnull
	private final ComponentIdentifier componentIdentifier;

	/**
	 * Set of opened input streams which are closed by {@link #closeStreams()}.
	 */
	@Nonnull
	private final Set<InputStreamWrapper> openInputStreams = new HashSet<>();

	/**
	 * Set of opened output streams which are closed by {@link #closeStreams()}.
	 */
	@Nonnull
	private final Set<OutputStreamWrapper> openOutputStreams = new HashSet<>();

	/**
	 * Creates a new abstract storage.
	 * 
	 * @param rootContainer Root {@link ResourceContainer} of this storage.
	 * @param identifier	Identifier of this storage's owner component.
	 * @param settingsStorage Settings storage that can be used for storing the modification controls of this storage.
	 * 							Set to {@code null}, to allow modification of any resource of this file system.
	 * @param backupTag Resource tag for backups.
	 * @throws SYRAZOStorageServiceException Throw, if a non-{@code null} settings storage is provided, that cannot be
	 * 			read properly.
	 */
	protected AbstractStorage(@Nonnull final ResourceContainer rootContainer, @Nonnull final ComponentIdentifier identifier,
							  @Nullable final Storage settingsStorage, @Nonnull final ResourceTag backupTag) throws SYRAZOStorageServiceException {
		this.root = Validate.notNull(rootContainer, "'rootContainer' must not be null");
		this.componentIdentifier = Validate.notNull(identifier, "'identifier' must not be null");
		this.backupTag = Validate.notNull(backupTag, "'backupTag' must not be null");

		if (settingsStorage == null) {
			// Without a settings storage every resource, including the root, counts as modifiable.
			this.modificationController = AlwaysModifiable.INSTANCE;
		} else {
			// This constructor reads the whole settings root, so a failing settings storage fails
			// the construction of this storage.
			this.modificationController = new StorageBasedModificationController(settingsStorage);
		}
	}

	/**
	 * Closes the given closeables.
	 * 
	 * @param closeables Closeables to close.
	 */
	static void close(@Nullable final Closeable... closeables) {
		// Null arrays and null elements are skipped and IOExceptions only logged, so one failing
		// stream does not stop the others from closing.
		if (closeables != null) {
			for (final Closeable closeable : closeables) {
				if (closeable != null) {
					try {
						closeable.close();
					} catch (final IOException e) {
						LOGGER.warn("Failed to close '{}' due to error: {}", closeable, e.getMessage(), e);
					}
				}
			}
		}
	}

	/**
	 * Validates the given resource name.
	 * 
	 * @param name The resource name.
	 * @throws ResourceNameInvalidException If the resource name is invalid.
	 */
	private static void validateResourceName(@Nonnull final String name) throws ResourceNameInvalidException {
		Validate.notNull(name, "'name' must not be null");

		// Only letters, digits, '_', '.' and '-' are allowed.
		if (!name.matches("[a-zA-Z_0-9\\.\\-]+")) {
			throw new ResourceNameInvalidException(name);
		}
	}

	@Override
	public final boolean addBackupTag(@Nonnull final IndividualResource resource) {
		Validate.notNull(resource, "'resource' must not be null");
		// Every tag entry records this storage's owner component, not the caller.
		return this.backupTag.add(resource, this.componentIdentifier);
	}

	@Nonnull
	@Override
	public final synchronized IndividualResource copy(@Nonnull final IndividualResource resource, @Nonnull final String copyName,
													  @Nullable final ResourceContainer container) throws SYRAZOStorageServiceException {
		Validate.notNull(resource, "'resource' must not be null");
		Validate.notNull(copyName, "'copyName' must not be null");

		// Get the container, or use the resource's one.
		final ResourceContainer targetContainer;
		// Without an explicit target the copy goes next to the source, which then must have a
		// container.
		if (container == null) {
			targetContainer = resource.getContainer();
			if (targetContainer == null) {
				throw new ResourceUnknownException("No container set in resource " + resource.getName());
			}
		} else {
			targetContainer = container;
		}

		// Ensure, the target container can be modified.
		assertModifiable(targetContainer);

		// Validate resource name and check if it denotes an already existing resource.
		validateResourceName(copyName);
		// Checked before creation so an existing resource is never overwritten.
		if (targetContainer.getIndividualResource(copyName) != null) {
			throw new ResourceAlreadyExistsException(copyName);
		}

		// Open the input stream to read from.
		final IndividualResource target = createIndividualResource(copyName, targetContainer);
		InputStream resourceInputStream;
		try {
			resourceInputStream = openInputStream(resource);
		} catch (final Exception e) {
			LOGGER.error("Failed to open input stream to resource '{}' due to unexpected error: {}", resource, e.getMessage(), e);
			deleteQuietly(target);
			throw new ResourceNotReadableException(resource.getName());
		}

		OutputStream targetOutputStream;
		try {
			targetOutputStream = openOutputStream(target);
		} catch (final Exception e) {
			LOGGER.error("Failed to open output stream to target resource '{}' due to unexpected error: {}", target, e.getMessage(), e);
			// The already opened input stream is closed here because the finally block below is
			// not yet entered.
			AbstractStorage.close(resourceInputStream);
			deleteQuietly(target);
			throw new ResourceNotModifiableException(target.getName());
		}

		// Copy the resource into the target resource.
		final byte[] buffer = new byte[1024];
		boolean copied = false;
		try {
			int bytesRead;
			try {
				bytesRead = resourceInputStream.read(buffer);
			} catch (final IOException e) {
				LOGGER.error("Failed to read from input stream of resource to copy '{}' due to unexpected error '{}'", resource, e.getMessage(), e);
				throw new ResourceNotReadableException(resource.toString());
			}
			while (bytesRead != -1) {
				try {
					targetOutputStream.write(buffer, 0, bytesRead);
				} catch (final IOException e) {
					LOGGER.error("Failed to write to output stream of target resrouce '{}' due to unexpected error '{}'", target, e.getMessage(), e);
					throw new ResourceNotModifiableException(target.toString());
				}
				try {
					bytesRead = resourceInputStream.read(buffer);
				} catch (final IOException e) {
					LOGGER.error("Failed to read from input stream of resource to copy '{}' due to unexpected error '{}'", resource, e.getMessage(), e);
					throw new ResourceNotReadableException(resource.toString());
				}
			}
			// Closed here so that a failing final write is reported to the caller.
			try {
				targetOutputStream.close();
			} catch (final IOException e) {
				LOGGER.error("Failed to close output stream of target resource '{}' due to unexpected error '{}'", target, e.getMessage(), e);
				throw new ResourceNotModifiableException(target.toString());
			}
			copied = true;
		} finally {
			// Close input and output streams.
			AbstractStorage.close(resourceInputStream, targetOutputStream);
			if (!copied) {
				deleteQuietly(target);
			}
		}

		return target;
	}

	@Nonnull
	@Override
	public final synchronized IndividualResource createIndividualResource(@Nonnull final String name, @Nonnull final ResourceContainer container)
			throws SYRAZOStorageServiceException {
		validateResourceName(name);
		Validate.notNull(container, "'container' must not be null");

		final IndividualResource resource = createIndividualResourceHook(name, container);
		try {
			// A failure to record modifiability is only logged; the resource is still returned but
			// may later be reported as not modifiable.
			this.modificationController.addModifiableResource(resource);
		} catch (final SYRAZOStorageServiceException e) {
			LOGGER.error("Failed to add created resource to the modification permission settings: " + e.getMessage(), e);
		}

		return resource;
	}

	/**
	 * Hook method for creating an {@link IndividualResource} with the given name for the {@link ResourceContainer}.
	 * 
	 * @param name New resource name.
	 * @param container Parent container of the resource.
	 * @return Newly created individual resource.
	 * @throws SYRAZOStorageServiceException Thrown if the resource cannot be created.
	 */
	@Nonnull
	protected abstract IndividualResource createIndividualResourceHook(@Nonnull String name, @Nonnull ResourceContainer container)
			throws SYRAZOStorageServiceException;

	@Nonnull
	@Override
	public final synchronized ResourceContainer createResourceContainer(@Nonnull final String name, @Nonnull final ResourceContainer container)
			throws SYRAZOStorageServiceException {
		validateResourceName(name);
		Validate.notNull(container, "'container' must not be null");

		final ResourceContainer resource = createResourceContainerHook(name, container);
		try {
			this.modificationController.addModifiableResource(resource);
		} catch (final SYRAZOStorageServiceException e) {
			LOGGER.error("Failed to add created resource to the modification permission settings: {}", e.getMessage(), e);
		}

		return resource;
	}

	/**
	 * Hook method for creating a {@link ResourceContainer} with the given name in the given {@link ResourceContainer}.
	 * 
	 * @param name New {@link ResourceContainer} name.
	 * @param container Parent container of the new {@link ResourceContainer}.
	 * @return Newly created resource container.
	 * @throws SYRAZOStorageServiceException Thrown if the resource container cannot be created.
	 */
	@Nonnull
	protected abstract ResourceContainer createResourceContainerHook(@Nonnull String name, @Nonnull ResourceContainer container)
			throws SYRAZOStorageServiceException;
	
	/**
	 * Hook method for deleting a {@link Resource} that is called after resource modifiability was tested.
	 * 
	 * @param resource Resource to delete.
	 * @throws SYRAZOStorageServiceException Thrown if the resource cannot be deleted.
	 */
	protected abstract void deleteHook(@Nonnull final Resource resource) throws SYRAZOStorageServiceException;

	@Override
	public final synchronized void delete(@Nonnull final Resource resource) throws SYRAZOStorageServiceException {
		Validate.notNull(resource, "'resource' must not be null");

		// Checked before deleteHook, so a non-modifiable resource is never deleted.
		assertModifiable(resource);

		// Delete the resource using the specific implementation.
		deleteHook(resource);
		try {
			// Runs only after a successful deleteHook; a failure here is logged and leaves a stale
			// settings entry.
			this.modificationController.removeModifiableResource(resource);
		} catch (final SYRAZOStorageServiceException e) {
			LOGGER.error("Failed to remove the deleted resource from the modification permission settings: {}", e.getMessage(), e);
		}
	}

	@Nonnull
	@Override
	public final synchronized IndividualResource getOrCreateIndividualResource(@Nonnull final String name, @Nonnull final ResourceContainer container)
			throws SYRAZOStorageServiceException {
		// The existing resource is returned without checking modifiability; only creation
		// validates the name.
		final IndividualResource resource = container.getIndividualResource(name);
		if (resource == null) {
			return createIndividualResource(name, container);
		}

		return resource;
	}

	@Nonnull
	@Override
	public final synchronized ResourceContainer getOrCreateResourceContainer(@Nonnull final String name, @Nonnull final ResourceContainer container)
			throws SYRAZOStorageServiceException {
		final ResourceContainer resource = container.getContainer(name);
		if (resource == null) {
			return createResourceContainer(name, container);
		}

		return resource;
	}

	@Nonnull
	@Override
	public final ResourceContainer getRoot() {
		return this.root;
	}

	@Override
	public final boolean isModifiable(@Nonnull final Resource resource) {
		Validate.notNull(resource, "'resource' must not be null");

		// Not synchronized; the storage-based controller synchronizes itself.
		return this.modificationController.isModifiable(resource);
	}

	@Nonnull
	@Override
	public final synchronized InputStream openInputStream(@Nonnull final IndividualResource resource) throws SYRAZOStorageServiceException {
		Validate.notNull(resource, "'resource' must not be null");

		final InputStream stream = openInputStreamHook(resource);
		final InputStreamWrapper inputStreamWrapper = new InputStreamWrapper(stream);
		// Tracked so closeStreams can close it if the caller never does.
		this.openInputStreams.add(inputStreamWrapper);

		return inputStreamWrapper;
	}

	/**
	 * Hook method for opening an {@link InputStream} to a {@link IndividualResource}.
	 * 
	 * @param resource Resource to read.
	 * @return A new {@link InputStream} to read the given resource.
	 * @throws SYRAZOStorageServiceException Thrown if the resource input stream cannot be opened.
	 */
	@Nonnull
	protected abstract InputStream openInputStreamHook(@Nonnull final IndividualResource resource) throws SYRAZOStorageServiceException;

	@Nonnull
	@Override
	public final synchronized OutputStream openOutputStream(@Nonnull final IndividualResource resource) throws SYRAZOStorageServiceException {
		Validate.notNull(resource, "'resource' must not be null");

		// Ensure, the resource can be modified.
		if (!isModifiable(resource)) {
			throw new ResourceNotModifiableException(resource.getName());
		}

		final OutputStream stream = openOutputStreamHook(resource);
		final OutputStreamWrapper outputStreamWrapper = new OutputStreamWrapper(stream);
		this.openOutputStreams.add(outputStreamWrapper);

		return outputStreamWrapper;
	}

	/**
	 * Hook method for opening an {@link OutputStream} to a {@link IndividualResource} after
	 * modification permission was ensured.
	 * 
	 * @param resource Resource to write.
	 * @return A new {@link OutputStream} to write to the given resource.
	 * @throws SYRAZOStorageServiceException Thrown if the resource output stream cannot be opened.
	 */
	@Nonnull
	protected abstract OutputStream openOutputStreamHook(@Nonnull final IndividualResource resource) throws SYRAZOStorageServiceException;

	@Override
	public final boolean removeBackupTag(@Nonnull final IndividualResource resource) {
		Validate.notNull(resource, "'resource' must not be null");
		return this.backupTag.remove(resource);
	}

	/**
	 * Closes the {@link #openInputStreams opened input stream} and the {@link #openOutputStreams opened output streams}.
	 */
	protected final synchronized void closeStreams() {

		// One array shared by both toArray calls; sized to the larger set so neither call
		// allocates. When the input set is larger, the output pass leaves trailing input wrappers
		// in the array, which are closed again, and closing twice is expected to be harmless.
		final Closeable[] closeables = new Closeable[Math.max(this.openInputStreams.size(), this.openOutputStreams.size())];

		AbstractStorage.close(this.openInputStreams.toArray(closeables));
		// Clearing after closing makes the wrappers' own remove calls during close no-ops on the
		// cleared set.
		this.openInputStreams.clear();

		AbstractStorage.close(this.openOutputStreams.toArray(closeables));
		this.openOutputStreams.clear();
	}
	
	/**
	 * Asserts that the given resource can be modified.
	 * @param resource Resource to test.
	 * @throws ResourceNotModifiableException Thrown, if the resource cannot be modified.
	 */
	private void assertModifiable(@Nonnull final Resource resource) throws ResourceNotModifiableException {
		// Unlike isModifiable, this does no null check; callers pass a resource they have already
		// checked.
		if (!this.modificationController.isModifiable(resource)) {
			throw new ResourceNotModifiableException(resource.getName());
		}
	}

	/**
	 * Deletes the given resource, logging any error instead of throwing it.
	 * @param resource Resource to delete.
	 */
	private void deleteQuietly(@Nonnull final Resource resource) {
		try {
			delete(resource);
		} catch (final SYRAZOStorageServiceException e) {
			LOGGER.warn("Failed to delete incomplete resource '{}' due to error: {}", resource, e.getMessage(), e);
		}
	}

}
