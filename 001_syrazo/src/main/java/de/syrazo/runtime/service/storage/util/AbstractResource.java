/*
 * Holds the state every storage resource shares: a fixed non-null name, a creation time and an
 * optional parent container, plus a last-modification time that subclasses update through the
 * protected setter.
 */
package de.syrazo.runtime.service.storage.util;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public abstract class AbstractResource<R extends SYRAZOStorageServiceAccess.ResourceContainer>
        implements SYRAZOStorageServiceAccess.Resource {

    @Nonnull
    private final String name;

    private final long creationTimeMillis;

    /**
     * Reads 0 until a subclass sets it; volatile, so a value written on one thread is visible to
     * readers on other threads without locking.
     */
    private volatile long lastModificationTimeMillis;

    @Nullable
    private final R container;

    /**
     * Stamps the creation time with the current clock; a null name throws NullPointerException
     * from Validate.notNull.
     */
    protected AbstractResource(@Nonnull final String resourceName, @Nullable final R resourceContainer) {
        this(resourceName, System.currentTimeMillis(), resourceContainer);
    }

    protected AbstractResource(@Nonnull final String resourceName, final long creationTime,
                               @Nullable final R resourceContainer) {
        this.name = Validate.notNull(resourceName, "'resourceName' must not be null");
        this.creationTimeMillis = creationTime;
        this.container = resourceContainer;
    }

    @Override
    @Nonnull
    public final String getName() {
        return this.name;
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
        return lastModificationTimeMillis;
    }

    protected final void setLastModificationTimeMillis(
            final long newLastModificationTimeMillis) {

        this.lastModificationTimeMillis = newLastModificationTimeMillis;
    }

    /**
     * Renders the resource as the path that ResourcePathUtility.getPath derives for it.
     */
    @Override
    public String toString() {
        return SYRAZOStorageServiceAccess.ResourcePathUtility.getPath(this);
    }

}
