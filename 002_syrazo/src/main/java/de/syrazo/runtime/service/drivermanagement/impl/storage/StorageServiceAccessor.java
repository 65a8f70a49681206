/*
 * Implements StorageAccessor on top of the local storage of a SYRAZO storage service access. A
 * list of path segments is mapped to a nested resource container, and individual resources in it
 * are then loaded, deleted or written. Each public method resolves its container through
 * getResourceContainer, which walks the segments from the root with getOrCreateResourceContainer.
 * That means load and remove go through the same get-or-create call as save. The local storage is
 * fetched from the service access again on every call rather than held in a field.
 */
package de.syrazo.runtime.service.drivermanagement.impl.storage;

import de.syrazo.common.binary.repository.service.StorageAccessor;
import de.syrazo.common.binary.repository.service.StorageResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Storage accessor using the SYRAZO storage service access.
 */
public class StorageServiceAccessor implements StorageAccessor {
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(StorageServiceAccessor.class);
	
	@Nonnull
	private final SYRAZOStorageServiceAccess storageServiceAccess;
	
	/**
	 * @param serviceAccess Access to the storage service.
	 */
	public StorageServiceAccessor(@Nonnull final SYRAZOStorageServiceAccess serviceAccess) {
		Validate.notNull(serviceAccess, "serviceAccess must not be null");
		storageServiceAccess = serviceAccess;
	}

	@Override
	@Nonnull
	public final Set<StorageResource> load(@Nonnull final List<String> path) throws IOException {
		Validate.notNull(path, "path must not be null");
		// The same storage handle is passed into every StorageServiceResource built below, so each
		// returned resource is tied to the local storage.
		final SYRAZOStorageServiceAccess.Storage localStorage = storageServiceAccess.getLocalStorage();

		// An empty path resolves to the root container, so load then returns the root's individual
		// resources.
		final SYRAZOStorageServiceAccess.ResourceContainer container = getResourceContainer(path);
		final Set<SYRAZOStorageServiceAccess.IndividualResource> allResources = container.getIndividualResources();
		final Set<StorageResource> foundResources = new HashSet<>();
		for(final SYRAZOStorageServiceAccess.IndividualResource individualResource : allResources) {
			// The result is a HashSet, so StorageServiceResource's equals and hashCode decide
			// whether two wrapped resources collapse into one entry.
			foundResources.add(new StorageServiceResource(localStorage, individualResource));
		}
		
		return foundResources;
	}

	@Override
	public final void remove(@Nonnull final List<String> path, @Nonnull final String filename) throws IOException {
		Validate.notNull(path, "path must not be null");
		
		final SYRAZOStorageServiceAccess.ResourceContainer container = getResourceContainer(path);
		final SYRAZOStorageServiceAccess.IndividualResource resource = container.getIndividualResource(filename);
		// An unknown filename is a silent no-op rather than an error, so remove can be called for
		// files that were never saved.
		if(resource == null) {
			return;
		}
		
		storageServiceAccess.getLocalStorage().delete(resource);
	}

	@Override
	public final void save(@Nonnull final List<String> path, @Nonnull final String filename, @Nonnull final byte[] jar) throws IOException {
		Validate.notNull(path, "path must not be null");
		Validate.notNull(jar, "jar must not be null");
		
		final SYRAZOStorageServiceAccess.Storage localStorage = storageServiceAccess.getLocalStorage();
		
		final SYRAZOStorageServiceAccess.ResourceContainer container = getResourceContainer(path);
		// Resolves the target through getOrCreateIndividualResource and then writes the whole byte
		// array into it in one call.
		final SYRAZOStorageServiceAccess.IndividualResource targetResource = localStorage.getOrCreateIndividualResource(filename, container);
		try {
			final OutputStream stream = localStorage.openOutputStream(targetResource);
			try {
				stream.write(jar);
				stream.flush();
			} finally {
				// Closing in finally releases the stream even when write or flush throws.
				stream.close();
			}
		} catch(final IOException e) {
			// Any IOException from opening, writing, flushing or closing is rethrown as the cause
			// of a new IOException.
			throw new IOException(e);
		}
	}

	/**
	 * Example: path ["a", "b"] goes root, then segment "a" under root, then segment "b" under "a",
	 * and returns the container for "b". The caller's list is copied into a queue, so it is never
	 * modified.
	 */
	private SYRAZOStorageServiceAccess.ResourceContainer getResourceContainer(final List<String> path) throws IOException {
		assert path != null : "path must not be null";
		
		final Queue<String> pathQueue = new LinkedList<>(path);
		final SYRAZOStorageServiceAccess.Storage localStorage = storageServiceAccess.getLocalStorage();
		
		SYRAZOStorageServiceAccess.ResourceContainer currentContainer = localStorage.getRoot();
		try {
			while(!pathQueue.isEmpty()) {
				final String pathSegment = pathQueue.poll();
				currentContainer = localStorage.getOrCreateResourceContainer(pathSegment, currentContainer);
			}
		} catch(final SYRAZOStorageServiceException e) {
			// SYRAZOStorageServiceException is turned into an IOException with the same message,
			// which matches the throws clause of the accessor methods.
			throw new IOException(e.getMessage(), e);
		}
		
		return currentContainer;
	}
}
