/*
 * Serves the login page and handles login form posts. A GET returns the login template with its
 * response placeholder set to null. A POST with command Login checks the username and password
 * through the hcc stub; on success it returns the token-inject page carrying a new session token
 * and the UI path, and on failure it returns the login page carrying an escaped failure object.
 * Both templates are loaded once in the constructor and shared by every response. Password
 * character arrays are zeroed after use, and other methods, unknown commands and thrown errors all
 * get 404.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LoginUIHTTPRequestHandler implements IOLITEHTTPRequestHandler {

	public static final String CONTEXT_PATH = "login.html";
	public static final String HCC_UI_PATH = "homeos2.html";

	private static final String TOKEN_INJECT_PATH = "tokenInject.html";
	private static final String PARAMETER_NAME_TARGET = "target";


	private static final String URL_PATTERN = "/{0}/{1}?{2}={3}&{4}={5}";

	// login parameters
	private static final String PARAMETER_COMMAND = "command";
	private static final String PARAMETER_PASSWORD = "password";
	private static final String PARAMETER_USERNAME = "username";
	private static final String COMMAND_LOGIN = "Login";

	private static final String COMMAND_REMOVE_ALL_USERS = "DebugRemoveAllUsers";


	private static final String TEMPLATE_RESOURCE = "de/syrazo/runtime/service/hcc/impl/loginui/login.template.html";
	private static final String TOKEN_INJECT_TEMPLATE_RESOURCE = "de/syrazo/runtime/service/hcc/impl/loginui/tokenInject.template.html";


	/**
	 * Inner, non-static class so that getStringContent can read the outer template; the page text
	 * is built when the content is requested, not at construction.
	 */
	private final class LoginPageResponse extends IOLITEHTTPTextResponse {

		private final int responseCode;
		private final String responseTag;

		protected LoginPageResponse(int responseCode, String responseTag) {
			super();
			this.responseCode = responseCode;
			this.responseTag = responseTag;
		}

		@Override
		public int getHTTPStatus() {
			return HTTPStatus.OK.code;
		}

		@Override
		public Map<String, String> getCookies() {
			return Collections.emptyMap();
		}

		@Override
		public String getContentType() {
			return "text/html";
		}

		@Override
		protected String getStringContent() {
			// A failed login with username bob yields {code:'auth-failed-username',tag:'bob'}; any
			// other code, RESPONSE_PAGE included, yields the literal null.
			String response;
			switch (responseCode) {
				case RESPONSE_FAILED_AUTH_USERNAME:
					// The tag goes inside a single-quoted script literal, so it is escaped for
					// ECMAScript; a name like it's becomes it\'s.
					response = "{code:'auth-failed-username',tag:'" + StringEscapeUtils.escapeEcmaScript(responseTag) + "'}";
					break;
				case RESPONSE_PAGE:
				default:
					response = "null";
			}
			// String.replace substitutes every occurrence of the placeholder in the template.
			return template.replace("{{RESPONSE}}", response);
		}

		@Override
		protected String getCharset() {
			return "UTF-8";
		}

		@Override
		public Map<String, String> getHeaderKeyValuePairs() {
			return Collections.emptyMap();
		}}


	private static final Logger LOGGER = LoggerFactory.getLogger(LoginUIHTTPRequestHandler.class);


	/**
	 * Used as switch case labels, so these must stay compile-time constants.
	 */
	private static final int RESPONSE_PAGE = 0;
	private static final int RESPONSE_FAILED_AUTH_USERNAME = 1;

	private final HCCServicesStub hcc;
	protected String template;
	private String tokenInjectTemplate;


	public LoginUIHTTPRequestHandler(HCCServicesStub hcc) {
		super();
		this.hcc = Validate.notNull(hcc, "hcc");
		// Both templates load eagerly; if either read fails the constructor throws
		// IllegalStateException, so no handler exists without its templates.
		try {
			this.template = StaticResources.loadResource(TEMPLATE_RESOURCE);
			this.tokenInjectTemplate = StaticResources.loadResource(TOKEN_INJECT_TEMPLATE_RESOURCE);
		} catch (IOException e) {
			throw new IllegalStateException(
					MessageFormat.format(
							"Failed to load login template page ''{0}'', due to error: {1}", TEMPLATE_RESOURCE, e.getMessage()),
					e);
		}
	}


	@Override
	public void handlerRemoved(String mapping, EntityIdentifier entityID) {
	}


	@Override
	public IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
		// Anything thrown, Throwable included, is logged and falls through to the 404 below.
		try {
			if (request.getRequestMethod() == HTTPRequestMethod.GET) {
				return new LoginPageResponse(RESPONSE_PAGE, null);
			} else
				if (request.getRequestMethod() == HTTPRequestMethod.POST) {
					return handlePostRequest(request);
				}
		} catch (Throwable t) {
			LOGGER.error("Failed to process request", t);
		}
		return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NotFound);
	}

	private IOLITEHTTPResponse handlePostRequest(IOLITEHTTPRequest request) throws UnsupportedEncodingException {
		assert request != null : "request must be not null";
		// A missing command parameter gives null, which matches neither command and ends in 404.
		String command = request.getParameter(PARAMETER_COMMAND);
		if (COMMAND_LOGIN.equals(command)) {
			return authenticate(request);
		} else
			if (COMMAND_REMOVE_ALL_USERS.equals(command)) {
				// Removing all users needs valid credentials in the same request; a failed check
				// answers 404, exactly like an unknown command.
				if (!isAuthenticated(request)) {
					return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NotFound);
				}
				hcc.debugRemoveAllUsers();
				return new LoginPageResponse(RESPONSE_PAGE, null);
			}
		return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NotFound);
	}

	/**
	 * Returns false when username or password is missing or when authentication throws; the
	 * finally block zeroes the password copy on every path.
	 */
	private boolean isAuthenticated(IOLITEHTTPRequest request) {
		char[] secret = null;
		try {
			String username = request.getParameter(PARAMETER_USERNAME);
			String password = request.getParameter(PARAMETER_PASSWORD);
			if (username == null || password == null) {
				return false;
			}
			secret = password.toCharArray();
			return this.hcc.authenticate(username, secret);
		} catch (Exception e) {
			LOGGER.error("Failed to authenticate request", e);
			return false;
		} finally {
			erase(secret);
		}
	}

	private IOLITEHTTPResponse authenticate(IOLITEHTTPRequest request) throws UnsupportedEncodingException {
		IOLITEHTTPResponse response = null;
		char[] secret = null;
		// Only the presence of the username parameter is checked here.
		if (request.getParameterNames().contains(PARAMETER_USERNAME)) {
			String username = request.getParameter(PARAMETER_USERNAME);
			secret = request.getParameter(PARAMETER_PASSWORD).toCharArray();
			response = authenticateWithPassword(username, secret);
		} else {
			// no credentials
			response = new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NotFound);
		}
		// Zeroes the password copy after the response is built; secret stays null when there were
		// no credentials, which erase ignores.
		erase(secret);
		return response;
	}

	private IOLITEHTTPResponse authenticateWithPassword(final String username, final char[] password) throws UnsupportedEncodingException {
		// password has been copied to new array during string conversion in request parameter access
		try {
			// A false result, UserNotFoundException and SessionTokenGenerationException all lead
			// to the failure page with the username as tag.
			if (this.hcc.authenticate(username, password)) {
				return processLoginForEntity(this.hcc.getUserByName(username));
			}
		} catch (UserNotFoundException e) {
			LOGGER.error("invalid login trial received for " + username, e);
		} catch (SessionTokenGenerationException e) {
			LOGGER.error("invalid login trial received for " + username, e);
		}
		// answer with authentication failure
		return new LoginPageResponse(RESPONSE_FAILED_AUTH_USERNAME, username);

	}

	private IOLITEHTTPResponse processLoginForEntity(final EntityIdentifier entity) throws SessionTokenGenerationException, UnsupportedEncodingException {
		// The token is substituted into {{SID}} first, then {{TARGET}} is set to HCC_UI_PATH, and
		// the result is sent as a static HTML response.
		final String sessionId = this.hcc.generateSessionToken(entity);
		final String sessionIdInTemplate = this.tokenInjectTemplate.replace("{{SID}}", sessionId);
		final String targetInTemplate = sessionIdInTemplate.replace("{{TARGET}}", LoginUIHTTPRequestHandler.HCC_UI_PATH);
		return new IOLITEHTTPStaticResponse(targetInTemplate, "text/html");
	}

	/**
	 * Overwrites the array in place with NUL characters so the password no longer sits in memory;
	 * null is ignored.
	 */
	private static void erase(char[] data) {
		if (data == null) {
			return;
		}
		for (int i = 0; i < data.length; i++) {
			data[i] = '\0';
		}
	}

}
