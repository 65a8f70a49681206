/*
 * Stand-in for the ID server (global accounts). The user management (runtime.service.usermanagement) asks it over
 * HTTPS for the box's access list, GET <setting idserver.url>/box/<box id>/access/all, and, with the feature
 * CLOUD_SERVICE_ACCESS, the home control centre's /hcc/aid and /hcc/alexasid ask its user info endpoint,
 * GET https://id.example/oic/userinfo with "Authorization: Bearer <access token>", for the token's subject. This
 * stand-in is a plain HTTPS server that answers only these two, from what it is given at its start: the box ID, the
 * owner and the global accounts on the access list, and access tokens with their subjects; any other token gets no
 * subject (401). Start it with
 *     java -cp <classpath> standins.IdServerStandIn <port> <PKCS12 key store of its certificate> <store password>
 *         <box id> <owner> <global accounts on the access list, comma-separated> [<access token>=<subject> ...]
 * and point the setting idserver.url at https://127.0.0.1:<port>/api; the box must trust the certificate (the user
 * management through the storage's ssl_truststore.jks, the user info client through the JVM's trust store).
 */
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IdServerStandIn implements AutoCloseable {

    private final HttpsServer server;
    private final String accessListPath;
    private final JSONObject accessList;
    private final Map<String, String> subjects;

    /**
     * Starts the server on the loopback address with the given TLS context; port 0 takes a free port.
     *
     * @param boxId the box whose access list it serves
     * @param owner the global account of the box's owner
     * @param access the other global accounts on the box's access list
     * @param subjectsByToken the subject of each access token that the user info endpoint knows
     */
    public IdServerStandIn(final int port, final SSLContext tlsContext, final String boxId, final String owner,
            final Collection<String> access, final Map<String, String> subjectsByToken) throws IOException {
        this.accessListPath = "/api/box/" + boxId + "/access/all";
        this.accessList = new JSONObject().put("status", "success")
                .put("result", new JSONObject().put("access", new JSONArray(access)).put("owner", new JSONArray().put(owner)));
        this.subjects = Map.copyOf(subjectsByToken);
        this.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.setHttpsConfigurator(new HttpsConfigurator(tlsContext));
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    public String getBaseURI() {
        return "https://127.0.0.1:" + this.server.getAddress().getPort();
    }

    @Override
    public void close() {
        this.server.stop(0);
    }

    private void handle(final HttpExchange exchange) throws IOException {
        try {
            final String path = exchange.getRequestURI().getPath();
            // Only GET is served here, so a POST to the user info endpoint gets 404, while OpenID
            // Connect user info endpoints also accept POST.
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
            } else if (this.accessListPath.equals(path)) {
                System.out.println("Access list asked: " + this.accessList);
                send(exchange, 200, this.accessList);
            } else if ("/oic/userinfo".equals(path)) {
                final String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                // The scheme is matched case-sensitively here, though HTTP treats "bearer" and
                // "Bearer" alike.
                final String subject = authorization != null && authorization.startsWith("Bearer ")
                        ? this.subjects.get(authorization.substring("Bearer ".length())) : null;
                System.out.println("User info asked: " + (subject != null ? "sub " + subject : "unknown token"));
                if (subject != null) {
                    send(exchange, 200, new JSONObject().put("sub", subject));
                } else {
                    // This 401 gives the error only in the JSON body, without the WWW-Authenticate
                    // header that bearer-token servers send with it.
                    send(exchange, 401, new JSONObject().put("error", "invalid_token"));
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(final HttpExchange exchange, final int status, final JSONObject body) throws IOException {
        final byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(final String[] args) throws IOException, GeneralSecurityException {
        if (args.length < 6) {
            System.err.println("usage: IdServerStandIn <port> <PKCS12 key store> <store password> <box id> <owner>"
                    + " <global accounts, comma-separated> [<access token>=<subject> ...]");
            System.exit(1);
        }
        final SSLContext context;
        try (InputStream in = new FileInputStream(args[1])) {
            context = LoopbackTLS.serverContext(in, args[2].toCharArray());
        }
        final List<String> access = args[5].isEmpty() ? List.of() : Arrays.asList(args[5].split(","));
        final Map<String, String> subjects = new HashMap<>();
        for (final String tokenAndSubject : Arrays.copyOfRange(args, 6, args.length)) {
            final String[] parts = tokenAndSubject.split("=", 2);
            subjects.put(parts[0], parts[1]);
        }
        System.out.println("ID server stand-in at " + new IdServerStandIn(Integer.parseInt(args[0]), context, args[3], args[4],
                access, subjects).getBaseURI());
    }
}
