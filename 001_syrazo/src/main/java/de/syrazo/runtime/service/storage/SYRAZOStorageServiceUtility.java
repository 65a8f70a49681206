package de.syrazo.runtime.service.storage;

import de.syrazo.models.common.util.ModificationAdapter;
import de.syrazo.models.common.xmi.XMILoader;
import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourceContainer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.utilities.concurrency.RecurringTaskWithMinimumInterval;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.disposeable.Disposeable;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Support features to access an {@link SYRAZOStorageServiceAccess} directly from an
 * application. 
 * @see SYRAZOStorageServiceAccess
 */
@SuppressFBWarnings(value = "DM_DEFAULT_ENCODING", justification = "Changing to a specific encoding may break SYRAZO installations already in the field. If they already have storage resources stored with a different default encoding.")
public final class SYRAZOStorageServiceUtility {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZOStorageServiceUtility.class);
	
	private SYRAZOStorageServiceUtility() {
	}
	
	/**
	 * <p>
	 * Tries to retrieve the stored {@link EObject} from the given {@link Storage}. If no resource is present with
	 * the given name inside the storage's root container the provided initial value is stored inside a
	 * resource with the given name and returned.
	 * </p><p>
	 * This method reports two kinds of failures via {@link SYRAZOStorageServiceException}s:
	 * <ol>
	 * 	<li>Errors that result from an improper use of this method and therefore are unlikely to occur between
	 * app updates, for example {@link ResourceNameInvalidException}s because of initial value's type or 
	 * name. In those cases the whole service has no chance to work properly.</li>
	 * 	<li>Harmless temporal failures such as I/O errors preventing the read operation from 
	 * succeeding. In this case an error is logged and initial value is returned.</li>
	 * </ol>
	 * </p>
	 * @param storage the {@link Storage} where the resource will be retrieve/stored.
	 * @param container a {@link ResourceContainer} of the given storage; the resource itself is searched/stored
	 *                  at the root of the given storage.
	 * @param resourceName a valid resource name to find or create the serialized object.
	 * @param initialValue an object that will be used as a initial value if the no resource is found.
	 * @param loader a loader able to convert a XMI stream into the desired value type
	 * @return the {@link EObjectResource} retrieved or created. never <code>null</code>.
	 * @throws SYRAZOStorageServiceException if some error that renders the service useless occurred.
	 * @see ResourceAlreadyExistsException 
	 * @see ResourceNameInvalidException
	 */
	@Nonnull public static <E extends EObject> EObjectResource<E> getOrCreateEObjectResource(@Nonnull Storage storage,
			@Nonnull ResourceContainer container, @Nonnull String resourceName, @Nonnull E initialValue,
			@Nonnull XMILoader<E> loader) throws SYRAZOStorageServiceException {
		Validate.notNull(storage, "'storage' must not be null");
		Validate.notNull(container, "'container' must not be null");
		Validate.notNull(resourceName, "'resourceName' must not be null");
		Validate.notNull(initialValue, "'initialValue' must not be null");
		Validate.notNull(loader, "'loader' must not be null");
			
		// Only the root container is searched and written to; the container argument is checked
		// for null but not otherwise used.
		final ResourceContainer root = storage.getRoot();
		IndividualResource resource = root.getIndividualResource(resourceName);
		E value;
		// An existing resource wins over initialValue, so a changed initial value in a later app
		// version never replaces stored data.
		if (resource != null) {
			try {
				value = readFromXMIResource(storage, resource, loader);
			} catch (IOException e) {
				LOGGER.error("Failed to load value from storage resource '{}' due to an unexpected error: {}." +
					" Using initial value", resource, e.getMessage(), e);
				value = initialValue;
			}
		} else {
			LOGGER.debug("Resource '{}' does not exist in storage yet, creating a new one with the given initial value.",
					resourceName);
			// The new resource is written at once with append false, so a later call finds it and
			// loads the stored copy instead of taking its own initial value.
			resource = storage.getOrCreateIndividualResource(resourceName, root);
			value = initialValue;
			// A failed first write is thrown to the caller as an SYRAZOStorageServiceException
			// rather than logged and ignored.
			writeXMI(storage, resource, value, true);
		}
		return new EObjectResource<E>(storage, resource, value);
	}

	/**
	 * Reads the data from the resource with the given name
	 * and converts it into a value using the given loader.
	 * @param loader the loader to use to load the value.
	 * @return the value read.
	 * @throws IOException upon an unexpected I/O error while reading the resource contents.
	 */
	@Nonnull private static <E> E readFromXMIResource(@Nonnull Storage storage, @Nonnull IndividualResource resource,
			@Nonnull XMILoader<E> loader) throws IOException {
		// The stream is opened outside the try, so if opening fails there is nothing to close;
		// once it is open, the finally always closes it.
		final InputStream in = storage.openInputStream(resource);
		try {
			return loader.load(in);
		} finally {
			try {
				// A close failure is only logged, so it never hides the loaded value or an
				// exception from load.
				in.close();
			} catch (IOException e) {
				// we can safely ignore this error, since we already processed the stream
				LOGGER.warn("Ignoring unexpected I/O error that ocurred while closing XMI stream, error: {}",
						e.getMessage(), e);
			}
		}
	}
	
	/**
	 * <p>Returns a new {@link Runnable} that stores a {@link EObject} into the given {@link IndividualResource}.
	 * Possible write errors will be logged internally.
	 * The runnable will swallow any {@link SYRAZOStorageServiceException}s or
	 * {@link RuntimeException}s that might occur during the save process. Such errors will however be logged.
	 * </p>
	 * <p>
	 * This method is mostly used internally but can be used to save {@link EObject} to an {@link IndividualResource}
	 * without caring about failures. For a more complete exception handling consider using
	 * {@link #writeXMI(Storage, IndividualResource, EObject, boolean)}
	 * </p>
	 * @param storage the {@link Storage} the resource belongs to.
	 * @param resource the {@link IndividualResource} on which data will be written when the runnable is run.
	 * @param element the {@link EObject} to write.
	 * @param append whether to append the written data to the resource's existing content or not.
	 * @return a new runnable that will write new changes on each run.
	 */
	@Nonnull public static Runnable createWriteXMIRunnable(@Nonnull Storage storage,
			@Nonnull IndividualResource resource, @Nonnull EObject element, final boolean append) {
		Validate.notNull(storage, "'storage' must not be null");
		Validate.notNull(resource, "'resource' must not be null");
		Validate.notNull(element, "'element' must not be null");
		// The logger is copied into a local so the anonymous class reads it directly when run.
		final Logger log = LOGGER;
		return new Runnable() {
			@Override public void run() {
				try {
					// The element is converted again on every run, so each run writes the object's
					// state at that moment and not a snapshot taken at creation time.
					SYRAZOStorageServiceUtility.write(storage, resource, XMIUtility.convert(element), append);
					log.debug("Saved XMI data into storage resource '{}'", resource.getName());
				} catch (RuntimeException e) {
					log.warn("Failed to write XMI data into storage resource '{}' due to an unexpected error.", 
							resource.getName(), e);
				} catch (SYRAZOStorageServiceException e) {
					log.warn("Failed to write XMI data into storage resource '{}' due to a storage service error.", 
							resource.getName(), e);
				}
			}
		};
	}
	
	/**
	 * Writes the content of the given string into the given resource. Existing content will
	 * be overwritten unless {@code append} is set.
	 * @param storage the {@link Storage} the resource belongs to.
	 * @param resource the {@link IndividualResource} to write to.
	 * @param data the data string to write to the resource.
	 * @param append whether to append the written data to the resource's existing content or not.
	 * @throws ResourceNotModifiableException If any I/O error occurs during the write operation.
	 */
	public static void write(@Nonnull Storage storage, @Nonnull IndividualResource resource, @Nonnull String data,
			boolean append) throws SYRAZOStorageServiceException {
		Validate.notNull(storage, "'storage' must not be null");
		Validate.notNull(resource, "'resource' must not be null");
		Validate.notNull(data, "'data' must not be null");
		
		// The platform default charset is used so existing stored resources stay readable; read
		// uses the same default, and both must keep matching.
		final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(storage.openOutputStream(resource, append)));
		try {
			try {
				writer.write(data);
			} catch (IOException e) {
				// The original IOException is only logged; the thrown exception carries the
				// resource name but no cause.
				LOGGER.error(e.getMessage(), e);
				throw new ResourceNotModifiableException("Failed to write data into resource " + resource.getName());
			}
		} finally {
			try {
				// A close failure, which can include flushing buffered data, becomes an unchecked
				// IllegalStateException and not a ResourceNotModifiableException.
				writer.close();
			} catch (IOException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
	}
	
	/**
	 * Writes the given {@link EObject} into the specified resource as a XMI model.
	 * Existing content will be overwritten unless {@code append} is set
	 * ( equivalent to SYRAZOStorageServiceUtility.write({@link XMIUtility#convert(EObject)})).
	 * @param storage the {@link Storage} the resource belongs to.
	 * @param resource the {@link IndividualResource} to write to.
	 * @param element the {@link EObject} to write.
	 * @param append whether to append the written data to the resource's existing content or not.
	 * @throws ResourceNotModifiableException If any I/O error occurs during the write operation.
	 */
	public static void writeXMI(@Nonnull Storage storage, @Nonnull IndividualResource resource,
			@Nonnull EObject element, boolean append) throws SYRAZOStorageServiceException {
		Validate.notNull(element, "'element' must not be null");
		
		write(storage, resource, XMIUtility.convert(element), append);
	}
	
	/**
	 * Reads and returns the content of the given resource as a string.
	 * @param storage the storage the resource belongs to.
	 * @param resource the {@link IndividualResource} to read from.
	 * @return the contents of the specified resource.
	 * @throws ResourceNotReadableException If the resource could not be read. 
	 */
	@Nonnull public static String read(@Nonnull Storage storage, @Nonnull IndividualResource resource) 
			throws SYRAZOStorageServiceException {
		Validate.notNull(storage, "'storage' must not be null");
		Validate.notNull(resource, "'resource' must not be null");
		
		// The charset here must match the one used in write, otherwise stored text would be
		// decoded differently.
		final BufferedReader reader = new BufferedReader(new InputStreamReader(storage.openInputStream(resource)));
		try {
			try {
				final StringBuilder dataBuffer = new StringBuilder();
				int character;
				// The content is copied character by character, line terminators included, so the
				// returned string matches the stored text; an empty resource gives "".
				while ((character = reader.read()) != -1) {
					dataBuffer.append((char) character);
				}
				return dataBuffer.toString();
			} catch (IOException e) {
				LOGGER.error(e.getMessage(), e);
				throw new ResourceNotReadableException("Failed to read data from resource " + resource.getName());
			}
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
				// If this throws while a ResourceNotReadableException is already on its way out,
				// the close failure replaces it.
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
	}
	
	
	/**
	 * Gets a set of all {@link IndividualResource}s that are present within the given
	 * container or any of its children.
	 * @param container the root parent {@link ResourceContainer} from which the
	 *                  search will start.
	 * @return the set of resources. never <code>null</code>.
	 * @throws ResourceNotReadableException To indicate problems while trying to iterate the
	 * storage resources.
	 */
	@Nonnull public static Set<IndividualResource> getAllIndividualResources(@Nonnull ResourceContainer container)
			throws SYRAZOStorageServiceException {
		Validate.notNull(container, "'container' must not be null");
		
		// One shared set collects results across the whole recursion, so a resource reachable
		// twice is listed once, as far as its equals allows.
		return getAllIndividualResources(container, new HashSet<IndividualResource>());
	}
	
	/**
	 * Recurses depth first into every child container. Each nesting level adds a stack frame, and
	 * a container that contains itself would never finish.
	 */
	@Nonnull private static Set<IndividualResource> getAllIndividualResources(
			@Nonnull ResourceContainer container, @Nonnull Set<IndividualResource> allResources) throws SYRAZOStorageServiceException {
		allResources.addAll(container.getIndividualResources());
		for (ResourceContainer childContainer : container.getContainers()) {
			// A null child stops the whole walk with an exception rather than being skipped, and
			// nothing collected so far is returned.
			if (childContainer == null) {
				throw new ResourceNotReadableException(String.format("Container '%s' returned a null child container",
						container.getName()));
			} else {
				getAllIndividualResources(childContainer, allResources);
			}
		}
		return allResources;
	}
	
	/**
	 * <p>
	 * Moves the given resource to the given target container.
	 * </p><p>
	 * Warning: Since {@link IndividualResource}s effectively do not support a
	 * move operation, this helper effectively copies the resource to the
	 * target, deletes the original and returns the new one.
	 * </p>
	 * @return the newly generated {@link IndividualResource} at the
	 *         new location. Warning, the caller should not assume that the old
	 *         and the new resource are equal (even though they have the same
	 *         name, etc.). The old resource cannot be used anymore.
	 * @throws ResourceNotModifiableException If the resource has no parent container
	 *         set.
	 * @throws ResourceAlreadyExistsException If the target container already is the
	 *         resource's parent.
	 */
	@Nonnull public static IndividualResource copyAndDelete(@Nonnull Storage storage, @Nonnull IndividualResource resource, 
			@Nonnull ResourceContainer target) throws SYRAZOStorageServiceException {
		Validate.notNull(storage, "'storage' must not be null");
		Validate.notNull(resource, "'resource' must not be null");
		Validate.notNull(target, "'target' must not be null");
		
		final ResourceContainer resourceContainer = resource.getContainer();
		if (resourceContainer == null) {
			throw new ResourceNotModifiableException(String.format("No container set in resource '%s'", resource.getName()));
		} else if (resourceContainer == target) {
			// This is thrown with a full message through its String constructor, so this text is
			// used as the resource name in the message.
			throw new ResourceAlreadyExistsException(String.format("Resource '%s' already in container '%s'",
					resource.getName(), target.getName()));
		} else {
			IndividualResource copy;
			// Copy and delete happen under the storage's monitor so other code that locks the same
			// storage never sees both copies or neither. If delete fails, the copy stays and the
			// original is kept.
			synchronized (storage) {
				copy = storage.copy(resource, resource.getName(), target);
				storage.delete(resource);
			}
			return copy;
		}
	}
	
	/**
	 * Manages the lifecycle of a resource and it's in memory mirror.
	 * In memory changes made to the object after the resource was retrieved
	 * can be periodically flushed into the associated resource.
	 * All modifications of the object are detected and a new file write is
	 * scheduled by {@link #scheduleSerialization(long, Scheduler)}.
	 * @param <E> the type of the wrapped {@link EObject}
	 */
	public static final class EObjectResource<E extends EObject> {
		
		/** a reference to the value to write on file. never <code>null</code> */
		@Nonnull private final E eObject;
		/** the resource to write after modifications. never <code>null</code> */
		@Nonnull private final IndividualResource resource;
		/** the storage the resource is stored at. never <code>null</code> */
		@Nonnull private final Storage storage;
		
		private EObjectResource(@Nonnull Storage eObjectStorage,
				@Nonnull IndividualResource eObjectResource, @Nonnull E eObjectValue) {
			// Validate.notNull returns its argument, so each field is checked and assigned in one
			// step.
			this.storage = Validate.notNull(eObjectStorage, "'eObjectStorage' must not be null");
			this.resource = Validate.notNull(eObjectResource, "'eObjectResource' must not be null");
			this.eObject = Validate.notNull(eObjectValue, "'eObjectValue' must not be null");
		}
		
		/**
		 * <p>Starts writing the wrapped object into its resource whenever it is modified.
		 * Disposing the result will not remove the resource but will stop further scheduling.
		 * Two writes are at least the given write delay apart.</p>
		 * @param writeDelayMillis the minimum interval in ms between two writes.
		 * @param scheduler the scheduler used to run the writes.
		 * @return a {@link Disposeable} that stops the serialization on modification.
		 */
		@Nonnull public Disposeable scheduleSerialization(@Nonnegative long writeDelayMillis, @Nonnull Scheduler scheduler) {
			// append is false, so each write replaces the whole resource with the current XMI.
			final Runnable serialization = createWriteXMIRunnable(storage, resource, eObject, false);
			final RecurringTaskWithMinimumInterval serializationTask = 
					new RecurringTaskWithMinimumInterval(serialization, writeDelayMillis, scheduler, true);
			// Only modifications seen by the adapter start a write; nothing is written here if the
			// object never changes.
			return ModificationAdapter.runOnModification(eObject, serializationTask);
		}
		
		@Nonnull public E getEObject() {
			return eObject;
		}
	}
	
}
