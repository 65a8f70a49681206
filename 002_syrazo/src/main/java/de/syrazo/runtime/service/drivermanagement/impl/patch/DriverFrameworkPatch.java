package de.syrazo.runtime.service.drivermanagement.impl.patch;

import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Driver Management Service specific changes for Driver Framework 2.0.
 * 
 * This class runs several different subroutines that are necessary
 * for the correct function of the Driver Management Service
 * with the new Driver Framework.
 */
public final class DriverFrameworkPatch implements Runnable {

    /**
     * Logger for this class.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory
            .getLogger(DriverFrameworkPatch.class);

    /**
     * Data storage of the Driver Management Service.
     */
    @Nonnull
    private final SYRAZOStorageServiceAccess.Storage storage;

    /**
     * Environment model of the currently active environment.
     */
    @Nonnull
    private final Environment environment;

    /**
     * Create the patch.
     * 
     * @param driverServiceStorage
     *            Storage of the Driver Management Service.
     * @param environmentModel
     *            Model of the active environment.
     * @throws NullPointerException
     *             If any parameter is <code>null</code>.
     */
    public DriverFrameworkPatch(
            @Nonnull SYRAZOStorageServiceAccess.Storage driverServiceStorage,
            @Nonnull Environment environmentModel) {
        // Both fields are required by every step in run, so nulls fail at construction instead of
        // midway.
        Validate.notNull(driverServiceStorage, "'driverServiceStorage' must not be null");
        Validate.notNull(environmentModel, "'environmentModel' must not be null");
        this.storage = driverServiceStorage;
        environment = environmentModel;
    }

    /**
     * Order matters: the root DriverConfiguration.xml is first split into per-driver containers,
     * which migrateToDriverFramework then collects and removes; the environment-only patches run
     * last, after driver data has been merged in.
     */
    @Override
    public void run() {
        LOGGER.trace("Checking if Driver Framework 2.0 patches are necessary");
        
        DriverConfigurationMigrationUtility.migrateDriverConfiguration(storage);
        
        try {
            // A storage failure here is logged but does not stop the remaining patches.
            DriverConfigurationMigrationUtility.migrateToDriverFramework(storage, environment);
        } catch (SYRAZOStorageServiceException e) {
            LOGGER.error("Configuration migration to driver framework 2.0 failed: {}",
                    e.getMessage(), e);
        }
        
        try {
            MergeDriverModelIntoEnvironmentModel.merge(storage, environment);
        } catch (IOException e) {
            LOGGER.error("Failed to merge driver model into environment model: {}", e.getMessage(), e);
        }
        
        // Needs the drivers merged into the environment above, and runs before the profile and
        // lamp patches.
        new SetMissingDeviceDriverIdentifiers(environment).run();
        new AddDeviceStatusPropertyTypeToAllProfiles(environment).run();
        new ChangeLampsWithDimmingLevelToDimmableLamps(environment).run();

        LOGGER.debug("Driver Framework 2.0 patching checks finished");
    }

}
