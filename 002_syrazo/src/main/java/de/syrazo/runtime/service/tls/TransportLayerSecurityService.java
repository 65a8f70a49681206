/*
 * Runs a TLS settings service through three states (uninitialized, stopped, started), held in one
 * field and swapped by setState. Each lifecycle hook passes the call to the current state object.
 * That object either moves to the next state or throws. The configuration given to initialize is
 * copied into the stopped state. Start looks up resource names in that configuration and builds
 * one server and one client TLSConfiguration on the runtime's global storage. Only the started
 * state hands out access objects wrapping those two configurations. So initialize must come before
 * start, and start before any access is created.
 */
package de.syrazo.runtime.service.tls;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.tls.access.TLSConfiguration;
import de.syrazo.runtime.service.tls.access.TransportLayerSecurityServiceAccess;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declares eight optional string entries, each with a default. Every value is a resource name,
 * which StoppedState.start passes together with the global storage to StorageTLSConfiguration.
 */
@ConfigurationEntries({
    @ConfigurationEntry(key = TransportLayerSecurityService.PARAM_NAME_CLIENT_TRUST_STORE,
        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
        optional = true,
        defaultValue = "ssl_truststore.jks",
        documentation = "TrustStore for TLS encryption between SYRAZO and the user."),
    @ConfigurationEntry(key = TransportLayerSecurityService.PARAM_NAME_CLIENT_TRUST_STORE_SECRET,
        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
        optional = true,
        defaultValue = "ssl_keystore_secret",
        documentation = "TrustStore resource name that contains the password for TLS encryption between SYRAZO and the user."),
    @ConfigurationEntry(key = TransportLayerSecurityService.PARAM_NAME_CLIENT_KEY_STORE,
        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
        optional = true,
        defaultValue = "ssl_client_keystore.jks",
        documentation = "KeyStore for TLS encryption between SYRAZO and the user."),
    @ConfigurationEntry(key = TransportLayerSecurityService.PARAM_NAME_CLIENT_KEY_STORE_SECRET,
        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
        optional = true,
        defaultValue = "ssl_keystore_secret",
        documentation = "KeyStore resource name that contains the password for TLS encryption between SYRAZO and the user."),
    @ConfigurationEntry(key = TransportLayerSecurityService.PARAM_NAME_SERVER_TRUST_STORE,
        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
        optional = true,
        defaultValue = "ssl_truststore_geotrust.jks",
        documentation = "TrustStore for infrastructure TLS"),
    @ConfigurationEntry(key = TransportLayerSecurityService.PARAM_NAME_SERVER_TRUST_STORE_SECRET,
        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
        optional = true,
        defaultValue = "ssl_keystore_secret",
        documentation = "TrustStore resource name that contains the password for infrastructure TLS"),
    @ConfigurationEntry(key = TransportLayerSecurityService.PARAM_NAME_SERVER_KEY_STORE,
        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
        optional = true,
        defaultValue = "ssl_client_keystore.jks",
        documentation = "KeyStore for infrastructure TLS"),
    @ConfigurationEntry(key = TransportLayerSecurityService.PARAM_NAME_SERVER_KEY_STORE_SECRET,
        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
        optional = true,
        defaultValue = "ssl_keystore_secret",
        documentation = "KeyStore resource name that contains the password for infrastructure TLS")})
public class TransportLayerSecurityService extends AbstractSYRAZORuntimeService<IOLITETLSServiceAccess> {

    // Used only by setState, to log each state change at debug level.
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TransportLayerSecurityService.class);

    /**
     * Parameters for the client TLS configuration.
     */
    @Nonnull
    public static final String PARAM_NAME_CLIENT_TRUST_STORE = "client-truststore";
    /**
     * Parameters for the client TLS configuration.
     */
    @Nonnull
    public static final String PARAM_NAME_CLIENT_TRUST_STORE_SECRET = "client-keystore-secret";
    /**
     * Parameters for the client TLS configuration.
     */
    @Nonnull
    public static final String PARAM_NAME_CLIENT_KEY_STORE = "client-keystore";
    /**
     * Parameters for the client TLS configuration.
     */
    @Nonnull
    public static final String PARAM_NAME_CLIENT_KEY_STORE_SECRET = "client-keystore-secret";
    /**
     * Parameters for the server TLS configuration.
     */
    @Nonnull
    public static final String PARAM_NAME_SERVER_TRUST_STORE = "server-truststore";
    /**
     * Parameters for the server TLS configuration.
     */
    @Nonnull
    public static final String PARAM_NAME_SERVER_TRUST_STORE_SECRET = "server-keystore-secret";
    /**
     * Parameters for the server TLS configuration.
     */
    @Nonnull
    public static final String PARAM_NAME_SERVER_KEY_STORE = "server-keystore";
    /**
     * Parameters for the server TLS configuration.
     */
    @Nonnull
    public static final String PARAM_NAME_SERVER_KEY_STORE_SECRET = "server-keystore-secret";

    // Template with one placeholder, filled by validateConfiguration with the missing key. For
    // example, a missing "server-keystore" gives "The configuration misses the required parameter
    // 'server-keystore'.".
    @Nonnull
    private static final String ERROR_MSG_PARAM_MISSING = "The configuration misses the required parameter '%s'.";

    // Each lifecycle call goes to the current implementation of this interface. Implementations
    // that change the lifecycle do it by calling context.setState, so the service itself never
    // decides which transition is allowed.
    private interface ServiceState {
        void initialize(@Nonnull final TransportLayerSecurityService context, @Nonnull final Map<String, String> configuration);
        void start(@Nonnull final TransportLayerSecurityService context, @Nonnull final SYRAZORuntime runtime);
        void stop(@Nonnull final TransportLayerSecurityService context);
        @Nonnull
        IOLITETLSServiceAccess createServiceAccess(@Nonnull final ComponentIdentifier componentIdentifier);
    }

    // Initial state; only initialize succeeds here, and every other operation throws.
    private static final class UninitializedState implements ServiceState {
        @Override
        public void initialize(@Nonnull final TransportLayerSecurityService context, @Nonnull final Map<String, String> configuration) {
            // The StoppedState constructor copies the map, so later changes to the caller's map do
            // not reach the stored configuration.
            context.setState(new StoppedState(configuration));
        }

        @Override
        public void start(@Nonnull final TransportLayerSecurityService context, @Nonnull final SYRAZORuntime runtime) {
            // Starting before initialize fails with the lifecycle exception, and the state stays
            // UNINITIALIZED.
            throw new StartFailedException("Service uninitialized.");
        }

        @Override
        public void stop(@Nonnull final TransportLayerSecurityService context) {
            throw new StopFailedException("Service uninitialized.");
        }

        @Nonnull
        @Override
        public IOLITETLSServiceAccess createServiceAccess(@Nonnull final ComponentIdentifier componentIdentifier) {
            // No access object can exist before start, so callers get IllegalStateException
            // instead of a half-built one.
            throw new IllegalStateException("Service uninitialized.");
        }

        @Nonnull
        @Override
        public String toString() {
            return "UNINITIALIZED";
        }
    }

    // Reached after initialize, or after stop from STARTED. It owns the configuration copy that
    // start reads resource names from.
    private static final class StoppedState implements ServiceState {

        @Nonnull
        private final Map<String, String> serviceConfiguration;

        private StoppedState(@Nonnull final Map<String, String> configuration) {
            // Copying into a new HashMap keeps this state's map independent of the caller's map
            // and of any other state's map.
            serviceConfiguration = new HashMap<>(configuration);
        }

        @Override
        public void initialize(@Nonnull final TransportLayerSecurityService context, @Nonnull final Map<String, String> configuration) {
            // The configuration cannot be replaced once stored, even after a stop, because no path
            // leads back to UninitializedState.
            throw new InitializeFailedException("Service already initialized.");
        }

        @Override
        public void start(@Nonnull final TransportLayerSecurityService context, @Nonnull final SYRAZORuntime runtime) {
            // The storage service must already be registered with the runtime. If it is not, start
            // fails and the state stays STOPPED, so start may be called again later.
            final SYRAZOStorageServiceAccess serviceAccess;
            try {
                serviceAccess = runtime.getServiceAccess(SYRAZOStorageServiceAccess.class);
            } catch (final ServiceAccessNotFoundException e) {
                throw new StartFailedException("Failed to get StorageServiceAccess:" + e.getMessage(), e);
            }
            // The server and client configurations are both built on this single global storage.
            final SYRAZOStorageServiceAccess.Storage globalStorage = serviceAccess.getGlobalStorage();

            final TLSConfiguration serverConfiguration;
            try {
                // The server configuration is built first. If it fails, the client configuration
                // is never built and no state change happens.
                serverConfiguration = configureTLS(globalStorage,
                    PARAM_NAME_SERVER_TRUST_STORE,
                    PARAM_NAME_SERVER_KEY_STORE,
                    PARAM_NAME_SERVER_KEY_STORE_SECRET,
                    PARAM_NAME_SERVER_TRUST_STORE_SECRET);
            } catch (final IOException e) {
                // An IOException is wrapped as StartFailedException, so any failure reaches the
                // caller as a lifecycle error and leaves STOPPED in place.
                throw new StartFailedException("Unable to TLS server configuration from storage service: " + e.getMessage(), e);
            }

            final TLSConfiguration clientConfiguration;
            try {
                clientConfiguration = configureTLS(globalStorage,
                    PARAM_NAME_CLIENT_TRUST_STORE,
                    PARAM_NAME_CLIENT_KEY_STORE,
                    PARAM_NAME_CLIENT_KEY_STORE_SECRET,
                    PARAM_NAME_CLIENT_TRUST_STORE_SECRET);
            } catch (final IOException e) {
                throw new StartFailedException("Unable to TLS client configuration from storage service: " + e.getMessage(), e);
            }

            // Only reached when both configurations were built. The new state gets this state's
            // configuration map, which StartedState copies again.
            context.setState(new StartedState(serviceConfiguration, serverConfiguration, clientConfiguration));
        }

        /**
         * Reads four resource names from the stored configuration under the given keys and wraps
         * them with the storage. Callers pass the keys in the order trust store, key store, key
         * store password, trust store password. Any IOException propagates to start, which wraps
         * it.
         */
        @Nonnull
        private TLSConfiguration configureTLS(
            @Nonnull final SYRAZOStorageServiceAccess.Storage globalStorage,
            @Nonnull final String trustStoreConfigKey,
            @Nonnull final String keyStoreConfigKey,
            @Nonnull final String keyStorePasswordConfigKey,
            @Nonnull final String trustStorePasswordConfigKey) throws IOException {
            // These null checks repeat the presence checks of validateConfiguration. A missing key
            // here is reported as IllegalStateException rather than as a configuration error.
            final String trustStoreResourceName = serviceConfiguration.get(trustStoreConfigKey);
            if (trustStoreResourceName == null) {
                throw new IllegalStateException("Validated configuration contains no trust store configuration");
            }

            final String keyStoreResourceName = serviceConfiguration.get(keyStoreConfigKey);
            if (keyStoreResourceName == null) {
                throw new IllegalStateException("Validated configuration contains no key store configuration");
            }

            final String keyStorePasswordResourceName = serviceConfiguration.get(keyStorePasswordConfigKey);
            if (keyStorePasswordResourceName == null) {
                throw new IllegalStateException("Validated configuration contains no key store password configuration.");
            }

            final String trustStorePasswordResourceName = serviceConfiguration.get(trustStorePasswordConfigKey);
            if (trustStorePasswordResourceName == null) {
                throw new IllegalStateException("Validated configuration contains no trust store password configuration.");
            }

            // The argument order must match the order of the parameters above. Swapping two names
            // would silently pair a store with the wrong password resource.
            return new StorageTLSConfiguration(globalStorage, trustStoreResourceName, keyStoreResourceName, keyStorePasswordResourceName, trustStorePasswordResourceName);
        }

        @Override
        public void stop(@Nonnull final TransportLayerSecurityService context) {
            // Stopping twice is rejected rather than ignored.
            throw new StopFailedException("Service already stopped.");
        }

        @Nonnull
        @Override
        public IOLITETLSServiceAccess createServiceAccess(@Nonnull final ComponentIdentifier componentIdentifier) {
            // Access objects are created only while STARTED.
            throw new IllegalStateException("Service stopped.");
        }

        @Nonnull
        @Override
        public String toString() {
            return "STOPPED";
        }
    }

    // Holds the two built TLS configurations plus the configuration map, which is kept so stop can
    // rebuild a StoppedState without reinitializing.
    private static final class StartedState implements ServiceState {

        @Nonnull
        private final Map<String, String> serviceConfiguration;
        @Nonnull
        private final TLSConfiguration serverConfiguration;
        @Nonnull
        private final TLSConfiguration clientConfiguration;

        private StartedState(@Nonnull final Map<String, String> serviceConfig, @Nonnull final TLSConfiguration serverConfig, @Nonnull final TLSConfiguration clientConfig) {
            // The map is copied again, while the two TLS configurations are kept as the same
            // instances.
            serviceConfiguration = new HashMap<>(serviceConfig);
            serverConfiguration = serverConfig;
            clientConfiguration = clientConfig;
        }

        @Override
        public void initialize(@Nonnull final TransportLayerSecurityService context, @Nonnull final Map<String, String> configuration) {
            throw new InitializeFailedException("Service already started.");
        }

        @Override
        public void start(@Nonnull final TransportLayerSecurityService context, @Nonnull final SYRAZORuntime runtime) {
            throw new StartFailedException("Service already started.");
        }

        @Override
        public void stop(@Nonnull final TransportLayerSecurityService context) {
            // Stop drops both TLS configurations. A later start builds them again from storage,
            // using the same configuration map.
            context.setState(new StoppedState(serviceConfiguration));
        }

        @Nonnull
        @Override
        public IOLITETLSServiceAccess createServiceAccess(@Nonnull final ComponentIdentifier componentIdentifier) {
            // Each call returns a new access object, but all of them share the two configuration
            // instances of this state. The component identifier is not used here.
            return new TransportLayerSecurityServiceAccess(serverConfiguration, clientConfiguration);
        }

        @Nonnull
        @Override
        public String toString() {
            return "STARTED";
        }
    }

    // Starts UNINITIALIZED and is replaced only through setState.
    @Nonnull
    private ServiceState state = new UninitializedState();

    public TransportLayerSecurityService() {
        // Hands the service identifier and the access interface type to the base class.
        super(IOLITETLSService.IDENTIFIER, IOLITETLSServiceAccess.class);
    }

    // Called from state methods that run inside the synchronized hooks below. The lock is
    // reentrant, so taking it again here does not block.
    private synchronized void setState(@Nonnull final ServiceState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    @Override
    protected final synchronized IOLITETLSServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
        // commons-lang3 Validate.notNull throws NullPointerException with this message when the
        // identifier is null.
        Validate.notNull(componentIdentifier, "'componentIdentifier' must not be null");
        return state.createServiceAccess(componentIdentifier);
    }

    @Override
    protected final synchronized void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
        Validate.notNull(configuration, "'configuration' must not be null");
        // Delegates to the current state. Only UninitializedState accepts this call; the other
        // states throw InitializeFailedException.
        state.initialize(this, configuration);
    }

    @Override
    protected final void validateConfiguration(@Nonnull final Map<String, String> configuration) throws ConfigurationException {
        if (configuration.get(PARAM_NAME_CLIENT_TRUST_STORE) == null) {
            throw new TLSConfigurationException(String.format(ERROR_MSG_PARAM_MISSING, PARAM_NAME_CLIENT_TRUST_STORE));
        }
        if (configuration.get(PARAM_NAME_CLIENT_TRUST_STORE_SECRET) == null) {
            throw new TLSConfigurationException(String.format(ERROR_MSG_PARAM_MISSING, PARAM_NAME_CLIENT_TRUST_STORE_SECRET));
        }
        if (configuration.get(PARAM_NAME_CLIENT_KEY_STORE) == null) {
            throw new TLSConfigurationException(String.format(ERROR_MSG_PARAM_MISSING, PARAM_NAME_CLIENT_KEY_STORE));
        }
        if (configuration.get(PARAM_NAME_CLIENT_KEY_STORE_SECRET) == null) {
            throw new TLSConfigurationException(String.format(ERROR_MSG_PARAM_MISSING, PARAM_NAME_CLIENT_KEY_STORE_SECRET));
        }
        if (configuration.get(PARAM_NAME_SERVER_TRUST_STORE) == null) {
            throw new TLSConfigurationException(String.format(ERROR_MSG_PARAM_MISSING, PARAM_NAME_SERVER_TRUST_STORE));
        }
        if (configuration.get(PARAM_NAME_SERVER_TRUST_STORE_SECRET) == null) {
            throw new TLSConfigurationException(String.format(ERROR_MSG_PARAM_MISSING, PARAM_NAME_SERVER_TRUST_STORE_SECRET));
        }
        if (configuration.get(PARAM_NAME_SERVER_KEY_STORE) == null) {
            throw new TLSConfigurationException(String.format(ERROR_MSG_PARAM_MISSING, PARAM_NAME_SERVER_KEY_STORE));
        }
        if (configuration.get(PARAM_NAME_SERVER_KEY_STORE_SECRET) == null) {
            throw new TLSConfigurationException(String.format(ERROR_MSG_PARAM_MISSING, PARAM_NAME_SERVER_KEY_STORE_SECRET));
        }
    }

    @Override
    protected final synchronized void startHook(@Nonnull final SYRAZORuntime context) {
        Validate.notNull(context, "'context' must not be null");
        // Delegates to the current state. Only StoppedState accepts this call, and it reads its
        // stores from storage here.
        state.start(this, context);
    }

    @Override
    protected final synchronized void stopHook() {
        // Delegates to the current state. Only StartedState accepts this call; the other states
        // throw StopFailedException.
        state.stop(this);
    }

    @Override
    public final String toString() {
        // Uses the state's own toString, so for this class a started service prints
        // "TransportLayerSecurityService{state=STARTED}".
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }
}
