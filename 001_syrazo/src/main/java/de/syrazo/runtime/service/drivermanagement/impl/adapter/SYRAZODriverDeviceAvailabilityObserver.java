/*
 * Attaches one availability callback per configured device to a device availability subject. Each
 * callback is a DeviceStarter built from the device and a data point factory shared by all of
 * them. Running keeps the callbacks keyed by device identifier so a removal can detach the
 * matching one. dispose detaches them all and switches to Disposed, where every later call is
 * logged and ignored. The public methods synchronize on the observer, and the state they call runs
 * under that lock.
 */
package de.syrazo.runtime.service.drivermanagement.impl.adapter;

import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint.DataPointSupplier;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint.SYRAZODriverDataPointConfigurationConverter;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset.DataPointAvailabilityObserver;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset.DeviceAvailabilitySubject;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("synthetic-access")
final class SYRAZODriverDeviceAvailabilityObserver implements DeviceConfigurationObserver {

	/**
	 * The state object receives the observer so it can switch it to Disposed.
	 */
	private interface State {

		void dispose(@Nonnull SYRAZODriverDeviceAvailabilityObserver context);

		void onConfigured(@Nonnull SYRAZODriverDeviceAvailabilityObserver context, @Nonnull Device device);

		void onRemoved(@Nonnull SYRAZODriverDeviceAvailabilityObserver context, @Nonnull String deviceIdentifier);
	}

	private static final class Disposed implements State {

		@Nonnull
		private static final State INSTANCE = new Disposed();

		private Disposed() {
			// Prevent instantiation
		}

		@Override
		public void dispose(@Nonnull SYRAZODriverDeviceAvailabilityObserver context) {
			// A repeated dispose only logs.
			LOGGER.warn("Already disposed, ignoring dispose call");
		}

		@Override
		public void onConfigured(@Nonnull final SYRAZODriverDeviceAvailabilityObserver syrazoDriverDeviceStateAdapter,
				@Nonnull final Device device) {
			LOGGER.warn("Already disposed, ignoring onConfigured for device '{}'", device);
		}

		@Override
		public void onRemoved(
				@Nonnull final SYRAZODriverDeviceAvailabilityObserver syrazoDriverDeviceStateAdapter,
				@Nonnull final String deviceIdentifier) {
			LOGGER.warn("Already disposed, ignoring onRemoved for device identifier '{}'", deviceIdentifier);
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	/**
	 * Holds all mutable data: the factory, the subject and the callback map. Dispose drops the
	 * whole Running instance instead of clearing it.
	 */
	private static final class Running implements State {

		@Nonnull
		private final DataPointFactory dataPointFactory;
		@Nonnull
		private final DeviceAvailabilitySubject deviceSubject;
		@Nonnull
		private final Map<String, DataPointAvailabilityObserver> callbacks;

		private Running(@Nonnull final DeviceAvailabilitySubject subject,
				@Nonnull final DataPointSupplier dataPointSupplier) {

			callbacks = new HashMap<>();
			deviceSubject = subject;

			// The factory is built once from the supplier, and every DeviceStarter created later
			// uses it.
			dataPointFactory = SYRAZODriverDataPointConfigurationConverter.initializeDataPointFactory(dataPointSupplier);
		}

		@Override
		public void dispose(@Nonnull SYRAZODriverDeviceAvailabilityObserver context) {
			// Detaches every tracked callback, then moves to Disposed so later events are ignored.
			callbacks.values().stream().forEach(callback -> deviceSubject.detach(callback));
			context.setState(Disposed.INSTANCE);
		}

		@Override
		public synchronized void onConfigured(
				@Nonnull final SYRAZODriverDeviceAvailabilityObserver syrazoDriverDeviceStateAdapter,
				@Nonnull final Device device) {

			final DataPointAvailabilityObserver callback = new DeviceStarter(device, dataPointFactory);

			// The callback is attached before it is recorded. A second onConfigured for the same
			// identifier throws IllegalStateException.
			deviceSubject.attach(device.getIdentifier(), callback);

			if (callbacks.put(device.getIdentifier(), callback) != null) {
				throw new IllegalStateException(
						String.format("Data point availability callback already exists for device '%s'", device));
			}

			LOGGER.debug("Initialized data point availability callback for device '{}'", device);
		}

		@Override
		public synchronized void onRemoved(
				@Nonnull final SYRAZODriverDeviceAvailabilityObserver syrazoDriverDeviceStateAdapter,
				@Nonnull final String deviceIdentifier) {

			// Removing the entry first ensures a repeated onRemoved for the same identifier finds
			// nothing and only warns.
			final DataPointAvailabilityObserver callback = callbacks.remove(deviceIdentifier);

			if (callback == null) {
				LOGGER.warn("No data point availability callback exists for removed device '{}'", deviceIdentifier);
				return;
			}

			// detach reports whether the callback was still attached, and that choice selects a
			// debug message or a warning.
			if (deviceSubject.detach(callback)) {
				LOGGER.debug("Removed data point availability callback after removal of device '{}'",
						deviceIdentifier);
			} else {
				LOGGER.warn("Callback for removed device '{}' was not in DataPointSet", deviceIdentifier);
			}
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZODriverDeviceAvailabilityObserver.class);

	@Nonnull
	private State state;

	SYRAZODriverDeviceAvailabilityObserver(@Nonnull final DeviceAvailabilitySubject subject,
			@Nonnull final DataPointSupplier dataPointSupplier) {
		Validate.notNull(subject, "'subject' must not be null");
		Validate.notNull(dataPointSupplier, "'dataPointSupplier' must not be null");

		// The observer starts Running, so it accepts devices as soon as it is constructed.
		state = new Running(subject, dataPointSupplier);
	}

	@Override
	public synchronized void onConfigured(@Nonnull final Device device) {
		state.onConfigured(this, device);
	}

	@Override
	public synchronized void onRemoved(@Nonnull final String deviceIdentifier) {
		state.onRemoved(this, deviceIdentifier);
	}

	synchronized void dispose() {
		state.dispose(this);
	}

	/**
	 * Reentrant under the observer's own lock, since it is reached only from dispose.
	 */
	private synchronized void setState(@Nonnull final State newState) {
		LOGGER.debug("Changing state: '{}' -> '{}'", state, newState);

		state = newState;
	}
}
