/*
 * Supplies the profile and property type lookups to the DeviceAPI that DeviceAPI.Factory.create
 * builds around it.
 */
package de.syrazo.app.api.device;

import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import java.util.List;

public interface DeviceAPIRequestProcessor {

	public abstract List<PropertyProfile> getProfiles();

	public abstract PropertyProfile getProfile(String identifier);

	public abstract List<PropertyType<?>> getPropertyTypes();

	public abstract PropertyType<?> getPropertyType(String identifier);

}
