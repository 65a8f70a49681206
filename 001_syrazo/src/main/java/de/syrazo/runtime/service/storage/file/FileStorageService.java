/*
 * Provides file-system storage for runtime components. Each component gets a local directory and a
 * settings directory named after its identifier, plus a global directory that all components
 * share. An embedded H2 database under the same root backs the time-series storage.
 * initializeWithValidatedConfiguration has to run first: it resolves the root path, opens the
 * database (falling back to backups, then to a fresh database) and builds the time-series storage
 * that createServiceAccessHook hands out. startHook then schedules an hourly backup, stopHook
 * cancels it and takes one final backup, and cleanUpHookHook closes every storage opened since and
 * disconnects the database.
 */
package de.syrazo.runtime.service.storage.file;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.database.h2.RestorableH2Database;
import de.syrazo.runtime.service.storage.database.restorable.CreateBackupException;
import de.syrazo.runtime.service.storage.database.restorable.DatabaseBackup;
import de.syrazo.runtime.service.storage.database.restorable.DeleteBackupException;
import de.syrazo.runtime.service.storage.database.restorable.RestorableDatabase;
import de.syrazo.runtime.service.storage.database.restorable.RestoreBackupException;
import de.syrazo.runtime.service.storage.util.AbstractSYRAZOStorageService;
import de.syrazo.runtime.service.storage.util.DefaultSYRAZOStorageServiceAccess;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.time.series.DatabaseTimeSeriesStorage;
import de.syrazo.utilities.time.series.TimeSeriesStorage;
import de.syrazo.utilities.time.series.database.ConnectionException;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declares RootPath as an optional string entry; when it is absent,
 * initializeWithValidatedConfiguration falls back to a directory under the user's home.
 */
@ConfigurationEntries({
        @ConfigurationEntry(key = FileStorageService.CONFIGURATION_KEY_ROOT_PATH,
                dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
                optional = true,
                documentation = "Points to the root directory that should be used by this service. "
                        + "If not set, <user.home>/.syrazo is used")
})
public final class FileStorageService
        extends AbstractSYRAZOStorageService {

    /**
     * Name of the SQL database.
     */
    private static final String DB_NAME = "database";


    /**
     * Any regExp that matches a character that has no valid use in path names.
     */
    private static final String REGEXP_INVALID_PATH_CHARACTERS = "[^a-zA-Z0-9.-]";

    /**
     * The underscore string, used for paths.
     */
    private static final String UNDERSCORE = "_";

    /**
     * Name of the directory where we store data for syrazoRuntime.
     */
    private static final String DIRECTORY_NAME_SYRAZO = ".syrazo";

    /**
     * System property name for the user.home directory.
     */
    private static final String SYSTEM_PROPERTY_USER_HOME = "user.home";

    private static final Logger LOGGER = LoggerFactory.getLogger(FileStorageService.class);

    /**
     * The key at which the root path for all files is specified.
     */
    public static final String CONFIGURATION_KEY_ROOT_PATH = "RootPath";

    /**
     * A simple int, containing the seconds for one hour.
     */
    private static final int ONE_HOUR_IN_SECONDS = 3600;

    /**
     * All backups that we keep after each backup cycle.
     */
    private static final int BACKUPS_TO_KEEP = 1;

    // Root directory for the local, settings and global trees and for the database; null before
    // initialization and again after cleanUpHookHook.
    private String storageRootPath;

    // Wraps the connected database; it is built once per initialization and passed unchanged to
    // every service access, so all components share one instance.
    private TimeSeriesStorage timeSeriesStorage = null;

    // Every FileStorage opened by createAndPullStorage, kept so that cleanUpHookHook can close
    // them; access is synchronized on the set itself because both methods change it.
    private final Set<Closeable> closeables = new HashSet<>();

    /**
     * The open database connection or null.
     */
    private RestorableDatabase database = null;

    /**
     * Asynchronous execution of our backup procedure, schedules on {@link
     * #startHook(SYRAZORuntime)} and canceled on {@link #stopHook()}.
     */
    private ScheduledFuture<?> backupFuture;

    public FileStorageService() {
        storageRootPath = null;
    }

    // Appends '<runtime class simple name>_<value>' and replaces each character outside letters,
    // digits, dot and hyphen with its own underscore, so the identifier becomes one path element;
    // an identifier whose class is ComponentIdentifier with value 'my app/v1' yields
    // 'ComponentIdentifier_my_app_v1', so the slash cannot open a subdirectory.
    private static final void appendAsValidPathElement(
            final EntityIdentifier identifier, final StringBuilder stringBuilder) {

        stringBuilder.append(identifier.getClass().getSimpleName());
        stringBuilder.append(UNDERSCORE);
        stringBuilder.append(identifier.value.replaceAll(REGEXP_INVALID_PATH_CHARACTERS,
                UNDERSCORE));

    }

    // Builds one component's access from three FileStorage instances: local and settings under
    // per-component subdirectories, global at the shared global directory. Settings is created
    // before global because it is passed into the global storage's constructor. With root '/r' and
    // the identifier above: '/r/local/ComponentIdentifier_my_app_v1',
    // '/r/settings/ComponentIdentifier_my_app_v1' and '/r/global'.
    @Override
    protected SYRAZOStorageServiceAccess createServiceAccessHook(final ComponentIdentifier componentIdentifier) {
        // Create local storage
        final StringBuilder localStoragePath = new StringBuilder(getLocalStorageRootPath(storageRootPath));
        localStoragePath.append(File.separatorChar);
        appendAsValidPathElement(componentIdentifier, localStoragePath);
        final SYRAZOStorageServiceAccess.Storage localStorage = createAndPullStorage(localStoragePath.toString(), null);

        // Create settings storage
        final StringBuilder settingsStoragePath = new StringBuilder(getSettingsStorageRootPath(storageRootPath));
        settingsStoragePath.append(File.separatorChar);
        appendAsValidPathElement(componentIdentifier, settingsStoragePath);
        final SYRAZOStorageServiceAccess.Storage settingsStorage = createAndPullStorage(settingsStoragePath.toString(), null);

        // Create global storage
        final String globalStorageRootPath = getGlobalStorageRootPath(storageRootPath);
        // The global path is the same for every component, so each call opens a new FileStorage on
        // that one directory.
        assureDirectoryExists(globalStorageRootPath);
        final SYRAZOStorageServiceAccess.Storage globalStorage = createAndPullStorage(globalStorageRootPath, settingsStorage);

        // Every access receives the same time-series storage instance built during initialization.
        return new DefaultSYRAZOStorageServiceAccess(localStorage, globalStorage, this.timeSeriesStorage);
    }

    // Ensures the directory exists, constructs a FileStorage on it and loads its current contents
    // with pullFromFileSystem; only a fully loaded storage is registered in closeables and
    // returned.
    private SYRAZOStorageServiceAccess.Storage createAndPullStorage(final String storagePath,
                                                                    final SYRAZOStorageServiceAccess.Storage settingsStorage)
            throws InitializeFailedException {
        assureDirectoryExists(storagePath);
        final FileStorage storage;
        try {
            storage = new FileStorage(storagePath, settingsStorage);
        } catch (SYRAZOStorageServiceException e) {
            LOGGER.error("Failed to initialize local storage: {}", e.getMessage(), e);
            // The cause is logged here but not attached to the thrown exception.
            throw new InitializeFailedException("Failed to initialize local storage");
        }
        try {
            storage.pullFromFileSystem();
        } catch (SYRAZOStorageServiceException e) {
            // A storage that failed to load is never registered, so it is closed here or
            // cleanUpHookHook would never close it; a close failure is only logged, so the pull
            // error is the one reported.
            try {
                storage.close();
            } catch (IOException ioe) {
                LOGGER.error("Failed to close local storage: {}", ioe.getMessage(), ioe);
            }
            throw new InitializeFailedException("Failed to pull local storage from file system", e);
        }
        synchronized (closeables) {
            closeables.add(storage);
        }
        return storage;
    }

    // Closes every registered storage and logs each failure before moving on, so one bad close
    // does not leave the others open; then it empties the registry and disconnects the database.
    // After this, createServiceAccessHook needs a new initialization to set the root path again.
    @Override
    protected void cleanUpHookHook() throws CleanUpFailedException {
        storageRootPath = null;
        synchronized (closeables) {
            for (Closeable closeable : closeables) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    LOGGER.error("Failed to close '{}' due to an error: {}", closeable, e.getMessage(), e);
                }
            }
            closeables.clear();
        }
        if (this.database != null) {
            this.database.disconnect();
            this.database = null;
        }
    }

    // Every configuration is accepted: RootPath is optional and any string is taken as a path.
    @Override
    protected void validateConfiguration(final Map<String, String> configuration)
            throws ConfigurationException {
        // nothing to validate
    }

    // Returns '<root>/local' with the platform separator, e.g. '/r' gives '/r/local'; the global
    // and settings variants below differ only in the last element.
    private static String getLocalStorageRootPath(String storageRootPath) {
        final StringBuilder path = new StringBuilder(storageRootPath);
        path.append(File.separatorChar);
        path.append("local");
        return path.toString();
    }

    private static String getGlobalStorageRootPath(String storageRootPath) {
        final StringBuilder path = new StringBuilder(storageRootPath);
        path.append(File.separatorChar);
        path.append("global");
        return path.toString();
    }

    private static String getSettingsStorageRootPath(String storageRootPath) {
        final StringBuilder path = new StringBuilder(storageRootPath);
        path.append(File.separatorChar);
        path.append("settings");
        return path.toString();
    }

    @Override
    protected void initializeWithValidatedConfiguration(final Map<String, String> configuration)
            throws InitializeFailedException {
        final String configuredRootPath = configuration.get(CONFIGURATION_KEY_ROOT_PATH);

        // With user.home '/home/u' this yields '/home/u/.syrazo/FileStorageService'.
        if (configuredRootPath == null) {
            // Default root is <user.home>/.syrazo/FileStorageService.
            storageRootPath = System.getProperty(SYSTEM_PROPERTY_USER_HOME)
                    + File.separator + DIRECTORY_NAME_SYRAZO
                    + File.separator + FileStorageService.class.getSimpleName();
        } else {
            storageRootPath = configuredRootPath;
        }

        // The root must exist before the database is created inside it.
        assureDirectoryExists(storageRootPath);

        // Restore database backup if necessary.
        if (this.database != null) {
            // On re-initialization the earlier database is disconnected before it is replaced.
            this.database.disconnect();
        }
        this.database = new RestorableH2Database(new File(storageRootPath), DB_NAME);
        try {
            this.database.connect();
            LOGGER.debug("Successfully opened database.");
        } catch (final ConnectionException e) {
            // Try restoring from backup if connection was not established:
            LOGGER.warn("Unable to connect to the database: {}", e.getMessage(), e);

            // Tries each backup in the order getBackups returns until one both restores and
            // connects.
            final boolean isRestoreSuccessful = restoreFromBackup(this.database);

            if (!isRestoreSuccessful) {
                // When no backup works, the database is disconnected, deleted and connected again
                // so that a new empty one is used; a failure in either step aborts initialization.
                try {
                    this.database.disconnect();
                    this.database.delete();
                    this.database.connect();

                    LOGGER.warn("No loadable database backup found. Using a fresh one.");
                } catch (final DeleteBackupException e1) {
                    LOGGER.error("Unable to delete corrupt database: {}", e1.getMessage(), e1);
                    throw new InitializeFailedException("Unable to delete corrupt database: " + e1.getMessage(), e1);
                } catch (final ConnectionException e1) {
                    LOGGER.error("Unable to connect to fresh database: {}", e1.getMessage(), e1);
                    throw new InitializeFailedException("Unable to create fresh database: " + e1.getMessage(), e1);
                }
            }
        }

        try {
            // Reached only with a connected database: the original, a restored backup or a fresh
            // one.
            this.timeSeriesStorage = new DatabaseTimeSeriesStorage(this.database);
        } catch (final ConnectionException e) {
            // Should not happen since we successfully connected to database before
            throw new InitializeFailedException(
                    "Although we already connected to database, we got an error: " + e.getMessage(),
                    e);
        }
    }

    /**
     * Try to restore previous state from backup.
     *
     * @param restorableDatabase The {@link de.syrazo.runtime.service.storage.database.restorable.RestorableDatabase}
     *                           that should be restored.
     * @return True if restore was successful, otherwise false.
     */
    private static boolean restoreFromBackup(final RestorableDatabase restorableDatabase) {
        assert restorableDatabase != null : "restorableDatabase must not be null";

        final List<DatabaseBackup> backups = restorableDatabase.getBackups();

        // Disconnects before each restore because the restore works on the database underneath the
        // connection. A backup that fails to restore or to connect is logged and the next one is
        // tried. An empty list returns false at once, so the caller falls back to a fresh
        // database.
        for (final DatabaseBackup backup : backups) {
            try {
                restorableDatabase.disconnect();

                backup.restore();

                LOGGER.warn("Restored database from backup '{}'.", backup);

                restorableDatabase.connect();

                LOGGER.warn("Restored database from backup '{}'.", backup);

                return true;
            } catch (final ConnectionException e) {
                LOGGER.error("Unable to connect to restored restorableDatabase: {}", e.getMessage(), e);
            } catch (final RestoreBackupException e) {
                LOGGER.error("Unable to restore restorableDatabase backup: {}", e.getMessage(), e);
            }
        }

        return false;
    }

    // Success is judged by exists() after mkdirs() rather than by its return value, so a directory
    // created concurrently by someone else still counts; an existing plain file with that name
    // fails initialization.
    private static void assureDirectoryExists(final String path) throws InitializeFailedException {
        final File directory = new File(path);
        if (directory.exists()) {
            if (!directory.isDirectory()) {
                throw new InitializeFailedException("Not a directory: " + directory.getAbsolutePath());
            }
        } else {
            try {
                directory.mkdirs();
                if (!directory.exists()) {
                    LOGGER.error("Failed to create directory '{}'", path);
                    throw new InitializeFailedException("Failed to create directory for unknown reasons");
                }
            } catch (SecurityException e) {
                LOGGER.error("Failed to create directory due to a security exception: {}", e.getMessage(), e);
                throw new InitializeFailedException("Failed to create directory");
            }
        }
    }


    @Override
    protected void startHook(final SYRAZORuntime context) throws StartFailedException {
        // Cancel previous future before scheduling a new one:
        if (this.backupFuture != null) {
            // Cancelling with false lets a backup that is already running finish.
            this.backupFuture.cancel(false);
        }

        // Back up the database every hour
        final Runnable runnable = new RunnableDatabaseBackup(this.database);

        // The first backup runs at once (delay 0) and then every 3600 seconds; the task keeps the
        // database reference held now, so this needs a completed initialization.
        this.backupFuture = context.getScheduler().scheduleAtFixedRate(runnable,
                0, ONE_HOUR_IN_SECONDS,
                TimeUnit.SECONDS);
    }

    @Override
    protected void stopHook() throws StopFailedException {
        // Stops the periodic task without interrupting a running backup, then takes one last
        // backup; backup failures are only logged, so stopping never fails because of them.
        if (this.backupFuture != null) {
            this.backupFuture.cancel(false);

            this.backupFuture = null;
        }

        // Create a new backup to make sure all data is available on a reasonable state.
        try {
            this.database.createBackup(BACKUPS_TO_KEEP);
        } catch (final ConnectionException e) {
            // Database was not connected anymore?
            LOGGER.error("Unable to reconnect to the database: {}", e.getMessage(), e);
        } catch (final DeleteBackupException e) {
            LOGGER.error("Unable to delete old database backup: {}", e.getMessage(), e);
        } catch (final CreateBackupException e) {
            LOGGER.error("Unable to create new backup: {}", e.getMessage(), e);
        }
    }

    // Scheduled task that takes one backup per run; the checked backup exceptions are caught and
    // logged so they do not escape run.
    private static class RunnableDatabaseBackup
            implements Runnable {

        private final RestorableDatabase database;

        public RunnableDatabaseBackup(final RestorableDatabase restorableDatabase) {
            assert restorableDatabase != null : "restorableDatabase must not be null";

            this.database = restorableDatabase;
        }

        @Override
        public final void run() {
            // Create database backup
            try {
                this.database.createBackup(BACKUPS_TO_KEEP);
            } catch (final ConnectionException e) {
                // Database was not connected anymore?
                LOGGER.error("Unable to reconnect to the database: {}", e.getMessage(), e);
            } catch (final DeleteBackupException e) {
                LOGGER.error("Unable to delete old database backup: {}", e.getMessage(), e);
            } catch (final CreateBackupException e) {
                LOGGER.error("Unable to create new backup: {}", e.getMessage(), e);
            }
        }

    }

}
