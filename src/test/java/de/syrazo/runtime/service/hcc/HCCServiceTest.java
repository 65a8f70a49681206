/*
 * Each test runs the whole program in this JVM, with user.home pointed at a temporary directory.
 * The program also gets a free HTTP port, a local update server and an environment model that is
 * written into driver management's storage before start. The tests talk to the running program in
 * two ways: HTTP form posts and page requests carrying the session cookie, and JSON query and
 * action requests sent over the bus web socket. Some tests stop and restart the program on the
 * same home with a changed xml. The user.home system property, the xml and the framework fields
 * are shared between setup, the restart helpers and teardown.
 */
package de.syrazo.runtime.service.hcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import de.syrazo.deployment.common.RuntimeConfigurations;
import de.syrazo.framework.plainjava.FrameworkStartMode;
import de.syrazo.framework.plainjava.SYRAZOPlainJavaFramework;
import de.syrazo.framework.plainjava.ServicesTestRuntime;
import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfiguration;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfigurations;
import de.syrazo.runtime.monitoring.NoOperationExporter;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standins.IdServerStandIn;
import standins.LoopbackTLS;
import standins.UpdateRegistryStandIn;

/**
 * The home control centre as the program starts it from its SYRAZORuntime.xml (without the network and setup
 * services, whose WLAN tools a test can't point at a stand-in here, and the resident interface): a new box registers
 * its first user, who logs in and gets the control centre, the user's pages (the devices of the home by rooms)
 * published on the bus and the backup of the configuration.
 */
class HCCServiceTest {

    /**
     * A fresh directory for each test. Because user.home points here, the program's storage, the
     * keys and the rules file all land inside it.
     */
    @TempDir
    Path home;

    private String userHome;
    private RuntimeXMLConfiguration xml;
    private SYRAZOPlainJavaFramework framework;
    private UpdateRegistryStandIn updateServer;
    private Thread starter;
    private int port;

    @BeforeEach
    void startTheProgram() throws Exception {
        // user.home is a JVM-wide setting, so the old value is kept here and put back in
        // stopTheProgram; otherwise the change would carry over into later tests.
        this.userHome = System.getProperty("user.home");
        System.setProperty("user.home", this.home.toString());
        // Binding port 0 lets the operating system pick a free port. The socket is closed at once
        // so that the HTTP service can bind the same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            this.port = socket.getLocalPort();
        }
        // the home: a kitchen with a lamp, in the environment model that driver management keeps in its storage
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        environment.setPropertyProfileModel(new BasicSYRAZOPropertyProfileModelFactory().create());
        final Room kitchen = environment.addRoom("kitchen", "Kitchen", RoomType.KITCHEN, 0);
        final Device lamp = EnvironmentFactory.eINSTANCE.createDevice();
        lamp.setId("lamp");
        lamp.setFriendlyName("Lamp");
        // The lamp is added to the environment and also placed in the kitchen. The devices page
        // later shows it as the single item of the Kitchen container.
        environment.forceAdd(lamp);
        kitchen.addElement(lamp);
        // This path under the temporary user.home is where driver management's file storage is
        // kept. The model is written before the start so that it is there when the program loads
        // its storage.
        final Path driverManagementStorage = Files.createDirectories(this.home.resolve(
                ".syrazo/FileStorageService/local/ServiceIdentifier_de.syrazo.runtime.service.drivermanagement.SYRAZODriverManagementService"));
        Files.writeString(driverManagementStorage.resolve("EnvironmentModel.xmi"), XMIUtility.convert(environment));

        final RuntimeXMLConfiguration xml;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("SYRAZORuntime.xml")) {
            // The configuration is also kept in a field, so that later tests can change a
            // service's properties and restart with start(), which reads the field.
            xml = this.xml = RuntimeXMLConfigurations.loadConfiguration(in);
        }
        xml.getServices().network = null;
        xml.getServices().setup = null;
        // the resident interface reports each device's status, which only devices of a driver have
        xml.getServices().residentUiService = null;
        // Service properties are strings, so the chosen port is put in as text.
        xml.getServices().http.put("http.port", Integer.toString(this.port));
        // the update server offers a version newer than the running one
        this.updateServer = new UpdateRegistryStandIn(0);
        this.updateServer.publish("syrazo/runtime", "2.0.0");
        // The update service checks this server, whose 2.0.0 is what
        // theUsersSettingsArePublishedChangedAndOfferTheUpdate waits for.
        xml.getServices().update.put("updateserver.url", this.updateServer.getRepositoryURL("syrazo/runtime"));
        this.start();
    }

    private void start() throws Exception {
        final RuntimeXMLConfiguration xml = this.xml;
        // A new framework object is made on each start, since restart tests call stop() and then
        // start() again.
        this.framework = new SYRAZOPlainJavaFramework(FrameworkStartMode.NORMAL, new NoOperationExporter());
        final SYRAZOPlainJavaFramework started = this.framework;
        // The framework is started on its own thread. The loop below polls isStarted every 20 ms
        // for up to 60 s, and stops early if that thread ends.
        this.starter = new Thread(() -> {
            try {
                started.start(RuntimeConfigurations.createRuntimeConfiguration(xml));
            } catch (final Exception e) {
                // Wrapping the exception ends the starter thread. The wait loop then stops right
                // away, and the assertion fails without waiting out the 60 s.
                throw new IllegalStateException(e);
            }
        });
        this.starter.start();
        final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (!this.framework.isStarted() && this.starter.isAlive() && System.nanoTime() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(this.framework.isStarted(), "the program started");
    }

    private void stop() throws InterruptedException {
        this.framework.stop();
        // Waits at most 30 s for the start thread. join returns without an error if the thread is
        // still alive then.
        this.starter.join(TimeUnit.SECONDS.toMillis(30));
    }

    @AfterEach
    void stopTheProgram() throws InterruptedException {
        this.stop();
        // The program is stopped before the update server is closed and before user.home is
        // restored.
        this.updateServer.close();
        System.setProperty("user.home", this.userHome);
    }

    private HttpURLConnection request(final String method, final String path, final String session) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + this.port + path).openConnection();
        // Redirects are not followed, so tests can read the 302 status and its Location header
        // themselves.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(method);
        if (session != null) {
            // Sends the session as the cookie the program uses for its session id; with a null
            // session the request has no session.
            connection.setRequestProperty("Cookie", "syrazo.system.SID=" + session);
        }
        return connection;
    }

    private HttpURLConnection post(final String path, final String form) throws Exception {
        final HttpURLConnection connection = this.request("POST", path, null);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Writing to the output stream sends the form body. The response is read later through
        // getResponseCode, a header or body().
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return connection;
    }

    private static String body(final HttpURLConnection connection) throws Exception {
        // HttpURLConnection's getInputStream throws an IOException for error statuses, so callers
        // use body() only where a success status is expected.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String encode(final String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private HttpURLConnection register(final String username, final String password) throws Exception {
        // The registration form carries the password in its pin field and asks for English.
        return this.post("/hcc/register", "command=create_user&username=" + encode(username) + "&pin=" + encode(password) + "&lang=en");
    }

    private JSONObject login(final String username, final String password) throws Exception {
        // The login answer is JSON with errorOccurred, sessionToken and, on success, redirect.
        return new JSONObject(body(this.post("/hcc/login", "command=login&username=" + encode(username) + "&password=" + encode(password))));
    }

    /** Asks the bus, over the web socket the control centre's page uses, for the results of a query to a model. */
    private JSONArray query(final String session, final String modelKey, final String query) throws Exception {
        return this.ask(session, modelKey, new JSONObject().put("class", "QueryRequest").put("query", query)).getJSONArray("results");
    }

    /** Runs an action of a model element over the bus, with one value parameter, and gives the action's result. */
    private JSONObject action(final String session, final String modelKey, final String objectQuery, final String actionName,
            final Object value) throws Exception {
        final JSONObject answer = this.ask(session, modelKey, new JSONObject().put("class", "ActionRequest").put("objectQuery", objectQuery)
                .put("actionName", actionName).put("parameters", new JSONArray().put(new JSONObject().put("class", "ValueParameter").put("value", value))));
        // Fails on any answer but ActionSuccess. An operation can still report an error inside the
        // returned result, as the Restart and password checks show.
        assertEquals("ActionSuccess", answer.getString("class"), answer.toString());
        return answer.optJSONObject("result");
    }

    private JSONObject ask(final String session, final String modelKey, final JSONObject request) throws Exception {
        // Profiles.json maps modelKey (e.g. UIModelId) to a model id, and that model id to an
        // entry whose uri is the web socket path used below.
        final JSONObject profiles = new JSONObject(body(this.request("GET", "/bus/Profiles.json", session)));
        final String model = profiles.getString(modelKey);
        final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        final WebSocket socket = new WebSocketFactory()
                .createSocket("ws://127.0.0.1:" + this.port + profiles.getJSONObject(model).getString("uri"))
                .addHeader("sid", session).addListener(new WebSocketAdapter() {
                    @Override
                    public void onTextMessage(final WebSocket webSocket, final String text) {
                        // Answers arrive on the socket library's thread, so they go through a
                        // blocking queue to the test thread.
                        answers.add(text);
                    }
                }).connect();
        try {
            // Each call opens a new socket and sends one request with the fixed requestID 1. The
            // first text message that comes back within 10 s is taken as the answer, and the
            // socket is closed in the finally block.
            socket.sendText(request.put("requestID", "1").put("modelID", model).toString());
            final String answer = answers.poll(10, TimeUnit.SECONDS);
            assertNotNull(answer, "the bus answers");
            return new JSONObject(answer);
        } finally {
            socket.disconnect();
        }
    }

    @Test
    void theFirstUserRegistersLogsInAndGetsTheControlCentre() throws Exception {
        // checkedLogin=1 marks the request that follows the token check page. With no users yet it
        // is redirected to registration.
        final HttpURLConnection check = this.request("GET", "/hcc/?checkedLogin=1", null);
        assertEquals(302, check.getResponseCode());
        assertEquals("/hcc/register.html", check.getHeaderField("Location"), "a box without users asks for one");
        assertEquals(200, this.request("GET", "/hcc/register.html", null).getResponseCode());
        // The registration answer is plain text, trimmed of any surrounding whitespace.
        assertEquals("SUCCESS", body(this.register("alice", "alice-secret")).trim());

        final JSONObject answer = this.login("alice", "alice-secret");
        assertFalse(answer.getBoolean("errorOccurred"));
        assertEquals("../hcc/homeos2.html", answer.getJSONObject("redirect").getString("url"));
        final String session = answer.getString("sessionToken");
        final HttpURLConnection root = this.request("GET", "/hcc/", session);
        assertEquals(302, root.getResponseCode());
        assertEquals("/hcc/homeos2.html", root.getHeaderField("Location"));
        assertTrue(body(this.request("GET", "/hcc/homeos2.html", session)).contains("Home control centre"));
        assertTrue(body(this.request("GET", "/hcc/LocalizedMessages.js", session)).contains("LocalizedMessages[\"Rules\"] = \"Rules\""));

        // The order of the JSON array is the order of the areas in the UI model.
        assertEquals("[\"DashboardiF\",\"DevicesiF\",\"RulesiF\",\"AssistantsiF\"]", this.query(session, "UIModelId", "areas/identifier").toString());
        // The Kitchen container and its lamp item come from the environment model written in
        // startTheProgram.
        assertEquals("[\"Kitchen\"]", this.query(session, "UIModelId", "areas[identifier='DevicesiF']/levels/containers/title").toString());
        assertEquals("[\"lamp\"]", this.query(session, "UIModelId", "areas[identifier='DevicesiF']/levels/containers/items/modelElementIdentifier")
                .toString());
        assertEquals("[\"Installed\",\"Store\",\"Drivers\"]", this.query(session, "UIModelId", "areas[identifier='AssistantsiF']/levels/title")
                .toString(), "an administrator's apps page has the drivers too");
        assertEquals("[\"Comfort\",\"Eco\",\"Security\"]", this.query(session, "UIModelId", "areas[identifier='RulesiF']/levels/title")
                .toString());

        // Only a session may download the backup; the zip must hold at least one entry.
        final HttpURLConnection backup = this.request("GET", "/hcc/backup/configuration/download", session);
        assertEquals(200, backup.getResponseCode());
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(backup.getInputStream().readAllBytes()))) {
            assertNotNull(zip.getNextEntry(), "the backup holds the configuration files");
        }
    }

    @Test
    void theUsersSettingsArePublishedChangedAndOfferTheUpdate() throws Exception {
        assertEquals("SUCCESS", body(this.register("alice", "alice-secret")).trim());
        final String session = this.login("alice", "alice-secret").getString("sessionToken");
        assertEquals("[\"LocalSettingsGroup\",\"GlobalSettingsGroup\",\"SystemSettingsGroup\"]",
                this.query(session, "settingsId", "settingsGroups/id").toString());
        assertEquals("[\"GlobalAccount\",\"EMail\"]", this.query(session, "settingsId", "settingsGroups[id='GlobalSettingsGroup']/settings/id").toString());

        final String fullName = "settingsGroups[id='LocalSettingsGroup']/settings[id='FullName']";
        // setNewValue reports OperationSuccess as its result, and the new value can then be read
        // back through a query.
        assertEquals("OperationSuccess", this.action(session, "settingsId", fullName, "setNewValue", "Alice Liddell").getString("class"));
        assertEquals("[\"Alice Liddell\"]", this.query(session, "settingsId", fullName + "/value").toString());
        // Restart takes the password as a one-item array; "guess" is not it, so the result is an
        // OperationError.
        final JSONObject refused = this.action(session, "settingsId", "operations[id='Restart']", "execute", new JSONArray().put("guess"));
        assertEquals("OperationError", refused.getString("class"), "a wrong password restarts nothing");

        // the update server's newer version reaches the settings (the first check runs five seconds after the start)
        final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        // Polls every 200 ms for up to 20 s until the UpdateInstall operation appears; the
        // operations are then checked in their listed order.
        while (this.query(session, "settingsId", "operations[id='UpdateInstall']").isEmpty() && System.nanoTime() < deadline) {
            Thread.sleep(200);
        }
        assertEquals("[\"FactoryReset\",\"Restart\",\"UpdateInstall\"]", this.query(session, "settingsId", "operations/id").toString());
        // The update number setting holds the version that the update server published.
        assertEquals("[\"2.0.0\"]", this.query(session, "settingsId", "settingsGroups/settings[id='syrazo.update.number']/value").toString());
    }

    @Test
    void theUserChangesThePasswordWithTheOldOne() throws Exception {
        assertEquals("SUCCESS", body(this.register("alice", "alice-secret")).trim());
        final String session = this.login("alice", "alice-secret").getString("sessionToken");
        final String password = "settingsGroups[id='LocalSettingsGroup']/settings[id='LocalPassword']";
        // The password setting takes [old, new]. A wrong old password still gives ActionSuccess
        // from the bus, but its result carries the error message.
        assertEquals("The password is wrong.", this.action(session, "settingsId", password, "setNewValue",
                new JSONArray().put("guess").put("alice-new")).getString("errorMessage"));
        assertEquals("OperationSuccess", this.action(session, "settingsId", password, "setNewValue",
                new JSONArray().put("alice-secret").put("alice-new")).getString("class"));
        // After the change only the new password logs in.
        assertFalse(this.login("alice", "alice-new").getBoolean("errorOccurred"));
        assertTrue(this.login("alice", "alice-secret").getBoolean("errorOccurred"), "the old password is refused");
    }

    @Test
    void theAdministratorSetsTheBoxIdAndAnotherUserOnlyReadsIt() throws Exception {
        // started again on a storage in which the user management made two users: only the first is an administrator
        this.stop();
        try (ServicesTestRuntime runtime = ServicesTestRuntime.start(this.home, ServicesTestRuntime.userManagement())) {
            final SYRAZOUserManagementServiceAccess users = runtime.access(SYRAZOUserManagementServiceAccess.class);
            users.createUser("alice", "alice-secret".toCharArray());
            users.createUser("bob", "bob-secret".toCharArray());
        }
        // start() reads this.xml, so the changed storage root applies to the restart.
        this.xml.getServices().storage.put("RootPath", this.home.resolve("storage").toString());
        this.start();

        final String session = this.login("alice", "alice-secret").getString("sessionToken");
        final String boxId = "settingsGroups[id='LocalSettingsGroup']/settings[id='BoxId']";
        // alice, made first, is the administrator and gets the box id as a modifiable setting.
        assertEquals("ModifiableTextSetting", this.query(session, "settingsId", boxId).getJSONObject(0).getString("class"));
        // Setting the value twice shows that a value written once can still be changed.
        for (final String value : new String[] {"box-1", "box-2"}) {
            this.action(session, "settingsId", boxId, "setNewValue", value);
            assertEquals("[\"" + value + "\"]", this.query(session, "settingsId", boxId + "/value").toString());
        }
        final String bob = this.login("bob", "bob-secret").getString("sessionToken");
        // bob sees the same setting only as unmodifiable text.
        assertEquals("UnmodifiableTextSetting", this.query(bob, "settingsId", boxId).getJSONObject(0).getString("class"));
    }

    @Test
    void withoutASessionThereAreNoPagesAndRegistrationClosesWithTheFirstUser() throws Exception {
        final HttpURLConnection check = this.request("GET", "/hcc/", null);
        // Without a session /hcc/ is not redirected; it answers 200 with the token check page,
        // which links on with checkedLogin=1.
        assertEquals(200, check.getResponseCode());
        assertTrue(body(check).contains("checkedLogin=1"), "a caller without session gets the token check page");
        // Pages behind the login answer 404 without a session.
        assertEquals(404, this.request("GET", "/hcc/LocalizedMessages.js", null).getResponseCode());

        assertEquals("SUCCESS", body(this.register("alice", "alice-secret")).trim());
        // Once a user exists, registration answers 405.
        assertEquals(405, this.register("mallory", "mallory-secret").getResponseCode(), "only the first user registers");
        assertTrue(body(this.request("GET", "/hcc/?checkedLogin=1", null)).contains("/hcc/login.html"), "now the login page");

        final JSONObject wrongPassword = this.login("alice", "guess");
        assertTrue(wrongPassword.getBoolean("errorOccurred"));
        // isNull is true when the key is absent or holds JSON null, so neither a token nor a token
        // slot is given on failure.
        assertTrue(wrongPassword.isNull("sessionToken"));
        assertTrue(this.login("mallory", "mallory-secret").getBoolean("errorOccurred"));
        // Without a session the download answers with something other than the zip's content type.
        assertNotEquals("application/octet-stream", this.request("GET", "/hcc/backup/configuration/download", null).getContentType(),
                "no backup without a session");

        // a purchase result that the box did not start (here: one claiming success) installs nothing
        final String session = this.login("alice", "alice-secret").getString("sessionToken");
        final JSONObject forged = new JSONObject().put("status", "success")
                .put("result", new JSONObject().put("status", "success").put("id", "purchase-1").put("appId", "weather"));
        // The purchase result is sent as URL-encoded JSON in the appPurchase parameter. The box
        // did not start purchase-1, so it redirects to the store with an error and installs no
        // app.
        final HttpURLConnection purchase = this.request("GET", "/hcc/apppurchasecb?appPurchase=" + encode(forged.toString()), session);
        assertEquals(302, purchase.getResponseCode());
        assertTrue(purchase.getHeaderField("Location").contains("level=1&msg="), "back to the store with the error");
        // The Installed level has no items, so no app was added.
        assertEquals("[]", this.query(session, "UIModelId", "areas[identifier='AssistantsiF']/levels[title='Installed']/containers/items/title")
                .toString());
    }

    @Test
    void theBrowsersGrantCodeGoesToItsCallbackOnThisBoxAndNoOtherHost() throws Exception {
        assertEquals("SUCCESS", body(this.register("alice", "alice-secret")).trim());
        final String session = this.login("alice", "alice-secret").getString("sessionToken");
        // A relative redirect_uri keeps its own target. A redirect_uri on another host is replaced
        // by the box's login, as the second request shows.
        final String authorize = "/hcc/authorize?client_id=browser&response_type=code&redirect_uri=";
        assertTrue(this.request("GET", authorize + "authorizeCallback", session).getHeaderField("Location").startsWith("authorizeCallback?code="));
        assertTrue(this.request("GET", authorize + encode("https://elsewhere.example/callback"), session).getHeaderField("Location")
                .startsWith("login?code="), "the code stays on the box");
    }

    @Test
    void ruleChangesMadeShortlyBeforeACleanStopAreThereAfterTheRestart() throws Exception {
        assertEquals("SUCCESS", body(this.register("alice", "alice-secret")).trim());
        final String session = this.login("alice", "alice-secret").getString("sessionToken");
        final JSONObject rule = new JSONObject().put("class", "IfThenElseRule").put("ePackageURI", RulesPackage.eNS_URI).put("id", "rule-a")
                .put("title", "Rule A");
        // "." selects the rule model's root element, on which addRule is run.
        this.action(session, "RuleModelId", ".", "addRule", rule);
        // the first change is written at once, the later ones at most once a minute
        final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // Waits up to 10 s for the first write. The rename and Rule B then fall inside the minute
        // after it, so only the clean stop writes them.
        while (!this.rulesFile().contains("Rule A") && System.nanoTime() < deadline) {
            Thread.sleep(20);
        }
        this.action(session, "RuleModelId", ".", "addRule", rule.put("id", "rule-b").put("title", "Rule B"));
        this.action(session, "RuleModelId", "rules[id='rule-a']", "setNewTitle", "Lights off");

        this.stop();
        this.start();
        // The file is read right after the restart, so the rename must have been written during
        // stop.
        assertTrue(this.rulesFile().contains("title=\"Lights off\""), "the rename is written");
        final String again = this.login("alice", "alice-secret").getString("sessionToken");
        // Both rules come back in the order they were added, with rule-a under its new title.
        assertEquals("[\"Lights off\",\"Rule B\"]", this.query(again, "RuleModelId", "rules/title").toString());
    }

    /** The hcc service's Rules.xmi in its storage, or "" while it is not written. */
    private String rulesFile() throws Exception {
        // Walks the whole local storage tree. Path.endsWith matches whole name elements, so only a
        // file named exactly Rules.xmi counts; with no such file the result is "".
        try (Stream<Path> files = Files.walk(this.home.resolve(".syrazo/FileStorageService/local"))) {
            final Optional<Path> rules = files.filter(file -> file.endsWith("Rules.xmi")).findFirst();
            return rules.isPresent() ? Files.readString(rules.get()) : "";
        }
    }

    @Test
    void aGlobalAccountThatTheIdServerDoesNotListIsRemovedFromTheUserAndItsSetting() throws Exception {
        // the program, started again, asks the ID server, which lists alice-account for the box and whose certificate
        // is put into the box's storage trust store (with the prepared password)
        final Path keys = this.home.resolve("keys");
        // Creates server.p12 and trust.jks under keys; the ID server below serves TLS with the
        // first of them.
        ServicesTestRuntime.createLoopbackCertificate(keys);
        // The ID server stays open for the whole test, across the restart, and lists only
        // alice-account for this box.
        try (InputStream p12 = Files.newInputStream(keys.resolve("server.p12"));
                IdServerStandIn idServer = new IdServerStandIn(0, LoopbackTLS.serverContext(p12, "secret".toCharArray()),
                        "syrazo-plainjava-box", "owner-account", List.of("alice-account"), Map.of())) {
            this.stop();
            final KeyStore trust = KeyStore.getInstance("JKS");
            try (InputStream in = Files.newInputStream(keys.resolve("trust.jks"));
                    OutputStream out = Files.newOutputStream(this.home.resolve(".syrazo/FileStorageService/global/ssl_truststore.jks"))) {
                trust.load(in, "secret".toCharArray());
                trust.store(out, "changeit".toCharArray());
            }
            // The base URI plus /api is set before start(), so the restarted user management uses
            // this server.
            this.xml.getServices().userManagement.put("idserver.url", idServer.getBaseURI() + "/api");
            this.start();

            assertEquals("SUCCESS", body(this.register("alice", "alice-secret")).trim());
            final String session = this.login("alice", "alice-secret").getString("sessionToken");
            final String globalAccount = "settingsGroups[id='GlobalSettingsGroup']/settings[id='GlobalAccount']";
            this.action(session, "settingsId", globalAccount, "setNewValue", "alice-account");
            assertEquals("[\"alice-account\"]", this.query(session, "settingsId", globalAccount + "/value").toString());
            // mallory-account is not on the server's list, so the setting is cleared instead of
            // keeping either account.
            this.action(session, "settingsId", globalAccount, "setNewValue", "mallory-account");
            assertEquals("[\"\"]", this.query(session, "settingsId", globalAccount + "/value").toString(), "not on the access list");
            // Reads the first file in user management's storage; the removed account leaves no
            // globalid in it.
            try (Stream<Path> users = Files.list(this.home.resolve(
                    ".syrazo/FileStorageService/local/ServiceIdentifier_de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementService"))) {
                assertFalse(Files.readString(users.findFirst().orElseThrow()).contains("globalid"), "nor in alice's record");
            }
        }
    }
}
