package de.syrazo.common.requesthandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This response results in a HTTP 302 to a specified URL. The content is empty in this case.
 */
public final class Redirect302Response implements IOLITEHTTPResponse {
    
    private final String redirectURL;
    
    /**
     * @param redirectURL Absolute or relative URL to which the browser will be redirected.
     */
    public Redirect302Response(final String redirectURL) {
        // Not checked for null; the value goes unchanged into the Location header.
        this.redirectURL = redirectURL;
    }

    @Override
    public byte[] getContent() {
        return IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY;
    }

    @Override
    public Map<String,String> getCookies() {
        return Collections.emptyMap();
    }

    @Override
    public String getContentType() {
        return "text/html"; //Empty response body is HTML
    }

    @Override
    public int getHTTPStatus() {
        return HTTPStatus.Found.code;
    }

    @Override
    public Map<String,String> getHeaderKeyValuePairs() {
        // A new map is built on every call, so callers may change it without affecting this
        // response.
        final Map<String,String> pairs = new HashMap<String,String>();
        pairs.put("Location", this.redirectURL);
        return pairs;
    }
}
