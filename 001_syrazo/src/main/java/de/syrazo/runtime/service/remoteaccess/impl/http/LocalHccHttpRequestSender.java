/*
 * Forwards one HTTP request, taken from the server message payload, to the local HCC and passes
 * the HCC's reply back through the context's handler. run builds the target URL, opens a
 * connection that does not follow redirects, copies the headers and body, and reads the response
 * bytes. On an I/O failure it reads the error stream instead. The finally block builds the
 * response, falling back to 502 Bad Gateway, then logs it, sends it and closes the input stream.
 */
package de.syrazo.runtime.service.remoteaccess.impl.http;

import de.syrazo.runtime.service.remoteaccess.impl.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalHccHttpRequestSender implements Runnable {
    private static final Logger LOGGER =
            LoggerFactory.getLogger(LocalHccHttpRequestSender.class);

    private final HttpContext context;
    private final String logPrefix;

    public LocalHccHttpRequestSender(final HttpContext context) {
        this.context = Validate.notNull(context, "context must not be null");
        // The message id in this prefix tags every log line for one forwarded request.
        logPrefix = "[HTTP " + this.context.getServerMsg().getId() + "] ";
    }

    private static void setContent(
            final HttpRequestMessage fromReq, final HttpURLConnection connection)
            throws IOException {
        // setDoOutput must be set before getOutputStream. A request with no body skips both, so
        // none is written.
        if (fromReq.getContent().length > 0) {
            connection.setDoOutput(true);
            final OutputStream os = connection.getOutputStream();
            os.write(fromReq.getContent());
            os.close();
        }
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        InputStream input = null;
        byte[] responseBytes = null;

        try {
            // A JSONException or an IllegalArgumentException from parsing is not an IOException,
            // so it bypasses the catch. The finally block still sends the 502 fallback before the
            // exception propagates.
            final HttpRequestMessage req = new HttpRequestMessage(context.getServerMsg().getPayload());
            String urlString = StringUtils.addSlash(context.getHccUrl());
            urlString += req.getUri();

            LOGGER.trace("{}Sending {} {}", logPrefix, req.getMethod(), urlString);
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.setRequestMethod(req.getMethod());
            // Redirects are not followed, so a 3xx status and its headers reach the server as they
            // are, and logResponse records them at debug level.
            connection.setInstanceFollowRedirects(false);
            HttpUtils.setHeadersOnConnection(req, connection);

            setContent(req, connection);

            // For a status of 400 or more, HttpURLConnection throws here, which routes error
            // responses to the catch block.
            input = connection.getInputStream();
            LOGGER.trace("{}Reading input stream ...", logPrefix);
            responseBytes = HttpUtils.readBytesFromStream(input);
        } catch (IOException e) {
            if (connection != null) {
                // getResponseCode can itself throw, for example when no response was ever
                // received. The nested try then logs without a status.
                try {
                    LOGGER.error(
                            "{}Could not connect to HCC ({} {}) due to : {}",
                            logPrefix,
                            connection.getResponseCode(),
                            connection.getResponseMessage(),
                            e.getMessage());
                } catch (IOException e1) {
                    LOGGER.error("{}Could not connect to HCC  due to : {}", logPrefix, e.getMessage());
                }
                try {
                    // getErrorStream may return null, for example when there is no error body.
                    // responseBytes then stays null and the response carries no content.
                    input = connection.getErrorStream();
                    if (input != null) {
                        LOGGER.trace("{}Reading error stream ...", logPrefix);
                        responseBytes = HttpUtils.readBytesFromStream(input);
                    }
                } catch (Exception e1) {
                    LOGGER.error(
                            "{}Could not read failure message from request due to : {}",
                            logPrefix,
                            e1.getMessage(),
                            e1);
                }
            } else {
                LOGGER.error("{}Could not connect to HCC due to : {}", logPrefix, e.getMessage());
            }
        } finally {
            HttpResponseMessage httpResponseMessage = null;
            if (connection != null) {
                try {
                    // This constructor reads the status and headers from the connection again. If
                    // it throws, httpResponseMessage stays null and the fallback below is used.
                    httpResponseMessage = new HttpResponseMessage(connection, responseBytes);
                } catch (IOException e1) {
                    LOGGER.error("{}Caught : {}", logPrefix, e1.getMessage(), e1);
                }
                // disconnect happens only after the response object has read its status and
                // headers from the connection.
                connection.disconnect();
            } else {
                LOGGER.error("{}No HTTP URL connection could established.", logPrefix);
            }
            if (httpResponseMessage == null) {
                LOGGER.error(
                        "{}No HttpResponseMessage created, returning default failure ({}) response to remote access server.",
                        logPrefix,
                        HttpUtils.HTTP_FAILURE_CODE_NO_RESPONSE);
                // The fallback carries status 502 with no headers and no body.
                httpResponseMessage =
                        new HttpResponseMessage(
                                HttpUtils.HTTP_FAILURE_CODE_NO_RESPONSE,
                                HttpUtils.HTTP_FAILURE_REASON_NO_RESPONSE,
                                null,
                                null);
            }

            HttpUtils.logResponse(httpResponseMessage, LOGGER, logPrefix);

            // The original server message is passed together with the response.
            context
                    .getMessageHandler()
                    .sendHttpResponseToServer(httpResponseMessage, context.getServerMsg());

            LOGGER.trace(
                    "{}Sent serialized HTTP response to server : {}", logPrefix, httpResponseMessage);

            // The input is closed last, after sending, because readBytesFromStream does not close
            // the stream it reads.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e1) {
                    LOGGER.error("{}Could not close input : ", logPrefix, e1);
                }
            }
        }
    }
}
