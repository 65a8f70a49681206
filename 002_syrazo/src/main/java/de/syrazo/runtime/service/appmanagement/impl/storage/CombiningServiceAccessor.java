/*
 * Gathers the storage, permission and user-management service accesses from the runtime once, and
 * serves both the storage-accessor and service-accessor roles with them. Permission and user calls
 * check their arguments for null and then delegate unchanged. Storage calls turn a list of path
 * segments into nested containers of the local storage, creating any that are missing, and then
 * list, write or delete resources inside them. A fixed key at the local root holds one metadata
 * string, while global storage is only read, by name, at its root. The three accesses are shared
 * by every method and released together by dispose.
 */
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
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourceContainer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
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
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ServiceAccessor implementation that uses the Permission Service Access and the User Management Service Access.
 *
 */
public class CombiningServiceAccessor implements StorageAccessor, ServiceAccessor {
  private static final Logger LOGGER = LoggerFactory.getLogger(CombiningServiceAccessor.class);

  /**
   * Name of the one resource directly under the local storage root that both loadFromStorage and
   * saveToStorage use, so what one writes the other reads back.
   */
  private static final String RESOURCE_KEY = "metadata"; // TODO: specify somewhere else?

  /**
   * Set once in the constructor and never reassigned; each of the three service fields is shared
   * by every method below.
   */
  private final SYRAZOStorageServiceAccess storageServiceAccess;

  private final SYRAZOPermissionServiceAccess permissionServiceAccess;

  private final SYRAZOUserManagementServiceAccess userManagementServiceAccess;

  /**
   * Create CombiningServiceAccessor with all required {@link SYRAZOServiceAccess} from the given
   * {@link SYRAZORuntime}.
   *
   * @param runtime to get all required {@link SYRAZOServiceAccess}
   * @throws ServiceAccessNotFoundException if any service was not found in the given {@link SYRAZORuntime}
   */
  public CombiningServiceAccessor(SYRAZORuntime runtime) throws ServiceAccessNotFoundException {
    Objects.requireNonNull(runtime, "runtime must not be null");
    // Lookups run in the order storage, permission, user management; the first missing service
    // aborts construction, so a built instance always holds all three.
    storageServiceAccess = runtime.getServiceAccess(SYRAZOStorageServiceAccess.class);
    permissionServiceAccess = runtime.getServiceAccess(SYRAZOPermissionServiceAccess.class);
    userManagementServiceAccess = runtime.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
  }

  @Override
  public final void addAppInstance(AppInstanceIdentifier appInstance, UserIdentifier user,
      Map<String, SYRAZOPermissionType> requiredAPIPermissions, Map<String, SYRAZOPermissionType>
          requiredDevicePropertyPermissions) throws
      DuplicateEntityException, UnknownEntityException, InsufficientPermissionsException {
    // Nulls are rejected here with a named message before the permission service is reached.
    Objects.requireNonNull(appInstance, "appInstance must not be null");
    Objects.requireNonNull(user, "user must not be null");
    Objects.requireNonNull(requiredAPIPermissions, "requiredAPIPermissions must not be null");
    Objects.requireNonNull(requiredDevicePropertyPermissions, "requiredDevicePropertyPermissions must not be null");
    permissionServiceAccess.addAppInstance(appInstance, user, requiredAPIPermissions,
        requiredDevicePropertyPermissions);
  }

  /**
   * Calls {@link SYRAZOServiceAccess#dispose()} of all service required by this {@link ServiceAccessor}.
   */
  public final void dispose() {
    // No exception handling surrounds these calls, so an exception from one dispose leaves the
    // later ones uncalled.
    storageServiceAccess.dispose();
    permissionServiceAccess.dispose();
    userManagementServiceAccess.dispose();
  }

  @Override
  public SYRAZOStorageServiceAccess gertStorageServiceAccess() {
    return storageServiceAccess;
  }

  @Override
  public final SYRAZOPermissionServiceAccess getPermissionServiceAccess() {
    return permissionServiceAccess;
  }

  @Override
  public final SYRAZOUser getUserInfo(UserIdentifier userIdentifier) throws SYRAZOUserManagementServiceException {
    Objects.requireNonNull(userIdentifier, "userIdentifier must not be null");
    return userManagementServiceAccess.getUserInfo(userIdentifier);
  }

  @Override
  public final SYRAZOUserManagementServiceAccess getUserManagementServiceAccess() {
    return userManagementServiceAccess;
  }

  @Override
  public final boolean hasSufficientPermissions(UserIdentifier user, AppConfiguration appConfiguration)
      throws UnknownEntityException {
    Objects.requireNonNull(user, "user must not be null");
    Objects.requireNonNull(appConfiguration, "appConfiguration must not be null");
    // This overload and the version-based one only pull the API and device-property maps out of
    // their argument and pass them on to the same permission check as the map-based overload.
    Map<String, SYRAZOPermissionType> apiPermissions = appConfiguration.getAPIPermissions();
    Map<String, SYRAZOPermissionType> devicePropertyPermissions = appConfiguration.getDevicePropertyPermissions();
    return permissionServiceAccess.hasSufficientPermissions(user, apiPermissions, devicePropertyPermissions);
  }

  @Override
  public final boolean hasSufficientPermissions(UserIdentifier user, AppVersion version)
      throws UnknownEntityException {
    Objects.requireNonNull(user, "user must not be null");
    Objects.requireNonNull(version, "version must not be null");
    Map<String, SYRAZOPermissionType> apiPermissions = version.getRequiredAPIPermissions();
    Map<String, SYRAZOPermissionType> devicePropertyPermissions = version.getRequiredDevicePropertyPermissions();
    return permissionServiceAccess.hasSufficientPermissions(user, apiPermissions, devicePropertyPermissions);
  }

  @Override
  public final boolean hasSufficientPermissions(UserIdentifier user, Map<String, SYRAZOPermissionType>
      apiPermissions, Map<String, SYRAZOPermissionType> devicePropertyPermissions) throws UnknownEntityException {
    Objects.requireNonNull(user, "user must not be null");
    Objects.requireNonNull(apiPermissions, "apiPermissions must not be null");
    Objects.requireNonNull(devicePropertyPermissions, "devicePropertyPermissions must not be null");
    return permissionServiceAccess.hasSufficientPermissions(user, apiPermissions, devicePropertyPermissions);
  }

  @Nonnull
  @Override
  public final Set<StorageResource> load(@Nonnull List<String> path) throws IOException {
    Objects.requireNonNull(path, "path must not be null");

    // The same local storage is handed to every wrapper, because a StorageServiceResource needs
    // its storage to open the resource later.
    Storage localStorage = storageServiceAccess.getLocalStorage();
    // Resolution creates missing containers, so loading a path that was never saved, such as
    // ["apps", "x"], creates both levels and returns an empty set instead of failing.
    ResourceContainer container = getResourceContainer(path);

    Set<IndividualResource> allResources = container.getIndividualResources();
    LOGGER.trace("Found {} individual resources in path '{}'", allResources.size(), path);

    Set<StorageResource> foundResources = new HashSet<>();
    for (IndividualResource individualResource : allResources) {
      LOGGER.trace("Found resources: {}", individualResource);

      // Only wraps the resource; no stream is opened until openInputStream is called on the
      // wrapper.
      foundResources.add(new StorageServiceResource(localStorage, individualResource));
    }

    return foundResources;
  }

  @Override
  public final String loadFromStorage() {
    try {
      Storage localStorage = storageServiceAccess.getLocalStorage();
      // Get-or-create means the first call on an empty local storage creates the metadata resource
      // instead of failing, and what is then read depends on that new resource.
      IndividualResource resource = localStorage.getOrCreateIndividualResource(RESOURCE_KEY, localStorage.getRoot());
      String content = SYRAZOStorageServiceUtility.read(localStorage, resource);
      LOGGER.debug("Successfully loaded metadata from storage service using key '{}'. Content read: '{}'", RESOURCE_KEY, content);
      return content;
    } catch (SYRAZOStorageServiceException e) {
      // The method declares no checked exception, so a storage failure surfaces as
      // StartFailedException, an unchecked lifecycle failure carrying the original cause.
      throw new StartFailedException(e.getMessage(), e);
    }
  }

  /**
   * Opens and returns an {@link InputStream} with the content of the given resource from global Storage.
   *
   * @param trustStoreResourceName name of the resource
   * @return InputStream of the content
   * @throws SYRAZOStorageServiceException exception if storage service indicated an error
   */
  public final InputStream openFromGlobalStorage(String trustStoreResourceName)
      throws SYRAZOStorageServiceException {
    Storage globalStorage = storageServiceAccess.getGlobalStorage();
    ResourceContainer globalStorageRoot = globalStorage.getRoot();
    // The name is looked up only directly under the global root; global storage is never written
    // or extended here.
    IndividualResource resource = globalStorageRoot.getIndividualResource(trustStoreResourceName);
    if (resource == null) {
      throw new ResourceUnknownException(String.format("Resource '%s' does not exist in global storage",
          trustStoreResourceName));
    }
    // Ownership of the returned stream passes to the caller, who must close it.
    return globalStorage.openInputStream(resource);
  }

  @Override
  public final boolean permissionServiceContainsEntity(AppInstanceIdentifier instance) {
    Objects.requireNonNull(instance, "instance must not be null");
    return permissionServiceAccess.containsEntity(instance);
  }

  @Override
  public final void permissionServiceRemoveEntity(AppInstanceIdentifier appInstance)
      throws UnknownEntityException {
    Objects.requireNonNull(appInstance, "appInstance must not be null");
    permissionServiceAccess.removeEntity(appInstance);
  }

  /**
   * Reads the content of the given resource from global storage and returns it as a char-array.
   *
   * @param trustStoreResourceName name of the resource
   * @return content of the resource
   * @throws IOException if a storage read error occurs
   */
  public final char[] readFromGlobalStorage(String trustStoreResourceName) throws IOException {
    Storage globalStorage = storageServiceAccess.getGlobalStorage();
    ResourceContainer globalStorageRoot = globalStorage.getRoot();
    // Same lookup as openFromGlobalStorage, but a missing name is reported as IOException rather
    // than ResourceUnknownException.
    IndividualResource resource = globalStorageRoot.getIndividualResource(trustStoreResourceName);
    if (resource == null) {
      throw new IOException(String.format("Resource '%s' does not exist in global storage", trustStoreResourceName));
    }
    // The stream is closed by try-with-resources once the whole content has been read into memory.
    // IOUtils decodes the bytes with the platform default charset. A single trailing newline is
    // not part of the password.
    try (InputStream stream = globalStorage.openInputStream(resource)) {
      // chomp strips exactly one trailing "\n", "\r\n" or "\r": "abc\r\n" yields 'a','b','c',
      // while "abc\n\n" keeps one "\n".
      return StringUtils.chomp(IOUtils.toString(stream)).toCharArray();
    }
  }

  @Override
  public final void remove(@Nonnull List<String> path, @Nonnull String filename) throws IOException {
    Objects.requireNonNull(path, "path must not be null");
    // Resolving the path still creates any missing containers, even when the file then turns out
    // not to exist.
    ResourceContainer container = getResourceContainer(path);
    IndividualResource resource = container.getIndividualResource(filename);

    // A missing file is a silent no-op, so removing the same file twice does not fail.
    if (resource == null) {
      return;
    }

    storageServiceAccess.getLocalStorage().delete(resource);
  }

  @Override
  public final void save(@Nonnull List<String> path, @Nonnull String filename, @Nonnull byte[] jar) throws IOException {
    Objects.requireNonNull(path, "path must not be null");
    Objects.requireNonNull(jar, "jar must not be null");

    Storage localStorage = storageServiceAccess.getLocalStorage();
    ResourceContainer container = getResourceContainer(path);
    // An existing resource with this name is reused rather than causing a duplicate error, so
    // saving under the same name targets the same resource.
    IndividualResource targetResource = localStorage.getOrCreateIndividualResource(filename, container);

    try {
      OutputStream stream = localStorage.openOutputStream(targetResource);

      // The inner finally closes the stream even when write or flush throws.
      try {
        stream.write(jar);
        stream.flush();
      } finally {
        stream.close();
      }
    } catch (IOException e) {
      // Any IOException from opening, writing or closing is rethrown wrapped in a new IOException
      // with the original as its cause.
      throw new IOException(e);
    }
  }

  @Override
  public final void saveToStorage(String dataString) {
    Objects.requireNonNull(dataString, "dataString must not be null");
    try {
      Storage localStorage = storageServiceAccess.getLocalStorage();
      // Writes to the same root-level resource that loadFromStorage reads, creating it on first
      // save.
      IndividualResource resource = localStorage.getOrCreateIndividualResource(RESOURCE_KEY, localStorage.getRoot());
      SYRAZOStorageServiceUtility.write(localStorage, resource, dataString);
      LOGGER.debug("Successfully stored metadata to storage service using key '{}'. Content written: '{}'", RESOURCE_KEY, dataString);
    } catch (SYRAZOStorageServiceException e) {
      // Counterpart of loadFromStorage: a storage failure while saving becomes the unchecked
      // StopFailedException.
      throw new StopFailedException(e.getMessage(), e);
    }
  }

  private ResourceContainer getResourceContainer(List<String> path) throws IOException {
    // The assert runs only with assertions enabled; every public caller already checks path with
    // requireNonNull.
    assert path != null : "path must not be null";
    Storage localStorage = storageServiceAccess.getLocalStorage();
    // Walking starts at the local root, so an empty path returns the root container itself.
    ResourceContainer currentContainer = localStorage.getRoot();

    try {
      // Each segment is resolved under the container found for the previous one and created if
      // absent, e.g. ["a", "b"] yields root/a/b.
      for (String pathSegment : path) {
        LOGGER.trace("current segment is '{}' of path '{}'", pathSegment, path);
        currentContainer = localStorage.getOrCreateResourceContainer(pathSegment, currentContainer);
      }
    } catch (SYRAZOStorageServiceException e) {
      // Storage errors are converted so that callers only see the IOException declared by the
      // storage accessor methods.
      throw new IOException(e.getMessage(), e);
    }
    return currentContainer;
  }
}
