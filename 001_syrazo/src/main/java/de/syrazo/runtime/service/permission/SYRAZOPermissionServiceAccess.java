/*
 * Declares the operations of a permission store that maps entities, both users and the app
 * instances owned by them, to SYRAZOPermissionType values per resource name and per device
 * property type name. Each device property type also carries a device list and a DeviceListMeaning
 * that narrow which devices its permission reaches. Entities enter through addUser or
 * addAppInstance, are read and changed by identifier, and leave through removeEntity. Most calls
 * declare UnknownEntityException, while containsEntity, subscribeObserver and unsubscribeObserver
 * declare none.
 */
package de.syrazo.runtime.service.permission;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface SYRAZOPermissionServiceAccess extends IOLITEAPI
{
    /**
     * Declares only DuplicateEntityException, whereas addAppInstance, which also takes an owning
     * user, additionally declares UnknownEntityException and InsufficientPermissionsException.
     */
    void addUser(UserIdentifier userId) throws DuplicateEntityException;
    void addAppInstance(AppInstanceIdentifier appInstanceId, UserIdentifier userId, Map<String, SYRAZOPermissionType> resourcePermissons, Map<String, SYRAZOPermissionType> devicePropertyTypePermisions) throws DuplicateEntityException, UnknownEntityException, InsufficientPermissionsException;

    /**
     * Check if issuer has same or more connection resource permissions for used resources as well as device property type permissions for used device property types
     * than desired permissions for used resources and device property types for axternal apps
     *
     * @param issuer
     * @param desiredResourcePermissions
     * @param desiredDevicePropertyTypePermissions
     * @return true if issuer has at least desired permissions or false otherwise
     * @throws UnknownEntityException
     */
    boolean hasSufficientPermissions(UserIdentifier issuer, Map<String, SYRAZOPermissionType> desiredResourcePermissions, Map<String, SYRAZOPermissionType> desiredDevicePropertyTypePermissions) throws UnknownEntityException;

    /**
     * The permission asked about is a Class extending IOLITEAPI rather than a
     * SYRAZOPermissionType, unlike the resource and device-property-type getters.
     */
    boolean hasPermission(EntityIdentifier entityId, Class<? extends IOLITEAPI> permission) throws UnknownEntityException;

    void setResourcePermission(EntityIdentifier entityId, final String resourceName, SYRAZOPermissionType permission) throws UnknownEntityException, InsufficientPermissionsException;

    SYRAZOPermissionType getResourcePermission(EntityIdentifier entityId, final String resourceName) throws UnknownEntityException;

    void setDevicePropertyTypePermission(EntityIdentifier entityId, String devicePropertyName, SYRAZOPermissionType permission) throws UnknownEntityException, InsufficientPermissionsException;

    SYRAZOPermissionType getDevicePropertyTypePermission(EntityIdentifier entityId, final String devicePropertyName) throws UnknownEntityException;
    
    /**
     * Takes a device as well as a property name, so the answer can differ per device according to
     * the list set through allowDevices, forbidDevices or setDevices.
     */
    SYRAZOPermissionType getDevicePermission(EntityIdentifier entityId, final String devicePropertyName, final DeviceIdentifier dev) throws UnknownEntityException;
    
    Set<String> getDevicePropertyTypes(EntityIdentifier entityId) throws UnknownEntityException;

    Set<DeviceIdentifier> getDeviceList(EntityIdentifier entityId, final String devicePropertyName) throws UnknownEntityException;

    /**
     * Tells whether getDeviceList holds the only devices permitted or the devices excluded, so the
     * list cannot be read without it.
     */
    DeviceListMeaning getDeviceListMeaning(EntityIdentifier entityId, final String devicePropertyName) throws UnknownEntityException;

    void allowDevices(EntityIdentifier entityId, String devicePropertyName, DeviceIdentifier... deviceIdentifiers) throws UnknownEntityException;

    void forbidDevices(EntityIdentifier entityId, String devicePropertyName, DeviceIdentifier... deviceIdentifiers) throws UnknownEntityException;

    void allowAllDevices(EntityIdentifier entityId, String devicePropertyName) throws UnknownEntityException;

    void forbidAllDevices(EntityIdentifier entityId, String devicePropertyName) throws UnknownEntityException;

    /**
     * Varargs and Collection overloads of one call, each giving the list's meaning together with
     * its devices.
     */
    void setDevices(EntityIdentifier entityId, String devicePropertyName, DeviceListMeaning deviceListMeaning, DeviceIdentifier... deviceList) throws UnknownEntityException;
    
    void setDevices(EntityIdentifier entityId, String devicePropertyName, DeviceListMeaning deviceListMeaning, Collection<DeviceIdentifier> deviceList) throws UnknownEntityException;

    void removeEntity(EntityIdentifier entityId) throws UnknownEntityException;
    
    /**
     * The only lookup that declares no exception, so callers can test for an entity before calls
     * that throw UnknownEntityException.
     */
    boolean containsEntity(EntityIdentifier entityId);

    /**
     * Observers receive the change events declared in SYRAZOPermissionServiceObserver.
     */
    void subscribeObserver(SYRAZOPermissionServiceObserver permissionServiceObserver);

    void unsubscribeObserver(SYRAZOPermissionServiceObserver permissionServiceObserver);
}
