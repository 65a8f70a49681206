/*
 * HTTP response that carries only a status code, with an empty body, no cookies, no headers and
 * the generic binary content type.
 */
package de.syrazo.common.requesthandler;

import java.util.Collections;
import java.util.Map;

public class EmptyContentStatusOnlyResponse implements IOLITEHTTPResponse {

    private final int statusCode;

    public EmptyContentStatusOnlyResponse(final HTTPStatus httpStatus) {
        if (httpStatus == null) {
            throw new IllegalArgumentException("'httpStatus' argument must not be null");
        }
        // Only the numeric code is kept; a null status is rejected first, before its code would be
        // read.
        statusCode = httpStatus.code;
    }

    @Override
    public byte[] getContent() {
        return IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY;
    }

    @Override
    public Map<String, String> getCookies() {
        return Collections.emptyMap();
    }

    @Override
    public String getContentType() {
        return IOLITEHTTPResponse.GENERIC_CONTENT_TYPE;
    }

    @Override
    public int getHTTPStatus() {
        return statusCode;
    }

    @Override
    public Map<String, String> getHeaderKeyValuePairs() {
        // Collections.emptyMap is immutable, so a caller that wants to add headers must copy this
        // map first.
        return Collections.emptyMap();
    }

}
