/*
 * Tests the REST client against an HttpServer bound to a free loopback port, which echoes requests
 * and can answer with an error status. Each test gets its own server: it is started before the
 * test and stopped after it. The tests cover URL building, POST and download requests, rejection
 * of an error status and of plain HTTP on a TLS client, and that the default TLS context really
 * starts a handshake.
 */
package de.syrazo.utilities.restclient;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The REST client against a small HTTP server on loopback.
 */
class RestClientTest {

    private HttpServer server;

    private URI api;

    /**
     * A length of 0 makes HttpServer send a chunked body, and closing the stream ends it; the
     * error answer therefore arrives with no bytes.
     */
    private static void answer(final HttpExchange exchange, final int status, final byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @BeforeEach
    void startServer() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // echoes method, Accept header and body
        this.server.createContext("/api/echo", exchange -> {
            final String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            final String reply = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Accept") + " " + body;
            answer(exchange, 200, reply.getBytes(StandardCharsets.UTF_8));
        });
        this.server.createContext("/api/failing", exchange -> answer(exchange, 500, new byte[0]));
        this.server.start();
        // The API URI ends with a separator, which createAPIURL must not double.
        this.api = URI.create("http://127.0.0.1:" + this.server.getAddress().getPort() + "/api/");
    }

    @AfterEach
    void stopServer() {
        this.server.stop(0);
    }

    @Test
    void jsonIsPostedToTheAPIAndTheAnswerIsRead() throws IOException {
        final RestClient client = RestClientUtils.createRestClient(this.api);

        final URL url = client.createAPIURL("echo");
        // the trailing separator of the API URI is not doubled
        assertEquals("/api/echo", url.getPath());

        final String answer = client.sendHTTPPostRequest((HttpURLConnection) url.openConnection(), new JSONObject().put("on", true));
        // The echo shows that the POST sent Accept application/json and the JSON in compact form.
        assertEquals("POST application/json {\"on\":true}", answer);

        final byte[] download = client.download((HttpURLConnection) client.createAPIURL("echo").openConnection());
        assertArrayEquals("GET */* ".getBytes(StandardCharsets.UTF_8), download);
    }

    @Test
    void errorStatusAndPlainConnectionForTLSClientFail() throws Exception {
        final RestClient client = RestClientUtils.createRestClient(this.api);
        // Status 500 must surface as an IOException, not as an empty answer.
        assertThrows(IOException.class, () -> client.sendHTTPGetRequest((HttpURLConnection) client.createAPIURL("failing").openConnection()));

        final RestClient tlsClient = RestClientUtils.createRestClient(this.api, SSLContext.getDefault());
        // A client built with a TLS context refuses a plain http connection with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> tlsClient.sendHTTPGetRequest((HttpURLConnection) tlsClient.createAPIURL("echo").openConnection()));
    }

    @Test
    void theDefaultTLSContextStartsAHandshake() throws Exception {
        final RestClient tlsClient = RestClientUtils.createRestClient(this.api, TLSContextBuilder.createTLSContext());
        // Backlog 1 is enough for the single connection the test makes.
        try (ServerSocket plain = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // a plain server answers the handshake with plain text at once
            new Thread(() -> {
                try (Socket socket = plain.accept()) {
                    // The TLS client reads this plain text as a broken TLS record, so the
                    // SSLException proves that a handshake was started.
                    socket.getOutputStream().write("HTTP/1.1 400 Bad Request\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                } catch (final IOException e) {
                    // the test fails on its own
                }
            }).start();
            final URL url = new URL("https://127.0.0.1:" + plain.getLocalPort() + "/api/echo");
            assertThrows(SSLException.class, () -> tlsClient.sendHTTPGetRequest((HttpURLConnection) url.openConnection()));
        }
    }
}
