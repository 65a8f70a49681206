package de.syrazo.runtime.service.remoteaccess.impl.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;

import org.json.JSONArray;
import org.slf4j.Logger;

/**
 * Container for utility methods regarding http request and response messages.
 *
 */
public class HttpUtils {
    /**
     * The reason and code are used for the fallback reply when no HCC response could be built.
     */
    public static final String HTTP_FAILURE_REASON_NO_RESPONSE = "Bad Gateway";
    public static final int HTTP_FAILURE_CODE_NO_RESPONSE = HttpURLConnection.HTTP_BAD_GATEWAY;
    public static final int HTTP_STATUS_CODE_OK = HttpURLConnection.HTTP_OK;
    /**
     * 300 and 400 bound the ranges that logResponse uses to pick a log level.
     */
    private static final int HTTP_BEGIN_REDIRECTION_CODES = HttpURLConnection.HTTP_MULT_CHOICE;
    private static final int HTTP_BEGIN_FAILURE_CODES = HttpURLConnection.HTTP_BAD_REQUEST;
    private static final int BUFFER_SIZE = 1024;

    private HttpUtils() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Method to set headers from an http request message to a given http connection.
     *
     * @param requestMessage which headers can be taken from
     * @param connection which the headers get applied to.
     */
    public static void setHeadersOnConnection(
            final HttpRequestMessage requestMessage, final HttpURLConnection connection) {
        if (requestMessage.getHeaders() == null) {
            return;
        }
        for (final Iterator<String> keys = requestMessage.getHeaders().keys();
                keys.hasNext(); ) {
            final String key = keys.next();
            // Every header value must be a JSON array. A single string value throws a
            // JSONException.
            final JSONArray headerValues = requestMessage.getHeaders().getJSONArray(key);
            for (int i = 0; i < headerValues.length(); i++) {
                // addRequestProperty appends rather than replaces, so every repeated value is
                // sent. It must run before the connection opens, or it throws an
                // IllegalStateException.
                connection.addRequestProperty(key, headerValues.getString(i));
            }
        }
    }

    /**
     * Reads from input stream and returns all bytes found in it.
     *
     * @param input to be read
     * @return a byte array
     * @throws IOException if the input couldn't be read
     */
    public static byte[] readBytesFromStream(final InputStream input) throws IOException {
        // Reads to end of stream and keeps the whole body in memory. The input is not closed here;
        // that is left to the caller.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buf = new byte[BUFFER_SIZE];
        int n = 0;
        while ((n = input.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        out.close();
        return out.toByteArray();
    }

    /**
     * LogMethod for a response message.
     *
     * @param httpResponseMessage to be in the log message
     * @param logger to gain access to logging functionality
     * @param logPrefix info of the request
     */
    public static void logResponse(
            final HttpResponseMessage httpResponseMessage,
            final Logger logger,
            final String logPrefix) {
        final int status = httpResponseMessage.getStatus();

        // 3xx is logged at debug and 4xx/5xx at error. Everything else, including 1xx and 2xx, is
        // logged at trace.
        if (status >= HTTP_BEGIN_REDIRECTION_CODES && status < HTTP_BEGIN_FAILURE_CODES) {
            logger.debug("{}Responding with redirection status : {}", logPrefix, status);
        } else if (status >= HTTP_BEGIN_FAILURE_CODES) {
            logger.error("{}Responding with failure status : {}", logPrefix, status);
        } else {
            logger.trace("{}Built {} HttpResponseMessage", logPrefix, status);
        }
    }
}
