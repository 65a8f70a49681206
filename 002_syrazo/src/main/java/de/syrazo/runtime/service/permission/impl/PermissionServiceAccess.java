/*
 * Gives callers a disposable handle onto a shared PermissionService. Each
 * SYRAZOPermissionServiceAccess method here calls assertNotDisposed first, then forwards its
 * arguments unchanged to the service, returning the service's result and letting its exceptions
 * pass through. The handle keeps no permission state of its own. Entities, resource and device
 * permissions, device lists and observers all live in the service, so several handles see the same
 * data. When the handle is disposed, disposeHook passes this handle to the service's disposed
 * method.
 */
package de.syrazo.runtime.service.permission.impl;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.permission.DeviceListMeaning;
import de.syrazo.runtime.service.permission.DuplicateEntityException;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceObserver;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;
import de.syrazo.runtime.service.permission.InsufficientPermissionsException;
import de.syrazo.runtime.service.permission.UnknownEntityException;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;

public class PermissionServiceAccess extends AbstractDisposeable implements SYRAZOPermissionServiceAccess {

	/**
	 * The one service that every call is forwarded to. It is fixed at construction and held by
	 * reference, so the handle and the service share state.
	 */
	private final PermissionService permissionService;

	public PermissionServiceAccess(final PermissionService permissionService) {
		// Validate.notNull throws NullPointerException with this message, so a handle can never
		// exist without a service.
		Validate.notNull(permissionService, "permissionService must be not null");
		this.permissionService = permissionService;
	}

	@Override
	public void addAppInstance(
		final AppInstanceIdentifier appInstanceIdentifier,
		final UserIdentifier userIdentifier,
		final Map<String, SYRAZOPermissionType> apiPermissions,
		final Map<String, SYRAZOPermissionType> devicePropertyTypePermissions) 
		throws DuplicateEntityException, UnknownEntityException, InsufficientPermissionsException {
		
		// The disposed check runs before the service is touched. The pattern is the same in every
		// method below. Duplicate, unknown-user and insufficient-permission failures all come from
		// the service itself.
		assertNotDisposed();
		this.permissionService.addAppInstance(appInstanceIdentifier, userIdentifier, apiPermissions, devicePropertyTypePermissions);
	}

	@Override
	public void addUser(final UserIdentifier userIdentifier) throws DuplicateEntityException {
		assertNotDisposed();
		this.permissionService.addUser(userIdentifier);
	}

	@Override
	public boolean hasPermission(final EntityIdentifier id, final Class<? extends IOLITEAPI> apiClass) throws UnknownEntityException {
		assertNotDisposed();
		// Nothing is cached here, so a permission changed through another handle shows up on the
		// next call.
		return this.permissionService.hasPermission(id, apiClass);
	}

	@Override
	public void setResourcePermission(
		final EntityIdentifier entityIdentifier,
		final String resource,
		final SYRAZOPermissionType permissionType) throws UnknownEntityException, InsufficientPermissionsException {
		
		assertNotDisposed();
		// Failures of the setter, such as an unknown entity or insufficient permissions, come from
		// the service and propagate unchanged.
		this.permissionService.setResourcePermission(entityIdentifier, resource, permissionType);
	}

	@Override
	public SYRAZOPermissionType getResourcePermission(final EntityIdentifier entityIdentifier, final String resource) throws UnknownEntityException {
		assertNotDisposed();
		return this.permissionService.getResourcePermission(entityIdentifier, resource);
	}
	
	@Override
	public SYRAZOPermissionType getDevicePropertyTypePermission(final EntityIdentifier entityIdentifier, final String devicePropertyType) throws UnknownEntityException {
		assertNotDisposed();
		return this.permissionService.getDevicePropertyTypePermission(entityIdentifier, devicePropertyType);
	}
	
	@Override
	public SYRAZOPermissionType getDevicePermission(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceIdentifier deviceIdentifier)
		throws UnknownEntityException {
		
		assertNotDisposed();
		// Unlike getDevicePropertyTypePermission, this method also takes the device, so the answer
		// can differ per device within one property type.
		return this.permissionService.getDevicePermission(entityIdentifier, devicePropertyType, deviceIdentifier);
	}

	@Override
	public Set<DeviceIdentifier> getDeviceList(final EntityIdentifier entityIdentifier, final String devicePropertyType) throws UnknownEntityException {
		assertNotDisposed();
		return this.permissionService.getDeviceList(entityIdentifier, devicePropertyType);
	}

	@Override
	public DeviceListMeaning getDeviceListMeaning(final EntityIdentifier entityIdentifier, final String devicePropertyType) throws UnknownEntityException {
		assertNotDisposed();
		return this.permissionService.getDeviceListMeaning(entityIdentifier, devicePropertyType);
	}

	@Override
	public void setDevicePropertyTypePermission(final EntityIdentifier entityIdentifier, final String devicePropertyType, final SYRAZOPermissionType newPermissionType) 
		throws UnknownEntityException, InsufficientPermissionsException {
		
		assertNotDisposed();
		this.permissionService.setDevicePropertyTypePermission(entityIdentifier, devicePropertyType, newPermissionType);
	}

	@Override
	public void allowDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceIdentifier... deviceIdentifiers) 
		throws UnknownEntityException {
		
		assertNotDisposed();
		// The varargs array is handed on as it is, so a call with no devices passes an empty
		// array. The service decides what that means.
		this.permissionService.allowDevices(entityIdentifier, devicePropertyType, deviceIdentifiers);
	}

	@Override
	public void forbidDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceIdentifier... deviceIdentifiers) 
		throws UnknownEntityException {
		
		assertNotDisposed();
		this.permissionService.forbidDevices(entityIdentifier, devicePropertyType, deviceIdentifiers);
	}
	
	@Override
	public void setDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceListMeaning deviceListMeaning,
			final DeviceIdentifier... deviceIdentifiers)
			throws UnknownEntityException {
		
		assertNotDisposed();
		// This overload and the Collection overload below both forward to the service's matching
		// setDevices, with the device list meaning given explicitly.
		this.permissionService.setDevices(entityIdentifier, devicePropertyType, deviceListMeaning, deviceIdentifiers);
	}
	
	@Override
	public void setDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceListMeaning deviceListMeaning,
			final Collection<DeviceIdentifier> deviceIdentifiers)
			throws UnknownEntityException {
		
		assertNotDisposed();
		this.permissionService.setDevices(entityIdentifier, devicePropertyType, deviceListMeaning, deviceIdentifiers);
	}

	@Override
	public void removeEntity(final EntityIdentifier entityIdentifier) throws UnknownEntityException {
		assertNotDisposed();
		this.permissionService.removeEntity(entityIdentifier);
	}

	@Override
	public void allowAllDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType) throws UnknownEntityException {
		assertNotDisposed();
		this.permissionService.allowAllDevices(entityIdentifier, devicePropertyType);
	}
	
	@Override
	public void forbidAllDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType) throws UnknownEntityException {
		assertNotDisposed();
		this.permissionService.forbidAllDevices(entityIdentifier, devicePropertyType);
	}
	
	@Override
	public Set<String> getDevicePropertyTypes(final EntityIdentifier entityIdentifier) throws UnknownEntityException {
		assertNotDisposed();
		return this.permissionService.getDevicePropertyTypes(entityIdentifier);
	}

	@Override
	public void subscribeObserver(final SYRAZOPermissionServiceObserver observer) {
		assertNotDisposed();
		// The observer is registered with the shared service, not with this handle. disposeHook
		// does not unsubscribe it here.
		this.permissionService.subscribeObserver(observer);
	}

	@Override
	public void unsubscribeObserver(final SYRAZOPermissionServiceObserver observer) {
		assertNotDisposed();
		this.permissionService.unsubscribeObserver(observer);
	}

	@Override
	public boolean hasSufficientPermissions(
		final UserIdentifier userIdentifier,
		final Map<String, SYRAZOPermissionType> apiPermissions, 
		final Map<String, SYRAZOPermissionType> devicePropertyTypePermissions) 
		throws UnknownEntityException {
		
		assertNotDisposed();
		return this.permissionService.hasSufficientPermissions(userIdentifier, apiPermissions, devicePropertyTypePermissions);
	}

	@Override
	public boolean containsEntity(final EntityIdentifier entityIdentifier) {
		assertNotDisposed();
		// This method declares no checked exception, so it can be used to test for an entity
		// before calling methods that throw UnknownEntityException.
		return this.permissionService.containsEntity(entityIdentifier);
	}

	@Override
	protected void disposeHook() {
		// The service is given this exact handle, so it can tell which of its access handles was
		// disposed.
		this.permissionService.disposed(this);
	}
	
}
