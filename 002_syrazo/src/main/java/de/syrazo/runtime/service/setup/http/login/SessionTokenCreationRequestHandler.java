package de.syrazo.runtime.service.setup.http.login;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.EmptyContentStatusOnlyResponse;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.setup.http.HTTPServiceFacade;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * syrazo runtime specific request handler type for creating session tokens.
 *
 * Instances of this class create session tokens for an associated entity identifier and return them via the request they handle.
 */
public class SessionTokenCreationRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * The Logger instance.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SessionTokenCreationRequestHandler.class);

    /**
     * The entity identifier to create a session token for.
     */
    @Nonnull
    private final EntityIdentifier identifier;

    /**
     * The HTTP facade to access the syrazo runtime HTTP service.
     */
    @Nonnull
    private final HTTPServiceFacade httpServiceFacade;

    /**
     * Constructor.
     * @param entityIdentifier The entity to create the session token for.
     * @param facade The HTTP service facade.
     */
    public SessionTokenCreationRequestHandler(@Nonnull final EntityIdentifier entityIdentifier,
                                              @Nonnull final HTTPServiceFacade facade) {
        // The identifier is fixed at construction, so every request handled by this instance
        // yields a token for this same entity, whoever the caller is.
        this.identifier = Objects.requireNonNull(entityIdentifier, "'entityIdentifier' must not be null");
        this.httpServiceFacade = Objects.requireNonNull(facade, "'facade' must not be null");
    }

    /**
     * Nothing is held that would need releasing when the mapping is removed, so this is left
     * empty.
     */
    @Override
    public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request,
                                                  final EntityIdentifier callerEntityID,
                                                  final String subPath) {

        try {
            // The caller entity, the sub path and the request itself are ignored here; the token
            // is always generated for the identifier passed on construction.
            return TokenResponse.success(this.httpServiceFacade.generateSessionToken(this.identifier));
        }
        catch (SessionTokenGenerationException e) {

            // The exception is passed as the last argument so the logger records the stack trace
            // as well as the message.
            LOGGER.error("Failed to generate a session token for entity '{}': {}", this.identifier, e.getMessage(), e);

            // A failed token generation is answered with 502 and an empty body, so clients get no
            // token field and no error detail.
            return new EmptyContentStatusOnlyResponse(HTTPStatus.BAD_GATEWAY);
        }
    }

    /**
     * HTTP response type indicating the generated session token.
     */
    private static final class TokenResponse extends IOLITEHTTPTextResponse {

        /**
         * The response content.
         */
        @Nonnull
        private final JSONObject content;

        /**
         * Constructor.
         * @param responseContent The response content. Must not be <code>null</code>.
         */
        private TokenResponse(@Nonnull final JSONObject responseContent) {
            // The object is stored as given, so later changes to it would change the body that is
            // sent.
            this.content = responseContent;
        }

        /**
         * Generates a <code>200</code> response object for a successful generation of a session token.
         * @param sessionToken The session token. Must not be <code>null</code>.
         * @return The successful response object indicating the generated session token.
         */
        @Nonnull
        public static TokenResponse success(@Nonnull final String sessionToken) {

            // A worked example: the token "abc" produces the body {"sessionToken":"abc"}.
            final JSONObject response = new JSONObject();
            response.put("sessionToken", sessionToken);

            return new TokenResponse(response);
        }

        @Override
        public String getContentType() {
            return "application/json";
        }

        @Override
        public Map<String, String> getCookies() {
            return Collections.emptyMap();
        }

        @Override
        protected String getCharset() {
            // This charset names the encoding for the body, which is declared as application/json.
            return StandardCharsets.UTF_8.name();
        }

        @Override
        public Map<String, String> getHeaderKeyValuePairs() {
            return Collections.emptyMap();
        }

        @Override
        public int getHTTPStatus() {
            // This type is only built by success(), so it always reports 200.
            return HTTPStatus.OK.code;
        }

        @Override
        protected String getStringContent() {
            return this.content.toString();
        }

        @Override
        public String toString() {
            return String.format("%s{content=%s}", this.getClass().getSimpleName(), this.content);
        }
    }
}
