package de.syrazo.drivers.api.configuration.util;

import de.syrazo.common.discovery.util.Discovery;
import de.syrazo.drivers.api.configuration.BooleanConfigurationPropertyCallback;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyAlreadyExistsException;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decorator for a {@code Discovery} which couples it to a boolean driver configuration property. The callback of the
 * configuration property calls {@code start()} and {@code stop()} on the decorated {@code Discovery} instance, and
 * starting or stopping this decorator updates the configuration property accordingly.
 */
public class DriverConfigurationPropertyControlledDiscoveryDecorator implements Discovery {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DriverConfigurationPropertyControlledDiscoveryDecorator.class);

	@Nonnull
	private final Discovery delegate;
	@Nonnull
	private final String propertyIdentifier;
	@Nonnull
	private final DriverConfigurationAPI configuration;
	@Nonnull
	private final BooleanConfigurationPropertyCallback configurationObserver;

	/**
	 * Constructor for {@code DriverConfigurationPropertyControlledDiscoveryDecorator} class.
	 * 
	 * @param discoveryDelegate
	 *            
	 *            The implementation of the discovery. This object's implementation of discovery is started or stopped
	 *            according to the status of the configuration property. Must not be <code>null</code>.
	 * @param driverConfiguration
	 *            
	 *            The <code>DriverConfigurationAPI</code> on which the configuration property has to be added. Must not
	 *            be <code>null</code>.
	 * @param configurationPropertyIdentifier
	 *            
	 *            The identifier of the property which controls the activation of the {@code discoveryDelegate}.
	 *            Must not be <code>null</code>.
	 * @throws DriverConfigurationPropertyAlreadyExistsException
	 *             If this property has been already added.
	 */
	public DriverConfigurationPropertyControlledDiscoveryDecorator(@Nonnull final Discovery discoveryDelegate,
			@Nonnull final DriverConfigurationAPI driverConfiguration,
			@Nonnull final String configurationPropertyIdentifier)
			throws DriverConfigurationPropertyAlreadyExistsException {
		this.delegate = Objects.requireNonNull(discoveryDelegate, "'discoveryDelegate' must not be null");
		this.propertyIdentifier = Objects.requireNonNull(configurationPropertyIdentifier, "'configurationPropertyIdentifier' must not be null");
		this.configuration = Objects.requireNonNull(driverConfiguration, "'driverConfiguration' must not be null");


		// The callback maps true to delegate.start and false to delegate.stop, and it ignores
		// other property identifiers.
		this.configurationObserver = new ParameterlessCallbackAdapter(configurationPropertyIdentifier,
				this.delegate::start, this.delegate::stop);

		// add the configuration property if not existent and/or read it, immediately starting or stopping the discovery instance
		boolean isActivated = driverConfiguration.addBooleanProperty(configurationPropertyIdentifier,
				configurationObserver, false);
		// The stored value, or false when the property is new, decides the initial state, and the
		// delegate is started or stopped explicitly.
		if (isActivated) {
			this.delegate.start();
			LOGGER.trace("Discovery initialized on");
		} else {
			this.delegate.stop();
			LOGGER.trace("Discovery initialized off");
		}
	}

	@Override
	public final void start() {
		// The delegate starts first, so it is running even if the property update below fails.
		this.delegate.start();

		// The property is removed and then re-added because re-adding is the only way here to
		// replace its value. Without the removal, addBooleanProperty would throw AlreadyExists and
		// keep the old value.
		this.configuration.removeProperty(this.propertyIdentifier);
		try {
			// re-add now with a new value, result is the new value
			this.configuration.addBooleanProperty(this.propertyIdentifier, this.configurationObserver, true);
			LOGGER.trace("Set discovery configuration property '{}' to 'true' after starting discovery", this.propertyIdentifier);
		} catch (DriverConfigurationPropertyAlreadyExistsException e) {
			// An AlreadyExists failure here is only logged, so the delegate can be running while
			// the property still holds a stale value.
			LOGGER.error("Failed to add discovery-controlling configuration property '{}' due to unexpected error: '{}'", this.propertyIdentifier, e.getMessage());
		}
	}

	@Override
	public final void stop() {
		this.delegate.stop();
		LOGGER.trace("Stopped discovery '{}'", this.delegate);

		// This follows the same remove then re-add order as start, but stores false.
		this.configuration.removeProperty(this.propertyIdentifier);
		try {
			// re-add now with a new value, result is the new value
			this.configuration.addBooleanProperty(this.propertyIdentifier, this.configurationObserver, false);
			LOGGER.trace("Set discovery configuration property '{}' to 'false' after stopping discovery", this.propertyIdentifier);
		} catch (DriverConfigurationPropertyAlreadyExistsException e) {
			LOGGER.error("Failed to add discovery-controlling configuration property '{}' due to unexpected error: '{}'", this.propertyIdentifier, e.getMessage());
		}
	}

	@Override
	public final String toString() {
		return String.format("%s[delegate='%s',propertyIdentifier='%s']", getClass().getSimpleName(), this.delegate, this.propertyIdentifier);
	}
}
