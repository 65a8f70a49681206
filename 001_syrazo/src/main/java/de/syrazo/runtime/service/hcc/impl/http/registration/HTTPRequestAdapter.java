/*
 * Wraps an IOLITEHTTPRequest as a RegistrationRequest so registration commands read named
 * parameters through typed getters. Each of the six typed getters reads one fixed HTTP parameter
 * name, and every other method forwards to the wrapped request unchanged. The adapter keeps no
 * state besides the wrapped request and caches nothing, so each call reads from that request
 * again.
 */
package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;

/**
 *
 * <p>
 * {@link RegistrationRequest} implementation accessing HCCs HTTP interface.
 * </p>
 *
 *
 */
class HTTPRequestAdapter implements RegistrationRequest {

    private static final String PARAMETER_NAME_COMMAND = "command";
    private static final String PARAMETER_NAME_USER_NAME = "username";
    private static final String PARAMETER_NAME_SUPER_PIN = "superpin";
    private static final String PARAMETER_NAME_BOX_NAME = "boxname";
    /**
     * The password is read from a parameter named "pin", while AuthenticationCommand reads its
     * password from "password".
     */
    private static final String PARAMETER_NAME_PASSWORD = "pin";
    /**
     * The language is read from "lang", while LocalizedMessagesCommand reads "language".
     */
    private static final String PARAMETER_NAME_LANGUAGE = "lang";

    private final IOLITEHTTPRequest httpRequest;

    public HTTPRequestAdapter(final IOLITEHTTPRequest request) {
        super();
        // Validate.notNull returns its argument, so a null request fails here at construction with
        // a NullPointerException instead of at the first getter call.
        this.httpRequest = Validate.notNull(request, "request must not be null");
    }

    @Override
    public final String getCommandParameter() {
        return this.httpRequest.getParameter(HTTPRequestAdapter.PARAMETER_NAME_COMMAND);
    }

    @Override
    public final String getUsernameParameter() {
        return this.httpRequest.getParameter(HTTPRequestAdapter.PARAMETER_NAME_USER_NAME);
    }

    @Override
    public final String getSuperPINParameter() {
        return this.httpRequest.getParameter(HTTPRequestAdapter.PARAMETER_NAME_SUPER_PIN);
    }

    @Override
    public final String getPasswordParameter() {
        return this.httpRequest.getParameter(HTTPRequestAdapter.PARAMETER_NAME_PASSWORD);
    }

    @Override
    public final String getBoxNameParameter() {
        return this.httpRequest.getParameter(HTTPRequestAdapter.PARAMETER_NAME_BOX_NAME);
    }

    @Override
    public final String getLanguageParameter() {
        return this.httpRequest.getParameter(HTTPRequestAdapter.PARAMETER_NAME_LANGUAGE);
    }

    /**
     * Passes any name through, so a caller can also read the fixed parameters above, or any other,
     * by name.
     */
    @Override
    public final String getParameter(final String parameterName) {
        return this.httpRequest.getParameter(parameterName);
    }

    @Override
    public final Object getAttribute(final String attributeName) {
        return this.httpRequest.getAttribute(attributeName);
    }

    @Override
    public final Set<String> getParameterNames() {
        return this.httpRequest.getParameterNames();
    }

    @Override
    public final Set<String> getAttributeNames() {
        return this.httpRequest.getAttributeNames();
    }

    @Override
    public final String getContentType() {
        return this.httpRequest.getContentType();
    }

    @Override
    public final InputStream getContent() {
        return this.httpRequest.getContent();
    }

    @Override
    public final HTTPRequestMethod getRequestMethod() {
        return this.httpRequest.getRequestMethod();
    }

    @Override
    public final String getContextPath() {
        return this.httpRequest.getContextPath();
    }

    @Override
    public final String getSessionToken() {
        return this.httpRequest.getSessionToken();
    }

    @Override
    public final int getContentLength() {
        return this.httpRequest.getContentLength();
    }

    @Override
    public final Map<String, String> getCookies() {
        return this.httpRequest.getCookies();
    }

    @Override
    public final Map<String, String> getHeaderKeyValuePairs() {
        return this.httpRequest.getHeaderKeyValuePairs();
    }

    @Override
    public final Map<String, Double> getAcceptedCharsets() {
        return this.httpRequest.getAcceptedCharsets();
    }

    @Override
    public final String getCharset() {
        return this.httpRequest.getCharset();
    }

    @Override
    public final String getRequestUri() {
        return this.httpRequest.getRequestUri();
    }

}
