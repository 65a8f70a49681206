package de.syrazo.runtime.configuration;

import de.syrazo.framework.api.SYRAZORuntimeServiceConfiguration;

import java.util.Map;
import java.util.Objects;

/**
 * A configuration for an SYRAZO Runtime service. This class stores the run level of the according service and extends a
 * {@link RuntimeComponentConfiguration} containing the service's implementation and the key-value-pairs of the according
 * configuration.
 */
public class RuntimeServiceConfiguration extends RuntimeComponentConfiguration implements SYRAZORuntimeServiceConfiguration {
	/**
	 * Contains the service's run level.
	 */
	private final int runLevel;

	/**
	 * Constructs a configuration for an SYRAZO Runtime service consisting of the service's implementation, its configuration and run
	 * level.
	 * 
	 * @param serviceClass
	 *            the class implementing the service, which must not be {@code null}
	 * @param serviceRunLevel
	 *            the run level of the service, which must be 0 or greater
	 * @param serviceConfiguration
	 *            the configuration key-value-pairs, which must not be {@code null}
	 * @throws IllegalArgumentException
	 *             if the specified {@code serviceRunLevel} is less than zero
	 */
	public RuntimeServiceConfiguration(final Class<?> serviceClass, final int serviceRunLevel,
			final Map<String, String> serviceConfiguration) {
		// The super call must come first, so it performs the null checks before the checks below
		// run.
		super(serviceClass, serviceConfiguration);

		Objects.requireNonNull(serviceClass, "serviceClass must not be null");
		Objects.requireNonNull(serviceConfiguration, "serviceConfiguration must not be null");
		runLevel = serviceRunLevel;

		// The run level is checked after assignment, and a negative value throws, so no object
		// with a negative level is ever returned.
		if (runLevel < 0) {
			throw new IllegalArgumentException("The service run level must be 0 or greater!");
		}
	}

	@Override
	public final int getRunLevel() {
		return runLevel;
	}
}
