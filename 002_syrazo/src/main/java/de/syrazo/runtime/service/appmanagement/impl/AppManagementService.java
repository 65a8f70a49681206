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
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppIcon;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementService;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.LifecycleExecutor;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link SYRAZOAppManagementService}. Provides {@link SYRAZOAppManagementServiceAccess} instances and
 * manages apps.
 */
public class AppManagementService extends AbstractSYRAZORuntimeService<SYRAZOAppManagementServiceAccess> implements
		SYRAZOAppManagementService {

	/**
	 * Factory class to create {@link RepositoryBasedAppIcon}s associated with a specific {@link AppIdentifier} that
	 * can be used to access app icons.
	 */
	private static class InstalledAppIconFactory implements AppIconCache.AppIconFactory<AppIdentifier> {

		/**
		 * The binary repository to resolve app icons from.
		 */
		private final BinaryRepository<AppIdentifier, AppConfiguration> binaryRepository;

		/**
		 * Create a new factory for {@link RepositoryBasedAppIcon}s using a {@link BinaryRepository}.
		 * 
		 * @param repository
		 *            The binary repository used to resolve the icons. Must not be <code>null</code>.
		 */
		private InstalledAppIconFactory(final BinaryRepository<AppIdentifier, AppConfiguration> repository) {
			// Rejected early so that a missing repository fails here, not later when an icon is
			// first created.
			this.binaryRepository = Objects.requireNonNull(repository, "repository must not be null");
		}

		/**
		 * Creates a new {@link RepositoryBasedAppIcon} associated with the specified {@link AppIdentifier}.
		 * 
		 * @param key
		 *            The {@link AppIdentifier} used to retrieve the app icon.
		 * @param fallback
		 *            A fallback icon for the created {@link RepositoryBasedAppIcon} in case no icon can be loaded.
		 * @return A non-<code>null</code> {@link RepositoryBasedAppIcon}.
		 */
		@Override
		public final AppIcon create(final AppIdentifier key, final AppIcon fallback) {
			// The log text names JarBasedAppIcon, but the object created is a
			// RepositoryBasedAppIcon.
			LOGGER.trace("Created new JarBasedAppIcon for app '{}'.", key);
			return new RepositoryBasedAppIcon(binaryRepository, key, fallback);
		}
	}

	/**
	 * Observer that is notified about obsolete users and uninstalls all apps belonging to these users.
	 */
	private static class UserDeletionObserver implements SYRAZOUserManagementServiceObserver {

		/**
		 * The app manager responsible for uninstalling apps.
		 */
		@Nonnull
		private final AppManager appManager;

		/**
		 * Create a new user deletion observer.
		 * 
		 * @param manager
		 *            The {@link AppManager} responsible for uninstalling apps. Must not be <code>null</code>.
		 */
		private UserDeletionObserver(final AppManager manager) {
			this.appManager = Objects.requireNonNull(manager, "manager must not be null");
		}

		/**
		 * Called to notify the observer that a user has been added, but this observer does not need to be notified
		 * about that.
		 * 
		 * @param userInfo
		 *            Wrapper containing all relevant information regarding the added user.
		 */
		@Override
		public final void onUserAdded(final SYRAZOUser userInfo) {
			// this method does nothing
		}

		/**
		 * Called to notify the observer that a user has been removed.
		 * 
		 * @param userIdentifier
		 *            Identifies the removed user.
		 */
		@Override
		public final void onUserDeleted(final UserIdentifier userIdentifier) {
			Objects.requireNonNull(userIdentifier, "userIdentifier must not be null");
			final Set<AppIdentifier> apps;
			try {
				// Without a known user there is nothing to uninstall. The failure is logged and
				// the notification returns normally, so the notifying service is not disturbed.
				apps = appManager.getApps(userIdentifier);
			} catch (final UnknownIdentifierException e) {
				LOGGER.warn(
						"Unable to uninstall apps of user identified by '{}': The user is unknown.",
						userIdentifier,
						e);
				return;
			}
			for (final AppIdentifier app : apps) {
				try {
					// Each app is uninstalled on its own. A failure is logged and the loop carries
					// on, so one broken app does not keep the user's other apps installed.
					appManager.uninstallApp(app, userIdentifier);
				} catch (final Exception e) {
					LOGGER.warn(
							"Failed to uninstall app identified by '{}' for user identified by '{}': {}",
							app.value,
							userIdentifier,
							e.getMessage(),
							e);
				}
			}
		}

		/**
		 * Called to notify the observer that a user has been updated, but this observer does not need to be notified
		 * about that.
		 * 
		 * @param userInfo
		 *            Wrapper containing all relevant information regarding the updated user.
		 */
		@Override
		public final void onUserUpdated(final SYRAZOUser userInfo) {
			// this method does nothing
		}
	}

	/**
	 * The service logger.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(AppManagementService.class);

	/**
	 * Configuration key to identify the place where the application is stored on the file system.
	 */
	private static final String CONFIG_KEY_APP_DIR = "installedAppsDir";

	/**
	 * Configuration key to identify the trust store resource that contain the certificates to be trusted.
	 */
	private static final String CONFIG_KEY_TRUST_STORE = "trustStoreResourceName";

	/**
	 * Configuration key to identify the resource that defines the password of the trust store.
	 */
	private static final String CONFIG_KEY_TRUST_STORE_PASSWORD = "trustStorePasswordResourceName";

	/**
	 * Configuration key to identify the client key store resource.
	 */
	private static final String CONFIG_KEY_CLIENT_KEY_STORE = "clientKeyStoreResourceName";

	/**
	 * Configuration key to identify the resource that defines the password of the client key store.
	 */
	private static final String CONFIG_KEY_CLIENT_KEY_STORE_PASSWORD = "keyStorePasswordResourceName";

	/**
	 * Keys of the configuration entries defined by the AppManagementService.
	 */
	private static final List<String> CONFIG_KEYS = Collections.unmodifiableList(Arrays.asList(

	CONFIG_KEY_APP_DIR,

	CONFIG_KEY_TRUST_STORE,

	CONFIG_KEY_TRUST_STORE_PASSWORD,

	CONFIG_KEY_CLIENT_KEY_STORE,

	CONFIG_KEY_CLIENT_KEY_STORE_PASSWORD));

	/**
	 * Manages the app stores that provide apps.
	 */
	private final AppStoreManager appStoreManager = new AppStoreManager();

	/**
	 * Factory for creating {@link SSLContext} instances.
	 */
	private final SSLContextFactory sslContextFactory = new SSLContextFactory();

	/**
	 * The lifecycle executor.
	 */
	private LifecycleExecutor lifecycleExecutor = null;

	/**
	 * The callback registry.
	 */
	private CallbackRegistry callbackRegistry = null;

	/**
	 * The app manager.
	 */
	private AppManager appManager = null;

	/**
	 * Whether the service is stopped.
	 */
	private boolean stopped = true;

	/**
	 * The location where the application is stored on the file system.
	 */
	private String storageLocation = null;

	/**
	 * Creates a new {@link AppManagementService}.
	 */
	public AppManagementService() {
		super(SYRAZOAppManagementService.IDENTIFIER, SYRAZOAppManagementServiceAccess.class);
	}

	@Override
	public final SYRAZOAppManagementServiceAccess createServiceAccessHook(
			@Nonnull final ComponentIdentifier componentIdentifier) {
		Objects.requireNonNull(componentIdentifier, "componentIdentifier must not be null");
		// stopped starts out true and becomes false only at the end of a successful startHook.
		// Before that point appManager and callbackRegistry are not yet usable.
		if (stopped) {
			throw new IllegalStateException("Service is not started.");
		}
		LOGGER.trace("Service access requested for '{}'", componentIdentifier);
		// Every call returns a new access object. It shares the current manager, registry and the
		// store list taken at this moment.
		final SYRAZOAppManagementServiceAccess serviceAccess =
				new AppManagementServiceAccess(appManager, callbackRegistry, appStoreManager.getStores());
		LOGGER.trace("Returning new service access for client '{}'.", componentIdentifier);
		return serviceAccess;
	}

	@Override
	public final void setLifecycleExecutor(final LifecycleExecutor executor) {
		// This must be called before startHook, which fails with IllegalStateException while the
		// executor is unset.
		lifecycleExecutor = Objects.requireNonNull(executor, "executor must not be null");
		LOGGER.trace("LifecycleExecutor set to '{}'", executor);
	}

	@Override
	protected final void cleanUpHookHook() {
		// Nothing need to be cleaned up.
		LOGGER.debug("Cleaned up AppManagementService.");
	}

	@Override
	protected final void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
		assert configuration != null : "configuration must not be null";

		// Retrieve the storage location.
		storageLocation = configuration.get(CONFIG_KEY_APP_DIR);

		// These resource names may be null when the entries are absent. They are only stored here
		// and used later, when the SSL context is created in startAppStores.
		sslContextFactory.setTrustStoreResourceName(configuration.get(CONFIG_KEY_TRUST_STORE));
		sslContextFactory.setTrustStorePasswordResourceName(configuration.get(CONFIG_KEY_TRUST_STORE_PASSWORD));
		sslContextFactory.setClientKeyStoreResourceName(configuration.get(CONFIG_KEY_CLIENT_KEY_STORE));
		sslContextFactory.setClientKeyStorePasswordResourceName(configuration.get(CONFIG_KEY_CLIENT_KEY_STORE_PASSWORD));

		// Every entry that is not one of the service's own keys is read as a store name mapped to
		// a store URL.
		final Map<String, String> clearedConfiguration = removeConfigKeys(configuration);
		// Retrieve the app stores to be queried.
		for (final Map.Entry<String, String> storeConfiguration : clearedConfiguration.entrySet()) {
			final String storeName = storeConfiguration.getKey();
			final String storeURL = storeConfiguration.getValue();
			appStoreManager.registerAppStore(storeName, storeURL);
		}
	}

	@Override
	protected final void startHook(final SYRAZORuntime runtime) {
		assert runtime != null : "runtime must not be null";
		// The executor cannot be injected through the configuration. It has to be set through
		// setLifecycleExecutor before the service starts.
		if (lifecycleExecutor == null) {
			throw new IllegalStateException("LifecycleExecutor not set");
		}
		// A fresh registry is created on each start, so callbacks registered before a stop do not
		// carry over.
		callbackRegistry = new ThreadSafeCallbackRegistry();
		try {
			LOGGER.trace("Starting SYRAZOAppManagementService.");
			final CombiningServiceAccessor serviceAccessor = new CombiningServiceAccessor(runtime);

			// If SSL setup fails, it is only logged inside startAppStores and the start continues
			// without stores.
			startAppStores(serviceAccessor);

			final BinaryRepository<AppIdentifier, AppConfiguration> appStorage = createAppStorage(serviceAccessor);

			final AppIconCache<AppIdentifier> iconCache =
					new AppIconCache<AppIdentifier>(new InstalledAppIconFactory(appStorage));
			final ReentrantLockAppRegistry appRegistry =
					new ReentrantLockAppRegistry(serviceAccessor, callbackRegistry, iconCache);
			appManager = new AppInstanceManager(lifecycleExecutor, appRegistry, serviceAccessor, appStorage);

			// Stale instances are removed before startApps, so apps of deleted users are never
			// started.
			removeStaleAppInstances(serviceAccessor, appRegistry);

			appManager.startApps();

			// This is registered only after the apps have started, so the registry does not
			// receive state changes from that initial start.
			lifecycleExecutor.registerStateChangeCallback(appRegistry);

			// register observer to remove apps as soon as their user is removed
			final SYRAZOUserManagementServiceObserver deletionObserver = new UserDeletionObserver(appManager);
			// The cleanup registered below undoes this subscription when the service stops.
			serviceAccessor.getUserManagementServiceAccess().subscribeObserver(deletionObserver);

			// remove associations of observer and service
			runOnStop(new Runnable() {

				@Override
				public void run() {
					serviceAccessor.getUserManagementServiceAccess().unsubscribeObserver(deletionObserver);
					serviceAccessor.dispose();
				}
			});
			// This is reached only if every step above succeeded. A thrown exception leaves the
			// service marked stopped.
			stopped = false;
			LOGGER.debug("Started SYRAZOAppManagementService.");
		} catch (final ServiceAccessNotFoundException e) {
			throw new StartFailedException(e.getMessage(), e);
		}
	}

	/**
	 * Removes all app instances of no longer existing users.
	 * <p>
	 * The {@link ReentrantLockAppRegistry} might still contain stale apps, i.e. installed apps the users of which do
	 * not exist anymore. Those app instances are uninstalled here.
	 * 
	 * @param serviceAccessor
	 *            The {@link CombiningServiceAccessor} used to verify the identifiers of the apps recorded in the App
	 *            registry against the users managed by the User Management Service. Must not be <code>null</code>.
	 * @param appRegistry
	 *            The {@link ReentrantLockAppRegistry} which might contain stale identifier which will get removed.
	 *            Must not be <code>null</code>.
	 */
	private void removeStaleAppInstances(final @Nonnull CombiningServiceAccessor serviceAccessor,
			final @Nonnull ReentrantLockAppRegistry appRegistry) {

		// get apps that are no longer needed but still recorded in registry
		final Set<AppInstanceIdentifier> appsOfRemovedUsers = getAppsOfRemovedUsers(serviceAccessor, appRegistry);
		// Returning early skips the uninstall call when no user was removed.
		if (appsOfRemovedUsers.isEmpty()) {
			// we are done here
			return;
		}

		// uninstall those apps (appManager.uninstallApps returns only removed apps)
		final Set<AppInstanceIdentifier> removedIdentifiers = appManager.uninstallApps(appsOfRemovedUsers);

		// log results
		appsOfRemovedUsers.removeAll(removedIdentifiers);
		// After removeAll, appsOfRemovedUsers holds only the instances that could not be
		// uninstalled.
		if (!removedIdentifiers.isEmpty()) {
			LOGGER.info("The following stale app instances were uninstalled: {}", removedIdentifiers);
		}

		if (!appsOfRemovedUsers.isEmpty()) {
			LOGGER.warn(
					"The following stale app instance survived the uninstallation of app instances of removed users: {}",
					appsOfRemovedUsers);
		}
	}

	/**
	 * Gets a {@link Set} of {@link AppInstanceIdentifier} of app instances the users of which no longer exist.
	 * <p>
	 * Iterates over all apps recorded in the specified {@link ReentrantLockAppRegistry} and compares the
	 * {@link UserIdentifier} against the users retrieved from the specified {@link CombiningServiceAccessor}.
	 * 
	 * @param serviceAccessor
	 *            The {@link CombiningServiceAccessor} holding the user information. Must not be <code>null</code>.
	 * @param appRegistry
	 *            The {@link ReentrantLockAppRegistry} holding the ids of the apps to check. Must not be
	 *            <code>null</code>.
	 * @return A set of {@link AppInstanceIdentifier} referring to apps which no longer have users. Never
	 *         <code>null</code>.
	 */
	@Nonnull
	private Set<AppInstanceIdentifier> getAppsOfRemovedUsers(final @Nonnull CombiningServiceAccessor serviceAccessor,
			final @Nonnull ReentrantLockAppRegistry appRegistry) {

		final Set<AppInstanceIdentifier> obsoleteIdentifiers = new HashSet<AppInstanceIdentifier>();

		// Users are compared by identifier equality against the registry's keys. An entry whose
		// user is missing counts as stale.
		final Set<UserIdentifier> users = serviceAccessor.getUserManagementServiceAccess().getUsers();

		final Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> registeredApps = appRegistry
				.getRegisteredApps();
		for (final Map.Entry<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> userIdentifierMapEntry :
			registeredApps.entrySet()) {
			if (users.contains(userIdentifierMapEntry.getKey())) {
				continue;
			}
			// Every instance belonging to a missing user is collected, whatever app it belongs to.
			obsoleteIdentifiers.addAll(userIdentifierMapEntry.getValue().values());
		}
		return obsoleteIdentifiers;
	}

	@Override
	protected final void stopHook() {
		// The manager is dropped so that a later start builds a new one. Access objects handed out
		// earlier still hold the old manager.
		appManager = null;
		appStoreManager.stopAppStores();
		stopped = true;
		LOGGER.debug("Stopped AppManagementService.");
	}

	@Override
	protected final void validateConfiguration(@Nonnull final Map<String, String> configuration)
			throws ConfigurationException {
		assert configuration != null : "configuration must not be null";
		// An empty configuration is valid. It leaves the service with no stores and the default
		// binary repository.
		if (configuration.isEmpty()) {
			LOGGER.warn("No SYRAZO App Store configured.");
			return;
		}
		for (final Map.Entry<String, String> storeEntry : configuration.entrySet()) {
			final String storeUrl = storeEntry.getValue();
			// The service's own keys are checked for blank values too, so an entry such as
			// installedAppsDir that is present but blank is rejected.
			assertStringNotEmpty(storeEntry.getKey());
			assertStringNotEmpty(storeUrl);

			// The value is substituted with an empty map, so only variables the parser can resolve
			// on its own pass. An unresolvable placeholder is reported as a configuration error.
			String substitutedStoreUrl = storeUrl;
			if (StringParser.isSubstitutable(storeUrl, Collections.<String, String> emptyMap())) {
				try {
					substitutedStoreUrl = StringParser.substituteVariables(storeUrl, Collections.<String, String> emptyMap());
				} catch (final ParseException e) {
					throw new AppManagementServiceConfigurationException("Store URL contains unknown replacement: "
							+ e.getMessage(), e);
				}
			}

			// The service's own keys hold paths and resource names, so they are exempt from the
			// store protocol check. The protocol is checked on the substituted URL, the form in which the
			// store is created, e.g. "file:${user.home}/apps".
			if (!CONFIG_KEYS.contains(storeEntry.getKey()) && (!AppStores.startsWithValidProtocol(substitutedStoreUrl))) {
				throw new AppManagementServiceConfigurationException("Unknown store protocol found in store URL: "
						+ storeUrl);
			}
		}
	}

	/**
	 * Asserts that a configuration string is not empty.
	 * 
	 * @param stringToCheck
	 *            The string to check. Must not be <code>null</code>.
	 * @throws AppManagementServiceConfigurationException
	 *             In case the string is empty, i.e. blank.
	 */
	private void assertStringNotEmpty(final String stringToCheck) throws AppManagementServiceConfigurationException {
		assert stringToCheck != null : "stringToCheck must not be null";
		// Whitespace-only values count as empty, so "  " is rejected.
		if (stringToCheck.trim().length() < 1) {
			throw new AppManagementServiceConfigurationException(
					"Configuration keys and values must not be null.");
		}
	}

	/**
	 * Creates an app storage depending on the current configuration. Without an explicitly defined storage location the
	 * {@link ServiceBinaryRepository} is used. If a storage location is configured, a {@link FileSystemRepository} is
	 * used instead.
	 * 
	 * @param accessor
	 *            The service accessor passed to a {@link ServiceBinaryRepository}, ignored for other repositories. Must
	 *            not be <code>null</code>.
	 * @return The created app storage. Never <code>null</code>.
	 */
	@Nonnull
	private BinaryRepository<AppIdentifier, AppConfiguration> createAppStorage(
			final @Nonnull CombiningServiceAccessor accessor) {
		try {
			// Storage goes through the service repository when no directory is configured.
			// Otherwise a file system repository is used at the substituted path.
			if (storageLocation == null) {
				return new ServiceBinaryRepository<AppIdentifier, AppConfiguration>(accessor, new AppConfigurator());
			}
			else {
				final Path path =
						Paths.get(StringParser.substituteVariables(storageLocation,
								Collections.<String, String> emptyMap()));
				LOGGER.debug("BinRepository initialized using directory '{}'", path);
				return new FileSystemRepository<AppIdentifier, AppConfiguration>(path, new AppConfigurator());
			}
		} catch (final Exception e) {
			// Any failure, such as an unresolved variable or an invalid path, aborts start as an
			// initialization failure.
			throw new InitializeFailedException(e.getMessage(), e);
		}
	}

	/**
	 * Removes the configuration keys defined by the App Management Service accompanied with their values.
	 * <p>
	 * The remaining entries define the app stores, while special keys like {@value #CONFIG_KEY_APP_DIR} define
	 * additional settings.
	 * 
	 * @param configuration
	 *            The complete configuration as retrieved by {@link #initializeWithValidatedConfiguration(Map)}. Must
	 *            not be <code>null</code>.
	 * @return A copy of <code>configuration</code> with removed keys. Never <code>null</code>
	 */
	private Map<String, String> removeConfigKeys(final Map<String, String> configuration) {
		// The copy leaves the caller's map untouched.
		final Map<String, String> clearedConfigMap = new HashMap<String, String>(configuration);
		for (final String configKey : CONFIG_KEYS) {
			clearedConfigMap.remove(configKey);
		}
		return clearedConfigMap;
	}

	/**
	 * Starts the app stores of the {@link AppStoreManager} with an ssl context generated by
	 * {@link AppManagementService#sslContextFactory} using the specified {@link CombiningServiceAccessor}. In case the
	 * ssl context could not be created the error is logged and the app stores are not started.
	 * 
	 * @param serviceAccessor
	 *            The {@link CombiningServiceAccessor} used to create the ssl context. Must not be <code>null</code>.
	 */
	private void startAppStores(final CombiningServiceAccessor serviceAccessor) {
		Objects.requireNonNull(serviceAccessor, "serviceAccessor must not be null");

		try {
			// If the SSL context cannot be created, the stores stay unstarted. The failure is only
			// logged, so the service still starts.
			appStoreManager.startAppStores(sslContextFactory.create(serviceAccessor));
		} catch (final IOException e) {
			LOGGER.error("SSL setup failed: {}", e.getMessage(), e);
		} catch (final ConnectionInitializationException e) {
			LOGGER.error("SSL setup failed: {}", e.getMessage(), e);
		}
	}
}
