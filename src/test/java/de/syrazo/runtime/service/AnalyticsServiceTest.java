package de.syrazo.runtime.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.impl.BusService;
import de.syrazo.runtime.service.data.analytics.DataHostingAnalyticsService;
import de.syrazo.runtime.service.data.analytics.SensorHome;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.utilities.time.series.DatabaseTimeSeriesStorage;
import de.syrazo.utilities.time.series.database.AutoConnectingDatabaseConnection;
import de.syrazo.utilities.time.series.database.DatabaseCredentials;
import de.syrazo.utilities.time.series.database.sql.SQLDatabase;

import io.prometheus.client.CollectorRegistry;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The analytics service, started with its entry of the program's SYRAZORuntime.xml after storage, HTTP and bus, hands
 * a component data providers over the device values stored for the environment model, and serves a provider it exposed
 * for a user over HTTP as time-range queries, counting their durations in a Prometheus histogram.
 */
class AnalyticsServiceTest {

    private static final AppInstanceIdentifier COMPONENT = AppInstanceIdentifier.create("alice_dashboard");
    private static final UserIdentifier ALICE = UserIdentifier.create("alice");

    @TempDir
    Path dataDirectory;

    /**
     * The default registry is shared by everything in the JVM, so the test compares counts before
     * and after instead of absolute values. A count that is not registered yet reads as null and
     * is taken as 0.
     */
    private static double handledQueries() {
        final Double count = CollectorRegistry.defaultRegistry.getSampleValue("data_analytic_request_handling_duration_count");
        return count == null ? 0 : count;
    }

    @Test
    void storedDeviceValuesAreQueriedByTimeRangeOverHTTP() throws Exception {
        // The H2 series file lives in the temporary directory. It sits outside the runner, so it
        // is disconnected in the finally block on its own.
        final SQLDatabase database = new SQLDatabase(new AutoConnectingDatabaseConnection(new DatabaseCredentials("org.h2.Driver",
                "jdbc:h2:" + this.dataDirectory.resolve("series").toAbsolutePath(), "syrazo", "")), SQLDatabase.Dialect.H2);
        try (ServiceRunner runner = new ServiceRunner()) {
            final int port = runner.startStorageAndHTTP(this.dataDirectory);
            runner.startFromProgramConfiguration(Map.of(), BusService.class);

            // the environment model as driver management hands it to the bus, a sensor's values kept in the time series store
            final Environment environment = SensorHome.create(new DatabaseTimeSeriesStorage(database));
            // The model is put on the bus before the analytics service is started, in the order
            // the class comment gives.
            runner.access(SYRAZOBusServiceAccess.class, BusService.IDENTIFIER).getGlobalGroup().addModel(Environment.IDENTIFIER, environment);

            runner.startFromProgramConfiguration(Map.of(), DataHostingAnalyticsService.class);
            final DataProvider maximum = runner.access(DataAnalyticsServiceAccess.class, COMPONENT)
                    .max().ofAllDevicesOfProfile(SensorHome.PROFILE).withProperty(SensorHome.CO2).setTo("any");
            final RESTHandle handle = maximum.expose(ALICE);
            // The token is for ALICE, the user the handle was exposed for. It is valid for 60,000
            // ms and is sent as the "sid" header.
            final String token = runner.access(IOLITEHTTPServiceAccess.class, COMPONENT).generateSessionToken(ALICE, 60_000);
            final HttpClient client = HttpClient.newHttpClient();
            final String url = "http://127.0.0.1:" + port + "/" + handle.getPath();
            final double before = handledQueries();

            // With start=0, end=2000 and resolution=2 the range splits into two buckets of 1000
            // each, and x holds the bucket indices 0 and 1.
            final HttpResponse<String> answer = client.send(HttpRequest.newBuilder(URI.create(url + "?start=0&end=2000&resolution=2"))
                    .header("sid", token).build(), HttpResponse.BodyHandlers.ofString());
            assertEquals(200, answer.statusCode(), answer.body());
            // both halves (0..1000 and 1000..2000, ends included) hold the 400 reported at 1000
            assertEquals("{ \"x\": [0, 1], \"y\": [400.0, 400.0]}", answer.body());
            // Exactly one served query is counted.
            assertEquals(before + 1, handledQueries());

            // a closed handle no longer reaches the provider: the service's default handler answers "not found"
            handle.close();
            // HttpURLConnection reports a 404 through getResponseCode without throwing.
            final HttpURLConnection closed = (HttpURLConnection) new URL(url + "?start=0&end=2000").openConnection();
            closed.setRequestProperty("sid", token);
            assertEquals(404, closed.getResponseCode());
            // A request that no longer reaches the provider does not add to the histogram count.
            assertEquals(before + 1, handledQueries());
        } finally {
            database.disconnect();
        }
    }
}
