/*
 * Proxies one streaming request from the remote access server to the local HCC over HTTP, then
 * pipes the HCC's response body into a WebSocket connection to the streaming server. A successful
 * HCC answer is replaced by a fixed 200 multipart reply before streaming begins. Error answers are
 * forwarded with the HCC's status and error body, and failures without any HCC response become
 * 502. The responseDelivered flag in run makes sure that errors after the reply are only logged,
 * never answered a second time.
 */
package de.syrazo.runtime.service.remoteaccess.impl.streamingws;

import com.neovisionaries.ws.client.WebSocketException;

import de.syrazo.runtime.service.remoteaccess.impl.http.HttpRequestMessage;
import de.syrazo.runtime.service.remoteaccess.impl.http.HttpResponseMessage;
import de.syrazo.runtime.service.remoteaccess.impl.http.HttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Forwards a stream request from the remote access server to the local HCC and redirects the HTTP response to an
 * HTTP response with streaming WebSocket connection references.
 * 
 */
public class LocalHccStreamRequestSender implements Runnable {
	private static final Logger LOGGER = LoggerFactory.getLogger(LocalHccStreamRequestSender.class);
	private final HttpStreamContext context;
	private final String logPrefix;

	public LocalHccStreamRequestSender(HttpStreamContext httpStreamContext) throws RemoteAccessStreamingException {
		this.context = Validate.notNull(httpStreamContext, "httpStreamContext must not be null");
		// The stream part prints the driver stream URI via Stream.toString, and the message id
		// ties log lines to one server request.
		logPrefix = "[Streaming " + context.getStream() + " / " + context.getServerMsg().getId() + "] ";
	}

	/**
	 * Relative URIs are resolved against the HCC base URL, e.g. base "B" and "/drivers/stream/cam"
	 * give "B/drivers/stream/cam"; anything else is used as is.
	 */
	private String createUri(HttpRequestMessage req) {
		String uri = req.getUri();

		if (uri.startsWith("/")) {
			uri = context.getHccUrl() + uri;
		}

		return uri;
	}

	@Override
	public void run() {
		HttpURLConnection connection = null;
		InputStream input = null;
		byte[] responseBytes = null;
		boolean responseDelivered = false;

		try {
			LOGGER.debug("{}Got HTTP stream request from server : {}", logPrefix, context.getServerMsg()
					.serialize());

			String urlString = createUri(context.getHttpRequestMessage());
			LOGGER.debug("{}Sending HTTP stream request {} {}", logPrefix, context.getHttpRequestMessage()
					.getMethod(), urlString);
			connection = (HttpURLConnection) new URL(urlString).openConnection();
			connection.setRequestMethod(context.getHttpRequestMessage().getMethod());
			connection.setInstanceFollowRedirects(false);
			connection.setDoOutput(false);
			HttpUtils.setHeadersOnConnection(context.getHttpRequestMessage(), connection);

			// For an HCC status of 400 or above this throws IOException before anything is
			// delivered, so the catch passes the live connection to handleError and the HCC's
			// status and error body are forwarded.
			input = connection.getInputStream();
			// responseBytes is still null here, so no HCC body is copied; a 200 is swapped for the
			// streaming reply inside deliverHttpResponseToServer.
			deliverHttpResponseToServer(new HttpResponseMessage(connection, responseBytes));
			responseDelivered = true;

			LOGGER.debug("{}Sent 200 OK response, reading HTTP streaming input stream ...", logPrefix);
			// E.g. streaming URL "W" and WebSocket path "p" give "W/p".
			String wsStreamUrl = context.getStreamingWsUrl() + "/" + context.getServerMsg().getWsPath();
			context.getStream().startStreaming(input, wsStreamUrl);
		} catch (IOException e) {
			// Once the reply has gone out, the server already holds an answer for this message, so
			// a failure while streaming is only logged.
			if (responseDelivered) {
				LOGGER.error("{}Streaming failed due to : {}", logPrefix, e.getMessage());
			} else {
				input = handleError(connection, e);
			}
		} catch (WebSocketException e) {
			LOGGER.error("{}Could not connect to remote access server due to : {}", logPrefix, e.getMessage());
			if (!responseDelivered) {
				input = handleError(null, e);
			}
		} catch (RemoteAccessStreamingException e) {
			LOGGER.error("{}Could not setup streaming due to : {}", logPrefix, e.getMessage());
			if (!responseDelivered) {
				input = handleError(null, e);
			}
		} finally {
			// The connection and the input stream, whether the HCC body or the error stream
			// returned by handleError, are released on every path, including after streaming ends
			// normally.
			if (connection != null) {
				connection.disconnect();
			} else {
				LOGGER.error("{}No HTTP URL connection could established.", logPrefix);
			}

			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					LOGGER.error("{}Could not close input : ", logPrefix, e);
				}
			}
		}
	}

	/**
	 * Returns the error stream it opened, or null, so the finally block in run can close it.
	 */
	private InputStream handleError(HttpURLConnection connection, Exception e) {
		InputStream res = null;
		byte[] responseBytes = null;

		if (connection != null) {
			try {
				// getResponseCode can itself throw, in which case the fallback log line without
				// status is used.
				LOGGER.error("{}Could not connect to HCC ({} {}) due to : {}", logPrefix,
						connection.getResponseCode(), connection.getResponseMessage(), e.getMessage());
			} catch (IOException e1) {
				LOGGER.error("{}Could not connect to HCC  due to : {}", logPrefix, e.getMessage());
			}

			try {
				res = connection.getErrorStream();

				if (res != null) {
					LOGGER.trace("{}Reading error stream ...", logPrefix);
					responseBytes = HttpUtils.readBytesFromStream(res);
				}
			} catch (Exception e1) {
				LOGGER.error("{}Could not read failure message from request due to : {}", logPrefix, e1.getMessage(), e1);
			}

			// If reading the error body failed, responseBytes stays null and the response is still
			// built without a body.
			try {
				deliverHttpResponseToServer(new HttpResponseMessage(connection, responseBytes));
			} catch (IOException e1) {
				LOGGER.error("{}Could not create failure HTTP response from connection due to : {}", logPrefix,
						e1.getMessage(), e1);
				deliverHttpResponseToServer(null);
			}
		} else {
			LOGGER.error("{}Could not establish streaming due to : {}", logPrefix, e.getMessage());
			deliverHttpResponseToServer(null);
		}

		return res;
	}

	// Builds a 200 response with multipart streaming headers and no body.
	private static HttpResponseMessage createStreamResponse() {
		JSONObject headers = new JSONObject();
		headers.put("Cache-Control", new JSONArray("[\"no-store\"]"));
		headers.put("Connection", new JSONArray("[\"close\"]"));
		headers.put("Pragma", new JSONArray("[\"no-cache\"]"));
		headers.put("Content-Type", new JSONArray("[\"multipart/x-mixed-replace;boundary=--myboundary\"]"));
		return new HttpResponseMessage(200, "OK", headers, null);
	}

	/**
	 * Normalizes before sending: null becomes a 502 Bad Gateway with no headers, a 200 becomes the
	 * streaming reply, and any other status is forwarded unchanged.
	 */
	private void deliverHttpResponseToServer(HttpResponseMessage httpResponseMessage) {
		HttpResponseMessage resp = httpResponseMessage;

		if (resp == null) {
			LOGGER.error("{}No HttpResponseMessage created, returning default failure ({}) response to remote access server.",
					logPrefix, HttpURLConnection.HTTP_BAD_GATEWAY);
			resp = new HttpResponseMessage(HttpURLConnection.HTTP_BAD_GATEWAY, "Bad Gateway", null, null);
		} else if (httpResponseMessage.getStatus() == HttpURLConnection.HTTP_OK) {
			LOGGER.debug("{}Changing retrieved HCC HTTP response : {}", logPrefix, resp);
			resp = createStreamResponse();
		}

		HttpUtils.logResponse(resp, LOGGER, logPrefix);
		context.getMessageHandler().sendHttpResponseToServer(resp, context.getServerMsg());
		LOGGER.debug("{}Sent serialized HTTP response to server : {}", logPrefix, resp);
	}
}
