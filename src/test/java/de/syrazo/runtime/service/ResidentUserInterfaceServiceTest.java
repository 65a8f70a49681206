/*
 * Before each test, storage and HTTP start first, then storage preparation, permission, TLS, user
 * management and bus start from program configuration. An empty environment model goes onto the
 * bus, one user is created with a password, and the resident user interface service is started
 * last. Tests log in with a form POST to /ui/login and read the JSON answer. They then use its
 * session token as a cookie for pages or as the "sid" header of a bus web socket. Other tests stop
 * and restart the service or its login controller to see its paths and the published model
 * disappear and return.
 */
package de.syrazo.runtime.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.impl.BusService;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.permission.impl.PermissionService;
import de.syrazo.runtime.service.resident.ui.ResidentUserInterfaceService;
import de.syrazo.runtime.service.resident.ui.http.HTTPServiceFacade;
import de.syrazo.runtime.service.resident.ui.login.LoginUserInterfaceController;
import de.syrazo.runtime.service.resident.ui.user.UserManagementFacade;
import de.syrazo.runtime.service.storagepreparation.impl.GlobalStoragePreparationService;
import de.syrazo.runtime.service.tls.TransportLayerSecurityService;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.impl.UserManagementService;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The resident user interface that its service serves under /ui/ over the HTTP service: its pages, and the login of
 * a user of the user management, with the storage and bus (holding the environment model, as driver management puts
 * it there) services it asks for.
 */
class ResidentUserInterfaceServiceTest {

    @TempDir
    Path dataDirectory;

    private ServiceRunner runner;
    private int port;
    private ResidentUserInterfaceService residentUserInterface;

    @BeforeEach
    void startServices() throws Exception {
        this.runner = new ServiceRunner();
        this.port = this.runner.startStorageAndHTTP(this.dataDirectory);
        // These services start before the resident user interface, which is started only at the
        // end of this method.
        this.runner.startFromProgramConfiguration(Map.of(), GlobalStoragePreparationService.class, PermissionService.class,
                TransportLayerSecurityService.class, UserManagementService.class, BusService.class);
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        environment.setPropertyProfileModel(new BasicSYRAZOPropertyProfileModelFactory().create());
        // The empty model goes into the bus's global group under Environment.IDENTIFIER, through
        // an access for the component "driver_management"; the bus queries in the tests run
        // against it.
        this.runner.access(SYRAZOBusServiceAccess.class, AppInstanceIdentifier.create("driver_management")).getGlobalGroup()
                .addModel(Environment.IDENTIFIER, environment);
        // User created through an access for the component "setup"; the successful logins use this
        // name and password.
        this.runner.access(SYRAZOUserManagementServiceAccess.class, AppInstanceIdentifier.create("setup"))
                .createUser("alice", "alice-secret".toCharArray());
        // The returned service instance is kept so tests can stop and start it again.
        this.residentUserInterface = this.runner.start(new ResidentUserInterfaceService(), Map.of());
    }

    @AfterEach
    void stopServices() throws InterruptedException {
        this.runner.close();
    }

    private HttpURLConnection request(final String method, final String path) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + this.port + path).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(method);
        return connection;
    }

    private static String body(final HttpURLConnection connection) throws Exception {
        // getInputStream throws for error statuses, so this reads bodies of successful answers
        // only.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private JSONObject login(final String username, final String password) throws Exception {
        final HttpURLConnection login = this.request("POST", "/ui/login");
        // setDoOutput must be true before getOutputStream; both fields are URL-encoded so any
        // character in them survives the form encoding.
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        login.getOutputStream().write(("command=login&username=" + URLEncoder.encode(username, StandardCharsets.UTF_8) + "&password="
                + URLEncoder.encode(password, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        // The login answers 200 even when it fails; success or failure is reported in the JSON
        // field "errorOccurred".
        assertEquals(200, login.getResponseCode());
        return new JSONObject(body(login));
    }

    @Test
    void aUserLogsInOnTheLoginPageAndGetsTheResidentPages() throws Exception {
        final HttpURLConnection root = this.request("GET", "/ui/");
        assertEquals(302, root.getResponseCode());
        // The Location is relative, so it resolves against /ui/ to the login page requested next.
        assertEquals("login.html", root.getHeaderField("Location"));
        final HttpURLConnection page = this.request("GET", "/ui/login.html");
        assertEquals(200, page.getResponseCode());
        assertTrue(body(page).contains("command"));

        final JSONObject answer = this.login("alice", "alice-secret");
        assertFalse(answer.getBoolean("errorOccurred"));
        assertEquals("homeos2.html", answer.getJSONObject("redirect").getString("url"));
        final HttpURLConnection home = this.request("GET", "/ui/homeos2.html");
        // The session token from the login answer goes back as the session cookie.
        home.setRequestProperty("Cookie", "syrazo.system.SID=" + answer.getString("sessionToken"));
        assertEquals(200, home.getResponseCode());
        assertTrue(body(home).contains("Resident interface"));
    }

    @Test
    void aWrongPasswordOrAnUnknownUserGetsNoSession() throws Exception {
        final JSONObject wrongPassword = this.login("alice", "guess");
        assertTrue(wrongPassword.getBoolean("errorOccurred"));
        // isNull holds whether the field is missing or explicitly null.
        assertTrue(wrongPassword.isNull("sessionToken"));
        assertTrue(this.login("mallory", "alice-secret").getBoolean("errorOccurred"));
        // The login path refuses GET with 405; only the POST used by login is accepted.
        assertEquals(405, this.request("GET", "/ui/login").getResponseCode());
    }

    private String queryTheEnvironment(final String session) throws Exception {
        final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        // The session token travels in the "sid" header, which the bus uses to pick the user
        // behind the connection.
        final WebSocket bus = new WebSocketFactory().createSocket("ws://127.0.0.1:" + this.port + "/bus/websocket/application/json")
                .addHeader("sid", session).addListener(new WebSocketAdapter() {
                    @Override
                    public void onTextMessage(final WebSocket webSocket, final String text) {
                        answers.add(text);
                    }
                }).connect();
        try {
            // Queries "places/id" on the environment model with request id "1". The method returns
            // only the class of the first answer, QuerySuccess or QueryError.
            bus.sendText(new JSONObject().put("class", "QueryRequest").put("requestID", "1").put("modelID", Environment.IDENTIFIER.toString())
                    .put("query", "places/id").toString());
            return new JSONObject(answers.poll(10, TimeUnit.SECONDS)).getString("class");
        } finally {
            // Runs in finally so the socket is closed even when no answer arrives.
            bus.disconnect();
        }
    }

    @Test
    void theEnvironmentModelIsPublishedForTheUserOnlyWhileTheServiceRuns() throws Exception {
        final String session = this.login("alice", "alice-secret").getString("sessionToken");
        assertEquals("QuerySuccess", this.queryTheEnvironment(session));

        // The session is still valid after the stop, yet the query fails, so the model is no
        // longer available to the user.
        this.residentUserInterface.stop();
        assertEquals("QueryError", this.queryTheEnvironment(session));

        // Restarted with the runtime the runner keeps for the service's identifier, the same one
        // it was first started with.
        this.residentUserInterface.start(this.runner.runtimeOf(this.residentUserInterface.getServiceIdentifier()));
        assertEquals("QuerySuccess", this.queryTheEnvironment(session));
    }

    @Test
    void theFeaturesAreServedOnlyWhileTheServiceRuns() throws Exception {
        assertEquals(200, this.request("GET", "/ui/features").getResponseCode());

        this.residentUserInterface.stop();
        // While stopped, the path is unmapped and answers 404 rather than an error from a handler.
        assertEquals(404, this.request("GET", "/ui/features").getResponseCode(), "the features are not served while the service is stopped");

        this.residentUserInterface.start(this.runner.runtimeOf(this.residentUserInterface.getServiceIdentifier()));
        assertEquals(200, this.request("GET", "/ui/features").getResponseCode());
    }

    @Test
    void theLoginControllerLeavesItsPathOnStopAndTakesItAgainOnStart() throws Exception {
        // A separate component with its own root path "login-try", so this controller does not
        // share paths with the running service.
        final AppInstanceIdentifier component = AppInstanceIdentifier.create("login_try");
        final HTTPServiceFacade facade = new HTTPServiceFacade(this.runner.access(IOLITEHTTPServiceAccess.class, component));
        facade.start("login-try");
        final LoginUserInterfaceController login = new LoginUserInterfaceController(facade,
                new UserManagementFacade(this.runner.access(SYRAZOUserManagementServiceAccess.class, component)));
        // 405 shows that the path is mapped and refuses GET; after stop it turns into 404.
        login.start(this.runner.runtimeOf(component).getScheduler(), List.of());
        assertEquals(405, this.request("GET", "/login-try/login").getResponseCode());

        login.stop();
        assertEquals(404, this.request("GET", "/login-try/login").getResponseCode(), "the login is not served while its controller is stopped");

        // The same controller object is started again with the same scheduler and takes its path
        // back.
        login.start(this.runner.runtimeOf(component).getScheduler(), List.of());
        assertEquals(405, this.request("GET", "/login-try/login").getResponseCode());
    }
}
