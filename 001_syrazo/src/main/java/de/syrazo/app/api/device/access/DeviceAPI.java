/*
 * Exposes the known devices together with the property profiles and property types, each also
 * retrievable by identifier or key; one observer hears of devices being added or removed.
 */
package de.syrazo.app.api.device.access;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import java.util.List;

public interface DeviceAPI extends IOLITEAPI
{
	public interface DeviceAPIObserver
	{
		void addedToDevices(Device item);

		void removedFromDevices(Device item);
	}

	void setObserver(DeviceAPI.DeviceAPIObserver observer);

	List<Device> getDevices();

	List<PropertyProfile> getProfiles();

	PropertyProfile getProfile(String profileIdentifier);

	List<PropertyType<?>> getPropertyTypes();

	PropertyType<?> getPropertyType(String key);
}
