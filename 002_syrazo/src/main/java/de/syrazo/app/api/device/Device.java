/*
 * Describes a serializable device model with descriptive strings, a link back to its owning
 * DeviceAPI, and a list of typed properties. Callers reach a property by key in one of three ways:
 * generically, as a raw value, or through one typed getter per value kind (boolean, integer,
 * double, string).
 */
package de.syrazo.app.api.device;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;

import javax.annotation.Nonnull;

public interface Device extends EObjectWithSerializer {
	
	final String copyright = "Copyright (C) 2018 Sample Vendor, All rights reserved.";
	
	DeviceAPI getDeviceAPI();

	String getName();
	
	void setDeviceAPI(DeviceAPI deviceAPI);
	
	void setName(String name);

	String getIdentifier();

	void setIdentifier(String identifier);

	String getProfileIdentifier();

	void setProfileIdentifier(String profileIdentifier);

	String getManufacturer();

	void setManufacturer(String manufacturer);

	String getModelName();

	void setModelName(String modelName);

	/**
	 * The annotation promises a list, never null, so callers can iterate without a null check; a
	 * device without properties gives an empty list.
	 */
	@Nonnull
	List<DeviceProperty<?, ?>> getProperties();
	
	DeviceProperty<?, ?> getProperty(String key);
	
	Object getPropertyValue(String key);
	
	DeviceBooleanProperty getBooleanProperty(String key);

	DeviceIntegerProperty getIntegerProperty(String key);
	
	DeviceDoubleProperty getDoubleProperty(String key);
	
	DeviceStringProperty getStringProperty(String key);
}
