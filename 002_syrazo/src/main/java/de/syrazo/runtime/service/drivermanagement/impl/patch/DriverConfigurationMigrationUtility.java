package de.syrazo.runtime.service.drivermanagement.impl.patch;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.jaxb.DriverConfigurationSerializationUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.service.drivermanagement.storage.DataPointConfigurationConverter;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceUtility;
import de.syrazo.runtime.service.storage.ResourceUnknownException;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for the migration of driver configurations into the correct
 * location inside the storage.
 */
final class DriverConfigurationMigrationUtility {

    /**
     * Logger for this class.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory
            .getLogger(DriverConfigurationMigrationUtility.class);

    /**
     * Blocks instantiation, including by reflection; the class only offers static migration steps.
     */
    private DriverConfigurationMigrationUtility() {
        throw new UnsupportedOperationException();
    }

    /**
     * Migrate the 'old style' driver configuration into the correct location in the storage.
     * 
     * The 'old style' driver configuration stores all data point configurations in a single 
     * 'DriverConfiguration.xml' resource in the top-level directory of the storage. This method migrates this 'old style' driver 
     * configuration to single data point configuration resources under the correct resource container. 
     * 
     * Skips migration if there is no 'old style' driver configuration.
     * 
     * This method removes the old driver configuration resource after the configurations of all drivers were migrated successfully.
     *  Cancels migration if it encounters an unknown error during saving of one of the data point configurations.
     * 
     * @param storage
     *            The storage to migrate.
     * @throws NullPointerException
     *             If any @Nonnull constraint of a parameter is violated.
     */
    static void migrateDriverConfiguration(
            @Nonnull SYRAZOStorageServiceAccess.Storage storage) {
        Validate.notNull(storage, "'storage' must not be null");

        // The same resource name is looked up per driver container later; the root copy is the one
        // this step migrates.
        String driverConfigurationFileName = "DriverConfiguration.xml";

        SYRAZOStorageServiceAccess.IndividualResource oldDriverConfigurationResource;
        try {
            oldDriverConfigurationResource = storage.getRoot()
                    .getIndividualResource(driverConfigurationFileName);
        } catch (SYRAZOStorageServiceException e) {
            LOGGER.error("Failed to access individual resource '{}' due to storage error",
                    driverConfigurationFileName, e);
            // A storage error here leaves the old resource in place, so the migration is retried
            // on the next run.
            return;
        }

        // A null resource means the root holds no old configuration; this is the normal case once
        // migration has run.
        if (oldDriverConfigurationResource == null) {
            LOGGER.trace("No old driver configuration resource found in storage. "
                    + "Migration not necessary.");
            // nothing to do
            return;
        }

        LOGGER.info("Starting migration of old driver configuration into new storage structure");

        Set<DataPointConfiguration> dataPointConfigurations;
        try {
            // Only SYRAZOStorageServiceException and RuntimeException are caught, so a malformed
            // resource aborts without deleting it and nothing is written yet.
            dataPointConfigurations = DriverConfigurationSerializationUtility
                    .load(storage.openInputStream(oldDriverConfigurationResource));
        } catch (SYRAZOStorageServiceException e) {
            LOGGER.error("Failed to open input stream to storage resource '{}' due to storage error",
                    oldDriverConfigurationResource.getName(), e);
            return;
        } catch (RuntimeException e) {
            LOGGER.error(
                    "Failed to load old driver configuration from storage resource '{}' due to an unexpected error",
                    oldDriverConfigurationResource.getName(), e);
            return;
        }

        // map data point configurations to their respective drivers
        Map<DriverIdentifier, Set<DataPointConfiguration>> driverConfigurations = new HashMap<>();
        // Groups by driver so each driver's container is read and written once; a set from the
        // loader means duplicate configurations collapse before grouping.
        for (DataPointConfiguration dataPointConfiguration : dataPointConfigurations) {
            DriverIdentifier driverIdentifier = dataPointConfiguration.getIdentifier()
                    .getDataPointGroupIdentifier().getDriverIdentifier();
            
            Set<DataPointConfiguration> driverDataPoints = driverConfigurations.get(driverIdentifier);
            if (driverDataPoints == null) {
                driverDataPoints = new HashSet<>();
                driverConfigurations.put(driverIdentifier, driverDataPoints);
            }
            driverDataPoints.add(dataPointConfiguration);
        }

        // save data point configuration for each driver
        for (Map.Entry<DriverIdentifier, Set<DataPointConfiguration>> driverConfiguration : driverConfigurations
                .entrySet()) {
            // Per-driver saves are not transactional: if a later driver fails, earlier drivers are
            // already written but the old root resource stays, so a rerun merges the same data
            // again and replaces by identifier.
            try {
                saveDataPointConfigurationToStorage(storage, driverConfiguration.getValue(),
                        driverConfiguration.getKey());
                LOGGER.debug(
                        "Successfully moved data point configuration of driver '{}' to new storage structure",
                        driverConfiguration.getKey());
            } catch (SYRAZOStorageServiceException e) {
                LOGGER.error(
                        "Failed to save data point configuration of driver '{}' to storage, due to an unexpected error: {}. Cancelling configuration migration.",
                        driverConfiguration.getKey(), e.getMessage(), e);
                // Returning here skips the delete below, keeping the source resource as long as
                // any driver failed.
                return;
            } catch (IllegalArgumentException e) {
                LOGGER.error(
                        "Failed to convert data point configuration of driver '{}'. Cancelling configuration migration.",
                        driverConfiguration.getKey());
                return;
            }
        }

        LOGGER.debug("Successfully moved data point configuration of all drivers to new storage structure. "
                + "Removing old configuration resource");

        // remove old driver configuration
        try {
            // Runs only after every driver was saved; a failure here is only logged, and the next
            // run would migrate the same data again.
            storage.delete(oldDriverConfigurationResource);
            LOGGER.info("Removed old driver configuration resource '{}'",
                    oldDriverConfigurationResource.getName());
        } catch (SYRAZOStorageServiceException e) {
            LOGGER.error("Failed to remove old driver configuration resource '{}'",
                    oldDriverConfigurationResource.getName(), e);
        }
    }

    /**
     * Migrate the data managed by the Driver Management Service to comply with the
     * Driver Framework version 2.0.
     * 
     * This method feeds all previously present data point configurations into the
     * {@link DistributeDriverConfigurationsIntoDataPointConfigurations} patch, and
     * removes all <code>DriverConfiguration.xml</code> resources in the storage.
     * 
     * @param driverManagementServiceStorage
     *            The storage of the Driver Management Service.
     * @param environment
     *            The active environment model.
     * @throws SYRAZOStorageServiceException
     *             On unexpected storage access errors.
     * @throws NullPointerException
     *             If any parameter is <code>null</code>.
     */
    static void migrateToDriverFramework(
            @Nonnull SYRAZOStorageServiceAccess.Storage driverManagementServiceStorage,
            @Nonnull Environment environment) throws SYRAZOStorageServiceException {
        // The migration below deletes resources, so null inputs are rejected before anything
        // touches the storage.
        Validate.notNull(driverManagementServiceStorage, "'driverManagementServiceStorage' must not be null");
        Validate.notNull(environment, "'environment' must not be null");

        DistributeDriverConfigurationsIntoDataPointConfigurations distributor
                = new DistributeDriverConfigurationsIntoDataPointConfigurations();
        // Containers are emptied and deleted before distribution; if distributeInto throws, the
        // loaded configurations are already gone from storage.
        distributor.add(removeConfigurationContainers(driverManagementServiceStorage));
        distributor.distributeInto(environment);

        LOGGER.debug("Finished migration of 'DriverConfiguration.xml' resources to Driver Framework 2.0");
    }

    /**
     * Remove the driver configurations from all containers of the given storage,
     * returning the data point configurations they contain. Containers that are
     * empty afterwards are removed as well.
     * 
     * @param storage
     *            Storage to clean up. Must not be <code>null</code>.
     * @return All data point configurations found in <code>DriverConfiguration.xml</code>
     *         resources. Never <code>null</code>, but may be the empty set.
     */
    @Nonnull
    private static Collection<DataPointConfiguration> removeConfigurationContainers(
            @Nonnull SYRAZOStorageServiceAccess.Storage storage) throws SYRAZOStorageServiceException {
        // A set merges equal configurations that appear in more than one container.
        Collection<DataPointConfiguration> allConfigurations = new HashSet<>();
        for (SYRAZOStorageServiceAccess.ResourceContainer container : storage.getRoot().getContainers()) {
            if (container == null) {
                // A null container aborts the whole cleanup with an exception instead of skipping
                // it, leaving earlier containers already processed.
                throw new ResourceUnknownException(
                        String.format("Got null container from root of storage '%s'", storage));
            }

            allConfigurations.addAll(removeDriverConfigurationFromContainer(container, storage));

            // The emptiness check follows the removal, so a container holding only its driver
            // configuration is deleted too.
            if (container.isEmpty()) {
                // remove empty containers
                storage.delete(container);
                LOGGER.debug("Removed empty resource container '{}'", container.getName());
            }
        }
        return allConfigurations;
    }

    /**
     * Loads and deletes the container's driver configuration, returning its data point
     * configurations, or an empty set if the container has none.
     */
    @Nonnull
    private static Collection<DataPointConfiguration>
            removeDriverConfigurationFromContainer(@Nonnull SYRAZOStorageServiceAccess.ResourceContainer container,
                    @Nonnull SYRAZOStorageServiceAccess.Storage storage)
                throws SYRAZOStorageServiceException {
        SYRAZOStorageServiceAccess.IndividualResource driverConfiguration
                = container.getIndividualResource("DriverConfiguration.xml");
        if (driverConfiguration == null) {
            LOGGER.trace("No driver configuration found in resource container '{}'", container.getName());
            return Collections.emptySet();
        }

        Set<DataPointConfiguration> dataPointConfigurations
                = DriverConfigurationSerializationUtility.load(
                        storage.openInputStream(driverConfiguration));
        LOGGER.trace("Loaded old driver configuration from resource '{}' in container '{}'",
                driverConfiguration.getName(), container.getName());

        // Deleted right after loading, so a later failure in another container loses nothing
        // already read but does not restore this resource.
        storage.delete(driverConfiguration);
        LOGGER.info("Deleted no longer needed driver configuration resource '{}' in container '{}'",
                driverConfiguration.getName(), container.getName());
        return dataPointConfigurations;
    }

    /**
     * Save the data point configuration to the storage.
     *
     * This method stores the data point configuration to the driver configuration
     * resource in the driver's resource container. Any already existing data point configurations in the
     * resource are preserved, unless they have an identical data point identifier
     * to one of the data point configurations passed to this method. In this case,
     * the existing data point configuration will be replaced.
     * 
     * @param storage
     *            The storage to save the configuration into.
     * @param newDataPointConfigurations
     *            The data point configurations to save.
     * @param driverIdentifier
     *            The identifier of the driver, the data point configurations belong
     *            to.
     * @throws SYRAZOStorageServiceException
     *             If a storage access fails.
     */
    private static void saveDataPointConfigurationToStorage(
            SYRAZOStorageServiceAccess.Storage storage,
            Set<DataPointConfiguration> newDataPointConfigurations, DriverIdentifier driverIdentifier)
            throws SYRAZOStorageServiceException {
        Set<DataPointConfiguration> dataPointConfigurationsToSave;

        // The container is named after the raw driver identifier value and is created on demand
        // under the root.
        SYRAZOStorageServiceAccess.ResourceContainer driverResourceContainer = storage
                .getOrCreateResourceContainer(driverIdentifier.value, storage.getRoot());

        // the name of the resource containing the data point configurations
        String dataPointConfigurationFileName = "DriverConfiguration.xml";
        SYRAZOStorageServiceAccess.IndividualResource dataPointConfigurationResource = driverResourceContainer.getIndividualResource(dataPointConfigurationFileName);

        // Without an existing resource the new configurations are written as they are, with
        // nothing to merge.
        if (dataPointConfigurationResource == null) {
            dataPointConfigurationResource = storage.getOrCreateIndividualResource(dataPointConfigurationFileName,
                    driverResourceContainer);
            dataPointConfigurationsToSave = newDataPointConfigurations;
        } else {
            // collect all data point configurations currently in the storage and map their data
            // point identifiers to themselves
            Set<DataPointConfiguration> existingDataPointConfigurations = DriverConfigurationSerializationUtility
                    .load(storage.openInputStream(dataPointConfigurationResource));
            Map<DataPointIdentifier, DataPointConfiguration> configurationMap = new HashMap<>();
            for (DataPointConfiguration dataPointConfiguration : existingDataPointConfigurations) {
                // Keying by data point identifier makes later puts replace earlier entries; e.g.
                // stored A1, B1 plus new A2 gives A2, B1.
                configurationMap.put(dataPointConfiguration.getIdentifier(), dataPointConfiguration);
            }

            // add all new configurations with identical data point identifiers as older ones,
            // replacing the older entry.
            for (DataPointConfiguration dataPointConfiguration : newDataPointConfigurations) {
                // New configurations are put after the existing ones so they win on identical
                // identifiers.
                configurationMap.put(dataPointConfiguration.getIdentifier(), dataPointConfiguration);
            }

            // save all data point configurations associated with distinct data point identifiers
            dataPointConfigurationsToSave = new HashSet<>(configurationMap.values());
        }

        // convert data point configurations into stored XML
        String dataPointConfigurationXML;
        try {
            dataPointConfigurationXML = DataPointConfigurationConverter.getInstance()
                    .convertToString(dataPointConfigurationsToSave);
        } catch (IllegalArgumentException e) {
            LOGGER.error(
                    "Failed to convert data point configurations of driver '{}' to string, due to an unexpected converter error",
                    driverIdentifier.value, e);
            // Rethrown without writing anything, so the caller cancels the migration and keeps
            // the legacy resource.
            throw e;
        }

        // save data point configurations of driver
        SYRAZOStorageServiceUtility.write(storage, dataPointConfigurationResource, dataPointConfigurationXML);
        LOGGER.debug("Saved data point configuration into {}", dataPointConfigurationResource.getName());
        
    }
}
