/*
 * Declares boolean validation checks for a response: one parameterless overall check, plus
 * per-aspect checks that include the raw body as a byte array and the HTTP status code.
 */
package de.syrazo.app.api.frontend.validation;

import java.util.Map;

public interface FrontendResponseValidator {
    boolean validate();

    boolean validateContent(final byte[] content);

    boolean validateContentType(final String contentType);

    boolean validateHttpStatusCode(int httpStatusCode);

    boolean validateCookies(final Map<String, String> cookies);

    boolean validateHeaders(final Map<String, String> headers);

    boolean validateCharacterEncoding(final String characterEncoding);
}
