/*
 * Serves as the entry point to devices and to the property profiles and types that describe them.
 * The nested Factory builds these objects: each of its methods hands a request processor to
 * DeviceAPIImplFactory and returns what that factory builds around it. The profile and type
 * lookups mirror DeviceAPIRequestProcessor one for one, while the device list has no counterpart
 * there.
 */
package de.syrazo.app.api.device;

import de.syrazo.app.api.device.impl.DeviceAPIImplFactory;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface DeviceAPI extends EObject {

	public final static class Factory {

		public static DeviceAPI create(
				final DeviceAPIRequestProcessor requestProcessor) {
			return DeviceAPIImplFactory.create(requestProcessor);
		}

		/**
		 * Pairs Boolean values with BooleanEntry history records; the double, integer and string
		 * methods below follow the same pattern with their own value and entry types.
		 */
		public static DeviceBooleanProperty createDeviceBooleanProperty(
				final DevicePropertyRequestProcessor<Boolean, DataEntries.BooleanEntry> requestProcessor) {
			return DeviceAPIImplFactory
					.createDeviceBooleanProperty(requestProcessor);
		}

		public static DeviceDoubleProperty createDeviceDoubleProperty(
				final DevicePropertyRequestProcessor<Double, DataEntries.DoubleEntry> requestProcessor) {
			return DeviceAPIImplFactory
					.createDeviceDoubleProperty(requestProcessor);
		}

		public static DeviceIntegerProperty createDeviceIntegerProperty(
				final DevicePropertyRequestProcessor<Integer, DataEntries.IntEntry> requestProcessor) {
			return DeviceAPIImplFactory
					.createDeviceIntegerProperty(requestProcessor);
		}

		public static DeviceStringProperty createDeviceStringProperty(
				final DevicePropertyRequestProcessor<String, DataEntries.StringEntry> requestProcessor) {
			return DeviceAPIImplFactory
					.createDeviceStringProperty(requestProcessor);
		}
	}

	public static final String copyright = "Copyright (C) 2015 Sample Vendor GmbH, All rights reserved.";

	public abstract List<Device> getDevices();

	public abstract List<PropertyProfile> getProfiles();

	public abstract PropertyProfile getProfile(String identifier);

	public abstract List<PropertyType<?>> getPropertyTypes();

	public abstract PropertyType<?> getPropertyType(String identifier);
}
