/*
 * Runs the app management service: it reads a flat configuration map in which five reserved keys
 * give the installed-app directory and SSL resource names, and every other entry names an app
 * store and its URL. The configuration is checked by validateConfiguration and then split by
 * initializeWithValidatedConfiguration into SSL settings, the storage location and registered
 * stores. startHook needs setLifecycleExecutor to have been called first; it builds one callback
 * registry, app storage, icon cache, app registry and app manager, and subscribes an observer that
 * uninstalls a deleted user's apps. Service accesses created while started all share that manager,
 * callback registry and store set.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.common.binary.repository.BinaryRepository;
import de.syrazo.common.binary.repository.filesystem.FileSystemRepository;
import de.syrazo.common.binary.repository.service.ServiceBinaryRepository;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppIcon;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementService;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.LifecycleExecutor;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;
import de.syrazo.runtime.service.appmanagement.impl.icons.RepositoryBasedAppIcon;
import de.syrazo.runtime.service.appmanagement.impl.repository.AppConfigurator;
import de.syrazo.runtime.service.appmanagement.impl.storage.CombiningServiceAccessor;
import de.syrazo.runtime.service.appmanagement.impl.store.AppStores;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.restclient.ConnectionInitializationException;
import de.syrazo.utilities.string.parser.StringParser;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppManagementService extends AbstractSYRAZORuntimeService<SYRAZOAppManagementServiceAccess> implements SYRAZOAppManagementService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AppManagementService.class);

    /**
     * Reserved keys: their entries configure this service itself, skip the store-protocol check,
     * and are removed before the remaining entries are registered as stores.
     */
    private static final String CONFIG_KEY_APP_DIR = "installedAppsDir";
    private static final String CONFIG_KEY_TRUST_STORE = "trustStoreResourceName";
    private static final String CONFIG_KEY_TRUST_STORE_PASSWORD = "trustStorePasswordResourceName";
    private static final String CONFIG_KEY_CLIENT_KEY_STORE = "clientKeyStoreResourceName";
    private static final String CONFIG_KEY_CLIENT_KEY_STORE_PASSWORD = "keyStorePasswordResourceName";
    /**
     * The single list used both by the protocol exemption in validateConfiguration and by
     * removeConfigKeys, so a new reserved key must be added here to be handled in both places.
     */
    private static final List<String> CONFIG_KEYS = Collections.unmodifiableList(
            Arrays.asList(CONFIG_KEY_APP_DIR, CONFIG_KEY_TRUST_STORE, CONFIG_KEY_TRUST_STORE_PASSWORD, CONFIG_KEY_CLIENT_KEY_STORE, CONFIG_KEY_CLIENT_KEY_STORE_PASSWORD)
    );

    private final AppStoreManager appStoreManager = new AppStoreManager();
    private final SSLContextFactory sslContextFactory = new SSLContextFactory();
    /**
     * Must be set through setLifecycleExecutor before start; otherwise startHook throws
     * IllegalStateException before building anything.
     */
    private LifecycleExecutor lifecycleExecutor = null;
    private CallbackRegistry callbackRegistry = null;
    private AppManager appManager = null;
    /**
     * Starts true and becomes false only at the end of a successful startHook, so
     * createServiceAccessHook refuses requests until every start step has completed.
     */
    private boolean stopped = true;
    /**
     * Null when no installedAppsDir is configured, which makes createAppStorage use a
     * ServiceBinaryRepository instead of a directory.
     */
    private String storageLocation = null;

    public AppManagementService() {
        super(SYRAZOAppManagementService.IDENTIFIER, SYRAZOAppManagementServiceAccess.class);
    }

    @Override
    protected final void validateConfiguration(final Map<String, String> configuration) throws ConfigurationException {
        assert configuration != null : "configuration must not be null";

        // An empty configuration is accepted with only a warning; the service then starts with no
        // stores and service-based storage.
        if (configuration.isEmpty()) {
            LOGGER.warn("No SYRAZO App Store configured.");
        } else {

            for (Map.Entry<String, String> storeEntry : configuration.entrySet()) {
                String storeUrl = storeEntry.getValue();

                // Key and value must both be non-blank; a value of only spaces is rejected, and a
                // null value fails the assert, or fails on trim when assertions are off.
                assertStringNotEmpty(storeEntry.getKey());
                assertStringNotEmpty(storeUrl);

                // The substitution result is discarded; it runs only so that a reference to an
                // unknown variable raises ParseException now rather than at start, and it applies
                // to reserved values too.
                if (StringParser.isSubstitutable(storeUrl, Collections.emptyMap())) {
                    //we can apply substitution without a replacer here
                    try {
                        StringParser.substituteVariables(storeUrl, Collections.emptyMap());
                    } catch (ParseException e) {
                        throw new AppManagementServiceConfigurationException("Store URL contains unknown replacement: " + e.getMessage(), e);
                    }
                }

                // Reserved-key values are not store URLs, so only store entries must begin with a
                // protocol AppStores accepts.
                if (!CONFIG_KEYS.contains(storeEntry.getKey()) && !AppStores.startsWithValidProtocol(storeUrl)) {
                    throw new AppManagementServiceConfigurationException("Unknown store protocol found in store URL: " + storeUrl);
                }
            }

        }
    }

    private void assertStringNotEmpty(final String stringToCheck) throws AppManagementServiceConfigurationException {
        assert stringToCheck != null : "stringToCheck must not be null";
        // Trimming makes whitespace-only strings count as empty, e.g. "  " trims to length 0.
        if (stringToCheck.trim().length() < 1) {
            throw new AppManagementServiceConfigurationException("Configuration keys and values must not be null.");
        }
    }

    @Override
    protected final void initializeWithValidatedConfiguration(final Map<String, String> configuration) {
        assert configuration != null : "configuration must not be null";

        // Absent reserved keys yield null here; a null storageLocation later selects service-based
        // storage.
        storageLocation = configuration.get(CONFIG_KEY_APP_DIR);
        sslContextFactory.setTrustStoreResourceName(configuration.get(CONFIG_KEY_TRUST_STORE));
        sslContextFactory.setTrustStorePasswordResourceName(configuration.get(CONFIG_KEY_TRUST_STORE_PASSWORD));
        sslContextFactory.setClientKeyStoreResourceName(configuration.get(CONFIG_KEY_CLIENT_KEY_STORE));
        sslContextFactory.setClientKeyStorePasswordResourceName(configuration.get(CONFIG_KEY_CLIENT_KEY_STORE_PASSWORD));

        // For example {installedAppsDir: a directory, main: a store URL} leaves only "main" to be
        // registered as a store.
        Map<String, String> clearedConfiguration = removeConfigKeys(configuration);
        for (Map.Entry<String, String> storeConfiguration : clearedConfiguration.entrySet()) {
            String storeName = storeConfiguration.getKey();
            String storeURL = storeConfiguration.getValue();
            appStoreManager.registerAppStore(storeName, storeURL);
        }
    }

    private Map<String, String> removeConfigKeys(java.util.Map<String, String> configuration) {
        // Works on a copy so the caller's configuration map keeps its reserved entries.
        Map<String, String> clearedConfigMap = new HashMap<>(configuration);
        for (String configKey : CONFIG_KEYS) {
            clearedConfigMap.remove(configKey);
        }
        return clearedConfigMap;
    }

    @Override
    protected final void startHook(final SYRAZORuntime runtime) {
        assert runtime != null : "runtime must not be null";
        if (lifecycleExecutor == null) {
            throw new IllegalStateException("LifecycleExecutor not set");
        }
        // A fresh registry per start; the same instance goes to the app registry and to every
        // service access created afterwards.
        callbackRegistry = new ThreadSafeCallbackRegistry();

        try {
            LOGGER.trace("Starting SYRAZOAppManagementService.");
            final CombiningServiceAccessor serviceAccessor = new CombiningServiceAccessor(runtime);

            // SSL setup errors are only logged inside startAppStores, so the service still starts,
            // but the stores are then never started because create threw first.
            startAppStores(serviceAccessor);

            // Unlike SSL errors, a storage failure escapes startHook as InitializeFailedException,
            // and stopped stays true.
            final BinaryRepository<AppIdentifier, AppConfiguration> appStorage = createAppStorage(serviceAccessor);
            final AppIconCache<AppIdentifier> iconCache = new AppIconCache<>(new InstalledAppIconFactory(appStorage));

            final ReentrantLockAppRegistry appRegistry = new ReentrantLockAppRegistry(serviceAccessor, callbackRegistry, iconCache);
            appManager = new AppInstanceManager(lifecycleExecutor, appRegistry, serviceAccessor, appStorage);
            // Registering the app registry lets it follow app state changes reported by the
            // lifecycle executor.
            lifecycleExecutor.registerStateChangeCallback(appRegistry);

            final SYRAZOUserManagementServiceObserver deletionObserver = new UserDeletionObserver(appManager);
            serviceAccessor.getUserManagementServiceAccess().subscribeObserver(deletionObserver);

            // The stop task undoes the observer subscription and disposes the accessor that
            // startHook created.
            runOnStop(new Runnable() {
                @Override
                public void run() {
                    serviceAccessor.getUserManagementServiceAccess().unsubscribeObserver(deletionObserver);
                    serviceAccessor.dispose();
                }
            });

            // Set last so that a failure in any earlier step leaves the service reporting itself
            // as stopped.
            stopped = false;

            LOGGER.debug("Started SYRAZOAppManagementService.");
        } catch (ServiceAccessNotFoundException e) {
            throw new StartFailedException(e.getMessage(), e);
        }
    }

    private void startAppStores(final CombiningServiceAccessor serviceAccessor) {
        Validate.notNull(serviceAccessor, "serviceAccessor must not be null");
        try {
            // If create throws, startAppStores is skipped and the catch blocks below only log the
            // cause.
            appStoreManager.startAppStores(sslContextFactory.create(serviceAccessor));
        } catch (IOException e) {
            LOGGER.error("SSL setup failed: {}", e.getMessage(), e);
        } catch (ConnectionInitializationException e) {
            LOGGER.error("SSL setup failed: {}", e.getMessage(), e);
        }
    }

    private BinaryRepository<AppIdentifier, AppConfiguration> createAppStorage(final CombiningServiceAccessor accessor) {
        assert accessor != null : "accessor must not be null";
        try {
            if (storageLocation == null) {
                return new ServiceBinaryRepository<>(accessor, new AppConfigurator());
            } else {
                // Variables in the directory path are substituted with an empty replacement map,
                // as in validateConfiguration.
                final Path path = Paths.get(StringParser.substituteVariables(storageLocation, Collections.emptyMap()));
                LOGGER.debug("BinRepository initialized using directory '{}'", path);
                return new FileSystemRepository<>(path, new AppConfigurator());
            }
        } catch (Exception e) {
            throw new InitializeFailedException(e.getMessage(), e);
        }
    }

    @Override
    protected final void stopHook() {
        // Dropping the manager together with stopped = true means no new access can be built from
        // a stale manager until the next start.
        appManager = null;
        appStoreManager.stopAppStores();
        stopped = true;

        LOGGER.debug("Stopped AppManagementService.");
    }

    @Override
    protected final void cleanUpHookHook() {
        LOGGER.debug("Cleaned up AppManagementService.");
    }

    @Override
    public final SYRAZOAppManagementServiceAccess createServiceAccessHook(final ComponentIdentifier componentIdentifier) {
        Validate.notNull(componentIdentifier, "componentIdentifier must not be null");
        // Checked first so no access is built while appManager or callbackRegistry are null or
        // left over from before the service stopped.
        if (stopped) {
            throw new IllegalStateException("Service is not started.");
        }

        LOGGER.trace("Service access requested for '{}'", componentIdentifier);
        // Each request gets a new access object, but all of them share the current manager,
        // callback registry and store set.
        SYRAZOAppManagementServiceAccess serviceAccess = new AppManagementServiceAccess(appManager, callbackRegistry, appStoreManager.getStores());
        LOGGER.debug("Returning new service access for client '{}'.", componentIdentifier);
        return serviceAccess;
    }

    @Override
    public final void setLifecycleExecutor(final LifecycleExecutor executor) {
        // Validate.notNull returns its argument, so a null executor is rejected before the field
        // is assigned.
        lifecycleExecutor = Validate.notNull(executor, "executor must not be null");
        LOGGER.debug("LifecycleExecutor set to '{}'", executor);
    }

    /**
     * Keeps installed apps consistent with user management by uninstalling everything a deleted
     * user had installed.
     */
    private static class UserDeletionObserver implements SYRAZOUserManagementServiceObserver {
        private final AppManager appManager;

        public UserDeletionObserver(final AppManager manager) {
            appManager = Validate.notNull(manager, "manager must not be null");
        }

        @Override
        public final void onUserDeleted(UserIdentifier userIdentifier) {
            Validate.notNull(userIdentifier, "userIdentifier must not be null");

            try {
                // Apps are uninstalled one by one; the first exception stops the loop, so later
                // apps stay installed and the error is only logged.
                Set<AppIdentifier> apps = appManager.getApps(userIdentifier);
                for (AppIdentifier app : apps) {
                    appManager.uninstallApp(app, userIdentifier);
                }
            } catch (Exception e) {
                LOGGER.warn("ERROR uninstalling all apps for user identified by '{}': {}", userIdentifier, e.getMessage(), e);
            }
        }

        @Override
        public final void onUserAdded(SYRAZOUser userInfo) {
            //dummy, not interested
        }

        @Override
        public final void onUserUpdated(SYRAZOUser userInfo) {
            //dummy, not interested
        }

    }

    /**
     * Supplies the icon cache with icons that read installed app data from the same repository
     * used for app storage.
     */
    private static class InstalledAppIconFactory implements AppIconCache.AppIconFactory<AppIdentifier> {
        private static final Logger FACTORY_LOGGER = LoggerFactory.getLogger(InstalledAppIconFactory.class);

        private final BinaryRepository<AppIdentifier, AppConfiguration> binaryRepository;

        public InstalledAppIconFactory(final BinaryRepository<AppIdentifier, AppConfiguration> repository) {
            binaryRepository = Validate.notNull(repository, "repository must not be null");
        }

        @Override
        public final AppIcon create(final AppIdentifier key, final AppIcon fallback) {
            FACTORY_LOGGER.trace("Created new JarBasedAppIcon for app '{}'.", key);
            // The fallback is handed to the icon itself, which uses it with the repository and app
            // key.
            return new RepositoryBasedAppIcon(binaryRepository, key, fallback);
        }

    }
}
