/*
 * Each test runs against a fresh HeatingModel that holds one living room and is started on a
 * single-thread scheduler, then stopped afterwards. Requests are JDK dynamic proxies that answer
 * only the method, the body and its length. The handlers are assembled into method-dispatching
 * chains and called directly, and results are read back as status codes, JSON bodies, the room's
 * intervals and its target temperature. For the registration tests, a facade over a proxied HTTP
 * service access records handlers in a map keyed by path. Minute offsets count from Monday 00:00,
 * and the room's default comfort and idle targets show up as 21.0 and 12.0.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.heating.http.HTTPServiceFacade;
import de.syrazo.runtime.service.heating.model.apartment.RoomType;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingModel;
import de.syrazo.runtime.service.heating.rest.api.heating.Interval;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;
import de.syrazo.runtime.service.heating.rest.api.heating.ThermostatRoom;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.JsonObjectRequestHandlerAdapter;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.JsonWritingVisitor;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of the heating REST API's request handlers for a room's schedule (as the HTTP handler adding visitor chains
 * them): minutes since Monday 00:00 as day and time, ranges and bodies refused, merging of overlapping intervals, and the
 * comfort temperature applied by automatic mode.
 */
class HeatingScheduleRequestHandlerTest {

    /**
     * These fields are set anew before every test, so no schedule carries over between tests.
     */
    private ScheduledExecutorService executor;
    private HeatingModel model;
    private Room room;

    @BeforeEach
    void startModel() {
        executor = Executors.newSingleThreadScheduledExecutor();
        model = new HeatingModel();
        room = new Room(new ThermostatRoom("place-1", RoomType.LIVING_ROOM));
        model.addRoom(room);
        // The model is started after the room is added, so interval changes immediately drive the
        // room's target temperature.
        model.start(new ScheduledExecutorServiceScheduler(executor));
    }

    @AfterEach
    void stopModel() {
        // The model is stopped before its executor is shut down. The test for a stopped room stops
        // it once more here.
        model.stop();
        executor.shutdownNow();
    }

    private static IOLITEHTTPRequest request(final HTTPRequestMethod method, final String body) {
        // Every other request method returns null, so a handler must not rely on headers or path
        // data. Each getContent call opens a new stream from the start. The body length counts
        // characters, which matches the bytes because every body here is ASCII.
        return (IOLITEHTTPRequest) Proxy.newProxyInstance(IOLITEHTTPRequest.class.getClassLoader(), new Class<?>[] {IOLITEHTTPRequest.class},
                (proxy, m, args) -> {
                    switch (m.getName()) {
                        case "getRequestMethod": return method;
                        case "getContent": return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
                        case "getContentLength": return body.length();
                        default: return null;
                    }
                });
    }

    private static IOLITEHTTPResponse call(final IOLITEHTTPRequestHandler handler, final HTTPRequestMethod method, final String body) {
        return handler.handleRequest(request(method, body), null, "");
    }

    private static String text(final IOLITEHTTPResponse response) {
        return new String(response.getContent(), StandardCharsets.UTF_8);
    }

    /** The handlers of ".../rooms/ID/intervals", as the HTTP handler adding visitor chains them. */
    private IOLITEHTTPRequestHandler intervalsHandler() {
        // The GET supplier copies the room's intervals at each request, so a GET sees changes made
        // after the chain was built.
        return new RequestHandlerChain.RequestHandlerChainBuilder()
                .withGet(new JsonChildRequestHandler(() -> new java.util.HashSet<>(room.getIntervals())))
                .withPost(new JsonObjectRequestHandlerAdapter(new CreateIntervalJsonObjectRequestHandler(room)))
                .build();
    }

    /** The handlers of ".../rooms/ID/intervals/ID". */
    private IOLITEHTTPRequestHandler intervalHandler(final Interval interval) {
        // The chain is bound to one Interval object: after that interval is deleted, the same
        // chain can no longer find it.
        return new RequestHandlerChain.RequestHandlerChainBuilder()
                .withGet(new JsonRequestHandler(interval, JsonWritingVisitor::new))
                .withPut(new JsonObjectRequestHandlerAdapter(new ChangeIntervalJsonObjectRequestHandler(room, interval)))
                .withDelete(new DeleteIntervalRequestHandler(room, interval))
                .build();
    }

    @Test
    void weekMinutesMapToDayAndTimeAndChangesReachTheRoom() {
        // Tuesday 08:00 for one hour: 1440 + 480 minutes after Monday 00:00
        final IOLITEHTTPResponse created = call(intervalsHandler(), HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 1920, \"durationInMinutes\": 60}");
        // The message argument prints the response body if the status is not 200.
        assertEquals(200, created.getHTTPStatus(), text(created));
        final JsonObject createdInterval = JsonParser.parseString(text(created)).getAsJsonObject();
        assertEquals(1920, createdInterval.get("startTimeInMinutes").getAsInt());

        final Interval interval = room.getIntervals().first();
        assertEquals(DayOfWeek.TUESDAY, interval.getDay());
        assertEquals(LocalTime.of(8, 0), interval.getStartTime());
        // The id in the response is the identifier of the interval stored in the room.
        assertEquals(createdInterval.get("id").getAsString(), interval.getIdentifier());

        // A PUT carrying only a duration changes the length and keeps Tuesday 08:00 as the start.
        final IOLITEHTTPResponse changed = call(intervalHandler(interval), HTTPRequestMethod.PUT, "{\"durationInMinutes\": 150}");
        assertEquals(200, changed.getHTTPStatus(), text(changed));
        assertEquals(Duration.ofMinutes(150), room.getIntervals().first().getDuration());

        // The room handler is called without a chain, since only PUT is exercised. Both fields in
        // one body are applied together.
        final IOLITEHTTPResponse roomChanged = new JsonObjectRequestHandlerAdapter(new ChangeRoomJsonObjectRequestHandler(room))
                .handleRequest(request(HTTPRequestMethod.PUT, "{\"comfortTemperature\": 22.5, \"automaticMode\": false}"), null, "");
        assertEquals(200, roomChanged.getHTTPStatus(), text(roomChanged));
        assertEquals(22.5, room.getComfortTemperature());
        assertFalse(room.isAutomaticMode());

        final Interval current = room.getIntervals().first();
        assertEquals(204, call(intervalHandler(current), HTTPRequestMethod.DELETE, "").getHTTPStatus());
        assertTrue(room.getIntervals().isEmpty());
        // A second DELETE of the same interval finds it gone and answers 404.
        assertEquals(404, call(intervalHandler(current), HTTPRequestMethod.DELETE, "").getHTTPStatus());
    }

    @Test
    void badSchedulesAreRefusedAndLeaveTheRoomUnchanged() {
        final IOLITEHTTPRequestHandler intervals = intervalsHandler();
        // one week has 10080 minutes: a start must lie in 0..10079, a duration in 1..10080
        assertEquals(400, call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 10080, \"durationInMinutes\": 60}").getHTTPStatus());
        assertEquals(400, call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": -1, \"durationInMinutes\": 60}").getHTTPStatus());
        assertEquals(400, call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 60, \"durationInMinutes\": 0}").getHTTPStatus());
        // A missing duration is refused rather than given a default.
        assertEquals(400, call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 60}").getHTTPStatus());
        // A number sent as a string is not converted.
        assertEquals(400, call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": \"60\", \"durationInMinutes\": 60}").getHTTPStatus());
        // The body must be a JSON object, so an array is refused.
        assertEquals(400, call(intervals, HTTPRequestMethod.POST, "[60, 60]").getHTTPStatus());
        // The collection chain has only GET and POST, so DELETE answers 405.
        assertEquals(405, call(intervals, HTTPRequestMethod.DELETE, "").getHTTPStatus());
        // None of the refused requests left a partial interval behind.
        assertTrue(room.getIntervals().isEmpty());

        call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 60, \"durationInMinutes\": 60}");
        final Interval interval = room.getIntervals().first();
        // 10081 is one minute more than a week.
        assertEquals(400, call(intervalHandler(interval), HTTPRequestMethod.PUT, "{\"durationInMinutes\": 10081}").getHTTPStatus());
        // A change with no known field is refused instead of treated as a no-op.
        assertEquals(400, call(intervalHandler(interval), HTTPRequestMethod.PUT, "{}").getHTTPStatus());
        // The room handler refuses a field it does not accept, such as name.
        assertEquals(400, new JsonObjectRequestHandlerAdapter(new ChangeRoomJsonObjectRequestHandler(room))
                .handleRequest(request(HTTPRequestMethod.PUT, "{\"name\": \"Kitchen\"}"), null, "").getHTTPStatus());
        // The refused changes left the duration at its original 60 minutes.
        assertEquals(Duration.ofMinutes(60), room.getIntervals().first().getDuration());
    }

    @Test
    void overlappingIntervalsMergeAndTouchingAtMidnightStaySeparate() {
        final IOLITEHTTPRequestHandler intervals = intervalsHandler();
        // Monday 08:00-09:00 and 08:30-10:00 become Monday 08:00-10:00
        call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 480, \"durationInMinutes\": 60}");
        // 510 is 08:30, and 510 + 90 = 600 is 10:00, which overlaps the first interval and extends
        // it to 10:00.
        call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 510, \"durationInMinutes\": 90}");
        assertEquals(1, room.getIntervals().size());
        assertEquals(LocalTime.of(8, 0), room.getIntervals().first().getStartTime());
        assertEquals(Duration.ofHours(2), room.getIntervals().first().getDuration());

        // Monday 22:00-24:00 touches Tuesday 00:00-01:00 at midnight: each day keeps its own interval
        call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 1320, \"durationInMinutes\": 120}");
        call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 1440, \"durationInMinutes\": 60}");
        // The merged morning interval plus the two intervals on either side of midnight give 3.
        assertEquals(3, room.getIntervals().size());
    }

    @Test
    void anIntervalWithinAnotherMergesIntoIt() {
        final IOLITEHTTPRequestHandler intervals = intervalsHandler();
        // Monday 10:00-11:00 lies within Monday 09:00-12:00: the room keeps Monday 09:00-12:00
        call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 540, \"durationInMinutes\": 180}");
        // 540 + 180 = 720 is 12:00, and 600..660 (10:00-11:00) lies wholly inside that range.
        call(intervals, HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 600, \"durationInMinutes\": 60}");
        assertEquals(1, room.getIntervals().size());
        assertEquals(LocalTime.of(9, 0), room.getIntervals().first().getStartTime());
        assertEquals(Duration.ofHours(3), room.getIntervals().first().getDuration());
    }

    @Test
    void anIntervalInProgressSinceYesterdayPassesOnTime() throws InterruptedException {
        // began 25 hours ago and ends in one second
        final LocalDateTime begin = LocalDateTime.now().minusHours(25);
        room.addInterval(new Interval.IntervalBuilder().withStartDay(begin.getDayOfWeek()).withStartTime(begin.toLocalTime())
                .withDuration(Duration.ofHours(25).plusSeconds(1)).build());
        // The interval began on yesterday's weekday and is still running, so the room is at the
        // comfort default of 21.0.
        assertEquals(Optional.of(21.0), room.getTargetTemperature());
        // This waits up to 50 × 100 ms = 5 s for the end to be applied, since the switch happens
        // on the scheduler thread.
        for (int i = 0; i < 50 && !Optional.of(12.0).equals(room.getTargetTemperature()); i++) {
            Thread.sleep(100);
        }
        assertEquals(Optional.of(12.0), room.getTargetTemperature());
    }

    @Test
    void aStoppedRoomIsNotHeatedByItsIntervals() throws InterruptedException {
        // begins in one second
        final LocalDateTime begin = LocalDateTime.now().plusSeconds(1);
        // No duration is given to the builder. The start lies one second ahead, so the model is
        // stopped before the interval begins.
        room.addInterval(new Interval.IntervalBuilder().withStartDay(begin.getDayOfWeek()).withStartTime(begin.toLocalTime()).build());
        model.stop();
        Thread.sleep(2000);
        // Two seconds after the planned start, the target is still the idle 12.0.
        assertEquals(Optional.of(12.0), room.getTargetTemperature());
    }

    /** The HTTP service, not under test: it keeps the handlers registered for a user by their path. */
    private static HTTPServiceFacade facade(final Map<String, IOLITEHTTPRequestHandler> served) throws Exception {
        // registerHandler stores the handler under its path. unregisterHandler removes one map
        // entry whose value is that handler. All other calls return null.
        final HTTPServiceFacade facade = new HTTPServiceFacade((IOLITEHTTPServiceAccess) Proxy.newProxyInstance(
                IOLITEHTTPServiceAccess.class.getClassLoader(), new Class<?>[] {IOLITEHTTPServiceAccess.class}, (proxy, m, args) -> {
                    switch (m.getName()) {
                        case "registerHandler": served.put((String) args[1], (IOLITEHTTPRequestHandler) args[0]); return null;
                        case "unregisterHandler": served.values().remove(args[0]); return null;
                        case "toString": return "HTTP service access";
                        default: return null;
                    }
                }));
        facade.start("heating");
        return facade;
    }

    @Test
    void removingARoomsHandlersRemovesItsIntervalURLs() throws Exception {
        final Map<String, IOLITEHTTPRequestHandler> served = new HashMap<>();
        // The interval is created before the visitor walks the model, so a per-interval path
        // should be among those registered.
        final HTTPServiceFacadeHandlerAddingVisitor visitor = new HTTPServiceFacadeHandlerAddingVisitor(facade(served), UserIdentifier.create("alice"));
        call(intervalsHandler(), HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 480, \"durationInMinutes\": 60}");
        model.accept(visitor);
        assertTrue(served.keySet().stream().anyMatch(path -> path.contains("/intervals/")), served.keySet().toString());

        // Removing the room's handlers must also drop its interval paths, because every path
        // containing /rooms/ is expected to be gone.
        visitor.removeHandler(room);
        assertTrue(served.keySet().stream().noneMatch(path -> path.contains("/rooms/")), served.keySet().toString());
    }

    @Test
    void aRemovedUserGetsNoHandlerForAnIntervalAddedLater() throws Exception {
        final Map<String, IOLITEHTTPRequestHandler> served = new HashMap<>();
        final HTTPServiceFacadeHandlerAddingVisitor visitor = new HTTPServiceFacadeHandlerAddingVisitor(facade(served), UserIdentifier.create("alice"));
        model.accept(visitor);
        // After all of the user's handlers are removed, the map must stay empty even when the
        // model later gains an interval.
        visitor.removeHandler();
        assertTrue(served.isEmpty(), served.keySet().toString());

        // another user adds an interval to the room
        final IOLITEHTTPResponse created = call(intervalsHandler(), HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 480, \"durationInMinutes\": 60}");
        assertEquals(200, created.getHTTPStatus(), text(created));
        assertTrue(served.isEmpty(), served.keySet().toString());
    }

    @Test
    void activeIntervalHeatsToComfortTemperatureOnlyInAutomaticMode() {
        room.setComfortTemperature(23.0);
        // Monday 00:00 for seven days covers any current time, so the interval is active whenever
        // the test runs.
        final Interval allWeek = new Interval.IntervalBuilder().withStartDay(DayOfWeek.MONDAY).withStartTime(LocalTime.MIDNIGHT)
                .withDuration(Duration.ofDays(7)).build();
        room.addInterval(allWeek);
        assertEquals(Optional.of(23.0), room.getTargetTemperature());

        room.disableAutomaticMode();
        room.setComfortTemperature(25.0);
        // In manual mode, changing the comfort temperature leaves the target at its old 23.0.
        assertEquals(Optional.of(23.0), room.getTargetTemperature());

        room.enableAutomaticMode();
        // Re-enabling automatic mode applies the comfort temperature that was set while it was
        // off.
        assertEquals(Optional.of(25.0), room.getTargetTemperature());
    }

    @Test
    void deletingTheRunningIntervalBringsTheRoomToIdleTemperature() {
        // the whole week from Monday 00:00: running now, so the room heats to the comfort temperature
        call(intervalsHandler(), HTTPRequestMethod.POST, "{\"startTimeInMinutes\": 0, \"durationInMinutes\": 10080}");
        assertEquals(Optional.of(21.0), room.getTargetTemperature());

        assertEquals(204, call(intervalHandler(room.getIntervals().first()), HTTPRequestMethod.DELETE, "").getHTTPStatus());
        // With no interval left, the target falls to the idle 12.0.
        assertEquals(Optional.of(12.0), room.getTargetTemperature());
    }
}
