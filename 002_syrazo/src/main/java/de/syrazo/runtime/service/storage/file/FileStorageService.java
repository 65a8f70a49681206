package de.syrazo.runtime.service.storage.file;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.ServiceIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.backup.BackupUtility;
import de.syrazo.runtime.service.storage.backup.ZipBackup;
import de.syrazo.runtime.service.storage.database.DatabaseFeatures;
import de.syrazo.runtime.service.storage.database.backup.CreateBackupException;
import de.syrazo.runtime.service.storage.database.backup.DatabaseBackup;
import de.syrazo.runtime.service.storage.database.backup.DeleteBackupException;
import de.syrazo.runtime.service.storage.database.backup.FileLocatingRestorableDatabase;
import de.syrazo.runtime.service.storage.database.backup.RestorableDatabase;
import de.syrazo.runtime.service.storage.database.backup.RestoreBackupException;
import de.syrazo.runtime.service.storage.database.file.DatabaseFile;
import de.syrazo.runtime.service.storage.database.file.DatabaseFileLocator;
import de.syrazo.runtime.service.storage.database.h2.RestorableH2Database;
import de.syrazo.runtime.service.storage.database.sqlite.SqliteDatabase;
import de.syrazo.runtime.service.storage.metrics.MeasuringTimeSeriesStorageDecorator;
import de.syrazo.runtime.service.storage.tagging.BackupTag;
import de.syrazo.runtime.service.storage.tagging.ResourceTag;
import de.syrazo.runtime.service.storage.util.AbstractSYRAZOStorageService;
import de.syrazo.runtime.service.storage.util.DefaultSYRAZOStorageServiceAccess;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.time.series.DatabaseTimeSeriesStorage;
import de.syrazo.utilities.time.series.TimeSeriesStorage;
import de.syrazo.utilities.time.series.database.ConnectionException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"AbstractClassExtendsConcreteClass", "ClassExtendsAbstractClass", "ClassWithTooManyFields", "VariableArityMethod", "OverloadedVarargsMethod", "MethodOnlyUsedFromInnerClass"})
@ConfigurationEntries(@ConfigurationEntry(key = FileStorageService.CONFIGURATION_KEY_ROOT_PATH,
		dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
		optional = true,
		documentation = "Points to the root directory that should be used by this service. If not set, <user" +
				".home>/.syrazo is used"))
public final class FileStorageService extends AbstractSYRAZOStorageService {

	/**
	 * Configuration entry to define the storage root path. The root path is the base directory for the whole storage
	 * of the syrazo instance.
	 */
	@Nonnull
	public static final String CONFIGURATION_KEY_ROOT_PATH = "RootPath";

	@Nonnull
	public static final String CONFIGURATION_KEY_KAFKA_SERVERS = "kafka.servers";

	@Nonnull
	public static final String CONFIGURATION_KEY_KAFKA_PREFIX = "kafka.prefix";

	@Nonnull
	public static final String CONFIGURATION_KEY_KAFKA_BATCHSIZE = "kafka.batchsize";

	@Nonnull
	public static final String CONFIGURATION_KEY_KAFKA_LINGERMS = "kafka.lingerms";

	@Nonnull
	public static final String CONFIGURATION_KEY_KAFKA_BUFFERMEMORY = "kafka.buffermemory";

	@Nonnull
	public static final String DEFAULT_KAFKA_BATCHSIZE = "16384";
	@Nonnull
	public static final String DEFAULT_KAFKA_LINGERMS = "1";
	@Nonnull
	public static final String DEFAULT_KAFKA_BUFFERMEMORY = "1048576";


	// <editor-fold defaultstate="collapsed" desc="constants">
	/**
	 * Name of the database.
	 */
	@Nonnull
	private static final String DB_NAME = "database";

	/**
	 * Regular expression that contains all invalid file path characters
	 */
	@Nonnull
	private static final String REGEXP_INVALID_PATH_CHARACTERS = "[^a-zA-Z0-9.-]";

	/**
	 * The underscore character that is used to concatenate valid file path characters.
	 */
	@Nonnull
	private static final String UNDERSCORE = "_";

	/**
	 * Name of the hidden SYRAZO directory in the user's home directory.
	 */
	@Nonnull
	private static final String DIRECTORY_NAME_SYRAZO = ".syrazo";

	/**
	 * Name of the system property providing the user's home directory.
	 */
	@Nonnull
	private static final String SYSTEM_PROPERTY_USER_HOME = "user.home";
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="static fields">

	/**
	 * Logger for logging information output to the user.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(FileStorageService.class);
	/**
	 * Interval of the scheduled database backup in seconds.
	 */
	private static final int ONE_HOUR_IN_SECONDS = 60 * 60;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="fields">
	/**
	 * File name of the configuration zip. When starting the storage service this file is searched to restore a
	 * backup.
	 */
	@Nonnull
	private static final String CONFIGURATION_FILE_NAME = "uploaded-configuration.zip";

	/**
	 * Number of backups to keep
	 */
	private static final int BACKUPS_TO_KEEP = 1;

	/**
	 * Set containing all resources that adhere to the {@link AutoCloseable} interface.
	 */
	private final Set<AutoCloseable> closeables = new HashSet<>();

	/**
	 * Container for all local resources that should be backed up.
	 */
	@Nullable
	private ResourceTag localStorageBackupTag;

	/**
	 * Container for all global resources that should be backed up.
	 */
	@Nullable
	private ResourceTag globalStorageBackupTag;

	/**
	 * Container for all settings resources that should be backed up.
	 */
	@Nullable
	private ResourceTag settingsStorageBackupTag;

	/**
	 * Path to the storage root directory. The value is set on initialization.
	 */
	private String storageRootPath = null;

	/**
	 * The time series storage instance that is shared between all storages.
	 */
	private TimeSeriesStorage timeSeriesStorage = null;

	/**
	 * The database instance used for all storages.
	 */
	private RestorableDatabase database = null;
	private ScheduledFuture<?> backupFuture;

	// </editor-fold>

	/**
	 * Runnable that backups the database.
	 */
	private static class RunnableDatabaseBackup implements Runnable {

		private final RestorableDatabase database;

		public RunnableDatabaseBackup(RestorableDatabase restorableDatabase) {
			assert restorableDatabase != null : "restorableDatabase must not be null";
			database = restorableDatabase;
		}

		@Override
		public final void run() {
			try {
				database.createBackup(BACKUPS_TO_KEEP);
			} catch (ConnectionException e) {
				LOGGER.error("Unable to reconnect to the database: {}", e.getMessage(), e);
			} catch (DeleteBackupException e) {
				LOGGER.error("Unable to delete old database backup: {}", e.getMessage(), e);
			} catch (CreateBackupException e) {
				LOGGER.error("Unable to create new backup: {}", e.getMessage(), e);
			}
		}
	}

	/**
	 * Method to append a valid path element to the provided {@link StringBuilder}.
	 *
	 * @param identifier the identifier that should be used
	 * @param stringBuilder the string builder instance to append the data to
	 */
	private static void appendAsValidPathElement(EntityIdentifier identifier, StringBuilder stringBuilder) {
		// The element is built as "<identifier simple class name>_<value>", with every character
		// other than letters, digits, '.' and '-' replaced by '_'. For example the value "a/b c"
		// becomes "a_b_c".
		stringBuilder.append(identifier.getClass().getSimpleName());
		stringBuilder.append(UNDERSCORE);
		stringBuilder.append(identifier.value.replaceAll(REGEXP_INVALID_PATH_CHARACTERS, UNDERSCORE));
	}

	/**
	 * Method to assure the directory defined in the path exists. If the path is non-existing, we will try to
	 * create the path. If this operation fails, we will throw an exception.
	 *
	 * @param path the path that should be validated
	 */
	private static void assureDirectoryExists(String path) {
		// Get file object for the given path.
		File directory = new File(path);

		// Check if the path is existing, if not, try to create it.
		if (directory.exists()) {
			// An existing path that is a regular file is rejected instead of being used as a
			// storage directory.
			if (!directory.isDirectory()) {
				throw new InitializeFailedException("Not a directory: " + directory.getAbsolutePath());
			}
		} else {
			try {
				// Create the path.
				directory.mkdirs();

				// When still the path does not exist, we had an issue.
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

	/**
	 * Method providing the path to the global storage root path.
	 *
	 * @param storageRootPath root path of the storage
	 * @return the global storage root path
	 */
	private static String getGlobalStorageRootPath(String storageRootPath) {
		StringBuilder path = new StringBuilder(storageRootPath);
		path.append(File.separatorChar);
		path.append("global");
		return path.toString();
	}

	/**
	 * Method providing the path to the local storage root path.
	 *
	 * @param storageRootPath root path of the storage
	 * @return the local storage root path
	 */
	private static String getLocalStorageRootPath(String storageRootPath) {
		StringBuilder path = new StringBuilder(storageRootPath);
		path.append(File.separatorChar);
		path.append("local");
		return path.toString();
	}

	/**
	 * Method providing the path to the settings storage root path.
	 *
	 * @param storageRootPath root path of the storage
	 * @return the settings storage root path
	 */
	private static String getSettingsStorageRootPath(String storageRootPath) {
		StringBuilder path = new StringBuilder(storageRootPath);
		path.append(File.separatorChar);
		path.append("settings");
		return path.toString();
	}

	// Tries the backups in the order returned by getBackups() and reports whether one of them was
	// restored and reconnected.
	private static boolean restoreFromBackup(RestorableDatabase restorableDatabase) {
		assert restorableDatabase != null : "restorableDatabase must not be null";
		List<DatabaseBackup> backups = restorableDatabase.getBackups();

		for (DatabaseBackup backup : backups) {
			try {
				// Each backup is restored only while the database is disconnected, and the first
				// one that restores and reconnects ends the search. A failing backup is logged and
				// the next one is tried; with an empty backup list the result is false.
				restorableDatabase.disconnect();
				backup.restore();
				LOGGER.warn("Restored database from backup '{}'.", backup);
				restorableDatabase.connect();
				LOGGER.warn("Restored database from backup '{}'.", backup);
				return true;
			} catch (ConnectionException e) {
				LOGGER.error("Unable to connect to restored restorableDatabase: {}", e.getMessage(), e);
			} catch (RestoreBackupException e) {
				LOGGER.error("Unable to restore restorableDatabase backup: {}", e.getMessage(), e);
			}
		}
		return false;
	}

	// <editor-fold defaultstate="collapsed" desc="AbstractSYRAZOStorageService">
	@Override
	protected void cleanUpHookHook() {
		// First, set the rootPath to null again.
		storageRootPath = null;

		// Close resources
		synchronized (closeables) {
			for (AutoCloseable closeable : closeables) {
				try {
					closeable.close();
				} catch (Exception e) {
					LOGGER.error("Failed to close '{}' due to an error: {}", closeable, e.getMessage(), e);
				}
			}
			closeables.clear();
		}

		if (database != null) {
			database.disconnect();
			database = null;
		}
	}

	@Override
	protected SYRAZOStorageServiceAccess createServiceAccessHook(@Nonnull ComponentIdentifier componentIdentifier) {
		// The backup tags only exist between startHook and stopHook, so creating an access outside
		// that window fails here with a NullPointerException.
		ResourceTag settingsBackupTag = Objects.requireNonNull(settingsStorageBackupTag,
				"'this.settingsStorageBackupTag' must not be null");
		ResourceTag globalBackupTag = Objects.requireNonNull(globalStorageBackupTag,
				"'this.globalStorageBackupTag' must not be null");
		ResourceTag localBackupTag = Objects.requireNonNull(localStorageBackupTag,
				"'this.localStorageBackupTag' must not be null");

		// Split the identifier of the component to be valid path elements and create the storage root path.
		StringBuilder localStoragePath = new StringBuilder(getLocalStorageRootPath(storageRootPath));
		localStoragePath.append(File.separatorChar);
		appendAsValidPathElement(componentIdentifier, localStoragePath);

		//noinspection resource
		SYRAZOStorageServiceAccess.Storage localStorage = createAndPullStorage(localStoragePath.toString(), componentIdentifier,
				null,
				localBackupTag);

		// Split the identifier of the component to be valid path elements and create the settings storage root
		// path.
		StringBuilder settingsStoragePath = new StringBuilder(getSettingsStorageRootPath(storageRootPath));
		settingsStoragePath.append(File.separatorChar);
		appendAsValidPathElement(componentIdentifier, settingsStoragePath);

		//noinspection resource
		SYRAZOStorageServiceAccess.Storage settingsStorage = createAndPullStorage(settingsStoragePath.toString(),
				componentIdentifier,
				null,
				settingsBackupTag);

		// First, we have to validate if the path to the global storage root path is existing.
		String globalStorageRootPath = getGlobalStorageRootPath(storageRootPath);
		assureDirectoryExists(globalStorageRootPath);

		//noinspection resource
		SYRAZOStorageServiceAccess.Storage globalStorage = createAndPullStorage(globalStorageRootPath,
				componentIdentifier,
				settingsStorage,
				globalBackupTag);

		// Create the backup handler
		StorageBackupHandler backupHandler = new StorageBackupHandler(localBackupTag, Paths.get(storageRootPath),
				getLocalStorageRootPath(storageRootPath));

		// Create the service access object.
		return new DefaultSYRAZOStorageServiceAccess(
				localStorage,
				globalStorage,
				timeSeriesStorage,
				backupHandler);
	}

	@Override
	protected void initializeWithValidatedConfiguration(@Nonnull Map<String, String> configuration) {
		// First we have to get the root path configuration value to initialize the storage path.
		String configuredRootPath = configuration.get(FileStorageService.CONFIGURATION_KEY_ROOT_PATH);
		/* The root path is the base directory for the whole storage of the syrazo instance. If the user did not
		 * define a root path, <user.home>/.syrazo/<simple class name> is used.
		 */
		if (configuredRootPath == null) {
			// With no configured root the default is "<user.home>/.syrazo/FileStorageService". For
			// example, a home of "/home/u" gives "/home/u/.syrazo/FileStorageService".
			storageRootPath = System.getProperty(SYSTEM_PROPERTY_USER_HOME) + File.separator + DIRECTORY_NAME_SYRAZO + File.separator
					+ FileStorageService.class.getSimpleName();
		} else {
			// Otherwise, the configured root path is used.
			storageRootPath = configuredRootPath;
		}

		// Verify that the storage root path exist, if not, we have to create it.
		assureDirectoryExists(storageRootPath);

		// Create the database, disconnect first if a repair / reconnect is in progress.
		if (database != null) {
			database.disconnect();
		}
		Path databaseRootPath = Paths.get(storageRootPath);

		if (DatabaseFeatures.SQLITE.isActive()) {
			DatabaseFileLocator locator = new DatabaseFileLocator.DatabaseFileLocatorBuilder(databaseRootPath)
					.setFileSuffix(".sq3.db")
					.build();
			DatabaseFile sqliteDatabaseFile = locator.find(DB_NAME);
			database = new FileLocatingRestorableDatabase(locator,
					new SqliteDatabase(sqliteDatabaseFile), sqliteDatabaseFile);
		} else {
			database = new RestorableH2Database(databaseRootPath, DB_NAME);
		}

		try {
			database.connect();
			LOGGER.debug("Successfully opened database.");
		} catch (ConnectionException e) {
			LOGGER.warn("Unable to connect to the database: {}", e.getMessage(), e);
			// If connecting fails, the backups are tried first, and only when none can be restored
			// is the database deleted and recreated empty. Either way initialization continues,
			// and it only fails when the delete or the fresh connect fails.
			if (!FileStorageService.restoreFromBackup(database)) {
				try {
					database.disconnect();
					database.delete();
					database.connect();
					LOGGER.warn("No loadable database backup found. Using a fresh one.");
				} catch (DeleteBackupException e1) {
					LOGGER.error("Unable to delete corrupt database: {}", e1.getMessage(), e1);
					throw new InitializeFailedException("Unable to delete corrupt database: " + e1.getMessage(), e1);
				} catch (ConnectionException e1) {
					LOGGER.error("Unable to connect to fresh database: {}", e1.getMessage(), e1);
					throw new InitializeFailedException("Unable to create fresh database: " + e1.getMessage(), e1);
				}
			}
		}

		TimeSeriesStorage storage;

		// Now we can create the time series storage that is shared among all storages and is just a wrapper over the
		// database instance.
		try {
			// A connect failure here is treated as unexpected, because the database connected or
			// was recreated above.
			storage = new DatabaseTimeSeriesStorage(database);
		} catch (ConnectionException e) {
			throw new InitializeFailedException("Although we already connected to database, we got an error: " + e.getMessage(), e);
		}

		// Decorate the time series storage such that every action is measured.
		storage = new MeasuringTimeSeriesStorageDecorator(storage);

		// Finally, state, that the time series storage has been created.
		timeSeriesStorage = storage;
	}

	@Override
	protected void startHook(@Nonnull SYRAZORuntime context) {
		localStorageBackupTag = new BackupTag();
		globalStorageBackupTag = new BackupTag();
		settingsStorageBackupTag = new BackupTag();

		String rootPath = Objects.requireNonNull(storageRootPath, "'storageRootPath' must not be null");

		// An uploaded configuration zip in the root is restored once at startup. It is then
		// deleted so the next start does not restore it again; if deleting fails, that is only
		// logged.
		Path path = Paths.get(rootPath, CONFIGURATION_FILE_NAME);
		// The backup tags are created before the restore, because the restore creates service
		// accesses that require them.
		if (Files.exists(path) && Files.isReadable(path) && Files.isRegularFile(path)) {
			restoreConfigurationBackupFromZip(path, Paths.get(rootPath));
			try {
				Files.delete(path);
			} catch (IOException e) {
				LOGGER.error("Unable to delete configuration zip '{}': {}", path, e.getMessage(), e);
			}
		}

		// Schedule re-occuring task for backup generation.
		if (backupFuture != null) {
			backupFuture.cancel(false);
		}
		Runnable runnable = new RunnableDatabaseBackup(database);
		// The first backup runs right away and later ones run every hour (3600 seconds), each
		// keeping BACKUPS_TO_KEEP backups.
		backupFuture = context.getScheduler()
				.scheduleAtFixedRate(
						runnable,
						0,
						ONE_HOUR_IN_SECONDS,
						TimeUnit.SECONDS);
	}

	@Override
	protected void stopHook() {
		localStorageBackupTag = null;
		globalStorageBackupTag = null;
		settingsStorageBackupTag = null;
		// The periodic backup is cancelled without interrupting a backup that is running, and then
		// one final backup is taken when the service stops.
		if (backupFuture != null) {
			backupFuture.cancel(false);
			backupFuture = null;
		}
		try {
			database.createBackup(BACKUPS_TO_KEEP);
		} catch (ConnectionException e) {
			LOGGER.error("Unable to reconnect to the database: {}", e.getMessage(), e);
		} catch (DeleteBackupException e) {
			LOGGER.error("Unable to delete old database backup: {}", e.getMessage(), e);
		} catch (CreateBackupException e) {
			LOGGER.error("Unable to create new backup: {}", e.getMessage(), e);
		}
	}

	@Override
	protected void validateConfiguration(@Nonnull Map<String, String> configuration)
			throws ConfigurationException {
		// No specific configuration validation has to happen here
	}
	// </editor-fold>

	/**
	 * Method creating a new local/global storage.
	 *
	 * @param storagePath the desired path of the storage
	 * @param componentIdentifier the identifier of the component the storage is created for
	 * @param settingsStorage the settings storage instance to load runtime parameters from
	 * @param resourceTag the tag collecting the resources that should be backed up
	 * @return the created storage instance
	 */
	private SYRAZOStorageServiceAccess.Storage createAndPullStorage(String storagePath, @Nonnull ComponentIdentifier componentIdentifier,
	                                     SYRAZOStorageServiceAccess.Storage settingsStorage, @Nonnull ResourceTag resourceTag) {
		// Assure directory for storage is existing
		assureDirectoryExists(storagePath);

		// Create storage instance
		SYRAZOStorageServiceAccess.Storage fileStorage;
		try {
			fileStorage = new FileStorage(storagePath, componentIdentifier, settingsStorage, resourceTag);
		} catch (SYRAZOStorageServiceException e) {
			LOGGER.error("Failed to initialize local storage: {}", e.getMessage(), e);
			throw new InitializeFailedException("Failed to initialize local storage");
		}

		// Add instance to list of closeable resources
		synchronized (closeables) {
			closeables.add(fileStorage);
		}

		return fileStorage;
	}

	/**
	 * Restores a configuration backup from a zip.
	 *
	 * @param zip the zip file containing the backup data
	 * @param rootPath the root path of the storage service
	 */
	private void restoreConfigurationBackupFromZip(@Nonnull Path zip, @Nonnull Path rootPath) {
		// Storage directories relative to the root path
		Path localStoragePath = Paths.get("local");
		Path globalStoragePath = Paths.get("global");

		// Service access objects are created once per service
		Map<ComponentIdentifier, SYRAZOStorageServiceAccess> serviceAccessMap = new HashMap<>();

		Path absoluteRootPath = rootPath.toAbsolutePath().normalize();

		// Directory entries are skipped; the parent containers of each file are created when the
		// file itself is restored.
		try (ZipFile zipFile = new ZipFile(zip.toFile())) {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry zipEntry = entries.nextElement();
				if (zipEntry.isDirectory()) {
					continue;
				}

				// Normalizing collapses ".." segments, so an entry such as "../x" resolves outside
				// the root and fails the startsWith check below; without normalize() such an entry
				// would still start with the root path and be written outside it.
				Path absolutePath = absoluteRootPath.resolve(zipEntry.getName()).normalize();
				if (!absolutePath.startsWith(absoluteRootPath)) {
					LOGGER.error("configuration zip contains entry that points outside the storage directory");
					continue;
				}
				Path relativePath = absoluteRootPath.relativize(absolutePath);

				// Only entries under "local" or "global" are restored; settings entries and other
				// paths are ignored.
				boolean isLocalStorage = relativePath.startsWith(localStoragePath);
				boolean isGlobalStorage = relativePath.startsWith(globalStoragePath);
				if (!isLocalStorage && !isGlobalStorage) {
					LOGGER.debug("'{}' is neither in the local nor global storage", relativePath);
					continue;
				}

				//path consists of storage type, serviceIdentifier, location
				if (relativePath.getNameCount() <= 2) {
					continue;
				}

				String serviceIdentifierString = relativePath.getName(1).toString();
				Path resourcePath = relativePath.subpath(2, relativePath.getNameCount());
				LOGGER.info("restoring '{}' in '{}", resourcePath, serviceIdentifierString);

				ServiceIdentifier serviceIdentifier;
				try {
					// Entries whose service identifier cannot be parsed or whose class cannot be
					// found are skipped with a warning.
					serviceIdentifier = BackupUtility.createServiceIdentifier(serviceIdentifierString);
				} catch (IllegalArgumentException e) {
					LOGGER.warn("'{}' is an invalid service identifier: {}", serviceIdentifierString, e.getMessage());
					continue;
				} catch (ClassNotFoundException e) {
					LOGGER.warn("can't find a class for the service identifier '{}'", serviceIdentifierString);
					continue;
				}

				if (!serviceAccessMap.containsKey(serviceIdentifier)) {
					// Service access objects are cached per identifier, so every entry of one
					// service reuses the same local and global storages instead of opening new
					// ones for each entry.
					serviceAccessMap.put(serviceIdentifier, createServiceAccessHook(serviceIdentifier));
				}
				SYRAZOStorageServiceAccess storageServiceAccess = serviceAccessMap.get(serviceIdentifier);

				// The storage is closed after each entry through try-with-resources; a failure on
				// close is logged and the loop goes on with the next entry.
				try (
						SYRAZOStorageServiceAccess.Storage storage = isLocalStorage ?
								storageServiceAccess.getLocalStorage() : storageServiceAccess.getGlobalStorage()) {
					try {
						SYRAZOStorageServiceAccess.IndividualResource resource = BackupUtility.getOrCreateResourceWithParentContainers(
								storage,
								resourcePath);

						BackupUtility.copyFromZipIntoStorage(zipFile, zipEntry, storage, resource);
					} catch (SYRAZOStorageServiceException e) {
						LOGGER.warn("can't restore '{}/{}': {}", serviceIdentifierString, resourcePath, e.getMessage());
					}
				} catch (Exception e) {
					LOGGER.error("can't close the storage", e);
				}
			}
		} catch (IOException e) {
			LOGGER.error("Unable to restore configuration zip '{}' to '{}': {}", zip, rootPath, e.getMessage(), e);
		}
	}

	/**
	 * Handles the configuration backup and restore of the resources belonging to a component.
	 */
	private static final class StorageBackupHandler implements DefaultSYRAZOStorageServiceAccess.BackupHandler {
		/**
		 * The tag containing all resources belonging to the component
		 */
		@Nonnull
		private final ResourceTag backupResourceTag;

		/**
		 * Path where to save the backup temporarily.
		 */
		@Nonnull
		private final Path backupDestinationPath;

		/**
		 * Path to the root of the local storage
		 */
		@Nonnull
		private final String localStorageRootPath;

		private StorageBackupHandler(@Nonnull ResourceTag backupResourceTag, @Nonnull Path backupDestinationPath,
		                             @Nonnull String localStorageRootPath) {
			this.backupResourceTag = backupResourceTag;
			this.backupDestinationPath = backupDestinationPath;
			this.localStorageRootPath = localStorageRootPath;
		}

		@Override
		@Nonnull
		public SYRAZOStorageServiceAccess.ConfigurationBackup backupConfiguration() throws IOException {
			// The builder is given the local storage root, and each resource is added together
			// with the component it belongs to.
			ZipBackup.ZipBackupBuilder zipBackupBuilder = new ZipBackup.ZipBackupBuilder(localStorageRootPath);

			for (Map.Entry<SYRAZOStorageServiceAccess.IndividualResource, ComponentIdentifier> resourceEntry : backupResourceTag.getResources()
					.entrySet()) {
				zipBackupBuilder.addResource(resourceEntry.getKey(), resourceEntry.getValue());
			}

			return zipBackupBuilder.build();
		}

		@Override
		public void restoreConfiguration(@Nonnull SYRAZOStorageServiceAccess.ConfigurationBackup configurationBackup) throws IOException {
			Objects.requireNonNull(configurationBackup, "'configurationBackup' must not be null");

			// Store the backup in the storage-root
			Files.write(backupDestinationPath.resolve(CONFIGURATION_FILE_NAME), configurationBackup.getData());
		}
	}
}
