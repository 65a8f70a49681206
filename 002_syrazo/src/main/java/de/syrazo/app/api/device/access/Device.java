/*
 * Gives a read-only view of a device for the access layer: unlike the model Device it declares no
 * setters. Field and property-list changes are reported to the observer given to setObserver.
 * Properties can be looked up by key or walked with a DevicePropertyVisitor.
 */
package de.syrazo.app.api.device.access;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public interface Device {

	public DeviceAPI getDeviceAPI();

	public void setObserver(final DeviceObserver observer);

	public String getName();

	public String getIdentifier();

	public String getProfileIdentifier();

	public String getManufacturer();

	public String getModelName();

	public List<DeviceProperty<?, ?>> getProperties();

	public DeviceProperty<?, ?> getProperty(final String key);

	public Object getPropertyValue(final String key);

	public DeviceBooleanProperty getBooleanProperty(final String key);

	public DeviceIntegerProperty getIntegerProperty(final String key);

	public DeviceDoubleProperty getDoubleProperty(final String key);

	public DeviceStringProperty getStringProperty(final String key);

	/**
	 * Walks the properties in list order and lets each one call back the visit overload for its
	 * own type; a null visitor fails before any property is touched.
	 */
	public default void accept(@Nonnull final DevicePropertyVisitor visitor) {
		Objects.requireNonNull(visitor, "'visitor' must not be null");
		getProperties().forEach(it -> it.accept(visitor));
	}

	/**
	 * Receives one callback per changed descriptive field, plus add and remove events for the
	 * property list.
	 */
	public interface DeviceObserver {
		public void deviceAPIChanged(DeviceAPI deviceAPI);

		public void nameChanged(String name);

		public void identifierChanged(String identifier);

		public void profileIdentifierChanged(String profileIdentifier);

		public void manufacturerChanged(String manufacturer);

		public void modelNameChanged(String modelName);

		public void addedToProperties(DeviceProperty<?, ?> property);

		public void removedFromProperties(DeviceProperty<?, ?> property);
	}
}
