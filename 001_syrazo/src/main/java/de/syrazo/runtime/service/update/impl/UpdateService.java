/*
 * Runs the update service. It reads its settings from a key/value configuration. On start it wires
 * up storage, a notifier and a user notifier, reports any failed or performed update the updater
 * recorded, settles on the current version, and hands that version to a periodic checker.
 * initializeWithValidatedConfiguration parses values without checks of its own, so it relies on
 * validateConfiguration having rejected bad values first; the fields it fills are then used by
 * startHook. Service accesses created after start share this object's notifier and installer.
 * installUpdate stores an update and passes it to the single registered installer, and a factory
 * reset goes down the same path.
 */
package de.syrazo.runtime.service.update.impl;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.update.SYRAZOUpdateService;
import de.syrazo.runtime.service.update.SYRAZOUpdateServiceAccess;
import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.UpdateInstaller;
import de.syrazo.runtime.service.update.impl.docker.DockerUpdate;
import de.syrazo.runtime.service.update.impl.docker.DockerUpdateClient;
import de.syrazo.runtime.service.update.impl.storage.SslStorageAccessor;
import de.syrazo.runtime.service.update.impl.storage.UpdateServiceStorageAccessor;
import de.syrazo.runtime.service.update.impl.storage.UpdaterStorageAccessor;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationEntry.ConfigurationEntryDataType;
import de.syrazo.utilities.restclient.ConnectionInitializationException;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Only the server URL entry is declared mandatory; other keys fall back to the field defaults
 * below when absent. The ssl.* keys are not read into fields here; they reach DockerUpdateClient
 * through the whole configuration map handed to it.
 */
@ConfigurationEntries(value = { 
		@ConfigurationEntry(key = UpdateService.CONFIG_KEY_UPDATE_SERVER_URL, dataType = ConfigurationEntryDataType.String, optional = false, documentation = "URL of update server"),
		@ConfigurationEntry(key = UpdateService.CONFIG_KEY_UPDATE_INTERVAL, dataType = ConfigurationEntryDataType.Integer, optional = true, documentation = "Update check interval in seconds"),
		@ConfigurationEntry(key = UpdateService.CONFIG_KEY_REMIND_INTERVAL, dataType = ConfigurationEntryDataType.Integer, optional = true, documentation = "Interval between user reminders for an already notified update version (default is once per day)."),
		@ConfigurationEntry(key = UpdateService.CONFIG_KEY_VERSION_FILE, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Update Service Version file"),
		@ConfigurationEntry(key = UpdateService.CONFIG_KEY_VERSION_FILE_UPDATER, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Updater Version file"),
		@ConfigurationEntry(key = UpdateService.CONFIG_KEY_VERSION_FILE_UPDATER_FORCEVERSION, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Force to use current version from updater file instead from SYRAZO jar"),
		@ConfigurationEntry(key = UpdateService.CONFIG_KEY_METHOD, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Update process realisation method"),
		@ConfigurationEntry(key = UpdateService.CONFIG_SSL_KEYSTORE_FILE, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Update Server server SSL connection keystore with box client certificate"),
		@ConfigurationEntry(key = UpdateService.CONFIG_SSL_TRUSTSTORE_FILE, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Update Server server SSL connection truststore with public CA certificate"),
		@ConfigurationEntry(key = UpdateService.CONFIG_SSL_KEYSTORE_PASSWORD_FILE, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Keystore password"),
		@ConfigurationEntry(key = UpdateService.CONFIG_SSL_TRUSTSTORE_PASSWORD_FILE, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Truststore password")
	})
public class UpdateService extends AbstractSYRAZORuntimeService<SYRAZOUpdateServiceAccess> implements SYRAZOUpdateService {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateService.class);
	protected static final String UNKNOWN_VERSION = "Unknown";
		
	// This enum has a single constant. createUpdateClient and createUpdate both branch on it and
	// throw StartFailedException for anything else.
	enum UPDATE_METHOD {docker};
	public static final UPDATE_METHOD DEFAULT_UPDATE_METHOD = UPDATE_METHOD.docker;
	
	public static final String DEFAULT_VERSION_FILE = "updateservice.properties";
	public static final String DEFAULT_VERSION_FILE_UPDATER = "updater.properties";
	public static final long DEFAULT_UPDATE_INTERVAL = 600; // 10 min
	public static final long DEFAULT_REMIND_INTERVAL = 86400; // every day
	protected static final String CONFIG_KEY_UPDATE_SERVER_URL = "updateserver.url";
	protected static final String CONFIG_KEY_UPDATE_INTERVAL = "updateserver.check.interval";
	protected static final String CONFIG_KEY_VERSION_FILE = "version.file";
	protected static final String CONFIG_KEY_VERSION_FILE_UPDATER = "version.file.updater";
	protected static final String CONFIG_KEY_VERSION_FILE_UPDATER_FORCEVERSION = "version.file.updater.forceversion";
	protected static final String CONFIG_KEY_METHOD = "method";
	protected static final String CONFIG_KEY_REMIND_INTERVAL = "usernotification.remind.interval";
	public static final String CONFIG_SSL_KEYSTORE_FILE = "ssl.keystore.file";
	public static final String CONFIG_SSL_TRUSTSTORE_FILE = "ssl.truststore.file";
	public static final String CONFIG_SSL_KEYSTORE_PASSWORD_FILE = "ssl.keystore.password.file";
	public static final String CONFIG_SSL_TRUSTSTORE_PASSWORD_FILE = "ssl.truststore.password.file";
	public static final String DEFAULT_KEY_STORE_SECRET_FILENAME = "ssl_keystore_secret";
	public static final String DEFAULT_TRUST_STORE_SECRET_FILENAME = "ssl_keystore_secret";
	public static final String DEFAULT_CLIENT_KEY_STORE =  "ssl_client_keystore.jks";
	public static final String DEFAULT_CLIENT_TRUST_STORE =  "ssl_truststore.jks";

	// Set in startHook and read by service accesses through getUpdateNotifier, so it is null until
	// the service has started.
	private UpdateNotifier updateNotifier;
	private UpdateServiceStorageAccessor updateStorageAccessor;
	private RunnableUpdateChecker updateCheck;
	private SYRAZOUpdateServiceAccess serviceAccess;
	// The whole validated map is kept, not just the parsed keys, because createUpdateClient passes
	// it on to DockerUpdateClient.
	private Map<String, String> configuration;
	private SYRAZOStorageServiceAccess.Storage storageLocal;
	private SYRAZOStorageServiceAccess.Storage storageGlobal;
	private Scheduler scheduler;
	private UpdateInstaller updateInstaller;
	
	// A value of 0 or less makes startUpdateChecker skip periodic checking entirely.
	private long updateCheckPeriod = DEFAULT_UPDATE_INTERVAL;
	private String updateServerUrl;
	private String versionFile = DEFAULT_VERSION_FILE;
	private String versionFileUpdater = DEFAULT_VERSION_FILE_UPDATER;
	
	private UPDATE_METHOD updateMethod = DEFAULT_UPDATE_METHOD;
	
	private long updateRemindInterval = DEFAULT_REMIND_INTERVAL;

	// Set only by the forceversion key. When true, fixCurrentVersion keeps the updater file's
	// version even if the runtime reports a known one.
	private boolean forceUpdaterFileVersion = false;
	
	/**
	 * Constructs a new {@link UpdateService}.
	 */
	public UpdateService() {
		super(SYRAZOUpdateService.IDENTIFIER, SYRAZOUpdateServiceAccess.class);
	}

	public UpdateServiceStorageAccessor getUpdateServiceStorageAccessor() {
		return updateStorageAccessor;
	}
	
	public SYRAZOUpdateServiceAccess getServiceAccess() {
		return serviceAccess;
	}

	// Checks only the interval and method keys; every other key passes unchecked. An interval must
	// parse as a long and be non-negative. For example, "0" passes (and later disables the
	// periodic check), "-5" is rejected, and "abc" is rethrown as a configuration exception
	// carrying the parse message.
	@Override
	protected final void validateConfiguration(final Map<String, String> config) throws UpdateServiceConfigurationException {
		assert config != null : "config must not be null";
		assert !config.isEmpty() : "config must not be empty";
		
		for (String key : config.keySet()) {
			if (CONFIG_KEY_UPDATE_INTERVAL.equals(key) || CONFIG_KEY_REMIND_INTERVAL.equals(key)) {
				try {
					long parsedLong = Long.parseLong(config.get(key));
					if(parsedLong >= 0) {
						continue;
					}
					throw new UpdateServiceConfigurationException(String.format("Key '%s' must be >= 0 but is '%s'", key, parsedLong));
				} catch (NumberFormatException e)
				{
					throw new UpdateServiceConfigurationException(e.getMessage(), e);
				}
			}
			if (CONFIG_KEY_METHOD.equals(key)) {
				// Only the docker constant is accepted for the method key.
				UPDATE_METHOD method = UPDATE_METHOD.valueOf(config.get(key));
				if (UPDATE_METHOD.docker == method){
					continue;
				}
				throw new UpdateServiceConfigurationException("Unknown update method type.");				
			}
		}
	}

	// Copies the known keys into fields. Keys missing from the map keep their defaults, and any
	// other keys are ignored here.
	@Override
	protected final void initializeWithValidatedConfiguration(final Map<String, String> config) {
		assert config != null : "config must not be null";
		configuration = config;
		
		for (String key : configuration.keySet()) {
			if(CONFIG_KEY_UPDATE_SERVER_URL.equals(key)) {
				LOGGER.debug("SYRAZOUpdateService server url : {}", configuration.get(key));
				this.updateServerUrl = configuration.get(key);
				if(updateServerUrl != null) {
					// Trimming keeps surrounding whitespace in the configured value out of the URL
					// passed to the update client.
					updateServerUrl = updateServerUrl.trim();
				}
			} else if(CONFIG_KEY_UPDATE_INTERVAL.equals(key)) {
				LOGGER.debug("SYRAZOUpdateService period : {}", configuration.get(key));
				this.updateCheckPeriod = Long.parseLong(configuration.get(key));
			} else if(CONFIG_KEY_REMIND_INTERVAL.equals(key)) {
				LOGGER.debug("SYRAZOUpdateService user notification interval : {}", configuration.get(key));
				this.updateRemindInterval = Long.parseLong(configuration.get(key));
			} else if(CONFIG_KEY_VERSION_FILE.equals(key)) {
				LOGGER.debug("SYRAZOUpdateService versionFile : {}", configuration.get(key));
				this.versionFile = configuration.get(key);
				if(versionFile != null) {
					versionFile = versionFile.trim();
				}
			} else if(CONFIG_KEY_VERSION_FILE_UPDATER.equals(key)) {
				LOGGER.debug("SYRAZOUpdateService versionFileUpdater : {}", configuration.get(key));
				this.versionFileUpdater = configuration.get(key);
				if(versionFileUpdater != null) {
					versionFileUpdater = versionFileUpdater.trim();
				}
			} else if(CONFIG_KEY_METHOD.equals(key)) {
				LOGGER.debug("SYRAZOUpdateService update method : {}", configuration.get(key));
				this.updateMethod = UPDATE_METHOD.valueOf(configuration.get(key));
			} else if(CONFIG_KEY_VERSION_FILE_UPDATER_FORCEVERSION.equals(key)) {
				// Boolean.parseBoolean yields true only for "true" in any letter case. Any other
				// text, or null, yields false.
				this.forceUpdaterFileVersion = Boolean.parseBoolean(config.get(key));
			}
		}
	}

	// The order matters. Storage must be resolved before the storage accessors are built. The
	// notifier must exist, with the user notifier registered, before
	// readAndNotifyCurrentUpdateState runs, so the recorded failure or success reaches the user. A
	// missing service access or a client setup error is rethrown as StartFailedException.
	@Override
	protected final void startHook(SYRAZORuntime runtime) {
		assert runtime != null : "runtime must not be null";

		LOGGER.debug("Starting SYRAZOUpdateService with update method : {}", updateMethod);
		
		try {
			scheduler = runtime.getScheduler();
			SYRAZOStorageServiceAccess access = runtime.getServiceAccess(SYRAZOStorageServiceAccess.class);
			storageLocal = access.getLocalStorage();
			storageGlobal = access.getGlobalStorage();
			updateStorageAccessor = new UpdateServiceStorageAccessor(storageLocal, versionFile);
			updateNotifier = new ThreadsafeUpdateNotifier();
			UpdateClient updateClient = createUpdateClient();
			UserNotifier userNotifier = new UserNotifier(runtime.getServiceAccess(SYRAZONotificationServiceAccess.class),
					runtime.getServiceAccess(SYRAZOUserManagementServiceAccess.class), updateStorageAccessor, updateRemindInterval);
			updateNotifier.registerObserver(userNotifier);
			// The updater file's version comes first, then fixCurrentVersion may replace its id
			// with the runtime's. The result is the baseline the periodic checker starts from.
			Update currentVersion = readAndNotifyCurrentUpdateState();
			currentVersion = fixCurrentVersion(currentVersion);
			updateCheck = new RunnableUpdateChecker(runtime.getScheduler(), updateClient, updateNotifier);
			startUpdateChecker(currentVersion);
		} catch (ServiceAccessNotFoundException e) {
			throw new StartFailedException("Could not resolve storage service", e);
		} catch (IOException e) {
			throw new StartFailedException("Could not init update client", e);
		} catch (ConnectionInitializationException e) {
			throw new StartFailedException("Could not init update client", e);
		}

		LOGGER.debug("Started SYRAZOUpdateService.");
	}
	
	public Scheduler getScheduler() {
		return scheduler;
	}

	// Decides which version id counts as current. For example, with runtime "1.2.0", updater
	// "1.1.0" and no forcing, it logs a mismatch warning and returns an update with id "1.2.0" and
	// the updater's name. If the runtime id is null or "Unknown", or forcing is on, it returns the
	// updater's update unchanged.
	private Update fixCurrentVersion(Update currentVersionFromUpdater) {
		assert currentVersionFromUpdater != null : "currentVersionFromUpdater must not be null";
		String currentIdFromRuntime = null;
		try {
			// Any exception here leaves the runtime id null, so the method then falls back to the
			// updater's version.
			currentIdFromRuntime = SYRAZORuntime.RUNTIME_VERSION.getVersion();
		} catch (Exception ex) {
			LOGGER.error("Could not get current version from runtime due to : {}", ex.getMessage());
		}
		LOGGER.debug("Current version from runtime : {}", currentIdFromRuntime);
		LOGGER.debug("Current version from updater : {}", currentVersionFromUpdater.getId());
		// validate versions from updater and runtime and fix if necessary
		if (currentIdFromRuntime != null && !currentIdFromRuntime.equals(currentVersionFromUpdater.getId())) {
			LOGGER.warn("Current version from classpath version-properties file : {} is different from updater file : {}", currentIdFromRuntime, currentVersionFromUpdater.getId());
		}
		if (!this.forceUpdaterFileVersion) {
			if (currentIdFromRuntime != null && !currentIdFromRuntime.equals(UNKNOWN_VERSION)) {
				LOGGER.debug("Using current version from classpath version-properties file : {}", currentIdFromRuntime);
				return createUpdate(currentIdFromRuntime, currentVersionFromUpdater.getName());
			} else {
				LOGGER.debug("Ignoring unknown current version from classpath version-properties file : {}", currentIdFromRuntime);
			}
		} else {
			LOGGER.debug("Ignoring current version from classpath version-properties file : {} because use of updater file version is forced by runtime configuration.", currentIdFromRuntime);
		}
		return currentVersionFromUpdater;
	}

	// Falls back to an "Initial" update when the updater file has no current version. If reading
	// throws IOException before the current version is known, the same "Initial" fallback is
	// used.
	private Update readAndNotifyCurrentUpdateState() {
		// These stay null when reading throws. A null failure or success value means no
		// notification is sent for it.
		Update currentVersion = null;
		Update updateFailure = null;
		Update updateSuccess = null;
		try {
			UpdaterStorageAccessor updaterAccessor = new UpdaterStorageAccessor(storageLocal, versionFileUpdater, this);
			
			Update currentVersionFromFile = updaterAccessor.loadCurrentVersion();
			if (currentVersionFromFile != null) {
				LOGGER.debug("Current version from updater : {} ({})", currentVersionFromFile.getId(), currentVersionFromFile.getName());
			}
			currentVersion = currentVersionFromFile != null ? currentVersionFromFile : createUpdate("Initial", "Initial");
			updateFailure = updaterAccessor.loadFailureVersion();
			updateSuccess = updaterAccessor.loadPerformedUpdate();
		} catch (IOException ex) {
			LOGGER.warn("Exception caught while reading version file : {}", ex.getMessage());
			if (currentVersion == null) {
				currentVersion = createUpdate("Initial", "Initial");
			}
		}
		
	
		// A recorded failure is announced before a recorded success. Both are announced when both
		// are present.
		if (updateFailure != null) {
			LOGGER.debug("Update failure from updater : {} ({})", updateFailure.getId(), updateFailure.getName());
			updateNotifier.notifyObserversOnFailedUpdate(updateFailure);
		}
		if (updateSuccess != null) {
			LOGGER.debug("Update success from updater : {} ({})", updateSuccess.getId(), updateSuccess.getName());
			updateNotifier.notifyObserversOnSuccessfulUpdate(updateSuccess);
		}
		return currentVersion;
	}

	private UpdateClient createUpdateClient() throws IOException, ConnectionInitializationException {
		if (updateMethod  == UPDATE_METHOD.docker) {
			// The SSL accessor uses global storage, while the version files are read from local
			// storage.
			UpdateClient updateClient = new DockerUpdateClient(updateServerUrl, this, configuration, new SslStorageAccessor(storageGlobal));
			return updateClient;
		}
		throw new StartFailedException("Unknown update method : " + updateMethod);
	}
	
	// Also used by this class to build placeholder updates named "Initial" and "FactoryReset". An
	// unsupported method throws StartFailedException even when this is called after start.
	public Update createUpdate(String id, String name) {
		if (updateMethod  == UPDATE_METHOD.docker) {
			Update update = new DockerUpdate(id, name, this);
			return update;
		}
		throw new StartFailedException("Unknown update method : " + updateMethod);
	}

	private void startUpdateChecker(Update currentVersion) {
		if(updateCheckPeriod <= 0) {
			LOGGER.debug("Periodic update check is disabled via configured interval of {}.", updateCheckPeriod);
			return;
		}
		// updateCheck is assigned in startHook just before this call. The null check only matters
		// if this runs on some other path.
		if (updateCheck != null) {
			updateCheck.startPeriodicCheck(updateCheckPeriod, currentVersion);
		}
	}

	// updateCheck can still be null if start failed before the checker was created; stopping is
	// then a no-op apart from the log line.
	@Override
	protected final void stopHook() {
		if (updateCheck != null) {
			updateCheck.stopPeriodicCheck();
		}
		LOGGER.debug("Stopped UpdateService.");		
	}

	@Override
	protected final void cleanUpHookHook() {
		// none
		LOGGER.debug("Cleaned up UpdateService.");		
	}

	// Each call builds a new access and overwrites serviceAccess. getServiceAccess therefore
	// returns only the most recently created one, and the service must be in STARTED state.
	@Override
	public final SYRAZOUpdateServiceAccess createServiceAccessHook(final ComponentIdentifier componentIdentifier) {
		Validate.notNull(componentIdentifier, "componentIdentifier must not be null");

		if (!getLifecycleState().equals(LifecycleState.STARTED)) {
			throw new IllegalStateException("Service is not started.");
		}
		
		LOGGER.trace("Service access requested for '{}'", componentIdentifier);
		
		this.serviceAccess = new UpdateServiceAccess(this);

		LOGGER.debug("Returning new service access for client '{}'.", componentIdentifier);
		
		return this.serviceAccess;
	}

	// The installer can be set only once per service instance. Any later call throws, whichever
	// access it comes through, and nothing here clears it.
	protected void registerInstaller(UpdateInstaller installer) {
		Validate.notNull(installer, "installer must not be null");
		if (this.updateInstaller != null) {
			throw new IllegalStateException("An installer is already registered.");
		}
		this.updateInstaller = installer;
	}
	
	public UpdateNotifier getUpdateNotifier() {
		return updateNotifier;
	}
	
	public UpdateInstaller getUpdateInstaller() {
		return updateInstaller;
	}

	/**
	 * Triggers the install of the given update.
	 * @param update the update to install
	 */
	public void installUpdate(Update update) throws IOException
	{
		LOGGER.debug("Storing current update via storage accessor : {}", update.getId());
		// The update is stored before the installer check. If no installer is registered, the
		// update has already been written when the IllegalStateException is thrown.
		getUpdateServiceStorageAccessor().storeUpdate(update);
		UpdateInstaller installer = getUpdateInstaller();
		if(installer == null)
		{
			throw new IllegalStateException("no installer registered on update service");
		}
		LOGGER.debug("Calling installer to install update ...");
		installer.install(update);		
	}
	
	public void performFactoryReset() throws IOException {
		// A factory reset is modelled as an ordinary update with the placeholder id and name
		// "FactoryReset", so it is stored and installed like any other update.
		installUpdate(createUpdate("FactoryReset", "FactoryReset"));
	}
}
