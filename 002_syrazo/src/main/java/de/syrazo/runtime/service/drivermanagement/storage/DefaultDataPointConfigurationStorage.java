package de.syrazo.runtime.service.drivermanagement.storage;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.jaxb.DriverConfigurationSerializationUtility;
import de.syrazo.drivers.api.storage.DataPointConfigurationNullException;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorage;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorageException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceUtility;
import de.syrazo.runtime.service.storage.StorageResourceWithInitialFile;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.concurrency.task.RecurringTaskWithMinimumInterval;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides one implementation of the {@link DataPointConfigurationStorage}.
 * 
 * <p>
 * The data point configurations are kept in memory, identified by their {@link DataPointIdentifier}, and are saved
 * into a storage resource. Saving is done via a scheduled task that avoids writes more often than once per second.
 * </p>
 * 
 */
public final class DefaultDataPointConfigurationStorage extends AbstractDisposeable
        implements DataPointConfigurationStorage {

    /**
     * This class provides a {@link Runnable} implementation that saves the data point configurations into a storage
     * resource with the help of a {@link StorageResourceWithInitialFile.Converter} for the rendering of data point
     * configurations as strings.
     * 
     */
    private static final class DataPointConfigurationSaveRunnable implements Runnable {

        /**
         * The {@link Logger} instance for this class.
         */
        @Nonnull
        private static final Logger LOG = LoggerFactory.getLogger(DataPointConfigurationSaveRunnable.class);

        /**
         * The storage instance in which the data point configurations will be saved.
         */
        @Nonnull
        private final SYRAZOStorageServiceAccess.Storage storage;

        /**
         * The individual resource in the storage instance which will be used to save the data point configurations.
         */
        @Nonnull
        private final SYRAZOStorageServiceAccess.IndividualResource resource;

        /**
         * The converter which converts a collection of {@link DataPointConfiguration} instance elements into the
         * string representation for the use in the storage resource.
         */
        @Nonnull
        private final StorageResourceWithInitialFile.Converter<Iterable<DataPointConfiguration>> converter = DataPointConfigurationConverter
                .getInstance();

        /**
         * Stores the data point configurations that will be saved with this runnable.
         */
        @Nonnull
        private final Map<DataPointIdentifier, DataPointConfiguration> configurations;

        /**
         * Creates an instance runnable for saving data point storages. This method will validate the arguments.
         * 
         * @param storageForConfigurations the storage that will be used to write the given
         *            {@link DataPointConfiguration} instances into. Must not be null.
         * @param resourceForConfigurations the individual resource within the storage that will be used to write the
         *            data point configurations into the given storage. Must not be null.
         * @param dataPointConfigurations the data point configurations that will be saved. The map is read in a
         *            synchronized manner. Must not be null.
         */
        private DataPointConfigurationSaveRunnable(@Nonnull final SYRAZOStorageServiceAccess.Storage storageForConfigurations,
                @Nonnull final SYRAZOStorageServiceAccess.IndividualResource resourceForConfigurations,
                @Nonnull final Map<DataPointIdentifier, DataPointConfiguration> dataPointConfigurations) {
            storage = Validate.notNull(storageForConfigurations, "'storageForConfigurations' must not be null");
            resource = Validate.notNull(resourceForConfigurations, "'resourceForConfigurations' must not be null");
            configurations = Validate.notNull(dataPointConfigurations, "'dataPointConfigurations' must not be null");
        }

        @Override
        public void run() {
            String resourceString;
            // Holds the map lock only while rendering to a string, so the slower storage write
            // below does not block add, get or remove; converting outside the lock could iterate a
            // map being modified by another thread.
            synchronized (configurations) {
                try {
                    final Collection<DataPointConfiguration> configurationValues = configurations.values();
                    resourceString = converter.convertToString(configurationValues);
                } catch (final IllegalArgumentException e) {
                    LOG.error("Failed to convert data point configurations to string, due to an unexpected "
                            + "converter error", e);
                    // Nothing is written when conversion fails, so the resource keeps its previous
                    // content until the next scheduled save.
                    return;
                }
            }

            try {
                // Failures are only logged; the change stays in memory and is persisted only if a
                // later modification schedules another save.
                SYRAZOStorageServiceUtility.write(storage, resource, resourceString);
                LOG.debug("Saved data point configuration into {}", resource.getName());
            } catch (final SYRAZOStorageServiceException e) {
                LOG.error("Failed to save data point configurations into storage resource '{}', due to an unexpected "
                        + "storage API error", resource.getName(), e);
            }

        }
    }

    /**
     * The minimum interval from one save execution to the next in milliseconds.
     */
    private static final long MINIMUM_SAVE_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1);

    /**
     * The logging facility to be used by this class.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultDataPointConfigurationStorage.class);

    /**
     * Holds all {@link DataPointConfiguration} instances.
     */
    @Nonnull
    private final Map<DataPointIdentifier, DataPointConfiguration> configurationMap = new HashMap<>();

    /**
     * Schedules saving the data point configurations in a storage resource.
     * 
     * Validate the arguments and create the instance that will be used to trigger timely saving the storages. To
     * schedule this instance a {@link Scheduler} instance is required.
     * 
     * @param storageForConfigurations the storage in which the data point configurations will be saved. Must not be
     *            null.
     * @param resourceForConfigurations the individual resource that will be used for saving the data point
     *            configurations in the given storage. Must not be null.
     * @param scheduler the scheduler that is used to save the data point configurations with a defined delay to the
     *            previous save execution. Must not be null.
     */
    public DefaultDataPointConfigurationStorage(final SYRAZOStorageServiceAccess.Storage storageForConfigurations,
            final SYRAZOStorageServiceAccess.IndividualResource resourceForConfigurations, final Scheduler scheduler) {
        if (storageForConfigurations == null) {
            throw new IllegalArgumentException("'storageForConfigurations' argument must not be null");
        }
        if (resourceForConfigurations == null) {
            throw new IllegalArgumentException("'resourceForConfigurations' argument must not be null");
        }
        if (scheduler == null) {
            throw new IllegalArgumentException("'scheduler' argument must not be null");
        }

        // The save runnable shares configurationMap itself, not a copy, so later add and remove
        // calls are seen by the next save; it must be created before loading so the catch blocks
        // below can schedule a save.
        saveTask = new RecurringTaskWithMinimumInterval(
                new DataPointConfigurationSaveRunnable(storageForConfigurations, resourceForConfigurations,
                        configurationMap),
                MINIMUM_SAVE_INTERVAL_MILLIS, scheduler);

        // Loading fills the map without scheduling a save, because the resource already holds
        // exactly this content.
        try {
            final Set<DataPointConfiguration> dataPointConfigurations = DriverConfigurationSerializationUtility
                    .load(storageForConfigurations.openInputStream(resourceForConfigurations));
            for (final DataPointConfiguration dataPointConfiguration : dataPointConfigurations) {
                // Entries with the same identifier overwrite each other, so the last one loaded
                // wins.
                configurationMap.put(dataPointConfiguration.getIdentifier(), dataPointConfiguration);
            }
        } catch (final SYRAZOStorageServiceException e) {
            LOGGER.error("Failed to open input stream to storage resource '{}' due to storage error. "
                    + "The storage resource will be overwritten.", resourceForConfigurations.getName(), e);
            // Scheduling a save here replaces the unreadable resource with the current, empty, map
            // content.
            saveTask.scheduleExecution();
        } catch (final RuntimeException e) {
            LOGGER.error("Failed to load data point configuration from storage resource '{}' due to error '{}'. "
                    + "The storage resource will be overwritten.", resourceForConfigurations.getName(), e.getMessage());
            saveTask.scheduleExecution();
        }
    }

    /**
     * Holds the scheduled task for saving the data point configurations into a storage resource.
     */
    @Nonnull
    private final RecurringTaskWithMinimumInterval saveTask;

    @Override
    public void add(@Nonnull final DataPointConfiguration... configurations) throws DataPointConfigurationStorageException {
        Validate.notNull(configurations, "'configurations' must not be null");

        // The lock is the same monitor the save runnable uses, so a save never sees a partly
        // applied batch.
        synchronized (configurationMap) {

            boolean scheduleSerialization = false;
            for (final DataPointConfiguration configuration : configurations) {
                // Elements before a null one have already been put into the map, but no save is
                // scheduled for them because the exception leaves before the check below.
                if (configuration == null) {
                    throw new DataPointConfigurationNullException(
                            "configuration elements in configurations array argument must not be null");
                }

                /**
                 * Check whether the old value is not the same instance as the new value. Do not trigger serialization
                 * if the new value for the data point configuration is the existing one.
                 */
                if (configuration != configurationMap.put(configuration.getIdentifier(), configuration)) {
                    // Compares by identity: an equal but different instance still triggers a save,
                    // and re-adding the stored instance does not.
                    scheduleSerialization = true;
                }
            }

            // At most one save is requested per call, however many configurations changed.
            if (scheduleSerialization) {
                LOGGER.trace("Scheduling save of data point configurations after new configuration added");
                saveTask.scheduleExecution();
            }
        }
    }

    @Override
    public DataPointConfiguration get(final DataPointIdentifier dataPointIdentifier)
            throws DataPointConfigurationStorageException {
        if (dataPointIdentifier == null) {
            throw new DataPointConfigurationNullException("'dataPointIdentifier' argument must not be null");
        }
        // Read under the map lock, like the other accessors.
        synchronized (configurationMap) {
            return configurationMap.get(dataPointIdentifier);
        }
    }

    @Nonnull
    @Override
    public Set<DataPointConfiguration> getAll() {
        synchronized (configurationMap) {
            // Returns a copy, so callers can iterate it while the map changes.
            return new HashSet<>(configurationMap.values());
        }
    }

    @Override
    public void remove(final DataPointConfiguration configuration) throws DataPointConfigurationStorageException {
        if (configuration == null) {
            throw new DataPointConfigurationNullException("configuration argument must not be null");
        }
        this.remove(configuration.getIdentifier());
    }

    @Override
    public void remove(final DataPointIdentifier dataPointIdentifier) throws DataPointConfigurationStorageException {
        if (dataPointIdentifier == null) {
            throw new DataPointConfigurationNullException("dataPointIdentifier argument must not be null");
        }

        synchronized (configurationMap) {
            // Only a real removal schedules a save; removing an unknown identifier writes nothing.
            if (configurationMap.remove(dataPointIdentifier) != null) {
                LOGGER.trace("Scheduling save of data point configurations after configuration of data point '{}' "
                        + "was removed", dataPointIdentifier);
                saveTask.scheduleExecution();
            }
        }
    }

    @Override
    protected void disposeHook() {
        // Only the save task is disposed; a save still pending may not run, so the last changes
        // can stay unwritten.
        saveTask.dispose();
    }

}
