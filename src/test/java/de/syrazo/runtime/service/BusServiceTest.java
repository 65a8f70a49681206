/*
 * Starts storage, HTTP and the bus service in a ServiceRunner with a temporary data directory and
 * publishes settings groups as bus models for a test user. It then talks to them as a client
 * would. The first test reads the bus profile over HTTP with a session token. It then sends query
 * and subscribe requests over the model's web socket and matches each answer to its request by
 * requestID. The second test checks that the profile lists two published models. The third
 * subscribes directly on a local model and checks the observer's callbacks when the subscription
 * is disposed.
 */
package de.syrazo.runtime.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelEvent;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.impl.BusService;
import de.syrazo.runtime.service.bus.request.SubscribeError;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The bus, started with its entry of the program's SYRAZORuntime.xml, publishes a model for a caller and answers the
 * caller's requests to it over the HTTP service's web socket.
 */
class BusServiceTest {

    /**
     * The component for which every service access is requested, and the user to whom models are
     * published and for whom session tokens are made.
     */
    private static final AppInstanceIdentifier COMPONENT = AppInstanceIdentifier.create("alice_weather");
    private static final UserIdentifier ALICE = UserIdentifier.create("alice");

    /**
     * JUnit supplies a new temporary directory for each test, so storage starts empty each time.
     */
    @TempDir
    Path dataDirectory;

    @Test
    void theBusAnswersRequestsToAPublishedModelOverTheCallersWebSocket() throws Exception {
        try (ServiceRunner runner = new ServiceRunner()) {
            // Storage and HTTP are started before the bus, and the returned port is used for all
            // client calls.
            final int port = runner.startStorageAndHTTP(this.dataDirectory);
            runner.startFromProgramConfiguration(Map.of(), BusService.class);
            final SettingsGroup group = SettingsFactory.eINSTANCE.createSettingsGroup();
            group.setIconURL("sun.png");
            final ModelIdentifier modelID = ModelIdentifier.createInSYRAZONamespace("Weather");
            final SYRAZOBusServiceAccess busAccess = runner.access(SYRAZOBusServiceAccess.class, COMPONENT);
            // Adding the settings group to the local group makes it a model. Publishing then
            // exposes it to the user over web sockets with JSON messages, and the access point's
            // URI path is where the socket connects.
            final SYRAZOBusServiceAccess.ModelAccessPoint accessPoint = busAccess.publish(busAccess.getLocalGroup().addModel(modelID, group), ALICE,
                    SYRAZOBusServiceAccess.URL_SCHEMA_WEBSOCKETS, SYRAZOBusServiceAccess.MIMETypes.JSON);
            // The token is sent as the sid header on both the profile request and the web socket
            // handshake.
            final String sessionToken = runner.access(IOLITEHTTPServiceAccess.class, COMPONENT).generateSessionToken(ALICE, 60_000);

            final HttpURLConnection profiles = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/bus/Profiles.json").openConnection();
            profiles.setRequestProperty("sid", sessionToken);
            final String profile = new String(profiles.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The profile is matched as exact compact JSON text that maps the model identifier to
            // its socket path. The model identifier is also the key of its entry.
            assertTrue(profile.contains("{\"modelIdentifier\":\"" + modelID.value + "\",\"uri\":\"" + accessPoint.getURI().getPath() + "\"}"), profile);
            assertEquals(modelID.value, new JSONObject(profile).getJSONObject(modelID.value).getString("modelIdentifier"), profile);

            final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
            // Every text message is queued so answers can be awaited in order. poll returns null
            // after 10 seconds without an answer, which fails the assertion.
            final WebSocket socket = new WebSocketFactory().createSocket("ws://127.0.0.1:" + port + accessPoint.getURI().getPath())
                    .addHeader("sid", sessionToken).addListener(new WebSocketAdapter() {
                        @Override
                        public void onTextMessage(final WebSocket webSocket, final String text) {
                            answers.add(text);
                        }
                    }).connect();
            try {
                socket.sendText("{\"class\":\"QueryRequest\",\"requestID\":\"1\",\"modelID\":\"" + modelID.value + "\",\"query\":\"iconURL\"}");
                // The answer echoes requestID 1 and lists the icon URL that was set on the group
                // above.
                assertEquals("{\"class\":\"QuerySuccess\",\"requestID\":\"1\",\"results\":[\"sun.png\"]}", answers.poll(10, TimeUnit.SECONDS));
                socket.sendText("{\"class\":\"QueryRequest\",\"requestID\":\"2\",\"modelID\":\"Rain\",\"query\":\"iconURL\"}");
                // Rain was never published in this test, so the request names a model that the bus
                // does not know.
                assertTrue(answers.poll(10, TimeUnit.SECONDS).startsWith("{\"class\":\"QueryError\",\"requestID\":\"2\""),
                        "a request to an unknown model is answered with an error");
                // The object query iconURL[[ cannot be parsed, so the expected error code is the
                // one for a wrong object query.
                socket.sendText("{\"class\":\"SubscribeRequest\",\"requestID\":\"3\",\"modelID\":\"" + modelID.value
                        + "\",\"objectQuery\":\"iconURL[[\",\"callback\":\"c\"}");
                assertEquals(SubscribeError.SubscribeErrorCode.WrongObjectQuery.code, new JSONObject(answers.poll(10, TimeUnit.SECONDS)).getInt("errorCode"),
                        "a subscription with an invalid object query is refused for its query, not for its model");
            } finally {
                // The socket is closed in finally even when an assertion fails, before the runner
                // closes.
                socket.disconnect();
            }
        }
    }

    @Test
    void theProfileListsTwoModelsOfTheSamePackage() throws Exception {
        try (ServiceRunner runner = new ServiceRunner()) {
            final int port = runner.startStorageAndHTTP(this.dataDirectory);
            runner.startFromProgramConfiguration(Map.of(), BusService.class);
            final SYRAZOBusServiceAccess busAccess = runner.access(SYRAZOBusServiceAccess.class, COMPONENT);
            for (final String name : new String[] { "Weather", "Rain" }) {
                busAccess.publish(busAccess.getLocalGroup().addModel(ModelIdentifier.createInSYRAZONamespace(name),
                        SettingsFactory.eINSTANCE.createSettingsGroup()), ALICE, SYRAZOBusServiceAccess.URL_SCHEMA_WEBSOCKETS,
                        SYRAZOBusServiceAccess.MIMETypes.JSON);
            }
            final HttpURLConnection profiles = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/bus/Profiles.json").openConnection();
            profiles.setRequestProperty("sid", runner.access(IOLITEHTTPServiceAccess.class, COMPONENT).generateSessionToken(ALICE, 60_000));
            // A 200 status is required before the body is read.
            assertEquals(200, profiles.getResponseCode());
            final String profile = new String(profiles.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(profile.contains(ModelIdentifier.createInSYRAZONamespace("Weather").value)
                    && profile.contains(ModelIdentifier.createInSYRAZONamespace("Rain").value), profile);
        }
    }

    @Test
    void closingTheSubscriptionOfOneValueTellsItsObserver() throws Exception {
        try (ServiceRunner runner = new ServiceRunner()) {
            runner.startStorageAndHTTP(this.dataDirectory);
            runner.startFromProgramConfiguration(Map.of(), BusService.class);
            final SettingsGroup group = SettingsFactory.eINSTANCE.createSettingsGroup();
            group.setIconURL("sun.png");
            final SYRAZOBusServiceAccess busAccess = runner.access(SYRAZOBusServiceAccess.class, COMPONENT);
            final Model<Object> model = busAccess.getLocalGroup().addModel(ModelIdentifier.createInSYRAZONamespace("Weather"), group);
            final List<String> calls = new CopyOnWriteArrayList<>();
            // The model is subscribed directly, without being published, with a minimum change
            // period of 0.
            final Model.SubscribeDisposeable subscription = model.subscribe("iconURL", "1", new ModelObserver() {
                @Override
                public void notify(final ModelEvent event) {
                    calls.add("notify");
                }

                @Override
                public void subscribed() {
                    calls.add("subscribed");
                }

                @Override
                public void unsubscribed() {
                    calls.add("unsubscribed");
                }
            }, 0);
            subscription.dispose();
            // Only subscribed and then unsubscribed are expected; no notify is expected because
            // the group does not change while subscribed.
            assertEquals(List.of("subscribed", "unsubscribed"), calls);
        }
    }
}
