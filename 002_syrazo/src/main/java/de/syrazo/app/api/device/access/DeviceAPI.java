/*
 * Gives the access-layer device API: read-only lookups for devices, profiles and property types,
 * with an observer told when devices are added to or removed from the list.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import java.util.List;

public interface DeviceAPI extends IOLITEAPI {

	public void setObserver(final DeviceAPIObserver deviceObserver);

	public List<Device> getDevices();

	public List<PropertyProfile> getProfiles();

	public PropertyProfile getProfile(String identifier);

	public List<PropertyType<?, ?>> getPropertyTypes();

	public PropertyType<?, ?> getPropertyType(String key);

	public interface DeviceAPIObserver {
		public void addedToDevices(Device device);
		public void removedFromDevices(Device device);
	}
}
