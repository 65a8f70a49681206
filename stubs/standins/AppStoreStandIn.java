/*
 * Stand-in for the app store. The app management service (runtime.service.appmanagement) reaches a web store that a
 * setting names ("<store name> = appStore:/127.0.0.1:<port>", taken as https) for its app list, an app's data, the
 * categories, the start of a purchase (POST /box/appinstall) and the download of a bought app's binary. This stand-in
 * is a plain HTTPS store on loopback that offers the apps given to it. It sells nothing: every purchase it starts
 * stays unpaid, its purchase result (GET /appinstall/<purchase>/state/<state>, the answer it would send back to the
 * box) says "unpaid", and it refuses the binary of an app without a paid purchase (HTTP 402). Only a test's own call
 * (markPaid) changes a purchase. Start it with
 *     java -cp <classpath> standins.AppStoreStandIn <port> <PKCS12 key store of its certificate> <store password>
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppStoreStandIn implements AutoCloseable {

    private static final String CATEGORY = "apps";

    private static final class App {
        final JSONObject data;
        final Map<String, byte[]> binaries = new ConcurrentHashMap<>();

        App(final JSONObject data) {
            this.data = data;
        }
    }

    private static final class Purchase {
        final String id = UUID.randomUUID().toString();
        final String state = UUID.randomUUID().toString();
        final String appId;
        volatile String userId;
        volatile boolean paid;

        Purchase(final String appId) {
            this.appId = appId;
        }
    }

    private final HttpsServer server;
    private final Map<String, App> apps = new ConcurrentHashMap<>();
    private final Map<String, Purchase> purchases = new ConcurrentHashMap<>();

    /**
     * Starts the store on the loopback address with the given TLS context; port 0 takes a free port.
     */
    public AppStoreStandIn(final int port, final SSLContext tlsContext) throws IOException {
        this.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.setHttpsConfigurator(new HttpsConfigurator(tlsContext));
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    /**
     * @return the store URL as the app management service's settings take it
     */
    public String getStoreURL() {
        return "appStore:/127.0.0.1:" + this.server.getAddress().getPort();
    }

    /**
     * Offers a version of an app, with the API permissions (API class name to permission type) it asks for.
     */
    public void offer(final String appId, final String name, final String versionName, final byte[] binary,
            final Map<String, String> apiPermissions) {
        final App app = this.apps.computeIfAbsent(appId, id -> new App(new JSONObject().put("id", id)
                .put("descriptions", new JSONObject().put("en", new JSONObject().put("name", name)))
                .put("categories", new JSONArray().put(CATEGORY)).put("versions", new JSONArray())
                .put("permissions", new JSONObject(apiPermissions))));
        final String versionId = appId + "-" + versionName;
        app.data.getJSONArray("versions").put(new JSONObject().put("id", versionId).put("name", versionName)
                .put("createdAt", System.currentTimeMillis()));
        app.binaries.put(versionId, binary);
    }

    /**
     * @return the result of a purchase as the store reports it to the box
     */
    public JSONObject getPurchaseResult(final String purchaseId) {
        final Purchase purchase = this.purchases.get(purchaseId);
        if (purchase == null) {
            return new JSONObject().put("status", "failure").put("message", "unknown purchase");
        }
        final JSONObject result = new JSONObject().put("id", purchase.id).put("oicState", purchase.state)
                .put("appId", purchase.appId).put("status", purchase.paid ? "success" : "unpaid");
        if (purchase.userId != null) {
            result.put("appPurchase", new JSONObject().put("userId", purchase.userId));
        }
        return new JSONObject().put("status", "success").put("result", result);
    }

    /**
     * Marks a purchase as paid; for a test's own use only, the store offers no way to pay.
     */
    public void markPaid(final String purchaseId) {
        this.purchases.get(purchaseId).paid = true;
    }

    @Override
    public void close() {
        this.server.stop(0);
    }

    private void handle(final HttpExchange exchange) throws IOException {
        try {
            final String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            final String method = exchange.getRequestMethod();
            if ("GET".equals(method) && path.length == 1 && "apps".equals(path[0])) {
                final JSONArray list = new JSONArray();
                this.apps.values().forEach(app -> list.put(app.data));
                answer(exchange, 200, new JSONObject().put("status", "success").put("result", list));
            } else if ("GET".equals(method) && path.length == 3 && "app".equals(path[0]) && "data".equals(path[2])) {
                final App app = this.apps.get(path[1]);
                answer(exchange, app == null ? 404 : 200, app == null ? failure("unknown app")
                        : new JSONObject().put("status", "success").put("result", app.data));
            } else if ("GET".equals(method) && path.length == 1 && "categories".equals(path[0])) {
                answer(exchange, 200, new JSONObject().put("status", "success")
                        .put("result", new JSONArray().put(new JSONObject().put("name", CATEGORY))));
            } else if ("POST".equals(method) && path.length == 2 && "box".equals(path[0]) && "appinstall".equals(path[1])) {
                startPurchase(exchange);
            } else if ("GET".equals(method) && path.length == 2 && "login".equals(path[0])) {
                login(exchange, path[1]);
            } else if ("GET".equals(method) && path.length == 4 && "appinstall".equals(path[0]) && "state".equals(path[2])) {
                final Purchase purchase = this.purchases.get(path[1]);
                final boolean known = purchase != null && purchase.state.equals(path[3]);
                answer(exchange, known ? 200 : 404, known ? getPurchaseResult(purchase.id) : failure("unknown purchase"));
            } else if ("GET".equals(method) && path.length == 7 && "box".equals(path[0]) && "binary".equals(path[5])) {
                download(exchange, path[2], path[4], path[6]);
            } else {
                answer(exchange, 404, failure("unknown request"));
            }
        } finally {
            exchange.close();
        }
    }

    private void startPurchase(final HttpExchange exchange) throws IOException {
        final JSONObject request;
        try (InputStream in = exchange.getRequestBody()) {
            request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        final String appId = request.optString("appId");
        if (!this.apps.containsKey(appId)) {
            answer(exchange, 404, failure("unknown app"));
            return;
        }
        final Purchase purchase = new Purchase(appId);
        this.purchases.put(purchase.id, purchase);
        final String loginUrl = "https://127.0.0.1:" + this.server.getAddress().getPort() + "/login/" + purchase.id
                + "?state=" + purchase.state;
        answer(exchange, 200, new JSONObject().put("status", "success").put("result", new JSONObject()
                .put("id", purchase.id).put("oicState", purchase.state).put("loginUrl", loginUrl)));
    }

    private void login(final HttpExchange exchange, final String purchaseId) throws IOException {
        final Purchase purchase = this.purchases.get(purchaseId);
        if (purchase == null) {
            answer(exchange, 404, failure("unknown purchase"));
            return;
        }
        final String query = exchange.getRequestURI().getRawQuery();
        for (final String parameter : query == null ? new String[0] : query.split("&")) {
            if (parameter.startsWith("login_hint=")) {
                purchase.userId = URLDecoder.decode(parameter.substring("login_hint=".length()), StandardCharsets.UTF_8);
            }
        }
        answer(exchange, 200, getPurchaseResult(purchaseId));
    }

    private void download(final HttpExchange exchange, final String userId, final String appId, final String versionId)
            throws IOException {
        final App app = this.apps.get(appId);
        final byte[] binary = app == null ? null : app.binaries.get(versionId);
        if (binary == null) {
            answer(exchange, 404, failure("unknown app version"));
            return;
        }
        final boolean paid = this.purchases.values().stream()
                .anyMatch(p -> p.paid && appId.equals(p.appId) && userId.equals(p.userId));
        if (!paid) {
            answer(exchange, 402, failure("app not paid"));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, binary.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(binary);
        }
    }

    private static JSONObject failure(final String message) {
        return new JSONObject().put("status", "failure").put("message", message);
    }

    private static void answer(final HttpExchange exchange, final int status, final JSONObject body) throws IOException {
        final byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(final String[] args) throws IOException, GeneralSecurityException {
        if (args.length < 3) {
            System.err.println("usage: AppStoreStandIn <port> <PKCS12 key store> <store password>");
            System.exit(1);
        }
        final SSLContext context;
        try (InputStream in = new FileInputStream(args[1])) {
            context = LoopbackTLS.serverContext(in, args[2].toCharArray());
        }
        System.out.println("App store stand-in at " + new AppStoreStandIn(Integer.parseInt(args[0]), context).getStoreURL());
    }
}
