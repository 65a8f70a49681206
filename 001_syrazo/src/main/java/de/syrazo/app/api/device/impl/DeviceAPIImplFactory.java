/*
 * Builds the device API and the typed property objects already wired to a backend request
 * processor. Each method rejects a null handler with IllegalArgumentException, creates the object
 * through its protected constructor, passes the handler to setProcessor and returns the object.
 * This is the path that yields usable objects, whereas DeviceFactoryImpl's create methods return
 * them without any processor.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceAPIRequestProcessor;
import de.syrazo.app.api.device.DeviceBooleanProperty;
import de.syrazo.app.api.device.DeviceDoubleProperty;
import de.syrazo.app.api.device.DeviceIntegerProperty;
import de.syrazo.app.api.device.DevicePropertyRequestProcessor;
import de.syrazo.app.api.device.DeviceStringProperty;
import de.syrazo.utilities.time.series.DataEntries;

/**
 * Factory to create API and property instances backed by request processors
 * from the backend.
 */
public final class DeviceAPIImplFactory {

	/**
	 * The returned API forwards profile and property-type queries to requestHandler until dispose
	 * is called on it.
	 */
	public static DeviceAPI create(final DeviceAPIRequestProcessor requestHandler) {
		if (requestHandler == null) {
			throw new IllegalArgumentException("requestObserver argument must not be null");
		}

		// The same package as DeviceAPIImpl is required here, because both the constructor and
		// setProcessor are not public.
		final DeviceAPIImpl api = new DeviceAPIImpl();
		api.setProcessor(requestHandler);

		return api;
	}

	/**
	 * The type arguments tie the property's value type to its time-series entry type, here Boolean
	 * with BooleanEntry, and the other three methods follow the same pattern.
	 */
	public static DeviceBooleanProperty createDeviceBooleanProperty(final DevicePropertyRequestProcessor<Boolean, DataEntries.BooleanEntry> requestHandler) {
		if (requestHandler == null) {
			throw new IllegalArgumentException("requestObserver argument must not be null");
		}

		final DeviceBooleanPropertyImpl property = new DeviceBooleanPropertyImpl();
		property.setProcessor(requestHandler);

		return property;
	}

	/**
	 * Builds a property whose values are Double and whose entries are DoubleEntry.
	 */
	public static DeviceDoubleProperty createDeviceDoubleProperty(final DevicePropertyRequestProcessor<Double, DataEntries.DoubleEntry> requestHandler) {
		if (requestHandler == null) {
			throw new IllegalArgumentException("requestObserver argument must not be null");
		}

		final DeviceDoublePropertyImpl property = new DeviceDoublePropertyImpl();
		property.setProcessor(requestHandler);

		return property;
	}

	/**
	 * Builds a property whose values are Integer and whose entries are IntEntry.
	 */
	public static DeviceIntegerProperty createDeviceIntegerProperty(final DevicePropertyRequestProcessor<Integer, DataEntries.IntEntry> requestHandler) {
		if (requestHandler == null) {
			throw new IllegalArgumentException("requestObserver argument must not be null");
		}

		final DeviceIntegerPropertyImpl property = new DeviceIntegerPropertyImpl();
		property.setProcessor(requestHandler);

		return property;
	}

	/**
	 * Builds a property whose values are String and whose entries are StringEntry.
	 */
	public static DeviceStringProperty createDeviceStringProperty(final DevicePropertyRequestProcessor<String, DataEntries.StringEntry> requestHandler) {
		if (requestHandler == null) {
			throw new IllegalArgumentException("requestObserver argument must not be null");
		}

		final DeviceStringPropertyImpl property = new DeviceStringPropertyImpl();
		property.setProcessor(requestHandler);

		return property;
	}

}
