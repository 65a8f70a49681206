package de.syrazo.runtime.configuration;

import de.syrazo.framework.api.SYRAZOAppAPIControllerFactoryConfiguration;
import de.syrazo.framework.api.SYRAZORuntimeConfiguration;
import de.syrazo.framework.api.SYRAZORuntimeServiceConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A configuration for an SYRAZO Runtime instance based on lists of runtime services and AppAPI controller factories.
 */
public class RuntimeConfiguration implements SYRAZORuntimeConfiguration {
	/**
	 * Contains the logger.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(RuntimeConfiguration.class);

	/**
	 * Contains the factories for controllers of the specific App APIs.
	 */
	private final List<SYRAZOAppAPIControllerFactoryConfiguration> factories;

	/**
	 * Contains the SYRAZO Runtime services.
	 */
	private final List<SYRAZORuntimeServiceConfiguration> services;

	/**
	 * Constructor of a RuntimeConfiguration based on lists of runtime services to start and AppAPI controller factories.
	 * 
	 * @param appAPIControllerFactories
	 *            the App API controller factories, which must not be {@code null} but may be empty
	 * @param runtimeServices
	 *            the services hosted by the SYRAZO Runtime, which must not be {@code null} but may be empty
	 */
	public RuntimeConfiguration(final List<SYRAZOAppAPIControllerFactoryConfiguration> appAPIControllerFactories,
			final List<SYRAZORuntimeServiceConfiguration> runtimeServices) {
		// Check parameters
		Objects.requireNonNull(appAPIControllerFactories, "appAPIControllerFactories must not be null");
		// Both lists must be non-null, but either may be empty.
		Objects.requireNonNull(runtimeServices, "runtimeServices must not be null");

		// Set fields
		factories = new ArrayList<>(appAPIControllerFactories);
		// The lists are copied so their order and contents are fixed at construction time.
		this.services = new ArrayList<>(runtimeServices);
		LOGGER.debug("Configured App API factories are: {}", factories);
		LOGGER.debug("Configured SYRAZO Runtime services are: {}", this.services);
	}

	@Override
	public final List<SYRAZOAppAPIControllerFactoryConfiguration> getAppAPIControllerFactories() {
		// A read-only view, so runtime code cannot change the configured factories.
		return Collections.unmodifiableList(factories);
	}

	@Override
	public final List<SYRAZORuntimeServiceConfiguration> getServices() {
		return Collections.unmodifiableList(services);
	}
}
