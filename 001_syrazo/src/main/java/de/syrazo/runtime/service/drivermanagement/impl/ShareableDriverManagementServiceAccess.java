/*
 * Gives read access to stored time-series history of device properties and lets callers register
 * driver data stream observers. Each history getter checks its arguments, finds the device by
 * identifier in the environment model and the property by name on that device, then asks
 * SeriesStorage for the series of the requested value type, created if absent. Observer
 * registration is handed straight to DataStreamNotifier. Disposal releases nothing, as all three
 * collaborators are passed in.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.EnvironmentElement;
import de.syrazo.models.environment.util.EnvironmentUtility;
import de.syrazo.models.properties.Property;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.service.drivermanagement.SYRAZODriverManagementServiceAccess;
import de.syrazo.runtime.service.drivermanagement.UnknownDeviceIdentifierException;
import de.syrazo.runtime.service.drivermanagement.UnknownPropertyIdentifierException;
import de.syrazo.runtime.service.drivermanagement.impl.storage.series.SeriesStorage;
import de.syrazo.runtime.service.drivermanagement.stream.DataStreamNotifier;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamEvent;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.observer.Observer;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ShareableDriverManagementServiceAccess extends AbstractDisposeable implements SYRAZODriverManagementServiceAccess {
	private static final Logger LOGGER = LoggerFactory.getLogger(ShareableDriverManagementServiceAccess.class);

	private final SeriesStorage seriesStorage;
	private final Environment environmentModel;
	private final DataStreamNotifier streamEventNotifier;

	/**
	 * Constructor
	 * 
	 * @param storage
	 *            the time series storage which must not be {@code null}
	 * @param environment
	 *            the environment model which must not be {@code null}
	 * @param dataStreamNotifier
	 *            the data stream notifier which must not be {@code null}
	 * @throws NullPointerException
	 *             if any of the specified arguments is {@code null}
	 */
	public ShareableDriverManagementServiceAccess(final SeriesStorage storage, final Environment environment, final DataStreamNotifier dataStreamNotifier) {
		// Validate.notNull returns its argument, so each field is checked and assigned in one
		// step. A null argument throws NullPointerException, with the notifier checked first.
		this.streamEventNotifier = Validate.notNull(dataStreamNotifier, "dataStreamNotifier must not be null");
		this.seriesStorage = Validate.notNull(storage, "storage must not be null");
		this.environmentModel = Validate.notNull(environment, "environment must not be null");
	}

	/**
	 * Linear search by property name; the first match wins. No match throws
	 * UnknownPropertyIdentifierException, whose message names the device's friendly name rather
	 * than its identifier. The asserts act only when assertions are enabled.
	 */
	private static Property<?> getPropertyWithId(final EnvironmentElement device, final String propertyIdentifier) throws UnknownPropertyIdentifierException {
		assert device != null : "device must not be null";
		assert propertyIdentifier != null : "propertyIdentifier must not be null";

		// Locks the device object while iterating its property list.
		synchronized (device) {
			final List<Property<?>> properties = device.getProperties();
			for (final Property<?> property : properties) {
				if (property.getName().equals(propertyIdentifier)) {
					return property;
				}
			}
		}

		final String message = String.format("Property '%s' not found at device '%s'.", propertyIdentifier, device.getFriendlyName());
		throw new UnknownPropertyIdentifierException(message);
	}

	@Override
	public Disposeable addDriverDataStreamObserver(final Observer<DriverDataStreamEvent> observer, final String sessionIdentifier) {
		// Only the observer is checked here; sessionIdentifier is passed on unchecked.
		if (observer == null) {
			throw new IllegalArgumentException("'observer' argument must not be null");
		}
		return this.streamEventNotifier.addDriverDataStreamObserver(observer, sessionIdentifier);
	}

	@Override
	public final TimeSeries.BooleanTimeSeries getBooleanHistory(final DeviceIdentifier deviceIdentifier, final String propertyIdentifier)
			throws UnknownPropertyIdentifierException, UnknownDeviceIdentifierException, QueryException {
		// Null arguments throw NullPointerException before any lookup. An unknown device is
		// reported before an unknown property.
		Validate.notNull(deviceIdentifier, "deviceIdentifier must not be null");
		Validate.notNull(propertyIdentifier, "propertyIdentifier must not be null");

		final Device device = getDeviceWithId(deviceIdentifier);
		final Property<?> property = getPropertyWithId(device, propertyIdentifier);

		// May create the series on first request; a QueryException from storage propagates to the
		// caller.
		final TimeSeries.BooleanTimeSeries series = this.seriesStorage.getOrCreateBooleanSeries(device, property);

		LOGGER.trace("Historical boolean data for property '{}' at device '{}' provided", propertyIdentifier, deviceIdentifier);
		return series;
	}

	@Override
	public final TimeSeries.DoubleTimeSeries getDoubleHistory(final DeviceIdentifier deviceIdentifier, final String propertyIdentifier)
			throws UnknownPropertyIdentifierException, UnknownDeviceIdentifierException, QueryException {
		Validate.notNull(deviceIdentifier, "deviceIdentifier must not be null");
		Validate.notNull(propertyIdentifier, "propertyIdentifier must not be null");

		final Device device = getDeviceWithId(deviceIdentifier);
		final Property<?> property = getPropertyWithId(device, propertyIdentifier);

		// Same lookup order as getBooleanHistory, with a double-valued series.
		final TimeSeries.DoubleTimeSeries series = this.seriesStorage.getOrCreateDoubleSeries(device, property);

		LOGGER.trace("Historical double data for property '{}' at device '{}' provided", propertyIdentifier, deviceIdentifier);
		return series;
	}

	@Override
	public final TimeSeries.IntTimeSeries getIntHistory(final DeviceIdentifier deviceIdentifier, final String propertyIdentifier)
			throws UnknownPropertyIdentifierException, UnknownDeviceIdentifierException, QueryException {
		Validate.notNull(deviceIdentifier, "deviceIdentifier must not be null");
		Validate.notNull(propertyIdentifier, "propertyIdentifier must not be null");

		final Device device = getDeviceWithId(deviceIdentifier);
		final Property<?> property = getPropertyWithId(device, propertyIdentifier);

		// Same lookup order as getBooleanHistory, with an int-valued series.
		final TimeSeries.IntTimeSeries series = this.seriesStorage.getOrCreateIntSeries(device, property);

		LOGGER.trace("Historical integer data for property '{}' at device '{}' provided", propertyIdentifier, deviceIdentifier);
		return series;
	}

	@Override
	public final TimeSeries.StringTimeSeries getStringHistory(final DeviceIdentifier deviceIdentifier, final String propertyIdentifier)
			throws UnknownPropertyIdentifierException, UnknownDeviceIdentifierException, QueryException {
		Validate.notNull(deviceIdentifier, "deviceIdentifier must not be null");
		Validate.notNull(propertyIdentifier, "propertyIdentifier must not be null");

		final Device device = getDeviceWithId(deviceIdentifier);
		final Property<?> property = getPropertyWithId(device, propertyIdentifier);

		// Same lookup order as getBooleanHistory, with a String-valued series.
		final TimeSeries.StringTimeSeries series = this.seriesStorage.getOrCreateStringSeries(device, property);

		LOGGER.trace("Historical String data for property '{}' at device '{}' provided", propertyIdentifier, deviceIdentifier);
		return series;
	}

	@Override
	protected void disposeHook() {
	}

	private Device getDeviceWithId(final DeviceIdentifier deviceIdentifier) throws UnknownDeviceIdentifierException {

		// Value is already validated as *not* null
		assert deviceIdentifier != null : "deviceIdentifier must not be null";

		// The identifier's value is matched as-is against the environment's devices, with no
		// factory translation.
		final Device device = EnvironmentUtility.getEnvironmentElement(this.environmentModel.getDevices(), deviceIdentifier.value);

		if (device == null) {
			// The exception message does not include the identifier that was looked up.
			throw new UnknownDeviceIdentifierException("DeviceIdentifier unknown.");
		}
		return device;
	}
}
