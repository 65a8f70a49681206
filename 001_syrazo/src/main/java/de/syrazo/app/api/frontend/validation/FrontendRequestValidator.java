/*
 * Declares boolean validation checks for a request: one parameterless overall check, plus
 * per-aspect checks that each take a single value, with cookies, headers and parameters given as
 * string-to-string maps.
 */
package de.syrazo.app.api.frontend.validation;

import java.util.Map;

public interface FrontendRequestValidator {
    boolean validate();

    boolean validateContentType(final String contentType);

    boolean validateCookies(final Map<String, String> cookies);

    boolean validateHeaders(final Map<String, String> headers);

    boolean validateCharacterEncoding(final String characterEncoding);

    /**
     * The length is an int, so it cannot express sizes above Integer.MAX_VALUE.
     */
    boolean validateContentLength(final int contentLength);

    boolean validateParameters(final Map<String, String> parameters);

    boolean validateHttpRequestMethod(final String httpRequestMethod);

    boolean validatePath(final String path);
}
