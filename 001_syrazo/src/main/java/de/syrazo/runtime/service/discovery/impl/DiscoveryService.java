/*
 * Runs the discovery runtime service as a small state machine in which the current state object
 * receives every lifecycle call. Each overridden hook forwards to the current ServiceState, which
 * either throws because the call is out of order or replaces itself through setState. The order
 * the states allow is initialize, start, then stop and optionally start again, then cleanup, after
 * which initialize is allowed again. Configuration is checked in validateConfiguration, turned
 * into a NetworkTopologyListenerConfiguration when initializing, and carried from Initialized into
 * Started and back, so a restart reuses it without reading the map again. Only Started holds live
 * mDNS and UPnP resources and can hand out access objects.
 */
package de.syrazo.runtime.service.discovery.impl;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.discovery.SYRAZODiscoveryService;
import de.syrazo.runtime.service.discovery.SYRAZODiscoveryServiceAccess;
import de.syrazo.runtime.service.discovery.impl.dnssd.CachingNetworkTopologyListener;
import de.syrazo.runtime.service.discovery.impl.dnssd.NetworkTopologyListenerConfiguration;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationEntry.ConfigurationEntryDataType;
import de.syrazo.utilities.configurationentry.ConfigurationEntryValueException;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.jmdns.JmmDNS;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.UpnpServiceImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service implementation for doing various discovery functions.
 * 
 */
@ConfigurationEntries({ @ConfigurationEntry(key = DiscoveryService.KEY_ANNOUNCE_DNS_SD, dataType = ConfigurationEntryDataType.Boolean, defaultValue = "true", optional = true, documentation = "specifies if SYRAZO should be announced via DNS-SD"),
    @ConfigurationEntry(key = DiscoveryService.KEY_ANNOUNCE_DNS_SD_PORT, dataType = ConfigurationEntryDataType.PortNumber, defaultValue = "1337", optional = true, documentation = "specifies the port to announce via DNS-SD"),
    @ConfigurationEntry(key = DiscoveryService.KEY_ANNOUNCE_DNS_SD_PATH, dataType = ConfigurationEntryDataType.String, defaultValue = "/hcc/", optional = true, documentation = "specifies the service path to announce via DNS-SD"),
    @ConfigurationEntry(key = DiscoveryService.KEY_ANNOUNCE_DNS_SD_VENDOR, dataType = ConfigurationEntryDataType.String, defaultValue = "Example Vendor", optional = true, documentation = "specifies the vendor info to announce via DNS-SD"),
    @ConfigurationEntry(key = DiscoveryService.KEY_ANNOUNCE_DNS_SD_PROTOCOL, dataType = ConfigurationEntryDataType.String, defaultValue = "http", optional = true, documentation = "specifies the protocol to announce via DNS-SD"),
    @ConfigurationEntry(key = DiscoveryService.KEY_ANNOUNCE_DNS_SD_SERVICENAME, dataType = ConfigurationEntryDataType.String, defaultValue = "SYRAZO", optional = true, documentation = "specifies the service name to announce via DNS-SD") })
public final class DiscoveryService
   extends AbstractSYRAZORuntimeService<SYRAZODiscoveryServiceAccess>
   implements SYRAZODiscoveryService {

   // the service's own logger
   @Nonnull
   private static final Logger LOGGER = LoggerFactory.getLogger(DiscoveryService.class);

   // DNS-SD configuration keys
   public static final String KEY_ANNOUNCE_DNS_SD = "announce.dnssd";

   static final String KEY_ANNOUNCE_DNS_SD_PORT = "announce.dnssd.port";

   static final String KEY_ANNOUNCE_DNS_SD_PATH = "announce.dnssd.path";

   static final String KEY_ANNOUNCE_DNS_SD_PROTOCOL = "announce.dnssd.protocol";

   static final String KEY_ANNOUNCE_DNS_SD_VENDOR = "announce.dnssd.vendor";

   static final String KEY_ANNOUNCE_DNS_SD_SERVICENAME = "announce.dnssd.servicename";
   
   // Largest port number, 65535; validateConfiguration rejects any configured port above it or
   // below zero.
   private static final int MAX_VALID_PORT = 0xFFFF;
   
   /**
    * Implements the state pattern for service.
    * 
    */
   private static interface ServiceState {
      
      /**
       * Each method receives the owning service as context so that a state can move it on by
       * calling setState; a call not allowed in a state throws instead of changing it.
       */
      void cleanup(@Nonnull DiscoveryService context);

      /**
       * Returns the access object handed to a component; only Started produces one, the other
       * states throw IllegalStateException.
       */
      @Nonnull
      SYRAZODiscoveryServiceAccess createServiceAccessHook(@Nonnull ComponentIdentifier componentIdentifier);
      
      void initialize(@Nonnull DiscoveryService context, @Nonnull Map<String,String> configuration);
      
      void start(@Nonnull DiscoveryService context, @Nonnull SYRAZORuntime runtime);
      
      void stop(@Nonnull DiscoveryService context);
   }

   /**
    * Service has not been initialized.
    * 
    */
   private static final class Uninitialized implements ServiceState {

      @Override
      public void cleanup(@Nonnull DiscoveryService context) {
         throw new CleanUpFailedException("Service uninitialized");
      }

      @Override
      public @Nonnull
      SYRAZODiscoveryServiceAccess createServiceAccessHook(
            @Nonnull ComponentIdentifier componentIdentifier) {
         throw new IllegalStateException("Disallowed while uninitialized");
      }
      
      @Override
      public void initialize(@Nonnull DiscoveryService context, @Nonnull Map<String, String> configuration) {
         // The configuration map is parsed inside the Initialized constructor; if a value is
         // missing or the port is not a number, that constructor throws, setState is never reached
         // and the service stays Uninitialized.
         context.setState(new Initialized(configuration));
      }

      @Override
      public void start(@Nonnull DiscoveryService context, @Nonnull SYRAZORuntime runtime) {
         throw new StartFailedException("Service must be initialized in order to be started.");
      }

      @Override
      public void stop(@Nonnull DiscoveryService context) {
         // A service that was never started counts as already stopped, and stopping it fails
         // rather than being ignored.
         throw new StopFailedException("Service already stopped.");
      }

      @Override
      public String toString() {
         return "UNINITIALIZED";
      }
   }

   // State after initialize and after stop: it holds only the parsed listener configuration, so
   // start can be called again without reading the map.
   private static final class Initialized implements ServiceState {

      @Nonnull
      private static final Logger STATE_LOGGER = LoggerFactory.getLogger(Initialized.class);

      @Nonnull
      private final NetworkTopologyListenerConfiguration listenerConfiguration;

      /**
       * Used by Started.stop to return to this state with the configuration already built.
       */
      private Initialized(
            @Nonnull NetworkTopologyListenerConfiguration configuration) {
         listenerConfiguration = configuration;
      }

      /**
       * Builds the listener configuration from the raw map. Service name and port are required
       * whatever the flag says; path, protocol and vendor are read and set on the builder only
       * when announce.dnssd parses as true.
       */
      private Initialized(@Nonnull Map<String, String> configuration) {
         String serviceName = Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD_SERVICENAME), "KEY_ANNOUNCE_DNS_SD_SERVICENAME points to null");
         String port = Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD_PORT), "KEY_ANNOUNCE_DNS_SD_PORT points to null");
         int servicePort;
         try {
         	// Example: "1337" gives 1337; "abc" throws NumberFormatException, which is rethrown as
         	// InitializeFailedException with the original as cause.
         	servicePort = Integer.parseInt(port);
         } catch (NumberFormatException e) {
            throw new InitializeFailedException(String.format(
                  "Unable to parse port '%s': %s", port, e.getMessage()), e);
         }
         
			NetworkTopologyListenerConfiguration.NetworkTopologyListenerConfigurationBuilder builder = new NetworkTopologyListenerConfiguration.NetworkTopologyListenerConfigurationBuilder(
               serviceName, servicePort);
         // Boolean.parseBoolean yields true only for "true" in any letter case; any other text,
         // such as "yes" or "1", counts as false and skips the three optional settings.
         if (Boolean.parseBoolean(Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD), "KEY_ANNOUNCE_DNS_SD points to null"))) {
            builder.setEntryPath(Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD_PATH), "KEY_ANNOUNCE_DNS_SD_PATH points to null"));
            builder.setProtocol(Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD_PROTOCOL), "KEY_ANNOUNCE_DNS_SD_PROTOCOL points to null"));
            builder.setVendor(Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD_VENDOR), "KEY_ANNOUNCE_DNS_SD_VENDOR points to null"));
         }
         listenerConfiguration = builder.build();
      }

      @Override
      public void cleanup(@Nonnull DiscoveryService context) {
         // Drops the parsed configuration; a later initialize must supply the map again.
         context.setState(new Uninitialized());
      }

      @Override
      public String toString() {
         return "INITIALIZED";
      }

      @Override
      public @Nonnull
      SYRAZODiscoveryServiceAccess createServiceAccessHook(
            @Nonnull ComponentIdentifier componentIdentifier) {
         // Initialized also stands for the stopped service, hence the message.
         throw new IllegalStateException("Disallowed while stopped");
      }

      @Override
      public void initialize(@Nonnull DiscoveryService context, @Nonnull Map<String, String> configuration) {
         throw new InitializeFailedException("Service already initialized.");
      }

      @Override
      public void start(@Nonnull DiscoveryService context, @Nonnull SYRAZORuntime runtime) {
         // Constructing Started opens the network resources; if that throws, setState is not
         // reached and the service stays Initialized.
         context.setState(new Started(listenerConfiguration));
         STATE_LOGGER.debug("DiscoveryService started.");
      }

      @Override
      public void stop(@Nonnull DiscoveryService context) {
         throw new StopFailedException("Service not started.");
      }
   }

   // Running state: it creates the JmmDNS instance and the UPnP service when entered and releases
   // both in stop.
   private static final class Started implements ServiceState {

      @Nonnull
      private final ObservingNetworkDiscoverer observingNetworkDiscoverer;

      @Nonnull
      private final JmmDNS jmmDNS;

      @Nonnull
      private final NetworkTopologyListenerConfiguration listenerConfiguration;

      private final UpnpServiceImpl upnpService;

      private Started(@Nonnull NetworkTopologyListenerConfiguration configuration) {
         jmmDNS = JmmDNS.Factory.getInstance();
         listenerConfiguration = configuration;

         // The listener is registered with JmmDNS and also wrapped by the
         // ObservingNetworkDiscoverer, so observers attached later go through the same listener
         // that receives the topology callbacks.
         CachingNetworkTopologyListener topologyListener = new CachingNetworkTopologyListener(
               configuration);
         jmmDNS.addNetworkTopologyListener(topologyListener);
         observingNetworkDiscoverer = new ObservingNetworkDiscoverer(
               topologyListener);

         // Creating the cling UPnP service and searching at once starts looking for devices as
         // soon as the service is started.
         upnpService = new UpnpServiceImpl();
         upnpService.getControlPoint().search();
      }

      @Override
      public void cleanup(@Nonnull DiscoveryService context) {
         // Cleanup requires a prior stop, which is where the network resources are released.
         throw new CleanUpFailedException("Cleanup not allowed while started");
      }

      @Override
      public @Nonnull
      SYRAZODiscoveryServiceAccess createServiceAccessHook(
            @Nonnull ComponentIdentifier componentIdentifier) {
         // Each call builds a new access object, but all of them share this state's control point
         // and observer discoverer.
         return new DiscoveryServiceAccess(
               upnpService.getControlPoint(),
               observingNetworkDiscoverer);
      }

      @Override
      public void initialize(@Nonnull DiscoveryService context, @Nonnull Map<String, String> configuration) {
         throw new InitializeFailedException("Service already started.");
      }

      @Override
      public void start(@Nonnull DiscoveryService context, @Nonnull SYRAZORuntime runtime) {
         throw new StartFailedException("Service already started.");
      }

      @Override
      public void stop(@Nonnull DiscoveryService context) {
         // A close failure is only logged so that the UPnP shutdown and the move back to
         // Initialized still happen.
         try {
            jmmDNS.close();
         } catch (IOException e) {
            LOGGER.warn("Ignoring error from JmmDNS closing: {}", e.getMessage(), e);
         }
         upnpService.shutdown();
         // Hands the same configuration back, so a later start builds fresh JmmDNS and UPnP
         // objects from it.
         context.setState(new Initialized(this.listenerConfiguration));
      }

      @Override
      public String toString() {
         return "STARTED";
      }
   }

   // Current lifecycle state; replaced only through setState.
   @Nonnull
   private ServiceState state;

   public DiscoveryService() {
      super(SYRAZODiscoveryService.IDENTIFIER,
            SYRAZODiscoveryServiceAccess.class);
      // Every instance begins Uninitialized and must be initialized before start is accepted.
      state = new Uninitialized();
   }

	// This hook and the ones below only forward to the current state, which decides whether the
	// call is allowed in that state.
	@Override
	protected void cleanUpHookHook() {
		state.cleanup(this);
	}

	@Override
	protected SYRAZODiscoveryServiceAccess createServiceAccessHook(
			@Nonnull ComponentIdentifier componentIdentifier) {
		return state.createServiceAccessHook(componentIdentifier);
	}

	@Override
	protected void initializeWithValidatedConfiguration(@Nonnull Map<String, String> configuration) {
		state.initialize(this, configuration);
	}

	@Override
	protected void validateConfiguration(@Nonnull Map<String, String> configuration) throws ConfigurationEntryValueException {
		Map<String, String> notNullConfiguration = Validate.notNull(configuration, "configuration must not be null");
		/* All DNS-SD entries must be present in the configuration */
		testNotNull(Boolean.parseBoolean(notNullConfiguration.get(KEY_ANNOUNCE_DNS_SD)), KEY_ANNOUNCE_DNS_SD);
		String port = notNullConfiguration.get(KEY_ANNOUNCE_DNS_SD_PORT);
		testNotNull(port, KEY_ANNOUNCE_DNS_SD_PORT);
		// Example: "1337" parses and passes the range check below, while "70000" parses but fails
		// it.
		int parsedPort = Integer.parseInt(port);
		
		// The accepted range is 0 to 65535 inclusive, so port 0 passes.
		if( parsedPort < 0 || parsedPort > MAX_VALID_PORT) {
			throw new ConfigurationEntryValueException(KEY_ANNOUNCE_DNS_SD_PORT, "Illegal port configured.");
		}
		
		// Path, protocol and vendor must be present here even though initialization reads them
		// only when announcing is enabled.
		testNotNull(notNullConfiguration.get(KEY_ANNOUNCE_DNS_SD_PATH), KEY_ANNOUNCE_DNS_SD_PATH);
		testNotNull(notNullConfiguration.get(KEY_ANNOUNCE_DNS_SD_PROTOCOL), KEY_ANNOUNCE_DNS_SD_PROTOCOL);
		testNotNull(notNullConfiguration.get(KEY_ANNOUNCE_DNS_SD_VENDOR),KEY_ANNOUNCE_DNS_SD_VENDOR);
		testNotNull(notNullConfiguration.get(KEY_ANNOUNCE_DNS_SD_SERVICENAME), KEY_ANNOUNCE_DNS_SD_SERVICENAME);
	}
	
	// Reports a missing value as a ConfigurationEntryValueException that names the key.
	private static void testNotNull(@Nullable final Object object, @Nonnull final String keyName) throws ConfigurationEntryValueException {
		if(object == null) {
			throw new ConfigurationEntryValueException(keyName, "null");
		}
	}

	@Override
	protected void startHook(@Nonnull SYRAZORuntime runtime) {
		state.start(this, runtime);
	}

	@Override
	protected void stopHook() {
		state.stop(this);
	}

	// Every state change goes through here, called from within the methods of the state being
	// replaced.
	private synchronized void setState(@Nonnull ServiceState newState) {
		state = newState;
	}
}
