package de.syrazo.runtime.service.hcc.impl.http.oauth.token.idserver;

import java.io.IOException;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link UserInfoClient} using the user info end point of an id server.
 */
final class IdServerUserInfoClient implements UserInfoClient {

    /**
     * Used by the no-argument constructor, which is the only constructor the handler and the
     * factory in this package call.
     */
    @Nonnull
    private static final String DEFAULT_ID_SERVER_USER_INFO_ENDPOINT = "https://id.example/oic/userinfo";

    @Nonnull
    private static final String AUTHORIZATION_HEADER_KEY = "Authorization";

    @Nonnull
    private static final String ACCEPT_HEADER_KEY = "Accept";

    /**
     * Pattern for creating the content of the {@link #AUTHORIZATION_HEADER_KEY} header field:
     * {@code Bearer <Access Token>}
     */
    @Nonnull
    private static final String BEARER_TOKEN_PATTERN = "Bearer %s";

    @Nonnull
    private static final String SUBJECT_ID_KEY = "sub";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(IdServerUserInfoClient.class);

    @Nonnull
    private final String uri;

    /**
     * Instantiates a new end point using the default id server to fetch the user info.
     */
    IdServerUserInfoClient() {
        // Fixes the endpoint to the default id server; use the other constructor to point at a
        // different user info endpoint.
        this(DEFAULT_ID_SERVER_USER_INFO_ENDPOINT);
    }

    /**
     * Instantiates a new end point using a custom URI to get the user info.
     *
     * @param userInfoEndpointUri The URI of the user info endpoint.
     * @throws NullPointerException if the parameter is null.
     */
    IdServerUserInfoClient(@Nonnull String userInfoEndpointUri) {

        Objects.requireNonNull(userInfoEndpointUri, "'userInfoEndpointUri' must not be null");

        uri = userInfoEndpointUri;
        LOGGER.debug("Initialized user info client for end point URI: '{}'", uri);
    }

    /**
     * Executes the HTTP request and converts the result to a {@link String}.
     *
     * @param request The HTTP request to execute.
     * @return The response body.
     * @throws java.io.IOException If anything in regards to I/O goes wrong. Any thrown {@link java.io.IOException} will be passed through.
     */
    @Nonnull
    private static String send(@Nonnull HttpUriRequest request) throws IOException {
        // A new HTTP client is built and closed for every request, so no connections are pooled or
        // reused between token checks. Both the response and the client are released by
        // try-with-resources, even when an exception is thrown.
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            try (CloseableHttpResponse httpResponse = client.execute(request)) {

                // The whole body is read whatever the HTTP status, so an error page is returned
                // like a success and only fails later at JSON parsing or the subject check.
                String result = EntityUtils.toString(httpResponse.getEntity());

                if (result != null) {
                    return result;
                }

                // Turns a null body into an IOException so the caller handles it on the same path
                // as any other transport failure.
                throw new IOException(String.format("Received null String from entity of HTTPResponse '%s'", httpResponse));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public Optional<String> getSubjectId(@Nonnull String accessToken) {
        Objects.requireNonNull(accessToken, "'accessToken' must not be null");

        HttpUriRequest userInfoRequest = new HttpGet(uri);
        // The token is sent as an OAuth bearer token, for example "Bearer abc123", and JSON is
        // requested so the body can be parsed.
        userInfoRequest.addHeader(AUTHORIZATION_HEADER_KEY, String.format(BEARER_TOKEN_PATTERN, accessToken));
        userInfoRequest.addHeader(ACCEPT_HEADER_KEY, "application/json");

        String result;

        try {
            result = send(userInfoRequest);
        } catch (IOException e) {
            LOGGER.warn("Failed to validate access token from id server, due to {}", e.getMessage());
            return Optional.empty();
        }

        JSONObject jsonResult;
        try {
            jsonResult = new JSONObject(result);
        } catch (JSONException e) {
            LOGGER.warn("User info response from id server does is not a valid JSON: {}", e.getMessage());
            return Optional.empty();
        }

        // optString yields an empty string when "sub" is absent, so the empty check is what
        // rejects a response without a subject.
        String subjectId = jsonResult.optString(SUBJECT_ID_KEY);
        if (subjectId == null || subjectId.isEmpty()) {
            LOGGER.warn("No '{}' value found in user info response JSON", SUBJECT_ID_KEY);
            return Optional.empty();
        }

        return Optional.of(subjectId);
    }
}
