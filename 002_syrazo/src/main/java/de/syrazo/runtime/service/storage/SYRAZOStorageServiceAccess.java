package de.syrazo.runtime.service.storage;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.utilities.time.series.TimeSeriesStorage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.Set;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * The {@link SYRAZOStorageServiceAccess} is an interface for interacting with the Storage Service.
 *
 */
public interface SYRAZOStorageServiceAccess extends IOLITEAPI {

	/**
	 * The resource names must match the following regular expression.
	 */
	String RESOURCE_NAME_PATTERN = "[a-zA-Z_0-9\\.\\-]+";

	/**
	 * A {@link Resource} which may have child resources, i.e. a "directory".
	 */
	interface ResourceContainer extends Resource {
		/**
		 * @param resourceName
		 * @return the resource container with the specified name, returns <code>null</code> if it doesn't exist
		 * @throws SYRAZOStorageServiceException
		 */
		@Nullable
		ResourceContainer getContainer(@Nonnull String resourceName) throws SYRAZOStorageServiceException;

		/**
		 * @return all child containers of this resource container
		 * @throws SYRAZOStorageServiceException
		 */
		@Nonnull
		Set<? extends ResourceContainer> getContainers() throws SYRAZOStorageServiceException;

		/**
		 * @param resourceName
		 * @return the individual resource with the specified name, or <code>null</code> if it doesn't exist
		 * @throws SYRAZOStorageServiceException
		 */
		@Nullable
		IndividualResource getIndividualResource(@Nonnull String resourceName) throws SYRAZOStorageServiceException;

		/**
		 * @return all child individual resources of this resource container
		 * @throws SYRAZOStorageServiceException
		 */
		@Nonnull
		Set<IndividualResource> getIndividualResources() throws SYRAZOStorageServiceException;

		/**
		 * This method checks if this resource container has any contents. Equivalent to checking
		 * <code>getIndividualResources().isEmpty() && getContainers().isEmpty()</code>.
		 *
		 */
		default boolean isEmpty() throws SYRAZOStorageServiceException {
			// The individual resources are checked first, and the containers are fetched only when
			// there are none.
			return this.getIndividualResources().isEmpty() && this.getContainers().isEmpty();
		}
	}

	/**
	 * A {@link ResourcePathUtility} provides utility methods with regards to {@link Resource} paths.
	 */
	public final class ResourcePathUtility {
		/**
		 * The {@link #SEPARATOR} separates the different location segments used to specify the path of {@link Resource}s.
		 */
		private final static char SEPARATOR = '/';

		/**
		 * @param resource your {@link Resource}
		 * @return the complete path of the specified resource
		 */
		@Nonnull
		public static String getPath(@Nonnull final Resource resource) {
			Validate.notNull(resource, "'resource' must not be null");

			// The recursion fills a single builder by inserting each segment at the front.
			return getPath(resource, new StringBuilder()).toString();
		}

		/**
		 * @param resource the {@link Resource} of interest
		 * @param pathBuilder a (pre-existing) {@link StringBuilder} which is to prepend a section of the complete path to
		 * @return the specified {@link StringBuilder} with the specified resource's section prepend
		 */
		@Nonnull
		private static StringBuilder getPath(@Nonnull final Resource resource, @Nonnull final StringBuilder pathBuilder) {
			pathBuilder.insert(0, resource.getName());
			final ResourceContainer container = resource.getContainer();
			// A null container marks the root, which gets two separators in front, like a URI
			// authority prefix.
			if (container == null) {
				pathBuilder.insert(0, SEPARATOR);
				pathBuilder.insert(0, SEPARATOR);
				return pathBuilder;
			}
			// Each level that is not the root adds one separator between the parent name and the
			// child name.
			pathBuilder.insert(0, SEPARATOR);
			return getPath(container, pathBuilder);
		}
	}

	/**
	 * A {@link Resource} is the base interface with methods shared by both {@link ResourceContainer}s and
	 * {@link IndividualResource}s.
	 */
	interface Resource {
		/**
		 * @return this resource's container, or null if it is the root container
		 */
		@Nullable
		ResourceContainer getContainer();

		/**
		 * @return this resource's creation date in ms
		 */
		@Nonnegative
		long getCreationTimeMillis();

		/**
		 * @return this resource's last modification date in ms
		 */
		long getLastModificationTimeMillis();

		/**
		 * @return the name of this resource
		 */
		@Nonnull
		String getName();

		/**
		 * @return the {@link Path} of this resource
		 */
		@Nonnull
		Path getPath();

		/**
		 * Deletes this resource.
		 *
		 * @throws SYRAZOStorageServiceException
		 */
		void delete() throws SYRAZOStorageServiceException;
	}

	/**
	 * An {@link IndividualResource} holds a certain amount of data.
	 */
	interface IndividualResource extends Resource {
		// nothing additional
	}

	/**
	 * A {@link Storage} holds {@link Resource}s.
	 */
	interface Storage extends AutoCloseable {
		/**
		 * Copies a resource to a new location with the specified name.
		 *
		 * @param resource the resource to copy
		 * @param name the name for the destination resource
		 * @param destinationContainer the target location where the copy of the resource is to be moved to; use <code>null</code> for the root location
		 * @return the {@link IndividualResource} that represents the copy
		 * @throws SYRAZOStorageServiceException if a problem occurs during the copy process,
		 * {@link ResourceAlreadyExistsException} if the destination location with the specified resource name already exists
		 */
		@Nonnull
		IndividualResource copy(@Nonnull IndividualResource resource, @Nonnull String name,
				@Nullable ResourceContainer destinationContainer) throws SYRAZOStorageServiceException;

		/**
		 * @param name
		 * @param container the container in which to create the new resource
		 * @return a new {@link IndividualResource} with the specified name at the specified location
		 * @throws SYRAZOStorageServiceException
		 */
		@Nonnull
		IndividualResource createIndividualResource(@Nonnull String name,
				@Nonnull ResourceContainer container) throws SYRAZOStorageServiceException;

		/**
		 * @param name
		 * @param container the container in which to create the new container
		 * @return a new {@link ResourceContainer} with the specified name at the specified location
		 * @throws SYRAZOStorageServiceException
		 */
		@Nonnull
		ResourceContainer createResourceContainer(@Nonnull String name,
				@Nonnull ResourceContainer container) throws SYRAZOStorageServiceException;

		/**
		 * The specified resource is deleted along with all its child resources.
		 *
		 * @param resource
		 * @throws SYRAZOStorageServiceException
		 */
		void delete(@Nonnull Resource resource) throws SYRAZOStorageServiceException;

		/**
		 * @param name
		 * @param container
		 * @return the {@link IndividualResource} with the specified name at the specified location if it exists, otherwise
		 * it is created and returned
		 * @throws SYRAZOStorageServiceException
		 */
		@Nonnull
		IndividualResource getOrCreateIndividualResource(@Nonnull String name,
				@Nonnull ResourceContainer container) throws SYRAZOStorageServiceException;

		/**
		 * @param name
		 * @param container
		 * @return the {@link ResourceContainer} with the specified name at the specified location if it exists, otherwise
		 * it is created and returned; never returns <code>null</code>
		 * @throws SYRAZOStorageServiceException
		 */
		@Nonnull
		ResourceContainer getOrCreateResourceContainer(@Nonnull String name,
				@Nonnull ResourceContainer container) throws SYRAZOStorageServiceException;

		/**
		 * @return the root {@link ResourceContainer} of this storage
		 */
		@Nonnull
		ResourceContainer getRoot();

		/**
		 * @param resource
		 * @return <code>true, if the specified resource can be modified</code>, <code>false</code>, otherwise
		 */
		boolean isModifiable(@Nonnull Resource resource);

		/**
		 * @param resource
		 * @return an {@link InputStream} to read data from the {@link IndividualResource}
		 * @throws SYRAZOStorageServiceException
		 */
		@Nonnull
		InputStream openInputStream(@Nonnull IndividualResource resource) throws SYRAZOStorageServiceException;

		/**
		 * @param resource
		 * @return an {@link OutputStream} to write data to the {@link IndividualResource}
		 * @throws SYRAZOStorageServiceException
		 */
		@Nonnull
		OutputStream openOutputStream(@Nonnull IndividualResource resource) throws SYRAZOStorageServiceException;

		/**
		 * Adds the backup tag to the given resource.
		 *
		 * @param resource - The resource which shall be persisted.
		 * @return <code>true</code> if the resource is persisted, <code>false</code> otherwise.
		 */
		boolean addBackupTag(@Nonnull final IndividualResource resource);

		/**
		 * Removes the backup tag from the given resource.
		 *
		 * @param resource - The resource which shall no longer persisted.
		 * @return <code>true</code> if the resource is no longer persisted, <code>false</code> otherwise.
		 */
		boolean removeBackupTag(@Nonnull final IndividualResource resource);
	}

	/**
	 * @return the global {@link Storage}
	 */
	@Nonnull
	Storage getGlobalStorage();

	/**
	 * @return the local {@link Storage}
	 */
	@Nonnull
	Storage getLocalStorage();

	/**
	 * Obtains the {@link TimeSeriesStorage} for this service.
	 *
	 * @return a time series storage
	 */
	@Nonnull
	TimeSeriesStorage getTimeSeriesStorage();

	/**
	 * Creates a backup of the whole syraZo configuration including resources. This is useful to restore the current state
	 * of the configuration at a later time.
	 *
	 * @return backup of the current syraZo configuration
	 * @throws IOException if creating or reading the backup fails
	 */
	@Nonnull
	ConfigurationBackup backupConfiguration() throws IOException;

	/**
	 * Restores a complete backup of the syraZo configuration and resources. Any previously existing configuration and
	 * resources are removed.
	 *
	 * @param backup data from {@link #backupConfiguration()}
	 * @throws IOException if the restore from the backup fails
	 */
	void restoreConfiguration(@Nonnull ConfigurationBackup backup) throws IOException;

	/**
	 * Backup containing the complete syraZo configuration and resources.
	 *
	 */
	interface ConfigurationBackup {
		/**
		 * @return raw backup data
		 */
		@Nonnull
		byte[] getData();
	}
}
