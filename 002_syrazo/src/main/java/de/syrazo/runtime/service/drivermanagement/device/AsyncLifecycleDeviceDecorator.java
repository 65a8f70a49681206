/*
 * Wraps a Device so that start and error are queued on a supplied Executor and return at once.
 * Every other call goes straight to the wrapped device on the caller's thread. Each lifecycle call
 * becomes a small Runnable holding the delegate and the call's argument. Because the work is
 * deferred, callers never see a start failure, and error reports true before the delegate has
 * acted. The order in which queued calls run depends on the executor.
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
import java.util.concurrent.Executor;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncLifecycleDeviceDecorator implements Device {

	/**
	 * Runnable that applies an error status to the wrapped device on the executor thread. It
	 * discards the boolean the device returns.
	 */
	private static final class ErrorCall implements Runnable {

		@Nonnull
		private final Device device;

		@Nonnull
		private final DriverConstants.DeviceStatus statusToSet;

		private ErrorCall(@Nonnull Device deviceWithError, @Nonnull DriverConstants.DeviceStatus errorStatus) {
			device = deviceWithError;
			statusToSet = errorStatus;
		}

		@Override
		public void run() {
			device.error(statusToSet);
			LOGGER.trace("Set error '{}' in '{}'", statusToSet, device.getIdentifier());
		}

		@Override
		public String toString() {
			return String.format("%s[device='%s',statusToSet='%s']", getClass().getSimpleName(), device, statusToSet);
		}

	}

	/**
	 * Runnable that starts the wrapped device away from the caller's thread.
	 */
	private static final class StartCall implements Runnable {

		@Nonnull
		private final Device device;

		@Nonnull
		private final DataPointFactory factory;

		private StartCall(@Nonnull Device deviceToStart, @Nonnull DataPointFactory dataPointFactory) {
			device = deviceToStart;
			factory = dataPointFactory;
		}

		@Override
		public void run() {
			try {
				device.start(factory);
				LOGGER.trace("Finished start '{}' task", device.getIdentifier());
			} catch (DeviceStartException e) {
				LOGGER.error("Failed to start '{}' due to error: {}", device.getIdentifier(), e.getMessage());
			}
		}

		@Override
		public String toString() {
			return String.format("%s[device='%s',factory='%s']", getClass().getSimpleName(), device, factory);
		}

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AsyncLifecycleDeviceDecorator.class);

	@Nonnull
	private final Device delegate;

	@Nonnull
	private final Executor executor;

	public AsyncLifecycleDeviceDecorator(@Nonnull Device deviceToDecorate, @Nonnull Executor taskExecutor) {
		delegate = Objects.requireNonNull(deviceToDecorate, "'deviceToDecorate' must not be null");
		executor = Objects.requireNonNull(taskExecutor, "'taskExecutor' must not be null");
	}

	@Override
	public final void accept(@Nonnull AttributeVisitor visitor) {
		Objects.requireNonNull(visitor, "'visitor' must not be null");
		delegate.accept(visitor);
	}

	@Override
	public final boolean attach(@Nonnull DeviceStateObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return delegate.attach(observer);
	}

	@Override
	public final boolean detach(@Nonnull DeviceStateObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return delegate.detach(observer);
	}

	/**
	 * Returns true as soon as the task has been handed to the executor, regardless of what the
	 * delegate's own error call will later return.
	 */
	@Override
	public final boolean error(@Nonnull DriverConstants.DeviceStatus status) {
		Objects.requireNonNull(status, "'status' must not be null");
		LOGGER.trace("Stopping '{}' asynchronously [{}]", delegate.getIdentifier(), status);
		// Passes the delegate rather than this decorator, so the queued task cannot re-enter the
		// asynchronous path.
		executor.execute(new ErrorCall(delegate, status));
		return true;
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

	/**
	 * The throws clause only matches the interface. The delegate's start runs later, so its
	 * DeviceStartException ends up in StartCall's log. A RejectedExecutionException from execute
	 * still propagates to the caller.
	 */
	@Override
	public final void start(@Nonnull DataPointFactory dataPointFactory) throws DeviceStartException {
		Objects.requireNonNull(dataPointFactory, "'dataPointFactory' must not be null");
		LOGGER.trace("Starting '{}' asynchronously", delegate.getIdentifier());
		executor.execute(new StartCall(delegate, dataPointFactory));
	}

	@Override
	public final String toString() {
		return String.format("%s[delegate='%s',executor='%s']", getClass().getSimpleName(), delegate, executor);
	}

}
