/*
 * Installs, starts, stops and uninstalls per-user app instances by combining a registry of
 * user/app/instance mappings, a repository of app binaries and their configurations, a permission
 * and user service accessor, and a lifecycle executor. Each operation validates its arguments,
 * then forwards to these collaborators and wraps their exceptions into the installation,
 * uninstallation or identifier exceptions of this API. Installing runs in a fixed order: a
 * permission check, a binary download if needed, permission setup, then registration and instance
 * creation. Purchases from a remote store run in two steps: one step records a pending purchase
 * and returns a login URL, and a later callback result is matched against it before the app is
 * installed and started.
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
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages all runtime aspects of important operation on apps such as
 * installing them, uninstalling them, assigning respective permissions,
 * creating and destroying respective app instances.
 *
 */
class AppInstanceManager implements AppManager {

   private static final Logger LOGGER = LoggerFactory.getLogger(AppInstanceManager.class);
   private static final String LOCAL_STORE_IDENTIFIER = "fileBasedStore";
   protected static final String HCC_REDIRECT_SERVICE_PATH = "hcc/apppurchasecb";
   private static final String HCC_PATH = "/hcc/";
   private static final String SLASH = "/";
   private static final String OIC_URL_PARAM_USERNAME = "login_hint";
   private static final String OIC_URL_PARAM_MAXAGE = "max_age";
   private static final int OIC_URL_VALUE_MAXAGE = 0;
   /**
    * Expands to "&max_age=0&login_hint=", so it is appended straight after an existing query
    * string and is followed directly by the encoded global user identifier.
    */
   private static final String OIC_LOGIN_URL_PARAMETERS_PREFIX =
         String.format("&%s=%s&%s=", OIC_URL_PARAM_MAXAGE, OIC_URL_VALUE_MAXAGE, OIC_URL_PARAM_USERNAME);
   /**
    * Serves permission checks, permission entities and user lookups for every install, start and
    * uninstall path.
    */
   private final ServiceAccessor serviceAccessor;
   private final LifecycleExecutor lifecycleExecutor;
   private final AppRegistry appRegistry;
   /**
    * Binaries are keyed only by app, not by user, so several users' instances can share one
    * installed binary.
    */
   private final BinaryRepository<AppIdentifier, AppConfiguration> binaryRepository;
   /**
    * Created here rather than injected, so pending purchases live only as long as this manager
    * instance.
    */
   private final AppPurchaseManager appPurchaseManager;

   public AppInstanceManager(LifecycleExecutor executor, AppRegistry registry, ServiceAccessor accessor, BinaryRepository<AppIdentifier, AppConfiguration> binRepository) {
      serviceAccessor = Validate.notNull(accessor, "accessor must not be null");
      appRegistry = Validate.notNull(registry, "registry must not be null");
      lifecycleExecutor = Validate.notNull(executor, "executor must not be null");
      binaryRepository = Validate.notNull(binRepository, "binRepository must not be null");
      appPurchaseManager = new AppPurchaseManager();
      // Reconciles the persisted registry with the binaries and permissions as they are now, so
      // every surviving registered instance has an instance created before any caller can use this
      // manager.
      testPermissionsAndCreateAppInstances();
   }

   /**
    * Each registry entry is handled on its own: a missing binary or insufficient owner permissions
    * unregisters that instance, a failed creation is only logged, and identifier exceptions are
    * logged so one bad entry does not stop the loop or the constructor.
    */
   private void testPermissionsAndCreateAppInstances() {
      Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> registeredApps = appRegistry.getRegisteredApps();
      for (Entry<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> entry : registeredApps.entrySet()) {
         UserIdentifier user = entry.getKey();

         for (Entry<AppIdentifier, AppInstanceIdentifier> identifierEntry : entry.getValue().entrySet()) {
            try {

               // Checked before reading the configuration, because an instance without a binary
               // cannot be created and is dropped from the registry.
               if (!binaryRepository.isInstalled(identifierEntry.getKey())) {
                  LOGGER.warn("Binary of app '{}' of user '{}' for app instance '{}' was not found.", identifierEntry.getKey(), user, identifierEntry.getValue());
                  appRegistry.unregisterAppInstance(identifierEntry.getValue());
                  continue;
               }

               AppConfiguration config = binaryRepository.getConfiguration(identifierEntry.getKey());
               if (!serviceAccessor.hasSufficientPermissions(user, config)) {
                  LOGGER.warn("User '{}' does not have sufficient permissions to start app identified by '{}'.", user, config.getBinaryIdentifier());
                  appRegistry.unregisterAppInstance(identifierEntry.getValue());
                  continue;
               }

               // This inner catch leaves the instance registered even when creation fails, unlike
               // the binary and permission failures above.
               try {
                  lifecycleExecutor.createAppInstance(identifierEntry.getValue(), config);
               } catch (AppStateChangeException e) {
                  LOGGER.warn("Unable to start installed app: {}", e.getMessage(), e);
               }
            } catch (UnknownEntityIdentifierException e) {
               LOGGER.warn(e.getMessage(), e);
            } catch (UnknownEntityException e) {
               LOGGER.warn(e.getMessage(), e);
            } catch (UnknownIdentifierException e) {
               LOGGER.warn(e.getMessage(), e);
            }
         }
      }
   }

   @Override
   public final Set<AppIdentifier> getApps(UserIdentifier user) throws UnknownIdentifierException {
      Validate.notNull(user, "user must not be null");
      return this.appRegistry.getApps(user);
   }

   @Override
   public final boolean isAppInstalled(UserIdentifier user, AppIdentifier app) throws UnknownIdentifierException {
      Validate.notNull(user, "user must not be null");
      Validate.notNull(app, "app must not be null");
      // Membership in the user's app set is the sole test of installation; the binary repository
      // is not consulted.
      return this.appRegistry.getApps(user).contains(app);
   }

   @Override
   public final AppInstanceIdentifier getAppInstance(UserIdentifier user, AppIdentifier app) throws UnknownIdentifierException {
      Validate.notNull(user, "user must not be null");
      Validate.notNull(app, "app must not be null");
      return this.appRegistry.getUserAppInstance(user, app);
   }

   @Override
   public final Set<AppInstanceIdentifier> getAppsWithState(UserIdentifier user, AppState... states) throws UnknownIdentifierException {
      Validate.notNull(user, "user must not be null");
      Validate.notNull(states, "states must not be null");
      return this.appRegistry.getAppsWithState(user, states);
   }

   @Override
   public final UserIdentifier getOwner(AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
      Validate.notNull(appInstance, "appInstance must not be null");
      return this.appRegistry.getOwner(appInstance);
   }

   @Override
   public final AppConfiguration getAppConfiguration(AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
      Validate.notNull(appInstance, "appInstance must not be null");
      try {
         // The configuration comes from the binary shared by all instances of the app, found
         // through the instance's app identifier.
         return binaryRepository.getConfiguration(identifyApp(appInstance));
      } catch (UnknownEntityIdentifierException e) {
         throw new UnknownIdentifierException(e.getMessage(), e);
      }
   }

   @Override
   public final AppIdentifier identifyApp(AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
      Validate.notNull(appInstance, "appInstance must not be null");
      final AppIdentifier appIdentifier = this.appRegistry.identifyApp(appInstance);
      LOGGER.trace("AppInstance '{}' identified as instance of app'{}'.", appInstance, appIdentifier);
      return appIdentifier;
   }

   @Override
   public final AppDescription getAppDescription(AppInstanceIdentifier appInstance) throws UnknownIdentifierException {
      Validate.notNull(appInstance, "appInstance must not be null");
      try {
         // The description object from the registry is changed in place with frontend data before
         // it is returned.
         final InstalledAppDescription appDescription = appRegistry.getAppDescription(appInstance);
         final AppIdentifier app = appRegistry.identifyApp(appInstance);
         final AppConfiguration config = binaryRepository.getConfiguration(app);
         // An app counts as having a frontend when its configuration requests a permission keyed
         // by the frontend API's class name.
         final boolean hasFrontend = config.getAPIPermissions().containsKey(FrontendAPI.class.getName());
         // The base URI is looked up only for a started instance; any other state, or no frontend,
         // yields the empty URI.
         final URI baseURI = hasFrontend && appDescription.getAppState().equals(AppState.STARTED) ? getInstanceBaseURI(appInstance) : AppDescription.EMPTY_URI;
         appDescription.setFrontendURI(hasFrontend ? baseURI : AppDescription.EMPTY_URI);
         appDescription.setFrontend(hasFrontend);
         return appDescription;
      } catch (UnknownEntityIdentifierException e) {
         throw new UnknownIdentifierException(e.getMessage(), e);
      }
   }

   @Override
   public final URI getInstanceBaseURI(final AppInstanceIdentifier appInstanceIdentifier) throws UnknownIdentifierException {
      Validate.notNull(appInstanceIdentifier, "appInstanceIdentifier must not be null");
      Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> appAPIController = getAppAPIController(appInstanceIdentifier);
      // Only the first frontend controller met in the map's iteration order decides the result,
      // since each branch inside returns.
      for (IOLITEAPIController<?> controller : appAPIController.keySet()) {
         if (controller instanceof FrontendAPIController) {
            if (!controller.getLifecycleState().equals(LifecycleState.STARTED)) {
               LOGGER.warn("{} '{}' is not started for app '{}', returning empty URI", FrontendAPIController.class.getName(), controller.getClass().getName(), appInstanceIdentifier.friendlyName);
               return AppDescription.EMPTY_URI;
            }
            FrontendAPIController frontendAPIController = (FrontendAPIController) controller;
            FrontendAPI frontendAPI = frontendAPIController.getAPI();
            if (frontendAPI == null) {
               LOGGER.error("{} '{}' returned null API, returning empty URI for app '{}'", FrontendAPIController.class.getName(), frontendAPIController.getClass().getName(), appInstanceIdentifier.friendlyName);
               return AppDescription.EMPTY_URI;
            } else {
               // URI.create throws IllegalArgumentException if the base URI text is not a valid
               // URI; that exception is not caught here.
               return URI.create(((FrontendAPI) controller.getAPI()).getBaseURI());
            }
         }
      }
      LOGGER.warn("{} not found for app '{}', returning empty URI", FrontendAPIController.class.getName(), appInstanceIdentifier.friendlyName);
      return AppDescription.EMPTY_URI;
   }

   @Override
   public final Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getAppAPIController(AppInstanceIdentifier instanceIdentifier) throws UnknownIdentifierException {
      Validate.notNull(instanceIdentifier, "instanceIdentifier must not be null");
      return this.lifecycleExecutor.getAppAPIController(instanceIdentifier);
   }

   /**
    * Builds the store's callback URL from the current HCC URL: everything up to the first "/hcc/"
    * is kept, including the slash before hcc, and callbackPath is appended. For example,
    * X/hcc/page with path hcc/apppurchasecb gives X/hcc/apppurchasecb.
    */
   static URL createAppMgmCallbackUrl(final URL currentHccUrl, final String callbackPath) throws MalformedURLException {
      String res;
      final String current = currentHccUrl.toString();

      LOGGER.debug("Current HCC URL: {}", current);
      LOGGER.debug("HCC callback path add: {}", callbackPath);

      final int indexOfHccPath = current.indexOf(HCC_PATH);
      if (indexOfHccPath == -1) {
         // With no "/hcc/" in the URL, the path is appended, adding a slash only when one is
         // missing, so both X and X/ become X/hcc/apppurchasecb.
         res = current.endsWith(SLASH) ? current + callbackPath : current + SLASH + callbackPath;
      } else {
         // The + 1 keeps the leading slash of "/hcc/", so the callback path, which has no leading
         // slash, joins cleanly.
         res = current.substring(0, indexOfHccPath + 1);
         res += callbackPath;
      }

      LOGGER.debug("App purchase HCC callback URL : {}", res);
      return new URL(res);
   }

   @Override
   public AppPurchaseManager getAppPurchaseManager() {
      return appPurchaseManager;
   }

   /**
    * Synchronized together with stopAppInstance on this manager, so start and stop calls never run
    * at the same time.
    */
   @Override
   public final synchronized void startAppInstance(final AppInstanceIdentifier instance) throws AppStateChangeException, UnknownIdentifierException {
      Validate.notNull(instance, "instance must not be null");
      final UserIdentifier owner = appRegistry.getOwner(instance);
      try {
         AppConfiguration config = this.binaryRepository.getConfiguration(this.appRegistry.identifyApp(instance));
         // If the owner lacks the permissions, the method returns without changing the state and
         // without throwing.
         if (this.serviceAccessor.hasSufficientPermissions(owner, config.getAPIPermissions(), config.getDevicePropertyPermissions())) {
            // A permission entity must already exist for the instance, which the install path
            // creates in setInstancePermissions.
            if (serviceAccessor.permissionServiceContainsEntity(instance)) {
               this.lifecycleExecutor.changeLifecycleState(instance, LifecycleState.STARTED);
               LOGGER.debug("App identified by '{}' is now started.", instance);
            } else {
               throw new UnknownIdentifierException("No permissions set for app identified by " + instance);
            }
         }
      } catch (UnknownEntityException e) {
         throw new AppStateChangeException(e.getMessage(), e);
      } catch (UnknownEntityIdentifierException e) {
         throw new UnknownIdentifierException(e.getMessage(), e);
      }
   }

   @Override
   public final synchronized void stopAppInstance(final AppInstanceIdentifier instanceIdentifier) throws AppStateChangeException {
      Validate.notNull(instanceIdentifier, "instanceIdentifier must not be null");
      // Stopping moves the instance to INACTIVE; the registry entry and permissions stay, so it
      // can be started again.
      this.lifecycleExecutor.changeLifecycleState(instanceIdentifier, LifecycleState.INACTIVE);
      LOGGER.debug("Stopped app instance identified by '{}'", instanceIdentifier);
   }

   @Override
   public final AppState getAppInstanceState(final AppInstanceIdentifier instance) throws UnknownIdentifierException {
      Validate.notNull(instance, "instance must not be null");
      return this.appRegistry.getAppInstanceState(instance);
   }

   /**
    * Installs the newest installable version for the user and creates the instance without
    * starting it; callers that want it running call startAppInstance afterwards, as both purchase
    * paths do.
    */
   @Override
   public final AppInstanceIdentifier installApp(AppIdentifier app, AppStore store, UserIdentifier user) throws UnknownIdentifierException, InstallationException {
      Validate.notNull(app, "app must not be null");
      Validate.notNull(store, "store must not be null");
      Validate.notNull(user, "user must not be null");

      // An existing installation is removed first, so reinstalling replaces the instance, its
      // permissions and possibly the binary instead of adding a second instance.
      if (isAppInstalled(user, app)) {
         try {
            uninstallApp(app, user);
         } catch (UninstallationException e) {
            throw new InstallationException(String.format("Failed to uninstall version of app identified by '%s': %s", app, e.getMessage()), e);
         }
      }

      final AppDescription appDescription = store.getAppDescription(app);

      try {
         final AppVersion newestInstallableVersion = appDescription.getNewestInstallableVersion();
         try {
            // The check uses the version's declared requirements, before any download, so an
            // unpermitted app is never fetched.
            if (!this.serviceAccessor.hasSufficientPermissions(user, newestInstallableVersion)) {
               throw new InstallationException("Insufficient Permissions.");
            }
         } catch (UnknownEntityException e) {
            throw new InstallationException(String.format("User %s not known to permission service.", user.value), e);
         }

         // Fetched before the download because the store download needs it; a missing or blank
         // identifier aborts the install here.
         String globalUserIdentifier = obtainGlobalUserIdentifier(user);
         final AppInstanceIdentifier appInstance = AppInstanceIdentifier.create(user, app);
         AppConfiguration appConfiguration = this.installAndGetConfiguration(store, appDescription, globalUserIdentifier, newestInstallableVersion);
         // Permissions are set before runAppInstance registers and creates the instance.
         this.setInstancePermissions(user, appInstance, newestInstallableVersion);
         this.runAppInstance(user, appConfiguration, newestInstallableVersion, appInstance, appDescription);
         LOGGER.debug("Installed app '{}' for user '{}'. AppInstance is '{}'", app, user, appInstance);
         return appInstance;
      } catch (UnknownVersionException e) {
         throw new InstallationException(e.getMessage(), e);
      }
   }

   @Override
   public final URL initiateAppPurchase(AppIdentifier app, AppStore store, UserIdentifier user, final URL hccUrl) throws UnknownIdentifierException, InstallationException {
      Validate.notNull(app, "app must not be null");
      Validate.notNull(store, "store must not be null");
      Validate.notNull(user, "user must not be null");
      Validate.notNull(hccUrl, "hccUrl must not be null");
      // The store name alone selects the path: "fileBasedStore" installs and starts right away and
      // returns null, while any other store returns a login URL and installs later in
      // handleAppPurchaseResult.
      if (isLocalStore(store)) {
         AppInstanceIdentifier appInstanceIdentifier = installApp(app, store, user);
         try {
            startAppInstance(appInstanceIdentifier);
         } catch (AppStateChangeException e) {
            throw new InstallationException(e.getMessage(), e);
         }
         return null;
      } else {
         return initiateAppPurchaseFromAppStore(app, store, user, hccUrl);
      }
   }

   private boolean isLocalStore(AppStore store) {
      boolean res = LOCAL_STORE_IDENTIFIER.equals(store.getName());
      LOGGER.debug("local store ? " + res);
      return res;
   }

   /**
    * Runs the same permission check as installApp, then asks the store to start a purchase with
    * the callback URL. It records the purchase and returns the store's login URL with the extra
    * parameters added.
    */
   private final URL initiateAppPurchaseFromAppStore(AppIdentifier app, AppStore store, UserIdentifier user, final URL hccUrl)
         throws UnknownIdentifierException, InstallationException {
      Validate.notNull(app, "app must not be null");
      Validate.notNull(store, "store must not be null");
      Validate.notNull(user, "user must not be null");
      Validate.notNull(hccUrl, "hccUrl must not be null");

      /*
       * The server returns a JSON object with result object, status and message.
       * The purchase is added to the purchase manager if a login URL is returned;
       * the login URL parameters are appended and the URL is returned to the HCC.
       */

      AppDescription appDescription = store.getAppDescription(app);

      try {
         AppVersion newestInstallableVersion = appDescription.getNewestInstallableVersion();
         try {
            if (!this.serviceAccessor.hasSufficientPermissions(user, newestInstallableVersion)) {
               throw new InstallationException("Insufficient Permissions.");
            }
         } catch (UnknownEntityException e) {
            throw new InstallationException(String.format("User %s not known to permission service.", user.value), e);
         }
         try {
            // The store is told where to send the purchase result: the HCC base plus
            // hcc/apppurchasecb.
            JSONObject result = store.initiateInstallApp(app, createAppMgmCallbackUrl(hccUrl, HCC_REDIRECT_SERVICE_PATH));
            JSONObject appPurchaseJson = result.getJSONObject("result");
            if (appPurchaseJson == null) {
               throw new InstallationException("No result from AppStore server.");
            }
            String loginUrl = appPurchaseJson.getString("loginUrl");
            String appInstallIdentifier = appPurchaseJson.getString("oicState");
            if (loginUrl == null || appInstallIdentifier == null) {
               throw new InstallationException("Bad response from AppStore server.");
            }
            AppPurchase appPurchase = new AppPurchase(appPurchaseJson, store, app, user, hccUrl);
            // The purchase is recorded before the URL is returned, so the later callback result
            // can be matched in handleAppPurchaseResult.
            appPurchaseManager.addAppPurchase(appPurchase);
            // For a login URL L and global identifier a@b, the result is
            // L&max_age=0&login_hint=a%40b; the identifier is URL-encoded with UTF-8.
            loginUrl = loginUrl + OIC_LOGIN_URL_PARAMETERS_PREFIX + URLEncoder.encode(obtainGlobalUserIdentifier(user), "UTF-8");
            LOGGER.debug("App Installation process login URL is '{}' for identifier '{}' and user '{}'.", loginUrl, appInstallIdentifier,
                  user);
            return new URL(loginUrl);
         } catch (java.io.IOException e) {
            throw new InstallationException(e.getMessage(), e);
         }
      } catch (UnknownVersionException e) {
         throw new InstallationException(e.getMessage(), e);
      }
   }

   @Override
   public final AppInstanceIdentifier handleAppPurchaseResult(JSONObject appPurchaseResultJson) throws UnknownIdentifierException, InstallationException {
      Validate.notNull(appPurchaseResultJson, "appPurchaseResultJson must not be null");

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

      String purchaseStatus = null;
      if (appPurchaseJson.has("status")) {
         purchaseStatus = appPurchaseJson.getString("status");
         purchaseStatus = purchaseStatus != null ? purchaseStatus.toLowerCase() : null;
      }

      if (responseStatus == null) {
         throw new InstallationException("Server did not response with a valid result object: Status not provided.");
      }
      
      // The purchase is looked up before the status checks, so hccRedirectUrl is written into the
      // result object even when a later check throws.
      AppPurchase appPurchase = appPurchaseManager.getAppPurchase(appPurchaseJson);
      if (appPurchase == null) {
         throw new InstallationException("App installation failed : no local AppPurchase found for server result.");
      }
      // Changes the caller's JSON object: the nested result gains the redirect URL recorded when
      // the purchase was started.
      appPurchaseJson.put("hccRedirectUrl", appPurchase.getHccRedirectUrl().toString());

      // A failed response is accepted only when the purchase status is alreadypurchased. For
      // example, response "failure" with purchase "AlreadyPurchased" (lowercased above) passes,
      // while "failure" with "success" throws here.
      if ("failure".equals(responseStatus) && !("alreadypurchased".equals(purchaseStatus))) {
         throw new InstallationException("App installation failed : " + appPurchaseResultJson.getString("message"));
      }

      // Only success or alreadypurchased may continue; a missing purchase status stays null and
      // throws, for example response "success" with no purchase status.
      if (!("success".equals(purchaseStatus) || "alreadypurchased".equals(purchaseStatus))) {
         throw new InstallationException("App installation failed, bad app purchase status : " + purchaseStatus);
      }

      if (!appPurchaseManager.isKnownPurchase(appPurchaseJson)) {
         throw new InstallationException("Invalid app purchase.");
      }

      JSONObject appPurchaseDetailsJson = appPurchaseJson.getJSONObject("appPurchase");
      if (appPurchaseDetailsJson == null || !appPurchaseDetailsJson.has("userId")) {
         throw new InstallationException("App installation failed : no global userId set in ID Server response");
      }
      // The global user id from the server is stored on the purchase before the install, which
      // itself reads the id again from the user service.
      appPurchase.setGlobalUserId(appPurchaseDetailsJson.getString("userId"));
      LOGGER.debug("User authentication performed for {} ({}), downloading and installing app.",
            appPurchase.getGlobalUserId(), appPurchase.getUser());

      AppIdentifier app = appPurchase.getApp();
      AppStore store = appPurchase.getStore();
      UserIdentifier user = appPurchase.getUser();

      // installApp does not start the instance, so the explicit start below is needed for the
      // purchased app to run.
      AppInstanceIdentifier appInstanceIdentifier = installApp(app, store, user);
      try {
         startAppInstance(appInstanceIdentifier);
      } catch (AppStateChangeException e) {
         throw new InstallationException(e.getMessage(), e);
      }
      return appInstanceIdentifier;
   }

   @Override
   public final void uninstallApp(AppIdentifier app, UserIdentifier user) throws UninstallationException {
      Validate.notNull(app, "app must not be null");
      Validate.notNull(user, "user must not be null");
      // Checks run from the user to the app installation before delegating, each giving its own
      // message.
      if (!this.appRegistry.isUserRegistered(user)) {
         throw new UninstallationException(String.format("User '%s' is unknown.", user));
      }

      try {
         if (!this.appRegistry.isInstalledForUser(user, app)) {
            throw new UninstallationException(String.format("App '%s' is not installed for user '%s'.", app, user));
         }
         uninstallApp(appRegistry.getUserAppInstance(user, app));
         LOGGER.debug("Uninstalled app '{}' for user '{}'.", app, user);
      } catch (UnknownIdentifierException e) {
         throw new UninstallationException(e.getMessage(), e);
      }
   }

   @Override
   public final void uninstallApp(AppInstanceIdentifier appInstance) throws UninstallationException {
      Validate.notNull(appInstance, "appInstance must not be null");
      try {
         // Resolved first, because after unregistering the instance the registry can no longer map
         // it to its app.
         final AppIdentifier appIdentifier = this.appRegistry.identifyApp(appInstance);
         try {
            this.stopAppInstance(appInstance);
         } catch (AppStateChangeException e) {
            LOGGER.warn("Unable to stop app: {}", e.getMessage());
         }
         this.lifecycleExecutor.destroyAppInstance(appInstance);
         this.appRegistry.unregisterAppInstance(appInstance);

         // The shared binary is removed only when no other instance of the same app remains
         // registered, for example when one of two users uninstalls, the binary stays.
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
            // Runs in finally, so permissions are removed even when identifying the app fails and
            // UninstallationException is thrown.
            this.serviceAccessor.permissionServiceRemoveEntity(appInstance);
         } catch (UnknownEntityException e) {
            LOGGER.warn("Unable to remove app permissions: {}", e.getMessage());
         }
      }
   }

   /**
    * Downloads and installs the binary only when the repository lacks it; otherwise it reuses the
    * installed configuration. As a result, a reinstall whose binary is still used by another user
    * keeps that binary's version rather than downloading appVersion.
    */
   private AppConfiguration installAndGetConfiguration(AppStore store, AppDescription description, String globalUserIdentifier, AppVersion appVersion)
         throws InstallationException {
      assert store != null : "store must not be null";
      assert description != null : "description must not be null";
      assert globalUserIdentifier != null : "globalUserIdentifier must not be null";
      assert globalUserIdentifier.length() > 0 : "globalUserIdentifier must not be empty";
      assert appVersion != null : "appVersion must not be null";
      final AppIdentifier appIdentifier = description.getAppIdentifier();

      try {
         if (!this.binaryRepository.isInstalled(appIdentifier)) {
            // The download is tied to the user's global identifier, which is why
            // obtainGlobalUserIdentifier must succeed earlier.
            byte[] appBinary = store.download(globalUserIdentifier, appIdentifier, appVersion);
            return this.binaryRepository.install(appIdentifier, appBinary);
         } else {
            return binaryRepository.getConfiguration(appIdentifier);
         }
      } catch (UnknownVersionException e) {
         throw new InstallationException("The requested version is unknown" + e.getMessage(), e);
      } catch (UnknownEntityIdentifierException e) {
         throw new InstallationException(e.getMessage(), e);
      } catch (IOException e) {
         throw new InstallationException(e.getMessage(), e);
      }
   }

   /**
    * Replaces any existing permission entity for the instance with one holding the version's
    * required API and device property permissions. Unknown entity or insufficient permissions
    * trigger an uninstall of the instance and then an InstallationException, while a duplicate
    * entity is only logged and the install goes on.
    */
   private void setInstancePermissions(UserIdentifier user, AppInstanceIdentifier appInstance, AppVersion version) throws InstallationException {
      assert user != null : "user must not be null";
      assert appInstance != null : "appInstance must not be null";
      assert version != null : "version must not be null";
      try {
         // Removing the old entity first lets a reinstall overwrite permissions left by an earlier
         // instance with the same identifier.
         if (this.serviceAccessor.permissionServiceContainsEntity(appInstance)) {
            this.serviceAccessor.permissionServiceRemoveEntity(appInstance);
         }

         final Map<String, SYRAZOPermissionType> requiredAPIPermissions = version.getRequiredAPIPermissions();
         final Map<String, SYRAZOPermissionType> requiredDevicePropertyPermissions = version.getRequiredDevicePropertyPermissions();
         this.serviceAccessor.addAppInstance(appInstance, user, requiredAPIPermissions, requiredDevicePropertyPermissions);
      } catch (UnknownEntityException e) {
         try {
            this.uninstallApp(appInstance);
         } catch (UninstallationException ue) {
            LOGGER.error(e.getMessage(), ue);
         }
         throw new InstallationException(e.getMessage(), e);
      } catch (InsufficientPermissionsException e) {
         try {
            this.uninstallApp(appInstance);
         } catch (UninstallationException ue) {
            LOGGER.error(e.getMessage(), ue);
         }
         throw new InstallationException(e.getMessage(), e);
      } catch (DuplicateEntityException e) {
         LOGGER.warn(e.getMessage(), e);
      }

   }

   /**
    * Registers the instance as UNINITIALIZED with its version and description, then asks the
    * lifecycle executor to create it. Registering must come first, since later lookups such as
    * identifyApp, getOwner and uninstallApp go through the registry.
    */
   private void runAppInstance(UserIdentifier user, AppConfiguration configuration, AppVersion version, AppInstanceIdentifier appInstance, AppDescription description) throws InstallationException {
      assert user != null : "user must not be null";
      assert configuration != null : "configuration must not be null";
      assert version != null : "version must not be null";
      assert appInstance != null : "appInstance must not be null";
      assert description != null : "description must not be null";
      final AppIdentifier appIdentifier = configuration.getBinaryIdentifier();

      try {
         this.appRegistry.registerAppInstance(appIdentifier, user, appInstance, AppState.UNINITIALIZED, version, description);
         this.lifecycleExecutor.createAppInstance(appInstance, configuration);
         LOGGER.debug("Created new app instance of app '{}' for user '{}'", configuration.getBinaryIdentifier(), user);
      } catch (UnknownIdentifierException e) {
         throw new InstallationException(e.getMessage(), e);
      } catch (AppStateChangeException e) {
         throw new InstallationException(e.getMessage(), e);
      }

   }

   /**
    * Turns a local user into the global account identifier that the store needs; a null or
    * whitespace-only value, such as "  ", whose trimmed length is 0, makes the install fail here.
    */
   private String obtainGlobalUserIdentifier(UserIdentifier user) throws InstallationException {
      assert user != null : "user must not be null";
      try {
         final SYRAZOUser userInfo = this.serviceAccessor.getUserInfo(user);
         final String globalIdentifier = userInfo.getGlobalIdentifier();
         if (globalIdentifier == null || globalIdentifier.trim().length() <= 0) {
            throw new InstallationException(String.format("No global user account identifier found for user identified by '%s'", user.value));
         }
         return globalIdentifier;
      } catch (SYRAZOUserManagementServiceException e) {
         throw new InstallationException("Unable to obtain global user account identifier: " + e.getMessage(), e);
      }
   }
}
