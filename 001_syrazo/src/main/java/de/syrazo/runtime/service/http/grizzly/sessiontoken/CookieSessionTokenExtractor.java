/*
 * Carries the session token in a cookie whose name is fixed at construction. embedSessionToken
 * writes the token from the info record into a new cookie on the response, and
 * extractSessionToken(Request) reads it back from the request's cookies. The packet overload
 * always returns null. getPriority returns the cookie constant from SessionTokenExtractor.
 */
package de.syrazo.runtime.service.http.grizzly.sessiontoken;

import de.syrazo.runtime.service.http.grizzly.HTTPRequestInfoRecord;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.Cookie;
import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CookieSessionTokenExtractor implements SessionTokenExtractor {
	private final static Logger LOGGER = LoggerFactory.getLogger(CookieSessionTokenExtractor.class);
	
	private final String cookieName;

	public CookieSessionTokenExtractor(String steCookieName) {
		Validate.notNull(steCookieName, "prefix must be not null");
		
		this.cookieName = steCookieName;
	}

	@Override
	public void embedSessionToken(Response response, HTTPRequestInfoRecord requestInfo) {
		Validate.notNull(response, "response must be not null");
		Validate.notNull(requestInfo, "targetComponentID must be not null");
		
		String sessionToken = requestInfo.getSessionToken();
		if(sessionToken == null)
			return;

		Cookie newCookie = new Cookie(cookieName, sessionToken);
		// The Secure flag follows the request: it is set only when the response has a request and
		// that request is secure.
		newCookie.setSecure(response.getRequest() != null && response.getRequest().isSecure());
		newCookie.setHttpOnly(true);
		newCookie.setPath("/");

		response.addCookie(newCookie);
	}

	@Override
	public String extractSessionToken(HttpRequestPacket requestPacket) {
		return null;
		//no possible for request packet!
	}

	@Override
	public String extractSessionToken(Request request) {
		Validate.notNull(request, "request must be not null");
		
		Cookie[] cookies = request.getCookies();

		// Every cookie with the configured name is counted, but only the first one's value is
		// kept.
		int countOfHits = 0;
		String cookieValue = null;
		for (Cookie cookie : cookies) {
			if (this.cookieName.equals(cookie.getName())) {
				++countOfHits;
				if (cookieValue != null) {
					LOGGER.warn("Duplicate cookie: {}, Name: {}", countOfHits, cookie.getName());
				} else {
					cookieValue = cookie.getValue();
				}
			}
		}
		
		// A duplicate name makes the result ambiguous, so it is rejected. For example, two cookies
		// with the configured name give countOfHits 2 and return null rather than the first value.
		// Zero hits also yield null, because cookieValue stays null.
		return (countOfHits <=1) ? cookieValue : null;
	}

	@Override
	public int getPriority() {
		return COOKIE_STE_PRIORITY;
	}
}
