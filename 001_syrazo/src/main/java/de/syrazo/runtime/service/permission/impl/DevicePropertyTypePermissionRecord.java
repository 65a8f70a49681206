/*
 * Holds one entity's permission for one device property type together with a device list and its
 * meaning, and derives the permission for a single device from those three. A fresh record is
 * ONLY_THOSE_DEVICES with an empty list and NONE, so every device gets NONE until a permission
 * type and devices are set. allowDevices and forbidDevices edit the list in whichever direction
 * the current meaning requires, so the meaning set through setDeviceList, allowAllDevices or
 * forbidAllDevices decides what they do. getDevicePermission then combines list, meaning and
 * permissionType for one device.
 */
package de.syrazo.runtime.service.permission.impl;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.service.permission.DeviceListMeaning;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.Validate;

/**
 * This class provides the implementation for a {@link SYRAZODevicePropertyTypePermission}
 * There is firstly a permission type, which defines in the general which permission an entity has for a certain device property.
 * Then a device list is given including/excluding depending on the device list meaning devices from this permission.
 * Then this final permission type differs from the original permission type for the device property.
 * In fact this method assumes that a certain entity has only permission or no permission to a device property,
 * and then tries to define for some devices a difference depending on the device list and the meaning of the list.
 */
class DevicePropertyTypePermissionRecord implements SYRAZODevicePropertyTypePermission
{
	private final EntityIdentifier targetEntity;
	private final String devicePropertyType;
	/**
	 * ONLY_THOSE_DEVICES with the empty set below means no device passes, whatever permissionType
	 * holds.
	 */
	private DeviceListMeaning deviceListMeaning = DeviceListMeaning.ONLY_THOSE_DEVICES;
	/**
	 * Holds the excluded devices under ALL_DEVICES_EXCEPT and the only included ones under
	 * ONLY_THOSE_DEVICES.
	 */
	private final Set<DeviceIdentifier> devices = new HashSet<DeviceIdentifier>();
	private SYRAZOPermissionType permissionType = SYRAZOPermissionType.NONE;

	public DevicePropertyTypePermissionRecord(final EntityIdentifier targetEntity, final String devicePropertyType)
	{
		Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
		Validate.notNull(targetEntity, "targetEntity must be not null");
		
		this.devicePropertyType = devicePropertyType;
		this.targetEntity = targetEntity;
	}
	
	@Override
	public String getDevicePropertyType()
	{
		return this.devicePropertyType;
	}
	
	@Override
	public EntityIdentifier getEntity()
	{
		return this.targetEntity;
	}
	
	@Override
	public Set<DeviceIdentifier> getDeviceList()
	{
		// Returns a copy, so callers cannot change the record's list through the returned set.
		return new HashSet<DeviceIdentifier>(this.devices);
	}
	
	@Override
	public void setPermissionType(final SYRAZOPermissionType newPermissionType)
	{
		Validate.notNull(newPermissionType, "newPermissionType must be not null");
		
		this.permissionType = newPermissionType;
	}
	
	@Override
	public SYRAZOPermissionType getPermissionType()
	{
		return this.permissionType;
	}
	
	@Override
	public void allowDevices(final DeviceIdentifier... deviceIdentifiers)
	{
		Validate.notNull(deviceIdentifiers, "deviceIdentifiers must be not null");
		
		// Allowing means taking a device off an exclusion list but putting it on an inclusion
		// list; forbidDevices below does the reverse.
		switch ( this.deviceListMeaning )
		{
			case ALL_DEVICES_EXCEPT:
				for (final DeviceIdentifier di : deviceIdentifiers )
				{
					Validate.notNull(di, "Devices in deviceIndentifiers must be not null");
					this.devices.remove(di);
				}
				return;
				
			case ONLY_THOSE_DEVICES:
				for (final DeviceIdentifier di : deviceIdentifiers )
				{
					Validate.notNull(di, "Devices in deviceIndentifiers must be not null");
					this.devices.add(di);
				}
				
				return;
		}
		
		// Reached only if DeviceListMeaning gains a constant not handled above; Java also needs a
		// statement here because the switch leaves only through its cases.
		throw new IllegalStateException("Unknown device list meaning");
	}

	@Override
	public void forbidDevices(final DeviceIdentifier... deviceIdentifiers)
	{
		Validate.notNull(deviceIdentifiers, "deviceIdentifiers must be not null");
		
		switch ( this.deviceListMeaning )
		{
			case ALL_DEVICES_EXCEPT:
				for (final DeviceIdentifier di : deviceIdentifiers )
				{
					Validate.notNull(di, "Devices in deviceIndentifiers must be not null");
					this.devices.add(di);
				}
				return;
				
			case ONLY_THOSE_DEVICES:
				for (final DeviceIdentifier di : deviceIdentifiers )
				{
					Validate.notNull(di, "Devices in deviceIndentifiers must be not null");
					this.devices.remove(di);
				}
				
				return;
		}
		
		throw new IllegalStateException("Unknown device list meaning");
	}
	
	@Override
	public void setDeviceList(final DeviceListMeaning deviceListMeaning, final DeviceIdentifier... deviceList)
	{
		Validate.notNull(deviceListMeaning, "deviceListMeaning must be not null");
		Validate.notNull(deviceList, "deviceList must be not null");
		
		this.deviceListMeaning = deviceListMeaning;
		// The old devices are dropped rather than merged, so the call replaces both meaning and
		// list.
		this.devices.clear();
		for (final DeviceIdentifier di : deviceList) {
			Validate.notNull(di, "Devices in deviceList must be not null");
			this.devices.add(di);
		}
	}
	
	@Override
	public void setDeviceList(final DeviceListMeaning deviceListMeaning, final Collection<DeviceIdentifier> deviceList)
	{
		Validate.notNull(deviceListMeaning, "deviceListMeaning must be not null");
		Validate.notNull(deviceList, "deviceList must be not null");
		
		// The checks above run before toArray, so a null collection fails with Validate's message;
		// element checks happen in the varargs overload.
		this.setDeviceList(deviceListMeaning, deviceList.toArray(new DeviceIdentifier[0]));
	}
	
	@Override
	public void allowAllDevices()
	{
		// An empty exclusion list, so every device receives permissionType.
		this.setDeviceList(DeviceListMeaning.ALL_DEVICES_EXCEPT);
	}
	
	@Override
	public void forbidAllDevices()
	{
		// An empty inclusion list, so every device receives NONE while permissionType stays set
		// for later allowDevices calls.
		this.setDeviceList(DeviceListMeaning.ONLY_THOSE_DEVICES);
	}
	
	@Override
	public DevicePropertyTypePermissionRecord clone()
	{
		// Entity and property name are shared by reference; the list is copied by getDeviceList
		// and again into the clone's own set, so the two records change independently.
		final DevicePropertyTypePermissionRecord clonedRecord = new DevicePropertyTypePermissionRecord(this.getEntity(), this.getDevicePropertyType());
		
		clonedRecord.setPermissionType(this.getPermissionType());
		clonedRecord.setDeviceList(this.getDeviceListMeaning(), this.getDeviceList());
		
		return clonedRecord;
	}

	@Override
	public DeviceListMeaning getDeviceListMeaning()
	{
		return this.deviceListMeaning;
	}

	@Override
	public SYRAZOPermissionType getDevicePermission(final DeviceIdentifier deviceIdentifier)
	{
		Validate.notNull(deviceIdentifier, "deviceIdentifier must be not null");
		
		// Example: with permissionType READ, ALL_DEVICES_EXCEPT and {d1} give d1 NONE and d2 READ,
		// while ONLY_THOSE_DEVICES and {d1} give d1 READ and d2 NONE.
		switch ( this.deviceListMeaning )
		{
			case ALL_DEVICES_EXCEPT:
				return this.devices.contains(deviceIdentifier) ? SYRAZOPermissionType.NONE : this.permissionType;

			case ONLY_THOSE_DEVICES:
				return this.devices.contains(deviceIdentifier) ? this.permissionType : SYRAZOPermissionType.NONE;
		}
		   
        throw new IllegalStateException("Unknown device list meaning"); 
	}
}
