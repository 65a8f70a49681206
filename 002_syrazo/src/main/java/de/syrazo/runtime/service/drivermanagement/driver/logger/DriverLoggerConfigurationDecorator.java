package de.syrazo.runtime.service.drivermanagement.driver.logger;

import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyAlreadyExistsException;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;
import de.syrazo.drivers.framework.util.configuration.logger.LogbackLoggerLevelConfigurationProperty;

import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * If the given {@link #delegate} doesn't already define a log level property, automatically adds the {@link LogbackLoggerLevelConfigurationProperty} to the configuration of the driver.
 * 
 */
public class DriverLoggerConfigurationDecorator implements Driver {
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DriverLoggerConfigurationDecorator.class);

	@Nonnull
	private final Driver delegate;

	/**
	 * Built once per decorator from the package name of the delegate's class, so it names that
	 * package's logger.
	 */
	@Nonnull
	private final LogbackLoggerLevelConfigurationProperty logLevelProperty;

	/**
	 * Creates a {@link Driver} instance capable of automatically adding a default log level configuration.
	 * 
	 * @param driverDelegate
	 *            the driver to decorate, must not be {@code null}
	 * @throws NullPointerException
	 *             if the given {@code driverDelegate} is {@code null}
	 */
	public DriverLoggerConfigurationDecorator(@Nonnull final Driver driverDelegate) {
		super();
		this.delegate = Objects.requireNonNull(driverDelegate, "'driverDelegate' must not be null");
		// getPackage can return null for classes in the default package, which would throw here.
		logLevelProperty = new LogbackLoggerLevelConfigurationProperty(delegate.getClass().getPackage().getName());
	}

	@Override
	public final DeviceConfigurationObserver start(final DriverAPI driverAPI, final Set<Device> existingDevices) throws DriverStartFailedException {
		Objects.requireNonNull(driverAPI, "'driverAPI' must not be null");
		Objects.requireNonNull(existingDevices, "'existingDevices' must not be null");

		// The property is added to the driver configuration before delegating, so it already
		// exists when the delegate's start runs.
		try {
			logLevelProperty.addTo(driverAPI.getDriverConfiguration());
			LOGGER.trace("Added logger configuration property for driver '{}'", delegate);
		} catch (final DriverConfigurationPropertyAlreadyExistsException e) {
			LOGGER.trace("Failed to add logger configuration property for driver '{}' due to error: '{}'", delegate, e.getMessage());
		}

		// Start exceptions from the delegate pass through unchanged; the added property is not
		// removed on failure.
		return delegate.start(driverAPI, existingDevices);
	}

	@Override
	public final void stop() {
		delegate.stop();
	}

	@Override
	public final String toString() {
		return String.format("%s[delegate='%s']", getClass().getSimpleName(), delegate);
	}
}
