package de.syrazo.deployment.plainjava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import standins.UpdateRegistryStandIn;

/**
 * The jobs of the platform services (HTTP, bus, permission, TLS, settings, storage, storage preparation) and of the
 * heating, data, analytics and network services, each shown with a request to the program as its start runs it:
 * PlainJavaDeploymentStarter in its own JVM, with the shipped SYRAZORuntime.xml, a temporary home, a free HTTP port
 * (-hccPort), the WLAN helper script pointed at the stand-in under stubs/network, and the try heater driver's package
 * (src/test/resources/tryheater) in the data directory's driver store, which configures one heater in the room "bath".
 * The update service asks the update registry stand-in, named in the data directory's copy of the runtime XML.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RunningProgramTest {

    /**
     * With a per-class lifecycle, the static folder is shared by all ordered tests. Storage, the
     * setup state and the data directory carry over from one test to the next.
     */
    @TempDir
    static Path home;

    private Process program;
    private UpdateRegistryStandIn updates;
    private int port;
    private Path log;
    /** Once set, the requests go by HTTPS, trusting only the certificate of this context. */
    private SSLContext https;

    /** Writes the package of the try heater driver (its class comes from the class path) into the driver store. */
    private void writeHeaterDriverPackage() throws Exception {
        // Also creates .syrazo, which the runtime XML copy written in start() needs as its parent,
        // so this runs first there.
        final Path jar = Files.createDirectories(home.resolve(".syrazo").resolve("drivers")).resolve("try-heater-driver.jar");
        try (OutputStream out = Files.newOutputStream(jar); JarOutputStream jarOut = new JarOutputStream(out)) {
            for (final String entry : List.of("DriverDescriptor.xml", "PropertyProfileModel.xmi")) {
                jarOut.putNextEntry(new ZipEntry(entry));
                // The entries come from the test class path. A missing resource gives null here
                // and fails at transferTo.
                try (InputStream in = getClass().getClassLoader().getResourceAsStream("tryheater/" + entry)) {
                    in.transferTo(jarOut);
                }
                jarOut.closeEntry();
            }
        }
    }

    /** Starts the program as the README does, waits until the runtime has started. */
    private void startProgram() throws Exception {
        // A new log name for each start, so waiting after the restart does not find the first
        // run's start line.
        this.log = home.resolve("program-" + System.nanoTime() + ".log");
        // The program gets the temporary home, the WLAN script under stubs/network, the LTE
        // scanner property and the HTTP port chosen in start().
        final ProcessBuilder builder = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.home=" + home, "-Dsyrazo.network.wlanScript=" + Paths.get("stubs/network/syrazo-wlan.sh").toAbsolutePath(),
                "-Dsyrazo.network.lteScanner=true", "-cp", System.getProperty("java.class.path"), PlainJavaDeploymentStarter.class.getName(),
                "-hccPort", Integer.toString(this.port));
        // The WLAN script reads scan_results from this directory and writes status to it. The
        // network test reads that status back.
        builder.environment().put("SYRAZO_WLAN_STATE_DIR", home.resolve("wlan").toString());
        this.program = builder.redirectErrorStream(true).redirectOutput(this.log.toFile()).start();
        final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(90);
        // The redirect creates the log when the process starts. The assertion inside the loop
        // fails with the log as soon as the program dies or 90 s pass.
        while (!Files.readString(this.log).contains("Start of SYRAZO version")) {
            assertTrue(this.program.isAlive() && System.nanoTime() < deadline, () -> "program did not start:\n" + this.output());
            Thread.sleep(100);
        }
    }

    private String output() {
        try {
            return Files.readString(this.log);
        } catch (final Exception e) {
            // The exception text replaces the log, so a failure message is never lost.
            return e.toString();
        }
    }

    private void stopProgram() throws Exception {
        if (this.program != null) {
            // A normal termination first, so the program can shut down. It is killed only if it
            // has not ended after 60 s.
            this.program.destroy();
            if (!this.program.waitFor(60, TimeUnit.SECONDS)) {
                this.program.destroyForcibly().waitFor();
            }
        }
    }

    @BeforeAll
    void start() throws Exception {
        // Port 0 lets the OS choose a free port. The socket is closed again so that the program
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            this.port = socket.getLocalPort();
        }
        // bssid, frequency, signal level, flags, SSID: the networks the stand-in WLAN script sees
        Files.createDirectories(home.resolve("wlan"));
        // Tab-separated, one network per line. "Home" has WPA2 flags and so counts as secured;
        // "Cafe" is open.
        Files.writeString(home.resolve("wlan/scan_results"),
                "00:11:22:33:44:55\t2412\t-48\t[WPA2-PSK-CCMP][ESS]\tHome\n00:11:22:33:44:57\t2437\t-60\t[ESS]\tCafe\n");
        this.writeHeaterDriverPackage();
        // the update server publishes a version newer than the program's
        this.updates = new UpdateRegistryStandIn(0);
        // Any version above the program's own does; 99.0.0 is what the notification below must
        // quote.
        this.updates.publish("syrazo/runtime", "99.0.0");
        try (InputStream shipped = getClass().getClassLoader().getResourceAsStream("SYRAZORuntime.xml")) {
            // The runtime XML shipped on the class path is copied into the data directory with the
            // update registry's URL put in. The program and the restart in the last test read that
            // copy.
            Files.writeString(home.resolve(".syrazo/SYRAZORuntime.xml"), replaceOnce(new String(shipped.readAllBytes(), StandardCharsets.UTF_8),
                    "http://127.0.0.1:5000/v2/syrazo/runtime", this.updates.getRepositoryURL("syrazo/runtime")));
        }
        this.startProgram();
    }

    @AfterAll
    void stop() throws Exception {
        this.stopProgram();
        this.updates.close();
    }

    private HttpResponse<String> send(final String method, final String path, final String sessionToken, final String body) throws Exception {
        // The scheme follows the https field, so the same calls work before and after the restart
        // with HTTPS.
        final HttpRequest.Builder request = HttpRequest.newBuilder(URI.create((this.https == null ? "http" : "https") + "://127.0.0.1:" + this.port + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (sessionToken != null) {
            request.header("sid", sessionToken);
        }
        if (body != null) {
            // A body starting with "{" is sent as JSON; anything else is sent as a form.
            request.header("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        }
        // a new client for each request: the HTTP service may close a connection after an error answer
        final HttpClient.Builder client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1);
        // HTTP/1.1 throughout; the SSL context is set only once HTTPS is on.
        return (this.https == null ? client : client.sslContext(this.https)).build().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** The session the setup wizard hands out (POST /setup/login), as the component "setup service". */
    private String setupSession() throws Exception {
        // The login needs no body and no session; its answer carries the token.
        return new JSONObject(this.send("POST", "/setup/login", null, null).body()).getString("sessionToken");
    }

    /** The session of the user "demo", whom the setup service creates, from the login of the home control centre. */
    private String userSession() throws Exception {
        final HttpResponse<String> login = this.send("POST", "/hcc/login", null, "command=login&username=demo&password=test1234");
        return new JSONObject(login.body()).getString("sessionToken");
    }

    /** The models that the bus publishes for the session (/bus/Profiles.json, plain JSON without a callback). */
    private JSONObject publishedModels(final String sessionToken) throws Exception {
        return new JSONObject(this.send("GET", "/bus/Profiles.json", sessionToken, null).body());
    }

    /** Sends one request over the bus web socket of the session and returns the answer. */
    private JSONObject askTheBus(final String sessionToken, final String webSocketPath, final JSONObject request) throws Exception {
        final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        // The listener is added before connect, so no answer can arrive unheard.
        final WebSocket socket = new WebSocketFactory().createSocket("ws://127.0.0.1:" + this.port + webSocketPath).addHeader("sid", sessionToken)
                .addListener(new WebSocketAdapter() {
                    @Override
                    public void onTextMessage(final WebSocket webSocket, final String text) {
                        answers.add(text);
                    }
                }).connect();
        try {
            socket.sendText(request.toString());
            // Waits up to 10 s; null means no answer came.
            final String answer = answers.poll(10, TimeUnit.SECONDS);
            assertTrue(answer != null, "the bus answers");
            return new JSONObject(answer);
        } finally {
            // Each call opens its own socket and closes it even when an assertion fails.
            socket.disconnect();
        }
    }

    @Test
    @Order(1)
    void theHTTPServiceRoutesToTheRegisteredHandlersOnItsPort() throws Exception {
        final HttpResponse<String> root = this.send("GET", "/", null, null);
        // The root redirects to the home control centre; unknown paths get 404.
        assertEquals(302, root.statusCode());
        assertEquals("/hcc/", root.headers().firstValue("Location").orElse(null));
        final HttpResponse<String> setup = this.send("GET", "/setup/", null, null);
        assertEquals(200, setup.statusCode());
        assertTrue(setup.body().contains("Setting up the box"));
        assertEquals(404, this.send("GET", "/nothing/here", null, null).statusCode());
    }

    @Test
    @Order(2)
    void theBusAnswersAQueryOverTheWebSocketOfASession() throws Exception {
        final String session = this.setupSession();
        // Without a session, the models are not found at all.
        assertEquals(404, this.send("GET", "/bus/Profiles.json", null, null).statusCode(), "no models without a session");
        final JSONObject models = this.publishedModels(session);
        final String environment = models.getString("ContextModelId");
        // The "uri" of a model's entry is the web socket path of its bus.
        final JSONObject answer = this.askTheBus(session, models.getJSONObject(environment).getString("uri"), new JSONObject()
                .put("class", "QueryRequest").put("requestID", "1").put("modelID", environment).put("query", "places[id='bath']/devices/id"));
        assertEquals("QuerySuccess", answer.getString("class"), answer.toString());
        // the heater of the driver package, placed in its room by the setup service
        assertEquals(List.of("valve-1"), answer.getJSONArray("results").toList());
    }

    @Test
    @Order(3)
    void theNetworkSettingsAreReportedAndChanged() throws Exception {
        final JSONArray networks = new JSONArray(this.send("GET", "/setup/network/scan", null, null).body());
        JSONObject homeNetwork = null;
        // If several networks share the name, the last one wins.
        for (int i = 0; i < networks.length(); i++) {
            if (networks.getJSONObject(i).getString("name").equals("Home")) {
                homeNetwork = networks.getJSONObject(i);
            }
        }
        assertTrue(homeNetwork != null && homeNetwork.getBoolean("secured") && !homeNetwork.getBoolean("connected"), networks.toString());
        // connectPath is relative to /setup/. The key is sent as JSON.
        assertEquals(200, this.send("POST", "/setup/" + homeNetwork.getString("connectPath"), null, "{\"key\":\"secret\"}").statusCode());
        assertTrue(Files.readString(home.resolve("wlan/status")).contains("ssid=Home"));
    }

    /** A key store with a certificate for the loopback address, and a context that trusts only that certificate. */
    private static SSLContext createKeyStoreTrustedBy(final Path keyStore) throws Exception {
        final Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keystore", keyStore.toString(), "-storetype", "JKS", "-storepass", "changeit", "-keypass", "changeit", "-alias", "box",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1", "-validity", "2").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        final KeyStore trusted = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(keyStore)) {
            trusted.load(in, "changeit".toCharArray());
        }
        final TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        final SSLContext context = SSLContext.getInstance("TLS");
        // No key managers: the context is only for the client side and trusts just the entries of
        // this key store.
        context.init(null, trust.getTrustManagers(), null);
        return context;
    }

    private static String replaceOnce(final String text, final String target, final String replacement) {
        // Fails if the target is absent; String.replace then replaces every occurrence.
        assertTrue(text.contains(target), target);
        return text.replace(target, replacement);
    }

    @Test
    @Order(4)
    void heatingSchedulesAreReadCreatedChangedAndDeletedOnlyByTheirUser() throws Exception {
        final String session = this.userSession();
        final String rooms = "/heating/api/heating/rooms";
        final HttpResponse<String> listed = this.send("GET", rooms, session, null);
        assertEquals(200, listed.statusCode(), listed.body());
        assertEquals("bath", new JSONArray(listed.body()).getJSONObject(0).getString("id"));
        // A session of another component gets 404, not 403.
        assertEquals(404, this.send("GET", rooms, this.setupSession(), null).statusCode(), "the schedules are the user's only");

        // 720 minutes after the start of the day is 12:00, and the interval lasts one hour.
        final HttpResponse<String> created = this.send("POST", rooms + "/bath/intervals", session, "{\"startTimeInMinutes\": 720, \"durationInMinutes\": 60}");
        assertEquals(200, created.statusCode(), created.body());
        final String interval = rooms + "/bath/intervals/" + new JSONObject(created.body()).getString("id");
        assertEquals(60, new JSONObject(this.send("GET", interval, session, null).body()).getInt("durationInMinutes"));
        final HttpResponse<String> changed = this.send("PUT", rooms + "/bath", session, "{\"comfortTemperature\": 22.5}");
        assertEquals(22.5, new JSONObject(changed.body()).getDouble("comfortTemperature"));
        // 10080 minutes is 7 × 24 × 60, the first minute after the week, so it is refused with
        // 400.
        assertEquals(400, this.send("POST", rooms + "/bath/intervals", session, "{\"startTimeInMinutes\": 10080, \"durationInMinutes\": 60}")
                .statusCode(), "a schedule beyond the week is refused");
        assertEquals(204, this.send("DELETE", interval, session, null).statusCode());
        // The deleted interval is gone: 404 rather than an empty answer.
        assertEquals(404, this.send("GET", interval, session, null).statusCode());
    }

    @Test
    @Order(5)
    void theDataServiceAnswersATimeRangeQueryOfADashboardWidget() throws Exception {
        final String session = this.userSession();
        final JSONObject models = this.publishedModels(session);
        final String ui = models.getString("UIModelId");
        final String bus = models.getJSONObject(ui).getString("uri");
        // a temperature widget on the user's dashboard, as the home control centre adds it
        final JSONObject added = this.askTheBus(session, bus, new JSONObject().put("class", "ActionRequest").put("requestID", "1").put("modelID", ui)
                .put("objectQuery", "areas[identifier='DashboardiF']").put("actionName", "addWidget").put("parameters", new JSONArray()
                        .put(new JSONObject().put("class", "ValueParameter").put("value", "TemperatureWidget"))
                        .put(new JSONObject().put("class", "ValueParameter").put("value", "Medium"))
                        .put(new JSONObject().put("class", "ValueParameter").put("value", new JSONObject()))));
        assertEquals("ActionSuccess", added.getString("class"), added.toString());
        final JSONObject widget = this.askTheBus(session, bus, new JSONObject().put("class", "QueryRequest").put("requestID", "2").put("modelID", ui)
                .put("query", "widgets[dataSeries/identifier='CurrentTemperature']")).getJSONArray("results").getJSONObject(0);
        String series = null;
        for (final Object dataSeries : widget.getJSONArray("dataSeries")) {
            if (((JSONObject) dataSeries).getString("identifier").equals("CurrentTemperature")) {
                series = ((JSONObject) dataSeries).getString("path");
            }
        }
        final long now = System.currentTimeMillis();
        // The range runs from one hour ago (3,600,000 ms) to one minute ahead (60,000 ms).
        // Resolution 2 splits it into two values, and index 1 is the later half.
        final HttpResponse<String> values = this.send("GET", "/" + series + "/" + widget.getString("currentRoomIdentifier") + "?start=" + (now - 3_600_000)
                + "&end=" + (now + 60_000) + "&resolution=2", session, null);
        assertEquals(200, values.statusCode(), values.body());
        // the last of the two halves holds the temperature that the heater reported
        assertEquals(20.5, new JSONObject(values.body()).getJSONArray("y").getDouble(1));
    }

    @Test
    @Order(6)
    void theUpdateServersNewerVersionIsAnnouncedToTheUserOnTheBus() throws Exception {
        final String session = this.userSession();
        final JSONObject models = this.publishedModels(session);
        final String notifications = models.getString("notificationId");
        final JSONObject query = new JSONObject().put("class", "QueryRequest").put("requestID", "1").put("modelID", notifications)
                .put("query", "notifications[title='Update available']/content");
        // the update service asks the update server five seconds after its start
        final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        // The notification may not exist yet: the bus is asked again every 200 ms until the 20 s
        // deadline.
        JSONArray announced;
        while ((announced = this.askTheBus(session, models.getJSONObject(notifications).getString("uri"), query).getJSONArray("results")).isEmpty()
                && System.nanoTime() < deadline) {
            Thread.sleep(200);
        }
        assertEquals(List.of("A new version can be installed: 99.0.0"), announced.toList());
    }

    /**
     * Runs last: it restarts the program with HTTPS, which the requests of all other tests would
     * not expect.
     */
    @Test
    @Order(9)
    void theStorageKeepsValuesOverARestartTheSettingsChangeAndTheHTTPServiceLoadsItsCertificate() throws Exception {
        // the storage preparation laid out the data directory's global storage
        final Path global = home.resolve(".syrazo/FileStorageService/global");
        // The first line holds the box identifier.
        assertEquals("syrazo-plainjava-box", Files.readAllLines(global.resolve("box_id")).get(0));
        assertTrue(Files.isRegularFile(global.resolve("ssl_client_keystore.jks")));

        // the settings' time zone, as the heating service reports it to the user
        final String offset = "/heating/api/heating/timezoneOffset";
        // Both sides are in minutes. Taking the offset at the current time makes daylight saving
        // count: 60 or 120.
        assertEquals(TimeZone.getTimeZone("Europe/Berlin").getOffset(System.currentTimeMillis()) / 60_000,
                Integer.parseInt(this.send("GET", offset, this.userSession(), null).body().trim()));

        // the setup service keeps in its storage that the setup is finished
        assertEquals(302, this.send("GET", "/setup/finish", null, null).statusCode());
        // The program reads the runtime XML only at start, so it is stopped before the copy is
        // changed.
        this.stopProgram();

        // the runtime XML in the data directory: another time zone, and HTTPS with a key store that the storage preparation
        // brings into the storage
        final Path keyStore = home.resolve("server.jks");
        // Set before the restart, so that every later request uses HTTPS and trusts only this key
        // store.
        this.https = createKeyStoreTrustedBy(keyStore);
        String xml = Files.readString(home.resolve(".syrazo/SYRAZORuntime.xml"));
        // The value is a file URI. It goes directly before the box_id entry, inside the same
        // configuration block.
        xml = replaceOnce(xml, "<entry><key>box_id</key>", "<entry><key>ssl_server_keystore.jks</key><value>" + keyStore.toUri()
                + "</value></entry><entry><key>box_id</key>");
        // Turns HTTPS on. The key store and password file names refer to entries in the storage.
        xml = replaceOnce(xml, "<entry><key>ssl.enabled</key><value>false</value></entry>", "<entry><key>ssl.enabled</key><value>true</value></entry>"
                + "<entry><key>ssl.keystore.file</key><value>ssl_server_keystore.jks</value></entry>"
                + "<entry><key>ssl.keystore.password.file</key><value>ssl_keystore_secret</value></entry>");
        // Tokyo is UTC+9 without daylight saving, so the offset is always 540 minutes.
        xml = replaceOnce(xml, "<value>Europe/Berlin</value>", "<value>Asia/Tokyo</value>");
        Files.writeString(home.resolve(".syrazo/SYRAZORuntime.xml"), xml);
        this.startProgram();

        final HttpResponse<String> setup = this.send("GET", "/setup/", null, null);
        // The finished setup survived the restart: /setup/ now redirects to /ui/.
        assertEquals(302, setup.statusCode());
        assertEquals("/ui/", setup.headers().firstValue("Location").orElse(null));
        assertEquals("540", this.send("GET", offset, this.userSession(), null).body().trim());
    }
}
