package de.syrazo.runtime.service.remoteaccess.impl.busws;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * WebSocket to internal HCC bus that communicates locally with HCC and manages a host of SYRAZO bus sessions.
 * Factory creates WebSocket object and connects to fire-URL with remote session URL suffix.
 *
 */
class LocalBusCommunicator extends WebSocketAdapter {
  /** Pause, in ms, before trying to send a WS Bus disconnect message after WS server has closed connection.*/
  private static final int PAUSE_BEFORE_NOTIFYING_WS_CLOSE = 1000;
  /** Code, "code".*/
  private static final String CODE = "code";
  /** Reason, "reason".*/
  private static final String REASON = "reason";

  private static final Logger LOGGER = LoggerFactory.getLogger(LocalBusCommunicator.class);

  private final RemoteBusMessageHandler busMessageHandler;

  private final String globalWsSessionId;

  /** Factory for SYRAZO bus WebSocket connections.*/
  private final WebSocketFactory factoryBus;

  /** The WebSocket to the internal HCC bus.*/
  private WebSocket wsBus = null;

  /** Log prefix. */
  private final String logPrefix;

  /**
   * The constructor.
   *
   * @param busMessageHandler the {@link RemoteBusMessageHandler} that manages this local communicator
   * @param globalWsSessionId the global WS session ID that identifies the remote client/gateway WS connection
   */
  public LocalBusCommunicator(final RemoteBusMessageHandler busMessageHandler, final String globalWsSessionId) {
    this.busMessageHandler = Validate.notNull(busMessageHandler, "busMessageHandler must not be null");
    this.globalWsSessionId = Validate.notNull(globalWsSessionId, "globalWsSessionId must not be null");
    factoryBus = new WebSocketFactory();
    this.logPrefix = "[WS " + this.globalWsSessionId + "] ";
  }

  /**
   * Returns the global WS session ID that identifies the remote client/gateway WS connection.
   *
   * @return the globalWsSessionId
   */
  public final String getGlobalWsSessionId() {
    return globalWsSessionId;
  }

  /**
   * Sends a message to SYRAZO local HCC bus.
   *
   * @param message the message
   */
  final void sendMessageToBus(final String message) {
    Validate.notNull(message, "message must not be null");
    // connectToBus must have run first; otherwise wsBus is null and this throws
    // NullPointerException.
    wsBus.sendText(message);
  }

  /**
   * Connects to SYRAZO local HCC bus and adds this as listener.
   *
   * @param wsLocation the WS/S URL location
   * @throws WebSocketException
   * @throws IOException
   */
  final void connectToBus(final String wsLocation) throws WebSocketException, IOException {
    Validate.notNull(wsLocation, "wsLocation must not be null");
    this.wsBus = factoryBus.createSocket(wsLocation);
    wsBus.addListener(this);
    // The listener is added before connect so that no event from the new socket is missed.
    wsBus.connect();
  }

  /**
   * Disconnects from SYRAZO local HCC bus.
   *
   */
  final void disconnectFromBus() {
    if (this.wsBus != null) {
      this.wsBus.disconnect();
    }
  }

  @Override
  public final void onConnectError(final WebSocket websocket, final WebSocketException exception) throws Exception {
    LOGGER.debug("{}### Bus WebSocket connection could not be established due to : {}", logPrefix, exception.getMessage());

    super.onConnectError(websocket, exception);
  }

  @Override
  public final void onDisconnected(
      final WebSocket websocket,
      final WebSocketFrame serverCloseFrame,
      final WebSocketFrame clientCloseFrame,
      final boolean closedByServer) throws Exception {
    LOGGER.debug("{}### Bus WebSocket connection closed. Closed by server ? : {}", logPrefix, closedByServer);

    // The connection is removed from the handler before the server is told, so no further messages
    // are forwarded to a closed socket.
    busMessageHandler.unregisterBusConnection(this);

    // Only a server-side close is reported back; a close that the gateway started came from a
    // WS_DISCONNECT and needs no echo.
    if (closedByServer) {
      try {
        // This sleeps for one second on the WebSocket callback thread, which delays other events
        // of this socket.
        Thread.sleep(PAUSE_BEFORE_NOTIFYING_WS_CLOSE);
      } catch (InterruptedException e) {
        LOGGER.error("{}Caught InterruptedException while pausing before  : {}", logPrefix, e.getMessage());
      }
      final JSONObject closeData = new JSONObject();
      // serverCloseFrame is read here on the assumption that a server-side close supplies a close
      // frame.
      closeData.put(CODE, serverCloseFrame.getCloseCode());
      closeData.put(REASON, serverCloseFrame.getCloseReason());

      // The global session is passed as both id and globalSession, so the server can route the
      // reply by either field.
      final BusServerMessage serverMsgResp = new BusServerMessage(closeData.toString(), BusServerMessage.Type.WS_DISCONNECT, globalWsSessionId, globalWsSessionId);
      busMessageHandler.sendBusMessageToServer(serverMsgResp);
    }

    super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
  }

  @Override
  public final void onTextMessage(final WebSocket websocket, final String message) throws Exception {
    LOGGER.trace("{}### Got message on Bus WebSocket : {}", logPrefix, message);
    // Every bus frame is wrapped unchanged as WS_MESSAGE and relayed to the SYRAZO server under
    // this session.
    final BusServerMessage serverMsgResp = new BusServerMessage(message, BusServerMessage.Type.WS_MESSAGE, globalWsSessionId, globalWsSessionId);
    busMessageHandler.sendBusMessageToServer(serverMsgResp);

    super.onTextMessage(websocket, message);
  }

}
