package de.syrazo.runtime.service.drivermanagement.driver.activation;

import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.drivermodel.driverapi.DriverActivationRequestProcessor;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.exception.DriverAPIFactoryException;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;
import de.syrazo.drivers.framework.util.driverapi.DriverAPIFactory;
import de.syrazo.runtime.service.drivermanagement.device.environment.DriverLifecycleCallbackDecorator;
import de.syrazo.utilities.disposeable.DisposeableReference;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Drives a driver through activate/deactivate using a two-state machine; a repeated request in the
 * same state is only logged and never reaches the driver.
 */
public final class DriverActivationAdapter implements DriverActivationRequestProcessor {
	private static final class Active implements State {
		@Nonnull
		private final Driver driver;

		private Active(@Nonnull final Driver startedDriver) {
			super();
			driver = startedDriver;
		}

		@Override
		public void activate(@Nonnull final DriverActivationAdapter context) throws DriverActivationException {
			LOGGER.warn("Ignoring activate request for '{}', already active", driver);
		}

		@Override
		public void deactivate(@Nonnull final DriverActivationAdapter context) throws DriverActivationException {
			// The Active instance holds the decorated driver, so stopping it also triggers
			// disposal of the driver API created at start.
			driver.stop(); // TODO: Handle exceptions on driver shutdown
			context.setState(Deactivated.INSTANCE);
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	private enum Deactivated implements State {
		INSTANCE;

		@Override
		public void activate(@Nonnull final DriverActivationAdapter context) throws DriverActivationException {
			// Active is entered only after startDriver returns; if starting throws, the state
			// stays Deactivated so a later activate retries.
			context.setState(new Active(context.startDriver()));
		}

		@Override
		public void deactivate(@Nonnull final DriverActivationAdapter context) throws DriverActivationException {
			LOGGER.warn("Ignoring deactivate request, already deactivated");
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	/**
	 * Models the "State" pattern (see "Design Patterns - Elements of Reusable
	 * Object-Oriented Software" for details on this pattern).
	 * 
	 */
	private interface State {
		void activate(@Nonnull final DriverActivationAdapter context) throws DriverActivationException;

		void deactivate(@Nonnull final DriverActivationAdapter context) throws DriverActivationException;
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DriverActivationAdapter.class);

	@Nonnull
	private final Driver driver;

	@Nonnull
	private final DriverAPIFactory apiFactory;

	/**
	 * Volatile so a state change made on one thread, such as an executor thread, is seen by the
	 * next request on another; check and set are not atomic together.
	 */
	@Nonnull
	private volatile State state;

	@Nonnull
	private final DevicesSupplier devicesSupplier;

	/**
	 * Creates a new driver activation adapter.
	 * 
	 * @param driverToActivate
	 *            the driver to activate/deactivate, must not be {@code null}
	 * @param driverAPIFactory
	 *            the factory to create the driver API, must not be {@code null}
	 * @param existingDevicesSupplier
	 *            supplies the {@link Device} instances used by the given {@code driverToActivate}
	 * @throws NullPointerException
	 *             if one of the given parameters is {@code null}
	 */
	public DriverActivationAdapter(
			@Nonnull final Driver driverToActivate,
			@Nonnull final DriverAPIFactory driverAPIFactory,
			@Nonnull final DevicesSupplier existingDevicesSupplier) {
		super();
		this.state = Deactivated.INSTANCE;
		this.driver = Objects.requireNonNull(driverToActivate, "'driverToActivate' must not be null");
		this.apiFactory = Objects.requireNonNull(driverAPIFactory, "'driverAPIFactory' must not be null");
		this.devicesSupplier = Objects.requireNonNull(existingDevicesSupplier, "'existingDevicesSupplier' must not be null");
	}

	@Override
	public void activate() throws DriverActivationException {
		state.activate(this);
	}

	@Override
	public void deactivate() throws DriverActivationException {
		state.deactivate(this);
	}

	@Override
	public String toString() {
		return String.format("%s[state='%s',driver='%s',driverAPIFactory='%s']", this.getClass().getSimpleName(), state, driver, apiFactory);
	}

	/**
	 * Called only by the state objects; the trace line records old and new state before the swap.
	 */
	private void setState(@Nonnull final State newState) {
		LOGGER.trace("Changing state: '{}' -> '{}'", state, newState);
		state = newState;
	}

	@Nonnull
	private Driver startDriver() throws DriverActivationException {
		final DisposeableReference<DriverAPI> driverAPI;
		// A factory failure is wrapped so callers see only DriverActivationException; no driver
		// start is attempted without an API.
		try {
			driverAPI = apiFactory.create();
		} catch (final DriverAPIFactoryException e) {
			throw new DriverActivationException(String.format("Factory failed to create DriverAPI: %s", e.getMessage()), e);
		}

		try {
			driver.start(driverAPI.getValue(), devicesSupplier.getExistingDevices());
		} catch (final DriverStartFailedException e) {
			driverAPI.dispose();
			throw new DriverActivationException(String.format("Driver failed to start: %s", e.getMessage()), e);
		} catch (final Throwable t) {
			driverAPI.dispose();
			throw new DriverActivationException(String.format("Driver start caused severe unexpected error: %s", t.getMessage()), t);
		}
		LOGGER.debug("Started driver '{}'", driver);

		// the returned driver disposes the driver API once it has been stopped
		final DriverLifecycleCallbackDecorator.DriverLifecycleCallbackDecoratorBuilder builder = new DriverLifecycleCallbackDecorator.DriverLifecycleCallbackDecoratorBuilder();
		// The onStopped callback disposes the API, tying its lifetime to this start/stop cycle; a
		// failed start disposes it above.
		builder.setDelegate(driver);
		builder.setOnStoppedCallback(driverAPI::dispose);
		return builder.build();
	}
}
