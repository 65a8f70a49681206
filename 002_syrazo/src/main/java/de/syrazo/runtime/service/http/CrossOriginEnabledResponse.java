/*
 * Builds the fixed reply to a cross-origin preflight request: status OK, an empty body, no
 * cookies, and three CORS headers that allow any origin, the POST method and a Content-Type
 * request header.
 */
package de.syrazo.runtime.service.http;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

class CrossOriginEnabledResponse implements IOLITEHTTPResponse {

    /**
     * Filled once in the constructor and only exposed through a read-only view, so callers cannot
     * add or change the headers that every preflight reply carries.
     */
    @Nonnull
    private final Map<String, String> header = new HashMap<>();

    CrossOriginEnabledResponse() {
        this.header.put("Access-Control-Allow-Origin", "*");
        this.header.put("Access-Control-Allow-Methods", "POST");
        this.header.put("Access-Control-Allow-Headers", "Content-Type");
    }


    @Override
    public final byte[] getContent() {
        return new byte[0];
    }

    @Override
    public final String getContentType() {
        return "text/html";
    }

    @Override
    public final Map<String, String> getCookies() {
        return Collections.emptyMap();
    }

    @Override
    public final Map<String, String> getHeaderKeyValuePairs() {
        return Collections.unmodifiableMap(header);
    }

    @Override
    public final int getHTTPStatus() {
        return HTTPStatus.OK.code;
    }

    @Override
    public final String toString() {
        return String.format("%s{header=%s}", getClass().getSimpleName(), this.header);
    }
}
