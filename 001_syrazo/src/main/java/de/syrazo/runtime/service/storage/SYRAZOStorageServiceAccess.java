/*
 * Defines what a client gets from the storage service: a global and a local storage tree plus a
 * time series store. Each storage is a hierarchy in which containers hold nested containers and
 * individual resources, and individual resources are read and written through streams. A resource
 * without a container is a root, and ResourcePathUtility builds a path by walking the container
 * chain up to it.
 */
package de.syrazo.runtime.service.storage;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.utilities.time.series.TimeSeriesStorage;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public interface SYRAZOStorageServiceAccess extends IOLITEAPI {

    /**
     * One or more ASCII letters, digits, underscores, dots or hyphens, so "data-1.xml" matches
     * while "a b" does not.
     */
    public static final String RESOURCE_NAME_PATTERN = "[a-zA-Z_0-9\\.\\-]+";

    @Nonnull
    public Storage getGlobalStorage();

    @Nonnull
    public Storage getLocalStorage();

    @Nonnull
    public TimeSeriesStorage getTimeSeriesStorage();

    interface Resource {

        @Nonnull
        public String getName();

        @Nullable
        public ResourceContainer getContainer();

        /**
         * Declared non-negative; the modification time carries no such bound.
         */
        @Nonnegative
        public long getCreationTimeMillis();

        public long getLastModificationTimeMillis();

    }

    interface IndividualResource extends Resource {
        // Empty on purpose
    }

    interface ResourceContainer extends Resource {

        @Nonnull
        public Set<? extends ResourceContainer> getContainers() throws SYRAZOStorageServiceException;

        @Nonnull
        public Set<IndividualResource> getIndividualResources() throws SYRAZOStorageServiceException;

        @Nullable
        public ResourceContainer getContainer(@Nonnull String name) throws SYRAZOStorageServiceException;

        @Nullable
        public IndividualResource getIndividualResource(@Nonnull String name) throws SYRAZOStorageServiceException;

        /**
         * If individual resources exist, the && short-circuits and containers are never listed.
         */
        default boolean isEmpty() throws SYRAZOStorageServiceException {

            return this.getIndividualResources().isEmpty() && this.getContainers().isEmpty();
        }

    }

    interface Storage {

        @Nonnull
        public ResourceContainer getRoot();

        @Nonnull
        public IndividualResource createIndividualResource(@Nonnull String name, @Nonnull ResourceContainer container) throws SYRAZOStorageServiceException;

        @Nonnull
        public IndividualResource getOrCreateIndividualResource(@Nonnull String name, @Nonnull ResourceContainer container) throws SYRAZOStorageServiceException;

        @Nonnull
        public ResourceContainer createResourceContainer(@Nonnull String name, @Nonnull ResourceContainer container) throws SYRAZOStorageServiceException;

        @Nonnull
        public ResourceContainer getOrCreateResourceContainer(@Nonnull String name, @Nonnull ResourceContainer container) throws SYRAZOStorageServiceException;

        public void delete(@Nonnull Resource resource) throws SYRAZOStorageServiceException;

        @Nonnull
        public IndividualResource copy(@Nonnull IndividualResource resource, @Nonnull String name, @Nullable ResourceContainer container) throws SYRAZOStorageServiceException;

        public boolean isModifiable(@Nonnull Resource resource);

        @Nonnull
        public InputStream openInputStream(@Nonnull IndividualResource resource) throws SYRAZOStorageServiceException;

        @Nonnull
        public OutputStream openOutputStream(@Nonnull IndividualResource resource, boolean append) throws SYRAZOStorageServiceException;

    }

    final class ResourcePathUtility {

        /**
         * Prepends the resource name, then either a separator and the container's path, or two
         * separators at a resource without container; e.g. "b" inside root "a" grows "b", "/b",
         * "a/b", "//a/b".
         */
        @Nonnull
        private static StringBuilder getPath(@Nonnull final Resource resource, @Nonnull final StringBuilder pathBuilder) {

            pathBuilder.insert(0, resource.getName());

            final ResourceContainer container = resource.getContainer();
            if (container == null) {
                // the root is prefixed with a double separator
                pathBuilder.insert(0, SEPARATOR);
                pathBuilder.insert(0, SEPARATOR);

                return pathBuilder;
            }

            pathBuilder.insert(0, SEPARATOR);
            return getPath(container, pathBuilder);
        }

        /**
         * Recursion depth equals nesting depth, so every container chain must end at a resource
         * whose container is null.
         */
        @Nonnull
        public static String getPath(@Nonnull final Resource resource) {

            Validate.notNull(resource, "'resource' must not be null");
            return getPath(resource, new StringBuilder()).toString();
        }

        private static final char SEPARATOR = '/';

    }

}
