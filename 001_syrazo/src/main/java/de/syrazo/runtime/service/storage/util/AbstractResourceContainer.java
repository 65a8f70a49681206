/*
 * Keeps two independent child registries, one for nested containers and one for individual
 * resources, each guarded by its own ReentrantReadWriteLock. Each registry pairs a name map, used
 * for lookup and duplicate checks, with a set of the same elements and a cached unmodifiable copy
 * that the getters return. Add and remove methods change a registry under its write lock and set
 * the cached copy to null; the getters rebuild it under the read lock on their next call.
 * Subclasses fill the registries through the protected methods and can take the locks themselves
 * to group several steps.
 */
package de.syrazo.runtime.service.storage.util;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.ResourceAlreadyExistsException;
import de.syrazo.runtime.service.storage.ResourceUnknownException;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public abstract class AbstractResourceContainer<R extends SYRAZOStorageServiceAccess.ResourceContainer>
        extends AbstractResource<R>
        implements SYRAZOStorageServiceAccess.ResourceContainer {

    @Nonnull
    private final ReadWriteLock resourceContainersLock = new ReentrantReadWriteLock();

    /**
     * Name index of child containers; each add and remove updates it together with
     * resourceContainers, so both hold the same elements.
     */
    @Nonnull
    private final Map<String, R> resourceContainersMap = new HashMap<>();

    @Nonnull
    private final Set<R> resourceContainers = new HashSet<>();

    /**
     * Starts as the empty set, matching the empty registry; null means stale, and getContainers
     * replaces it on its next call.
     */
    private volatile Set<R> unmodifiableResourceContainers =
            Collections.emptySet();

    @Nonnull
    private final ReadWriteLock individualResourcesLock = new ReentrantReadWriteLock();

    @Nonnull
    private final Map<String, SYRAZOStorageServiceAccess.IndividualResource> individualResourcesMap =
            new HashMap<>();

    @Nonnull
    private volatile Set<SYRAZOStorageServiceAccess.IndividualResource> individualResources = new HashSet<>();

    private volatile Set<SYRAZOStorageServiceAccess.IndividualResource> unmodifiableIndividualResources =
            Collections.emptySet();

    protected AbstractResourceContainer(@Nonnull final String resourceName, final long creationTime, final R resourceContainer) {
        super(resourceName, creationTime, resourceContainer);
    }

    protected AbstractResourceContainer(@Nonnull final String resourceName, final R resourceContainer) {
        super(resourceName, resourceContainer);
    }

    /**
     * A null resource or null name throws NullPointerException, and a name already registered
     * throws ResourceAlreadyExistsException without changing the registry. Clearing the cache
     * leaves sets returned earlier intact: after 'a' is added a caller holds {a}; adding 'b'
     * clears the cache, the next getIndividualResources builds {a, b}, and the first set still
     * shows only {a}.
     */
    protected final void addIndividualResource(@Nonnull final SYRAZOStorageServiceAccess.IndividualResource resource)
            throws ResourceAlreadyExistsException {

        Validate.notNull(resource, "'resource' must not be null");
        final String name = Validate.notNull(resource.getName(), "'name' or resource must not be null");
        this.individualResourcesLock.writeLock().lock();
        try {
            if (this.individualResourcesMap.containsKey(name)) {
                throw new ResourceAlreadyExistsException(name);
            } else {
                this.individualResourcesMap.put(name, resource);
                this.individualResources.add(resource);
                this.unmodifiableIndividualResources = null;
            }
        } finally {
            this.individualResourcesLock.writeLock().unlock();
        }
    }

    protected final void addResourceContainer(@Nonnull final R resource) throws ResourceAlreadyExistsException {
        Validate.notNull(resource, "'resource' must not be null");
        final String name = Validate.notNull(resource.getName(), "'name' or resource must not be null");

        this.resourceContainersLock.writeLock().lock();
        try {
            if (this.resourceContainersMap.containsKey(name)) {
                throw new ResourceAlreadyExistsException(name);
            } else {
                this.resourceContainersMap.put(name, resource);
                this.resourceContainers.add(resource);
                this.unmodifiableResourceContainers = null;
            }
        } finally {
            this.resourceContainersLock.writeLock().unlock();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final R getContainer(@Nonnull final String name) {
        // Returns null for a name that has no registered container.
        Validate.notNull(name, "'name' must not be null");

        this.resourceContainersLock.readLock().lock();
        try {
            return this.resourceContainersMap.get(name);
        } finally {
            this.resourceContainersLock.readLock().unlock();
        }
    }

    @Override
    @Nonnull
    public final Set<R> getContainers() {
        this.resourceContainersLock.readLock().lock();
        try {
            // Several readers may hold the read lock at once and each build a copy; writers are
            // excluded meanwhile, so every copy has the same contents and whichever assignment
            // lands last is kept.
            if (this.unmodifiableResourceContainers == null) {
                this.unmodifiableResourceContainers =
                        Collections.unmodifiableSet(
                                new HashSet<R>(this.resourceContainers));
            }

            return this.unmodifiableResourceContainers;
        } finally {
            this.resourceContainersLock.readLock().unlock();
        }
    }

    @Override
    public final SYRAZOStorageServiceAccess.IndividualResource getIndividualResource(@Nonnull final String name)
            throws SYRAZOStorageServiceException {

        // Returns null when no resource is registered under the name.
        Validate.notNull(name, "'name' must not be null");
        this.individualResourcesLock.readLock().lock();
        try {
            return this.individualResourcesMap.get(name);
        } finally {
            this.individualResourcesLock.readLock().unlock();
        }
    }

    @Override
    @Nonnull
    public final Set<SYRAZOStorageServiceAccess.IndividualResource> getIndividualResources()
            throws SYRAZOStorageServiceException {

        this.individualResourcesLock.readLock().lock();
        try {
            if (this.unmodifiableIndividualResources == null) {
                this.unmodifiableIndividualResources =
                        Collections.unmodifiableSet(
                                new HashSet<SYRAZOStorageServiceAccess.IndividualResource>(this.individualResources));
            }

            return this.unmodifiableIndividualResources;
        } finally {
            this.individualResourcesLock.readLock().unlock();
        }
    }

    /**
     * The lock is reentrant, so a subclass holding the write lock can still call the add or remove
     * methods and keep a check-then-change sequence atomic; upgrading from the read lock to the
     * write lock is not possible and would block.
     */
    @Nonnull
    protected final ReadWriteLock getIndividualResourcesLock() {
        return this.individualResourcesLock;
    }

    @Nonnull
    protected final ReadWriteLock getResourceContainersLock() {
        return this.resourceContainersLock;
    }

    protected final void removeIndividualResource(@Nonnull final SYRAZOStorageServiceAccess.IndividualResource resource)
            throws ResourceUnknownException {

        Validate.notNull(resource, "'resource' must not be null");
        final String name = Validate.notNull(resource.getName(), "'name' or resource must not be null");
        this.individualResourcesLock.writeLock().lock();
        try {
            // Removal compares by identity: if resource A is registered as 'x', removing a
            // distinct B also named 'x' throws ResourceUnknownException and keeps A.
            if (this.individualResourcesMap.get(name) == resource) {
                this.individualResourcesMap.remove(name);
                this.individualResources.remove(resource);
                this.unmodifiableIndividualResources = null;
            } else {
                throw new ResourceUnknownException(name);
            }

        } finally {
            this.individualResourcesLock.writeLock().unlock();
        }
    }

    /**
     * Follows the same rules as removeIndividualResource, applied to the container registry.
     */
    protected final void removeResourceContainer(@Nonnull final SYRAZOStorageServiceAccess.ResourceContainer resource)
            throws ResourceUnknownException {

        Validate.notNull(resource, "'resource' must not be null");
        final String name = Validate.notNull(resource.getName(), "'name' or resource must not be null");
        this.resourceContainersLock.writeLock().lock();
        try {
            if (this.resourceContainersMap.get(name) == resource) {
                this.resourceContainersMap.remove(name);
                this.resourceContainers.remove(resource);
                this.unmodifiableResourceContainers = null;
            } else {
                throw new ResourceUnknownException(name);
            }
        } finally {
            this.resourceContainersLock.writeLock().unlock();
        }
    }

}
