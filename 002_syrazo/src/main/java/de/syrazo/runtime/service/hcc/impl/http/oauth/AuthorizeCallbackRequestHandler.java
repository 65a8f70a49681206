package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;
import de.syrazo.runtime.service.hcc.impl.http.login.LoginUIHTTPRequestHandler;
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
import static org.apache.commons.lang3.Validate.notNull;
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

/**
 * {@link IOLITEHTTPRequestHandler} for the OAuth2 redirect callback during the OAuth2 code negotiation flow.
 * <p>
 * This request handler, upon receiving the callback request, performs an additional OAuth2 back-end request, and handles the response as follows:
 * <ol>
 *     <li>In case of an error, the request handler redirects the client to the {@link IOLITEHTTPRequest request's}
 *     {@link IOLITEHTTPRequest#getRequestUri() request URI} with the {@code authorizeCallback} path component replaced with {@code login.html} in order to display
 *     a login screen.
 *     <li>In case of a success, the request handler returns a special HTML page.
 *     The file contains javascript code that sets a cookie containing access and refresh tokens in JSON format.
 *     After setting the cookie, the page replaces the current page with the {@code homeos2.html} HomeOS Portal.
 * </ol>
 * <p>
 * The URI to the token API is derived from the request URI for this request handler by replacing the {@code authorizeCallback} path component with {@code token}.
 */
public final class AuthorizeCallbackRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * The {@code context path} identifier this request handler is mounted to.
     */
    @Nonnull
    public static final String CONTEXT_PATH = "authorizeCallback";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthorizeCallbackRequestHandler.class);

    /**
     * The access token parameter as sent by the OAuth2 provider.
     */
    @Nonnull
    private static final String PARAMETER_ACCESS_TOKEN = "access_token";
    /**
     * The refresh token parameter as sent by the OAuth2 provider.
     */
    @Nonnull
    private static final String PARAMETER_REFRESH_TOKEN = "refresh_token";
    /**
     * The expiration parameter as sent by the OAuth2 provider.
     */
    @Nonnull
    private static final String PARAMETER_EXPIRES_IN = "expires_in";

    /**
     * The authorization code grant type to passed in the OAuth token request.
     */
    @Nonnull
    private static final String AUTHORIZATION_CODE_GRANT_TYPE = "authorization_code";
    /**
     * The grant type parameter to pass in the OAuth token request.
     */
    @Nonnull
    private static final String PARAMETER_GRANT_TYPE = "grant_type";
    /**
     * The authentication code parameter to pass in the OAuth token request.
     */
    @Nonnull
    private static final String PARAMETER_AUTHENTICATION_CODE = "code";

    /**
     * The native app URI scheme.
     */
    @Nonnull
    private static final String NATIVE_APP_SCHEME = "de-syrazo-starter";
    /**
     * The scheme to navigate to after setting the cookie for tokens.
     */
    @Nonnull
    private static final String NATIVE_SET_ACCESS_TOKEN_URL = NATIVE_APP_SCHEME + "://setAccessToken?token=";

    /**
     * The authentication template file.
     *
     * This file contains the {@code setAccessToken.html.template} HTML file.
     *
     * This file contains Javascript code to write a cookie containing tokens in JSON format to the webview's default cookie store.
     * After setting the cookie, the file schedules a navigation to the {@code homeos2.html} HomeOS Portal.
     */
    @Nonnull
    private static final String TEMPLATE_RESOURCE = "setAccessToken.html.template";

    /**
     * The content of the template resource.
     *
     * This field is {@code null} if the file could not be read.
     */
    private static String CONTENT_TEMPLATE;

    static {
        // Runs once when the class loads. If the resource is missing, getResourceAsStream returns
        // null and the copy fails. An IOException leaves CONTENT_TEMPLATE null, and String.format
        // on a null template then throws on every successful callback.
        try (final InputStream in = AuthorizeCallbackRequestHandler.class.getResourceAsStream(TEMPLATE_RESOURCE)) {
            final StringWriter writer = new StringWriter();
            IOUtils.copy(in, writer, StandardCharsets.UTF_8);
            CONTENT_TEMPLATE = writer.toString();
        } catch (IOException e) {
            LOGGER.error("Could not load template due to: {}", e.getMessage(), e);
        }
    }

    private static final class CallbackResponse implements IOLITEHTTPResponse {

        @Nonnull
        private final String content;

        private CallbackResponse(@Nonnull final JSONObject tokenObject, @Nonnull final String forwardUrl) {
            LOGGER.trace("Forward URL: {}", forwardUrl);
            // The token values are wrapped in single quotes as script string literals. They are
            // inserted into the template as they are, with no escaping.
            final String accessToken = "'" + tokenObject.getString(PARAMETER_ACCESS_TOKEN) + "'";
            // A missing refresh token or expiry becomes the script value undefined, not a quoted
            // string. The template must not quote these placeholders itself.
            final String refreshToken = tokenObject.has(PARAMETER_REFRESH_TOKEN) ? "'" + tokenObject.getString(PARAMETER_REFRESH_TOKEN) + "'" : "undefined";
            // getInt throws if expires_in is present but not numeric. That exception is not an
            // IOException, so it is not turned into the login redirect.
            final String expiresIn = tokenObject.has(PARAMETER_EXPIRES_IN) ? tokenObject.getInt(PARAMETER_EXPIRES_IN) + "" : "undefined";
            // Positional order must match the template's five %s placeholders: access token,
            // refresh token, expiry, native URL prefix, forward URL.
            content = String.format(CONTENT_TEMPLATE, accessToken, refreshToken, expiresIn, NATIVE_SET_ACCESS_TOKEN_URL, forwardUrl);
        }

        @Nonnull
        @Override
        public byte[] getContent() {
            return content.getBytes(StandardCharsets.UTF_8);
        }

        @Nonnull
        @Override
        public Map<String, String> getHeaderKeyValuePairs() {
            return Collections.emptyMap();
        }

        @Nonnull
        @Override
        public String getContentType() {
            return "text/html";
        }

        @Override
        public int getHTTPStatus() {
            return HTTPStatus.OK.code;
        }

        @Nonnull
        @Override
        public Map<String, String> getCookies() {
            return Collections.emptyMap();
        }
    }

    @Nonnull
    @Override
    public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        notNull(request, "request must be not null");
        LOGGER.trace("Handling OAuth callback request: {}", request.getRequestUri());
        // Verify parameters or bad request
        if (request.getParameter(PARAMETER_AUTHENTICATION_CODE) == null) {
            LOGGER.trace("Required parameter '{}' missing. Returning {}.", PARAMETER_AUTHENTICATION_CODE, HTTPStatus.BAD_REQUEST);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }
        try {
            // Any IOException from the token exchange, including a non-200 reply, falls through to
            // the login redirect below.
            return handleCode(request);
        } catch (IOException e) {
            LOGGER.error("Could not retrieve access token due to: {}", e.getMessage(), e);
        }
        // replace swaps every occurrence of "authorizeCallback" in the URI, query included.
        // Example: /x/authorizeCallback?code=1 becomes /x/login.html?code=1.
        return new Redirect302Response(request.getRequestUri().replace(CONTEXT_PATH, LoginUIHTTPRequestHandler.LOGIN_UI_PATH));
    }

    @Nonnull
    private static IOLITEHTTPResponse handleCode(@Nonnull final IOLITEHTTPRequest request) throws IOException {
        // Formatting with "%s" just yields HCC_UI_PATH. This is a relative location resolved
        // against the callback page.
        final String hccLocation = String.format("%s", LoginUIHTTPRequestHandler.HCC_UI_PATH);
        return new CallbackResponse(retrieveAccessToken(request), hccLocation);
    }

    @Nonnull
    private static JSONObject retrieveAccessToken(@Nonnull final IOLITEHTTPRequest request) throws IOException {
        // The token endpoint is a sibling of this handler. Example: /oauth/authorizeCallback
        // becomes /oauth/token. Like the redirect, this replaces every occurrence.
        final String tokenHandlerUrl = request.getRequestUri().replace(CONTEXT_PATH, "token");
        LOGGER.trace("Requesting token handler: {}", tokenHandlerUrl);
        final HttpPost httpPost = new HttpPost(tokenHandlerUrl);
        final List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair(PARAMETER_GRANT_TYPE, AUTHORIZATION_CODE_GRANT_TYPE));
        nvps.add(new BasicNameValuePair(PARAMETER_AUTHENTICATION_CODE, request.getParameter(PARAMETER_AUTHENTICATION_CODE)));
        httpPost.setEntity(new UrlEncodedFormEntity(nvps));
        // A new default client is created per callback. try-with-resources closes both the
        // response and the client.
        try (CloseableHttpClient httpclient = HttpClients.createDefault();
             CloseableHttpResponse response = httpclient.execute(httpPost)) {
            LOGGER.trace("Got token response: {}", response.getStatusLine());
            // Only exactly 200 counts as success. Other 2xx codes are treated as failure and lead
            // to the login redirect.
            if (response.getStatusLine().getStatusCode() != HTTPStatus.OK.code) {
                throw new IOException("Retrieving access token failed with " + response.getStatusLine());
            }
            final HttpEntity entity = response.getEntity();
            final StringWriter writer = new StringWriter();
            IOUtils.copy(entity.getContent(), writer, StandardCharsets.UTF_8);
            final String responseContentString = writer.toString();
            // The entity is consumed after reading so the connection is released before the client
            // closes. An invalid JSON body throws JSONException, which is not caught as an
            // IOException.
            EntityUtils.consume(entity);
            return new JSONObject(responseContentString);
        }
    }

    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
        // nothing to do
    }
}
