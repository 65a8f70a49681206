package de.syrazo.runtime.service.drivermanagement.impl.storage;

import de.syrazo.common.binary.repository.service.StorageResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang3.Validate;

/**
 * Adapter object for storage resources, relaying accesses to the contained storage service resource.
 * This objects does also hold a reference to the storage containing the wrapped resource to allow 
 * resource-bound operations (for instance, opening an input stream for the resource referenced).
 * 
 */
class StorageServiceResource implements StorageResource {

	private final IndividualResource serviceResource;
	private final Storage serviceStorage;
	
	/**
	 * Creates a new storage service resource.
	 * 
	 * @param storage The storage containing the resource, must not be {@code null}.
	 * @param resource The resource wrapped, must not be {@code null}.
	 */
	public StorageServiceResource(final Storage storage, final IndividualResource resource) {
		Validate.notNull(storage, "storage must not be null");
		Validate.notNull(resource, "resource must not be null");
		this.serviceStorage = storage;
		this.serviceResource = resource;
	}

	@Override
	public final String getName() {
		return this.serviceResource.getName();
	}

	@Override
	public final InputStream openInputStream() throws IOException {
		// The caller owns the returned stream and must close it.
		return this.serviceStorage.openInputStream(this.serviceResource);
	}
}
