/*
 * Describes a device as an EMF object: its identity fields, its profile identifier, the DeviceAPI
 * it belongs to and its properties. A property can be fetched generically by key or already
 * narrowed to the boolean, integer, double or string kind.
 */
package de.syrazo.app.api.device;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface Device extends EObject {

	public static final String copyright = "Copyright (C) 2015 Sample Vendor GmbH, All rights reserved.";

	public abstract List<DeviceProperty<?, ?>> getProperties();

	public abstract String getProfileIdentifier();

	public abstract void setProfileIdentifier(String value);

	public abstract DeviceAPI getDeviceAPI();

	public abstract void setDeviceAPI(DeviceAPI value);

	public abstract String getName();

	public abstract void setName(String value);

	public abstract String getIdentifier();

	public abstract void setIdentifier(String value);

	public abstract String getManufacturer();

	public abstract void setManufacturer(String value);

	public abstract String getModelName();

	public abstract void setModelName(String value);

	/**
	 * Generic lookup by key; the four typed getters below narrow the result to one value type.
	 */
	public abstract DeviceProperty<?, ?> getProperty(String key);

	public abstract DeviceIntegerProperty getIntegerProperty(String key);

	public abstract DeviceBooleanProperty getBooleanProperty(String key);

	public abstract DeviceDoubleProperty getDoubleProperty(String key);

	public abstract DeviceStringProperty getStringProperty(String key);

	public abstract Object getPropertyValue(String key);

}
