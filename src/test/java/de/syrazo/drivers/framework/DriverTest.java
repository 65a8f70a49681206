/*
 * Tests the driver framework from a driver's side: a driver started directly with its devices, the
 * same driver run per gateway behind DriverWithGateways, the check that a driver API is complete,
 * and the retrying stream decorator. LampDriver records the devices it runs and the values they
 * write; its start returns the observer through which devices are later added and removed.
 * Framework services a test does not use are dynamic proxies that throw on any call, so any
 * unexpected use fails the test. One single-thread executor per test instance backs the scheduler
 * and the stream's retries, and it is shut down after each test.
 */
package de.syrazo.drivers.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.drivermodel.driverapi.DefaultDriverConfigurationRequestProcessor;
import de.syrazo.drivers.drivermodel.driverapi.DefaultDriverSearchModeRequestProcessor;
import de.syrazo.drivers.framework.device.AttributeVisitor;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.device.plain.PlainDevice;
import de.syrazo.drivers.framework.device.plain.PlainDeviceFactory;
import de.syrazo.drivers.framework.device.property.PropertyValue;
import de.syrazo.drivers.framework.gateway.DriverWithGateways;
import de.syrazo.drivers.framework.gateway.Gateway;
import de.syrazo.drivers.framework.gateway.discovery.GatewayDiscoverer;
import de.syrazo.drivers.framework.gateway.discovery.GatewayDiscoveryObserver;
import de.syrazo.drivers.framework.stream.MessageStream;
import de.syrazo.drivers.framework.stream.MessageStreamObserver;
import de.syrazo.drivers.framework.stream.util.ConnectRetryingStreamDecorator;
import de.syrazo.drivers.framework.util.driverapi.DriverAPIMissingException;
import de.syrazo.drivers.framework.util.driverapi.ImmutableDriverAPI;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A driver written against the framework: started with its driver API and the devices configured
 * for it, it runs them as plain devices, reports their values and takes writes.
 */
class DriverTest {

	/**
	 * Identifier of the lamp's on property; it is the key in every configuration map and in the
	 * values a host device reports.
	 */
	private static final String ON = DriverConstants.PROFILE_PROPERTY_Lamp_on_ID;

	/** The test's own driver. */
	static final class LampDriver implements Driver {

		/**
		 * Running devices by identifier; onRemoved and stop reach them through this map, and a
		 * second device with the same identifier replaces the first.
		 */
		final Map<String, PlainDevice> devices = new HashMap<>();
		/**
		 * Values the devices asked to write, in arrival order.
		 */
		final List<PropertyValue> written = new ArrayList<>();
		/**
		 * Kept so the gateway test can configure a device through the API this driver was started
		 * with.
		 */
		DriverAPI api;
		/**
		 * Set by stop so the gateway test can see that the inner driver was stopped.
		 */
		boolean stopped;

		/**
		 * Wraps the device as a plain device, starts it with a handler that collects every written
		 * value, and only then indexes it.
		 */
		private void run(final Device device) {
			final PlainDevice plainDevice = PlainDeviceFactory.create(device);
			plainDevice.start(values -> this.written.addAll(Arrays.asList(values)));
			this.devices.put(device.getIdentifier(), plainDevice);
		}

		@Override
		public DeviceConfigurationObserver start(final DriverAPI driverAPI, final Set<Device> existingDevices) {
			this.api = driverAPI;
			// Devices that already exist are started before the observer is returned.
			existingDevices.forEach(this::run);
			return new DeviceConfigurationObserver() {

				@Override
				public void onConfigured(final Device device) {
					run(device);
				}

				@Override
				public void onRemoved(final String deviceIdentifier) {
					// Takes the device out of the map before marking it as being removed; tests
					// read the status from the object they kept.
					LampDriver.this.devices.remove(deviceIdentifier).error(DriverConstants.DeviceStatus.Device_Is_Being_Removed);
				}
			};
		}

		@Override
		public void stop() {
			this.stopped = true;
			// Devices stay in the map but carry the stopped status.
			this.devices.values().forEach(device -> device.error(DriverConstants.DeviceStatus.Driver_Stopped));
		}
	}

	/**
	 * Proxy for the interface whose every method, including equals, hashCode and toString called
	 * through the proxy, throws UnsupportedOperationException with the method's name.
	 */
	private static <T> T unused(final Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			throw new UnsupportedOperationException(method.getName());
		}));
	}

	/**
	 * JUnit makes a new test instance per test method by default, so each test gets its own
	 * executor.
	 */
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

	/**
	 * The discoverer below adds its observers here, so a test can report a found gateway through
	 * the first one and check that stop detached it.
	 */
	private final List<GatewayDiscoveryObserver<Gateway>> discoveryObservers = new ArrayList<>();
	private final GatewayDiscoverer<Gateway> discoverer = new GatewayDiscoverer<Gateway>() {

		@Override
		public boolean attach(final GatewayDiscoveryObserver<Gateway> observer) {
			return discoveryObservers.add(observer);
		}

		@Override
		public boolean detach(final GatewayDiscoveryObserver<Gateway> observer) {
			return discoveryObservers.remove(observer);
		}

		@Override
		public void close() {
			// nothing to release
		}
	};

	@AfterEach
	void shutDownScheduler() {
		// shutdownNow also interrupts a task still running, such as a pending connect retry.
		this.executor.shutdownNow();
	}

	/**
	 * Every service except the device configuration builder factory, which each test adds for
	 * itself and the missing-service test leaves out; the configuration processor starts with no
	 * properties and the search mode processor ignores any requested mode.
	 */
	private ImmutableDriverAPI.Builder apiBuilder() {
		return new ImmutableDriverAPI.Builder()
			.setDataStreamManagement(unused(DataStreamManagement.class))
			.setDiscovererRegistry(unused(DiscovererRegistry.class))
			.setDriverNotificationAPI(unused(DriverNotificationAPI.class))
			.setDriverConfigurationAPI(new DefaultDriverConfigurationRequestProcessor(new ArrayList<>()).getDriverConfigurationAPI())
			.setSearchModeManagement(new DefaultDriverSearchModeRequestProcessor(mode -> {}).getSearchModeManagement())
			.setScheduler(new ScheduledExecutorServiceScheduler(this.executor));
	}

	@Test
	void startedDriverRunsItsDevicesReportsValuesAndTakesWrites(@TempDir final Path directory) throws Exception {
		final LampDriver driver = new LampDriver();
		// Host device whose on property is configured by PlainDeviceTest.switchConfiguration in
		// the temporary directory.
		final PlainDeviceTest.HostDevice kitchen = new PlainDeviceTest.HostDevice(Map.of(ON, PlainDeviceTest.switchConfiguration(directory)));
		// The factory throws, since this test never configures a device through the API.
		final DriverAPI api = apiBuilder().setDeviceConfigurationBuilderFactory((identifier, profile) -> {
			throw new UnsupportedOperationException();
		}).build();

		// A HashSet copy is passed because a set made by Set.of cannot be changed.
		final DeviceConfigurationObserver observer = driver.start(api, new HashSet<>(Set.of(kitchen)));
		// The host device's identifier is lamp-1.
		assertEquals(DriverConstants.DeviceStatus.OK, driver.devices.get("lamp-1").getStatus());
		// A true value from the plain device reaches the host device as the text true.
		driver.devices.get("lamp-1").notifyTrue(ON);
		assertEquals("true", kitchen.reported.get(ON));
		((WritableDataPoint) kitchen.dataPoints.get(ON)).write("false");
		// Writing false on the host's data point just before comes back through the plain device's
		// handler as the first collected value.
		assertEquals("false", driver.written.get(0).getValue());

		// Kept before removal, because onRemoved takes the device out of the map.
		final PlainDevice running = driver.devices.get("lamp-1");
		observer.onRemoved("lamp-1");
		assertEquals(DriverConstants.DeviceStatus.Device_Is_Being_Removed, running.getStatus());
		// stop reaches only devices still in the map, here none.
		driver.stop();
	}

	@Test
	void gatewayDriversRunWhileTheirGatewayIsFoundAndStopWithTheDriver(@TempDir final Path directory) throws Exception {
		final LampDriver gatewayDriver = new LampDriver();
		// Anonymous subclass so the device reports gateway-1 as its gateway identifier attribute.
		final PlainDeviceTest.HostDevice lamp = new PlainDeviceTest.HostDevice(Map.of(ON, PlainDeviceTest.switchConfiguration(directory))) {

			@Override
			public void accept(final AttributeVisitor visitor) {
				visitor.visit("http://syrazo.de#gatewayIdentifier", "gateway-1");
			}
		};
		// The factory returns the same LampDriver for any gateway and the discoverer factory hands
		// back the test's discoverer, so the test sees what the framework passes to the inner
		// driver.
		final DriverWithGateways<Gateway> driver = new DriverWithGateways<>(gateway -> gatewayDriver, driverAPI -> this.discoverer);
		final DriverAPI api = apiBuilder().setDeviceConfigurationBuilderFactory((identifier, profile) -> {
			throw new UnsupportedOperationException();
		}).build();

		final DeviceConfigurationObserver observer = driver.start(api, new HashSet<>(Set.of(lamp)));
		// Devices wait until a gateway with the identifier they carry is found.
		assertTrue(gatewayDriver.devices.isEmpty(), "no gateway driver runs before its gateway is found");
		// The gateway is a lambda giving its identifier, gateway-1, which matches the device's
		// attribute, so the inner driver starts with that device.
		this.discoveryObservers.get(0).onDiscovered(() -> "gateway-1");
		final PlainDevice running = gatewayDriver.devices.get("lamp-1");
		assertEquals(DriverConstants.DeviceStatus.OK, running.getStatus());

		// Removal through the outer observer reaches the inner driver's device.
		observer.onRemoved("lamp-1");
		assertEquals(DriverConstants.DeviceStatus.Device_Is_Being_Removed, running.getStatus());
		// Stopping the outer driver stops the inner one and detaches from the discoverer, leaving
		// the observer list empty.
		driver.stop();
		assertTrue(gatewayDriver.stopped);
		assertTrue(this.discoveryObservers.isEmpty());
	}

	@Test
	void gatewayDriversDeviceAddedWithItsNamesRunsUnderItsGatewayWhenConfiguredAgain(@TempDir final Path directory) throws Exception {
		final LampDriver gatewayDriver = new LampDriver();
		// Collects the attributes set through the builder so they can be replayed on the device
		// configured later.
		final Map<String, String> attributes = new HashMap<>();
		final DriverWithGateways<Gateway> driver = new DriverWithGateways<>(gateway -> gatewayDriver, driverAPI -> this.discoverer);
		// Builder proxy: it records withAttribute pairs and answers true for methods returning
		// boolean and the proxy itself otherwise, so chained builder calls keep working.
		final DriverAPI api = apiBuilder().setDeviceConfigurationBuilderFactory((identifier, profile) -> (DeviceConfigurationBuilder) Proxy.newProxyInstance(
			DeviceConfigurationBuilder.class.getClassLoader(), new Class<?>[] {DeviceConfigurationBuilder.class}, (proxy, method, args) -> {
				if (method.getName().equals("withAttribute")) {
					attributes.put((String) args[0], (String) args[1]);
				}
				return method.getReturnType() == boolean.class ? Boolean.TRUE : proxy;
			})).build();

		// Started with no existing devices.
		final DeviceConfigurationObserver observer = driver.start(api, new HashSet<>());
		// Finding bridge-7 starts the inner driver with a driver API of its own.
		this.discoveryObservers.get(0).onDiscovered(() -> "bridge-7");
		// Configuring through the inner driver's API is expected to add the gateway's identifier
		// as an attribute, which the next assertion checks.
		gatewayDriver.api.configure("lamp-1", DriverConstants.PROFILE_Lamp_ID).fromManufacturer("Test").withModelName("Bulb")
			.withFriendlyName("Porch light").addIfAbsent();
		assertEquals("bridge-7", attributes.get("http://syrazo.de#gatewayIdentifier"));

		// This device carries the recorded attributes, the gateway identifier among them, so it
		// runs at once under bridge-7, which has already been found.
		observer.onConfigured(new PlainDeviceTest.HostDevice(Map.of(ON, PlainDeviceTest.switchConfiguration(directory))) {

			@Override
			public void accept(final AttributeVisitor visitor) {
				attributes.forEach(visitor::visit);
			}
		});
		assertEquals(DriverConstants.DeviceStatus.OK, gatewayDriver.devices.get("lamp-1").getStatus());
		driver.stop();
	}

	@Test
	void aDriverAPIMissingAServiceIsNotBuilt() {
		// A builder without the device configuration builder factory fails to build, and the
		// message names that service.
		final DriverAPIMissingException missing = assertThrows(DriverAPIMissingException.class, () -> apiBuilder().build());
		assertTrue(missing.getMessage().contains("DeviceConfigurationBuilderFactory"));
	}

	@Test
	void aStreamDisconnectedDuringABackgroundConnectIsNotConnectedAgain() throws Exception {
		// Counts connect calls: the first is the caller's, the second the first background
		// attempt.
		final AtomicInteger attempts = new AtomicInteger();
		// Signals that the background attempt has begun; the latch after it lets that attempt end.
		final CountDownLatch backgroundAttempt = new CountDownLatch(1);
		final CountDownLatch release = new CountDownLatch(1);
		final MessageStream<String> unreachable = new MessageStream<String>() {

			@Override
			public boolean attach(final MessageStreamObserver<String> observer) {
				return true;
			}

			@Override
			public boolean connect(final Duration timeout) throws IOException {
				// Only the second attempt blocks; every attempt ends with an IOException.
				if (attempts.incrementAndGet() == 2) {
					// the first background attempt runs until its timeout, as a socket connect does
					backgroundAttempt.countDown();
					// Waits on the count rather than once, so an interrupt only restarts the wait.
					while (release.getCount() > 0) {
						try {
							release.await();
						} catch (final InterruptedException e) {
							// a blocking connect does not end on an interrupt
						}
					}
				}
				throw new IOException("unreachable");
			}

			@Override
			public boolean detach(final MessageStreamObserver<String> observer) {
				return true;
			}

			@Override
			public boolean disconnect() {
				return false;
			}

			@Override
			public void close() {
				// nothing to release
			}
		};
		final ConnectRetryingStreamDecorator<String> stream =
			new ConnectRetryingStreamDecorator<>(unreachable, new ScheduledExecutorServiceScheduler(this.executor));

		// The caller's attempt fails at once, and the decorator is expected to go on connecting in
		// the background.
		assertThrows(IOException.class, () -> stream.connect(Duration.ofMillis(20)));
		assertTrue(backgroundAttempt.await(5, TimeUnit.SECONDS), "the stream is connected in the background");
		// Disconnects while the background attempt is still blocked, then lets that attempt fail.
		stream.disconnect();
		release.countDown();
		// Leaves time for a retry that must not be scheduled.
		Thread.sleep(500);
		// Any retry after the disconnect would raise the count above 2.
		assertEquals(2, attempts.get(), "no connect attempt after the disconnect");
	}
}
