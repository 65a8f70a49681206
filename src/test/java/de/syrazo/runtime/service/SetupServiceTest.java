/*
 * Starts storage, HTTP, bus and setup services through a ServiceRunner before each test, then
 * drives the setup endpoints over real HTTP connections to the local port. The network service
 * access is built from dynamic proxies whose WLAN interface reports the networks in the networks
 * set. The proxies read and write the connected map, so a connect posted over HTTP changes what
 * the next scan reports. startServices must put the environment model on the bus before
 * SetupService starts. The first test calls it again after close, to show that completion is kept
 * across a restart on the same data directory.
 */
package de.syrazo.runtime.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.impl.BusService;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.network.KeySecuredNetwork;
import de.syrazo.runtime.service.network.Network;
import de.syrazo.runtime.service.network.NetworkSecurityVisitor;
import de.syrazo.runtime.service.network.SYRAZONetworkServiceAccess;
import de.syrazo.runtime.service.network.UnsecuredNetwork;
import de.syrazo.runtime.service.network.WirelessNetwork;
import de.syrazo.runtime.service.network.WirelessNetworkInterface;
import de.syrazo.runtime.service.setup.SetupService;
import de.syrazo.runtime.service.setup.http.access.HTTPServiceAccessFacade;
import de.syrazo.runtime.service.setup.network.NetworkHttpRequestProvider;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The setup wizard that the setup service serves under /setup/ over the HTTP service, with the storage and bus (holding
 * the environment model, as driver management puts it there) services it asks for, and the networks it sees.
 */
class SetupServiceTest {

    /**
     * JUnit gives each test a fresh directory, and the restart inside the first test reuses it;
     * that reuse is how the finished state is found again.
     */
    @TempDir
    Path dataDirectory;

    /**
     * Replaced by each startServices call and closed after each test; the first test also closes
     * it itself before restarting.
     */
    private ServiceRunner runner;
    /**
     * The port startStorageAndHTTP bound the HTTP service to; request builds every URL from it.
     */
    private int port;

    /**
     * The network the box sees: "Home", secured with the key "secret", and "Cafe", open; the network service itself
     * is not started here (its WLAN helper script is fixed once a JVM, which the network service's own test sets).
     */
    private final Map<String, Boolean> connected = new ConcurrentHashMap<>(Map.of("Home", false, "Cafe", false));

    /**
     * Builds a proxy that implements both the given security type and WirelessNetwork, and answers
     * each call by method name. equals and hashCode use identity, so two proxies with the same
     * name are distinct elements of a set. Any method not listed answers with the type's simple
     * name and the network name.
     */
    private Object network(final String name, final Class<? extends Network> type) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type, WirelessNetwork.class}, (proxy, method, arguments) -> {
            switch (method.getName()) {
                case "getName":
                    return name;
                case "isConnected":
                    // Reads the shared map on every call, so a change made by connect or
                    // disconnect shows at the next scan.
                    return this.connected.get(name);
                case "getSignalStrength":
                    return -50.0;
                case "getInternetProtocolAddress":
                    // Only a connected network reports an address, so a disconnected one reports
                    // an empty Optional.
                    return this.connected.get(name) ? Optional.of("127.0.0.1") : Optional.empty();
                case "connect":
                    // A null argument array means the no-argument connect, which always joins. A
                    // call with a key is refused with IOException unless the key is "secret"; the
                    // test expects the service to answer that refusal with status 500.
                    if (arguments != null && !"secret".equals(arguments[0])) {
                        throw new IOException("wrong key");
                    }
                    this.connected.put(name, true);
                    return null;
                case "disconnect":
                    this.connected.put(name, false);
                    return null;
                case "accept":
                    // Picks the visitor overload from the interface the proxy was built with: Home
                    // is KeySecuredNetwork and Cafe is UnsecuredNetwork. The secured flag in the
                    // scan results depends on this choice.
                    if (proxy instanceof KeySecuredNetwork) {
                        ((NetworkSecurityVisitor) arguments[0]).visit((KeySecuredNetwork) proxy);
                    } else {
                        ((NetworkSecurityVisitor) arguments[0]).visit((UnsecuredNetwork) proxy);
                    }
                    return null;
                // Both report success without changing any state.
                case "attach":
                case "detach":
                    return true;
                // Identity hashing lets the duplicate Home added in one test stay a separate
                // element of the networks set.
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == arguments[0];
                default:
                    return type.getSimpleName() + " " + name;
            }
        });
    }

    /** The networks that the box's WLAN interface finds at each scan. */
    private final Set<WirelessNetwork> networks = ConcurrentHashMap.newKeySet();

    /**
     * Clears the networks set and refills it with fresh Home and Cafe proxies, then wraps them in
     * a WLAN interface proxy. That interface is the one the returned access lists. Each interface
     * built here reads the same set, so a later call changes what an earlier interface scans. The
     * connected map is not reset here.
     */
    private SYRAZONetworkServiceAccess networkAccess() {
        this.networks.clear();
        this.networks.add((WirelessNetwork) this.network("Home", KeySecuredNetwork.class));
        this.networks.add((WirelessNetwork) this.network("Cafe", UnsecuredNetwork.class));
        final WirelessNetworkInterface wlan = (WirelessNetworkInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WirelessNetworkInterface.class}, (proxy, method, arguments) -> {
                    switch (method.getName()) {
                        case "scan":
                            // Each scan returns a copy, so the service iterates a snapshot while a
                            // test adds to the set; with the duplicate Home added, the copy holds
                            // three elements.
                            return Set.copyOf(this.networks);
                        case "getConnectedNetwork":
                            // Returns the first connected network in set iteration order, or empty
                            // when none is connected.
                            return this.networks.stream().filter(Network::isConnected).findFirst();
                        case "getName":
                            return "wlan0";
                        case "isActive":
                            return true;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == arguments[0];
                        default:
                            // Other methods that return Optional yield an empty one; all remaining
                            // methods return null.
                            return method.getReturnType() == Optional.class ? Optional.empty() : null;
                    }
                });
        // Every method other than getWirelessNetworkInterfaces returns an empty set, so the
        // service sees only this one WLAN interface.
        return (SYRAZONetworkServiceAccess) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SYRAZONetworkServiceAccess.class},
                (proxy, method, arguments) -> method.getName().equals("getWirelessNetworkInterfaces") ? Set.of(wlan) : Set.of());
    }

    /**
     * Storage and HTTP start first, which yields the port. The network access is provided before
     * the bus and setup services start. The environment is added to the bus global group under the
     * driver_management identity before SetupService starts.
     */
    @BeforeEach
    void startServices() throws Exception {
        this.runner = new ServiceRunner();
        this.port = this.runner.startStorageAndHTTP(this.dataDirectory);
        this.runner.provide(SYRAZONetworkServiceAccess.class, this.networkAccess());
        this.runner.startFromProgramConfiguration(Map.of(), BusService.class);
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        // The otherwise empty environment gets the property profile model that the basic factory
        // creates.
        environment.setPropertyProfileModel(new BasicSYRAZOPropertyProfileModelFactory().create());
        this.runner.access(SYRAZOBusServiceAccess.class, AppInstanceIdentifier.create("driver_management")).getGlobalGroup()
                .addModel(Environment.IDENTIFIER, environment);
        this.runner.startFromProgramConfiguration(Map.of(), SetupService.class);
    }

    @AfterEach
    void stopServices() throws InterruptedException {
        // Closes the runner made by the latest startServices call, which in the first test is the
        // one made after its restart.
        this.runner.close();
    }

    /**
     * Redirects are not followed, so tests can read the 302 and its Location header themselves.
     * Nothing is sent until a response code, header or stream is first requested.
     */
    private HttpURLConnection request(final String method, final String path) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + this.port + path).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(method);
        return connection;
    }

    /**
     * Reads the whole response body as UTF-8; HttpURLConnection throws IOException here for error
     * status codes, so it is only called on expected successes.
     */
    private static String body(final HttpURLConnection connection) throws Exception {
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void theWizardListsTheNetworksAndRedirectsToTheResidentInterfaceOnceFinished() throws Exception {
        final HttpURLConnection page = this.request("GET", "/setup/");
        assertEquals(200, page.getResponseCode());
        assertTrue(body(page).contains("Setting up the box"));
        // Login answers with a JSON object whose sessionToken must be non-empty.
        assertTrue(new JSONObject(body(this.request("POST", "/setup/login"))).getString("sessionToken").length() > 0);

        // The scan answers with an array of network objects; only their names are compared, as a
        // set, so their order does not matter.
        final JSONArray networks = new JSONArray(body(this.request("GET", "/setup/network/scan")));
        final Set<String> names = new HashSet<>();
        for (int i = 0; i < networks.length(); i++) {
            names.add(networks.getJSONObject(i).getString("name"));
        }
        assertEquals(Set.of("Home", "Cafe"), names);

        // Finishing the wizard redirects to the resident interface at /ui/.
        final HttpURLConnection finish = this.request("GET", "/setup/finish");
        assertEquals(302, finish.getResponseCode());
        assertEquals("/ui/", finish.getHeaderField("Location"));
        assertEquals("/ui/", this.request("GET", "/setup/").getHeaderField("Location"), "the wizard is not served once finished");

        // Closes the services and starts them again on the same data directory, so the completion
        // must come from storage; a scan request is then redirected as well.
        this.runner.close();
        this.startServices();
        assertEquals(302, this.request("GET", "/setup/network/scan").getResponseCode(), "the completion is kept over a restart");
    }

    /**
     * Sending a body turns the request into a POST with output; the request goes out when the
     * caller reads the response code.
     */
    private HttpURLConnection post(final String path, final String json) throws Exception {
        final HttpURLConnection connection = this.request("POST", path);
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return connection;
    }

    /**
     * Runs a fresh scan on every call, so the object shows the current connected state. When the
     * name is absent it fails with the whole list in the message.
     */
    private JSONObject scannedNetwork(final String name) throws Exception {
        final JSONArray networks = new JSONArray(body(this.request("GET", "/setup/network/scan")));
        for (int i = 0; i < networks.length(); i++) {
            if (networks.getJSONObject(i).getString("name").equals(name)) {
                return networks.getJSONObject(i);
            }
        }
        throw new AssertionError(name + " not found in " + networks);
    }

    @Test
    void aSecuredNetworkIsJoinedOnlyWithItsKey() throws Exception {
        final JSONObject home = this.scannedNetwork("Home");
        assertTrue(home.getBoolean("secured"));
        // An empty object lacks the key and gets 400. A wrong key reaches the proxy's connect,
        // whose IOException is expected as 500, and Home stays disconnected.
        assertEquals(400, this.post("/setup/" + home.getString("connectPath"), "{}").getResponseCode());
        assertEquals(500, this.post("/setup/" + home.getString("connectPath"), "{\"key\":\"guess\"}").getResponseCode());
        assertFalse(this.scannedNetwork("Home").getBoolean("connected"));

        // connectPath and disconnectPath are reported relative to /setup/. With the right key the
        // next scan shows Home connected.
        assertEquals(200, this.post("/setup/" + home.getString("connectPath"), "{\"key\":\"secret\"}").getResponseCode());
        assertTrue(this.scannedNetwork("Home").getBoolean("connected"));
        // Disconnect takes an empty body and leaves Home disconnected again.
        assertEquals(200, this.post("/setup/" + home.getString("disconnectPath"), "").getResponseCode());
        assertFalse(this.scannedNetwork("Home").getBoolean("connected"));
    }

    @Test
    void aNetworkSeenThroughTwoAccessPointsIsListedOnce() throws Exception {
        // Adds a second Home proxy, which identity equality keeps as its own element, so the scan
        // sees three networks. The service must merge the two entries with the same name, which
        // leaves two.
        this.networks.add((WirelessNetwork) this.network("Home", KeySecuredNetwork.class));
        final HttpURLConnection scan = this.request("GET", "/setup/network/scan");
        assertEquals(200, scan.getResponseCode());
        final JSONArray networks = new JSONArray(body(scan));
        assertEquals(2, networks.length(), networks.toString());
        assertTrue(this.scannedNetwork("Home").getBoolean("secured"));
    }

    @Test
    void aBodyThatIsNoJSONObjectOfStringsIsABadRequest() throws Exception {
        final JSONObject home = this.scannedNetwork("Home");
        // A truncated JSON text and a key whose value is an object are both refused with 400. The
        // log endpoint refuses an array with 400 and takes an object of strings with 200.
        assertEquals(400, this.post("/setup/" + home.getString("connectPath"), "{\"key\":").getResponseCode());
        assertEquals(400, this.post("/setup/" + home.getString("connectPath"), "{\"key\":{\"value\":\"secret\"}}").getResponseCode());
        assertEquals(400, this.post("/setup/log", "[\"started\"]").getResponseCode());
        assertEquals(200, this.post("/setup/log", "{\"msg\":\"started\"}").getResponseCode());
    }

    @Test
    void theNetworkEndpointsLeaveTheirPathsOnStopAndTakeThemAgainOnStart() throws Exception {
        // A second HTTP facade under its own app instance identity is started on the path
        // network-try. A network request provider with a fresh network access is put on top of it.
        final HTTPServiceAccessFacade facade = new HTTPServiceAccessFacade(this.runner.access(IOLITEHTTPServiceAccess.class,
                AppInstanceIdentifier.create("network_try")));
        facade.start("network-try");
        final NetworkHttpRequestProvider provider = new NetworkHttpRequestProvider(facade, this.networkAccess());
        provider.start();
        assertEquals(200, this.request("GET", "/network-try/network/scan").getResponseCode());

        // Once the provider is stopped, the scan path is no longer served and the request is
        // redirected to the facade's root.
        provider.stop();
        assertEquals("/network-try/", this.request("GET", "/network-try/network/scan").getHeaderField("Location"),
                "the scan is not served while the provider is stopped");

        // Starting the provider again registers its paths anew, and the scan answers 200 once
        // more.
        provider.start();
        assertEquals(200, this.request("GET", "/network-try/network/scan").getResponseCode());
    }
}
