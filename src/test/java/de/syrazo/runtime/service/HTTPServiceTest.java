/*
 * Each test starts storage and the HTTP service through ServiceRunner in a fresh temporary
 * directory. It then takes the HTTP access of one component and sets its root path. Handlers and a
 * web socket application registered through that access are reached over real loopback
 * connections, and the tests check status codes, bodies, the redirect of the bare root and the
 * session token sent back in the "sid" header. The last test needs no server: it drives
 * QueueProtectingWebSocketDecorator over a proxy socket that records which of its methods were
 * called.
 */
package de.syrazo.runtime.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStreamResponse;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketApplication;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;
import de.syrazo.runtime.service.http.WebSocketClosingCode;
import de.syrazo.runtime.service.http.grizzly.ws.QueueProtectingWebSocketDecorator;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.glassfish.grizzly.CompletionHandler;
import org.glassfish.grizzly.GrizzlyFuture;
import org.glassfish.grizzly.impl.SafeFutureImpl;
import org.glassfish.grizzly.websockets.DataFrame;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The HTTP service listens on the configured port of the loopback interface and routes each request to the handler
 * or the web socket application registered for its path and caller.
 */
class HTTPServiceTest {

    /**
     * Component whose HTTP access every test uses; with the root path set in startServices, its
     * mapping "today" is served at /weather/today.
     */
    private static final AppInstanceIdentifier COMPONENT = AppInstanceIdentifier.create("alice_weather");
    private static final UserIdentifier ALICE = UserIdentifier.create("alice");

    /**
     * JUnit gives each test its own directory, and storage is started in it, so no stored state
     * carries over from one test to the next.
     */
    @TempDir
    Path dataDirectory;

    private ServiceRunner runner;
    private int port;
    private IOLITEHTTPServiceAccess http;

    @BeforeEach
    void startServices() throws Exception {
        this.runner = new ServiceRunner();
        // startStorageAndHTTP returns the port the HTTP service listens on; every URL the tests
        // build uses it.
        this.port = this.runner.startStorageAndHTTP(this.dataDirectory);
        this.http = this.runner.access(IOLITEHTTPServiceAccess.class, COMPONENT);
        this.http.setRootPath("weather");
    }

    @AfterEach
    void stopServices() throws InterruptedException {
        // Stops what startServices started, so the next test begins with a new runner of its own.
        this.runner.close();
    }

    private HttpURLConnection get(final String path) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + this.port + path).openConnection();
        // Redirects are not followed, so the test sees the 302 answer and its Location header
        // instead of the page it points to.
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    @Test
    void aRequestReachesTheHandlerRegisteredForItsPath() throws Exception {
        this.http.registerPublicHandler(new IOLITEHTTPRequestHandler() {
            @Override
            public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier caller, final String subPath) {
                // The body echoes the query parameter, which shows that the handler got the
                // request with its query: "?city=Bonn" yields "sunny in Bonn".
                return new IOLITEHTTPStaticResponse("sunny in " + request.getParameter("city"), "text/plain");
            }

            @Override
            public void handlerRemoved(final String localMapping, final EntityIdentifier removingEntityID) {
            }
        }, "today");

        final HttpURLConnection today = this.get("/weather/today?city=Bonn");
        assertEquals(200, today.getResponseCode());
        assertEquals("sunny in Bonn", new String(today.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // Two different misses: the component's root path with a mapping nobody registered, and a
        // root path that no component owns.
        assertEquals(404, this.get("/weather/tomorrow").getResponseCode(), "a path without a handler is not found");
        assertEquals(404, this.get("/unknown/today").getResponseCode(), "a root path without a component is not found");
        // The bare root answers with a redirect to /hcc/, visible here only because get turns off
        // following redirects.
        final HttpURLConnection root = this.get("/");
        assertEquals(302, root.getResponseCode());
        assertEquals("/hcc/", root.getHeaderField("Location"));
    }

    @Test
    void aPublicHandlerIsNoLongerReachedAfterItsMappingIsUnregistered() throws Exception {
        this.http.registerPublicHandler(new IOLITEHTTPRequestHandler() {
            @Override
            public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier caller, final String subPath) {
                return new IOLITEHTTPStaticResponse("sunny", "text/plain");
            }

            @Override
            public void handlerRemoved(final String localMapping, final EntityIdentifier removingEntityID) {
            }
        }, "today");
        assertEquals(200, this.get("/weather/today").getResponseCode());

        // The handler object still exists after this call, but the same path now answers 404, so
        // routing depends on the mapping alone.
        this.http.unregisterMapping("today");
        assertEquals(404, this.get("/weather/today").getResponseCode());
    }

    @Test
    void aWebSocketReachesTheApplicationOfTheCallerOfItsSession() throws Exception {
        // The returned URI is used only for its path, which is joined to the loopback address and
        // the test's port.
        final URI uri = this.http.registerWebSocketApplication(new SYRAZOWebSocketApplication() {
            @Override
            public SYRAZOWebSocket createWebSocket(final SYRAZOWebSocketSession session, final String mapping, final EntityIdentifier caller) {
                return new SYRAZOWebSocket() {
                    @Override
                    public void onConnect() {
                    }

                    @Override
                    public void onClose(final WebSocketClosingCode closingCode, final byte[] reason) {
                    }

                    @Override
                    public void onMessage(final String message) {
                        // The reply is prefixed with the caller the server resolved from the
                        // session: a socket opened with a token for ALICE that sends "hello" gets
                        // "alice: hello".
                        session.sendMessage(caller.value + ": " + message);
                    }

                    @Override
                    public void onMessage(final byte[] message) {
                    }

                    @Override
                    public void onPing(final byte[] payload) {
                    }

                    @Override
                    public void onPong(final byte[] payload) {
                    }
                };
            }

            @Override
            public void onApplicationRemoved(final String mapping, final EntityIdentifier caller) {
            }
        }, "echo", ALICE);
        final String address = "ws://127.0.0.1:" + this.port + uri.getPath();

        final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        // The token is generated for ALICE with 60_000 as its lifetime argument and sent in the
        // "sid" header; the server takes the caller of the web socket from it.
        final WebSocket socket = new WebSocketFactory().createSocket(address).addHeader("sid", this.http.generateSessionToken(ALICE, 60_000))
                .addListener(new WebSocketAdapter() {
                    @Override
                    public void onTextMessage(final WebSocket webSocket, final String text) {
                        answers.add(text);
                    }
                }).connect();
        socket.sendText("hello");
        // poll waits at most 10 seconds and returns null on timeout, which fails the comparison
        // instead of hanging the test.
        assertEquals("alice: hello", answers.poll(10, TimeUnit.SECONDS));
        socket.disconnect();

        final BlockingQueue<Integer> closeCodes = new LinkedBlockingQueue<>();
        // Second connection to the same address, this time without a "sid" header.
        new WebSocketFactory().createSocket(address).addListener(new WebSocketAdapter() {
            @Override
            public void onDisconnected(final WebSocket webSocket, final WebSocketFrame serverFrame, final WebSocketFrame clientFrame,
                    final boolean closedByServer) {
                // With no close frame from the server, -1 is queued, so the queue receives a value
                // in either case and the poll below does not time out.
                closeCodes.add(serverFrame == null ? -1 : serverFrame.getCloseCode());
            }
        }).connect();
        final Integer closeCode = closeCodes.poll(10, TimeUnit.SECONDS);
        assertNotNull(closeCode, "a web socket without a session is closed");
        // 1000 is the normal closure code of the web socket protocol; any other code counts as
        // closed with an error.
        assertNotEquals(1000, closeCode.intValue(), "a web socket without a session is closed with an error code");
    }

    /** A body that the HTTP service copies from a stream, as it does a camera's. */
    private static final class StreamedResponse extends IOLITEHTTPStaticResponse implements IOLITEHTTPStreamResponse {

        /**
         * Content type image/jpeg matches the camera frames this response stands for.
         */
        StreamedResponse(final String content) {
            super(content, "image/jpeg");
        }

        @Override
        public InputStream getContentStream() {
            // Each call wraps getContent in a new stream, so the service reads the body from its
            // first byte.
            return new ByteArrayInputStream(getContent());
        }
    }

    /** Answers every request to one mapping with the given response; returns such a request, sent with the given session. */
    private HttpURLConnection answerWith(final IOLITEHTTPResponse response, final String token) throws Exception {
        // Registers under the fixed mapping "answer", so the request below goes to
        // /weather/answer.
        this.http.registerPublicHandler(new IOLITEHTTPRequestHandler() {
            @Override
            public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier caller, final String subPath) {
                return response;
            }

            @Override
            public void handlerRemoved(final String localMapping, final EntityIdentifier removingEntityID) {
            }
        }, "answer");
        final HttpURLConnection connection = this.get("/weather/answer");
        // The header has to be set before getResponseCode, which sends the request; once
        // connected, HttpURLConnection rejects new request properties.
        connection.setRequestProperty("sid", token);
        assertEquals(200, connection.getResponseCode());
        return connection;
    }

    @Test
    void aStreamResponseCarriesTheSessionTokenOfItsRequest() throws Exception {
        // Token the request carries and that the test expects back in the answer's "sid" header.
        final String token = this.http.generateSessionToken(ALICE, 60_000);

        final HttpURLConnection camera = this.answerWith(new StreamedResponse("frame"), token);
        assertEquals("frame", new String(camera.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // The streamed body must not displace the header: the token sent in the request comes back
        // unchanged.
        assertEquals(token, camera.getHeaderField("sid"), "the session token goes back with the streamed body");
    }

    @Test
    void aBodyLargerThanTheOutputBufferCarriesTheSessionTokenOfItsRequest() throws Exception {
        final String token = this.http.generateSessionToken(ALICE, 60_000);

        // A body of 100000 single-character repetitions, meant to be larger than the service's
        // output buffer; the read below expects exactly 100000 bytes.
        final HttpURLConnection big = this.answerWith(new IOLITEHTTPStaticResponse("x".repeat(100000), "text/plain"), token);
        assertEquals(100000, big.getInputStream().readAllBytes().length);
        assertEquals(token, big.getHeaderField("sid"), "the session token goes back with a body that fills the output buffer");
    }

    @Test
    void aPendingSendThatReportsProgressStaysCountedAgainstTheQueueLimit() {
        final List<String> calls = new CopyOnWriteArrayList<>();
        // Dynamic proxy of the Grizzly web socket that records the name of each method invoked on
        // it, so the assertion sees exactly what the decorator forwarded.
        final org.glassfish.grizzly.websockets.WebSocket socket = (org.glassfish.grizzly.websockets.WebSocket) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {org.glassfish.grizzly.websockets.WebSocket.class}, (proxy, method, arguments) -> {
                    calls.add(method.getName());
                    // a send still on its way, whose progress Grizzly reports
                    return method.getReturnType() != GrizzlyFuture.class ? null : new SafeFutureImpl<DataFrame>() {
                        @Override
                        public void addCompletionHandler(final CompletionHandler<DataFrame> completionHandler) {
                            super.addCompletionHandler(completionHandler);
                            completionHandler.updated(null);
                        }
                    };
                });
        final QueueProtectingWebSocketDecorator decorator = new QueueProtectingWebSocketDecorator(socket);
        // 26 * 1024 * 1024 is 27,262,976 bytes. The expected call list shows that one such message
        // is forwarded while a second one, sent while the first is still pending, is not.
        final byte[] message = new byte[26 * 1024 * 1024];
        decorator.send(message);
        decorator.send(message);
        // The exact list shows the first message went out as send and the second was answered by
        // closing the socket instead of another send.
        assertEquals(List.of("send", "close"), calls, "the second message finds the limit taken by the first, still pending");
    }
}
