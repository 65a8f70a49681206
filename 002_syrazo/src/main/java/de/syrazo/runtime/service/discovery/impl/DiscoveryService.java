/*
 * Runs the discovery service as a three-state machine of Uninitialized, Initialized and Started,
 * where each lifecycle hook hands the call to the current ServiceState. That state either moves
 * the service on through setState or throws. validateConfiguration checks the DNS-SD keys, and
 * initialize stores the map in an Initialized state. start builds a Started state, which sets up
 * the DNS-SD announcement, polls network interfaces on the runtime scheduler, forwards address
 * changes to the multicast DNS service and begins a UPnP search. stop tears these down and returns
 * to Initialized with the same map, and cleanup returns to Uninitialized.
 */
package de.syrazo.runtime.service.discovery.impl;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.discovery.DiscoveryObserver;
import de.syrazo.runtime.service.discovery.SYRAZODiscoveryService;
import de.syrazo.runtime.service.discovery.SYRAZODiscoveryServiceAccess;
import de.syrazo.runtime.service.discovery.impl.dnssd.JmDNSAdapter;
import de.syrazo.runtime.service.discovery.impl.dnssd.JmDNSAnnouncer;
import de.syrazo.runtime.service.discovery.impl.dnssd.MulticastDynamicNameService;
import de.syrazo.runtime.service.discovery.impl.dnssd.NetworkTopologyListenerConfiguration;
import de.syrazo.runtime.service.discovery.impl.upnp.SYRAZOUpnpServiceConfiguration;
import de.syrazo.runtime.service.settings.SYRAZOSettingsServiceAccess;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationEntryValueException;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.UpnpServiceImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declares the configurable keys with their defaults and documentation. Each key string here
 * equals one of the KEY_ constants declared further down, which validateConfiguration and the
 * Started constructor use to read the configuration map.
 */
@ConfigurationEntries(
        value = {
                @ConfigurationEntry(
                        key = "announce.dnssd",
                        dataType = ConfigurationEntry.ConfigurationEntryDataType.Boolean,
                        defaultValue = "true",
                        optional = true,
                        documentation = "specifies if SYRAZO should be announced via DNS-SD"
                ),
                @ConfigurationEntry(
                        key = "announce.dnssd.port",
                        dataType = ConfigurationEntry.ConfigurationEntryDataType.PortNumber,
                        defaultValue = "1337",
                        optional = true,
                        documentation = "specifies the port to announce via DNS-SD"
                ),
                @ConfigurationEntry(
                        key = "announce.dnssd.path",
                        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
                        defaultValue = "/hcc/",
                        optional = true,
                        documentation = "specifies the service path to announce via DNS-SD"
                ),
                @ConfigurationEntry(
                        key = "announce.dnssd.vendor",
                        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
                        defaultValue = "Example Vendor",
                        optional = true,
                        documentation = "specifies the vendor info to announce via DNS-SD"
                ),
                @ConfigurationEntry(
                        key = "announce.dnssd.protocol",
                        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
                        defaultValue = "http",
                        optional = true,
                        documentation = "specifies the protocol to announce via DNS-SD"
                ),
                @ConfigurationEntry(
                        key = "announce.dnssd.servicename",
                        dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
                        defaultValue = "SYRAZO",
                        optional = true,
                        documentation = "specifies the service name to announce via DNS-SD"
                ),
                @ConfigurationEntry(
                        key = "discovery.address.ignore-public",
                        dataType = ConfigurationEntry.ConfigurationEntryDataType.Boolean,
                        defaultValue = "true",
                        optional = true,
                        documentation = "specifies if public network addresses should be ignored during network interface discovery"
                )
        }
)
public final class DiscoveryService
        extends AbstractSYRAZORuntimeService<SYRAZODiscoveryServiceAccess>
        implements SYRAZODiscoveryService {

    // Holds a configuration between initialize and start, and again after stop. Only start, which
    // moves to Started, and cleanup, which moves to Uninitialized, succeed here; the other
    // operations throw.
    private static final class Initialized implements ServiceState {
        @Nonnull
        private final Map<String, String> validatedConfiguration;

        private Initialized(final @Nonnull Map<String, String> configuration) {
            // Validate.notNull throws NullPointerException for a null map, so an Initialized state
            // always carries a configuration.
            validatedConfiguration = Validate.notNull(configuration, "configuration must be not null");
        }

        @Override
        public void cleanup(final @Nonnull DiscoveryService context) {
            context.setState(new Uninitialized());
        }

        @Nonnull
        @Override
        public SYRAZODiscoveryServiceAccess createServiceAccessHook(final @Nonnull ComponentIdentifier componentIdentifier) {
            throw new IllegalStateException("Disallowed while stopped");
        }

        @Override
        public void initialize(final @Nonnull DiscoveryService context, final @Nonnull Map<String, String> configuration) {
            throw new InitializeFailedException("Service already initialized.");
        }

        @Override
        public void start(final @Nonnull DiscoveryService context, final @Nonnull SYRAZORuntime runtime) {
            // A fresh Started is built on every start, so a stop followed by a start creates a new
            // interface monitor, multicast DNS service and UPnP service from the stored map. If
            // the Started constructor throws, setState is not reached and the service stays
            // Initialized.
            context.setState(new Started(runtime, validatedConfiguration));
            LOGGER.debug("DiscoveryService started.");
        }

        @Override
        public void stop(final @Nonnull DiscoveryService context) {
            throw new StopFailedException("Service not started.");
        }

        @Override
        public String toString() {
            return "INITIALIZED";
        }
    }
    private static final class Started implements ServiceState {
        /**
         * Bridges interface-monitor events to the multicast DNS service, so the set of addresses
         * it announces on follows the interfaces the monitor's filter lets through.
         */
        private static final class MonitorServiceAdapter implements DiscoveryObserver {
            @Nonnull
            private final MulticastDynamicNameService mDNS;

            private MonitorServiceAdapter(final @Nonnull MulticastDynamicNameService service) {
                mDNS = service;
            }

            @Override
            public void interfaceAdded(final InetAddress interfaceAddress) {
                // A null address is rejected with NullPointerException before it can reach the
                // multicast DNS service; the same holds for removal below.
                Validate.notNull(interfaceAddress, "'interfaceAddress' must not be null");
                mDNS.addAddress(interfaceAddress);
            }

            @Override
            public void interfaceRemoved(final InetAddress interfaceAddress) {
                Validate.notNull(interfaceAddress, "'interfaceAddress' must not be null");
                mDNS.removeAddress(interfaceAddress);
            }

            @Override
            public String toString() {
                return String.format("%s{mDNS=%s}", getClass().getSimpleName(), mDNS);
            }
        }

        @Nonnull
        private static final Predicate<InetAddress> IS_LOOPBACK = InetAddress::isLoopbackAddress;
        @Nonnull
        private static final Predicate<InetAddress> NON_LOOPBACK_IPV4 =
                Started.IS_LOOPBACK.negate().and(address -> address instanceof Inet4Address);
        @Nonnull
        private static final Predicate<InetAddress> NON_LOOPBACK_IPV4_SITE_LOCAL =
                Started.NON_LOOPBACK_IPV4.and(InetAddress::isSiteLocalAddress);

        @Nonnull
        private final Map<String, String> validatedConfiguration;
        @Nonnull
        private final NetworkTopologyListenerConfiguration listenerConfiguration;
        /**
         * Chooses between the two filters above when the interface monitor is built.
         */
        private final boolean ignorePublicAddresses;
        @Nonnull
        private final MulticastDynamicNameService multicastDynamicNameService;
        @Nonnull
        private final ObservableNetworkInterfaceMonitor interfaceMonitor;
        @Nonnull
        private final UpnpServiceImpl upnpService;
        @Nonnull
        private final Started.MonitorServiceAdapter monitorObserver;

        /**
         * Wires up a running service in this order: parse the settings, build the announcement
         * configuration, pick the interface filter, create the multicast DNS service, register the
         * adapter, start polling, then start UPnP. Any missing key makes Validate.notNull throw,
         * and the state change to Started does not happen.
         */
        private Started(
                final @Nonnull SYRAZORuntime runtime,
                final @Nonnull Map<String, String> configuration) {
            validatedConfiguration = configuration;
            final String serviceName = Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD_SERVICENAME), "KEY_ANNOUNCE_DNS_SD_SERVICENAME points to null");
            final String port = Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD_PORT), "KEY_ANNOUNCE_DNS_SD_PORT points to null");
            final int servicePort;
            try {
                // The port is range-checked in validateConfiguration. A value that still fails to
                // parse is turned into StartFailedException with the original exception kept as
                // cause.
                servicePort = Integer.parseInt(port);
            } catch(final NumberFormatException e) {
                throw new StartFailedException(String.format("Unable to parse port '%s': %s", port, e.getMessage()), e);
            }
            final NetworkTopologyListenerConfiguration.NetworkTopologyListenerConfigurationBuilder builder =
                    new NetworkTopologyListenerConfiguration.NetworkTopologyListenerConfigurationBuilder(serviceName, servicePort);

            // Boolean.parseBoolean gives true only for "true" in any letter case. When the flag is
            // false, the builder keeps just the service name and port, and path, protocol, vendor
            // and box ID stay unset.
            if(Boolean.parseBoolean(Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD), "KEY_ANNOUNCE_DNS_SD points to null"))) {
                builder.setEntryPath(Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD_PATH), "KEY_ANNOUNCE_DNS_SD_PATH points to null"));
                builder.setProtocol(Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD_PROTOCOL), "KEY_ANNOUNCE_DNS_SD_PROTOCOL points to null"));
                builder.setVendor(Validate.notNull(configuration.get(KEY_ANNOUNCE_DNS_SD_VENDOR), "KEY_ANNOUNCE_DNS_SD_VENDOR points to null"));
                // A failed box ID lookup is only logged, so start goes on and announces without a
                // box ID. The settings service must already be started for the lookup to succeed.
                try {
                    builder.setBoxID(runtime.getServiceAccess(SYRAZOSettingsServiceAccess.class).getBoxID());
                } catch (IllegalStateException e) {
                    LOGGER.error("Can't get the box ID, the discovery service must be started after the settings service ", e);
                } catch (ServiceAccessNotFoundException e) {
                    LOGGER.error("Settings service not found", e);
                }

            }

            // Parsed the same way as the announce flag: "TRUE" gives true, while "yes" or "1" give
            // false and so let public addresses through.
            ignorePublicAddresses = Boolean.parseBoolean(Validate.notNull(configuration.get(KEY_IGNORE_PUBLIC_ADDRESSES),
                    "KEY_IGNORE_PUBLIC_ADDRESSES points to null"));

            listenerConfiguration = builder.build();

            if (ignorePublicAddresses) {
                // With ignore-public set, only private IPv4 addresses reach observers. Otherwise
                // any non-loopback IPv4 address does.
                interfaceMonitor = new ScheduledNetworkInterfaceMonitor(runtime.getScheduler(), NON_LOOPBACK_IPV4_SITE_LOCAL);
                LOGGER.debug("Discovery service will not inform observers about public addresses of network interfaces");
            } else {
                interfaceMonitor = new ScheduledNetworkInterfaceMonitor(runtime.getScheduler(), NON_LOOPBACK_IPV4);
                LOGGER.info("Discovery service will inform observers about public addresses of network interfaces");
            }

            // The announcer is built from the finished listener configuration, so builder changes
            // after build() have no effect on it.
            multicastDynamicNameService = new JmDNSAdapter(new JmDNSAnnouncer(listenerConfiguration));
            monitorObserver = new Started.MonitorServiceAdapter(multicastDynamicNameService);
            // The adapter is attached before start() so that it is registered before the monitor
            // begins polling.
            interfaceMonitor.attach(monitorObserver);
            interfaceMonitor.start();

            upnpService = new UpnpServiceImpl(new SYRAZOUpnpServiceConfiguration());
            // Creating the Cling service starts it with this configuration, and search() sends an
            // initial search through its control point.
            upnpService.getControlPoint().search();
        }

        @Override
        public void cleanup(final @Nonnull DiscoveryService context) {
            throw new CleanUpFailedException("Cleanup not allowed while started");
        }

        @Nonnull
        @Override
        public SYRAZODiscoveryServiceAccess createServiceAccessHook(final @Nonnull ComponentIdentifier componentIdentifier) {
            // Each access gets its own ObservingNetworkDiscoverer over the shared monitor, while
            // the control point and multicast DNS service are shared by all accesses.
            final ObservingNetworkDiscoverer discoverer = new ObservingNetworkDiscoverer(interfaceMonitor);
            return new DiscoveryServiceAccess(discoverer, upnpService.getControlPoint(), multicastDynamicNameService);
        }

        @Override
        public void initialize(final @Nonnull DiscoveryService context, final @Nonnull Map<String, String> configuration) {
            throw new InitializeFailedException("Service already started.");
        }

        @Override
        public void start(final @Nonnull DiscoveryService context, final @Nonnull SYRAZORuntime runtime) {
            throw new StartFailedException("Service already started.");
        }

        @Override
        public void stop(final @Nonnull DiscoveryService context) {
            // Detaching first means no address change reaches the multicast DNS service while or
            // after it is disposed. The stored map is then handed back to Initialized so that a
            // later start can reuse it.
            interfaceMonitor.detach(monitorObserver);
            upnpService.shutdown();
            multicastDynamicNameService.dispose();
            interfaceMonitor.stop();
            context.setState(new Initialized(validatedConfiguration));
        }

        @Override
        public String toString() {
            return "STARTED";
        }
    }

    // The starting state. Only initialize succeeds here; every other operation throws.
    private static final class Uninitialized implements ServiceState {
        @Override
        public void cleanup(final @Nonnull DiscoveryService context) {
            throw new CleanUpFailedException("Service uninitialized");
        }

        @Nonnull
        @Override
        public SYRAZODiscoveryServiceAccess createServiceAccessHook(final @Nonnull ComponentIdentifier componentIdentifier) {
            throw new IllegalStateException("Disallowed while uninitialized");
        }

        @Override
        public void initialize(final @Nonnull DiscoveryService context, final @Nonnull Map<String, String> configuration) {
            // The map is kept unchanged, and a null map fails in Initialized's constructor before
            // any state change.
            context.setState(new Initialized(configuration));
        }

        @Override
        public void start(final @Nonnull DiscoveryService context, final @Nonnull SYRAZORuntime runtime) {
            throw new StartFailedException("Service must be initialized in order to be started.");
        }

        @Override
        public void stop(final @Nonnull DiscoveryService context) {
            throw new StopFailedException("Service already stopped.");
        }

        @Override
        public String toString() {
            return "UNINITIALIZED";
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DiscoveryService.class);
    // 0xFFFF is 65535, the highest port number that fits in 16 bits.
    private static final int MAX_VALID_PORT = 0xFFFF;
    static final String KEY_ANNOUNCE_DNS_SD_PORT = "announce.dnssd.port";
    static final String KEY_ANNOUNCE_DNS_SD_PATH = "announce.dnssd.path";
    static final String KEY_ANNOUNCE_DNS_SD_PROTOCOL = "announce.dnssd.protocol";
    static final String KEY_ANNOUNCE_DNS_SD_VENDOR = "announce.dnssd.vendor";
    static final String KEY_ANNOUNCE_DNS_SD_SERVICENAME = "announce.dnssd.servicename";
    static final String KEY_IGNORE_PUBLIC_ADDRESSES = "discovery.address.ignore-public";
    // The only key constant that is public; the others are visible within the package only.
    public static final String KEY_ANNOUNCE_DNS_SD = "announce.dnssd";

    // The current lifecycle state. It is replaced only through setState, which the state objects
    // call.
    @Nonnull
    private ServiceState state;

    public DiscoveryService() {
        super(SYRAZODiscoveryService.IDENTIFIER, SYRAZODiscoveryServiceAccess.class);

        // A new service always begins Uninitialized, so initialize must come before start.
        state = new Uninitialized();
    }

    // Turns a missing value into ConfigurationEntryValueException carrying the key name and the
    // text "null".
    private static void testNotNull(final @Nullable Object object, final @Nonnull String keyName) throws ConfigurationEntryValueException {
        if (object == null) {
            throw new ConfigurationEntryValueException(keyName, "null");
        }
    }

    // Every hook below forwards to the current state. Illegal sequences, such as start before
    // initialize, surface as the exception that the state throws.
    @Override
    protected void cleanUpHookHook() {
        state.cleanup(this);
    }

    @Override
    protected SYRAZODiscoveryServiceAccess createServiceAccessHook(final @Nonnull ComponentIdentifier componentIdentifier) {
        return state.createServiceAccessHook(componentIdentifier);
    }

    @Override
    protected void initializeWithValidatedConfiguration(final @Nonnull Map<String, String> configuration) {
        state.initialize(this, configuration);
    }

    @Override
    protected void startHook(final @Nonnull SYRAZORuntime runtime) {
        state.start(this, runtime);
    }

    @Override
    protected void stopHook() {
        state.stop(this);
    }

    // Checks the keys the Started constructor later reads. For the port, "1337" passes, while
    // "70000" and "-1" are rejected with ConfigurationEntryValueException. A non-numeric port
    // makes Integer.parseInt throw NumberFormatException.
    @Override
    protected void validateConfiguration(final @Nonnull Map<String, String> configuration) throws ConfigurationEntryValueException {
        final Map<String, String> checkedConfiguration = Validate.notNull(configuration, "configuration must not be null");

        testNotNull(Boolean.parseBoolean(checkedConfiguration.get(KEY_ANNOUNCE_DNS_SD)), KEY_ANNOUNCE_DNS_SD);
        final String port = checkedConfiguration.get(KEY_ANNOUNCE_DNS_SD_PORT);
        testNotNull(port, KEY_ANNOUNCE_DNS_SD_PORT);
        final int parsedPort = Integer.parseInt(port);

        // The check is inclusive, so 0 and 65535 are both accepted.
        if (parsedPort < 0 || parsedPort > MAX_VALID_PORT) {
            throw new ConfigurationEntryValueException(KEY_ANNOUNCE_DNS_SD_PORT, "Illegal port configured.");
        }

        // Path, protocol, vendor and service name must all be present here, even though Started
        // reads the first three only when the announce flag is true.
        testNotNull(checkedConfiguration.get(KEY_ANNOUNCE_DNS_SD_PATH), KEY_ANNOUNCE_DNS_SD_PATH);
        testNotNull(checkedConfiguration.get(KEY_ANNOUNCE_DNS_SD_PROTOCOL), KEY_ANNOUNCE_DNS_SD_PROTOCOL);
        testNotNull(checkedConfiguration.get(KEY_ANNOUNCE_DNS_SD_VENDOR), KEY_ANNOUNCE_DNS_SD_VENDOR);
        testNotNull(checkedConfiguration.get(KEY_ANNOUNCE_DNS_SD_SERVICENAME), KEY_ANNOUNCE_DNS_SD_SERVICENAME);
    }
    // The write is synchronized on the service instance. States call this with the service passed
    // in as context to move it to their successor.
    private synchronized void setState(final @Nonnull ServiceState newState) {
        state = newState;
    }

    // One method per lifecycle operation. Each implementation either moves the context to another
    // state or throws the matching lifecycle exception.
    private interface ServiceState {
        void cleanup(@Nonnull final DiscoveryService context);
        @Nonnull
        SYRAZODiscoveryServiceAccess createServiceAccessHook(final @Nonnull ComponentIdentifier componentIdentifier);
        void initialize(@Nonnull final DiscoveryService context, @Nonnull final Map<String, String> configuration);
        void start(@Nonnull final DiscoveryService context, @Nonnull final SYRAZORuntime runtime);
        void stop(@Nonnull final DiscoveryService context);
    }
}
