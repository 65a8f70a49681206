/*
 * Runs an embedded Grizzly HTTP server that routes requests to per-component handlers and tracks
 * caller sessions. Configuration is parsed and validated first, then applied during
 * initialization. Starting resolves storage, subscribes to user-management and discovery events,
 * and opens one listener for localhost plus one for each discovered interface address, each
 * optionally with gzip and SSL. During request handling, session tokens are pulled from requests
 * by a priority-ordered set of extractors and checked against the sessions manager. User deletion
 * and cleanup tear down sessions and handler mappings and overwrite the keystore and truststore
 * passwords held in memory.
 */
package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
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
import de.syrazo.runtime.service.http.grizzly.sessiontoken.SessionTokenExtractor;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableRunnable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.CompressionConfig;
import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.grizzly.http.server.NetworkListener;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;
import org.glassfish.grizzly.ssl.SSLEngineConfigurator;
import org.glassfish.grizzly.websockets.WebSocketAddOn;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * These keys are read by configParser.loadAndValidate in validateConfiguration; the parsed
 * listener, extractor, cookie and redirection settings are then pulled from the parser during
 * initialization and listener setup.
 */
@ConfigurationEntries({
	// Grizzly settings
	@ConfigurationEntry(
		key = "http.port",
		dataType = ConfigurationEntry.ConfigurationEntryDataType.Integer,
		documentation = "Port of the HTTP listener"
	),
	@ConfigurationEntry(
		key = "compression.enabled",
		optional = true,
		dataType = ConfigurationEntry.ConfigurationEntryDataType.Boolean,
		documentation = "Whether gzip compression is enabled"
	),
	@ConfigurationEntry(
		key = "ssl.enabled",
		dataType = ConfigurationEntry.ConfigurationEntryDataType.Boolean,
		documentation = "Whether HTTP listener is secured"
	),
	@ConfigurationEntry(
		key = "ssl.clientauthrequired",
		optional = true,
		dataType = ConfigurationEntry.ConfigurationEntryDataType.Boolean,
		documentation = "Whether client authentication is required for HTTP listener"
	),
	@ConfigurationEntry(
		key = "ssl.keystore.file",
		optional = true,
		dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
		documentation = "Keystore filename (required if secure)"
	),
	@ConfigurationEntry(
		key = "ssl.keystore.password.file",
		optional = true,
		dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
		documentation = "Keystore password filename (required if secure)"
	),
	@ConfigurationEntry(
		key = "ssl.keystore.password",
		optional = true,
		dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
		documentation = "Keystore password (in case no password filename is given; required if secure)"
	),
	@ConfigurationEntry(
		key = "ssl.truststore.file",
		optional = true,
		dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
		documentation = "Truststore filename (required if client auth is required)"
	),
	@ConfigurationEntry(
		key = "ssl.truststore.password.file",
		optional = true,
		dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
		documentation = "Truststore password filename (required if client auth is required)"
	),
	@ConfigurationEntry(
		key = "ssl.truststore.password",
		optional = true,
		dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
		documentation = "Truststore password (in case no password filename is given; required if client auth is required)"
	),
	@ConfigurationEntry(
			key = "ste.parameter",
			optional = true,
			dataType = ConfigurationEntry.ConfigurationEntryDataType.Boolean,
			documentation = "Whether to use session token extractor based on request parameters i.e. URL (default - false). At least one session token extractor must be used."
	),
	@ConfigurationEntry(
			key = "ste.parameter.name",
			optional = true,
			dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
			documentation = "Session token extractor based on request parameters - what is the parameter name? Default: SID"
	),
	@ConfigurationEntry(
			key = "ste.jwt",
			optional = true,
			dataType = ConfigurationEntry.ConfigurationEntryDataType.Boolean,
			documentation = "Whether to use JWT session token extracto r(default - false). At least one session token extractors must be used."
	),
	@ConfigurationEntry(
			key = "ste.jwt.parameter.name",
			optional = true,
			dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
			documentation = "JWT session token extractor - what is the header field name for JWT token? Headers are case-insensitive and are forced to lower case. Default: Authorization"
	),
	@ConfigurationEntry(
			key = "ste.cookie",
			optional = true,
			dataType = ConfigurationEntry.ConfigurationEntryDataType.Boolean,
			documentation = "Whether to use session token extractor based on cookies (default - false). At least one session token extractor must be used."
	),
	@ConfigurationEntry(
			key = "ste.cookie.name",
			optional = true,
			dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
			documentation = "Session token cookies will be given that name. Default: syrazo.system.SID"
	),
	@ConfigurationEntry(
			key = "ste.header",
			optional = true,
			dataType = ConfigurationEntry.ConfigurationEntryDataType.Boolean,
			documentation = "Whether to use session token extractor based on HTTP header (default - false). At least one session token extractor must be used."
	),
	@ConfigurationEntry(
			key = "ste.header.name",
			optional = true,
			dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
			documentation = "Session token extractor based on header parameters - what is the header field name? Headers are case-insensitive and are forced to lower case. Default: sid"
	),
	@ConfigurationEntry(
			key = "cookie.prefix",
			optional = true,
			dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
			documentation = "All cookies from/to HTTP service clients will be given that prefix. Default: syrazo.client"
	),
	@ConfigurationEntry(
			key = "cookie.suffix",
			optional = true,
			dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
			documentation = "All cookies from/to HTTP service clients will be given that suffix. Default: ."
	),
	@ConfigurationEntry(
		key = "root.path",
		optional = true,
		dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
		documentation = "User will be redirected to the specified path when root path is requested. Ignored if root path is set. Default: hcc/"
	)
})
public class GrizzlyHTTPService extends AbstractIOLITEHTTPService {

    // ----------------------------------------------------------------------
    // Other constants
    // ----------------------------------------------------------------------

    private static final String LOCALHOST = "localhost";

    // ----------------------------------------------------------------------
    // Nested classes
    // ----------------------------------------------------------------------

    private final class NetworkListenerDiscoveryObserver implements
			DiscoveryObserver {
		/**
		 * Each new interface gets its own listener, named after its textual host address, so the
		 * removal callback can find it again by the same string.
		 */
		@Override
		public void interfaceAdded(final InetAddress interfaceAddress) {
			assert interfaceAddress != null : "interfaceAddress must be not null";
			configureAndAddNetworkListener(interfaceAddress.getHostAddress());
		}

		/**
		 * Removal looks up the listener by the same host-address string that was used as its name
		 * when it was added.
		 */
		@Override
		public void interfaceRemoved(final InetAddress interfaceAddress) {
			assert interfaceAddress != null : "interfaceAddress must be not null";
			removeNetworkListener(interfaceAddress.getHostAddress());
		}
	}

    // -----------------------------------------------------------------------
    // Private static data members.
    // -----------------------------------------------------------------------

    private static final Logger LOGGER = LoggerFactory.getLogger(GrizzlyHTTPService.class);
    // Charset used to decode the first line of password files read from storage.
    private static final String DEFAULT_ENCODING = "UTF-8";

    // -----------------------------------------------------------------------
    // Private non-static data members.
    // -----------------------------------------------------------------------

    final GrizzlyConfigurationParser configParser = new GrizzlyConfigurationParser();
    // Holds session tokens per caller entity; tokens are created, deleted, resolved and
    // bulk-removed through it.
    private final SessionsManager sessionsManager = new SessionsManager();
    // Maps component identifiers to their service accesses, root paths and per-caller handlers,
    // and resolves target components for incoming requests.
    private final ComponentsMappingManager componentsMappingManager = new ComponentsMappingManager(this);
    private final IOLITEHTTPRequestHandler defaultHandler = new GrizzlyHTTPDefaultHandler();
    // Answers requests aimed at the server root; its target path is set from configuration in
    // initializeWithValidatedConfiguration.
    private final GrizzlyHTTPRootRedirectionHandler rootRedirectionHandler=  new GrizzlyHTTPRootRedirectionHandler();

    // Created without any listeners; listeners are attached in configureAndAddNetworkListener, so
    // the server has nothing to bind until startHook runs.
    private final HttpServer httpServer;
    private final GrizzlyHTTPRequestHandler grizzlyHttpRequestHandler;
    // Identifiers of the users reported by the user management service; entries are added and
    // removed by the observer callbacks and cleared on cleanup.
    private final Set<UserIdentifier> allUsers = new HashSet<>();
	// Extractors are ordered by descending priority: compare returns right minus left, so for
	// priorities 10 and 5 compare(10, 5) gives -5 and the 10 comes first. A TreeSet keeps one
	// element per comparator value, so two extractors with equal priority count as one entry and
	// the one added first stays.
	private final SortedSet<SessionTokenExtractor> sessionTokenExtractors = new TreeSet<>(new Comparator<SessionTokenExtractor>() {
		@Override
		public final int compare(final SessionTokenExtractor left, final SessionTokenExtractor right) {
			final int x = right.getPriority();
			final int y = left.getPriority();
			return x - y;
		}
	});

    // Set when the user management service is resolved at start; it stays null if the service
    // cannot be found and is reset to null on unsubscribe.
    private SYRAZOUserManagementServiceAccess userManagementServiceAccess = null;
    // Prefix and suffix for client cookies, copied from the parser during initialization and
    // exposed to other classes through the getters below.
    private String cookiePrefix;
    private String cookieSuffix;

    // Passwords are kept as char arrays so clearBoxSecret can overwrite them in place; they are
    // filled by readKeyStoreSecrets only when a secured listener is configured.
    private char[] keystorePassword;
    private char[] truststorePassword;
    // Built at most once by initSsl and then reused by every secured listener added later.
    private SSLContext sslContext;

    // Both storages are resolved in createStorage at start; key and trust store files come from
    // local storage, password files from global storage.
    private SYRAZOStorageServiceAccess.Storage storageLocal = null;
	private SYRAZOStorageServiceAccess.Storage storageGlobal = null;

    // Creates the server and the request handler that routes through this service; no network
    // listener exists yet.
    public GrizzlyHTTPService() {
        LOGGER.debug("Initializing HTTP server...");

        httpServer = new HttpServer();
        grizzlyHttpRequestHandler = new GrizzlyHTTPRequestHandler(this);

        LOGGER.debug("HTTP server initialized.");
    }

    private static boolean isRequestToRoot(final HTTPRequestInfoRecord requestInfo) {
        assert requestInfo != null : "requestInfo must be not null";
        return (requestInfo.getRootPath().length() == 0 )|| "/".equals(requestInfo.getRootPath());
    }

    // Runs under the instance lock, like the other user callbacks, so set updates do not
    // interleave with removeCallerEntity.
    @Override
    public final synchronized void onUserAdded(final SYRAZOUser userInfo) {
        assert userInfo != null : "userInfo must be not null";
        final UserIdentifier userIdentifier = userInfo.getIdentifier();
        assert userIdentifier != null : "userIdentifier must be not null";
        allUsers.add(userIdentifier);
    }

    // Besides dropping the user from the known set, it removes every session token and handler
    // mapping owned by that user, so a deleted user's existing tokens stop resolving to a session.
    @Override
    public final synchronized void onUserDeleted(final UserIdentifier userIdentifier) {
        Validate.notNull(userIdentifier, "userIdentifier must be not null");
        allUsers.remove(userIdentifier);
        removeCallerEntity(userIdentifier);
    }

    @Override
    public final synchronized void onUserUpdated(final SYRAZOUser userInfo) {
    }

    // Runs the teardown steps in order: component mappings first, then known users, then all
    // sessions, and finally the in-memory store passwords are overwritten.
    @Override
    protected final void cleanUpHookHook() throws CleanUpFailedException {

       componentsMappingManager.removeAllComponents();

       allUsers.clear();

       sessionsManager.destroyAllSessions();

       clearBoxSecret();
    }

    // Builds a listener bound to the given host on the configured port and adds it to the server.
    // The listener name equals the host, which is what removeNetworkListener relies on. On secured
    // listeners the store passwords are read again and the SSL context is built on first use.
    protected final void configureAndAddNetworkListener(final String host) {
        Validate.notNull(host, "argument host must be not null");
        Validate.notEmpty(host, "argument host must be a non-empty string");

        final GrizzlyConfigurationParser configParserLocal = configParser;
        assert configParserLocal != null : "configParser is null";

        final GrizzlyHTTPListener httpListener = configParserLocal.getHttpListener();
        assert httpListener != null : "configParser has null as httpListener";

        final boolean secured = httpListener.isSecured();
        final String protocol = secured ? "https" : "http";
        final int port = httpListener.getPort();

        LOGGER.debug("Creating and configuring network listener for {}://{}:{}/", protocol, host, port);

        // The first argument is the listener name and the second the bind host; using the host for
        // both gives one listener per address.
        final NetworkListener netwListener =
            new NetworkListener(host, host, port);

        final boolean compressed = httpListener.isCompressed();
        LOGGER.info("HTTP compression: {}", compressed);
        // With compression on, only the listed text, script, JSON, SVG and WOFF content types are
        // gzip-encoded.
        if (compressed) {
            final CompressionConfig compressionConfig = netwListener.getCompressionConfig();
            compressionConfig.setCompressionMode(CompressionConfig.CompressionMode.ON);
            compressionConfig.setCompressableMimeTypes(
                "application/javascript",
                "application/json",
                "text/css",
                "image/svg+xml",
                "application/font-woff");
        }
        if (secured) {
            // Passwords must be loaded before initSsl, because initSsl refuses to build a context
            // when a store file is configured but its password is still null.
            readKeyStoreSecrets(storageGlobal);
            netwListener.setSecure(true);
            initSsl(httpListener, storageLocal);
            // The engine configurator is only attached when initSsl managed to build a context;
            // otherwise the listener is only marked secure.
            if (sslContext != null) {
                final boolean clientAuthRequired = httpListener.isClientAuthRequired();
                LOGGER.debug("Setting SSL context on network listener (required client auth : {})", clientAuthRequired);
                // The arguments are the context, server mode (client mode false), need-client-auth
                // and want-client-auth; both auth flags follow the same config value, so client
                // certificates are either demanded or not requested at all.
                final SSLEngineConfigurator sslEngineConfig = new SSLEngineConfigurator(
                    sslContext,
                    false,
                    clientAuthRequired,
                    clientAuthRequired);
                netwListener.setSSLEngineConfig(sslEngineConfig);
            }
        }
        // Every listener gets the WebSocket add-on, so WebSocket upgrades work on localhost and on
        // every discovered interface.
        netwListener.registerAddOn(new WebSocketAddOn());
        httpServer.addListener(netwListener);
        LOGGER.debug("Added network listener for {}://{}:{}/", protocol, host, port);
    }

    // Service accesses are cached per component in the mapping manager, so repeated requests for
    // one component return its existing access.
    @Override
    protected final IOLITEHTTPServiceAccess createServiceAccessHook(final ComponentIdentifier componentIdentifier) {
        Validate.notNull(componentIdentifier, "componentIdentifier must be non-null");
        return componentsMappingManager.getOrCreateServiceAccess(componentIdentifier);
    }

    // Reads values that validateConfiguration already loaded into configParser, so it depends on
    // validation having run first. It fills the extractor set, registers the single Grizzly
    // handler and copies cookie and redirection settings.
    @Override
    protected final void initializeWithValidatedConfiguration(final Map<String, String> configuration) throws InitializeFailedException{
        LOGGER.debug("Initialization...");

        // The set's comparator decides the order and drops extractors with equal priority; at
        // least one must remain, as the assertion below checks.
        this.sessionTokenExtractors.addAll(configParser.getAllSessionTokenExtractors());
		assert this.sessionTokenExtractors.size() > 0 : "No session token extractors configured";

        // The request handler is registered without a path mapping; per-component dispatch is then
        // done through chooseHandler rather than by separate Grizzly handlers.
        httpServer.getServerConfiguration().addHttpHandler(grizzlyHttpRequestHandler);

        this.cookiePrefix = configParser.getClientCookiePrefix();
        this.cookieSuffix = configParser.getClientCookieSuffix();

        rootRedirectionHandler.setRedirectionPath(configParser.getRootRedirectionPath());
        LOGGER.debug("Initialization complete...");
    }


    // The host string is the listener name given in configureAndAddNetworkListener; the assertion
    // fails, when assertions are enabled, if no listener was registered under that name.
    protected final void removeNetworkListener(final String host) {
        Validate.notNull(host, "argument host must be not null");
        Validate.notEmpty(host, "argument host must be a non-empty string");

        LOGGER.debug("Removing network listener for {}", host);
        final NetworkListener removed = httpServer.removeListener(host);
        assert removed != null : "Failed to remove non existing NetworkListener of name " + host;
        LOGGER.debug("Removed network listener for {}", host);
    }

    // Order matters: storage has to be resolved before any listener is added, because secured
    // listeners read their key and trust store data from it. Subscriptions come next, then the
    // localhost listener, and only then is the server started.
    @Override
    protected void startHook(final SYRAZORuntime context) throws StartFailedException{
        Validate.notNull(context, "context (SYRAZO Runtime) must be not null");

        LOGGER.debug("Starting HTTP server...");

        createStorage(context);
        subscribeToUserManagementServiceUpdates(context);
        subscribeToDiscoveryServiceUpdates(context);

        // A localhost listener is always added, in addition to the listeners created for
        // interfaces reported by discovery.
        configureAndAddNetworkListener(LOCALHOST);

        try {
            httpServer.start();
            LOGGER.debug("HTTP server started.");
        } catch (final IOException e) {
            LOGGER.error("Failed to start Grizzly server. Reason: {}", e.getMessage());
            throw new StartFailedException("Failed to start Grizzly Server.", e);
        }
    }

    // Shuts the server down, then detaches from user management; the discovery observer was handed
    // to runOnStop when it was subscribed.
    @Override
    protected final void stopHook() throws StopFailedException{
        httpServer.shutdown();
        unsubscribeFromUserManagementServiceUpdates();

        LOGGER.debug("HTTP server stopped.");
    }

    @Override
    protected final void validateConfiguration(final Map<String, String> configuration)
            throws ConfigurationException {
        Validate.notNull(configuration, "configuration must be not null");
        configParser.loadAndValidate(configuration);
    }

    // Picks the handler in this order: a known target component gets its own handler for the
    // subpath and caller; an unknown component or a missing slash after its root path gets the
    // default handler; a request with no component goes to the root redirection handler if it
    // targets "/" or the empty path; anything else gets the default handler. For example, a
    // component rooted at "app" asked for "/app" without a trailing slash falls to the default
    // handler.
    final IOLITEHTTPRequestHandler chooseHandler(final HTTPRequestInfoRecord requestInfo) {
        Validate.notNull(requestInfo, "requestInfo must be not null");
        final ComponentIdentifier targetComponentID = requestInfo.getTargetComponentID();

        if (null != targetComponentID) {
            // Is there a mapping to this specific component?
            final GrizzlyServiceAccess targetComponent = componentsMappingManager.getServiceAccessByComponentID(targetComponentID);
            if (targetComponent == null) {
                LOGGER.warn("Component ID = {}. Mapping found, but component is missing", targetComponentID);
                return getDefaultHandler();
            }

            // Without the slash, the subpath within the component would not be well-formed, so
            // such requests are not passed to component handlers.
            if (!requestInfo.hasSlashAfterRootPath()) {
                // slash is missing after the component's root path, leave it to the default handler
                return getDefaultHandler();
            }

            final String subpathWithinComponent = requestInfo.getSubpathWithinComponent();
            assert subpathWithinComponent != null : "subpathWithinComponent is null";

            final EntityIdentifier callerID = requestInfo.getCallerID();

            return targetComponent.getHandler(subpathWithinComponent, callerID);
        } else if (isRequestToRoot(requestInfo)) {
            return rootRedirectionHandler;
        } else {
            return getDefaultHandler();
        }
    }

    // Session lookup is skipped when no component matched, so requests for the root or unmapped
    // paths never touch the sessions manager.
    final HTTPRequestInfoRecord createRequestInfoRecord(final Request request) {
        Validate.notNull(request, "request must be not null");
        final HTTPRequestInfoRecord result = new HTTPRequestInfoRecord(request, componentsMappingManager);
        final ComponentIdentifier targetID = result.getTargetComponentID();
        if (targetID == null) {
            // If there's no target ID, it doesn't make sense to resolve session information.
            return result;
        }
        final SessionInfo sessionInfo = extractSessionInfo(request);
        result.setSessionInfo(sessionInfo);
        return result;
    }

    // Tokens are owned by the caller entity, which lets removeCallerEntity drop all of them at
    // once; expiry handling is left to the sessions manager.
    final String createSessionToken(final EntityIdentifier callerEntityID, final long expiryTimeout) throws SessionTokenGenerationException {
        Validate.notNull(callerEntityID, "callerEntityID must be not null");

        return sessionsManager.createSessionToken(callerEntityID, expiryTimeout);
    }

    final void deleteSessionToken(final String sessionToken) throws NoSuchSessionTokenException {
        Validate.notNull(sessionToken, "sessionToken must be not null");
        sessionsManager.deleteSessionToken(sessionToken);
    }

    // Every configured extractor, in priority order, gets the chance to write the token into the
    // response, not just the first one.
    final void embedSessionToken(final Response response, final HTTPRequestInfoRecord requestInfo) {
        Validate.notNull(response, "response must be not null");
        Validate.notNull(requestInfo, "requestInfo must be not null");

        for (final SessionTokenExtractor ste: this.sessionTokenExtractors) {
			ste.embedSessionToken(response, requestInfo);
		}
    }

    // Tries each extractor from highest to lowest priority and returns the first session the
    // manager reports as valid; if none is valid, it returns NO_SESSION. This overload takes a raw
    // HttpRequestPacket, while the private one below takes a Grizzly Request.
    final SessionInfo extractSessionInfo(final HttpRequestPacket request) {
        Validate.notNull(request, "request must be not null");

        for (final SessionTokenExtractor ste: this.sessionTokenExtractors) {
			final String sessionToken = ste.extractSessionToken(request);
			final SessionInfo sessionInfo = sessionsManager.getRequestSessionInfo(sessionToken);
			if (sessionInfo.isValidSession()) {
				return sessionInfo;
			}
		}

        return SessionInfo.NO_SESSION;
    }

    final String getClientCookiePrefix() {
        return this.cookiePrefix;
    }

    final String getClientCookieSuffix() {
        return this.cookieSuffix;
    }

    final IOLITEHTTPRequestHandler getDefaultHandler() {
        return defaultHandler;
    }

    final URI getURI(final ComponentIdentifier componentIdentifier, final String relativeMapping) throws URISyntaxException {
        Validate.notNull(componentIdentifier, "componentIdentifier must be not null");
        Validate.notNull(relativeMapping, "relativeMapping must be not null");

        return componentsMappingManager.getURI(componentIdentifier, relativeMapping);
    }

    // Synchronized with the user callbacks; sessions are removed before handler mappings.
    final synchronized void removeCallerEntity(final EntityIdentifier callerEntity) {
        Validate.notNull(callerEntity, "callerEntity must be not null");
        sessionsManager.removeAllSessionTokensForCaller(callerEntity);
        componentsMappingManager.removeAllHandlersForCaller(callerEntity);
    }

    // Forwards the disposal of a component's service access to the mapping manager, which owns the
    // per-component state.
    final void serviceAccessDisposedHook(final ComponentIdentifier componentIdentifier) {
        Validate.notNull(componentIdentifier, "componentIdentifier must be not null");
        componentsMappingManager.serviceAccessDisposedHook(componentIdentifier);
    }

    final void setRootPath(final ComponentIdentifier componentIdentifier, final String path) {
        Validate.notNull(componentIdentifier, "componentIdentifier must be not null");
        Validate.notNull(path, "path must be not null");
        Validate.notEmpty(path, "path must be not empty");
        componentsMappingManager.setRootPath(componentIdentifier, path);
    }

    // Fills both password arrays with '0' characters in place; the arrays keep their length and
    // are not set to null.
    private void clearBoxSecret(){
		if(truststorePassword != null){
			for (int i = 0; i < truststorePassword.length; i++) {
				truststorePassword[i] = (char)0x30; // '0'
			}
		}

		if(keystorePassword != null){
			for (int i = 0; i < keystorePassword.length; i++) {
				keystorePassword[i] = (char)0x30; // '0'
			}
		}
	}

    // Failure to find the storage service or either storage aborts start with
    // StartFailedException.
    private void createStorage(final SYRAZORuntime context) {
        assert context != null : "context must be not null";

        try {
            final SYRAZOStorageServiceAccess storageAccess = context.getServiceAccess(SYRAZOStorageServiceAccess.class);
            this.storageLocal = storageAccess.getLocalStorage();
            if(this.storageLocal == null) {
                throw new StartFailedException("Could not resolve local storage");
            }
            this.storageGlobal = storageAccess.getGlobalStorage();
            if(this.storageGlobal == null) {
                throw new StartFailedException("Could not resolve global storage");
            }
        } catch (ServiceAccessNotFoundException e) {
            throw new StartFailedException("Could not resolve storage service", e);
        }
    }

    // Same first-valid-session search as the packet-based overload, applied to a Grizzly Request.
    private SessionInfo extractSessionInfo(final Request request) {

        assert request != null : "request must be not null";

        for(SessionTokenExtractor ste: this.sessionTokenExtractors){
            final String sessionToken = ste.extractSessionToken(request);
            final SessionInfo sessionInfo = this.sessionsManager.getRequestSessionInfo(sessionToken);

            if(sessionInfo.isValidSession()){
                return sessionInfo;
            }
        }

        return SessionInfo.NO_SESSION;
    }

    // Builds the SSL context from store files in the given storage, once only. Every early return
    // leaves sslContext null, which makes the caller skip the engine configurator. This happens
    // when storage is null, a configured store has no password, a store resource cannot be found,
    // or storage access fails. Missing store file names are allowed and yield a null stream for
    // that store.
    private void initSsl(GrizzlyHTTPListener l, SYRAZOStorageServiceAccess.Storage storage){

        assert l != null : "l (GrizzlyHTTPListener) must be not null";

        if(storage == null){
            LOGGER.warn("storage is null, no ssl context will be created");
            return;
        }

        // A context built for the first secured listener is reused later, so store files are only
        // read while no context exists yet.
        if(sslContext == null) {

            SYRAZOStorageServiceAccess.IndividualResource resourceK = null;
            SYRAZOStorageServiceAccess.IndividualResource resourceT = null;

            try {
                final SYRAZOStorageServiceAccess.ResourceContainer rootContainer = storage.getRoot();

                // The keystore is optional here; when no file name is configured, resourceK stays
                // null and no keystore stream is passed to the builder.
                if (l.getKeyStoreFileName() != null) {
                    if (keystorePassword == null) {
                        LOGGER.error("keystore configured but corresponding password is null - no ssl context will be created");
                        return;
                    }

                    resourceK = rootContainer.getIndividualResource(l.getKeyStoreFileName());
                    if (null == resourceK) {
                        LOGGER.debug("IndividualResource is null for: {}", l.getKeyStoreFileName());
                        return;
                    } else {
                        LOGGER.debug("Read resource: {}", l.getKeyStoreFileName());
                    }
                }
                if (l.getTrustStoreFileName() != null) {
                    if (truststorePassword == null) {
                        LOGGER.error("truststore configured but corresponding password is null - no ssl context will be created");
                        return;
                    }

                    resourceT = rootContainer.getIndividualResource(l.getTrustStoreFileName());
                    if (null == resourceT) {
                        LOGGER.debug("IndividualResource is null for: {}", l.getTrustStoreFileName());
                        return;
                    } else {
                        LOGGER.debug("Read resource: {}", l.getTrustStoreFileName());
                    }
                }

            } catch (SYRAZOStorageServiceException e) {
                LOGGER.warn("Serious warning: could not read keystore/truststore: {}", e.getMessage());
                return;
            }

            InputStream kIn = null;
            InputStream tIn = null;

            // Streams are opened only after both resources have been found, and both are closed in
            // the finally block whether or not the builder succeeds.
            try {
                kIn = resourceK != null ? storage.openInputStream(resourceK) : null;
                tIn = resourceT != null ? storage.openInputStream(resourceT) : null;

                this.sslContext = SslContextBuilder.createSslContext(kIn, keystorePassword, tIn, truststorePassword);

            } catch (SYRAZOStorageServiceException e) {
                LOGGER.warn("Serious warning: could not open keystore/truststore: {}", e.getMessage());
            } finally {
               Utils.close(kIn);
               Utils.close(tIn);
            }
        }
    }

    // Loads the keystore and truststore passwords. A configured password file takes precedence
    // over a literal password in the configuration. If the file name is set but the read returns
    // null, the literal value is not consulted and the field keeps its earlier value.
    private void readKeyStoreSecrets(SYRAZOStorageServiceAccess.Storage storage){

        assert storage != null : "storage must be not null";

        final GrizzlyHTTPListener httpListener = this.configParser.getHttpListener();

        //Get keystore password (either from the file or from the property value)
        final String keyStorePasswordFilename = httpListener.getKeyStorePasswordFile();
        if(keyStorePasswordFilename != null){
            LOGGER.debug("Reading keystore password from resource storage");
            String keystorePasswordStr = readLineFromFile(keyStorePasswordFilename, storage);
            if(keystorePasswordStr != null){
                this.keystorePassword = keystorePasswordStr.toCharArray();
            }
        } else if (httpListener.getKeyStorePassword() != null){
            LOGGER.debug("Getting keystore password from config");
            this.keystorePassword = httpListener.getKeyStorePassword().toCharArray();
        }

        //Get truststore password (either from the file or from the property value)
        final String trustStorePasswordFilename = httpListener.getTrustStorePasswordFile();
        if(trustStorePasswordFilename != null){
            LOGGER.debug("Reading truststore password from resource storage");
            String truststorePasswordStr = readLineFromFile(trustStorePasswordFilename, storage);
            if(truststorePasswordStr != null){
                this.truststorePassword = truststorePasswordStr.toCharArray();
            }
        } else {
            final String trustStorePasswordString = httpListener.getTrustStorePassword();
            if(trustStorePasswordString != null){
                LOGGER.debug("Getting truststore password from config");
                this.truststorePassword = trustStorePasswordString.toCharArray();
            }
        }
    }

    // Returns the first line of a storage resource without its line terminator. An empty resource
    // yields null, as do a missing resource and a resource that cannot be opened. A read failure
    // or an unsupported charset is turned into IllegalStateException rather than null.
    private String readLineFromFile(String resourceName, SYRAZOStorageServiceAccess.Storage storage){

        assert resourceName != null : "resourceName must be not null";
        assert storage != null : "storage must be not null";

        final SYRAZOStorageServiceAccess.ResourceContainer rootContainer = storage.getRoot();
        SYRAZOStorageServiceAccess.IndividualResource resource;
        try {
            resource = rootContainer.getIndividualResource(resourceName);
        } catch (SYRAZOStorageServiceException e) {
            LOGGER.warn("Could get individual resource for : {}", resourceName, e);
            return null;
        }
        if(resource == null){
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

        Reader reader;
        try {
            // Decoding uses DEFAULT_ENCODING, so a password file's first line is interpreted as
            // UTF-8 text.
            reader = new InputStreamReader(in, DEFAULT_ENCODING);
            BufferedReader br = new BufferedReader(reader);

            try {
                String result = br.readLine();
                LOGGER.debug("Successfully read from resource : {}", resourceName);
                return result;
            } catch (IOException e) {
                throw new IllegalStateException(String.format("Cannot read content from stream for: %s", resourceName), e);
            } finally {
                // Closing the buffered reader also closes the reader and stream under it; the
                // outer finally closes the stream as well, and failures there are only logged.
                try {
                    br.close();
                } catch (IOException e) {
                    LOGGER.warn("Exception when closing buffered reader for storage resource {}. Ignoring.", resourceName, e);
                }
            }

        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(String.format("'%s' encoding is not supported. Storage resource '%s' cannot be opened.", DEFAULT_ENCODING, resourceName), e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                LOGGER.warn("Exception when closing input stream for storage resource {}. Ignoring.", resourceName, e);
            }
        }
    }

    // A missing discovery service or a failed subscription aborts start, unlike the user
    // management subscription.
    private void subscribeToDiscoveryServiceUpdates(final SYRAZORuntime context) {

		Validate.notNull(context, "context must be not null");

		SYRAZODiscoveryServiceAccess discoveryService;
		try {
			discoveryService = context
					.getServiceAccess(SYRAZODiscoveryServiceAccess.class);
		} catch (final ServiceAccessNotFoundException e) {
			final String errorMessage = String
					.format("Failed to add observer to discovery service because the runtime failed to resolve %s. Reason: %s", SYRAZODiscoveryServiceAccess.class.getSimpleName(), e.getMessage());
			LOGGER.error(errorMessage);
			throw new StartFailedException(errorMessage, e);
		}

		Disposeable disposeOfObserver;
		try {
			disposeOfObserver = discoveryService
					.observeDiscovery(new NetworkListenerDiscoveryObserver());
		} catch (final DiscoveryObserveException e) {
			final String errorMessage = String
					.format("Failed to add observer to discovery service due to a problem in the discovery service: %s",
							e.getMessage());
			LOGGER.error(errorMessage);
			throw new StartFailedException(errorMessage, e);
		}
		assert disposeOfObserver != null : "got null Disposeable returned for discovery service observer";

		// The Disposeable returned by discovery is wrapped and handed to runOnStop so the observer
		// subscription is released with the service's stop.
		runOnStop(DisposeableRunnable.create(disposeOfObserver));
	}

    // If user management cannot be resolved, start goes on: the service keeps working but gets no
    // user add or delete callbacks, so deleted users' sessions are not removed automatically.
    private void subscribeToUserManagementServiceUpdates(final SYRAZORuntime context) {
        assert context != null : "context must be not null";

        try {
            userManagementServiceAccess = context.getServiceAccess(SYRAZOUserManagementServiceAccess.class);

            Validate.notNull(userManagementServiceAccess, "User management service access returned null");
            userManagementServiceAccess.subscribeObserver(this);
        } catch (final ServiceAccessNotFoundException e) {
            LOGGER.error(
                "Could not resolve user management service. Reason: {}\n HTTP service is still functional, but cannot receive user management service notifications.",
                e.getMessage());
            userManagementServiceAccess = null;
        }
    }

    // Guarded by the null check, so calling it twice, or after a failed subscription, does
    // nothing.
    private void unsubscribeFromUserManagementServiceUpdates() {

        if (userManagementServiceAccess != null) {
            userManagementServiceAccess.unsubscribeObserver(this);
            userManagementServiceAccess = null;
        }
    }
}
