/*
 * Turns a JSON request description into an immutable HTTP request made of a method, a URI,
 * optional headers and an optional Base64-encoded body.
 */
package de.syrazo.runtime.service.remoteaccess.impl.http;

import java.util.Base64;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

public class HttpRequestMessage {

    private static final String GET = "GET";
    private static final String METHOD = "method";
    private static final String URI = "uri";
    private static final String HEADERS = "headers";
    private static final String CONTENT = "content";

    private final String method;
    private final String uri;
    private final JSONObject headers;
    private final byte[] content;

    public HttpRequestMessage(final JSONObject jsonObj) {
        Validate.notNull(jsonObj, "jsonObj  must be not null");

        // If "method" is absent, the method defaults to GET.
        method = jsonObj.has(METHOD) ? jsonObj.getString(METHOD) : GET;

        // The URI is mandatory: getString throws a JSONException when the key is missing, so
        // construction fails.
        uri = jsonObj.getString(URI);

        // Headers stay null when absent, and setHeadersOnConnection then skips them. Each header
        // value is read there as a JSONArray of strings.
        headers = jsonObj.has(HEADERS) ? jsonObj.getJSONObject(HEADERS) : null;

        byte[] decodedContent = null;
        if (jsonObj.has(CONTENT)) {
            final String contentFromJSONObj = jsonObj.getString(CONTENT);
            // The basic decoder throws IllegalArgumentException on malformed input. For example, a
            // 4-character string ending in one '=' decodes to 2 bytes.
            decodedContent = Base64.getDecoder().decode(contentFromJSONObj);
        }
        content = decodedContent;
    }

    /**
     * Method getters.
     *
     * @return String method
     */
    public final String getMethod() {
        return method;
    }

    /**
     * Uri getters.
     *
     * @return String uri
     */
    public final String getUri() {
        return uri;
    }

    /**
     * Get headers.
     *
     * @return JSONObject
     */
    public final JSONObject getHeaders() {
        return headers;
    }

    /**
     * Get content as a byte array.
     *
     * @return content
     */
    public final byte[] getContent() {
        // An absent body becomes an empty array, never null, so the sender can test length > 0 to
        // decide whether to write one.
        if (content == null) {
            return new byte[0];
        }
        // Each call returns a fresh copy, so callers cannot change the stored body.
        final byte[] contentCopy = new byte[content.length];
        System.arraycopy(content, 0, contentCopy, 0, content.length);
        return contentCopy;
    }
}
