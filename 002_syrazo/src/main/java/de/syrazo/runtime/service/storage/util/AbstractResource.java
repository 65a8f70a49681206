package de.syrazo.runtime.service.storage.util;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Resource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourceContainer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourcePathUtility;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Basic implementation of the interface {@link Resource}.
 * 
 * @param <R> Type of the associated {@link ResourceContainer}.
 */
public abstract class AbstractResource<R extends ResourceContainer> implements Resource {

	/**
	 * {@link ResourceContainer}, this resource is contained in.
	 */
	@Nullable
	private final R container;

	/**
	 * Name of this resource.
	 */
	@Nonnull
	private final String name;

	/**
	 * Resource creation time stamp (in milliseconds).
	 */
	private final long creationTimeMillis;

	/**
	 * Resource modification time-stamp (in milliseconds).
	 */
	private volatile long lastModificationTimeMillis;

	/**
	 * Creates a new named resource in the provided {@link ResourceContainer}, with creation-time set to current system time.
	 * 
	 * @param resourceName Name of the resource.
	 * @param resourceContainer Parent container of the resource.
	 */
	protected AbstractResource(@Nonnull final String resourceName, @Nullable final R resourceContainer) {
		// The creation time is taken at construction, so subclasses that restore existing
		// resources should use the explicit constructor instead.
		this(resourceName, System.currentTimeMillis(), resourceContainer);
	}

	/**
	 * Creates a new named resource in the provided {@link ResourceContainer}, with explicit resource creation-time.
	 * 
	 * @param resourceName Name of the resource.
	 * @param creationTime Creation time stamp of the resource.
	 * @param resourceContainer Parent container of the resource.
	 */
	protected AbstractResource(@Nonnull final String resourceName, final long creationTime, @Nullable final R resourceContainer) {
		// The name is stored as given; no null check or name validation happens here.
		this.name = resourceName;
		this.creationTimeMillis = creationTime;
		// A null container marks a resource without a parent, such as a root.
		this.container = resourceContainer;
	}

	@Override
	@Nullable
	public final R getContainer() {
		return this.container;
	}

	@Override
	public final long getCreationTimeMillis() {
		return this.creationTimeMillis;
	}

	@Override
	public final long getLastModificationTimeMillis() {
		// Stays 0 until a subclass calls setLastModificationTimeMillis; volatile so readers on
		// other threads see the latest write.
		return this.lastModificationTimeMillis;
	}

	@Override
	@Nonnull
	public final String getName() {
		return this.name;
	}

	@Override
	public String toString() {
		return ResourcePathUtility.getPath(this);
	}

	/**
	 * Sets the last modification time-stamp to the provided value.
	 * 
	 * @param newLastModificationTimeMillis New last modification time-stamp (in milliseconds).
	 */
	protected final void setLastModificationTimeMillis(final long newLastModificationTimeMillis) {
		// Only subclasses may update this; no check keeps it at or after the creation time.
		this.lastModificationTimeMillis = newLastModificationTimeMillis;
	}
}
