/*
 * Starts the whole program through SYRAZOPlainJavaFramework from the SYRAZORuntime.xml on the
 * class path, changed before the start: the network and setup services are removed, HTTP gets a
 * free port, and the remote access service's relay URLs point at a RemoteAccessRelayStandIn on
 * loopback. The test waits until the box's bus and http channels are connected to the relay. It
 * then registers and logs in a user over the local HTTP endpoints to get a session token. Next it
 * opens a client web socket on the relay naming the box and that session, and expects a
 * QueryRequest sent there to come back as QuerySuccess. user.home points at a temporary directory
 * during the run and is set back at the end.
 */
package de.syrazo.runtime.service.remoteaccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import de.syrazo.deployment.common.RuntimeConfigurations;
import de.syrazo.framework.plainjava.FrameworkStartMode;
import de.syrazo.framework.plainjava.SYRAZOPlainJavaFramework;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfiguration;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfigurations;
import de.syrazo.runtime.monitoring.NoOperationExporter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standins.RemoteAccessRelayStandIn;

/**
 * The remote access service as the program starts it from its SYRAZORuntime.xml (without the network and setup
 * services, as in the HCC's test), its relay settings pointed at the relay stand-in: the box connects its bus and
 * http channels to the relay, and a remote client with a session of the box reaches the local bus through the relay.
 */
class RemoteAccessServiceTest {

    /**
     * Used as user.home, so anything the program writes under the home directory ends up in a
     * directory JUnit discards.
     */
    @TempDir
    Path home;

    /**
     * Sends form as a UTF-8 request body and returns the response body as text; for an error
     * status getInputStream throws an IOException, which fails the test instead of returning an
     * error page.
     */
    private static String post(final int port, final String path, final String form) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void theBoxConnectsToTheRelayWhichHandsARemoteSessionOnToTheLocalBus() throws Exception {
        // Kept so the finally block can set the property back for the tests that follow in the
        // same JVM.
        final String userHome = System.getProperty("user.home");
        System.setProperty("user.home", this.home.toString());
        final int port;
        // The socket is bound to port 0 only to learn a free port and is closed at once, leaving
        // the port free for the program's HTTP service.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Created before the inner try so that the outer finally can stop the framework whatever
        // fails inside, including the relay's start.
        final SYRAZOPlainJavaFramework framework = new SYRAZOPlainJavaFramework(FrameworkStartMode.NORMAL, new NoOperationExporter());
        try (RemoteAccessRelayStandIn relay = new RemoteAccessRelayStandIn(0)) {
            final RuntimeXMLConfiguration xml;
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("SYRAZORuntime.xml")) {
                xml = RuntimeXMLConfigurations.loadConfiguration(in);
            }
            // Setting these entries to null takes the network and setup services out of the
            // configuration.
            xml.getServices().network = null;
            xml.getServices().setup = null;
            xml.getServices().http.put("http.port", Integer.toString(port));
            // All three channel URLs are pointed at the relay, but only the bus and http channels
            // are awaited below.
            for (final String channel : new String[] {"bus", "http", "stream"}) {
                xml.getServices().remoteAccess.put("server.url.ws" + channel, relay.getChannelURL(channel));
            }
            // hcc.url points at the program's own HTTP port chosen above.
            xml.getServices().remoteAccess.put("hcc.url", "http://127.0.0.1:" + port);
            // The start runs on its own thread so this thread can watch the relay; an exception
            // there ends that thread.
            final Thread starter = new Thread(() -> {
                try {
                    framework.start(RuntimeConfigurations.createRuntimeConfiguration(xml));
                } catch (final Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            starter.start();
            final List<String> boxChannels = List.of("/bus/syrazo-plainjava-box", "/http/syrazo-plainjava-box");
            // the first connection attempt follows five seconds after the service's start
            final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
            // The wait ends as soon as both channels are connected, the starter thread has ended,
            // or 60 seconds have passed; the two assertions after it show which of these happened.
            while (!relay.getConnectedBoxes().containsAll(boxChannels) && starter.isAlive() && System.nanoTime() < deadline) {
                Thread.sleep(50);
            }
            assertTrue(framework.isStarted(), "the program started");
            assertTrue(relay.getConnectedBoxes().containsAll(boxChannels), relay.getConnectedBoxes().toString());

            // a session of the box's first user, which a remote client names in its query (SID)
            assertEquals("SUCCESS", post(port, "/hcc/register", "command=create_user&username=alice&pin=alice-secret&lang=en").trim());
            // The login answer is JSON whose sessionToken field is the session that the client
            // below names as SID.
            final String session = new JSONObject(post(port, "/hcc/login", "command=login&username=alice&password=alice-secret"))
                    .getString("sessionToken");
            // The listener runs on the web socket's thread, and the queue hands each text message
            // over to the test thread.
            final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
            // The client connects to the relay's client/bus channel, names the box by the same
            // identifier as in boxChannels, and passes the session token in the SID query
            // parameter.
            final WebSocket remote = new WebSocketFactory()
                    .createSocket(relay.getChannelURL("client/bus") + "/syrazo-plainjava-box?SID=" + session)
                    .addListener(new WebSocketAdapter() {
                        @Override
                        public void onTextMessage(final WebSocket webSocket, final String text) {
                            answers.add(text);
                        }
                    }).connect();
            try {
                // the box opens the local bus web socket of the session (WS_CONNECT) before it hands on the message
                remote.sendText(new JSONObject().put("class", "QueryRequest").put("requestID", "1").put("modelID", "http://syrazo.de#Environment")
                        .put("query", "places/id").toString());
                // Waits up to ten seconds for the first message; poll returns null on timeout,
                // which the next assertion reports.
                final String answer = answers.poll(10, TimeUnit.SECONDS);
                assertNotNull(answer, "the local bus answers through the relay");
                assertEquals("QuerySuccess", new JSONObject(answer).getString("class"), answer);
            } finally {
                // Disconnected in finally so the socket is closed even when an assertion fails.
                remote.disconnect();
            }
        } finally {
            // By this point the inner try-with-resources has already closed the relay, so the
            // program is stopped after the relay and not before it.
            framework.stop();
            System.setProperty("user.home", userHome);
        }
    }
}
