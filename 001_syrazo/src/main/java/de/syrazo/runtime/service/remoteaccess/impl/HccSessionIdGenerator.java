package de.syrazo.runtime.service.remoteaccess.impl;

import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.IOLITEHCCServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import org.apache.commons.lang3.Validate;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the session ID generation for HCC connectivity.
 *
 */
public class HccSessionIdGenerator {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(HccSessionIdGenerator.class);
	// JSON parameter names
	private static final String PAYLOAD_USER_PARAMETER = "user";
	private static final String PAYLOAD_SID_EXPIRES_PARAMETER = "expires";
	private static final String PAYLOAD_SID_PARAMETER = "sid";
	private static final String PAYLOAD_MSG_PARAMETER = "msg";
	private final IOLITEHTTPServiceAccess httpServiceAccess;
	private final SYRAZOUserManagementServiceAccess userManagementServiceAccess;
	private final IOLITEHCCServiceAccess hccServiceAccess;
	private final RemoteRequestHandler remoteRequestHandler;
	
	
	/**
	 * Creates a new session ID generator.
	 *
	 * @param context The runtime providing the required service accesses
	 * @param remoteRequestHandler The handler used to send responses to the server
	 * @throws ServiceAccessNotFoundException If a required service access is not available
	 */
	public HccSessionIdGenerator(SYRAZORuntime context, RemoteRequestHandler remoteRequestHandler) throws ServiceAccessNotFoundException {
		Validate.notNull(context, "runtime must not be null");
		this.httpServiceAccess  = context.getServiceAccess(IOLITEHTTPServiceAccess.class);
		this.userManagementServiceAccess = context.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
		this.hccServiceAccess = context.getServiceAccess(IOLITEHCCServiceAccess.class);
		// These checks also reject a lookup that returned null instead of throwing.
		Validate.notNull(this.httpServiceAccess, "runtime httpServiceAccess must not be null");
		Validate.notNull(this.userManagementServiceAccess, "runtime userManagementServiceAccess must not be null");
		Validate.notNull(this.hccServiceAccess, "runtime hccServiceAccess must not be null");
		this.remoteRequestHandler = Validate.notNull(remoteRequestHandler, "remoteRequestHandler must not be null"); 
	}
	
	/**
	 * Handles incoming SIDs requests.
	 * <p>
	 * The method parses the SID request's <code>payload</code>, generates a valid SID
	 * and sends the response to the server.
	 *
	 * @param serverMsg The SID request from the server to handle.
	 */
	final void handleSIDRequest(ServerMessage serverMsg){
		// Holds whichever of the three handled exceptions occurred, for the shared error reply
		// below.
		Exception exception = null;
		try {
			// A payload without a string "user" entry throws JSONException and is answered with an
			// error reply.
			String user = serverMsg.getPayload().getString(PAYLOAD_USER_PARAMETER);
			LOGGER.debug("Got SID request for user : {}", user);
			// Read once so that the token and the reply carry the same expiration value.
			long expires = this.hccServiceAccess.getSessionTokenExpirationDuration();
			LOGGER.debug("Creating SID with an expiration duration of {}s", expires);
			String sid = this.generateSid(user, expires);
			// Put the parameters
			JSONObject payload = new JSONObject();
			payload.put(PAYLOAD_SID_PARAMETER, sid);
			payload.put(PAYLOAD_USER_PARAMETER, user);
			payload.put(PAYLOAD_SID_EXPIRES_PARAMETER, expires);
			LOGGER.debug("Created SID for user : {}", user);
			// The return value is ignored here; it is only logged on the error path.
			this.remoteRequestHandler.sendResponseToServer(payload, serverMsg, ServerMessage.Type.SID_RESPONSE);
			LOGGER.trace("Sent serialized SID response to server");
			// Returns so that a successful request does not fall through to the error reply.
			return;
			
		} catch (SessionTokenGenerationException e) {
			exception = e;
		} catch (UserNotFoundException e) {
			exception = e;
		} catch (JSONException e) {
			exception = e;
		} 
		// Only the three caught types reach this point; any other exception, such as one caused by
		// a null payload, propagates and the server gets no reply.
		LOGGER.error("Could not process SID request due to : {}", exception.getMessage(), exception);
		JSONObject payload = new JSONObject();
		// The error reply uses the same type as a success but carries "msg" instead of "sid". If
		// the exception has no message, org.json drops the key and the payload is empty.
		payload.put(PAYLOAD_MSG_PARAMETER, exception.getMessage());
		String resp = this.remoteRequestHandler.sendResponseToServer(payload, serverMsg, ServerMessage.Type.SID_RESPONSE);
		LOGGER.trace("Sent serialized SID error response to server : {}", resp);
	}
	
	/**
	 * Generates a SID (Session ID) for the user.
	 *
	 * @param username The username
	 * @param expiryTimeoutMillis The expiration duration of the SID.
	 * @return A valid SID
	 * @throws UserNotFoundException If the user does not exist
	 * @throws SessionTokenGenerationException If the SID cannot be generated for some reasons
	 */
	private String generateSid(String username, long expiryTimeoutMillis) throws UserNotFoundException, SessionTokenGenerationException{
		// An unknown username throws UserNotFoundException, which the caller turns into an error
		// reply.
		UserIdentifier userIdentifier = userManagementServiceAccess.getUserByUsername(username);
		return this.httpServiceAccess.generateSessionToken(userIdentifier, expiryTimeoutMillis);
	}
}
