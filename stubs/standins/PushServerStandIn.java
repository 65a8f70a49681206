/*
 * Stand-in for the push server. The notification service (runtime.service.notification) posts each push notification
 * as JSON over HTTPS to <setting notification.push.baseuri>/api/box/<box id>/push. This stand-in is a plain HTTPS
 * server on loopback that takes those posts and keeps them, in the order received, for whoever started it; it
 * delivers nothing further. Start it with
 *     java -cp <classpath> standins.PushServerStandIn <port> <PKCS12 key store of its certificate> <store password>
 * and point the setting at https://127.0.0.1:<port>; the box must trust the certificate.
 */
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushServerStandIn implements AutoCloseable {

    /** A push notification as the server received it: the box it came from and the posted JSON. */
    public static final class Received {
        public final String boxId;
        public final JSONObject body;

        Received(final String boxId, final JSONObject body) {
            this.boxId = boxId;
            this.body = body;
        }
    }

    private static final Pattern PUSH_PATH = Pattern.compile("^/api/box/([^/]+)/push$");

    private final HttpsServer server;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts the server on the loopback address with the given TLS context; port 0 takes a free port.
     */
    public PushServerStandIn(final int port, final SSLContext tlsContext) throws IOException {
        this.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.setHttpsConfigurator(new HttpsConfigurator(tlsContext));
        this.server.createContext("/api/box/", this::handle);
        this.server.start();
    }

    public String getBaseURI() {
        return "https://127.0.0.1:" + this.server.getAddress().getPort();
    }

    /**
     * @return the notifications received so far
     */
    public List<Received> getReceived() {
        synchronized (this.received) {
            return new ArrayList<>(this.received);
        }
    }

    @Override
    public void close() {
        this.server.stop(0);
    }

    private void handle(final HttpExchange exchange) throws IOException {
        try {
            final Matcher matcher = PUSH_PATH.matcher(exchange.getRequestURI().getPath());
            if (!"POST".equals(exchange.getRequestMethod()) || !matcher.matches()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            final JSONObject body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (final JSONException e) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            this.received.add(new Received(matcher.group(1), body));
            System.out.println("Push notification for box " + matcher.group(1) + ": " + body);
            exchange.sendResponseHeaders(204, -1);
        } finally {
            exchange.close();
        }
    }

    public static void main(final String[] args) throws IOException, GeneralSecurityException {
        if (args.length < 3) {
            System.err.println("usage: PushServerStandIn <port> <PKCS12 key store> <store password>");
            System.exit(1);
        }
        final SSLContext context;
        try (InputStream in = new FileInputStream(args[1])) {
            context = LoopbackTLS.serverContext(in, args[2].toCharArray());
        }
        System.out.println("Push server stand-in at " + new PushServerStandIn(Integer.parseInt(args[0]), context).getBaseURI());
    }
}
