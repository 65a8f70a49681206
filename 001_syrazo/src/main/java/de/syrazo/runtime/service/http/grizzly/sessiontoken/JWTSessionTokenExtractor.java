/*
 * Reads the token from a request header named at construction, using either the raw packet or the
 * full request. It never writes anything to a response. All its methods are final, so a subclass
 * cannot change this behaviour.
 */
package de.syrazo.runtime.service.http.grizzly.sessiontoken;

import de.syrazo.runtime.service.http.grizzly.HTTPRequestInfoRecord;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;

public class JWTSessionTokenExtractor implements SessionTokenExtractor {
	private final String jwtHeaderFieldName;

	public JWTSessionTokenExtractor(String headerFieldName) {
		Validate.notNull(headerFieldName, "headerFieldName must be not null");

		this.jwtHeaderFieldName = headerFieldName;
	}

	/**
	 * The arguments are not checked, and nothing is written even when the record holds a token.
	 */
	@Override
	public final void embedSessionToken(Response response, HTTPRequestInfoRecord infoRecord) {
		// no possible for the response but just for the requests
	}

	@Override
	public final String extractSessionToken(HttpRequestPacket requestPacket) {
		Validate.notNull(requestPacket, "requestPacket must be not null");

		return requestPacket.getHeader(this.jwtHeaderFieldName);
	}

	@Override
	public final String extractSessionToken(Request request) {
		Validate.notNull(request, "request must be not null");

		return request.getHeader(this.jwtHeaderFieldName);
	}

	@Override
	public final int getPriority() {
		return JWT_STE_PRIORITY;
	}
}
