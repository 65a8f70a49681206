package de.syrazo.runtime.service.storage;

import de.syrazo.models.common.util.ModificationAdapter;
import de.syrazo.models.common.xmi.XMILoader;
import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourceContainer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.concurrency.task.RecurringTaskWithMinimumInterval;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.SetOfDisposeables;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The platform default charset is used for both reading and writing, so data stays readable only
 * on systems with the same default.
 */
@SuppressFBWarnings(
        value = "DM_DEFAULT_ENCODING",
        justification = "Changing to a specific encoding may break SYRAZO installations already in the field. If they already have storage resources stored with a different default encoding.")
public final class SYRAZOStorageServiceUtility {

	/**
	 * Pairs a loaded EObject with the storage and resource it is written back to.
	 */
	public static final class EObjectResource<E extends EObject> {

		@Nonnull
		private final E eObject;

		@Nonnull
		private final IndividualResource resource;

		@Nonnull
		private final Storage storage;

		private EObjectResource(final @Nonnull Storage eObjectStorage, final @Nonnull IndividualResource eObjectResource, final @Nonnull E eObjectValue) {
			this.storage = Objects.requireNonNull(eObjectStorage, "'eObjectStorage' must not be null");
			this.resource = Objects.requireNonNull(eObjectResource, "'eObjectResource' must not be null");
			this.eObject = Objects.requireNonNull(eObjectValue, "'eObjectValue' must not be null");
		}

		public @Nonnull E getEObject() {
			return this.eObject;
		}

		private @Nonnull IndividualResource getResource() {
			return this.resource;
		}

		/**
		 * Every modification of the EObject triggers a write, but writes are spaced at least
		 * writeDelayMillis apart. Disposing of the returned handle ends the link and writes once more.
		 */
		public @Nonnull Disposeable scheduleSerialization(final @Nonnegative long writeDelayMillis, final @Nonnull Scheduler scheduler) {
			final Runnable serialization = SYRAZOStorageServiceUtility.createWriteXMIRunnable(this.storage, this.resource, this.eObject);

			final RecurringTaskWithMinimumInterval serializationTask = new RecurringTaskWithMinimumInterval(serialization, writeDelayMillis, scheduler);

			return SetOfDisposeables.create(ModificationAdapter.runOnModification(this.eObject, serializationTask), serializationTask);
		}
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZOStorageServiceUtility.class);

	private SYRAZOStorageServiceUtility() {
		// hidden
	}

	/**
	 * Moves a resource to a new location and deletes the original resource.
	 *
	 * @param storage the storage
	 * @param resource the resource to move
	 * @param target the destination of the move: a {@link ResourceContainer}
	 *
	 * @return the {@link IndividualResource} that represents the copied resource
	 *
	 * @throws SYRAZOStorageServiceException if a problem occurs during the copy process,
	 * {@link NullPointerException} if any of the arguments is <code>null</code>
	 */
	@Nonnull
	public static IndividualResource copyAndDelete(@Nonnull final Storage storage,
			@Nonnull final IndividualResource resource, @Nonnull final ResourceContainer target)
					throws SYRAZOStorageServiceException {
		Objects.requireNonNull(storage, "'storage' must not be null");
		Objects.requireNonNull(resource, "'resource' must not be null");
		Objects.requireNonNull(target, "'target' must not be null");

		final ResourceContainer current = resource.getContainer();
		// A resource with no container is the root, which cannot be moved.
		if (current == null) {
			throw new ResourceNotModifiableException(String.format("No container set in resource '%s'", resource.getName()));
		}
		// Identity comparison, so an equal but different container object is not detected here.
		if (current == target) {
			throw new ResourceAlreadyExistsException(
					String.format("Resource '%s' already in container '%s'", resource.getName(), target.getName()));
		}

		// The copy and the delete run under the storage monitor, so other code that locks the same
		// storage does not see both copies at once. If the copy fails, the original is not
		// deleted.
		synchronized (storage) {
			IndividualResource copy = storage.copy(resource, resource.getName(), target);
			storage.delete(resource);
			return copy;
		}
	}

	@Nonnull
	public static Runnable createWriteXMIRunnable(final @Nonnull Storage storage, final @Nonnull IndividualResource resource,
			final @Nonnull EObject element) {
		Objects.requireNonNull(storage, "'storage' must not be null");
		Objects.requireNonNull(resource, "'resource' must not be null");
		Objects.requireNonNull(element, "'element' must not be null");

		// The logger is captured in a local variable for use inside the anonymous Runnable.
		final Logger log = LOGGER;

		return new Runnable() {

			@Override
			public void run() {
				// All errors are logged and never rethrown, so a scheduled task is not stopped by
				// a single failed write.
				try {
					SYRAZOStorageServiceUtility.write(storage, resource, XMIUtility.convert(element));
					log.debug("Saved XMI data into storage resource '{}'", resource.getName());
				} catch (final RuntimeException e) {
					log.warn("Failed to write XMI data into storage resource '{}' due to an unexpected error.", resource.getName(), e);
				} catch (final SYRAZOStorageServiceException e) {
					log.warn("Failed to write XMI data into storage resource '{}' due to a storage service error.", resource.getName(), e);
				}
			}
		};
	}

	public static void write(@Nonnull final Storage storage, @Nonnull final IndividualResource resource, @Nonnull final String data) throws SYRAZOStorageServiceException {
		Objects.requireNonNull(storage, "'storage' must not be null");
		Objects.requireNonNull(resource, "'resource' must not be null");
		Objects.requireNonNull(data, "'data' must not be null");

		// The writer is closed by try-with-resources, which flushes the buffer before the
		// underlying stream is closed.
		try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(storage.openOutputStream(resource)))) {
			writer.write(data);
		} catch (final IOException e) {
			LOGGER.error(e.getMessage(), e);
			// The cause is only logged, not chained to the thrown exception.
			throw new ResourceNotModifiableException("Failed to write data into resource " + resource.getName());
		}
	}

	/**
	 * Gathers all {@link IndividualResource}s, i.e. recursively collects all {@link IndividualResource}s contained in
	 * the {@link ResourceContainer}
	 *
	 * @param container for which to collect {@link IndividualResource}s
	 *
	 * @return a {@link Set} containing all {@link IndividualResource}s contained (recursively) in the
	 *         {@link ResourceContainer}
	 *
	 * @throws SYRAZOStorageServiceException in case problems occur while traversing the {@link ResourceContainer}
	 */
	@Nonnull
	public static Set<IndividualResource> getAllIndividualResources(@Nonnull final ResourceContainer container)
			throws SYRAZOStorageServiceException {
		Objects.requireNonNull(container, "'container' must not be null");

		return getAllIndividualResources(container, new HashSet<IndividualResource>());
	}

    /**
     * @param storage the storage instance to (re-)load from
     * @param container a container that must not be <code>null</code>; the resource itself is kept in the storage root
     * @param resourceName the name of the resource file
     * @param initialValue the initial value if the resource does not exist in storage yet
     * @param loader the loader that can initialize a new object from the XMI source
     * @param <E> a subtype of {@link EObject}
     *  
     * @return a wrapped instance that is initialized with the current state loaded from storage (or the initial value)
     * 
     * @throws NullPointerException is any of the parameters is <code>null</code>
     * @throws SYRAZOStorageServiceException in case of any issues of reading/writing from/to the storage service
     */
	@Nonnull
	public static <E extends EObject> EObjectResource<E> getOrCreateEObjectResourceWithBackupTag(final @Nonnull Storage storage,
	        final @Nonnull ResourceContainer container,
	        final @Nonnull String resourceName,
	        final @Nonnull E initialValue,
	        final @Nonnull XMILoader<E> loader) throws SYRAZOStorageServiceException {
	    // The backup tag is added only after the resource exists, including when it was just
	    // created with the initial value.
	    EObjectResource<E> eObject = SYRAZOStorageServiceUtility.getOrCreateEObjectResource(
	            storage,
            	container,
            	resourceName,
            	initialValue,
            	loader);
	    
	    // The boolean result of tagging is ignored.
	    storage.addBackupTag( eObject.getResource() );
	    
	    return eObject;
	}

	/**
	 * @param storage the storage instance to (re-)load from
	 * @param container a container that must not be <code>null</code>; the resource itself is kept in the storage root
	 * @param resourceName the name of the resource file
	 * @param initialValue the initial value if the resource does not exist in storage yet
	 * @param loader the loader that can initialize a new object from the XMI source
	 * @param <E> a subtype of {@link EObject}
	 *
	 * @return a wrapped instance that is initialized with the current state loaded from storage (or the initial value)
	 *
	 * @throws NullPointerException is any of the parameters is <code>null</code>
	 * @throws SYRAZOStorageServiceException in case of any issues of reading/writing from/to the storage service
	 */
	@Nonnull
	public static <E extends EObject> EObjectResource<E> getOrCreateEObjectResource(final @Nonnull Storage storage,
			final @Nonnull ResourceContainer container,
			final @Nonnull String resourceName,
			final @Nonnull E initialValue,
			final @Nonnull XMILoader<E> loader) throws SYRAZOStorageServiceException {
		Objects.requireNonNull(storage, "'storage' must not be null");
		Objects.requireNonNull(container, "'container' must not be null");
		Objects.requireNonNull(resourceName, "'resourceName' must not be null");
		Objects.requireNonNull(initialValue, "'initialValue' must not be null");
		Objects.requireNonNull(loader, "'loader' must not be null");

		// The resource is always looked up and created in the storage root. The container argument
		// is checked for null but not used otherwise.
		final ResourceContainer root = storage.getRoot();

		E value;
		IndividualResource resource = root.getIndividualResource(resourceName);
		if (resource != null) {
			try {
				value = readFromXMIResource(storage, resource, loader);
			} catch (final IOException e) {
				value = initialValue;
				LOGGER.error("Failed to load value from storage resource '{}' due to an unexpected error: {}. Using initial value", resource, e.getMessage(), e);
			}
		} else {
			LOGGER.debug("Resource '{}' does not exist in storage yet, creating a new one with the given initial value.", resourceName);
			resource = storage.getOrCreateIndividualResource( resourceName, root );
			value = initialValue;
			// A new resource is written at once, so the next load reads the initial value from
			// storage.
			writeXMI(storage, resource, value);
		}

		return new EObjectResource<E>(storage, resource, value);
	}

	public static void writeXMI(final @Nonnull Storage storage, final @Nonnull IndividualResource resource, final @Nonnull EObject element) throws SYRAZOStorageServiceException {
		Objects.requireNonNull(element, "'element' must not be null");

		write(storage, resource, XMIUtility.convert(element));
	}

	@Nonnull
	private static <E> E readFromXMIResource(final @Nonnull Storage storage, final @Nonnull IndividualResource resource,
			final @Nonnull XMILoader<E> loader) throws IOException {
		try (InputStream in = storage.openInputStream(resource)) {
			return loader.load(in);
		}
	}

	@Nonnull
	public static String read(@Nonnull final Storage storage, @Nonnull final IndividualResource resource) throws SYRAZOStorageServiceException {
		Objects.requireNonNull(storage, "'storage' must not be null");
		Objects.requireNonNull(resource, "'resource' must not be null");

		try (BufferedReader reader =
				new BufferedReader(
						new InputStreamReader(
								storage.openInputStream(resource)))) {
			final StringBuilder dataBuffer = new StringBuilder();

			int character;
			// Line breaks are kept, so the returned string matches the stored text.
			while((character = reader.read()) != -1) {
				dataBuffer.append((char) character);
			}
			return dataBuffer.toString();
		} catch (final IOException e) {
			LOGGER.error(e.getMessage(), e);
			throw new ResourceNotReadableException("Failed to read data from resource " + resource.getName());
		}
	}

	@Nonnull
	private static Set<IndividualResource> getAllIndividualResources(@Nonnull final ResourceContainer container,
			@Nonnull final Set<IndividualResource> allResources) throws SYRAZOStorageServiceException {
		// Because a set is used, the same resource reached twice is stored only once. The
		// recursion depth follows the depth of the container tree.
		allResources.addAll(container.getIndividualResources());
		for (final ResourceContainer childContainer : container.getContainers()) {
			if (childContainer == null) {
				throw new ResourceNotReadableException(String.format("Container '%s' returned a null child container", container.getName()));
			}
			getAllIndividualResources(childContainer, allResources);
		}
		return allResources;
	}
}
