/*
 * Declares the public view of a device: its identifying strings, the DeviceAPI it belongs to and
 * its typed properties, which can be looked up by key. A single observer slot receives a callback
 * for each of these attributes when it changes.
 */
package de.syrazo.app.api.device.access;

import java.util.List;

public interface Device
{
	public interface DeviceObserver
	{
		void addedToProperties(DeviceProperty<?, ?> item);

		void removedFromProperties(DeviceProperty<?, ?> item);

		void profileIdentifierChanged(String newValue);

		void deviceAPIChanged(DeviceAPI newValue);

		void nameChanged(String newValue);

		void identifierChanged(String newValue);

		void manufacturerChanged(String newValue);

		void modelNameChanged(String newValue);
	}

	void setObserver(Device.DeviceObserver observer);

	List<DeviceProperty<?, ?>> getProperties();

	String getProfileIdentifier();

	DeviceAPI getDeviceAPI();

	String getName();

	String getIdentifier();

	String getManufacturer();

	String getModelName();

	/**
	 * Each typed getter pairs with one of the four property subinterfaces, while getPropertyValue
	 * returns the value as an Object for callers that do not know its type.
	 */
	DeviceProperty<?, ?> getProperty(String key);

	DeviceIntegerProperty getIntegerProperty(String key);

	DeviceBooleanProperty getBooleanProperty(String key);

	DeviceDoubleProperty getDoubleProperty(String key);

	DeviceStringProperty getStringProperty(String key);

	Object getPropertyValue(String key);
}
