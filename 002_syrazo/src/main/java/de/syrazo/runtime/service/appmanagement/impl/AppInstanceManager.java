/*
 * Keeps the platform's app instances in step across four collaborators: the registry maps each
 * user and app to one instance and its state, the binary repository holds one shared binary and
 * configuration per app, the lifecycle executor creates, starts, stops and destroys instances, and
 * the service accessor answers user and permission queries. Installing gets the store's newest
 * installable version, checks permissions, installs or reuses the binary, registers permissions,
 * then registers and creates the instance; starting is a separate call. Purchases from a remote
 * store run in two steps: a login URL goes out, and the store's callback is matched against stored
 * purchases. Uninstalling reverses these steps and drops the binary once no instance of that app
 * remains.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.controller.FrontendAPIController;
import de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException;
import de.syrazo.common.binary.repository.BinaryRepository;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppStateChangeException;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.LifecycleExecutor;
import de.syrazo.runtime.service.appmanagement.UninstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.appmanagement.UnknownVersionException;
import de.syrazo.runtime.service.appmanagement.impl.storage.ServiceAccessor;
import de.syrazo.runtime.service.appmanagement.impl.store.AppStore;
import de.syrazo.runtime.service.permission.DuplicateEntityException;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;
import de.syrazo.runtime.service.permission.InsufficientPermissionsException;
import de.syrazo.runtime.service.permission.UnknownEntityException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class manages the app instances that are managed by the platform.
 * It basically represents a facade for the app management component's sub-modules
 * (repository, registry, and purchase link manager).
 */
class AppInstanceManager implements AppManager {
    /**
     * Relative callback path that createAppMgmCallbackUrl appends to the base of the caller's HCC
     * URL; remote stores are given the result as their purchase callback target.
     */
    @Nonnull
    protected static final String HCC_REDIRECT_SERVICE_PATH = "hcc/apppurchasecb";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AppInstanceManager.class);

    /**
     * A store whose getName() equals this value counts as local: its apps are installed and
     * started at once instead of going through the purchase login flow.
     */
    @Nonnull
    private static final String LOCAL_STORE_IDENTIFIER = "fileBasedStore";

    /**
     * Marker searched for in the current HCC URL; everything up to and including its leading slash
     * is kept as the base for the callback path.
     */
    @Nonnull
    private static final String HCC_PATH = "/hcc/";
    @Nonnull
    private static final String SLASH = "/";

    @Nonnull
    private static final String OIC_URL_PARAM_USERNAME = "login_hint";
    @Nonnull
    private static final String OIC_URL_PARAM_MAXAGE = "max_age";
    private static final int OIC_URL_VALUE_MAXAGE = 0;
    /**
     * Evaluates to "&max_age=0&login_hint=", which is appended to the store's login URL, followed
     * by the URL-encoded global user identifier.
     */
    @Nonnull
    private static final String OIC_LOGIN_URL_PARAMETERS_PREFIX = String.format("&%s=%s&%s=",
            OIC_URL_PARAM_MAXAGE, OIC_URL_VALUE_MAXAGE, OIC_URL_PARAM_USERNAME);

    /**
     * User lookups and permission-service access; used for permission checks before install and
     * start, and for adding and removing each instance's permission entity.
     */
    @Nonnull
    private final ServiceAccessor serviceAccessor;
    @Nonnull
    private final LifecycleExecutor lifecycleExecutor;
    @Nonnull
    private final AppRegistry appRegistry;
    /**
     * Keyed by app rather than by instance, so every user's instance of an app shares one
     * installed binary and configuration.
     */
    @Nonnull
    private final BinaryRepository<AppIdentifier, AppConfiguration> binaryRepository;
    /**
     * Pending purchases created by initiateAppPurchaseFromAppStore; identifyPurchase later looks
     * callbacks up here.
     */
    @Nonnull
    private final AppPurchaseManager appPurchaseManager;

    /**
     * All four collaborators are required; the purchase manager is created here, so each manager
     * has its own set of pending purchases.
     */
    AppInstanceManager(@Nonnull LifecycleExecutor executor, @Nonnull AppRegistry registry,
                       @Nonnull ServiceAccessor accessor,
                       @Nonnull BinaryRepository<AppIdentifier, AppConfiguration> binRepository) {
        this.serviceAccessor = Objects.requireNonNull(accessor, "accessor must not be null");
        this.appRegistry = Objects.requireNonNull(registry, "registry must not be null");
        this.lifecycleExecutor = Objects.requireNonNull(executor, "executor must not be null");
        this.binaryRepository = Objects.requireNonNull(binRepository, "binRepository must not be null");
        this.appPurchaseManager = new AppPurchaseManager();
    }

    /**
     * Recreates an instance for every user/app pair in the registry, for example at platform
     * start. A pair whose binary is no longer installed, or whose owner now lacks the permissions
     * the configuration asks for, is unregistered and skipped. A failure to create an instance is
     * only logged and leaves the pair registered, and unknown-identifier errors are logged per
     * pair, so one bad entry never stops the remaining ones.
     */
    @Override
    public final synchronized void startApps() {
        Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> registeredApps = this.appRegistry.getRegisteredApps();
        for (Map.Entry<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> entry : registeredApps.entrySet()) {
            UserIdentifier user = entry.getKey();
            for (Entry<AppIdentifier, AppInstanceIdentifier> identifierEntry : entry.getValue().entrySet()) {
                try {
                    if (!binaryRepository.isInstalled(identifierEntry.getKey())) {
                        LOGGER.warn("Binary of app '{}' of user '{}' for app instance '{}' was not found.", identifierEntry.getKey(), identifierEntry.getValue(), user);
                        appRegistry.unregisterAppInstance(identifierEntry.getValue());
                        continue;
                    }
                    AppConfiguration config = binaryRepository.getConfiguration(identifierEntry.getKey());
                    if (!this.serviceAccessor.hasSufficientPermissions(user, config)) {
                        LOGGER.warn("User '{}' does not have sufficient permissions to start app identified by '{}'.", user, config.getBinaryIdentifier());
                        appRegistry.unregisterAppInstance(identifierEntry.getValue());
                        continue;
                    }
                    try {
                        lifecycleExecutor.createAppInstance(identifierEntry.getValue(), config);
                    } catch (AppStateChangeException e) {
                        LOGGER.warn("Unable to start installed app: {}", e.getMessage(), e);
                    }
                } catch (UnknownEntityIdentifierException | UnknownIdentifierException | UnknownEntityException e) {
                    LOGGER.warn(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Replaces an app for every user who has it. All instances are uninstalled first, so the last
     * uninstall removes the shared binary and installApp then downloads the store's newest
     * installable version rather than reusing the old one. Each new instance is started; a start
     * failure is only logged. Any uninstall or install exception propagates, and users not yet
     * reinstalled at that point stay uninstalled.
     */
    @Override
    public final synchronized void updateApp(@Nonnull AppIdentifier appIdentifier,
            @Nonnull AppStore store) throws UnknownIdentifierException, UninstallationException, InstallationException {
        Objects.requireNonNull(appIdentifier, "'appIdentifier' must not be null");
        Objects.requireNonNull(store, "'store' must not be null");
        // The set of users is taken before uninstalling, because afterwards the registry no longer
        // lists them for this app.
        Set<UserIdentifier> users = getUsers(appIdentifier);
        for (UserIdentifier user : users) {
            uninstallApp(appIdentifier, user);
        }
        LOGGER.debug("Uninstalled app '{}' for update.", appIdentifier);
        for (UserIdentifier user : users) {
            AppInstanceIdentifier appInstanceIdentifier = installApp(appIdentifier, store, user);
            try {
                startAppInstance(appInstanceIdentifier);
            } catch (AppStateChangeException e) {
                LOGGER.warn("Unable to start app instance '{}' of app '{}' after update: {}", appInstanceIdentifier, appIdentifier, e.getMessage(), e);
            }
        }
    }

    /* package */ static URL createAppMgmCallbackUrl(@Nonnull URL currentHccUrl, @Nonnull String callbackPath) throws MalformedURLException {
        Objects.requireNonNull(currentHccUrl, "'currentHccUrl' must not be null");
        Objects.requireNonNull(callbackPath, "'callbackPath' must not be null");
        String res;
        final String current = currentHccUrl.toString();

        LOGGER.debug("Current HCC URL: {}", current);
        LOGGER.debug("HCC callback path add: {}", callbackPath);
        final int indexOfHccPath = current.indexOf(HCC_PATH);

        if (indexOfHccPath == -1) {
            if (current.endsWith(SLASH)) {
                res = current + callbackPath;
            } else {
                res = current + SLASH + callbackPath;
            }

        } else {
            // The +1 keeps the slash in front of "hcc", so the callback path, which starts with
            // "hcc/", follows it directly.
            res = current.substring(0, indexOfHccPath + 1);
            res += callbackPath;
        }
        LOGGER.debug("App purchase HCC callback URL : {}", res);
        return new URL(res);
    }

    /**
     * Gives the instance's API controllers with their controller instance identifiers, straight
     * from the lifecycle executor; getInstanceBaseURI searches this map for the frontend
     * controller.
     */
    @Override
    @Nonnull
    public final synchronized Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getAppAPIController(@Nonnull AppInstanceIdentifier instanceIdentifier) throws UnknownIdentifierException {
        Objects.requireNonNull(instanceIdentifier, "instanceIdentifier must not be null");
        return this.lifecycleExecutor.getAppAPIController(instanceIdentifier);
    }

    /**
     * Starts a purchase in a remote store. After checking that the user may use the newest
     * installable version, it asks the store to begin installing with the computed callback URL,
     * stores an AppPurchase built from the returned "result" object so the later callback can be
     * matched, and returns the store's login URL with the fixed max_age and login_hint parameters
     * added. Every missing piece of the response, an I/O error, an unknown version or an unknown
     * user ends in InstallationException.
     */
    private URL initiateAppPurchaseFromAppStore(AppIdentifier app, AppStore store, UserIdentifier user, URL hccUrl)
            throws UnknownIdentifierException, InstallationException {
        Objects.requireNonNull(app, "app must not be null");
        Objects.requireNonNull(store, "store must not be null");
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(hccUrl, "hccUrl must not be null");

        AppDescription appDescription = store.getAppDescription(app);

        try {
            AppVersion newestInstallableVersion = appDescription.getNewestInstallableVersion();
            try {
                if (!serviceAccessor.hasSufficientPermissions(user, newestInstallableVersion)) {
                    throw new InstallationException("Insufficient Permissions.");
                }
            } catch (UnknownEntityException e) {
                throw new InstallationException(
                  String.format("User %s not known to permission service.",
                    user.value), e);
            }
            try {
                JSONObject result = store.initiateInstallApp(app, createAppMgmCallbackUrl(hccUrl, HCC_REDIRECT_SERVICE_PATH));
                if (result != null) {
                    JSONObject appPurchaseJson = result.optJSONObject("result");
                    if (appPurchaseJson != null) {
                        String loginUrl = appPurchaseJson.optString("loginUrl");
                        if (loginUrl != null) {
                            String appInstallIdentifier = appPurchaseJson.optString("oicState");
                            if (appInstallIdentifier != null) {
                                // The purchase is registered before the login URL goes back, so a
                                // callback arriving at any later point can already be found by
                                // identifyPurchase.
                                AppPurchase appPurchase = new AppPurchase(appPurchaseJson, store, app, user, hccUrl);
                                this.appPurchaseManager.addAppPurchase(appPurchase);
                                // The login hint is the user's global account identifier, not the
                                // local user identifier; if none exists,
                                // obtainGlobalUserIdentifier throws and the purchase is already
                                // stored by then.
                                loginUrl += OIC_LOGIN_URL_PARAMETERS_PREFIX + URLEncoder.encode(obtainGlobalUserIdentifier(user), "UTF-8");

                                LOGGER.debug("App Installation process login URL is '{}' for identifier '{}' and user '{}'.", loginUrl, appInstallIdentifier, user);
                                return new URL(loginUrl);
                            } else {
                                throw new InstallationException(String.format(
                                  "initiateInstallApp failed in AppStore '%s' for app '%s': 'oicState' value is missing in app purchase JSON '%s'",
                                  store, appDescription, appPurchaseJson));
                            }
                        } else {
                            throw new InstallationException(String.format(
                              "initiateInstallApp failed in AppStore '%s' for app '%s': 'loginUrl' value is missing in app purchase JSON '%s'",
                              store, appDescription, appPurchaseJson));
                        }
                    } else {
                        throw new InstallationException(String.format(
                          "initiateInstallApp failed in AppStore '%s' for app '%s': 'result' value is missing in JSON '%s'",
                          store, appDescription, result));
                    }
                } else {
                    throw new InstallationException(String.format(
                      "initiateInstallApp failed in AppStore '%s' for app '%s': null result returned",
                      store, appDescription));
                }
            } catch (IOException e) {
                throw new InstallationException(e.getMessage(), e);
            }
        } catch (UnknownVersionException e) {
            throw new InstallationException(e.getMessage(), e);
        }
    }

    /**
     * Resolves the instance to its app and returns that app's shared configuration; a repository
     * lookup miss becomes UnknownIdentifierException.
     */
    @Override
    public final synchronized AppConfiguration getAppConfiguration(@Nonnull AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
        Objects.requireNonNull(appInstance, "appInstance must not be null");
        try {
            return this.binaryRepository.getConfiguration(identifyApp(appInstance));
        } catch (UnknownEntityIdentifierException e) {
            throw new UnknownIdentifierException(e.getMessage(), e);
        }
    }

    /**
     * Returns the app's configuration and downloads and installs the binary only when the
     * repository does not hold it yet; a second user installing the same app reuses the existing
     * binary whatever version the caller passed. Download needs the full user record, so
     * user-management errors, unknown versions, I/O errors and repository lookup misses all become
     * InstallationException.
     */
    private AppConfiguration installAndGetConfiguration(AppStore store, AppDescription description, UserIdentifier user, AppVersion appVersion) throws InstallationException {
        AppIdentifier appIdentifier = description.getAppIdentifier();
        try {
            if (!binaryRepository.isInstalled(appIdentifier)) {
                SYRAZOUser syrazoUser = this.serviceAccessor.getUserInfo(user);
                byte[] appBinary = store.download(syrazoUser, appIdentifier, appVersion);
                return binaryRepository.install(appIdentifier, appBinary);
            }
            return binaryRepository.getConfiguration(appIdentifier);

        } catch (UnknownVersionException e) {
            throw new InstallationException("The requested version is unknown" + e.getMessage(), e);
        } catch (UnknownEntityIdentifierException | SYRAZOUserManagementServiceException | IOException e) {
            throw new InstallationException(e.getMessage(), e);
        }

    }

    /**
     * Fills the registry's description of the instance with frontend details on each call. An
     * instance has a frontend when its configuration requests a permission for the FrontendAPI
     * class. The frontend URI is looked up only for a STARTED instance with a frontend; in any
     * other case it is set to EMPTY_URI.
     */
    @Override
    public final synchronized AppDescription getAppDescription(@Nonnull AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
        Objects.requireNonNull(appInstance, "appInstance must not be null");
        try {
            InstalledAppDescription appDescription = this.appRegistry.getAppDescription(appInstance);
            AppIdentifier app = this.appRegistry.identifyApp(appInstance);
            AppConfiguration config = this.binaryRepository.getConfiguration(app);

            final boolean hasFrontend = config.getAPIPermissions().containsKey(FrontendAPI.class.getName());

            // Looking up the base URI of a stopped instance would only log a warning and return
            // EMPTY_URI, so only STARTED instances are asked.
            final URI baseURI = hasFrontend && appDescription.getAppState().equals(AppState.STARTED) ? getInstanceBaseURI(appInstance) : AppDescription.EMPTY_URI;

            appDescription.setFrontendURI(hasFrontend ? baseURI : AppDescription.EMPTY_URI);
            appDescription.setFrontend(hasFrontend);
            return appDescription;
        } catch (UnknownEntityIdentifierException e) {
            throw new UnknownIdentifierException(e.getMessage(), e);
        }
    }

    /**
     * The description comes from the registry; the result is empty when the registry has none for
     * this app.
     */
    @Override
    @Nonnull
    public final synchronized Optional<AppDescription> getAppDescription(@Nonnull AppIdentifier identifier) {
        Objects.requireNonNull(identifier, "'identifier' must not be null");
        return this.appRegistry.getAppDescription(identifier);
    }

    /**
     * Matches only on the store name, so the store object itself is never compared.
     */
    private boolean isLocalStore(AppStore store) {
        boolean res = LOCAL_STORE_IDENTIFIER.equals(store.getName());
        LOGGER.debug("local store ? " + res);
        return res;
    }

    @Override
    public final synchronized AppInstanceIdentifier getAppInstance(@Nonnull UserIdentifier user, @Nonnull AppIdentifier app) throws UnknownIdentifierException {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(app, "app must not be null");
        return this.appRegistry.getUserAppInstance(user, app);
    }

    /**
     * Gets the user's global account identifier from user management. A user without one, or a
     * failed lookup, causes InstallationException so the purchase flow stops before a login URL is
     * built.
     */
    private String obtainGlobalUserIdentifier(UserIdentifier user) throws InstallationException {
        assert user != null : "user must not be null";

        try {
            SYRAZOUser userInfo = this.serviceAccessor.getUserInfo(user);
            return userInfo.getGlobalIdentifier().orElseThrow(
                    () -> new InstallationException(String.format("No global user account identifier found for user identified by '%s'", user.value)));
        } catch (SYRAZOUserManagementServiceException e) {
            throw new InstallationException("Unable to obtain global user account identifier: " + e.getMessage(), e);
        }
    }

    /**
     * Instance state as recorded in the registry, not a live query to the lifecycle executor.
     */
    @Override
    public final synchronized AppState getAppInstanceState(@Nonnull AppInstanceIdentifier instance) throws UnknownIdentifierException {
        Objects.requireNonNull(instance, "instance must not be null");
        return this.appRegistry.getAppInstanceState(instance);
    }

    /**
     * Collects every user whose registered apps include this app; the result is empty when nobody
     * has it installed. The identifier is not null-checked, so null simply matches no user.
     */
    @Override
    @Nonnull
    public final synchronized Set<UserIdentifier> getUsers(@Nonnull AppIdentifier identifier) {
        final Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> registeredApps = this.appRegistry.getRegisteredApps();
        return registeredApps.entrySet().stream()
                .filter((e) -> e.getValue().containsKey(identifier))
                .map(Entry::getKey)
                .collect(Collectors.toSet());
    }

    /**
     * Registers the instance in the registry as UNINITIALIZED with its version and description,
     * then has the lifecycle executor create it. Registration must come first because later
     * lookups such as identifyApp and getOwner go through the registry. Either failure becomes
     * InstallationException; a registration made before a failed creation is left in place here.
     */
    private void runAppInstance(UserIdentifier user, AppConfiguration configuration, AppVersion version, AppInstanceIdentifier appInstance, AppDescription description) throws InstallationException {
        assert user != null : "user must not be null";
        assert configuration != null : "configuration must not be null";
        assert version != null : "version must not be null";
        assert appInstance != null : "appInstance must not be null";
        assert description != null : "description must not be null";

        AppIdentifier appIdentifier = configuration.getBinaryIdentifier();
        try {
            this.appRegistry.registerAppInstance(appIdentifier, user, appInstance,
                    AppState.UNINITIALIZED, version, description);
            this.lifecycleExecutor.createAppInstance(appInstance, configuration);
            LOGGER.debug("Created new app instance of app '{}' for user '{}'", configuration.getBinaryIdentifier(), user);
        } catch (UnknownIdentifierException | AppStateChangeException e) {
            throw new InstallationException(e.getMessage(), e);
        }
    }

    /**
     * Shares the same purchase manager that initiateAppPurchaseFromAppStore fills and
     * identifyPurchase reads.
     */
    @Override
    @Nonnull
    public final synchronized AppPurchaseManager getAppPurchaseManager() {
        return this.appPurchaseManager;
    }

    /**
     * Registers the instance with the permission service using the API and device-property
     * permissions the version requires. An existing entity of that instance is removed first so
     * stale grants are not kept. When the user is unknown or lacks a required permission, an
     * uninstall of the instance is attempted and the cause rethrown as InstallationException; a
     * failure of that uninstall is only logged. A duplicate entity is only logged, and
     * installation goes on.
     */
    private void setInstancePermissions(UserIdentifier user, AppInstanceIdentifier appInstance, AppVersion version) throws InstallationException {
        assert user != null : "user must not be null";
        assert appInstance != null : "appInstance must not be null";
        assert version != null : "version must not be null";
        try {
            if (serviceAccessor.permissionServiceContainsEntity(appInstance)) {
                serviceAccessor.permissionServiceRemoveEntity(appInstance);
            }
            Map<String, SYRAZOPermissionType> requiredAPIPermissions = version.getRequiredAPIPermissions();
            Map<String, SYRAZOPermissionType> requiredDevicePropertyPermissions = version.getRequiredDevicePropertyPermissions();
            serviceAccessor.addAppInstance(appInstance, user, requiredAPIPermissions, requiredDevicePropertyPermissions);
        } catch (UnknownEntityException | InsufficientPermissionsException e) {
            try {
                uninstallApp(appInstance);
            } catch (UninstallationException ue) {
                LOGGER.error(e.getMessage(), ue);
            }
            throw new InstallationException(e.getMessage(), e);
        } catch (DuplicateEntityException e) {
            LOGGER.warn(e.getMessage(), e);
        }
    }

    /**
     * Apps registered for the user; registry errors such as an unknown user propagate as
     * UnknownIdentifierException.
     */
    @Override
    @Nonnull
    public final synchronized Set<AppIdentifier> getApps(@Nonnull UserIdentifier user) throws UnknownIdentifierException {
        Objects.requireNonNull(user, "user must not be null");
        return this.appRegistry.getApps(user);
    }

    /**
     * Passes the requested states to the registry unchanged; the array itself must not be null.
     */
    @Override
    @Nonnull
    public final synchronized Set<AppInstanceIdentifier> getAppsWithState(@Nonnull UserIdentifier user, @Nonnull AppState... states) throws UnknownIdentifierException {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(states, "states must not be null");
        return this.appRegistry.getAppsWithState(user, states);
    }


    /**
     * Finds the instance's frontend controller and returns the base URI of its API. The search
     * stops at the first FrontendAPIController in the map: if that one is not STARTED or returns a
     * null API, EMPTY_URI is returned without looking at other controllers. No frontend controller
     * at all also gives EMPTY_URI, with a warning. This method is not synchronized itself, but its
     * map comes through the synchronized getAppAPIController.
     */
    @Override
    @Nonnull
    public final URI getInstanceBaseURI(@Nonnull AppInstanceIdentifier appInstanceIdentifier) throws UnknownIdentifierException {
        Objects.requireNonNull(appInstanceIdentifier, "appInstanceIdentifier must not be null");
        Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> appAPIController;

        appAPIController = this.getAppAPIController(appInstanceIdentifier);

        for (IOLITEAPIController<?> controller : appAPIController.keySet()) {
            if (controller instanceof FrontendAPIController) {
                if (controller.getLifecycleState().equals(LifecycleState.STARTED)) {
                    FrontendAPIController frontendAPIController = (FrontendAPIController) controller;

                    final FrontendAPI frontendAPI = frontendAPIController.getAPI();

                    if (frontendAPI != null) {
                        final FrontendAPI api = (FrontendAPI) controller.getAPI();
                        return URI.create(api.getBaseURI());
                    } else {
                        LOGGER.error("{} '{}' returned null API, returning empty URI for app '{}'", FrontendAPIController.class.getName(), frontendAPIController.getClass().getName(), appInstanceIdentifier.friendlyName);
                        return AppDescription.EMPTY_URI;
                    }
                } else {
                    LOGGER.warn("{} '{}' is not started for app '{}', returning empty URI", FrontendAPIController.class.getName(), controller.getClass().getName(), appInstanceIdentifier.friendlyName);
                    return AppDescription.EMPTY_URI;
                }
            }
        }

        LOGGER.warn("{} not found for app '{}', returning empty URI", FrontendAPIController.class.getName(), appInstanceIdentifier.friendlyName);

        return AppDescription.EMPTY_URI;
    }

    /**
     * Owner as recorded in the registry; startAppInstance uses it for the permission check.
     */
    @Override
    @Nonnull
    public final synchronized UserIdentifier getOwner(@Nonnull AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
        Objects.requireNonNull(appInstance, "appInstance must not be null");
        return this.appRegistry.getOwner(appInstance);
    }

    /**
     * Checks the store's purchase callback and returns the matching pending purchase with its
     * global user id set. Checks run in order: a "result" object and a top-level "status" must
     * exist; a stored purchase must match; the top-level status "failure" passes only when the
     * purchase status is "alreadypurchased"; the purchase status must then be "success" or
     * "alreadypurchased"; the purchase must be known; and "appPurchase" must carry a "userId". Any
     * failed check throws InstallationException.
     */
    @Override
    @Nonnull
    public final synchronized AppPurchase identifyPurchase(@Nonnull JSONObject appPurchaseResultJson) throws UnknownIdentifierException, InstallationException {
        Objects.requireNonNull(appPurchaseResultJson, "appPurchaseResultJson must not be null");
        if (!appPurchaseResultJson.has("result")) {
            throw new InstallationException("Server did not response with a valid result object. Response: " + appPurchaseResultJson);
        }
        JSONObject appPurchaseJson = appPurchaseResultJson.getJSONObject("result");
        if (appPurchaseJson == null) {
            throw new InstallationException("Server did not response with a valid result object. Response was null.");
        }
        if (!appPurchaseResultJson.has("status")) {
            throw new InstallationException("Server did not response witch a valid result object. Status field is missing");
        }
        String responseStatus = appPurchaseResultJson.getString("status");
        // Lowercased below, so for example "AlreadyPurchased" matches "alreadypurchased" in both
        // status checks.
        String purchaseStatus = null;
        // the purchase status is optional
        if (appPurchaseJson.has("status")) {
            purchaseStatus = appPurchaseJson.getString("status");
            purchaseStatus = purchaseStatus != null ? purchaseStatus.toLowerCase() : null;
        }
        if (responseStatus == null) {
            throw new InstallationException("Server did not response with a valid result object: Status not provided.");
        }

        // look in the app purchases list to check that this server response is actually related to a known app purchase.
        AppPurchase appPurchase = this.appPurchaseManager.getAppPurchase(appPurchaseJson);
        if (appPurchase == null) {
            throw new InstallationException("App installation failed : no local AppPurchase found for server result.");
        } else {
            // add the original hccRedirectUrl for the install/register process
            appPurchaseJson.put("hccRedirectUrl", appPurchase.getHccRedirectUrl().toString());
        }

        // check that the purchase was successful
        if ("failure".equals(responseStatus) && !"alreadypurchased".equals(purchaseStatus)) {
            throw new InstallationException("App installation failed : " + appPurchaseResultJson.getString("message"));
        }

        // check the purchase status, either a new purchase or a purchase previously performed
        if (!"success".equals(purchaseStatus) && !"alreadypurchased".equals(purchaseStatus)) {
            throw new InstallationException("App installation failed, bad app purchase status : " + purchaseStatus);
        }

        // check that the purchase is known
        if (!this.appPurchaseManager.isKnownPurchase(appPurchaseJson)) {
            throw new InstallationException("Invalid app purchase.");
        }

        // check the presence of an appPurchase object including a global userId
        JSONObject appPurchaseDetailsJson = appPurchaseJson.getJSONObject("appPurchase");
        // The global user id from the store's response is stored on the purchase, replacing
        // whatever it held before.
        if ((appPurchaseDetailsJson != null) && appPurchaseDetailsJson.has("userId")) {
            appPurchase.setGlobalUserId(appPurchaseDetailsJson.getString("userId"));
            LOGGER.debug("User authentication performed for {} ({}), downloading and installing app.", appPurchase.getGlobalUserId(), appPurchase.getUser());
        } else {
            throw new InstallationException("App installation failed : no global userId set in ID Server response");
        }

        return appPurchase;
    }

    /**
     * Registry lookup from instance to app; most instance-based operations here resolve the app
     * this way first.
     */
    @Override
    @Nonnull
    public final synchronized AppIdentifier identifyApp(@Nonnull AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
        Objects.requireNonNull(appInstance, "appInstance must not be null");
        AppIdentifier appIdentifier = this.appRegistry.identifyApp(appInstance);
        LOGGER.trace("AppInstance '{}' identified as instance of app'{}'.", appInstance, appIdentifier);
        return appIdentifier;
    }

    /**
     * For the local store the app is installed and started at once and null is returned; any other
     * store gets the purchase flow, and the caller receives the login URL to send the user to. A
     * failed start in the local case becomes InstallationException, while the installed instance
     * stays registered.
     */
    @Override
    @Nullable
    public final synchronized URL initiateAppPurchase(@Nonnull AppIdentifier app, @Nonnull AppStore store,
                                                      UserIdentifier user, @Nonnull URL hccUrl)
            throws UnknownIdentifierException, InstallationException {
        Objects.requireNonNull(app, "app must not be null");
        Objects.requireNonNull(store, "store must not be null");
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(hccUrl, "hccUrl must not be null");

        if (isLocalStore(store)) {
            AppInstanceIdentifier appInstanceIdentifier = installApp(app, store, user);
            try {
                startAppInstance(appInstanceIdentifier);
            } catch (AppStateChangeException e) {
                throw new InstallationException(e.getMessage(), e);
            }
        } else {
            return initiateAppPurchaseFromAppStore(app, store, user, hccUrl);
        }
        return null;
    }

    /**
     * Installs the store's newest installable version for a user who does not have the app yet and
     * returns the new instance identifier. Order matters: permissions are checked against the
     * version before anything is downloaded; the binary and configuration exist before permissions
     * are set; and the instance is registered and created last. The instance is created but not
     * started, so callers such as initiateAppPurchase and updateApp must call startAppInstance
     * afterwards.
     */
    @Override
    @Nonnull
    public final synchronized AppInstanceIdentifier installApp(@Nonnull AppIdentifier app, @Nonnull AppStore store,
                                                               @Nonnull UserIdentifier user)
            throws UnknownIdentifierException, InstallationException {
        Objects.requireNonNull(app, "app must not be null");
        Objects.requireNonNull(store, "store must not be null");
        Objects.requireNonNull(user, "user must not be null");

        // One instance per user and app: a second install for the same pair is refused rather than
        // replacing the first.
        if (isAppInstalled(user, app)) {
            throw new InstallationException(String.format("Refusing to install an already installed app '%s' for user '%s'.", app, user));
        }

        AppDescription appDescription = store.getAppDescription(app);

        try {
            AppVersion newestInstallableVersion = appDescription.getNewestInstallableVersion();

            try {
                if (!serviceAccessor.hasSufficientPermissions(user, newestInstallableVersion)) {
                    throw new InstallationException("Insufficient Permissions.");
                }
            } catch (UnknownEntityException e) {
                throw new InstallationException(
                        String.format("User %s not known to permission service.", user.value), e);
            }

            // The identifier is built from user and app, so reinstalling for the same pair yields
            // the same instance identifier, which is why setInstancePermissions clears old
            // permission entries first.
            AppInstanceIdentifier appInstance = AppInstanceIdentifier.create(user, app);

            AppConfiguration appConfiguration = installAndGetConfiguration(store, appDescription, user, newestInstallableVersion);

            setInstancePermissions(user, appInstance, newestInstallableVersion);

            runAppInstance(user, appConfiguration, newestInstallableVersion, appInstance, appDescription);

            LOGGER.debug("Installed app '{}' for user '{}'. AppInstance is '{}'", app, user, appInstance);
            return appInstance;
        } catch (UnknownVersionException e) {
            throw new InstallationException(e.getMessage(), e);
        }
    }

    /**
     * True only when the registry lists the app for this user; registry errors such as an unknown
     * user propagate.
     */
    @Override
    public final synchronized boolean isAppInstalled(@Nonnull UserIdentifier user, @Nonnull AppIdentifier app) throws UnknownIdentifierException {
        Objects.requireNonNull(user, "user must not be null");
        Objects.requireNonNull(app, "app must not be null");
        return this.appRegistry.getApps(user).contains(app);
    }

    /**
     * Starts an instance only when its owner still holds every API and device-property permission
     * its configuration asks for. If not, it returns without starting and without an exception, so
     * callers cannot tell this apart from success. A permission check that passes while the
     * instance has no permission entity throws UnknownIdentifierException.
     */
    @Override
    public final synchronized void startAppInstance(@Nonnull AppInstanceIdentifier instance) throws AppStateChangeException, UnknownIdentifierException {
        Objects.requireNonNull(instance, "instance must not be null");
        UserIdentifier owner = this.appRegistry.getOwner(instance);
        try {
            AppConfiguration config = this.binaryRepository.getConfiguration(this.appRegistry.identifyApp(instance));
            if (this.serviceAccessor.hasSufficientPermissions(owner, config.getAPIPermissions(), config.getDevicePropertyPermissions())) {
                if (!this.serviceAccessor.permissionServiceContainsEntity(instance)) {
                    throw new UnknownIdentifierException("No permissions set for app identified by " + instance);
                }
                this.lifecycleExecutor.changeLifecycleState(instance, LifecycleState.STARTED);
                LOGGER.debug("App identified by '{}' is now started.", instance);
            }
        } catch (UnknownEntityException e) {
            throw new AppStateChangeException(e.getMessage(), e);
        } catch (UnknownEntityIdentifierException e) {
            throw new UnknownIdentifierException(e.getMessage(), e);
        }
    }

    /**
     * Moves the instance to INACTIVE through the lifecycle executor; the registry is not touched
     * here.
     */
    @Override
    public final synchronized void stopAppInstance(@Nonnull AppInstanceIdentifier instanceIdentifier) throws AppStateChangeException {
        Objects.requireNonNull(instanceIdentifier, "instanceIdentifier must not be null");
        this.lifecycleExecutor.changeLifecycleState(instanceIdentifier, LifecycleState.INACTIVE);
        LOGGER.debug("Stopped app instance identified by '{}'", instanceIdentifier);
    }


    /**
     * Checks that the user is registered and has the app, then removes the user's instance through
     * the instance-based overload. An unknown user, an app not installed for the user, or a failed
     * registry lookup each throw UninstallationException.
     */
    @Override
    public final synchronized void uninstallApp(@Nonnull AppIdentifier app, @Nonnull UserIdentifier user)
            throws UninstallationException {
        Objects.requireNonNull(app, "app must not be null");
        Objects.requireNonNull(user, "user must not be null");
        if (!this.appRegistry.isUserRegistered(user)) {
            throw new UninstallationException(String.format("User '%s' is unknown.", user));
        }
        try {

            if (!this.appRegistry.isInstalledForUser(user, app)) {
                throw new UninstallationException(String.format("App '%s' is not installed for user '%s'.", app, user));
            }

            uninstallApp(this.appRegistry.getUserAppInstance(user, app));
            LOGGER.debug("Uninstalled app '{}' for user '{}'.", app, user);
        } catch (UnknownIdentifierException e) {
            throw new UninstallationException(e.getMessage(), e);
        }
    }

    /**
     * Stops, destroys and unregisters the instance, and uninstalls the app's binary when no other
     * instance of that app is left. A failure to stop is only logged so destruction still happens.
     * A failure to remove the binary is logged and the method then counts as successful. The
     * permission entity is removed in the finally block, so this happens even when the instance
     * was unknown to the registry.
     */
    @Override
    public final synchronized void uninstallApp(@Nonnull AppInstanceIdentifier appInstance) throws UninstallationException {
        Objects.requireNonNull(appInstance, "appInstance must not be null");

        try {
            AppIdentifier appIdentifier = this.appRegistry.identifyApp(appInstance);
            try {
                stopAppInstance(appInstance);
            } catch (AppStateChangeException e) {
                LOGGER.warn("Unable to stop app: {}", e.getMessage());
            }
            this.lifecycleExecutor.destroyAppInstance(appInstance);
            this.appRegistry.unregisterAppInstance(appInstance);
            // The binary is shared by all users' instances of the app, so it is removed only after
            // the last instance is unregistered; updateApp relies on this to force a fresh
            // download.
            if (!this.appRegistry.isInstantiated(appIdentifier)) {
                this.binaryRepository.uninstall(appIdentifier);
            }
            LOGGER.debug("Uninstalled app identified by '{}", appInstance);
        } catch (UnknownIdentifierException e) {
            throw new UninstallationException(e.getMessage(), e);
        } catch (IOException e) {
            LOGGER.warn("Unable to remove app binary: {}", e.getMessage());
        } finally {
            try {
                this.serviceAccessor.permissionServiceRemoveEntity(appInstance);
            } catch (UnknownEntityException e) {
                LOGGER.warn("Unable to remove app permissions: {}", e.getMessage());
            }
        }
    }

    /**
     * Uninstalls each identifier on its own and returns those that succeeded; a failure is logged
     * and the loop goes on. An empty collection returns an empty set. A duplicate identifier is
     * removed once, and its later attempts fail and are only logged.
     */
    @Override
    @Nonnull
    public final synchronized Set<AppInstanceIdentifier> uninstallApps(@Nonnull Collection<AppInstanceIdentifier> identifiers) {
        Objects.requireNonNull(identifiers, "'identifiers' must not be null");
        Set<AppInstanceIdentifier> removedApps = new HashSet<>(identifiers.size());
        for (AppInstanceIdentifier identifier : identifiers) {
            try {
                uninstallApp(identifier);
            } catch (UninstallationException e) {
                LOGGER.warn("Unable to uninstall app identified by '{}': {}", identifier, e.getMessage(),e);
                continue;
            }
            removedApps.add(identifier);
        }
        return removedApps;
    }
}
