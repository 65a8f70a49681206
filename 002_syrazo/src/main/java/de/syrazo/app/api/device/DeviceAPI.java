/*
 * Serves as the serializable root of the device model: it holds the devices and exposes lookups
 * for profiles and property types. Both DeviceAPI instances and typed device properties are built
 * through the nested Factory. Each Factory method takes a request processor and hands it to
 * DeviceAPIImplFactory, so callers never name implementation classes.
 */
package de.syrazo.app.api.device;

import de.syrazo.app.api.device.impl.DeviceAPIImplFactory;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

public interface DeviceAPI extends EObjectWithSerializer {

	final String copyright = "Copyright (C) 2018 Sample Vendor, All rights reserved.";

	@Nonnull
	List<Device> getDevices();
	
	/**
	 * Returns the first device the predicate accepts, or an empty Optional when none matches or
	 * the device list is empty.
	 */
	@Nonnull
	Optional<Device> findFirst(@Nonnull final Predicate<Device> predicate);

	List<PropertyProfile> getProfiles();

	PropertyProfile getProfile(String identifier);

	List<PropertyType<?, ?>> getPropertyTypes();

	PropertyType<?, ?> getPropertyType(String key);

	/**
	 * Every method here only forwards its request processor to the matching DeviceAPIImplFactory
	 * method and returns that result unchanged.
	 */
	public final class Factory {

		public static DeviceAPI create(final DeviceAPIRequestProcessor requestProcessor) {
			return DeviceAPIImplFactory.create(requestProcessor);
		}

		public static DeviceBooleanProperty createDeviceBooleanProperty(
				final DevicePropertyRequestProcessor<Boolean, DataEntries.BooleanEntry> requestProcessor) {
			return DeviceAPIImplFactory.createDeviceBooleanProperty(requestProcessor);
		}

		public static DeviceDoubleProperty createDeviceDoubleProperty(
				final DevicePropertyRequestProcessor<Double, DataEntries.DoubleEntry> requestProcessor) {
			return DeviceAPIImplFactory.createDeviceDoubleProperty(requestProcessor);
		}

		public static DeviceIntegerProperty createDeviceIntegerProperty(
				final DevicePropertyRequestProcessor<Integer, DataEntries.IntEntry> requestProcessor) {
			return DeviceAPIImplFactory.createDeviceIntegerProperty(requestProcessor);
		}

		public static DeviceStringProperty createDeviceStringProperty(
				final DevicePropertyRequestProcessor<String, DataEntries.StringEntry> requestProcessor) {
			return DeviceAPIImplFactory.createDeviceStringProperty(requestProcessor);
		}
	}
}
