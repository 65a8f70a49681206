package de.syrazo.runtime.configuration;

import de.syrazo.framework.api.SYRAZORuntimeComponentConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A configuration for an SYRAZO Runtime instance component containing the runtime component's implementation and the
 * configuration key-value-pairs. This class is extended by e.g. {@link RuntimeServiceConfiguration}.
 */
class RuntimeComponentConfiguration implements SYRAZORuntimeComponentConfiguration {
	/**
	 * Contains the logger.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RuntimeComponentConfiguration.class);

	/**
	 * Contains the SYRAZO Runtime component's implementation.
	 */
	@Nonnull
	private final Class<?> clazz;

	/**
	 * Contains the component configuration.
	 */
	@Nonnull
	private final Map<String, String> configuration;

	/**
	 * Constructor of a configuration for an SYRAZO Runtime component.
	 * <p>
	 * As a runtime component must contain an implementation class this one must not be {@code null}. The configuration
	 * object containing the configuration key-value-pairs must not be {@code null} but it might be empty containing no
	 * configuration key-value pairs.
	 * </p>
	 * @param componentClass
	 *            the implementation class of the corresponding component
	 * @param componentConfiguration
	 *            the configuration
	 */
	public RuntimeComponentConfiguration(@Nonnull final Class<?> componentClass, @Nonnull final Map<String, String> componentConfiguration) {
		// Check parameter
		Objects.requireNonNull(componentClass, "'componentClass' must not be null");
		// Null is rejected, but an empty map is allowed.
		Objects.requireNonNull(componentConfiguration, "componentConfiguration must not be null");

		// Set fields
		clazz = componentClass;
		// The map is copied defensively, so later changes to the caller's map do not affect this
		// configuration.
		configuration = new HashMap<>(componentConfiguration);

		LOGGER.trace("New configuration created for '{}': '{}'", clazz, configuration);
	}

	@Override
	@Nonnull
	public final Class<?> getComponentClass() {
		return clazz;
	}

	@Override
	@Nonnull
	public final Map<String, String> getConfiguration() {
		// Callers get a read-only view; writing to it throws UnsupportedOperationException.
		return Collections.unmodifiableMap(configuration);
	}

	@Override
	public final String toString() {
		// Only the class is shown, so configuration values never appear in toString output.
		return String.format("%s['%s']", getClass().getSimpleName(), clazz);
	}
}
