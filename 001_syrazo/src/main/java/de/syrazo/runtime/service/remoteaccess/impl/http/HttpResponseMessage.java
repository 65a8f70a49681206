package de.syrazo.runtime.service.remoteaccess.impl.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the HCC reply that is relayed to the remote access server. toJson carries the body as
 * Base64 under "content".
 */
public class HttpResponseMessage {
    private static final Logger LOGGER = LoggerFactory.getLogger(HttpResponseMessage.class);
    private static final String STATUS = "status";
    private static final String REASONPHRASE = "reason";
    private static final String HEADERS = "headers";
    private static final String CONTENT = "content";

    private final int status;
    private final String reasonPhrase;
    private final JSONObject headers;
    private final byte[] content;

    /**
     * Creates a http response from a given http connection.
     *
     * @param connection from which the response message is made from
     * @param content of the response
     * @throws IOException is thrown whenever there is a problem with the response of connection
     */
    public HttpResponseMessage(final HttpURLConnection connection, final byte[] content)
            throws IOException {
        // getResponseCode returns -1 when no status can be read. The status check below then
        // throws an IllegalArgumentException instead of an IOException.
        this(
                connection.getResponseCode(),
                connection.getResponseMessage(),
                getHeadersFromConnectionResponse(connection),
                content);
    }

    public HttpResponseMessage(
            final int status,
            final String reason,
            final JSONObject headers,
            final byte[] content) {
        // Only statuses of 100 or more are accepted, so 100 itself passes.
        Validate.isTrue(
                status >= 100,
                "The value status must be greater than 100: %d",
                status);
        this.status = status;
        reasonPhrase = reason;
        this.headers = headers;
        // The array is cloned, so later writes to the caller's array do not change this message. A
        // null body stays null.
        this.content = (content == null ? null : content.clone());
    }

    /**
     * Transforms the HttpResponseMessage object into a JSONObject, so it can be stringified.
     *
     * @return the jso object made from this instance.
     */
    public final JSONObject toJson() {
        final JSONObject jso = new JSONObject();
        jso.put(STATUS, status);

        // A null body leaves out the "content" key. An empty body is encoded as "".
        if (content != null) {
            jso.put(CONTENT, Base64.getEncoder().encodeToString(content));
        }
        // org.json removes a key when it is put with null, so a null reason or null headers are
        // left out.
        jso.put(REASONPHRASE, reasonPhrase);
        jso.put(HEADERS, headers);
        return jso;
    }

    @Override
    public final String toString() {
        final JSONObject jso = new JSONObject();
        jso.put(STATUS, status);
        // For logging, the body is replaced by a marker so its bytes never appear in log output.
        jso.put(CONTENT, (content != null ? "(byte)" : "null"));
        jso.put(REASONPHRASE, reasonPhrase);
        jso.put(HEADERS, headers);
        return jso.toString(2);
    }

    /**
     * Status getters.
     *
     * @return int status
     */
    public final int getStatus() {
        return status;
    }

    /**
     * @param connection connection to be got the headers from
     * @return A jsonobject of all headers
     */
    private static JSONObject getHeadersFromConnectionResponse(
            final HttpURLConnection connection) {
        final JSONObject jsonHeaderParent = new JSONObject();
        // In HttpURLConnection the null key holds the status line. The status is already stored
        // separately, so that entry is skipped.
        for (final Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() == null) {
                LOGGER.trace("Null key in connection.getHeaderFields()");
                continue;
            }
            // Each header is kept as an array so repeated values survive. This is the same shape
            // that setHeadersOnConnection reads.
            final JSONArray jsonHeader = new JSONArray();
            final List<String> headerContent = entry.getValue();
            for (final String headerElement : headerContent) {
                jsonHeader.put(headerElement);
            }
            jsonHeaderParent.put(entry.getKey(), jsonHeader);
        }
        return jsonHeaderParent;
    }
}
