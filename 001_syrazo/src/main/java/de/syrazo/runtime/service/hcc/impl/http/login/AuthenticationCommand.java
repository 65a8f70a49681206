package de.syrazo.runtime.service.hcc.impl.http.login;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * This command checks for parameters <code>username</code> and <code>password</code> to be present in the given
 * request. Then it calls the authentication method of the HCC2 service to generate a session token.
 *
 *
 */
class AuthenticationCommand implements LoginCommand {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationCommand.class);

    /** The name of the context path to be used for syrazo developers. */
    public static final String CONTEXT_PATH = "login";

    /** The pattern of the URL the user is later redirected to. It consists of the parent context path and the UI file name. */
    private static final String URL_PATTERN = "../{0}/{1}";

    private static final String PARAMETER_PASSWORD = "password";
    private static final String PARAMETER_USERNAME = "username";
    private static final String LOGIN_SUCCESS_MESSAGE_KEY = "LoginSucceeded";
    private static final String LOGIN_FAILED_MESSAGE_KEY = "LoginFailed";
    private static final String LOGIN_FAILED_INTERNALLY_MESSAGE = "Login failed because of an internal error, please contact our <a href='http://vendor.example/contact/'>Support</a>.";

    /** The HCC context object via which this command operates. */
    @Nonnull
    private final HCCServicesStub hcc;

    /**
     *
     * Creates a new authentication command and stores the given context for later use.
     *
     * @param context the HCC context object this command should use
     */
    public AuthenticationCommand(@Nonnull final HCCServicesStub context) {
        this.hcc = context;
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse execute(@Nonnull final IOLITEHTTPRequest request) {
        // The username and password must both be present; an empty value passes this check and is
        // left to the HCC service to reject.
        final Set<String> providedParameterNames = request.getParameterNames();
        assert providedParameterNames != null;
        if (providedParameterNames.contains(AuthenticationCommand.PARAMETER_USERNAME) && providedParameterNames.contains(AuthenticationCommand.PARAMETER_PASSWORD)) {
            final String username = request.getParameter(AuthenticationCommand.PARAMETER_USERNAME);

            // The password is copied into a char array so it can be overwritten once
            // authentication is done.
            final char[] secret = request.getParameter(AuthenticationCommand.PARAMETER_PASSWORD).toCharArray();

            // The secret is cleared only after authenticate returns normally; if it throws an
            // unchecked exception, the array keeps its contents.
            final IOLITEHTTPResponse response = authenticate(username, secret);
            Arrays.fill(secret, '\0');
            return response;
        }
        // A missing parameter gives the same failure message key as a wrong password, so the
        // client cannot tell the two apart.
        return LoginResponse.failure(AuthenticationCommand.LOGIN_FAILED_MESSAGE_KEY);
    }

    /**
     * Validates a given username-password combination. If the login is successful, it redirects to the HCC.
     *
     * @param username the Username
     * @param password the Password
     * @return a response depending on the result of the authentication (redirect to HCC2 on success)
     */
    @Nonnull
    private IOLITEHTTPResponse authenticate(@Nonnull final String username, @Nonnull final char[] password) {
        try {
            // The session token is generated only after the password check succeeds; a false
            // result falls through to the generic failure below.
            if (this.hcc.authenticate(username, password)) {
                // The user is looked up a second time by name, so UserNotFoundException can still
                // occur here even after authenticate returned true.
                final String sessionToken = this.hcc.generateSessionToken(hcc.getUserByName(username));
                // With the constants shown this gives "../hcc/homeos2.html", relative to the login
                // context path.
                final String redirectURL = MessageFormat.format(AuthenticationCommand.URL_PATTERN, new Object[] {
                    "hcc", LoginUIHTTPRequestHandler.HCC_UI_PATH
                });
                return LoginResponse.success(redirectURL, sessionToken, AuthenticationCommand.LOGIN_SUCCESS_MESSAGE_KEY);
            }
        } catch (final UserNotFoundException e) {
            // Ignore, will result in login failure response
        } catch (final SessionTokenGenerationException e) {
            // A token generation failure is an internal error, so it is logged and answered with a
            // support message rather than the login-failed key.
            AuthenticationCommand.LOGGER.error("Login failed for {}", username, e);
            return LoginResponse.failure(AuthenticationCommand.LOGIN_FAILED_INTERNALLY_MESSAGE);
        }
        // A rejected password and an unknown user both end here with the same failure key.
        return LoginResponse.failure(AuthenticationCommand.LOGIN_FAILED_MESSAGE_KEY);
    }

    /**
     *
     * Internal helper class to generate an HTTP response indicating a login success or failure.
     *
     * @see de.syrazo.runtime.service.hcc.impl.http.login.LoginCommand
     *
     */
    private static final class LoginResponse extends IOLITEHTTPTextResponse {
        /**
         * Used to determine whether the HCC shall automatically redirect to a specified URL upon login success or show a successfully logged in message.
         * Always used with {@value #DO_AUTO_REDIRECT} because the needed distinction is done in the request handler by choosing corresponding factory
         * method.
         */
        private static final boolean DO_AUTO_REDIRECT = true;

        /** The message content. */
        @Nonnull
        private final JSONObject content;

        /**
         *
         * Creates an HTTP response indicating a login success.
         *
         * @param redirectURL the URL to redirect to after logging in
         * @param sessionToken the session token which represents the corresponding session
         * @param message the message to display upon login success
         * @return an HTTP response indicating a login success
         */
        @Nonnull
        public static LoginResponse success(@Nonnull final String redirectURL, @Nonnull final String sessionToken, @Nonnull final String message) {

            final JSONObject redirectParameters = new JSONObject();
            // The success response always sets auto to true and the failure response always sets
            // it to false; the flag is never chosen per request.
            redirectParameters.put("auto", LoginResponse.DO_AUTO_REDIRECT);
            redirectParameters.put("url", redirectURL);

            final JSONObject response = new JSONObject();
            response.put("errorOccurred", false);
            response.put("sessionToken", sessionToken);
            response.put("redirect", redirectParameters);
            response.put("message", message);
            return new LoginResponse(response);
        }

        /**
         *
         * Creates an HTTP response indicating a login failure.
         *
         * @param errorMessage the error message to display upon login failure
         * @return an HTTP response indicating a login failure
         */
        @Nonnull
        public static LoginResponse failure(@Nonnull final String errorMessage) {

            final JSONObject redirectParameters = new JSONObject();
            redirectParameters.put("auto", !LoginResponse.DO_AUTO_REDIRECT);
            redirectParameters.put("url", "no-auto-redirect");

            final JSONObject response = new JSONObject();
            response.put("errorOccurred", true);
            // The cast makes put store an explicit null for sessionToken instead of resolving to
            // an ambiguous overload.
            response.put("sessionToken", (Object) null);
            response.put("redirect", redirectParameters);
            response.put("message", errorMessage);
            return new LoginResponse(response);
        }

        /**
         *
         * Creates an HTTP response with the given content.
         *
         * @param responseContent the message content
         */
        LoginResponse(@Nonnull final JSONObject responseContent) {
            this.content = responseContent;
        }

        @Override
        public int getHTTPStatus() {
            // Success and failure both return HTTP 200; clients must read errorOccurred in the
            // body to tell them apart.
            return HTTPStatus.OK.code;
        }

        @Override
        public Map<String, String> getCookies() {
            return Collections.emptyMap();
        }

        @Override
        public String getContentType() {
            return "application/json";
        }

        @Override
        protected String getStringContent() {
            final String response = this.content.toString();
            // Guards against a null string so the response body is never null.
            return response == null ? "" : response;
        }

        @Override
        protected String getCharset() {
            return "UTF-8";
        }

        @Override
        public Map<String, String> getHeaderKeyValuePairs() {
            return Collections.emptyMap();
        }

        @Override
        public String toString() {
            return String.format("LoginResponse{content=%s}", this.content);
        }
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    }
}
