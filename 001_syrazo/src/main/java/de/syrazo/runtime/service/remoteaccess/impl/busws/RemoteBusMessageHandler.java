package de.syrazo.runtime.service.remoteaccess.impl.busws;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;

import de.syrazo.runtime.service.remoteaccess.impl.AbstractServerCommunicator;
import de.syrazo.runtime.service.remoteaccess.impl.HccSessionIdListener;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages WebSockets to the internal HCC bus.
 * Factory creates WebSocket object and connects to fire-URL with remote session URL suffix.
 *
 */
public class RemoteBusMessageHandler extends AbstractServerCommunicator {
  /** Bus WS path, "/bus/websocket/application/json?".*/
  private static final String BUS_WEBSOCKET_PATH = "/bus/websocket/application/json?";
  /** HTTPS server version, "https://".*/
  private static final String HTTPS = "https://";
  /** Secure WS URI scheme, "wss://".*/
  private static final String WSS = "wss://";
  /** Unsecure WS URI scheme, "ws://".*/
  private static final String WS = "ws://";
  /** Unsecure server version, "http://".*/
  private static final String HTTP = "http://";

  private static final Logger LOGGER = LoggerFactory.getLogger(RemoteBusMessageHandler.class);

  private final String busWsUrl;

  /**
   * A Hashtable because entries are added from server messages and removed from bus socket
   * callbacks on other threads; it is keyed by global session ID.
   */
  private final Map<String, LocalBusCommunicator> busConnections = new Hashtable<String, LocalBusCommunicator>();

  private final HccSessionIdListener sidListener;

  private final HccSessionIdProvider hccSessionIdProvider;

  /**
   * The constructor.
   *
   * @param sidListener the {@link HccSessionIdListener} that gets informed about new remote HCC SIDs in use
   * @param scheduler the {@link Scheduler}
   * @param wsServerUrl the remote server web socket URI
   * @param sslContext the SSL context for the web socket connections to SYRAZO server
   * @param hccUrl location of HCC directly accessible via HTTP
   */
  public RemoteBusMessageHandler(final HccSessionIdListener sidListener,
      final Scheduler scheduler,
      final String wsServerUrl,
      final SSLContext sslContext,
      final String hccUrl) {
    super(scheduler, wsServerUrl, sslContext);
    this.sidListener = Validate.notNull(sidListener, "sidListener must not be null");
    this.busWsUrl = (hccUrl.startsWith(HTTP) ? hccUrl.replace(HTTP, WS) : hccUrl.replace(HTTPS, WSS)) + BUS_WEBSOCKET_PATH;
    this.hccSessionIdProvider = new HccSessionIdProvider(this.sidListener);
  }

  /**
   * Returns a preformatted log message prefix with a WS global session ID identifying the remote client/gateway WS session.
   * 
   * @param id the global session identifying the remote client / gateway WS connection
   * @return the request ID that can be prepended to any log message
   */
  private static String logPrefix(final String id) {
    return "[WS " + id + "] ";
  }

  private void registerBusConnection(final LocalBusCommunicator busCommunicator) {
    this.busConnections.put(busCommunicator.getGlobalWsSessionId(), busCommunicator);
  }

  final void unregisterBusConnection(final LocalBusCommunicator busCommunicator) {
    this.busConnections.remove(busCommunicator.getGlobalWsSessionId());
  }

  @Override
  public final void onTextMessage(final WebSocket websocket, final String message) throws Exception {
    try {
      final BusServerMessage serverMsg = new BusServerMessage(new JSONObject(message));
      LOGGER.trace("{}Retrieved WS onTextMessage message of type {} (content : {})", logPrefix(serverMsg.getGlobalSession()), serverMsg.getType(),
          serverMsg.getPayload());
      if (serverMsg.getType() == BusServerMessage.Type.WS_CONNECT) {
        handleWsConnect(serverMsg);
      } else if (serverMsg.getType() == BusServerMessage.Type.WS_DISCONNECT) {
        handleWsDisconnect(serverMsg);
      } else if (serverMsg.getType() == BusServerMessage.Type.WS_MESSAGE) {
        handleWsMessage(serverMsg);
      } else {
        LOGGER.error("{}Retrieved unknown message type : {}", logPrefix(serverMsg.getGlobalSession()), serverMsg.getType());
      }
    } catch (Exception ex) {
      LOGGER.error("Caught exception while processing WebSocket message : {}", ex.getMessage(), ex);
    }

    super.onTextMessage(websocket, message);
  }

  private void handleWsDisconnect(final BusServerMessage serverMsg) {
    final String remoteSessionId = serverMsg.getGlobalSession();
    LocalBusCommunicator busCommunicator = busConnections.get(remoteSessionId);
    if (busCommunicator == null) {
      LOGGER.trace("{}Already disconnected from bus WS for remote session : {}", logPrefix(remoteSessionId), remoteSessionId);
      return;
    }
    unregisterBusConnection(busCommunicator);
    busCommunicator.disconnectFromBus();

  }

  private void handleWsConnect(final BusServerMessage serverMsg) {
    final String remoteSessionId = serverMsg.getGlobalSession();
    // The check and the register step below are not atomic, so two concurrent WS_CONNECT messages
    // for one session could both connect.
    if (busConnections.get(remoteSessionId) != null) {
      LOGGER.debug("{}Already connected to bus WS for remote session : {}", logPrefix(remoteSessionId), remoteSessionId);
      return;
    }
    connectToBus(serverMsg);
    // The SID is reported even if the connect failed, because connectToBus only logs its errors.
    hccSessionIdProvider.notifySidListener(serverMsg);
  }

  private void handleWsMessage(final BusServerMessage serverMsg) {
    // Looked up by global session, like connect and disconnect.
    final LocalBusCommunicator busCommLocal = busConnections.get(serverMsg.getGlobalSession());
    if (busCommLocal != null) {
      busCommLocal.sendMessageToBus(serverMsg.getPayload());
    } else {
      LOGGER.warn("{}Retrieved text message can not be forworded to HCC because "
          + "no existing WebSocket connection to bus for remote session : {}", logPrefix(serverMsg.getGlobalSession()), serverMsg.getId());
    }
  }

  private void connectToBus(final BusServerMessage serverMsg) {
    final String remoteSessionId = serverMsg.getGlobalSession();
    final String hccUrlParameters = serverMsg.getPayload();
    try {
      // The payload is appended as the query, since the base URL ends in "?"; a null payload adds
      // the text "null".
      final String wsLocation = busWsUrl + hccUrlParameters;
      LOGGER.debug("{}Connecting to bus WS on {} ...", logPrefix(serverMsg.getGlobalSession()), wsLocation);
      final LocalBusCommunicator busCommunicator = new LocalBusCommunicator(this, remoteSessionId);
      busCommunicator.connectToBus(wsLocation);
      // Registration happens only after a successful connect, so a failed connect leaves no entry
      // and a later WS_CONNECT can retry.
      registerBusConnection(busCommunicator);
      LOGGER.debug("{}Connected to bus WS for remote session : {}", logPrefix(remoteSessionId), remoteSessionId);
    } catch (WebSocketException e) {
      LOGGER.error("{}WS connection error : {}", logPrefix(remoteSessionId), e.getMessage());
    } catch (IOException e) {
      LOGGER.error("{}WS connection error : {}", logPrefix(remoteSessionId), e.getMessage());
    }
  }

  /**
   * Sends a bus message to the SYRAZO server.
   * 
   * If {@link AbstractServerCommunicator#getWebSocket()} is connected, the message is sent using it. Otherwise an error is logged
   * and the message is dropped.
   * 
   * @param message the message to send
   */
  final synchronized void sendBusMessageToServer(final BusServerMessage message) {
    // Synchronized so that sends from several bus sockets do not interleave on the shared server
    // WebSocket.
    final String msg = message.serialize();
    if (isConnected()) {
      getWebSocket().sendText(msg);
    } else {
      LOGGER.error("Message could not be sent because WS not open.");
    }
  }

}
