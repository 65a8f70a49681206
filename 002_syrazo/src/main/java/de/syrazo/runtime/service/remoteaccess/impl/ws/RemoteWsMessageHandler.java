/*
 * Multiplexes local WebSocket sessions over the single server connection inherited from
 * AbstractServerCommunicator. Each JSON text frame from the server becomes a ServerMessage and is
 * dispatched by type: WS_CONNECT opens a LocalWsCommunicator to the local URL plus the payload and
 * reports the payload's SID, WS_DISCONNECT closes it, and WS_MESSAGE forwards the payload to it.
 * Connections live in a map keyed by global session ID, which LocalWsCommunicator also uses to
 * unregister itself, and its replies return through sendBusMessageToServer.
 */
package de.syrazo.runtime.service.remoteaccess.impl.ws;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;

import de.syrazo.runtime.service.remoteaccess.impl.AbstractServerCommunicator;
import de.syrazo.runtime.service.remoteaccess.impl.HccSessionIdListener;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteWsMessageHandler extends AbstractServerCommunicator {

	@Nonnull
	private static final String HTTPS = "https://";

	@Nonnull
	private static final String WSS = "wss://";

	@Nonnull
	private static final String WS = "ws://";

	@Nonnull
	private static final String HTTP = "http://";

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RemoteWsMessageHandler.class);

	@Nonnull
	private final String localWsUrl;

	@Nonnull
	private final Map<String, LocalWsCommunicator> localConnections = new Hashtable<>();

	@Nonnull
	private final HccSessionIdListener sidListener;

	@Nonnull
	private final HccSessionIdProvider hccSessionIdProvider;


	/**
	 * @param pSidListener pSidListener
	 * @param scheduler scheduler
	 * @param wsServerUrl wsServerUrl
	 * @param sslContext sslContext
	 * @param hccUrl hccUrl
	 * @param localWebsocketPath localWebsocketPath
	 */
	public RemoteWsMessageHandler(@Nonnull final HccSessionIdListener pSidListener, @Nonnull final Scheduler scheduler,
			@Nonnull final String wsServerUrl,
			final SSLContext sslContext, @Nonnull final String hccUrl, @Nonnull final String localWebsocketPath) {
		super(scheduler, wsServerUrl, sslContext);
		this.sidListener = Validate.notNull(pSidListener, "pSidListener must not be null");
		Validate.notNull(localWebsocketPath, "localWebsocketPath must not be null");
		Validate.notNull(hccUrl, "hccUrl must not be null");

		localWsUrl = (hccUrl.startsWith(HTTP) ? hccUrl.replace(HTTP, WS) : hccUrl.replace(HTTPS, WSS)) + localWebsocketPath;
		hccSessionIdProvider = new HccSessionIdProvider(sidListener);
	}

	@Override
	public final void onTextMessage(final WebSocket websocket, final String message) throws Exception {
		// A frame that fails to parse, such as one with a missing key or a type name valueOf
		// rejects, is logged and dropped, and super is still called afterwards.
		try {
			ServerMessage serverMsg;
			serverMsg = new ServerMessage(new JSONObject(message));

			LOGGER.trace("[WS {}]Retrieved WS onTextMessage message of type {} (content : {})", serverMsg.getGlobalSession(),
					serverMsg.getType(), serverMsg.getPayload());
			if (serverMsg.getType() == ServerMessage.Type.WS_CONNECT) {
				handleWsConnect(serverMsg);
			}
			else if (serverMsg.getType() == ServerMessage.Type.WS_DISCONNECT) {
				handleWsDisconnect(serverMsg);
			}
			else if (serverMsg.getType() == ServerMessage.Type.WS_MESSAGE) {
				handleWsMessage(serverMsg);
			}
			else {
				LOGGER.error("[WS {}]Retrieved unknown message type : {}", serverMsg.getGlobalSession(), serverMsg.getType());
			}
		} catch (final Exception ex) {
			LOGGER.error("Caught exception while processing WebSocket message : {}", ex.getMessage(), ex);
		}
		super.onTextMessage(websocket, message);
	}

	/**
	 * Synchronized, so sends from all local connections pass one at a time onto the shared server
	 * socket; a message is dropped with an error log while that socket is not connected.
	 */
	final synchronized void sendBusMessageToServer(final ServerMessage message) {
		final String msg = message.serialize();
		if (isConnected()) {
			getWebSocket().sendText(msg);
		}
		else {
			LOGGER.error("Message could not be sent because WS not open.");
		}
	}

	/**
	 * Removes whatever entry is stored under the communicator's session ID.
	 */
	final void unregisterBusConnection(final LocalWsCommunicator busCommunicator) {
		localConnections.remove(busCommunicator.getGlobalWsSessionId());
	}

	private void connectToLocalWs(final ServerMessage serverMsg) {
		final String remoteSessionId = serverMsg.getGlobalSession();
		final Optional<String> urlParametersOptional = serverMsg.getPayload();
		if (!urlParametersOptional.isPresent()) {
			LOGGER.error("[WS {}]WS connection error: No parameters in payload", remoteSessionId);
			return;
		}

		try {
			// The payload is appended as is, for example localWsUrl + '?SID=abc'; the same payload
			// is later parsed for the SID.
			final String wsLocation = localWsUrl + urlParametersOptional.get();

			LOGGER.debug("[WS {}]Connecting to WS on {} ...", serverMsg.getGlobalSession(), wsLocation);
			final LocalWsCommunicator busCommunicator = new LocalWsCommunicator(this, remoteSessionId);
			busCommunicator.connectToWs(wsLocation);

			// Registered only after connect returns without an exception, so a failed connect
			// leaves no entry and a later WS_CONNECT can retry.
			registerLocalConnection(busCommunicator);

			LOGGER.debug("[WS {}]Connected to WS for remote session : {}", remoteSessionId, remoteSessionId);
		} catch (WebSocketException | IOException e) {
			LOGGER.error("[WS {}]WS connection error : {}", remoteSessionId, e.getMessage());
		}
	}

	private void handleWsConnect(final ServerMessage serverMsg) {
		final String remoteSessionId = serverMsg.getGlobalSession();
		// Repeated connects for a live session return here, so the SID listener is not called
		// again for them.
		if (localConnections.get(remoteSessionId) != null) {
			LOGGER.debug("[WS {}]Already connected to WS for remote session : {}", remoteSessionId, remoteSessionId);
			return;
		}

		connectToLocalWs(serverMsg);
		// Runs even when connectToLocalWs failed or found no payload; the provider logs a missing
		// payload itself.
		hccSessionIdProvider.notifySidListener(serverMsg);
	}

	private void handleWsDisconnect(final ServerMessage serverMsg) {
		final String remoteSessionId = serverMsg.getGlobalSession();
		final LocalWsCommunicator busCommunicator = localConnections.get(remoteSessionId);
		if (busCommunicator == null) {
			LOGGER.trace("[WS {}]Already disconnected from WS for remote session : {}", remoteSessionId, remoteSessionId);
			return;
		}

		// Removed before disconnecting; the removal repeated by onDisconnected then finds nothing.
		unregisterBusConnection(busCommunicator);
		busCommunicator.disconnectFromWs();
	}

	private void handleWsMessage(final ServerMessage serverMsg) {
		// Looked up by global session, like connect and disconnect;
		// outgoing messages set both to the same value.
		final LocalWsCommunicator busCommLocal = localConnections.get(serverMsg.getGlobalSession());
		final Optional<String> payloadOptional = serverMsg.getPayload();

		// A message without payload is dropped without logging.
		if (!payloadOptional.isPresent()) {
			return;
		}

		if (busCommLocal != null) {
			busCommLocal.sendMessage(payloadOptional.get());
		}
		else {
			LOGGER.warn(
					"[WS {}]Retrieved text message can not be forwarded to HCC because no existing WebSocket connection to bus for remote session : {}",
					serverMsg.getGlobalSession(), serverMsg.getId());
		}
	}

	private void registerLocalConnection(final LocalWsCommunicator communicator) {
		// put replaces any earlier communicator stored under the same session ID.
		localConnections.put(communicator.getGlobalWsSessionId(), communicator);
	}

}
