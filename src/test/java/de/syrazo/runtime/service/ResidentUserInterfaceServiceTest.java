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
import de.syrazo.runtime.service.permission.impl.PermissionService;
import de.syrazo.runtime.service.resident.ui.ResidentUserInterfaceService;
import de.syrazo.runtime.service.storagepreparation.impl.GlobalStoragePreparationService;
import de.syrazo.runtime.service.tls.TransportLayerSecurityService;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.impl.UserManagementService;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;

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

    @BeforeEach
    void startServices() throws Exception {
        this.runner = new ServiceRunner();
        this.port = this.runner.startStorageAndHTTP(this.dataDirectory);
        this.runner.startFromProgramConfiguration(Map.of(), GlobalStoragePreparationService.class, PermissionService.class,
                TransportLayerSecurityService.class, UserManagementService.class, BusService.class);
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        environment.setPropertyProfileModel(new BasicSYRAZOPropertyProfileModelFactory().create());
        this.runner.access(SYRAZOBusServiceAccess.class, AppInstanceIdentifier.create("driver_management")).getGlobalGroup()
                .addModel(Environment.IDENTIFIER, environment);
        this.runner.access(SYRAZOUserManagementServiceAccess.class, AppInstanceIdentifier.create("setup"))
                .createUser("alice", "alice-secret".toCharArray());
        this.runner.start(new ResidentUserInterfaceService(), Map.of());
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
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private JSONObject login(final String username, final String password) throws Exception {
        final HttpURLConnection login = this.request("POST", "/ui/login");
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        login.getOutputStream().write(("command=login&username=" + URLEncoder.encode(username, StandardCharsets.UTF_8) + "&password="
                + URLEncoder.encode(password, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, login.getResponseCode());
        return new JSONObject(body(login));
    }

    @Test
    void aUserLogsInOnTheLoginPageAndGetsTheResidentPages() throws Exception {
        final HttpURLConnection root = this.request("GET", "/ui/");
        assertEquals(302, root.getResponseCode());
        assertEquals("login.html", root.getHeaderField("Location"));
        final HttpURLConnection page = this.request("GET", "/ui/login.html");
        assertEquals(200, page.getResponseCode());
        assertTrue(body(page).contains("command"));

        final JSONObject answer = this.login("alice", "alice-secret");
        assertFalse(answer.getBoolean("errorOccurred"));
        assertEquals("homeos2.html", answer.getJSONObject("redirect").getString("url"));
        final HttpURLConnection home = this.request("GET", "/ui/homeos2.html");
        home.setRequestProperty("Cookie", "syrazo.system.SID=" + answer.getString("sessionToken"));
        assertEquals(200, home.getResponseCode());
        assertTrue(body(home).contains("Resident interface"));
    }

    @Test
    void aWrongPasswordOrAnUnknownUserGetsNoSession() throws Exception {
        final JSONObject wrongPassword = this.login("alice", "guess");
        assertTrue(wrongPassword.getBoolean("errorOccurred"));
        assertTrue(wrongPassword.isNull("sessionToken"));
        assertTrue(this.login("mallory", "alice-secret").getBoolean("errorOccurred"));
        assertEquals(405, this.request("GET", "/ui/login").getResponseCode());
    }
}
