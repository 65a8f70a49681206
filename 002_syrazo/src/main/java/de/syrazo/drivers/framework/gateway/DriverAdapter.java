/*
 * Keeps one gateway driver in step with its gateway's lifecycle and configured devices through a
 * state pattern. Every public method is synchronized and forwards to the current State object,
 * which may replace itself through setState. The adapter starts in GatewayNotDiscovered, which
 * collects devices and marks them Gateway_Unreachable. onDiscovered creates a driver from the
 * factory and moves to GatewayDiscovered, which starts it with the known devices, or to
 * DriverStartFailed if starting throws. onGone stops the driver and returns to
 * GatewayNotDiscovered with the devices, and dispose leads from every other state to the terminal
 * Disposed state.
 */
package de.syrazo.drivers.framework.gateway;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class DriverAdapter<G extends Gateway> implements GatewayDriver<G> {
	
	/**
	 * Each state receives the adapter as context so it can trigger transitions. The device
	 * callbacks inherited from DeviceConfigurationObserver get no context, because no state
	 * changes state on them.
	 */
	private interface State<G extends Gateway> extends DeviceConfigurationObserver {
		
		public void dispose(@Nonnull final DriverAdapter<G> context);
		
		public boolean isDeviceOfGateway(@Nonnull final String deviceIdentifier);
		
		public void onDiscovered(@Nonnull final DriverAdapter<G> context, @Nonnull final G gateway);
		
		public void onGone(@Nonnull final DriverAdapter<G> context);
		
	}
	
	/**
	 * Terminal state: every call is only logged, isDeviceOfGateway answers false, and no call
	 * leads out of it.
	 */
	private static final class Disposed<G extends Gateway> implements State<G> {

		@Override
		public void dispose(@Nonnull final DriverAdapter<G> context) {
			DriverAdapter.LOGGER.warn("Already disposed");
		}

		@Override
		public boolean isDeviceOfGateway(@Nonnull final String deviceIdentifier) {
			DriverAdapter.LOGGER.error(this.toString());
			return false;
		}

		@Override
		public void onConfigured(@Nonnull final Device device) {
			DriverAdapter.LOGGER.error(this.toString());
		}

		@Override
		public void onDiscovered(@Nonnull final DriverAdapter<G> context, @Nonnull final G gateway) {
			DriverAdapter.LOGGER.error(this.toString());
		}

		@Override
		public void onGone(@Nonnull final DriverAdapter<G> context) {
			DriverAdapter.LOGGER.error(this.toString());
		}

		@Override
		public void onRemoved(@Nonnull final String deviceIdentifier) {
			DriverAdapter.LOGGER.error(this.toString());
		}
		
		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
		
	}
	
	/**
	 * Reached when the driver's start threw; keeps only the exception message for log output. No
	 * device map is kept here, so device additions and removals are merely logged, and only
	 * dispose moves on.
	 */
	private static final class DriverStartFailed<G extends Gateway> implements State<G> {
		
		@Nullable
		private final String errorMessage;
		
		private DriverStartFailed(@Nullable final String error) {
			this.errorMessage = error;
		}
		
		@Override
		public void dispose(@Nonnull final DriverAdapter<G> context) {
			context.setState(new Disposed<>());
		}

		@Override
		public boolean isDeviceOfGateway(@Nonnull final String deviceIdentifier) {
			DriverAdapter.LOGGER.error(this.toString());
			return false;
		}

		@Override
		public void onConfigured(@Nonnull final Device device) {
			DriverAdapter.LOGGER.error(this.toString());
		}

		@Override
		public void onDiscovered(@Nonnull final DriverAdapter<G> context, @Nonnull final G gateway) {
			DriverAdapter.LOGGER.error(this.toString());
		}

		@Override
		public void onGone(@Nonnull final DriverAdapter<G> context) {
			DriverAdapter.LOGGER.error(this.toString());
		}

		@Override
		public void onRemoved(@Nonnull final String deviceIdentifier) {
			DriverAdapter.LOGGER.error(this.toString());
		}
		
		@Override
		public String toString() {
			return String.format("%s[error='%s']", this.getClass().getSimpleName(), this.errorMessage);
		}

	}
	
	private static final class GatewayDiscovered<G extends Gateway> implements State<G> {

		@Nonnull
		private final DriverAPI api;
		
		@Nonnull
		private final DeviceConfigurationObserver observerOfDriver;
		
		@Nonnull
		private final Map<String, Device> devices;
		
		@Nonnull
		private final Driver driver;
		
		/**
		 * Copies the known devices and marks each Driver_Not_Ready before starting the driver. The
		 * driver gets a separate HashSet of them, so its changes to that set do not touch this
		 * map. If start throws DriverStartFailedException, the constructor fails and the caller
		 * never installs this state.
		 */
		private GatewayDiscovered(@Nonnull final DriverAPI driverAPI, @Nonnull final Driver gatewayDriver, final Map<String, Device> existingDevices) throws DriverStartFailedException {
			this.devices = new HashMap<>();
			this.api = driverAPI;
			this.driver = gatewayDriver;
			this.devices.putAll(existingDevices);
			this.devices.values().forEach(device -> device.error(DriverConstants.DeviceStatus.Driver_Not_Ready));
			// The observer returned by start receives all later device additions and removals.
			this.observerOfDriver = driver.start(driverAPI, new HashSet<>(this.devices.values()));
			DriverAdapter.LOGGER.trace("Successfully started gateway driver '{}'", driver);
		}

		@Override
		public void dispose(@Nonnull final DriverAdapter<G> context) {
			this.driver.stop();
			DriverAdapter.LOGGER.trace("Stopped gateway driver '{}'", this.driver);
			context.setState(new Disposed<>());
		}

		@Override
		public boolean isDeviceOfGateway(@Nonnull final String deviceIdentifier) {
			return this.devices.containsKey(deviceIdentifier);
		}

		@Override
		public void onConfigured(@Nonnull final Device device) {
			// put returns the previous mapping. The identical instance means a repeated notice,
			// which is ignored. A different instance under the same identifier replaces the old
			// one and goes to the driver as new. For example, re-sending device object d1 returns
			// d1 and stops here, whereas a fresh object for identifier "d1" is passed on.
			if (this.devices.put(device.getIdentifier(), device) == device) { // If device was present
				DriverAdapter.LOGGER.warn("Got informed again about an already configured device '{}'", device.getIdentifier()); 
				return;
			}
			device.error(DriverConstants.DeviceStatus.Driver_Not_Ready);
			DriverAdapter.LOGGER.trace("Informing gateway driver about new device '{}'", device.getIdentifier());
			this.observerOfDriver.onConfigured(device);
		}

		@Override
		public void onDiscovered(@Nonnull final DriverAdapter<G> context, @Nonnull final G gateway) {
			DriverAdapter.LOGGER.warn("Already discovered");
		}

		@Override
		public void onGone(@Nonnull final DriverAdapter<G> context) {
			DriverAdapter.LOGGER.debug("Gateway is gone, stopping gateway driver '{}'", this.driver);
			this.driver.stop();
			// The stopped driver is discarded, and a later onDiscovered creates a new one from the
			// factory. The devices move along and are re-marked Gateway_Unreachable by the target
			// constructor.
			context.setState(new GatewayNotDiscovered<>(this.api, this.devices));
		}

		@Override
		public void onRemoved(@Nonnull final String deviceIdentifier) {
			// Unknown identifiers are not forwarded, so the driver only hears removals of devices
			// that are in this map.
			if (this.devices.remove(deviceIdentifier) == null) {
				DriverAdapter.LOGGER.warn("Ignoring onRemoved of unknown device '{}'", deviceIdentifier);
				return;
			}
			DriverAdapter.LOGGER.trace("Informing gateway driver about removal of device '{}'", deviceIdentifier);
			this.observerOfDriver.onRemoved(deviceIdentifier);
		}
		
		@Override
		public String toString() {
			return String.format("%s[devices='%d',driver='%s']", this.getClass().getSimpleName(), this.devices.size(), this.driver);
		}
		
	}
	
	/**
	 * Initial state and the state after the gateway goes away. It only tracks devices so they can
	 * be handed to a driver once the gateway appears.
	 */
	private static final class GatewayNotDiscovered<G extends Gateway> implements State<G> {
		
		@Nonnull
		private final DriverAPI api;
		
		@Nonnull
		private final Map<String, Device> devices;
		
		private GatewayNotDiscovered(@Nonnull final DriverAPI driverAPI) {
			this.api = driverAPI;
			this.devices = new HashMap<>();
		}
		
		/**
		 * Takes over the devices of a stopped driver in a new map and marks each one
		 * Gateway_Unreachable.
		 */
		private GatewayNotDiscovered(@Nonnull final DriverAPI driverAPI, final Map<String, Device> existingDevices) {
			this.api = driverAPI;
			this.devices = new HashMap<>(existingDevices);
			this.devices.values().forEach(device -> device.error(DriverConstants.DeviceStatus.Gateway_Unreachable));
		}
		
		@Override
		public void dispose(@Nonnull final DriverAdapter<G> context) {
			context.setState(new Disposed<>());
		}
		
		@Override
		public boolean isDeviceOfGateway(@Nonnull final String deviceIdentifier) {
			return this.devices.containsKey(deviceIdentifier);
		}
		
		@Override
		public void onConfigured(@Nonnull final Device device) {
			// Same put rule as in GatewayDiscovered: the identical instance is ignored, and
			// anything else is stored and marked Gateway_Unreachable.
			if (this.devices.put(device.getIdentifier(), device) == device) {
				DriverAdapter.LOGGER.trace("onConfigured called with known device '{}'", device.getIdentifier());
				return;
			}
			DriverAdapter.LOGGER.debug("Device '{}' configured, but its gateway is not discovered yet", device.getIdentifier());
			device.error(DriverConstants.DeviceStatus.Gateway_Unreachable);
		}
		
		@Override
		public void onDiscovered(@Nonnull final DriverAdapter<G> context, @Nonnull final G gateway) {
			// The driver is created outside the try block, so an exception from the factory
			// propagates and leaves the state unchanged.
			final Driver driver = context.createDriver(gateway);
			DriverAdapter.LOGGER.debug("Created gateway driver '{}' for discovered gateway '{}'", driver, gateway);
			try {
				// GatewayDiscovered starts the driver in its constructor, so setState is reached
				// only on success. On DriverStartFailedException the collected devices are not
				// carried into DriverStartFailed.
				context.setState(new GatewayDiscovered<>(this.api, driver, this.devices));
			} catch (final DriverStartFailedException e) {
				DriverAdapter.LOGGER.error("Failed to start driver '{}' for gateway '{}' due to error: {}", driver, gateway, e.getMessage());
				context.setState(new DriverStartFailed<>(e.getMessage()));
			}
		}
		
		@Override
		public void onGone(@Nonnull final DriverAdapter<G> context) {
			// Gateway already not available
		}
		
		@Override
		public void onRemoved(@Nonnull final String deviceIdentifier) {
			if (this.devices.remove(deviceIdentifier) == null) {
				DriverAdapter.LOGGER.warn("Got onRemoved for unknown device '{}'", deviceIdentifier);
			}
		}
		
		@Override
		public String toString() {
			return String.format("%s[devices='%d']", this.getClass().getSimpleName(), this.devices.size());
		}
		
	}
	
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DriverAdapter.class);
	
	@Nonnull
	private final DriverFactory<G> factory;
	
	/**
	 * Current state. The synchronized public methods read it, and it is replaced only through
	 * setState, called from state methods those methods invoke.
	 */
	@Nonnull
	private State<G> state;
	
	DriverAdapter(@Nonnull final DriverAPI driverAPI, @Nonnull final DriverFactory<G> driverFactory) {
		// driverAPI is validated while the initial state is built, before the factory is checked.
		this.state = new GatewayNotDiscovered<>(Validate.notNull(driverAPI, "'driverAPI' must not be null"));
		this.factory = Validate.notNull(driverFactory, "'driverFactory' must not be null");
	}
	
	@Override
	public synchronized void dispose() {
		this.state.dispose(this);
	}
	
	@Override
	public synchronized boolean isDeviceOfGateway(@Nonnull final String deviceIdentifier) {
		Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");
		return this.state.isDeviceOfGateway(deviceIdentifier);
	}

	@Override
	public synchronized void onConfigured(@Nonnull final Device device) {
		Validate.notNull(device, "'device' must not be null");
		this.state.onConfigured(device);
	}
	
	@Override
	public synchronized void onDiscovered(@Nonnull final G gateway) {
		Validate.notNull(gateway, "'gateway' must not be null");
		this.state.onDiscovered(this, gateway);
	}

	@Override
	public synchronized void onGone() {
		this.state.onGone(this);
	}

	@Override
	public synchronized void onRemoved(@Nonnull final String deviceIdentifier) {
		Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");
		this.state.onRemoved(deviceIdentifier);
	}
	
	@Override
	public String toString() {
		return String.format("%s[state='%s',driverFactory='%s']", this.getClass().getSimpleName(), this.state, this.factory);
	}
	
	@Nonnull
	private Driver createDriver(@Nonnull final G gateway) {
		return this.factory.create(gateway);
	}
	
	/**
	 * The only way states are swapped; it runs while a synchronized public method holds the
	 * adapter's lock.
	 */
	private void setState(@Nonnull final State<G> newState) {
		this.state = newState;
		DriverAdapter.LOGGER.trace("Changed state to '{}'", newState);
	}

}
