/*
 * Answers history requests for device fields and forwards data stream subscriptions. A history
 * getter first resolves the DeviceIdentifier to a Device in the environment model, then resolves
 * the property identifier to a property of that device or, failing that, an attribute, and finally
 * asks the series storage for the time series of the matching type. Observer registrations go
 * straight to the data stream notifier. All three collaborators are set once in the constructor
 * and are never null afterwards.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.EnvironmentElement;
import de.syrazo.models.properties.Field;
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

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shareable service access which allows interested framework parts to subscribe to data stream updates from drivers and to access the
 * value history of device fields.
 *
 */
class ShareableDriverManagementServiceAccess extends AbstractDisposeable implements SYRAZODriverManagementServiceAccess {

	/**
	 * Logger for this class.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ShareableDriverManagementServiceAccess.class);

	/**
	 * Receives the resolved device and field from every history getter and decides which time
	 * series is handed out.
	 */
	private final SeriesStorage seriesStorage;
	/**
	 * Environment model access used to place operations on devices and properties.
	 */
	private final Environment environmentModel;

	/**
	 * Observer registrations are forwarded here; this class keeps no list of observers of its own.
	 */
	private final DataStreamNotifier streamEventNotifier;

	/**
	 * Validate.notNull throws a NullPointerException for a null argument and otherwise returns it,
	 * so a failed check leaves no half-built instance.
	 */
	ShareableDriverManagementServiceAccess(final SeriesStorage storage, final Environment environment,
										   final DataStreamNotifier dataStreamNotifier) {

		this.streamEventNotifier = Validate.notNull(dataStreamNotifier, "dataStreamNotifier must not be null");

		this.seriesStorage = Validate.notNull(storage, "storage must not be null");
		this.environmentModel = Validate.notNull(environment, "environment must not be null");
	}

	/**
	 * Returns the property or, if there is none, the attribute of the device with the given identifier.
	 *
	 * @param device             a device containing properties to test for the given identifier
	 * @param propertyIdentifier the identifier of the field
	 * @return the matching field
	 * @throws UnknownPropertyIdentifierException in case the {@code device} does not contain a matching field for
	 *                                            {@code propertyIdentifier}
	 */
	@Nonnull
	private static Field<?, ?> getFieldWithId(@Nonnull final EnvironmentElement device,
											  @Nonnull final String propertyIdentifier)
			throws UnknownPropertyIdentifierException {

		// Properties are searched first, so they take precedence over attributes: if both a
		// property and an attribute use the identifier "x", the property is returned.
		final Optional<Property<?, ?>> property = device.getPropertyByIdentifier(propertyIdentifier);

		if (property.isPresent()) {
			return property.get();
		} else {
			// Reached only when no property matches; an unknown identifier ends in
			// UnknownPropertyIdentifierException, whose message names the device by its friendly
			// name rather than its identifier.
			return (Field<?, ?>) device.getAttributeByIdentifier(propertyIdentifier)
					.orElseThrow(() -> new UnknownPropertyIdentifierException(
							String.format("Field '%s' not found at device '%s'.", propertyIdentifier,
									device.getFriendlyName())));
		}
	}

	@Override
	@Nonnull
	public Disposeable addDriverDataStreamObserver(@Nonnull final Observer<DriverDataStreamEvent> observer,
			@Nonnull final String sessionIdentifier) {

		// preconditions
		Validate.notNull(observer, "'observer' must not be null");
		Validate.notNull(sessionIdentifier, "'sessionIdentifier' must not be null");

		// The handle comes straight from the notifier; this class keeps no reference to it.
		return this.streamEventNotifier.addDriverDataStreamObserver(observer, sessionIdentifier);
	}

	/**
	 * Same steps as the other history getters, which differ only in the storage method called and
	 * the series type returned.
	 */
	@Override
	public final TimeSeries.BooleanTimeSeries getBooleanHistory(final DeviceIdentifier deviceIdentifier, final String propertyIdentifier)
			throws UnknownPropertyIdentifierException, UnknownDeviceIdentifierException, QueryException {

		// Null identifiers are rejected with a NullPointerException before any lookup.
		Validate.notNull(deviceIdentifier, "deviceIdentifier must not be null");
		Validate.notNull(propertyIdentifier, "propertyIdentifier must not be null");

		// The device is resolved before the field, so an unknown device fails with
		// UnknownDeviceIdentifierException even when the property identifier is unknown too.
		final Device device = getDeviceWithId(deviceIdentifier);
		final Field<?, ?> property = getFieldWithId(device, propertyIdentifier);

		// Any QueryException raised by the storage reaches the caller unchanged, and the trace
		// below is skipped in that case.
		final TimeSeries.BooleanTimeSeries series = this.seriesStorage.getOrCreateBooleanSeries(device, property);

		LOGGER.trace("Historical boolean data for property '{}' at device '{}' provided", propertyIdentifier, deviceIdentifier);
		return series;
	}

	/**
	 * Same lookup order as getBooleanHistory: device, then field, then storage.
	 */
	@Override
	public final TimeSeries.DoubleTimeSeries getDoubleHistory(final DeviceIdentifier deviceIdentifier, final String propertyIdentifier)
			throws UnknownPropertyIdentifierException, UnknownDeviceIdentifierException, QueryException {

		Validate.notNull(deviceIdentifier, "deviceIdentifier must not be null");
		Validate.notNull(propertyIdentifier, "propertyIdentifier must not be null");

		final Device device = getDeviceWithId(deviceIdentifier);
		final Field<?, ?> property = getFieldWithId(device, propertyIdentifier);

		final TimeSeries.DoubleTimeSeries series = this.seriesStorage.getOrCreateDoubleSeries(device, property);

		LOGGER.trace("Historical double data for property '{}' at device '{}' provided", propertyIdentifier, deviceIdentifier);
		return series;
	}

	/**
	 * Same lookup order as getBooleanHistory: device, then field, then storage.
	 */
	@Override
	public final TimeSeries.IntTimeSeries getIntHistory(final DeviceIdentifier deviceIdentifier, final String propertyIdentifier)
			throws UnknownPropertyIdentifierException, UnknownDeviceIdentifierException, QueryException {

		Validate.notNull(deviceIdentifier, "deviceIdentifier must not be null");
		Validate.notNull(propertyIdentifier, "propertyIdentifier must not be null");

		final Device device = getDeviceWithId(deviceIdentifier);
		final Field<?, ?> property = getFieldWithId(device, propertyIdentifier);

		final TimeSeries.IntTimeSeries series = this.seriesStorage.getOrCreateIntSeries(device, property);

		LOGGER.trace("Historical integer data for property '{}' at device '{}' provided", propertyIdentifier, deviceIdentifier);
		return series;
	}

	/**
	 * Same lookup order as getBooleanHistory: device, then field, then storage.
	 */
	@Override
	public final TimeSeries.StringTimeSeries getStringHistory(final DeviceIdentifier deviceIdentifier, final String propertyIdentifier)
			throws UnknownPropertyIdentifierException, UnknownDeviceIdentifierException, QueryException {

		Validate.notNull(deviceIdentifier, "deviceIdentifier must not be null");
		Validate.notNull(propertyIdentifier, "propertyIdentifier must not be null");

		final Device device = getDeviceWithId(deviceIdentifier);
		final Field<?, ?> property = getFieldWithId(device, propertyIdentifier);

		final TimeSeries.StringTimeSeries series = this.seriesStorage.getOrCreateStringSeries(device, property);

		LOGGER.trace("Historical String data for property '{}' at device '{}' provided", propertyIdentifier, deviceIdentifier);
		return series;
	}

	/**
	 * The storage, environment and notifier are handed in by the constructor, and this hook
	 * releases none of them.
	 */
	@Override
	protected void disposeHook() {
		// nothing to dispose
	}

	/**
	 * Returns a device with an identifier.
	 *
	 * @param deviceIdentifier the device's identifier
	 * @return a device instance with the given identifier, never {@code null}
	 * @throws UnknownDeviceIdentifierException if no device is registered for the given identifier
	 */
	@Nonnull
	private Device getDeviceWithId(@Nonnull final DeviceIdentifier deviceIdentifier) throws UnknownDeviceIdentifierException {
		// Only the identifier's value is used as the lookup key, while the exception message
		// formats the whole DeviceIdentifier object.
		return this.environmentModel.getDevice(deviceIdentifier.value).orElseThrow(
				() -> new UnknownDeviceIdentifierException(String.format("No device found with identifier '%s'", deviceIdentifier)));
	}
}
