/*
 * Handles the OAuth callback that carries an authorization code: it exchanges the code for tokens
 * by POSTing to a sibling token URL, then answers with an HTML page filled from a classpath
 * template with the token values and a forward location. handleRequest rejects requests without a
 * code with 400 and otherwise calls handleCode, which calls retrieveAccessToken and wraps the JSON
 * result in a CallbackResponse. If the exchange fails with an IOException, the caller is
 * redirected to the login page instead. The template is loaded once in the static initializer and
 * shared by every response.
 */
package de.syrazo.runtime.service.resident.ui.asset.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.Validate;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AuthorizeCallbackRequestHandler implements IOLITEHTTPRequestHandler {

	private static final class CallbackResponse implements IOLITEHTTPResponse {

		@Nonnull
		private final String content;

		/**
		 * Turns token fields into JavaScript literal text: strings are escaped for ECMAScript and
		 * single-quoted, and absent optional fields become the bare word undefined. For example
		 * expires_in 3600 yields 3600, and a missing refresh_token yields undefined. The five
		 * values fill the template's format slots in order: access token, refresh token, expiry,
		 * native app URL, forward URL.
		 */
		private CallbackResponse(@Nonnull final JSONObject tokenObject, @Nonnull final String forwardUrl) {
			LOGGER.trace("Forward URL: {}", forwardUrl);
			// Unlike the other two fields, access_token is read without a has check, so org.json
			// throws JSONException when it is absent.
			final String accessToken = "'"
					+ StringEscapeUtils.escapeEcmaScript(tokenObject.getString(PARAMETER_ACCESS_TOKEN))
					+ "'";
			final String refreshToken = (tokenObject.has(PARAMETER_REFRESH_TOKEN)
					? "'" + StringEscapeUtils.escapeEcmaScript(tokenObject.getString(PARAMETER_REFRESH_TOKEN)) + "'"
					// undefined token
					: "undefined");
			final String expiresIn = (tokenObject.has(PARAMETER_EXPIRES_IN)
					// expiring
					? tokenObject.getInt(PARAMETER_EXPIRES_IN) + ""
					// permanent
					: "undefined");
			this.content = String.format(CONTENT_TEMPLATE, accessToken, refreshToken, expiresIn,
					NATIVE_SET_ACCESS_TOKEN_URL, forwardUrl);
		}

		/**
		 * Encoded as UTF-8 on each call, matching the UTF-8 used when the template was read.
		 */
		@Override
		@Nonnull
		public byte[] getContent() {
			// always UTF-8 encoding
			return content.getBytes(StandardCharsets.UTF_8);
		}

		@Override
		@Nonnull
		public String getContentType() {
			return "text/html";
		}

		@Override
		@Nonnull
		public Map<String, String> getCookies() {
			return Collections.emptyMap();
		}

		@Override
		@Nonnull
		public Map<String, String> getHeaderKeyValuePairs() {
			return Collections.emptyMap();
		}

		@Override
		public int getHTTPStatus() {
			return HTTPStatus.OK.code;
		}

	}

	/**
	 * The own unified logging facility.
	 *
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AuthorizeCallbackRequestHandler.class);

	/**
	 * The context path for the authority redirection/callback.
	 * 
	 */
	@Nonnull
	public static final String CONTEXT_PATH = "authorizeCallback";

	/**
	 * The parameter name for the access token of the token request response.
	 * 
	 */
	@Nonnull
	private static final String PARAMETER_ACCESS_TOKEN = "access_token";

	/**
	 * The parameter name for the refresh token of the token request response.
	 * 
	 */
	@Nonnull
	private static final String PARAMETER_REFRESH_TOKEN = "refresh_token";

	/**
	 * The parameter name for the expiration period of the token request response.
	 * 
	 */
	@Nonnull
	private static final String PARAMETER_EXPIRES_IN = "expires_in";

	/**
	 * The grant type ("authorization code") expected for token requests.
	 * 
	 */
	@Nonnull
	private static final String AUTHORIZATION_CODE_GRANT_TYPE = "authorization_code";

	/**
	 * The parameter name for the grant type of the token request.
	 * 
	 */
	@Nonnull
	private static final String PARAMETER_GRANT_TYPE = "grant_type";

	/**
	 * The parameter name for the authentication code provided by the authentication endpoint.
	 * 
	 */
	@Nonnull
	private static final String PARAMETER_AUTHENTICATION_CODE = "code";

	/**
	 * The URL scheme of the native mobile application.
	 * 
	 */
	@Nonnull
	private static final String NATIVE_APP_SCHEME = "de-syrazo-starter";

	/**
	 * The URL to be called in case the UI is running in native mobile application.
	 * 
	 */
	@Nonnull
	private static final String NATIVE_SET_ACCESS_TOKEN_URL = NATIVE_APP_SCHEME + "://setAccessToken?token=";

	/**
	 * The HTML+JavaScript template to be used for callback access token retrieval.
	 * 
	 */
	@Nonnull
	private static final String TEMPLATE_RESOURCE = "setAccessToken.html.template";

	/**
	 * The loaded content template from the associated {@link #TEMPLATE_RESOURCE}.
	 * 
	 */
	private static String CONTENT_TEMPLATE;
	static {
		// Runs once at class load, and the resource name is resolved relative to this class's
		// package. On an IOException only a log entry is written and CONTENT_TEMPLATE stays
		// unassigned.
		try {
			try (final InputStream in = AuthorizeCallbackRequestHandler.class.getResourceAsStream(TEMPLATE_RESOURCE)) {
				final StringWriter writer = new StringWriter();
				IOUtils.copy(in, writer, StandardCharsets.UTF_8);
				CONTENT_TEMPLATE = writer.toString();
			}
		} catch (final IOException e) {
			LOGGER.error("Could not load template due to: {}", e.getMessage(), e);
		}
	}

	@Nonnull
	private static IOLITEHTTPResponse handleCode(@Nonnull final IOLITEHTTPRequest request) throws IOException {
		// The forward location is always the fixed page name homeos2.html, since formatting with a
		// lone %s returns it unchanged.
		final String location = String.format("%s", "homeos2.html");
		return new CallbackResponse(retrieveAccessToken(request), location);
	}

	@Nonnull
	private static JSONObject retrieveAccessToken(@Nonnull final IOLITEHTTPRequest request) throws IOException {
		// The token endpoint URL is derived from this request's URI by replacing every occurrence
		// of the callback context path with token, so a URI ending in authorizeCallback?code=x
		// becomes one ending in token?code=x.
		final String tokenHandlerUrl = request.getRequestUri().replace(AuthorizeCallbackRequestHandler.CONTEXT_PATH,
				"token");
		LOGGER.trace("Requesting token handler: {}", tokenHandlerUrl);
		final HttpPost httpPost = new HttpPost(tokenHandlerUrl);
		final List<NameValuePair> nvps = new ArrayList<>();
		// Form body: grant_type=authorization_code and the code copied from the callback request.
		nvps.add(new BasicNameValuePair(PARAMETER_GRANT_TYPE, AUTHORIZATION_CODE_GRANT_TYPE));
		nvps.add(new BasicNameValuePair(PARAMETER_AUTHENTICATION_CODE,
				request.getParameter(PARAMETER_AUTHENTICATION_CODE)));
		httpPost.setEntity(new UrlEncodedFormEntity(nvps));
		// A new client is made per exchange; both client and response are closed by
		// try-with-resources, even when the status check throws.
		try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
			try (CloseableHttpResponse response = httpclient.execute(httpPost)) {
				LOGGER.trace("Got token response: {}", response.getStatusLine());
				// Any status other than 200 becomes an IOException, which handleRequest turns into
				// the login redirect.
				if (response.getStatusLine().getStatusCode() != HTTPStatus.OK.code) {
					throw new IOException("Retrieving access token failed with " + response.getStatusLine());
				}
				final HttpEntity entity = response.getEntity();
				final StringWriter writer = new StringWriter();
				IOUtils.copy(entity.getContent(), writer, StandardCharsets.UTF_8);
				final String responseContentString = writer.toString();
				// Consumes whatever is left of the entity before the response is closed.
				EntityUtils.consume(entity);
				return new JSONObject(responseContentString);
			}
		}
	}

	@Override
	@Nonnull
	public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID,
			final String subPath) {
		Validate.notNull(request, "request must be not null");
		LOGGER.trace("Handling OAuth callback request: {}", request.getRequestUri());
		// The code parameter is checked here so retrieveAccessToken always has a non-null code to
		// send.
		if (request.getParameter(PARAMETER_AUTHENTICATION_CODE) == null) {
			LOGGER.trace("Required parameter '{}' missing. Returning {}.", PARAMETER_AUTHENTICATION_CODE,
					HTTPStatus.BAD_REQUEST);
			return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
		}
		try {
			return handleCode(request);
		} catch (final IOException e) {
			LOGGER.error("Could not retrieve access token due to: {}", e.getMessage(), e);
			// The login page URL is derived like the token URL, by replacing the context path in
			// the request URI with login.html.
			return new Redirect302Response(
					request.getRequestUri().replace(CONTEXT_PATH, "login.html"));
		}
	}

	@Override
	public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
		// noop
	}

}
