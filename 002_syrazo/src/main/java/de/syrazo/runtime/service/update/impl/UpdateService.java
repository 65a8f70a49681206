/*
 * Runs the update service: it reads the versions an external updater left in local storage, tells
 * observers about a failed or successful update, settles on the current version and then starts a
 * periodic check against an update server. The configuration map is checked by
 * validateConfiguration and copied into fields by initializeWithValidatedConfiguration. startHook
 * then wires the storage accessor, the notifier with its user notifier, the update client and the
 * checker, in that order. stopHook halts the checker. Installing an update first stores it and
 * then hands it to the one installer set through registerInstaller. The update method selects both
 * the Update and the UpdateClient implementation.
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
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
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

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks for remote updates and updates itself if necessary.
 */
@ConfigurationEntries({
        // Only the update server URL is required. Each optional key that is absent leaves its
        // field at the default declared below, and both intervals are read as whole seconds.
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
    
    
    // createUpdate, createUpdateClient and validateConfiguration each branch on this value, so a
    // new constant needs a matching branch in all three.
    enum UPDATE_METHOD {
        docker
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateService.class);
    
    // fixCurrentVersion treats a runtime version equal to this text as unknown and falls back to
    // the version read from the updater file.
    protected static final String UNKNOWN_VERSION = "Unknown";
    public static final UPDATE_METHOD DEFAULT_UPDATE_METHOD = UPDATE_METHOD.docker;
    public static final String DEFAULT_VERSION_FILE = "updateservice.properties";
    public static final String DEFAULT_VERSION_FILE_UPDATER = "updater.properties";
    // Used as the check period in seconds when the interval key is absent; a configured 0 turns
    // the periodic check off instead.
    public static final long DEFAULT_UPDATE_INTERVAL = 600L;
    // Passed to UserNotifier as the spacing in seconds between repeated reminders about an update
    // the user was already told about.
    public static final  long DEFAULT_REMIND_INTERVAL = 86400L;
    
    // Both validateConfiguration and initializeWithValidatedConfiguration match these keys by
    // exact string equality, and they ignore any other key.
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

    public static final String DEFAULT_CLIENT_KEY_STORE = "ssl_client_keystore.jks";
    public static final String DEFAULT_CLIENT_TRUST_STORE = "ssl_truststore.jks";
    
    // This field and the next three stay null until startHook assigns them, so their getters
    // return null before the service has started.
    private UpdateNotifier updateNotifier;
    private UpdateServiceStorageAccessor updateStorageAccessor;
    private RunnableUpdateChecker updateCheck;
    // Replaced on every createServiceAccessHook call, so getServiceAccess returns the most
    // recently created access, not one per client.
    private SYRAZOUpdateServiceAccess serviceAccess;
    private Map<String, String> configuration;

    private Storage storageLocal;
    private Storage storageGlobal;
    private Scheduler scheduler;

    // Set only once, through registerInstaller, and installUpdate refuses to run while it is still
    // null.
    private UpdateInstaller updateInstaller;
    
    // Configuration
    private long updateCheckPeriod = DEFAULT_UPDATE_INTERVAL;
    // Has no default and is trimmed when read, so it stays null unless the required key reaches
    // initializeWithValidatedConfiguration.
    private String updateServerUrl;
    private String versionFile = DEFAULT_VERSION_FILE;
    private String versionFileUpdater = DEFAULT_VERSION_FILE_UPDATER;
    private UPDATE_METHOD updateMethod = DEFAULT_UPDATE_METHOD;
    private long updateRemindInterval = DEFAULT_REMIND_INTERVAL;
    // When true, fixCurrentVersion keeps the version from the updater file even when the classpath
    // reports a known version.
    private boolean forceUpdaterFileVersion = false;
    
    public UpdateService() {
        super(SYRAZOUpdateService.IDENTIFIER, SYRAZOUpdateServiceAccess.class);
    }

    @Override
    public final SYRAZOUpdateServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
        // Access is handed out only while the lifecycle state is STARTED, because the access works
        // on objects that startHook creates.
        Validate.notNull(componentIdentifier, "componentIdentifier must not be null");
        if (!this.getLifecycleState().equals(LifecycleState.STARTED)) {
            throw new IllegalStateException("Service is not started.");
        }
        LOGGER.trace("Service access requested for '{}'", componentIdentifier);
        // A fresh access object is built for each requesting component and overwrites the stored
        // one.
        this.serviceAccess = new UpdateServiceAccess(this);
        LOGGER.debug("Returning new service access for client '{}'.", componentIdentifier);
        return this.serviceAccess;
    }

    // Builds the placeholder versions "Initial" and "FactoryReset" as well as the version taken
    // from the runtime, all bound to this service.
    public Update createUpdate(final String id, final String name) {
        if (updateMethod == UPDATE_METHOD.docker) {
            return new DockerUpdate(id, name, this);
        } else {
            throw new StartFailedException("Unknown update method : "+this.updateMethod);
        }
    }

    /**
     * @return the scheduler
     */
    public Scheduler getScheduler() {
        return scheduler;
    }

    /**
     * @return the serviceAccess
     */
    public SYRAZOUpdateServiceAccess getServiceAccess() {
        return serviceAccess;
    }

    /**
     * @return the updateInstaller
     */
    public UpdateInstaller getUpdateInstaller() {
        return updateInstaller;
    }

    /**
     * @return the updateNotifier
     */
    public UpdateNotifier getUpdateNotifier() {
        return updateNotifier;
    }

    /**
     * @return the updateStorageAccessor
     */
    public UpdateServiceStorageAccessor getUpdateServiceStorageAccessor() {
        return this.updateStorageAccessor;
    }

    // The update is written by the storage accessor before the installer is looked up, so with no
    // installer registered the update is already stored when the IllegalStateException is thrown.
    public void installUpdate(final Update update) throws IOException {
        
        LOGGER.debug("Storing current update via storage accessor : {}", update.getId());
        // Throws NullPointerException if called before startHook, because the storage accessor is
        // created there.
        this.getUpdateServiceStorageAccessor().storeUpdate(update);

        UpdateInstaller installer;
        
        installer = getUpdateInstaller();
        if (installer == null) {
            throw new IllegalStateException("no installer registered on update service");
        } 

        LOGGER.debug("Calling installer to install update ...");
        installer.install(update);
    }

    /**
     * Does a factory reset.
     */
    public void performFactoryReset() throws IOException {
        // A factory reset goes through the normal install path as an update whose id and name are
        // both "FactoryReset".
        installUpdate(createUpdate("FactoryReset", "FactoryReset"));
    }
    
    @Override
    protected final void cleanUpHookHook() {
        LOGGER.debug("Cleaned up UpdateService.");
    }

    @Override
    protected final void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> config) {
        // The assertion only fires when the JVM runs with assertions enabled; otherwise a null map
        // fails at the loop below.
        assert config != null : "config must not be null";
        this.configuration = config;

        // Long.parseLong here relies on the interval values having passed validateConfiguration.
        // The force-version flag uses Boolean.parseBoolean, which gives true only for "true" in
        // any letter case and false for anything else.
        for (String key : configuration.keySet()) {
            if (CONFIG_KEY_UPDATE_SERVER_URL.equals(key)) {
                LOGGER.debug("SYRAZOUpdateService server url : {}", configuration.get(key));
                this.updateServerUrl = configuration.get(key);
                if (this.updateServerUrl != null) {
                    updateServerUrl = updateServerUrl.trim();
                }
            } else if (CONFIG_KEY_UPDATE_INTERVAL.equals(key)) {
                LOGGER.debug("SYRAZOUpdateService period : {}", configuration.get(key));
                // No check is made here, so a value such as "abc" would throw
                // NumberFormatException at this point.
                this.updateCheckPeriod = Long.parseLong(configuration.get(key));
            } else if (CONFIG_KEY_REMIND_INTERVAL.equals(key)) {
                LOGGER.debug("SYRAZOUpdateService user notification interval : {}", configuration.get(key));
                this.updateRemindInterval = Long.parseLong(configuration.get(key));
            } else if (CONFIG_KEY_VERSION_FILE.equals(key)) {
                LOGGER.debug("SYRAZOUpdateService versionFile : {}", configuration.get(key));
                this.versionFile = configuration.get(key);
                if (this.versionFile != null) {
                    versionFile = versionFile.trim();
                }
                
            } else if (CONFIG_KEY_VERSION_FILE_UPDATER.equals(key)) {
                LOGGER.debug("SYRAZOUpdateService versionFileUpdater : {}", configuration.get(key));
                this.versionFileUpdater = configuration.get(key);
                if (this.versionFileUpdater != null) {
                    versionFileUpdater = versionFileUpdater.trim();
                }
                
            } else if (CONFIG_KEY_METHOD.equals(key)) {
                LOGGER.debug("SYRAZOUpdateService update method : {}", configuration.get(key));
                // Enum valueOf is case-sensitive, so "docker" matches while "Docker" throws
                // IllegalArgumentException.
                this.updateMethod = UPDATE_METHOD.valueOf(configuration.get(key));
                
            } else if (CONFIG_KEY_VERSION_FILE_UPDATER_FORCEVERSION.equals(key)) {
                // force use of the updater file version instead of the classpath version
                this.forceUpdaterFileVersion = Boolean.parseBoolean(config.get(key));
                
            }
        }

    }

    // Registering is one-shot: a second call throws IllegalStateException even with the same
    // installer, and no method clears the field.
    protected void registerInstaller(final UpdateInstaller installer) {

        Validate.notNull(installer, "installer must not be null");
        if (this.updateInstaller != null) {
            throw new IllegalStateException("An installer is already registered.");
        }
        
        this.updateInstaller = installer;
        
    }

    @Override
    protected final void startHook(@Nonnull final SYRAZORuntime runtime) {
        assert runtime != null : "runtime must not be null";
        
        // Logged before the try block, so it shows the method picked by configuration, or the
        // default docker.
        LOGGER.debug("Starting SYRAZO Update Service with update method: {}",this.updateMethod);
        try {
            this.scheduler = runtime.getScheduler();
            
            final SYRAZOStorageServiceAccess access = runtime.getServiceAccess(SYRAZOStorageServiceAccess.class);
            this.storageLocal = access.getLocalStorage();
            this.storageGlobal = access.getGlobalStorage();
            // The storage accessor and the notifier must exist before
            // readAndNotifyCurrentUpdateState runs, because that method sends failure and success
            // events through updateNotifier.
            this.updateStorageAccessor = new UpdateServiceStorageAccessor(this.storageLocal, this.versionFile);
            this.updateNotifier = new ThreadsafeUpdateNotifier();
            
            final UpdateClient updateClient = createUpdateClient();
            UserNotifier userNotifier = new UserNotifier(runtime.getServiceAccess(SYRAZONotificationServiceAccess.class),
                    runtime.getServiceAccess(SYRAZOUserManagementServiceAccess.class),
                    updateStorageAccessor, updateRemindInterval);
            // The user notifier is registered before the updater state is read, so a failed or
            // successful update found at start reaches the user.
            this.updateNotifier.registerObserver(userNotifier);            
            // First take the version recorded by the updater (or "Initial"), then let
            // fixCurrentVersion swap in the classpath version when allowed. The result becomes the
            // baseline for the periodic check.
            Update currentVersion = this.readAndNotifyCurrentUpdateState();
            currentVersion = this.fixCurrentVersion(currentVersion);
            // The checker is built only after the current version is known. startUpdateChecker
            // skips starting it while this field is null.
            this.updateCheck = new RunnableUpdateChecker(runtime.getScheduler(), updateClient, updateNotifier);
            this.startUpdateChecker(currentVersion);

        } catch (ServiceAccessNotFoundException e) {
            // Raised when any of the three service lookups in the try block fails, which aborts
            // the start.
            throw new StartFailedException("Could not resolve storage service", e);
        } catch (IOException e) {
            throw new StartFailedException("Could not init update client", e);
        } catch (ConnectionInitializationException e) {
            throw new StartFailedException("Could not init update client", e);
        }

        LOGGER.debug("Started SYRAZO Update Service");
    }

    @Override
    protected final void stopHook() {
        // updateCheck is null if startHook failed before the checker was built or was never run,
        // so stopping must tolerate that.
        if (this.updateCheck != null) {
            this.updateCheck.stopPeriodicCheck();
        }
        LOGGER.debug("Stopped UpdateService.");
    }

    @Override
    protected final void validateConfiguration(@Nonnull final Map<String, String> config) throws UpdateServiceConfigurationException {
        assert config != null : "config must not be null";
        assert !config.isEmpty() : "config must not be empty";

        for (String key : config.keySet()) {
            if (CONFIG_KEY_UPDATE_INTERVAL.equals(key) || CONFIG_KEY_REMIND_INTERVAL.equals(key)) {
                try {
                    final long parsedLong = Long.parseLong(config.get(key));
                    // Zero passes validation and later switches the periodic check off in
                    // startUpdateChecker.
                    if (parsedLong >= 0) {
                        continue;
                    } else {
                        throw new UpdateServiceConfigurationException(String.format("Key '%s' must be >= 0 but is '%s'", key, parsedLong));
                    }
                } catch (NumberFormatException e) {
                    throw new UpdateServiceConfigurationException(e.getMessage(), e);
                }
            } else if (CONFIG_KEY_METHOD.equals(key)) {
            	// A name that is not an enum constant makes valueOf throw IllegalArgumentException
            	// before the comparison below is reached.
            	final UPDATE_METHOD method = UPDATE_METHOD.valueOf(config.get(key));
            	if (UPDATE_METHOD.docker != method) {
            		throw new UpdateServiceConfigurationException("Unknown update method type.");
            	}
            }  
        }
    }

    // The client gets the whole configuration map and an SSL accessor over global storage, while
    // the version files are read from local storage.
    private UpdateClient createUpdateClient() throws IOException, ConnectionInitializationException {
    	if (updateMethod == UPDATE_METHOD.docker) {
            // updateServerUrl may still be null here if the URL key never reached
            // initializeWithValidatedConfiguration.
            return new DockerUpdateClient(updateServerUrl, this, this.configuration, new SslStorageAccessor(storageGlobal));
    	} else {
    		throw new StartFailedException("Unknown update method : "+this.updateMethod);
    	}
    }

    // Example: runtime "1.2.0", updater "1.1.0", not forced gives a warning and then
    // createUpdate("1.2.0", the updater's name). If the runtime lookup throws, or returns
    // "Unknown", the updater's version is returned unchanged.
    private Update fixCurrentVersion(final Update currentVersionFromUpdater) {

        assert currentVersionFromUpdater != null : "currentVersionFromUpdater must not be null" ;

        String currentIdFromRuntime = null;
        // Any exception from the runtime version lookup is only logged, which leaves the id null,
        // so the updater's version is used.
        try {
            // get version info from classpath
            currentIdFromRuntime = SYRAZORuntime.RUNTIME_VERSION.getVersion();
        } catch (Exception ex) {
            LOGGER.error("Could not get current version from runtime due to : {}", ex.getMessage());
        }
        LOGGER.debug("Current version from runtime : {}", currentIdFromRuntime);
        LOGGER.debug("Current version from updater : {}", currentVersionFromUpdater.getId());
        
        // The mismatch warning is logged even when the updater file version is forced, so the
        // difference always shows up in the logs.
        if (currentIdFromRuntime != null && !currentIdFromRuntime.equals(currentVersionFromUpdater.getId())) {
            LOGGER.warn("Version identifier '{}' stored in SYRAZO's classpath differs from updater file: '{}'", 
                    currentIdFromRuntime, currentVersionFromUpdater.getId());
        }

        if(!this.forceUpdaterFileVersion) {

            // prefer the current version from the classpath version-properties file if it is known
            if ( currentIdFromRuntime != null && !currentIdFromRuntime.equals(UNKNOWN_VERSION)) {
                LOGGER.debug("Using current version from classpath version-properties file : {}",currentIdFromRuntime);
                // Only the id comes from the classpath; the name is kept from the updater's
                // version.
                return createUpdate(currentIdFromRuntime,currentVersionFromUpdater.getName());
            } else {
                LOGGER.debug("Ignoring unknown current version from classpath version-properties file : {}",currentIdFromRuntime);
            }

        } else {
            LOGGER.debug("Ignoring current version from classpath version-properties file : {} because use of updater file version is forced by runtime configuration.",currentIdFromRuntime);
        }

        // fall back to the current update provided by the updater
        return currentVersionFromUpdater;

        
    }

    // An IOException stops the remaining reads. Failure and success already read are still sent,
    // and a current version not yet read falls back to "Initial".
    private Update readAndNotifyCurrentUpdateState() {
       
        // Each of these stays null when the updater file has no such entry, and a null entry sends
        // no notification.
        Update currentVersion = null;
        Update updateFailure = null;
        Update updateSuccess = null;
        
        try {

            // read current version from update version file provided by updater
            UpdaterStorageAccessor updaterAccessor = new UpdaterStorageAccessor(storageLocal, versionFileUpdater, this);
            
            Update currentVersionFromFile = updaterAccessor.loadCurrentVersion();
            if (currentVersionFromFile != null) {
                LOGGER.debug("Current version from updater : {} ({})",currentVersionFromFile.getId(), currentVersionFromFile.getName());
            }
            // Example: when the file has no current version, currentVersion becomes an update with
            // id and name "Initial", which later serves as the baseline for the periodic check.
            currentVersion = (currentVersionFromFile != null ? currentVersionFromFile : createUpdate("Initial", "Initial"));
            
            // check updater if an update failed?
            updateFailure = updaterAccessor.loadFailureVersion();
            
            // check updater if an update succeeded?
            updateSuccess = updaterAccessor.loadPerformedUpdate();

        } catch (IOException ex) {
            LOGGER.warn("Exception caught while reading version file : {}",ex.getMessage());
            if (currentVersion == null) {
                // Only set when the failure happened before currentVersion was assigned, so a
                // version that was already read is kept.
                currentVersion = createUpdate("Initial", "Initial");
            }
        } 
        
        // A failure is sent to observers before a success, and both are sent when the updater
        // recorded both.
        if (updateFailure!=null) {
            LOGGER.debug("Update failure from updater : {} ({})",updateFailure.getId(), updateFailure.getName());
            updateNotifier.notifyObserversOnFailedUpdate(updateFailure);
        }
        
        if (updateSuccess!=null) {
            LOGGER.debug("Update success from updater : {} ({})",updateSuccess.getId(), updateSuccess.getName());
            updateNotifier.notifyObserversOnSuccessfulUpdate(updateSuccess);
        }

        return currentVersion;
        
    }
    
    // Takes currentVersion as the baseline the checker compares remote updates against.
    private void startUpdateChecker(Update currentVersion) {
        
        // A period of 0 (allowed by validation) or below leaves the checker built but not started,
        // so only the start-up notifications happen.
        if (updateCheckPeriod <= 0) {
            LOGGER.debug("Periodic update check is disabled via configured interval of {}.", updateCheckPeriod);
        } else {
            if (updateCheck != null) {
                // The period is the configured value in seconds, 600 by default.
                this.updateCheck.startPeriodicCheck(updateCheckPeriod, currentVersion);
            }
        }

    }

}
