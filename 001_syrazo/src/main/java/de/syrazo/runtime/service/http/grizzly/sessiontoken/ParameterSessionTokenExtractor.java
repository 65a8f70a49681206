/*
 * Reads the session token from a query parameter whose name is fixed at construction.
 * embedSessionToken checks its arguments but writes nothing to the response.
 */
package de.syrazo.runtime.service.http.grizzly.sessiontoken;

import de.syrazo.runtime.service.http.grizzly.HTTPRequestInfoRecord;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;

public class ParameterSessionTokenExtractor implements SessionTokenExtractor {
	private final String sessionTokenParameterName;

	public ParameterSessionTokenExtractor(String sessionTokenIDparameterName) {
		Validate.notNull(sessionTokenIDparameterName, "sessionTokenIDparameterName must be not null");
		
		this.sessionTokenParameterName = sessionTokenIDparameterName;
	}

	@Override
	public void embedSessionToken(Response response, HTTPRequestInfoRecord infoRecord) {
		Validate.notNull(infoRecord);
		Validate.notNull(response);

		// no possible for the response
	}

	@Override
	public String extractSessionToken(HttpRequestPacket requestPacket) {
		Validate.notNull(requestPacket, "request must be not null");

		String queryStr = requestPacket.getQueryString();
		if (queryStr == null) {
			return null;
		}

		// The raw query string is split on '&' and then on '='. Only pieces with exactly one '='
		// are considered, so 'a=b=c' or a bare 'sid' is skipped. 'sid=' also splits into one
		// element and is skipped. The first matching key wins, and key and value are trimmed. For
		// example, 'x=1&sid= ab ' with name 'sid' returns 'ab'.
		String[] querySplit = queryStr.split("\\&");
		for (String curQuery : querySplit) {
			String[] keyValueSplit = curQuery.split("=");
			if (keyValueSplit.length == 2) {
				String key = keyValueSplit[0].trim();
				String value = keyValueSplit[1].trim();
				
				if(this.sessionTokenParameterName.equals(key)) {
					return value;
				}
			}
		}

		return null;
	}

	@Override
	public String extractSessionToken(Request request) {
		Validate.notNull(request, "request must be not null");
		
		// This overload uses the request's own parameter lookup instead of parsing the query
		// string by hand.
		return request.getParameter(this.sessionTokenParameterName);
	}

	@Override
	public int getPriority() {
		return PARAMETER_STE_PRIORITY;
	}
}
