/*
 * Starts driver management as the service wires it, on a temporary folder and an H2 time-series
 * database. Every other per-driver service is a proxy that throws when called. A jar holding only
 * a descriptor and a property profile goes into the store folder; the store installs it into a
 * repository that instantiates the class named in the descriptor from the test's class path.
 * StoreLampDriver records in its static started field and in its collections what the framework
 * did to it, and waitFor polls these until they hold. Some tests check single parts directly: the
 * stream notifier's per-session observers, and an older-API driver together with a data point set
 * adapter built over it by reflection.
 */
package de.syrazo.runtime.service.drivermanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.common.binary.repository.filesystem.FileSystemRepository;
import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.AbstractSYRAZODriver;
import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.DataPointGroupControl;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.SYRAZODriver;
import de.syrazo.drivers.api.SYRAZODriverManagement;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.basic.DriverConstants.DeviceStatus;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.device.DeviceStateObserver;
import de.syrazo.drivers.framework.device.plain.PlainDevice;
import de.syrazo.drivers.framework.device.plain.PlainDeviceFactory;
import de.syrazo.drivers.framework.device.property.PropertyValue;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;
import de.syrazo.runtime.service.drivermanagement.device.environment.EnvironmentBasedDriverManagement;
import de.syrazo.runtime.service.drivermanagement.device.environment.FrameworkDriverInstantiationStrategy;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationException;
import de.syrazo.runtime.service.drivermanagement.driver.repository.AutoInstallStoreDriversIntoRepository;
import de.syrazo.runtime.service.drivermanagement.driver.repository.DriverRepository;
import de.syrazo.runtime.service.drivermanagement.impl.DriverManagement;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.SYRAZODriverInstantiationStrategy;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset.DataPointAvailabilityObserver;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset.DataPointAvailabilitySubject;
import de.syrazo.runtime.service.drivermanagement.impl.storage.DriverConfigurator;
import de.syrazo.runtime.service.drivermanagement.impl.store.PathDriverStore;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamEvent;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamOpened;
import de.syrazo.runtime.service.drivermanagement.stream.impl.DataStreamNotifierControl;
import de.syrazo.runtime.service.drivermanagement.stream.impl.DataStreamNotifierControlImpl;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.EmptyDisposeable;
import de.syrazo.utilities.observer.Observer;
import de.syrazo.utilities.time.series.DatabaseTimeSeriesStorage;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.AutoConnectingDatabaseConnection;
import de.syrazo.utilities.time.series.database.DatabaseCredentials;
import de.syrazo.utilities.time.series.database.sql.SQLDatabase;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Driver management as the service wires it: a driver package put in the driver store directory is installed, its
 * driver started with a driver API; the device it configures is kept in the environment model with its property
 * profile, values the driver reports reach the model and the time series, and writes to the model reach the driver.
 */
class DriverManagementTest {

	/**
	 * ON is the lamp's "on" property. The driver maps its data point to it, and the tests look it
	 * up in the model with it.
	 */
	static final String ON = DriverConstants.PROFILE_PROPERTY_Lamp_on_ID;
	static final String PROFILE = "http://test.example#StoreLamp";

	/** The driver in the package: it configures one lamp and runs its devices as plain devices. */
	public static final class StoreLampDriver implements Driver {

		/**
		 * The field is volatile because the framework may start the driver on another thread while
		 * the test thread polls it. stop() resets it so that no test sees a driver from an earlier
		 * test.
		 */
		static volatile StoreLampDriver started;

		/**
		 * The plain devices running, keyed by device identifier. The maps and sets are concurrent
		 * because framework callbacks and the test thread both use them.
		 */
		final Map<String, PlainDevice> devices = new ConcurrentHashMap<>();
		/**
		 * The values the model has written to the plain devices, in arrival order.
		 */
		final List<PropertyValue> written = new CopyOnWriteArrayList<>();
		/**
		 * The framework's device handles, which one test uses to remove the lamp itself.
		 */
		final Map<String, Device> configured = new ConcurrentHashMap<>();
		/**
		 * The identifiers of devices whose state observers were told of a removal.
		 */
		final Set<String> removed = ConcurrentHashMap.newKeySet();
		volatile boolean stopped;

		/**
		 * Records the device, attaches a state observer that notes a removal, and wraps the device
		 * in a plain device whose write handler collects values. The entry in devices is made
		 * last, so a waitFor on devices.containsKey("lamp-1") only succeeds once the observer and
		 * the plain device are in place.
		 */
		private void run(final Device device) {
			this.configured.put(device.getIdentifier(), device);
			device.attach(new DeviceStateObserver() {

				@Override
				public void onError(final DeviceStatus status) {
				}

				@Override
				public void onRemoved() {
					StoreLampDriver.this.removed.add(device.getIdentifier());
				}

				@Override
				public void onStarted() {
				}
			});
			final PlainDevice plainDevice = PlainDeviceFactory.create(device);
			plainDevice.start(values -> this.written.addAll(List.of(values)));
			this.devices.put(device.getIdentifier(), plainDevice);
		}

		@Override
		public DeviceConfigurationObserver start(final DriverAPI driverAPI, final Set<Device> existingDevices) {
			// Devices that already exist are run before the lamp is configured.
			existingDevices.forEach(this::run);
			try {
				final DeviceConfigurationBuilder lamp = driverAPI.configure("lamp-1", PROFILE).withFriendlyName("Kitchen lamp");
				// Channel 2 lies inside the 1 to 4 range that the descriptor sets for the
				// mandatory "channel" entry of "Switch".
				lamp.withConfiguration("channel", 2).forDataPoint("Switch").ofProperty(ON);
				lamp.addIfAbsent();
			} catch (final Exception e) {
				throw new IllegalStateException(e);
			}
			// Set only after configuring succeeded, so a non-null value means configure returned
			// without throwing.
			started = this;
			return new DeviceConfigurationObserver() {

				@Override
				public void onConfigured(final Device device) {
					run(device);
				}

				@Override
				public void onRemoved(final String deviceIdentifier) {
					// Only the plain device is dropped; the handle stays in configured.
					StoreLampDriver.this.devices.remove(deviceIdentifier);
				}
			};
		}

		@Override
		public void stop() {
			// The removal test polls this flag.
			this.stopped = true;
			this.devices.clear();
		}
	}

	/**
	 * Names the driver "store-lamp-driver" and its class StoreLampDriver, which is loaded from the
	 * class path. It has one read-write data point type "Switch", and its "channel" entry is an
	 * integer from 1 to 4. One test swaps the class name.
	 */
	static final String DESCRIPTOR = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
		+ "<descriptor:SYRAZODriverDescriptor xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
		+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
		+ " xmlns:descriptor=\"http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore\""
		+ " identifier=\"store-lamp-driver\" name=\"Store lamp driver\" vendor=\"Test\" category=\"Lighting\""
		+ " syrazoDriverClass=\"" + StoreLampDriver.class.getName() + "\">\n"
		+ "  <dataPointTypes name=\"Switch\" direction=\"ReadAndWrite\">\n"
		+ "    <mandatoryConfiguration>channel</mandatoryConfiguration>\n"
		+ "  </dataPointTypes>\n"
		+ "  <configurationEntryTypes xsi:type=\"descriptor:IntegerEntry\" name=\"channel\" minimum=\"1\" maximum=\"4\"/>\n"
		+ "</descriptor:SYRAZODriverDescriptor>\n";

	static final String PROFILES = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
		+ "<properties:PropertyProfileModel xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
		+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
		+ " xmlns:properties=\"http://www.syrazo.de/models/Properties-2.0.ecore\">\n"
		+ "  <profiles name=\"StoreLamp\" namespaceURI=\"http://test.example\" friendlyName=\"Store lamp\" vendor=\"Test\""
		+ " mandatoryPropertyTypes=\"//@propertyTypes.0\" primaryProperty=\"//@propertyTypes.0\"/>\n"
		+ "  <propertyTypes xsi:type=\"properties:BooleanPropertyType\" name=\"on\" friendlyName=\"On\" vendor=\"SYRAZO\""
		+ " mandatoryIn=\"//@profiles.0\" writable=\"true\" friendlyNameTrue=\"On\" friendlyNameFalse=\"Off\"/>\n"
		+ "</properties:PropertyProfileModel>\n";

	/** Writes the driver package: descriptor, property profiles (the driver class comes from the class path). */
	static Path writeDriverPackage(final Path folder, final String descriptor) throws Exception {
		// The jar goes into the same "drivers" folder that the PathDriverStore is built over.
		final Path jar = Files.createDirectories(folder.resolve("drivers")).resolve("store-lamp-driver.jar");
		// Closing the JarOutputStream finishes the archive, so the store never sees a jar without
		// its central directory.
		try (OutputStream out = Files.newOutputStream(jar); JarOutputStream jarOut = new JarOutputStream(out)) {
			jarOut.putNextEntry(new ZipEntry("DriverDescriptor.xml"));
			jarOut.write(descriptor.getBytes(StandardCharsets.UTF_8));
			jarOut.closeEntry();
			jarOut.putNextEntry(new ZipEntry("PropertyProfileModel.xmi"));
			jarOut.write(PROFILES.getBytes(StandardCharsets.UTF_8));
			jarOut.closeEntry();
		}
		// The removal test deletes the package through this path.
		return jar;
	}

	/** A driver of the older driver API with one group holding the lamp's data point "on". */
	static final class GroupDriver extends AbstractSYRAZODriver {
		/**
		 * Set in startHook, and used by the tests to add and remove data points in the group.
		 */
		DataPointGroupControl lamps;

		@Override
		protected void initializeHook() {
		}

		@Override
		protected void cleanUpHook() {
		}

		@Override
		protected void startHook(final SYRAZODriverManagement context) {
			this.lamps = getOrCreateDataPointGroup("lamps");
			this.lamps.addDataPoint("on", true, true);
		}

		@Override
		protected DataPoint instantiateDataPoint(final DataPointConfiguration configuration) {
			// Data points of this driver ignore every write.
			return new DataPoint(configuration) {
				@Override
				public void write(final String value) {
				}
			};
		}

		@Override
		protected void stopped() {
		}

		static GroupDriver start() throws Exception {
			final GroupDriver driver = new GroupDriver();
			driver.initialize();
			// The proxy management answers only getDriverIdentifier, with "group-driver". Any
			// other call throws, so the test fails if the driver asks for more.
			driver.start((SYRAZODriverManagement) Proxy.newProxyInstance(SYRAZODriverManagement.class.getClassLoader(),
				new Class<?>[] {SYRAZODriverManagement.class}, (proxy, method, args) -> {
					if (method.getName().equals("getDriverIdentifier")) {
						return DriverIdentifier.create("group-driver");
					}
					throw new UnsupportedOperationException(method.getName());
				}));
			return driver;
		}
	}

	static <T> T unused(final Class<T> type) {
		// Answers toString with the interface's simple name and throws
		// UnsupportedOperationException on any other call, equals and hashCode included. A service
		// that driver management should not touch thus fails loudly when touched.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (method.getName().equals("toString")) {
				return type.getSimpleName();
			}
			throw new UnsupportedOperationException(method.getName());
		}));
	}

	static void waitFor(final BooleanSupplier condition, final String what) throws InterruptedException {
		// Up to 200 checks 25 ms apart, about 5 seconds in all. The last check is the assertion
		// itself, so a condition that turns true on the last sleep still passes.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
		}
		assertTrue(condition.getAsBoolean(), what);
	}

	private SQLDatabase database;
	private DriverManagement driverManagement;
	private PathDriverStore store;

	@AfterEach
	void stop() {
		// Each field is null-checked because the tests from the stream test onwards never start
		// driver management. The store is disconnected first, so it stops acting on the folder
		// before management is disposed.
		if (this.store != null) {
			this.store.disconnect();
		}
		if (this.driverManagement != null) {
			this.driverManagement.dispose();
		}
		if (this.database != null) {
			this.database.disconnect();
		}
		StoreLampDriver.started = null;
	}

	/** What the service builds on start, with the services it asks for replaced by a folder and a database. */
	Environment startDriverManagement(final Path folder) throws Exception {
		// The environment starts with the basic profile model, into which the driver's profile is
		// merged once the driver is installed.
		final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
		environment.setPropertyProfileModel(new BasicSYRAZOPropertyProfileModelFactory().create());
		// An H2 file database at the folder's "series" path, with user "syrazo" and an empty
		// password, for the time series.
		this.database = new SQLDatabase(new AutoConnectingDatabaseConnection(new DatabaseCredentials("org.h2.Driver",
			"jdbc:h2:" + folder.resolve("series").toAbsolutePath(), "syrazo", "")), SQLDatabase.Dialect.H2);

		final EnvironmentBasedDriverManagement.Builder builder = new EnvironmentBasedDriverManagement.Builder();
		builder.setTimeSeriesStorage(new DatabaseTimeSeriesStorage(this.database));
		// Each per-driver factory returns a proxy from unused(), paired with an empty disposeable.
		builder.setDiscovererRegistryFactory(id -> new DisposeableReference<>(unused(DiscovererRegistry.class), new EmptyDisposeable()));
		builder.setDriverNotificationAPIFactory(id -> new DisposeableReference<>(unused(DriverNotificationAPI.class), new EmptyDisposeable()));
		builder.setStreamManagementFactory(id -> new DisposeableReference<>(unused(DataStreamManagement.class), new EmptyDisposeable()));
		builder.setEnvironment(environment);
		this.driverManagement = builder.build();

		// Packages are kept in the folder's "repository" directory. Instantiation goes through the
		// framework strategy wrapped around SYRAZODriverInstantiationStrategy, whose fallback
		// throws for any class handed to it.
		final DriverRepository repository = new DriverRepository(
			new FileSystemRepository<>(Files.createDirectories(folder.resolve("repository")), new DriverConfigurator()),
			identifier -> new FrameworkDriverInstantiationStrategy(new SYRAZODriverInstantiationStrategy(driverClass -> {
				throw new DriverInstantiationException("No instantiation strategy found for " + driverClass.getName());
			}, environment, DriverIdentifier.create(identifier))),
			this.driverManagement);
		// The store watches the same "drivers" folder that writeDriverPackage writes into.
		this.store = new PathDriverStore("pathDriverStore", Files.createDirectories(folder.resolve("drivers")),
			new AutoInstallStoreDriversIntoRepository(repository));
		return environment;
	}

	@Test
	void driverPackageInTheStoreRunsItsDevicesInTheEnvironmentModel(@TempDir final Path folder) throws Exception {
		// The package is written before startup, so the store finds it already there.
		writeDriverPackage(folder, DESCRIPTOR);
		final Environment environment = startDriverManagement(folder);
		this.store.connect();

		waitFor(() -> StoreLampDriver.started != null && StoreLampDriver.started.devices.containsKey("lamp-1"), "driver started with its lamp");
		final StoreLampDriver driver = StoreLampDriver.started;
		// The driver entry in the model is active once the driver has started.
		assertTrue(environment.getDriver("store-lamp-driver").orElseThrow().isActive());

		// The full name is needed because the framework's Device is imported as well.
		final de.syrazo.models.environment.Device lamp = environment.getDevice("lamp-1").orElseThrow();
		assertEquals("store-lamp-driver", lamp.getDriverIdentifier());
		// "Store lamp" is the friendly name set in PROFILES, so the device uses the profile from
		// the package.
		assertEquals("Store lamp", lamp.getProfile().getFriendlyName());
		// the environment's profiles gained the driver's profile, with the device status added to it
		assertTrue(environment.getPropertyProfileModel().getProfile(PROFILE).orElseThrow()
			.getPropertyTypeByIdentifier("http://syrazo.de#deviceStatus").isPresent());

		@SuppressWarnings("unchecked")
		final Property<Boolean, TimeSeries.BooleanTimeSeries> on =
			(Property<Boolean, TimeSeries.BooleanTimeSeries>) lamp.getPropertyByIdentifier(ON).orElseThrow();
		// The driver reports true through its plain device, and the value reaches the model
		// asynchronously.
		driver.devices.get("lamp-1").notifyTrue(ON);
		waitFor(() -> Boolean.TRUE.equals(on.getValue()), "reported value in the model");
		// The time series read at the current time must already hold the reported value.
		assertEquals(Boolean.TRUE, on.getTimeSeries().getValueAt(System.currentTimeMillis()).orElseThrow());

		// The model's write request, given as text, must arrive in the plain device's write
		// handler as "false".
		on.requestValueUpdate("false");
		waitFor(() -> !driver.written.isEmpty(), "write passed to the driver");
		assertEquals("false", driver.written.get(0).getValue());
	}

	@Test
	void packageRemovedFromTheStoreStopsItsDriverAndMarksItsDevices(@TempDir final Path folder) throws Exception {
		final Path jar = writeDriverPackage(folder, DESCRIPTOR);
		final Environment environment = startDriverManagement(folder);
		this.store.connect();
		waitFor(() -> StoreLampDriver.started != null && StoreLampDriver.started.devices.containsKey("lamp-1"), "driver started with its lamp");
		final StoreLampDriver driver = StoreLampDriver.started;

		// Removing the jar from the store folder must lead to the driver being stopped.
		Files.delete(jar);
		waitFor(() -> driver.stopped, "driver stopped after its package was removed");
		final Property<?, ?> status = environment.getDevice("lamp-1").orElseThrow()
			.getPropertyByIdentifier("http://syrazo.de#deviceStatus").orElseThrow();
		// The failure message is built once, at the call, so it shows the status from before the
		// wait.
		waitFor(() -> "Driver Stopped".equals(status.getValue()), "device marked as stopped, was " + status.getValue());
	}

	@Test
	void deviceRemovedByItsDriverIsAnnouncedToItsStateObservers(@TempDir final Path folder) throws Exception {
		writeDriverPackage(folder, DESCRIPTOR);
		final Environment environment = startDriverManagement(folder);
		this.store.connect();
		waitFor(() -> StoreLampDriver.started != null && StoreLampDriver.started.devices.containsKey("lamp-1"), "driver started with its lamp");
		final StoreLampDriver driver = StoreLampDriver.started;

		// No wait follows, so by the time remove() returns, the device must be gone from the model
		// and onRemoved must have run.
		assertTrue(driver.configured.get("lamp-1").remove());
		assertTrue(environment.getDevice("lamp-1").isEmpty());
		assertTrue(driver.removed.contains("lamp-1"), "state observer told of the removal");
	}

	@Test
	void streamObserverAddedToASessionAfterAnEarlierOneLeftKeepsGettingEvents() {
		final DataStreamNotifierControl notifier = DataStreamNotifierControlImpl.create();
		final Observer<DriverDataStreamEvent> earlier = event -> {
		};
		// The same observer is registered twice on "session", which gives two separate
		// registrations.
		final Disposeable first = notifier.getNotifier().addDriverDataStreamObserver(earlier, "session");
		final Disposeable second = notifier.getNotifier().addDriverDataStreamObserver(earlier, "session");
		// The order matters: the first registration leaves, a new observer joins, and then the
		// second registration leaves. The new observer must stay registered through both
		// disposals.
		first.dispose();
		final List<DriverDataStreamEvent> received = new CopyOnWriteArrayList<>();
		notifier.getNotifier().addDriverDataStreamObserver(received::add, "session");
		second.dispose();

		// One event for "session" must reach the remaining observer exactly once.
		notifier.notify(new DriverDataStreamOpened("camera", "caller", "instance"), "session");
		assertEquals(1, received.size());
		notifier.dispose();
	}

	@Test
	void packageNamingAClassThatIsNoDriverIsNotStarted(@TempDir final Path folder) throws Exception {
		// java.lang.String is named as the driver class, and it does not implement Driver.
		writeDriverPackage(folder, DESCRIPTOR.replace(StoreLampDriver.class.getName(), String.class.getName()));
		// the store installs the packages it finds when it is created
		final Environment environment = startDriverManagement(folder);
		this.store.connect();

		// Checked at once without waiting, so neither a driver entry nor a StoreLampDriver start
		// may appear.
		assertTrue(environment.getDrivers().isEmpty());
		assertTrue(StoreLampDriver.started == null);
	}

	@Test
	void dataPointRemovedFromItsGroupIsNoLongerHandedOut() throws Exception {
		final GroupDriver driver = GroupDriver.start();
		assertNotNull(driver.getDataPoint("lamps", "on"));

		// The identifier combines the group's identifier with the point name "on".
		driver.lamps.removeDataPoint(DataPointIdentifier.create(driver.lamps.getGroup().getIdentifier(), "on"));
		assertNull(driver.getDataPoint("lamps", "on"));
	}

	@Test
	void disposedDataPointSetOfAnOlderDriverIsNoLongerTold() throws Exception {
		final GroupDriver driver = GroupDriver.start();
		// the data point set that the driver adapter builds over the driver
		final Constructor<?> constructor = Class.forName("de.syrazo.runtime.service.drivermanagement.impl.adapter.DataPointSetAdapter")
			.getDeclaredConstructor(SYRAZODriver.class);
		// Made accessible so that the test can build the adapter directly over the driver.
		constructor.setAccessible(true);
		final DataPointAvailabilitySubject dataPoints = (DataPointAvailabilitySubject) constructor.newInstance(driver);
		final List<String> told = new CopyOnWriteArrayList<>();
		// The observer waits for "dim", which does not exist yet.
		dataPoints.attach(Set.of(DataPointIdentifier.create(driver.lamps.getGroup().getIdentifier(), "dim").value), new DataPointAvailabilityObserver() {
			@Override
			public void dataPointsAvailable() {
				told.add("available");
			}

			@Override
			public void dataPointsNotAvailable() {
			}
		});
		// dispose is looked up on the adapter's runtime class and called by reflection.
		final Method dispose = dataPoints.getClass().getDeclaredMethod("dispose");
		dispose.setAccessible(true);
		dispose.invoke(dataPoints);

		// Adding "dim" after the disposal must not reach the observer, so told stays empty.
		driver.lamps.addDataPoint("dim", true, true);
		assertEquals(List.of(), told);
	}
}
