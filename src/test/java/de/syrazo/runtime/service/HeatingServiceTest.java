/*
 * The first test runs storage, HTTP, bus and the heating service through ServiceRunner and then
 * drives the heating REST API with java.net.http requests that carry a session token. The bus has
 * to hold the environment model and the user management proxy has to be provided before the
 * heating service starts, because the service is started last. The second test builds a
 * HeatingController directly from a do-nothing HTTP facade, a configuration resource that stores
 * nothing and a one-thread scheduled executor. It checks that starting puts tasks on the
 * executor's queue and that stopping removes all of them.
 */
package de.syrazo.runtime.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.impl.BusService;
import de.syrazo.runtime.service.heating.HeatingService;
import de.syrazo.runtime.service.heating.SYRAZOHeatingService;
import de.syrazo.runtime.service.heating.http.HTTPServiceFacade;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingController;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfigurationResource;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson.EmptyConfigurationFactory;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserInformationRecord;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The heating service, started with its entry of the program's SYRAZORuntime.xml after storage, HTTP and bus, serves
 * the heating schedule of each room with a heater to each user over its REST API: read, created, changed and deleted
 * with HTTP requests on the loopback interface, a bad schedule refused.
 */
class HeatingServiceTest {

    /**
     * User that the proxied user management reports and for whom the session token is generated.
     */
    private static final UserIdentifier ALICE = UserIdentifier.create("alice");

    @TempDir
    Path dataDirectory;

    /** The user management, not under test: it knows one user, alice. */
    private static SYRAZOUserManagementServiceAccess userManagement() {
        // Answers by method name; any method not listed throws UnsupportedOperationException, so a
        // call the service under test makes beyond these fails with the method's name in the
        // message.
        return (SYRAZOUserManagementServiceAccess) Proxy.newProxyInstance(SYRAZOUserManagementServiceAccess.class.getClassLoader(),
                new Class<?>[] {SYRAZOUserManagementServiceAccess.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getUsers": return Set.of(ALICE);
                        case "getUserInfo":
                            final SYRAZOUserInformationRecord alice = new SYRAZOUserInformationRecord(ALICE);
                            alice.setUsername("alice");
                            return alice;
                        case "subscribeObserver": case "unsubscribeObserver": return null;
                        // A proxy also routes toString, equals and hashCode to this handler; only
                        // toString is answered, and the other two would reach the default branch.
                        case "toString": return "user management";
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /** The environment model as driver management hands it to the bus: a bathroom with a heating valve. */
    private static Environment home() throws Exception {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        // The environment gets the basic property profile model before the device is built and
        // added.
        environment.setPropertyProfileModel(new BasicSYRAZOPropertyProfileModelFactory().create());
        final Device valve = EnvironmentFactory.eINSTANCE.createDevice();
        valve.setId("valve");
        valve.setFriendlyName("Valve");
        // The heater type and the two double properties added below make up the device that the
        // test expects to give the bath a heating schedule.
        valve.setTypeName("Heater");
        valve.setTypeNamespaceURI("http://syrazo.de");
        for (final String name : new String[] {"currentEnvironmentTemperature", "heatingTemperatureSetting"}) {
            final DoubleProperty property = PropertiesFactory.eINSTANCE.createDoubleProperty();
            property.setName(name);
            property.setNamespaceURI("http://syrazo.de");
            valve.getProperties().add(property);
        }
        // The device is added to the environment first and then placed as an element of the room
        // "bath" of type BATH.
        environment.forceAdd(valve);
        environment.addRoom("bath", "Bath", RoomType.BATH, 0).addElement(valve);
        return environment;
    }

    /**
     * The session token always goes in the "sid" header; a null body sends a request with no body,
     * as GET and DELETE do here.
     */
    private HttpResponse<String> send(final String method, final String url, final String token, final String body) throws Exception {
        // a new client for each request: the HTTP service may close a connection after an error answer
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).header("sid", token)
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void heatingSchedulesAreReadCreatedChangedAndDeletedOverHTTP() throws Exception {
        // try-with-resources closes the runner even when an assertion fails partway through.
        try (ServiceRunner runner = new ServiceRunner()) {
            final int port = runner.startStorageAndHTTP(this.dataDirectory);
            runner.startFromProgramConfiguration(Map.of(), BusService.class);
            // The model is added to the bus's global group under Environment.IDENTIFIER, through
            // an access obtained for the bus itself.
            runner.access(SYRAZOBusServiceAccess.class, BusService.IDENTIFIER).getGlobalGroup().addModel(Environment.IDENTIFIER, home());
            // Provided before the heating service starts, so the service finds this proxy instead
            // of a real user management.
            runner.provide(SYRAZOUserManagementServiceAccess.class, userManagement());
            runner.startFromProgramConfiguration(Map.of(), HeatingService.class);
            // The token is generated through the HTTP access of the heating service and is valid
            // for every request below.
            final String token = runner.access(IOLITEHTTPServiceAccess.class, SYRAZOHeatingService.IDENTIFIER).generateSessionToken(ALICE, 60_000);
            final String rooms = "http://127.0.0.1:" + port + "/heating/api/heating/rooms";

            // the bathroom got the default schedule of its type: 08-09 and 17-22 on each day
            final HttpResponse<String> listed = send("GET", rooms, token, null);
            assertEquals(200, listed.statusCode(), listed.body());
            final JsonArray heated = JsonParser.parseString(listed.body()).getAsJsonArray();
            assertEquals(1, heated.size());
            final JsonObject bath = heated.get(0).getAsJsonObject();
            assertEquals("bath", bath.get("id").getAsString());
            assertEquals("BATHROOM", bath.get("type").getAsString());
            // 14 intervals are two per day over seven days.
            assertEquals(14, bath.get("intervals").getAsJsonArray().size());

            // Monday 12:00 for one hour
            final HttpResponse<String> created = send("POST", rooms + "/bath/intervals", token, "{\"startTimeInMinutes\": 720, \"durationInMinutes\": 60}");
            assertEquals(200, created.statusCode(), created.body());
            // The created interval's id, read from the answer, becomes the URL for reading, moving
            // and deleting it.
            final String interval = rooms + "/bath/intervals/" + JsonParser.parseString(created.body()).getAsJsonObject().get("id").getAsString();
            // The default 14 plus the one just created gives 15.
            assertEquals(15, JsonParser.parseString(send("GET", rooms + "/bath/intervals", token, null).body()).getAsJsonArray().size());
            assertEquals(60, JsonParser.parseString(send("GET", interval, token, null).body()).getAsJsonObject().get("durationInMinutes").getAsInt());
            // moved to Thursday 12:00 (3 * 1440 + 720): the answer and the interval show the new start
            final HttpResponse<String> moved = send("PUT", interval, token, "{\"startTimeInMinutes\": 5040}");
            assertEquals(5040, JsonParser.parseString(moved.body()).getAsJsonObject().get("startTimeInMinutes").getAsInt(), moved.body());
            assertEquals(5040, JsonParser.parseString(send("GET", interval, token, null).body()).getAsJsonObject().get("startTimeInMinutes").getAsInt());

            // The body changes only the comfort temperature; reading the room back shows 22.5.
            final HttpResponse<String> changed = send("PUT", rooms + "/bath", token, "{\"comfortTemperature\": 22.5}");
            assertEquals(200, changed.statusCode(), changed.body());
            assertEquals(22.5, JsonParser.parseString(send("GET", rooms + "/bath", token, null).body()).getAsJsonObject().get("comfortTemperature").getAsDouble());

            // 10080 is 7 * 1440, the first minute after the last day of the week; a start there is
            // refused with 400.
            assertEquals(400, send("POST", rooms + "/bath/intervals", token, "{\"startTimeInMinutes\": 10080, \"durationInMinutes\": 60}").statusCode());
            // 204 means deleted with no body; the count then returns to the default 14.
            assertEquals(204, send("DELETE", interval, token, null).statusCode());
            assertEquals(14, JsonParser.parseString(send("GET", rooms + "/bath/intervals", token, null).body()).getAsJsonArray().size());
            // The exact error code is left open; any status of 400 or above passes.
            assertTrue(send("GET", rooms, "no-session", null).statusCode() >= 400, "the schedules are only served to a user's session");
        }
    }

    @Test
    void stoppingTheHeatingControllerStopsTheSchedulesOfItsRooms() throws Exception {
        // Every call on this HTTP access returns null, so the facade's registrations reach no
        // server.
        final HTTPServiceFacade http = new HTTPServiceFacade((IOLITEHTTPServiceAccess) Proxy.newProxyInstance(IOLITEHTTPServiceAccess.class.getClassLoader(),
                new Class<?>[] {IOLITEHTTPServiceAccess.class}, (proxy, method, args) -> null));
        http.start("heating");
        // save discards the configuration and load returns an empty one, so the controller starts
        // with nothing stored.
        final HeatingModelConfigurationResource nothingStored = new HeatingModelConfigurationResource() {
            @Override
            public void save(final HeatingModelConfiguration configuration) {
            }

            @Override
            public HeatingModelConfiguration load() {
                return EmptyConfigurationFactory.INSTANCE.create();
            }
        };
        final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        // With this policy a cancelled task leaves the queue at once; without it, cancelled tasks
        // would stay queued until their delay ran out, and the size check after stop could not
        // pass.
        executor.setRemoveOnCancelPolicy(true);
        try {
            final HeatingController controller = new HeatingController(http, home(), nothingStored);
            // The scheduler wraps the executor whose queue the assertions inspect; the second
            // argument is an empty list.
            controller.start(new ScheduledExecutorServiceScheduler(executor), List.of());
            assertFalse(executor.getQueue().isEmpty(), "the bath's schedule is running");
            controller.stop();
            // An empty queue means every task the bath's schedule put there was cancelled by stop.
            assertEquals(0, executor.getQueue().size(), "scheduled tasks of the bath left after the stop");
        } finally {
            // Runs in finally so the executor's thread is stopped even when an assertion fails.
            executor.shutdownNow();
        }
    }
}
