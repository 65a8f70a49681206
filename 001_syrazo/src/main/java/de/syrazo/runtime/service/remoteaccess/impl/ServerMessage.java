package de.syrazo.runtime.service.remoteaccess.impl;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

/**
 * Server communication message that is exchanged between SYRAZO gateway and SYRAZO server over a WebSocket connection.
 *
 */
public class ServerMessage {
  private static final String ID = "id";
  private static final String PAYLOAD = "payload";
  private static final String STREAM_ID = "streamId";
  private static final String WS_PATH = "wsPath";
  private static final String TYPE = "type";

  private final JSONObject payload;
  private final Type type;
  private final String id;

  private final String wsPath;
  private final String streamId;

  /**
   * Messages types that can be exchanged between server and local gateway.
   *
   */
  public static enum Type {
    HTTP_REQUEST,
    HTTP_RESPONSE,
    SID_REQUEST,
    SID_RESPONSE,
    HTTP_STREAM_REQUEST,
    HTTP_STREAM_RESPONSE
  }

  /**
   * Creates WebSocket message.
   *
   * @param payload the payload of this message
   * @param type message type
   * @param id message id
   */
  public ServerMessage(final JSONObject payload, final Type type, final String id) {
    this.payload = Validate.notNull(payload, "payload must not be null");
    this.type = Validate.notNull(type, "type must not be null");
    this.id = Validate.notNull(id, "id must not be null");
    this.streamId = null;
    this.wsPath = null;
  }

  /**
   * Creates WebSocket message instance from message.
   * @param communicationMessage the message that should be converted into Java object
   */
  public ServerMessage(final JSONObject communicationMessage) {
    // Type.valueOf throws IllegalArgumentException for an unknown type name, and getString throws
    // when "type" or "id" is missing, so malformed input fails construction.
    this.type = Type.valueOf(communicationMessage.getString(TYPE));
    this.id = communicationMessage.getString(ID);

    // wsPath and streamId are read only for HTTP_STREAM_REQUEST; for every other type they stay
    // null even when present in the JSON.
    if (type == Type.HTTP_STREAM_REQUEST) {
      this.wsPath = communicationMessage.has(WS_PATH) ? communicationMessage.getString(WS_PATH) : null;
      this.streamId = communicationMessage.has(STREAM_ID) ? communicationMessage.getString(STREAM_ID) : null;
    } else {
      this.wsPath = null;
      this.streamId = null;
    }

    // Unlike the first constructor, this one allows a null payload when the key is absent.
    this.payload = communicationMessage.has(PAYLOAD) ? communicationMessage.getJSONObject(PAYLOAD) : null;
  }

  /**
   * @return the payload
   */
  public final JSONObject getPayload() {
    return payload;
  }

  /**
   * @return the message type
   */
  public final Type getType() {
    return type;
  }

  /**
   * @return the message id
   */
  public final String getId() {
    return id;
  }

  /**
   * @return the WebSocket path
   */
  public final String getWsPath() {
    return wsPath;
  }

  /**
   * @return the streamId
   */
  public final String getStreamId() {
    return streamId;
  }

  /**
   * Converts this Java object to JSON string.
   *
   * @return the JSON string representing this message
   */
  public final String serialize() {
    // Only id, type and payload are written; wsPath and streamId are not serialized, so parsing a
    // serialized stream request loses them.
    JSONObject jso = new JSONObject();
    jso.put(ID, id);
    // The enum is stored as the type value; valueOf in the parsing constructor expects its name,
    // for example "HTTP_REQUEST".
    jso.put(TYPE, type);
    if (payload != null) {
      jso.put(PAYLOAD, payload);
    }
    return jso.toString(2);
  }

}
