/*
 * Backend contract behind a DeviceAPI; its four lookups mirror the profile and property type
 * queries that DeviceAPI itself declares.
 */
package de.syrazo.app.api.device;

import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import java.util.List;

public interface DeviceAPIRequestProcessor {

	List<PropertyProfile> getProfiles();

	PropertyProfile getProfile(String identifier);

	List<PropertyType<?, ?>> getPropertyTypes();

	PropertyType<?, ?> getPropertyType(String key);

}
