package de.syrazo.runtime.service.remoteaccess.impl.ws;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

/**
 * Envelope exchanged with the remote server: id, type, global session and an optional string
 * payload.
 */
class ServerMessage {

	@Nonnull
	private static final String ATTR_ID = "id";

	@Nonnull
	private static final String ATTR_PAYLOAD = "payload";

	@Nonnull
	private static final String ATTR_TYPE = "type";

	@Nonnull
	private static final String ATTR_GLOBAL_SESSION = "globalSession";

	private static final int JSON_INDENT = 2;



	@Nullable
	private final String payload;
	@Nonnull
	private final Type type;
	@Nonnull
	private final String id;
	@Nonnull
	private final String globalSession;

	/**
	 * Type of WS Message.
	 */
	public enum Type {

		/** Regular WS Message. */
		WS_MESSAGE,
		/** Connection with HCC WS has been established. */
		WS_CONNECT,
		/** Connection with HCC WS has been terminated. */
		WS_DISCONNECT
	}

	/**
	 * Create a WS message base on the received JSON Object.
	 *
	 * @param communicationMessage Received JSON Object
	 */
	ServerMessage(@Nonnull final JSONObject communicationMessage) {
		// Throws JSONException if a required key is missing and IllegalArgumentException if the
		// type name is unknown; the handler catches both.
		this.type = Type.valueOf(communicationMessage.getString(ATTR_TYPE));
		this.id = communicationMessage.getString(ATTR_ID);
		this.globalSession = communicationMessage.getString(ATTR_GLOBAL_SESSION);
		// Payload is optional; getString still throws if the key is present with a non-string
		// value.
		this.payload = communicationMessage.has(ATTR_PAYLOAD) ? communicationMessage.getString(ATTR_PAYLOAD) : null;
	}

	/**
	 * @param objectString JSON String object to serialize
	 * @param pType WS Message type
	 * @param pId WS Message ID
	 * @param pGlobalSession Global session ID
	 */
	ServerMessage(@Nonnull final String objectString, @Nonnull final Type pType, @Nonnull final String pId,
			@Nonnull final String pGlobalSession) {
		this.payload = Validate.notNull(objectString, "objectString must not be null");
		this.type = Validate.notNull(pType, "pType must not be null");
		this.id = Validate.notNull(pId, "pId must not be null");
		this.globalSession = Validate.notNull(pGlobalSession, "pGlobalSession must not be null");
	}

	/**
	 * @return the globalSession
	 */
	@Nonnull
	public final String getGlobalSession() {
		return globalSession;
	}

	/**
	 * @return the id
	 */
	@Nonnull
	public final String getId() {
		return id;
	}

	/**
	 * @return the payload
	 */
	@Nonnull
	public final Optional<String> getPayload() {
		return Optional.ofNullable(payload);
	}

	/**
	 * @return the type
	 */
	@Nonnull
	public final Type getType() {
		return type;
	}

	/**
	 * @return String view of that Message
	 */
	public final String serialize() {
		final JSONObject jso = new JSONObject();
		jso.put(ATTR_ID, id);
		// The enum is written as its name, which the parsing constructor reads back with valueOf.
		jso.put(ATTR_TYPE, type);
		jso.put(ATTR_GLOBAL_SESSION, globalSession);
		if (payload != null) {
			jso.put(ATTR_PAYLOAD, payload);
		}
		// Pretty-printed with two-space indentation; the parser accepts either form.
		return jso.toString(JSON_INDENT);
	}

}
