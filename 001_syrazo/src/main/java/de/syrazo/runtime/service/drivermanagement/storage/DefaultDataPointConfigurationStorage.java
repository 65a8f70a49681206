/*
 * Keeps data point configurations in memory, keyed by identifier, and mirrors them to one storage
 * resource. The constructor loads the resource into the map. Add and remove change the map and
 * request the recurring save task only when something actually changed. That task's runnable
 * serializes the whole map and writes it back. Every access to the map, including the
 * serialization in the runnable, synchronizes on the map object itself, which the runnable holds
 * by reference. Disposal stops the save task.
 */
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
import de.syrazo.utilities.concurrency.RecurringTaskWithMinimumInterval;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DefaultDataPointConfigurationStorage extends AbstractDisposeable implements DataPointConfigurationStorage {
    /**
     * Passed to the recurring save task as its minimum interval of one second between saves.
     */
    private final static long MINIMUM_SAVE_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1);

    /**
     * The save job run by the recurring task: it serializes the current map contents and writes
     * them to the resource, logging failures instead of throwing them.
     */
    private final static class DataPointConfigurationSaveRunnable implements Runnable {
        @Nonnull
        private final static Logger LOG = LoggerFactory.getLogger(DataPointConfigurationSaveRunnable.class);

        @Nonnull
        private final SYRAZOStorageServiceAccess.Storage storage;

        @Nonnull
        private final SYRAZOStorageServiceAccess.IndividualResource resource;

        @Nonnull
        private final StorageResourceWithInitialFile.Converter<Iterable<DataPointConfiguration>> converter = DataPointConfigurationConverter.getInstance();

        /**
         * This is the same map instance as the outer class's configurationMap, so locking on it
         * here excludes concurrent add and remove calls.
         */
        @Nonnull
        private final Map<DataPointIdentifier, DataPointConfiguration> configurations;

        private DataPointConfigurationSaveRunnable(@Nonnull SYRAZOStorageServiceAccess.Storage storageForConfigurations,
                                                   @Nonnull SYRAZOStorageServiceAccess.IndividualResource resourceForConfigurations,
                                                   @Nonnull Map<DataPointIdentifier, DataPointConfiguration> dataPointConfigurations) {
            this.storage = Validate.notNull(storageForConfigurations, "'storageForConfigurations' must not be null");
            this.resource = Validate.notNull(resourceForConfigurations, "'resourceForConfigurations' must not be null");
            this.configurations = Validate.notNull(dataPointConfigurations, "'dataPointConfigurations' must not be null");
        }

        @Override
        public void run() {
            // Only the conversion runs under the lock. The storage write happens after the lock is
            // released, so callers of add, remove and get are not blocked during I/O.
            String resourceString;
            //Convert Configurations Within synchronized block to ensure that configuration map is not being changed during the conversion
            synchronized (configurations) {
                try {
                    resourceString = converter.convertToString(configurations.values());
                } catch (IllegalArgumentException e) {
                    LOG.error("Failed to convert data point configurations to string, due to an unexpected converter error", e);
                    // When conversion fails, nothing is written and the resource keeps its
                    // previous content until a later save succeeds.
                    return;
                }
            }

            try {
                SYRAZOStorageServiceUtility.write(storage, resource, resourceString, false);
                LOG.debug("Saved data point configuration into {}", resource.getName());
            } catch (SYRAZOStorageServiceException e) {
                LOG.error("Failed to save data point configurations into storage resource '{}', due to an unexpected storage API error", resource.getName(), e);
            }

        }
    }


    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultDataPointConfigurationStorage.class);


    //Configuration Map: For constant time access
    @Nonnull
    private final Map<DataPointIdentifier, DataPointConfiguration> configurationMap = new HashMap<DataPointIdentifier, DataPointConfiguration>();

    @Nonnull
    private final RecurringTaskWithMinimumInterval saveTask;

    /**
     * The save task is created before loading, because both catch blocks below need it to schedule
     * an overwrite of an unreadable resource.
     */
    public DefaultDataPointConfigurationStorage(SYRAZOStorageServiceAccess.Storage storageForConfigurations,
                                                SYRAZOStorageServiceAccess.IndividualResource resourceForConfigurations,
                                                Scheduler scheduler) {
        if (storageForConfigurations == null)
            throw new IllegalArgumentException("'storageForConfigurations' argument must not be null");
        if (resourceForConfigurations == null)
            throw new IllegalArgumentException("'resourceForConfigurations' argument must not be null");
        if (scheduler == null)
            throw new IllegalArgumentException("'scheduler' argument must not be null");

        // Create saving task
        saveTask = new RecurringTaskWithMinimumInterval(
                new DataPointConfigurationSaveRunnable(storageForConfigurations, resourceForConfigurations, configurationMap),
                MINIMUM_SAVE_INTERVAL_MILLIS,
                scheduler,
                true);
        // Load configurations from storage resource (if existing)
        try {
            InputStream stream = storageForConfigurations.openInputStream(resourceForConfigurations);
            // The loaded set is put into the map one element at a time. If two loaded
            // configurations share an identifier, whichever comes later in the set's iteration
            // order replaces the earlier one.
            Set<DataPointConfiguration> dataPointConfigurations = DriverConfigurationSerializationUtility.load(stream);

            for (DataPointConfiguration dataPointConfiguration : dataPointConfigurations) {
                this.configurationMap.put(dataPointConfiguration.getIdentifier(), dataPointConfiguration);
            }
        } catch (SYRAZOStorageServiceException e) {
            // On a storage error the map stays as it is, normally empty. The scheduled save then
            // writes that state over the resource.
            LOGGER.error("Failed to open input stream to storage resource '{}' due to storage error. The storage resource will be overwritten.", resourceForConfigurations.getName(), e);
            this.saveTask.scheduleExecution();
        } catch (RuntimeException e) {
            // Any runtime failure while parsing or filling the map is handled the same way.
            // Entries put before the failure remain and are what the scheduled save writes. Only
            // the message is logged here, not the stack trace.
            LOGGER.error("Failed to load data point configuration from storage resource '{}' due to error '{}'. The storage resource will be overwritten.", resourceForConfigurations.getName(), e.getMessage());
            this.saveTask.scheduleExecution();
        }
    }

    @Override
    public void add(@Nonnull DataPointConfiguration... configurations)
            throws DataPointConfigurationStorageException {
        // An empty array changes nothing and schedules no save.
        Validate.notNull(configurations, "'configurations' must not be null");

        synchronized (configurationMap) {
            boolean scheduleSerialization = false;
            for (DataPointConfiguration configuration : configurations) {
                // Elements before a null element have already been put into the map. The exception
                // leaves the block before the save check runs.
                if (configuration == null)
                    throw new DataPointConfigurationNullException("configuration elements in configurations array argument must not be null");

                // Map.put returns the previous value, and the comparison is by identity. Re-adding
                // the very same instance does not trigger a save. Adding a different instance for
                // an existing identifier, even an equal one, does trigger a save, as does adding a
                // new identifier.
                if (configuration != this.configurationMap.put(configuration.getIdentifier(), configuration)) {
                    scheduleSerialization = true;
                }
            }
            // One save request covers the whole batch, however many entries changed.
            if (scheduleSerialization) {
                LOGGER.trace("Scheduling save of data point configurations after new configuration added");
                saveTask.scheduleExecution();
            }
        }
    }

    @Override
    protected void disposeHook() {
        // Stops the recurring save task created in the constructor.
        this.saveTask.dispose();
    }

    @Nonnull
    @Override
    public Set<DataPointConfiguration> getAll() {
        synchronized (this.configurationMap) {
            // Always return a new(!) set to ensure that no synchronization is necessary on the returned set,
            // because there is no relation between the returned set and the configuration map!
            return new HashSet<DataPointConfiguration>(this.configurationMap.values());
        }
    }

    @Override
    public void remove(DataPointConfiguration configuration)
            throws DataPointConfigurationStorageException {
        if (configuration == null)
            throw new DataPointConfigurationNullException("configuration argument must not be null");
        // Removal goes by identifier only, so whatever configuration is stored under that
        // identifier is removed, even if it is a different instance from the argument.
        remove(configuration.getIdentifier());
    }

    @Override
    public void remove(DataPointIdentifier dataPointIdentifier)
            throws DataPointConfigurationStorageException {
        if (dataPointIdentifier == null)
            throw new DataPointConfigurationNullException("dataPointIdentifier argument must not be null");

        synchronized (this.configurationMap) {
            // A save is requested only when an entry was actually present; removing an unknown
            // identifier leaves the resource untouched.
            if (this.configurationMap.remove(dataPointIdentifier) != null) {
                LOGGER.trace("Scheduling save of data point configurations after configuration of data point '{}' was removed", dataPointIdentifier);

                saveTask.scheduleExecution();
            }
        }
    }

    @Override
    public DataPointConfiguration get(DataPointIdentifier dataPointIdentifier)
            throws DataPointConfigurationStorageException {
        // The null check happens before taking the lock, so an invalid argument never contends
        // with a running save.
        if (dataPointIdentifier == null)
            throw new DataPointConfigurationNullException("'dataPointIdentifier' argument must not be null");

        // Returns null when no configuration exists for the identifier. This read is
        // synchronized on the map, like the other accessors.
        synchronized (this.configurationMap) {
            return this.configurationMap.get(dataPointIdentifier);
        }
    }
}
