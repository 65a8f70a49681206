/*
 * Stand-in for the update server: the update service (runtime.service.update, method "docker") asks a Docker
 * registry for the tags of the runtime's image and offers the newest one as an update. This is a plain HTTP
 * registry on loopback that answers the registry API v2 tag list, GET /v2/<repository>/tags/list, with the tags
 * published to it; the update service's setting "updateserver.url" points at it
 * (http://127.0.0.1:<port>/v2/<repository>). Start it with
 *     java -cp <classpath> standins.UpdateRegistryStandIn <port> <repository> [<tag>...]
 */
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UpdateRegistryStandIn implements AutoCloseable {

    private static final String API_PREFIX = "/v2/";
    private static final String TAGS_LIST = "/tags/list";

    private final HttpServer server;
    private final Map<String, Set<String>> tagsByRepository = new ConcurrentHashMap<>();

    /**
     * Starts the registry on the loopback address; port 0 takes a free port.
     */
    public UpdateRegistryStandIn(final int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext(API_PREFIX, this::handle);
        this.server.start();
    }

    public int getPort() {
        return this.server.getAddress().getPort();
    }

    /**
     * @return the URL of the repository, as the update service's setting takes it
     */
    public String getRepositoryURL(final String repository) {
        return "http://" + this.server.getAddress().getHostString() + ":" + getPort() + API_PREFIX + repository;
    }

    /**
     * Publishes an image tag (a version such as "1.2.0") in a repository.
     */
    public void publish(final String repository, final String tag) {
        this.tagsByRepository.computeIfAbsent(repository, r -> new ConcurrentSkipListSet<>()).add(tag);
    }

    @Override
    public void close() {
        this.server.stop(0);
    }

    private void handle(final HttpExchange exchange) throws IOException {
        try {
            final String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod()) || !path.endsWith(TAGS_LIST)) {
                answer(exchange, 404, error("UNSUPPORTED", "only GET " + API_PREFIX + "<repository>" + TAGS_LIST));
                return;
            }
            // The query string is never read, so the registry API's n and last paging parameters
            // are ignored and every tag comes back in one answer, with no Link header.
            final String repository = path.substring(API_PREFIX.length(), path.length() - TAGS_LIST.length());
            final Set<String> tags = this.tagsByRepository.get(repository);
            if (tags == null) {
                answer(exchange, 404, error("NAME_UNKNOWN", "repository name not known to registry"));
                return;
            }
            answer(exchange, 200, new JSONObject().put("name", repository).put("tags", new JSONArray(tags)));
        } finally {
            exchange.close();
        }
    }

    private static JSONObject error(final String code, final String message) {
        return new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("code", code).put("message", message)));
    }

    private static void answer(final HttpExchange exchange, final int status, final JSONObject body) throws IOException {
        final byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(final String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: UpdateRegistryStandIn <port> <repository> [<tag>...]");
            System.exit(1);
        }
        final UpdateRegistryStandIn registry = new UpdateRegistryStandIn(Integer.parseInt(args[0]));
        for (int i = 2; i < args.length; i++) {
            registry.publish(args[1], args[i]);
        }
        System.out.println("Update registry stand-in serving " + registry.getRepositoryURL(args[1]));
    }
}
