package de.syrazo.models.environment.device.configuration;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Key/value store for configuration values
 *
 * @see AttributeConfiguration
 */
interface Configuration {

	/**
	 * Adds the configuration with the given key
	 * 
	 * @param key
	 *            key of the configuration (non-null)
	 * @param value
	 *            value of the configuration (non-null)
	 * @throws NullPointerException
	 *             if {@code key} or {@code value} is {@code null}
	 */
	void add(@Nonnull String key, @Nonnull String value);

	/**
	 * Returns all entries of this configuration as a {@link Map} copy.
	 * 
	 * @return {@link Map} of all configuration entries in this configuration.
	 */
	@Nonnull
	Map<String, String> getAllEntries();

	/**
	 * Joins an additional {@link Configuration} with this {@link Configuration}.
	 * Overwrites all existing key/values shared by two {@link Configuration}s
	 * 
	 * @param other
	 *            not {@code null}
	 * @throws NullPointerException
	 *             if {@code other} is {@code null}
	 */
	void join(@Nonnull Configuration other);
}
