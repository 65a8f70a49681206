/*
 * Tests the app management service end to end. Before each test a jar holding SYRAZOApp.xml and
 * the class of HelloApp is packed into an apps folder, which the app management reads as its
 * file-based local store. Each test starts a ServicesTestRuntime with discovery, HTTP, bus, user
 * management and app management over the same data directory. It then creates users, waits until
 * the store offers the jar, and installs, starts, stops or uninstalls the app, checking the
 * results through the app management and permission accesses. The restart tests run two runtimes
 * over one data directory, and the purchase test adds an HTTPS app store whose certificate it
 * trusts through a trust store in the global storage.
 */
package de.syrazo.runtime.service.appmanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.app.api.storage.StorageAPI;
import de.syrazo.app.api.storage.controller.Factory;
import de.syrazo.framework.plainjava.ServicesTestRuntime;
import de.syrazo.runtime.app.xml.configuration.AppXMLConfiguration;
import de.syrazo.runtime.app.xml.configuration.AppXMLConfigurationUtils;
import de.syrazo.runtime.app.xml.configuration.AppXMLPermission;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.impl.AppManagementService;
import de.syrazo.runtime.service.bus.impl.BusService;
import de.syrazo.runtime.service.discovery.impl.DiscoveryService;
import de.syrazo.runtime.service.http.grizzly.GrizzlyHTTPService;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.impl.UserManagementService;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.net.URL;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standins.AppStoreStandIn;
import standins.LoopbackTLS;

class AppManagementServiceTest {

    /**
     * Its value matches the fileBasedStore settings key used in start, as standInStore does for
     * the purchase test's store.
     */
    private static final AppStoreIdentifier LOCAL_STORE = AppStoreIdentifier.create("fileBasedStore");
    /**
     * The app identifier is the jar's file name in the store folder.
     */
    private static final AppIdentifier HELLO = AppIdentifier.create("hello.jar");

    @TempDir
    Path data;

    /**
     * The local store's folder, set by packApp before each test.
     */
    private Path apps;

    /**
     * Packs the app: its configuration (name, main class, the storage API it asks to read and write) and its class.
     */
    @BeforeEach
    void packApp() throws Exception {
        this.apps = Files.createDirectories(this.data.resolve("apps"));
        final AppXMLConfiguration configuration = new AppXMLConfiguration();
        configuration.setName("Hello");
        configuration.setClassName(HelloApp.class.getName());
        // Asks for READ_WRITE on the storage API by its class name; the first test reads this
        // grant back from the permission service for the installed instance.
        final AppXMLPermission permission = new AppXMLPermission();
        permission.setName(StorageAPI.class.getName());
        permission.setType(SYRAZOPermissionType.READ_WRITE.name());
        configuration.setAPIPermissions(List.of(permission));
        // The entry path mirrors the package, e.g. a class a.b.HelloApp is stored as
        // a/b/HelloApp.class.
        final String classFile = HelloApp.class.getName().replace('.', '/') + ".class";
        // The compiled HelloApp class is read from the test class path and copied into the jar
        // unchanged.
        try (OutputStream out = Files.newOutputStream(this.apps.resolve("hello.jar"));
                JarOutputStream jar = new JarOutputStream(out);
                InputStream appClass = HelloApp.class.getClassLoader().getResourceAsStream(classFile)) {
            // JarOutputStream closes each entry when the next one is opened, so the two writes
            // land in separate entries.
            jar.putNextEntry(new JarEntry("SYRAZOApp.xml"));
            jar.write(AppXMLConfigurationUtils.convert(configuration).getBytes(StandardCharsets.UTF_8));
            jar.putNextEntry(new JarEntry(classFile));
            appClass.transferTo(jar);
        }
    }

    private ServicesTestRuntime start() throws Exception {
        // No further settings and no further global storage files.
        return start(Map.of(), Map.of());
    }

    /**
     * Starts the app management with the local store and the given further settings and global storage files.
     */
    private ServicesTestRuntime start(final Map<String, String> settings, final Map<String, Path> globalResources)
            throws Exception {
        // The HTTP port is chosen per runtime, so the two runtimes of a restart test can use
        // different ports.
        final int httpPort = ServicesTestRuntime.freeLoopbackPort();
        // Copied because the given settings may be an immutable Map.of. The store folder below is
        // expressed relative to the real temporary directory, e.g. with tmpdir /tmp and apps at
        // /tmp/junit1/apps the value is file:${java.io.tmpdir}/junit1/apps/; both paths go through
        // toRealPath so a symlinked temporary directory still relativizes.
        final Map<String, String> appManagementSettings = new HashMap<>(settings);
        // named with a variable of the system, as the shipped configuration names its folder below ${user.home}
        appManagementSettings.put("fileBasedStore", "file:${java.io.tmpdir}/"
                + Path.of(System.getProperty("java.io.tmpdir")).toRealPath().relativize(this.apps.toRealPath()) + "/");
        // Installed apps live under the per-test data directory, so a second runtime over that
        // directory finds them again.
        appManagementSettings.put("installedAppsDir", this.data.resolve("installed").toString());
        // the apps' models reach them over the bus, which the HTTP service carries
        return ServicesTestRuntime.start(this.data,
                ServicesTestRuntime.service("discovery", DiscoveryService.class, 3, Map.of("announce.dnssd", "false"))
                        + ServicesTestRuntime.service("http", GrizzlyHTTPService.class, 4,
                        Map.of("http.port", String.valueOf(httpPort), "ssl.enabled", "false", "ste.cookie", "true"))
                        + ServicesTestRuntime.service("bus", BusService.class, 5, Map.of())
                        + ServicesTestRuntime.userManagement()
                        + ServicesTestRuntime.service("app-management", AppManagementService.class, 8, appManagementSettings),
                ServicesTestRuntime.service("storage-api-controller-factory", Factory.class, 1, Map.of()), globalResources);
    }

    /**
     * The local store finds the packages of its folder on its own schedule.
     */
    private static void awaitOffered(final SYRAZOAppManagementServiceAccess appManagement) throws Exception {
        // Polls every 100 ms for at most 100 rounds, about ten seconds, and then returns without
        // throwing even if the app is still not offered.
        for (int i = 0; i < 100 && !appManagement.getAvailableApps(LOCAL_STORE).contains(HELLO); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    void anAppIsInstalledWithItsPermissionsStartedStoppedAndUninstalled() throws Exception {
        try (ServicesTestRuntime runtime = start()) {
            final UserIdentifier alice = runtime.access(SYRAZOUserManagementServiceAccess.class)
                    .createUser("alice", "secret123".toCharArray());
            final SYRAZOAppManagementServiceAccess appManagement = runtime.access(SYRAZOAppManagementServiceAccess.class);
            final SYRAZOPermissionServiceAccess permissions = runtime.access(SYRAZOPermissionServiceAccess.class);
            awaitOffered(appManagement);

            // Installation returns a new instance identifier, while getInstalledApps lists app
            // identifiers per user.
            final AppInstanceIdentifier hello = appManagement.installApp(HELLO, LOCAL_STORE, alice);
            assertEquals(Set.of(HELLO), appManagement.getInstalledApps(alice));
            // The grant for the instance is the READ_WRITE written into SYRAZOApp.xml by packApp.
            assertEquals(SYRAZOPermissionType.READ_WRITE, permissions.getResourcePermission(hello, StorageAPI.class.getName()));

            appManagement.start(hello);
            assertEquals(AppState.STARTED, appManagement.getAppState(hello));
            appManagement.stop(hello);
            assertEquals(AppState.INACTIVE, appManagement.getAppState(hello));

            // Uninstalling by instance identifier also removes that entity from the permission
            // service.
            appManagement.uninstallApp(hello);
            assertTrue(appManagement.getInstalledApps(alice).isEmpty());
            assertFalse(permissions.containsEntity(hello));
            // An identifier the store does not offer is refused with UnknownIdentifierException.
            assertThrows(UnknownIdentifierException.class,
                    () -> appManagement.installApp(AppIdentifier.create("unknown.jar"), LOCAL_STORE, alice));
        }
    }

    @Test
    void anInstalledAppIsNotInstalledTwiceAndOnlyInstalledAppsAreUninstalled() throws Exception {
        try (ServicesTestRuntime runtime = start()) {
            final SYRAZOUserManagementServiceAccess users = runtime.access(SYRAZOUserManagementServiceAccess.class);
            final UserIdentifier alice = users.createUser("alice", "secret123".toCharArray());
            final UserIdentifier bob = users.createUser("bob", "secret456".toCharArray());
            final SYRAZOAppManagementServiceAccess appManagement = runtime.access(SYRAZOAppManagementServiceAccess.class);
            awaitOffered(appManagement);
            appManagement.installApp(HELLO, LOCAL_STORE, alice);

            // Installing the same app again for the same user is refused.
            assertThrows(InstallationException.class, () -> appManagement.installApp(HELLO, LOCAL_STORE, alice));
            // Uninstalling for a user who never installed the app is refused, and the earlier
            // installation stays in place.
            assertThrows(UninstallationException.class, () -> appManagement.uninstallApp(HELLO, bob));
            assertEquals(Set.of(HELLO), appManagement.getInstalledApps(alice));
        }
    }

    @Test
    void installedAppsAreKeptOverARestartAndStartedAgain() throws Exception {
        // Declared outside the first runtime so the second one can query the same instance.
        final AppInstanceIdentifier hello;
        try (ServicesTestRuntime runtime = start()) {
            hello = installHelloForAlice(runtime);
            // The app is left started when the runtime closes; the second runtime must report it
            // as STARTED again.
            runtime.access(SYRAZOAppManagementServiceAccess.class).start(hello);
        }
        try (ServicesTestRuntime runtime = start()) {
            final SYRAZOAppManagementServiceAccess appManagement = runtime.access(SYRAZOAppManagementServiceAccess.class);

            // The instance identifier from the first run still resolves to the app after the
            // restart.
            assertEquals(HELLO, appManagement.identifyApp(hello));
            assertEquals(AppState.STARTED, appManagement.getAppState(hello));
        }
    }

    @Test
    void installedAppsAreKeptOverARestartWhenAStoredEntryIsMalformed() throws Exception {
        final AppInstanceIdentifier hello;
        try (ServicesTestRuntime runtime = start()) {
            hello = installHelloForAlice(runtime);
        }
        // an entry that cannot be read stands before the app's entry in the stored registry
        final Path registry;
        // Finds the stored registry by its file name, metadata, anywhere below the data directory;
        // the first match is taken and its absence fails the test.
        try (Stream<Path> files = Files.walk(this.data)) {
            registry = files.filter(file -> file.getFileName().toString().equals("metadata")).findFirst().orElseThrow();
        }
        // The registry is a JSON array, and an empty object is put in front of its entries, e.g.
        // [A] becomes [{}, A], so that loading meets the unreadable entry first.
        final JSONArray entries = new JSONArray(Files.readString(registry));
        Files.writeString(registry, new JSONArray().put(new JSONObject()).putAll(entries).toString());

        try (ServicesTestRuntime runtime = start()) {
            // The app can only be identified if loading skips the malformed entry instead of
            // giving up on the whole registry.
            assertEquals(HELLO, runtime.access(SYRAZOAppManagementServiceAccess.class).identifyApp(hello));
        }
    }

    /**
     * Shared first run of both restart tests: creates the user, waits for the offer, installs and
     * returns the instance.
     */
    private static AppInstanceIdentifier installHelloForAlice(final ServicesTestRuntime runtime) throws Exception {
        final UserIdentifier alice = runtime.access(SYRAZOUserManagementServiceAccess.class)
                .createUser("alice", "secret123".toCharArray());
        final SYRAZOAppManagementServiceAccess appManagement = runtime.access(SYRAZOAppManagementServiceAccess.class);
        awaitOffered(appManagement);
        return appManagement.installApp(HELLO, LOCAL_STORE, alice);
    }

    @Test
    void aPurchaseThatTheStoreReportsUnpaidInstallsNothing() throws Exception {
        // the store's certificate, and a trust store with it for the box
        final Path keys = this.data.resolve("keys");
        // Writes server.p12 and trust.jks into keys; both are opened below with the password
        // secret.
        ServicesTestRuntime.createLoopbackCertificate(keys);
        final SSLContext storeContext;
        try (InputStream in = Files.newInputStream(keys.resolve("server.p12"))) {
            storeContext = LoopbackTLS.serverContext(in, "secret".toCharArray());
        }
        try (AppStoreStandIn store = new AppStoreStandIn(0, storeContext)) {
            // The store offers the same jar with the same READ_WRITE storage grant as the local
            // package.
            store.offer(HELLO.value, "Hello", "1.0.0", Files.readAllBytes(this.apps.resolve("hello.jar")),
                    Map.of(StorageAPI.class.getName(), SYRAZOPermissionType.READ_WRITE.name()));
            // The standInStore key gives the store's URL; the resource names refer to global
            // storage entries, and store_truststore.jks is filled from trust.jks through the
            // global resources argument.
            final Map<String, String> settings = Map.of("standInStore", store.getStoreURL(),
                    "trustStoreResourceName", "store_truststore.jks", "trustStorePasswordResourceName", "ssl_keystore_secret",
                    "clientKeyStoreResourceName", "ssl_client_keystore.jks", "keyStorePasswordResourceName", "ssl_keystore_secret");
            try (ServicesTestRuntime runtime = start(settings, Map.of("store_truststore.jks", keys.resolve("trust.jks")))) {
                final SYRAZOUserManagementServiceAccess users = runtime.access(SYRAZOUserManagementServiceAccess.class);
                final UserIdentifier alice = users.createUser("alice", "secret123".toCharArray());
                final SYRAZOUser aliceInfo = users.getUserInfo(alice);
                // Gives the user a global identifier and writes it back with updateUser before the
                // purchase starts.
                aliceInfo.setGlobalIdentifier("alice-account");
                users.updateUser(aliceInfo);
                final SYRAZOAppManagementServiceAccess appManagement = runtime.access(SYRAZOAppManagementServiceAccess.class);

                final URL login = appManagement.initiateAppPurchase(HELLO, AppStoreIdentifier.create("standInStore"), alice,
                        new URL("http://127.0.0.1/hcc/"));

                // the user signs in at the store, which then reports the purchase back to the box
                final HttpsURLConnection signIn = (HttpsURLConnection) login.openConnection();
                // The store's certificate is trusted only through trust.jks, so this connection
                // gets its own socket factory instead of the JVM default.
                signIn.setSSLSocketFactory(trusting(keys.resolve("trust.jks")).getSocketFactory());
                final JSONObject purchaseResult;
                try (InputStream in = signIn.getInputStream()) {
                    purchaseResult = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                // The store reports the purchase as unpaid; handing this result to the app
                // management must fail, name the status in the message and leave the user with no
                // installed apps.
                assertEquals("unpaid", purchaseResult.getJSONObject("result").getString("status"));
                final InstallationException refused = assertThrows(InstallationException.class,
                        () -> appManagement.handleAppPurchaseResult(purchaseResult));
                assertTrue(refused.getMessage().contains("unpaid"), refused.getMessage());
                assertTrue(appManagement.getInstalledApps(alice).isEmpty());
            }
        }
    }

    /**
     * Builds a client TLS context that trusts exactly the certificates in the given JKS store,
     * opened with the password secret.
     */
    private static SSLContext trusting(final Path trustStore) throws Exception {
        final KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(trustStore)) {
            store.load(in, "secret".toCharArray());
        }
        final TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        final SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers mean the client presents no certificate of its own, and a null random
        // source leaves the choice to the default.
        context.init(null, trust.getTrustManagers(), null);
        return context;
    }
}
