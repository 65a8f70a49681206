/*
 * Guards a Device with a two-state machine, Stopped and Started, so that a start on an already
 * started device becomes a restart. The proxy holds the current state and delegates start and
 * error to it, passing itself as context. Each state calls the delegate and then moves the proxy
 * on via setState. Both entry points are synchronized, so transitions on one proxy happen one at a
 * time, while all other methods pass through without locking.
 */
package de.syrazo.runtime.service.drivermanagement.device;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.drivers.framework.device.AttributeVisitor;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceStateObserver;
import de.syrazo.drivers.framework.exception.DeviceStartException;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestartingDeviceProxy implements Device {

	private enum Started implements State {

		INSTANCE;

		/**
		 * The finally switches to Stopped even when the delegate returns false or throws, so the
		 * next start is treated as a first start.
		 */
		@Override
		public boolean error(@Nonnull RestartingDeviceProxy context, @Nonnull DriverConstants.DeviceStatus status) {
			try {
				return context.delegate.error(status);
			} finally {
				context.setState(Stopped.INSTANCE);
			}
		}

		/**
		 * Restart: stop the delegate with Driver_Not_Ready, ignoring its result, then start it
		 * again. The state stays Started when this succeeds.
		 */
		@Override
		public void start(@Nonnull RestartingDeviceProxy context, @Nonnull DataPointFactory dataPointFactory) throws DeviceStartException {
			LOGGER.warn("Got request to start already started device '{}', performing restart", context.delegate);
			context.delegate.error(DriverConstants.DeviceStatus.Driver_Not_Ready);
			try {
				context.delegate.start(dataPointFactory);
				LOGGER.warn("Restarted device '{}'", context.delegate);
			} catch (DeviceStartException e) {
				LOGGER.warn("Failed to restart device '{}' due to an unexpected start error: {}", context.delegate, e.getMessage());
				context.setState(Stopped.INSTANCE);
				throw e;
			}
		}

	}

	private enum Stopped implements State {

		INSTANCE;

		/**
		 * An error while stopped is still forwarded to the delegate, and the state stays Stopped.
		 */
		@Override
		public boolean error(@Nonnull RestartingDeviceProxy context, @Nonnull DriverConstants.DeviceStatus status) {
			return context.delegate.error(status);
		}

		@Override
		public void start(@Nonnull RestartingDeviceProxy context, @Nonnull DataPointFactory dataPointFactory) throws DeviceStartException {
			// The state moves to Started only after delegate.start returns. If start throws, the
			// proxy remains Stopped.
			context.delegate.start(dataPointFactory);
			context.setState(Started.INSTANCE);
		}

	}

	private interface State {
		boolean error(@Nonnull RestartingDeviceProxy context, @Nonnull DriverConstants.DeviceStatus status);
		void start(@Nonnull RestartingDeviceProxy context, @Nonnull DataPointFactory dataPointFactory) throws DeviceStartException;
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RestartingDeviceProxy.class);

	@Nonnull
	private final Device delegate;

	/**
	 * Every proxy begins Stopped, so its first start calls the delegate directly without a
	 * preceding error.
	 */
	@Nonnull
	private State state = Stopped.INSTANCE;

	public RestartingDeviceProxy(@Nonnull Device deviceDelegate) {
		delegate = Objects.requireNonNull(deviceDelegate, "'deviceDelegate' must not be null");
	}

	@Override
	public final void accept(@Nonnull AttributeVisitor visitor) {
		delegate.accept(visitor);
	}

	@Override
	public final boolean attach(@Nonnull DeviceStateObserver observer) {
		return delegate.attach(observer);
	}

	@Override
	public final boolean detach(@Nonnull DeviceStateObserver observer) {
		return delegate.detach(observer);
	}

	@Override
	public final synchronized boolean error(@Nonnull DriverConstants.DeviceStatus status) {
		return state.error(this, status);
	}

	@Nonnull
	@Override
	public final String getIdentifier() {
		return delegate.getIdentifier();
	}

	@Nonnull
	@Override
	public final String getProfileIdentifier() {
		return delegate.getProfileIdentifier();
	}

	@Nonnull
	@Override
	public final Map<String, DataPointConfiguration> getPropertyConfiguration() {
		return delegate.getPropertyConfiguration();
	}

	@Override
	public final boolean remove() {
		return delegate.remove();
	}

	@Override
	public final synchronized void start(@Nonnull DataPointFactory dataPointFactory) throws DeviceStartException {
		Objects.requireNonNull(dataPointFactory, "'dataPointFactory' must not be null");
		state.start(this, dataPointFactory);
	}

	@Override
	public final String toString() {
		return String.format("%s[state='%s',delegate='%s']", getClass().getSimpleName(), state, delegate);
	}

	/**
	 * Invoked only by the state objects, which run inside the synchronized start or error and so
	 * hold this proxy's lock.
	 */
	private void setState(@Nonnull State newState) {
		state = newState;
		LOGGER.trace("Changed state to: '{}'", newState);
	}

}
