package de.syrazo.drivers.api.storage;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.DataPointIdentifier;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Represents a repository for data point configuration objects which gives storage and the ability to retrieve one
 * stored data point configuration.
 * 
 */
public interface DataPointConfigurationStorage {

	/**
	 * Adds the specified data point configuration objects to the DataPointConfigurationStorage.
	 * 
	 * @param dataPointConfigurations
	 *            The data point configurations to add to the storage.
	 * @throws DataPointConfigurationStorageException
	 *             Storage failed to safely store the given configurations
	 * @throws DataPointConfigurationNullException
	 *             A data point configuration contained no valid {@link DataPointIdentifier}.
	 */
	public void add(@Nonnull DataPointConfiguration... dataPointConfigurations)
	        throws DataPointConfigurationStorageException;

	/**
	 * Gets the data point configuration object with the specified id identifying the driver.
	 * 
	 * @param dataPointIdentifier
	 *            The {@link DataPointIdentifier} identifying the data points configuration to get.
	 * @return The stored data point configuration objects with the specified {@link DataPointIdentifier} if existing or
	 *         <code>null</code> otherwise.
	 * @throws DataPointConfigurationStorageException
	 *             The argument was invalid or storage encountered an error
	 */
	public @Nullable DataPointConfiguration get(@Nonnull DataPointIdentifier dataPointIdentifier)
	        throws DataPointConfigurationStorageException;

	/**
	 * Gets all stored data point configuration objects from this storage.
	 * 
	 * @return The stored data point configuration objects.
	 */
	public @Nonnull Set<DataPointConfiguration> getAll();

	/**
	 * Removes the specified data point configuration objects from this storage.
	 * 
	 * @param dataPointConfiguration
	 *            The data point configuration object to remove.
	 * @throws DataPointConfigurationStorageException
	 *             Removal failed due to an error
	 */
	public void remove(@Nonnull DataPointConfiguration dataPointConfiguration)
	        throws DataPointConfigurationStorageException;

	/**
	 * Removes the data point configuration objects with the specified id identifying the driver to remove from this
	 * storage.
	 * 
	 * @param dataPointIdentifier
	 *            The {@link DataPointIdentifier} to identify the data points in the storage with.
	 * @throws DataPointConfigurationStorageException
	 *             Removal failed due to an error
	 */
	public void remove(@Nonnull DataPointIdentifier dataPointIdentifier) throws DataPointConfigurationStorageException;
}
