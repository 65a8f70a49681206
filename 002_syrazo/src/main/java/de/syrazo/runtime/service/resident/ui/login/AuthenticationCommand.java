/*
 * Handles a login request. It checks that username and password parameters are present, looks the
 * user up by name and verifies the password. On success it asks the HTTP facade for a session
 * token. Every outcome is answered by LoginResponse, a JSON body with HTTP status 200 carrying an
 * error flag, the token, redirect instructions and a message. Missing parameters, unknown users
 * and wrong passwords all yield the same failure key, so the response does not tell these cases
 * apart.
 */
package de.syrazo.runtime.service.resident.ui.login;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.resident.ui.http.HTTPServiceFacade;
import de.syrazo.runtime.service.resident.ui.user.UserManagementFacade;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AuthenticationCommand implements LoginCommand {
    /**
     * JSON text response whose status is 200 for success and failure alike, so clients must read
     * errorOccurred rather than the HTTP status.
     */
    private static final class LoginResponse extends IOLITEHTTPTextResponse {
        private static final boolean DO_AUTO_REDIRECT = true;

        @Nonnull
        private final JSONObject content;

        LoginResponse(@Nonnull final JSONObject responseContent) {
            content = responseContent;
        }

        @Nonnull
        public static LoginResponse failure(@Nonnull final String errorMessage) {
            // Failures turn automatic redirect off: auto is false, and url holds a fixed
            // placeholder instead of a target.
            final JSONObject redirectParameters = new JSONObject();
            redirectParameters.put("auto", !DO_AUTO_REDIRECT);
            redirectParameters.put("url", "no-auto-redirect");

            final JSONObject response = new JSONObject();
            response.put("errorOccurred",  true);
            // The cast selects JSONObject.put(String, Object). In org.json a null value removes
            // the key, so failure bodies carry no sessionToken entry.
            response.put("sessionToken",   (Object) null);
            response.put("redirect",       redirectParameters);
            response.put("message",        errorMessage);

            return new LoginResponse(response);
        }

        @Nonnull
        public static LoginResponse success(@Nonnull final String redirectURL,
                                            @Nonnull final String sessionToken,
                                            @Nonnull final String message) {
            // Success turns automatic redirect on toward the configured URL and includes the
            // generated token.
            final JSONObject redirectParameters = new JSONObject();
            redirectParameters.put("auto", DO_AUTO_REDIRECT);
            redirectParameters.put("url",  redirectURL);

            final JSONObject response = new JSONObject();
            response.put("errorOccurred",  false);
            response.put("sessionToken",   sessionToken);
            response.put("redirect",       redirectParameters);
            response.put("message",        message);

            return new LoginResponse(response);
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
        public Map<String, String> getHeaderKeyValuePairs() {
            return Collections.emptyMap();
        }

        @Override
        public int getHTTPStatus() {
            return HTTPStatus.OK.code;
        }

        @Override
        public String toString() {
            return String.format("LoginResponse{content=%s}", content);
        }

        @Override
        protected String getCharset() {
            return StandardCharsets.UTF_8.name();
        }

        @Override
        protected String getStringContent() {
            return content.toString();
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationCommand.class);

    public static final String CONTEXT_PATH = "login";

    private static final String URL_PATTERN = "../{0}/{1}";

    private static final String PARAMETER_PASSWORD = "password";
    private static final String PARAMETER_USERNAME = "username";

    private static final String LOGIN_SUCCESS_MESSAGE_KEY = "LoginSucceeded";
    private static final String LOGIN_FAILED_MESSAGE_KEY = "LoginFailed";
    /**
     * Unlike the two keys above, this literal HTML text is sent as the message itself, and only
     * when token generation fails.
     */
    private static final String LOGIN_FAILED_INTERNALLY_MESSAGE = "Login failed because of an internal error, please contact our <a href='http://vendor.example/contact/'>Support</a>.";

    @Nonnull
    private final UserManagementFacade userFacade;
    @Nonnull
    private final HTTPServiceFacade httpFacade;
    @Nonnull
    private final String redirectURL;

    AuthenticationCommand(@Nonnull final HTTPServiceFacade httpServiceFacade,
                          @Nonnull final UserManagementFacade userManagementFacade,
                          @Nonnull final String redirectionURL) {
        userFacade = Objects.requireNonNull(userManagementFacade, "'userManagementFacade' must not be null");
        httpFacade = Objects.requireNonNull(httpServiceFacade, "'httpServiceFacade' must not be null");
        redirectURL = Objects.requireNonNull(redirectionURL, "'redirectionURL' must not be null");
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse execute(@Nonnull final IOLITEHTTPRequest request) {
        Objects.requireNonNull(request, "'request' must not be null");

        final Set<String> providedParameterNames = request.getParameterNames();

        // A null name set is treated like missing credentials.
        if (providedParameterNames == null) {
            return LoginResponse.failure(LOGIN_FAILED_MESSAGE_KEY);
        }

        // Both names must be present. Their values are checked separately below, since a listed
        // parameter may still return null.
        if (!providedParameterNames.contains(PARAMETER_USERNAME) ||
            !providedParameterNames.contains(PARAMETER_PASSWORD)) {
            return LoginResponse.failure(LOGIN_FAILED_MESSAGE_KEY);
        }

        final String username = request.getParameter(PARAMETER_USERNAME);

        if (username == null) {
            return LoginResponse.failure(LOGIN_FAILED_MESSAGE_KEY);
        }

        final String password = request.getParameter(PARAMETER_PASSWORD);

        if (password == null) {
            return LoginResponse.failure(LOGIN_FAILED_MESSAGE_KEY);
        }

        // Copies the password into a char array for authenticate. finally overwrites the array
        // with zeros whether authentication returns or throws.
        final char[] secret = password.toCharArray();
        try {
            return authenticate(username, secret);
        } finally {
            Arrays.fill(secret, '\0');
        }
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }

    @Nonnull
    private IOLITEHTTPResponse authenticate(@Nonnull final String username, @Nonnull final char[] password) {
        final Optional<UserIdentifier> user = userFacade.getUserByName(username);

        // An unknown name and a wrong password both return LOGIN_FAILED_MESSAGE_KEY, giving the
        // client the same answer.
        if (!user.isPresent()) {
            return LoginResponse.failure(LOGIN_FAILED_MESSAGE_KEY);
        }

        final UserIdentifier userIdentifier = user.get();
        if (!userFacade.authenticate(userIdentifier, password)) {
            return LoginResponse.failure(LOGIN_FAILED_MESSAGE_KEY);
        }

        try {
            // Token generation runs only after the password check succeeds. Its failure is logged
            // with the username and answered with the internal-error text instead of a key.
            final String sessionToken = httpFacade.generateSessionToken(userIdentifier);

            return LoginResponse.success(redirectURL, sessionToken, LOGIN_SUCCESS_MESSAGE_KEY);
        } catch (final SessionTokenGenerationException e) {
            LOGGER.error("Failed to login user '{}': {}", username, e.getMessage());

            return LoginResponse.failure(LOGIN_FAILED_INTERNALLY_MESSAGE);
        }
    }
}
