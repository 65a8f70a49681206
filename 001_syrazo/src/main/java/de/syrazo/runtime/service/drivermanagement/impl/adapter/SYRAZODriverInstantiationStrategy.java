/*
 * Turns a driver class into a driver when that class implements SYRAZODriver: tryInstantiate
 * checks the type, instantiateSYRAZODriver builds it through its no-argument constructor, and the
 * result is wrapped in a SYRAZODriverAdapter. The environment model and driver identifier given to
 * the constructor are shared by every adapter this strategy creates. Any class that fails the type
 * check or the construction yields an empty result.
 */
package de.syrazo.runtime.service.drivermanagement.impl.adapter;

import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.SYRAZODriver;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.ChainedDriverInstantiationStrategy;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationException;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationStrategy;

import java.lang.reflect.Modifier;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Driver instantiation strategy that instantiates SYRAZO drivers and wraps them with adapter implementations.
 */
public final class SYRAZODriverInstantiationStrategy extends ChainedDriverInstantiationStrategy {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZODriverInstantiationStrategy.class);

	@Nonnull
	private final Environment environment;

	@Nonnull
	private final DriverIdentifier identifier;

	/**
	 * Maps every way construction can fail to a DriverInstantiationException carrying the class
	 * name and the cause, so callers handle a single checked type.
	 */
	private static @Nonnull SYRAZODriver instantiateSYRAZODriver(@Nonnull final Class<? extends SYRAZODriver> driverClass)
			throws DriverInstantiationException {
		// Checked first because reflective construction of an abstract class throws
		// InstantiationException, which would give a less specific message.
		if (Modifier.isAbstract(driverClass.getModifiers())) {
			throw new DriverInstantiationException(String.format("SYRAZODriver class '%s' is abstract", driverClass.getName()));
		}

		try {
			// Class.newInstance also rethrows any exception the constructor throws, checked ones
			// included, which is why the final catch takes Throwable.
			return driverClass.newInstance();
		} catch (InstantiationException e) {
			throw new DriverInstantiationException(String.format("Failed to instantiate SYRAZODriver class '%s', error: %s",
					driverClass.getName(), e.getMessage()), e);
		} catch (IllegalAccessException e) {
			throw new DriverInstantiationException(String.format(
					"Failed to instantiate SYRAZODriver class '%s' because its constructor is not accessible, error: %s", driverClass
							.getName(), e.getMessage()), e);
		} catch (ExceptionInInitializerError e) {
			throw new DriverInstantiationException(String.format(
					"Failed to instantiate SYRAZODriver class '%s' because of an initialization error with the class: %s", driverClass.getName(),
					e.getMessage()), e);
		} catch (SecurityException e) {
			throw new DriverInstantiationException(String.format(
					"Failed to instantiate SYRAZODriver class '%s' because of a security error: %s", driverClass.getName(), e.getMessage()), e);
		} catch (Throwable e) {
			// Catches everything not matched above, including other Errors; the
			// ExceptionInInitializerError handler comes earlier so it keeps its own message.
			throw new DriverInstantiationException(String.format(
					"Failed to instantiate SYRAZODriver class '%s' due to an unexpected error: %s", driverClass.getName(), e.getMessage()), e);
		}
	}

	public SYRAZODriverInstantiationStrategy(@Nonnull final DriverInstantiationStrategy successorStrategy,
			@Nonnull final Environment environmentModel, @Nonnull final DriverIdentifier driverIdentifier) {
		super(successorStrategy);

		// Both values are checked here so that tryInstantiate can pass them to the adapter without
		// further checks.
		this.environment = Validate.notNull(environmentModel, "'environmentModel' must not be null");
		this.identifier = Validate.notNull(driverIdentifier, "'driverIdentifier' must not be null");
	}

	@Override
	protected @Nonnull Optional<Driver> tryInstantiate(@Nonnull final Class<?> driverClass) {
		// Classes that do not implement the API are rejected before any construction is attempted,
		// so they are never instantiated by this strategy.
		if (!SYRAZODriver.class.isAssignableFrom(driverClass)) {
			LOGGER.trace("Driver does not implement '{}' API, cannot instantiate.", SYRAZODriver.class.getSimpleName());
			return Optional.empty();
		}

		final SYRAZODriver syrazoDriver;
		try {
			syrazoDriver = instantiateSYRAZODriver(driverClass.asSubclass(SYRAZODriver.class));
		} catch (DriverInstantiationException e) {
			// A driver class that does implement SYRAZODriver but cannot be constructed is logged
			// at error level, yet the successor still gets a chance to build it.
			LOGGER.error("Failed to instantiate SYRAZODriver, falling back to successor", e);
			return Optional.empty();
		}

		// The identifier and environment held by this strategy are passed to the adapter.
		return Optional.of(new SYRAZODriverAdapter(syrazoDriver, this.identifier, this.environment));
	}
}
