/*
 * Bridges one remote session to a local WebSocket. connectToWs opens a socket from its own
 * WebSocketFactory and registers this adapter as its listener, so each text frame from the local
 * endpoint reaches onTextMessage and is wrapped as a WS_MESSAGE ServerMessage sent to the server
 * through RemoteWsMessageHandler. When the local socket closes, onDisconnected removes this
 * instance from the handler's connection map and, only if the server side closed it, reports a
 * WS_DISCONNECT carrying the close code and reason. sendMessage carries text the other way and
 * needs connectToWs to have run first, since wsLocal stays null until then.
 */
package de.syrazo.runtime.service.remoteaccess.impl.ws;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class LocalWsCommunicator extends WebSocketAdapter {

	/**
	 * Milliseconds slept in onDisconnected before WS_DISCONNECT is sent; the sleep blocks the
	 * thread delivering that callback.
	 */
	private static final int PAUSE_BEFORE_NOTIFYING_WS_CLOSE = 1000;
	@Nonnull
	private static final String CODE = "code";
	@Nonnull
	private static final String REASON = "reason";


	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(LocalWsCommunicator.class);

	@Nonnull
	private final RemoteWsMessageHandler busMessageHandler;
	/**
	 * Used as both the id and the global session of every outgoing message, and as this instance's
	 * key in the handler's connection map.
	 */
	@Nonnull
	private final String globalWsSessionId;
	@Nonnull
	private final WebSocketFactory factoryBus;
	@Nullable
	private WebSocket wsLocal = null;
	@Nonnull
	private final String logPrefix;

	/**
	 * @param pBusMessageHandler WS HCC message handler
	 * @param pGlobalWsSessionId remote session ID
	 */
	LocalWsCommunicator(@Nonnull final RemoteWsMessageHandler pBusMessageHandler, @Nonnull final String pGlobalWsSessionId) {
		this.busMessageHandler = Validate.notNull(pBusMessageHandler, "pBusMessageHandler must not be null");
		this.globalWsSessionId = Validate.notNull(pGlobalWsSessionId, "pGlobalWsSessionId must not be null");
		this.factoryBus = new WebSocketFactory();
		logPrefix = "[WS " + pGlobalWsSessionId + "] ";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.neovisionaries.ws.client.WebSocketAdapter#onConnectError(com.neovisionaries.ws.client.WebSocket,
	 * com.neovisionaries.ws.client.WebSocketException)
	 */
	@Override
	public final void onConnectError(final WebSocket websocket, final WebSocketException exception) throws Exception {
		LOGGER.debug("{}### Bus WebSocket connection could not be established due to : {}", logPrefix, exception.getMessage());

		super.onConnectError(websocket, exception);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.neovisionaries.ws.client.WebSocketAdapter#onDisconnected(com.neovisionaries.ws.client.WebSocket,
	 * com.neovisionaries.ws.client.WebSocketFrame, com.neovisionaries.ws.client.WebSocketFrame, boolean)
	 */
	@Override
	public final void onDisconnected(final WebSocket websocket, final WebSocketFrame serverCloseFrame,
			final WebSocketFrame clientCloseFrame, final boolean closedByServer) throws Exception {
		LOGGER.debug("{} Bus WebSocket connection closed. Closed by server ? : {}", logPrefix, closedByServer);

		// Removed from the map first, so a later WS_CONNECT for the same session finds no entry
		// and opens a new connection.
		busMessageHandler.unregisterBusConnection(this);
		if (closedByServer) {
			// short pause before notifying the server about the close
			Thread.sleep(PAUSE_BEFORE_NOTIFYING_WS_CLOSE);

			// Sent as the payload, for example {"code":1000,"reason":"..."}, taken from the frame
			// the server closed with.
			final JSONObject closeData = new JSONObject();
			closeData.put(CODE, serverCloseFrame.getCloseCode());
			closeData.put(REASON, serverCloseFrame.getCloseReason());

			final ServerMessage serverMsgResp = new ServerMessage(closeData.toString(), ServerMessage.Type.WS_DISCONNECT, globalWsSessionId,
					globalWsSessionId);
			busMessageHandler.sendBusMessageToServer(serverMsgResp);
		}
		super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.neovisionaries.ws.client.WebSocketAdapter#onTextMessage(com.neovisionaries.ws.client.WebSocket,
	 * java.lang.String)
	 */
	@Override
	public final void onTextMessage(final WebSocket websocket, final String message) throws Exception {
		LOGGER.trace("{} Got message on Bus WebSocket, length={}", logPrefix, message.length());
		// The local text is passed unchanged as payload; id and global session both carry this
		// session's ID.
		final ServerMessage serverMsgResp = new ServerMessage(message, ServerMessage.Type.WS_MESSAGE, globalWsSessionId, globalWsSessionId);
		busMessageHandler.sendBusMessageToServer(serverMsgResp);

		super.onTextMessage(websocket, message);
	}

	/**
	 * @param wsLocation location
	 * @throws WebSocketException WebSocketException
	 * @throws IOException IOException
	 */
	final void connectToWs(@Nonnull final String wsLocation) throws WebSocketException, IOException {
		Validate.notNull(wsLocation, "wsLocation must not be null");
		// Each call replaces wsLocal with a new socket; the listener is added before connect so no
		// event from the handshake onward is missed, and connect performs the handshake
		// synchronously, so failures reach the caller as the declared exceptions.
		wsLocal = factoryBus.createSocket(wsLocation);
		wsLocal.addListener(this);
		wsLocal.connect();
	}

	final void disconnectFromWs() {
		// Does nothing when connectToWs was never called.
		if (wsLocal != null) {
			wsLocal.disconnect();
		}
	}

	/**
	 * @return the globalWsSessionId
	 */
	@Nonnull
	final String getGlobalWsSessionId() {
		return globalWsSessionId;
	}

	/**
	 * @param message message
	 */
	final void sendMessage(@Nonnull final String message) {
		Validate.notNull(message, "message must not be null");
		// Requires a prior connectToWs call, which is what sets wsLocal.
		wsLocal.sendText(message);
	}

}
