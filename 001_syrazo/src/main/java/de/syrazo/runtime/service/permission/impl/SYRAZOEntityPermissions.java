/*
 * Declares the permission view of one user or app instance: a permission per resource name, and
 * for each device property type a permission plus a device list with its DeviceListMeaning. Each
 * per-type method takes the type name first; in EntityPermissionRecord those calls create the
 * type's record if it is absent, while getResourcePermission falls back to NONE.
 */
package de.syrazo.runtime.service.permission.impl;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.permission.DeviceListMeaning;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.util.Collection;
import java.util.Set;

public interface SYRAZOEntityPermissions {


   Set<String> getDevicePropertyTypes();

   EntityIdentifier getEntityIdentifier();

   SYRAZOPermissionType getDevicePropertyTypePermission(String devicePropertyType);

    SYRAZOPermissionType getResourcePermission(String resourceName);

    SYRAZOPermissionType getDevicePermission(String devicePropertyType, DeviceIdentifier deviceID);

    void setDevices(String devicePropertyType, DeviceListMeaning deviceListMeaning, DeviceIdentifier... deviceIdentifiers);

    Set<DeviceIdentifier> getDeviceList(String devicePropertyType);

    void forbidDevices(String devicePropertyType, DeviceIdentifier... deviceIdentifiers);

    void allowDevices(String devicePropertyType, DeviceIdentifier... deviceIdentifiers);

    void setDevicePropertyTypePermission(String devicePropertyType, SYRAZOPermissionType newPermissionType);

    DeviceListMeaning getDeviceListMeaning(String devicePropertyType);

    void setDevices(String devicePropertyType, DeviceListMeaning deviceListMeaning, Collection<DeviceIdentifier> deviceIdentifiers);

    void allowAllDevices(String devicePropertyType);

    void forbidAllDevices(String devicePropertyType);

    /**
     * EntityPermissionRecord returns the owning user for app instances, and null for users unless
     * setOwnerID was called.
     */
    UserIdentifier getOwnerID();
}
