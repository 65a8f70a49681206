package de.syrazo.runtime.service.http.grizzly.sessiontoken;

import de.syrazo.runtime.service.http.grizzly.HTTPRequestInfoRecord;

import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;

public interface SessionTokenExtractor {
	// enforce the priority order and constants
	public static final int COOKIE_STE_PRIORITY = 1;
	public static final int HEADER_STE_PRIORITY = 2;
	public static final int JWT_STE_PRIORITY = 3;
	public static final int PARAMETER_STE_PRIORITY = 4;


	/**
	 * Embed the session token on the response.
	 * 
	 * @param response
	 *            The background response.
	 * @param infoRecord
	 *            The request info (well... mostly the HTTP request read at
	 *            beginning of the request processing).
	 */
	void embedSessionToken(Response response, HTTPRequestInfoRecord infoRecord);

	/**
	 * Extract the session token from the packet.
	 * 
	 * @param requestPacket
	 *            The http packet read at beginning of the request processing.
	 * @return The session token or null if not embedded in this packet. The
	 *         received session token.
	 */
	String extractSessionToken(HttpRequestPacket requestPacket);

	/**
	 * Extract the session token from the request.
	 * 
	 * @param request
	 *            The original request handling.
	 * @return The session token or null if not embedded in this request. The
	 *         received session token.
	 */
	String extractSessionToken(Request request);

	/**
	 * Returns one of the priority constants above.
	 */
	int getPriority();
}
