package de.syrazo.runtime.service.remoteaccess.impl.busws;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

/**
 * Server communication message that is exchanged between SYRAZO bus and local HCC bus component over a WebSocket connection.
 * 
 */
class BusServerMessage {
  /** Key of the message ID, "id".*/
  private static final String ID = "id";
  /** Key of the message payload, "payload".*/
  private static final String PAYLOAD = "payload";
  /** Message type, "type".*/
  private static final String TYPE = "type";
  /** WebSocket communication ID, shared with remote server that connects to local HCC WS, "globalSession".*/
  private static final String GLOBAL_SESSION = "globalSession";
  /** the message payload, i.e. a WebSocket message*/
  private final String payload;
  /** The message type*/
  private final Type type;
  /** The SYRAZO Bus WS ID for communication with the local HCC*/
  private final String id;
  /** The WS session ID to local HCC WS*/
  private final String globalSession;

  /** Message types that define communication between bus on the SYRAZO gateway and local HCC bus. */
  public static enum Type {
    /** A message that got retrieved from the Internet and should be sent to local HCC via SYRAZO server.*/
    WS_MESSAGE,
    /** Connect command to create a WebSocket to the internal bus of the local HCC.*/
    WS_CONNECT,
    /** Disconnect command to close the WebSocket to the internal bus of the local HCC.*/
    WS_DISCONNECT
  }

  /**
   * The constructor.
   *
   * @param payload the payload of this message
   * @param type message type
   * @param id WS connection ID of SYRAZO server bus
   * @param globalSession WS connection ID to local HCC
   */
  public BusServerMessage(final String payload, final Type type, final String id, final String globalSession) {
    // Payload may be null and is then left out of serialize; type, id and globalSession are
    // required.
    this.payload = payload;
    this.type = Validate.notNull(type, "type must not be null");
    this.id = Validate.notNull(id, "id must not be null");
    this.globalSession = Validate.notNull(globalSession, "globalSession must not be null");
  }

  /**
   * Creates WebSocket message instance from message.
   *
   * @param communicationMessage the message that should be converted into Java object
   */
  public BusServerMessage(final JSONObject communicationMessage) {
    // valueOf throws for an unknown type name, and getString throws when "type", "id" or
    // "globalSession" is missing.
    this.type = Type.valueOf(communicationMessage.getString(TYPE));
    this.id = communicationMessage.getString(ID);
    this.globalSession = communicationMessage.getString(GLOBAL_SESSION);
    // getString on "payload" expects a string value, so the payload is carried as text, for
    // example a raw WebSocket frame or a URL query.
    this.payload = communicationMessage.has(PAYLOAD) ? communicationMessage.getString(PAYLOAD) : null;
  }

  /**
   * Returns the message type.
   *
   * @return the message type
   */
  public final Type getType() {
    return type;
  }

  /**
   * Returns the SYRAZO bus WS ID for communication with the local HCC.
   *
   * @return the message id
   */
  public final String getId() {
    return id;
  }

  /**
   * @return the payload part
   */
  public final String getPayload() {
    return payload;
  }

  /**
   * Returns the global WS session ID for communication with the local HCC.
   *
   * @return the retrieved global WS session ID from the remote server WS session
   */
  public final String getGlobalSession() {
    return globalSession;
  }

  /**
   * Converts this Java object to JSON string.
   *
   * @return the JSON string representing this message
   */
  public final String serialize() {
    // All three identifying fields are always written, so the parsing constructor can read back
    // anything this method produces.
    JSONObject jso = new JSONObject();
    jso.put(ID, id);
    // The enum is stored as the type value; the receiving side expects its name, such as
    // "WS_CONNECT".
    jso.put(TYPE, type);
    jso.put(GLOBAL_SESSION, globalSession);
    if (payload != null) {
      jso.put(PAYLOAD, payload);
    }
    return jso.toString(2);
  }

}
