package de.syrazo.runtime.service.drivermanagement.impl.adapter;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.storage.DataPointConfigurationNullException;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorage;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorageException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In-memory data point configuration storage implementation.
 */
@ThreadSafe
final class InMemoryDataPointConfigurationStorage implements DataPointConfigurationStorage {

	/**
	 * The used logger.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(InMemoryDataPointConfigurationStorage.class);

	/**
	 * The data point configuration map.
	 */
	@Nonnull
	private final Map<DataPointIdentifier, DataPointConfiguration> configurationMap = new HashMap<>();

	/**
	 * Creates a new in-memory data point configuration storage.
	 * 
	 * @param initialConfigurations original configurations to adopt
	 * @throws DataPointConfigurationStorageException if the configurations cannot be added for whatever reason
	 */
	InMemoryDataPointConfigurationStorage(@Nonnull final Iterable<DataPointConfiguration> initialConfigurations)
			throws DataPointConfigurationStorageException {
		// Unlike the API methods, the constructor throws NullPointerException through Validate
		// rather than DataPointConfigurationNullException for a null argument.
		Validate.notNull(initialConfigurations, "'configurations' must not be null");

		for (final DataPointConfiguration configuration : initialConfigurations) {
			// A null element stops construction part way, and the configurations added before it
			// are discarded with the unfinished instance.
			Validate.notNull(configuration, "'configurations' must not contain null");

			// Duplicate identifiers among the initial configurations are not rejected; the later
			// one overwrites the earlier one.
			add(configuration);
		}
	}

	/**
	 * Helper method to perform common {@code null}-checks and throwing {@link DataPointConfigurationNullException}s.
	 * 
	 * @param element element to check
	 * @param message message to throw a {@link DataPointConfigurationNullException} with if the element is {@code null}
	 * @param <E> element type
	 * @return {@code element}
	 * @throws DataPointConfigurationNullException if {@code element} is {@code null}
	 */
	private static @Nonnull <E> E notNull(@Nullable final E element, @Nonnull final String message) throws DataPointConfigurationNullException {
		// Returns the element so a caller can check and assign in a single expression.
		if (element == null) {
			throw new DataPointConfigurationNullException(message);
		}
		return element;
	}

	/*
	 * API
	 */

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void add(@Nonnull final DataPointConfiguration... configurations) throws DataPointConfigurationStorageException {
		// The array is null-checked outside the lock, while each element is checked inside it.
		notNull(configurations, "configurations array argument must not be null");

		// The map is a plain HashMap, so every access goes through this lock to keep the class
		// thread-safe.
		synchronized (this.configurationMap) {
			for (DataPointConfiguration configuration : configurations) {
				// A null element aborts the loop, but the elements before it stay stored because
				// nothing is rolled back.
				notNull(configuration, "configuration elements in configurations array argument must not be null");

				// Entries are keyed by identifier, so adding a configuration with an existing
				// identifier replaces the old one; put returning null marks a new key.
				if (this.configurationMap.put(configuration.getIdentifier(), configuration) == null) {
					LOGGER.trace("Added configuration entry '{}'", configuration.getIdentifier());
				} else {
					LOGGER.debug("Overwritten configuration entry '{}'", configuration.getIdentifier());
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public @Nullable DataPointConfiguration get(@Nonnull final DataPointIdentifier dataPointIdentifier)
			throws DataPointConfigurationStorageException {
		notNull(dataPointIdentifier, "dataPointIdentifier argument must not be null");

		final DataPointConfiguration configuration;
		// Only the lookup is done under the lock; an unknown identifier yields null instead of an
		// exception.
		synchronized (this.configurationMap) {
			configuration = this.configurationMap.get(dataPointIdentifier);
		}

		return configuration;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public @Nonnull Set<DataPointConfiguration> getAll() {
		synchronized (this.configurationMap) {
			// The values are copied while the lock is held, so callers can iterate or change the
			// returned set without affecting the storage or needing the lock.
			return new HashSet<>(this.configurationMap.values());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void remove(@Nonnull final DataPointConfiguration configuration) throws DataPointConfigurationStorageException {
		notNull(configuration, "configuration argument must not be null");

		// Removal goes by identifier only, so any stored configuration with the same identifier is
		// removed, even if it is a different object.
		remove(configuration.getIdentifier());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void remove(@Nonnull final DataPointIdentifier dataPointIdentifier) throws DataPointConfigurationStorageException {
		notNull(dataPointIdentifier, "dataPointIdentifier argument must not be null");

		synchronized (this.configurationMap) {
			// Removing an identifier that is not present does nothing.
			this.configurationMap.remove(dataPointIdentifier);
		}
	}
}
