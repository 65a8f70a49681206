package de.syrazo.runtime.service.appmanagement.impl.storage;

import de.syrazo.common.binary.repository.service.StorageAccessor;
import de.syrazo.common.binary.repository.service.StorageResource;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.permission.DuplicateEntityException;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;
import de.syrazo.runtime.service.permission.InsufficientPermissionsException;
import de.syrazo.runtime.service.permission.UnknownEntityException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceUtility;
import de.syrazo.runtime.service.storage.ResourceUnknownException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Combines access to a number of runtime service access objects.
 * When encapsulating service access objects, several issues have to be dealt with:
 * <ul>
 * <li>encapsulation of checked exceptions as uniformatily used in almost all service APIs throughout the runtime
 * <li>adaptation of decentral dispose()
 * </ul>
 * The idea is to build low level accessors working directly with service API objects and
 * combine them here in this class for common use.
 * 
 * @warning Unfortunately, the APIs are not fully adjusted for this use case.
 * Hence, at some points, assumptions about internal usage of service accessors have to made
 * and application methods have not complete encapsulation of service API objects. 
 */
public class CombiningServiceAccessor implements StorageAccessor, ServiceAccessor {
	/**
	 * The logger to use.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CombiningServiceAccessor.class);
	
	/**
	 * The resource key used to write to or read from storage service.
	 */
	private static final String RESOURCE_KEY = "metadata";

	/**
	 * The runtime's storage service access.
	 */
	private final SYRAZOStorageServiceAccess storageServiceAccess;
	
	/**
	 * The runtime's permission service access.
	 */
	private final SYRAZOPermissionServiceAccess permissionServiceAccess;
	
	/**
	 * The runtime's user management service access.
	 */
	private final SYRAZOUserManagementServiceAccess userManagementServiceAccess;
	
	/**
	 * Constructs a CombiningServiceAccessor & sets up all runtime services,
	 * this class provides access to.
	 * 
	 * @param runtime the app's runtime to obtain the various required services from.
	 * 
	 * @throws ServiceAccessNotFoundException in case any of the services required could not be obtained.
	 */
	public CombiningServiceAccessor(final SYRAZORuntime runtime) 
	throws ServiceAccessNotFoundException {
		// All three services are fetched here. If any lookup throws, the ones already obtained are
		// not disposed.
		Validate.notNull(runtime, "runtime must not be null");
		
		// NOTE: when exposing additional service access objects via this class,
		// the dispose() method below needs to be adjusted.
		this.storageServiceAccess = runtime.getServiceAccess(SYRAZOStorageServiceAccess.class);
		this.permissionServiceAccess = runtime.getServiceAccess(SYRAZOPermissionServiceAccess.class);
		this.userManagementServiceAccess = runtime.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
	}
	
	@Override
	public final void saveToStorage(final String dataString) {
		Validate.notNull(dataString, "dataString must not be null");
		
		try {
			// Metadata always lives in one resource under the local storage root, created on first
			// use.
			SYRAZOStorageServiceAccess.Storage localStorage = this.storageServiceAccess.getLocalStorage();
			SYRAZOStorageServiceAccess.IndividualResource resource = localStorage.getOrCreateIndividualResource(RESOURCE_KEY, localStorage.getRoot());
			// A storage failure here is reported as StopFailedException, since saving is expected
			// during shutdown.
			SYRAZOStorageServiceUtility.write(localStorage, resource, dataString, false);
			LOGGER.debug("Successfully stored metadata to storage service using key '{}'. Content written: '{}'", RESOURCE_KEY, dataString);
		} catch (SYRAZOStorageServiceException e) {
			throw new StopFailedException(e.getMessage(), e);
		}
	}

	@Override
	public final String loadFromStorage() {
		String result = null;
		
		try {
			SYRAZOStorageServiceAccess.Storage localStorage = this.storageServiceAccess.getLocalStorage();
			// The resource is created if absent, so a first start reads an empty resource rather
			// than failing.
			SYRAZOStorageServiceAccess.IndividualResource resource = localStorage.getOrCreateIndividualResource(RESOURCE_KEY, localStorage.getRoot());
			
			result = SYRAZOStorageServiceUtility.read(localStorage, resource);
			LOGGER.debug("Successfully loaded metadata from storage service using key '{}'. Content read: '{}'", RESOURCE_KEY, result);
		} catch (SYRAZOStorageServiceException e) {
			// A storage failure here is reported as StartFailedException, since loading is
			// expected during startup.
			throw new StartFailedException(e.getMessage(), e);
		}
		
		return result;
	}

	@Override
	public final Set<StorageResource> load(final List<String> path) throws IOException {
		Validate.notNull(path, "path must not be null");
		
		SYRAZOStorageServiceAccess.Storage localStorage = this.storageServiceAccess.getLocalStorage();
		// Walking the path creates any missing containers as a side effect, even for a read.
		SYRAZOStorageServiceAccess.ResourceContainer container = this.getResourceContainer(path);
		
		Set<SYRAZOStorageServiceAccess.IndividualResource> allResources = container.getIndividualResources();
		LOGGER.trace("Found {} individual resources in path '{}'", allResources.size(), path);
		// Only individual resources are returned; nested containers are skipped.
		Set<StorageResource> foundResources = new HashSet<StorageResource>();
		
		for (SYRAZOStorageServiceAccess.IndividualResource individualResource : allResources) {
			LOGGER.trace("Found resources: {}", individualResource);
			foundResources.add(new StorageServiceResource(localStorage, individualResource));
		}
		
		return foundResources;
	}
	
	/**
	 * Returns a container for a specified path.
	 * For each path segment, a container is created, respectively.
	 * 
	 * @param path the path to create the container for.
	 * 
	 * @return the hierarchically deepest created container.
	 * 
	 * @throws IOException in case any format errors of a path segment error appeared.
	 */
	private SYRAZOStorageServiceAccess.ResourceContainer getResourceContainer(final List<String> path) throws IOException {
		assert path != null : "path must not be null";
		SYRAZOStorageServiceAccess.Storage localStorage = this.storageServiceAccess.getLocalStorage();
		SYRAZOStorageServiceAccess.ResourceContainer currentContainer = localStorage.getRoot();
		
		try {
			// An empty path yields the root container. Each segment descends one level, so
			// ["apps","x"] gives root/apps/x.
			for (String pathSegment : path) {
				LOGGER.trace("current segment is '{}' of path '{}'", pathSegment, path);
				currentContainer = localStorage.getOrCreateResourceContainer(pathSegment, currentContainer);
			}
			
			return currentContainer;
		} catch (SYRAZOStorageServiceException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public final void save(final List<String> path, final String filename, final byte[] jar) throws IOException {
		Validate.notNull(path, "path must not be null");
		Validate.notNull(jar, "jar must not be null");
		SYRAZOStorageServiceAccess.Storage localStorage = this.storageServiceAccess.getLocalStorage();
		SYRAZOStorageServiceAccess.ResourceContainer container = this.getResourceContainer(path);
		// Writing reuses an existing resource of the same name, so a second save overwrites the
		// earlier content.
		SYRAZOStorageServiceAccess.IndividualResource targetResource = localStorage.getOrCreateIndividualResource(filename, container);
		
		try {
			// Passing false is the same append flag used in saveToStorage.
			OutputStream stream = localStorage.openOutputStream(targetResource, false);
			try {
				stream.write(jar);
				stream.flush();
			} finally {
				// The stream is closed even when the write fails, so the storage resource is not
				// left open.
				stream.close();
			}
		} catch (IOException e) {
			throw new IOException(e);
		}
	}
	
	@Override
	public final void remove(final List<String> path, final String filename) throws IOException {
		Validate.notNull(path, "path must not be null");
		SYRAZOStorageServiceAccess.ResourceContainer container = this.getResourceContainer(path);
		
		// The container is still created if missing, but a missing file is not an error.
		SYRAZOStorageServiceAccess.IndividualResource resource = container.getIndividualResource(filename);
		
		if (resource == null) {
			// nothing to do, target resource does not exist
			return;
		}
		
		this.storageServiceAccess.getLocalStorage().delete(resource);
	}
	
	@Override
	public final SYRAZOUser getUserInfo(final UserIdentifier userIdentifier)
	throws SYRAZOUserManagementServiceException {
		Validate.notNull(userIdentifier, "userIdentifier must not be null");
		return this.userManagementServiceAccess.getUserInfo(userIdentifier);
	}
	
	@Override
	public final boolean hasSufficientPermissions(final UserIdentifier user, 
			final Map<String, SYRAZOPermissionType> apiPermissions, 
			final Map<String, SYRAZOPermissionType> devicePropertyPermissions
	) throws UnknownEntityException {
		Validate.notNull(user, "user must not be null");
		Validate.notNull(apiPermissions, "apiPermissions must not be null");
		Validate.notNull(devicePropertyPermissions, "devicePropertyPermissions must not be null");
		
		return this.permissionServiceAccess.hasSufficientPermissions(user, apiPermissions, devicePropertyPermissions);
	}
	
	@Override
	public final boolean hasSufficientPermissions(
			final UserIdentifier user, final AppConfiguration appConfiguration
	) throws UnknownEntityException {
		Validate.notNull(user, "user must not be null");
		Validate.notNull(appConfiguration, "appConfiguration must not be null");
		
		// Permissions come from the jar's descriptor, already filtered of unknown types.
		Map<String, SYRAZOPermissionType> apiPermissions = appConfiguration.getAPIPermissions();
		Map<String, SYRAZOPermissionType> devicePropertyPermissions = appConfiguration.getDevicePropertyPermissions();
		
		return this.permissionServiceAccess.hasSufficientPermissions(user, apiPermissions, devicePropertyPermissions);
	}
	
	@Override
	public final boolean hasSufficientPermissions(
			final UserIdentifier user, final AppVersion version
	) throws UnknownEntityException {
		Validate.notNull(user, "user must not be null");
		Validate.notNull(version, "version must not be null");
		
		Map<String, SYRAZOPermissionType> apiPermissions = version.getRequiredAPIPermissions();
		Map<String, SYRAZOPermissionType> devicePropertyPermissions = version.getRequiredDevicePropertyPermissions();

		return this.permissionServiceAccess.hasSufficientPermissions(user, apiPermissions, devicePropertyPermissions);
	}
	
	@Override
	public final boolean permissionServiceContainsEntity(final AppInstanceIdentifier instance) {
		Validate.notNull(instance, "instance must not be null");
		return this.permissionServiceAccess.containsEntity(instance);
	}
	
	@Override
	public final void permissionServiceRemoveEntity(final AppInstanceIdentifier appInstance) throws UnknownEntityException {
		Validate.notNull(appInstance, "appInstance must not be null");
		this.permissionServiceAccess.removeEntity(appInstance);
	}
	
	@Override
	public final void addAppInstance(
			final AppInstanceIdentifier appInstance,
			final UserIdentifier user,
			final Map<String, SYRAZOPermissionType> requiredAPIPermissions,
			final Map<String, SYRAZOPermissionType> requiredDevicePropertyPermissions
	) throws DuplicateEntityException, UnknownEntityException, InsufficientPermissionsException {
		Validate.notNull(appInstance, "appInstance must not be null");
		Validate.notNull(user, "user must not be null");
		Validate.notNull(requiredAPIPermissions, "requiredAPIPermissions must not be null");
		Validate.notNull(requiredDevicePropertyPermissions, "requiredDevicePropertyPermissions must not be null");
		
		this.permissionServiceAccess.addAppInstance(
				appInstance, user, requiredAPIPermissions, requiredDevicePropertyPermissions);
	}
	
	/**
	 * Opens an InputStream for a resource contained in the global storage.
	 * 
	 * @param trustStoreResourceName name of the resource in global storage.
	 * @return stream of content.
	 * @throws SYRAZOStorageServiceException in case resource cannot be opened.
	 */
	public final InputStream openFromGlobalStorage(final String trustStoreResourceName) throws SYRAZOStorageServiceException {
		// This reads from global storage, not per-app local storage. A missing resource raises
		// ResourceUnknownException.
		SYRAZOStorageServiceAccess.Storage globalStorage = this.storageServiceAccess.getGlobalStorage();
		SYRAZOStorageServiceAccess.ResourceContainer globalStorageRoot = globalStorage.getRoot();
		SYRAZOStorageServiceAccess.IndividualResource resource = globalStorageRoot.getIndividualResource(trustStoreResourceName);
		
		if (resource == null) {
			throw new ResourceUnknownException(String.format("Resource '%s' does not exist in global storage", trustStoreResourceName));
		}
		
		return globalStorage.openInputStream(resource);
	}
	
	/**
	 * Reads contents of a Storage Service Resource located in Global Storage area.
	 * 
	 * @param trustStoreResourceName key of the resource to look up.
	 * @return the resource's contents.
	 * @throws IOException in case accessing the resource was not successful.
	 */
	public final char[] readFromGlobalStorage(final String trustStoreResourceName) throws IOException {
		SYRAZOStorageServiceAccess.Storage globalStorage = this.storageServiceAccess.getGlobalStorage();
		SYRAZOStorageServiceAccess.ResourceContainer globalStorageRoot = globalStorage.getRoot();
		SYRAZOStorageServiceAccess.IndividualResource resource = globalStorageRoot.getIndividualResource(trustStoreResourceName);
		
		if (resource == null) {
			throw new IOException(String.format("Resource '%s' does not exist in global storage", trustStoreResourceName));
		}
		
		// The whole resource is read into memory, and the stream is closed by try-with-resources.
		try (InputStream stream = globalStorage.openInputStream(resource)) {
			return IOUtils.toCharArray(stream);
		}
	}
	
	@Override
	public SYRAZOStorageServiceAccess gertStorageServiceAccess() {
		return this.storageServiceAccess;
	}
	
	/**
	 * Disposes all accessed services.
	 */
	public final void dispose() {
		// Every service obtained in the constructor must be disposed here; the constructor note
		// requires this list to be kept in step.
		this.storageServiceAccess.dispose();
		this.permissionServiceAccess.dispose();
		this.userManagementServiceAccess.dispose();
	}
	
	@Override
	public final SYRAZOPermissionServiceAccess getPermissionServiceAccess() {
		return this.permissionServiceAccess;
	}
	
	@Override
	public final SYRAZOUserManagementServiceAccess getUserManagementServiceAccess() {
		return this.userManagementServiceAccess;
	}
	
}
