/*
 * Runs the control-center web UI as a runtime service with a lifecycle: it validates its
 * configuration, initializes, starts, stops and cleans up. Initialization builds the HTTP request
 * handlers. Start first obtains the other services and the local and global model groups from the
 * bus. It then registers the public handlers and sets up each existing user, and only after that
 * subscribes to user changes. Setting up a user registers per-user handlers in a per-entity
 * resource wrapper. It also publishes the environment, rules, UI, settings, notification and
 * app-management models, plus the driver model for admins. Most per-user teardown is queued with
 * runOnStop or tied to a published model's unpublish, while stopHook clears the service
 * references.
 */
package de.syrazo.runtime.service.hcc.impl;

import de.syrazo.common.i18n.MessageLocalizer;
import de.syrazo.common.i18n.ResourceBundleMessageLocalizerFactory;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.common.requesthandler.StaticResources.PathHandlerPair;
import de.syrazo.drivers.drivermodel.DriverSet;
import de.syrazo.drivers.drivermodel.SYRAZODriverModel;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.metadata.AppFactory;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelAlreadyExists;
import de.syrazo.models.common.modelcomponent.util.ModelComponentUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.controller.AreaController;
import de.syrazo.models.hccui.controller.Messages;
import de.syrazo.models.hccui.controller.apps.AppsAreaController;
import de.syrazo.models.hccui.controller.dashboard.DashboardAreaController;
import de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfigurationInSYRAZOStorage;
import de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfigurationSerializer;
import de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfigurationStorage;
import de.syrazo.models.hccui.controller.dashboard.configuration.json.DashboardConfigurationJSONSerializer;
import de.syrazo.models.hccui.controller.devices.DevicesAreaController;
import de.syrazo.models.hccui.controller.rules.RulesAreaController;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesFactory;
import de.syrazo.models.rules.xmi.RuleSetXMILoaderFactory;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.SettingsHandler;
import de.syrazo.models.settings.SettingsModel;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.model.serviceaccess.ServiceAccess;
import de.syrazo.runtime.api.model.serviceaccess.metadata.ServiceAccessFactory;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.hcc.IOLITEHCCService;
import de.syrazo.runtime.service.hcc.IOLITEHCCServiceAccess;
import de.syrazo.runtime.service.hcc.RestartHandler;
import de.syrazo.runtime.service.hcc.impl.http.ActivityIndicationHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.AppIconHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.AppLauncherHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.AppPurchaseCbHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.CachingManifestHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.DefaultHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.GlobalLoginRedirectHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.HccItemUIHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.LocalizedMessagesRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.LogoutHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.ShutdownDetectionHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.login.LoginUIHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.registration.RegistrationRequestHandler;
import de.syrazo.runtime.service.hcc.impl.internals.EntityResourcesWrapper;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServiceAccess;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.hcc.impl.internals.PublishedModelWrapper;
import de.syrazo.runtime.service.hcc.impl.internals.ThisHCCServicesStub;
import de.syrazo.runtime.service.hcc.impl.users.UserManagementObserver;
import de.syrazo.runtime.service.hcc.settings.HCCSettingsHandler;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.notification.SYRAZONotificationBuilder;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceUtility;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserLocaleObserver;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.i18n.SYRAZOUserMessageLocalizer;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.DisposeableRunnable;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The login URL entry is required and must parse as a URL. The session duration entry is optional
 * and must parse as a number of seconds. validateConfiguration enforces both rules.
 */
@ConfigurationEntries(value = {
		@ConfigurationEntry(key = HCC2Service.IDSERVER_GLOBAL_LOGIN_URL, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, documentation = "User login URL of ID server", optional = false),
		@ConfigurationEntry(key = HCC2Service.ENTRY_SESSION_TOKEN_EXPIRATION_DURATION, dataType = ConfigurationEntry.ConfigurationEntryDataType.Integer, documentation = "Session token expiration duration in seconds.", optional = true)
})
public final class HCC2Service extends AbstractSYRAZORuntimeService<IOLITEHCCServiceAccess> implements IOLITEHCCService {


    // These four values become the titles of the dashboard, devices, rules and apps areas through
    // createArea.
    private static final String MESSAGE_KEY_AREA_NAME_DASHBOARD = "Dashboard";

    // Used as the title of the devices area, whose identifier is "DevicesiF".
    private static final String MESSAGE_KEY_AREA_NAME_CONTROL = "Control";

    private static final String MESSAGE_KEY_AREA_NAME_APPS = "SYRAZOApps";

    private static final String MESSAGE_KEY_AREA_NAME_RULES = "Rules";

    /**
     * Key of configuration value for global login URL.
     */
    public static final String IDSERVER_GLOBAL_LOGIN_URL = "idserver.url.login";

    // The value is read in seconds and turned into milliseconds in
    // initializeWithValidatedConfiguration.
    public static final String ENTRY_SESSION_TOKEN_EXPIRATION_DURATION = "sessiontoken.duration";

    // Resource name in the local storage root from which getOrCreateRulesModel loads the rule set,
    // or where it creates an empty one.
    private static final String RESOURCE_NAME_RULES = "Rules.xmi";

    // 3600 seconds becomes 3,600,000 milliseconds. This is the session duration whenever the
    // optional entry is absent.
    private static final long DEFAULT_SESSION_TOKEN_EXPIRATION_DURATION = TimeUnit.SECONDS.toMillis(3600);

    // Delegates to the currently set restart handler; fails if none is set.
    private static final class RestartHandlerReference implements RestartHandler {

        /**
         * A null state means no handler is set, and performRestart then throws. All access goes
         * through methods synchronized on this reference object.
         */
        private RestartHandler state = null;

        RestartHandlerReference() {
            this.state = null;
        }

        /**
         * Sets (new) restart handler instance.
         */
        synchronized void setHandler(RestartHandler newHandler) {
            // Validate.notNull returns its argument, so a null handler is rejected before the
            // current state is replaced.
            this.state = Validate.notNull(newHandler, "'newHandler' must not be null");
        }

        /**
         * From now on, performRestart fails until setHandler is called again.
         */
        synchronized void unsetHandler() {
            this.state = null;
        }

        @Override
        public synchronized void performRestart() {
            // The null check and the delegated call run under the same lock as setHandler and
            // unsetHandler, so the handler cannot change in between.
            if (this.state == null) {
                throw new IllegalStateException("Restart not possible, restart handler not set.");
            }
            this.state.performRestart();
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(HCC2Service.class);

    // Classpath root scanned during initialization; every resource found under it is served as a
    // public handler.
    private static final String CLASSPATH_TO_SHARED_STATIC_RESOURCES = "de/syrazo/runtime/service/hcc/impl/shared/statics";

    // Second classpath root scanned for public assets. Its entries also feed the cache manifest.
    private static final String CLASSPATH_TO_STATIC_RESOURCES_OF_ASSETS = "hcc2/assets";

    // Context path of the cache manifest handler, which is built from both scanned resource sets.
    private static final String HCC_UI_CACHE_MANIFEST_CONTEXT_PATH = "cache.manifest";

    // Context path of the localized-messages handler, which is registered once per user.
    private static final String LOCALIZED_MESSAGES_CONTEXT_PATH = "LocalizedMessages.js";

    // One rules model in the global group serves every user. Its identifier is the simple class
    // name of RuleSet in the SYRAZO namespace.
    private static final ModelIdentifier MODEL_IDENTIFIER_RULES = ModelIdentifier.createInSYRAZONamespace(RuleSet.class.getSimpleName());

    // One wrapper per user, created on demand by getEntityResources. All access synchronizes on
    // this map itself, and each wrapper receives a reference to the map.
    private final Map<EntityIdentifier, EntityResourcesWrapper> resourcesOfEntities = new HashMap<EntityIdentifier, EntityResourcesWrapper>();

    // Created in initialization and cleared in cleanup. Most handlers and the settings handlers
    // are constructed with it, so it must exist before start.
    private volatile HCCServicesStub servicesStub;

    // Set only after the existing users are registered in startHook. stopHook unsubscribes it and
    // sets it to null.
    private volatile UserManagementObserver userManagementObserver;

    // Per-user UI, settings, notification and environment publications, plus the shared rules and
    // service-access models, live in this group from the bus.
    private volatile ModifiableModelGroup<Object> globalModelGroup;

    // Only the per-user app-management models are added to this local group.
    private volatile ModifiableModelGroup<Object> localModelGroup;

    // This and the other service accesses below are set in startHook and nulled in stopHook, so
    // the getters return null outside a started phase.
    private volatile IOLITEHTTPServiceAccess httpServiceAccess;

    private volatile SYRAZOUserManagementServiceAccess userManagementServiceAccess;

    private volatile SYRAZOAppManagementServiceAccess appManagementServiceAccess;

    private volatile SYRAZOBusServiceAccess busServiceAccess;

    private volatile SYRAZOPermissionServiceAccess permissionServiceAccess;

    // Maps each scanned resource URI to its path and handler. The map is set in initialization and
    // registered publicly in setupCommonHttpHandler.
    private volatile Map<URI, PathHandlerPair> sharedStaticResources;

    // Public handler at path "login", created during initialization.
    private volatile PathHandlerPair loginUIHandler;

    // Created in startHook rather than initialization and registered per user at "logout.html".
    private volatile PathHandlerPair logoutHandler;

    // Public registration handler, built with a context that holds the configured login URL.
    private volatile PathHandlerPair registerUIHandler;

    // Public handler for the cache manifest path.
    private volatile PathHandlerPair hccUICachingManifestHandler;

    // Created in startHook because it needs the user management service access. Registered per
    // user.
    private volatile PathHandlerPair localizedMessagesHandler;

    // This and the next four handlers are created once during initialization and shared by every
    // user's registration.
    private volatile PathHandlerPair hccAppLauncherHandler;

    private volatile PathHandlerPair hccAppPurchaseHandler;

    private volatile PathHandlerPair hccAppIconHandler;

    // onShutdownInProgress casts this pair's handler back to the shutdown detection type to flag a
    // shutdown.
    private volatile PathHandlerPair shutdownDetectionHandler;

    private volatile PathHandlerPair hccActivityIndicationHandler;

    // Public handler at "globalLogin" that redirects to the configured login URL.
    private PathHandlerPair globalLoginRedirectHandler;

    // Becomes the HTTP default handler in setupCommonHttpHandler. stopHook replaces it with null.
    private volatile IOLITEHTTPRequestHandler defaultHandler;

    // One instance serves every item path for every user.
    private volatile IOLITEHTTPRequestHandler hccItemHandler;

    // Used for the service-access model and for warning rule creators when a rule fails to start.
    private SYRAZONotificationServiceAccess notificationServiceAccess;

    // The same reference goes to every user's settings handler, so a later setRestartHandler takes
    // effect for all of them.
    private final RestartHandlerReference restartHandlerReference = new RestartHandlerReference();

    // Assets counterpart of sharedStaticResources, with the same lifetime.
    private Map<URI, PathHandlerPair> assetsStaticResources;

    /**
     * Constructs the HCC service.
     */
    public HCC2Service() {
        // Hands the service identifier and the access interface type to the base lifecycle class.
        super(IOLITEHCCService.IDENTIFIER, IOLITEHCCServiceAccess.class);
    }

    public IOLITEHTTPServiceAccess getHttpServiceAccess() {
        return this.httpServiceAccess;
    }

    public SYRAZOUserManagementServiceAccess getUserManagementServiceAccess() {
        return this.userManagementServiceAccess;
    }

    public SYRAZOAppManagementServiceAccess getAppManagementServiceAccess() {
        return this.appManagementServiceAccess;
    }

    // Check and insert share one synchronized block, so concurrent callers for the same entity get
    // the same wrapper. The wrapper captures the current HTTP and bus accesses, so it must be
    // created after startHook has set them. Each new wrapper is queued for disposal at stop.
    public EntityResourcesWrapper getEntityResources(final EntityIdentifier entity) {
        EntityResourcesWrapper entityResources = null;
        synchronized (this.resourcesOfEntities) {
            entityResources = this.resourcesOfEntities.get(entity);
            if (entityResources == null) {
                entityResources = new EntityResourcesWrapper(entity, this.resourcesOfEntities, this.httpServiceAccess, this.busServiceAccess);
                this.runOnStop(DisposeableRunnable.create(entityResources));
                this.resourcesOfEntities.put(entity, entityResources);
            }
        }
        return entityResources;
    }

    @Override
    protected IOLITEHCCServiceAccess createServiceAccessHook(final ComponentIdentifier componentIdentifier) {
        // Every call returns a new access object bound to this service.
        return new HCCServiceAccess(this);
    }

    @Override
    protected void validateConfiguration(final Map<String, String> configuration) throws ConfigurationException {
        try {
            // The URL object is built only to check the syntax. A MalformedURLException becomes a
            // configuration exception.
            new URL(configuration.get(IDSERVER_GLOBAL_LOGIN_URL));
        } catch (final MalformedURLException e) {
            throw new HCCServiceConfigurationException("malformed value for " + IDSERVER_GLOBAL_LOGIN_URL);
        }
        // optional config value validation per config. entry
        if (configuration.get(ENTRY_SESSION_TOKEN_EXPIRATION_DURATION) != null) {
            try {
                Long.parseLong(configuration.get(ENTRY_SESSION_TOKEN_EXPIRATION_DURATION));
            } catch (final NumberFormatException e) {
                throw new HCCServiceConfigurationException("not parsable value for " + ENTRY_SESSION_TOKEN_EXPIRATION_DURATION);
            }
        }
    }

    @Override
    protected void initializeWithValidatedConfiguration(final Map<String, String> configuration) throws InitializeFailedException {
        // Both classpath scans must finish before the cache manifest handler is built from their
        // values.
        this.sharedStaticResources = StaticResources.scanClasspath(CLASSPATH_TO_SHARED_STATIC_RESOURCES);
        this.assetsStaticResources = StaticResources.scanClasspath(CLASSPATH_TO_STATIC_RESOURCES_OF_ASSETS);
        // Created first because the default, login, launcher, purchase, icon and registration
        // handlers are all constructed with it.
        this.servicesStub = new ThisHCCServicesStub(this);
        this.defaultHandler = new DefaultHTTPRequestHandler(this.servicesStub, this.getServiceIdentifier());
        this.loginUIHandler = new PathHandlerPair("login", new LoginUIHTTPRequestHandler(this.servicesStub));
        this.hccUICachingManifestHandler = new PathHandlerPair(HCC_UI_CACHE_MANIFEST_CONTEXT_PATH, new CachingManifestHTTPRequestHandler(
                this.assetsStaticResources.values(), this.sharedStaticResources.values()));
        this.hccAppLauncherHandler = new PathHandlerPair("applauncher", new AppLauncherHTTPRequestHandler(this.servicesStub));
        this.hccAppPurchaseHandler = new PathHandlerPair("apppurchasecb", new AppPurchaseCbHTTPRequestHandler(this.servicesStub));
        this.hccAppIconHandler = new PathHandlerPair("appicon", new AppIconHTTPRequestHandler(this.servicesStub));
        this.shutdownDetectionHandler = new PathHandlerPair("shutdown", new ShutdownDetectionHTTPRequestHandler());
        this.hccActivityIndicationHandler = new PathHandlerPair("indicateActivity", new ActivityIndicationHTTPRequestHandler());
        this.hccItemHandler = new HccItemUIHTTPRequestHandler();
        // This same configured URL is used both for the global login redirect and for the
        // registration context.
        final String globalLoginURL = configuration.get(IDSERVER_GLOBAL_LOGIN_URL);
        this.globalLoginRedirectHandler = new PathHandlerPair("globalLogin", new GlobalLoginRedirectHTTPRequestHandler(globalLoginURL));
        final HccRegistrationContextAdapter context = new HccRegistrationContextAdapter(this.servicesStub, configuration.get(IDSERVER_GLOBAL_LOGIN_URL));
        this.registerUIHandler = new PathHandlerPair("register", new RegistrationRequestHandler(context));

        // optional config
        if (configuration.get(ENTRY_SESSION_TOKEN_EXPIRATION_DURATION) != null) {
            this.sessionTokenExpirationDuration = TimeUnit.SECONDS.toMillis(Integer.parseInt(configuration.get(ENTRY_SESSION_TOKEN_EXPIRATION_DURATION)));
            LOGGER.debug("Session token expiration duration set to {} millisconds.", this.sessionTokenExpirationDuration);
        }
    }

    // Holds the session duration in milliseconds, starting at the default.
    private long sessionTokenExpirationDuration = DEFAULT_SESSION_TOKEN_EXPIRATION_DURATION;
    @Override
    protected void cleanUpHookHook() throws CleanUpFailedException {
        // Drops everything created during initialization. logoutHandler and
        // localizedMessagesHandler, which startHook creates, are cleared here too.
        this.sharedStaticResources = null;
        this.assetsStaticResources = null;
        this.defaultHandler = null;
        this.loginUIHandler = null;
        this.logoutHandler = null;
        this.localizedMessagesHandler = null;
        this.hccUICachingManifestHandler = null;
        this.hccAppLauncherHandler = null;
        this.hccAppPurchaseHandler = null;
        this.hccAppIconHandler = null;
        this.hccItemHandler = null;
        this.globalLoginRedirectHandler = null;
        this.registerUIHandler = null;
        this.shutdownDetectionHandler = null;
        this.hccActivityIndicationHandler = null;
        this.servicesStub = null;
    }

    @Override
    protected void startHook(final SYRAZORuntime context) throws StartFailedException {
        try {
            // A missing service becomes a StartFailedException, and later steps are not reached.
            this.httpServiceAccess = context.getServiceAccess(IOLITEHTTPServiceAccess.class);
            this.userManagementServiceAccess = context.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
            this.appManagementServiceAccess = context.getServiceAccess(SYRAZOAppManagementServiceAccess.class);
            this.busServiceAccess = context.getServiceAccess(SYRAZOBusServiceAccess.class);
            this.permissionServiceAccess = ((SYRAZORuntime) this.getContext()).getServiceAccess(SYRAZOPermissionServiceAccess.class);
            this.notificationServiceAccess = ((SYRAZORuntime) this.getContext()).getServiceAccess(SYRAZONotificationServiceAccess.class);

            // A null group makes Validate throw before any handler is registered.
            this.localModelGroup = this.busServiceAccess.getLocalGroup();
            Validate.notNull(this.localModelGroup, "Received null local group from bus");
            this.globalModelGroup = this.busServiceAccess.getGlobalGroup();
            Validate.notNull(this.globalModelGroup, "Received null global group from bus");

            // Built here because its handler needs the user management access obtained just above.
            this.localizedMessagesHandler = new PathHandlerPair(LOCALIZED_MESSAGES_CONTEXT_PATH, new LocalizedMessagesRequestHandler(
                    this.userManagementServiceAccess));
            this.logoutHandler = new PathHandlerPair("logout.html", new LogoutHTTPRequestHandler(this.servicesStub));
        } catch (final ServiceAccessNotFoundException e) {
            throw new StartFailedException("Service not found!", e);
        } catch (final SYRAZOBusException e) {
            throw new StartFailedException("Failed to retrieve a model group from bus.", e);
        }
        try {
            // Common handlers come before the per-user resources. A failure for any single user
            // aborts the whole start, unlike onUserAddedCallback, which only logs.
            this.setupCommonHttpHandler();

            for (final UserIdentifier user : this.userManagementServiceAccess.getUsers()) {
                this.registerResourcesForUser(user);
            }

            // Subscribed only after the existing users are registered. New or deleted users then
            // reach onUserAddedCallback and onUserDeletedCallback.
            this.userManagementObserver = new UserManagementObserver(this);
            this.userManagementServiceAccess.subscribeObserver(this.userManagementObserver);

        } catch (final IOLITEHTTPServiceException e) {
            throw new StartFailedException("Failed to setup " + HCC2Service.class.getSimpleName(), e);
        } catch (final SYRAZOBusException e) {
            throw new StartFailedException("Failed to setup " + HCC2Service.class.getSimpleName(), e);
        } catch (final ModelAlreadyExists e) {
            throw new StartFailedException("Failed to setup " + HCC2Service.class.getSimpleName(), e);
        } catch (final IOLITEHCCServiceException e) {
            throw new StartFailedException("Failed to setup " + HCC2Service.class.getSimpleName(), e);
        } catch (final SYRAZOUserManagementServiceException e) {
            throw new StartFailedException("Failed to setup " + HCC2Service.class.getSimpleName(), e);
        } catch (final ServiceAccessNotFoundException e) {
            throw new StartFailedException("Failed to setup " + HCC2Service.class.getSimpleName(), e);
        }
    }

    /**
     * Setup interception for all root requests to SYRAZO, login page, logging page, javascript, etc.
     *
     * @throws IOLITEHTTPServiceException when the setup of one of the HTTP request handlers failed
     */
    private void setupCommonHttpHandler() throws IOLITEHTTPServiceException {
        // Sets the root path and default handler before registering any public path.
        this.httpServiceAccess.setRootPath("hcc");
        this.httpServiceAccess.setDefaultRequestHandler(this.defaultHandler);
        // Shared resources are registered first, then assets, each at the path found by the scan.
        for (final StaticResources.PathHandlerPair pair : this.sharedStaticResources.values()) {
            this.httpServiceAccess.registerPublicHandler(pair.getHandler(), pair.getPath());
        }
        for (final StaticResources.PathHandlerPair pair : this.assetsStaticResources.values()) {
            this.httpServiceAccess.registerPublicHandler(pair.getHandler(), pair.getPath());
        }
        // The manifest, login, global login redirect and registration handlers are reachable
        // without a user context.
        this.httpServiceAccess.registerPublicHandler(this.hccUICachingManifestHandler.getHandler(), this.hccUICachingManifestHandler.getPath());
        this.httpServiceAccess.registerPublicHandler(this.loginUIHandler.getHandler(), this.loginUIHandler.getPath());
        this.httpServiceAccess.registerPublicHandler(this.globalLoginRedirectHandler.getHandler(), this.globalLoginRedirectHandler.getPath());
        this.httpServiceAccess.registerPublicHandler(this.registerUIHandler.getHandler(), this.registerUIHandler.getPath());
    }

    private void registerResourcesForUser(final UserIdentifier userIdentifier) throws IOLITEHTTPServiceException, SYRAZOBusException,
            ModelAlreadyExists, IOLITEHCCServiceException, SYRAZOUserManagementServiceException, ServiceAccessNotFoundException {
        // Validate rejects a null identifier before any lookup happens.
        Validate.notNull(userIdentifier, "userIdentifier must be not null");

        final ModelIdentifier environmentModelIdentifier = Environment.IDENTIFIER;
        // Without the environment model this throws before any wrapper is created, so nothing is
        // registered for the user.
        final Model<?> environmentModel = this.globalModelGroup.getModel(environmentModelIdentifier);
        if (environmentModel == null) {
            throw new IOLITEHCCServiceException(MessageFormat.format(
                    "Failed to register resources for user ''{0}'', because the environment model ''{1}'' is not available"
                            + " in global model group of SYRAZO Bus.", userIdentifier, environmentModelIdentifier));
        }

        final EntityResourcesWrapper entityResources = this.getEntityResources(userIdentifier);
        // The same seven handler pairs are registered for each user through that user's wrapper.
        entityResources.registerPathHandlerPair(this.localizedMessagesHandler);
        entityResources.registerPathHandlerPair(this.logoutHandler);
        entityResources.registerPathHandlerPair(this.hccAppLauncherHandler);
        entityResources.registerPathHandlerPair(this.hccAppPurchaseHandler);
        entityResources.registerPathHandlerPair(this.hccAppIconHandler);
        entityResources.registerPathHandlerPair(this.shutdownDetectionHandler);
        entityResources.registerPathHandlerPair(this.hccActivityIndicationHandler);

        // One pair is registered per item path, all sharing the single item handler.
        for (final String path : HccItemUIHTTPRequestHandler.getItemPaths()) {
            entityResources.registerPathHandlerPair(new PathHandlerPair(path, this.hccItemHandler));
        }

        // The existing environment model is published with flag false, like the driver model,
        // while models created per user are published with true.
        entityResources.publishModel(this.globalModelGroup, environmentModel, false);
        // These steps run in order. An exception in one skips the later ones, but the earlier
        // publications stay in place.
        this.publishHCCUIModelForEntity(userIdentifier, entityResources);
        this.publishSettingsModelForUser(userIdentifier, entityResources);
        this.publishNotificationSetForUser(userIdentifier, entityResources);
    }

    private void publishNotificationSetForUser(final UserIdentifier userId, final EntityResourcesWrapper entityResources)
            throws ModelAlreadyExists, SYRAZOBusException, ServiceAccessNotFoundException {
        assert userId != null : "user ID must not be null";
        assert entityResources != null : "entityResources must not be null";

        // The notification set is fetched from the notification service for this user, not from
        // the stored field.
        final NotificationSet notificationSet = ((SYRAZORuntime) this.getContext()).getServiceAccess(SYRAZONotificationServiceAccess.class).getNotificationModel(userId);
        // The identifier combines the notification namespace with the user value, so each user
        // gets a distinct model. addModel declares ModelAlreadyExists.
        final ModelIdentifier notificationModelId = ModelIdentifier.create("http://syrazo.de/models/notification-1.0.ecore", userId.value);
        final Model<?> notificationModel = this.globalModelGroup.addModel(notificationModelId, notificationSet);
        // The returned publication is queued with runOnStop so it is disposed at stop.
        this.runOnStop(DisposeableRunnable.create(entityResources.publishModel(this.globalModelGroup, notificationModel, true)));
        LOGGER.debug("Published notification model for user {}", userId);
    }

    private void publishSettingsModelForUser(final UserIdentifier userId, final EntityResourcesWrapper entityResources)
            throws ModelAlreadyExists, SYRAZOBusException, ServiceAccessNotFoundException, SYRAZOUserManagementServiceException {
        assert userId != null : "user ID must not be null";
        assert entityResources != null : "entityResources must not be null";

        // Each call creates a fresh, empty settings model. The handler receives the shared restart
        // reference and the services stub.
        final SettingsModel settingsModel = SettingsFactory.eINSTANCE.createSettingsModel();
        final SettingsHandler settingsHandler = new HCCSettingsHandler(userId, settingsModel, this.getContext(), this.restartHandlerReference,
                this.servicesStub);
        final ModelIdentifier testSettingsId = ModelIdentifier.create("http://syrazo.de/models/syrazo-settings-1.0.ecore", userId.value);
        final Model<?> testSettingsModel = this.globalModelGroup.addModel(testSettingsId, settingsModel);

        // The settings handler is disposed when this publication is unpublished.
        final PublishedModelWrapper publishedModel = entityResources.publishModel(this.globalModelGroup, testSettingsModel, true);
        publishedModel.disposeOnUnpublish(settingsHandler);

        // do the status output when everything has been started
        LOGGER.debug("Started settings model for user {}", userId);
    }

    private void publishHCCUIModelForEntity(final UserIdentifier userIdentifier, final EntityResourcesWrapper entityResources)
            throws ModelAlreadyExists, SYRAZOBusException, SYRAZOUserManagementServiceException {
        assert userIdentifier != null : "entity must not be null";
        assert entityResources != null : "entityResources must not be null";

        // Inside this call, the localizer's user-observer disposeable is queued for stop.
        this.createUserMessageLocalizer(userIdentifier);

        // The first user's setup creates and starts the shared rules model, and later users reuse
        // it. Each user's publication of it is disposed at stop.
        final Model<Object> rulesModel = this.getOrCreateRulesModel();
        this.runOnStop(DisposeableRunnable.create(entityResources.publishModel(this.globalModelGroup, rulesModel, true)));

        // the model for the home automation control center UI
        final HCCUI hccUI = HCCUIFactory.eINSTANCE.createHCCUI();
        hccUI.setDescription("Powered by Example Company");
        // The UI takes the username and locale from the user info at this moment. The observer
        // below keeps the locale current.
        final SYRAZOUser userInfo = this.userManagementServiceAccess.getUserInfo(userIdentifier);
        hccUI.setUsername(userInfo.getUsername());
        hccUI.setLocale(userInfo.getUserLocale().toString());
        // Only a locale change has an effect, setting the new locale string on this user's UI
        // model. The added and deleted callbacks are empty.
        final SYRAZOUserLocaleObserver userLocaleObserver = new SYRAZOUserLocaleObserver(userIdentifier) {
            @Override
            protected void userLocaleUpdated(final Locale locale) {
                hccUI.setLocale(locale.toString());
            }

            @Override
            protected void userAddedWithLocale(final Locale locale) {
            }

            @Override
            protected void userDeleted() {
            }
        };
        this.userManagementServiceAccess.subscribeObserver(userLocaleObserver);
        // Unsubscribes the locale observer when the service stops.
        this.runOnStop(DisposeableRunnable.create(new AbstractDisposeable() {
            @Override
            protected void disposeHook() {
                HCC2Service.this.userManagementServiceAccess.unsubscribeObserver(userLocaleObserver);
            }
        }));

        // Stays null unless the driver model exists, the user is an admin and the value has the
        // expected type. It selects the AppsAreaController constructor below.
        DriverSet driverSet = null;

        final Model<Object> driverModel = this.globalModelGroup.getModel(SYRAZODriverModel.IDENTIFIER);
        // A missing driver model is logged and setup continues, leaving the driver UI elements
        // out.
        if (driverModel == null) {
            LOGGER.error("Driver model '{}' is not available in global model group. Driver UI elements will not be available.",
                    SYRAZODriverModel.IDENTIFIER);
        } else if (userInfo.isAdmin()) {
            final Object driverModelValue = driverModel.getValue();
            // The type check runs only for admins; for non-admins the driver model is neither read
            // nor published.
            if (driverModelValue instanceof SYRAZODriverModel == false) {
                LOGGER.error("Driver model in bus is not instance of '{}' but '{}'", SYRAZODriverModel.class.getName(), driverModelValue);
            } else {
                driverSet = ((SYRAZODriverModel) driverModelValue).getDriverSet();
                entityResources.publishModel(this.globalModelGroup, driverModel, false);
                LOGGER.debug("Published driver model on bus for admin user '{}'", userIdentifier);
            }
        }

        // The areas are added in the order dashboard, devices, rules, apps, which is their order
        // in the UI model's list.
        final String dashboardAreaIdentifier = "DashboardiF";
        final Area dashboardArea = this.createArea(dashboardAreaIdentifier, MESSAGE_KEY_AREA_NAME_DASHBOARD);
        final String devicesAreaIdentifier = "DevicesiF";
        final Area devicesArea = this.createArea(devicesAreaIdentifier, MESSAGE_KEY_AREA_NAME_CONTROL);
        final String rulesAreaIdentifier = "RulesiF";
        final Area rulesArea = this.createArea(rulesAreaIdentifier, MESSAGE_KEY_AREA_NAME_RULES);
        final String assistentAreaIdentifier = "AssistantsiF";
        final Area appsArea = this.createArea(assistentAreaIdentifier, MESSAGE_KEY_AREA_NAME_APPS);

        final EList<Area> areas = hccUI.getAreas();
        areas.add(dashboardArea);
        areas.add(devicesArea);
        areas.add(rulesArea);
        areas.add(appsArea);

        // This user's UI model is keyed by the UI namespace plus the user value.
        final ModelIdentifier testHCCUIId = ModelIdentifier.create("http://www.syrazo.de/models/hccui-1.0.ecore", userIdentifier.value);
        final Model<?> testHCCUIModel = this.globalModelGroup.addModel(testHCCUIId, hccUI);
        // Every area controller below is tied to this publication and disposed on unpublish.
        final PublishedModelWrapper publishedModel = entityResources.publishModel(this.globalModelGroup, testHCCUIModel, true);

        // Failures here surface as StartFailedException, which needs no throws clause and is
        // therefore unchecked.
        final DashboardConfigurationStorage dashboardConfiguration = this.initializeDashboardConfiguration();

        // Each controller is started, then tied to the publication, then logged, in the same
        // pattern for all four areas.
        final AreaController dashboardAreaController = new DashboardAreaController(dashboardArea, dashboardConfiguration);
        dashboardAreaController.start();
        publishedModel.disposeOnUnpublish(dashboardAreaController);
        LOGGER.debug("Started {}", dashboardAreaController.getClass().getSimpleName());

        // The devices controller gets the global group, the environment identifier and the UI
        // model.
        final AreaController devicesAreaController = new DevicesAreaController(devicesArea, this.globalModelGroup, Environment.IDENTIFIER, hccUI);
        devicesAreaController.start();
        publishedModel.disposeOnUnpublish(devicesAreaController);
        LOGGER.debug("Started {}", devicesAreaController.getClass().getSimpleName());

        // The rules controller works on the shared rules model through its identifier in the
        // global group.
        final AreaController rulesAreaController = new RulesAreaController(rulesArea, this.globalModelGroup, MODEL_IDENTIFIER_RULES);
        rulesAreaController.start();
        publishedModel.disposeOnUnpublish(rulesAreaController);
        LOGGER.debug("Started {}", rulesAreaController.getClass().getSimpleName());

        // Binds the app-management model to this user and to the app management service access.
        final AppManagement appManagement = AppFactory.eINSTANCE.createAppManagement();
        appManagement.setUserIdentifier(userIdentifier);
        appManagement.setSYRAZOAppManagementServiceAccess(this.appManagementServiceAccess);
        final ModelIdentifier appManagementModelIdentifier = ModelIdentifier.createInSYRAZONamespace(AppManagement.class.getSimpleName() + "/"
                + userIdentifier.value);
        // App management is added to the local group, not the global one, and its identifier has
        // the form "AppManagement/<user value>" in the SYRAZO namespace.
        final Model<Object> appManagementModel = this.localModelGroup.addModel(appManagementModelIdentifier, appManagement);
        // This publication is queued for disposal at stop, like the notification and rules
        // publications.
        this.runOnStop(DisposeableRunnable.create(entityResources.publishModel(this.localModelGroup, appManagementModel, true)));

        final AreaController appsAreaController;
        // Admins with a valid driver model get the constructor that also receives the driver set.
        if (driverSet == null) {
            appsAreaController = new AppsAreaController(this.getContext().getScheduler(), this.appManagementServiceAccess, userIdentifier, appsArea,
                    appManagement);
        } else {
            appsAreaController = new AppsAreaController(this.getContext().getScheduler(), this.appManagementServiceAccess, userIdentifier, appsArea,
                    appManagement, driverSet);
        }
        appsAreaController.start();
        publishedModel.disposeOnUnpublish(appsAreaController);
        LOGGER.debug("Started {}", appsAreaController.getClass().getSimpleName());
    }

    // Every call opens the same "DashboardConfiguration.json" resource in the local storage root,
    // creating it if absent. It wraps the resource in a storage-backed configuration that uses the
    // JSON serializer.
    @Nonnull
    private DashboardConfigurationStorage initializeDashboardConfiguration() {
        final SYRAZOStorageServiceAccess storageServiceAccess;
        try {
            // A missing storage service becomes an unchecked StartFailedException.
            storageServiceAccess = ((SYRAZORuntime) this.getContext()).getServiceAccess(SYRAZOStorageServiceAccess.class);
        } catch (final ServiceAccessNotFoundException e) {
            throw new StartFailedException("Storage service not available", e);
        }

        final SYRAZOStorageServiceAccess.Storage localStorage = storageServiceAccess.getLocalStorage();
        final SYRAZOStorageServiceAccess.IndividualResource resource;
        try {
            // Gets the resource directly under the root, creating it when it does not yet exist.
            resource = localStorage.getOrCreateIndividualResource("DashboardConfiguration.json", localStorage.getRoot());
        } catch (final SYRAZOStorageServiceException e) {
            throw new StartFailedException("Failed to access dashboard configuration resource", e);
        }

        final DashboardConfigurationSerializer toStringSerializer = DashboardConfigurationJSONSerializer.getSerializer();
        return new DashboardConfigurationInSYRAZOStorage(toStringSerializer, localStorage, resource);
    }

    // Adds a service-access model only when none exists. Synchronizing on the group makes the
    // check and the add atomic for callers that lock the same group. The model exposes the
    // notification and user management accesses.
    private void assureServiceAccessExists(final ModifiableModelGroup<Object> modelGroup) {
        synchronized (modelGroup) {
            final ModelIdentifier serviceAccessModelIdentifier = ServiceAccess.IDENTIFIER;
            final Model<Object> model = modelGroup.getModel(serviceAccessModelIdentifier);
            if (model != null) {
                // already available
                return;
            }
            final ServiceAccess serviceAccess = ServiceAccessFactory.eINSTANCE.createServiceAccess();
            serviceAccess.add(SYRAZONotificationServiceAccess.class, this.notificationServiceAccess);
            serviceAccess.add(SYRAZOUserManagementServiceAccess.class, this.userManagementServiceAccess);
            try {
                // The check above runs under the same lock, so a duplicate here is only logged.
                modelGroup.addModel(serviceAccessModelIdentifier, serviceAccess);
            } catch (final ModelAlreadyExists e) {
                // should not occur, since we check above that the model is not available
                LOGGER.warn("Failed to add service access model to model group because it already exists (although a check for its existence has been made)");
            }
        }
    }

    private Model<Object> getOrCreateRulesModel() throws IllegalStateException {
        // An existing model is returned as is. Starting components and scheduling serialization
        // therefore happen only for the call that creates it.
        Model<Object> rulesModel = this.globalModelGroup.getModel(MODEL_IDENTIFIER_RULES);
        if (rulesModel != null) {
            // rules model already exists
            return rulesModel;
        }

        final SYRAZOStorageServiceAccess storage;
        try {
            storage = ((SYRAZORuntime) this.getContext()).getServiceAccess(SYRAZOStorageServiceAccess.class);
        } catch (final ServiceAccessNotFoundException e) {
            throw new IllegalStateException(String.format("Failed to access SYRAZO Storage Service, error: %s", e.getMessage()), e);
        }

        final SYRAZOStorageServiceAccess.Storage localStorage = storage.getLocalStorage();
        final SYRAZOStorageServiceAccess.ResourceContainer root = localStorage.getRoot();
        final SYRAZOStorageServiceUtility.EObjectResource<RuleSet> eObjectResource;
        try {
            // Loads the rule set from "Rules.xmi" with the XMI loader, or creates the resource
            // with an empty rule set.
            eObjectResource = SYRAZOStorageServiceUtility.getOrCreateEObjectResource(localStorage, root, RESOURCE_NAME_RULES, RulesFactory.eINSTANCE.createRuleSet(),
                    RuleSetXMILoaderFactory.create());
        } catch (final SYRAZOStorageServiceException e) {
            throw new IllegalStateException(String.format("Failed to initialize RuleSet resource in SYRAZO Storage, error: %s", e.getMessage()), e);
        }

        try {
            // Failures in this method surface as IllegalStateException, wrapping the storage or
            // bus cause.
            rulesModel = this.globalModelGroup.addModel(MODEL_IDENTIFIER_RULES, eObjectResource.getEObject());
        } catch (final ModelAlreadyExists e) {
            // Should not happen because we checked before.
            throw new IllegalStateException(String.format("Failed to add RuleSet to SYRAZO bus, error: %s", e.getMessage()), e);
        }

        // Makes sure the service-access model is in the group before any rule component starts.
        this.assureServiceAccessExists(this.globalModelGroup);
        try {
            // Starts the whole rule set at once. On a runtime failure it retries rule by rule.
            // Each rule that still fails is deactivated and its creator warned, and the other
            // rules keep running.
            ModelComponentUtility.startAllModelComponents(eObjectResource.getEObject(), this.globalModelGroup);
        } catch (final RuntimeException e) {
            LOGGER.warn("Failed to start rule set due to an unexpected error: {}. Rules will be started individually.", e.getMessage(), e);
            for (final Rule rule : eObjectResource.getEObject().getRules()) {
                try {
                    ModelComponentUtility.startAllModelComponents(rule, this.globalModelGroup);
                } catch (final RuntimeException e2) {
                    LOGGER.warn("Failed to start rule '{}' with ID '{}' due to an unexpected error: {}", rule.getTitle(), rule.getId(), e2.getMessage(), e2);
                    rule.deactivate();

                    final String ruleCreatorName = rule.getCreatedBy();
                    // A rule without a creator is only deactivated, and no notification is sent.
                    if (ruleCreatorName != null) {
                        try {
                            final UserIdentifier userIdentifier = this.userManagementServiceAccess.getUserByUsername(ruleCreatorName);
                            final SYRAZOUser userInfo = this.userManagementServiceAccess.getUserInfo(userIdentifier);
                            // The warning text comes from the "RuleStartFailedTemplate" message in
                            // the creator's locale, formatted with the rule title.
                            final Messages localizedMessages = Messages.getInstanceForLanguage(userInfo.getUserLocale());
                            SYRAZONotificationBuilder
                                    .warning(this.notificationServiceAccess, "Rule error",
                                            String.format(localizedMessages.getString("RuleStartFailedTemplate"), rule.getTitle())).to(userIdentifier)
                                    .regardingElement(rule.getId(), "images/areas/rules.svg").send();
                        } catch (final SYRAZOUserManagementServiceException e1) {
                            // An unknown creator name stops only the notification. The rule stays
                            // deactivated.
                            LOGGER.warn("Cannot warn creator of rule '{}' about rule start problems because user '{}' is unknown.", rule.getTitle(),
                                    ruleCreatorName);
                        }
                    }
                }
            }
        }
        // Saves the rule set on the context scheduler with a 60,000 millisecond interval. The
        // returned disposeable ends this at stop.
        this.runOnStop(DisposeableRunnable.create(eObjectResource.scheduleSerialization(TimeUnit.SECONDS.toMillis(60), this.getContext().getScheduler())));
        return rulesModel;
    }

    // Builds a UI area with the given identifier and title. The asserts guard against nulls only
    // when assertions are enabled.
    private Area createArea(final String areIdentifier, final String areaName) {
        assert areIdentifier != null : "areIdentifier must not be null";
        assert areaName != null : "areaName must not be null";

        final Area area = HCCUIFactory.eINSTANCE.createArea();
        area.setIdentifier(areIdentifier);
        area.setTitle(areaName);
        return area;
    }

    // Validate rejects a null identifier, and also a null user management access, which is set
    // only while the service is started.
    private MessageLocalizer createUserMessageLocalizer(final UserIdentifier userIdentifier) throws SYRAZOUserManagementServiceException {
        Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
        Validate.notNull(this.userManagementServiceAccess, "User management service access is null, this service is not initialized yet");
        final SYRAZOUserMessageLocalizer.MessageLocalizerAndUserObserverDisposeable messageLocalizerAndUserObserverDisposeable = SYRAZOUserMessageLocalizer.createLocalizerForUser(
                userIdentifier, this.userManagementServiceAccess, new ResourceBundleMessageLocalizerFactory(HCC2Service.class));
        // The user observer behind the localizer is disposed at stop.
        this.runOnStop(DisposeableRunnable.create(messageLocalizerAndUserObserverDisposeable.getUserObserverDisposeable()));
        return messageLocalizerAndUserObserverDisposeable.getMessageLocalizer();
    }

    public void onUserDeletedCallback(final UserIdentifier userIdentifier) {
        LOGGER.info("Unregistering HCC UI handler for deleted user {}", userIdentifier);

        // remove the resources of the deleted user and dispose them unless already disposed
        synchronized (this.resourcesOfEntities) {
            final EntityResourcesWrapper entityResourcesWrapper = this.resourcesOfEntities.remove(userIdentifier);
            // The wrapper is also queued for disposal at stop, so it may already be disposed.
            if (entityResourcesWrapper != null && entityResourcesWrapper.isDisposed() == false) {
                entityResourcesWrapper.dispose();
            }
        }
    }

    // Every failure is logged rather than rethrown, so one bad user does not break the observer's
    // notification flow.
    public void onUserAddedCallback(final SYRAZOUser userInfo) {
        final UserIdentifier userIdentifier = userInfo.getIdentifier();
        LOGGER.info("Registering HCC UI handler for new user {}", userIdentifier);
        try {
            this.registerResourcesForUser(userIdentifier);
        } catch (final IOLITEHTTPServiceException e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        } catch (final SYRAZOBusException e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        } catch (final ModelAlreadyExists e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        } catch (final IOLITEHCCServiceException e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        } catch (final ServiceAccessNotFoundException e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        } catch (final SYRAZOUserManagementServiceException e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        }
    }

    @Override
    protected void stopHook() throws StopFailedException {
        // Unsubscribing first stops user callbacks from arriving while references are being
        // cleared.
        if (this.userManagementObserver != null) {
            this.userManagementServiceAccess.unsubscribeObserver(this.userManagementObserver);
            this.userManagementObserver = null;
        }

        try {
            // Removes the default handler. A failure is only logged and stop continues.
            this.httpServiceAccess.setDefaultRequestHandler(null);
        } catch (final IOLITEHTTPServiceException e) {
            LOGGER.error("Failed to unregister static resource handlers; now relying on cleanup of httpserviceaccess", e);
        }

        // Cleared after the observer is gone. The handler fields stay until cleanup.
        this.localModelGroup = null;
        this.globalModelGroup = null;
        this.httpServiceAccess = null;
        this.userManagementServiceAccess = null;
        this.appManagementServiceAccess = null;
        this.busServiceAccess = null;
        this.permissionServiceAccess = null;
    }

    public void setRestartHandler(final RestartHandler handler) {
        // The handler is validated here and again inside setHandler.
        this.restartHandlerReference.setHandler(Validate.notNull(handler, "'handler' must be not null"));
    }

    public void unsetRestartHandler() {
        // After this, a restart request from any user's settings fails with IllegalStateException.
        this.restartHandlerReference.unsetHandler();
    }

    // Works only between initialization and cleanup, because the shutdown pair is created in one
    // and nulled in the other. The cast holds because that pair is always built with the shutdown
    // detection handler.
    public void onShutdownInProgress() {
        ((ShutdownDetectionHTTPRequestHandler) this.shutdownDetectionHandler.getHandler()).setShutdownInProgress();
        LOGGER.debug("Set shutdown in progress on ShutdownHTTPRequestHandler.");
    }

    // Returns milliseconds: the configured seconds times 1000, or 3,600,000 by default.
    public long getSessionTokenExpirationDuration() {
        return this.sessionTokenExpirationDuration;
    }
}
