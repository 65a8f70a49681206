/*
 * Declares one access point through which app management reaches the runtime's storage, permission
 * and user management services. Storage calls come in two forms: a single string saved and loaded
 * whole, and named byte entries addressed by a list of path strings. Permission calls check a user
 * against required and optional permission maps, look up or remove an app instance entity, and
 * register a new instance for a user. The three getters hand out the underlying service accesses
 * for anything these methods do not cover.
 */
package de.syrazo.runtime.service.appmanagement.impl.storage;

import de.syrazo.common.binary.repository.service.StorageResource;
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
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Allows access to the OSGi services provided by SYRAZO RT.
 */
public interface ServiceAccessor {

	public void saveToStorage(String data);

	public String loadFromStorage();

	/**
	 * Returns a set, so callers must not rely on any order among the resources found under the
	 * path.
	 */
	public Set<StorageResource> load(List<String> path) throws IOException;

	public void save(List<String> path, String name, byte[] data) throws IOException;

	public void remove(List<String> path, String name) throws IOException;

	public SYRAZOUser getUserInfo(UserIdentifier id) throws SYRAZOUserManagementServiceException;

	/**
	 * Permission maps are keyed by string and map to a permission type, with required and optional
	 * entries passed separately.
	 */
	public boolean hasSufficientPermissions(UserIdentifier id, Map<String, SYRAZOPermissionType> requiredPermissions,
			Map<String, SYRAZOPermissionType> optionalPermissions) throws UnknownEntityException;

	public boolean hasSufficientPermissions(UserIdentifier id, AppConfiguration appConfig)
			throws UnknownEntityException;

	public boolean hasSufficientPermissions(UserIdentifier id, AppVersion app) throws UnknownEntityException;

	public boolean permissionServiceContainsEntity(AppInstanceIdentifier appInstance);

	public void permissionServiceRemoveEntity(AppInstanceIdentifier appInstance) throws UnknownEntityException;

	public void addAppInstance(AppInstanceIdentifier id, UserIdentifier userId,
			Map<String, SYRAZOPermissionType> requiredPermissions, Map<String, SYRAZOPermissionType> optionalPermissions)
			throws DuplicateEntityException, UnknownEntityException, InsufficientPermissionsException;

	public SYRAZOStorageServiceAccess gertStorageServiceAccess();

	public SYRAZOPermissionServiceAccess getPermissionServiceAccess();

	public SYRAZOUserManagementServiceAccess getUserManagementServiceAccess();

}
