/*
 * Stand-in for the remote-access relay server. The box's remote access service (runtime.service.remoteaccess) keeps
 * one websocket connection per channel to the relay, at <setting server.url.ws...>/<box id>, and remote clients reach
 * the box's local bus through it. This stand-in is a plain websocket relay on loopback under /relay/:
 *  - a box connects to /relay/<channel>/<box id> (the settings server.url.wsbus, .wshttp, .wsstream point at
 *    ws://127.0.0.1:<port>/relay/<channel>);
 *  - a remote client connects to /relay/client/<channel>/<box id>[?<query>]. The relay opens a session for it: it sends
 *    the box WS_CONNECT (id and globalSession = the session, payload = the client's query), hands the client's texts
 *    on as WS_MESSAGE and its close as WS_DISCONNECT, and passes the box's WS_MESSAGE texts of the session back to the
 *    client (a WS_DISCONNECT from the box closes the client).
 * Start it with  java -cp <classpath> standins.RemoteAccessRelayStandIn <port>
 */
package standins;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.grizzly.http.server.NetworkListener;
import org.glassfish.grizzly.websockets.DataFrame;
import org.glassfish.grizzly.websockets.ProtocolHandler;
import org.glassfish.grizzly.websockets.SimpleWebSocket;
import org.glassfish.grizzly.websockets.WebSocket;
import org.glassfish.grizzly.websockets.WebSocketAddOn;
import org.glassfish.grizzly.websockets.WebSocketApplication;
import org.glassfish.grizzly.websockets.WebSocketEngine;
import org.glassfish.grizzly.websockets.WebSocketListener;
import org.json.JSONObject;

public final class RemoteAccessRelayStandIn implements AutoCloseable {

    public static final String CONTEXT_PATH = "/relay";
    private static final String CLIENT_PREFIX = "/client";

    /** A websocket that remembers the path (below /relay) and the query it was opened with. */
    private static final class RelaySocket extends SimpleWebSocket {
        final String path;
        final String query;
        volatile String session;

        RelaySocket(final ProtocolHandler handler, final HttpRequestPacket request, final WebSocketListener... listeners) {
            super(handler, listeners);
            this.path = request.getRequestURI().substring(CONTEXT_PATH.length());
            this.query = request.getQueryString() == null ? "" : request.getQueryString();
        }
    }

    private final class Relay extends WebSocketApplication {

        @Override
        public WebSocket createSocket(final ProtocolHandler handler, final HttpRequestPacket request,
                final WebSocketListener... listeners) {
            return new RelaySocket(handler, request, listeners);
        }

        @Override
        public void onConnect(final WebSocket socket) {
            final RelaySocket relaySocket = (RelaySocket) socket;
            if (!relaySocket.path.startsWith(CLIENT_PREFIX + "/")) {
                boxes.put(relaySocket.path, relaySocket);
                return;
            }
            final RelaySocket box = boxes.get(relaySocket.path.substring(CLIENT_PREFIX.length()));
            if (box == null || !box.isConnected()) {
                relaySocket.close(1011, "box not connected");
                return;
            }
            relaySocket.session = UUID.randomUUID().toString();
            clients.put(relaySocket.session, relaySocket);
            box.send(message("WS_CONNECT", relaySocket.session, relaySocket.query));
        }

        @Override
        public void onMessage(final WebSocket socket, final String text) {
            final RelaySocket relaySocket = (RelaySocket) socket;
            if (relaySocket.session != null) {
                final RelaySocket box = boxes.get(relaySocket.path.substring(CLIENT_PREFIX.length()));
                if (box != null && box.isConnected()) {
                    box.send(message("WS_MESSAGE", relaySocket.session, text));
                }
                return;
            }
            final JSONObject fromBox = new JSONObject(text);
            final RelaySocket client = clients.get(fromBox.getString("globalSession"));
            if (client == null) {
                return;
            }
            if ("WS_DISCONNECT".equals(fromBox.getString("type"))) {
                clients.remove(client.session);
                client.close();
            } else if (fromBox.has("payload")) {
                client.send(fromBox.getString("payload"));
            }
        }

        @Override
        public void onClose(final WebSocket socket, final DataFrame frame) {
            final RelaySocket relaySocket = (RelaySocket) socket;
            if (relaySocket.session == null) {
                boxes.remove(relaySocket.path, relaySocket);
            } else if (clients.remove(relaySocket.session) != null) {
                final RelaySocket box = boxes.get(relaySocket.path.substring(CLIENT_PREFIX.length()));
                if (box != null && box.isConnected()) {
                    box.send(message("WS_DISCONNECT", relaySocket.session, ""));
                }
            }
            super.onClose(socket, frame);
        }
    }

    private final HttpServer server;
    private final Relay relay = new Relay();
    private final Map<String, RelaySocket> boxes = new ConcurrentHashMap<>();
    private final Map<String, RelaySocket> clients = new ConcurrentHashMap<>();

    /**
     * Starts the relay on the loopback address; port 0 takes a free port.
     */
    public RemoteAccessRelayStandIn(final int port) throws IOException {
        this.server = HttpServer.createSimpleServer(null, "127.0.0.1", port == 0 ? freePort() : port);
        for (final NetworkListener listener : this.server.getListeners()) {
            listener.registerAddOn(new WebSocketAddOn());
        }
        WebSocketEngine.getEngine().register(CONTEXT_PATH, "/*", this.relay);
        this.server.start();
    }

    public int getPort() {
        return this.server.getListeners().iterator().next().getPort();
    }

    /**
     * @return the URL of a channel (such as "bus"), as the remote access service's settings take it
     */
    public String getChannelURL(final String channel) {
        return "ws://127.0.0.1:" + getPort() + CONTEXT_PATH + "/" + channel;
    }

    /**
     * @return the paths (below /relay) of the boxes' open connections, e.g. "/bus/<box id>"
     */
    public Set<String> getConnectedBoxes() {
        return boxes.keySet();
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    private static String message(final String type, final String session, final String payload) {
        return new JSONObject().put("type", type).put("id", session).put("globalSession", session)
                .put("payload", payload).toString();
    }

    @Override
    public void close() {
        WebSocketEngine.getEngine().unregister(this.relay);
        this.server.shutdownNow();
    }

    public static void main(final String[] args) throws IOException, InterruptedException {
        final RemoteAccessRelayStandIn relay = new RemoteAccessRelayStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Remote access relay stand-in: boxes connect to " + relay.getChannelURL("<channel>") + "/<box id>");
        // the server's threads are daemons: run until the process is stopped
        Thread.currentThread().join();
    }
}
