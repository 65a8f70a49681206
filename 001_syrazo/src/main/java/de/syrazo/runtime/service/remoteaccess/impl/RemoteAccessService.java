/*
 * Runs the remote access service as a small state machine. Each lifecycle hook inherited from the
 * runtime base class forwards to the current state object. That object either switches state
 * through setState or throws IllegalStateException for a call that is not allowed. The path is
 * UNINITIALIZED, then INITIALIZED once configured, then STARTED, back to INITIALIZED on stop, and
 * UNINITIALIZED again on cleanup. Starting reads the box ID from storage, builds SSL contexts, a
 * stream manager and two websocket communicators, and can begin periodic server connection
 * attempts. Only the started state hands out a service access.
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
import de.syrazo.runtime.service.remoteaccess.impl.busws.RemoteBusMessageHandler;
import de.syrazo.runtime.service.remoteaccess.impl.streamingws.StreamManager;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationEntry.ConfigurationEntryDataType;
import de.syrazo.utilities.restclient.ConnectionInitializationException;

import java.io.IOException;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Documents each configuration key. The period and HCC URL entries can be optional because
 * initializeWithValidatedConfiguration writes defaults for them into the map when they are absent.
 */
@ConfigurationEntries({ 
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_SERVER_CONNECT_PERIOD, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Server connection attempt period. Server connection can be disabled with a value lesser or equal than 0."),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_BOXID_FILE, dataType = ConfigurationEntryDataType.String, optional = false, documentation = "Box ID file name"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_SERVER_URL_BOX_API, dataType = ConfigurationEntryDataType.String, optional = false, documentation = "URL of Remote Access Server"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_SERVER_URL_STREAM, dataType = ConfigurationEntryDataType.String, optional = false, documentation = "URL of Remote Access Server"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_SERVER_URL_BUS, dataType = ConfigurationEntryDataType.String, optional = false, documentation = "URL of Remote Access Server"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_SERVER_URL_HTTP, dataType = ConfigurationEntryDataType.String, optional = false, documentation = "URL of Remote Access Server"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_SSL_KEYSTORE_FILE, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Remote Access Server server SSL connection keystore with box client certificate"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_SSL_TRUSTSTORE_FILE, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Remote Access Server server SSL connection truststore with public CA certificate"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_SSL_KEYSTORE_PASSWORD_FILE, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Keystore password"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_SSL_TRUSTSTORE_PASSWORD_FILE, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Truststore password"),
        @ConfigurationEntry(key = RemoteAccessService.CONFIG_KEY_HCC_URL, dataType = ConfigurationEntryDataType.String, optional = true, documentation = "Local HCC URL")})
public class RemoteAccessService extends AbstractSYRAZORuntimeService<SYRAZORemoteAccessServiceAccess> implements SYRAZORemoteAccessService {

	public static final String CONFIG_KEY_BOXID_FILE = "box.id.file";
	public static final String CONFIG_KEY_HCC_URL = "hcc.url";
	// Read as an int. A value less than or equal to 0 still builds both handlers but never starts
	// their periodic connection attempts.
	public static final String CONFIG_KEY_SERVER_CONNECT_PERIOD = "server.connect.interval";
	public static final String CONFIG_KEY_SERVER_URL_BUS = "server.url.wsbus";
	public static final String CONFIG_KEY_SERVER_URL_HTTP = "server.url.wshttp";
	public static final String CONFIG_KEY_SERVER_URL_STREAM = "server.url.wsstream";
	public static final String CONFIG_KEY_SERVER_URL_BOX_API = "server.url.box";

	public static final String CONFIG_SSL_KEYSTORE_FILE = "ssl.keystore.file";
	public static final String CONFIG_SSL_TRUSTSTORE_FILE = "ssl.truststore.file";
	public static final String CONFIG_SSL_KEYSTORE_PASSWORD_FILE = "ssl.keystore.password.file";
	public static final String CONFIG_SSL_TRUSTSTORE_PASSWORD_FILE = "ssl.truststore.password.file";
	public static final String DEFAULT_KEY_STORE_SECRET_FILENAME = "ssl_keystore_secret";
	public static final String DEFAULT_TRUST_STORE_SECRET_FILENAME = "ssl_keystore_secret";
	public static final String DEFAULT_CLIENT_KEY_STORE = "ssl_client_keystore.jks";
	public static final String DEFAULT_CLIENT_TRUST_STORE = "ssl_truststore.jks";

	private static final Logger LOGGER = LoggerFactory.getLogger(RemoteAccessService.class);	
	
	// Written into the configuration when the hcc.url key is absent.
	private static final String DEFAULT_HCC_URL = "localhost";
	// Stored into the configuration as the string "10" when the period key is absent.
	private static final int DEFAULT_SERVER_CONNECT_PERIOD = 10;		
	
	// Every lifecycle call is delegated to one of these. An implementation either moves the
	// context to its next state via setState or throws IllegalStateException.
	private static interface RemoteAccessServiceState {
		void initialize(RemoteAccessService context, Map<String, String> configuration);
		void stop(RemoteAccessService context);
		void start(RemoteAccessService context, SYRAZORuntime runtime);
		void cleanup(RemoteAccessService context);
		SYRAZORemoteAccessServiceAccess createServiceAccessHook(RemoteAccessService remoteAccessService, ComponentIdentifier componentIdentifier);
	}
	
	// The current lifecycle state. It is replaced only through setState, which rejects null.
	private RemoteAccessServiceState state;
	
	public RemoteAccessService()
	{
		super(SYRAZORemoteAccessService.IDENTIFIER, SYRAZORemoteAccessServiceAccess.class);
		// A new service accepts only initialize; start, stop, cleanup and access requests throw
		// until then.
		state = new ServiceUninitializedState();
	}
	
	@Override
	protected final void validateConfiguration(Map<String, String> serviceConfiguration) throws RemoteAccessServiceConfigurationFailedException {
		Validate.notNull(serviceConfiguration, "config must not be null");
		Validate.isTrue(!serviceConfiguration.isEmpty(), "config must not be empty");
		// Only keys present in the map are checked. The four server URLs and the HCC URL must be
		// non-blank, so a value of "  " for server.url.wsbus is rejected. The period must parse as
		// an int, so "-1" passes and later disables connecting. Other keys pass unchecked.
		for (final Map.Entry<String, String> e : serviceConfiguration.entrySet()) {
			String key = e.getKey();
			if (CONFIG_KEY_SERVER_URL_BUS.equals(key) || CONFIG_KEY_SERVER_URL_HTTP.equals(key) || CONFIG_KEY_SERVER_URL_STREAM.equals(key) || CONFIG_KEY_SERVER_URL_BOX_API.equals(key) || CONFIG_KEY_HCC_URL.equals(key)) 
			{
				String value = e.getValue();
				if (value != null && value.trim().length() != 0) 
				{
					continue;
				} else {
					throw new RemoteAccessServiceConfigurationFailedException("Config entry value is empty for key: " + key);
				}
			} else if (CONFIG_KEY_SERVER_CONNECT_PERIOD.equals(key)){
				try {
					// A null or non-numeric value such as "ten" throws NumberFormatException. It
					// is wrapped so callers see a configuration failure instead.
					Integer.parseInt(serviceConfiguration.get(key));		
				} catch (Exception ex) {
					throw new RemoteAccessServiceConfigurationFailedException("Config entry value is invalid for key: " + key, ex);
				}
			}
		}
	}

	@Override
	protected final void initializeWithValidatedConfiguration(Map<String, String> serviceConfiguration) {
		Validate.notNull(serviceConfiguration, "config must not be null");
		// The defaults are put into the passed map itself, so the map must be mutable. The
		// initialized and started states later read them from that same map.
		if (!serviceConfiguration.containsKey(RemoteAccessService.CONFIG_KEY_HCC_URL)) {
			serviceConfiguration.put(RemoteAccessService.CONFIG_KEY_HCC_URL, DEFAULT_HCC_URL);
		}
		if (!serviceConfiguration.containsKey(RemoteAccessService.CONFIG_KEY_SERVER_CONNECT_PERIOD)) {
			serviceConfiguration.put(RemoteAccessService.CONFIG_KEY_SERVER_CONNECT_PERIOD, String.valueOf(DEFAULT_SERVER_CONNECT_PERIOD));
		}
		// Only the uninitialized state accepts this call; every other state throws "Already
		// initialized."
		state.initialize(this, serviceConfiguration);
	}

	@Override
	protected final void startHook(SYRAZORuntime runtime) {
		// This check runs only when JVM assertions are enabled.
		assert runtime != null : "runtime must not be null";
		state.start(this, runtime);
	}

	@Override
	protected final void stopHook() {
		LOGGER.debug("Stopped SYRAZORemoteAccessService.");		
		// In STARTED, this stops both periodic connection attempts and returns to INITIALIZED with
		// the same configuration. Every other state throws.
		state.stop(this);
	}

	@Override
	protected final void cleanUpHookHook() {
		LOGGER.debug("Cleaned up SYRAZORemoteAccessService.");
		// The base class cleanup runs before the state transition. It therefore still runs when
		// the state then throws, as it does for cleanup while STARTED.
		super.cleanUpHookHook();
		state.cleanup(this);
	}
	
	@Override
	public final SYRAZORemoteAccessServiceAccess createServiceAccessHook(ComponentIdentifier componentIdentifier) {
		Validate.notNull(componentIdentifier, "componentIdentifier must not be null");
		// Only the started state returns an access; the other two states throw "Service is not
		// started."
		return state.createServiceAccessHook(this, componentIdentifier);
	}
	
	// Does all of the start work in its constructor. If any step throws, the caller's setState is
	// never reached and the service stays INITIALIZED.
	private static class ServiceStartedState implements RemoteAccessServiceState {
		private final Map<String, String> serviceConfiguration;
		/**
		 * Created once per start and returned to every component that asks for an access.
		 */
		private final SYRAZORemoteAccessServiceAccess serviceAccess;
		
		private final RemoteBusMessageHandler busMessageHandler;
		private final RemoteRequestHandler httpRequestHandler;


		
		public ServiceStartedState(Map<String, String> configuration, SYRAZORuntime runtime) {
			
			Validate.notNull(configuration, "configuration must not be null");
			
			// URL values are trimmed of surrounding whitespace. A missing key yields null here
			// rather than an exception.
			String serverUrlBus = trimIfNotNull(configuration.get(CONFIG_KEY_SERVER_URL_BUS));
			String serverUrlHttp = trimIfNotNull(configuration.get(CONFIG_KEY_SERVER_URL_HTTP));
			String serverUrlStream = trimIfNotNull(configuration.get(CONFIG_KEY_SERVER_URL_STREAM));
			String serverUrlBoxApi = trimIfNotNull(configuration.get(CONFIG_KEY_SERVER_URL_BOX_API));
			String hccUrl = trimIfNotNull(configuration.get(CONFIG_KEY_HCC_URL));
			// Present because initializeWithValidatedConfiguration adds "10" when the key is
			// absent. Parsable because validateConfiguration checks any value given for it.
			int serverConnectionPeriod = Integer.parseInt(configuration.get(CONFIG_KEY_SERVER_CONNECT_PERIOD));
			
			serviceAccess = new RemoteAccessServiceAccess();
			serviceConfiguration = configuration;					

			try {
				
				SYRAZOStorageServiceAccess storageServiceAccess = runtime.getServiceAccess(SYRAZOStorageServiceAccess.class);
				StorageAccessor storageAccessor = new StorageAccessor(storageServiceAccess.getGlobalStorage());
				// Reads a line from the file named by box.id.file in global storage. The result
				// becomes the suffix of the bus and HTTP websocket URLs.
				char[] boxIdChar = storageAccessor.readLineFromFile(configuration.get(CONFIG_KEY_BOXID_FILE));
				// A null or zero-length result aborts the start.
				if (boxIdChar == null || boxIdChar.length == 0) {
					throw new StartFailedException("Empty box ID read from file.");
				}
				String boxId = String.valueOf(boxIdChar);
				
				SYRAZODriverManagementServiceAccess driverManagementServiceAccess = runtime.getServiceAccess(SYRAZODriverManagementServiceAccess.class);
				// One factory, built from the full configuration and the storage accessor, creates
				// a separate SSL context for each of the four server URLs.
				SSLContextFactory serverSslContext = new SSLContextFactory(serviceConfiguration, storageAccessor);			
				
				SSLContext sslContextHttp= serverSslContext.createSSLContext(serverUrlHttp);
				SSLContext sslContextStreaming = serverSslContext.createSSLContext(serverUrlStream);
				SSLContext sslContextBus = serverSslContext.createSSLContext(serverUrlBus);
				SSLContext sslContextBoxApi = serverSslContext.createSSLContext(serverUrlBoxApi);
				// This one stream manager is passed to both handlers and is also registered as the
				// HTTP handler's connection listener.
				StreamManager streamManager = new StreamManager(driverManagementServiceAccess, sslContextStreaming, boxId, serverUrlBoxApi, sslContextBoxApi);
				

				// With a period of 0 or -1, both handlers are still constructed but neither starts
				// connection attempts. The service then reaches STARTED without contacting the
				// server.
				if (serverConnectionPeriod <= 0) {
					LOGGER.debug("Remote access service server connection is disabled via configuration (period is : {}).", serverConnectionPeriod);
				}
				busMessageHandler = new RemoteBusMessageHandler(streamManager, runtime.getScheduler(), createWsUrl(serverUrlBus, boxId), sslContextBus, hccUrl);
				if (serverConnectionPeriod > 0) {
					busMessageHandler.startPeriodicConnectionAttempt(serverConnectionPeriod);
				}				
				
				httpRequestHandler = new RemoteRequestHandler(streamManager, runtime, createWsUrl(serverUrlHttp, boxId), serverUrlStream, sslContextHttp, sslContextStreaming, hccUrl);
				// Registered before connection attempts begin, so the stream manager is told about
				// the first successful connection.
				httpRequestHandler.registerServerConnectionListener(streamManager);
				if (serverConnectionPeriod> 0) {
					httpRequestHandler.startPeriodicConnectionAttempt(serverConnectionPeriod);
				}
				
			} catch (ServiceAccessNotFoundException e) {
				// Each checked failure is rethrown as StartFailedException with its cause
				// attached, which aborts the move to STARTED.
				throw new StartFailedException("Could not resolve storage service", e);
			} catch (IOException e) {
				throw new StartFailedException("Could not start service because of IOException", e);
			} catch (ConnectionInitializationException e) {
				throw new StartFailedException("Could not start service because of ConnectionInitializationException", e);
			}
			
			LOGGER.debug("Started SYRAZORemoteAccessService.");

		}
		
		/**
		 * Appends the box ID to whatever StringUtils.addSlash returns for the base. Only the bus
		 * and HTTP URLs get this suffix; the streaming URL is used as configured.
		 */
		private static String createWsUrl(String base, String boxId) {
			String res = StringUtils.addSlash(base);
			res += boxId;
			return res;
		}
		
		/**
		 * Keeps null as null, so absent keys do not raise NullPointerException here.
		 */
		private static String trimIfNotNull(String value) {
			return value == null ? null : value.trim();
		}
		
		@Override
		public final void initialize(RemoteAccessService context, Map<String, String> configuration) {
			throw new IllegalStateException("Already initialized.");
		}
		
		@Override
		public final void start(RemoteAccessService context, SYRAZORuntime runtime) {			
			throw new IllegalStateException("Already started.");
		}
		
		@Override
		public final void stop(RemoteAccessService context) {
			// Only the periodic attempts are stopped. The new INITIALIZED state keeps the same
			// configuration map, so a later start rebuilds every object from it.
			busMessageHandler.stopPeriodicConnectionAttempt();
			httpRequestHandler.stopPeriodicConnectionAttempt();
			context.setState(new ServiceInitializedState(serviceConfiguration));
		}
		
		@Override
		public final void cleanup(RemoteAccessService context) {		
			// Cleanup requires stop first, because only INITIALIZED accepts it.
			throw new IllegalStateException("Not possible from state STARTED");
		}
		
		@Override
		public final SYRAZORemoteAccessServiceAccess createServiceAccessHook(RemoteAccessService remoteAccessService, ComponentIdentifier componentIdentifier) {
			LOGGER.debug("Returning new service access for client '{}'.", componentIdentifier);
			// Returns the same instance whatever componentIdentifier is given; the identifier is
			// only logged.
			return serviceAccess;
		}
		
		@Override
		public final String toString() {
			return "STARTED";
		};
	}
	
	// Holds the configuration between initialize and start, and again after stop. Each start
	// builds a fresh started state from it.
	private static class ServiceInitializedState implements RemoteAccessServiceState {
		private final Map<String, String> serviceConfiguration;
		
		public ServiceInitializedState(Map<String, String> configuration) {
			this.serviceConfiguration = Validate.notNull(configuration, "configuration must not be null");			
		}
				
		@Override
		public final void initialize(RemoteAccessService context, Map<String, String> configuration) {
			throw new IllegalStateException("Already initialized.");
		}
		
		@Override
		public final void start(RemoteAccessService context, SYRAZORuntime runtime) {
			// If the started state's constructor throws, setState is skipped and this state stays
			// current, so start can be called again.
			context.setState(new ServiceStartedState(serviceConfiguration, runtime));
		}
		
		@Override
		public final void stop(RemoteAccessService context) {
			throw new IllegalStateException("Already stopped.");
		}
		
		@Override
		public final void cleanup(RemoteAccessService context) {		
			// Drops the stored configuration; the service must be initialized again before it can
			// start.
			context.setState(new ServiceUninitializedState());
		}
		
		@Override
		public final SYRAZORemoteAccessServiceAccess createServiceAccessHook(RemoteAccessService remoteAccessService, ComponentIdentifier componentIdentifier) {
			throw new IllegalStateException("Service is not started.");
		}
		
		@Override
		public final String toString() {
			return "INITIALIZED";
		};
	}
	
	// The state of a new service and the state after cleanup. It stores no data, and initialize is
	// its only allowed call.
	private static class ServiceUninitializedState implements RemoteAccessServiceState {
		@Override
		public final void initialize(RemoteAccessService context, Map<String, String> configuration) {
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
		public final void cleanup(RemoteAccessService context) {		
			throw new IllegalStateException("Already cleaned up.");
		}
		
		@Override
		public final SYRAZORemoteAccessServiceAccess createServiceAccessHook(RemoteAccessService remoteAccessService, ComponentIdentifier componentIdentifier) {
			throw new IllegalStateException("Service is not started.");
		}
		
		@Override
		public final String toString() {
			return "UNINITIALIZED";
		};
	}
	
	/*package*/ final void setState(RemoteAccessServiceState newState) {
		// Rejects null, so state is never null. The debug log shows each state's toString, for
		// example from 'INITIALIZED' to 'STARTED'.
		Validate.notNull(newState, "newState must not be null");
		LOGGER.debug("Switching from state '{}' to state '{}'", state, newState);
		state = newState;
	}
}
