/*
 * Builds a 302 Found redirect with an empty body, a text/html content type, no cookies and a
 * single Location header holding the URL given at construction.
 */
package de.syrazo.common.requesthandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP 302 Redirect response.
 */
@SuppressWarnings("javadoc")
public final class Redirect302Response implements IOLITEHTTPResponse {
    private final String redirectURL;

    public Redirect302Response(final String redirectURL) {
        this.redirectURL = redirectURL;
    }

    @Override
    public byte[] getContent() {
        return IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY;
    }

    @Override
    public String getContentType() {
        return "text/html";
    }

    @Override
    public Map<String, String> getCookies() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, String> getHeaderKeyValuePairs() {
        // A new map is built on every call, so a caller that changes the returned headers does not
        // affect later calls. A null URL is stored as a null Location value, which HashMap allows.
        final Map<String, String> pairs = new HashMap<>();
        pairs.put("Location", this.redirectURL);
        return pairs;
    }

    @Override
    public int getHTTPStatus() {
        return HTTPStatus.FOUND.code;
    }
}
