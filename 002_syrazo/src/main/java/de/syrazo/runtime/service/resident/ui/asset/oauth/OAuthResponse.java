/*
 * Builds OAuth responses in two forms. The first is a failure redirect to an error URI that
 * carries the error name as a query parameter. The second is a 200 JSON body assembled with
 * OAuthResponseBuilder. The builder collects fields in a JSONObject, and build() serializes it
 * once into the content string, which is sent as UTF-8 with content type application/json and no
 * cookies or extra headers.
 */
package de.syrazo.runtime.service.resident.ui.asset.oauth;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

class OAuthResponse implements IOLITEHTTPResponse
{
    @Nonnull
    private final String content;

    /**
     * The constant name is sent verbatim as the error value, for example UNAUTHORIZED_CLIENT
     * becomes "error=UNAUTHORIZED_CLIENT".
     */
    enum OAuthError
    {
        ACCESS_DENIED,
        INVALID_REQUEST,
        UNAUTHORIZED_CLIENT,
        UNSUPPORTED_RESPONSE_TYPE,
        INVALID_SCOPE,
        SERVER_ERROR,
        TEMPORARILY_UNAVAILABLE
    }

    enum TokenType
    {
        BEARER
    }

    /**
     * Builder for OAuth responses.
     */
    static final class OAuthResponseBuilder
    {
        /**
         * Setting the same field twice replaces the earlier value, since JSONObject.put overwrites
         * existing keys.
         */
        @Nonnull
        private final JSONObject response = new JSONObject();

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString()
        {
            return String.format("%s{response=%s}", getClass().getSimpleName(), response);
        }

        /**
         * Actually create the response.
         *
         * @return OAuth response as configured by the calls on this object.
         */
        @Nonnull
        OAuthResponse build()
        {
            // The JSON is turned into a string at construction. Builder calls made afterwards do
            // not change a response already built, but they do appear in any later build().
            return new OAuthResponse(response);
        }

        @Nonnull
        OAuthResponseBuilder setTokenType(@Nonnull TokenType type)
        {
            Validate.notNull(type, "'type' must not be null");
            // Stores the enum name, so BEARER is written as "BEARER".
            this.response.put("token_type", type.name());
            return this;
        }

        @Nonnull
        OAuthResponseBuilder withAccessToken(@Nonnull String token)
        {
            Validate.notNull(token, "'token' must not be null");
            this.response.put("access_token", token);
            return this;
        }

        @Nonnull
        OAuthResponseBuilder withExpiresIn(long expiresInSeconds)
        {
            // Zero or a negative value throws IllegalArgumentException before anything is stored.
            Validate.isTrue(expiresInSeconds > 0, "'expiresInSeconds' must be greater 0");
            this.response.put("expires_in", expiresInSeconds);
            return this;
        }

        @Nonnull
        OAuthResponseBuilder withSessionIdentifier(@Nonnull String sessionIdentifier)
        {
            Validate.notNull(sessionIdentifier, "'sessionIdentifier' must not be null");
            this.response.put("SID", sessionIdentifier);
            return this;
        }
    }

    /**
     * Constructor.
     *
     * @param responseContent Content to send back.
     */
    private OAuthResponse(@Nonnull JSONObject responseContent)
    {
        // Private, so instances come only from the builder's build().
        this.content = responseContent.toString();
    }

    @Nonnull
    public static IOLITEHTTPResponse failure(@Nonnull String redirectURI, @Nonnull OAuthError error)
    {
        Validate.notNull(redirectURI, "'redirectURI' must not be null");
        Validate.notNull(error, "'error' must not be null");

        // For example, ("login.html", INVALID_REQUEST) gives a 302 to
        // "login.html?error=INVALID_REQUEST". The result is a Redirect302Response, not an
        // OAuthResponse, so the JSON methods below play no part in failures.
        return new Redirect302Response(String.format("%s?error=%s", redirectURI, error.name()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte[] getContent()
    {
        return this.content.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public final String getContentType()
    {
        return "application/json";
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public final Map<String, String> getCookies()
    {
        return Collections.emptyMap();
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public final Map<String, String> getHeaderKeyValuePairs()
    {
        return Collections.emptyMap();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getHTTPStatus()
    {
        // Always 200, whatever the content, because error cases go through failure() instead.
        return HTTPStatus.OK.code;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString()
    {
        return String.format("%s{content=%s}", getClass().getSimpleName(), this.content);
    }
}
