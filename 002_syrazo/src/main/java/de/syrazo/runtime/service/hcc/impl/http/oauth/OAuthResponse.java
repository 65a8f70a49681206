/*
 * Builds the JSON bodies and error redirects of the OAuth endpoints. OAuthResponseBuilder collects
 * fields in a JSONObject, and build() turns them into a fixed 200 OK JSON response. failure()
 * instead makes a 302 redirect that carries an error name in its query. The constructor is
 * private, so the builder is the only way to obtain a JSON OAuthResponse.
 */
package de.syrazo.runtime.service.hcc.impl.http.oauth;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

/**
 * OAuth specific conventions defined in RFC 6749 "The OAuth 2.0 Authorization Framework" http://tools.ietf
 * .org/html/rfc6749 .
 */
class OAuthResponse implements IOLITEHTTPResponse {
    /**
     * BEARER is the only value; its name() is written as the token_type value.
     */
    enum TokenType {
        BEARER
    }

    /**
     * Names are sent as they stand, in upper case via name(); for example INVALID_REQUEST becomes
     * error=INVALID_REQUEST.
     */
    enum OAuthError {
        ACCESS_DENIED, INVALID_REQUEST, UNAUTHORIZED_CLIENT, UNSUPPORTED_RESPONSE_TYPE, INVALID_SCOPE, SERVER_ERROR, TEMPORARILY_UNAVAILABLE
    }

    /**
     * Each setter overwrites an earlier value for the same key, since JSONObject.put replaces it;
     * fields that are never set are simply absent from the JSON.
     */
    static final class OAuthResponseBuilder {
        @Nonnull
        private final JSONObject response = new JSONObject();

        @Nonnull
        OAuthResponseBuilder withAccessToken(@Nonnull final String token) {
            Validate.notNull(token, "'token' must not be null");
            response.put("access_token", token);
            return this;
        }

        @Nonnull
        OAuthResponseBuilder withExpiresIn(final long expiresInSeconds) {
            // Zero and negative lifetimes are rejected with an IllegalArgumentException.
            Validate.isTrue(expiresInSeconds > 0, "'expiresInSeconds' must be greater 0");
            response.put("expires_in", expiresInSeconds);
            return this;
        }

        @Nonnull
        OAuthResponseBuilder setTokenType(@Nonnull final OAuthResponse.TokenType type) {
            Validate.notNull(type, "'type' must not be null");
            response.put("token_type", type.name());
            return this;
        }

        @Nonnull
        OAuthResponseBuilder withSessionIdentifier(@Nonnull final String sessionIdentifier) {
            Validate.notNull(sessionIdentifier, "'sessionIdentifier' must not be null");
            response.put("SID", sessionIdentifier);
            return this;
        }

        @Nonnull
        OAuthResponse build() {
            // The builder's object is serialized at once, so later setter calls on the same
            // builder do not affect an OAuthResponse that has already been built.
            return new OAuthResponse(response);
        }

        @Override
        public String toString() {
            return String.format("%s{response=%s}", getClass().getSimpleName(), response);
        }
    }

    @Nonnull
    private final String content;

    private OAuthResponse(@Nonnull final JSONObject responseContent) {
        this.content = responseContent.toString();
    }

    @Nonnull
    public static IOLITEHTTPResponse failure(@Nonnull final String redirectURI, @Nonnull final OAuthError error) {
        Validate.notNull(redirectURI, "'redirectURI' must not be null");
        Validate.notNull(error, "'error' must not be null");
        // Example: redirectURI "/login" with INVALID_REQUEST gives the redirect target
        // "/login?error=INVALID_REQUEST".
        return new Redirect302Response(String.format("%s?error=%s", redirectURI, error.name()));
    }


    @Override
    public final byte[] getContent() {
        return this.content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public final String getContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getCookies() {
        return Collections.emptyMap();
    }

    @Override
    public final Map<String, String> getHeaderKeyValuePairs() {
        return Collections.emptyMap();
    }

    @Override
    public final int getHTTPStatus() {
        return HTTPStatus.OK.code;
    }

    @Override
    public final String toString() {
        return String.format("%s{content=%s}", getClass().getSimpleName(), this.content);
    }
}
