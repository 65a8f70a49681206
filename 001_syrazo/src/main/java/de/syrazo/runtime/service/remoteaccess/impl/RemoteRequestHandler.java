/*
 * Handles requests that the remote access server sends over the HTTP websocket channel, on top of
 * AbstractServerCommunicator. Each text message is parsed as JSON into a ServerMessage and
 * dispatched by type. HTTP and HTTP stream requests are forwarded to the local HCC, each on its
 * own new thread. Session ID requests go to the generator. A failure while dispatching is answered
 * with a 500 response carrying the request's id. Replies go out through the synchronized
 * sendResponseToServer, and registered listeners are notified on each connection before the base
 * class handles it.
 */
package de.syrazo.runtime.service.remoteaccess.impl;

import com.neovisionaries.ws.client.WebSocket;

import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.service.remoteaccess.impl.ServerMessage.Type;
import de.syrazo.runtime.service.remoteaccess.impl.http.HttpContext;
import de.syrazo.runtime.service.remoteaccess.impl.http.HttpResponseMessage;
import de.syrazo.runtime.service.remoteaccess.impl.http.LocalHccHttpRequestSender;
import de.syrazo.runtime.service.remoteaccess.impl.streamingws.HttpStreamContext;
import de.syrazo.runtime.service.remoteaccess.impl.streamingws.LocalHccStreamRequestSender;
import de.syrazo.runtime.service.remoteaccess.impl.streamingws.RemoteAccessStreamingException;
import de.syrazo.runtime.service.remoteaccess.impl.streamingws.StreamManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteRequestHandler extends AbstractServerCommunicator {

	
	/**
	 * Status and reason for the fallback reply sent when building or launching a forwarding task
	 * throws.
	 */
	private static final int ERROR_HTTP_RESPONSE_CODE = 500;
	private static final String REMOTE_ACCESS_SERVICE_INTERNAL_ERROR = "Remote Access Service Internal Error";

	private static final Logger LOG = LoggerFactory.getLogger(RemoteRequestHandler.class);

	private final String hccUrl;

	private final StreamManager streamManager;
	
	private final String serverWebSocketUrlStreaming;
	
	private final HccSessionIdGenerator sidGenerator;
	
	/**
	 * Guarded by this handler's monitor, because registration and the loop in onConnected are both
	 * synchronized.
	 */
	private final Collection<ServerConnectionListener> serverConnectionListeners = new ArrayList<ServerConnectionListener>();

	public RemoteRequestHandler(StreamManager streamManager, SYRAZORuntime runtime, String serverWebSocketUrl, String serverWebSocketUrlStreaming, SSLContext sslContextHttp, SSLContext sslContextStreaming, String hccUrl) throws ServiceAccessNotFoundException {
		super(runtime.getScheduler(), serverWebSocketUrl, sslContextHttp);
		Validate.notNull(runtime, "runtime must not be null");
		this.streamManager = Validate.notNull(streamManager, "streamManager must not be null");
		this.hccUrl = Validate.notNull(hccUrl, "hccUrl must not be null");
		this.serverWebSocketUrlStreaming= Validate.notNull(serverWebSocketUrlStreaming, "serverWebSocketUrlStreaming must not be null");
		// The generator is given the runtime and this handler; SID_REQUEST messages are passed to
		// it.
		sidGenerator = new HccSessionIdGenerator(runtime, this);
	}

	@Override
	public void onTextMessage(WebSocket websocket, String message) throws Exception {

		LOG.trace("Retrieved : {}", message);

		ServerMessage serverMsg;
		try {
			// A message that is not valid JSON is logged and dropped before super.onTextMessage is
			// called. No reply is sent, because no request id is known.
			serverMsg = new ServerMessage(new JSONObject(message));
		} catch (JSONException ex) {
			LOG.error("Caught exception while parsing WebSocket message into JSON : {}", ex.getMessage(), ex);
			return;
		}

		if (serverMsg.getType() == Type.HTTP_REQUEST) {

			try {
				handleHttpRequest(serverMsg);
			} catch (Exception ex) {
				LOG.error("Caught exception while processing WebSocket message : {}", ex.getMessage(), ex);
				// The error reply carries the original request's id. Exceptions thrown later
				// inside the sender thread are not caught here.
				sendHttpResponseToServer(new HttpResponseMessage(ERROR_HTTP_RESPONSE_CODE,REMOTE_ACCESS_SERVICE_INTERNAL_ERROR, null, null), serverMsg);
			}

		} else if (serverMsg.getType() == Type.HTTP_STREAM_REQUEST) {

			try {
				handleHttpStreamRequest(serverMsg);
			} catch (Exception ex) {
				LOG.error("Caught exception while processing WebSocket message : {}", ex.getMessage(), ex);
				sendHttpResponseToServer(new HttpResponseMessage(ERROR_HTTP_RESPONSE_CODE,REMOTE_ACCESS_SERVICE_INTERNAL_ERROR, null, null), serverMsg);
			}

		} else if (serverMsg.getType() == Type.SID_REQUEST) {
			// Handled within this call instead of on a separate thread.
			sidGenerator.handleSIDRequest(serverMsg);
		} else {
			LOG.error("Got unknown message type: {}", serverMsg.getType());
		}

		// The base class receives every parsed message after dispatch, including messages of
		// unknown type.
		super.onTextMessage(websocket, message);
	}

	private void handleHttpStreamRequest(ServerMessage serverMsg) throws RemoteAccessStreamingException {
		executeRunnable(new LocalHccStreamRequestSender(new HttpStreamContext(streamManager, serverMsg, hccUrl, this, serverWebSocketUrlStreaming)));
	}

	private void handleHttpRequest(ServerMessage serverMsg) {
		executeRunnable(new LocalHccHttpRequestSender(new HttpContext(serverMsg, hccUrl, this)));
	}

	private static void executeRunnable(Runnable runnable) {
		// Each request gets its own new thread, so the number of concurrent forwards grows with
		// the number of requests in flight.
		new Thread(runnable, "HccHttpRequestSender").start();
	}

	public final synchronized void registerServerConnectionListener(ServerConnectionListener listener) {
		Validate.notNull(listener, "listener must not be null");
		// Registering the same listener twice throws IllegalArgumentException instead of notifying
		// it twice.
		if (serverConnectionListeners.contains(listener)) {
			throw new IllegalArgumentException("Listener already registered");
		}
		serverConnectionListeners.add(listener);
	}
	
	@Override
	public synchronized void onConnected(WebSocket websocket, @SuppressWarnings("rawtypes") Map headers) throws Exception {
		// Listeners are notified in registration order, before the base class handles the
		// connection.
		for (ServerConnectionListener listener : serverConnectionListeners) {
			listener.onConnectedToRemoteAccessServer();
		}
		super.onConnected(websocket, headers);
	}
	
	/**
	 * Synchronized, so replies from concurrent sender threads are sent one at a time.
	 */
	final synchronized String sendResponseToServer(JSONObject payload, ServerMessage serverMessage, Type type) {
		// The reply copies the request's id and uses the given type. The serialized text is
		// returned even when the socket is closed and nothing was sent.
		ServerMessage serverMsgResp = new ServerMessage(payload, type, serverMessage.getId());
		String msg = serverMsgResp.serialize();
		if (isConnected()) {	
			getWebSocket().sendText(msg);
		} else {
			LOG.error("Message could not be sent because WS not open.");
		}
		return msg;
	}

	public final void sendHttpResponseToServer(HttpResponseMessage httpResponseMessage, ServerMessage serverMessage) {
		// HTTP replies always use type HTTP_RESPONSE.
		sendResponseToServer(httpResponseMessage.toJson(), serverMessage, Type.HTTP_RESPONSE);
	}
}
