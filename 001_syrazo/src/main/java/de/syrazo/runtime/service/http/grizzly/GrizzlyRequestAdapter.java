package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.runtime.identifier.ComponentIdentifier;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.Cookie;
import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.http.Method;
import org.glassfish.grizzly.http.server.Request;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTPRequest implementation that wraps Grizzly HTTP request objects.
 * Needed to provide the request meta-data and carried parameters to SYRAZO request handlers from the Grizzly request object.
 */
public final class GrizzlyRequestAdapter implements IOLITEHTTPRequest {

	private static final Logger LOGGER = LoggerFactory.getLogger(GrizzlyRequestAdapter.class);

	private static final String GET_STR = "GET";
	private static final String POST_STR = "POST";
	private static final String HEAD_STR = "HEAD";
	private static final String CONNECT_STR = "CONNECT";
	private static final String PUT_STR = "PUT";
	private static final String DELETE_STR = "DELETE";
	private static final String TRACE_STR = "TRACE";
	private static final String OPTIONS_STR = "OPTIONS";
	private static final String ACCEPT_CHARSET_HEADER = "accept-charset";

	private final Request adaptedRequest;
	private final String sessionToken;
	private final ComponentIdentifier targetComponentIdentifier;
	private final String clientCookiePrefix;
	private final String clientCookieSuffix;
	private final String contextPath;

	/**
	 * Creates new instance of incoming Grizzly request wrapper.
	 * 
	 * @param req
	 *            a valid Grizzly request object
	 * @param sessionToken
	 *            the session token of the current session
	 * @param targetComponentID
	 *            the component ID of the target of this request
	 * @param cookiePrefix
	 *            the prefix to prepend to cookies outgoing to the client
	 * @param cookieSuffix
	 *            the suffix to append to cookies outgoing to the client
	 * @param contextPath
	 *            the local (component-relative) context path of the current request
	 */
	public GrizzlyRequestAdapter(Request req, String sessionToken, ComponentIdentifier targetComponentID,
			String cookiePrefix, String cookieSuffix, String contextPath) {
		Validate.notNull(req, "req must be not null");
		Validate.notNull(cookiePrefix, "cookiePrefix must be not null");
		Validate.notNull(cookieSuffix, "cookieSuffix must be not null");
		adaptedRequest = req;
		this.sessionToken = sessionToken;
		this.targetComponentIdentifier = targetComponentID;
		this.clientCookiePrefix = cookiePrefix;
		this.clientCookieSuffix = cookieSuffix;
		this.contextPath = contextPath;
	}

	/**
	 * Matching is exact and case-sensitive; any other name, and null, gives UNKNOWN.
	 */
	private static HTTPRequestMethod getRequestMethodByName(String methodStr) {
		if (GET_STR.equals(methodStr)) {
			return HTTPRequestMethod.GET;
		}
		if (POST_STR.equals(methodStr)) {
			return HTTPRequestMethod.POST;
		}
		if (PUT_STR.equals(methodStr)) {
			return HTTPRequestMethod.PUT;
		}
		if (TRACE_STR.equals(methodStr)) {
			return HTTPRequestMethod.TRACE;
		}
		if (CONNECT_STR.equals(methodStr)) {
			return HTTPRequestMethod.CONNECT;
		}
		if (DELETE_STR.equals(methodStr)) {
			return HTTPRequestMethod.DELETE;
		}
		if (HEAD_STR.equals(methodStr)) {
			return HTTPRequestMethod.HEAD;
		}
		if (OPTIONS_STR.equals(methodStr)) {
			return HTTPRequestMethod.OPTIONS;
		}
		return HTTPRequestMethod.UNKNOWN;
	}

	/**
	 * Gets charsets that are accepted by the client according to the information in accept-charset header.
	 * 
	 * @return map mapping each accepted charset name to its quality value
	 */
	@Override
	public Map<String, Double> getAcceptedCharsets() {
		// Charset names are keys, so a charset listed twice keeps the q-value of its last
		// occurrence.
		Map<String, Double> result = new HashMap<>();
		String acceptedCharsetHeader = this.adaptedRequest.getHeader(ACCEPT_CHARSET_HEADER);
		if (null == acceptedCharsetHeader) {
			return result;
		}
		final String[] accCharsetsRaw = acceptedCharsetHeader.split(",");

		// loop through all charsets from the header (they are separated
		// with comma)
		for (int i = 0; i < accCharsetsRaw.length; i++) {
			// charset name could appear together with q-value,
			// so, if it is - split the accCharsetsRaw[i], for instance:
			// accCharsetsRaw[i] = "iso-8859-1;q=0.2"
			final String curCharsetRaw = accCharsetsRaw[i].trim();

			// Only the first parameter after the name is looked at; for "utf-8;q=0.5;x=1" the name
			// is "utf-8" and q is 0.5.
			final String[] curCharsetSplit = curCharsetRaw.split(";");
			final String charset = curCharsetSplit[0].trim();

			// A charset without a q-value defaults to 1, as does one whose q-value cannot be
			// parsed.
			double q = 1;
			if (curCharsetSplit.length > 1) {
				final String[] qKeyValue = curCharsetSplit[1].split("=");
				if (qKeyValue.length > 1) {
					try {
						q = Double.parseDouble(qKeyValue[1].trim());
					} catch (NumberFormatException e) {
						LOGGER.warn("Wrong quantity for charset: {}", qKeyValue[1]);
					}
				} else {
					LOGGER.warn("Could not parse Q: {}", curCharsetSplit[1]);
				}
			}
			result.put(charset, new Double(q));
		}
		return result;
	}

	/**
	 * Gets a generic attribute's value associated with the request object.
	 */
	@Override
	public Object getAttribute(String attributeName) {
		Validate.notNull(attributeName, "Parameter name cannot be null.");
		return adaptedRequest.getAttribute(attributeName);
	}

	/**
	 * Gets defined attribute names. Values could be obtained by getAttribute call.
	 */
	@Override
	public Set<String> getAttributeNames() {
		// A new set is returned, so callers can change it without changing the request's
		// attributes.
		return new HashSet<>(adaptedRequest.getAttributeNames());
	}

	@Override
	public String getCharset() {
		return adaptedRequest.getCharacterEncoding();
	}

	@Override
	public InputStream getContent() {
		return adaptedRequest.createInputStream();
	}

	@Override
	public int getContentLength() {
		return adaptedRequest.getContentLength();
	}

	@Override
	public String getContentType() {
		return adaptedRequest.getContentType();
	}
	
	@Override
	public String getContextPath() {
		return contextPath;
	}

	/**
	 * Gets cookies that were transferred with this request and determined for the requesting component. Cookies that were not
	 * sent to the requesting component are filtered out.
	 * 
	 * @return cookies sent to this component in form of name-value map
	 */
	@Override
	public Map<String, String> getCookies() {
		Map<String, String> result = new HashMap<>();
		Cookie[] cookies = adaptedRequest.getCookies();
		if (null == cookies) {
			return result;
		}

		// loop through all cookies and fill the cookie map with previously modified cookie names and corresponding cookie values
		for (int i = 0; i < cookies.length; i++) {
			String cookieName = cookies[i].getName();

			// check if the cookie name starts with destined to the receiver component prefix
			final String cookieNamePrefix = clientCookiePrefix + targetComponentIdentifier + clientCookieSuffix;
			if (cookieName.startsWith(cookieNamePrefix)) {
				// The component prefix is stripped, e.g. "p_app_sid" with prefix "p_app_" gives
				// "sid"; cookies for other components are skipped.
				String extractedName = cookieName.substring(cookieNamePrefix.length());
				result.put(extractedName, cookies[i].getValue());
			}
		}
		return result;
	}

	@Override
	public Map<String, String> getHeaderKeyValuePairs() {
		Map<String, String> result = new HashMap<>();
		Iterable<String> headerNames = adaptedRequest.getHeaderNames();
		// Null header names and values are skipped; with a repeated header, only the value
		// returned by getHeader is kept.
		for (String headerName : headerNames) {
			if (headerName != null) {
				String headerVal = adaptedRequest.getHeader(headerName);
				if (headerVal != null) {
					result.put(headerName, headerVal);
				}
			}
		}
		return result;
	}

	@Override
	public String getParameter(String parameterName) {
		Validate.notNull(parameterName, "Parameter name cannot be null.");
		return adaptedRequest.getParameter(parameterName);
	}

	/**
	 * Gets defined parameter names. Valid names could be examined further through getParameter call.
	 */
	@Override
	public Set<String> getParameterNames() {
		return new HashSet<>(adaptedRequest.getParameterNames());
	}

	@Override
	public HTTPRequestMethod getRequestMethod() {
		HttpRequestPacket reqPacket = adaptedRequest.getRequest();
		if (reqPacket != null) {
			Method method = reqPacket.getMethod();
			if (method != null) {
				String methodStr = method.toString();
				return getRequestMethodByName(methodStr);
			}
		}
		// A missing request packet or method is reported as UNKNOWN rather than failing.
		return HTTPRequestMethod.UNKNOWN;
	}

	@Override
	public String getRequestUri() {
		// The port is left out only when Grizzly reports -1.
		String port = adaptedRequest.getLocalPort() != -1 ? ":" + adaptedRequest.getLocalPort() : "";
		// The URI is built from the local address and handler path, not the Host header; the query
		// string and the path below the handler are not included.
		return adaptedRequest.getScheme() + "://" + adaptedRequest.getLocalAddr() + port + adaptedRequest.getHttpHandlerPath();
	}

	@Override
	public String getSessionToken() {
		return sessionToken;
	}
}
