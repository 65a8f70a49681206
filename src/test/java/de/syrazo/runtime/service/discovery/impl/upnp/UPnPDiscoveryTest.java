/*
 * Each test starts a loopback light and a UPnP service limited to loopback addresses. It wraps the
 * service's control point in a DisposableControlPoint whose observer puts every discovery event
 * into a queue. discoverLight starts a search and drains the queue until the light's discovered
 * event arrives. The tests then query and invoke the found device's services, fail an action on a
 * closed device, or query services on hand-built devices. Teardown disposes the control point
 * before shutting down the UPnP service and closing the light.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.ElementDiscoveredEvent;
import de.syrazo.common.discovery.ElementGoneEvent;
import de.syrazo.common.discovery.upnp.InvalidParameterException;
import de.syrazo.common.discovery.upnp.InvokableAction;
import de.syrazo.common.discovery.upnp.NoSuchServiceException;
import de.syrazo.common.discovery.upnp.Service;
import de.syrazo.common.discovery.upnp.UPnPDevice;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteDeviceIdentity;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.UDAServiceId;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.transport.impl.NetworkAddressFactoryImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * UPnP discovery as drivers get it from the discoverer registry: the control point finds a device on the loopback
 * interface by SSDP, hands it to its observers with its services, runs the device's actions and reports it gone.
 */
class UPnPDiscoveryTest {

	private LoopbackUPnPDevice light;
	private UpnpServiceImpl upnp;
	private DisposableControlPoint controlPoint;
	/**
	 * Filled by the observer on the UPnP library's threads and drained by the test thread, hence a
	 * blocking queue.
	 */
	private final BlockingQueue<DiscoveryEvent<UPnPDevice>> events = new LinkedBlockingQueue<>();

	@BeforeEach
	void start() throws Exception {
		light = new LoopbackUPnPDevice();
		// Limits the UPnP service to loopback addresses, where the light listens, keeping the test
		// off the machine's other networks.
		upnp = new UpnpServiceImpl(() -> new NetworkAddressFactoryImpl() {
			@Override
			protected boolean isUsableAddress(final NetworkInterface networkInterface, final InetAddress address) {
				return super.isUsableAddress(networkInterface, address) && address.isLoopbackAddress();
			}
		});
		controlPoint = new DisposableControlPoint(upnp.getControlPoint());
		// Registered before any search, so no discovery event is missed.
		controlPoint.addObserver(events::add);
	}

	@AfterEach
	void stop() {
		controlPoint.dispose();
		upnp.shutdown();
		light.close();
	}

	private UPnPDevice discoverLight() throws InterruptedException {
		upnp.getControlPoint().search();
		// Each poll waits up to 10 seconds; events of other devices are skipped. A poll that times
		// out ends the loop and fails the search.
		for (DiscoveryEvent<UPnPDevice> event = events.poll(10, TimeUnit.SECONDS); event != null; event = events.poll(10, TimeUnit.SECONDS)) {
			if (event instanceof ElementDiscoveredEvent
					&& LoopbackUPnPDevice.UDN.endsWith(((ElementDiscoveredEvent<UPnPDevice>) event).getElement().getUDN())) {
				return ((ElementDiscoveredEvent<UPnPDevice>) event).getElement();
			}
		}
		throw new AssertionError("light not discovered");
	}

	@Test
	void deviceOnTheNetworkIsFoundWithItsServicesAndActionsAndReportedGone() throws Exception {
		final UPnPDevice device = discoverLight();
		assertEquals("Test light", device.getFriendlyName());
		assertEquals("BinaryLight", device.getDeviceType());
		// Comes from the loopback address the light serves its description on.
		assertEquals("127.0.0.1", device.getHostAddress());
		assertTrue(controlPoint.getDiscoveredElements().contains(device));

		final Set<Service> switches = device.findService().byType("SwitchPower");
		assertEquals(1, switches.size());
		final Service switchPower = switches.iterator().next();
		// Looking the service up by type and by identifier must give the same single service.
		assertEquals(device.findService().byIdentifier("SwitchPower"), switchPower);

		final CompletableFuture<String> set = new CompletableFuture<>();
		// With no output name the callback completes with "ok". light.target then holds only if
		// the value reached the device as 1, the only text it takes as true.
		switchPower.findAction("SetTarget").withParameter("newTargetValue").assignedTo(Boolean.TRUE).invoke(callback(set, null));
		assertEquals("ok", set.get(10, TimeUnit.SECONDS));
		assertTrue(light.target);

		final CompletableFuture<String> get = new CompletableFuture<>();
		switchPower.findAction("GetTarget").invoke(callback(get, "RetTargetValue"));
		// The device answers 1, which getBoolean reads as true.
		assertEquals("true", get.get(10, TimeUnit.SECONDS));

		light.byebye();
		// There is no end condition besides break, so only a 10-second gap without any event fails
		// the wait.
		for (DiscoveryEvent<UPnPDevice> event = events.poll(10, TimeUnit.SECONDS); ; event = events.poll(10, TimeUnit.SECONDS)) {
			assertNotNull(event, "light not reported gone");
			// other devices on the loopback network (other processes' test lights) may come and go meanwhile
			if (event instanceof ElementGoneEvent
					&& device.getIdentifier().equals(((ElementGoneEvent<UPnPDevice>) event).getElementIdentifier())) {
				break;
			}
		}
		// The gone event also removes the device from the control point's discovered elements.
		assertFalse(controlPoint.getDiscoveredElements().contains(device));
	}

	@Test
	void invalidArgumentIsRefusedAndUnreachableDeviceFailsTheAction() throws Exception {
		final InvokableAction setTarget = discoverLight().findService().byType("SwitchPower").iterator().next().findAction("SetTarget");
		// "maybe" is not a boolean value, and noSuchArgument is not an argument of SetTarget; both
		// are refused before any call.
		assertThrows(InvalidParameterException.class, () -> setTarget.withParameter("newTargetValue").assignedTo("maybe"));
		assertThrows(InvalidParameterException.class, () -> setTarget.withParameter("noSuchArgument").assignedTo(Boolean.TRUE));

		// The action object was found while the light was up. After close its HTTP server is
		// stopped, so the call must fail through onFailure, with the error code -1 at the start of
		// the result.
		light.close();
		final CompletableFuture<String> set = new CompletableFuture<>();
		setTarget.withParameter("newTargetValue").assignedTo(Boolean.FALSE).invoke(callback(set, null));
		assertTrue(set.get(10, TimeUnit.SECONDS).startsWith("-1 "));
	}

	@Test
	void serviceQueryKeepsToTheChosenDevicesAndTellsTheirServicesApart() throws Exception {
		// a room device with a switch (version 1) and an embedded lamp with its own switch (version 2) and a dimmer
		final RemoteDevice lamp = new RemoteDevice(new RemoteDeviceIdentity(UDN.valueOf("uuid:lamp"), 60, null), null, null,
				List.of(service("SwitchPower", 2), service("Dimming", 1)), List.of());
		final RemoteDevice room = new RemoteDevice(new RemoteDeviceIdentity(UDN.valueOf("uuid:room"), 60, null), null, null,
				List.of(service("SwitchPower", 1)), List.of(lamp));
		// The devices are built by hand, so the service queries below need no network traffic.
		final ServiceManager services = new ServiceManager(new DisposableControlPointAdapter(upnp.getControlPoint()));

		// onThisDevice sees only the room's own switch, version 1. ofEmbeddedDevices sees the
		// lamp's switch, version 2. An unscoped byType finds both, and Dimming exists only on the
		// lamp.
		assertEquals(1, new ClingServiceQuery(room, services).onThisDevice().byIdentifier("SwitchPower").getVersion());
		assertEquals(2, new ClingServiceQuery(room, services).ofEmbeddedDevices().byIdentifier("SwitchPower").getVersion());
		assertEquals(2, new ClingServiceQuery(room, services).byType("SwitchPower").size());
		assertEquals(1, new ClingServiceQuery(room, services).onThisDevice().byType("SwitchPower").size());
		assertThrows(NoSuchServiceException.class, () -> new ClingServiceQuery(room, services).onThisDevice().byIdentifier("Dimming"));
	}

	/**
	 * The type and the id share the name, and the service has no actions or state variables.
	 */
	private static RemoteService service(final String name, final int version) {
		return new RemoteService(new UDAServiceType(name, version), new UDAServiceId(name), null, null, null, List.of(), List.of(), true);
	}

	/**
	 * Failures complete the future normally with "code description", so tests can inspect them. An
	 * exception while reading the output completes it exceptionally, so get throws instead of
	 * waiting out its timeout.
	 */
	private static InvokableAction.Callback callback(final CompletableFuture<String> result, final String output) {
		return new InvokableAction.Callback() {
			@Override
			public void onSuccess(final InvokableAction.ActionResult actionResult) {
				try {
					result.complete(output == null ? "ok" : String.valueOf(actionResult.getBoolean(output)));
				} catch (final Exception e) {
					result.completeExceptionally(e);
				}
			}

			@Override
			public void onFailure(final int errorCode, final String description) {
				result.complete(errorCode + " " + description);
			}
		};
	}
}
