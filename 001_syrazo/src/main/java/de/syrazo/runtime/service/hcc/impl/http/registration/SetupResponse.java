package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;

import java.util.Collections;
import java.util.Map;

/**
 * (local) Hub responses to setup requests, which carry just a simple information.
 */
enum SetupResponse {
    // ---------------------------- Response entries ---------------------------
    /** successful operation */
    SUCCESS("SUCCESS"),
    /** general failure response */
    FAIL("FAIL"),
    /** the response value true */
    TRUE("TRUE"),
    /** the response value false */
    FALSE("FALSE"),
    /** The box name is invalid */
    INVALID_BOX_NAME("INVALID_BOX_NAME"),
    /** the username already exists */
    USERNAME_ALREADY_EXISTS("USERNAME_ALREADY_EXISTS"),
    /** the username is invalid */
    INVALID_USERNAME("INVALID_USERNAME"),
    /** the password is invalid */
    INVALID_PASSWORD("INVALID_PASSWORD"),
    /** the password is too short */
    PASSWORD_TOO_SHORT("PASSWORD_TOO_SHORT"),
    /** the password is too long */
    PASSWORD_TOO_LONG("PASSWORD_TOO_LONG"),
    /** the passed super pin is invalid */
    INVALID_SUPER_PIN("INVALID_SUPERPIN"),
    /** no connection to the central cloud service is available */
    NO_CONNECTION("NO_CONNECTION");

    // ---------------------------- Variables ----------------------------------
    private final String responseValue;

    // ---------------------------- Constructors -------------------------------
    /**
     * Creates a new enum instance with the given response.
     * 
     * @param response The response to return in text/html. Must not be <code>null</code>.
     */
    private SetupResponse(String response) {
        // The response value is the exact text sent to the client, so renaming an entry doesn't
        // change the wire value, but changing this string does.
        assert response != null : "response must not be null";
        this.responseValue = response;
    }

    // ---------------------------- Methods ------------------------------------
    /**
     * Creates a response instance to use for an HTTP request
     * 
     * @return the HTTP response object
     */
    IOLITEHTTPTextResponse createResponse() {
        // A new response object is created per call, so callers never share one instance.
        return new RegistrationResponse(this.responseValue);
    }

    /**
     * Every setup response is a plain text body with status 200; failures such as FAIL or
     * INVALID_PASSWORD are told apart only by the body text, not by the HTTP status.
     */
    private static class RegistrationResponse extends IOLITEHTTPTextResponse {

        // -------------------- Constants ----------------------------------
        private static final String RESPONSE_CHARSET = "UTF-8";
        // -------------------- Variables ----------------------------------
        private final String responseValue;

        // -------------------- Constructors ----------------------------------
        public RegistrationResponse(String response) {
            super();
            assert response != null : "response must not be null";
            this.responseValue = response;
        }

        // -------------------- IOLITEHTTPResponse implementation ----------------
        @Override
        public final int getHTTPStatus() {
            // Always 200, even for failure values, so clients must read the body to detect an
            // error.
            return HTTPStatus.OK.code;
        }

        @Override
        public final Map<String, String> getCookies() {
            return Collections.emptyMap();
        }

        @Override
        public final String getContentType() {
            // Served as text/html even though the body is a bare keyword such as "SUCCESS".
            return "text/html";
        }

        @Override
        protected final String getStringContent() {
            return this.responseValue;
        }

        @Override
        protected final String getCharset() {
            // The body is encoded as UTF-8 when written.
            return RESPONSE_CHARSET;
        }

        @Override
        public final Map<String, String> getHeaderKeyValuePairs() {
            return Collections.emptyMap();
        }

    }

}
