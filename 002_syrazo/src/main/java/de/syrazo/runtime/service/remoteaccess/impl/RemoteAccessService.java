/*
 * Runs the remote access service as a three-state machine: each framework lifecycle hook
 * (validate, initialize, start, stop, clean up) delegates to the current state object, which
 * either switches state through setState or throws IllegalStateException. Configuration is
 * validated, completed with defaults for the HCC URL, connect period and local paths, and then
 * held unchanged by the INITIALIZED state. Starting builds a STARTED state whose constructor
 * resolves the storage, settings and driver management services, creates SSL contexts, one shared
 * StreamManager and the bus, optional heating and HTTP handlers, and begins periodic connection
 * attempts when the period is positive. Stopping ends those attempts and returns to INITIALIZED
 * with the same configuration, so a later start rebuilds every handler.
 */
package de.syrazo.runtime.service.remoteaccess.impl;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.drivermanagement.SYRAZODriverManagementServiceAccess;
import de.syrazo.runtime.service.remoteaccess.SYRAZORemoteAccessService;
import de.syrazo.runtime.service.remoteaccess.SYRAZORemoteAccessServiceAccess;
import de.syrazo.runtime.service.remoteaccess.impl.streamingws.StreamManager;
import de.syrazo.runtime.service.remoteaccess.impl.ws.RemoteWsMessageHandler;
import de.syrazo.runtime.service.settings.SYRAZOSettingsServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.restclient.ConnectionInitializationException;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Remote access service implementation. Once in state STARTED, it periodically connects to the Remote Access
 * Server; when stopped, the connection attempts end.
 * <p>
 * Any state >= INITIALIZED is <b>not</b> parameter sensitive, i.e. you cannot re-initialize this service but you have to clean-up
 * it in state INITIALIZED.
 * <p>
 * State machine:
 * <ul>
 * <li>INITIALIZED -> START -> STARTED
 * <li>INITIALIZED -> CLEAN UP -> UNINITIALIZED
 * <li>STARTED -> STOP -> INITIALIZED
 * <li>UNINITIALIZED -> INITIALIZE -> INITIALIZED
 * </ul>
 * 
 */
@ConfigurationEntries({
        // Only the box-ID file and the box API, stream, bus and HTTP server URLs are declared
        // mandatory. The heating URL is optional, and when it is absent the STARTED state creates
        // no heating handler. Missing HCC URL, connect period and local path entries get defaults
        // in initializeWithValidatedConfiguration, and missing SSL entries fall back to defaults
        // in SSLContextFactory.
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_SERVER_CONNECT_PERIOD, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = true, documentation = "Server connection attempt period. Server connection can be disabled with a value lesser or equal than 0."),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_BOXID_FILE, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = false, documentation = "Box ID file name"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_SERVER_URL_BOX_API, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = false, documentation = "URL of Remote Access Server"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_SERVER_URL_STREAM, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = false, documentation = "URL of Remote Access Server"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_SERVER_URL_BUS, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = false, documentation = "URL of Remote Access Server"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_SERVER_URL_HTTP, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = false, documentation = "URL of Remote Access Server"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_SSL_KEYSTORE_FILE, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = true, documentation = "Remote Access Server server SSL connection keystore with box client certificate"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_SSL_TRUSTSTORE_FILE, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = true, documentation = "Remote Access Server server SSL connection truststore with public CA certificate"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_SSL_KEYSTORE_PASSWORD_FILE, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = true, documentation = "Keystore password"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_SSL_TRUSTSTORE_PASSWORD_FILE, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = true, documentation = "Truststore password"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_HCC_URL, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = true, documentation = "Local HCC URL"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_SERVER_URL_HEATING, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = true, documentation = "URL of Remote Access Server Heating API communication channel"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_LOCAL_BUS_PATH, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = true, documentation = "URL of local bus path"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_LOCAL_HEATING_PATH, dataType = ConfigurationEntry.ConfigurationEntryDataType.String, optional = true, documentation = "URL of local Heating API path") })
public class RemoteAccessService extends AbstractSYRAZORuntimeService<SYRAZORemoteAccessServiceAccess> implements SYRAZORemoteAccessService {

    // Per-state behaviour for each lifecycle call. Every method receives the owning service as
    // context, so a state can replace itself through setState. A call that is not allowed in a
    // state throws IllegalStateException and leaves the state unchanged.
    private static interface RemoteAccessServiceState {

        public abstract void cleanup(RemoteAccessService context);

        public SYRAZORemoteAccessServiceAccess createServiceAccessHook(RemoteAccessService context,
                ComponentIdentifier componentIdentifier);

        public abstract void initialize(RemoteAccessService context, Map<String, String> configuration);

        public abstract void start(RemoteAccessService context, SYRAZORuntime runtime);

        public abstract void stop(RemoteAccessService context);

    }

    // INITIALIZED state, holding the configuration already completed with defaults. Start moves to
    // STARTED and cleanup moves back to UNINITIALIZED. Every other call throws.
    private static class ServiceInitializedState implements RemoteAccessServiceState {

        private final Map<String, String> serviceConfiguration;

        ServiceInitializedState(Map<String, String> configuration) {

            serviceConfiguration = Validate.notNull(configuration, "configuration must not be null");
        }

        @Override
        public final void cleanup(RemoteAccessService context) {

            context.setState(new ServiceUninitializedState());
        }

        @Override
        public final SYRAZORemoteAccessServiceAccess createServiceAccessHook(RemoteAccessService context,
                ComponentIdentifier pComponentIdentifier) {

            throw new IllegalStateException("Service is not started.");
        }

        @Override
        public final void initialize(RemoteAccessService context, Map<String, String> configuration) {

            throw new IllegalStateException("Already initialized.");
        }

        @Override
        public final void start(RemoteAccessService context, SYRAZORuntime runtime) {

            // The STARTED state is assigned only after its constructor returns. If building the
            // handlers throws StartFailedException, the service therefore stays INITIALIZED.
            context.setState(new ServiceStartedState(serviceConfiguration, runtime));
        }

        @Override
        public final void stop(RemoteAccessService context) {

            throw new IllegalStateException("Already stopped.");

        }

        @Override
        public final String toString() {

            return "INITIALIZED";
        }

    }

    // STARTED state, owning the handlers built from the configuration and the runtime. Stop is the
    // only way out; cleanup, initialize and start throw.
    private static class ServiceStartedState implements RemoteAccessServiceState {

        @Nonnull
        private final Map<String, String> serviceConfiguration;

        /**
         * Created once per STARTED state and handed to every client that asks while this state is
         * current.
         */
        @Nonnull
        private final SYRAZORemoteAccessServiceAccess serviceAccess = new RemoteAccessServiceAccess();
        @Nonnull
        private final RemoteWsMessageHandler busMessageHandler;
        /**
         * Null when no heating server URL is configured; stop checks for that.
         */
        @Nullable
        private final RemoteWsMessageHandler heatingMessageHandler;
        @Nonnull
        private final RemoteRequestHandler httpRequestHandler;

        ServiceStartedState(@Nonnull Map<String, String> configuration, @Nonnull SYRAZORuntime runtime) {

            Validate.notNull(configuration, "configuration must not be null");

            final String serverUrlBus = trimIfNotNull(configuration.get(CONFIG_KEY_SERVER_URL_BUS));
            final String serverUrlHttp = trimIfNotNull(configuration.get(CONFIG_KEY_SERVER_URL_HTTP));
            final String serverUrlStream = trimIfNotNull(configuration.get(CONFIG_KEY_SERVER_URL_STREAM));
            final String serverUrlHeating = trimIfNotNull(configuration.get(CONFIG_KEY_SERVER_URL_HEATING));
            final String serverUrlBoxApi = trimIfNotNull(configuration.get(CONFIG_KEY_SERVER_URL_BOX_API));
            final String busPath = trimIfNotNull(configuration.get(CONFIG_KEY_LOCAL_BUS_PATH));
            final String heatingApiPath = trimIfNotNull(configuration.get(CONFIG_KEY_LOCAL_HEATING_PATH));
            final String hccUrl = trimIfNotNull(configuration.get(CONFIG_KEY_HCC_URL));
            // This value is neither trimmed nor null-checked here.
            // initializeWithValidatedConfiguration inserts "10" when the key is missing, and
            // validateConfiguration rejects values parseInt cannot read, such as " 10" or "ten". A
            // value of 0 or below is accepted and disables the connection attempts below.
            final int serverConnectionPeriod = Integer.parseInt(configuration.get(CONFIG_KEY_SERVER_CONNECT_PERIOD));

            // Kept so that stop can hand the same map back to a new INITIALIZED state.
            this.serviceConfiguration = configuration;

            try {
                // All three service lookups below share the ServiceAccessNotFoundException handler
                // at the end of this block.
                SYRAZOStorageServiceAccess storageServiceAccess = runtime.getServiceAccess(SYRAZOStorageServiceAccess.class);

                StorageAccessor storageAccessor = new StorageAccessor(storageServiceAccess.getGlobalStorage());

                final SYRAZOSettingsServiceAccess settingsService = runtime.getServiceAccess(SYRAZOSettingsServiceAccess.class);
                String boxId = settingsService.getBoxID();
                SYRAZODriverManagementServiceAccess driverManagementServiceAccess = runtime
                        .getServiceAccess(SYRAZODriverManagementServiceAccess.class);

                // Each server URL gets its own context. createSSLContext returns null for
                // addresses not starting with wss: or https:, so plain ws or http URLs give the
                // handlers a null context. A null URL makes Validate.notNull throw
                // NullPointerException.
                SSLContextFactory serverSslContext = new SSLContextFactory(this.serviceConfiguration, storageAccessor);
                final SSLContext sslContextHttp = serverSslContext.createSSLContext(serverUrlHttp);
                final SSLContext sslContextStreaming = serverSslContext.createSSLContext(serverUrlStream);
                final SSLContext sslContextBus = serverSslContext.createSSLContext(serverUrlBus);
                final SSLContext sslContextBoxApi = serverSslContext.createSSLContext(serverUrlBoxApi);

                // One StreamManager is shared by the bus, heating and HTTP handlers. It is also
                // registered as a listener for the HTTP handler's server connection events.
                final StreamManager streamManager = new StreamManager(driverManagementServiceAccess, sslContextStreaming, boxId,
                        serverUrlBoxApi, sslContextBoxApi);

                // A non-positive period only logs here. The handlers are still created, but none
                // of them starts periodic connection attempts.
                if (serverConnectionPeriod <= 0)
                    LOGGER.debug("Remote access service server connection is disabled via configuration (period is : {}).",
                            serverConnectionPeriod);

                // Handler URLs are the server base joined with the box ID by createWsUrl. The
                // local bus path and HCC URL come from the defaults when they are not configured.
                this.busMessageHandler = new RemoteWsMessageHandler(streamManager, runtime.getScheduler(), createWsUrl(serverUrlBus, boxId),
                        sslContextBus, hccUrl, busPath);
                if (serverConnectionPeriod > 0) {
                    this.busMessageHandler.startPeriodicConnectionAttempt(serverConnectionPeriod);
                }
                // The heating channel reuses the bus SSL context instead of building one from its
                // own URL.
                if (serverUrlHeating != null) {
                    this.heatingMessageHandler = new RemoteWsMessageHandler(streamManager, runtime.getScheduler(),
                            createWsUrl(serverUrlHeating, boxId), sslContextBus, hccUrl, heatingApiPath);
                    if (serverConnectionPeriod > 0) {
                        this.heatingMessageHandler.startPeriodicConnectionAttempt(serverConnectionPeriod);
                    }
                } else {
                    this.heatingMessageHandler = null;
                }

                // Unlike the bus and heating handlers, this handler receives the runtime. It also
                // gets the stream URL without the box ID, together with the streaming SSL context.
                this.httpRequestHandler = new RemoteRequestHandler(streamManager, runtime, createWsUrl(serverUrlHttp, boxId), serverUrlStream,
                        sslContextHttp, sslContextStreaming, hccUrl);
                this.httpRequestHandler.registerServerConnectionListener(streamManager);
                if (serverConnectionPeriod > 0) {
                    this.httpRequestHandler.startPeriodicConnectionAttempt(serverConnectionPeriod);
                }
            }
            catch (final ServiceAccessNotFoundException e) {
                throw new StartFailedException("Could not resolve storage service", e);
            }
            catch (IOException e) {
                throw new StartFailedException("Could not start service because of IOException", e);
            }
            catch (ConnectionInitializationException e) {
                throw new StartFailedException("Could not start service because of ConnectionInitializationException", e);
            }
            LOGGER.debug("Started SYRAZORemoteAccessService.");
        }

        /**
         * Builds a handler URL by appending the box ID to the result of StringUtils.addSlash on
         * the base. For example, base B and box ID 42 give addSlash(B) followed by 42.
         */
        private static String createWsUrl(String base, String boxId) {

            String res = StringUtils.addSlash(base);
            res += boxId;
            return res;
        }

        /**
         * Returns null for a missing key, so an absent heating URL stays null and selects the
         * no-heating branch.
         */
        @Nullable
        private static String trimIfNotNull(@Nullable String value) {

            return value == null ? null : value.trim();
        }

        /**
         * Cleanup is refused while STARTED. Stop must run first, which ends the connection
         * attempts and returns to INITIALIZED.
         */
        @Override
        public final void cleanup(RemoteAccessService context) {

            throw new IllegalStateException("Not possible from state STARTED");
        }

        /**
         * Returns the shared serviceAccess instance for every component identifier; the identifier
         * is only logged.
         */
        @Override
        public final SYRAZORemoteAccessServiceAccess createServiceAccessHook(RemoteAccessService context,
                ComponentIdentifier pComponentIdentifier) {

            LOGGER.debug("Returning new service access for client '{}'.", pComponentIdentifier);
            return serviceAccess;
        }

        @Override
        public final void initialize(RemoteAccessService context, Map<String, String> configuration) {

            throw new IllegalStateException("Already initialized.");
        }

        @Override
        public final void start(RemoteAccessService context, SYRAZORuntime runtime) {

            throw new IllegalStateException("Already started.");
        }

        /**
         * Stops the periodic attempts of the bus and HTTP handlers, and of the heating handler
         * when present. It then returns to INITIALIZED with the unchanged configuration, so a
         * later start builds fresh handlers.
         */
        @Override
        public final void stop(RemoteAccessService context) {

            this.busMessageHandler.stopPeriodicConnectionAttempt();
            this.httpRequestHandler.stopPeriodicConnectionAttempt();
            if (this.heatingMessageHandler != null) {
                this.heatingMessageHandler.stopPeriodicConnectionAttempt();
            }

            context.setState(new ServiceInitializedState(serviceConfiguration));
        }

        @Override
        public final String toString() {

            return "STARTED";
        }

    }

    // UNINITIALIZED state: the initial state and the result of cleanup. Initialize is the only
    // call allowed here.
    private static class ServiceUninitializedState implements RemoteAccessServiceState {

        @Override
        public final void cleanup(RemoteAccessService context) {

            throw new IllegalStateException("Already cleaned up.");
        }

        @Override
        public final SYRAZORemoteAccessServiceAccess createServiceAccessHook(RemoteAccessService context,
                ComponentIdentifier pComponentIdentifier) {

            throw new IllegalStateException("Service is not started.");
        }

        @Override
        public final void initialize(RemoteAccessService context, Map<String, String> configuration) {

            // The configuration arrives already validated and completed with defaults by the
            // service hooks. A null map fails with NullPointerException in the INITIALIZED
            // constructor.
            context.setState(new ServiceInitializedState(configuration));
        }

        @Override
        public final void start(RemoteAccessService context, SYRAZORuntime runtime) {

            throw new IllegalStateException("Not allowed from state UNINITIALIZED");
        }

        @Override
        public final void stop(RemoteAccessService context) {

            throw new IllegalStateException("Not allowed from state UNINITIALIZED");

        }

        @Override
        public final String toString() {

            return "UNINITIALIZED";
        }
    }

    // Configuration keys. They are package-private so that SSLContextFactory reads the SSL entries
    // under the same names.
    @Nonnull
    static final String CONFIG_KEY_BOXID_FILE = "box.id.file";
    @Nonnull
    static final String CONFIG_KEY_HCC_URL = "hcc.url";
    @Nonnull
    static final String CONFIG_KEY_SERVER_CONNECT_PERIOD = "server.connect.interval";
    @Nonnull
    static final String CONFIG_KEY_SERVER_URL_BUS = "server.url.wsbus";
    @Nonnull
    static final String CONFIG_KEY_SERVER_URL_HTTP = "server.url.wshttp";
    @Nonnull
    static final String CONFIG_KEY_SERVER_URL_HEATING = "server.url.wsheating";
    @Nonnull
    static final String CONFIG_KEY_SERVER_URL_STREAM = "server.url.wsstream";
    @Nonnull
    static final String CONFIG_KEY_SERVER_URL_BOX_API = "server.url.box";
    @Nonnull
    static final String CONFIG_SSL_KEYSTORE_FILE = "ssl.keystore.file";
    @Nonnull
    static final String CONFIG_SSL_TRUSTSTORE_FILE = "ssl.truststore.file";
    @Nonnull
    static final String CONFIG_SSL_KEYSTORE_PASSWORD_FILE = "ssl.keystore.password.file";
    @Nonnull
    static final String CONFIG_SSL_TRUSTSTORE_PASSWORD_FILE = "ssl.truststore.password.file";
    @Nonnull
    static final String CONFIG_KEY_LOCAL_BUS_PATH = "local.path.bus";
    @Nonnull
    static final String CONFIG_KEY_LOCAL_HEATING_PATH = "local.path.heating";
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteAccessService.class);
    // Defaults written into a configuration that lacks the matching key. The period is stored as
    // the string "10" and parsed again at start.
    @Nonnull
    private static final String DEFAULT_HCC_URL = "localhost";
    private static final int DEFAULT_SERVER_CONNECT_PERIOD = 10;
    @Nonnull
    private static final String DEFAULT_BUS_WEBSOCKET_PATH = "/bus/websocket/application/json?";
    @Nonnull
    private static final String DEFAULT_HEATING_API_WEBSOCKET_PATH = "/heating/ws?";

    // Current lifecycle state, replaced only through setState. A new service starts UNINITIALIZED.
    private RemoteAccessServiceState state = new ServiceUninitializedState();

    public RemoteAccessService() {

        super(SYRAZORemoteAccessService.IDENTIFIER, SYRAZORemoteAccessServiceAccess.class);
    }

    // Delegates to the current state. Only STARTED returns an access object; UNINITIALIZED and
    // INITIALIZED throw IllegalStateException. A null identifier fails earlier with
    // NullPointerException.
    @Override
    public final SYRAZORemoteAccessServiceAccess createServiceAccessHook(@Nonnull ComponentIdentifier pComponentIdentifier) {

        Validate.notNull(pComponentIdentifier, "componentIdentifier must not be null");
        return this.state.createServiceAccessHook(this, pComponentIdentifier);
    }

    // The log line and the superclass hook run before the state is consulted. They therefore
    // happen even when cleanup then throws from STARTED or UNINITIALIZED.
    @Override
    protected final void cleanUpHookHook() {

        LOGGER.debug("Cleaned up SYRAZORemoteAccessService.");
        super.cleanUpHookHook();
        this.state.cleanup(this);
    }

    // Fills in defaults by writing into the caller's map, which must therefore be mutable. A key
    // that is already present is kept as it is, even when it maps to null, because only
    // containsKey is checked. For example, a map without server.connect.interval gets "10", and
    // the INITIALIZED state keeps that same map object.
    @Override
    protected final void initializeWithValidatedConfiguration(@Nonnull Map<String, String> config) {

        Validate.notNull(config, "config must not be null");
        if (!config.containsKey(CONFIG_KEY_HCC_URL)) {
            config.put(CONFIG_KEY_HCC_URL, DEFAULT_HCC_URL);
        }
        if (!config.containsKey(CONFIG_KEY_SERVER_CONNECT_PERIOD)) {
            config.put(CONFIG_KEY_SERVER_CONNECT_PERIOD, String.valueOf(DEFAULT_SERVER_CONNECT_PERIOD));
        }
        if (!config.containsKey(CONFIG_KEY_LOCAL_BUS_PATH)) {
            config.put(CONFIG_KEY_LOCAL_BUS_PATH, String.valueOf(DEFAULT_BUS_WEBSOCKET_PATH));
        }
        if (!config.containsKey(CONFIG_KEY_LOCAL_HEATING_PATH)) {
            config.put(CONFIG_KEY_LOCAL_HEATING_PATH, String.valueOf(DEFAULT_HEATING_API_WEBSOCKET_PATH));
        }
        this.state.initialize(this, config);
    }

    // The assert is checked only when assertions are enabled. The state decides whether starting
    // is allowed and, from INITIALIZED, builds all handlers.
    @Override
    protected final void startHook(SYRAZORuntime runtime) {

        assert runtime != null : "runtime must not be null";

        this.state.start(this, runtime);
    }

    // Only STARTED accepts stop; the other states throw IllegalStateException after this log line.
    @Override
    protected final void stopHook() {

        LOGGER.debug("Stopped SYRAZORemoteAccessService.");
        this.state.stop(this);
    }

    private static void validateEntryValue(@Nonnull String pKey, String pValue) throws RemoteAccessServiceConfigurationFailedException {

        if (pValue == null || pValue.trim().isEmpty()) {
            throw new RemoteAccessServiceConfigurationFailedException("Config entry value is empty for key: " + pKey);
        }
    }

    // Checks only keys that are present in the map. The five server URL keys and the HCC URL must
    // hold non-blank values, and the connect period must parse as an int. A missing key is not
    // reported here. An empty map fails with IllegalArgumentException from Validate.isTrue.
    @Override
    protected final void validateConfiguration(@Nonnull Map<String, String> config) throws RemoteAccessServiceConfigurationFailedException {

        Validate.notNull(config, "config must not be null");
        Validate.isTrue(!config.isEmpty(), "config must not be empty");

        for (Map.Entry<String, String> entry : config.entrySet()) {

            String key = entry.getKey();

            if (CONFIG_KEY_SERVER_URL_BUS.equals(key)) {
                validateEntryValue(key, entry.getValue());
            }
            else if (CONFIG_KEY_SERVER_URL_HTTP.equals(key)) {
                validateEntryValue(key, entry.getValue());
            }
            else if (CONFIG_KEY_SERVER_URL_STREAM.equals(key)) {
                validateEntryValue(key, entry.getValue());
            }
            else if (CONFIG_KEY_SERVER_URL_HEATING.equals(key)) {
                validateEntryValue(key, entry.getValue());
            }
            else if (CONFIG_KEY_SERVER_URL_BOX_API.equals(key)) {
                validateEntryValue(key, entry.getValue());
            }
            else if (CONFIG_KEY_HCC_URL.equals(key)) {
                validateEntryValue(key, entry.getValue());
            }
            else if (CONFIG_KEY_SERVER_CONNECT_PERIOD.equals(key)) {
                try {
                    Integer.parseInt(config.get(key));
                }
                catch (Exception ex) {
                    throw new RemoteAccessServiceConfigurationFailedException("Config entry value is invalid for key: " + key, ex);
                }
            }
        }
    }

    // Single point of transition, called by the state objects. It logs the old and new states by
    // their toString names.
    private void setState(RemoteAccessServiceState newState) {

        Validate.notNull(newState, "newState must not be null");
        LOGGER.debug("Switching from state '{}' to state '{}'", this.state, newState);
        this.state = newState;
    }
}
