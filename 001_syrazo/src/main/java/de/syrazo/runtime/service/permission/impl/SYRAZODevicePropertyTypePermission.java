/*
 * Declares the settings for one entity and one device property type: a permission type, a device
 * list and a DeviceListMeaning that says how the list is read. EntityPermissionRecord's per-type
 * methods call methods of these names on its DevicePropertyTypePermissionRecord objects.
 */
package de.syrazo.runtime.service.permission.impl;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.service.permission.DeviceListMeaning;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.util.Collection;
import java.util.Set;

/**
 * Extends Cloneable, but since no clone method is declared here, callers cannot clone through this
 * type.
 */
public interface SYRAZODevicePropertyTypePermission extends Cloneable {
    
    String getDevicePropertyType();

    EntityIdentifier getEntity();

    Set<DeviceIdentifier> getDeviceList();

    SYRAZOPermissionType getPermissionType();

    DeviceListMeaning getDeviceListMeaning();

    SYRAZOPermissionType getDevicePermission(DeviceIdentifier deviceID);

    void setPermissionType(SYRAZOPermissionType newPermissionType);
    
    void allowDevices(DeviceIdentifier... deviceIdentifiers);

    void forbidDevices(DeviceIdentifier... deviceIdentifiers);

    void setDeviceList(DeviceListMeaning deviceListMeaning, DeviceIdentifier... deviceIds);
    
    void forbidAllDevices();

    void allowAllDevices();
    
    void setDeviceList(DeviceListMeaning deviceListMeaning, Collection<DeviceIdentifier> deviceIdentifiers);
    
}
