/*
 * Moves data point configuration from one legacy resource at the storage root into a separate
 * resource for each driver. The migration reads the legacy file and groups its entries by the
 * driver reached through each entry's identifier. It then merges each group into that driver's own
 * file and writes it back. The legacy resource is deleted only after every driver was written. A
 * storage or conversion failure before that point is logged and ends the migration, leaving the
 * legacy resource in place so a later run can retry.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.jaxb.DriverConfigurationSerializationUtility;
import de.syrazo.runtime.service.drivermanagement.storage.DataPointConfigurationConverter;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceUtility;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DriverConfigurationMigrationUtility {

	private static final Logger LOGGER = LoggerFactory.getLogger(DriverConfigurationMigrationUtility.class);

	/**
	 * Migrate legacy driver configuration. The new storage structure allows
	 * each driver to have its own storage resource. Data point configuration
	 * is moved from the single driver configuration resource to each driver
	 * storage.
	 *
	 */
	static void migrateDriverConfiguration(SYRAZOStorageServiceAccess.Storage storage) {
		// The per-driver resources use the same file name, so only the location, root or driver
		// container, tells old from new.
		String driverConfigurationFileName = "DriverConfiguration.xml";
		final SYRAZOStorageServiceAccess.IndividualResource oldDriverConfigurationResource;
		try {
			oldDriverConfigurationResource = storage.getRoot().getIndividualResource(driverConfigurationFileName);
		} catch (SYRAZOStorageServiceException e) {
			// TODO log message while catching exception
			LOGGER.error("Failed to access individual resource '{}' due to storage error", driverConfigurationFileName);
			return;
		}
		// A missing legacy resource means there is nothing to migrate, so calls after a completed
		// migration stop here.
		if (oldDriverConfigurationResource == null) {
			LOGGER.debug("No old driver configuration resource found in storage. Migration not necessary.");
			return;
		}

		LOGGER.info("Starting migration of old driver configuration into new storage structure");

		final Set<DataPointConfiguration> dataPointConfigurations;
		try {
			dataPointConfigurations = DriverConfigurationSerializationUtility.load(storage.openInputStream(oldDriverConfigurationResource));
		} catch (SYRAZOStorageServiceException e) {
			LOGGER.error("Failed to open input stream to storage resource '{}' due to storage error", oldDriverConfigurationResource.getName(), e);
			return;
		} catch (RuntimeException e) {
			LOGGER.error("Failed to load old driver configuration from storage resource '{}' due to an unexpected error", oldDriverConfigurationResource.getName(), e);
			return;
		}

		final Map<DriverIdentifier, Set<DataPointConfiguration>> driverConfigurations = new HashMap<>();

		// Example: legacy entries A1 and A2 for driver A and B1 for driver B give {A: {A1, A2}, B:
		// {B1}}; each driver's set is created the first time that driver appears.
		for (DataPointConfiguration dataPointConfiguration : dataPointConfigurations) {

			DriverIdentifier driverIdentifier = dataPointConfiguration.getIdentifier().getDataPointGroupIdentifier().getDriverIdentifier();

			Set<DataPointConfiguration> driverDataPoints = driverConfigurations.get(driverIdentifier);

			if (driverDataPoints == null) {
				driverDataPoints = new HashSet<>();
				driverConfigurations.put(driverIdentifier, driverDataPoints);
			}

			driverDataPoints.add(dataPointConfiguration);
		}

		// HashMap iteration order is unspecified, so drivers are written in no fixed order. When
		// one fails, drivers written before it keep their new files and the legacy resource stays,
		// so the next run merges the same entries into them again.
		for (Map.Entry<DriverIdentifier, Set<DataPointConfiguration>> driverConfiguration : driverConfigurations.entrySet()) {
			try {
				saveDataPointConfigurationToStorage(storage, driverConfiguration.getValue(), driverConfiguration.getKey());
				LOGGER.debug("Successfully moved data point configuration of driver '{}' to new storage structure", driverConfiguration.getKey());
			} catch (SYRAZOStorageServiceException e) {
				LOGGER.error("Failed to save data point configuration of driver '{}' to storage, due to an unexpected error: {}. Cancelling configuration migration.",
						driverConfiguration.getKey(), e.getMessage(), e);
				return;
			} catch (IllegalArgumentException e) {
				LOGGER.error("Failed to convert data point configuration of driver '{}'. Cancelling configuration migration.", driverConfiguration.getKey());
				return;
			}
		}

		// Deletion comes last so legacy data is not removed before every driver's save succeeded.
		LOGGER.debug("Successfully moved data point configuration of all drivers to new storage structure. Removing old configuration resource");

		try {
			storage.delete(oldDriverConfigurationResource);
			LOGGER.info("Removed old driver configuration resource '{}'", oldDriverConfigurationResource.getName());
		} catch (SYRAZOStorageServiceException e) {
			LOGGER.error("Failed to remove old driver configuration resource '{}'", oldDriverConfigurationResource.getName(), e);
		}
	}

	/**
	 * Gets or creates the driver's container, named by the identifier value. It then writes either
	 * the new entries alone or their union with what the driver's file already holds.
	 */
	private static void saveDataPointConfigurationToStorage(SYRAZOStorageServiceAccess.Storage storage, Set<DataPointConfiguration> newDataPointConfigurations,
			DriverIdentifier driverIdentifier) throws SYRAZOStorageServiceException {
		SYRAZOStorageServiceAccess.ResourceContainer driverResourceContainer = storage.getOrCreateResourceContainer(driverIdentifier.value, storage.getRoot());

		SYRAZOStorageServiceAccess.IndividualResource dataPointConfigurationResource = driverResourceContainer.getIndividualResource("DriverConfiguration.xml");

		final Set<DataPointConfiguration> dataPointConfigurationsToSave;

		if (dataPointConfigurationResource == null) {
			dataPointConfigurationResource	= storage.getOrCreateIndividualResource("DriverConfiguration.xml", driverResourceContainer);
			dataPointConfigurationsToSave = newDataPointConfigurations;
		} else {
			// The merge is keyed by data point identifier: stored entries go in first and new ones
			// after, so for equal identifiers the legacy entry wins. Example: stored {X, Y} plus
			// new {Y', Z} saves {X, Y', Z}.
			final Set<DataPointConfiguration> existingDataPointConfigurations = DriverConfigurationSerializationUtility.load(storage.openInputStream(dataPointConfigurationResource));
			final Map<DataPointIdentifier, DataPointConfiguration> configurationMap = new HashMap<>();

			for (DataPointConfiguration dataPointConfiguration : existingDataPointConfigurations) {
				configurationMap.put(dataPointConfiguration.getIdentifier(), dataPointConfiguration);
			}

			for (DataPointConfiguration dataPointConfiguration : newDataPointConfigurations) {
				configurationMap.put(dataPointConfiguration.getIdentifier(), dataPointConfiguration);
			}

			dataPointConfigurationsToSave = new HashSet<>(configurationMap.values());
		}

		String dataPointConfigurationXML;
		try {
			dataPointConfigurationXML = DataPointConfigurationConverter.getInstance().convertToString(dataPointConfigurationsToSave);
		} catch (IllegalArgumentException e) {
			LOGGER.error("Failed to convert data point configurations of driver '{}' to string, due to an unexpected converter error",
					driverIdentifier.value,
					e);
			// Rethrown without writing anything, so the caller cancels the migration and keeps
			// the legacy resource.
			throw e;
		}
		// The conversion to a string happens before this write, so a conversion failure writes
		// nothing to the resource.
		SYRAZOStorageServiceUtility.write(storage, dataPointConfigurationResource, dataPointConfigurationXML);

		LOGGER.debug("Saved data point configuration into {}", dataPointConfigurationResource.getName());
	}

}
