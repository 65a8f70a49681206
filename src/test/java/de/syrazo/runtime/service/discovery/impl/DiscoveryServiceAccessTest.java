/*
 * Exercises the discovery service's access object on the loopback interface, with the network
 * around it narrowed so that it stays there. The UPnP stack only uses loopback addresses, and the
 * JmDNS adapter gets an announcer that does nothing. The network discoverer's interface monitor
 * runs on a single-thread scheduled executor. The first test feeds both discoverers' events into
 * blocking queues and polls them with timeouts, while a loopback UPnP device and a JmDNS bridge
 * are live. The other tests check the network discoverer against a proxy monitor that the test
 * drives by hand, and check the address rules of the real announcer. The teardown disposes the
 * access object before the parts it was built from.
 */
package de.syrazo.runtime.service.discovery.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.ElementDiscoveredEvent;
import de.syrazo.common.discovery.dnssd.DNSService;
import de.syrazo.common.discovery.upnp.UPnPDevice;
import de.syrazo.runtime.service.discovery.DiscoveryObserver;
import de.syrazo.runtime.service.discovery.impl.dnssd.JmDNSAdapter;
import de.syrazo.runtime.service.discovery.impl.dnssd.JmDNSAnnouncer;
import de.syrazo.runtime.service.discovery.impl.dnssd.MulticastDynamicNameServiceAnnouncer;
import de.syrazo.runtime.service.discovery.impl.dnssd.NetworkTopologyListenerConfiguration;
import de.syrazo.runtime.service.discovery.impl.upnp.LoopbackUPnPDevice;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.transport.impl.NetworkAddressFactoryImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * What a driver gets from the discovery service: the discoverer registry finds a UPnP device and a DNS-SD service on
 * the loopback interface and hands them to the driver's observers.
 */
class DiscoveryServiceAccessTest {

	/**
	 * The same address is used by the JmDNS adapter and by the test's own JmDNS bridge, so both
	 * sides work on one interface.
	 */
	private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

	/** Announces nothing, so that the discovery runs on loopback, which the service's announcer refuses. */
	private static final MulticastDynamicNameServiceAnnouncer SILENT = new MulticastDynamicNameServiceAnnouncer() {

		@Override
		public boolean announce(final InetAddress localAddress, final JmDNS host) {
			// Reports success without registering anything on the given host.
			return true;
		}

		@Override
		public boolean revoke(final InetAddress localAddress) {
			// Reports success, since nothing was ever registered for any address.
			return true;
		}

		@Override
		public void revokeAll() {
			// nothing announced
		}
	};

	/**
	 * The stack's network address factory keeps an address only if the default factory accepts it
	 * and it is a loopback address, so searches and the loopback device meet on one interface.
	 */
	private final UpnpServiceImpl upnp = new UpnpServiceImpl(() -> new NetworkAddressFactoryImpl() {
		@Override
		protected boolean isUsableAddress(final NetworkInterface networkInterface, final InetAddress address) {
			return super.isUsableAddress(networkInterface, address) && address.isLoopbackAddress();
		}
	});
	/**
	 * This adapter is shared with the access object, and the test registers the loopback address
	 * with it directly.
	 */
	private final JmDNSAdapter multicastDNS = new JmDNSAdapter(SILENT);
	/**
	 * This single thread runs the interface monitor's scheduled work, so it is shut down last in
	 * stop().
	 */
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	/**
	 * The predicate handed to the monitor answers false for every address.
	 */
	private final DiscoveryServiceAccess access = new DiscoveryServiceAccess(new ObservingNetworkDiscoverer(
		new ScheduledNetworkInterfaceMonitor(new ScheduledExecutorServiceScheduler(this.executor), address -> false)),
		this.upnp.getControlPoint(), this.multicastDNS);

	@AfterEach
	void stop() {
		// The access object goes first, then the adapter and the UPnP stack it was built over, and
		// then the executor that drives its monitor.
		this.access.dispose();
		this.multicastDNS.dispose();
		this.upnp.shutdown();
		this.executor.shutdownNow();
	}

	@Test
	void driversGetTheDevicesAndServicesFoundOnTheNetwork() throws Exception {
		final DiscovererRegistry registry = this.access.getDiscovererRegistry();
		// The registry must hand out one discoverer instance, so that the observer added below
		// sits on the instance that reports.
		assertSame(registry.getUPnPDiscoverer(), registry.getUPnPDiscoverer());

		final BlockingQueue<DiscoveryEvent<UPnPDevice>> devices = new LinkedBlockingQueue<>();
		registry.getUPnPDiscoverer().addObserver(devices::add);
		final BlockingQueue<DiscoveryEvent<DNSService>> services = new LinkedBlockingQueue<>();
		registry.getDNSServiceDiscoverer().addObserver(services::add);
		// The loopback address is registered only after both observers are attached, so that the
		// first events it causes can reach the queues.
		this.multicastDNS.addAddress(LOOPBACK);

		// The device and the bridge are closed at the end of this block, before stop() disposes
		// the discovery side.
		try (LoopbackUPnPDevice light = new LoopbackUPnPDevice(); JmDNS bridge = JmDNS.create(LOOPBACK, "bridge")) {
			// The instance "Test bridge" on port 8080 of type "_hue._tcp.local." is what the loop
			// below looks for, and its service name is expected to come back as "hue".
			bridge.registerService(ServiceInfo.create("_hue._tcp.local.", "Test bridge", 8080, "bridge on loopback"));
			// Sends a search, so that the loopback device is asked to answer.
			this.upnp.getControlPoint().search();

			// If no event arrives within 10 seconds, poll returns null and the test fails with a
			// NullPointerException instead of an assertion message.
			final UPnPDevice device = ((ElementDiscoveredEvent<UPnPDevice>) devices.poll(10, TimeUnit.SECONDS)).getElement();
			assertEquals("Test light", device.getFriendlyName());
			assertFalse(device.getServices().isEmpty());

			// Other services and other kinds of event can arrive first, so the loop skips
			// everything except a discovered "Test bridge". Each poll waits up to 15 seconds, and
			// a null result ends the loop.
			DiscoveryEvent<DNSService> event = services.poll(15, TimeUnit.SECONDS);
			while (event != null && !(event instanceof ElementDiscoveredEvent
				&& "Test bridge".equals(((ElementDiscoveredEvent<DNSService>) event).getElement().getInstanceName()))) {
				event = services.poll(15, TimeUnit.SECONDS);
			}
			assertNotNull(event, "DNS-SD service not found");
			final DNSService service = ((ElementDiscoveredEvent<DNSService>) event).getElement();
			assertEquals(8080, service.getPort());
			assertEquals("hue", service.getServiceName());
		}
	}

	@Test
	void twoAddressesOfTheHostAreBothKeptWhenTheirBytesHashTheSame() throws Exception {
		// This list is filled by the proxy below, whose handler only stores the argument of each
		// attach call.
		final List<DiscoveryObserver> monitorObservers = new ArrayList<>();
		// a monitor that only takes its observers: the test reports the addresses itself
		final ObservingNetworkDiscoverer discoverer = new ObservingNetworkDiscoverer((ObservableNetworkInterfaceMonitor) Proxy.newProxyInstance(
			ObservableNetworkInterfaceMonitor.class.getClassLoader(), new Class<?>[] { ObservableNetworkInterfaceMonitor.class },
			(proxy, method, arguments) -> "attach".equals(method.getName()) && monitorObservers.add((DiscoveryObserver) arguments[0])));
		final List<String> events = new ArrayList<>();
		// The events are recorded as text in arrival order, so the assertion also checks their
		// order.
		discoverer.attach(new DiscoveryObserver() {
			@Override
			public void interfaceAdded(final InetAddress address) {
				events.add("added " + address.getHostAddress());
			}

			@Override
			public void interfaceRemoved(final InetAddress address) {
				events.add("removed " + address.getHostAddress());
			}
		});

		// the bytes of 10.0.0.32 and 10.0.1.1 have the same Arrays.hashCode
		monitorObservers.get(0).interfaceAdded(InetAddress.getByName("10.0.0.32"));
		// This address must be reported as a second address and not be taken for the first one.
		monitorObservers.get(0).interfaceAdded(InetAddress.getByName("10.0.1.1"));
		monitorObservers.get(0).interfaceRemoved(InetAddress.getByName("10.0.1.1"));
		assertEquals(List.of("added 10.0.0.32", "added 10.0.1.1", "removed 10.0.1.1"), events);
		discoverer.dispose();
	}

	@Test
	void theGatewayIsOnlyAnnouncedOnSiteLocalIPv4Addresses() throws Exception {
		// This is the real announcer, configured with the name "SYRAZO" and port 1337.
		final JmDNSAnnouncer announcer = new JmDNSAnnouncer(
			new NetworkTopologyListenerConfiguration.NetworkTopologyListenerConfigurationBuilder("SYRAZO", 1337).build());
		// The JmDNS instance only serves as the host argument, and every call below must return
		// false.
		try (JmDNS jmDNS = JmDNS.create(LOOPBACK)) {
			assertFalse(announcer.announce(LOOPBACK, jmDNS));
			assertFalse(announcer.announce(InetAddress.getByName("192.0.2.2"), jmDNS));
			assertFalse(announcer.announce(InetAddress.getByName("fd00::1"), jmDNS));
		}
	}
}
