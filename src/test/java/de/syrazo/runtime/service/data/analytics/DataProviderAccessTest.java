/*
 * Opens an SQLDatabase on an H2 file in a temporary folder and has SensorHome build an environment
 * whose devices store their series there. The environment goes into an
 * EnvironmentBasedDataProviderFactory behind the access chain of
 * DisposeableDataAnalyticsServiceAccess. Each test picks an operation, a device selection and a
 * property through that fluent chain, then computes requests given as a time range and a number of
 * slots. A visitor reads the numbers or keys out of the result entries. Each test assigns the
 * database field, and close disconnects it after the test.
 */
package de.syrazo.runtime.service.data.analytics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.request.ImmutableComputationRequest;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;
import de.syrazo.runtime.service.data.analytics.access.DataProviderFactoryDelegatingConfigurationBuilder;
import de.syrazo.runtime.service.data.analytics.access.DisposeableDataAnalyticsServiceAccess;
import de.syrazo.runtime.service.data.analytics.access.EnvironmentBasedDataProviderFactory;
import de.syrazo.runtime.service.data.analytics.http.HTTPServiceFacade;
import de.syrazo.utilities.time.series.DatabaseTimeSeriesStorage;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.AutoConnectingDatabaseConnection;
import de.syrazo.utilities.time.series.database.DatabaseCredentials;
import de.syrazo.utilities.time.series.database.sql.SQLDatabase;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Data providers handed out by the analytics service access, answering time-range queries over the values that a
 * device of the environment model stored in its time series (kept, as driver management keeps them, in the H2 store).
 */
class DataProviderAccessTest {

    /**
     * The carbon dioxide property identifier defined by SensorHome.
     */
    private static final String CO2 = SensorHome.CO2;

    @TempDir
    Path folder;

    /**
     * Assigned at the start of each test and disconnected in close after it.
     */
    private SQLDatabase database;

    @AfterEach
    void close() {
        database.disconnect();
    }

    /**
     * Collects the numeric value of each entry in order, ignoring keys and text values; an entry
     * without a number contributes null.
     */
    private static List<Number> values(final ComputationResult result) {
        return result.getEntries().stream().map(entry -> {
            // A one-element array lets the anonymous visitor hand its number out.
            final Number[] value = new Number[1];
            entry.accept(new ComputationResult.EntryVisitor() {
                @Override public void visitKey(final String key) { }
                @Override public void visitKey(final Number key) { }
                @Override public void visitValue(final String text) { }
                @Override public void visitValue(final Number number) { value[0] = number; }
            });
            return value[0];
        }).collect(Collectors.toList());
    }

    @Test
    void providersAnswerTimeRangeQueriesOverStoredDeviceValues() throws Exception {
        database = new SQLDatabase(new AutoConnectingDatabaseConnection(
                new DatabaseCredentials("org.h2.Driver", "jdbc:h2:" + folder.resolve("series").toAbsolutePath(), "syrazo", "")), SQLDatabase.Dialect.H2);
        final Environment environment = SensorHome.create(new DatabaseTimeSeriesStorage(database));

        final DataAnalyticsServiceAccess access = new DisposeableDataAnalyticsServiceAccess(new DataProviderFactoryDelegatingConfigurationBuilder(
                new EnvironmentBasedDataProviderFactory(environment, unusedHttp())));
        final DataProvider maximum = access.max().ofAllDevicesOfProfile("http://syrazo.de#CarbonDioxideSensor").withProperty(CO2).setTo("any");
        final DataProvider average = access.average().ofAllDevices().withProperty(CO2).setTo("any");

        // a range counts the value in force at its start and the values stored within it
        assertEquals(List.of(400.0), values(maximum.compute(request(0, 2000, 1))));
        // Splitting 0 to 6000 into two slots gives one maximum per slot, each 1200.
        assertEquals(List.of(1200.0, 1200.0), values(maximum.compute(request(0, 6000, 2))));
        // No value is stored inside 5500 to 6000, so only 600, the value in force at 5500, counts.
        assertEquals(List.of(600.0), values(maximum.compute(request(5500, 6000, 1))));
        // Nothing is in force before the first stored value and none is stored by 900, so the
        // result has no entries.
        assertEquals(List.of(), values(maximum.compute(request(0, 900, 1))));
        // over 1000..6000 the value in force is weighted by time: 400 for 2 s, 1200 for 2 s, 600 for 1 s
        assertEquals((400.0 * 2 + 1200.0 * 2 + 600.0) / 5, values(average.compute(request(1000, 6000, 1))).get(0).doubleValue(), 0.5);

        // property and type combinations the service does not compute are refused
        assertThrows(UnsupportedOperationException.class, () -> access.integral().ofAllDevices().withProperty(CO2).setTo("any"));
        // A single device chosen by id is refused for max, just as integral over all devices is.
        assertThrows(UnsupportedOperationException.class, () -> access.max().ofDevice("co2-sensor").withProperty(CO2).setTo("any"));
    }

    @Test
    void aRangeShorterThanItsResolutionInNanosecondsIsAnsweredWithoutEntries() throws Exception {
        // A fresh H2 database in this test's own folder.
        database = new SQLDatabase(new AutoConnectingDatabaseConnection(
                new DatabaseCredentials("org.h2.Driver", "jdbc:h2:" + folder.resolve("series").toAbsolutePath(), "syrazo", "")), SQLDatabase.Dialect.H2);
        final DataAnalyticsServiceAccess access = new DisposeableDataAnalyticsServiceAccess(new DataProviderFactoryDelegatingConfigurationBuilder(
                new EnvironmentBasedDataProviderFactory(SensorHome.create(new DatabaseTimeSeriesStorage(database)), unusedHttp())));
        // Counts how often movement is true, over all devices.
        final DataProvider movements = access.amount().ofAllDevices().withProperty("http://syrazo.de#movementDetected").setTo("true");

        // 1 ms in 2,000,000 slots leaves slots of no length
        assertEquals(List.of(), assertTimeoutPreemptively(Duration.ofSeconds(10), () -> values(movements.compute(request(0, 1, 2_000_000)))));
    }

    @Test
    void movementPerRoomOfAConfiguredPlaceLeavesOutTheDevicesOfOtherPlaces() throws Exception {
        database = new SQLDatabase(new AutoConnectingDatabaseConnection(
                new DatabaseCredentials("org.h2.Driver", "jdbc:h2:" + folder.resolve("series").toAbsolutePath(), "syrazo", "")), SQLDatabase.Dialect.H2);
        final Environment environment = SensorHome.create(new DatabaseTimeSeriesStorage(database));
        // The movement type is added to the profile model and made optional on SensorHome's
        // profile, so devices of that profile may carry it.
        final PropertyProfileModel profiles = environment.getPropertyProfileModel();
        // sensors of the air sensor's profile that detect movement, too
        final BooleanPropertyType movementType = PropertiesFactory.eINSTANCE.createBooleanPropertyType();
        movementType.setName("movementDetected");
        movementType.setNamespaceURI("http://syrazo.de");
        profiles.getPropertyTypes().add(movementType);
        profiles.getProfile(SensorHome.PROFILE).orElseThrow().getOptionalPropertyTypes().add(movementType);
        // Two sensors of that profile, each in its own room named after its place. Each has status
        // OK from time 0 and movement true from 1000 until 3000.
        for (final String place : List.of("bath", "hall")) {
            final Device sensor = EnvironmentFactory.eINSTANCE.createDevice();
            sensor.setId(place + "-motion");
            sensor.setFriendlyName(place + " motion");
            sensor.setTypeName("CarbonDioxideSensor");
            sensor.setTypeNamespaceURI("http://syrazo.de");
            sensor.getProperties().add(movementType.createProperty());
            sensor.getProperties().add(profiles.getPropertyType("http://syrazo.de#deviceStatus").orElseThrow().createProperty());
            environment.forceAdd(sensor);
            environment.addRoom(place, place, RoomType.OFFICE, 0).addElement(sensor);
            ((TimeSeries.StringTimeSeries) ((Property<?, ?>) sensor.getPropertyByIdentifier("http://syrazo.de#deviceStatus").orElseThrow())
                    .getTimeSeries()).add(0L, "OK");
            final TimeSeries.BooleanTimeSeries movement = (TimeSeries.BooleanTimeSeries) ((Property<?, ?>) sensor
                    .getPropertyByIdentifier("http://syrazo.de#movementDetected").orElseThrow()).getTimeSeries();
            movement.add(1000L, true);
            movement.add(3000L, false);
        }

        final DataAnalyticsServiceAccess access = new DisposeableDataAnalyticsServiceAccess(new DataProviderFactoryDelegatingConfigurationBuilder(
                new EnvironmentBasedDataProviderFactory(environment, unusedHttp())));
        // Restricted to the place bath, so the hall sensor must not contribute.
        final DataProvider bathMovement = access.duration().ofAllDevices().inPlace("bath").withProperty("http://syrazo.de#movementDetected").setTo("true");

        // Collects the string keys of the entries, which name the rooms.
        final List<String> rooms = new ArrayList<>();
        bathMovement.compute(request(0, 6000, 10)).getEntries().forEach(entry -> entry.accept(new ComputationResult.EntryVisitor() {
            @Override public void visitKey(final String key) { rooms.add(key); }
            @Override public void visitKey(final Number key) { }
            @Override public void visitValue(final String text) { }
            @Override public void visitValue(final Number number) { }
        }));
        // Exactly one entry comes back, keyed by the bath room.
        assertEquals(List.of("bath"), rooms);
    }

    /**
     * Start and end are epoch milliseconds, and resolution is the number of slots the range is
     * split into.
     */
    private static ImmutableComputationRequest request(final long start, final long end, final int resolution) {
        return new ImmutableComputationRequest.ImmutableComputationRequestBuilder(Instant.ofEpochMilli(start), Instant.ofEpochMilli(end), resolution).build();
    }

    /**
     * Every call except toString throws, so a computation that reached the HTTP facade would fail
     * the test.
     */
    private static HTTPServiceFacade unusedHttp() {
        return (HTTPServiceFacade) Proxy.newProxyInstance(HTTPServiceFacade.class.getClassLoader(), new Class<?>[] {HTTPServiceFacade.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("toString")) {
                        return "HTTPServiceFacade";
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
