/*
 * Runs the HCC web front end as a runtime service. It checks and reads its configuration, builds
 * HTTP handlers for login, OAuth tokens, sessions, registration, app launching and static
 * resources, and at start wires them to the HTTP service and the other runtime services it looks
 * up. For every non-null user that user management lists at start, and for users passed to
 * onUserAddedCallback, registerResourcesForUser registers per-user handlers and publishes
 * environment, HCC UI, rules, settings, notification and app management models on the bus through
 * one EntityResourcesWrapper per entity. Resources created along the way pass their disposal to
 * runOnStop or to a published model wrapper. initializeWithValidatedConfiguration must run before
 * startHook, because start reuses the stub, login handler and registration adapter built there.
 */
package de.syrazo.runtime.service.hcc.impl;

import de.syrazo.common.i18n.MessageLocalizer;
import de.syrazo.common.i18n.ResourceBundleMessageLocalizerFactory;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.common.requesthandler.StaticResources.PathHandlerPair;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.metadata.AppFactory;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelAlreadyExists;
import de.syrazo.models.common.modelcomponent.util.ModelComponentUtility;
import de.syrazo.models.common.serialization.SingleDaemonThreadNotificationQueueFactory;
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
import de.syrazo.models.hccui.controller.devices.factory.EnvironmentAreaFactory;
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
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.util.ModelValueLoader;
import de.syrazo.runtime.service.hcc.HCCFeatures;
import de.syrazo.runtime.service.hcc.IOLITEHCCService;
import de.syrazo.runtime.service.hcc.IOLITEHCCServiceAccess;
import de.syrazo.runtime.service.hcc.RestartHandler;
import de.syrazo.runtime.service.hcc.impl.http.ActivityIndicationHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.AppIconHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.AppLauncherHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.AppPurchaseCbHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.CachingManifestHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.DefaultHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.FeaturesRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.GlobalLoginRedirectHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.HccItemUIHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.LocalizedMessagesRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.LogoutHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.ShutdownDetectionHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.backup.ConfigurationBackupDownloadRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.backup.ConfigurationBackupUploadRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.login.LoginUIHTTPRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.oauth.AuthenticationHandlerBuilder;
import de.syrazo.runtime.service.hcc.impl.http.oauth.AuthorizeCallbackRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.oauth.AuthorizeRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.oauth.SessionIssuingRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.oauth.TokenRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.oauth.token.idserver.AppInstanceIdentifierRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.oauth.token.idserver.CloudAppInstanceTokenFactory;
import de.syrazo.runtime.service.hcc.impl.http.registration.RegistrationRequestHandler;
import de.syrazo.runtime.service.hcc.impl.internals.EntityResourcesWrapper;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServiceAccess;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.hcc.impl.internals.PublishedModelWrapper;
import de.syrazo.runtime.service.hcc.impl.internals.ThisHCCServicesStub;
import de.syrazo.runtime.service.hcc.impl.users.UserManagementObserver;
import de.syrazo.runtime.service.hcc.impl.widgets.DashboardWidgetResources;
import de.syrazo.runtime.service.hcc.settings.HCCSettingsHandler;
import de.syrazo.runtime.service.hcc.settings.HCCSettingsHandlerException;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.oauth.TokenFactory;
import de.syrazo.runtime.service.notification.SYRAZONotificationBuilder;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceUtility;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserLocaleObserver;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.i18n.SYRAZOUserMessageLocalizer;
import de.syrazo.runtime.service.usermanagement.i18n.SYRAZOUserMessageLocalizer.MessageLocalizerAndUserObserverDisposeable;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.disposeable.DisposeableReference;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declares the two configuration keys the service reads. The login URL is required and
 * validateConfiguration checks that it parses as a URL. The token duration may be absent, in which
 * case the one-hour default stays in effect.
 */
@ConfigurationEntries(
        {
                @ConfigurationEntry(
                        key = HCC2Service.IDSERVER_GLOBAL_LOGIN_URL,
                        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
                        optional = false,
                        documentation = "User login URL of ID server"
                ),
                @ConfigurationEntry(
                        key = HCC2Service.ENTRY_SESSION_TOKEN_EXPIRATION_DURATION,
                        dataType = ConfigurationEntry.ConfigurationEntryDataType.Integer,
                        optional = true,
                        documentation = "Session token expiration duration in seconds."
                )
        }
)
public final class HCC2Service extends AbstractSYRAZORuntimeService<IOLITEHCCServiceAccess> implements IOLITEHCCService {

    // The value is in seconds and replaces the session token lifetime; for example "1800" becomes
    // 1,800,000 milliseconds in initializeWithValidatedConfiguration.
    public static final String ENTRY_SESSION_TOKEN_EXPIRATION_DURATION = "sessiontoken.duration";

    // The same configured value feeds both the global login redirect handler and the registration
    // context adapter.
    public static final String IDSERVER_GLOBAL_LOGIN_URL = "idserver.url.login";

    // This classpath folder is scanned only when StaticResources can resolve it. Otherwise an
    // empty map is used, so the manifest and the registration loop simply get no shared entries.
    private static final String CLASSPATH_TO_SHARED_STATIC_RESOURCES = "de/syrazo/runtime/service/hcc/impl/shared/statics";

    // Unlike the shared folder, this one is scanned without first checking that it exists.
    private static final String CLASSPATH_TO_STATIC_RESOURCES_OF_ASSETS = "hcc2/assets";

    /**
     * {@link Runnable} implementation that delegates each call {@link Runnable#run()} to a {@link AutoCloseable#close()}.
     */
    private static final class AutoCloseableRunnableAdapter implements Runnable {

        /**
         * The resource closed on every run; a second run calls close again, so whether repeated
         * runs are harmless depends on the wrapped object.
         */
        @Nonnull
        private final AutoCloseable closeable;

        private AutoCloseableRunnableAdapter(@Nonnull final AutoCloseable autoCloseable) {
            this.closeable = autoCloseable;
        }

        @Override
        public void run() {
            // Any exception from close is logged as a warning and swallowed, so run itself never
            // throws what close raised.
            try {
                closeable.close();
            } catch (Exception e) {
                LOGGER.warn("Failed to close '{}' due to error: {}", closeable, e.getMessage(), e);
            }
        }
    }

    // Holder handed to every user's HCCSettingsHandler instead of the real restart handler.
    // Settings handlers created before setRestartHandler, or still alive after
    // unsetRestartHandler, therefore always reach whichever handler is current. All three methods
    // synchronize on the holder.
    private static final class RestartHandlerReference implements RestartHandler {

        /**
         * A null value means no handler is set; performRestart then throws IllegalStateException
         * instead of delegating.
         */
        private RestartHandler state = null;

        RestartHandlerReference() {
            this.state = null;
        }

        /**
         * The delegate is called while the lock is held, so setHandler and unsetHandler block
         * until a running restart call returns.
         */
        @Override
        public synchronized void performRestart() {
            if (this.state == null) {
                throw new IllegalStateException("Restart not possible, restart handler not set.");
            }
            state.performRestart();
        }

        synchronized void setHandler(RestartHandler newHandler) {
            // Validate.notNull throws NullPointerException for null, so the only way to clear the
            // handler is unsetHandler.
            state = Validate.notNull(newHandler, "'newHandler' must not be null");
        }

        synchronized void unsetHandler() {
            state = null;
        }

    }

    // 3600 seconds converted to 3,600,000 milliseconds; this value is used whenever the
    // configuration omits the duration entry.
    private static final long DEFAULT_SESSION_TOKEN_EXPIRATION_DURATION = TimeUnit.SECONDS.toMillis(3600);

    // Context path under which the caching manifest handler is registered as a public handler.
    private static final String HCC_UI_CACHE_MANIFEST_CONTEXT_PATH = "cache.manifest";

    // Context path of the per-user localized messages handler built in startHook.
    private static final String LOCALIZED_MESSAGES_CONTEXT_PATH = "LocalizedMessages.js";

    private static final Logger LOGGER = LoggerFactory.getLogger(HCC2Service.class);

    // These three constants are message keys, not display text; createArea stores them as the area
    // titles.
    private static final String MESSAGE_KEY_AREA_NAME_APPS = "SYRAZOApps";

    private static final String MESSAGE_KEY_AREA_NAME_DASHBOARD = "Dashboard";

    private static final String MESSAGE_KEY_AREA_NAME_RULES = "Rules";

    // Identifier of the single rule set model shared through the global group, built from the
    // simple class name of RuleSet.
    private static final ModelIdentifier MODEL_IDENTIFIER_RULES = ModelIdentifier.createInSYRAZONamespace(RuleSet.class.getSimpleName());

    // Name of the storage resource at the local storage root that holds the serialized rule set.
    private static final String RESOURCE_NAME_RULES = "Rules.xmi";

    private volatile SYRAZOAppManagementServiceAccess appManagementServiceAccess;

    // Maps resource URIs to handlers for the HCC UI assets. It is filled in
    // initializeWithValidatedConfiguration, read by the caching manifest handler and
    // setupCommonHttpHandler, and dropped in cleanUpHookHook.
    private Map<URI, PathHandlerPair> assetsStaticResources;

    private volatile SYRAZOBusServiceAccess busServiceAccess;

    // Fallback handler; setupCommonHttpHandler installs it last and stopHook replaces it with
    // null.
    private volatile IOLITEHTTPRequestHandler defaultHandler;

    private PathHandlerPair globalLoginRedirectHandler;

    /**
     * The model group with models that are to be accessible to all users.
     */
    private volatile ModifiableModelGroup<Object> globalModelGroup;

    private volatile PathHandlerPair hccActivityIndicationHandler;

    private volatile PathHandlerPair hccAppIconHandler;

    private volatile PathHandlerPair hccAppLauncherHandler;

    private volatile PathHandlerPair hccAppPurchaseHandler;

    private volatile IOLITEHTTPRequestHandler hccItemHandler;

    // Built in initializeWithValidatedConfiguration; startHook rejects a null value before it
    // builds the registration handler.
    private HccRegistrationContextAdapter hccRegistrationContextAdapter;

    private volatile PathHandlerPair hccUICachingManifestHandler;

    private volatile IOLITEHTTPServiceAccess httpServiceAccess;

    private volatile PathHandlerPair localizedMessagesHandler;

    /**
     * The model group with models that are to be accessible during the runtime of the SYRAZORuntime.
     */
    private volatile ModifiableModelGroup<Object> localModelGroup;

    private volatile PathHandlerPair loginUIHandler;

    private volatile PathHandlerPair logoutHandler;

    // Set in startHook and passed to the dashboard widget builder for each user.
    private DataAnalyticsServiceAccess dataAnalyticsServiceAccess;

    // Set in startHook and used by the service access model and by rule failure warnings.
    private SYRAZONotificationServiceAccess notificationServiceAccess;

    private volatile SYRAZOPermissionServiceAccess permissionServiceAccess;

    private volatile SYRAZOStorageServiceAccess storageServiceAccess;

    private volatile PathHandlerPair registerUIHandler;

    // Subscribed in startHook with the same registration handler that is served under "register";
    // stopHook unsubscribes it.
    private RegistrationTogglingUserManagementObserver registrationTogglingUserManagementObserver;

    // Per-entity resource wrappers keyed by entity identifier. Every read and write synchronizes
    // on the map itself, and each wrapper also receives the map.
    private final Map<EntityIdentifier, EntityResourcesWrapper> resourcesOfEntities = new HashMap<>();

    // One final holder shared by all settings handlers, so swapping the restart handler never
    // requires touching those handlers.
    private final RestartHandlerReference restartHandlerReference = new RestartHandlerReference();

    /**
     * This service's services stub. Provides access to this service from request handlers associated with client
     * entities.
     */
    private volatile HCCServicesStub servicesStub;

    // Lifetime in milliseconds; it is overwritten only when the configuration entry is present.
    private long sessionTokenExpirationDuration = DEFAULT_SESSION_TOKEN_EXPIRATION_DURATION;

    // Shared static resource handlers, or an empty map when the shared folder is not on the
    // classpath.
    private volatile Map<URI, PathHandlerPair> sharedStaticResources;

    private volatile PathHandlerPair shutdownDetectionHandler;

    // Non-null only once startHook has finished its user loop; stopHook uses it as the sign that
    // both observers were subscribed.
    private volatile UserManagementObserver userManagementObserver;

    private volatile SYRAZOUserManagementServiceAccess userManagementServiceAccess;

    /**
     * Handler for browser-based authentication: display login form or grant OAuth authorization request.
     */
    @Nullable
    private PathHandlerPair authenticationHandler;

    /**
     * Handler for application-based authentication: assure that calling app has access to API
     */
    @Nullable
    private PathHandlerPair tokenHandler;

    /**
     * Handler to issue session Ids:
     */
    @Nullable
    private PathHandlerPair sidHandler;

    /**
     * Handler to issue Alexa session Ids:
     */
    @Nullable
    private PathHandlerPair alexaSidHandler;

    // Assigned in startHook and registered only while the CLOUD_SERVICE_ACCESS feature is active.
    @Nonnull
    private PathHandlerPair appInstanceHandler;

    @Nullable
    private PathHandlerPair authorizeCallbackHandler;

    // Configured once in startHook with environment, scheduler and local storage; buildFor then
    // creates widget resources per user.
    private DashboardWidgetResources.Builder dashboardWidgetsBuilder;

    // Loads the Environment model through the bus; getEnvironment turns an empty result into an
    // exception.
    @Nonnull
    private final ModelValueLoader<Environment> environmentLoader = ModelValueLoader.createGlobal(
            Environment.IDENTIFIER,
            Environment.class
    );

    // Only passes the service identifier and access interface; all setup happens in the lifecycle
    // hooks.
    public HCC2Service() {
        super(IOLITEHCCService.IDENTIFIER, IOLITEHCCServiceAccess.class);
    }

    // Gives each user's HCCUI its own non-monitored notification queue named after the identifier
    // value; for example, value "u1" gives the queue "HCCUI-notifications-u1".
    private static void initiliazeNotificationQueue(@Nonnull final HCCUI hccUi, @Nonnull final UserIdentifier userIdentifier) {
        hccUi.setNotificationQueue(SingleDaemonThreadNotificationQueueFactory.NON_MONITORED.create(String.format("HCCUI-notifications-%s", userIdentifier.value)));
        LOGGER.debug("Initialized HCC UI notification queue for user '{}'", userIdentifier.value);
    }

    // Read by the service stub and handlers; null before startHook and after stopHook.
    public SYRAZOAppManagementServiceAccess getAppManagementServiceAccess() {
        return appManagementServiceAccess;
    }

    // Returns the wrapper for the entity, creating it on first request. Lookup, creation, stop
    // registration and insertion all happen under the map's lock, so concurrent calls for the same
    // entity share one wrapper. The new wrapper captures the HTTP and bus accesses current at that
    // moment, so it must be created after startHook has set them.
    public EntityResourcesWrapper getEntityResources(final EntityIdentifier entity) {
        EntityResourcesWrapper entityResources = null;
        synchronized (resourcesOfEntities) {

            entityResources = resourcesOfEntities.get(entity);
            if (entityResources == null) {

                entityResources = new EntityResourcesWrapper(entity, resourcesOfEntities, httpServiceAccess, busServiceAccess);
                // Disposal is queued for stop at creation time, independent of whether
                // onUserDeletedCallback later disposes the wrapper.
                runOnStop(entityResources::dispose);
                resourcesOfEntities.put(entity, entityResources);

            }

        }
        return entityResources;
    }

    public IOLITEHTTPServiceAccess getHttpServiceAccess() {
        return httpServiceAccess;
    }

    // Milliseconds: either the 3,600,000 default or the configured seconds times 1000.
    public long getSessionTokenExpirationDuration() {
        return sessionTokenExpirationDuration;
    }

    public SYRAZOUserManagementServiceAccess getUserManagementServiceAccess() {
        return userManagementServiceAccess;
    }

    // Casts the pair's handler back to the type created in initializeWithValidatedConfiguration.
    // After cleanUpHookHook has cleared the field, this call throws NullPointerException.
    public void onShutdownInProgress() {
        ((ShutdownDetectionHTTPRequestHandler) shutdownDetectionHandler.getHandler()).setShutdownInProgress();
        LOGGER.debug("Set shutdown in progress on ShutdownHTTPRequestHandler.");
    }

    // Registers per-user resources for a newly added user. Each checked failure is logged and
    // swallowed, so the caller never sees it. Steps that completed before the failing one stay
    // registered in the user's wrapper.
    public void onUserAddedCallback(SYRAZOUser userInfo) {

        // A null user info throws NullPointerException before anything is logged or registered.
        Validate.notNull(userInfo, "'userInfo' must not be null");
        final UserIdentifier userIdentifier = userInfo.getIdentifier();

        LOGGER.trace("Registering HCC UI handler for new user {}", userIdentifier);
        try {

            registerResourcesForUser(userIdentifier);

        } catch (final IOLITEHTTPServiceException e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        } catch (final SYRAZOBusException e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        } catch (final ModelAlreadyExists e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        } catch (final IOLITEHCCServiceException e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        } catch (ServiceAccessNotFoundException e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        } catch (SYRAZOUserManagementServiceException e) {
            LOGGER.error("Failed to register HCC UI handlers for new user {}", userIdentifier, e);
        }

    }

    // Removes and disposes the user's wrapper under the map lock. An unknown user or an already
    // disposed wrapper is skipped, so repeating the call for the same user does nothing further.
    public void onUserDeletedCallback(final UserIdentifier userIdentifier) {

        LOGGER.trace("Unregistering HCC UI handler for deleted user {}", userIdentifier);

        synchronized (resourcesOfEntities) {

            final EntityResourcesWrapper entityResourcesWrapper = resourcesOfEntities.remove(userIdentifier);
            if ((entityResourcesWrapper != null) && !entityResourcesWrapper.isDisposed()) {

                entityResourcesWrapper.dispose();

            }
        }
    }

    // Null is rejected here and again inside setHandler.
    public void setRestartHandler(RestartHandler handler) {
        restartHandlerReference.setHandler(Validate.notNull(handler, "'handler' must be not null"));
    }

    // Afterwards performRestart throws IllegalStateException until a new handler is set.
    public void unsetRestartHandler() {
        restartHandlerReference.unsetHandler();
    }

    // Drops the handlers and caches built in initializeWithValidatedConfiguration, so a later
    // initialization builds them afresh.
    @Override
    protected void cleanUpHookHook() {

        /* Clear caches */
        sharedStaticResources = null;
        assetsStaticResources = null;

        /* Release references (to possibly clean up the things that are referenced): */
        defaultHandler = null;
        loginUIHandler = null;
        logoutHandler = null;
        localizedMessagesHandler = null;
        hccUICachingManifestHandler = null;
        hccAppLauncherHandler = null;
        hccAppPurchaseHandler = null;
        hccAppIconHandler = null;
        hccItemHandler = null;
        globalLoginRedirectHandler = null;
        registerUIHandler = null;
        shutdownDetectionHandler = null;
        hccActivityIndicationHandler = null;
        servicesStub = null;
        hccRegistrationContextAdapter = null;
    }

    // Every component receives a new HCCServiceAccess bound to this service; the component
    // identifier is not used.
    @Override
    protected IOLITEHCCServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
        return new HCCServiceAccess(this);
    }

    // Builds everything that depends only on configuration, not on other services. The static
    // resource maps are filled first because the caching manifest handler takes their values at
    // construction. servicesStub is created before every handler that takes it.
    @Override
    protected void initializeWithValidatedConfiguration(final @Nonnull Map<String, String> configuration) {
        /* Build cache of static resources: */
        if (StaticResources.getResourceURI(CLASSPATH_TO_SHARED_STATIC_RESOURCES, null) != null) {
            this.sharedStaticResources = StaticResources.scanClasspath(CLASSPATH_TO_SHARED_STATIC_RESOURCES);
        } else {
            this.sharedStaticResources = new HashMap<>();
        }
        this.assetsStaticResources = StaticResources.scanClasspath(CLASSPATH_TO_STATIC_RESOURCES_OF_ASSETS);

        servicesStub = new ThisHCCServicesStub(this);

        // Receives the stub and this service's identifier; it is installed as the fallback handler
        // only in setupCommonHttpHandler.
        this.defaultHandler = new DefaultHTTPRequestHandler(this.servicesStub, getServiceIdentifier());
        this.loginUIHandler = new PathHandlerPair("login", new LoginUIHTTPRequestHandler(servicesStub));
        // setupCommonHttpHandler registers this handler under the same literal "authorizeCallback"
        // instead of calling getPath.
        this.authorizeCallbackHandler = new PathHandlerPair("authorizeCallback", new AuthorizeCallbackRequestHandler());

        // The manifest handler receives the values of both resource maps as they stand now; with a
        // missing shared folder, that collection is empty.
        this.hccUICachingManifestHandler = new PathHandlerPair(
                HCC_UI_CACHE_MANIFEST_CONTEXT_PATH,
                new CachingManifestHTTPRequestHandler(this.assetsStaticResources.values(), this.sharedStaticResources.values())
        );

        this.hccAppLauncherHandler = new PathHandlerPair("applauncher", new AppLauncherHTTPRequestHandler(servicesStub));
        this.hccAppPurchaseHandler = new PathHandlerPair("apppurchasecb", new AppPurchaseCbHTTPRequestHandler(servicesStub));
        this.hccAppIconHandler = new PathHandlerPair("appicon", new AppIconHTTPRequestHandler(servicesStub));
        this.shutdownDetectionHandler = new PathHandlerPair("shutdown", new ShutdownDetectionHTTPRequestHandler());
        this.hccActivityIndicationHandler = new PathHandlerPair("indicateActivity", new ActivityIndicationHTTPRequestHandler());
        this.hccItemHandler = new HccItemUIHTTPRequestHandler();

        // Already checked as a URL by validateConfiguration; the same key is read again for the
        // registration adapter.
        String globalLoginURL = configuration.get(IDSERVER_GLOBAL_LOGIN_URL);
        this.globalLoginRedirectHandler = new PathHandlerPair("globalLogin", new GlobalLoginRedirectHTTPRequestHandler(globalLoginURL));

        this.hccRegistrationContextAdapter = new HccRegistrationContextAdapter(
                servicesStub,
                configuration.get(IDSERVER_GLOBAL_LOGIN_URL)
        );

        // When the entry is absent, the 3,600,000 ms default stays. "1800" is parsed as an int and
        // converted to 1,800,000 ms.
        if (configuration.get(ENTRY_SESSION_TOKEN_EXPIRATION_DURATION) != null) {
            sessionTokenExpirationDuration = TimeUnit.SECONDS.toMillis(Integer.parseInt(configuration.get(ENTRY_SESSION_TOKEN_EXPIRATION_DURATION)));
            LOGGER.debug("Session token expiration duration set to {} milliseconds.", sessionTokenExpirationDuration);
        }

    }

    // Looks up the required services, takes the bus model groups, builds the handlers that need
    // those services, then registers public handlers and per-user resources and subscribes the
    // user observer. Lookup and bus failures, and failures in the second phase, become
    // StartFailedException. A failure partway through the first phase leaves the handlers built so
    // far in their fields.
    @Override
    protected void startHook(final SYRAZORuntime context) {

        try {
            httpServiceAccess = context.getServiceAccess(IOLITEHTTPServiceAccess.class);
            userManagementServiceAccess = context.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
            appManagementServiceAccess = context.getServiceAccess(SYRAZOAppManagementServiceAccess.class);
            busServiceAccess = context.getServiceAccess(SYRAZOBusServiceAccess.class);
            permissionServiceAccess = getContext().getServiceAccess(SYRAZOPermissionServiceAccess.class);
            storageServiceAccess = getContext().getServiceAccess(SYRAZOStorageServiceAccess.class);
            notificationServiceAccess = getContext().getServiceAccess(SYRAZONotificationServiceAccess.class);
            dataAnalyticsServiceAccess = getContext().getServiceAccess(DataAnalyticsServiceAccess.class);

            // The local group receives per-runtime models such as app management; the global group
            // holds rules, HCC UI, settings, notification and environment models. A null group
            // triggers NullPointerException from Validate, which neither catch clause handles.
            localModelGroup = busServiceAccess.getLocalGroup();
            Validate.notNull(localModelGroup, "Received null local group from bus");
            globalModelGroup = busServiceAccess.getGlobalGroup();
            Validate.notNull(globalModelGroup, "Received null global group from bus");

            localizedMessagesHandler = new PathHandlerPair(LOCALIZED_MESSAGES_CONTEXT_PATH,
                    new LocalizedMessagesRequestHandler(userManagementServiceAccess));

            // One token factory from the HTTP service backs the token handler, the browser
            // authentication handler and the "sid" handler.
            final TokenFactory tokenFactory = httpServiceAccess.getTokenFactory();
            this.tokenHandler = new PathHandlerPair(
                    "token",
                    new TokenRequestHandler(tokenFactory::createAccessToken)
            );

            // The "browser" key passed to the builder matches the key under which its handler is
            // added. The builder takes the login path "login" built in
            // initializeWithValidatedConfiguration, so a null loginUIHandler fails here.
            final AuthorizeRequestHandler authorizeRequestHandler = new AuthorizeRequestHandler("login.html");
            final AuthenticationHandlerBuilder authenticationHandlerBuilder = new AuthenticationHandlerBuilder(
                    "browser",
                    loginUIHandler.getPath(),
                    tokenFactory
            );
            authorizeRequestHandler.addAuthorizationHandler(
                    "browser",
                    authenticationHandlerBuilder.build()
            );
            this.authenticationHandler = new PathHandlerPair(
                    "authorize",
                    authorizeRequestHandler
            );

            this.sidHandler = new PathHandlerPair(
                    "sid",
                    new SessionIssuingRequestHandler(tokenFactory)
            );

            // Uses the same handler type as "sid" but a CloudAppInstanceTokenFactory for
            // "alexa-skill", so it issues sessions from different tokens.
            this.alexaSidHandler = new PathHandlerPair(
                    "alexasid",
                    new SessionIssuingRequestHandler(new CloudAppInstanceTokenFactory(
                            this.servicesStub,
                            "alexa-skill"
                    ))
            );

            // Built always, but setupCommonHttpHandler registers it only when the cloud feature is
            // active.
            this.appInstanceHandler = new PathHandlerPair(
                    "aid",
                    new AppInstanceIdentifierRequestHandler(this.servicesStub)
            );

            this.logoutHandler = new PathHandlerPair("logout.html", new LogoutHTTPRequestHandler(servicesStub));

            // Fails with NullPointerException if initializeWithValidatedConfiguration has not run
            // or cleanUpHookHook has cleared the adapter.
            Validate.notNull(hccRegistrationContextAdapter, "'this.hccRegistrationContextAdapter' must not be null");
            final RegistrationRequestHandler registrationRequestHandler = new RegistrationRequestHandler(
                    hccRegistrationContextAdapter
            );
            this.registerUIHandler = new PathHandlerPair("register", registrationRequestHandler);

            // The observer receives the same handler instance that is registered under "register",
            // so whatever it changes applies to the served handler.
            registrationTogglingUserManagementObserver = new RegistrationTogglingUserManagementObserver(
                    registrationRequestHandler,
                    userManagementServiceAccess
            );
            userManagementServiceAccess.subscribeObserver(registrationTogglingUserManagementObserver);

            // getEnvironment throws IllegalStateException if the Environment model cannot be
            // loaded, and that exception is not caught here.
            dashboardWidgetsBuilder = new DashboardWidgetResources.Builder();
            dashboardWidgetsBuilder.setEnvironment(getEnvironment());
            dashboardWidgetsBuilder.setScheduler(context.getScheduler());
            dashboardWidgetsBuilder.setStorage(getLocalStorage());
        } catch (final ServiceAccessNotFoundException e) {
            throw new StartFailedException("Service not found!", e);
        } catch (final SYRAZOBusException e) {
            throw new StartFailedException("Failed to retrieve a model group from bus.", e);
        }
        // Public handlers are registered before any user resources. Each user from getUsers is
        // then registered in turn, and only after the loop is UserManagementObserver subscribed.
        // One failing user aborts the whole start with StartFailedException.
        try {

            setupCommonHttpHandler();

            for (final UserIdentifier user : userManagementServiceAccess.getUsers()) {

                // Null entries are skipped with a warning, not treated as a start failure.
                if (user == null) {
                    LOGGER.warn("Ignoring null user identifier returned by user management service access");
                    continue;
                }

                registerResourcesForUser(user);
            }

            userManagementObserver = new UserManagementObserver(this);
            userManagementServiceAccess.subscribeObserver(userManagementObserver);

        } catch (final IOLITEHTTPServiceException | SYRAZOBusException | IOLITEHCCServiceException | SYRAZOUserManagementServiceException |
                       ServiceAccessNotFoundException | ModelAlreadyExists e) {
            throw new StartFailedException("Failed to setup " + HCC2Service.class.getSimpleName(), e);
        }
    }

    // Both observers are unsubscribed only when userManagementObserver is set, which happens only
    // after the start loop completes. The default handler is then set to null, and the service
    // references are dropped.
    @Override
    protected void stopHook() {

        // register nothing on httpServiceAccess any more
        if (userManagementObserver != null) {
            userManagementServiceAccess.unsubscribeObserver(userManagementObserver);
            userManagementObserver = null;

            userManagementServiceAccess.unsubscribeObserver(registrationTogglingUserManagementObserver);
            registrationTogglingUserManagementObserver = null;
        }

        try {
            // A failure here is only logged, so the references below are still cleared.
            httpServiceAccess.setDefaultRequestHandler(null);
        } catch (final IOLITEHTTPServiceException e) {
            LOGGER.error("Failed to unregister static resource handlers; now relying on cleanup of httpserviceaccess", e);
        }

        // Clear references.
        localModelGroup = null;
        globalModelGroup = null;

        // Clear references.
        httpServiceAccess = null;
        userManagementServiceAccess = null;
        appManagementServiceAccess = null;
        busServiceAccess = null;
        permissionServiceAccess = null;
        storageServiceAccess = null;
    }

    // The login URL must be accepted by java.net.URL; a malformed value is reported as
    // HCCServiceConfigurationException naming the key.
    @Override
    protected void validateConfiguration(final @Nonnull Map<String, String> configuration) throws ConfigurationException {

        try {
            new URL(configuration.get(IDSERVER_GLOBAL_LOGIN_URL));
        } catch (final MalformedURLException e) {
            throw new HCCServiceConfigurationException("malformed value for " + IDSERVER_GLOBAL_LOGIN_URL);
        }

        // The duration is optional; a present value must parse as a long, so "abc" is rejected
        // while "1800" passes.
        if (configuration.get(ENTRY_SESSION_TOKEN_EXPIRATION_DURATION) != null) {
            try {
                Long.parseLong(configuration.get(ENTRY_SESSION_TOKEN_EXPIRATION_DURATION));
            } catch (final NumberFormatException e) {
                throw new HCCServiceConfigurationException("not parsable value for " + ENTRY_SESSION_TOKEN_EXPIRATION_DURATION);
            }
        }
    }

    /**
     * Adds a {@link ServiceAccess} model to the given model group unless one is already present.
     *
     * @param modelGroup The model group that is to be modified.
     */
    private void assureServiceAccessExists(@Nonnull final ModifiableModelGroup<Object> modelGroup) {
        // The check and the add run under the group's monitor, so two calls of this method cannot
        // both add the model. If addModel still reports ModelAlreadyExists, the conflict is only
        // logged.
        synchronized (modelGroup) {

            final ModelIdentifier serviceAccessModelIdentifier = ServiceAccess.IDENTIFIER;
            final Model<Object> model = modelGroup.getModel(serviceAccessModelIdentifier);
            if (model != null) {
                return;
            }

            // The model carries the notification and user management accesses, keyed by their
            // interface classes.
            final ServiceAccess serviceAccess = ServiceAccessFactory.eINSTANCE.createServiceAccess();
            serviceAccess.add(SYRAZONotificationServiceAccess.class, notificationServiceAccess);
            serviceAccess.add(SYRAZOUserManagementServiceAccess.class, userManagementServiceAccess);
            try {
                modelGroup.addModel(serviceAccessModelIdentifier, serviceAccess);
            } catch (final ModelAlreadyExists e) {
                LOGGER.warn("Failed to add service access model to model group because it already exists (although a check for its existence has been made)");
            }
        }
    }

    // The title is the message key passed in, not localized text.
    private Area createArea(@Nonnull final String areIdentifier, @Nonnull final String areaName) {
        final Area area = HCCUIFactory.eINSTANCE.createArea();
        area.setIdentifier(areIdentifier);
        area.setTitle(areaName);
        return area;
    }

    // Builds a localizer that follows the user's locale. The user observer behind it is disposed
    // on stop, and the field check means this works only between startHook and stopHook.
    private MessageLocalizer createUserMessageLocalizer(@Nonnull final UserIdentifier userIdentifier) throws SYRAZOUserManagementServiceException {
        Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
        Validate.notNull(userManagementServiceAccess, "User management service access is null, this service is not initialized yet");

        final MessageLocalizerAndUserObserverDisposeable messageLocalizerAndUserObserverDisposeable = SYRAZOUserMessageLocalizer.createLocalizerForUser(
                userIdentifier,
                userManagementServiceAccess,
                new ResourceBundleMessageLocalizerFactory(HCC2Service.class)
        );

        runOnStop(messageLocalizerAndUserObserverDisposeable.getUserObserverDisposeable()::dispose);
        return messageLocalizerAndUserObserverDisposeable.getMessageLocalizer();
    }

    // Throws IllegalStateException when the loader returns an empty Optional, for example when the
    // Environment model is not on the bus.
    @Nonnull
    private Environment getEnvironment() {
        final Optional<Environment> environment = this.environmentLoader.load(this.busServiceAccess);
        return environment.orElseThrow(() -> new IllegalStateException("Failed to load environment model from bus"));
    }

    // Gets or creates the named resource at the storage root and tags it for backup. Storage
    // failures become StartFailedException, even when this runs for a user added after start.
    @Nonnull
    private IndividualResource getIndividualResourceWithBackup(@Nonnull final Storage localStorage, @Nonnull final String resourceName) {
        try {
            IndividualResource resource = localStorage
                    .getOrCreateIndividualResource(
                            resourceName,
                            localStorage.getRoot()
                    );
            localStorage.addBackupTag(resource);
            return resource;
        } catch (final SYRAZOStorageServiceException e) {
            throw new StartFailedException(String.format("Failed to access '%s' resource", resourceName), e);
        }
    }

    @Nonnull
    private SYRAZOStorageServiceAccess.Storage getLocalStorage() {
        return this.storageServiceAccess.getLocalStorage();
    }

    // Only the first caller creates the rule set. Later callers find it in the global group and
    // return at once. Creation loads "Rules.xmi", or starts from an empty RuleSet, attaches a
    // notification queue, adds the model to the global group, makes sure the service access model
    // exists, starts the model components and schedules serialization with a 60-second (60,000 ms)
    // argument, disposed on stop.
    private Model<Object> getOrCreateRulesModel() {

        // check if model already exists
        Model<Object> rulesModel = globalModelGroup.getModel(MODEL_IDENTIFIER_RULES);
        if (rulesModel != null) {
            return rulesModel;
        }

        final SYRAZOStorageServiceAccess.Storage localStorage = this.storageServiceAccess.getLocalStorage();
        final SYRAZOStorageServiceAccess.ResourceContainer root = localStorage.getRoot();
        // load or create serialized model
        final SYRAZOStorageServiceUtility.EObjectResource<RuleSet> eObjectResource;
        try {
            // The empty RuleSet is used only when the resource does not exist yet; otherwise the
            // XMI loader reads the stored rules.
            eObjectResource = SYRAZOStorageServiceUtility.getOrCreateEObjectResourceWithBackupTag(localStorage, root, RESOURCE_NAME_RULES, RulesFactory.eINSTANCE
                    .createRuleSet(), RuleSetXMILoaderFactory.create());
        } catch (final SYRAZOStorageServiceException e) {
            throw new IllegalStateException(String.format("Failed to initialize RuleSet resource in SYRAZO Storage, error: %s", e.getMessage()), e);
        }

        // initialize queue
        eObjectResource.getEObject().setNotificationQueue(
                SingleDaemonThreadNotificationQueueFactory.NON_MONITORED.create("RulesNotificationQueue")
        );

        // add model
        try {
            // ModelAlreadyExists is turned into an unchecked IllegalStateException, so it does not
            // appear in the callers' throws clauses.
            rulesModel = this.globalModelGroup.addModel(
                    MODEL_IDENTIFIER_RULES,
                    eObjectResource.getEObject()
            );
        } catch (final ModelAlreadyExists e) {
            throw new IllegalStateException(String.format("Failed to add RuleSet to SYRAZO bus, error: %s", e.getMessage()), e);
        }

        // Ensure service access is available (after the rule set model has been added).
        this.assureServiceAccessExists(globalModelGroup);

        // start model components
        try {
            // If starting the whole set throws a RuntimeException, each rule is started on its
            // own. Rules that still fail are deactivated, and their creator, if known, receives a
            // localized warning.
            ModelComponentUtility.startAllModelComponents(eObjectResource.getEObject(), globalModelGroup);
        } catch (final RuntimeException e) {

            // In case of error, start all rules individually and notify the creators of rules that fail to start.
            LOGGER.warn("Failed to start rule set due to an unexpected error: {}. Rules will be started individually.", e.getMessage(), e);

            final RuleSet LocalRuleSet = eObjectResource.getEObject();
            for (final Rule rule : LocalRuleSet.getRules()) {
                try {
                    ModelComponentUtility.startAllModelComponents(rule, globalModelGroup);
                } catch (final RuntimeException ruleStartException) {

                    LOGGER.warn(
                            "Failed to start rule '{}' with ID '{}' due to an unexpected error: {}",
                            rule.getTitle(),
                            rule.getId(),
                            ruleStartException.getMessage(),
                            ruleStartException
                    );

                    // deactivate rule
                    rule.deactivate();

                    // notify user
                    final String ruleCreatorName = rule.getCreatedBy();
                    // A rule without a creator name is deactivated, and the failure appears only
                    // in the log.
                    if (ruleCreatorName != null) {
                        try {
                            // An unknown creator name leads to
                            // SYRAZOUserManagementServiceException, which is logged. The rule
                            // stays deactivated, and the loop continues with the next rule.
                            final UserIdentifier userIdentifier = userManagementServiceAccess.getUserByUsername(ruleCreatorName);
                            final SYRAZOUser userInfo = userManagementServiceAccess.getUserInfo(userIdentifier);
                            // The warning text comes from the creator's locale; the template's %s
                            // is replaced with the rule title.
                            final Messages localizedMessages = Messages.getInstanceForLanguage(userInfo.getUserLocale());

                            SYRAZONotificationBuilder.warning(
                                    this.notificationServiceAccess,
                                    "Rule error",
                                    String.format(localizedMessages.getString("RuleStartFailedTemplate"), rule.getTitle())
                            ).to(userIdentifier)
                                    .regardingElement(rule.getId(), "images/areas/rules.svg")
                                    .send();

                        } catch (SYRAZOUserManagementServiceException e1) {
                            LOGGER.warn("Cannot warn creator of rule '{}' about rule start problems because user '{}' is unknown.", rule.getTitle(), ruleCreatorName);
                        }
                    }
                }
            }

        }

        // serialization
        runOnStop(eObjectResource
                .scheduleSerialization(TimeUnit.SECONDS.toMillis(60), getContext().getScheduler())::dispose);

        // Returns either the model found at the top or the one just added to the global group.
        return rulesModel;
    }

    // Every call resolves the resource named "DashboardConfiguration.json" at the local storage
    // root, for whichever user, tags it for backup, and wraps it with the JSON serializer.
    @Nonnull
    private DashboardConfigurationStorage initializeDashboardConfiguration() {

        final Storage localStorage = getLocalStorage();

        final IndividualResource individualResource = getIndividualResourceWithBackup(localStorage, "DashboardConfiguration.json");

        final DashboardConfigurationSerializer toStringSerializer = DashboardConfigurationJSONSerializer.getSerializer();

        return new DashboardConfigurationInSYRAZOStorage(
                toStringSerializer,
                localStorage,
                individualResource
        );
    }

    // Builds one user's HCC UI. The rule set is obtained and published, the HCCUI model is created
    // with the user's name, locale and areas, and it is added and published. The devices area and
    // the dashboard, rules and apps controllers are then attached so that unpublishing the HCCUI
    // disposes them. App management is published in the local group. The HCCUI must be published
    // before the controllers, because its wrapper is what owns them.
    private void initializeHCCResourcesForUser(
            @Nonnull final UserIdentifier userIdentifier,
            @Nonnull final EntityResourcesWrapper entityResources
    ) throws ModelAlreadyExists, SYRAZOBusException, SYRAZOUserManagementServiceException {

        // The returned localizer is not kept; the call still subscribes its locale observer and
        // queues that observer's disposal for stop.
        createUserMessageLocalizer(userIdentifier);

        // initialize or obtain rule set model
        final Model<Object> rulesModel = getOrCreateRulesModel();

        // publish rule set model
        runOnStop(entityResources.publishModel(globalModelGroup, rulesModel, true)::dispose);

        final HCCUI hccUI = HCCUIFactory.eINSTANCE.createHCCUI();
        final SYRAZOUser userInfo = userManagementServiceAccess.getUserInfo(userIdentifier);
        hccUI.setUsername(userInfo.getUsername());
        // The locale is stored as Locale.toString, for example Locale.GERMANY becomes "de_DE".
        hccUI.setLocale(userInfo.getUserLocale().toString());

        // keep the HCC UI locale in sync with the user's locale
        SYRAZOUserLocaleObserver userLocaleObserver = new SYRAZOUserLocaleObserver(userIdentifier) {
            @Override
            protected void userAddedWithLocale(Locale locale) {}

            @Override
            protected void userDeleted() {}

            // Only locale changes are mirrored into the HCCUI; the added and deleted callbacks do
            // nothing.
            @Override
            protected void userLocaleUpdated(Locale locale) {
                hccUI.setLocale(locale.toString());
            }
        };
        // stopHook clears the field before the stop callbacks run, so the callback keeps its own reference
        final SYRAZOUserManagementServiceAccess userAccess = userManagementServiceAccess;
        userAccess.subscribeObserver(userLocaleObserver);

        // Unsubscription happens only on stop; disposing the user's wrapper on deletion does not
        // remove this observer.
        runOnStop(() -> userAccess.unsubscribeObserver(userLocaleObserver));

        // TODO Retrieve accessible areas for this user and building or retrieving them, somehow

        final Area areaDashboard = createArea("DashboardiF", MESSAGE_KEY_AREA_NAME_DASHBOARD);
        // Identifiers are fixed strings and titles are message keys, so every user gets the same
        // three area identifiers.
        final Area areaRules = createArea("RulesiF", MESSAGE_KEY_AREA_NAME_RULES);
        final Area areaApps = createArea("AssistantsiF", MESSAGE_KEY_AREA_NAME_APPS);

        // Areas go into the list returned by getAreas in this order. The later insert at index 1
        // turns Dashboard, Rules, Apps into Dashboard, Devices, Rules, Apps.
        final List<Area> areas = hccUI.getAreas();
        areas.add(areaDashboard);
        areas.add(areaRules);
        areas.add(areaApps);

        // The queue is attached before the model is added to the bus.
        initiliazeNotificationQueue(hccUI, userIdentifier);

        // Publish HCCUI Model
        final ModelIdentifier testHCCUIId = ModelIdentifier.create("http://www.syrazo.de/models/hccui-1.0.ecore", userIdentifier.value);
        // The identifier combines the HCC UI namespace with the user's identifier value, so a
        // second registration for the same user makes addModel throw ModelAlreadyExists.
        final Model<?> testHCCUIModel = globalModelGroup.addModel(testHCCUIId, hccUI);
        // This wrapper is the owner to which the devices area and all three controllers are
        // attached below.
        final PublishedModelWrapper publishedModel = entityResources.publishModel(globalModelGroup, testHCCUIModel, true);

        // The devices area is built from the Environment model as loaded now, and its reference is
        // disposed when the HCCUI is unpublished.
        final DisposeableReference<Area> devicesArea = EnvironmentAreaFactory.create(getEnvironment());
        areas.add(1, devicesArea.getValue()); // insert behind Dashboard area
        publishedModel.disposeOnUnpublish(devicesArea);
        LOGGER.trace("Started {}", EnvironmentAreaFactory.class.getSimpleName());

        // Each controller is started before being handed to disposeOnUnpublish, so its disposal is
        // tied to the HCCUI's publication.
        final DashboardConfigurationStorage dashboardConfiguration = initializeDashboardConfiguration();
        final AreaController dashboardAreaController = new DashboardAreaController(
                areaDashboard,
                dashboardConfiguration
        );
        dashboardAreaController.start();
        publishedModel.disposeOnUnpublish(dashboardAreaController);
        LOGGER.trace("Started {}", dashboardAreaController.getClass().getSimpleName());
        // The widgets are built for this user's dashboard area with the shared builder; they are
        // closed on stop through the adapter, which only logs close errors.
        final DashboardWidgetResources dashboardWidgets = dashboardWidgetsBuilder.buildFor(areaDashboard, userIdentifier, dataAnalyticsServiceAccess);
        runOnStop(new AutoCloseableRunnableAdapter(dashboardWidgets));

        // The rules controller finds the rule set by MODEL_IDENTIFIER_RULES in the global group,
        // where getOrCreateRulesModel placed it above.
        final AreaController rulesAreaController = new RulesAreaController(
                areaRules,
                globalModelGroup,
                MODEL_IDENTIFIER_RULES
        );
        rulesAreaController.start();
        publishedModel.disposeOnUnpublish(rulesAreaController);
        LOGGER.trace("Started {}", rulesAreaController.getClass().getSimpleName());

        // publish app management model
        final AppManagement appManagement = AppFactory.eINSTANCE.createAppManagement();
        appManagement.setUserIdentifier(userIdentifier);
        appManagement.setSYRAZOAppManagementServiceAccess(appManagementServiceAccess);
        final ModelIdentifier appManagementModelIdentifier = ModelIdentifier.createInSYRAZONamespace(AppManagement.class.getSimpleName() + "/" +
                                                                                                     userIdentifier.value);
        // The model goes into the local group under a per-user identifier; for example, value "u1"
        // gives "AppManagement/u1".
        final Model<Object> appManagementModel = localModelGroup.addModel(appManagementModelIdentifier, appManagement);
        runOnStop(entityResources.publishModel(localModelGroup, appManagementModel, true)::dispose);

        final AreaController appsAreaController;
        // Only for admins does the controller also receive the Environment model; other users get
        // the constructor without it.
        if (userInfo.isAdmin()) {
            appsAreaController = new AppsAreaController(
                    getContext().getScheduler(), appManagementServiceAccess, userIdentifier, areaApps, appManagement, getEnvironment());
        } else {
            appsAreaController = new AppsAreaController(
                    getContext().getScheduler(), appManagementServiceAccess, userIdentifier, areaApps, appManagement);
        }
        appsAreaController.start();
        publishedModel.disposeOnUnpublish(appsAreaController);
        LOGGER.trace("Started {}", appsAreaController.getClass().getSimpleName());
    }

    // Looks up the notification service access through the context on each call and publishes the
    // user's notification set under a per-user identifier in the global group. A repeated call for
    // the same user throws ModelAlreadyExists from addModel.
    private void publishNotificationSetForUser(
            @Nonnull final UserIdentifier userId,
            @Nonnull final EntityResourcesWrapper entityResources
    ) throws ModelAlreadyExists, SYRAZOBusException, ServiceAccessNotFoundException {

        final SYRAZONotificationServiceAccess serviceAccess
                = getContext().getServiceAccess(SYRAZONotificationServiceAccess.class);
        final NotificationSet notificationSet = serviceAccess.getNotificationModel(userId);

        final ModelIdentifier notificationModelId = ModelIdentifier.create(
                "http://syrazo.de/models/notification-1.0.ecore",
                userId.value
        );

        final Model<?> notificationModel = globalModelGroup.addModel(notificationModelId, notificationSet);
        runOnStop(entityResources.publishModel(globalModelGroup, notificationModel, true)::dispose);

        LOGGER.trace("Published notification model for user {}", userId);
    }

    // Creates an empty settings model and a handler bound to it, the runtime context, the shared
    // restart holder and the stub. The model is added to the global group under a per-user
    // identifier and published. The handler is disposed when that publication ends.
    private void publishSettingsModelForUser(
            @Nonnull final UserIdentifier userId,
            @Nonnull final EntityResourcesWrapper entityResources
    ) throws ModelAlreadyExists, SYRAZOBusException, HCCSettingsHandlerException, ServiceAccessNotFoundException,
            SYRAZOUserManagementServiceException {

        final SettingsModel settingsModel = SettingsFactory.eINSTANCE.createSettingsModel();
        final SettingsHandler settingsHandler =
                new HCCSettingsHandler(
                        userId,
                        settingsModel,
                        getContext(),
                        restartHandlerReference,
                        servicesStub
                );

        final ModelIdentifier testSettingsId = ModelIdentifier.create("http://syrazo.de/models/syrazo-settings-1.0.ecore", userId.value);
        final Model<?> testSettingsModel = globalModelGroup.addModel(testSettingsId, settingsModel);
        final PublishedModelWrapper publishedModel = entityResources.publishModel(globalModelGroup, testSettingsModel, true);
        publishedModel.disposeOnUnpublish(settingsHandler);
        LOGGER.debug("Started settings model for user {}", userId);
    }

    // Registers everything one user needs. The Environment model must already be in the global
    // group; otherwise IOLITEHCCServiceException is thrown before any handler is registered.
    // Handler instances built at start are shared by all users, while the backup handlers are
    // created per admin and bound to that user. Publishing then goes environment, HCC UI,
    // settings, notifications; a failure stops the sequence, leaving earlier steps in place.
    private void registerResourcesForUser(@Nonnull final UserIdentifier userIdentifier)
            throws IOLITEHTTPServiceException, SYRAZOBusException, ModelAlreadyExists, IOLITEHCCServiceException, SYRAZOUserManagementServiceException,
            ServiceAccessNotFoundException {

        final SYRAZOUser user = userManagementServiceAccess.getUserInfo(userIdentifier);

        // lookup environment in global group
        final ModelIdentifier environmentModelIdentifier = Environment.IDENTIFIER;
        final Model<?> environmentModel = globalModelGroup.getModel(environmentModelIdentifier);
        if (environmentModel == null) {
            throw new IOLITEHCCServiceException(
                    MessageFormat.format(
                            "Failed to register resources for user ''{0}'', because the environment model ''{1}'' is not available in global model group of " +
                            "SYRAZO Bus.",
                            userIdentifier,
                            environmentModelIdentifier
                    )
            );
        }

        /* Create a wrapper to register the HCC UI resources for the user and make the resources dispose-able: */
        final EntityResourcesWrapper entityResources = getEntityResources(userIdentifier);

        entityResources.registerPathHandlerPair(this.localizedMessagesHandler);

        entityResources.registerPathHandlerPair(this.hccAppLauncherHandler);
        entityResources.registerPathHandlerPair(this.hccAppPurchaseHandler);
        entityResources.registerPathHandlerPair(this.hccAppIconHandler);
        entityResources.registerPathHandlerPair(this.hccActivityIndicationHandler);

        // register configuration backup handlers for admins only
        if (user.isAdmin()) {
            // Download and upload handlers are registered only for admin users; the upload handler
            // also receives the user info fetched at the top.
            entityResources.registerPathHandlerPair(new PathHandlerPair(
                    "backup/configuration/download",
                    new ConfigurationBackupDownloadRequestHandler(storageServiceAccess)
            ));

            entityResources.registerPathHandlerPair(new PathHandlerPair(
                    "backup/configuration/upload",
                    new ConfigurationBackupUploadRequestHandler(storageServiceAccess, userManagementServiceAccess, user)
            ));
        }

        // register the item UI handler for all item paths
        for (final String path : HccItemUIHTTPRequestHandler.getItemPaths()) {
            // One shared item handler instance is registered under every path that getItemPaths
            // returns.
            entityResources.registerPathHandlerPair(new PathHandlerPair(
                    path,
                    this.hccItemHandler
            ));
        }

        // publish environment for this user
        entityResources.publishModel(globalModelGroup, environmentModel, false);

        // start HCC UI for this user
        initializeHCCResourcesForUser(userIdentifier, entityResources);

        // publish settings model for this user
        publishSettingsModelForUser(userIdentifier, entityResources);

        // publish notification model for this user
        publishNotificationSetForUser(userIdentifier, entityResources);
    }

    // Sets the root path "hcc" first, then registers the public handlers. alexasid and aid are
    // registered only when the cloud feature is active. Static resources follow, and the default
    // handler comes last. Handlers from both initializeWithValidatedConfiguration and startHook
    // are used, so this must run after both.
    private void setupCommonHttpHandler() throws IOLITEHTTPServiceException {

        httpServiceAccess.setRootPath("hcc");

        httpServiceAccess.registerPublicHandler(this.hccUICachingManifestHandler.getHandler(), this.hccUICachingManifestHandler.getPath());
        httpServiceAccess.registerPublicHandler(this.loginUIHandler.getHandler(), this.loginUIHandler.getPath());
        httpServiceAccess.registerPublicHandler(this.logoutHandler.getHandler(), this.logoutHandler.getPath());
        httpServiceAccess.registerPublicHandler(sidHandler.getHandler(), sidHandler.getPath());

        // The feature flag is read once at start; switching it later does not add or remove these
        // handlers.
        if (HCCFeatures.CLOUD_SERVICE_ACCESS.isActive()) {
            httpServiceAccess.registerPublicHandler(alexaSidHandler.getHandler(), alexaSidHandler.getPath());
            httpServiceAccess.registerPublicHandler(appInstanceHandler.getHandler(), appInstanceHandler.getPath());
        }

        httpServiceAccess.registerPublicHandler(sidHandler.getHandler(), sidHandler.getPath());
        httpServiceAccess.registerPublicHandler(tokenHandler.getHandler(), tokenHandler.getPath());
        httpServiceAccess.registerPublicHandler(authenticationHandler.getHandler(), authenticationHandler.getPath());
        // The literal matches the path given to this pair in initializeWithValidatedConfiguration.
        httpServiceAccess.registerPublicHandler(authorizeCallbackHandler.getHandler(), "authorizeCallback");
        httpServiceAccess.registerPublicHandler(this.globalLoginRedirectHandler.getHandler(), this.globalLoginRedirectHandler.getPath());
        httpServiceAccess.registerPublicHandler(this.registerUIHandler.getHandler(), this.registerUIHandler.getPath());
        httpServiceAccess.registerPublicHandler(new FeaturesRequestHandler(), "features");

        // register shared static resources
        for (final PathHandlerPair pair : sharedStaticResources.values()) {
            // Each shared resource is registered under its scanned path; an empty map registers
            // nothing.
            httpServiceAccess.registerPublicHandler(pair.getHandler(), pair.getPath());
        }

        // register static content for HCC UI contained in assets
        for (final PathHandlerPair pair : assetsStaticResources.values()) {
            // Asset handlers are registered under the paths found by the classpath scan at
            // initialization.
            httpServiceAccess.registerPublicHandler(pair.getHandler(), pair.getPath());
        }

        httpServiceAccess.registerPublicHandler(this.shutdownDetectionHandler.getHandler(), this.shutdownDetectionHandler.getPath());

        // The default handler is installed after every explicit path, and stopHook replaces it
        // with null.
        httpServiceAccess.setDefaultRequestHandler(this.defaultHandler);
    }

}
