/*
 * Runs the runtime's HTTP service on an embedded Grizzly server. Configuration is first validated
 * into a parser, and startup then resolves global storage, builds a token factory and the
 * component mapping, subscribes to user-management and discovery notifications, and opens a
 * listener on localhost plus one per discovered interface. Package-level methods turn a Grizzly
 * request into a request info record, attach a session found through priority-ordered session
 * token extractors, and route it to a component's handler, the root redirection handler or the
 * default handler. Sessions and per-caller handlers are shared state, cleared per caller when a
 * user is deleted and all at once on cleanup.
 */
package de.syrazo.runtime.service.http.grizzly;

import static java.util.Objects.requireNonNull;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.discovery.DiscoveryObserveException;
import de.syrazo.runtime.service.discovery.DiscoveryObserver;
import de.syrazo.runtime.service.discovery.SYRAZODiscoveryServiceAccess;
import de.syrazo.runtime.service.http.AbstractIOLITEHTTPService;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.NoSuchSessionTokenException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessTokenStorage;
import de.syrazo.runtime.service.http.grizzly.oauth.bcrypt.BCryptTokenFactory;
import de.syrazo.runtime.service.http.grizzly.oauth.storage.JacksonResourceTokenStorage;
import de.syrazo.runtime.service.http.grizzly.oauth.storage.StorageServiceAdapter;
import de.syrazo.runtime.service.http.grizzly.sessiontoken.SessionTokenExtractor;
import de.syrazo.runtime.service.http.oauth.TokenFactory;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourceContainer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationEntry.ConfigurationEntryDataType;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.disposeable.Disposeable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.time.Duration;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.CompressionConfig;
import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.grizzly.http.server.NetworkListener;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;
import org.glassfish.grizzly.http.server.ServerConfiguration;
import org.glassfish.grizzly.ssl.SSLEngineConfigurator;
import org.glassfish.grizzly.websockets.WebSocketAddOn;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declares the configuration keys that validateConfiguration hands to the parser. Only http.port
 * and ssl.enabled lack optional = true, so every other key may be absent.
 */
@ConfigurationEntries({
    @ConfigurationEntry(
            key = "http.port",
            dataType = ConfigurationEntryDataType.Integer,
            documentation = "Port of the HTTP listener"),
    @ConfigurationEntry(
            key = "compression.enabled",
            dataType = ConfigurationEntryDataType.Boolean,
            optional = true,
            documentation = "Whether gzip compression is enabled"),
    @ConfigurationEntry(
            key = "ssl.enabled",
            dataType = ConfigurationEntryDataType.Boolean,
            documentation = "Whether HTTP listener is secured"),
    @ConfigurationEntry(
            key = "ssl.clientauthrequired",
            dataType = ConfigurationEntryDataType.Boolean,
            optional = true,
            documentation = "Whether client authentication is required for HTTP listener"),
    @ConfigurationEntry(
            key = "ssl.keystore.file",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "Keystore filename (required if secure)"),
    @ConfigurationEntry(
            key = "ssl.keystore.password.file",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "Keystore password filename (required if secure)"),
    @ConfigurationEntry(
            key = "ssl.keystore.password",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "Keystore password (in case no password filename is given; required if secure)"),
    @ConfigurationEntry(
            key = "ssl.truststore.file",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "Truststore filename (required if client auth is required)"),
    @ConfigurationEntry(
            key = "ssl.truststore.password.file",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "Truststore password filename (required if client auth is required)"),
    @ConfigurationEntry(
            key = "ssl.truststore.password",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "Truststore password (in case no password filename is given; required if client auth is required)"),
    @ConfigurationEntry(
            key = "ste.parameter",
            dataType = ConfigurationEntryDataType.Boolean,
            optional = true,
            documentation = "Whether to use session token extractor based on request parameters i.e. URL (default - false). At least one session token extractor must be used."),
    @ConfigurationEntry(
            key = "ste.parameter.name",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "Session token extractor based on request parameters - what is the parameter name? Default: SID"),
    @ConfigurationEntry(
            key = "ste.jwt",
            dataType = ConfigurationEntryDataType.Boolean,
            optional = true,
            documentation = "Whether to use JWT session token extracto r(default - false). At least one session token extractors must be used."),
    @ConfigurationEntry(
            key = "ste.jwt.parameter.name",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "JWT session token extractor - what is the header field name for JWT token? Headers are case-insensitive and are forced to lower case. Default: Authorization"),
    @ConfigurationEntry(
            key = "ste.cookie",
            dataType = ConfigurationEntryDataType.Boolean,
            optional = true,
            documentation = "Whether to use session token extractor based on cookies (default - false). At least one session token extractor must be used."),
    @ConfigurationEntry(
            key = "ste.cookie.name",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "Session token cookies will be given that name. Default: syrazo.system.SID"),
    @ConfigurationEntry(
            key = "ste.header",
            dataType = ConfigurationEntryDataType.Boolean,
            optional = true,
            documentation = "Whether to use session token extractor based on HTTP header (default - false). At least one session token extractor must be used."),
    @ConfigurationEntry(
            key = "ste.header.name",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "Session token extractor based on header parameters - what is the header field name? Headers are case-insensitive and are forced to lower case. Default: sid"),
    @ConfigurationEntry(
            key = "cookie.prefix",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "All cookies from/to HTTP service clients will be given that prefix. Default: syrazo.client"),
    @ConfigurationEntry(
            key = "cookie.suffix",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "All cookies from/to HTTP service clients will be given that suffix. Default: ."),
    @ConfigurationEntry(
            key = "root.path",
            dataType = ConfigurationEntryDataType.String,
            optional = true,
            documentation = "User will be redirected to the specified path when root path is requested. Ignored if root path is set. Default: hcc/")
})
public class GrizzlyHTTPService extends AbstractIOLITEHTTPService {
    // Keeps one network listener per interface reported by the discovery service; the host address
    // string is both the listener's name and its bind host, which is what lets removal find it
    // again.
    private final class NetworkListenerDiscoveryObserver implements DiscoveryObserver {
        @Override
        public void interfaceAdded(final InetAddress interfaceAddress) {
            // Builds the listener with the same HTTP/HTTPS, compression and SSL settings as the
            // localhost listener created at start.
            configureAndAddNetworkListener(interfaceAddress.getHostAddress());
        }

        @Override
        public void interfaceRemoved(final InetAddress interfaceAddress) {
            // Removal is by name, and configureAndAddNetworkListener names each listener after its
            // host address, so the same getHostAddress() string must be used here.
            removeNetworkListener(interfaceAddress.getHostAddress());
        }
    }

    @Nonnull
    private static final String LOCALHOST = "localhost";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(GrizzlyHTTPService.class);

    // Charset used by readLineFromFile to decode password resources.
    @Nonnull
    private static final String DEFAULT_ENCODING = "UTF-8";

    // Holds the configuration loaded by validateConfiguration; initialization, listener creation
    // and secret reading all read from this parser rather than from the raw map.
    @Nonnull
    private final GrizzlyConfigurationParser configParser = new GrizzlyConfigurationParser();

    // Owns session tokens for all callers; tokens are created, looked up per request, and dropped
    // per caller or all at once on cleanup.
    @Nonnull
    private final SessionsManager sessionsManager = new SessionsManager();

    // Stays null until startHook builds it with the token factory, and cleanup sets it back to
    // null, so the methods that call into it depend on the service being started.
    @Nullable
    private ComponentsMappingManager componentsMappingManager = null;

    @Nonnull
    private final IOLITEHTTPRequestHandler defaultHandler = new GrizzlyHTTPDefaultHandler();

    @Nonnull
    private final GrizzlyHTTPRootRedirectionHandler rootRedirectionHandler = new GrizzlyHTTPRootRedirectionHandler();

    @Nonnull
    private final HttpServer httpServer;

    @Nonnull
    private final GrizzlyHTTPRequestHandler grizzlyHttpRequestHandler;

    // Filled from user-added notifications and emptied on user deletion and cleanup.
    @Nonnull
    private final Set<UserIdentifier> allUsers = new HashSet<>();

    // Ordered so that the extractor with the highest priority comes first. Extractors whose
    // priorities are equal compare as 0, so the set keeps only the first one added for that
    // priority.
    @Nonnull
    private final SortedSet<SessionTokenExtractor> sessionTokenExtractors = new TreeSet<>(new Comparator<SessionTokenExtractor>() {
        public int compare(@Nonnull SessionTokenExtractor left, @Nonnull SessionTokenExtractor right) {
            // The right operand minus the left one gives descending order: with left 10 and right
            // 5, the result is 5 − 10 = −5, so the priority-10 extractor is placed first.
            int x = right.getPriority();
            int y = left.getPriority();
            return (x - y);
        }
    });

    @Nullable
    private SYRAZOUserManagementServiceAccess userManagementServiceAccess = null;

    // Set from the parser during initialization and handed out through getClientCookiePrefix; null
    // before that.
    private String cookiePrefix;

    private String cookieSuffix;

    // Filled by readKeyStoreSecrets and overwritten with '0' characters by clearBoxSecret on
    // cleanup.
    private char[] keystorePassword;

    private char[] truststorePassword;

    // Built at most once by initSsl; while it is non-null, later secured listeners reuse it and
    // skip rereading the keystore and truststore.
    @Nullable
    private SSLContext sslContext;

    // Resolved in startHook before any listener is created, because secured listeners read their
    // passwords and store files from it.
    @Nullable
    private Storage storageGlobal = null;

    // Only builds the server and request handler objects; handlers and listeners are attached
    // later, in initialization and start.
    public GrizzlyHTTPService() {
        LOGGER.debug("Initializing HTTP server...");

        httpServer = new HttpServer();
        // The request handler gets a back-reference to this service, which is how it can reach the
        // package-level routing and session methods.
        grizzlyHttpRequestHandler = new GrizzlyHTTPRequestHandler(this);

        LOGGER.debug("HTTP server initialized.");
    }

    // True for an empty root path or a single "/": "" and "/" match, while "/x" does not.
    private static boolean isRequestToRoot(HTTPRequestInfoRecord requestInfo) {
        return (requestInfo.getRootPath().isEmpty() || "/".equals(requestInfo.getRootPath()));
    }

    // ********************************************************
    //   SYRAZOUserManagementServiceObserver
    // ********************************************************

    @Override
    public final synchronized void onUserAdded(SYRAZOUser userInfo) {
        // Records the identifier only; nothing else from the user object is kept.
        UserIdentifier userIdentifier = userInfo.getIdentifier();
        allUsers.add(userIdentifier);
    }

    // Drops the user from the known set and then removes every session token and handler that
    // belongs to that caller. removeCallerEntity is also synchronized on this instance, and the
    // lock is reentrant.
    @Override
    public final synchronized void onUserDeleted(UserIdentifier userIdentifier) {
        requireNonNull(userIdentifier, "userIdentifier must be not null");
        allUsers.remove(userIdentifier);
        removeCallerEntity(userIdentifier);
    }

    /**
     * {@inheritDoc}
     *
     * The HTTP service, currently, does not need to process this notification.
     */
    @Override
    public final synchronized void onUserUpdated(SYRAZOUser userInfo) {
        // Nothing to do
    }

    // ********************************************************
    //   AbstractIOLITEHTTPService
    // ********************************************************

    @Override
    protected final void cleanUpHookHook() {
        // Components are removed before the manager reference is nulled, and sessions are
        // destroyed here too, so no request can still resolve a session after cleanup.
        componentsMappingManager.removeAllComponents();
        allUsers.clear();
        sessionsManager.destroyAllSessions();
        componentsMappingManager = null;

        // Overwrites the password arrays in place so the secrets no longer sit in memory after
        // cleanup.
        clearBoxSecret();
    }

    // Creates and registers one listener bound to host on the configured port, adding gzip
    // compression and SSL when the configuration enables them. It may be called for localhost at
    // start and again for each interface the discovery service reports.
    protected final void configureAndAddNetworkListener(@Nonnull String host) {
        requireNonNull(host, "argument host must be not null");
        Validate.notEmpty(host, "argument host must be a non-empty string");

        // Works on a local reference to the parser so every setting below comes from the same
        // object.
        final GrizzlyConfigurationParser configParserLocal = configParser;

        final GrizzlyHTTPListener httpListener = configParserLocal.getHttpListener();

        final boolean secured = httpListener.isSecured();

        // Used only in log messages; the listener's actual security comes from setSecure and the
        // SSL engine configuration.
        final String protocol = (secured ? "https" : "http");

        final int port = httpListener.getPort();

        LOGGER.debug("Creating and configuring network listener for {}://{}:{}/", protocol, host, port);

        // The first argument is the listener's name and is set to the host, which lets
        // removeNetworkListener remove it with the same string.
        final NetworkListener netwListener = new NetworkListener(host, host, port);

        final boolean compressed = httpListener.isCompressed();
        LOGGER.trace("HTTP compression: {}", compressed);

        if (compressed) {
            CompressionConfig compressionConfig = netwListener.getCompressionConfig();
            compressionConfig.setCompressionMode(CompressionConfig.CompressionMode.ON);
            // Only responses of these MIME types are compressed; anything else goes out
            // uncompressed even when compression is on.
            compressionConfig.setCompressableMimeTypes("application/javascript", "application/json", "text/css",
                    "image/svg+xml", "application/font-woff");
        }

        if (secured) {
            // Passwords must be loaded before initSsl, which checks them before it opens any store
            // resource.
            readKeyStoreSecrets(storageGlobal);

            netwListener.setSecure(true);
            // On the first secured listener this builds the SSL context; on later ones it returns
            // at once because the context already exists.
            initSsl(httpListener, storageGlobal);
            // initSsl leaves the context null when storage, a password or a store resource is
            // missing, and in that case no engine configuration is set here.
            if (sslContext != null) {
                final boolean clientAuthRequired = httpListener.isClientAuthRequired();

                LOGGER.debug("Setting SSL context on network listener (required client auth : {})", clientAuthRequired);

                // Server-side engine (client mode false); clientAuthRequired is passed as both the
                // "need" and the "want" client-auth flag, so client certificates are either
                // required or not requested at all.
                final SSLEngineConfigurator sslEngineConfig =
                        new SSLEngineConfigurator(sslContext, false, clientAuthRequired, clientAuthRequired);
                netwListener.setSSLEngineConfig(sslEngineConfig);
            }
        }

        // Every listener gets the WebSocket add-on, so upgrade requests are handled on each host
        // and not only on localhost.
        netwListener.registerAddOn(new WebSocketAddOn());

        // The server may already be running when discovery calls this, so the listener joins the
        // live server.
        httpServer.addListener(netwListener);

        LOGGER.debug("Added network listener for {}://{}:{}/", protocol, host, port);
    }

    // Delegates to the mapping manager, which returns the existing service access for the
    // component or creates one; the manager exists only after startHook.
    @Override
    protected final IOLITEHTTPServiceAccess createServiceAccessHook(@Nonnull ComponentIdentifier componentIdentifier) {
        requireNonNull(componentIdentifier, "componentIdentifier must be non-null");
        return componentsMappingManager.getOrCreateServiceAccess(componentIdentifier);
    }

    // Reads from the parser state loaded by validateConfiguration, not from the map argument, so
    // validation must run first.
    @Override
    protected final void initializeWithValidatedConfiguration(@Nonnull Map<String, String> configuration) {
        LOGGER.trace("Initialization...");

        // The extractors come back from the parser according to the ste.* settings; adding them to
        // the sorted set fixes the order in which requests are searched for a token.
        sessionTokenExtractors.addAll(configParser.getAllSessionTokenExtractors());

        ServerConfiguration grizzlyConfig = httpServer.getServerConfiguration();
        grizzlyConfig.addHttpHandler(grizzlyHttpRequestHandler);
        // The prefix and suffix are kept as fields so that other classes can read them through the
        // getters.
        cookiePrefix = configParser.getClientCookiePrefix();
        cookieSuffix = configParser.getClientCookieSuffix();
        // The redirection path from the configuration is used when a request targets no component
        // and its path is empty or "/".
        rootRedirectionHandler.setRedirectionPath(configParser.getRootRedirectionPath());

        LOGGER.trace("Initialization complete...");
    }

    // Removes the listener named after host, the same name configureAndAddNetworkListener gave it.
    protected final void removeNetworkListener(@Nonnull String host) {
        requireNonNull(host, "argument host must be not null");
        Validate.notEmpty(host, "argument host must be a non-empty string");

        LOGGER.debug("Removing network listener for {}", host);

        // Grizzly returns the removed listener, which is null when none had that name; here it is
        // only logged.
        NetworkListener removed = httpServer.removeListener(host);

        LOGGER.debug("Removed network listener '{}' for {}", removed, host);
    }

    // Startup order matters: storage first, because secured listeners need it for their secrets,
    // then the token machinery and mapping manager that request routing uses, then subscriptions,
    // and only then the localhost listener and server start.
    @Override
    protected final void startHook(SYRAZORuntime context) {
        requireNonNull(context, "context (SYRAZO Runtime) must be not null");

        LOGGER.debug("Starting HTTP server...");

        // Throws StartFailedException when the storage service or its global storage cannot be
        // resolved, which aborts the start before any listener exists.
        createStorage(context);

        // Access tokens are persisted through the storage service, wrapped by an adapter for the
        // token store.
        AccessTokenStorage tokenStorage;
        try {
            tokenStorage = new JacksonResourceTokenStorage(
                    new StorageServiceAdapter(context.getServiceAccess(SYRAZOStorageServiceAccess.class)));
        } catch (ServiceAccessNotFoundException e) {
            throw new StartFailedException(e.getMessage(), e);
        }

        // The factory is handed a function that mints a session token for a caller entity,
        // together with the token storage.
        TokenFactory tokenFactory = new BCryptTokenFactory(
                                   callerEntityID -> {
                                       try {
                                           // Sessions created through the factory expire after one
                                           // hour, i.e. 3,600,000 ms.
                                           return Optional.of(createSessionToken(callerEntityID, Duration.ofHours(1).toMillis()));
                                       } catch (SessionTokenGenerationException e) {
                                           // A failed token generation becomes an empty Optional
                                           // instead of an exception, so the factory gets to
                                           // decide how to handle it.
                                           return Optional.empty();
                                       }
                                   },
                tokenStorage);
        // The mapping manager is created only here, so any method that uses it before this line
        // runs against a null reference.
        componentsMappingManager = new ComponentsMappingManager(this, tokenFactory);

        // A missing user-management service is logged and tolerated, but a missing discovery
        // service below fails the start.
        subscribeToUserManagementServiceUpdates(context);

        subscribeToDiscoveryServiceUpdates(context);

        // Create localhost network listener and start the server.
        // Listeners for the other network interfaces are added on discovery service notifications.
        configureAndAddNetworkListener(LOCALHOST);

        // An IOException from start, for example when a port cannot be bound, is rethrown as
        // StartFailedException.
        try {
            httpServer.start();
            LOGGER.debug("HTTP server started.");
        } catch (IOException e) {
            LOGGER.error("Failed to start Grizzly server. Reason: {}", e.getMessage());
            throw new StartFailedException("Failed to start Grizzly Server.", e);
        }
    }

    // Stops the server at once instead of gracefully, then stops user notifications. The discovery
    // observer's disposal was registered separately through runOnStop.
    @Override
    protected final void stopHook() {
        httpServer.shutdownNow();

        unsubscribeFromUserManagementServiceUpdates();

        LOGGER.debug("HTTP server stopped.");
    }

    // Fails with ConfigurationException when the parser rejects the map; on success the parser
    // keeps the loaded values for initialization.
    @Override
    protected final void validateConfiguration(@Nonnull Map<String, String> configuration) throws ConfigurationException {
        requireNonNull(configuration, "configuration must be not null");
        configParser.loadAndValidate(configuration);
    }

    // ********************************************************
    //   Grizzly HTTP Request Handler
    // ********************************************************

    final IOLITEHTTPRequestHandler chooseHandler(@Nonnull HTTPRequestInfoRecord requestInfo) {
        // Routing: a request for a mapped component goes to that component's handler for its
        // subpath and caller. It falls back to the default handler when the component is gone or
        // no slash follows the root path. A request for no component goes to the redirection
        // handler for "" or "/", and to the default handler otherwise.
        requireNonNull(requestInfo, "requestInfo must be not null");

        final ComponentIdentifier targetComponentID = requestInfo.getTargetComponentID();
        if (null != targetComponentID) {
            final GrizzlyServiceAccess targetComponent =
                    componentsMappingManager.getServiceAccessByComponentID(targetComponentID);
            if (targetComponent == null) {
                LOGGER.warn("Component ID = {}. Mapping found, but component is missing",
                        targetComponentID);
                return getDefaultHandler();
            }

            // A component root path such as "/comp" without a trailing slash has no subpath to
            // route, so it gets the default handler, while "/comp/" and deeper paths go on to the
            // component.
            if (!requestInfo.hasSlashAfterRootPath()) {
                return getDefaultHandler();
            }

            // The handler is chosen by subpath and caller, which lets the same subpath resolve to
            // different handlers for different callers.
            final String subpathWithinComponent = requestInfo.getSubpathWithinComponent();
            final EntityIdentifier callerID = requestInfo.getCallerID();
            return targetComponent.getHandler(subpathWithinComponent, callerID);
        } else if (isRequestToRoot(requestInfo)) {
            return rootRedirectionHandler;
        } else {
            return getDefaultHandler();
        }
    }

    // Builds the request info record against the current component mapping and attaches session
    // information only when the request targets a component. Root and unmapped requests are
    // returned without a session set.
    @Nullable
    final HTTPRequestInfoRecord createRequestInfoRecord(Request request) {
        requireNonNull(request, "request must be not null");

        final HTTPRequestInfoRecord result = new HTTPRequestInfoRecord(request, componentsMappingManager);
        ComponentIdentifier targetID = result.getTargetComponentID();
        if (targetID == null) {
            return result;
        }

        // Each extractor is tried in priority order; the first token that maps to a valid session
        // wins.
        SessionInfo sessionInfo = extractSessionInfo(request);
        result.setSessionInfo(sessionInfo);
        return result;
    }

    // Creates a session token for the caller that expires after expiryTimeout milliseconds; the
    // token factory passes one hour.
    final String createSessionToken(EntityIdentifier callerEntityID, long expiryTimeout) throws SessionTokenGenerationException {
        requireNonNull(callerEntityID, "callerEntityID must be not null");
        return sessionsManager.createSessionToken(callerEntityID, expiryTimeout);
    }

    // Throws NoSuchSessionTokenException when the session manager does not know the token.
    final void deleteSessionToken(String sessionToken) throws NoSuchSessionTokenException {
        requireNonNull(sessionToken, "sessionToken must be not null");
        sessionsManager.deleteSessionToken(sessionToken);
    }

    // Every configured extractor writes the token into the response in its own way, for example as
    // a cookie or a header, so clients can send it back by any enabled channel.
    final void embedSessionToken(Response response, HTTPRequestInfoRecord requestInfo) {
        requireNonNull(response, "response must be not null");
        requireNonNull(requestInfo, "requestInfo must be not null");

        for (SessionTokenExtractor ste : sessionTokenExtractors) {
            ste.embedSessionToken(response, requestInfo);
        }
    }

    // Same search as the private Request overload, but on a raw request packet: the first
    // extractor whose token yields a valid session wins, and if none does the result is
    // NO_SESSION.
    final SessionInfo extractSessionInfo(HttpRequestPacket request) {
        requireNonNull(request, "request must be not null");
        for (SessionTokenExtractor ste : sessionTokenExtractors) {
            String sessionToken = ste.extractSessionToken(request);
            // The token may be null when an extractor finds nothing; the session manager is then
            // expected to return info that is not a valid session, so the loop moves on.
            SessionInfo sessionInfo = sessionsManager.getRequestSessionInfo(sessionToken);

            if (sessionInfo.isValidSession()) {
                return sessionInfo;
            }
        }

        // Returned when no extractor's token matches a valid session, including when there are no
        // extractors.
        return SessionInfo.NO_SESSION;
    }

    // ********************************************************
    //   Usual methods
    // ********************************************************

    final String getClientCookiePrefix() {
        return this.cookiePrefix;
    }

    final String getClientCookieSuffix() {
        return this.cookieSuffix;
    }

    @Nonnull
    final IOLITEHTTPRequestHandler getDefaultHandler() {
        return defaultHandler;
    }

    // Builds the URI from the component's registered mapping plus the relative path;
    // URISyntaxException comes from the manager when the result is not a valid URI.
    final URI getURI(ComponentIdentifier componentIdentifier, String relativeMapping) throws URISyntaxException {
        requireNonNull(componentIdentifier, "componentIdentifier must be not null");
        requireNonNull(relativeMapping, "relativeMapping must be not null");

        return componentsMappingManager.getURI(componentIdentifier, relativeMapping);
    }

    // Removes both the caller's session tokens and the handlers registered for it, so later
    // requests from that caller neither find a session nor reach its handlers.
    final synchronized void removeCallerEntity(EntityIdentifier callerEntity) {
        requireNonNull(callerEntity, "callerEntity must be not null");

        this.sessionsManager.removeAllSessionTokensForCaller(callerEntity);
        this.componentsMappingManager.removeAllHandlersForCaller(callerEntity);
    }

    // Lets the mapping manager drop its state for a component whose service access has been
    // disposed.
    final void serviceAccessDisposedHook(ComponentIdentifier componentIdentifier) {
        requireNonNull(componentIdentifier, "componentIdentifier must be not null");
        componentsMappingManager.serviceAccessDisposedHook(componentIdentifier);
    }

    // Assigns a non-empty root path to the component; routing later compares request paths against
    // these root paths.
    final void setRootPath(ComponentIdentifier componentIdentifier, @Nonnull String path) {
        requireNonNull(componentIdentifier, "componentIdentifier must be not null");
        requireNonNull(path, "path must be not null");
        Validate.notEmpty(path, "path must be not empty");

        componentsMappingManager.setRootPath(componentIdentifier, path);
    }

    // ****************************************************************
    // Implementation specific methods
    // ****************************************************************

    private void clearBoxSecret() {
        // Each character is overwritten with '0' instead of the reference being dropped, so the
        // old password text does not stay in the array. The arrays themselves stay non-null.
        if (truststorePassword != null) {
            for (int i = 0; i < truststorePassword.length; i++) {
                truststorePassword[i] = '0';
            }
        }

        if (keystorePassword != null) {
            for (int i = 0; i < keystorePassword.length; i++) {
                keystorePassword[i] = '0';
            }
        }
    }

    // Stores the global storage in a field for later listener setup; a missing service or a null
    // global storage both throw StartFailedException.
    private void createStorage(SYRAZORuntime context) {
        try {
            // get storage service
            SYRAZOStorageServiceAccess storageAccess = context.getServiceAccess(SYRAZOStorageServiceAccess.class);
            storageGlobal = storageAccess.getGlobalStorage();
            if (storageGlobal == null) {
                throw new StartFailedException("Could not resolve global storage");
            }
        } catch (ServiceAccessNotFoundException e) {
            throw new StartFailedException("Could not resolve storage service", e);
        }
    }

    // Searches the extractors in priority order on a Grizzly Request; used by
    // createRequestInfoRecord.
    private SessionInfo extractSessionInfo(Request request) {
        for (SessionTokenExtractor ste : sessionTokenExtractors) {
            String sessionToken = ste.extractSessionToken(request);
            SessionInfo sessionInfo = sessionsManager.getRequestSessionInfo(sessionToken);

            if (sessionInfo.isValidSession()) {
                return sessionInfo;
            }
        }

        return SessionInfo.NO_SESSION;
    }

    // Builds the shared SSL context from keystore and truststore resources in storage. It returns
    // without a context when storage is null, when a configured store has no password, when a
    // resource is missing, or when storage fails, and it logs each of these cases.
    private void initSsl(@Nonnull GrizzlyHTTPListener listener, @Nullable Storage storage) {
        if (storage == null) {
            LOGGER.warn("storage is null, no ssl context will be created");
            return;
        }

        // Once a context exists, nothing here runs again, so store or password changes take effect
        // only when the context is null.
        if (sslContext == null) {
            // resolve keystore and truststore resources
            IndividualResource resourceK = null;
            IndividualResource resourceT = null;

            try {
                final ResourceContainer rootContainer = storage.getRoot();
                // A keystore is optional here; when none is configured the key stream stays null
                // and only the truststore, if any, is used.
                if (listener.getKeyStoreFileName() != null) {
                    if (keystorePassword == null) {
                        LOGGER.error("keystore configured but corresponding password is null - no ssl context will be created");
                        return;
                    }
                    // Store file names are looked up directly in the storage root container.
                    resourceK = rootContainer.getIndividualResource(listener.getKeyStoreFileName());
                    if (null == resourceK) {
                        LOGGER.debug("IndividualResource is null for: {}", listener.getKeyStoreFileName());
                        return;
                    } else
                        LOGGER.debug("Read resource: {}", listener.getKeyStoreFileName());
                }

                // A truststore is needed only when one is configured, which the configuration
                // requires when client auth is required.
                if (listener.getTrustStoreFileName() != null) {
                    if (truststorePassword == null) {
                        LOGGER.error("truststore configured but corresponding password is null - no ssl context will be created");
                        return;
                    }
                    resourceT = rootContainer.getIndividualResource(listener.getTrustStoreFileName());
                    if (null == resourceT) {
                        LOGGER.debug("IndividualResource is null for: {}", listener.getTrustStoreFileName());
                        return;
                    } else
                        LOGGER.debug("Read resource: {}", listener.getTrustStoreFileName());
                }
            } catch (SYRAZOStorageServiceException e) {
                LOGGER.warn("Serious warning: could not read keystore/truststore: {}", e.getMessage());
                return;
            }

            // Streams start out null so the finally block can close whichever were opened, even if
            // the second open or the context build fails.
            InputStream kIn = null;
            InputStream tIn = null;

            try {
                kIn = (resourceK != null) ? storage.openInputStream(resourceK) : null;
                tIn = (resourceT != null) ? storage.openInputStream(resourceT) : null;
                // Either stream, and either password, may be null here when that store is not
                // configured.
                sslContext = SslContextBuilder.createSslContext(kIn, keystorePassword, tIn, truststorePassword);
            } catch (SYRAZOStorageServiceException e) {
                LOGGER.warn("Serious warning: could not open keystore/truststore: {}", e.getMessage());
            } finally {
                // Quiet close ignores null streams and close errors, so a failure here cannot hide
                // the result of building the context.
                IOUtils.closeQuietly(kIn);
                IOUtils.closeQuietly(tIn);
            }
        }
    }

    /**
     * Read the keystore/truststore passwords
     */
    private void readKeyStoreSecrets(@Nonnull Storage storage) {
        // For each store, a password file in storage takes precedence over a password given inline
        // in the configuration.
        GrizzlyHTTPListener httpListener = configParser.getHttpListener();
        String keyStorePasswordFilename = httpListener.getKeyStorePasswordFile();
        // When the file cannot be read, readLineFromFile returns null and the password keeps its
        // previous value; the inline password is not used as a fallback.
        if (keyStorePasswordFilename != null) {
            LOGGER.debug("Reading keystore password from resource storage");// reading keystore password from storage
            final String keystorePasswordStr = readLineFromFile(keyStorePasswordFilename, storage);
            if (keystorePasswordStr != null) {
                keystorePassword = keystorePasswordStr.toCharArray();
            }
        } else if (httpListener.getKeyStorePassword() != null) {
            LOGGER.debug("Getting keystore password from config");
            keystorePassword = httpListener.getKeyStorePassword().toCharArray();
        }

        // Same precedence as for the keystore: password file first, inline configuration value
        // only when no file name is set.
        String trustStorePasswordFilename = httpListener.getTrustStorePasswordFile();
        if (trustStorePasswordFilename != null) {
            LOGGER.debug("Reading truststore password from resource storage"); // reading truststore password from storage
            final String truststorePasswordStr = readLineFromFile(trustStorePasswordFilename, storage);
            if (truststorePasswordStr != null) {
                truststorePassword = truststorePasswordStr.toCharArray();
            }
        } else {
            String trustStorePasswordString = httpListener.getTrustStorePassword();
            if (trustStorePasswordString != null) {
                LOGGER.debug("Getting truststore password from config");
                truststorePassword = trustStorePasswordString.toCharArray();
            }
        }
    }

    /**
     * Reads the first line of the given storage resource, or returns null if the resource cannot be opened.
     */
    private String readLineFromFile(@Nonnull String resourceName, Storage storage) {
        // Failures to look up or open the resource return null, while failures during reading or
        // decoding throw IllegalStateException.
        final ResourceContainer rootContainer = storage.getRoot();
        final IndividualResource resource;
        try {
            resource = rootContainer.getIndividualResource(resourceName);
        } catch (SYRAZOStorageServiceException e) {
            LOGGER.warn("Could get individual resource for : {}", resourceName, e);
            return null;
        }

        // The storage returns null for a resource name that does not exist.
        if (resource == null) {
            LOGGER.error("IndividualResource is null for : {}", resourceName);
            return null;
        }

        InputStream in;
        try {
            in = storage.openInputStream(resource);
        } catch (SYRAZOStorageServiceException e) {
            LOGGER.warn("Could not open input stream for : {}", resourceName, e);
            return null;
        }

        // Both the reader and the underlying stream are closed in separate finally blocks, and an
        // error while closing is only logged.
        try {
            final BufferedReader br = new BufferedReader(new InputStreamReader(in, DEFAULT_ENCODING));
            try {
                // Only the first line is read; an empty resource gives null, which callers treat
                // the same as an unreadable one.
                final String result = br.readLine();
                LOGGER.debug("Successfully read from resource : {}", resourceName);
                return result;
            } catch (IOException e) {
                // Read errors are rethrown unchecked and end the caller's listener setup.
                throw new IllegalStateException(String.format("Cannot read content from stream for: %s", resourceName),
                        e);
            } finally {
                try {
                    br.close();
                } catch (IOException e) {
                    LOGGER.warn("Exception when closing buffered reader for storage resource {}. Ignoring.", resourceName, e);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // The encoding is fixed to UTF-8, which every Java platform supports, so this branch
            // exists only because the checked exception must be handled.
            throw new IllegalStateException(
                    String.format("'%s' encoding is not supported. Storage resource '%s' cannot be opened.",
                            DEFAULT_ENCODING, resourceName), e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                LOGGER.warn("Exception when closing input stream for storage resource {}. Ignoring.", resourceName, e);
            }
        }
    }

    // Subscribes the observer that adds or removes a listener for each interface; failing to
    // resolve the service or to subscribe aborts startup with StartFailedException.
    private void subscribeToDiscoveryServiceUpdates(@Nonnull SYRAZORuntime context) {
        requireNonNull(context, "context must be not null");

        SYRAZODiscoveryServiceAccess discoveryService;
        try {
            discoveryService = context.getServiceAccess(SYRAZODiscoveryServiceAccess.class);
        } catch (ServiceAccessNotFoundException e) {
            final String errorMessage = String.format("Failed to add observer to discovery service because the runtime failed to resolve %s. Reason: %s",
                    SYRAZODiscoveryServiceAccess.class.getSimpleName(),
                    e.getMessage());
            LOGGER.error(errorMessage);
            throw new StartFailedException(errorMessage, e);
        }

        try {
            final Disposeable disposeOfObserver =
                    discoveryService.observeDiscovery(new NetworkListenerDiscoveryObserver());
            // The disposal is handed to runOnStop so that the observer subscription is dropped
            // when the service stops.
            runOnStop(disposeOfObserver::dispose);
        } catch (DiscoveryObserveException e) {
            final String errorMessage = String.format("Failed to add observer to discovery service due to a problem in the discovery service: %s",
                    e.getMessage());
            LOGGER.error(errorMessage);
            throw new StartFailedException(errorMessage, e);
        }
    }

    // Unlike discovery, a missing user-management service is only logged, and the service then
    // runs without user notifications.
    private void subscribeToUserManagementServiceUpdates(SYRAZORuntime context) {
        // Resolve user management service...
        try {
            userManagementServiceAccess = context.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
            // Turns a null access returned by the runtime into a NullPointerException with a clear
            // message; that exception is not caught here.
            Objects.requireNonNull(userManagementServiceAccess, "User management service access returned null");
            userManagementServiceAccess.subscribeObserver(this);
        } catch (ServiceAccessNotFoundException e) {
            LOGGER.error("Could not resolve user management service. Reason: {}\n"
                    + " HTTP service is still functional, but cannot receive user management service notifications.", e.getMessage());
            // Resetting to null tells unsubscribeFromUserManagementServiceUpdates that there is
            // nothing to unsubscribe.
            userManagementServiceAccess = null;
        }
    }

    // Skipped when the service was never resolved; afterwards the reference is cleared, so a
    // second call does nothing.
    private void unsubscribeFromUserManagementServiceUpdates() {
        if (userManagementServiceAccess != null) {
            userManagementServiceAccess.unsubscribeObserver(this);
            userManagementServiceAccess = null;
        }
    }
}
