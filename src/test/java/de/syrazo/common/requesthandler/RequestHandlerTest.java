/*
 * Tests FileStaticRequestHandler with a minimal request object whose method and headers can be set
 * per test. Before each test, a JSON file is written into a temporary folder and a handler serving
 * it with the JSON content type is created. One test checks a plain GET answer, then the 500
 * status once the file is gone. The other checks the CORS headers on OPTIONS preflight requests
 * and on a cross-origin GET.
 */
package de.syrazo.common.requesthandler;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A request handler of the program answering HTTP requests with its response types and status codes.
 */
class RequestHandlerTest {

    /** A request as the HTTP service hands it in: method and lower-case headers. */
    private static final class Request implements IOLITEHTTPRequest {
        /**
         * Only the method and the headers differ between requests. Every other accessor returns a
         * fixed value.
         */
        private final HTTPRequestMethod method;
        /**
         * Keys are stored exactly as given. The tests pass lower-case names, since that is the
         * form this request is meant to carry.
         */
        private final Map<String, String> headers = new HashMap<>();

        Request(final HTTPRequestMethod method) {
            this.method = method;
        }

        /**
         * Returns this so several headers can be chained while building one request expression.
         */
        Request header(final String key, final String value) {
            this.headers.put(key, value);
            return this;
        }

        @Override
        public String getParameter(final String key) {
            // Parameters, attributes, content, cookies and charsets all answer null, empty or
            // zero, because these tests send no body and no query.
            return null;
        }

        @Override
        public Object getAttribute(final String key) {
            return null;
        }

        @Override
        public Set<String> getParameterNames() {
            return Collections.emptySet();
        }

        @Override
        public Set<String> getAttributeNames() {
            return Collections.emptySet();
        }

        @Override
        public String getContentType() {
            return null;
        }

        @Override
        public InputStream getContent() {
            return null;
        }

        @Override
        public HTTPRequestMethod getRequestMethod() {
            return this.method;
        }

        @Override
        public String getContextPath() {
            // The context path and the request URI are both fixed to "/status", so every request
            // in these tests reaches the handler under the same path.
            return "/status";
        }

        @Override
        public String getSessionToken() {
            return null;
        }

        @Override
        public int getContentLength() {
            return 0;
        }

        @Override
        public Map<String, String> getCookies() {
            return Collections.emptyMap();
        }

        @Override
        public Map<String, String> getHeaderKeyValuePairs() {
            return this.headers;
        }

        @Override
        public Map<String, Double> getAcceptedCharsets() {
            return Collections.emptyMap();
        }

        @Override
        public String getCharset() {
            return null;
        }

        @Override
        public String getRequestUri() {
            return "/status";
        }
    }

    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so the file deleted in
     * one test is there again in the next.
     */
    @TempDir
    Path folder;

    private Path file;

    private IOLITEHTTPRequestHandler handler;

    @BeforeEach
    void createHandler() throws Exception {
        // Files.writeString writes UTF-8 and returns the resolved path, which the first test later
        // deletes. The assertions compare against the same text encoded as UTF-8.
        this.file = Files.writeString(this.folder.resolve("status.json"), "{\"on\":true}");
        // The handler keeps only the file's path as text. The 500 status after deletion shows that
        // it reads the file again on each request.
        this.handler = new FileStaticRequestHandler(IOLITEHTTPResponse.JSON_CONTENT_TYPE, this.file.toString());
    }

    @Test
    void requestIsAnsweredWithContentTypeAndStatus() throws Exception {
        // The two arguments after the request are null and an empty string, and the handler still
        // answers with the file.
        final IOLITEHTTPResponse response = this.handler.handleRequest(new Request(HTTPRequestMethod.GET), null, "");

        assertEquals(200, response.getHTTPStatus());
        assertEquals("application/json", response.getContentType());
        assertArrayEquals("{\"on\":true}".getBytes(StandardCharsets.UTF_8), response.getContent());

        // Once the file is deleted, the same GET request returns status 500 instead of a stale
        // copy of the content.
        Files.delete(this.file);
        assertEquals(500, this.handler.handleRequest(new Request(HTTPRequestMethod.GET), null, "").getHTTPStatus());
    }

    @Test
    void corsRequestsAreAnsweredWithTheirHeaders() {
        // A preflight OPTIONS request carrying origin, requested method and requested headers is
        // answered 200. The allowed origin is "*", the requested method and headers are echoed
        // back, and the body is empty.
        final IOLITEHTTPResponse preflight = this.handler.handleRequest(new Request(HTTPRequestMethod.OPTIONS)
                .header("origin", "http://localhost").header("access-control-request-method", "PUT")
                .header("access-control-request-headers", "X-Token"), null, "");
        assertEquals(200, preflight.getHTTPStatus());
        assertEquals("*", preflight.getHeaderKeyValuePairs().get("Access-Control-Allow-Origin"));
        assertEquals("PUT", preflight.getHeaderKeyValuePairs().get("Access-Control-Allow-Methods"));
        assertEquals("X-Token", preflight.getHeaderKeyValuePairs().get("Access-Control-Allow-Headers"));
        assertEquals(0, preflight.getContent().length);

        // Without access-control-request-headers, the preflight still succeeds. Here only the
        // allowed origin and method are checked.
        final IOLITEHTTPResponse methodOnly = this.handler.handleRequest(new Request(HTTPRequestMethod.OPTIONS)
                .header("origin", "http://localhost").header("access-control-request-method", "PUT"), null, "");
        assertEquals(200, methodOnly.getHTTPStatus());
        assertEquals("*", methodOnly.getHeaderKeyValuePairs().get("Access-Control-Allow-Origin"));
        assertEquals("PUT", methodOnly.getHeaderKeyValuePairs().get("Access-Control-Allow-Methods"));

        // A GET with an origin header gets the normal file body plus "Access-Control-Allow-Origin:
        // *".
        final IOLITEHTTPResponse crossOrigin = this.handler.handleRequest(new Request(HTTPRequestMethod.GET)
                .header("origin", "http://localhost"), null, "");
        assertEquals(200, crossOrigin.getHTTPStatus());
        assertEquals("*", crossOrigin.getHeaderKeyValuePairs().get("Access-Control-Allow-Origin"));
        assertArrayEquals("{\"on\":true}".getBytes(StandardCharsets.UTF_8), crossOrigin.getContent());
    }
}
