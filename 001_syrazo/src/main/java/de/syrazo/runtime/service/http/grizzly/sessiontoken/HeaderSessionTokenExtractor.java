/*
 * Carries the session token in an HTTP header whose name is fixed at construction.
 * embedSessionToken adds that header to the response when the info record holds a token. Both
 * extract methods read the same header, either from the raw packet or from the full request.
 */
package de.syrazo.runtime.service.http.grizzly.sessiontoken;

import de.syrazo.runtime.service.http.grizzly.HTTPRequestInfoRecord;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;

public class HeaderSessionTokenExtractor implements SessionTokenExtractor {
	private final String sessionTokenAttributeName;

	public HeaderSessionTokenExtractor(String sessionTokenIDattributeName) {
		Validate.notNull(sessionTokenIDattributeName, "sessionTokenIDparameterName must be not null");
		
		this.sessionTokenAttributeName = sessionTokenIDattributeName;
	}

	@Override
	public void embedSessionToken(Response response, HTTPRequestInfoRecord infoRecord) {
		Validate.notNull(infoRecord);
		Validate.notNull(response);

		String sessionToken = infoRecord.getSessionToken();
		// A record without a token adds no header, so this extractor never writes an empty or null
		// value to the response.
		if (sessionToken != null) {
			response.addHeader(this.sessionTokenAttributeName, sessionToken);
		}
	}

	@Override
	public String extractSessionToken(HttpRequestPacket requestPacket) {
		Validate.notNull(requestPacket, "requestPacket must be not null");

		// The packet and request overloads read the same header name, so they agree on which value
		// is the token.
		return requestPacket.getHeader(this.sessionTokenAttributeName);
	}

	@Override
	public String extractSessionToken(Request request) {
		Validate.notNull(request, "request must be not null");
		
		return request.getHeader(this.sessionTokenAttributeName);
	}

	@Override
	public int getPriority() {
		return HEADER_STE_PRIORITY;
	}
}
