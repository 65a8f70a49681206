/*
 * Starts the plain Java framework on its own thread from the program's runtime XML, trimmed to a
 * fixed set of services. The app management is replaced by a wrapper that records the lifecycle
 * executor and the runtime in static fields, and the test reads them through those fields. A
 * driver jar is written into a temporary home first, and the test waits until its driver runs the
 * lamp. It then changes the environment on the bus and packs TryApp into an app jar. Finally it
 * installs and starts the app for a new user and checks the driver, the app's storage, its
 * controllers and the rule set.
 */
package de.syrazo.runtime.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.app.api.device.access.DeviceAPI;
import de.syrazo.app.api.environment.EnvironmentAPI;
import de.syrazo.app.api.rule.RuleAPI;
import de.syrazo.app.api.storage.StorageAPI;
import de.syrazo.deployment.common.RuntimeConfigurations;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.device.plain.PlainDevice;
import de.syrazo.drivers.framework.device.plain.PlainDeviceFactory;
import de.syrazo.framework.plainjava.FrameworkStartMode;
import de.syrazo.framework.plainjava.SYRAZOPlainJavaFramework;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.core.xml.configuration.RuntimeServices;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfiguration;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfigurations;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.monitoring.NoOperationExporter;
import de.syrazo.runtime.service.appmanagement.LifecycleExecutor;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementService;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.impl.AppManagementService;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.util.ModelValueLoader;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The runtime core started from the program's SYRAZORuntime.xml registers the app API controller factories named
 * there; an app installed and started by the app management (through the lifecycle executor that the core hands it)
 * gets its device, environment, storage and rule APIs from the controllers of those factories and uses them.
 */
class AppAPIsTest {

    /**
     * Shared with TryApp, so the driver's data point, the environment lookup and the app's
     * property query all use one property identifier.
     */
    private static final String ON = TryApp.ON;

    /**
     * The test expects a jar written under .syrazo/apps to show up as available in this store;
     * installApp then takes the app from it.
     */
    private static final AppStoreIdentifier LOCAL_STORE = AppStoreIdentifier.create("fileBasedStore");

    /**
     * The app identifier equals the file name of the jar that the test writes.
     */
    private static final AppIdentifier TRY_APP = AppIdentifier.create("try-app.jar");

    /**
     * The program's app management as the runtime core joins it: it gets the core's lifecycle executor and, at its
     * start, the runtime; the test keeps both.
     */
    public static final class ExecutorHoldingAppManagement extends AbstractSYRAZORuntimeService<SYRAZOAppManagementServiceAccess>
            implements SYRAZOAppManagementService {

        /**
         * Static, because the framework creates this class from the class name set in
         * programConfiguration, so the test never holds the instance. Volatile, because the field
         * is written on framework threads and read on the test thread.
         */
        static volatile LifecycleExecutor executor;

        static volatile SYRAZORuntime runtime;

        /**
         * Each hook forwards to this delegate, so the program's app management logic runs
         * unchanged.
         */
        private final AppManagementService appManagement = new AppManagementService();

        public ExecutorHoldingAppManagement() {
            super(SYRAZOAppManagementService.IDENTIFIER, SYRAZOAppManagementServiceAccess.class);
        }

        @Override
        public void setLifecycleExecutor(final LifecycleExecutor lifecycleExecutor) {
            executor = lifecycleExecutor;
            // The executor is stored before it is passed on, so the test can ask it for an app's
            // API controllers later.
            this.appManagement.setLifecycleExecutor(lifecycleExecutor);
        }

        @Override
        protected SYRAZOAppManagementServiceAccess createServiceAccessHook(final ComponentIdentifier componentIdentifier) {
            return this.appManagement.createServiceAccess(componentIdentifier);
        }

        @Override
        protected void validateConfiguration(final Map<String, String> configuration) throws ConfigurationException {
            // Handing the configuration over during validation lets the delegate see it before
            // initialize is called in the next hook.
            this.appManagement.setConfiguration(configuration);
        }

        @Override
        protected void initializeWithValidatedConfiguration(final Map<String, String> configuration) {
            this.appManagement.initialize();
        }

        @Override
        protected void startHook(final SYRAZORuntime context) {
            this.appManagement.start(context);
            // Assigned only after the delegate has started, so a non-null runtime means the app
            // management's services can be used.
            runtime = context;
        }

        @Override
        protected void stopHook() {
            this.appManagement.stop();
            // Cleared on stop, so a stopped runtime is not left visible to the test.
            runtime = null;
        }
    }

    /** The driver of the driver package: it configures one lamp and records what is written to it. */
    public static final class LampDriver implements Driver {

        /**
         * Set at the end of start, after the lamp configuration has been requested; the test polls
         * it and clears it after each test.
         */
        static volatile LampDriver started;

        /**
         * Keyed by device identifier: filled for existing devices and for each newly configured
         * one, and emptied by removals and by stop.
         */
        final Map<String, PlainDevice> devices = new ConcurrentHashMap<>();

        /**
         * Appended from device callbacks while the test thread polls it, hence a copy-on-write
         * list.
         */
        final List<String> written = new CopyOnWriteArrayList<>();

        private void run(final Device device) {
            final PlainDevice plainDevice = PlainDeviceFactory.create(device);
            // Every value in a batch the device receives is recorded as its string, so the app's
            // request to turn a lamp off shows up as "false".
            plainDevice.start(values -> List.of(values).forEach(value -> this.written.add(value.getValue())));
            this.devices.put(device.getIdentifier(), plainDevice);
        }

        @Override
        public DeviceConfigurationObserver start(final DriverAPI driverAPI, final Set<Device> existingDevices) {
            // Devices configured on an earlier start are run again before a new configuration is
            // requested.
            existingDevices.forEach(this::run);
            try {
                // The profile URI joins the namespace and name of the TryLamp profile in PROFILES;
                // channel 1 lies inside the 1 to 4 range that the descriptor allows for the Switch
                // data point, which requires channel.
                final DeviceConfigurationBuilder lamp = driverAPI.configure("lamp-1", "http://test.example#TryLamp")
                        .withFriendlyName("Kitchen lamp");
                lamp.withConfiguration("channel", 1).forDataPoint("Switch").ofProperty(ON);
                // addIfAbsent leaves an existing lamp-1 in place rather than adding a second one.
                lamp.addIfAbsent();
            } catch (final Exception e) {
                // Checked failures are wrapped, so the driver's start fails instead of continuing
                // without a lamp.
                throw new IllegalStateException(e);
            }
            started = this;
            return new DeviceConfigurationObserver() {
                @Override
                public void onConfigured(final Device device) {
                    run(device);
                }

                @Override
                public void onRemoved(final String deviceIdentifier) {
                    LampDriver.this.devices.remove(deviceIdentifier);
                }
            };
        }

        @Override
        public void stop() {
            // Only the device map is cleared; started keeps pointing at this driver until the
            // test's cleanup resets it.
            this.devices.clear();
        }
    }

    /**
     * The driver class is named here by its binary name, so the runtime loads LampDriver from the
     * test class path.
     */
    private static final String DESCRIPTOR = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<descriptor:SYRAZODriverDescriptor xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xmlns:descriptor=\"http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore\""
            + " identifier=\"try-lamp-driver\" name=\"Try lamp driver\" vendor=\"Test\" category=\"Lighting\""
            + " syrazoDriverClass=\"" + LampDriver.class.getName() + "\">\n"
            + "  <dataPointTypes name=\"Switch\" direction=\"ReadAndWrite\">\n"
            + "    <mandatoryConfiguration>channel</mandatoryConfiguration>\n"
            + "  </dataPointTypes>\n"
            + "  <configurationEntryTypes xsi:type=\"descriptor:IntegerEntry\" name=\"channel\" minimum=\"1\" maximum=\"4\"/>\n"
            + "</descriptor:SYRAZODriverDescriptor>\n";

    /**
     * Declares one profile whose single property "on" is both mandatory and primary, and writable,
     * so the app may request new values.
     */
    private static final String PROFILES = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<properties:PropertyProfileModel xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xmlns:properties=\"http://www.syrazo.de/models/Properties-2.0.ecore\">\n"
            + "  <profiles name=\"TryLamp\" namespaceURI=\"http://test.example\" friendlyName=\"Try lamp\" vendor=\"Test\""
            + " mandatoryPropertyTypes=\"//@propertyTypes.0\" primaryProperty=\"//@propertyTypes.0\"/>\n"
            + "  <propertyTypes xsi:type=\"properties:BooleanPropertyType\" name=\"on\" friendlyName=\"On\" vendor=\"SYRAZO\""
            + " mandatoryIn=\"//@profiles.0\" writable=\"true\" friendlyNameTrue=\"On\" friendlyNameFalse=\"Off\"/>\n"
            + "</properties:PropertyProfileModel>\n";

    /**
     * Grants one permission for each of the four APIs the app fetches; the environment is granted
     * read only because the app only reads locations.
     */
    private static final String APP_XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<ns:syrazo-app-configuration xmlns:ns=\"www.syrazo.de/syrazo-app-configuration\" name=\"Try app\""
            + " className=\"" + TryApp.class.getName() + "\">\n"
            + "  <api-permission name=\"" + DeviceAPI.class.getName() + "\" type=\"READ_WRITE\"/>\n"
            + "  <api-permission name=\"" + EnvironmentAPI.class.getName() + "\" type=\"READ\"/>\n"
            + "  <api-permission name=\"" + StorageAPI.class.getName() + "\" type=\"READ_WRITE\"/>\n"
            + "  <api-permission name=\"" + RuleAPI.class.getName() + "\" type=\"READ_WRITE\"/>\n"
            + "</ns:syrazo-app-configuration>\n";

    @TempDir
    Path home;

    /**
     * Keeps the real user.home so the cleanup can restore it for the rest of the JVM.
     */
    private String userHome;

    private SYRAZOPlainJavaFramework framework;

    /**
     * The start runs on this thread, so the test can poll isStarted and notice if the thread dies.
     */
    private Thread starter;

    @BeforeEach
    void useTemporaryHome() {
        // the data directory is ${user.home}/.syrazo, the driver store ${user.home}/.syrazo/drivers
        this.userHome = System.getProperty("user.home");
        // Must happen before the driver jar is written and the framework starts, because both use
        // the redirected home.
        System.setProperty("user.home", this.home.toString());
    }

    @AfterEach
    void stopRuntime() throws InterruptedException {
        // The framework is null when the test failed before creating it; in that case only the
        // property and the static field are reset.
        if (this.framework != null) {
            this.framework.stop();
            // The join is bounded at 30 s, so a start that never returns cannot hang the test run.
            this.starter.join(TimeUnit.SECONDS.toMillis(30));
        }
        System.setProperty("user.home", this.userHome);
        // Reset so a following test does not see a driver left over from this runtime.
        LampDriver.started = null;
    }

    private static void waitFor(final BooleanSupplier condition, final String what) throws InterruptedException {
        // Polls every 25 ms for up to 30 s. The condition is evaluated once more for the
        // assertion, so a condition that turns true just at the deadline still passes.
        final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean(), what);
    }

    private static void writeJar(final Path jar, final Map<String, byte[]> entries) throws Exception {
        // Creates missing parents such as .syrazo/drivers inside the temporary home.
        Files.createDirectories(jar.getParent());
        try (OutputStream out = Files.newOutputStream(jar); JarOutputStream jarOut = new JarOutputStream(out)) {
            for (final Map.Entry<String, byte[]> entry : entries.entrySet()) {
                // Each map key becomes one entry path in the jar; no manifest is written.
                jarOut.putNextEntry(new ZipEntry(entry.getKey()));
                jarOut.write(entry.getValue());
                jarOut.closeEntry();
            }
        }
    }

    /**
     * The program's runtime XML with the services that the device, environment and storage controllers, the driver
     * management and the hcc service (whose rule set the rule controller takes) need, the HTTP service on a free port,
     * and the app management as this test holds it.
     */
    private static RuntimeXMLConfiguration programConfiguration() throws Exception {
        final RuntimeXMLConfiguration configuration;
        try (InputStream xml = AppAPIsTest.class.getClassLoader().getResourceAsStream("SYRAZORuntime.xml")) {
            configuration = RuntimeXMLConfigurations.loadConfiguration(xml);
        }
        final RuntimeServices program = configuration.getServices();
        // A fresh services object: only the services copied below are started, and every other
        // service of the program's XML is left out.
        final RuntimeServices services = new RuntimeServices();
        services.storage = program.storage;
        services.storagePreparation = program.storagePreparation;
        services.settings = program.settings;
        services.permission = program.permission;
        services.tls = program.tls;
        services.situationProfiles = program.situationProfiles;
        services.discovery = program.discovery;
        services.userManagement = program.userManagement;
        services.http = program.http;
        services.bus = program.bus;
        services.notification = program.notification;
        services.driverManagement = program.driverManagement;
        services.analytics = program.analytics;
        services.update = program.update;
        services.hcc = program.hcc;
        // Port 0 lets the system pick a free port; the socket is closed before the HTTP service
        // binds that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            // This changes the HTTP entry map taken from the loaded program configuration.
            services.http.put("http.port", Integer.toString(socket.getLocalPort()));
        }
        services.appManagement = program.appManagement;
        // The framework then instantiates the wrapper above instead of the program's app
        // management class.
        services.appManagement.setClassName(ExecutorHoldingAppManagement.class.getName());
        configuration.setServices(services);
        return configuration;
    }

    @Test
    void anAppGetsItsAPIsThroughTheControllerFactoriesAndUsesThem() throws Exception {
        // Written before the runtime starts, so the driver management finds the package in its
        // driver store.
        writeJar(this.home.resolve(".syrazo/drivers/try-lamp-driver.jar"), Map.of(
                "DriverDescriptor.xml", DESCRIPTOR.getBytes(StandardCharsets.UTF_8),
                "PropertyProfileModel.xmi", PROFILES.getBytes(StandardCharsets.UTF_8)));

        final RuntimeXMLConfiguration xml = programConfiguration();
        this.framework = new SYRAZOPlainJavaFramework(FrameworkStartMode.TEST, new NoOperationExporter());
        // A failed start is wrapped and ends the thread; the wait below then stops early because
        // the thread is no longer alive.
        this.starter = new Thread(() -> {
            try {
                this.framework.start(RuntimeConfigurations.createRuntimeConfiguration(xml));
            } catch (final Exception e) {
                throw new IllegalStateException(e);
            }
        });
        this.starter.start();
        // The wait also ends when the starter thread has died; the assertion after it then tells a
        // failed start apart from success.
        waitFor(() -> this.framework.isStarted() || !this.starter.isAlive(), "runtime started");
        assertTrue(this.framework.isStarted(), "runtime started");
        // The driver must have run lamp-1, not merely started, before the environment can report
        // the lamp's value.
        waitFor(() -> LampDriver.started != null && LampDriver.started.devices.containsKey("lamp-1"), "driver runs its lamp");

        // the home as the user interfaces change it on the bus: a room, and the lamp reports that it is on
        final SYRAZORuntime runtime = ExecutorHoldingAppManagement.runtime;
        // Loads the global environment model from the bus; orElseThrow fails the test if the model
        // is not there.
        final Environment environment = ModelValueLoader.createGlobal(Environment.IDENTIFIER, Environment.class)
                .load(runtime.getServiceAccess(SYRAZOBusServiceAccess.class)).orElseThrow();
        environment.addRoom("kitchen", "Kitchen", RoomType.KITCHEN, 1);
        // Reports the lamp as on and waits until the environment shows TRUE, so the app reads true
        // when it starts.
        LampDriver.started.devices.get("lamp-1").notifyTrue(ON);
        waitFor(() -> Boolean.TRUE.equals(environment.getDevice("lamp-1").orElseThrow().getPropertyByIdentifier(ON).orElseThrow().getValue()),
                "lamp reported on");

        // put into the local store, installed for its user and started by the app management
        final Path jar = this.home.resolve(".syrazo/apps/try-app.jar");
        // For example, de/syrazo/runtime/core/TryApp.class, the resource path of the compiled app
        // class.
        final String appClassFile = TryApp.class.getName().replace('.', '/') + ".class";
        try (InputStream appClass = getClass().getClassLoader().getResourceAsStream(appClassFile)) {
            // The app jar holds only the app descriptor and TryApp's class file.
            writeJar(jar, Map.of("SYRAZOApp.xml", APP_XML.getBytes(StandardCharsets.UTF_8), appClassFile, appClass.readAllBytes()));
        }
        final UserIdentifier alice = runtime.getServiceAccess(SYRAZOUserManagementServiceAccess.class).createUser("alice", "secret123".toCharArray());
        final SYRAZOAppManagementServiceAccess appManagement = runtime.getServiceAccess(SYRAZOAppManagementServiceAccess.class);
        // Waits up to 100 × 50 ms = 5 s for the store to list the jar; if it never does,
        // installApp is called anyway.
        for (int i = 0; i < 100 && !appManagement.getAvailableApps(LOCAL_STORE).contains(TRY_APP); i++) {
            Thread.sleep(50);
        }
        final AppInstanceIdentifier app = appManagement.installApp(TRY_APP, LOCAL_STORE, alice);
        appManagement.start(app);

        // the app switched the lamp over through the device API and kept what it read in its storage
        waitFor(() -> LampDriver.started.written.contains("false"), "the app's value request reached the driver");
        // Stays null if no controller offers a StorageAPI, and then the loadString call below
        // throws a NullPointerException.
        StorageAPI storage = null;
        final LifecycleExecutor executor = ExecutorHoldingAppManagement.executor;
        // The keys of the executor's map are the app's API controllers; the one whose API is a
        // StorageAPI is kept.
        for (final IOLITEAPIController<?> controller : executor.getAppAPIController(app).keySet()) {
            if (controller.getAPI() instanceof StorageAPI) {
                storage = (StorageAPI) controller.getAPI();
            }
        }
        // Four controllers, one for each API permission in APP_XML.
        assertEquals(4, executor.getAppAPIController(app).size());
        // "true" is the value the lamp reported before the app started; the app stored it and then
        // requested the opposite value.
        assertEquals("true", storage.loadString("lamp-1.on"));
        // The kitchen is the only room added, so the app's sorted list of place names is just
        // "Kitchen".
        assertEquals(List.of("Kitchen"), storage.loadStringList("places"));
        // and offered the rules a condition of its own, in the rule set that the hcc service put on the bus
        final RuleSet rules = ModelValueLoader.createGlobal(ModelIdentifier.createInSYRAZONamespace("RuleSet"), RuleSet.class)
                .load(runtime.getServiceAccess(SYRAZOBusServiceAccess.class)).orElseThrow();
        // Only conditions of this app instance are kept; each is rendered as app name plus element
        // identifier, e.g. "Try app lamp-switched".
        assertEquals(List.of("Try app " + TryApp.LAMP_SWITCHED), rules.getAppConditions().stream().filter(c -> app.value.equals(c.getAppInstanceIdentifier()))
                .map(c -> c.getAppName() + " " + c.getElementIdentifier()).collect(Collectors.toList()));

        // Stops the app before the cleanup stops the framework.
        appManagement.stop(app);
    }
}
