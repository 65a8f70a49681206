package de.syrazo.runtime.service.drivermanagement.impl.storage;

import de.syrazo.common.binary.repository.service.StorageAccessor;
import de.syrazo.common.binary.repository.service.StorageResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourceContainer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter for accessing the SYRAZO framework's storage service interface. 
 * This storage service is meant for storing files for the last longer than one run time of the framework.
 * 
 */
public class StorageServiceAccessor implements StorageAccessor {

	private static final Logger LOGGER = LoggerFactory.getLogger(StorageServiceAccessor.class);
	private final SYRAZOStorageServiceAccess storageServiceAccess;
	
	/**
	 * Creates a new storage service adapter from the given service access.
	 * 
	 * @param serviceAccess The service instance to use for storing files.
	 */
	public StorageServiceAccessor(final SYRAZOStorageServiceAccess serviceAccess) {
		Validate.notNull(serviceAccess, "serviceAccess must not be null");
		this.storageServiceAccess = serviceAccess;
	}

	@Override
	public final Set<StorageResource> load(final List<String> path) throws IOException {
		Validate.notNull(path, "path must not be null");
		final Storage localStorage = this.storageServiceAccess.getLocalStorage();
		final ResourceContainer container = this.getResourceContainer(path);
		
		// Assemble result set
		final Set<IndividualResource> allResources = container.getIndividualResources();
		final Set<StorageResource> foundResources = new HashSet<StorageResource>();
		for (final IndividualResource individualResource : allResources) {
			// Each resource is wrapped together with the local storage so it can later open its
			// own input stream.
			foundResources.add(new StorageServiceResource(localStorage, individualResource));
		}

		return foundResources;
	}

	@Override
	public final void remove(final List<String> path, final String filename) throws IOException {
		Validate.notNull(path, "path must not be null");
		
		final ResourceContainer container = this.getResourceContainer(path);
		final IndividualResource resource = container.getIndividualResource(filename);
		// Removing a file that does not exist is a silent no-op.
		if (resource == null) {
			return;
		}
		
		//  delete the individual resource if found
		this.storageServiceAccess.getLocalStorage().delete(resource);
	}

	@Override
	public final void save(final List<String> path, final String filename, final byte[] jar) throws IOException {
		Validate.notNull(path, "path must not be null");
		Validate.notNull(jar, "jar must not be null");
		
		final Storage localStorage = this.storageServiceAccess.getLocalStorage();
		final ResourceContainer container = this.getResourceContainer(path);
		// An existing resource with this name is reused and its content replaced from the start.
		final IndividualResource targetResource = localStorage.getOrCreateIndividualResource(filename, container);

		try {
			// The stream is closed in the finally block even when writing fails; the caught
			// IOException is rewrapped, keeping the original as its cause.
			final OutputStream stream = localStorage.openOutputStream(targetResource, false);
			try{
				stream.write(jar);
				stream.flush();
			}
			finally{
				stream.close();
			}
		} catch (IOException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Discover or create the resource container given by the relative path given as parameter. 
	 * Note that these methods start at the storages root container.
	 * 
	 * @param path The relative path starting at the storage root.
	 * @return The resource container defined by the path.
	 * @throws IOException Thrown in case the creation or discovery fails.
	 */
	private ResourceContainer getResourceContainer(final List<String> path) throws IOException {
		assert path != null : "path must not be null";
		
		// Copied into a queue so the caller's list is left untouched; an empty list resolves to
		// the storage root.
		final Queue<String> pathQueue = new LinkedList<String>(path);

		final Storage localStorage = this.storageServiceAccess.getLocalStorage();
		ResourceContainer currentContainer = localStorage.getRoot();
		
		try {
			while(!pathQueue.isEmpty()){
				final String pathSegment = pathQueue.poll();
				// Each segment is looked up or created beneath the previous one, so segment order
				// is the directory order from the root.
				currentContainer = localStorage.getOrCreateResourceContainer(pathSegment, currentContainer);
			}
		} catch (SYRAZOStorageServiceException e) {
			// Storage service failures are converted to IOException to fit the accessor interface.
			throw new IOException(e.getMessage(), e);
		}
		
		return currentContainer;
	}
}
